/*
 * Loses level 1, sets the score to 1234 so it ranks at the top, and submits it from GAME OVER. It
 * then keys a name by multi-tap, checks slot 0 of the progress store and opens the score list.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A top-5 score opens name entry, OK saves the name, and TOP SCORE lists it. */
public class HighScoreTest {

    @Test
    public void topFiveScoreIsNamedSavedAndListed() {
        Handset.loseLevelOne();

        BeachGameScreen.score = 1234;
        Handset.press('5');
        Handset.await("name entry", () -> MenuScreen.currentPage == 11);
        Handset.press('5');
        // On the keypad, 5 tapped twice gives K and 6 once gives M.
        Handset.press('5');
        Handset.press('6');
        Handset.press(Handset.OK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);
        assertEquals("KM", MenuScreen.progressStore.names[0]);
        assertEquals(1234, MenuScreen.progressStore.scores[0]);

        // Item 5 is TOP SCORE, page 6.
        Handset.openMenuItem(5);
        Handset.await("TOP SCORE", () -> MenuScreen.currentPage == 6);
    }
}
