/*
 * Opens the INSTRUCTIONS, CONTROLS, SOUND SETTINGS and ABOUT pages from one menu session, started
 * once for the class. The After method presses BACK and waits for the main menu. Each test must
 * therefore end on a page that BACK closes; the instructions test goes back to the menu on its own
 * before opening CONTROLS.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The text pages, SOUND SETTINGS and ABOUT, each left with BACK. */
public class MenuPagesTest {

    @BeforeClass
    public static void startAtTheMenu() {
        Handset.start();
        Handset.toMenu();
    }

    @After
    public void backReturnsToTheMenu() {
        Handset.press(Handset.BACK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);
    }

    @Test
    public void instructionsAndControlsPageWithUpAndDown() {
        Handset.openMenuItem(1);
        Handset.await("INSTRUCTIONS", () -> MenuScreen.currentPage == 3);
        Handset.frames(1);
        // Each page holds itemsPerPage lines, so the last page index is (lines - 1) /
        // itemsPerPage; 13 lines at 6 per page give page 2.
        int lastPage = (MenuScreen.pageLines.size() - 1) / MenuScreen.itemsPerPage;
        Handset.press(Handset.DOWN);
        Handset.press('8');
        // DOWN and then 8 each move down a page, and paging stops at the last page; 2 then returns
        // to page 0.
        assertEquals("down stops at the last page", lastPage, MenuScreen.listPage);
        Handset.press('2');
        assertEquals(0, MenuScreen.listPage);
        Handset.press(Handset.BACK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);

        Handset.openMenuItem(2);
        Handset.await("CONTROLS", () -> MenuScreen.currentPage == 4);
        Handset.frames(1);
        // CONTROLS wraps to five lines.
        assertEquals(5, MenuScreen.pageLines.size());
    }

    @Test
    public void soundSettingsStepTheVolumeAndMute() {
        Handset.openMenuItem(4);
        Handset.await("SOUND SETTINGS", () -> MenuScreen.currentPage == 5);
        // Starts from a known 30; each step is 10.
        MenuScreen.soundPlayer.volume = 30;
        Handset.press(Handset.RIGHT);
        assertEquals(40, MenuScreen.soundPlayer.volume);
        for (int i = 0; i < 4; i++) {
            Handset.press(Handset.LEFT);
        }
        // Four lefts from 40 reach 0, and 0 turns sound off; the 6 key steps up to 10 and turns it
        // back on.
        assertEquals(0, MenuScreen.soundPlayer.volume);
        assertFalse("volume 0 turns sound off", MenuScreen.soundPlayer.soundEnabled);
        Handset.press('6');
        assertEquals(10, MenuScreen.soundPlayer.volume);
        assertTrue(MenuScreen.soundPlayer.soundEnabled);
        for (int i = 0; i < 10; i++) {
            Handset.press(Handset.RIGHT);
        }
        // Ten rights from 10 would make 110; the volume stops at 100.
        assertEquals("capped at 100", 100, MenuScreen.soundPlayer.volume);

        // DOWN moves to the mute line, where FIRE toggles sound and RIGHT leaves the volume alone.
        Handset.press(Handset.DOWN);
        Handset.press(Handset.FIRE);
        assertFalse("5 on the mute line mutes", MenuScreen.soundPlayer.soundEnabled);
        Handset.press(Handset.RIGHT);
        assertEquals("the volume line is not selected", 100, MenuScreen.soundPlayer.volume);
        Handset.press(Handset.FIRE);
        assertTrue(MenuScreen.soundPlayer.soundEnabled);
        Handset.press(Handset.UP);
        Handset.press(Handset.LEFT);
        // UP returns to the volume line, where LEFT steps 100 down to 90.
        assertEquals(90, MenuScreen.soundPlayer.volume);
    }

    @Test
    public void aboutShowsItsText() {
        Handset.openMenuItem(6);
        Handset.await("ABOUT", () -> MenuScreen.currentPage == 8);
        Handset.frames(1);
        assertTrue(MenuScreen.pageLines.size() > 1);
    }
}
