/*
 * Draws numbers from a shared strip of digit cells, 15 by 21 pixels each, kept in
 * BeachGameScreen.digitImage. The constructor loads the strip once for all instances. drawDigits
 * shows one cell at a time by clipping to the cell's screen rectangle and sliding the strip left
 * until the wanted cell lies under that clip.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DigitDisplay {

    public DigitDisplay() {
        try {
            // The strip is a static field, so it is loaded once across all instances; a failed
            // load prints a message and leaves it null.
            if (BeachGameScreen.digitImage == null) {
                BeachGameScreen.digitImage = Image.createImage("/game/pannel_digit.png");
            }
        } catch (Exception ex) {
            System.out.println("unable to load font images");
        }
    }

    /**
     * Draws digits right-aligned in a field of cells, 16 px apart from x. Padding cells and
     * non-digit characters show cell 0. Example: cells=4 and digits="57" give two padding cells,
     * then 5 and 7. If digits is longer than cells, the digits start left of x.
     */
    public final void drawDigits(final Graphics graphics, final String digits, final int cells, int x, final int y) {

        int digit = 0;
        final int padding = cells - digits.length();
        // When digits is longer than cells, padding is negative and this loop is skipped. Each
        // padding cell is 15 pixels wide plus a 1 pixel gap, and the unshifted strip shows cell 0.
        for (int i = 0; i < padding; ++i) {
            graphics.setClip(x + i * 15 + i * 1, y, 15, 21);
            graphics.drawImage(BeachGameScreen.digitImage, x + i * 15 + i * 1, y, Graphics.TOP | Graphics.LEFT);

        }

        for (int j = 0; j < digits.length(); ++j) {

            switch (digits.charAt(j)) {
                case '0': {
                    digit = 0;
                    break;
                }
                case '1': {
                    digit = 1;
                    break;
                }
                case '2': {
                    digit = 2;
                    break;
                }
                case '3': {
                    digit = 3;
                    break;
                }
                case '4': {
                    digit = 4;
                    break;
                }
                case '5': {
                    digit = 5;
                    break;
                }
                case '6': {
                    digit = 6;
                    break;
                }
                case '7': {
                    digit = 7;
                    break;
                }
                case '8': {
                    digit = 8;
                    break;
                }
                case '9': {
                    digit = 9;
                    break;
                }
                default: {
                    digit = 0;
                    break;
                }
            }
            // x grows by 15 each pass and j adds 1 more, so cell j lands at the starting x plus
            // (padding + j) * 16. With padding 2, the second digit sits 15 + 32 + 1 = 48 pixels
            // right of the start.
            graphics.setClip(x + (padding * 15 + padding * 1 + j * 1), y, 15, 21);
            // Shifting the strip left by digit * 15 puts that digit's cell under the clip, so the
            // strip holds cells 0 to 9 in order.
            graphics.drawImage(BeachGameScreen.digitImage, x + (padding * 15 + padding * 1) + j * 1 - digit * 15, y, Graphics.TOP | Graphics.LEFT);
            x += 15;
            // Restores the full 240 by 320 screen clip after each digit.
            graphics.setClip(0, 0, 240, 320);
        }
    }
}
