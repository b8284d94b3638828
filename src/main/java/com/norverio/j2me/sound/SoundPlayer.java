package com.norverio.j2me.sound;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Holds one MMAPI Player per sound slot, indexed as passed to the constructor. Any slot may be
 * null after a failed load or after removeSound. Every public method catches and logs the
 * resulting exceptions instead of throwing.
 */
public final class SoundPlayer
{
    private Player[] players;
    public int volume = 100;
    public boolean soundEnabled = true;
    
    public SoundPlayer (String[] resource, String[] type)
    {
    	loadPlayers(resource, type);
    }
    
    
    //===========================================================================
    // LOADING AND SOUND PLAYER
    //===========================================================================
    
    private final void loadPlayers(String[] sounds, String[] types)
    {
    	InputStream resource = null;
    	players = new Player[sounds.length];
    	for ( int i = 0; i < sounds.length; i++ )
    	{
    		try
    		{
    			// The name is resolved relative to Object's class, so paths should start with '/'.
    			// A relative name would be looked up under java/lang.
    			resource = new Object().getClass().getResourceAsStream(sounds[i]);
    			players[i] = Manager.createPlayer( resource, types[i] );
    			// Realizing and prefetching at load time moves resource acquisition out of
    			// playSound, so start() begins sooner.
    			players[i].realize();
    			players[i].prefetch();
    		}
    		catch (final Exception t)
    		{
    			// A failed load closes what it opened and leaves this slot null, and loading
    			// continues with the next index.
    			try
    			{
    				if (players[i] != null) players[i].close(); else if (resource != null) resource.close();
    			}
    			catch (final Exception e) {}
    			players[i] = null;
    			System.out.println("Exception:SoundPlayer:SoundPlayer(String[],String[]) : 'index' : " + i + " : " + t);
    		}   
    	} 
    	applyVolume();                           		           		      
    }
    
    //- Removes a sound and adds a replacement
    public final void replaceSound( final int index, final String audio, final String type) 
    {
    	InputStream resource = null;
   	
    	try
    	{   
    		resource = new Object().getClass().getResourceAsStream(audio);
            // The new stream is opened before the old player is released. If creating the
            // replacement then fails, what it opened is closed and the slot is left null.
            removeSound(index);
            players[index] = Manager.createPlayer( resource, type );
            players[index].realize();
            players[index].prefetch();
        }
    	catch (final Exception t)
        {
            try
            {
                if (players[index] != null) players[index].close(); else if (resource != null) resource.close();
                players[index] = null;
            }
            catch (final Exception e) {}
            System.out.println("Exception:SoundPlayer:setSound(int,String,String) : 'index' : " + index + " : " + t);
        }
    	// This gives the replacement the current shared volume. A null slot makes this call log an
    	// exception.
    	setVolume(index, volume);
    }
    
    
    
    //===========================================================================
    // VOLUME CONTROLS
    //===========================================================================

    //- Sets the level of all the sound players
    public final void applyVolume()
    {
        // One try covers the whole loop, so an exception on one player skips every player after
        // it.
        try
        {
            for ( int i = 0; i < players.length; i++ )
            {
                if ( players[i] != null )
                {
                    final VolumeControl control = (VolumeControl) players[i].getControl("VolumeControl");
                    // VolumeControl levels run from 0 to 100.
                    control.setLevel(volume);
                }
            }
        }
        catch (final Exception t)
        {
            System.out.println("Exception:SoundPlayer:setAllVolumes(int) : " + t);
        }
    }
    //- Sets the level of a particular player
    public final void setVolume(final int index, final int level)
    {
        try
        {
            if (index >= 0 && index < players.length)
            {
                final VolumeControl control = (VolumeControl) players[index].getControl("VolumeControl");
                control.setLevel(level);
            }
            else
                System.out.println("Exception:SoundPlayer:setVolume(int,int) : 'index' : " + index + " : " + "Sound Not Found");
        }
        catch (final Exception t)
        {
            System.out.println("Exception:SoundPlayer:setVolume(int,int) : " + t);
        }
    }
    
    
    //===========================================================================
    // SOUND PLAYERS
    //===========================================================================
    
    //- Plays a particular sound
    public final void playSound(final int index)
    {
        try
        {
            if (index >= 0 && index < players.length) 
            {
                // A sound already playing is not restarted. All other sounds are stopped first, so
                // at most one plays at a time, and this one plays from its start, not from where
                // it was last stopped.
                if (players[index].getState() != Player.STARTED && soundEnabled )
                {
                	stopAllSounds();
                	players[index].setMediaTime(0);
                    players[index].start();
                }         
            }
            else
            	System.out.println("Exception:SoundPlayer:playSound(int) : 'index' : " + index + " : " + "Sound Not Found");
        }
        catch (final Exception t)
        {
        	System.out.println("Exception:SoundPlayer:playSound(int) : 'index' : " + index + " : " + t);
        }
    }
    	    
    //- Removes a particular sound
    public final void removeSound(final int index)
    {
        try
        {
            if (index >= 0 && index < players.length)
            {
                if (players[index] != null)
                {
                    players[index].stop();
                    // Deallocating and closing release the prefetched resources. The slot is then
                    // set to null, so stopAllSounds and applyVolume skip it.
                    players[index].deallocate();
                    players[index].close();
                    players[index] = null;
                }
            }
            else
                System.out.println("Exception:SoundPlayer:removeSound(int) : 'index' : " + index + " : " + "Sound Not Found");
        }
        catch (final Exception t)
        {
            System.out.println("Exception:SoundPlayer:removeSound(int) : 'index' : " + index + " : " + t);
        }
    }
    
    //- Stops a particular sound
    public final void stopSound(int index)
	{
	    try
	    {
	        if (index >= 0 && index < players.length)
	        {
	            players[index].stop();
	        }
	        else
	        	System.out.println("Exception:SoundPlayer:stopSound(int) : 'index' : " + index + " : " + "Sound Not Found");
	    }
	    catch (final Exception t)
	    {
	    	System.out.println("Exception:SoundPlayer:stopSound(int) : 'index' : " + index + " : " + t);
	    }
	}
    
    //- Stops any sounds that are playing
    public final void stopAllSounds()
    {
        try
        {
            for (int i = 0; i < players.length; i++)
            	if (players[i] != null) players[i].stop();
        }
        catch (final Exception t)
        {
        	System.out.println("Exception:SoundPlayer:stopSounds() : " + t);
        }
    }  
}
