/*
 * Runs the in-game side of a puzzle game on a 240x320 screen, where each update call reacts to the
 * key bits in GameView.pressedKeys and GameView.releasedKeys for the current page. paint draws
 * that page, and on the play page it also decides level-up, loss and win from levelScore,
 * targetScore and the elapsed play time. setPage switches pages and rebuilds the wrapped message
 * text they show. Loading spreads image loads over many update calls, one group per loadStep
 * value, and finishes at step 25. Partner choice works on parallel vectors indexed by iconIndex
 * (GameStorage.girlIndexes, GameStorage.levels, partnerImages, partnerIds, iconList), which must
 * stay the same length and order.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen, driven as a page state machine. update applies input and game rules for
 * the current page, paint draws it, and setPage switches pages. Most state is static and shared
 * with MenuScreen, GameView and GameStorage.
 */
final class BeachGameScreen {

    // page ids, matching the names printed by logPage
    static final int LOADING_PAGE = 0, LEVELSELECT_PAGE = 1, LEVELINTRO_PAGE = 2, GAMESTART_PAGE = 3,
            PAUSEMENU_PAGE = 4, LVELUP_PAGE = 5, GAMEOVER_PAGE = 6, YOULOOSE_PAGE = 7, YOUWIN_PAGE = 8,
            SCOREBOARD_PAGE = 9, CHANGE_SCREEN = 10, FIRSTLEVELSTART_PAGE = 13, GIRLSELECTION_PAGE = 14;

    /**
     * currentLevel runs 1 to 9 during play, because levelTimeLimits is indexed with currentLevel -
     * 1. loadStep counts update calls on the loading page and also sets the loading bar width.
     * menuIndex indexes menuLabels. flashCounter counts the blink frames of the level-complete
     * flash.
     */
    protected static int currentLevel, page, loadStep, menuIndex, flashCounter; 
    /**
     * totalScore holds the points banked from earlier levels and levelScore the points of the
     * level in play. While Board.pending is set, score is refreshed from their sum.
     */
    static int score,levelScore,totalScore;
    public static Image arrowImage, arrowFlipImage;
    public static Image lockImage, levelBackground, poolBackground, tokenBackground, cardBackground;
    public static Image gameOverImage, panelImage, panelFlipImage, altItemImage, mainItemImage, itemImage, poolBalls, poolBalls1, coinImage, coinImage1, cardsImage, cardsImage1;
    public static Image selectorImage, bombImage,blastImage,digitImage,lifeImage,lightPanelImage,levelPanelImage,starCoinImage;
    /**
     * Three animation frames for the timer lights and five partner portraits. Each array starts
     * with null slots and is filled by loading steps 10 and 11.
     */
    Image[] lightImages;
    Image[] girlImages;
    /**
     * The three light frames start at 0, 1 and 2 and each wraps back to 0 after 2, so the three
     * stacked lights in each group always show different frames.
     */
    int animFrame1 = 0;
    int  animFrame2 = 1;
    int  animFrame3 = 2;
    /**
     * selectedImages and selectedIds are cleared before each partner choice, so they hold at most
     * the one chosen partner. partnerImages and partnerIds are filled at loading step 12 in step
     * with GameStorage.girlIndexes.
     */
    static Vector selectedImages = new Vector();
	static Vector partnerImages = new Vector();
	static Vector partnerIds = new Vector();
	static Vector selectedIds = new Vector();
    /**
     * Per-partner stored level, sized to GameStorage.levels in the constructor. It is written on
     * pause and copied back into GameStorage.levels when a level is lost.
     */
    Vector iconList = new Vector();
    /**
     * When a partner is won, the entries after iconIndex shift one place left and the last slot
     * becomes -1.
     */
    int[] slotStates = {0, 0, 0, 0, 0};
    /**
     * Toggles between 1 and 2 in drawPanning.
     */
    static int backgroundX = 1;
    /**
     * Index of the chosen partner slot in all of the parallel vectors. It wraps on the partner
     * page and is left unchanged when a slot is removed.
     */
    public static int iconIndex;

    /**
     * Set by resetState and on entering the loading and game-over pages. paint then counts
     * bannerFrame for 10 or 15 frames before clearing it.
     */
    public boolean bannerActive = false;
    /**
     * blinkOn hides the score bar on flash frames. While boardPending is set, update stops calling
     * board.update, which freezes the board during the level-complete flash.
     */
    static boolean blinkOn;
    static boolean boardPending;

    /**
     * Cycles 0 to 4 on the tutorial page and shifts the two hint arrows by that many pixels.
     */
    public int timerFrame;
    /**
     * Seconds allowed per level, indexed by currentLevel - 1: 200 for levels 1 to 3, 150 for 4 to
     * 6 and 100 for 7 to 9.
     */
    int[] levelTimeLimits = {200, 200, 200, 150, 150, 150, 100, 100, 100};
    /**
     * startTime is the millisecond clock at which play started, and 0 means the clock is not yet
     * running. elapsedSeconds is whole seconds since then, and pauseStart is the clock reading
     * when the pause menu opened.
     */
    static long startTime = 0, elapsedSeconds, pauseStart;
    /**
     * rowHeight is the number of seconds each of the rowCount timer rows stands for: 200 / 25 = 8
     * on level 1 and 100 / 25 = 4 on level 7. remainingRows is how many rows are still lit.
     */
    int remainingRows, rowHeight; 
    /**
     * targetScore is the levelScore needed to clear a level. barHeight is the pixel height of the
     * score bar column at x 228, and extraBars is the number of full icons stacked in the column
     * at x 219.
     */
    static int baseTime = 225, targetScore = 5000, barHeight, extraBars;
    /**
     * bannerFrame is shared by every page's banner countdown. rowCount is the number of timer
     * rows, 25, set on each reset.
     */
    int bannerFrame, rowCount;
    /**
     * The order matters: update treats menuIndex 0 as resume, 1 as new game and 2 as main menu.
     */
    private static String[ ] menuLabels = {
        "RESUME", "NEW GAME", "MAIN MENU"
    };

    /**
     * Set by the new-game choice and by leaving the game-over page. It makes the loading page,
     * once the game is running, go back to partner or level selection instead of the level intro.
     */
    protected static boolean restartFlag;

    GameView view;
    public static Random random = new Random();

    /**
     * A fresh Board is made by resetState at the start of each level.
     */
    Board board;
    /**
     * Draws the score digits in the play, tutorial and intro pages.
     */
    DigitDisplay numberFont;

    /**
     * setPage runs first, and on the loading page it only loads the level panel and sets
     * bannerActive, so it needs none of the fields made after it. The image arrays start empty and
     * are filled by the loading steps. The copy loop runs girlIndexes.size() times into an
     * iconList sized to GameStorage.levels, so girlIndexes must not be longer than levels, or
     * setElementAt throws.
     */
    public BeachGameScreen(GameView v) {
        view = v;
        setPage(LOADING_PAGE);
        board = new Board();
        numberFont = new DigitDisplay();
        lightImages = new Image[3];
        girlImages = new Image[5];
        gameOverTexts = new Image[3];
        iconList.setSize(GameStorage.levels.size());
        System.out.println("size in constructor ***********  " + iconList.size());
        for (int i = 0; i < GameStorage.girlIndexes.size(); i++) {
        	System.out.println("*************************************************  "+i);
            iconList.setElementAt(GameStorage.levels.elementAt(i), i);
        }
    }

    /**
     * Sets the starting score for a level chosen directly: 5000 times the level, so picking level
     * 4 starts at 20000 and picking level 9 starts at 45000, the threshold the win page checks.
     * Level 1 starts at 0. currentLevel must be 1 to 9 because of the levelTimeLimits lookup. It
     * ends in selectLevelImages, which calls resetState, so the timer and board are fresh and
     * levelScore, already 0, adds nothing to totalScore.
     */
    public final void resetLevel() {
        loadStep = 0;
        if (currentLevel > 1) {
            System.out.println(" ^^^^^^^^^^^^^^ INSIDE TWO ^^^^^^^^^^^^^^^");
            score = 5000 * currentLevel;
            totalScore = 5000 * currentLevel;
        } else {
            System.out.println(" ^^^^^^^^^^^^^^ INSIDE THREE ^^^^^^^^^^^^^^^6");
            score = 0;
            totalScore = 0;
        }
        levelScore = 0;
        animFrame1 = 0;
        animFrame2 = 1;
        animFrame3 = 2;
        rowCount = 25;
        rowHeight = levelTimeLimits[currentLevel - 1] / rowCount;
        remainingRows = 0;
        selectLevelImages();
    }

    /**
     * Starts a level's play state. levelScore is folded into totalScore before it is zeroed, so
     * points carry across level-ups: a totalScore of 10000 with a levelScore of 5200 becomes
     * 15200. Setting startTime to 0 makes paint restart the clock on the next play frame.
     */
    public final void resetState() {
        animFrame1 = 0;
        animFrame2 = 1;
        animFrame3 = 2;
        rowCount = 25;
        rowHeight = levelTimeLimits[currentLevel - 1] / rowCount;
        startTime = 0L;
        elapsedSeconds = 0L;
        barHeight = 0;
        extraBars = 0;
        remainingRows = 0;
        totalScore += levelScore;
        levelScore = 0;
        bannerActive = true;
        board = new Board();
    }

    /**
     * The image sets repeat every three levels: levels 1, 4 and 7 use pool, 2, 5 and 8 use token,
     * and 3, 6 and 9 use card. Each of these levels also runs resetState. Any other level changes
     * nothing and does not reset. The source images must already be loaded by loading steps 1 and
     * 2, or the chosen fields become null.
     */
    public final void selectLevelImages() {
        switch (currentLevel) {
            case 1:
                levelBackground = poolBackground;
                mainItemImage = poolBalls;
                altItemImage = poolBalls1;
                resetState();
                return;
            case 2:
                levelBackground = tokenBackground;
                mainItemImage = coinImage;
                altItemImage = coinImage1;
                resetState();
                return;
            case 3:
                levelBackground = cardBackground;
                mainItemImage = cardsImage;
                altItemImage = cardsImage1;
                resetState();
                return;
            case 4:
                levelBackground = poolBackground;
                mainItemImage = poolBalls;
                altItemImage = poolBalls1;
                resetState();
                return;
            case 5:
                levelBackground = tokenBackground;
                mainItemImage = coinImage;
                altItemImage = coinImage1;
                resetState();
                return;
            case 6:
                levelBackground = cardBackground;
                mainItemImage = cardsImage;
                altItemImage = cardsImage1;
                resetState();
                return;
            case 7:
                levelBackground = poolBackground;
                mainItemImage = poolBalls;
                altItemImage = poolBalls1;
                resetState();
                return;
            case 8:
                levelBackground = tokenBackground;
                mainItemImage = coinImage;
                altItemImage = coinImage1;
                resetState();
                return;
            case 9:
                levelBackground = cardBackground;
                mainItemImage = cardsImage;
                altItemImage = cardsImage1;
                resetState();
            default:
                return;
        }
    }

    /**
     * The sign of % follows the dividend, so a negative nextInt gives a negative remainder, and
     * abs brings it into 0..bound-1. For example, -7 % 5 is -2, which becomes 2. A bound of 0
     * throws ArithmeticException.
     */
    public static final int randomInt(int bound) {
        return Math.abs(random.nextInt() % bound);
    }

    /**
     * The position, length and speed arguments are not read. Every third value of
     * MenuScreen.frameCounter advances backgroundX, which wraps from 3 back to 1, and the clip is
     * reset to the full 240x320 screen.
     */
    public static final void drawPanning(Graphics g, int posX, int posY, int length, int speed) {

        if (MenuScreen.frameCounter % 3 == 0) {
            backgroundX++;
        }
        if (backgroundX > 2) {
            backgroundX = 1;
        }
        g.setClip(0, 0, 240, 320);
    }

    /**
     * The arguments are not read, and the call only prints a console line.
     */
    public static final void drawGameOverPanning(Graphics g, int posX, int posY, int length, int speed) {
        System.out.println("Not drawing Game over panning");
    }
    /**
     * Three slots, allocated in the constructor. Entering the game-over page loads slots 1 and 2.
     */
    static Image gameOverTexts[];

    /**
     * Called once per tick. The case for the current page reads the key bitmasks and may call
     * setPage, which takes effect on the next paint and update.
     */
    public final void update() {
        switch (page) {
            case LOADING_PAGE:
                // The first load, while the game is not yet running, loads one image group per
                // loadStep. Steps with no case, such as 4, 7 and 13 to 24, only advance the
                // counter and the bar.
                if (!GameView.gameRunning) {
                    try {
                        switch (loadStep) {
                            case 0:
                                // Each null check lets the loading page run again without
                                // reloading images that are already present.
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
                                if (poolBackground == null) {
                                    poolBackground = Image.createImage("/game/pool_bg.png");
                                }
                                if (tokenBackground == null) {
                                    tokenBackground = Image.createImage("/game/Token_bg.png");
                                }
                                if (cardBackground == null) {
                                    cardBackground = Image.createImage("/game/card_bg.png");
                                }
                                break;
                            case 2:
                                if (poolBalls == null) {
                                    // Each alternate image is loaded only inside its main image's
                                    // null check, so both images of a pair come from the same
                                    // step.
                                    poolBalls = Image.createImage("/game/pool_balls.png");
                                    poolBalls1 = Image.createImage("/game/pool_balls_1.png");
                                }
                                if (coinImage == null) {
                                    coinImage = Image.createImage("/game/coin.png");
                                    coinImage1 = Image.createImage("/game/coin_1.png");
                                }
                                if (cardsImage == null) {
                                    cardsImage = Image.createImage("/game/cards.png");
                                    cardsImage1 = Image.createImage("/game/cards_1.png");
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
                                // Slot 0 stands for all three light frames, since they are always
                                // loaded together.
                                if (lightImages[0] == null) {
                                    lightImages[0] = Image.createImage("/game/light_0.png");
                                    lightImages[1] = Image.createImage("/game/light_1.png");
                                    lightImages[2] = Image.createImage("/game/light_2.png");
                                }
                                break;
                            case 11:
                                if (girlImages[0] == null) {
                                    girlImages[0] = Image.createImage("/baby/girl0.png");
                                    girlImages[1] = Image.createImage("/baby/girl1.png");
                                    girlImages[2] = Image.createImage("/baby/girl2.png");
                                    girlImages[3] = Image.createImage("/baby/girl3.png");
                                    girlImages[4] = Image.createImage("/baby/girl4.png");
                                }
                                break;
                            case 12:
                                // Builds partnerImages and partnerIds in the same order as
                                // GameStorage.girlIndexes. Each stored index must be 0..4 to
                                // address girlImages.
                                for (int j = 0; j < GameStorage.girlIndexes.size(); j++) {
                                    int index = ((Integer) GameStorage.girlIndexes.elementAt(j)).intValue();
                                    partnerImages.addElement(girlImages[index]);
                                    partnerIds.addElement(new Integer(index));
                                }
                                break;
                            // resetLevel needs currentLevel to be 1 to 9. Once all partners are
                            // won, girlUnlocked skips partner choice and goes straight to level
                            // select.
                            case 25:
                                resetLevel();
                                restartFlag = false;
                                GameView.gameRunning = true;
                                if (!GameStorage.girlUnlocked) {
                                    setPage(GIRLSELECTION_PAGE);
                                    break;
                                }
                                setPage(LEVELSELECT_PAGE);
                                break;
                        }
                    } catch (Exception error) {
                    	System.out.println("exception in  g_iloadingCounter " + loadStep + " error is " + error);
                    }
                } else if (loadStep > 24) {
                    selectLevelImages();
                    if (restartFlag) {
                        resetLevel();
                        if (!GameStorage.girlUnlocked) {
                            setPage(GIRLSELECTION_PAGE);
                        } else {
                            setPage(LEVELSELECT_PAGE);
                        }
                        restartFlag = false;
                    } else {
                        setPage(LEVELINTRO_PAGE);
                    }
                }
                // The counter rises on every loading call. The bar is loadStep * 8 pixels wide
                // inside a 172-pixel clip, so it is full from step 22 on, because 172 / 8 = 21.5.
                loadStep++;
                return;
            case LEVELSELECT_PAGE:
                // Fire starts the highlighted level.
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    // The chosen level's starting score replaces that of the level first offered.
                    resetLevel();
                    setPage(LEVELINTRO_PAGE);
                    return;
                } else {
                    // Up stops at level 1.
                    if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {
                        if (currentLevel > 1) {
                            currentLevel--;
                        }

                        return;
                    } else if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
                        int unlockedLevel = ((Integer) iconList.elementAt(iconIndex)).intValue();
                        if (unlockedLevel > currentLevel) {
                            currentLevel++;
                        }

                        return;
                    }
                }
                break;
            case LEVELINTRO_PAGE:
                // Pages step through the wrapped text. The last page index is (lines - 1) /
                // itemsPerPage, so 13 lines at 6 per page give pages 0..2.
                if ((GameView.pressedKeys & 0x400) != 0 && MenuScreen.listPage != 0) {
                    MenuScreen.listPage--;
                }
                if ((GameView.pressedKeys & 0x800) != 0 && MenuScreen.listPage < (MenuScreen.pageLines.size() - 1) / MenuScreen.itemsPerPage) {
                    MenuScreen.listPage++;
                }

                // listPage goes back to 0 so the next text starts on its first page. Level 1 shows
                // the tutorial first and sets up its images when leaving it. Other levels set up
                // their images here, which restarts the clock and the board.
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0)
                {
                    MenuScreen.listPage = 0;
                    if (currentLevel == 1) {
                        setPage(FIRSTLEVELSTART_PAGE);
                    } else {
                        selectLevelImages();
                        setPage(GAMESTART_PAGE);
                    }
                    return;
                }
                break;
            case GAMESTART_PAGE:
                // Back saves currentLevel for the partner slot in both GameStorage.levels and
                // iconList, guarded against an empty levels vector, then records the pause time
                // after switching pages.
                if ((GameView.pressedKeys & MenuScreen.KEY_BACK) != 0) {
                	System.out.println("ICON INDEX  "+iconIndex);
                    if (!GameStorage.levels.isEmpty()) {
                        // The current level is stored for the selected partner slot, which
                        // iconIndex keeps through the pause until the partner is won.
                        GameStorage.levels.setElementAt(new Integer(currentLevel), iconIndex);
                        iconList.setElementAt(new Integer(currentLevel), iconIndex);
                    }
                    setPage(PAUSEMENU_PAGE);
                    pauseStart = System.currentTimeMillis();
                    return;
                } else {
                    // Board input runs only while the level-complete flash is not in progress.
                    if (!boardPending) {
                        board.update();
                        return;
                    }

                }
                break;
            case PAUSEMENU_PAGE:
                // Up and down wrap around the three labels: up from 0 gives 2, and down from 2
                // gives 0. Each held flag is set on a press and cleared on the release of the same
                // key.
                if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {
                    MenuScreen.upArrowHeld = true;
                    if (--menuIndex < 0) {
                        menuIndex = menuLabels.length - 1;
                    }
                } else if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
                    MenuScreen.downArrowHeld = true;
                    if (++menuIndex > menuLabels.length - 1) {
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
                            setPage(GAMESTART_PAGE);
                            // Resuming moves startTime forward by the time spent paused, so the
                            // pause does not count. A 12,000 ms pause adds 12,000 to startTime and
                            // leaves elapsedSeconds where it was.
                            startTime += System.currentTimeMillis() - pauseStart;
                            pauseStart = 0L;
                            break;
                        case 1:
                            menuIndex = 0;
                            // Setting loadStep to 0 makes the loading bar run again, and
                            // restartFlag sends the finished loading page back to selection.
                            loadStep = 0;
                            restartFlag = true;
                            // maxLevel only ever rises here, so starting over never locks a
                            // level the player has reached.
                            if (currentLevel >= MenuScreen.maxLevel) {
                                MenuScreen.maxLevel = currentLevel;
                            }
                            setPage(LOADING_PAGE);
                            break;
                        case 2:
                            // Main menu goes through CHANGE_SCREEN, whose update plays the intro
                            // music, sets GameView.screenState to 0 and puts the page back on
                            // GAMESTART_PAGE.
                            menuIndex = 0;
                            setPage(CHANGE_SCREEN);
                            break;
                    }
                    return;
                }
                break;
            case LVELUP_PAGE:
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    return;
                }
                break;
            case GAMEOVER_PAGE:
                // Fire on game over submits the score, raises maxLevel if needed, hands control
                // back with GameView.screenState 0, and queues a reload that returns to selection
                // because restartFlag is set.
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    GameView.menu.submitScore(score);

                    restartFlag = true;
                    if (currentLevel >= MenuScreen.maxLevel) {
                        MenuScreen.maxLevel = currentLevel;
                    }
                    GameView.screenState = 0;
                    loadStep = 0;
                    setPage(LOADING_PAGE);
                    // score is cleared after setPage. resetLevel recomputes it when the reload
                    // finishes anyway.
                    score = 0;
                    return;
                }
                break;
            case YOULOOSE_PAGE:
                if ((GameView.pressedKeys & 0x400) != 0 && MenuScreen.listPage != 0) {
                    MenuScreen.listPage--;
                }
                if ((GameView.pressedKeys & 0x800) != 0 && MenuScreen.listPage < (MenuScreen.pageLines.size() - 1) / MenuScreen.itemsPerPage) {
                    MenuScreen.listPage++;
                }
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    // Fire stores the score and copies every iconList entry back into
                    // GameStorage.levels by index, which needs levels to be at least as long as
                    // iconList. With currentLevel 0 nothing is stored.
                    if (currentLevel != 0) {
                        MenuScreen.gameStore.score = score;
                        for (int j = 0; j < iconList.size(); j++) {
                            GameStorage.levels.setElementAt(iconList.elementAt(j), j);
                        }
                    }
                    setPage(GAMEOVER_PAGE);
                    return;
                }
                break;
            case YOUWIN_PAGE:
                if ((GameView.pressedKeys & 0x400) != 0 && MenuScreen.listPage != 0) {
                    MenuScreen.listPage--;
                }
                if ((GameView.pressedKeys & 0x800) != 0 && MenuScreen.listPage < (MenuScreen.pageLines.size() - 1) / MenuScreen.itemsPerPage) {
                    MenuScreen.listPage++;
                }
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    // The partner reward needs both a partner still locked and a score of at least
                    // 45000. Otherwise fire leads to the game-over page.
                    MenuScreen.galleryMode = 1;
                    if (!GameStorage.girlUnlocked && score >= 45000) {
                        GameView.screenState = 0;
                        // galleryIndex is taken before the image is appended below, so it equals
                        // the index the new image gets. With 2 gallery images, it is 2 and the new
                        // image lands at index 2.
                        MenuScreen.galleryIndex = MenuScreen.galleryImages.size();
                        GameView.menu.setPage(MenuScreen.PHOTOGALLERY_PAGE);
                    } else {
                        setPage(GAMEOVER_PAGE);
                    }
                    if (!GameStorage.girlUnlocked && score >= 45000) {
                    	MenuScreen.galleryImages.addElement(selectedImages.elementAt(0));
                    	MenuScreen.galleryIndices.addElement(selectedIds.elementAt(0));
                    	// The won partner is removed at iconIndex from all five parallel vectors
                    	// together, which keeps them aligned.
                    	GameStorage.girlIndexes.removeElementAt(iconIndex);
                        partnerImages.removeElementAt(iconIndex);
                        partnerIds.removeElementAt(iconIndex);
                        GameStorage.levels.removeElementAt(iconIndex);
                        iconList.removeElementAt(iconIndex);
                        // With iconIndex 1, the slot states {a, b, c, d, e} become {a, c, d, e,
                        // -1}.
                        for (int m = iconIndex; m < slotStates.length; m++) {
                            if (m == slotStates.length - 1) {
                                slotStates[m] = -1;
                            } else {
                                slotStates[m] = slotStates[m + 1];
                            }
                        }
                        
                        // girlIndex counts won partners and stops at 5. Reaching 5 sets
                        // girlUnlocked, which skips partner selection after loading. bonusUnlocked
                        // follows once any partner has been won.
                        if (GameStorage.girlIndex < 5) {
                            GameStorage.girlIndex++;
                        }
                        if (GameStorage.girlIndex >= 5) {
                            GameStorage.girlUnlocked = true;
                        }
                        selectedImages.removeAllElements();
                        selectedIds.removeAllElements();
                    }
                    if (GameStorage.girlIndex > 0) {
                        GameStorage.bonusUnlocked = true;
                    }
                    return;
                }
                break;
            case SCOREBOARD_PAGE:
                // Leaves on its first update: control goes back to GameView and a reload is
                // queued.
                GameView.screenState = 0;
                loadStep = 0;
                setPage(LOADING_PAGE);
                return;
            case CHANGE_SCREEN:
                MenuScreen.playMusic("/intro.mid", "audio/midi");

                GameView.screenState = 0;
                loadStep = 0;
                setPage(GAMESTART_PAGE);
                break;
            case FIRSTLEVELSTART_PAGE:
                // selectLevelImages restarts the clock and board here, so time spent on the
                // tutorial screen is not counted.
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    selectLevelImages();
                    setPage(GAMESTART_PAGE);
                    return;
                }
                break;
            case GIRLSELECTION_PAGE:
                if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
                    // The chosen portrait comes from MenuScreen.girlImages, indexed by the
                    // partner's stored index. The previous choice is cleared first, so only one is
                    // kept.
                    selectedImages.removeAllElements();
                    selectedIds.removeAllElements();
                    int index = ((Integer) GameStorage.girlIndexes.elementAt(iconIndex)).intValue();
                    
                    selectedImages.addElement(MenuScreen.girlImages[index]);
                	selectedIds.addElement(new Integer(index));
                    try {
                        // The partner's stored level becomes both currentLevel and maxLevel. If
                        // the lookup throws, the error is printed and currentLevel keeps its
                        // previous value before resetLevel runs.
                        currentLevel = MenuScreen.maxLevel = ((Integer) GameStorage.levels.elementAt(iconIndex)).intValue();

                    } catch (Exception error) {
                        System.out.println("EXCEPTION IN GIRLSELECTION PAGE  "+error);
                    }
                    System.out.println("GIRL SELECTION    " + iconList.size() + " ********************  " + GameStorage.levels.size());
                    resetLevel();
                    setPage(LEVELSELECT_PAGE);
                }
                // Back and forward wrap through the partners. With 3 partners, going back from 0
                // gives 2 and going forward from 2 gives 0.
                if ((GameView.pressedKeys & 0x400) != 0) {
                    iconIndex--;
                    if (iconIndex < 0) {
                        iconIndex = partnerImages.size() - 1;
                    }
                }
                if ((GameView.pressedKeys & 0x800) != 0) {
                    iconIndex++;
                    if (iconIndex > partnerImages.size() - 1) {
                        iconIndex = 0;
                    }
                }
                break;
        }
    }

    /**
     * frameCounter rises once per paint and sets the timing of drawPanning and of the
     * level-complete flash.
     */
    public final void paint(Graphics g) {
        MenuScreen.frameCounter++;
        switch (page) {
            case LOADING_PAGE:
            	MenuScreen.drawBackground(g);
                g.drawImage(levelPanelImage,120,65,Graphics.TOP | Graphics.HCENTER);
            	MenuScreen.updatePulse();
                g.setClip(0, 0, 240, 320);
                // Counts 10 frames of banner, then clears the flag and the shared bannerFrame.
                if (bannerActive) {
                    bannerFrame++;
                    if (bannerFrame < 10) {
                    	drawPanning(g, 64, 88, 4, 3);
                    } else if (bannerFrame >= 10) {
                        bannerActive = false;
                        bannerFrame = 0;
                    }
                }
                
                // The red loading bar is clipped to 172x11 at (34, 143). At loadStep 10 it is 80
                // pixels wide.
                g.setColor(0xff0000);
                g.setClip(34, 143, 172, 11);
                g.fillRect(34, 143, (loadStep*8), 11);
                return;
            case LEVELINTRO_PAGE:
            	// A level past 9 shows the win page instead of an intro.
            	if(currentLevel >= 10) {
            		setPage(YOUWIN_PAGE);
            	}else {
            	MenuScreen.drawBackground(g);
                g.drawImage(levelPanelImage,120,55,Graphics.TOP | Graphics.HCENTER);
            	MenuScreen.updatePulse();
                g.setClip(0, 0, 240, 320);
                // The intro banner runs 15 frames. After it ends, the score digits are drawn in
                // its place.
                if (bannerActive) {
                    bannerFrame++;
                    if (bannerFrame < 15) {
                    	drawPanning(g, 74, 79, 3, 3);
                    } else if (bannerFrame >= 15) {
                        bannerActive = false;
                        bannerFrame = 0;
                    }
                } else{
                	numberFont.drawDigits(g, Integer.toString(this.score), 6, 74, 79);
                }
                MenuScreen.textRenderers[0].drawString(g,"LEVEL "+currentLevel , 120,133, Graphics.TOP | Graphics.HCENTER, true);
                // The hint is skipped when the counter is a multiple of 5, and the counter resets
                // after passing 10. The counter therefore runs 1 to 11, and the hint is hidden at
                // 5 and 10, on 2 of every 11 frames.
                MenuScreen.blinkCounter++;
				if(MenuScreen.blinkCounter%5!=0){
					MenuScreen.textRenderers[1].drawString(g,"PRESS 5", 120,305, Graphics.TOP | Graphics.HCENTER, true);
				}
				if(MenuScreen.blinkCounter>10){
					MenuScreen.blinkCounter = 0;
				}
                 // Levels 1 to 9 all draw the wrapped intro text the same way and then restore the
                 // full clip. Other levels draw no text.
                 switch (currentLevel) {
	              case 1:
	            	  MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
						g.setClip(0,0,240,320);
                  break;
				case 2:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
					break;
				case 3:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
	              break;
				case 4:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
					break;
				case 5:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
					break;
				case 6:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
	              break;
				case 7:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
					break;
				case 8:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
					break;
				case 9:
					MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
					g.setClip(0,0,240,320);
	              break;
             }
            }
                return;
            case LEVELSELECT_PAGE:
            	MenuScreen.drawBackground(g);
            	MenuScreen.textRenderers[1].drawString(g,"SELECT LEVEL" , 120,14, Graphics.TOP | Graphics.HCENTER, true);
            	MenuScreen.blinkCounter++;
				if(MenuScreen.blinkCounter%5!=0){
					MenuScreen.textRenderers[1].drawString(g,"PRESS 5", 120,300, Graphics.TOP | Graphics.HCENTER, true);
				}
				if(MenuScreen.blinkCounter>10){
					MenuScreen.blinkCounter = 0;
				}
				// Level i is drawn at y 10 + i * 30, from 40 for level 1 to 280 for level 9.
				// Levels above maxLevel also get the lock icon.
				for(int i = 1; i < 10; i++) {
					// The label is drawn for every level. Only the lock icon depends on maxLevel.
					if(i <= MenuScreen.maxLevel) {
						MenuScreen.textRenderers[1].drawString(g,"LEVEL " + (i), 120,10+(i*30), Graphics.TOP | Graphics.HCENTER, true);
      			}else {
      				g.drawImage(lockImage, 60, 6+(i*30), Graphics.TOP | Graphics.LEFT);
      				MenuScreen.textRenderers[1].drawString(g,"LEVEL " + (i), 120,10+(i*30), Graphics.TOP | Graphics.HCENTER, true);
      				g.setClip(0,0,240,320);
      			}
						// The arrow sits at the same y as the current level's label, i * 30 + 10.
						if(i == currentLevel) {
							g.drawImage(MenuScreen.rotatedArrowImage, 63, (i*30)+5+5, Graphics.TOP | Graphics.HCENTER);
								g.setClip(0,0,240,320);
						}
				}
                return;
            case GAMESTART_PAGE:
                // The bottom panel is made of two halves, both bottom-aligned at y 320: the normal
                // image at x 0 and the flipped image at x 120.
                g.drawImage(levelBackground, 0, 0, Graphics.TOP |
                        Graphics.LEFT);
                g.drawImage(panelImage, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(panelFlipImage, 240 >> 1, 320, Graphics.BOTTOM | Graphics.LEFT);
                MenuScreen.updatePulse();
                g.setClip(0, 0, 240, 320);
                // The displayed score is refreshed only while Board.pending is set: a totalScore
                // of 10000 with a levelScore of 750 shows 10750. After 10 frames the flag is
                // cleared here.
                if (Board.pending) {
                	score = (totalScore + levelScore);
                    bannerFrame++;
                    if (bannerFrame < 10) {
                        drawPanning(g, 80, 295, 3, 2);
                    } else if (bannerFrame >= 10) {
                    	Board.pending = false;
                        bannerFrame = 0;
                    }
                } else {
                    numberFont.drawDigits(g, Integer.toString(score), 5, 80, 295);
                }
                if (!blinkOn) {
                    // The clip shows barHeight pixels of the icon column upward from y 251. The
                    // full icons at x 219 step 9 pixels up each, to y 242 and then 233.
                    g.setClip(228, 251 - barHeight, 9, barHeight);
                    for (int j = 1; j <= extraBars; j++) {
                        g.drawImage(lifeImage, 219, 251 - (9 * j), Graphics.TOP | Graphics.LEFT);
                    }
                    g.drawImage(lifeImage, 228, 251 - barHeight, Graphics.TOP | Graphics.LEFT);
                }
                // The cast applies to the seconds left, which are then divided by the seconds per
                // row. On level 1 with 37 seconds elapsed, 163 / 8 gives 20 rows.
                remainingRows = (int) (levelTimeLimits[currentLevel - 1] - elapsedSeconds) / rowHeight;
                animFrame1++;
                animFrame2++;
                animFrame3++;
                if (animFrame1 > 2) {
                    animFrame1 = 0;
                }
                if (animFrame2 > 2) {
                    animFrame2 = 0;
                }
                if (animFrame3 > 2) {
                    animFrame3 = 0;
                }
                // The clip starts below the rows already used: with 20 rows left, y = 35 + (25 -
                // 20) * 9 = 80 and the height is 180, so the top lights vanish as time runs out.
                g.setClip(0, 35 + ((rowCount - remainingRows) * 9), 240, remainingRows * 9);
                // Eight groups of three lights, 9 pixels apart from y 35 to y 242, each group
                // showing the three out-of-step frames.
                for (int k = 0; k < 8; k++) {
                    g.drawImage(lightImages[animFrame1], 5, 35 + (k * 27), Graphics.TOP | Graphics.LEFT);
                    g.drawImage(lightImages[animFrame2], 5, 44 + (k * 27), Graphics.TOP | Graphics.LEFT);
                    g.drawImage(lightImages[animFrame3], 5, 53 + (k * 27), Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(0, 0, 240, 320);
                // On reaching the target below level 9, board input stops and the score bar blinks
                // on frames divisible by 5. After 5 blinks, about 25 paints, the level rises,
                // selectLevelImages banks the score and resets the clock, and the intro page
                // follows.
                if (levelScore >= targetScore && currentLevel < 9) {
                    boardPending = true;
                    if (MenuScreen.frameCounter % 5 == 0) {
                        blinkOn = true;
                        flashCounter++;
                    } else {
                        blinkOn = false;
                    }
                    if (flashCounter >= 5) {
                        flashCounter = 0;
                        blinkOn = false;
                        boardPending = false;
                        currentLevel++;
                        selectLevelImages();
                        setPage(LEVELINTRO_PAGE);
                    }
                } else if (levelScore < targetScore && levelTimeLimits[currentLevel - 1] - elapsedSeconds <= 0) {
                    setPage(YOULOOSE_PAGE);
                } else if (levelScore >= targetScore && currentLevel == 9) {
                    boardPending = true;
                    if (MenuScreen.frameCounter % 5 == 0) {
                        blinkOn = true;
                        flashCounter++;
                    } else {
                        blinkOn = false;
                    }
                    if (flashCounter >= 5) {
                        flashCounter = 0;
                        blinkOn = false;
                        boardPending = false;
                        setPage(YOUWIN_PAGE);
                    }
                }
                g.setClip(0, 0, 240, 320);
                board.paint(g);
                // The clock starts on the first play frame after a reset. Integer division floors
                // the seconds, so 12,999 ms counts as 12.
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                }
                elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
                return;
            case PAUSEMENU_PAGE:
            	// While a partner is still locked, the pause page also shows the chosen portrait
            	// and the waiting message to its right.
            	MenuScreen.drawMenuItems(g, menuLabels, 120, 143, menuIndex);

                g.setClip(0,0,240,320);
                if(!GameStorage.girlUnlocked) {
                g.drawImage((Image) partnerImages.elementAt(iconIndex), 70, 195, Graphics.TOP | Graphics.HCENTER);
                MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 175, 210, MenuScreen.listPage);
                }
                return;
            case LVELUP_PAGE:
                g.setColor(0xB000B0);
                g.drawString("LVELUP_PAGE", 240, 320, Graphics.TOP | Graphics.HCENTER);
                return;
            case GAMEOVER_PAGE:
                // The game-over banner runs 10 frames, and its panning call only prints.
                g.drawImage(gameOverImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                if (bannerActive) {
                    bannerFrame++;
                    if (bannerFrame < 10) {
                        drawGameOverPanning(g, 19, 222, 5, 4);
                    } else if (bannerFrame >= 10) {
                        bannerActive = false;
                        bannerFrame = 0;
                    }
                }
                return;
            case YOULOOSE_PAGE:
            	MenuScreen.drawMidMessage(g, "YOU LOSE");
            	MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 175, MenuScreen.listPage);
        			g.setClip(0,0,240,320);
        			MenuScreen.blinkCounter++;
					if(MenuScreen.blinkCounter%5!=0){
						MenuScreen.textRenderers[1].drawString(g,"PRESS 5", 120,305, Graphics.TOP | Graphics.HCENTER, true);
					}
					if(MenuScreen.blinkCounter>10){
						MenuScreen.blinkCounter = 0;
					}

                return;
            case YOUWIN_PAGE:
                // On the win page the text is drawn higher, from y 65.
                MenuScreen.drawMidMessage(g, "YOU WIN");
            	MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 65, MenuScreen.listPage);
        			g.setClip(0,0,240,320);
        			MenuScreen.blinkCounter++;
					if(MenuScreen.blinkCounter%5!=0){
						MenuScreen.textRenderers[1].drawString(g,"PRESS 5", 120,305, Graphics.TOP | Graphics.HCENTER, true);
					}
					if(MenuScreen.blinkCounter>10){
						MenuScreen.blinkCounter = 0;
					}
                return;
            case FIRSTLEVELSTART_PAGE:
            	// Shares the play layout but freezes it. elapsedSeconds is not advanced on this
            	// page, so after resetState zeroes it the timer shows 200 / 8 = 25 rows.
            	g.drawImage(levelBackground, 0, 0, Graphics.TOP |
                        Graphics.LEFT);
                g.drawImage(panelImage, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(panelFlipImage, 240 >> 1, 320, Graphics.BOTTOM | Graphics.LEFT);
                MenuScreen.updatePulse();
                g.setClip(0, 0, 240, 320);
                if (Board.pending) {
                	score = (totalScore + levelScore);
                    bannerFrame++;
                    if (bannerFrame < 10) {
                        drawPanning(g, 80, 295, 3, 2);
                    } else if (bannerFrame >= 10) {
                    	Board.pending = false;
                        bannerFrame = 0;
                    }
                } else {
                    numberFont.drawDigits(g, Integer.toString(score), 5, 80, 295);
                }
                // full score bar for the tutorial screen
                g.setClip(228, 0, 9, 255);
                    // 25 icons fill the score column from y 242 up to y 26.
                    for (int j = 1; j <= 25; j++) {
                        g.drawImage(lifeImage, 219, 251 - (9 * j), Graphics.TOP | Graphics.LEFT);
                    }
                remainingRows = (int) (levelTimeLimits[currentLevel - 1] - elapsedSeconds) / rowHeight;
                animFrame1++;
                animFrame2++;
                animFrame3++;
                if (animFrame1 > 2) {
                    animFrame1 = 0;
                }
                if (animFrame2 > 2) {
                    animFrame2 = 0;
                }
                if (animFrame3 > 2) {
                    animFrame3 = 0;
                }
                g.setClip(0, 35 + ((rowCount - remainingRows) * 9), 240, remainingRows * 9);
                for (int k = 0; k < 8; k++) {
                    g.drawImage(lightImages[animFrame1], 5, 35 + (k * 27), Graphics.TOP | Graphics.LEFT);
                    g.drawImage(lightImages[animFrame2], 5, 44 + (k * 27), Graphics.TOP | Graphics.LEFT);
                    g.drawImage(lightImages[animFrame3], 5, 53 + (k * 27), Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(0, 0, 240, 320);
                
                // timerFrame shifts the top arrow right and the lower arrow left by 0 to 4 pixels,
                // giving a small bobbing motion.
                timerFrame++;
    	        if(timerFrame >= 5)
    	        	timerFrame = 0;
    	        
                g.drawImage(arrowImage,20+(1*timerFrame), 30, Graphics.TOP | Graphics.LEFT);
                g.drawImage(arrowFlipImage,220-arrowImage.getWidth()-(1*timerFrame), 60, Graphics.TOP | Graphics.LEFT);
                // Each label is placed beside its arrow using the arrow's width.
                MenuScreen.textRenderers[1].drawString(g, "TIMER BAR", 20+arrowImage.getWidth()+20, 32, Graphics.TOP | Graphics.LEFT, true);
                MenuScreen.textRenderers[1].drawString(g, "SCORE BAR", 220-arrowImage.getWidth()-100, 62, Graphics.TOP | Graphics.LEFT, true);
                MenuScreen.blinkCounter++;
				if(MenuScreen.blinkCounter%5!=0){
					MenuScreen.textRenderers[1].drawString(g,"PRESS 5", 120,260, Graphics.TOP | Graphics.HCENTER, true);
				}
				if(MenuScreen.blinkCounter>10){
					MenuScreen.blinkCounter = 0;
				}
                return;
            case GIRLSELECTION_PAGE:
                MenuScreen.drawBackground(g);
            	MenuScreen.textRenderers[1].drawString(g,"SELECT YOUR PARTNER", 120,14, Graphics.TOP | Graphics.HCENTER, true);
                MenuScreen.blinkCounter++;
				if(MenuScreen.blinkCounter%5!=0){
					MenuScreen.textRenderers[1].drawString(g,"PRESS 5", 120,300, Graphics.TOP | Graphics.HCENTER, true);
				}
				if(MenuScreen.blinkCounter>10){
					MenuScreen.blinkCounter = 0;
				}
				
				// The cycling arrows appear only when there is more than one partner to cycle
				// through. Each is clipped to a 13x7 window above or below the portrait.
				if (partnerImages.size() > 1) {
                    g.setClip(113, 25, 13, 7);
                    g.drawImage(MenuScreen.arrowImage, 100, 25, Graphics.TOP | Graphics.HCENTER);
                    g.setClip(113, 185, 13, 7);
                    g.drawImage(MenuScreen.arrowImage, 113, 185,  Graphics.TOP | Graphics.HCENTER);
                    g.setClip(0, 0, 240, 320);
                }
                // iconIndex must be below partnerImages.size(), because the portrait and the name
                // are both looked up by it. The name comes from MenuScreen.girlNames, indexed by
                // the partner's stored id.
                g.drawImage((Image) partnerImages.elementAt(iconIndex),120, 35,Graphics.TOP | Graphics.HCENTER);
                MenuScreen.drawList(g,MenuScreen.pageLines,6, 20, 120, 205, MenuScreen.listPage);
                MenuScreen.textRenderers[1].drawString(g,MenuScreen.girlNames[((Integer) partnerIds.elementAt(iconIndex)).intValue()] , 120, 155,Graphics.TOP | Graphics.HCENTER, true);
    			g.setClip(0,0,240,320);
    			return;
        	default:
        		break;
        }

    }

    /**
     * Switches the page and prepares what that page needs. The intro, pause, lose, win and partner
     * pages rebuild MenuScreen.pageLines from their message, wrapped at 150 pixels, or 105 on the
     * pause page.
     */
    public final void setPage(int pageId) {
        // Every switch is logged first. An unknown id leaves page unchanged.
        logPage(pageId);
        switch (pageId) {
        	case LEVELSELECT_PAGE:
                page = LEVELSELECT_PAGE;
                break;
            case LEVELINTRO_PAGE:
                page = LEVELINTRO_PAGE;
                // From level 10 on, pageLines is not rebuilt, since paint then moves straight to
                // the win page.
                if (currentLevel < 10) {
                    // The old vector is emptied before pageLines is replaced by the new vector
                    // from wrapText.
                    MenuScreen.pageLines.removeAllElements();
                    switch (currentLevel) {
                        case 1:
                            MenuScreen.pageLines = MenuScreen.wrapText("TIME FOR SOME BEACH SPORTING ACTION!! GROUPING THE STAR WITH IDENTICAL BEACH BALLS WILL GET YOU BONUS POINTS.",150);
                            break;
                        case 2:
                            MenuScreen.pageLines = MenuScreen.wrapText("PLAYING FRISBEE IS TIRING, BUT IT\u2019S STILL FUN!",150);
                            break;
                        case 3:
                            MenuScreen.pageLines = MenuScreen.wrapText("ARE YOU READY FOR SOME MORE BEACH ACTION?",150);
                            break;
                        case 4:
                            MenuScreen.pageLines = MenuScreen.wrapText("GOOD WORK! USE THE BOMB TO DESTROY A COMPLETE ROW!",150);
                            break;
                        case 5:
                            MenuScreen.pageLines = MenuScreen.wrapText("FANTASTIC! BUT FROM NOW ON IT WON\u2019T BE AS EASY.",150);
                            break;
                        case 6:
                            MenuScreen.pageLines = MenuScreen.wrapText("GREAT! NOW LET\u2019S GO AND GET NAUGHTY ON THE BEACH.",150);
                            break;
                        case 7:
                            MenuScreen.pageLines = MenuScreen.wrapText("AWESOME! WATCH OUT FOR COLOR CHANGING BALLS. GROUP THEM WITH IDENTICAL BALLS BEFORE THEY CHANGE.",150);
                            break;
                        case 8:
                            MenuScreen.pageLines = MenuScreen.wrapText("NICE GOING! IT\u2019S AGAIN TIME TO HAVE MORE FUN ON THE BEACH.",150);
                            break;
                        case 9:
                            MenuScreen.pageLines = MenuScreen.wrapText("SUPERB! JUST ONE MORE TO GO AND YOU\u2019LL WIN YOUR VERY OWN AFTER HOURS BIKINI BABE.",150);
                            break;
                    }
                }
                break;
            case LOADING_PAGE:
                page = LOADING_PAGE;
                try{
  	              // The loading paint draws levelPanelImage from its first frame, and no loading
  	              // step loads it, so it is loaded here. A failure is printed.
  	              if(levelPanelImage == null) {
  		              levelPanelImage = Image.createImage("/menu/level-pannel.png");
  	  	  	      }
  	              }catch(Exception e) {
  	            	System.out.println("===Eroor in loadig=== "+e);
  	              }
                bannerActive = true;
                break;
            case GAMESTART_PAGE:
                page = GAMESTART_PAGE;
                break;
            case PAUSEMENU_PAGE:
                page = PAUSEMENU_PAGE;
                MenuScreen.pageLines.removeAllElements();
                // A narrower 105-pixel width keeps the text within the area right of the partner
                // portrait.
                MenuScreen.pageLines = MenuScreen.wrapText("DON'T KEEP ME WAITING FOR TOO LONG SWEETY.",105);
                break;
            case LVELUP_PAGE:
                page = LVELUP_PAGE;
                break;
            case GAMEOVER_PAGE:
                page = GAMEOVER_PAGE;
                try{
  	              // The background image is loaded once. The two text images in slots 1 and 2 are
  	              // loaded again on each entry, and a failure is printed.
  	              if(gameOverImage == null) {
  	              	gameOverImage = Image.createImage("/game-over.png");
  	  	  	      }
  	              for(int i=1; i<3; i++){
  	              	gameOverTexts[i] = Image.createImage("/gameover_text"+i+".png");
  	              }
  	              }catch(Exception e) {
  	            	System.out.println("===Eroor in loadig=== "+e);
  	              }
                bannerActive = true;
                break;
            case YOULOOSE_PAGE:
                page = YOULOOSE_PAGE;
                MenuScreen.pageLines.removeAllElements();
                MenuScreen.pageLines = MenuScreen.wrapText("DUDE, YOU NEED TO CONCENTRATE ON YOUR GAME A BIT MORE.",150);
                break;
            case YOUWIN_PAGE:
                page = YOUWIN_PAGE;
                MenuScreen.pageLines.removeAllElements();
                // This is the same test as update's win branch, so the text matches whether the
                // partner reward follows.
                if(!GameStorage.girlUnlocked && score >= 45000) {
                	MenuScreen.pageLines = MenuScreen.wrapText("THAT WAS A SPLENDID PERFORMANCE! IT’S NOW TIME FOR SOME FUN WITH YOUR PARTNER.",150);
                }else {
                	MenuScreen.pageLines = MenuScreen.wrapText("CONGRATULATIONS!!! YOU HAVE WON THE GAME.",150);
                }
                break;
            case SCOREBOARD_PAGE:
                page = SCOREBOARD_PAGE;
                break;
            case CHANGE_SCREEN:
                page = CHANGE_SCREEN;
                break;
            case FIRSTLEVELSTART_PAGE:
                page = FIRSTLEVELSTART_PAGE;
                break;
            case GIRLSELECTION_PAGE:
                page = GIRLSELECTION_PAGE;
                MenuScreen.pageLines.removeAllElements();
                MenuScreen.pageLines = MenuScreen.wrapText("YOU WILL HAVE TO CLEAR ALL THE 9 LEVELS TO UNLOCK THIS BEAUTY.",150);
                break;
        }
    }

    /**
     * Prints the page name for an id. An unknown id prints an empty name.
     */
    private final void logPage(int pageId) {
        String state = "";
        switch (pageId) {
            case LOADING_PAGE:
                state = "LOADING_PAGE";
                break;
            case LEVELSELECT_PAGE:
                state = "LEVELSELECT_PAGE";
                break;
            case LEVELINTRO_PAGE:
                state = " LEVELINTRO_PAGE";
                break;
            case GAMESTART_PAGE:
                state = "GAMESTART_PAGE";
                break;
            case PAUSEMENU_PAGE:
                state = "PAUSEMENU_PAGE ";
                break;
            case LVELUP_PAGE:
                state = "LVELUP_PAGE ";
                break;
            case GAMEOVER_PAGE:
                state = "GAMEOVER_PAGE ";
                break;
            case YOULOOSE_PAGE:
                state = "YOULOOSE_PAGE";
                break;
            case YOUWIN_PAGE:
                state = " YOUWIN_PAGE";
                break;
            case SCOREBOARD_PAGE:
                state = "SCOREBOARD_PAGE";
                break;
            case CHANGE_SCREEN:
                state = "CHANGE_SCREEN";
                break;
            case FIRSTLEVELSTART_PAGE:
                state = "FIRSTLEVELSTART_PAGE";
                break;
            case GIRLSELECTION_PAGE:
                state = "GIRLSELECTION_PAGE";
                break;
        }
        System.out.println("Game Screen Current Page is : " + state);
    }
}
