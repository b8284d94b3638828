/*
 * Drives a running level through the pause menu with simulated key presses and reads the game's
 * shared static fields, where page 4 means paused and page 3 means playing. Each resume is checked
 * to push startTime forward by the time spent paused, whether the pause came from the right soft
 * key or from the game screen being hidden.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/**
 * The right soft key pauses; RESUME keeps the clock, MAIN MENU returns to the menu whose
 * RESUME goes back to play, NEW GAME restarts; hiding the screen pauses too.
 */
public class PauseTest {

    /**
     * Blocks until at least millis of wall-clock time have passed, using Handset.await instead of
     * a sleep.
     */
    static void pauseFor(long millis) {
        long start = System.currentTimeMillis();
        Handset.await("the pause to last", () -> System.currentTimeMillis() - start >= millis);
    }

    @Test
    public void pauseMenuResumesRestartsAndLeavesAndHidingPauses() {
        Handset.start();
        Handset.toMenu();
        Handset.startLevelOne();
        Handset.await("the clock to start", () -> BeachGameScreen.startTime != 0);

        long clock = BeachGameScreen.startTime;
        Handset.press(Handset.BACK);
        assertEquals(4, BeachGameScreen.page);
        pauseFor(1500);
        Handset.press(Handset.FIRE);
        assertEquals(3, BeachGameScreen.page);
        // The pause lasted 1500 ms, and the threshold of 1400 leaves 100 ms of slack for timing
        // jitter.
        assertTrue("RESUME moves the clock on by the pause", BeachGameScreen.startTime - clock >= 1400);

        clock = BeachGameScreen.startTime;
        Display display = Display.getDisplay(GameView.midlet);
        // Showing a different Displayable hides the game canvas, and that alone should put the
        // game into its paused page.
        display.setCurrent(new Form("call"));
        Handset.await("the hidden game to pause", () -> BeachGameScreen.page == 4);
        display.setCurrent(MenuScreen.mainCanvas);
        pauseFor(1500);
        Handset.press(Handset.FIRE);
        assertEquals(3, BeachGameScreen.page);
        // The second bound stops a resume from pushing startTime past the present moment.
        assertTrue("RESUME after hiding keeps the clock", BeachGameScreen.startTime - clock >= 1400 && BeachGameScreen.startTime <= System.currentTimeMillis());

        Handset.press(Handset.BACK);
        // From the pause menu, UP then FIRE picks the entry that leads to the main menu.
        Handset.press(Handset.UP);
        Handset.press(Handset.FIRE);
        Handset.await("the main menu", () -> GameView.screenState == 0 && MenuScreen.currentPage == Handset.MENU_PAGE);
        Handset.openMenuItem(0);
        Handset.await("play again", () -> GameView.screenState == 1 && BeachGameScreen.page == 3);

        Handset.press(Handset.BACK);
        // DOWN then FIRE picks NEW GAME, which starts over at partner selection on page 14.
        Handset.press(Handset.DOWN);
        Handset.press(Handset.FIRE);
        Handset.await("a new game's partner selection", () -> BeachGameScreen.page == 14);
    }
}
