/*
 * Drives one screen of a nine-level game as a page state machine. setPage stores the page in
 * pageId and prepares its text or images, updateLogic reacts to GameView's pressed and released
 * key masks for that page, and paint draws it while also running the play timer and the win and
 * lose checks. Page 0 loads images one step per call and then moves to partner selection or level
 * select. Play then passes through the level intro, the play page and its pause menu, and ends on
 * the win, lose and game-over pages. Scores, timing, the current level and most images are static,
 * and GameStorage.girlIndexes and GameStorage.levels stay index-aligned with partnerImages,
 * partnerIds and levelIcons through selectedIndex.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runs the game's pages: loading, level select, level intro, play, pause, win, lose, game over and
 * partner selection. pageId chooses the branch in updateLogic and paint. Most state is static and
 * shared with MenuScreen and GameStorage.
 */
final class GameScreen {

    /**
     * One-based level, 1 to 9 during play. resetLevel, resetRound and the timer bar index
     * levelTimes with currentLevel - 1, so a value of 0 or above 9 makes them throw. The intro
     * page's paint sends a level of 10 or more to the win page instead.
     */
    protected static int currentLevel;
    /**
     * Chooses the branch in updateLogic and paint. In this class only setPage writes it.
     */
    protected static int pageId;

    /**
     * Loader step counter for page 0. updateLogic adds one per call on that page, and paint draws
     * it as the loading bar at 15 pixels per step.
     */
    protected static int loadingStep;
    /**
     * Highlighted pause menu entry, an index into menuItems that wraps at both ends.
     */
    protected static int menuIndex;
    /**
     * Counts the blink ticks after the target score is reached. At 5 the level ends and the
     * counter returns to 0.
     */
    protected static int flashCounter;

    /**
     * Score drawn on the panels. In paint it is recomputed as baseScore + levelScore only on
     * frames where Board.pending is set. Otherwise it changes only where a reset, game over or
     * partner choice assigns it directly.
     */
    static int totalScore;
    /**
     * Points earned in the current level. paint compares it with targetScore, and resetRound folds
     * it into baseScore before clearing it.
     */
    static int levelScore;
    /**
     * Points banked from finished levels. resetLevel seeds it with 5000 per level above 1, and
     * resetRound adds levelScore to it.
     */
    static int baseScore;
    
    public static Image arrowImage;    
    public static Image arrowFlipImage;
    public static Image lockImage;
    public static Image backgroundImage;
    public static Image poolBackgroundImage;
    public static Image tokenBackgroundImage;
    public static Image cardBackgroundImage;
    public static Image gameOverImage;
    public static Image panelImage;
    public static Image panelFlipImage;
    public static Image selectorImage;
    public static Image bombImage;
    public static Image blastImage;
    public static Image unusedImage;
    public static Image lifeImage;
    public static Image lightPanelImage;
    /**
     * Reloaded from its resource on every setPage(0) call, not only the first.
     */
    public static Image levelPanelImage;
    public static Image starCoinImage;

    /**
     * Three frames of the timer bar lights, loaded by loader step 10 and indexed by the three
     * ballFrameIndex counters.
     */
    Image[] lightImages;
    /**
     * Five partner pictures from loader step 11. Step 12 picks from them by the values in
     * GameStorage.girlIndexes.
     */
    Image[] girlImages;
    
    /**
     * setPage(6) fills only indexes 1 and 2, and game over's FIRE handler clears the same two.
     */
    static Image[] gameOverTextImages;
    /**
     * Active sprite set. setupLevelImages points the entries of ballImages and ballImagesFlipped
     * at the pool, coin or card arrays for the current level.
     */
    static Image[] ballImagesFlipped;
    static Image[] ballImages;
    static Image[] unusedImages;
    static Image[] poolBallImages;
    static Image[] poolBallFlipImages;
    static Image[] coinImages;
    static Image[] coinFlipImages;
    static Image[] cardImages;
    static Image[] cardFlipImages;
    /**
     * Holds at most one partner, because partner selection clears both selected vectors before
     * adding one entry to each. The win page reads element 0.
     */
    static Vector selectedImages;
    /**
     * partnerImages and partnerIds get one entry per GameStorage.girlIndexes entry, in the same
     * order, so selectedIndex addresses all of them alike.
     */
    static Vector partnerImages;
    static Vector partnerIds;
    static Vector selectedIds;

    /**
     * The three counters start at 0, 1 and 2 and each wraps through 0 to 2 every play frame, so
     * neighbouring light rows never show the same frame.
     */
    int ballFrameIndex;
    int ballFrameIndex2;
    int ballFrameIndex3;
    public static int selectedIndex;
    /**
     * When true, pages 0, 2 and 6 run a short frame-counted animation before clearing it.
     * setPage(0), setPage(6) and resetRound set it.
     */
    public boolean animating;
    /**
     * True only on ticks divisible by 5 while a won level flashes. On page 3 it hides the bonus
     * stack on those frames.
     */
    static boolean blinkFlag;
    /**
     * Set while the win flash plays so updateLogic skips board.update. Elapsed time still counts
     * in paint meanwhile.
     */
    static boolean timerPaused;
    /**
     * Page 13 arrow offset, cycling 0 to 4 pixels per frame.
     */
    public int barFrame;

    /**
     * Seconds allowed per level, indexed by currentLevel - 1.
     */
    int[] levelTimes;
    /**
     * Millisecond time the play timer started. A value of 0 means not started, and page 3's paint
     * starts it on its first frame.
     */
    static long startTime;
    static long elapsedSeconds;
    /**
     * Set when play is paused. Resume moves startTime forward by the pause length.
     */
    static long pauseStartTime;

    /**
     * Lit segments of the timer bar, from maxSegments down to 0 as time runs out.
     */
    int barSegments;
    int secondsPerSegment;
    static int initialScore;
    /**
     * levelScore a level needs to finish. The static block sets it to 5000, and nothing in this
     * class changes it.
     */
    static int targetScore;
    /**
     * Pixel height and line count of page 3's bonus stack. resetRound zeroes both.
     */
    static int bonusHeight;
    static int bonusLines;
    /**
     * Frame counter shared by the panel animations on pages 0, 2, 3, 6 and 13. Each animation
     * returns it to 0 when it finishes after 10 or 15 frames.
     */
    int scrollOffset;
    int maxSegments;
    /**
     * Entry order must match the pause handler's cases: 0 resumes, 1 starts a new game, 2 goes to
     * page 10.
     */
    private static String[] menuItems;
    /**
     * Set by the pause menu's new game and by game over. Once the game is running it tells the
     * loader to reset the level and go to partner or level select rather than the intro.
     */
    protected static boolean startNewLevel;

    GameCanvas canvas;
    public static Random random;
    /**
     * Replaced by a new Board on each resetRound, so each level starts with a fresh board.
     */
    Board board;
    DigitDisplay fontRenderer;
    /**
     * Stored level per partner slot, aligned with GameStorage.levels by index. The play page's
     * BACK key updates both at selectedIndex.
     */
    Vector levelIcons;
    /**
     * Five flags shifted left when a partner is removed on the win page, with the freed last slot
     * set to -1.
     */
    int[] iconFlags;
    /**
     * Toggled between 1 and 2 by drawPanelClips. Only that method reads it here.
     */
    static int highestLevel;

    /**
     * Builds the working vectors and arrays and copies each partner's stored level into
     * levelIcons. Images stay unloaded until page 0's loader runs in updateLogic.
     */
    public GameScreen(GameCanvas gameCanvas) {
        this.levelIcons = new Vector();
        this.iconFlags = new int[]{0, 0, 0, 0, 0};
        this.ballFrameIndex = 0;
        this.ballFrameIndex2 = 1;
        this.ballFrameIndex3 = 2;
        this.animating = false;
        // Per-level time split into 15 segments. For example, level 1 has 205 s, which gives 205 /
        // 15 = 13 seconds per segment after integer division.
        this.levelTimes = new int[]{205, 205, 205, 155, 155, 155, 115, 115, 115};
        canvas = gameCanvas;
        
        // Runs before the image arrays exist. It only loads levelPanelImage and sets animating
        // true, overriding the false above, so the loading panel animates first.
        setPage(0);	
        this.board = new Board();
        this.fontRenderer = new DigitDisplay();
        this.lightImages = new Image[3];
        this.girlImages = new Image[5];
        // These static arrays are assigned through this. Another GameScreen built later replaces
        // them with empty arrays that the loader would have to fill again.
        this.gameOverTextImages = new Image[3];
        this.ballImagesFlipped = new Image[5];
        this.ballImages = new Image[5];
        this.unusedImages = new Image[5];
        this.poolBallImages = new Image[5];
        this.poolBallFlipImages = new Image[5];
        this.coinImages = new Image[5];
        this.coinFlipImages = new Image[5];
        this.cardImages = new Image[5];
        this.cardFlipImages = new Image[5];
        // levelIcons is a working copy of GameStorage.levels, and the lose page writes it
        // back.
        this.levelIcons.setSize(GameStorage.levels.size());
        System.out.println("size in constructor ***********  " + this.levelIcons.size());

        // The loop bound is girlIndexes.size(), so GameStorage.girlIndexes must not be longer than
        // GameStorage.levels or setElementAt throws. Any slots past that bound stay null.
        for (int i = 0; i < GameStorage.girlIndexes.size(); ++i) {
            System.out.println("*************************************************  " + i);
            this.levelIcons.setElementAt(GameStorage.levels.elementAt(i), i);
        }

    }

    /**
     * Starts the current level from scratch. It seeds both scores from the level number, clears
     * levelScore, and then setupLevelImages applies the theme and calls resetRound for the timer
     * and board.
     */
    public final void resetLevel() {
        loadingStep = 0;
 
    	if(currentLevel>1){
    		System.out.println(" ^^^^^^^^^^^^^^ INSIDE TWO ^^^^^^^^^^^^^^^");
            // Starting past level 1 grants the scores of the skipped levels. For example, level 3
            // starts with totalScore and baseScore at 15000.
            totalScore = 5000 * currentLevel;
            baseScore = 5000 * currentLevel;    		
    	}
    	else{
    		System.out.println(" ^^^^^^^^^^^^^^ INSIDE THREE ^^^^^^^^^^^^^^^6");
            totalScore = 0;
            baseScore = 0;

    	}


        levelScore = 0;
        this.ballFrameIndex = 0;
        this.ballFrameIndex2 = 1;
        this.ballFrameIndex3 = 2;
        this.maxSegments = 15;
        this.secondsPerSegment = this.levelTimes[currentLevel - 1] / this.maxSegments;
        this.barSegments = 0;
        // setupLevelImages calls resetRound here, which adds levelScore (already 0) to baseScore
        // and builds a new Board.
        this.setupLevelImages();
    }

    /**
     * Prepares a new round of the current level. It restarts light frames, timer and bonus stack,
     * banks levelScore and builds a new Board. currentLevel must be 1 to 9 for the levelTimes
     * lookup.
     */
    public final void resetRound() {
        this.ballFrameIndex = 0;
        this.ballFrameIndex2 = 1;
        this.ballFrameIndex3 = 2;
        this.maxSegments = 15;
        // For example, level 7 gives 115 / 15 = 7 seconds per bar segment.
        this.secondsPerSegment = this.levelTimes[currentLevel - 1] / this.maxSegments;
        startTime = 0L;
        // startTime 0 makes page 3's paint restart the timer on its next frame, so time spent on
        // the intro is not counted.
        elapsedSeconds = 0L;
        bonusHeight = 0;
        bonusLines = 0;
        this.barSegments = 0;
        // Banks the finished round. For example, baseScore 10000 with levelScore 5200 becomes
        // 15200, and later play adds the new levelScore on top.
        baseScore += levelScore;
        levelScore = 0;
        // Makes page 2 run its 15-frame panel animation before it shows the score.
        this.animating = true;
        this.board = new Board();
    }

    /**
     * Picks the background and sprite set for currentLevel: levels 1, 4 and 7 use the pool set, 2,
     * 5 and 8 the coin set, and 3, 6 and 9 the card set. Every valid case then calls resetRound.
     * Loader steps 1 and 2 must have run, or the copied references are null.
     */
    public final void setupLevelImages() {
    	switch (currentLevel) {
        case 1:
           
        		backgroundImage = poolBackgroundImage;
            	
            	for (int i = 0; i < 5; ++i) {
            		 ballImages[i] = poolBallImages[i];
                     ballImagesFlipped[i] = poolBallFlipImages[i];
            	}
            	
            	this.resetRound();
            	break;
            
            case 2:
                
          
        		backgroundImage = tokenBackgroundImage;
            	
            	for (int i = 0; i < 5; ++i) {
            		ballImages[i] = coinImages[i];
                    ballImagesFlipped[i] = coinFlipImages[i];
            	}
            	
            	this.resetRound();
            	break;
                        
            case 3:
            	backgroundImage = cardBackgroundImage;
            	
            	for (int i = 0; i < 5; ++i) {
            		ballImages[i] = cardImages[i];
                    ballImagesFlipped[i] = cardFlipImages[i];
            		}
            
            	this.resetRound();
            	break;
            case 4:
                
                
        		backgroundImage = poolBackgroundImage;
            	
            	for (int i = 0; i < 5; ++i) {
            		 ballImages[i] = poolBallImages[i];
                     ballImagesFlipped[i] = poolBallFlipImages[i];
            	}
            	
            	this.resetRound();
            	break;
                
                case 5:
                   
            		backgroundImage = tokenBackgroundImage;
                	
                	for (int i = 0; i < 5; ++i) {
                		ballImages[i] = coinImages[i];
                        ballImagesFlipped[i] = coinFlipImages[i];
                	}
                	
                    this.resetRound();
                    break;
                                    
                case 6:

                	backgroundImage = cardBackgroundImage;
                	
                	for (int i = 0; i < 5; ++i) {
                		ballImages[i] = cardImages[i];
                        ballImagesFlipped[i] = cardFlipImages[i];
                		}
                
                	this.resetRound();
                	break;
                    
                case 7:
                   
            		backgroundImage = poolBackgroundImage;
                	
                	for (int i = 0; i < 5; ++i) {
                		 ballImages[i] = poolBallImages[i];
                         ballImagesFlipped[i] = poolBallFlipImages[i];
                	}
                	
                	this.resetRound();
                	break;
                    
                case 8:
  
            		backgroundImage = tokenBackgroundImage;
                	
                	for (int i = 0; i < 5; ++i) {
                		ballImages[i] = coinImages[i];
                        ballImagesFlipped[i] = coinFlipImages[i];
                	}
                	
                    this.resetRound();
                    break;
                
                case 9:
                	backgroundImage = cardBackgroundImage;

                    for (int i = 0; i < 5; ++i) {
                		ballImages[i] = cardImages[i];
                        ballImagesFlipped[i] = cardFlipImages[i];
                		}

                    this.resetRound();
                    break;
                                
                // A level outside 1 to 9 changes no images and skips resetRound.
                default:
                    break;
            }
            
    }

    /**
     * Returns a value from 0 to max - 1 for positive max, because the remainder's magnitude is
     * below max. A max of 0 throws ArithmeticException.
     */
    public static final int randomInt(int max) {
        return Math.abs(random.nextInt() % max);
    }

    /**
     * On every third tick it flips highestLevel between 1 and 2. It then sets clip rectangles for
     * leftHoles slots at x + 32 * i and rightHoles slots 16 pixels further right, each 15 by 21.
     * It ends with the full 320 by 240 clip so callers draw unclipped afterwards.
     */
    public static final void drawPanelClips(Graphics graphics, int x, int y, int leftHoles, int rightHoles) {
        if (MenuScreen.tick % 3 == 0) {
            highestLevel++;

        }
        if (highestLevel > 2) {
            highestLevel = 1;
        }
        for (int i = 0; i < leftHoles; ++i) {
            graphics.setClip(x + i * 30 + i * 2, y, 15, 21);
        }
        for (int i = 0; i < rightHoles; ++i) {
            graphics.setClip(x + 16 + i * 30 + i * 2, y, 15, 21);

        }
        graphics.setClip(0, 0, 320, 240);
    }

    /**
     * Handles one input frame for the current page, reading GameView.pressedKeys and releasedKeys.
     * Page changes go through setPage so each page's text and images are prepared.
     */
    public final void updateLogic() {
        switch (pageId) {

            case 0:
                // The first pass loads resources step by step. Once gameRunning is set, later
                // visits only wait out the loading frames and then choose a page.
                if (!GameView.gameRunning) {
                    try {
                        // Only steps 0 to 3, 5, 6, 8 to 12 and 25 do work. The empty steps pace
                        // the loading bar, and step 25 finishes the load.
                        switch (loadingStep) {//Loading Page Resources
                            case 0:
                                if (lockImage == null) {
                                    lockImage = Image.createImage("/game/lock.png");
                                }
                                if (arrowImage == null) {
                                    arrowImage = Image.createImage("/game/arrow_1.png");
                                }
                                if (arrowFlipImage == null) {
                                    arrowFlipImage = Image.createImage("/game/arrow_1_flip.png");
                                }
                                break;
                            case 1:
                                if (poolBackgroundImage == null) {
                                    poolBackgroundImage = Image.createImage("/game/pool_bg.png");
                                }
                                // Unlike the pool background, these two are reloaded on every
                                // loading pass instead of being kept when already present.
                                tokenBackgroundImage = Image.createImage("/game/Token_bg.png");
                                cardBackgroundImage = Image.createImage("/game/card_bg.png");
                                break;
                            case 2:
                                // If any createImage here throws, the rest of this step is skipped
                                // through the catch below. The step is not retried because
                                // loadingStep still advances.
                                for (int i = 0; i < 5; ++i) {
                                    poolBallImages[i] = Image.createImage("/game/pool_balls" + i + ".png");
                                    poolBallFlipImages[i] = Image.createImage("/game/pool_balls_1_" + i + ".png");
                                    coinImages[i] = Image.createImage("/game/coin" + i + ".png");
                                    coinFlipImages[i] = Image.createImage("/game/coin_1_" + i + ".png");
                                    cardImages[i] = Image.createImage("/game/cards" + i + ".png");
                                    cardFlipImages[i] = Image.createImage("/game/cards_1_" + i + ".png");
                                }
                                break;
                            case 3:
                                if (panelImage == null) {
                                    panelImage = Image.createImage("/game/pannel.png");
                                }
                                if (panelFlipImage == null) {
                                    panelFlipImage = Image.createImage("/game/pannel_flip.png");
                                }
                                if (selectorImage == null) {
                                    selectorImage = Image.createImage("/game/sel.png");
                                }
                                break;
                            case 5:
                                if (lifeImage == null) {
                                    lifeImage = Image.createImage("/game/life.png");
                                }
                                break;
                            case 6:
                                if (lightPanelImage == null) {
                                    lightPanelImage = Image.createImage("/game/light_pannel.png");
                                }
                                break;
                            case 8:
                                if (bombImage == null) {
                                    bombImage = Image.createImage("/game/bomb.png");
                                }
                                if (blastImage == null) {
                                    blastImage = Image.createImage("/game/blast.png");
                                }
                                break;
                            case 9:
                                if (starCoinImage == null) {
                                    starCoinImage = Image.createImage("/game/star-coin.png");
                                }
                                break;
                            case 10:
                                for (int i = 0; i < 3; ++i) {
                                    lightImages[i] = Image.createImage("/game/light_" + i + ".png");
                                }
                                break;
                            case 11:
                                for (int i = 0; i < 5; ++i) {
                                    girlImages[i] = Image.createImage("/baby/girl" + i + ".png");
                                }
                                break;

                            case 12:
                                // This step needs girlImages from step 11. partnerImages and
                                // partnerIds are filled in girlIndexes order, and partner selection
                                // indexes them with the same selectedIndex.
                                for (int i = 0; i < GameStorage.girlIndexes.size(); ++i) {
                                    int girlIndex = ((Integer) GameStorage.girlIndexes.elementAt(i)).intValue();
                                    partnerImages.addElement(girlImages[girlIndex]);
                                    partnerIds.addElement(new Integer(girlIndex));
                                }
                                break;

                            case 25:
                                // This runs only after steps 1 and 2, so that the setupLevelImages
                                // call inside resetLevel finds the backgrounds and sprite sets
                                // loaded. Setting gameRunning makes later visits to this page skip
                                // the loader.
                                resetLevel();
                                startNewLevel = false;
                                GameView.gameRunning = true;

                                if (!GameStorage.girlUnlocked) {
                                    setPage(14);

                                } else {
                                    setPage(1);
                                }
                                break;
                            default:
                                break;
                        }//switch ends

                    } catch (Exception ex) {
                        // A failed load is only logged, and loading goes on with the next step.
                        System.out.println("exception in  g_iloadingCounter " + loadingStep + " error is " + ex);
                    }
                } else {//game loaded
                    // Counting from 0, this takes 25 calls, so the loading page shows for that
                    // many frames even with nothing to load.
                    if (loadingStep > 24) {

                        // This also runs resetRound, so the level restarts with a new board, full
                        // timer and banked levelScore.
                        setupLevelImages();
                        if (startNewLevel) {
                            resetLevel();
                            if (!GameStorage.girlUnlocked) {
                                setPage(14);
                            } else {
                                setPage(1);
                            }
                            startNewLevel = false;
                        } else {
                            // Without startNewLevel, play returns to the current level's intro.
                            setPage(2);
                        }
                    }
                }//game loaded
                // Advances after every call on this page, including calls whose step threw.
                ++loadingStep;
                break;
            // Moves currentLevel between 1 and the level stored for the chosen partner, and FIRE
            // starts it.
            case 1://Level Select Screen
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    // The chosen level's starting totals replace those of the level first offered.
                    resetLevel();
                    setPage(2);
                    return;
                } else if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {
                    // Level 1 is the lowest selectable.
                    if (currentLevel > 1) {
                        --currentLevel;
                    }
                } else if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
                    int girlLevel;
                    // The stored level at selectedIndex is the ceiling. For example, with 4
                    // stored, DOWN moves 3 to 4 and then stops.
                    if ((girlLevel = ((Integer) levelIcons.elementAt(selectedIndex)).intValue()) > currentLevel) {
                        ++currentLevel;
                    }
                }
                return;
            // Scrolls the intro text and starts the level on FIRE.
            case 2://Level Intro Screen
				if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {
					if (MenuScreen.listPage != 0) {
						--MenuScreen.listPage;
					}
				}
				if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
					// The last page index is (lines - 1) / itemsPerPage. With 7 lines and 5 per
					// page, for example, the pages are 0 and 1.
					if (MenuScreen.listPage < (MenuScreen.pageLines.size() - 1)
							/ MenuScreen.itemsPerPage) {
						++MenuScreen.listPage;
					}
				}
				if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
					MenuScreen.listPage = 0;
					// Level 1 goes through the instruction page 13 first, which calls
					// setupLevelImages on its own FIRE.
					if (currentLevel == 1) {
						setPage(13);
					} else {
						setupLevelImages();
						setPage(3);

					}
					return;
				}
                break;
            // BACK pauses. Otherwise the board advances unless the win flash is running.
            case 3://Game Screen
                if ((GameView.pressedKeys & MenuScreen.KEY_BACK) != 0) {
                    System.out.println("ICON INDEX  " + selectedIndex);
                    if (!GameStorage.levels.isEmpty()) {
                        // The level is stored for the chosen partner, which selectedIndex keeps
                        // through the pause.
                        GameStorage.levels.setElementAt(new Integer(currentLevel), selectedIndex);
                        levelIcons.setElementAt(new Integer(currentLevel), selectedIndex);
                    }
                    setPage(4);
                    // Recorded after switching pages so resume can exclude the paused time from
                    // the timer.
                    pauseStartTime = System.currentTimeMillis();
                    return;
                }

                if (timerPaused) {
                    return;
                }
                this.board.update();
                break;
            // UP and DOWN move through menuItems with wraparound, and FIRE runs the highlighted
            // entry.
            case 4:// Pause Menu
                if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {

                    // The held flags are set on press and cleared on release below.
                    MenuScreen.upArrowHeld = true;
                    --menuIndex;
                    if (menuIndex < 0) {
                        menuIndex = menuItems.length - 1;
                    }
                } else if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
                    MenuScreen.downArrowHeld = true;
                    ++menuIndex;
                    if (menuIndex > menuItems.length - 1) {
                        menuIndex = 0;
                    }
                }
                if ((GameView.releasedKeys & MenuScreen.KEY_UP) != 0) {
                    MenuScreen.upArrowHeld = false;
                }
                if ((GameView.releasedKeys & MenuScreen.KEY_DOWN) != 0) {
                    MenuScreen.downArrowHeld = false;
                }
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    switch (menuIndex) {
                        case 0:
                            setPage(3);
                            // Shifting startTime by the pause length keeps elapsedSeconds
                            // unchanged. For example, a 12000 ms pause moves startTime forward
                            // 12000 ms.
                            startTime += System.currentTimeMillis() - pauseStartTime;
                            pauseStartTime = 0L;
                            break;
                        case 1:
                            menuIndex = 0;
                            // With loadingStep at 0 and gameRunning already set, the loader waits
                            // 25 frames and then uses startNewLevel to reset the level.
                            loadingStep = 0;
                            startNewLevel = true;
                            // maxLevel is only ever raised here, never lowered.
                            if (currentLevel >= MenuScreen.maxLevel) {
                                MenuScreen.maxLevel = currentLevel;
                            }
                            setPage(0);
                            break;
                        case 2:
                            menuIndex = 0;
                            // Page 10 plays music, sets GameView.screenState to 0 and leaves this
                            // screen's page on play.
                            setPage(10);
                            break;
                        default:
                            break;
                    }
                    return;
                }
                break;
            // FIRE only returns early, and nothing else happens on this page.
            case 5:// Level Up Screen
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    return;
                }
                break;
            case 6:
                //Game Over
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    // The score is submitted before totalScore is cleared below.
                    GameView.menu.submitScore(totalScore);
                    // With startNewLevel set, the loader will reset the level and go to partner or
                    // level select.
                    startNewLevel = true;
                    if (currentLevel >= MenuScreen.maxLevel) {
                        MenuScreen.maxLevel = currentLevel;
                    }
                    GameView.screenState = 0;
                    loadingStep = 0;
                    setPage(0);
                    totalScore = 0;
                    // Clearing it makes the null check in setPage(6) reload it next time.
                    gameOverImage = null;

                    // Only indexes 1 and 2 were loaded, so index 0 is left alone.
                    for (int i = 1; i < 3; ++i) {
                        gameOverTextImages[i] = null;
                    }

                    return;
                }
                break;
            case 7:
                // Loser Screen
                if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {
                    if (MenuScreen.listPage != 0) {
                        --MenuScreen.listPage;
                    }
                }
                if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
                    if (MenuScreen.listPage < (MenuScreen.pageLines.size() - 1) / MenuScreen.itemsPerPage) {
                        ++MenuScreen.listPage;
                    }
                }
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    // The score and per-partner levels are written back only when currentLevel is
                    // not 0.
                    if (currentLevel != 0) {
                        MenuScreen.gameStore.score = totalScore;
                        // Copies the working levels back over GameStorage.levels, index by index,
                        // before game over.
                        for (int i = 0; i < levelIcons.size(); ++i) {
                            GameStorage.levels.setElementAt(levelIcons.elementAt(i), i);
                        }

                    }
                    setPage(6);
                    return;
                }
                break;
            // Scrolls the win text. On FIRE it either hands the unlocked partner to the gallery or
            // goes to game over.
            case 8:
                // YouWin Screen
                if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {
                    if (MenuScreen.listPage != 0) {
                        --MenuScreen.listPage;
                    }
                }
                if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
                    if (MenuScreen.listPage < (MenuScreen.pageLines.size() - 1) / MenuScreen.itemsPerPage) {
                        ++MenuScreen.listPage;
                    }
                }
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    MenuScreen.galleryMode = 1;
                    // 45000 is the threshold setPage(8) also uses to choose its message, so the
                    // text matches what happens here.
                    if (!GameStorage.girlUnlocked && totalScore >= 45000) {

                        GameView.screenState = 0;
                        // galleryIndex is set to the size before the image is appended below, so
                        // it points at the new picture. For example, with 2 pictures it becomes 2,
                        // the index the new one lands at.
                        MenuScreen.galleryIndex = MenuScreen.galleryImages.size();
                        GameView.menu.setPage(MenuScreen.PHOTOGALLERY_PAGE);

                    } else {
                        setPage(6);
                    }
                    // This runs after the page switch above but still uses selectedImages and
                    // selectedIndex, which the switch does not change.
                    if (!GameStorage.girlUnlocked && totalScore >= 45000) {
                        MenuScreen.galleryImages.addElement(selectedImages.elementAt(0));
                        MenuScreen.galleryIndices.addElement(selectedIds.elementAt(0));
                        // The partner is removed at selectedIndex from girlIndexes, partnerImages,
                        // partnerIds, levels and levelIcons together. These vectors are
                        // indexed in parallel, so they must stay the same length.
                        GameStorage.girlIndexes.removeElementAt(selectedIndex);
                        partnerImages.removeElementAt(selectedIndex);
                        partnerIds.removeElementAt(selectedIndex);
                        GameStorage.levels.removeElementAt(selectedIndex);
                        levelIcons.removeElementAt(selectedIndex);
                        // Shifts the flags after selectedIndex left by one. For example, {a, b, c,
                        // d, e} with selectedIndex 1 becomes {a, c, d, e, -1}.
                        for (int i = selectedIndex; i < iconFlags.length; ++i) {
                            if (i == iconFlags.length - 1) {
                                iconFlags[i] = -1;
                                continue;
                            }
                            iconFlags[i] = iconFlags[i + 1];
                        }
                        // girlIndex is capped at 5. Reaching 5 marks everything unlocked,
                        // which sends later loads to level select instead of partner selection.
                        if (GameStorage.girlIndex < 5) {
                            ++GameStorage.girlIndex;
                        }
                        if (GameStorage.girlIndex >= 5) {
                            GameStorage.girlUnlocked = true;

                        }
                        selectedImages.removeAllElements();
                        selectedIds.removeAllElements();
                    }
                    // bonusUnlocked is set whenever girlIndex is above 0, even when the unlock
                    // branch above did not run.
                    if (GameStorage.girlIndex > 0) {
                        GameStorage.bonusUnlocked = true;
                        return;
                    }
                }
                break;
            case 9:
                // ScoreBOard
                GameView.screenState = 0;
                loadingStep = 0;
                setPage(0);
                return;
            case 10:
                // Plays intro.mid and goes straight back to play, restarting the loader count.
                MenuScreen.playMusic("/intro.mid", "audio/midi");
                GameView.screenState = 0;
                loadingStep = 0;
                setPage(3);
                break;
            case 13://first entry point after game start
				// Instruction page for level 1. FIRE applies the level theme and starts play.
				if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
					setupLevelImages();
					setPage(3);
					return;
				}
                break;
            case 14:
                // Partner selection
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    selectedImages.removeAllElements();
                    selectedIds.removeAllElements();
                    // selectedIndex must be valid in girlIndexes, because the partner list follows
                    // girlIndexes order.
                    int girlIndex = ((Integer) GameStorage.girlIndexes.elementAt(selectedIndex)).intValue();
                    // The picture comes from MenuScreen.girlImages by girlIndex, not from this
                    // class's girlImages.
                    selectedImages.addElement(MenuScreen.girlImages[girlIndex]);
                    selectedIds.addElement(new Integer(girlIndex));
                        try {
                        	// The partner's stored level becomes both the starting level and the
                        	// highest unlocked level. If reading it fails, the error is logged and
                        	// the previous level stays.
                        	currentLevel = MenuScreen.maxLevel = ((Integer) GameStorage.levels.elementAt(selectedIndex)).intValue();		                            
						} catch (Exception e) {
							System.out.println("EXCEPTION IN GIRLSELECTION PAGE  "+e);
						}
                    
                    System.out.println("GIRL SELECTION    " + levelIcons.size() + " ********************  " + GameStorage.levels.size());

                    // Seeds totalScore and baseScore from the level just read, so a partner stored
                    // at level 3 starts with 15000.
                    resetLevel();
                    setPage(1);
                }
                // FIRE is handled above with the old selectedIndex, so a step in the same frame
                // only affects later frames.
                if ((GameView.pressedKeys & 0x400) != 0) {
                    selectedIndex--;
                    if (selectedIndex < 0) {
                        selectedIndex = partnerImages.size() - 1;
                    }
                }
                if ((GameView.pressedKeys & 0x800) != 0) {
                    selectedIndex++;
                    if (selectedIndex > partnerImages.size() - 1) {
                        selectedIndex = 0;
                        // Wrapping past the last partner returns to 0 and ends this call.
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }
	
    /**
     * Draws the current page and advances MenuScreen.tick once per call. On page 3 it also updates
     * the timer, checks for win and loss, and may change the page.
     */
    public final void paint(Graphics graphics) {

        MenuScreen.tick++;
        switch (pageId) {
            case 0:
                MenuScreen.drawBackground(graphics);
                graphics.drawImage(levelPanelImage, 160, 145, Graphics.VCENTER | Graphics.HCENTER);

                MenuScreen.updatePulse();
                graphics.setClip(0, 0, 320, 240);

                // The panel animation runs for 10 frames after animating is set, then clears it.
                if (animating) {
                    scrollOffset++;
                    if (scrollOffset < 10) {
                        drawPanelClips(graphics, 33, 128, 4, 3);
                    } else if (scrollOffset >= 10) {
                        animating = false;
                        scrollOffset = 0;
                    }
                }

                graphics.setColor(255, 0, 0);
                // The bar grows 15 pixels per loader step. For example, step 12 draws 180 pixels.
                graphics.fillRect(2, 185, loadingStep * 15, 8);
                break;
            case 1:
                MenuScreen.drawBackground(graphics);
                MenuScreen.textRenderers[1].drawString(graphics, "SELECT LEVEL", 160, 14, Graphics.TOP | Graphics.HCENTER, true);
                // Draws levels 1 to 9 at y = 30 + 16 * i, so level 3 sits at 78. Levels above
                // maxLevel get a lock at x 100, and the arrow marks currentLevel.
                MenuScreen.blinkCounter++;
                // blinkCounter counts 1 to 11 and then resets. The prompt is hidden on 5 and 10,
                // so it blinks twice every 11 frames.
                if (MenuScreen.blinkCounter % 5 != 0) {
                    MenuScreen.textRenderers[1].drawString(graphics, "PRESS 5", 160, 220, Graphics.TOP | Graphics.HCENTER, true);
                }
                if (MenuScreen.blinkCounter > 10) {
                    MenuScreen.blinkCounter = 0;
                }
                for (int i = 1; i < 10; ++i) {
                    if (i <= MenuScreen.maxLevel) {
                        MenuScreen.textRenderers[1].drawString(graphics, "LEVEL " + i, 160, 30 + 16 * i, Graphics.TOP | Graphics.HCENTER, true);
                    } else {
                        graphics.drawImage(lockImage, 100, 28 + 16 * i, Graphics.TOP | Graphics.LEFT);
                        MenuScreen.textRenderers[1].drawString(graphics, "LEVEL " + i, 160, 30 + 16 * i, Graphics.TOP | Graphics.HCENTER, true);
                        graphics.setClip(0, 0, 320, 240);
                    }
                    if (i == currentLevel) {
                        graphics.drawImage(MenuScreen.rotatedArrowImage, 103, 30 + 16 * i, Graphics.TOP | Graphics.HCENTER);
                        graphics.setClip(0, 0, 320, 240);
                    }
                }
                break;
			case 2:
				// Levels 10 and above have no intro text, so paint switches to the win page
				// instead.
				if (currentLevel < 10) {
					MenuScreen.drawBackground(graphics);
					graphics.drawImage(levelPanelImage, 160, 60, Graphics.VCENTER | Graphics.HCENTER);
					MenuScreen.updatePulse();
					graphics.setClip(0, 0, 320, 240);


					for (int i = 0; i < 6; ++i) {
						graphics.setClip(40 + i * 15 + i * 1, 44, 15, 21);

					}
					// The panel animates for 15 frames here, against 10 on the other pages, and
					// the score digits appear only after it ends.
					if (animating) {
						scrollOffset++;
						if (scrollOffset < 15) {
							drawPanelClips(graphics, 40, 44, 3, 3);
						} else if (scrollOffset >= 15) {
							animating = false;
							scrollOffset = 0;
						}
					} else {
						fontRenderer.drawDigits(graphics, Integer
								.toString(totalScore), 6, 115, 74);
					}

					MenuScreen.textRenderers[0].drawString(graphics,
							"LEVEL " + currentLevel, 160, 98, Graphics.TOP | Graphics.HCENTER, true);
					MenuScreen.blinkCounter++;
					if (MenuScreen.blinkCounter % 5 != 0) {
						MenuScreen.textRenderers[1].drawString(graphics, "PRESS 5", 160,
								220, Graphics.TOP | Graphics.HCENTER, true);

					}
					if (MenuScreen.blinkCounter > 10) {
						MenuScreen.blinkCounter = 0;
					}
					MenuScreen.drawList(graphics, MenuScreen.pageLines, 5, 12, 160,
							128, MenuScreen.listPage);
					graphics.setClip(0, 0, 320, 240);
					
				} else {
					setPage(8);
				}
				break;
            // Play page: background, bottom panels, score, bonus stack and timer bar, then the win
            // and lose checks, the board, and finally the timer update.
            case 3:
                graphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

                graphics.drawImage(panelImage, 0, 240, Graphics.BOTTOM | Graphics.LEFT);
                graphics.drawImage(panelFlipImage, 160, 240, Graphics.BOTTOM | Graphics.LEFT);
                MenuScreen.updatePulse();

                graphics.setClip(0, 0, 320, 240);

                for (int i = 0; i < 5; ++i) {
                    graphics.setClip(48 + i * 15 + i * 1, 185, 15, 21);
                }

                // While Board.pending is set the score is recomputed and the panel animates for 10
                // frames. Clearing pending afterwards means digits are drawn again from the next
                // frame.
                if (Board.pending) {
                    totalScore = baseScore + levelScore;
                    scrollOffset++;
                    if (scrollOffset < 10) {
                        drawPanelClips(graphics, 49, 186, 3, 2);
                    } else if (scrollOffset >= 10) {
                        Board.pending = false;
                        scrollOffset = 0;
                    }
                } else {
                    fontRenderer.drawDigits(graphics, Integer.toString(totalScore), 5, 122, 220);
                }
//Bonus Stack
				if (!blinkFlag) {
					// The clip shows only the bottom bonusHeight pixels of the 9-pixel-wide column
					// ending at y 192, so the stack grows upward as bonusHeight rises.
					graphics.setClip(311, 162 - this.bonusHeight + 30, 9,
							this.bonusHeight);
					for (int i = 1; i <= this.bonusLines; ++i) {
						graphics.drawImage(lifeImage, 302, 162 - 9 * i + 30, Graphics.TOP | Graphics.LEFT);

					}
					graphics.drawImage(lifeImage, 311,
							162 - this.bonusHeight + 30, Graphics.TOP | Graphics.LEFT);
				}
                //Timer Bar
                barSegments = (int) ((long) this.levelTimes[currentLevel - 1] - elapsedSeconds) / this.secondsPerSegment;
                ballFrameIndex++;
                ballFrameIndex2++;
                ballFrameIndex3++;
                if (ballFrameIndex > 2) {
                    ballFrameIndex = 0;
                }
                if (ballFrameIndex2 > 2) {
                    ballFrameIndex2 = 0;
                }
                if (ballFrameIndex3 > 2) {
                    ballFrameIndex3 = 0;
                }
                // The clip exposes rows 15 - barSegments to 15 of the 18 light rows, which are 9
                // pixels apart starting at y 53. For example, 8 segments show rows 7 to 15, from y
                // 116 to 197, so the bar empties from the top.
                graphics.setClip(0, 23 + (this.maxSegments - this.barSegments) * 9 + 30, 320, this.barSegments * 9 + 9);

                for (int i = 0; i < 6; ++i) {
                    graphics.drawImage(lightImages[ballFrameIndex], 2,
									23 + i * 27 + 30, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(lightImages[ballFrameIndex2], 2,
									32 + i * 27 + 30, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(lightImages[ballFrameIndex3], 2,
									41 + i * 27 + 30, Graphics.TOP | Graphics.LEFT);
                }

                graphics.setClip(0, 0, 320, 240);

                // Reaching the target on levels 1 to 8 pauses the board and flashes on every fifth
                // tick. After 5 flashes the level number rises, the next theme and round are set
                // up, and its intro is shown.
                if (levelScore >= targetScore && currentLevel < 9) {
                    timerPaused = true;
                    if (MenuScreen.tick % 5 == 0) {
                        blinkFlag = true;
                        flashCounter++;
                    } else {
                        blinkFlag = false;
                    }
                    if (flashCounter >= 5) {
                        flashCounter = 0;
                        blinkFlag = false;
                        timerPaused = false;
                        currentLevel++;
                        setupLevelImages();
                        setPage(2);
                    }
                } else if (levelScore < targetScore && this.levelTimes[currentLevel - 1] - elapsedSeconds <= 0L) {
                    setPage(7);
                } else if (levelScore >= targetScore && currentLevel == 9) {
                    timerPaused = true;
                    if (MenuScreen.tick % 5 == 0) {
                        blinkFlag = true;
                        flashCounter++;
                    } else {
                        blinkFlag = false;
                    }
                    if (flashCounter >= 5) {
                        flashCounter = 0;
                        blinkFlag = false;
                        timerPaused = false;
                        setPage(8);
                    }
                }
                graphics.setClip(0, 0, 320, 240);
                this.board.paint(graphics);

                // The timer starts on the first play frame after resetRound zeroed startTime.
                if (startTime == 0L) {
                    startTime = System.currentTimeMillis();
                }
                // Whole seconds since startTime, rounded down. For example, 13999 ms gives 13.
                elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000L;
                break;
            case 4:
                MenuScreen.drawMenuItems(graphics, menuItems, 160, 143, menuIndex);
                graphics.setClip(0, 0, 320, 240);
                break;

            case 5:
            {
                graphics.setColor(0xB000B0);
                graphics.drawString("LVELUP_PAGE", 320, 240, Graphics.TOP | Graphics.HCENTER);
                break;
            }

            case 6:
                graphics.drawImage(gameOverImage, 0, 0, Graphics.TOP | Graphics.LEFT);

                // This only counts 10 frames and then clears animating. Nothing extra is drawn
                // while it runs.
                if (animating) {

                    scrollOffset++;
                    if (scrollOffset < 10) {
                        System.out.println("drawing game over panning .>>>>>>>>>>>>>>>");
                    } else if (scrollOffset >= 10) {
                        animating = false;
                        scrollOffset = 0;
                    }
                }
                MenuScreen.gameOverTicks++;
                break;

            case 7:
            {
                MenuScreen.drawMidMessage(graphics, "YOU LOSE");
                MenuScreen.drawList(graphics, MenuScreen.pageLines, 5, 12, 160, 120, MenuScreen.listPage);
                graphics.setClip(0, 0, 320, 240);
                MenuScreen.blinkCounter++;
                if (MenuScreen.blinkCounter % 5 != 0) {
                    MenuScreen.textRenderers[1].drawString(graphics, "PRESS 5", 160, 220, Graphics.TOP | Graphics.HCENTER, true);
                }
                if (MenuScreen.blinkCounter > 10) {
                    MenuScreen.blinkCounter = 0;
                }
                break;
            }

            case 8:

            {
                MenuScreen.drawMidMessage(graphics, "YOU WIN");
                MenuScreen.drawList(graphics, MenuScreen.pageLines, 5, 12, 160, 120, MenuScreen.listPage);
                graphics.setClip(0, 0, 320, 240);
                MenuScreen.blinkCounter++;
                if (MenuScreen.blinkCounter % 5 != 0) {
                    MenuScreen.textRenderers[1].drawString(graphics, "PRESS 5", 160, 220, Graphics.TOP | Graphics.HCENTER, true);
                }
                if (MenuScreen.blinkCounter > 10) {
                    MenuScreen.blinkCounter = 0;
                }
                break;
            }

            case 13://first entry point after game start
			{
				graphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

				graphics.drawImage(panelImage, 0, 240, Graphics.BOTTOM | Graphics.LEFT);
				graphics.drawImage(panelFlipImage, 160, 240, Graphics.BOTTOM | Graphics.LEFT);
				MenuScreen.updatePulse();

				graphics.setClip(0, 0, 320, 240);

				for (int i = 0; i < 5; ++i) {
					graphics.setClip(52 + i * 15 + i * 1, 185, 15, 21);
				}

				if (Board.pending) {
					totalScore = baseScore + levelScore;
					scrollOffset++;
					if (scrollOffset < 10) {
						drawPanelClips(graphics, 80, 181, 3, 2);
					} else if (scrollOffset >= 10) {
						Board.pending = false;
						scrollOffset = 0;
					}
				} else {
					fontRenderer.drawDigits(graphics, Integer
							.toString(totalScore), 5, 122, 220);
				}

//Bonus Stack
				graphics.setClip(311, 0, 9, 255);
				for (int i = 1; i <= 15; ++i) {
					graphics.drawImage(lifeImage, 302, 156 - 9 * i + 30, Graphics.TOP | Graphics.LEFT);

				}
				//Timer Bar
				barSegments = (int) ((long) this.levelTimes[currentLevel - 1] - elapsedSeconds) / this.secondsPerSegment;
				ballFrameIndex++;
				ballFrameIndex2++;
				ballFrameIndex3++;
				if (ballFrameIndex > 2) {
					ballFrameIndex = 0;
				}
				if (ballFrameIndex2 > 2) {
					ballFrameIndex2 = 0;
				}
				if (ballFrameIndex3 > 2) {
					ballFrameIndex3 = 0;
				}
				// Unlike page 3, the clip has no extra 9-pixel row, and the loop below draws 5
				// groups of three rows rather than 6.
				graphics.setClip(0, 23 + (this.maxSegments - this.barSegments) * 9 + 30, 320, this.barSegments * 9);

                for (int i = 0; i < 5; ++i) {
                    graphics.drawImage(lightImages[ballFrameIndex], 2,
									23 + i * 27 + 30, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(lightImages[ballFrameIndex2], 2,
									32 + i * 27 + 30, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(lightImages[ballFrameIndex3], 2,
									41 + i * 27 + 30, Graphics.TOP | Graphics.LEFT);
                }

                graphics.setClip(0, 0, 320, 240);

                //Drawing Instructions
                barFrame++;
                // The arrows drift 0 to 4 pixels and snap back, pointing at the timer bar and
                // score bar labels.
                if (barFrame >= 5) {
                    barFrame = 0;
                }
                graphics.drawImage(arrowImage, 20 + 1 * barFrame, 60, Graphics.TOP | Graphics.LEFT);
                graphics.drawImage(arrowFlipImage, 300 - arrowImage.getWidth() - 1 * barFrame, 90, Graphics.TOP | Graphics.LEFT);
                MenuScreen.textRenderers[1].drawString(graphics, "TIMER BAR", 20 + arrowImage.getWidth() + 20, 62, Graphics.TOP | Graphics.LEFT, true);
                MenuScreen.textRenderers[1].drawString(graphics, "SCORE BAR", 300 - arrowImage.getWidth() - 100, 92, Graphics.TOP | Graphics.LEFT, true);
                //Text drawing
                MenuScreen.blinkCounter++;
                if (MenuScreen.blinkCounter % 5 != 0) {
                    MenuScreen.textRenderers[1].drawString(graphics, "PRESS 5", 160, 180, Graphics.TOP | Graphics.HCENTER, true);
                }
                if (MenuScreen.blinkCounter > 10) {
                    MenuScreen.blinkCounter = 0;
                }
                break;
			}
            case 14://Partner selection
            {

                MenuScreen.drawBackground(graphics);
                MenuScreen.textRenderers[1].drawString(graphics, "SELECT YOUR PARTNER", 160, 14, Graphics.TOP | Graphics.HCENTER, true);
                MenuScreen.blinkCounter++;
                if (MenuScreen.blinkCounter % 5 != 0) {
                    MenuScreen.textRenderers[1].drawString(graphics, "PRESS 5", 160, 220, Graphics.TOP | Graphics.HCENTER, true);
                }
                if (MenuScreen.blinkCounter > 10) {
                    MenuScreen.blinkCounter = 0;
                }

                // The arrows appear only when there is more than one partner to step through.
                if (partnerImages.size() > 1) {
                    graphics.setClip(153, 25, 13, 7);
                    graphics.drawImage(MenuScreen.arrowImage, 140, 25, Graphics.TOP | Graphics.HCENTER);
                    graphics.setClip(153, 130, 13, 7);
                    graphics.drawImage(MenuScreen.arrowImage, 153, 130, Graphics.TOP | Graphics.HCENTER);
                    graphics.setClip(0, 0, 320, 240);
                }
                // selectedIndex must be below partnerImages.size(), because this lookup does not
                // check it.
                graphics.drawImage((Image) partnerImages.elementAt(selectedIndex), 160, 40, Graphics.TOP | Graphics.HCENTER);
                MenuScreen.drawList(graphics, MenuScreen.pageLines, 6, 10, 160, 160, MenuScreen.listPage);
                // The name comes from MenuScreen.girlNames, indexed by the partner id at the same
                // position as the picture.
                MenuScreen.textRenderers[1].drawString(graphics, MenuScreen.girlNames[((Integer) partnerIds.elementAt(selectedIndex)).intValue()], 160, 140, Graphics.TOP | Graphics.HCENTER, true);
                graphics.setClip(0, 0, 320, 240);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Prints a readable name for a page number to standard output. Numbers without a case print an
     * empty name.
     */
    private final void logPage(int page) {
        String pageName = "";
        switch (page) {
            case 0:
                pageName = "LOADING_PAGE";
                break;
            case 1:
                pageName = "LEVELSELECT_PAGE";
                break;
            case 2:
                pageName = " LEVELINTRO_PAGE";
                break;
            case 3:
                pageName = "GAMESTART_PAGE";
                break;
            case 4:
                pageName = "PAUSEMENU_PAGE ";
                break;
            case 5:
                pageName = "LVELUP_PAGE ";
                break;
            case 6:
                pageName = "GAMEOVER_PAGE ";
                break;
            case 7:
                pageName = "YOULOOSE_PAGE";
                break;
            case 8:
                pageName = " YOUWIN_PAGE";
                break;
            case 9:
                pageName = "SCOREBOARD_PAGE";
                break;
            case 10:
                pageName = "CHANGE_SCREEN";
                break;
            case 13:
                pageName = "FIRSTLEVELSTART_PAGE";
                break;
            case 14:
                pageName = "GIRLSELECTION_PAGE";
                break;
            default:
                break;
        }
        System.out.println("Game Screen Current Page is : " + pageName);
    }

    /**
     * Switches to a page and prepares what it needs: intro, pause, lose, win and partner text go
     * into MenuScreen.pageLines, and the loader and game-over images are loaded. Pages without a
     * case leave pageId unchanged.
     */
    public final void setPage(int page) {

        logPage(page);
        switch (page) {
            case 0:
                pageId = 0;
                try {
                    // A failed load is only logged, and the page still switches with animating
                    // set.
                    levelPanelImage = Image.createImage("/menu/level-pannel.png");
                } catch (Exception ex) {
                    System.out.println("===Eroor in loadig=== " + ex);
                }
                animating = true;
                return;
            case 1:
                pageId = 1;
                return;
            case 2:
            {

                pageId = 2;
                // For levels of 10 or more the old lines are kept, and paint then switches to the
                // win page.
                if (currentLevel < 10) {
                    int level = 0;
                    MenuScreen.pageLines.removeAllElements();
                    switch (currentLevel) {
                        case 1:
                            MenuScreen.pageLines = MenuScreen.wrapText("TIME FOR SOME BEACH SPORTING ACTION!! GROUPING THE STAR WITH IDENTICAL BEACH BALLS WILL GET YOU BONUS POINTS.", 250);
                            break;
                        case 2:
                            MenuScreen.pageLines = MenuScreen.wrapText("PLAYING FRISBEE IS TIRING, BUT IT’S STILL FUN!", 250);
                            break;
                        case 3:
                            MenuScreen.pageLines = MenuScreen.wrapText("ARE YOU READY FOR SOME MORE BEACH ACTION?", 250);
                            break;
                        case 4:
                            MenuScreen.pageLines = MenuScreen.wrapText("GOOD WORK! USE THE BOMB TO DESTROY A COMPLETE ROW!", 250);
                            break;
                        case 5:
                            MenuScreen.pageLines = MenuScreen.wrapText("FANTASTIC! BUT FROM NOW ON IT WON’T BE AS EASY.", 250);
                            break;
                        case 6:
                            MenuScreen.pageLines = MenuScreen.wrapText("GREAT! NOW LET’S GO AND GET NAUGHTY ON THE BEACH.", 250);
                            break;
                        case 7:
                            MenuScreen.pageLines = MenuScreen.wrapText("AWESOME! WATCH OUT FOR COLOR CHANGING BALLS. GROUP THEM WITH IDENTICAL BALLS BEFORE THEY CHANGE.", 250);
                            break;
                        case 8:
                            MenuScreen.pageLines = MenuScreen.wrapText("NICE GOING! IT’S AGAIN TIME TO HAVE MORE FUN ON THE BEACH.", 250);
                            break;
                        case 9:
                            MenuScreen.pageLines = MenuScreen.wrapText("SUPERB! JUST ONE MORE TO GO AND YOU’LL WIN YOUR VERY OWN AFTER HOURS BIKINI BABE.", 250);
                            break;
                    }
                    return;
                }
                break;
            }
            case 3:
                pageId = 3;
                return;
            case 4:
                pageId = 4;
                MenuScreen.pageLines.removeAllElements();
                // This message is wrapped at width 75, narrower than the 250 used for the other
                // pages.
                MenuScreen.pageLines = MenuScreen.wrapText("DON'T KEEP ME WAITING FOR TOO LONG SWEETY.", 75);
                return;
            case 5:
                pageId = 5;
                return;
            case 6:
            {
                pageId = 6;

                try {
                    if (gameOverImage == null) {
                        gameOverImage = Image.createImage("/game-over.png");
                    }
					// The text images are reloaded on every game over, unlike the background,
					// which is loaded only while null.
					for (int i = 1; i < 3; ++i) {
						gameOverTextImages[i] = Image.createImage(
								"/gameover_text" + i + ".png");
					}
                } catch (Exception ex) {
                    System.out.println("===Eroor in loadig=== " + ex);
                }
                animating = true;
                return;
            }
            case 7:
                pageId = 7;
                MenuScreen.pageLines.removeAllElements();
                MenuScreen.pageLines = MenuScreen.wrapText("DUDE, YOU NEED TO CONCENTRATE ON YOUR GAME A BIT MORE.", 250);
                // Scrolling always restarts at the first page of the new text.
                MenuScreen.listPage = 0;
                break;
            case 8:

                pageId = 8;
                MenuScreen.pageLines.removeAllElements();
                // Same condition as the win handler uses to unlock the partner, so the message
                // predicts that outcome.
                if (!GameStorage.girlUnlocked && totalScore >= 45000) {
                    MenuScreen.pageLines = MenuScreen.wrapText("THAT WAS A SPLENDID PERFORMANCE! IT’S NOW TIME FOR SOME FUN WITH YOUR PARTNER.", 100);
                } else {
                    MenuScreen.pageLines = MenuScreen.wrapText("CONGRATULATIONS!!! YOU HAVE WON THE GAME.", 100);
                }
                MenuScreen.listPage = 0;
                break;
            case 9:
                pageId = 9;
                return;
            case 10:
                pageId = 10;
                break;
            case 13://first Page after game start
                pageId = 13;
                return;
            case 14:
                pageId = 14;
                MenuScreen.pageLines.removeAllElements();
                // Partner selection shows this text under the picture through drawList.
                MenuScreen.pageLines = MenuScreen.wrapText("YOU WILL HAVE TO CLEAR ALL THE 9 LEVELS TO UNLOCK THIS BEAUTY.", 250);
                break;
            default:
                break;
        }
    }

    static {
        // Shared state is created once per class load, before any GameScreen exists, so every
        // instance uses the same vectors, timer values and random source.
        selectedImages = new Vector();
        partnerImages = new Vector();
        partnerIds = new Vector();
        selectedIds = new Vector();
        startTime = 0L;
        initialScore = 141;
        // Each level must reach this levelScore. 5000 per level over 9 levels gives the 45000 the
        // win page checks.
        targetScore = 5000;
        // Entry order is tied to the pause handler's indices 0 to 2.
        menuItems = new String[]{"RESUME", "NEW GAME", "MAIN MENU"};
        random = new Random();
        // drawPanelClips toggles this between 1 and 2, starting from 1.
        highestLevel = 1;
    }
}
