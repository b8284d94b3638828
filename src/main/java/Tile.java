/*
 * Holds one board cell and animates it frame by frame: state 1 falls under gravity, states 2 and 3
 * slide toward a target cell, state 4 flashes before removal, and 0 is at rest. The start methods
 * set the state and reset its counters, update advances the motion and hands control back to Board
 * when it finishes, and draw turns the state into a pixel position on an 18-pixel grid offset by
 * (11, 8). Each drawing step clips to one 16-pixel frame of a strip image and then restores the
 * full 128x160 clip.
 */
import javax.microedition.lcdui.Graphics;

public final class Tile {
	public int row;

	public int col;

	public int state;

	public int type;

	int fallY;

	int fallSpeed;

	/**
	 * Frames left before the bonus coin overlay switches off; draw counts it down while bonus is
	 * set.
	 */
	int flashTimer = 300;

	public boolean bonus;

	public boolean clearing;

	public boolean bomb;

	boolean bobUp;

	int tick;

	int bobOffset;

	int frame = 0;

	int frameTimer = 0;

	boolean firstDrop = true;

	int targetRow;

	int targetCol;

	int stepCount;

	int targetX;

	int targetY;

	int stepCounter;

	public final void update() {
		switch (this.state) {
		case 1:
			// Position moves before speed grows, so from rest the steps are 0, 5, then 10 pixels
			// per frame; once the row's pixel height is reached the tile snaps there and asks
			// Board for matches.
			this.fallY += this.fallSpeed;
			this.fallSpeed += 5;
			if (this.fallSpeed > 10) {
				this.fallSpeed = 10;
			}
			if (this.fallY >= this.row * 18) {
				this.state = 0;
				this.fallY = this.row * 18;
				Board.checkMatches(this, false);
			}
			break;
		case 2:
		case 3:
			int cx = this.col * 18;
			int cy = this.row * 18;
			int tx = this.targetCol * 18;
			int ty = this.targetRow * 18;
			// The offset is computed before stepCount increments, giving 0, 4, 9 and 13 pixels
			// over four frames; when stepCount reaches 4, Board.swapTiles takes over.
			int step = 18 * this.stepCount / 4;
			this.targetX = tx != cx ? (tx > cx ? cx + step : cx - step) : tx;
			this.targetY = ty != cy ? (ty > cy ? cy + step : cy - step) : ty;
			this.stepCount++;
			if (this.stepCount >= 4) {
				Board.swapTiles(this);
			}
			break;
		case 4:
			this.stepCounter++;
			// Five updates after startClear the tile is removed and scored.
			if (this.stepCounter >= 5) {
				Board.removeTile(this);
				Board.addScore(this);
				Board.levelDone = true;
			}
			break;
		}
	}

	/**
	 * Moves bobOffset back and forth between 0 and 3, changing it on every other tick; draw uses
	 * it to pick a 16-pixel column of the coin strip.
	 */
	public final void animateBob() {
		if (this.bobOffset == 3) {
			this.bobUp = false;
		}
		if (this.bobOffset == 0) {
			this.bobUp = true;
		}
		if (this.bobUp) {
			if (this.tick % 2 == 0) {
				this.bobOffset++;
			}
		} else if (!this.bobUp && this.tick % 2 == 0) {
			this.bobOffset--;
		}
	}

	public final void drawSparkle(Graphics g, int x, int y) {
		this.frameTimer++;
		// Frames 0, 1 and 2 show at timer values 1 to 2, 3 and 4; after that the frame stays at 2.
		if (this.frameTimer >= 0 && this.frameTimer < 3) {
			this.frame = 0;
		}
		if (this.frameTimer >= 3 && this.frameTimer < 4) {
			this.frame = 1;
		}
		if (this.frameTimer >= 4 && this.frameTimer < 5) {
			this.frame = 2;
		}
		g.setClip(x, y, 16, 16);
		g.drawImage(GameScreen.sparkleImage, x - this.frame * 16, y,
				Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, 128, 160);
	}

	public final void drawTile(Graphics g, int frame, int x, int y, int style) {
		if (style == 0) {
			GameScreen.pendingImage = GameScreen.tileImage;
		} else if (style == 1) {
			GameScreen.pendingImage = GameScreen.tileAltImage;
		}
		g.setClip(x, y, 16, 16);
		// Type 5 is drawn from the bomb strip, with its second column painted underneath on every
		// third tick.
		if (frame == 5) {
			if (this.tick % 3 == 0) {
				g.drawImage(GameScreen.bombImage, x - 16, y,
						Graphics.TOP | Graphics.LEFT);
			}
			g.drawImage(GameScreen.bombImage, x, y, Graphics.TOP
					| Graphics.LEFT);
		} else {
			g.drawImage(GameScreen.pendingImage, x - 16 * frame, y,
					Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, 128, 160);
	}

	public final void draw(Graphics g) {
		int x = 0;
		int y = 0;
		MenuScreens.tick++;
		this.tick++;
		if (this.state == 1) {
			x = this.col * 18 + 11;
			y = this.fallY + 8;
		} else if (this.state == 2
				|| this.state == 3) {
			x = this.targetX + 11;
			y = this.targetY + 8;
		} else {
			x = this.col * 18 + 11;
			y = this.row * 18 + 8;
		}
		if (Board.isCursor(this)) {
			drawTile(g, this.type, x, y, 0);
			g.drawImage(GameScreen.selectorImage, x - 1, y - 1, Graphics.TOP
					| Graphics.LEFT);
		}
		if (this.state == 4) {
			if (this.clearing) {
				drawSparkle(g, x, y);
			} else if (this.stepCounter % 2 == 0) {
				drawTile(g, this.type, x, y, 0);
			} else {
				drawTile(g, this.type, x, y, 1);
			}
		} else if (Board.isSelected(this)) {
			if (this.type == 5) {
				if (this.tick % 6 == 0) {
					drawTile(g, this.type, x, y, 0);
				}
			} else if (this.tick % 3 == 0) {
				drawTile(g, this.type, x, y, 1);
			} else {
				drawTile(g, this.type, x, y, 0);
			}
		} else {
			drawTile(g, this.type, x, y, 0);
		}
		if (this.bonus) {
			this.flashTimer--;
			if (this.flashTimer <= 0) {
				this.bonus = false;
			}
			animateBob();
			g.setClip(x, y, 16, 16);
			g.drawImage(GameScreen.starCoinImage, x - this.bobOffset * 16, y,
					Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, 128, 160);
		}
		if (this.bomb && this.state != 4) {
			Board.checkMatches(this, false);
			drawTile(g, this.type, x, y, 0);
			MenuScreens.updatePulse();
			g.setClip(x + 4, y + 2, 9, 15);
			g.drawImage(MenuScreens.dollarImage, x + 10 + 1
					- MenuScreens.bounceOffsets[MenuScreens.pulseLevel], y + 2,
					Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, 128, 160);
			// Every 80 ticks the bomb's underlying type cycles through 0 to 4.
			if (this.tick % 80 == 0) {
				this.type++;
				this.type %= 5;
			}
		}
	}

	public final void startFall() {
		this.state = 1;
		this.fallSpeed = 0;
		if (this.firstDrop) {
			this.firstDrop = false;
			// The first drop starts above the board, higher for upper rows: row 2 starts at -50 -
			// 54 = -104 plus GameScreen.randomInt(50). Later drops start at the resting position,
			// so the next update lands at once.
			this.fallY = -50 - (5 - this.row) * 18 + GameScreen.randomInt(50);
		} else {
			this.fallY = this.row * 18;
		}
	}

	public final void startSwap(boolean swapping, int r, int c) {
		if (swapping) {
			this.state = 2;
		} else {
			this.state = 3;
		}
		this.targetRow = r;
		this.targetCol = c;
		this.stepCount = 0;
	}

	public final void startClear() {
		this.state = 4;
		this.stepCounter = 0;
	}
}
