/*
 * Exercises Board's static grid of Girl tiles: runs of three cleared across and down, the rule
 * that only orthogonal neighbours swap, a bomb clearing its row, the fall and refill after a
 * clear, and a highlighted tile changing colour. The grid and the selection are static, so each
 * test gets a fresh 7 by 6 grid from the Before method. Tests then drive Board.update, Girl.update
 * or Girl.render directly, or press key 5 through the handset's event thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The board's rules: runs across and down, adjacency, the bomb's row, refill and colour change. */
public class BoardTest {

    Board board;

    @BeforeClass
    public static void startTheHost() {
        Handset.start();
        Handset.toMenu();
        // Both item image fields get one blank 160 by 32 image before any tile is rendered.
        BeachGameScreen.mainItemImage = Image.createImage(160, 32);
        BeachGameScreen.altItemImage = BeachGameScreen.mainItemImage;
    }

    /** A full board at rest whose pattern holds no run of three. */
    @Before
    public void layBoard() {
        board = new Board();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                Girl tile = new Girl();
                tile.row = i;
                tile.column = j;
                // Under (i + 2j) mod 5, cells across differ by 2 and cells down by 1, so no two
                // neighbours match; row 0 reads 0, 2, 4, 1, 3, 0.
                tile.expression = (i + 2 * j) % 5;
                Board.tiles[i][j] = tile;
            }
        }
        // Static, so a selection left by an earlier test would carry over.
        Board.hasSelection = false;
    }

    /**
     * Runs a fixed 100 updates; the refill test relies on this being enough for the falling tiles
     * to settle.
     */
    static void runUntilAtRest(Board board) {
        for (int frame = 0; frame < 100; frame++) {
            board.update();
        }
    }

    @Test
    public void runsOfThreeAcrossAndDownAreCleared() {
        Girl middle = Board.tiles[3][2];
        Board.tiles[3][1].expression = middle.expression;
        Board.tiles[3][3].expression = middle.expression;
        // Row 3, columns 1 to 3, now match; a cleared tile takes state 4.
        assertTrue(Board.removeMatches(middle, false));
        assertEquals(4, Board.tiles[3][1].state);
        assertEquals(4, Board.tiles[3][3].state);
        assertEquals("the run stops at another expression", 0, Board.tiles[3][4].state);

        Girl top = Board.tiles[4][5];
        Board.tiles[5][5].expression = top.expression;
        Board.tiles[6][5].expression = top.expression;
        // Column 5, rows 4 to 6, form a run down, found from its top tile; row 3 above keeps state
        // 0.
        assertTrue(Board.removeMatches(top, false));
        assertEquals(4, Board.tiles[6][5].state);
        assertEquals(0, Board.tiles[3][5].state);

        Board.tiles[0][0].expression = Board.tiles[0][1].expression;
        assertFalse("two alike make no run", Board.removeMatches(Board.tiles[0][0], false));
    }

    /** One board update seeing key 5, run between paints so that the game's key latch keeps out. */
    void pressFiveOnce() {
        Handset.betweenFrames(() -> {
            // 0x20 is bit 5; it is cleared before the next paint, so only this one update sees it.
            GameView.pressedKeys = 0x20;
            board.update();
            GameView.pressedKeys = 0;
        });
    }

    @Test
    public void onlyNeighboursSwap() {
        // selectedX indexes the first, row, dimension of tiles, as the check on tiles[2][0] shows;
        // rows 0 and 2 are two apart, so no swap.
        Board.cursorX = 0;
        Board.cursorY = 0;
        Board.hasSelection = true;
        Board.selectedX = 2;
        Board.selectedY = 0;
        pressFiveOnce();
        assertFalse("the choice is dropped", Board.hasSelection);
        assertEquals("a tile two rows away does not move", 0, Board.tiles[2][0].state);
        assertEquals(0, Board.tiles[0][0].state);

        // Row 1, column 1 is diagonal to the cursor at 0, 0.
        Board.selectedX = 1;
        Board.hasSelection = true;
        Board.selectedY = 1;
        pressFiveOnce();
        assertEquals("diagonal neighbours do not move", 0, Board.tiles[1][1].state);
    }

    @Test
    public void bombSwappedClearsItsWholeRow() {
        Girl bomb = Board.tiles[4][3];
        Girl neighbour = Board.tiles[5][3];
        bomb.expression = 5;
        // Expression 5 is one past the ordinary 0 to 4; the two tiles are sent into each other's
        // cells, and four bomb updates finish the move.
        bomb.moveTo(true, 5, 3);
        neighbour.moveTo(true, 4, 3);
        for (int step = 0; step < 4; step++) {
            bomb.update();
        }
        // After the move, the bomb sits in its new cell, and every cell of row 5 is cleared and
        // marked won.
        assertSame(bomb, Board.tiles[5][3]);
        for (int j = 0; j < 6; j++) {
            assertEquals(4, Board.tiles[5][j].state);
            assertTrue(Board.tiles[5][j].won);
        }
        assertEquals("the row above stays", 0, Board.tiles[4][0].state);
    }

    @Test
    public void clearedCellTakesTheTileAboveAndTheTopGetsANewOne() {
        Girl above = Board.tiles[2][4];
        Girl top = Board.tiles[0][4];
        // Clearing a cell pulls the tile above into it at once, with its row and column updated;
        // the rest of the column falls during updates.
        Board.clearTile(Board.tiles[3][4]);
        assertSame(above, Board.tiles[3][4]);
        assertEquals(3, above.row);
        assertEquals(4, above.column);
        runUntilAtRest(board);
        // Each tile above moved down one: the old top is at row 1, and row 0 holds a new tile in
        // state 0.
        assertSame(top, Board.tiles[1][4]);
        assertTrue("a new tile enters at the top", Board.tiles[0][4] != top);
        assertEquals(0, Board.tiles[0][4].state);
    }

    @Test
    public void colourChangingTileStepsEvery80FramesAndMatches() {
        Graphics g = Image.createImage(240, 320).getGraphics();
        Girl tile = Board.tiles[6][0];
        tile.highlighted = true;
        tile.expression = 4;
        // Eighty renders make one colour step; 4 goes round to 0.
        for (int frame = 0; frame < 80; frame++) {
            tile.render(g);
        }
        assertEquals("4 steps round to 0", 0, tile.expression);
        // With cells 1 and 2 of row 6 set to 1, the tile's next colour, its next step makes a run
        // of three across; the loop stops once its state leaves 0, within 100 renders.
        Board.tiles[6][1].expression = 1;
        Board.tiles[6][2].expression = 1;
        for (int frame = 0; frame < 100 && tile.state == 0; frame++) {
            tile.render(g);
        }
        assertEquals("with its next colour it joins the run beside it", 4, tile.state);
    }
}
