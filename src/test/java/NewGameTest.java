/*
 * Follows START from the menu: the loading screen on page 0, partner choice on page 14 with wrap,
 * and level select. Level select begins at the partner's reached level and goes no higher. Then
 * come the level intro, the level-1 tutorial and play. Finally the test pauses, returns to the
 * main menu and checks that the first label reads RESUME.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * START loads in 25 steps, offers the partners on a first run, then the levels up to the
 * one she reached, the level intro and the level-1 tutorial before play; the menu then offers RESUME.
 */
public class NewGameTest {

    @Test
    public void startRunsFromLoadingThroughPartnerAndLevelChoiceToPlay() {
        Handset.start();
        Handset.toMenu();
        // Partner 1's reached level is set to 3 on the event thread, so it is in place before
        // START reads it.
        Handset.betweenFrames(() -> GameStorage.levels.setElementAt(new Integer(3), 1));
        Handset.openMenuItem(0);
        Handset.await("loading", () -> GameView.screenState == 1);
        assertEquals(0, BeachGameScreen.page);
        Handset.await("partner selection", () -> BeachGameScreen.page == 14);

        Handset.press(Handset.UP);
        // UP from 0 wraps to 4, the last of five partners; two downs then wrap through 0 to 1.
        assertEquals("up wraps to the last partner", 4, BeachGameScreen.iconIndex);
        Handset.press(Handset.DOWN);
        Handset.press(Handset.DOWN);
        assertEquals(1, BeachGameScreen.iconIndex);
        Handset.press(Handset.FIRE);
        Handset.await("level select", () -> BeachGameScreen.page == 1);
        assertEquals("the partner is picked", 1, ((Integer) BeachGameScreen.selectedIds.elementAt(0)).intValue());

        assertEquals("she starts at the level she reached", 3, BeachGameScreen.currentLevel);
        Handset.press(Handset.DOWN);
        // DOWN stays at 3, since no level above the reached one is offered.
        assertEquals("the levels above hers are locked", 3, BeachGameScreen.currentLevel);
        Handset.press(Handset.UP);
        // Two ups go from 3 to 1.
        Handset.press(Handset.UP);
        Handset.press('5');
        Handset.await("the level intro", () -> BeachGameScreen.page == 2);
        assertEquals(1, BeachGameScreen.currentLevel);
        assertEquals("level 1 starts with no points", 0, BeachGameScreen.score);
        Handset.press('5');
        Handset.await("the level-1 tutorial", () -> BeachGameScreen.page == 13);
        Handset.press('5');
        Handset.await("play", () -> BeachGameScreen.page == 3);

        Handset.press(Handset.BACK);
        Handset.await("the pause menu", () -> BeachGameScreen.page == 4);
        Handset.press(Handset.UP);
        Handset.press(Handset.FIRE);
        Handset.await("the main menu", () -> GameView.screenState == 0 && MenuScreen.currentPage == Handset.MENU_PAGE);
        // Two frames give the menu time to rewrite its first label.
        Handset.frames(2);
        assertEquals("RESUME", Handset.menuLabels()[0]);
    }
}
