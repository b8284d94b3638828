/*
 * Writes a score, quits, restarts, and opens TOP SCORE on page 6. The table read there must still
 * hold the written entry, so the scores persist across runs.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** TOP SCORE shows the stored table. */
public class TopScoreTest {

    @Test
    public void topScoreShowsTheTableStoredByTheLastRun() {
        Handset.start();
        Handset.toMenu();
        MenuScreen.progressStore.insertScore(1, 777, "TOP");
        Handset.quit();

        Handset.restart();
        Handset.toMenu();
        Handset.openMenuItem(5);
        Handset.await("TOP SCORE", () -> MenuScreen.currentPage == 6);
        assertEquals("TOP", MenuScreen.progressStore.names[1]);
        assertEquals(777, MenuScreen.progressStore.scores[1]);
        // The entry in slot 2 keeps its existing name, so the insert changed only slot 1.
        assertEquals("ROBERT", MenuScreen.progressStore.names[2]);
        Handset.press(Handset.BACK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);
    }
}
