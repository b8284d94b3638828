/*
 * Plays level 9 to a win with partner 1 and a score above 45000, after a pause and resume. The win
 * must add that partner's portrait to the gallery and remove her from the offered partners. It
 * must also unlock the bonus and pass the score on to name entry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Clearing level 9 wins; with 45000 points the partner played, also after a pause, joins
 * the gallery, which opens, and BACK there submits the score.
 */
public class WinTest {

    @Test
    public void level9ClearedWithEnoughPointsUnlocksThePartner() {
        Handset.start();
        Handset.toMenu();
        Handset.startLevelOne(1);
        // Captures the partner's portrait so the gallery entry can later be compared by identity.
        Object portrait = BeachGameScreen.selectedImages.elementAt(0);
        Handset.press(Handset.BACK);
        // BACK then FIRE pauses and resumes, which checks that the chosen partner survives a
        // pause.
        Handset.press(Handset.FIRE);
        Handset.await("play after RESUME", () -> BeachGameScreen.page == 3);
        Handset.await("a settled board", PlayTest::settled);

        BeachGameScreen.currentLevel = 9;
        BeachGameScreen.score = 50000;
        // Putting levelScore at the target clears the level, and a cleared level 9 ends the game.
        BeachGameScreen.levelScore = BeachGameScreen.targetScore;
        Handset.await("YOU WIN", () -> BeachGameScreen.page == 8);
        Handset.press('5');
        Handset.await("the gallery", () -> GameView.screenState == 0 && MenuScreen.currentPage == 13);
        // Lets one frame pass so the gallery fields are set before they are read.
        Handset.frames(1);
        assertSame("the partner joins the gallery", portrait, MenuScreen.galleryImages.elementAt(MenuScreen.galleryIndex));
        assertEquals(1, ((Integer) MenuScreen.galleryIndices.elementAt(MenuScreen.galleryIndex)).intValue());
        // Vector.contains compares with equals, so a new Integer finds an equal stored index.
        assertFalse("she is no longer offered", GameStorage.girlIndexes.contains(new Integer(1)));
        assertTrue("the first partner still is", GameStorage.girlIndexes.contains(new Integer(0)));
        assertTrue(GameStorage.bonusUnlocked);

        Handset.press(Handset.BACK);
        // BACK leaves the gallery for name entry on page 11 with the final score.
        Handset.await("name entry for the submitted score", () -> MenuScreen.currentPage == 11);
        assertEquals(50000, MenuScreen.currentScore);
    }
}
