import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable
{
	Thread gameThread;
	protected static MenuScreens store;
	protected static MainMidlet midlet;
	protected static GameScreen scene; 
	
	//these variables are set once per iteration
    static int pressedKeys = 0;			// keys newly pressed during this iteration
    static int releasedKeys = 0;		// keys newly released during this iteration
    static int heldKeys = 0;			// keys held for the entire iteration
    
    // these variables are set by the event handlers as keys are pressed/released
    int pendingPressed = 0;
    int pendingReleased = 0;
    
    /**
     * Selects which object updates and paints each frame: 0 the menu, 1 the game scene; other
     * values do neither.
     */
    static int screen=0;// for first time it will load first screen
    //Booleans for system control.
    static boolean running;
   
   /**
    * The game thread starts here, so frames may run before the MIDlet makes this canvas current.
    */
   public GameCanvas(MainMidlet parent)//constructor// game canvas extends canvas class
    {
		this.setFullScreenMode(true);//fullscreen mode for canvas class
		midlet=parent;
		store=new MenuScreens(this);
		gameThread=new Thread(this);
		gameThread.start();//game thread is intiliazed
		
    }
    public final void showNotify()
    {

    }
    public final void hideNotify()
    {
		// when hidden during a running game, move the game from state 3 to state 4
		if (running && GameScreen.pageId == 3)
		    GameScreen.pageId = 4;

    }
    public final void paint(Graphics g)//PAINT IS AUTOMATICALLY CALLED AND THIS SETS THE STATE OF THE 
			//GAME AND THEN RENDER :GAME
    {
		//Gets the input from the user and checks what it means in the
		//context of the currently active screen.
		flushKeys();
		updateScreen();
		renderScreen(g);
    }
    public final void renderScreen(Graphics g)//BASED ON SCREEN PAINT THE CORRESPONDING SCREEN
    {
		//Calls the function to handle the output of the currently active
		//screen.
		
		switch(screen) // switch statement on screen
		{

		    case(0):
				store.paintPage(g);// from menu screen
				return;
		
	
		    // scene must be assigned before screen becomes 1.
		    case(1):
				scene.paint(g);
				return;

					
		}

    }
    public final void run()//for implemneting runnable we need to 
		//implement the runmethod n thread 
		//run happens with intervals
    {
		// The loop ends once gameThread is pointed at another thread or set to null.
		while(Thread.currentThread()==gameThread)
		{
			try
			{
			    long startTime = System.currentTimeMillis();//start time
			    repaint();/*repaint in canvas class will call paint method which will
			    					call updateScreen and renderScreen*/
			    long currentTime=System.currentTimeMillis();//current time
			    // Aims for a 60 ms frame: if repaint returns after 10 ms, it sleeps 50 ms.
			    Thread.currentThread().sleep(60 - (currentTime- startTime));//sleep time
			}
			catch(Exception e)
			{
			 System.out.println("Exception in thread run");
			}
		}
    }

    public final void updateScreen()//LOGIC FOR CALCULATING THE NEXT MOVE
    {
		//Calls the function to handle the update of the currently active
		//screen.
		switch(screen)// switch screen;
		{
			case(0):
				store.updatePage();
				return;

			case(1):
				scene.updateLogic();
				return;
		}

    }
    public final void exitGame()
    {
		MenuScreens.scoreStore.save();
		System.out.println("objGameRms lvel "+MenuScreens.scoreStore.count );
		midlet.quit();
    }

    /**
     * Only records the key; game logic sees it at the next flushKeys, so each frame works from one
     * input snapshot.
     */
    protected final void keyPressed(int keyCode)//accordingly and set the appro bit in pendingpressed
    {
	    int bit = keyToMask(keyCode);//bit of OR operation in inside pendingP/R 
	    pendingPressed |= bit;// start
    }

    protected final void keyReleased(int keyCode)
    {
    	int bit = keyToMask(keyCode);
    	pendingReleased |= bit;

    }

    public final void flushKeys()//ASSIGN THE THE PENDING KEYS TO PRESSEDKEYS AND RELEASEDKEY
						//SET PENDINGPRESS ETC TO REINTIALISE
    {
		pressedKeys = pendingPressed;
		releasedKeys = pendingReleased;
		//held keys:OR->PENDING PRESSED KEY
		heldKeys |= pendingPressed;
		heldKeys &= ~pendingReleased;
		pendingPressed = 0;
		pendingReleased = 0;

    }

        /**
         ** Converts a raw keypad code into a game action bitmask for consistency
		 ** between devices.
		 ** @param keyCode The raw keypad code.
         ** @return The equivalent game action mask.
          */
    public static final int keyToMask(int keyCode)//mapping the keyCode -> gameaction 
    {
	
		// Each key yields its own single bit, so several keys can be ORed into one mask; unmapped
		// codes give 0 and change no key state.
		switch (keyCode)
	    {
			case -1:		return 0x00000400;
			case -2:		return 0x00000800;
			case -3:		return 0x00001000;
			case -4:		return 0x00002000;
			case -5:		return 0x00004000;
			case -6:		return 0x00008000;
			case -7:		return 0x00010000;
			case -8:		return 0x00020000;
			case Canvas.KEY_NUM0:	return 0x00000001;
			case Canvas.KEY_NUM1:	return 0x00000002;
			case Canvas.KEY_NUM2:	return 0x00000004;
			case Canvas.KEY_NUM3:	return 0x00000008;
			case Canvas.KEY_NUM4:	return 0x00000010;
			case Canvas.KEY_NUM5:	return 0x00000020;
			case Canvas.KEY_NUM6:	return 0x00000040;
			case Canvas.KEY_NUM7:	return 0x00000080;
			case Canvas.KEY_NUM8:	return 0x00000100;
			case Canvas.KEY_NUM9:	return 0x00000200;
			case Canvas.KEY_POUND:	return 0x00080000;
			case Canvas.KEY_STAR:	return 0x00040000;
	    }
	
	return 0;
    }
}
