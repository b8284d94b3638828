import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The cursor moves and wraps, 5 selects and 5 on a neighbour swaps; a run of three clears,
 * scores and refills, a swap with no run moves back, and 5000 points clear the level.
 */
public class PlayTest {

    /** Waits until no tile moves, waits to clear or scores, then lays a pattern with no run of three. */
    static void layBoardWithoutRuns() {
        Handset.await("a settled board", PlayTest::settled);
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                Girl tile = Board.tiles[i][j];
                tile.expression = (i + 2 * j) % 5;
                tile.flashing = false;
                tile.highlighted = false;
            }
        }
    }

    static boolean settled() {
        if (Board.pending) {
            return false;
        }
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                if (Board.tiles[i][j] == null || Board.tiles[i][j].state != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void swapsClearRunsScoreAndRefillUntilTheLevelIsCleared() {
        Handset.start();
        Handset.toMenu();
        Handset.startLevelOne();
        layBoardWithoutRuns();
        Board.cursorX = 0;
        Board.cursorY = 0;

        Handset.press(Handset.UP);
        assertEquals("up wraps to the last row", 6, Board.cursorX);
        Handset.press('8');
        assertEquals(0, Board.cursorX);
        Handset.press(Handset.LEFT);
        assertEquals("left wraps to the last column", 5, Board.cursorY);
        Handset.press('6');
        assertEquals(0, Board.cursorY);

        // Two of the top row take the expression of the tile below the third: swapping those two
        // makes a run of three across.
        Board.tiles[0][1].expression = Board.tiles[1][2].expression;
        Board.tiles[0][0].expression = Board.tiles[1][2].expression;
        int before = BeachGameScreen.levelScore;
        Girl[] run = {Board.tiles[0][0], Board.tiles[0][1], Board.tiles[1][2]};
        Handset.press(Handset.RIGHT);
        Handset.press(Handset.RIGHT);
        Handset.press(Handset.FIRE);
        Handset.press(Handset.DOWN);
        Handset.press('5');
        Handset.await("the run to clear", () -> BeachGameScreen.levelScore >= before + 150);
        Handset.await("the refill", PlayTest::settled);
        for (int j = 0; j < 3; j++) {
            for (Girl cleared : run) {
                assertTrue("cleared cells hold new tiles", Board.tiles[0][j] != cleared);
            }
        }
        assertEquals("50 a tile", 0, (BeachGameScreen.levelScore - before) % 50);

        Girl upper = Board.tiles[5][0];
        Girl lower = Board.tiles[6][0];
        int scored = BeachGameScreen.levelScore;
        Board.cursorX = 5;
        Board.cursorY = 0;
        Handset.press(Handset.FIRE);
        Handset.press(Handset.DOWN);
        Handset.press(Handset.FIRE);
        Handset.await("the swap to start", () -> !settled());
        Handset.await("the swap to move back", PlayTest::settled);
        assertSame(upper, Board.tiles[5][0]);
        assertSame(lower, Board.tiles[6][0]);
        assertEquals(scored, BeachGameScreen.levelScore);

        int banked = BeachGameScreen.totalScore;
        BeachGameScreen.levelScore = BeachGameScreen.targetScore;
        Handset.await("the next level's intro", () -> BeachGameScreen.page == 2);
        assertEquals(2, BeachGameScreen.currentLevel);
        assertEquals("the level's points are banked", banked + BeachGameScreen.targetScore, BeachGameScreen.totalScore);
    }
}
