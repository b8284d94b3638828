/*
 * Saves and loads game state in two RMS record stores, writing with DataOutputStream and reading
 * with DataInputStream over byte arrays. The score table, level values and girl data are static
 * fields shared by every instance, while names, scores, level, score and enabled belong to each
 * instance. saveProgress and loadProgress open the progress store and then call saveGirls or
 * loadGirls for record 2. Those two use mainStore without opening it, so they must run while it is
 * open. Each load reads fields in exactly the order the matching save writes them.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Persists two record stores. "scores4" holds one record: score, the five score-table ints, then
 * one int per level. "progress4" holds record 1 (level, enabled flag, five name and score
 * pairs) and record 2 (girl index, two unlock flags, then girl indexes).
 */
public final class GameStorage {

    /**
     * Opened by saveProgress and loadProgress and then used by saveGirls and loadGirls, which do
     * not open it themselves.
     */
    private RecordStore mainStore;
    private RecordStore scoreStore;
    /**
     * Holds the name passed to the most recent insertScore call.
     */
    private String lastName = "";
    /**
     * names and scores are parallel five-entry arrays kept in descending score order through
     * rankOf and insertScore. Their length fixes how many name and score pairs record 1 holds.
     */
    public String[] names = {"ALICE", "ROBERT", "STANFORD", "LEU", "ERIC"};
    public int[] scores = {0, 0, 0, 0, 0};
    public int level;
    public int score = 0;
    /**
     * Stored as the boolean after level in record 1; MainMidlet copies the sound setting here
     * before saving.
     */
    public boolean enabled = true;
    public static boolean girlUnlocked;
    public static boolean bonusUnlocked;
    public static int girlIndex;
    /**
     * girlIndexes and levels are written as trailing ints, so their sizes set the record lengths,
     * and loading reads them back until the bytes run out.
     */
    public static Vector girlIndexes;
    public static int[] scoreTable;
    public static Vector levels;

    static {
        GameStorage.girlIndexes = new Vector();
        GameStorage.scoreTable = new int[]{0, 0, 0, 0, 0};
        GameStorage.levels = new Vector();
    }

    /**
     * Appends 0 to 4 to the shared girlIndexes vector; because the vector is static, each such
     * call adds five more entries.
     */
    public GameStorage(final String str) {
        for (int i = 0; i < 5; ++i) {
            GameStorage.girlIndexes.addElement(new Integer(i));
        }
    }

    /**
     * Appends five 1 values to the shared levels vector; each call adds five more.
     */
    public GameStorage() {

        for (int i = 0; i < 5; ++i) {

            GameStorage.levels.addElement(new Integer(1));

        }

    }

    public final void saveScores() {
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            // Opening with true creates the store when it does not exist yet.
            this.scoreStore = RecordStore.openRecordStore("scores4", true);
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // Layout: score first, then each score-table int, then one int per levels entry, four
            // bytes each.
            dataOutputStream.writeInt(this.score);
            for (int i = 0; i < GameStorage.scoreTable.length; ++i) {
                dataOutputStream.writeInt(GameStorage.scoreTable[i]);
            }
            System.out.println("SCORE IN RMSDEMO WRITERMS********** " + GameStorage.levels.size());
            int j;
            for (j = 0; j < GameStorage.levels.size(); ++j) {
                dataOutputStream.writeInt(((Integer) GameStorage.levels.elementAt(j)).intValue());
                System.out.println("LEVELS IN RMSDEMO WRITERMS********** " + GameStorage.levels.size());
            }
            // An existing record 1 is overwritten; otherwise addRecord creates it. The return
            // still runs the finally block, which closes the store.
            if (this.scoreStore.getNumRecords() > 0) {
                this.scoreStore.setRecord(1, byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
                return;
            }
            this.scoreStore.addRecord(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
        } catch (Exception ex) {
            System.out.println("Error in writing data " + ex);
        } finally {
            try {
                // The streams are closed only when the store holds a record; the store itself is
                // closed in every case.
                if (this.scoreStore.getNumRecords() != 0) {
                    byteArrayOutputStream.close();
                    dataOutputStream.close();
                }
                this.scoreStore.closeRecordStore();
            } catch (Exception ex) {
                System.out.println("Exception while closing record after writing " + ex);
            }
        }
    }


    public final void saveProgress() {
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            this.mainStore = RecordStore.openRecordStore("progress4", true);
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // Record 1 layout: level int, enabled boolean, then a writeUTF name and an int score
            // for each of the five slots.
            dataOutputStream.writeInt(this.level);
            dataOutputStream.writeBoolean(this.enabled);
            for (int length = this.names.length, i = 0; i < length; ++i) {
                dataOutputStream.writeUTF(this.names[i]);
                dataOutputStream.writeInt(this.scores[i]);
            }
            if (this.mainStore.getNumRecords() > 0) {
                this.mainStore.setRecord(1, byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            } else {
                this.mainStore.addRecord(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            }
            // Writes record 2 while mainStore is still open and after record 1, so that in a new
            // store the added record follows record 1.
            saveGirls();
        } catch (Exception ex) {
            System.out.println("Error in writing data " + ex);
        } finally {
            try {
                if (this.mainStore.getNumRecords() != 0) {
                    byteArrayOutputStream.close();
                    dataOutputStream.close();
                }
                this.mainStore.closeRecordStore();
            } catch (Exception ex) {
                System.out.println("Exception while closing record after writing " + ex);
            }
        }
    }

    public final void saveGirls() {
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // Record 2 layout: girlIndex int, the girlUnlocked and bonusUnlocked booleans, then
            // one int per girlIndexes entry.
            dataOutputStream.writeInt(GameStorage.girlIndex);
            dataOutputStream.writeBoolean(GameStorage.girlUnlocked);
            dataOutputStream.writeBoolean(GameStorage.bonusUnlocked);
            for (int i = 0; i < GameStorage.girlIndexes.size(); ++i) {
                dataOutputStream.writeInt(((Integer) GameStorage.girlIndexes.elementAt(i)).intValue());
            }
            // More than one record means record 2 exists and is replaced; with only record 1
            // present, addRecord appends it. Errors are printed and not rethrown, so saveProgress
            // still closes the store.
            if (this.mainStore.getNumRecords() > 1) {
                this.mainStore.setRecord(2, byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            } else {
                this.mainStore.addRecord(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            }
        } catch (Exception ex) {
            System.out.println("Error in writing data of girl index vector " + ex);
        }
    }

    public final void loadScores() {
        ByteArrayInputStream byteArrayInputStream = null;
        DataInputStream dataInputStream = null;
        try {
            this.scoreStore = RecordStore.openRecordStore("scores4", true);
            // An empty store leaves score, scoreTable and levels unchanged.
            if (this.scoreStore.getNumRecords() > 0) {
                byteArrayInputStream = new ByteArrayInputStream(this.scoreStore.getRecord(1));
                dataInputStream = new DataInputStream(byteArrayInputStream);
                this.score = dataInputStream.readInt();
                for (int i = 0; i < GameStorage.scoreTable.length; ++i) {
                    GameStorage.scoreTable[i] = dataInputStream.readInt();
                }
                // levels is cleared and refilled with every remaining int, so its size comes from
                // the record length. A 44-byte record leaves 44 - 4 - 20 = 20 bytes after score
                // and table, which gives five levels.
                GameStorage.levels.removeAllElements();
                while (dataInputStream.available() != 0) {
                    GameStorage.levels.addElement(new Integer(dataInputStream.readInt()));
                }
                for (int j = 0; j < GameStorage.levels.size(); ++j) {
                    System.out.println("girl levels ******** " + j + "*************" + GameStorage.levels.elementAt(j) + "SIZE  " + GameStorage.levels.size());
                }
            }
        } catch (RecordStoreNotFoundException ex) {
            System.out.println("RECOEDSTORE NOT FOUND  " + ex);
        } catch (EOFException ex) {
            System.out.println("EOF  Exception While reading   RMS " + ex);
        } catch (Exception ex) {
            System.out.println("Exception While reading   RMS " + ex);
        } finally {
            try {
                // The streams exist only when a record was read, which is why they are closed only
                // for a non-empty store; a garbage collection is then requested.
                if (this.scoreStore.getNumRecords() != 0) {
                    byteArrayInputStream.close();
                    dataInputStream.close();
                    Runtime.getRuntime().gc();
                }
                this.scoreStore.closeRecordStore();
            } catch (Exception ex) {
                System.out.println("Error in closing Rms while reading   " + ex);
            }
        }
    }


    /**
     * An empty store resets names and scores to the defaults and leaves level, enabled and
     * the girl data unchanged. Otherwise the method reads record 1 into the existing arrays, then
     * record 2.
     */
    public final void loadProgress() {
        ByteArrayInputStream byteArrayInputStream = null;
        DataInputStream dataInputStream = null;
        try {
            this.mainStore = RecordStore.openRecordStore("progress4", true);
            if (this.mainStore.getNumRecords() == 0) {
                this.names = new String[]{"ALICE", "ROBERT", "STANFORD", "LEU", "ERIC"};
                this.scores = new int[]{0, 0, 0, 0, 0};
            } else {
                byte[] bytes = this.mainStore.getRecord(1);
                byteArrayInputStream = new ByteArrayInputStream(bytes);
                dataInputStream = new DataInputStream(byteArrayInputStream);
                this.level = dataInputStream.readInt();
                this.enabled = dataInputStream.readBoolean();
                // Reads into the current arrays, so the record must hold as many pairs as names
                // has entries. A shorter record throws EOFException, which the general catch
                // prints, and the pairs read so far stay in place.
                for (int j = 0, length = this.names.length; j < length; ++j) {
                    this.names[j] = dataInputStream.readUTF();
                    this.scores[j] = dataInputStream.readInt();
                }
                // Runs while mainStore is open, because loadGirls reads record 2 from it without
                // opening it.
                loadGirls();
            }
        } catch (RecordStoreNotFoundException ex) {
            // nothing stored yet, keep the current values
        } catch (Exception ex) {
            System.out.println("Exception While reading   RMS " + ex);
        } finally {
            try {
                if (this.mainStore.getNumRecords() != 0) {
                    byteArrayInputStream.close();
                    dataInputStream.close();
                    Runtime.getRuntime().gc();
                }
                this.mainStore.closeRecordStore();
            } catch (Exception ex) {
                System.out.println("Error in closing Rms while reading   " + ex);
            }
        }
    }

    public final void loadGirls() {
        ByteArrayInputStream byteArrayInputStream = null;
        DataInputStream dataInputStream = null;
        try {
            // With only record 1 present, 0 to 4 are appended to girlIndexes without clearing it,
            // and girlIndex and both flags keep their values.
            if (this.mainStore.getNumRecords() == 1) {
                for (int i = 0; i < 5; ++i) {
                    GameStorage.girlIndexes.addElement(new Integer(i));
                }
            } else {
                byte[] bytes = this.mainStore.getRecord(2);
                byteArrayInputStream = new ByteArrayInputStream(bytes);
                dataInputStream = new DataInputStream(byteArrayInputStream);
                GameStorage.girlIndex = dataInputStream.readInt();
                GameStorage.girlUnlocked = dataInputStream.readBoolean();
                GameStorage.bonusUnlocked = dataInputStream.readBoolean();
                // Otherwise the vector is rebuilt from record 2. After the 6 bytes of girlIndex
                // and the two flags, every further 4 bytes is one entry, so a 26-byte record gives
                // five entries.
                GameStorage.girlIndexes.removeAllElements();
                while (dataInputStream.available() != 0) {
                    GameStorage.girlIndexes.addElement(new Integer(dataInputStream.readInt()));
                }

                for (int j = 0; j < GameStorage.girlIndexes.size(); ++j) {
                    System.out.println("indexOfGal " + GameStorage.girlIndexes.elementAt(j) + "SIZE  " + GameStorage.girlIndexes.size());
                }
            }
        } catch (Exception ex) {
            System.out.println("Exception While reading  vector from RMS " + ex);
        }
    }

    /**
     * Returns the first slot whose score the given score strictly beats, which expects scores in
     * descending order. A tie ranks below the existing entry, and -1 means it does not make the
     * table. Example: scores {50,30,0,0,0} with 30 gives 2.
     */
    public final int rankOf(final int score) {
        for (int i = 0, length = this.scores.length; i < length; ++i) {
            if (score > this.scores[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * rank must be a slot from 0 to 4, such as a non-negative rankOf result. Entries from rank down
     * shift one place and the last is dropped, then the table is saved. Example: {50,30,0,0,0}
     * with 40 inserted at 1 gives {50,40,30,0,0}.
     */
    public final void insertScore(final int rank, final int score, final String lastName) {
        this.lastName = lastName;
        // Copies run from the bottom up so each entry moves before the one above overwrites it,
        // and the entry in the last slot is lost. A rank of 4 skips the loop and only replaces the
        // last slot.
        for (int i = this.scores.length - 1; i > rank; --i) {
            this.scores[i] = this.scores[i - 1];
            this.names[i] = this.names[i - 1];
        }
        this.scores[rank] = score;
        this.names[rank] = this.lastName;
        // Saving rewrites both progress records, including the girl data through saveGirls.
        this.saveProgress();
    }
}
