/*
 * Tests two MenuScreen rules: the multi-tap name entry opened by submitScore, and wrapText's line
 * breaking. In wrapText a caret forces a line break, every line stays under the width, and the
 * joined lines give the text back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** MenuScreen's rules: multi-tap name entry and the wrapping of its text pages. */
public class MenuRulesTest {

    @BeforeClass
    public static void startAtTheMenu() {
        Handset.start();
        Handset.toMenu();
    }

    @Test
    public void multiTapCyclesWithinTwentyFramesStopsAtFiveAndClearDeletes() {
        // Called on the event thread between paints, as a key would be; a score of 999 opens name
        // entry.
        Handset.betweenFrames(() -> GameView.menu.submitScore(999));
        assertEquals("name entry", 11, MenuScreen.currentPage);
        Handset.press('2');
        Handset.press('2');
        // Twenty-two frames outlast the 20-frame tap window, so the next 2 starts a new letter, A,
        // instead of cycling B to C.
        Handset.frames(22);
        Handset.press('2');
        Handset.press('3');
        // Deletes the D just keyed with 3.
        Handset.press(Handset.CLEAR);
        Handset.press('4');
        Handset.press('5');
        Handset.press('6');
        Handset.press('6');
        // With B, A, G, J and N entered, the 7 is dropped: a name holds at most five letters.
        Handset.press('7');
        Handset.press(Handset.OK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);
        assertEquals("2,2 gives B; after the window 2 gives A; clear deletes D; 6 again cycles the fifth letter; a sixth is dropped",
                "BAGJN", MenuScreen.progressStore.names[0]);
        assertEquals(999, MenuScreen.progressStore.scores[0]);
    }

    @Test
    public void caretBreaksLinesAndLinesStayUnderTheWidth() {
        Vector lines = MenuScreen.wrapText("ONE ^^TWO THREE", 250);
        // ONE and its space end at the first caret, the second caret gives an empty line, and the
        // rest fits within 250.
        assertEquals(3, lines.size());
        assertEquals("ONE ", lines.elementAt(0));
        assertEquals("", lines.elementAt(1));
        assertEquals("TWO THREE", lines.elementAt(2));

        String text = "SWAP OBJECTS VERTICALLY OR HORIZONTALLY TO FORM A GROUP OF THREE IDENTICAL OBJECTS";
        lines = MenuScreen.wrapText(text, 100);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            // Each line must measure below 90, under the 100 passed to wrapText.
            assertTrue(line, MenuScreen.plainFont.stringWidth(line) < 90);
            joined.append(line);
        }
        assertTrue(lines.size() > 3);
        // The joined lines equal the text, so the spaces stay inside the lines.
        assertEquals(text, joined.toString());
    }
}
