/*
 * Runs the front-end screens of a game drawn in a 128 by 160 area: a loading bar, an intro screen,
 * a main menu that shows one item at a time, text pages, a sound toggle, a score table, an exit
 * prompt and multi-tap name entry for a new high score. All state is static and keyed by pageId,
 * which setPage switches while loading that page's images and wrapped text. The host calls
 * updatePage to read GameCanvas key masks and change pages, and paintPage to draw the current
 * page. The drawTextList call made during painting sets pageSize, which the paging checks in
 * updatePage divide by. Scores, the saved level and the sound flag live in an RmsStore, music in a
 * SoundPlayer, and bitmap text in textRenderers[0].
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.norverio.j2me.rms.RmsStore;
import com.norverio.j2me.sound.SoundPlayer;

public final class MenuScreens {
    /**
     * Multi-tap letter sets, one for each digit key bit on the name-entry page. Pressing the same
     * key again steps through its array and wraps to index 0, so the single-entry digitsZero
     * always yields '0'.
     */
    public static final char[] digitsZero = {'0'};
    public static final char[] symbolsOne = {'1', '.', '-'};
    public static final char[] charsAbc2 = {'A', 'B', 'C', '2'};
    public static final char[] charsDef3 = {'D', 'E', 'F', '3'};
    public static final char[] charsGhi4 = {'G', 'H', 'I', '4'};
    public static final char[] charsJkl5 = {'J', 'K', 'L', '5'};
    public static final char[] charsMno6 = {'M', 'N', 'O', '6'};
    public static final char[] charsPqrs7 = {'P', 'Q', 'R', 'S', '7'};
    public static final char[] charsTuv8 = {'T', 'U', 'V', '8'};
    public static final char[] charsWxyz9 = {'W', 'X', 'Y', 'Z', '9'};
    /**
     * plainFont measures line widths in wrapText, and drawTextList sets it before drawing.
     * boldFont draws the typed name and its cursor.
     */
    public static final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Each is set while its menu key mask is pressed and cleared when that mask is released.
     * drawMenuItems uses them to choose which part of the arrow image shows.
     */
    static boolean rightHeld = false;
    static boolean leftHeld = false;
    static boolean blinkOn = false;
    /**
     * Current page number from 0 to 12. setPage writes it, and paintPage and updatePage both
     * switch on it; numbers without a case do nothing.
     */
    public static int pageId;
    /**
     * Level read from the store's count in setPage(1), with 0 turned into 1. It is copied into
     * GameScreen.currentLevel when a new game is built and written back to the store's count on
     * exit.
     */
    public static int level;
    /**
     * submitScore puts the new score itself in slotIndex and the store's findSlot result in
     * rankIndex. The name-entry page passes both to insertEntry.
     */
    public static int slotIndex = 0;
    public static int rankIndex = 0;
    /**
     * Index into menuItems of the single label the main menu draws. It wraps at both ends.
     */
    public static int selection = 0;
    /**
     * Frame count reused by several pages: loading progress, the intro blink and the background
     * blink. setPage resets it on pages 1 and 2.
     */
    public static int frameCounter = 0;
    /**
     * Multi-tap window measured in paint calls. Each digit key resets it to 20, and paintPage
     * counts it down while the name is shorter than 5 characters. At 0, pressing the same key
     * again appends a new character instead of cycling the last one.
     */
    public static int entryTimer = 20;
    /**
     * Digit key that produced the last character, and that character's position in the key's
     * array. charIndex is shared by all keys and reset to 0 on each append, so a new key always
     * starts at its first letter.
     */
    public static int lastCharSlot = 0;
    public static int charIndex = 0;
    /**
     * Page of wrapped text being shown. It is reset on entering the menu page and moved by the
     * paging keys on the text pages.
     */
    public static int pageIndex = 0;
    public static int timerTotal = 0;
    /**
     * Lines per page from the last drawTextList call. updatePage's paging bounds divide by it, so
     * a text page must have been painted before its paging keys are read.
     */
    public static int pageSize;
    public static int listY;
    public static int viewHeight;
    public static int contentHeight;
    /**
     * scrollY is kept between -maxScroll and 0 by updateScroll, using the sizes setupScroll
     * records.
     */
    public static int scrollY = 0;
    public static int maxScroll = 0;
    public static int blinkTick = 0;
    /**
     * Labels in the order the selection switch in updatePage maps to pages. drawMenuItems
     * overwrites entry 0 while a game runs, and that change stays in the array.
     */
    private static String[] menuItems = {"START", "INSTRUCTIONS", "CONTROLS", "SOUND SETTINGS", "TOP SCORE", "ABOUT", "EXIT"};
    /**
     * Five placeholder names and scores handed to the RmsStore constructor. submitScore prints
     * exactly five entries, which matches this count.
     */
    private static String[] defaultNames = {"EMPTY", "EMPTY", "EMPTY", "EMPTY", "EMPTY"};
    int[] defaultValues = {0, 0, 0, 0, 0};
    /**
     * Single-track lists given to the SoundPlayer constructor. playMusic later loads the same path
     * into channel 0.
     */
    protected static String[] introMusicPaths = {"/intro.mid"};
    protected static String[] introMusicTypes = {"audio/midi"};
    /**
     * Name handed to insertEntry. submitScore sets it to empty, so confirming with an empty buffer
     * inserts an empty name.
     */
    protected static String playerName = null;
    /**
     * Wrapped lines of the current text page. setPage replaces it with the new Vector that
     * wrapText returns.
     */
    public static Vector textLines = new Vector();
    private static StringBuffer nameBuffer = new StringBuffer();
    /**
     * Canvas given to the constructor. It is kept statically, so the last instance built sets it
     * for all.
     */
    public static GameCanvas host = null;
    static byte[] bounceOffsets = {0, 9, 18, 9, 0};
    public static Image introLightImage = null;
    public static Image loadingImage = null;
    public static Image introImage = null;
    public static Image adRotatedImage = null;
    public static Image backgroundImage = null;
    public static Image arrowImage = null;
    public static Image pan2Image = null;
    public static Image pan2FlipImage = null;
    public static Image dollarImage = null;
    public static Image lightImage = null;
    /**
     * Created in setPage(1). Later pages use them without null checks, so page 1 must run before
     * any of them.
     */
    protected static RmsStore scoreStore = null;
    protected static Font2[] textRenderers = null;
    protected static SoundPlayer soundPlayer = null;
    /**
     * Counts paintPage calls. updatePulse only steps on even values.
     */
    static int tick = 0;
    /**
     * Starts at 3 with pulseUp false, so even ticks first bring it down to 2 and then to 0. After
     * that updatePulse keeps it bouncing between 0 and 2.
     */
    static int pulseLevel = 3;
    /**
     * drawBackground moves bgScroll by one each call. bgDirection 1 counts up and 2 counts down,
     * keeping it within 0 to 9.
     */
    static int bgScroll = 0;
    static int bgDirection = 1;
    static boolean pulseUp = false;
    /**
     * Last track given to playMusic. Its empty start value makes the first call always load a
     * track.
     */
    static String lastSoundPath = "";

    /**
     * Keeps the canvas in the static host field and opens the loading page, which only loads the
     * loading image.
     */
    public MenuScreens(GameCanvas host2) {
        host = host2;
        setPage(0);
    }

    /**
     * Sets pageId and prepares what that page needs: images, the store, the bitmap font or wrapped
     * text. If image or store loading throws, the error is printed and the method returns with
     * pageId already set.
     */
    public final void setPage(int page) {
        switch (page) {
            case 0:
                pageId = 0;
                try {
                    loadingImage = Image.createImage("/loading.png");
                    return;
                } catch (Exception e) {
                    System.out.println("Exception during creating loading img " + e);
                    return;
                }
            case 1:
                pageId = 1;
                frameCounter = 0;
                // The loading image is released here because the intro page replaces it.
                loadingImage = null;
                try {
                    introImage = Image.createImage("/intro.png");
                    introLightImage = Image.createImage("/intro_light.png");
                } catch (Exception e2) {
                    System.out.println("Exception during creating imgs for INTRO_PAGE" + e2);
                }
                // The player is built outside the image try block, so a failed intro image does
                // not stop it being created.
                soundPlayer = new SoundPlayer(introMusicPaths, introMusicTypes);
                try {
                    // A one-slot renderer array. Slot 0 is filled on the menu page by
                    // createTextRenderer, and every bitmap string drawn afterwards goes through
                    // it.
                    textRenderers = new Font2[1];
                    scoreStore = new RmsStore("Casino", defaultNames, defaultValues);
                    scoreStore.load();
                    // The store's dirty field carries the saved sound setting. The exit page
                    // writes soundEnabled back into it.
                    soundPlayer.soundEnabled = scoreStore.dirty;
                    // A stored count of 0 means no saved level, so play starts at level 1; a count
                    // of 4 resumes at level 4. If the store throws first, level keeps its previous
                    // value.
                    if (scoreStore.count == 0) {
                        level = 1;
                    } else {
                        level = scoreStore.count;
                    }
                    System.out.println("get level from rms " + scoreStore.count);
                    System.out.println("get sound from rms " + scoreStore.dirty);
                    return;
                } catch (Exception e3) {
                    System.out.println("ERROR in intro page   " + e3);
                    return;
                }
            case 2:
                pageId = 2;
                pageIndex = 0;
                frameCounter = 0;
                try {
                    if (introImage != null) {
                        introImage = null;
                    }
                    // Menu images load only once. A later return to page 2 finds backgroundImage
                    // set and skips the whole group.
                    if (backgroundImage == null) {
                        backgroundImage = Image.createImage("/menu/bg.png");
                        arrowImage = Image.createImage("/menu/arrow.png");
                        pan2Image = Image.createImage("/menu/pan2.png");
                        pan2FlipImage = Image.createImage("/menu/pan2_flip.png");
                        dollarImage = Image.createImage("/menu/doller.png");
                        Image.createImage("/au.png");
                        Image.createImage("/ad.png");
                        adRotatedImage = Image.createImage("/ad_rotate90.png");
                    }
                    if (lightImage == null) {
                        lightImage = Image.createImage("/menu/light.png");
                    }
                    byte[] characters = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 63, 38, 33, 47, 40, 41, 42, 45, 35, 37, 36, 58, 59, 44, 95, 39, 46, -87, 64, 96, 124};
                    byte[] charWidths = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 5, 5, 5, 5, 4, 5, 5, 1, 3, 4, 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 1, 5, 2, 2, 5, 5, 5, 5, 5, 1, 2, 2, 5, 3, 1, 7, 7, 1, 1};
                    // Per-glyph tables for the bitmap font, filled row by row. The four rows start
                    // at indices 0, 20, 40 and 62, and those start entries are seeded below with
                    // their group value, x offset 0, and y offsets 0, 8, 16 and 26.
                    byte[] textGroups = new byte[characters.length];
                    int[] gapVals = new int[characters.length];
                    int[] yVals = new int[characters.length];
                    int i = 0;
                    int lastIdx = 0;
                    // Last index of each row. Each row begins one index past the previous row's
                    // end.
                    int[] groupLens = {19, 39, 61, 82};
                    textGroups[0] = 8;
                    textGroups[20] = 8;
                    textGroups[40] = 10;
                    textGroups[62] = 8;
                    gapVals[62] = 0;
                    gapVals[40] = 0;
                    gapVals[20] = 0;
                    gapVals[0] = 0;
                    yVals[0] = 0;
                    yVals[20] = 8;
                    yVals[40] = 16;
                    yVals[62] = 26;
                    // Each glyph row copies its height and y offset from the row's first glyph; x offsets accumulate widths.
                    while (i < groupLens.length) {
                        // k starts one past the row's first index, so the seeded entry keeps x
                        // offset 0. For example, gapVals[21] = gapVals[20] + charWidths[20] + 1 =
                        // 0 + 5 + 1 = 6.
                        for (int k = lastIdx + 1; k <= groupLens[i]; k++) {
                            textGroups[k] = textGroups[i - 1 >= 0 ? groupLens[i - 1] + 1 : 0];
                            gapVals[k] = gapVals[k - 1] + charWidths[k - 1] + 1;
                            yVals[k] = yVals[i - 1 >= 0 ? groupLens[i - 1] + 1 : 0];
                        }
                        // lastIdx becomes the next row's start index; after the first row ends at
                        // 19 it is 20.
                        lastIdx = groupLens[i] + 1;
                        i++;
                    }
                    // The renderer is built only if slot 0 is empty, so later visits to the menu
                    // keep the first one.
                    createTextRenderer(0, "/menu/menufont1.png", (byte) 12, (byte) 5, characters, charWidths, textGroups, gapVals, yVals, (byte) 36, (byte) 2, 128, 160);
                    return;
                } catch (Exception e4) {
                    System.out.println("Exception during creating imgs for MENU_PAGE " + e4);
                    return;
                }
            case 3:
                pageId = 3;
                // The old Vector is emptied before it is replaced, so any code still holding that
                // reference sees an empty list.
                textLines.removeAllElements();
                // A width of 100 keeps each line under 90 pixels of plainFont width.
                textLines = wrapText("SWAP OBJECTS VERTICALLY OR HORIZONTALLY TO FORM A GROUP OF THREE IDENTICAL OBJECTS IN A ROW. THESE OBJECTS DISAPPEAR ONCE THEY FORM A GROUP, THEREBY EARNING YOU POINTS. CLEAR ALL THE 9 LEVELS TO UNLOCK A SEXY PICTURE OF YOUR PARTNER.", 100);
                // Sets the store's dirty field to false. The exit page overwrites it with
                // soundEnabled before calling exitGame.
                scoreStore.dirty = false;
                return;
            case 4:
                pageId = 4;
                textLines.removeAllElements();
                // Each '^' in the text forces a line break, giving one instruction per line.
                textLines = wrapText("PRESS 2 / UP TO MOVE UP ^PRESS 4 / LEFT TO MOVE LEFT ^PRESS 6 / RIGHT TO MOVE RIGHT ^PRESS 8 / DOWN TO MOVE DOWN ^PRESS 5 / JOYSTICK TO SELECT", 100);
                return;
            case 5:
                pageId = 5;
                return;
            case 6:
                pageId = 6;
                return;
            case 7:
                pageId = 7;
                textLines.removeAllElements();
                textLines = wrapText("LIST OF TOP 5 PLAYERS AND THEIR SCORE. DOWNLOADING DATA MAY ^TAKE SOME TIME. THIS FUNCTIONALITY IS AVAILABLE ONLY WITH COMPATIBLE HANDSETS AND OPERATOR NETWORKS.", 100);
                return;
            case 8:
                pageId = 8;
                textLines.removeAllElements();
                // A pair of '^' marks produces an empty line between text blocks.
                textLines = wrapText("BIKINI BURST ^^\u00a9 2008 ^BLUEPEAK STUDIOS ^^ALL RIGHTS RESERVED. ^WWW.BLUEPEAK.EXAMPLE", 100);
                return;
            case 9:
                pageId = 9;
                textLines.removeAllElements();
                textLines = wrapText("DO YOU REALLY WANT ^TO EXIT ?", 100);
                return;
            case 10:
                pageId = 10;
                return;
            case 11:
                pageId = 11;
                textLines.removeAllElements();
                // The name-entry text wraps at 150 instead of 100, and the multi-tap timer starts
                // full.
                textLines = wrapText("YOU HAVE A NEW HIGH ^SCORE... ^ENTER YOUR NAME", 150);
                entryTimer = 20;
                return;
            case 12:
                pageId = 12;
                textLines.removeAllElements();
                textLines = wrapText("WANNA COMPETE WITH OTHER GAMERS? ^SUBMIT YOUR SCORE NOW ... ^^(NOTE: THIS FUNCTIONALITY IS AVAILABLE ONLY WITH COMPATIBLE HANDSETS AND OPERATOR NETWORKS)", 100);
                // Only this page records scroll sizes. With a view height of 100, n lines give
                // maxScroll = n * 15 - 100.
                setupScroll(textLines, 100);
                return;
            default:
                return;
        }
    }

    /**
     * Draws the menu background and advances the blink and bounce counters once per call. blinkOn
     * is true when the counter, read before it is incremented, is a multiple of 3.
     */
    public static final void drawBackground(Graphics g) {
        if (frameCounter % 3 == 0) {
            blinkOn = true;
        } else {
            blinkOn = false;
        }
        frameCounter++;
        int spriteMidIdx = 0;
        int[] horizLens = {39, 57, 75, 94, 112, 130};
        Object horizVals = null;
        int[] vertLens = {28, 47, 66, 84, 103, 123};
        Object vertVals = null;
        int[] rowLens = {1, 12, 28, 43, 57, 74, 88, 99, 111, 122};
        Object rowVals = null;
        int[] lineLens = {6, 20, 36, 49, 65, 81, 94, 106, 117, 130};
        Object lineVals = null;
        int[] altRowLens = {28, 16, 8, 4, 2, 3, 6, 10, 16, 29};
        Object altRowVals = null;
        int[] altLineLens = {20, 12, 6, 3, 3, 4, 8, 13, 21, 130};
        Object altLineVals = null;
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Starting at 0 and moving up, bgScroll reaches 9 and flips to down; it then falls to 0
        // and flips back up.
        if (bgDirection == 1) {
            bgScroll++;
        } else if (bgDirection == 2) {
            bgScroll--;
        }
        if (bgScroll > 8) {
            bgDirection = 2;
        }
        if (bgScroll < 1) {
            bgDirection = 1;
        }
    }

    /**
     * Draws the background, the two panels and the two arrows, then only the selected label, one
     * pixel right and down from xPos and startY. While a game runs, entry 0 of the array is
     * rewritten to PLAY AGAIN or RESUME, depending on GameScreen.startNewLevel.
     */
    public static final void drawMenuItems(Graphics g, String[] itemsArr, int xPos, int startY, int selectedIdx) {
        drawBackground(g);
        g.drawImage(pan2Image, 64, 80, Graphics.TOP | Graphics.RIGHT);
        g.drawImage(pan2FlipImage, 64, 80, Graphics.TOP | Graphics.LEFT);
        // Each arrow is drawn under a 13 by 7 clip. Moving the image's x shifts which part of it
        // shows through, so a different part appears while the key is held.
        g.setClip(57, 70, 13, 7);
        if (leftHeld) {
            g.drawImage(arrowImage, 70, 70, Graphics.TOP | Graphics.HCENTER);
        } else {
            g.drawImage(arrowImage, 44, 70, Graphics.TOP | Graphics.HCENTER);
        }
        g.setClip(57, 105, 13, 7);
        if (rightHeld) {
            g.drawImage(arrowImage, 83, 105, Graphics.TOP | Graphics.HCENTER);
        } else {
            g.drawImage(arrowImage, 57, 105, Graphics.TOP | Graphics.HCENTER);
        }
        if (GameCanvas.running) {
            if (GameScreen.startNewLevel) {
                itemsArr[0] = "PLAY AGAIN";
            } else {
                itemsArr[0] = "RESUME";
            }
        }
        textRenderers[0].drawString(g, itemsArr[selectedIdx], xPos + 1, startY + 1, Graphics.TOP | Graphics.HCENTER, true);
    }

    /**
     * Moves pulseLevel one step on even ticks and reverses at 2 and at 0. The reversal is checked
     * before stepping, so at level 2 on tick 4 the level drops to 1.
     */
    public static final void updatePulse() {
        if (pulseLevel == 2) {
            pulseUp = false;
        }
        if (pulseLevel == 0) {
            pulseUp = true;
        }
        if (pulseUp && tick % 2 == 0) {
            pulseLevel++;
        }
        if (!pulseUp && tick % 2 == 0) {
            pulseLevel--;
        }
    }

    /**
     * Draws the current page; tick counts every call. Most text pages share one layout: a full
     * fill, a title at y 5, wrapped lines from y 27 spaced 12 apart, and soft keys drawn after the
     * clip is reset to the full area.
     */
    public final void paintPage(Graphics g) {
        tick++;
        switch (pageId) {
            case 0:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, 128, 160);
                g.drawImage(loadingImage, 0, 80, Graphics.BOTTOM | Graphics.LEFT);
                g.setColor(255, 255, 255);
                g.fillRect(13, 147, 100, 7);
                g.setColor(0, 255, 0);
                // The bar is 10 * frameCounter pixels wide. updatePage moves on once frameCounter
                // passes 10, so the green bar fills the 100-pixel frame at 10.
                g.fillRect(13, 147, (20 * frameCounter) / 2, 7);
                return;
            case 1:
                g.drawImage(introImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.setColor(255, 255, 255);
                // On this page both paint and update raise frameCounter. PRESS 5 is hidden when
                // the counter is a multiple of 5, which makes it blink, and the counter wraps once
                // it passes 10.
                frameCounter++;
                if (frameCounter % 5 != 0) {
                    g.drawString("PRESS 5", 64, 145, Graphics.TOP | Graphics.HCENTER);
                }
                if (frameCounter > 10) {
                    frameCounter = 0;
                }
                if (blinkTick % 3 == 0) {
                    blinkOn = true;
                } else {
                    blinkOn = false;
                }
                blinkTick++;
                int[] glowX = {2, 3, 0, 6, 15, 23, 33, 44, 54, 65, 75, 87, 96, 107, 115, 124, 118, 118, 122, 130};
                Object glowXAlt = null;
                int[] glowY = {-1, 4, 3, 1, 9, 19, 27, 38, 50, 59, 70, 82, 91, 102, 111, 120, 120, 117, 119, 125};
                Object glowYAlt = null;
                int[] glowW = {45, 36, 27, 20, 13, 8, 4, 0, -1, -1, 0, 3, 7, 13, 20, 25, 33, 41, 48, 130};
                Object glowWAlt = null;
                int[] glowH = {48, 40, 32, 22, 17, 10, 6, 1, -1, -1, 0, 1, 4, 10, 17, 22, 29, 37, 44, 50};
                Object glowHAlt = null;
                return;
            case 2:
                g.setFont(boldFont);
                // The bold font is set first. drawMenuItems is given centre x 64 and y 85 for the
                // single label.
                drawMenuItems(g, menuItems, 64, 85, selection);
                return;
            case 3:
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "INSTRUCTIONS", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                // Nine lines per page here; the About page uses 12, and the exit and compete pages
                // use 6.
                drawTextList(g, textLines, 9, 12, 64, 27, pageIndex);
                g.setClip(0, 0, 128, 160);
                drawRightSoftKey(g, "BACK");
                return;
            case 4:
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "CONTROLS", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                drawTextList(g, textLines, 9, 12, 64, 27, pageIndex);
                g.setClip(0, 0, 128, 160);
                drawRightSoftKey(g, "BACK");
                return;
            case 5:
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "SOUND SETTINGS", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                g.setClip(0, 0, 128, 160);
                // An enabled sound player is labelled MUTE OFF, and a disabled one MUTE ON.
                if (soundPlayer.soundEnabled) {
                    textRenderers[0].drawString(g, "MUTE OFF", 64, 80, Graphics.TOP | Graphics.HCENTER, true);
                } else {
                    textRenderers[0].drawString(g, "MUTE ON", 64, 80, Graphics.TOP | Graphics.HCENTER, true);
                }
                textRenderers[0].drawString(g, "PRESS 5", 64, 140, Graphics.TOP | Graphics.HCENTER, true);
                drawRightSoftKey(g, "BACK");
                return;
            case 6:
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "TOP SCORE", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                g.setClip(0, 0, 128, 160);
                drawHighScores(g);
                drawRightSoftKey(g, "BACK");
                return;
            case 7:
            case 10:
            default:
                return;
            case 8:
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "ABOUT", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                drawTextList(g, textLines, 12, 12, 64, 27, pageIndex);
                g.setClip(0, 0, 128, 160);
                drawRightSoftKey(g, "BACK");
                return;
            case 9:
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "EXIT", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                drawTextList(g, textLines, 6, 12, 64, 27, pageIndex);
                g.setClip(0, 0, 128, 160);
                drawLeftSoftKey(g, "YES");
                drawRightSoftKey(g, "NO");
                return;
            case 11:
                // The multi-tap timer counts down here, in paint calls, and only while fewer than
                // 5 characters are typed. At 5 it stops counting, so the last key can keep cycling
                // until another key press resets the timer.
                if (nameBuffer.length() < 5 && entryTimer > 0) {
                    entryTimer--;
                }
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "HIGH SCORE", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                drawTextList(g, textLines, 9, 12, 64, 27, pageIndex);
                g.setClip(0, 0, 128, 160);
                g.setColor(255, 255, 255);
                g.setFont(boldFont);
                g.drawString(nameBuffer.toString(), 50, 69, Graphics.TOP | Graphics.LEFT);
                // The cursor bar is drawn two pixels past the bold width of the typed name.
                g.drawString("|", 50 + boldFont.stringWidth(nameBuffer.toString()) + 2, 69, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, 128, 160);
                g.setColor(255, 255, 0);
                g.drawRect(44, 67, 50, 15);
                textRenderers[0].drawString(g, "PRESS # TO CLEAR", 64, 130, Graphics.TOP | Graphics.HCENTER, true);
                drawLeftSoftKey(g, "OK");
                drawRightSoftKey(g, "CANCEL");
                return;
            case 12:
                g.setColor(16772656);
                g.fillRect(0, 0, 128, 160);
                textRenderers[0].drawString(g, "WANNA COMPETE", 64, 5, Graphics.TOP | Graphics.HCENTER, true);
                drawTextList(g, textLines, 6, 12, 64, 27, pageIndex);
                g.setClip(0, 0, 128, 160);
                drawLeftSoftKey(g, "OK");
                drawRightSoftKey(g, "CANCEL");
                return;
        }
    }

    /**
     * Handles one frame of input for the current page from the GameCanvas pressedKeys,
     * releasedKeys and heldKeys masks and changes page through setPage. On most pages it also
     * keeps the intro track on channel 0 through playMusic and stopSound.
     */
    public final void updatePage() {
        switch (pageId) {
            case 0:
                // Eleven updates pass before the intro page opens, because frameCounter must
                // exceed 10.
                frameCounter++;
                if (frameCounter > 10) {
                    setPage(1);
                    return;
                }
                return;
            case 1:
                // The same mask confirms on the intro, menu and sound pages.
                if ((GameCanvas.pressedKeys & 16416) != 0) {
                    setPage(2);
                }
                frameCounter++;
                if (frameCounter > 10) {
                    frameCounter = 0;
                }
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
            case 2:
                // One mask steps back through the items and another steps forward. Only one of
                // them moves the selection per frame, since the second test is an else, and both
                // wrap; stepping back from 0 goes to 6.
                if ((GameCanvas.pressedKeys & 1028) != 0) {
                    leftHeld = true;
                    selection--;
                    if (selection < 0) {
                        selection = menuItems.length - 1;
                    }
                } else if ((GameCanvas.pressedKeys & 2304) != 0) {
                    rightHeld = true;
                    selection++;
                    if (selection > menuItems.length - 1) {
                        selection = 0;
                    }
                }
                // Release tests run separately from the press tests, so an arrow keeps its held
                // look until its own mask is released.
                if ((GameCanvas.releasedKeys & 1028) != 0) {
                    leftHeld = false;
                }
                if ((GameCanvas.releasedKeys & 2304) != 0) {
                    rightHeld = false;
                }
                if ((GameCanvas.pressedKeys & 16416) != 0) {
                    switch (selection) {
                        case 0:
                            setPage(10);
                            // Resuming moves GameScreen.startTime forward by the time since
                            // pauseStartTime, so elapsed play time leaves out the pause. A
                            // pauseStartTime of zero skips the adjustment.
                            if (GameScreen.pauseStartTime != 0) {
                                GameScreen.startTime += System.currentTimeMillis() - GameScreen.pauseStartTime;
                                break;
                            }
                            break;
                        case 1:
                            setPage(3);
                            break;
                        case 2:
                            setPage(4);
                            break;
                        case 3:
                            setPage(5);
                            break;
                        case 4:
                            setPage(6);
                            break;
                        case 5:
                            setPage(8);
                            break;
                        case 6:
                            setPage(9);
                            break;
                    }
                }
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
            case 3:
                // Paging stops at (lines - 1) / pageSize; with 12 lines and 9 per page, the last
                // page index is 1. pageSize comes from the previous paint.
                if ((GameCanvas.pressedKeys & 1024) != 0 && pageIndex != 0) {
                    pageIndex--;
                }
                if ((GameCanvas.pressedKeys & 2048) != 0 && pageIndex < (textLines.size() - 1) / pageSize) {
                    pageIndex++;
                }
                if ((GameCanvas.pressedKeys & 65536) != 0) {
                    setPage(2);
                }
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
            case 4:
                if ((GameCanvas.pressedKeys & 65536) != 0) {
                    setPage(2);
                }
                if ((GameCanvas.pressedKeys & 1024) != 0 && pageIndex != 0) {
                    pageIndex--;
                }
                if ((GameCanvas.pressedKeys & 2048) != 0 && pageIndex < (textLines.size() - 1) / pageSize) {
                    pageIndex++;
                }
                updateScroll();
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
            case 5:
                if ((GameCanvas.pressedKeys & 16416) != 0) {
                    // Toggles sound. Turning it off also stops whatever is playing at that moment.
                    soundPlayer.soundEnabled = !soundPlayer.soundEnabled;
                    if (!soundPlayer.soundEnabled) {
                        soundPlayer.stopAllSounds();
                    }
                }
                if ((GameCanvas.pressedKeys & 65536) != 0) {
                    setPage(2);
                }
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
            case 6:
                if ((GameCanvas.pressedKeys & 65536) != 0) {
                    setPage(2);
                }
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
            case 7:
            default:
                return;
            case 8:
                if ((GameCanvas.pressedKeys & 65536) != 0) {
                    setPage(2);
                }
                if ((GameCanvas.pressedKeys & 1024) != 0 && pageIndex != 0) {
                    pageIndex--;
                }
                if ((GameCanvas.pressedKeys & 2048) != 0 && pageIndex < (textLines.size() - 1) / pageSize) {
                    pageIndex++;
                }
                updateScroll();
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
            case 9:
                if ((GameCanvas.pressedKeys & 65536) != 0) {
                    setPage(2);
                }
                // On confirm, a nonzero level and the current sound setting are copied into the
                // store's fields just before exitGame. Pressing back returns to the menu with
                // nothing stored.
                if ((GameCanvas.pressedKeys & 32768) != 0) {
                    if (level != 0) {
                        scoreStore.count = level;
                    }
                    scoreStore.dirty = soundPlayer.soundEnabled;
                    host.exitGame();
                    return;
                }
                return;
            case 10:
                // A launch page that acts within a single update. It sets the menu back to page 2
                // first, so the menu shows page 2 the next time it is drawn. It then builds a
                // GameScreen only when no game is running; otherwise it restarts a running game
                // whose level is past 9 at level 1. Finally it hands the canvas to screen 1.
                setPage(2);
                if (!GameCanvas.running) {
                    try {
                        GameCanvas.scene = new GameScreen(host);
                        // The level is assigned after the constructor. If the constructor throws,
                        // the error is printed, no level is assigned, and the screen is still
                        // switched.
                        GameScreen.currentLevel = level;
                    } catch (Exception e) {
                        System.out.println("error in creation game object menu class" + e);
                    }
                } else if (GameScreen.currentLevel > 9) {
                    GameScreen.currentLevel = 1;
                }
                GameCanvas.screen = 1;
                soundPlayer.stopAllSounds();
                return;
            case 11:
                // Confirm takes a non-empty buffer as the name and clears it. With an empty
                // buffer, playerName keeps its earlier value, which is empty after submitScore.
                // The entry goes in at rankIndex with the score held in slotIndex.
                if ((GameCanvas.pressedKeys & 32768) != 0) {
                    if (nameBuffer.length() > 0) {
                        playerName = nameBuffer.toString();
                        nameBuffer.setLength(0);
                    }
                    scoreStore.insertEntry(rankIndex, slotIndex, playerName);
                    setPage(2);
                }
                // Cancel discards the typed name and inserts nothing.
                if ((GameCanvas.pressedKeys & 65536) != 0) {
                    nameBuffer.setLength(0);
                    setPage(2);
                }
                // Either of these masks removes the last character; on an empty buffer they do
                // nothing.
                if (((GameCanvas.pressedKeys & 131072) != 0 || (GameCanvas.pressedKeys & 524288) != 0) && nameBuffer.length() > 0) {
                    nameBuffer.setLength(nameBuffer.length() - 1);
                }
                // Multi-tap entry: a new key (or the same key after the timer runs out, or any key on an empty buffer) appends, otherwise cycles the last char.
                if ((GameCanvas.pressedKeys & 1) != 0) {
                    // Appending stops at 5 characters. Once the buffer is full, only the key of the
                    // last character, pressed again, cycles it.
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 0 || (lastCharSlot == 0 && entryTimer == 0))) {
                        // digitsZero has one entry, so cycling on this key keeps writing '0'.
                        lastCharSlot = 0;
                        charIndex = 0;
                        nameBuffer.append(digitsZero[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 0 && entryTimer > 0)) {
                        if (charIndex < digitsZero.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, digitsZero[charIndex]);
                    }
                    // Any press of this key, even one that changes nothing, restarts the timer.
                    entryTimer = 20;
                }
                // Example: on an empty buffer, bit 4 appends 'A' and sets lastCharSlot to 2.
                // Pressing it again before the timer ends gives 'B', then 'C', then '2', then 'A'
                // again. Bit 8 then appends 'D', because lastCharSlot differs. The bits are tested
                // in order, so two digit bits set in one frame are applied one after the other.
                if ((GameCanvas.pressedKeys & 2) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 1 || (lastCharSlot == 1 && entryTimer == 0))) {
                        lastCharSlot = 1;
                        charIndex = 0;
                        nameBuffer.append(symbolsOne[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 1 && entryTimer > 0)) {
                        if (charIndex < symbolsOne.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, symbolsOne[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 4) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 2 || (lastCharSlot == 2 && entryTimer == 0))) {
                        lastCharSlot = 2;
                        charIndex = 0;
                        nameBuffer.append(charsAbc2[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 2 && entryTimer > 0)) {
                        if (charIndex < charsAbc2.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsAbc2[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 8) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 3 || (lastCharSlot == 3 && entryTimer == 0))) {
                        lastCharSlot = 3;
                        charIndex = 0;
                        nameBuffer.append(charsDef3[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 3 && entryTimer > 0)) {
                        if (charIndex < charsDef3.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsDef3[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 16) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 4 || (lastCharSlot == 4 && entryTimer == 0))) {
                        lastCharSlot = 4;
                        charIndex = 0;
                        nameBuffer.append(charsGhi4[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 4 && entryTimer > 0)) {
                        if (charIndex < charsGhi4.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsGhi4[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 32) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 5 || (lastCharSlot == 5 && entryTimer == 0))) {
                        lastCharSlot = 5;
                        charIndex = 0;
                        nameBuffer.append(charsJkl5[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 5 && entryTimer > 0)) {
                        if (charIndex < charsJkl5.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsJkl5[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 64) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 6 || (lastCharSlot == 6 && entryTimer == 0))) {
                        lastCharSlot = 6;
                        charIndex = 0;
                        nameBuffer.append(charsMno6[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 6 && entryTimer > 0)) {
                        if (charIndex < charsMno6.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsMno6[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 128) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 7 || (lastCharSlot == 7 && entryTimer == 0))) {
                        lastCharSlot = 7;
                        charIndex = 0;
                        nameBuffer.append(charsPqrs7[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 7 && entryTimer > 0)) {
                        if (charIndex < charsPqrs7.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsPqrs7[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 256) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 8 || (lastCharSlot == 8 && entryTimer == 0))) {
                        lastCharSlot = 8;
                        charIndex = 0;
                        nameBuffer.append(charsTuv8[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 8 && entryTimer > 0)) {
                        if (charIndex < charsTuv8.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsTuv8[charIndex]);
                    }
                    entryTimer = 20;
                }
                if ((GameCanvas.pressedKeys & 512) != 0) {
                    if (nameBuffer.length() < 5 && (nameBuffer.length() == 0 || lastCharSlot != 9 || (lastCharSlot == 9 && entryTimer == 0))) {
                        lastCharSlot = 9;
                        charIndex = 0;
                        nameBuffer.append(charsWxyz9[charIndex]);
                    } else if (nameBuffer.length() < 5 || (nameBuffer.length() == 5 && lastCharSlot == 9 && entryTimer > 0)) {
                        if (charIndex < charsWxyz9.length - 1) {
                            charIndex++;
                        } else {
                            charIndex = 0;
                        }
                        nameBuffer.setCharAt(nameBuffer.length() - 1, charsWxyz9[charIndex]);
                    }
                    entryTimer = 20;
                }
                playMusic("/intro.mid", "audio/midi");
                stopSound(0);
                return;
        }
    }

    /**
     * Draws one page of lines centred at xPos, records pageSize, and leaves listY one step below
     * the last line drawn. The page drawn comes from pageIdx, but the paging arrows read the
     * static pageIndex.
     */
    public static final void drawTextList(Graphics g, Vector linesVec, int itemsPerPage, int lineSpacing, int xPos, int yStart, int pageIdx) {
        // Example: 12 lines at 9 per page give 1, and 0 means a single page with no arrows.
        int lastPage = (linesVec.size() - 1) / itemsPerPage;
        int startIdx = pageIdx * itemsPerPage;
        pageSize = itemsPerPage;
        listY = yStart;
        g.setColor(0, 0, 0);
        g.setFont(plainFont);
        if (startIdx + itemsPerPage < linesVec.size()) {
            for (int i = startIdx; i < startIdx + itemsPerPage; i++) {
                textRenderers[0].drawString(g, linesVec.elementAt(i).toString(), xPos, listY, Graphics.TOP | Graphics.HCENTER, true);
                listY += lineSpacing;
            }
        } else {
            for (int i = startIdx; i < linesVec.size(); i++) {
                textRenderers[0].drawString(g, linesVec.elementAt(i).toString(), xPos, listY, Graphics.TOP | Graphics.HCENTER, true);
                listY += lineSpacing;
            }
        }
        // Arrows sit higher on page 2 than on other pages. One shows while a later page exists and
        // the other while pageIndex is above 0, each under a 13 by 7 clip.
        if (lastPage != 0) {
            if (pageId == 2) {
                g.setClip(57, 138, 13, 7);
                if (pageIndex >= 0 && pageIndex < lastPage) {
                    g.drawImage(arrowImage, 57, 138, Graphics.TOP | Graphics.HCENTER);
                }
                g.setClip(57, 128, 13, 7);
                if (pageIndex > 0 && pageIndex <= lastPage) {
                    g.drawImage(arrowImage, 44, 128, Graphics.TOP | Graphics.HCENTER);
                }
                g.setClip(0, 0, 128, 160);
            } else {
                g.setClip(57, 146, 13, 7);
                if (pageIndex >= 0 && pageIndex < lastPage) {
                    g.drawImage(arrowImage, 57, 146, Graphics.TOP | Graphics.HCENTER);
                }
                g.setClip(57, 136, 13, 7);
                if (pageIndex > 0 && pageIndex <= lastPage) {
                    g.drawImage(arrowImage, 44, 136, Graphics.TOP | Graphics.HCENTER);
                }
                g.setClip(0, 0, 128, 160);
            }
        }
        g.setClip(0, 0, 128, 160);
    }

    /**
     * Splits text into lines whose plainFont width stays under maxWidth - 10. Characters gather
     * into a word, and a space ends the word, which keeps that trailing space. The word joins the
     * line if line plus word fits; otherwise the line is emitted and the word starts the next one.
     */
    public static final Vector wrapText(String inputStr, int maxWidth) {
        Vector outVector = new Vector(0);
        int strLen = inputStr.length();
        int pos = 0;
        StringBuffer currentLine = new StringBuffer();
        StringBuffer currentWord = new StringBuffer();
        while (pos < strLen) {
            char nextChar = inputStr.charAt(pos);
            pos++;
            // '^' emits the current line at once. A word still being gathered carries on into the
            // next line, and two '^' in a row add an empty line.
            if (nextChar == '^') {
                outVector.addElement(currentLine.toString());
                currentLine.delete(0, currentLine.length());
            } else if (nextChar == ' ') {
                currentWord.append(nextChar);
                // With maxWidth 100 the test is width < 90, so a line measuring exactly 90 pixels
                // already moves the word to a new line.
                if (plainFont.stringWidth(currentLine.toString() + currentWord.toString()) < maxWidth - 10) {
                    currentLine.append((Object) currentWord);
                    currentWord.delete(0, currentWord.length());
                } else {
                    outVector.addElement(currentLine.toString());
                    currentLine.delete(0, currentLine.length());
                    currentLine.append((Object) currentWord);
                    currentWord.delete(0, currentWord.length());
                }
            } else {
                currentWord.append(nextChar);
            }
        }
        // The last word has no trailing space. It joins the final line if it fits; otherwise the
        // line and the word are added as two separate lines.
        if (plainFont.stringWidth(currentLine.toString() + currentWord.toString()) < maxWidth - 10) {
            if (currentWord.charAt(0) == '^') {
                currentWord.deleteCharAt(0);
            }
            currentLine.append((Object) currentWord);
            outVector.addElement(currentLine.toString());
        } else {
            if (currentWord.charAt(0) == '^') {
                currentWord.deleteCharAt(0);
            }
            outVector.addElement(currentLine.toString());
            outVector.addElement(currentWord.toString());
        }
        return outVector;
    }

    /**
     * Example: 10 lines at 15 pixels each with a 100-pixel view give contentHeight 150 and
     * maxScroll 50. scrollY restarts at the top.
     */
    protected static final void setupScroll(Vector dataVec, int visibleHeight) {
        viewHeight = visibleHeight;
        contentHeight = dataVec.size() * 15;
        maxScroll = contentHeight - viewHeight;
        scrollY = 0;
    }

    /**
     * Each held mask passes both of its checks, so one frame moves 6 pixels, and holding both
     * masks cancels out. The result is clamped to -maxScroll through 0. A negative maxScroll, from
     * content shorter than the view, leaves scrollY at -maxScroll.
     */
    protected static final void updateScroll() {
        if ((GameCanvas.heldKeys & 2304) != 0) {
            scrollY -= 2;
        }
        if ((GameCanvas.heldKeys & 2304) != 0) {
            scrollY -= 4;
        }
        if ((GameCanvas.heldKeys & 1028) != 0) {
            scrollY += 2;
        }
        if ((GameCanvas.heldKeys & 1028) != 0) {
            scrollY += 4;
        }
        if (scrollY > 0) {
            scrollY = 0;
        }
        if (scrollY < (-maxScroll)) {
            scrollY = -maxScroll;
        }
    }

    /**
     * Left label anchored bottom-left at x 5 on the bottom edge, y 160.
     */
    public static final void drawLeftSoftKey(Graphics g, String text) {
        textRenderers[0].drawString(g, text, 5, 160, Graphics.BOTTOM | Graphics.LEFT, true);
    }

    /**
     * Right label anchored bottom-right at x 123, mirroring the left soft key's margin.
     */
    public static final void drawRightSoftKey(Graphics g, String text) {
        textRenderers[0].drawString(g, text, 123, 160, Graphics.BOTTOM | Graphics.RIGHT, true);
    }

    /**
     * Draws a header and then one row for each stored name, 15 pixels apart from y 40. Names are
     * centred at x 42 and scores at x 94.
     */
    private static final void drawHighScores(Graphics g) {
        textRenderers[0].drawString(g, "NAME", 42, 25, Graphics.TOP | Graphics.HCENTER, true);
        textRenderers[0].drawString(g, "SCORE", 94, 25, Graphics.TOP | Graphics.HCENTER, true);
        int entries = scoreStore.names.length;
        for (int i = 0; i < entries; i++) {
            textRenderers[0].drawString(g, scoreStore.names[i], 42, 40 + (i * 15), Graphics.TOP | Graphics.HCENTER, true);
            textRenderers[0].drawString(g, "" + scoreStore.values[i], 94, 40 + (i * 15), Graphics.TOP | Graphics.HCENTER, true);
        }
    }

    /**
     * Checks a finished score against the table. When findSlot returns -1 the score ranks nowhere,
     * so the menu reopens at its first item. Otherwise the table is printed and the name-entry
     * page opens, where confirming inserts the score.
     */
    protected final void submitScore(int newScore) {
        slotIndex = newScore;
        playerName = "";
        rankIndex = -1;
        rankIndex = scoreStore.findSlot(newScore);
        if (rankIndex != -1) {
            // Prints exactly five entries, the size of the default table.
            for (int i = 0; i < 5; i++) {
                System.out.println("" + scoreStore.names[i] + "   " + scoreStore.values[i]);
            }
            setPage(11);
            return;
        }
        selection = 0;
        setPage(2);
    }

    /**
     * Builds a Font2 in the given slot only when the slot is empty, so repeated calls keep the
     * first renderer and ignore their new arguments. The textRenderers array must already exist
     * from setPage(1).
     */
    protected static final void createTextRenderer(int index, String imageResource, byte glyphWidth, byte glyphHeight, byte[] charset, byte[] drawWidths, byte[] anchorGroups, int[] drawXOffsets, int[] drawYOffsets, byte baseline, byte spacing, int areaWidth, int areaHeight) {
        if (textRenderers[index] == null) {
            textRenderers[index] = new Font2(imageResource, glyphWidth, glyphHeight, charset, drawWidths, anchorGroups, drawXOffsets, drawYOffsets, baseline, spacing, areaWidth, areaHeight);
        }
    }

    /**
     * Called on every update frame. Comparing with lastSoundPath means channel 0 is replaced only
     * when the track changes, so the intro track loads once rather than every frame.
     */
    protected static final void playMusic(String trackPath, String trackType) {
        if (lastSoundPath.equals(trackPath)) {
            return;
        }
        lastSoundPath = trackPath;
        soundPlayer.replaceSound(0, trackPath, trackType);
    }

    /**
     * Passes 0 to playSound whatever channel is given. updatePage calls it right after playMusic
     * on each frame that plays music.
     */
    protected static final void stopSound(int channel) {
        soundPlayer.playSound(0);
    }
}
