import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font renderer that draws text by blitting glyph
 * rectangles from a source image.
 *
 * Each glyph's pixel rectangle within the image is given
 * by the widths, heights, offsetX and offsetY arrays.
 *
 * Character rendering supports uppercase, lowercase, digits,
 * and a configurable supplemental character set.
 */
public final class BitmapFont {

    /** Source image containing all glyphs on one sheet. */
    private Image image;

    /** Characters covered by the font, in glyph order. */
    private byte[] charset;

    /** Pixel width of each glyph within the image. */
    private byte[] widths;

    /** Pixel height of each glyph within the image. */
    private byte[] heights;

    /**
     * Starting indices into {@code charset} for: uppercase,
     * lowercase, digits, and the supplemental charset stored
     * in the last entry.
     */
    private byte[] charBase = { -1, -1, -1, -1 };

    /** Line height used for vertical anchoring. */
    private byte lineHeight;

    /** Horizontal spacing added after each glyph. */
    private byte spacing;

    /**
     * Position of each glyph within the image; the image is
     * drawn shifted by these amounts so the glyph lands at
     * the draw position.
     */
    int offsetX[], offsetY[];

    /** Screen clip rectangle for text rendering. */
    int clipX, clipY, clipWidth, clipHeight;

    /** Screen dimensions used to restore full-screen clip. */
    int screenWidth, screenHeight;




    /**
     * Creates a bitmap font from a font descriptor.
     *
     * @param imagePath  resource path to the font image
     * @param lineHeight line height used for anchoring
     * @param unused     not used
     * @param chars      character set array
     * @param widths     pixel width of each glyph
     * @param heights    pixel height of each glyph
     * @param offsetX    horizontal glyph positions in the image
     * @param offsetY    vertical glyph positions in the image
     * @param charMapEnd start index in chars[] of the
     *                   supplemental character map
     * @param spacing    horizontal spacing after each glyph
     * @param screenWidth  full-screen clip width
     * @param screenHeight full-screen clip height
     */
    public BitmapFont(String imagePath, byte lineHeight, byte unused, byte[] chars, byte[] widths, byte[] heights, int offsetX[], int offsetY[], byte charMapEnd, byte spacing, int screenWidth, int screenHeight) {
        this.charset = chars;
        this.lineHeight = lineHeight;
        this.widths = widths;
        this.heights = heights;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.spacing = spacing;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        // charBase[3] is where glyphIndex starts its linear search for characters outside A-Z, a-z
        // and 0-9. A value below 0 or at or past charset.length turns that search off, so such
        // characters get the 4-pixel fallback.
        charBase[3] = charMapEnd;

        /* scan chars[] to record where each char group starts */
        for (byte i = 0; i < chars.length; i++) {
            // Group starts are kept in a byte array, so each one must be below 128.
            if (chars[i] == 'A') {
                charBase[0] = i;
                // Skipping 25 entries assumes the 26 capitals sit contiguously and in order in
                // chars[]. glyphIndex finds a capital by adding c - 'A' to this start, and
                // lowercase letters by adding c - 'a' to theirs.
                i += 25;
            } else if (chars[i] == 'a') {
                charBase[1] = i;
                i += 25;
            } else if (chars[i] == '0') {
                charBase[2] = i;
                // Digits likewise must take up 10 contiguous entries, from '0' to '9'.
                i += 9;
            }
        }

        try {
            image = Image.createImage(imagePath);
        } catch (Exception e) {
        }
    }




    /**
     * Draws a string using this font.
     *
     * @param g              MIDP graphics context
     * @param text           string to draw
     * @param x              base x position (interpreted by anchor)
     * @param y              base y position (interpreted by anchor)
     * @param anchor         MIDP anchor (e.g. HCENTER|VCENTER)
     * @param forceScreenClip if true, clips to full screen rect
     */
    public final void drawString(Graphics g, String text, int x, int y, int anchor, boolean forceScreenClip) {
        int totalWidth = stringWidth(text);
        int index;

        /* adjust x for horizontal anchor */
        if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
            // HCENTER is tested before RIGHT. For example, a string 51 pixels wide centred at x =
            // 120 starts at 120 - 25 = 95. The width includes the spacing after the last glyph.
            x -= totalWidth / 2;
        } else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
            x -= totalWidth;
        }

        /* adjust y for vertical anchor */
        if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
            // Vertical anchoring uses lineHeight, not the height of any glyph.
            y -= lineHeight / 2;
        } else if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
            y -= lineHeight;
        }

        int drawX = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((index = glyphIndex(c)) != -1) {
                if (!forceScreenClip) {
                    // The clip is reset before every glyph because clipRect below can only narrow
                    // it. Without the reset, each glyph would also be cut by the previous glyph's
                    // rectangle.
                    g.setClip(clipX, clipY, clipWidth, clipHeight);
                } else {
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
                g.clipRect(drawX, y, widths[index], heights[index]);
                // The whole sheet is drawn shifted so the glyph's rectangle lands at (drawX, y),
                // and the clip hides everything else. For example, a glyph at (40, 10) in the
                // sheet, drawn at (100, 50), puts the sheet's origin at (60, 40).
                g.drawImage(image, drawX - offsetX[index], y - offsetY[index], Graphics.LEFT | Graphics.TOP);
                drawX += widths[index] + spacing;
            } else {
                /* glyph not found — use a fixed fallback width */
                drawX += 4;
            }
        }

        // This leaves the full-screen clip set, not whatever clip the caller had before.
        g.setClip(0, 0, screenWidth, screenHeight);
    }




    /**
     * Resolves a character to its index in {@code charset[]}.
     *
     * @param c character to look up
     * @return index in charset[], or -1 if not found
     */
    private final int glyphIndex(char c) {
        if (c >= 'A' && c <= 'Z' && charBase[0] >= 0) {
            return charBase[0] + (c - 'A');
        } else if (c >= 'a' && c <= 'z' && charBase[1] >= 0) {
            return charBase[1] + (c - 'a');
        } else if (c >= '0' && c <= '9' && charBase[2] >= 0) {
            return charBase[2] + (c - '0');
        } else if (charBase[3] >= 0 && charBase[3] < charset.length) {
            int index = charBase[3];
            // Only the low 8 bits of c are compared, because charset holds bytes.
            while (index < charset.length && charset[index] != (byte) c) {
                index++;
            }
            return index >= charset.length ? -1 : index;
        }
        return -1;
    }




    /**
     * Returns the total pixel width a character occupies
     * including the inter-character spacing.
     *
     * @param c character
     * @return width in pixels, or 4 if glyph not found
     */
    public final int charWidth(char c) {
        int index;
        if ((index = glyphIndex(c)) == -1) {
            // This is the same 4-pixel advance drawString uses for a missing glyph, so stringWidth
            // matches what is drawn and anchoring stays exact.
            return 4;
        }
        return widths[index] + spacing;
    }




    /**
     * Returns the total pixel width of a string.
     *
     * @param text string to measure
     * @return width in pixels
     */
    public final int stringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += charWidth(text.charAt(i));
        }
        return width;
    }
}
