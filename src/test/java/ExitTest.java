/*
 * Drives the EXIT page through the handset. BACK answers no and returns to the main menu with no
 * game started; Handset.quit then answers yes, and the test checks that the quit wrote both record
 * stores.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** EXIT asks; NO returns to the menu, YES saves and quits even before any game. */
public class ExitTest {

    @Test
    public void noReturnsAndYesSavesAndQuitsBeforeAnyGame() throws Exception {
        Handset.start();
        Handset.toMenu();
        // Item 7 is EXIT, whose question is page 9.
        Handset.openMenuItem(7);
        Handset.await("EXIT", () -> MenuScreen.currentPage == 9);
        Handset.press(Handset.BACK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);
        assertEquals("no game has started", 0, BeachGameScreen.currentLevel);

        Handset.quit();
        List<String> stores = Arrays.asList(RecordStore.listRecordStores());
        // The quit came before any game, yet both stores are listed.
        assertTrue(stores.toString(), stores.contains("scores4") && stores.contains("progress4"));
    }
}
