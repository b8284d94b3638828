/*
 * One tile of a board laid out on a 34-pixel grid and drawn with a 20, 27 pixel offset. Its state
 * picks how update moves it. State 1 falls from posY to its row and then calls
 * Board.removeMatches, states 2 and 3 slide toward a target cell over four steps and then call
 * Board.swapTiles, and state 4 waits five updates before Board clears and scores it. render places
 * the tile by the same state and adds effects for cursor, selected, flashing and highlighted
 * tiles, using the per-tile frameCounter for blink and bob timing.
 */
import javax.microedition.lcdui.Graphics;

public final class Girl {
    /**
     * Grid cell; the resting pixel position is column * 34 by row * 34.
     */
    public int row;
    public int column;
    /**
     * update acts on 1 (falling), 2 and 3 (moving) and 4 (leaving); 0 and any other value do
     * nothing there.
     */
    public int state;
    /**
     * Cell index in the item strip, 32 pixels per cell; 5 draws from bombImage instead.
     */
    public int expression;
    int posY;
    int velocityY;
    /**
     * Counts render calls down from 300 while flashing.
     */
    int timer;
    public boolean flashing;
    public boolean won;
    public boolean highlighted;
    boolean bobDown;
    int frameCounter;
    int bobOffset;
    int frameIndex;
    int animTicks;
    /**
     * Only the first startEntry drops the tile from above the board.
     */
    boolean firstTime;
    int targetRow;
    int targetColumn;
    int moveStep;
    int animX;
    int animY;
    int waitTicks;

    public Girl() {
        this.timer = 300;
        firstTime = true;
        this.frameIndex = 0;
        this.animTicks = 0;
    }

    public final void update() {
        switch (this.state) {
            case 1: {
                this.posY += this.velocityY;
                // Velocity is added before it grows, so a tile at rest moves 0, then 5, then 10
                // pixels per update, and never more than 10.
                this.velocityY += 5;
                if (this.velocityY > 10) {
                    this.velocityY = 10;
                }
                // Landing snaps posY to the row and returns to state 0 before matches are checked.
                if (this.posY >= this.row * 34) {
                    this.state = 0;
                    this.posY = this.row * 34;
                    Board.removeMatches(this, false);
                    break;
                }
                break;
            }
            case 2:
            case 3: {
                final int x = this.column * 34;
                final int y = this.row * 34;
                final int targetX = this.targetColumn * 34;
                final int targetY = this.targetRow * 34;
                // Integer division gives offsets 0, 8, 17 and 25 for steps 0 to 3, applied only
                // along the axes where target and cell differ.
                final int offset = 34 * this.moveStep / 4;
                if (targetX != x) {
                    this.animX = ((targetX > x) ? (x + offset) : (x - offset));
                } else {
                    this.animX = targetX;
                }
                if (targetY != y) {
                    this.animY = ((targetY > y) ? (y + offset) : (y - offset));
                } else {
                    this.animY = targetY;
                }
                ++this.moveStep;
                // After four updates the move is handed to Board.swapTiles.
                if (this.moveStep >= 4) {
                    Board.swapTiles(this);
                }
                break;
            }
            case 4: {
                ++this.waitTicks;
                // On the fifth update the tile is cleared and scored, and Board.pending is set.
                if (this.waitTicks >= 5) {
                    Board.clearTile(this);
                    Board.addScore(this);

                    Board.pending = true;
                }

                break;
            }
        }
    }


    public final void updateBob() {
        if (this.bobOffset == 3) {
            this.bobDown = false;
        }

        if (this.bobOffset == 0) {
            this.bobDown = true;
        }

        // bobOffset changes only on even frames and runs 0, 1, 2, 3, 2, 1, 0, turning at 3 and at
        // 0, with each value held about two frames.
        if (this.bobDown && this.frameCounter % 2 == 0) {
            ++this.bobOffset;
        } else if (this.bobDown || this.frameCounter % 2 != 0) {

        } else {
            --this.bobOffset;
        }
    }

    public final void drawFrame(final Graphics graphics, final int x, final int y) {
        ++this.animTicks;
       // animTicks is raised first, so the first two calls show frame 0, the third shows frame 1,
       // and the fourth and every later one show frame 2, as nothing in this class resets it.
       if(animTicks >= 0 && animTicks < 3)
            this.frameIndex = 0;
      if(animTicks >= 3 && animTicks < 4)
            this.frameIndex = 1;
      if(animTicks >= 4 && animTicks < 5)
            this.frameIndex = 2;


        graphics.setClip(x, y, 32, 32);
        graphics.drawImage(BeachGameScreen.blastImage, x - this.frameIndex * 32, y, Graphics.TOP | Graphics.LEFT);



        graphics.setClip(0, 0, 240, 320);
    }

    /**
     * strip 0 picks the main strip and 1 the alt strip. Any other value reuses whatever itemImage
     * already held. Expression 5 draws from bombImage instead, with its second cell drawn
     * underneath on every third frame.
     */
    public final void drawSprite(final Graphics graphics, final int expression, final int x, final int y, final int strip) {
        if (strip == 0) {
            BeachGameScreen.itemImage = BeachGameScreen.mainItemImage;
        } else if (strip == 1) {
            BeachGameScreen.itemImage = BeachGameScreen.altItemImage;
        }


        graphics.setClip(x, y, 32, 32);
        if (expression == 5) {
            if (this.frameCounter % 3 == 0) {
                graphics.drawImage(BeachGameScreen.bombImage, x - 32, y, Graphics.TOP | Graphics.LEFT);
            }
            graphics.drawImage(BeachGameScreen.bombImage, x, y, Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.drawImage(BeachGameScreen.itemImage, x - 32 * expression, y, Graphics.TOP | Graphics.LEFT);
        }
        graphics.setClip(0, 0, 240, 320);
    }

    public final void render(final Graphics graphics) {
        // MenuScreen.tick rises once for every tile rendered.
        ++MenuScreen.tick;
        ++this.frameCounter;
        int x;
        int y;
        // Falling tiles use posY, moving tiles use the interpolated animX and animY, and all
        // others use their grid cell.
        if (this.state == 1) {
            x = this.column * 34 + 20;
            y = this.posY + 27;
        } else if (this.state == 2 || this.state == 3) {
            x = this.animX + 20;
            y = this.animY + 27;
        } else {
            x = this.column * 34 + 20;
            y = this.row * 34 + 27;
        }
        // The cursor tile gets the selector frame 1 pixel outside its 32-pixel cell; the
        // state-based drawing below still follows.
        if (Board.isCursor(this)) {

            this.drawSprite(graphics, this.expression, x, y, 0);
            graphics.drawImage(BeachGameScreen.selectorImage, x - 1, y - 1, Graphics.TOP | Graphics.LEFT);

        }
        // A leaving tile shows the blast frames if won; otherwise it alternates between the main
        // and alt strips as waitTicks changes.
        if (this.state == 4) {
            if (this.won) {
                this.drawFrame(graphics, x, y);
            } else if (this.waitTicks % 2 == 0) {
                this.drawSprite(graphics, this.expression, x, y, 0);

            } else {
                this.drawSprite(graphics, this.expression, x, y, 1);
            }
        } else if (Board.isSelected(this)) {
            // A selected bomb appears only one frame in six; other selected tiles use the alt
            // strip one frame in three.
            if (this.expression == 5) {
                if (this.frameCounter % 6 == 0) {
                    this.drawSprite(graphics, this.expression, x, y, 0);

                }
            } else if (this.frameCounter % 3 == 0) {
                this.drawSprite(graphics, this.expression, x, y, 1);

            } else {
                this.drawSprite(graphics, this.expression, x, y, 0);

            }
        } else {
                this.drawSprite(graphics, this.expression, x, y, 0);

            
        }

        // The star overlay lasts 300 renders and shows the starCoinImage cell chosen by bobOffset.
        if (this.flashing) {
            --this.timer;
            if (this.timer <= 0) {
                this.flashing = false;
            }
            this.updateBob();
            graphics.setClip(x, y, 32, 32);
          
            graphics.drawImage(BeachGameScreen.starCoinImage, x - 32 * this.bobOffset, y, Graphics.TOP | Graphics.LEFT);
            graphics.setClip(0, 0, 240, 320);
        }
        // Highlighted tiles recheck matches on every render, draw a pulsing dollar overlay and
        // step expression through 0 to 4 every 80 frames. The modulo never gives 5, so this step
        // never turns a tile into a bomb.
        if (this.highlighted && this.state != 4) {
            Board.removeMatches(this, false);
            this.drawSprite(graphics, this.expression, x, y, 0);
             MenuScreen.updatePulse();
            graphics.setClip(x + 10, y + 8, 9, 15);
            graphics.drawImage(MenuScreen.dollarImage, x + 10 - MenuScreen.cursorOffsets[MenuScreen.pulseLevel], y + 8, Graphics.TOP | Graphics.LEFT);

            graphics.setClip(0, 0, 240, 320);
            if (this.frameCounter % 80 == 0) {
                ++this.expression;
                this.expression %= 5;
            }
        }
    }

    public final void startEntry() {
        this.state = 1;
        this.velocityY = 0;
        if (firstTime) {
            firstTime = false;
            // Lower row numbers start higher. Row 5 starts at -50 - 68 = -118 plus
            // BeachGameScreen.randomInt(50), and row 0 starts at -288 plus that amount.
            this.posY = -50 - (7 - this.row) * 34 + BeachGameScreen.randomInt(50);
        } else {
            // Later entries start at rest, so the first update lands at once and checks matches.
            this.posY = this.row * 34;
        }

    }

    public final void moveTo(final boolean checkMatch, final int targetRow, final int targetColumn) {
        // true gives state 2 and false gives state 3; update and render treat the two alike.
        if (checkMatch) {
            this.state = 2;
        } else {
            this.state = 3;
        }
        this.targetRow = targetRow;
        this.targetColumn = targetColumn;
        this.moveStep = 0;
    }

    public final void exit() {
        this.state = 4;
        this.waitTicks = 0;
        // When a tile is both flashing and won, the flashing sound is the one played.
        if (this.flashing) {
            MenuScreen.soundPlayer.playSound(2);
        } else if (this.won) {
            MenuScreen.soundPlayer.playSound(3);
        }
    }
}
