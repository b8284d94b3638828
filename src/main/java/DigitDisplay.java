import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DigitDisplay {

    public DigitDisplay() {
        try {
            // The digit strip is loaded once into a shared static and reused by every instance.
            if (BeachGameScreen.digitImage == null) {
                BeachGameScreen.digitImage = Image.createImage("/game/pannel_digit.png");
            }
        } catch (Exception ex) {
            System.out.println("unable to load font images");
        }
    }

    /**
     * Draws s right-aligned in a field of n cells, 16 px apart from x=n2. Padding cells and
     * non-digit characters show cell 0. Example: n=4 and s="57" give two padding cells, then 5 and
     * 7. If s is longer than n, the digits start left of n2.
     */
    public final void drawDigits(final Graphics graphics, final String s, final int n, int n2, final int n3) {

        int n4 = 0;
        int n5 = 0;
        final int n6 = n - s.length();
        for (int i = 0; i < n6; ++i) {
            graphics.setClip(n2 + i * 15 + i * 1, n3, 15, 21);
            graphics.drawImage(BeachGameScreen.digitImage, n2 + i * 15 + i * 1, n3, 20);

        }

        for (int j = 0; j < s.length(); ++j) {

            switch (s.charAt(j)) {
                case '0': {
                    n4 = 0;
                    break;
                }
                case '1': {
                    n4 = 1;
                    break;
                }
                case '2': {
                    n4 = 2;
                    break;
                }
                case '3': {
                    n4 = 3;
                    break;
                }
                case '4': {
                    n4 = 4;
                    break;
                }
                case '5': {
                    n4 = 5;
                    break;
                }
                case '6': {
                    n4 = 6;
                    break;
                }
                case '7': {
                    n4 = 7;
                    break;
                }
                case '8': {
                    n4 = 8;
                    break;
                }
                case '9': {
                    n4 = 9;
                    break;
                }
                default: {
                    n4 = 0;
                    break;
                }
            }
            graphics.setClip(n2 + (n6 * 15 + n6 * 1 + n5 * 1), n3, 15, 21);
            graphics.drawImage(BeachGameScreen.digitImage, n2 + (n6 * 15 + n6 * 1) + n5 * 1 - n4 * 15, n3, 20);
            n2 += 15;
            ++n5;
            graphics.setClip(0, 0, 240, 320);
        }
    }
}
