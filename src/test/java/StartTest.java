/*
 * Boots the MIDlet in the headless emulator and checks the first screens. The splash is page 0 and
 * the intro is page 1. The intro has to load its music and ignore OK, and 5 has to open the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Splash, then the intro after about 50 frames with its music loaded; 5 opens the menu. */
public class StartTest {

    @Test
    public void splashTurnsIntoTheIntroAndFiveOpensTheMenu() {
        // Runs on a resizable 240 by 320 device and uses the system class loader, so the test can
        // read the game's static fields directly.
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "MainMidlet"});
        assertEquals("splash first", 0, MenuScreen.currentPage);
        Handset.await("the intro", () -> MenuScreen.currentPage == 1);
        // Waits one more frame before reading tick.
        Handset.frames(1);
        assertTrue("the splash lasts about 50 frames", MenuScreen.tick >= 50);
        assertNotNull("the intro music is loaded", MenuScreen.soundPlayer);

        Handset.press(Handset.OK);
        assertEquals("only 5 or fire leaves the intro", 1, MenuScreen.currentPage);
        Handset.press('5');
        Handset.await("the main menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);
    }
}
