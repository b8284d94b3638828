/*
 * Loses level 1 on time and checks three things. The score reached the menu's game store. FIRE on
 * GAME OVER returns to the menu with that score as current. The first menu label becomes PLAY
 * AGAIN.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The clock runs out, YOU LOSE, 5 shows GAME OVER, 5 again submits the score. */
public class LoseTest {

    @Test
    public void timeOutLosesThenGameOverSubmitsTheScore() {
        Handset.loseLevelOne();
        int score = BeachGameScreen.score;
        assertEquals("the score is kept for saving", score, MenuScreen.gameStore.score);

        Handset.press(Handset.FIRE);
        Handset.await("the menu", () -> GameView.screenState == 0);
        assertEquals(score, MenuScreen.currentScore);
        // A positive score opens name entry, page 11; a score of 0 goes straight to the main menu.
        assertEquals(score > 0 ? 11 : Handset.MENU_PAGE, MenuScreen.currentPage);
        assertEquals("the next START plays again", "PLAY AGAIN", Handset.menuLabels()[0]);
    }
}
