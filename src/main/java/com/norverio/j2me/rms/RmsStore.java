/*
 * Persists a five-slot table of names and scores, together with a count and a dirty flag, as one
 * record in a MIDP record store. save writes the count, the flag and then each name/score pair
 * into the store's first record, adding that record when the store is empty. load reads the same
 * fields back in the same order into the existing arrays. findSlot and insertEntry keep a
 * descending table in order: a new score goes in above the first lower one, and the table is
 * saved.
 */
package com.norverio.j2me.rms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

// Keeps a fixed-size table of names and scores in a record store.

public final class RmsStore
{
   private RecordStore recordStore;
   private String storeName;

   public String    lastName  = "";
   public String[]  names = new String[5];
   public int[]     values= new int[5];
   public String[]  savedNames  = new String[5] ;
   public int[]     savedValues = new int[5];
   public int       count;
   public boolean   dirty;
   
   public RmsStore(String name,String[]name_arr,int []val_arr)
   {
        storeName  = name;
        // The saved arrays refer to the same arrays as names and values, not copies, so anything
        // load writes into names also shows in savedNames.
        names = name_arr; savedNames = names;
        values= val_arr ; savedValues= values; 
    }

    public final void save( )
    {
        ByteArrayOutputStream baos = null;
        DataOutputStream      dos = null;

        try
        {
            recordStore = RecordStore.openRecordStore(storeName,true);
            baos        = new ByteArrayOutputStream();
            dos         = new DataOutputStream(baos);

            dos.writeInt(count);
            dos.writeBoolean(dirty);
            // Every name must be non-null, because writeUTF throws on null. A throw abandons the
            // save, and the only trace is a printed message.
            for (int i = 0,length = names.length; i < length; i++)
            {
                dos.writeUTF(names[i]);
                dos.writeInt(values[i]);
            }
            // The store holds a single record, so once record 1 exists each save overwrites it.
            if (recordStore.getNumRecords() > 0)
                recordStore.setRecord(1,baos.toByteArray(),0, baos.size());
            else
                recordStore.addRecord(baos.toByteArray(), 0, baos.size());
        }
        catch (Exception e)
        {
            System.out.println("Error in writing data "+e);
        }
        finally
        {
            try
            {
                if(recordStore.getNumRecords() != 0) 
                {
                    baos.close();
                    dos.close();
                }
                recordStore.closeRecordStore();
            }
            catch (Exception e)
            {
           		System.out.println("Exception while closing record after writing "+e);
            }
        }
    }

    public final void load()
    {
        ByteArrayInputStream  bais = null;
        DataInputStream       dis  = null;
        byte[]                data;

        try
        {
            recordStore = RecordStore.openRecordStore(storeName,true);
            if (recordStore.getNumRecords() == 0)
            {
                names = savedNames;
                values = savedValues;
            	System.out.println("no records");
            	return;
            }
            data = recordStore.getRecord(1);
            bais = new ByteArrayInputStream(data);
            dis  = new DataInputStream(bais);

            count = dis.readInt();
            dirty = dis.readBoolean();
            // Reads names.length pairs, so the array length must match the one used at save time.
            // A shorter record throws, leaving the table partly overwritten.
            for (int i = 0,length = names.length; i < length; i++)
            {
                names[i]  = dis.readUTF();
                values[i] = dis.readInt();
            }
        }
        catch(RecordStoreNotFoundException e)
        {
            // no store yet: keep the current table
        }
        catch (Exception e)
        {
            System.out.println("Exception While reading   RMS "+e);
        }
        finally
        {
            try
            {
                if(recordStore.getNumRecords() != 0)
                {
                    bais.close();
                    dis.close();
                    System.gc();
                }
                recordStore.closeRecordStore();
            }
            catch (Exception e)
            {
                System.out.println("Error in closing Rms while reading   "+e);
            }
        }
    }

    /**
     * Equal scores do not displace an entry. For values {50,40,30,20,10}, a score of 35 returns 2,
     * and a score of 10 returns -1.
     */
    public final int  findSlot(int score)
    { 
        for (int i = 0,length = values.length; i < length; i++) 
             if (score > values[i]) return i;

       return -1;
    }

    public final void insertEntry(int slot,int score,String name)
    {
        lastName = name;
        // Callers must reject a slot of -1 first, or values[-1] is read. Shifting from the end
        // drops the last entry; for slot 2, index 4 takes index 3, and index 3 takes index 2.
        for (int i = values.length - 1; i > slot; i--)
        {
            values[i] = values[i - 1];
            names[i]  = names[i - 1];
        }
        values[slot] = score;
        names[slot]  = lastName;
        save();
    }
}
