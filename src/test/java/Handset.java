import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Test helper: runs MainMidlet in MicroEmulator's headless mode inside the test JVM (in-memory
 * record stores, the system class loader so the game's statics can be read), presses keys through
 * the host's display, where they queue with the paints as on a handset, and waits on the game.
 */
final class Handset {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, OK = -6, BACK = -7, CLEAR = -8;
    static final int MENU_PAGE = 2;

    private Handset() {
    }

    /** Starts the MIDlet and waits for the intro, which loads the stores, fonts and sound. */
    static void start() {
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "MainMidlet"});
        await("the intro", () -> MenuScreen.currentPage == 1);
        frames(1);
    }

    /** EXIT, then YES: the MIDlet saves and quits. */
    static void quit() {
        openMenuItem(7);
        send(OK);
        await("the MIDlet to quit", () -> MIDletBridge.getCurrentMIDlet() != GameView.midlet);
    }

    /** Starts the MIDlet again in the same emulator, whose record stores stay. */
    static void restart() {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        await("the intro after a restart", () -> GameView.midlet == MIDletBridge.getCurrentMIDlet() && MenuScreen.currentPage == 1);
        frames(1);
    }

    /** From the intro to the main menu, with its art and fonts loaded. */
    static void toMenu() {
        press(FIRE);
        await("the main menu", () -> MenuScreen.currentPage == MENU_PAGE);
        frames(1);
    }

    /** Moves the menu highlight to item and opens it. */
    static void openMenuItem(int item) {
        while (MenuScreen.menuIndex != item) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** From the menu through loading, partner choice, level select, intro and tutorial to play. */
    static void startLevelOne() {
        startLevelOne(0);
    }

    /** The same with the partner at this place in the list, reached with the down arrow. */
    static void startLevelOne(int partner) {
        openMenuItem(0);
        await("partner selection", () -> GameView.screenState == 1 && BeachGameScreen.page == 14);
        while (BeachGameScreen.iconIndex != partner) {
            press(DOWN);
        }
        press(FIRE);
        await("level select", () -> BeachGameScreen.page == 1);
        press(FIRE);
        await("the level intro", () -> BeachGameScreen.page == 2);
        press(FIRE);
        await("the tutorial page", () -> BeachGameScreen.page == 13);
        press(FIRE);
        await("play", () -> BeachGameScreen.page == 3);
    }

    /** The main menu's labels, whose first one the menu rewrites once a game has started. */
    static String[] menuLabels() {
        try {
            java.lang.reflect.Field items = MenuScreen.class.getDeclaredField("menuItems");
            items.setAccessible(true);
            return (String[]) items.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts level 1 and moves its clock past the time limit: YOU LOSE, then 5 for GAME OVER. */
    static void loseLevelOne() {
        start();
        toMenu();
        startLevelOne();
        await("the clock to start", () -> BeachGameScreen.startTime != 0);
        BeachGameScreen.startTime -= 201000;
        await("YOU LOSE", () -> BeachGameScreen.page == 7);
        press('5');
        await("GAME OVER", () -> BeachGameScreen.page == 6);
    }

    /** Sends one key press and release, then waits for the paint that latches and handles them. */
    static void press(int key) {
        send(key);
        frames(1);
    }

    static void send(int key) {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(key);
        display.keyReleased(key);
    }

    /** Runs the action on the host's event thread, between two paints, and waits for it. */
    static void betweenFrames(Runnable action) {
        final boolean[] done = {false};
        javax.microedition.lcdui.Display.getDisplay(GameView.midlet).callSerially(() -> {
            action.run();
            done[0] = true;
        });
        await("the event thread", () -> done[0]);
    }

    /**
     * Waits for n whole paints: the menu counts them in tick, the game in frameCounter. Keys,
     * paints and serial calls take turns on the host's event thread, so the counts read there lie
     * between paints and after every key sent before, and a call queued once they have moved runs
     * after the paint that moved them.
     */
    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            final int[] counts = new int[2];
            betweenFrames(() -> {
                counts[0] = MenuScreen.tick;
                counts[1] = MenuScreen.frameCounter;
            });
            await("a frame", () -> MenuScreen.tick != counts[0] || MenuScreen.frameCounter != counts[1]);
            betweenFrames(() -> { });
        }
    }

    static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
