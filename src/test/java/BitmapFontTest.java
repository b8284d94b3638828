/*
 * Checks the bitmap font taken from the menu's renderers in two ways: string widths as glyph
 * widths plus one pixel of spacing, with a fixed width for an unknown character, and where
 * drawString puts a glyph for each anchor, found by reading pixels back from a black image. One
 * font instance serves both tests and is set up once, after the handset reaches the main menu.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** BitmapFont: glyph widths with spacing, the 4-pixel fallback, and anchoring by width and line height. */
public class BitmapFontTest {

    static BitmapFont font;

    @BeforeClass
    public static void startAtTheMenu() {
        Handset.start();
        Handset.toMenu();
        // Read only after toMenu, which waits for the main menu with its art and fonts loaded.
        font = MenuScreen.textRenderers[1];
    }

    /** True where the white glyph sheet was drawn onto the black image. */
    static boolean lit(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // Masks off the alpha byte so only colour decides; the image is filled with 0, so any
        // non-zero RGB is glyph.
        return (pixel[0] & 0xFFFFFF) != 0;
    }

    @Test
    public void widthsAddSpacingAndUnknownCharactersTakeFour() {
        assertEquals("A is 6 wide, B 7, each plus 1", 15, font.stringWidth("AB"));
        // A counts 6 + 1 and the unknown ~ counts 4 in all, giving 11.
        assertEquals(7 + 4, font.stringWidth("A~"));
        assertEquals("a supplemental character", 3 + 1, font.charWidth('.'));
    }

    @Test
    public void anchorsPlaceTheTextByItsWidthAndLineHeight() {
        Image image = Image.createImage(320, 240);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 320, 240);

        // HCENTER subtracts half the 7-pixel advance in integer division, 100 - 3 = 97, so the 6
        // by 9 glyph covers columns 97 to 102 and rows 50 to 58.
        font.drawString(g, "A", 100, 50, Graphics.HCENTER | Graphics.TOP, true);
        assertEquals("centred: 100 - 7 / 2", true, lit(image, 97, 50));
        assertEquals(false, lit(image, 96, 50));
        assertEquals("A is 6 by 9", true, lit(image, 102, 58));
        assertEquals(false, lit(image, 103, 58));
        assertEquals(false, lit(image, 97, 59));

        // RIGHT subtracts the whole advance, 200 - 7 = 193, and BOTTOM the 12-pixel line height,
        // 100 - 12 = 88.
        font.drawString(g, "A", 200, 100, Graphics.RIGHT | Graphics.BOTTOM, true);
        assertEquals("right: 200 - 7; bottom: 100 - 12", true, lit(image, 193, 88));
        assertEquals(false, lit(image, 192, 88));
        assertEquals(false, lit(image, 193, 87));

        // VCENTER subtracts half the line height, 12 / 2 = 6.
        font.drawString(g, "A", 20, 200, Graphics.LEFT | Graphics.VCENTER, true);
        assertEquals("vertical centre: 200 - 6", true, lit(image, 20, 194));
        assertEquals(false, lit(image, 20, 193));
    }
}
