/*
 * Mutes the sound, plays the partner at list place 2 from level 1 into level 2, and returns to the
 * menu. It then sets the score and quits. Between quit and restart, the in-memory level for that
 * partner is overwritten with 1, so the level 2 seen after restart can come only from the store.
 * The same holds for the score and the mute flag.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * EXIT after a game saves the score, each partner's level and the sound flag, and
 * the next start reads them back.
 */
public class MemoryTest {

    @Test
    public void exitAfterAGameSavesWhatTheNextStartReads() {
        Handset.start();
        Handset.toMenu();
        Handset.openMenuItem(4);
        // Item 4 is SOUND SETTINGS; DOWN selects the mute line, and FIRE there turns sound off.
        Handset.press(Handset.DOWN);
        Handset.press(Handset.FIRE);
        assertFalse(MenuScreen.soundPlayer.soundEnabled);
        Handset.press(Handset.BACK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);

        Handset.openMenuItem(0);
        Handset.await("partner selection", () -> BeachGameScreen.page == 14);
        // Two downs from the first partner pick the one at list place 2, whose level is checked
        // below.
        Handset.press(Handset.DOWN);
        Handset.press(Handset.DOWN);
        Handset.press(Handset.FIRE);
        Handset.await("level select", () -> BeachGameScreen.page == 1);
        Handset.press(Handset.FIRE);
        Handset.await("the level intro", () -> BeachGameScreen.page == 2);
        Handset.press(Handset.FIRE);
        // The second FIRE passes the level-1 tutorial page to play.
        Handset.press(Handset.FIRE);
        Handset.await("play", () -> BeachGameScreen.page == 3);
        // Reaching the target wins level 1, and the game moves to the level 2 intro.
        BeachGameScreen.levelScore = BeachGameScreen.targetScore;
        Handset.await("level 2", () -> BeachGameScreen.page == 2);
        Handset.press(Handset.FIRE);
        Handset.await("play at level 2", () -> BeachGameScreen.page == 3);
        // BACK opens the pause menu; UP then FIRE returns to the main menu, as in NewGameTest.
        Handset.press(Handset.BACK);
        Handset.press(Handset.UP);
        Handset.press(Handset.FIRE);
        Handset.await("the menu", () -> GameView.screenState == 0 && MenuScreen.currentPage == Handset.MENU_PAGE);
        // Set on the menu after the game, so the value saved at EXIT is known.
        int score = BeachGameScreen.score = 2500;

        Handset.quit();
        GameStorage.levels.setElementAt(new Integer(1), 2);
        Handset.restart();
        assertEquals("partner 2 reached level 2", 2, ((Integer) GameStorage.levels.elementAt(2)).intValue());
        // Partner 0, never played, stays at level 1.
        assertEquals(1, ((Integer) GameStorage.levels.elementAt(0)).intValue());
        assertEquals(score, MenuScreen.currentScore);
        assertFalse("still muted", MenuScreen.soundPlayer.soundEnabled);
    }
}
