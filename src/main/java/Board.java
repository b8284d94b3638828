import javax.microedition.lcdui.Graphics;

/**
 * The match-3 game board.
 *
 * The board is a 7 x 6 grid of Girl tiles.
 * All shared game state (cursor position, selection,
 * swap/match logic) lives here as static fields and
 * methods so Girl instances can interact with it.
 */
public final class Board {

    // -- Grid data --

    /**
     * The tile grid, indexed [column][row].
     * A null entry means that cell is empty and will
     * be filled on the next update() call.
     */
    static Girl[][] tiles;

    // -- Cursor / selection state --

    /** Current cursor column position. */
    static int cursorX;

    /** Current cursor row position. */
    static int cursorY;

    /** True while a first tile is picked and the second is awaited. */
    static boolean hasSelection;

    /** Column of the currently selected tile. */
    static int selectedX;

    /** Row of the currently selected tile. */
    static int selectedY;

    /** Set when a cleared tile is scored; the game screen then refreshes the shown score. */
    static boolean pending;

    /** Random value rolled each time a new tile is created. */
    static int roll;




    /**
     * Creates the board with an empty 7x6 tile grid.
     */
    public Board() {
        // The first index runs 0-6 and the second 0-5. Throughout, a tile's row field holds the
        // first index and its column field the second, so tiles[t.row][t.column] is t's own cell.
        tiles = new Girl[7][6];
    }




    /**
     * Drives the board each frame.
     * Processes cursor movement and tile selection input,
     * then updates every tile in the grid.
     * Empty cells trigger fillCell() so the board always
     * stays full.
     */
    public final void update() {

        // -- Cursor movement and selection input --

        if ((GameView.pressedKeys & (MenuScreen.KEY_LEFT | MenuScreen.KEY_4)) != 0) {
            // Left
            if (cursorY > 0) {
                // cursorX walks the first index (0-6) and cursorY the second (0-5), matching how
                // isCursor compares them with row and column. The branches are exclusive, so only
                // one move or action happens per frame.
                cursorY--;
            } else {
                cursorY = 5;   // wrap to right column
            }

        } else if ((GameView.pressedKeys & (MenuScreen.KEY_RIGHT | MenuScreen.KEY_6)) != 0) {
            // Right
            if (cursorY < 5) {
                cursorY++;
            } else {
                cursorY = 0;   // wrap to left column
            }

        } else if ((GameView.pressedKeys & MenuScreen.KEY_UP) != 0) {
            // Up
            if (cursorX > 0) {
                cursorX--;
            } else {
                cursorX = 6;   // wrap to bottom row
            }

        } else if ((GameView.pressedKeys & MenuScreen.KEY_DOWN) != 0) {
            // Down
            if (cursorX < 6) {
                cursorX++;
            } else {
                cursorX = 0;   // wrap to top row
            }

        } else if ((GameView.pressedKeys & MenuScreen.KEY_FIRE) != 0) {
            // Select / Swap
            if (hasSelection) {
                // Second tile chosen — attempt the swap
                hasSelection = false;

                // Each tile is only told to move to the other's cell. The grid entries are
                // exchanged later in swapTiles, once a move finishes. The selection is cleared
                // whether or not the tiles are adjacent.
                if (areAdjacent(tiles[cursorX][cursorY], tiles[selectedX][selectedY])) {
                    Girl dropTile  = tiles[cursorX][cursorY];
                    Girl selectTile = tiles[selectedX][selectedY];
                    dropTile.moveTo(true, selectedX, selectedY);
                    selectTile.moveTo(true, cursorX, cursorY);
                }
                // If tiles are not adjacent the swap is ignored
                // and the selection is cleared.

            } else {
                // First tile chosen — record it as the pick
                hasSelection = true;
                selectedY = cursorY;
                selectedX = cursorX;
            }
        }

        // -- Update all tiles in the grid --
        // Iterate from the last cell backwards; empty
        // cells are refilled instead of updated.
        for (int i = 6; i >= 0; i--) {
            // Refilling runs from the highest first index downward. pullFromAbove takes a tile
            // from a lower first index and leaves that cell null; because i counts down, the
            // vacated cell is reached and refilled later in this same pass.
            for (int j = 5; j >= 0; j--) {
                // On the first frame every cell is null, so this is what populates the board.
                if (tiles[i][j] == null) {
                    fillCell(i, j);
                } else {
                    tiles[i][j].update();
                }
            }
        }
    }




    /**
     * Draws every tile in the grid.
     *
     * @param g MIDP graphics context
     */
    public final void paint(Graphics g) {
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                if (tiles[i][j] != null) {
                    tiles[i][j].render(g);
                }
            }
        }
    }




    /**
     * Completes a tile swap after a tile's move finishes.
     *
     * The tiles at the tile's position and its target
     * position exchange places in the grid.
     *
     * State 2: the board checks both tiles for new matches;
     * if none results, both tiles are moved back.
     *
     * State 3: both tiles are reset to state 0.
     *
     * @param arrived the tile that just finished moving
     */
    public static final void swapTiles(Girl arrived) {

        int originRow   = arrived.row;
        int originCol   = arrived.column;
        int targetRow   = arrived.targetRow;
        int targetCol   = arrived.targetColumn;

        // The two grid entries are swapped first. Then each tile's row and column are rewritten so
        // they again name the cell it sits in, because countRun and markRun read those fields.
        Girl originTile = tiles[originRow][originCol];
        tiles[originRow][originCol] = tiles[targetRow][targetCol];
        tiles[targetRow][targetCol] = originTile;

        // Update the row/column fields on both tiles
        tiles[originRow][originCol].row = originRow;
        tiles[originRow][originCol].column = originCol;
        tiles[targetRow][targetCol].row = targetRow;
        tiles[targetRow][targetCol].column = targetCol;

        if (arrived.state == 2) {
            // Check if the swap completed a match
            boolean aMatched = removeMatches(tiles[originRow][originCol], true);
            boolean bMatched = removeMatches(tiles[targetRow][targetCol], true);
            if (!aMatched && !bMatched) {
                // No match — reverse the swap
                tiles[originRow][originCol].moveTo(false, targetRow, targetCol);
                tiles[targetRow][targetCol].moveTo(false, originRow, originCol);
            }

        } else if (arrived.state == 3) {
            // Reset both tiles to state 0
            tiles[originRow][originCol].state = 0;
            tiles[targetRow][targetCol].state = 0;
        }
    }




    /**
     * Awards score points when a tile is successfully cleared.
     * Flashing tiles award 200 points;
     * all other tiles award 50 points.
     * Also updates barHeight and extraBars.
     *
     * @param tile the tile being cleared
     */
    public static final void addScore(Girl tile) {
        if (tile.flashing) {
            BeachGameScreen.levelScore += 200;
        } else {
            BeachGameScreen.levelScore += 50;
        }

        // Recalculate bar height based on new score
        BeachGameScreen.barHeight = BeachGameScreen.levelScore * BeachGameScreen.baseTime / BeachGameScreen.targetScore;
        BeachGameScreen.extraBars = BeachGameScreen.barHeight / 9;
    }




    /**
     * Scans the board for matches involving the given tile.
     *
     * Checks for:
     *   - Horizontal run of 3+ (left + right neighbours),
     *     clears the tile's won flag
     *   - Vertical run of 3+ (up + down neighbours),
     *     clears the tile's won flag
     *   - Expression 5 (when checkWinning is set):
     *     a full row clear that sets the tile's won flag
     *
     * @param tile         the tile to scan around
     * @param checkWinning if true, also checks for the
     *                     row-clear condition
     * @return true if any match was found and cleared
     */
    public static final boolean removeMatches(Girl tile, boolean checkWinning) {

        // All four runs are counted before anything exits, so clearing one run cannot shorten the
        // count of another.
        int leftMatches  = countRun(tile, 0);
        int rightMatches = countRun(tile, 1);
        int upMatches    = countRun(tile, 2);
        int downMatches  = countRun(tile, 3);
        boolean matched  = false;

        // -- Row clear check --
        // Expression 5 clears the tile's entire row.
        if (tile.expression == 5 && checkWinning) {
            // Expression 5 needs no neighbours; the whole row goes whenever checkWinning is set. A
            // horizontal or vertical match found after this sets won back to false.
            markRow(tile);
            tile.exit();
            matched       = true;
            tile.won      = true;
        }

        // -- Horizontal match check --
        // If the tile has 2+ neighbours to the left + right,
        // the whole horizontal run is cleared.
        if (leftMatches + rightMatches >= 2) {
            // Two neighbours plus the tile itself make a run of three, e.g. one on each side or
            // two on one side.
            markRun(tile, 0);
            markRun(tile, 1);
            tile.exit();
            matched        = true;
            tile.won       = false;
        }

        // -- Vertical match check --
        // If the tile has 2+ neighbours above + below,
        // the whole vertical run is cleared.
        if (upMatches + downMatches >= 2) {
            markRun(tile, 2);
            markRun(tile, 3);
            tile.exit();
            matched        = true;
            tile.won       = false;
        }

        return matched;
    }




    /**
     * Empties the tile's cell and refills it via fillCell()
     * at the same grid coordinates.
     *
     * @param tile the tile to clear and respawn
     */
    public static final void clearTile(Girl tile) {
        // The same cell is refilled at once, so the grid never stays null here.
        tiles[tile.row][tile.column] = null;
        fillCell(tile.row, tile.column);
    }




    /**
     * Places a tile at the given grid position and
     * starts its entry.
     *
     * Pulls a tile from above if one exists,
     * otherwise creates a brand new tile.
     *
     * @param column board column (0-6)
     * @param row    board row (0-5)
     */
    public static final void fillCell(int column, int row) {
        // The tile returned may come from another cell, which pullFromAbove has already emptied,
        // or it may be brand new. Either way its coordinates are overwritten with this cell's.
        Girl newTile = pullFromAbove(column, row);
        newTile.startEntry();
        // row takes the first index and column the second, following the grid convention.
        newTile.row = column;
        newTile.column = row;
        tiles[column][row] = newTile;
    }




    /**
     * Searches the cells before the given one along the
     * first grid index for an occupied cell whose tile
     * is not in state 4.
     * If found, vacates that cell and returns the tile.
     * If none is found, calls newTile() to
     * create a fresh one.
     *
     * @param column first grid index; the search starts just before it
     * @param row    second grid index
     * @return a Girl tile (either pulled or newly created)
     */
    public static final Girl pullFromAbove(int column, int row) {
        // The search moves toward index 0 and takes the nearest occupied cell. Tiles in state 4
        // are passed over and left where they are.
        int upperRow = column - 1;
        while (upperRow >= 0) {
            if (tiles[upperRow][row] != null
                    && tiles[upperRow][row].state
                    != 4) {
                Girl pulledTile = tiles[upperRow][row];
                tiles[upperRow][row] = null;
                return pulledTile;
            }
            upperRow--;
        }
        return newTile();
    }




    /**
     * Returns true if two tiles are directly adjacent
     * on the same row or the same column.
     * Diagonally adjacent tiles return false.
     *
     * @param a first tile
     * @param b second tile
     */
    private final boolean areAdjacent(Girl a, Girl b) {
        // A tile compared with itself differs by 0, so picking the same tile twice only cancels
        // the selection.
        if (a.row == b.row) {
            if (Math.abs(a.column - b.column) == 1) {
                return true;
            }
            return false;
        }
        if (a.column == b.column) {
            if (Math.abs(a.row - b.row) == 1) {
                return true;
            }
            return false;
        }
        return false;
    }




    /**
     * Counts how many consecutive tiles in the given
     * direction share the same expression as the
     * starting tile.
     *
     * A tile is only counted if its state is 0
     * and its expression matches the origin tile.
     * The run stops as soon as a non-matching tile
     * or the board edge is reached.
     *
     * @param tile      the tile the scan starts from
     * @param direction 0 left, 1 right, 2 up, 3 down
     * @return number of matching tiles in that direction
     */
    private static final int countRun(Girl tile, int direction) {
        int count = 0;

        if (direction == 0) {
            // The bounds are 6 for the second index and 7 for the first, the grid's dimensions. A
            // null cell, a state other than 0, or a different expression ends the run.
            for (int col = tile.column - 1; col >= 0; col--) {
                if (tiles[tile.row][col] == null) { break; }
                if (tiles[tile.row][col].state != 0) { break; }
                if (tiles[tile.row][col].expression != tile.expression) { break; }
                count++;
            }

        } else if (direction == 1) {
            for (int col = tile.column + 1; col < 6; col++) {
                if (tiles[tile.row][col] == null) { break; }
                if (tiles[tile.row][col].state != 0) { break; }
                if (tiles[tile.row][col].expression != tile.expression) { break; }
                count++;
            }

        } else if (direction == 2) {
            for (int row = tile.row - 1; row >= 0; row--) {
                if (tiles[row][tile.column] == null) { break; }
                if (tiles[row][tile.column].state != 0) { break; }
                if (tiles[row][tile.column].expression != tile.expression) { break; }
                count++;
            }

        } else if (direction == 3) {
            for (int row = tile.row + 1; row < 7; row++) {
                if (tiles[row][tile.column] == null) { break; }
                if (tiles[row][tile.column].state != 0) { break; }
                if (tiles[row][tile.column].expression != tile.expression) { break; }
                count++;
            }
        }

        return count;
    }




    /**
     * Exits every tile in the same row as the given tile
     * and sets their won flag.
     * Used when a tile with expression 5 is matched.
     *
     * @param tile the tile that triggered the row clear
     */
    private static final void markRow(Girl tile) {
        // This walks all six second-index cells at the tile's first index, the tile itself
        // included. Every one of them must be non-null.
        for (int col = 0; col < 6; col++) {
            tiles[tile.row][col].exit();
            tiles[tile.row][col].won = true;
        }
    }




    /**
     * Exits every consecutive tile from the origin
     * tile in one direction, stopping at the first
     * break in the run (different expression or
     * state other than 0).
     *
     * @param tile      the origin tile of the match
     * @param direction 0 left, 1 right, 2 up, 3 down
     */
    private static final void markRun(Girl tile, int direction) {
        if (direction == 0) {
            // The stop rules are the same as in countRun, checked cell by cell at the time of
            // marking.
            for (int col = tile.column - 1; col >= 0; col--) {
                if (tiles[tile.row][col] == null) break;
                if (tiles[tile.row][col].state != 0) break;
                if (tiles[tile.row][col].expression != tile.expression) break;
                tiles[tile.row][col].exit();
            }

        } else if (direction == 1) {
            for (int col = tile.column + 1; col < 6; col++) {
                if (tiles[tile.row][col] == null) break;
                if (tiles[tile.row][col].state != 0) break;
                if (tiles[tile.row][col].expression != tile.expression) break;
                tiles[tile.row][col].exit();
            }

        } else if (direction == 2) {
            for (int row = tile.row - 1; row >= 0; row--) {
                if (tiles[row][tile.column] == null) break;
                if (tiles[row][tile.column].state != 0) break;
                if (tiles[row][tile.column].expression != tile.expression) break;
                tiles[row][tile.column].exit();
            }

        } else if (direction == 3) {
            for (int row = tile.row + 1; row < 7; row++) {
                if (tiles[row][tile.column] == null) break;
                if (tiles[row][tile.column].state != 0) break;
                if (tiles[row][tile.column].expression != tile.expression) break;
                tiles[row][tile.column].exit();
            }
        }
    }




    /**
     * Creates a fresh Girl tile with a random expression.
     * One roll in 60 makes it flashing; from level 4 one
     * roll in 60 gives expression 5, and from level 7 one
     * roll in 60 makes it highlighted.
     *
     * @return a new unpositioned Girl tile
     */
    private static final Girl newTile() {
        Girl tile = new Girl();
        // The three bonus checks test different roll values (33, 21 and 12), so a tile gets at
        // most one of them.
        roll = BeachGameScreen.randomInt(60);
        tile.expression = BeachGameScreen.randomInt(5);

        if (roll == 33) {
            tile.flashing = true;
            tile.timer = 300;
        }

        if (roll == 21 && BeachGameScreen.currentLevel > 3) {
            tile.expression = 5;
        }

        if (roll == 12 && BeachGameScreen.currentLevel > 6) {
            tile.highlighted = true;
        }

        return tile;
    }




    /**
     * Returns true if the given tile sits at the
     * current cursor position.
     *
     * @param tile tile to test
     */
    public static final boolean isCursor(Girl tile) {
        // row is compared with cursorX because row holds the first grid index.
        if (tile.row == cursorX && tile.column == cursorY) {
            return true;
        }
        return false;
    }




    /**
     * Returns true if the given tile is the currently
     * selected tile (the first tile chosen by the player).
     *
     * @param tile tile to test
     */
    public static final boolean isSelected(Girl tile) {
        if (!hasSelection) { return false; }
        // When no selection is pending this returns false, even if stale selectedX/selectedY still
        // match.
        if (tile.row == selectedX && tile.column == selectedY) {
            return true;
        }
        return false;
    }
}
