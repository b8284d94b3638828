/*
 * Draws text from one sprite-sheet image whose glyph rectangles come from parallel arrays of
 * characters, widths, heights and sheet offsets. The constructor records where the uppercase,
 * lowercase and digit runs start, so glyphIndex maps those characters by arithmetic and finds any
 * other character by a linear search from the symbol start. stringWidth and drawString both
 * advance by glyph width plus spacing, or 4 pixels for an unmapped character, so the anchoring
 * that drawString measures matches what it draws.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Font2
{
  private Image image;
  private byte[] glyphChars;
  private byte[] glyphWidths;
  private byte[] glyphHeights;
  // first glyph index of 'A'-'Z', 'a'-'z', '0'-'9' and the symbol range
  private byte[] rangeStarts = new byte[] { -1, -1, -1, -1 };
  
  private byte lineHeight;
  private byte spacing;
  /**
   * Top-left corner of each glyph in the sheet; drawing the whole image shifted back by these
   * values puts the glyph at the pen position.
   */
  int[] glyphX;
  int[] glyphY;
  int clipX;
  int clipY;
  int screenWidth;
  int screenHeight;
  int clipWidth;
  int clipHeight;
  
  public Font2(String path, byte lineHeight, byte charHeight, byte[] chars, byte[] widths, byte[] heights, int[] xs, int[] ys, byte symbolStart, byte spacing, int screenWidth, int screenHeight)
  {
    glyphChars = chars;
    this.lineHeight = lineHeight;
    glyphWidths = widths;
    glyphHeights = heights;
    glyphX = xs;
    glyphY = ys;
    this.spacing = spacing;
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
    rangeStarts[3] = symbolStart;
    // After finding 'A' or 'a' the index skips 25 more entries, and 9 after '0', so each run must
    // be contiguous in glyphChars and only its first entry is recorded.
    for (byte i = 0; i < glyphChars.length; i++) {
      if (glyphChars[i] == 'A')
      {
        rangeStarts[0] = i;
        i += 25;
      }
      else if (glyphChars[i] == 'a')
      {
        rangeStarts[1] = i;
        i += 25;
      }
      else if (glyphChars[i] == '0')
      {
        rangeStarts[2] = i;
        i += 9;
      }
    }
    try
    {
      image = Image.createImage(path);
      return;
    }
    catch (Exception e) {}
  }
  
  public final void drawString(Graphics g, String text, int x, int y, int anchor, boolean fullScreen)
  {
    int i = stringWidth(text);
    // For example, a 40-pixel string centred at x=64 starts at 44.
    if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
      x -= i / 2;
    } else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
      x -= i;
    }
    if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
      y -= lineHeight / 2;
    } else if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
      y -= lineHeight;
    }
    i = x;
    int k;
    for (int j = 0; j < text.length(); j++) {
      if ((k = glyphIndex(text.charAt(j))) != -1)
      {
        // The clip is reset before every glyph because clipRect only intersects with the current
        // clip; keeping the previous glyph's rectangle would leave almost nothing visible.
        if (!fullScreen) {
          g.setClip(clipX, clipY, clipWidth, clipHeight);
        } else {
          g.setClip(0, 0, screenWidth, screenHeight);
        }
        g.clipRect(i, y, glyphWidths[k], glyphHeights[k]);
        
        
      g.drawImage(image, i - glyphX[k], y - glyphY[k], Graphics.TOP | Graphics.LEFT);
      
      
      i += glyphWidths[k] + spacing;
      }
      else
      {
        // An unmapped character, such as a space, draws nothing but still advances 4 pixels, the
        // same amount charWidth reports.
        i += 4;
      }
    }
    g.setClip(0, 0, screenWidth, screenHeight);
  }
  
  private final int glyphIndex(char ch)
  {
    if ((ch >= 'A') && (ch <= 'Z') && (rangeStarts[0] >= 0)) {
      // For example, if 'A' sits at index 10, 'C' maps to 12.
      return rangeStarts[0] + ch - 'A';
    }
    if ((ch >= 'a') && (ch <= 'z') && (rangeStarts[1] >= 0)) {
      return rangeStarts[1] + ch - 'a';
    }
    if ((ch >= '0') && (ch <= '9') && (rangeStarts[2] >= 0)) {
      return rangeStarts[2] + ch - '0';
    }
    if ((rangeStarts[3] >= 0) && (rangeStarts[3] < glyphChars.length))
    {
      int i;
      // Compares against the character truncated to a byte, which is how glyphChars stores
      // characters.
      for (i = rangeStarts[3]; (i < glyphChars.length) && (glyphChars[i] != (byte)ch); i++) {}
      if (i >= glyphChars.length) {
        i = -1;
      }
      return i;
    }
    return -1;
  }
  
  public final int charWidth(char ch)
  {
    int i;
    if ((i = glyphIndex(ch)) == -1) {
      return 4;
    }
    return glyphWidths[i] + spacing;
  }
  
  public final int stringWidth(String text)
  {
    int i = 0;
    for (int j = 0; j < text.length(); j++) {
      i += charWidth(text.charAt(j));
    }
    return i;
  }
}
