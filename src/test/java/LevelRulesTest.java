/*
 * Starts level 1 and waits for a settled board. It then sets level 9, a score one below 45000 and
 * the level score at its target, so the game takes its win branch. From YOU WIN, 5 leads to GAME
 * OVER, with the game screen still shown, the gallery empty, all five partners still offered and
 * no bonus.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** BeachGameScreen's win branch below 45000 points: the game ends with no partner unlocked. */
public class LevelRulesTest {

    @Test
    public void winningBelow45000EndsTheGameWithoutAnUnlock() {
        Handset.start();
        Handset.toMenu();
        Handset.startLevelOne();
        Handset.await("a settled board", PlayTest::settled);

        BeachGameScreen.currentLevel = 9;
        BeachGameScreen.score = 44999;
        BeachGameScreen.levelScore = BeachGameScreen.targetScore;
        Handset.await("YOU WIN", () -> BeachGameScreen.page == 8);
        Handset.frames(1);
        // The frame lets the win page build its wrapped lines before the first is read.
        assertTrue(((String) MenuScreen.pageLines.elementAt(0)).startsWith("CONGRATULATIONS"));
        Handset.press('5');
        Handset.await("GAME OVER", () -> BeachGameScreen.page == 6);
        assertEquals(1, GameView.screenState);
        assertEquals(0, MenuScreen.galleryImages.size());
        assertEquals(5, GameStorage.girlIndexes.size());
        assertFalse(GameStorage.bonusUnlocked);
    }
}
