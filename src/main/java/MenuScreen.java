/*
 * Runs the game's front-end pages as one state machine keyed by currentPage: splash, intro, main
 * menu, text pages, sound settings, score pages, name entry and photo gallery. setPage switches
 * the page and loads what it needs. update reads the GameView key bit masks once per tick and
 * moves between pages, and paint draws the current page. Almost all state is static and shared
 * with GameView and BeachGameScreen. INTRO_PAGE must run before anything that uses soundPlayer or
 * the storages, and MENU_PAGE before anything that draws text, because those steps create the
 * sound player, storages and bitmap fonts.
 */
import java.util.Vector;

import com.norverio.j2me.sound.SoundPlayer;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen {
 /* Page ids */
 private static final int SPLASH_PAGE       = 0;
 private static final int INTRO_PAGE        = 1;
 private static final int MENU_PAGE         = 2;
 private static final int GAME2PLAY_PAGE    = 3;
 private static final int HOW2PLAY_PAGE     = 4;
 private static final int SOUND_PAGE        = 5;
 private static final int TOPSCORE_PAGE     = 6;
 private static final int HALLOFFAME_PAGE   = 7;
 private static final int ABOUT_PAGE        = 8;
 private static final int EXIT_PAGE         = 9;
 /**
  * setPage treats this id as an action rather than a page: it ends with currentPage set to
  * MENU_PAGE, so paint and update have no case for it.
  */
 private static final int CHANGE_SCREEN     = 10;
 private static final int HIGHSCORE_PAGE    = 11;
 private static final int WANNACOMPET_PAGE  = 12;
 static final int PHOTOGALLERY_PAGE = 13;

 /* Key bit masks tested against the GameView key states */
 static final int KEY_0     = 0x1;
 static final int KEY_1     = 0x2;
 static final int KEY_2     = 0x4;
 static final int KEY_3     = 0x8;
 static final int KEY_4     = 0x10;
 static final int KEY_5     = 0x20;
 static final int KEY_6     = 0x40;
 static final int KEY_7     = 0x80;
 static final int KEY_8     = 0x100;
 static final int KEY_9     = 0x200;
 /**
  * 0x404 joins KEY_2's bit 0x4 with 0x400. Every test masks with this value and checks for
  * nonzero, so either bit alone counts as up.
  */
 static final int KEY_UP    = 0x404;   // up or 2
 /**
  * 0x900 joins KEY_8's bit 0x100 with 0x800, so the 8 key pages lists, moves the menu cursor and
  * scrolls down as well.
  */
 static final int KEY_DOWN  = 0x900;   // down or 8
 static final int KEY_LEFT  = 0x1000;
 static final int KEY_RIGHT = 0x2000;
 /**
  * 0x4020 joins KEY_5's bit 0x20 with 0x4000, so pressing 5 confirms menu choices, toggles mute
  * and leaves the intro.
  */
 static final int KEY_FIRE  = 0x4020;  // fire or 5
 /**
  * Tested as a single bit on the exit, hall of fame, high score and compete pages, where it means
  * yes or submit.
  */
 static final int KEY_OK    = 0x8000;  // confirm (left button)
 static final int KEY_BACK  = 0x10000; // back (right button)
 /**
  * Deletes the last typed character on the high score page.
  */
 static final int KEY_CLEAR = 0x20000;

 /**
  * Multi-tap groups for name entry. A first press appends entry 0 of the key's group, and each
  * repeat within the nameCursorTimer window advances charIndex, wrapping from the last entry back
  * to 0. For key 2 the sequence is A, B, C, 2, then A again.
  */
 public static final char[] zeroKeys        =  {'0'};
 public static final char[] oneKeys         =  {'1','.','-'};
 public static final char[] twoKeys         =  {'A','B','C','2'};
 public static final char[] threeKeys       =  {'D','E','F','3'};
 public static final char[] fourKeys        =  {'G','H','I','4'};
 public static final char[] fiveKeys        =  {'J','K','L','5'};
 public static final char[] sixKeys         =  {'M','N','O','6'};
 public static final char[] sevenKeys       =  {'P','Q','R','S','7'};
 public static final char[] eightKeys       =  {'T','U','V','8'};
 public static final char[] nineKeys        =  {'W','X','Y','Z','9'};
 
 /**
  * wrapText measures lines with this font, so where text wraps depends on its widths even though
  * drawList draws the lines with textRenderers[1].
  */
 public static final Font    plainFont      =  Font.getFont(Font.FACE_SYSTEM,
                                                            Font.STYLE_PLAIN, Font.SIZE_SMALL);
 /**
  * Draws the typed name and measures it, so the bar cursor sits 2 pixels past the name's end.
  */
 public static final Font    boldFont       =  Font.getFont(Font.FACE_SYSTEM,
                                                            Font.STYLE_BOLD,  Font.SIZE_SMALL);

 static byte[] cursorOffsets = { 0, 9, 18, 9, 0};

 /**
  * Hall of fame state. With none set, the notice shows; requested without received shows the
  * waiting text; requested with received draws drawScoreTable. BACK clears all three together with
  * scoreWaitTicks.
  */
 protected static boolean    scoreRequested;
 /**
  * Set once the waiting text has been painted more than five times; reset by BACK on the hall of
  * fame page.
  */
 protected static boolean    scoreTimedOut;
 protected static boolean    scoreReceived;
 
 /**
  * Both storages are created and loaded in the INTRO_PAGE step, so they are null on the splash
  * page. progressStore supplies level, sound flag and the name and score table; gameStore supplies
  * the saved score.
  */
 protected static GameStorage progressStore;
 protected static GameStorage gameStore;
 /**
  * INTRO_PAGE allocates two slots and MENU_PAGE fills them through createTextRenderer. Slot 0
  * draws page titles and the menu label; slot 1 draws list text, buttons, names and tables.
  */
 protected static BitmapFont[] textRenderers = null;
 /**
  * Created in INTRO_PAGE from midiPaths and midiMimeTypes. Sound slot 0 is the one pages request
  * through playSound(0).
  */
 protected static SoundPlayer soundPlayer = null;
 /**
  * Set by the constructor; used to build the game screen in CHANGE_SCREEN and to quit from the
  * exit page.
  */
 public static GameView mainCanvas;
 
 /* Labels shown on the main menu */
 private static String[] menuItems = {"START", "INSTRUCTIONS", "CONTROLS",
                                      "PHOTO GALLERY", "SOUND SETTINGS",
                                      "TOP SCORE", "ABOUT", "EXIT"};
 /**
  * The page that paint and update act on. It is only assigned inside setPage, and becomes
  * MENU_PAGE when CHANGE_SCREEN is requested.
  */
 public static int currentPage;
 /**
  * Level a new game starts at: one more than the stored level, or 1 when 0 is stored. It is raised
  * to BeachGameScreen.currentLevel when a game returns through the gallery at a level not below
  * it.
  */
 public static int maxLevel;
 public static int currentScore;
 public static int scoreRank;
    
 /**
  * Index of the highlighted menu item, 0 to 7. UP and DOWN wrap it past either end, and the FIRE
  * switch in update maps each index onto a page.
  */
 public static int menuIndex;   
 /**
  * Reused per page. The splash counts it past 50 before the intro, the intro cycles it from 0 to
  * 10 to blink the prompt, and the background drawers add one per frame on other pages.
  */
 public static int frameCounter;
 /**
  * Frames spent showing the waiting text on the hall of fame page, capped at 5.
  */
 public static int scoreWaitTicks;
 /**
  * Multi-tap window in paint frames. A key press resets it to 20, paint counts it down while the
  * name is shorter than five characters, and a repeat of the same key changes the last character
  * only while it is above 0.
  */
 public static int nameCursorTimer = 20;
 /**
  * Digit of the key that last added or changed a character. While there is room, a different key
  * starts a new character.
  */
 public static int lastKeyGroup;
 /**
  * Position within the current key's group of the character last written to nameBuffer.
  */
 public static int charIndex = 0;
 /**
  * Page of pageLines shown by drawList.
  */
 public static int listPage;
 public static int blinkCounter;
 /**
  * Lines per page of the last list drawn. drawList writes it and update divides by it to bound
  * listPage; it is 0 until the first list is drawn.
  */
 public static int itemsPerPage;
 /**
  * Working y for drawList; after a call it holds the y just below the last line drawn.
  */
 public static int listStartY;
 /**
  * Scroll window set by initScroll and clamped by updateScroll, with scrollY moving from 0 down
  * toward -maxScrollY.
  */
 public static int viewHeight;
 public static int contentHeight;
 public static int scrollY;
 public static int maxScrollY;
 public static int gameOverTicks;
 /**
  * Position in galleryImages and galleryIndices of the photo shown; UP and DOWN wrap it around the
  * list.
  */
 public static int galleryIndex;
 /**
  * 0 when the gallery is opened from the menu. update treats BACK in mode 1 as the end of a level.
  */
 public static int galleryMode;
 /**
  * Set by an UP or DOWN press on the menu page and cleared by that key's release. While set,
  * drawMenuItems draws the pressed slice of the arrow.
  */
 static boolean downArrowHeld;
 static boolean upArrowHeld;
 /* Vectors that hold girl image object and its tracking indexes for unlock */  
 static Vector galleryImages = new Vector();
 /**
  * Parallel to galleryImages: the girl index, 0 to 4, of the image at the same position, used to
  * pick the name from girlNames.
  */
 static Vector  galleryIndices = new Vector();
  
 
 /* Text and metadata for various screens */
  private static String[] highScoreNames  = {"EMPTY", "EMPTY", "EMPTY", "EMPTY", "EMPTY"};
  /**
   * Strings drawn by drawScoreTable; every entry starts as a placeholder.
   */
  private static String[] highScoreScores = {"--", "--", "--", "--", "--"};
  /**
   * Indexed by girl index 0 to 4, the same numbers used in the girl image resource names and in
   * GameStorage.girlIndexes.
   */
  public static String[] girlNames = {"TANYA", "NIKITA", "SIMONE", "RAMONA","NINA"};
  
  /**
   * Passed to the SoundPlayer constructor as paths and types; playMusic later loads the same
   * resource into slot 0.
   */
  protected static String[] midiPaths = new String[]{ "/intro.mid" };
  protected static String[] midiMimeTypes = new String[]{ "audio/midi" };
  
  /**
   * Name stored with a new high score. submitScore sets it to an empty string, and OK on the high
   * score page replaces it only when a name was typed.
   */
  protected static String playerName;  
  /**
   * Wrapped lines of the current text page, replaced with a fresh wrapText result each time a text
   * page is opened.
   */
  public static Vector pageLines = new Vector();
  
  /**
   * Name being typed on the high score page, at most five characters. It is cleared on OK when it
   * holds text, and on CANCEL.
   */
  private static StringBuffer nameBuffer = new StringBuffer();
  
  /* Frame counter and background pulse state */
  static int tick = 0;
  /**
   * After the first step, pulseLevel moves between 0 and 2, stepping on even tick values;
   * pulseRising gives the direction.
   */
  static int pulseLevel = 3;
  static boolean pulseRising;
  /**
   * Which of the two location images the locked gallery shows.
   */
  static int locationFrame = 0;
  
  /**
   * Used with 45 to offset list and table positions. 150 - 55 - 45 puts most lists at y 50.
   */
  static int listYOffset = 55;
 
  /* General purpose images */
  
  public static Image introImage;
  public static Image pressJoystickImage;
  public static Image rotatedArrowImage;
  public static Image menuBackground;
  public static Image arrowImage;  
  public static Image panelImage;
  public static Image panelFlipImage;
  public static Image panel2Image;
  public static Image panel2FlipImage;
  public static Image dollarImage;
  Image logoImage;
  /* Girl photos for gallery */
  static Image[] girlImages;
 
  static Image[] locationImages;
  
  /**
   * Scratch lists for the gallery computation in INTRO_PAGE. unlockedGirls copies
   * GameStorage.girlIndexes, and availableGirls ends up holding the indices 0 to 4 that are
   * missing from it.
   */
  Vector availableGirls  = new Vector();
  Vector unlockedGirls  = new Vector();
  
  /**
   * Stores the canvas for the static code, allocates slots for five girl photos and two location
   * frames, and loads the logo. A failed logo load is ignored, leaving logoImage null. The splash
   * page is selected last.
   */
  public MenuScreen(GameView gameCanvas) {
    mainCanvas = gameCanvas;
    girlImages = new Image[5];
    locationImages = new Image[2];
   
    try{
        logoImage =Image.createImage("/intro/logo.png");
   }
   catch(Exception e){}
 
    setPage(SPLASH_PAGE);
   
  }
  
  /**
   * Prints the name of a page id to the console; an unknown id prints an empty name. The method
   * has no other effect.
   */
  public final void logPage(int pageName) {
	  String currentPageName = "";
	  	switch (pageName)
			{
				case SPLASH_PAGE:
		            currentPageName  =   "SPLASH_PAGE";
					break;			
				case INTRO_PAGE:
		            currentPageName  =  " INTRO_PAGE";		
					break;				
				case MENU_PAGE:
		            currentPageName  =   " MENU_PAGE";
					break;						
				case GAME2PLAY_PAGE:
		            currentPageName  =   "GAME2PLAY_PAGE";					
					break;				
				case HOW2PLAY_PAGE:
					currentPageName  = "HOW2PLAY_PAGE";
					break;
				case SOUND_PAGE:
		            currentPageName  =   " SOUND_PAGE";
					break;
				case TOPSCORE_PAGE:
		            currentPageName  =   " TOPSCORE_PAGE";
					break;
			    case HALLOFFAME_PAGE:
	                currentPageName  =   "HALLOFFAME_PAGE";
			     break;
			    case ABOUT_PAGE:
	                currentPageName  =   " ABOUT_PAGE";
			     break;
			     
			    case EXIT_PAGE:
	                currentPageName  =   "EXIT_PAGE";
			        break;
			    case CHANGE_SCREEN:
	                currentPageName  =   "CHANGE_SCREEN";
			        break;
			    case HIGHSCORE_PAGE:
	                currentPageName  =   "HIGHSCORE_PAGE";
			        break;
			    case WANNACOMPET_PAGE:
	                currentPageName  =   "WANNACOMPET_PAGE";
			        break;
			    case PHOTOGALLERY_PAGE:
	                currentPageName  =   "PHOTOGALLERY_PAGE";
			        break;
			    default:
			        break;
		
			}
		 System.out.println("MenuScreen current Page is :  "+currentPageName);
  }
  /**
   * Makes a page current and loads what it draws. Most text pages rebuild pageLines with wrapText.
   * The intro and gallery reload their images on every entry, while MENU_PAGE loads its images
   * only while menuBackground is null, and createTextRenderer keeps fonts that already exist.
   */
  public final void setPage(int pageIndex) {
    logPage(pageIndex);
	switch (pageIndex) {
      case SPLASH_PAGE:
          currentPage = SPLASH_PAGE;
    	   break;
      case INTRO_PAGE:
    	  currentPage  = INTRO_PAGE;
          frameCounter = 0;
          
          // A failed load is printed and the rest of this step still runs, leaving any image that
          // was not yet loaded null.
          try {
              introImage = Image.createImage("/intro.png");
              pressJoystickImage  = Image.createImage("/pressjoystick_60.png");
            
            Image.createImage("/intro_light.png");
            
            for (int i = 0; i < 5; i++) {
              girlImages[i] = Image.createImage(
            		  "/baby/girl" + i + "_1.png");
            }
          }
          catch (Exception e) {
              System.out.println("Exception during creating imgs for INTRO_PAGE"+e);
          }
          
          
          // The sound player, font slots and both storages are created here. The menu and later
          // pages use them, so those pages must not be reached without passing the intro.
          soundPlayer = new SoundPlayer(midiPaths, midiMimeTypes);
    
          textRenderers = new BitmapFont[2];
          progressStore = new GameStorage("Casino");
          gameStore = new GameStorage();
          
           progressStore.loadProgress();               //read level from rms 
           gameStore.loadScores();   
           
           // Copies the stored sound flag into the player before the intro music is requested.
           soundPlayer.soundEnabled = progressStore.enabled; //read sound flag from rms
        
        // The gallery lists the girl indices 0-4 that are absent from GameStorage.girlIndexes.
        if(GameStorage.bonusUnlocked)
        {
        	// Worked example: with girlIndexes holding 1 and 3, availableGirls becomes 0, 2, 4.
        	// galleryImages then gets girlImages 0, 2 and 4, and galleryIndices gets the same
        	// three numbers, so the gallery names TANYA, SIMONE and NINA.
        	availableGirls.removeAllElements();
        	unlockedGirls.removeAllElements();
        	
            // save data of unlocked girls  
            for(int i=0;i<GameStorage.girlIndexes.size();i++)
            {
            	unlockedGirls.addElement(GameStorage.girlIndexes.elementAt(i));
            	
            }
        	
        	for(int i =0; i<5 ; i++)
        	{
        		availableGirls.addElement(new Integer(i));
        	}
        	
        
        	for(int i =0;i<unlockedGirls.size(); i++)
        	{
        		
        		// Removing at j shifts later entries down by one. Each index appears once in
        		// availableGirls, so at most one removal happens per unlocked index.
        		for( int j=0;j<availableGirls.size();j++)
        		{        			
        			int a = ((Integer)(availableGirls.elementAt(j))).intValue();
        			int b = ((Integer)(unlockedGirls.elementAt(i))).intValue();      		
        		if(a==b) 
        			availableGirls.removeElementAt(j);
        		}
        	}
        
        	for(int i=0;i<availableGirls.size();i++)
        	{
            	galleryImages.addElement(girlImages[((Integer)(availableGirls.elementAt(i))).intValue()]);
            		galleryIndices.addElement(availableGirls.elementAt(i));
        	}
        	
        }
        
        // Example: a stored level of 3 gives maxLevel 4, and a stored 0 gives 1.
        if (progressStore.level == 0) {
            maxLevel = 1;
          }

          else {        
            maxLevel = progressStore.level+1;   //get level from rms and increment level
          }
        
        // A stored score of 0 or less leaves currentScore at 0.
        if (gameStore.score > 0) 
        {
            currentScore = gameStore.score; // get saved score from rms
          }

          else
          {
            currentScore = 0;
          }

        
        // Loads the intro music into sound slot 0, which the pages then request through
        // playSound(0) on each update.
        playMusic("/intro.mid", "audio/midi");
        
        System.out.println("get level from rms " +progressStore.level);   
        System.out.println("get sound from rms " +progressStore.enabled);
        break;
      case    MENU_PAGE:
    	  currentPage= MENU_PAGE;
        listPage = 0;
        frameCounter = 0;
                
          try {
          
           
            // Clearing these references lets the intro images be garbage collected once nothing
            // else refers to them.
            if (introImage != null) {
              introImage = null;
            }
            if (pressJoystickImage != null) {
              pressJoystickImage = null;
            }

            // The menu images load only on the first entry; later entries reuse them.
            if (menuBackground == null) {
              menuBackground      = Image.createImage("/menu/bg.png");
              arrowImage          = Image.createImage("/menu/arrow.png");
              panelImage          = Image.createImage("/menu/pan1.png") ;
              panelFlipImage      = Image.createImage("/menu/pan1_flip.png") ;
              panel2Image         = Image.createImage("/menu/pan2.png");
              panel2FlipImage     = Image.createImage("/menu/pan2_flip.png");
                     
              Image.createImage("/au.png") ;
              Image.createImage("/ad.png") ;
              rotatedArrowImage    = Image.createImage("/ad_rotate90.png") ;     
              dollarImage          = Image.createImage("/menu/doller.png");
              

            }
            
            // Slot 0 holds the font for titles and the menu label. The glyph arrays run parallel,
            // one entry per glyph, and are handed to BitmapFont as given; nothing is built if the
            // slot is already filled.
            createTextRenderer(0, 
            		   "/menu/text-menu.png",
                       (byte)12, 
                       (byte)5,
                       new byte[]
                                {
                                    65,66,67,
                                    68,69,70,
                                    71,72,73,
                                    74,75,76,
                                    77,78,79,
                                    80,81,82,
                                    83,84,85,
                                    86,87,88,
                                    89,90, 48, 
                                    49,50,51, 
                                    52,53,54, 
                                    55,56,57
                                }, 
                                new byte[]
                                {
                                    13,11,9,
                                    11,10,9,
                                    11,11,4,
                                    9,12,9,
                                    14,11,11,
                                    11,11,11,
                                    11,10,11,
                                    12,16,13,
                                    12,10,12,
                                    6,11,11,
                                    13,11,11,
                                    11,11,11
                                }, 
                                new byte[]
                                {
                                    11,11,11,
                                    11,11,11,
                                    11,11,11,
                                    11,11,11,
                                    11,11,11,
                                    11,12,11,
                                    11,11,11,
                                    11,11,11,
                                    11,11,11,
                                    11,11,11,
                                    11,11,11,
                                    11,11,11
                                }, 
                                new int[]
                                {
                                    0, 14, 26, 36, 48,
                                    59, 69, 81, 93, 98,
                                    108, 121, 131, 146,
                                    158, 0, 12, 24, 36,
                                    48, 59, 71, 85, 102,
                                    115, 127, 0, 12, 19,
                                    31, 43, 57, 69, 81,
                                    93, 105
                                }, 
                                new int[]
                                {
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, 0, 12, 12, 12, 12,
                                    12, 12, 12, 12, 12, 12, 12, 25,
                                    25, 25, 25, 25, 25, 25, 25, 25,
                                    25
                                },
                                (byte) 62,
                                (byte)1,
                                320,
                                240
                        );
                        
            // Slot 1 holds the font for list text, buttons, names and tables. It is built the same
            // way, with its own parallel glyph arrays.
            createTextRenderer(
              1,
              "/menu/text.png", // filename
              (byte) 12, // line height
              (byte) 5, // unused
              new byte[]
              {
                65,66,67,
                68,69,70,
                71,72,73,
                74,75,76,
                77,78,79,
                80,81,82,
                83,84,85,
                86,87,88,
                89,90,48, 
                49,50,51, 
                52,53,54, 
                55,56,57, 
                63,38,33, 
                47,40,41, 
                42,45,35, 
                37,36,58, 
                59,44,95, 
                34,46,64, 
                -87,39,124
              }, // characters in bitmap
              new byte[]
              {
                6,7,7,
                7,7,7,
                7,6,4,
                7,7,7,
                7,7,7,
                7,7,7,
                6,6,6,
                6,7,6,
                6,7,7, 
                6,6,6, 
                7,6,6, 
                7,6,6, 
                6,7,2,
                7,4,4, 
                8,7,7, 
                6,6,3, 
                3,3,8,
                9,3,11,
                11,4,2
              }, // wid
              new byte[]
              {
                9,9,9,
                9,9,9,
                9,9,9,
                9,9,9,
                9,9,9,
                9,9,9,
                9,9,9,
                9,9,9,
                9,9,9, 
                9,9,9, 
                9,9,9, 
                9,9,9, 
                9,9,9, 
                8,9,9, 
                9,9,9, 
                7,11,10, 
                10,10,10,
                3,9,9,
                9,3,9
              }, // hgt
              new int[]
              {
                0, 7, 15, 23, 31, 39, 47, 55, 62,
                67, 75, 83, 91, 0, 8, 16, 24, 32,
                40, 47, 54, 61, 68, 76, 83, 90, 
                0, 8, 15, 22, 29, 37, 44, 51, 59,
                66, 0, 7, 15, 18, 26, 31, 36, 45, 
                53, 61, 68, 75,79, 83, 87,96, 106,
                0, 13, 25, 30
              }, // x
              new int[]
              {
                 0, 0, 0, 0, 0, 0, 0, 0, 0,
                 0, 0, 0, 0,11,11,11,11,11,
                 11,11,11,11,11,11,11, 11,22, 
                22, 22,22, 22, 22, 22, 22,22, 
                22,34,34,34,35,34,34,34,34,
                34,36,33,34,34,34,34,34,34,
                45,45,45,46
              }, // y
              (byte) 36,
              (byte) 1,
              320,
              240
            );

          }
          catch (Exception e) {
            System.out.println("Exception during creating imgs for MENU_PAGE " +
                               e);
          }

        break;
      case GAME2PLAY_PAGE:
        
          currentPage    = GAME2PLAY_PAGE;
         pageLines.removeAllElements();
         // Width 250 makes lines wrap once they would reach 240 pixels in plainFont.
         pageLines    = wrapText(
		         "SWAP OBJECTS VERTICALLY OR HORIZONTALLY TO FORM A GROUP OF THREE IDENTICAL OBJECTS IN A ROW. THESE OBJECTS DISAPPEAR ONCE THEY FORM A GROUP, THEREBY EARNING YOU POINTS. CLEAR ALL THE 9 LEVELS TO UNLOCK A SEXY PICTURE OF YOUR PARTNER.",
		         250
                                    );
                    // Opening the instructions clears the stored sound flag. EXIT writes it back
                    // from soundEnabled before leaving.
                    progressStore.enabled = false;

        break;
      case    HOW2PLAY_PAGE:
        currentPage    = HOW2PLAY_PAGE;
        pageLines.removeAllElements();
         // Each '^' in the text ends a line, so each control gets its own line even when it would
         // fit beside the previous one.
         pageLines    = wrapText(
		        		 "PRESS 2 / UP TO MOVE UP ^PRESS 4 / LEFT TO MOVE LEFT ^PRESS 6 / RIGHT TO MOVE RIGHT ^PRESS 8 / DOWN TO MOVE DOWN ^PRESS 5 / JOYSTICK TO SELECT", 
		              250
                                    );

        break;
      // The sound and top score pages build nothing here; paint draws them directly from
      // soundPlayer and progressStore.
      case    SOUND_PAGE:
        currentPage    = SOUND_PAGE;
        break;
      case    TOPSCORE_PAGE:
        currentPage    = TOPSCORE_PAGE;
        break;
      case    HALLOFFAME_PAGE:
        currentPage   = HALLOFFAME_PAGE;
        pageLines.removeAllElements();
         // Width 100 wraps this notice at 90 pixels, giving many short lines that the hall of fame
         // page shows five at a time.
         pageLines    = wrapText(
                                    "LIST OF TOP 5 PLAYERS AND THEIR SCORE. DOWNLOADING DATA MAY ^TAKE SOME TIME. THIS FUNCTIONALITY IS AVAILABLE ONLY WITH COMPATIBLE HANDSETS AND OPERATOR NETWORKS.", 100
                                    );

        break;
      case    ABOUT_PAGE:
        currentPage       = ABOUT_PAGE;
         pageLines.removeAllElements();
         // The text starts with '^', so the first wrapped line is empty, and each '^^' adds a
         // blank line between entries.
         pageLines    = wrapText(
		        		 "^BIKINI BURST ^^\u00a9 2008 ^NORTHWIND STUDIOS ^^ALL RIGHTS RESERVED. ^^WWW.NORTHWIND-STUDIOS.EXAMPLE", 
		              250
                                  );
        

        break;
      case    EXIT_PAGE:
        currentPage    = EXIT_PAGE;
         pageLines.removeAllElements();
         pageLines    = wrapText(
                                    "DO YOU REALLY WANT ^TO EXIT ?", 250
                                    );

        break;
      // Not a drawn page. It leaves MENU_PAGE as the page to come back to and hands control to the
      // game with screenState 1.
      case    CHANGE_SCREEN:
		 // This call logs MENU_PAGE, makes it current, resets listPage and frameCounter, and
		 // re-runs the menu loading, which finds the images and fonts already present.
		 setPage(MENU_PAGE);
		 // While no game has started, a new BeachGameScreen is built starting at maxLevel. Otherwise
		 // the current one is kept, and a level past 9 starts again at 1.
		 if(!GameView.gameRunning)
		 { 
		        try
		           {
		        	   GameView.game = new BeachGameScreen(mainCanvas);
		           BeachGameScreen.currentLevel=maxLevel;
		           }
		  catch(Exception e)
		   {
		    	System.out.println("error in creation game object menu class"+e);
		   }
		 }
		 else if(BeachGameScreen.currentLevel>9)
		 {
				 BeachGameScreen.currentLevel=1;
		}	 
		 GameView.screenState=1;
		 break;
      case    HIGHSCORE_PAGE:
		    currentPage    = HIGHSCORE_PAGE;
		    listPage   = 0;
		    pageLines.removeAllElements();
		    // The '^' markers split the message into three lines. listPage and the multi-tap
		    // window are reset for a new entry.
		    pageLines      = wrapText("YOU HAVE A NEW HIGH ^SCORE... ^ENTER YOUR NAME", 250);
		    nameCursorTimer   = 20;
		    break;
      case    WANNACOMPET_PAGE:
		    currentPage  = WANNACOMPET_PAGE;
		    pageLines.removeAllElements();
            pageLines   = wrapText(
		    "WANNA COMPETE WITH OTHER GAMERS? ^SUBMIT YOUR SCORE NOW ... ^^(NOTE: THIS FUNCTIONALITY IS AVAILABLE ONLY WITH COMPATIBLE HANDSETS AND OPERATOR NETWORKS)",100);
            // Sets the scroll range from a 100-pixel view over 15 pixels per line; updateScroll
            // then keeps scrollY inside it.
            initScroll(pageLines, 100);
            break;
      case PHOTOGALLERY_PAGE:
			currentPage = PHOTOGALLERY_PAGE;

			
			try{
			 // Loads the two frames that paint alternates between while the gallery is locked.
			 // Load failures are ignored and leave the slots as they were.
			 for(int i=0;i<2;i++)
			 {
				 locationImages[i] = Image.createImage("/baby/loc" + i + ".png");
			 }
			}
			catch(Exception e)
			{}
		  break;
      default:
        break;
    }
  }

  /**
   * Draws the background and a panel built from an image and its mirrored copy meeting at x 160,
   * then centres text on it at y 88 with font slot 0.
   */
  public static final void drawMidMessage(Graphics graphics, String text) {
    drawBackground(graphics);

    graphics.drawImage(panel2Image, 160, 77, Graphics.RIGHT | Graphics.TOP);
    graphics.drawImage(panel2FlipImage, 160, 77, Graphics.LEFT | Graphics.TOP);
    graphics.setClip(0, 0, 320, 240);
    textRenderers[0].drawString(graphics, text, 160, 88, Graphics.HCENTER | Graphics.TOP,true);
  }

  /**
   * Page header: the same mirrored panel at y 10, with the title at y 20. Each text, score and
   * settings page begins its paint with this call, so the call also counts frameCounter and steps
   * the pulse.
   */
  public static final void drawTopMessage(Graphics graphics, String text) {
    drawBackdrop(graphics);

    
    graphics.drawImage(panel2Image , 160, 10, Graphics.RIGHT | Graphics.TOP);
    graphics.drawImage(panel2FlipImage, 160, 10, Graphics.LEFT | Graphics.TOP);
    graphics.setClip(0,0,320,240);
    textRenderers[0].drawString(graphics, text, 160, 20, Graphics.HCENTER | Graphics.TOP,true);
  }

  /**
   * Draws the full-screen menu background, counts a frame, steps the pulse, and then resets the
   * clip to the whole 320 by 240 screen for the drawing that follows.
   */
  public static final void drawBackground(Graphics graphics) {
    frameCounter++;
    graphics.drawImage(menuBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
    updatePulse();
    graphics.setClip(0,0,320,240);
  }

  /**
   * Takes the same steps as drawBackground; drawTopMessage uses this one.
   */
  public static final void drawBackdrop(Graphics graphics) {
    frameCounter++;
    graphics.drawImage(menuBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
    updatePulse();
    graphics.setClip(0,0,320,240);
  }

  /* Draws the main menu panels, the arrows and the selected item */
  public static final void drawMenuItems(Graphics g, String[] items, int x, int y, int selectedIndex) {
      // Draws only the selected label, not the whole list. The panels go down the screen at y 80,
      // 102 and 139, with arrows above and below, and items[selectedIndex] is centred at x + 1, y
      // - 29.
      drawBackground(g);
      
    g.drawImage(panelImage,  160 , 80, Graphics.RIGHT | Graphics.TOP);
    g.drawImage(panelFlipImage, 160 , 80, Graphics.LEFT | Graphics.TOP);
    g.drawImage(panel2Image,  160 , 102, Graphics.RIGHT | Graphics.TOP);
    g.drawImage(panel2FlipImage, 160 , 102, Graphics.LEFT | Graphics.TOP);
    g.drawImage(panelImage,  160 , 139, Graphics.RIGHT | Graphics.TOP);
    g.drawImage(panelFlipImage, 160 , 139, Graphics.LEFT | Graphics.TOP);
         // Same slice trick as drawList. The x values 140/166 and 153/179 differ by 26, swapping
         // the idle slice for the pressed one while UP or DOWN is held.
         g.setClip(153,85,13,7);
   if(upArrowHeld) 
   {
         g.drawImage(arrowImage , 166, 85, Graphics.HCENTER | Graphics.TOP);
   }
   else
   {
    g.drawImage(arrowImage, 140 ,85,  Graphics.HCENTER | Graphics.TOP);
   }
    g.setClip(153,145,13,7);
   if(downArrowHeld) 
   {
       
   g.drawImage(arrowImage,179  ,145,  Graphics.HCENTER | Graphics.TOP);
   }
   else
   {
      g.drawImage(arrowImage,153  ,145,  Graphics.HCENTER | Graphics.TOP);
   }
   
    // While a game is running, the first label reads PLAY AGAIN once restartFlag is set and RESUME
    // otherwise. This writes into the array passed in, so the menuItems label stays changed for
    // later frames.
    if (GameView.gameRunning) {
      if(BeachGameScreen.restartFlag)
      {
        items[0] = "PLAY AGAIN";
      }
      else
      {
    	  items[0] = "RESUME";
      }
    }

    textRenderers[0].drawString(g, items[selectedIndex], x + 1, y + 1-30, Graphics.HCENTER | Graphics.TOP,true);
  }

  /**
   * Moves pulseLevel one step on even ticks, turning down at 2 and up at 0. From the start value 3
   * it first falls to 2, then cycles 1, 0, 1, 2. tick changes once per paint, so the pulse steps
   * once every two paints.
   */
  public static final void updatePulse() {
    if (pulseLevel == 2) {
      pulseRising = false;
    }

    if (pulseLevel == 0) {
      pulseRising = true;
    }

    if (pulseRising && (tick % 2 == 0)) {
      ++pulseLevel;
    }

    if (!pulseRising && (tick % 2 == 0)) {
      --pulseLevel;
    }
  }

  /**
   * Draws currentPage and counts tick, which the pulse and the gallery frame switch use. Each page
   * draws images and fonts prepared by its setPage call, so those must have been loaded first.
   */
  public final void paint(Graphics g) {
    tick++;

    switch (currentPage) {
      case SPLASH_PAGE:
          g.setColor(0xFFFFFF);//white
          
          g.fillRect(0,0,320, 240);
           g.setClip(0,76,320,240);
        if(logoImage == null)
            System.out.println("imgLoad is null");
            g.drawImage(logoImage,0,75, Graphics.LEFT | Graphics.TOP);
            g.setClip(0, 0, 320, 240);
       break;
      case   INTRO_PAGE:
        g.drawImage(introImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        
        // Blinks the prompt by hiding it when the count is a multiple of 5. update also advances
        // and resets frameCounter, so the blink runs at the combined rate.
        frameCounter++;
        if(frameCounter%5!=0)
           g.drawImage(pressJoystickImage, 160,222, Graphics.HCENTER | Graphics.TOP);
        if (frameCounter > 10) {
            frameCounter = 0;
          }
        break;
      case MENU_PAGE:
      // Requests sound slot 0 on every menu frame, as update does on most other pages.
      soundPlayer.playSound(0);
     g.setFont(boldFont);
     drawMenuItems(g, menuItems, 160, 143, menuIndex);
       
        break;
      case   GAME2PLAY_PAGE:
        drawTopMessage(g, "INSTRUCTIONS");
              drawList(g, pageLines, 8, 12, 160, 150 - listYOffset-45, listPage);
              g.setClip(0, 0, 320, 240);
        drawRightButton(g, "BACK", 0);
              break;
      case   HOW2PLAY_PAGE:
	       drawTopMessage(g, "CONTROLS");
	       drawList(g, pageLines, 8,20, 160,  150 - listYOffset-45, listPage);
	       g.setClip(0, 0, 320, 240);
	       drawRightButton(g, "BACK", 0);
	       break;
      case    SOUND_PAGE:
      {
        drawTopMessage(g, "SOUND SETTINGS");


            g.setClip(0, 0, 320, 240);

        // Ten bars are drawn, and bars are filled red up to volume / 10, so a volume of 70 fills
        // bars 1 to 7. Bar i sits at x 90 + 12i with height 3i and top 115 - 3i. All bars share
        // the bottom line y 115 and grow taller to the right; bar 10 spans x 210 to 220 and y 85
        // to 115.
        for (int index = 1; index <= 10; ++index) {
          if (index <= ((soundPlayer.volume / 10))) {
            g.setColor(255, 0, 0);
            g.fillRect(50 + (( index) * 12) -
                       30 + 70,
                       100 - (( index) * 3) +
                       125 - 110,
                       10,
                       ( index) *
                       3);
          }

          g.setColor(255, 255, 255);
          g.drawRect(50 + (( index) * 12) -
                     30 + 70,
                     100 - (( index) * 3) +
                     125 - 110,
                     10,
                     ( index) *
                     3);

        }

        g.setFont(boldFont);
        g.setColor(255, 255, 255);
        g.drawString("VOLUME (" + soundPlayer.volume + "%)",
                     155,
                     73,
                     Graphics.HCENTER | Graphics.TOP);
        g.setColor(255, 255, 255);
        // Outlines the row being edited: row 0 is the volume block and row 1 the mute toggle.
        if (GameView.soundRow == 0) {
          g.drawRect(80, 69, 155, 52);
        }
        else if (GameView.soundRow == 1) {
          g.drawRect(110, 122, 100, 15);
        }
    
        // soundEnabled true reads as MUTE OFF.
        if (soundPlayer.soundEnabled) {
          textRenderers[1].drawString(g,
                                "MUTE OFF",
                                160,
                                125,
                                Graphics.HCENTER | Graphics.TOP,true);
        }
        else {
          textRenderers[1].drawString(g,
                                "MUTE ON",
                                160,
                                125,
                                Graphics.HCENTER | Graphics.TOP,true);
        }

   

    drawRightButton(g, "BACK", 17);
 
        // Runs on every frame, so while sound is off, slot 0 is stopped again after each
        // playSound(0) from update.
        if (!soundPlayer.soundEnabled) {
          soundPlayer.stopSound(0);
        }

        break;
      }
      case    TOPSCORE_PAGE:
        drawTopMessage(g, "TOP SCORE");
        g.setClip(0, 0, 320, 240);
        drawHighScores(g);
        drawRightButton(g, "BACK", 17);

        break;
      case    HALLOFFAME_PAGE:
        drawTopMessage(g, "HALL OF FAME");

        // The three branches follow the score flags. When only scoreReceived is set, none of them
        // draws, leaving the header and BACK.
        if (!scoreRequested && !scoreReceived) {
          drawList(g, pageLines, 5, 12, 160, 150 - listYOffset-45, listPage);
          g.setClip(0, 0, 320, 240);
          drawLeftButton(g, "OK");
          drawRightButton(g, "BACK", 0);

        }
        else if (scoreRequested && !scoreReceived) {
          textRenderers[1].drawString(g,
                                "GETTING SCORE...",
                                160,
                                160,
                                Graphics.VCENTER | Graphics.HCENTER,true);

          // Counts five frames of waiting, then sets scoreTimedOut once. BACK clears all the
          // flags.
          if (scoreWaitTicks < 5) {
            scoreWaitTicks++;
          }

          else {
            if (!scoreTimedOut) {
              scoreTimedOut    = true;
            }
          }

        }
        else if (scoreRequested && scoreReceived) {
          drawScoreTable(g);
        }

        drawRightButton(g, "BACK", 0);

        break;
      case    ABOUT_PAGE:
        drawTopMessage(g, "ABOUT");
        drawList(g, pageLines, 12, 12, 160, 150 - listYOffset-45, listPage);
        g.setClip(0, 0, 320, 240);
        drawRightButton(g, "BACK", 0);
        break;
      case    EXIT_PAGE:
        drawTopMessage(g, "EXIT");
        drawList(g, pageLines, 8, 12, 160, 150 - listYOffset-45, listPage);
        g.setClip(0, 0, 320, 240);
        drawLeftButton(g, "YES");
        drawRightButton(g, "NO", 0);
        break;


      case   HIGHSCORE_PAGE:
      {
        // Counts the multi-tap window down once per paint. It stops at five characters, where
        // only the fifth character's own key still cycles it.
        if ((nameBuffer.length() < 5) && (nameCursorTimer > 0)) {
          --nameCursorTimer;
        }

        drawTopMessage(g, "HIGH SCORE");
        // The prompt starts at y 75, five lines per page, above the name box at y 122.
        drawList(g, pageLines, 5, 12, 160, 75, listPage);
        g.setClip(0, 0, 320, 240);
        
        
        g.setColor(255, 255, 255);
        g.setFont(boldFont);
        // The name is drawn with the device font rather than a bitmap font, starting at x 130
        // inside the box that spans x 120 to 200. The bar cursor follows 2 pixels after the name's
        // measured width.
        g.drawString(nameBuffer.toString(), 130, 128, Graphics.LEFT | Graphics.TOP);
        g.drawString("|", 130 + boldFont.stringWidth(nameBuffer.toString()) + 2, 128,  Graphics.LEFT | Graphics.TOP);
     
        g.setClip(0,0,320,240);
        g.setColor(255, 255, 0);
        g.drawRect(120, 122, 80, 20);
        drawLeftButton(g, "OK");
        drawRightButton(g, "CANCEL", 0);
        break;
      }
      case    WANNACOMPET_PAGE:
    	  drawTopMessage(g, "WANNA COMPETE");
          drawList(g, pageLines, 5, 12, 160, 150 - listYOffset-45, listPage);
          g.setClip(0, 0, 320, 240);
          drawLeftButton(g, "OK");
         
          drawRightButton(g, "CANCEL", 0);
          break;
      case    PHOTOGALLERY_PAGE:
				drawBackground(g);

				// Frame 0 shows on one paint in six, and frame 1 on the rest.
				if (tick%6 == 0) {
					locationFrame = 0;
				}
				else {
					locationFrame = 1;
				}
				if(!GameStorage.bonusUnlocked){
			
				 g.drawImage(locationImages[locationFrame], 160, 50,
						Graphics.HCENTER | Graphics.TOP);
				}
				  else{
					  // Arrows appear only when there is more than one photo to step through,
					  // using the same idle slices as the menu arrows.
					  if(galleryImages.size()>1)
					  {
					   g.setClip(153,10,13,7);
					   g.drawImage(arrowImage, 140, 10, Graphics.HCENTER | Graphics.TOP);
					   g.setClip(153,200,13,7);
					   g.drawImage(arrowImage, 153, 200, Graphics.HCENTER | Graphics.TOP);
					   g.setClip(0,0,320,240);

					  }
					   // Needs galleryImages to hold an entry at galleryIndex. The name comes from
					   // the matching galleryIndices entry, not from galleryIndex itself.
					   g.drawImage(((Image) galleryImages.elementAt(galleryIndex))  , 160, 20,
							Graphics.HCENTER | Graphics.TOP);
					    textRenderers[1].drawString(g, girlNames[((Integer)(galleryIndices.elementAt(galleryIndex))).intValue()], 160, 185, Graphics.HCENTER|Graphics.TOP,true);

				  }
			

				drawRightButton(g, "BACK", 0);

			  break;

    }
  }
    /**
     * Handles one tick of input for currentPage from GameView.pressedKeys, releasedKeys and
     * heldKeys, changing pages through setPage. Checks run in source order within the tick, so
     * after OK opens the menu from name entry, the digit checks below still run on nameBuffer.
     */
    public final void update() {
       switch (currentPage) {

            case SPLASH_PAGE:
            
             frameCounter++;
            // The splash lasts until the counter passes 50, that is 51 ticks from 0, before the
            // intro is set up.
            if (frameCounter > 50) {   
            	setPage(INTRO_PAGE);
            }

            break;	 
            case INTRO_PAGE:
            
          
            if ((GameView.pressedKeys & KEY_FIRE) != 0) 
            {
                setPage(MENU_PAGE);                
            }
            
            frameCounter++;
      
            if (frameCounter > 10) {
                frameCounter = 0;
              }
            soundPlayer.playSound(0);
            break;
            case MENU_PAGE:
               //UP
            if ((GameView.pressedKeys & KEY_UP) != 0) 
            {
                // UP is checked before DOWN through else-if, so pressing both in one tick only
                // moves up. Example: from item 0, UP wraps to 7, EXIT.
                upArrowHeld=true;
              menuIndex--;
              if (menuIndex < 0) {
                menuIndex    = menuItems.length - 1;
              }
            }//DOWN
            else if ((GameView.pressedKeys &  KEY_DOWN) !=0)             
            {
                downArrowHeld=true;

              menuIndex++;
              if (menuIndex > menuItems.length - 1) {
                menuIndex = 0;
              }
            }
            // Each release clears its own flag, so the pressed arrow slice shows from press to
            // release.
            if ((GameView.releasedKeys &  KEY_UP) !=0)             
            {
              upArrowHeld=false;
              
            }
            if ((GameView.releasedKeys &  KEY_DOWN) !=0)             
            {
              downArrowHeld=false;
              
            }
            if ((GameView.pressedKeys & KEY_FIRE) != 0) 
            {

              // The indices follow the menuItems order: 0 start or resume, 1 instructions, 2
              // controls, 3 gallery, 4 sound, 5 top score, 6 about, 7 exit.
              switch (menuIndex) {

                case 0:
                  setPage(CHANGE_SCREEN);
                  soundPlayer.stopSound(0);		
                  // Example: with pauseStart 10000 and the clock at 13000, startTime moves 3000 ms
                  // later. pauseStart itself is left as it is here.
                  if(BeachGameScreen.pauseStart!=0)
                  {
          				BeachGameScreen.startTime+=System.currentTimeMillis()-BeachGameScreen.pauseStart;
                  }
                  break;
                case 1:
                  setPage(GAME2PLAY_PAGE);
                  break;
                case 2:
                  setPage(HOW2PLAY_PAGE);
                  break;
                case 3:
            	  
            	  // Mode 0 makes BACK in the gallery return to this menu.
            	  galleryMode=0;
                  setPage(PHOTOGALLERY_PAGE);
                  break;
                case 4:
                  setPage(SOUND_PAGE);
                  break;
                case 5:
                  setPage(TOPSCORE_PAGE);
                  break;
                case 6:
                  setPage(ABOUT_PAGE);
                  break;
                case 7:
                  setPage(EXIT_PAGE);
                  break;
                default:
                  break;
              }
            }
            break;
          case GAME2PLAY_PAGE:
            if (((GameView.pressedKeys & KEY_UP) != 0)  && (listPage != 0)) {
              listPage--;
            }
            // This bound matches drawList's last page on every list page. DOWN stops on the last
            // page rather than wrapping.
            if (((GameView.pressedKeys & KEY_DOWN) != 0) && (listPage < (pageLines.size() - 1) / itemsPerPage)) {
              listPage++;
            }

            if ((GameView.pressedKeys & KEY_BACK) != 0) {
              setPage(MENU_PAGE);
            }
        soundPlayer.playSound(0);
                    break;
          case HOW2PLAY_PAGE:
        	  if ((GameView.pressedKeys & KEY_BACK) != 0) 
              {
                setPage(MENU_PAGE);
              }
        	  if (((GameView.pressedKeys & KEY_UP) != 0)  && (listPage != 0)) {
                  listPage--;
                }
                if (((GameView.pressedKeys & KEY_DOWN) != 0) && (listPage < (pageLines.size() - 1) / itemsPerPage)) {
                  listPage++;
                }
        		// heldKeys drives scrolling separately from the paging above, over the range last
        		// set by initScroll.
        		updateScroll();
        		soundPlayer.playSound(0);
        	    break;

          case SOUND_PAGE:
            // RIGHT or 6 raises the volume by 10 on row 0, up to 100; any volume above 0 turns
            // sound on.
            if (((GameView.pressedKeys & KEY_RIGHT) != 0) || ((GameView.pressedKeys & KEY_6) != 0)) {
              if (GameView.soundRow == 0) {
                if (soundPlayer.volume < 100) {
                  soundPlayer.volume += 10;
                }
                soundPlayer.applyVolume();
                if (soundPlayer.volume > 0) {
                  soundPlayer.soundEnabled = true;
                }
              }
             
                  
            }

            // LEFT or 4 lowers the volume by 10. At 0, all sounds stop and sound is turned off, so
            // the volume bar also works as a mute.
            if (((GameView.pressedKeys & KEY_LEFT) != 0) || ((GameView.pressedKeys & KEY_4) != 0)) {
              if (GameView.soundRow == 0) {
                if (soundPlayer.volume > 0) {
                  soundPlayer.volume -= 10;
                }
                if (soundPlayer.volume <= 0) {
                  soundPlayer.stopAllSounds();
                  soundPlayer.soundEnabled = false;
                }
                soundPlayer.applyVolume();
              }
           
            }
            
            // UP and DOWN only move between the two rows, without wrapping.
            if (((GameView.pressedKeys & KEY_UP) != 0) ) {
                if (GameView.soundRow == 1) {
                	GameView.soundRow=0;
                }
            }
            if (((GameView.pressedKeys & KEY_DOWN) != 0) ) {
                if (GameView.soundRow == 0) {
                	GameView.soundRow=1;
                }
              
            }
            
            // FIRE toggles mute only on row 1, but on either row it reapplies the volume. When
            // sound is off, all sounds are stopped first.
            if ((GameView.pressedKeys & KEY_FIRE) != 0) {             
          	    if (GameView.soundRow == 1) {
                        	     
                        	    	soundPlayer.soundEnabled = !(soundPlayer.soundEnabled);
    	                         
          	    }
                if (soundPlayer.soundEnabled) {
        	              soundPlayer.applyVolume();
                }
                else {
                  soundPlayer.stopAllSounds();
                  soundPlayer.applyVolume();
                }
              
            }	
            
            if ((GameView.pressedKeys & KEY_BACK) != 0) {
              setPage(MENU_PAGE);
            }
             soundPlayer.playSound(0);
          
            break;
          case TOPSCORE_PAGE:
        	  
        	  if ((GameView.pressedKeys & KEY_BACK) != 0) {
                      setPage(MENU_PAGE);
                    }
        soundPlayer.playSound(0);
            break;
          case HALLOFFAME_PAGE:
            if (((GameView.pressedKeys & KEY_UP) != 0) && (listPage != 0)) {
              listPage--;
            }
            if (((GameView.pressedKeys & KEY_DOWN) != 0) && (listPage < (pageLines.size() - 1) / itemsPerPage)) {
              listPage++;
            }

            // OK starts the request only once; repeats while waiting change nothing.
            if ((GameView.pressedKeys & KEY_OK) != 0) {
              if (!scoreRequested) {
                scoreRequested = true;
              }

              
            }
            // Leaving clears every score flag and the wait count, so the next visit starts at the
            // notice.
            if ((GameView.pressedKeys & KEY_BACK) != 0) {
                scoreWaitTicks = 0;
                scoreReceived  = false;
                scoreTimedOut  = false;
                scoreRequested = false;

                setPage(MENU_PAGE);
              }
          soundPlayer.playSound(0);
            
            break;
          case ABOUT_PAGE:
            if ((GameView.pressedKeys & KEY_BACK) != 0) {
              setPage(MENU_PAGE);
            }
            if (((GameView.pressedKeys & KEY_UP) != 0 )&& (listPage != 0)) {
              listPage--;
            }
            if (((GameView.pressedKeys & KEY_DOWN) != 0)&& (listPage < (pageLines.size() - 1) / itemsPerPage)) {
              listPage++;
            }
        		updateScroll();
        		soundPlayer.playSound(0);
            break;
          case EXIT_PAGE:
            if ((GameView.pressedKeys & KEY_BACK) != 0) {
              setPage(MENU_PAGE);
            }
            // OK saves the running game's score into both currentScore and gameStore and copies
            // its icons. It then writes soundEnabled back into progressStore.enabled, stops all
            // sounds and calls quitApp last.
            if ((GameView.pressedKeys & KEY_OK) != 0) {
                if(BeachGameScreen.currentLevel!=0)
                {
                  gameStore.score = BeachGameScreen.score;
                  currentScore = BeachGameScreen.score;
                	 System.out.println("vector size  before"+GameView.game.iconList.size());
               
                 // Copies each iconList entry into the same position of GameStorage.levels.
                 // currentLevel is 0 until CHANGE_SCREEN creates GameView.game, so the game exists
                 // here; setElementAt needs levels to hold at least as many elements.
                 for(int i=0;i<GameView.game.iconList.size();i++)
                 {
                     GameStorage.levels.setElementAt(GameView.game.iconList.elementAt(i),i);
                 System.out.println("vector size  after"+GameView.game.iconList.size());
              
               }
             }
                  	  progressStore.enabled = soundPlayer.soundEnabled;
            	  soundPlayer.stopAllSounds();
                      mainCanvas.quitApp();
                    }
            break;
          case HIGHSCORE_PAGE:
            
            // With an empty buffer, OK stores the score under playerName as submitScore left it.
            // The score goes in at scoreRank, the rank submitScore obtained from rankOf.
            if ((GameView.pressedKeys & KEY_OK) != 0) {
              if (nameBuffer.length() > 0) {
                playerName = nameBuffer.toString();
                nameBuffer.setLength(0 );
              }

              progressStore.insertScore(scoreRank, currentScore,playerName);

              setPage(MENU_PAGE);
            }
            if ((GameView.pressedKeys & KEY_BACK) != 0) {
              nameBuffer.setLength(0);
              setPage(MENU_PAGE);
            }

            // CLEAR removes one character and does nothing on an empty name. lastKeyGroup is kept,
            // so a press of the same key within the window then cycles whatever character is now
            // last.
            if ((GameView.pressedKeys & KEY_CLEAR) != 0) {
              if (nameBuffer.length() > 0) {
                nameBuffer.setLength(nameBuffer.length() - 1);
              }
            }

            // Each digit block follows the same three-way rule. A new character is appended when
            // there is room and the buffer is empty, the key differs from lastKeyGroup, or the
            // window has run out. At five characters, a press of another key, or any press after
            // the window, is dropped; otherwise the last character cycles. Example: 2, 2 pressed
            // quickly gives B; 2, 3 gives AD; 2, then 20 frames later 2, gives AA.
            if ((GameView.pressedKeys & KEY_0) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 0) ||
                   ((lastKeyGroup == 0) && (nameCursorTimer == 0)))) {
                lastKeyGroup   = 0;
                charIndex      = 0;
                nameBuffer.append(zeroKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 0)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                // Reached once five characters are held and another key is pressed: the press is
                // dropped. The fifth character's own key still cycles it.
                ;
              }

              else {
                // zeroKeys has one entry, so cycling keeps writing 0.
                if (charIndex < (zeroKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, zeroKeys[charIndex]);
              }

              // Every press of this key, whether kept or dropped, restarts the 20-frame window.
              nameCursorTimer = 20;

            }
            if ((GameView.pressedKeys & KEY_1) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 1) ||
                   ((lastKeyGroup == 1) && (nameCursorTimer == 0)))) {
                lastKeyGroup   = 1;
                charIndex      = 0;
                nameBuffer.append(oneKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 1)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }

              else {
                // oneKeys cycles 1, '.', '-' and back to 1.
                if (charIndex < (oneKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex    = 0;
                }

                nameBuffer.setCharAt(nameBuffer.length() - 1, oneKeys[charIndex]);
              }

              nameCursorTimer    = 20;
            }
            
            if ((GameView.pressedKeys &  KEY_2) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 2) ||
                   ((lastKeyGroup == 2) && (nameCursorTimer == 0)))) {
                lastKeyGroup   = 2;
                charIndex      = 0;
                nameBuffer.append(twoKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 2)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }

              else {

                if (charIndex < (twoKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }

                nameBuffer.setCharAt(nameBuffer.length() - 1, twoKeys[charIndex]);
              }

              nameCursorTimer = 20;

            }

            if ((GameView.pressedKeys & KEY_3) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 3) ||
                   ((lastKeyGroup == 3) && (nameCursorTimer == 0)))) {
                lastKeyGroup = 3;
                charIndex    = 0;
                nameBuffer.append(threeKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 3)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }
              else {
                if (charIndex < (threeKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, threeKeys[charIndex]);
              }

              nameCursorTimer = 20;

            }


            if ((GameView.pressedKeys & KEY_4) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 4) ||
                   ((lastKeyGroup == 4) && (nameCursorTimer == 0)))) {
                lastKeyGroup = 4;
                charIndex    = 0;
                nameBuffer.append(fourKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 4)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }
              else {
                if (charIndex < (fourKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, fourKeys[charIndex]);
              }

              nameCursorTimer = 20;
            }
            
            if ((GameView.pressedKeys & KEY_5) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 5) ||
                   ((lastKeyGroup == 5) && (nameCursorTimer == 0)))) {
                lastKeyGroup = 5;
                charIndex    = 0;
                nameBuffer.append(fiveKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 5)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }
              else {
                if (charIndex < (fiveKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, fiveKeys[charIndex]);
              }

              nameCursorTimer = 20;

            }

            if ((GameView.pressedKeys &  KEY_6) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 6) ||
                   ((lastKeyGroup == 6) && (nameCursorTimer == 0)))) {
                lastKeyGroup = 6;
                charIndex    = 0;
                nameBuffer.append(sixKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 6)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }
              else {
                if (charIndex < (sixKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, sixKeys[charIndex]);
              }

              nameCursorTimer = 20;

            }

            if ((GameView.pressedKeys & KEY_7) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 7) ||
                   ((lastKeyGroup == 7) && (nameCursorTimer == 0)))) {
                lastKeyGroup = 7;
                charIndex    = 0;
                nameBuffer.append(sevenKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) && (lastKeyGroup != 7)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }
              else {
                // sevenKeys and nineKeys have five entries each, so they step through five
                // characters before wrapping; the other letter keys have four.
                if (charIndex < (sevenKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, sevenKeys[charIndex]);
              }

              nameCursorTimer = 20;

            }

            if ((GameView.pressedKeys & KEY_8) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 8) ||
                   ((lastKeyGroup == 8) && (nameCursorTimer == 0)))) {
                lastKeyGroup = 8;
                charIndex    = 0;
                nameBuffer.append(eightKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 8)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }
              else {
                if (charIndex < (eightKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, eightKeys[charIndex]);
              }

              nameCursorTimer = 20;

            }

            if ((GameView.pressedKeys & KEY_9) != 0) {
              if ((nameBuffer.length() < 5) &&
                  ((nameBuffer.length() == 0) || (lastKeyGroup != 9) ||
                   ((lastKeyGroup == 9) && (nameCursorTimer == 0)))) {
                lastKeyGroup = 9;
                charIndex    = 0;
                nameBuffer.append(nineKeys[charIndex]);
              }
              else if (((nameBuffer.length() >= 5) &&
                        (lastKeyGroup != 9)) ||
                       ((nameBuffer.length() == 5) &&
                        (nameCursorTimer == 0))) {
                ;
              }
              else {
                if (charIndex < (nineKeys.length - 1)) {
                  ++charIndex;
                }
                else {
                  charIndex = 0;
                }
                nameBuffer.setCharAt(nameBuffer.length()-1, nineKeys[charIndex]);
              }

              nameCursorTimer = 20;

            }
            // Runs after the name keys even when OK or CANCEL has just opened the menu.
            soundPlayer.playSound(0);
            break;
          case WANNACOMPET_PAGE:
            if (((GameView.pressedKeys & KEY_UP) != 0) && (listPage != 0)) {
              listPage--;
            }
            if (((GameView.pressedKeys & KEY_DOWN) != 0) && (listPage < (pageLines.size() - 1) / itemsPerPage)) {
              listPage++;
            }

            if ((GameView.pressedKeys & KEY_OK) != 0) {
              setPage(MENU_PAGE);
            }

            if ((GameView.pressedKeys & KEY_BACK) != 0) {
              setPage(MENU_PAGE);
            }
    		updateScroll();
    		soundPlayer.playSound(0);
            break;
            case PHOTOGALLERY_PAGE:
              // UP steps back, wrapping from the first photo to the last; DOWN wraps from the last
              // to the first.
              if ((GameView.pressedKeys &  KEY_UP) != 0) {		
				 galleryIndex--;
					
				if (galleryIndex<0) {
					galleryIndex = (galleryImages.size()-1);
				}
			}
			
			if ((GameView.pressedKeys & KEY_DOWN) != 0) {					
				galleryIndex++;		
				if (galleryIndex>(galleryImages.size()-1)) {
					galleryIndex = 0;
				}
			}

			if((GameView.pressedKeys&KEY_BACK)!=0)
			{
				// galleryMode 0, set from the menu, goes back. Mode 1 ends the current level
				// and returns to the game.
				if(galleryMode==0)
				setPage(MENU_PAGE);
				else if(galleryMode==1){
					
					// Mode 1 clears iconIndex, and submitScore picks the high score page or the
					// menu before the game state is reset below.
					BeachGameScreen.iconIndex=0;
					submitScore(BeachGameScreen.score);	
					BeachGameScreen.restartFlag=true;
					// maxLevel rises to the level just played when that level is not lower, so a
					// later new game starts there.
					if(BeachGameScreen.currentLevel>=maxLevel)
					{
						maxLevel = BeachGameScreen.currentLevel;
						
					}
					// Sets screenState to 0, unlike the 1 that CHANGE_SCREEN uses to hand control
					// to the game.
					GameView.screenState=0;
					
					// Restarts the game screen at its loading page with loading reset. score is cleared
					// after submitScore has saved it.
					BeachGameScreen.loadStep=0;
					GameView.game.setPage(BeachGameScreen.LOADING_PAGE);
					BeachGameScreen.score=0;
				}
				
			}
            soundPlayer.playSound(0);
            break;

          default:
            break;
        }
    }

  /**
   * Draws page pageNum of lines, with linesPerPage lines per page spaced step pixels apart from y.
   * lastPage is the last page index: 12 lines at 8 per page gives 11 / 8 = 1, so pages 0 and 1. It
   * also records itemsPerPage, which update divides by when bounding listPage. Since that value
   * starts at 0, a list page must be painted before DOWN is handled there.
   */
  public static final void drawList(Graphics g,Vector lines,int linesPerPage,int step,int x,int y,int pageNum){
    int lastPage = (lines.size() - 1) / linesPerPage;
    int j = pageNum * linesPerPage;
    itemsPerPage = linesPerPage;
    listStartY = y;

    g.setColor(0,0,0);
    g.setFont(plainFont);

    if (j + linesPerPage < lines.size()) {
      for (int i=j; i < j + linesPerPage; i++) {
    	  
    	  textRenderers[1].drawString(g, lines.elementAt(i).toString(), x, listStartY,Graphics.HCENTER | Graphics.TOP,true);
        listStartY+=step;
      }
    }
    else  {
      for (int i=j; i < lines.size(); i++) {
        textRenderers[1].drawString(g, lines.elementAt(i).toString(), x, listStartY,Graphics.HCENTER | Graphics.TOP,true);
        listStartY+=step;
      }
    }

    // Arrows show only for lists of two or more pages, and they read listPage rather than pageNum:
    // the down arrow while not on the last page, the up arrow while past the first. Each arrow is
    // a 13 by 7 clip at x 153, and drawing the image centred at 153 or 140 picks which part of
    // arrowImage falls inside it.
    if (lastPage != 0) {
    // On other pages than MENU_PAGE both arrows sit 8 pixels lower.
    if(currentPage ==  MENU_PAGE)		
      {
      g.setClip(153,223,13,7);
      if (listPage >= 0 && listPage < lastPage) {
       g.drawImage(arrowImage, 153, 223, Graphics.HCENTER | Graphics.TOP);
    }
      g.setClip(153,213,13,7);
      if (listPage > 0 && listPage<=lastPage) {
        g.drawImage(arrowImage, 140, 213, Graphics.HCENTER | Graphics.TOP);
      }    
      g.setClip(0,0,320,240);
      }
    else
    {
    g.setClip(153,231,13,7);
    if (listPage >= 0 && listPage < lastPage) {
     
      g.drawImage(arrowImage, 153, 231, Graphics.HCENTER | Graphics.TOP);
    }
    g.setClip(153,221,13,7);
    
      
      if (listPage > 0 && listPage<=lastPage) {
        g.drawImage(arrowImage, 140, 221, Graphics.HCENTER | Graphics.TOP);
      }
    
    g.setClip(0,0,320,240);
    }
    }
    g.setClip(0,0,320,240);
  }

  /**
   * Splits txt into lines that stay narrower than width - 10 in plainFont, breaking only at
   * spaces. wrd collects the current word with its trailing space, and sb the current line. A word
   * that would bring the line to width - 10 or more starts the next line. A '^' ends the current
   * line at once, even when it is empty. Example: width 250 gives a 240-pixel limit.
   */
  public static final Vector wrapText(String txt, int width) {

    Vector wrapped = new Vector(0);
    int txtLth = txt.length();

    int position = 0;
    StringBuffer sb   = new StringBuffer();
    StringBuffer wrd  = new StringBuffer();    

    while (position < txtLth) {
        char ch = txt.charAt(position++);
          
      // The texts in this file put a space before each '^', so wrd is empty when the line ends;
      // any letters still in wrd would carry over to the next line.
      if (ch == '^') {
        wrapped.addElement(sb.toString());
        sb.delete(0, sb.length());
        continue;
      }

      if (ch == ' ') {
        wrd.append(ch);
        int lineWidth = plainFont.stringWidth(sb.toString() + wrd.toString());

        if (lineWidth < (width - 10)) {
          sb.append(wrd);
          wrd.delete(0, wrd.length());
        }
        else {
          wrapped.addElement(sb.toString());
          sb.delete(0, sb.length());
          sb.append(wrd);
          wrd.delete(0, wrd.length());
        }

        continue;
      }
      wrd.append(ch);
    }

    // The last word has no trailing space. It joins the last line if it fits; otherwise the line
    // and the word are added as two entries. The texts here end in a non-space character, so wrd
    // holds that word.
    int lineWidth = plainFont.stringWidth(sb.toString() + wrd.toString());

    if (lineWidth < (width - 10)) {
      if(wrd.charAt(0) == '^')
          wrd.deleteCharAt(0);
      sb.append(wrd);
      wrapped.addElement(sb.toString());
    }
    else {
         if(wrd.charAt(0) == '^')
          wrd.deleteCharAt(0);
      wrapped.addElement(sb.toString());
      wrapped.addElement(wrd.toString());
    }
    return wrapped;
  }

    /**
     * Example: 9 lines and h 100 give contentHeight 135 and maxScrollY 35, starting at the top
     * with scrollY 0.
     */
    protected static final void initScroll(Vector txt, int h) {
    viewHeight  = h;
    contentHeight  = txt.size() * 15;
    maxScrollY  = contentHeight - viewHeight;
    scrollY  = 0;
  }

    /**
     * Holding DOWN subtracts 2 and then 4, 6 per tick; holding UP adds 6. The result is kept
     * between -maxScrollY and 0. With maxScrollY 35, holding DOWN gives -6, -12, and so on to -30,
     * then -35.
     */
    protected static final void updateScroll() {
        if ((GameView.heldKeys & KEY_DOWN) != 0)
            scrollY -= 2;
        if ((GameView.heldKeys & KEY_DOWN) != 0)
            scrollY -= 4;
        if ((GameView.heldKeys & KEY_UP) != 0)
            scrollY += 2;
        if ((GameView.heldKeys & KEY_UP) != 0)
            scrollY += 4;

        if (scrollY > 0)
            scrollY = 0;
        if (scrollY < (-maxScrollY))
            scrollY = -maxScrollY;
    }

    /**
     * Left soft-key label, centred at x 30 on the bottom edge.
     */
    public static final void drawLeftButton(Graphics g, String text) {
       textRenderers[1].drawString(g, text, 30,240,Graphics.HCENTER | Graphics.BOTTOM,true);
    }

    /**
     * Right soft-key label, with its right edge at 300 + offset on the bottom edge. The sound and
     * top score pages pass 17, which moves it to x 317.
     */
    public static final void drawRightButton(Graphics g, String text ,int offset) {
       textRenderers[1].drawString(g, text, 300+offset,240,Graphics.RIGHT | Graphics.BOTTOM,true);
    }

    /**
     * Rows sit at y 85 + 12 * i, with names right-aligned at 125 and scores left-aligned at 195.
     * scores must have at least names.length entries.
     */
    private static final void drawHighScores(Graphics graphics) {
      textRenderers[1].drawString(graphics, "NAME", 130, 70, Graphics.RIGHT | Graphics.TOP,true);
   
      textRenderers[1].drawString(graphics, "SCORE", 190, 70, Graphics.LEFT | Graphics.TOP,true);

      for (int i = 0; i < progressStore.names.length; ++i) {
        textRenderers[1].drawString(graphics,
                              progressStore.names[i],
                              125,
                              185 + (i * 12) - 100,
                              Graphics.RIGHT | Graphics.TOP,true);
        textRenderers[1].drawString(graphics,
                              "" + progressStore.scores[i],
                              195,
                              185 + (i * 12) - 100,
                              Graphics.LEFT | Graphics.TOP,true);
        
      }

   
    }

    /**
     * Records score as currentScore, clears playerName and asks progressStore for a rank. A rank
     * of -1 means no place in the table, so the menu opens at item 0. Otherwise the table is
     * printed and name entry opens, where OK stores the score at that rank. The print loop reads
     * five entries each from names and scores.
     */
    protected final void submitScore(int score) {
      currentScore   =  score;
      playerName    =  "";
      scoreRank      =  progressStore.rankOf(currentScore);

      if (scoreRank != -1) {
        for (int i = 0; i < 5; i++) {
          System.out.println("" + progressStore.names[i] + "   " + progressStore.scores[i]);
        }
        setPage(HIGHSCORE_PAGE);
      }
      else {
        menuIndex    = 0;
        setPage(MENU_PAGE);
      }
    }
   /**
    * Draws the table from highScoreNames and highScoreScores, not from progressStore. The header
    * sits at y 70 and row i at 90 + 12i, with columns at x 15, 45 and 105. A row with a null name
    * or score is skipped, leaving a gap.
    */
   public static final void drawScoreTable(Graphics graphics) {
     textRenderers[1].drawString(graphics, "N0.", 14,170 - listYOffset-45,Graphics.LEFT | Graphics.TOP,true);
     textRenderers[1].drawString(graphics, "NAME", 45 , 170 - listYOffset-45,Graphics.LEFT | Graphics.TOP,true);
     textRenderers[1].drawString(graphics, "SCORE", 105  , 170 - listYOffset-45,Graphics.LEFT | Graphics.TOP,true);

     for (int i = 0; i < 5; ++i) {

       if (highScoreNames[i] != null &&
           highScoreScores[i] != null) {

         textRenderers[1].drawString(graphics, "" + (i + 1) + ".", 15, 40 + (i * 12) + 150 - listYOffset-45,Graphics.LEFT | Graphics.TOP,true);
         textRenderers[1].drawString(graphics, highScoreNames[i], 45 , 40 + (i * 12) + 150 - listYOffset-45,Graphics.LEFT | Graphics.TOP,true);
         textRenderers[1].drawString(graphics, highScoreScores[i], 105 , 40 + (i * 12) + 150 - listYOffset-45,Graphics.LEFT | Graphics.TOP,true);                                                             

         
       }

     }
   }  

   /**
    * Builds a BitmapFont into a slot only while the slot is empty, so calls on later menu entries
    * keep the first font. The slot index must be 0 or 1 to fit the array INTRO_PAGE allocates, and
    * the arrays are passed on as given.
    */
   protected static final void createTextRenderer(int textRendererIndex,
           String fileName,
           byte lineHeight,
           byte unused,
           byte[] characters,
           byte[] widths,
           byte[] heights,
           int[] xPos,
           int[] yPos,
           byte charMapEnd,
           byte spacing,
           int viewportWidth,
           int viewportHeight) {
	
    
if (textRenderers[textRendererIndex] == null) {    
    textRenderers[textRendererIndex] = new BitmapFont(fileName,
    lineHeight,
    unused,
    characters,
    widths,
    heights,
    xPos,
    yPos,
    charMapEnd,
    spacing,
    viewportWidth,
    viewportHeight);
    }
}
  /**
   * Replaces sound slot 0 with the named resource; pages then request that slot through
   * playSound(0).
   */
  protected static final void playMusic(String resName, String resType){
   
    soundPlayer.replaceSound(0, resName, resType);
  
  }

}
