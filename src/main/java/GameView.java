/*
 * Full-screen canvas that drives the game. A background thread asks for a repaint about every 60
 * ms. Each paint publishes the key state gathered since the last frame, advances the menu or the
 * game, then draws that same screen. screenState picks between them: 0 for MenuScreen and 1 for
 * BeachGameScreen. Key callbacks only set bits in per-frame masks, and updateKeys turns those
 * masks into the static pressedKeys, releasedKeys and heldKeys.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameView extends Canvas implements Runnable {

    Thread gameThread;
    protected static MenuScreen menu;
    protected static MainMidlet midlet;
    protected static BeachGameScreen game;
    /**
     * Bit masks built from keyToMask; updateKeys sets all three once per frame.
     */
    static int pressedKeys = 0;
    static int releasedKeys = 0;
    static int heldKeys = 0;
    int pressedMask = 0;
    int releasedMask = 0;
    static int screenState = 0;
    static boolean gameRunning;
    static byte soundRow;

    /**
     * The thread starts at once and its first repaint draws the menu, so the menu is created
     * before the thread.
     */
    public GameView(final MainMidlet midlet) {
        this.setFullScreenMode(true);
        GameView.midlet = midlet;
        GameView.menu = new MenuScreen(this);
        this.gameThread = new Thread(this);
        this.gameThread.start();
    }

    public final void showNotify() {
    }

    public final void hideNotify() {
        // Leaving the screen during play moves the game to the pause menu, which needs the pause
        // moment for RESUME to keep the clock.
        if (GameView.gameRunning && BeachGameScreen.page == BeachGameScreen.GAMESTART_PAGE) {
            BeachGameScreen.pauseStart = System.currentTimeMillis();
            BeachGameScreen.page = BeachGameScreen.PAUSEMENU_PAGE;
        }
    }

    /**
     * Game logic runs inside paint, so it updates once per drawn frame at the rate repaints are
     * served. Input is published before tick uses it.
     */
    public final void paint(final Graphics graphics) {
        this.updateKeys();
        this.tick();
        this.drawScreen(graphics);
    }

    /**
     * game is read when screenState is 1, so it must be set before the state changes to 1; any
     * other value draws nothing.
     */
    public final void drawScreen(final Graphics graphics) {
        switch (GameView.screenState) {
            case 0: {
                GameView.menu.paint(graphics);
                break;
            }
            case 1: {
                GameView.game.paint(graphics);
                break;
            }
        }
    }

    public final void run() {
        long currentTimeMillis;
        // The loop continues only while gameThread still refers to this thread, so replacing or
        // clearing that field ends it.
        while (Thread.currentThread() == this.gameThread) {
            try {
                currentTimeMillis = System.currentTimeMillis();
                this.repaint();
                // Sleeps for what remains of a 60 ms frame. If a frame took longer, the negative
                // argument makes sleep throw IllegalArgumentException, which is caught, and the
                // loop goes on at once.
                Thread.sleep(60L - (System.currentTimeMillis() - currentTimeMillis));
            } catch (Exception ex) {
                System.out.println("Exception in thread run");
            }
        }
    }

    public final void tick() {
        switch (GameView.screenState) {

            case 0: {
                GameView.menu.update();

                break;
            }
            case 1: {
                GameView.game.update();
                break;
            }
        }
    }

    public final void quitApp() {
        GameView.midlet.quit();
    }

    protected final void keyPressed(final int keyCode) {
        // Events are ORed in until the next updateKeys, so several presses of one key within a
        // frame count as one.
        this.pressedMask |= keyToMask(keyCode);
    }

    protected final void keyReleased(final int keyCode) {
        this.releasedMask |= keyToMask(keyCode);
    }

    /**
     * Runs once per paint. pressedKeys and releasedKeys hold only events since the previous frame.
     * heldKeys keeps a bit from its press until its release, and a press and release in the same
     * frame leave it clear because the release is applied last.
     */
    public final void updateKeys() {
        GameView.pressedKeys = this.pressedMask;
        GameView.releasedKeys = this.releasedMask;
        GameView.heldKeys |= this.pressedMask;
        GameView.heldKeys &= ~this.releasedMask;
        this.pressedMask = 0;
        this.releasedMask = 0;
    }

    /**
     * Gives each mapped key its own bit so that several keys can be held together. The number keys
     * take bits 0 to 9, the eight negative codes bits 10 to 17, star bit 18 and pound bit 19.
     * Unmapped codes return 0 and change no mask.
     */
    public static final int keyToMask(final int keyCode) {
        switch (keyCode) {
            case Canvas.KEY_NUM0: {
                return 1;
            }
            case Canvas.KEY_NUM1: {
                return 2;
            }
            case Canvas.KEY_NUM2: {
                return 4;
            }
            case Canvas.KEY_NUM3: {
                return 8;
            }
            case Canvas.KEY_NUM4: {
                return 16;
            }
            case Canvas.KEY_NUM5: {
                return 32;
            }
            case Canvas.KEY_NUM6: {
                return 64;
            }
            case Canvas.KEY_NUM7: {
                return 128;
            }
            case Canvas.KEY_NUM8: {
                return 256;
            }
            case Canvas.KEY_NUM9: {
                return 512;
            }
            case Canvas.KEY_POUND: {
                return 524288;
            }
            case Canvas.KEY_STAR: {
                return 262144;
            }
            case -1: {
                return 1024;
            }
            case -2: {
                return 2048;
            }
            case -3: {
                return 4096;
            }
            case -4: {
                return 8192;
            }
            case -5: {
                return 16384;
            }
            case -6: {
                return 32768;
            }
            case -7: {
                return 65536;
            }
            case -8: {
                return 131072;
            }
            default: {
                return 0;
            }
        }
    }
}
