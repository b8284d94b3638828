/*
 * Walks the main menu's highlight with both the arrow keys and the 2 and 8 digits, wrapping at
 * each end, then opens INSTRUCTIONS with 5.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Up/down (2/8) move over the 8 items and wrap; 5 or fire opens the item. */
public class MainMenuTest {

    @Test
    public void highlightWrapsBothWaysAndFireOpensTheItem() {
        Handset.start();
        Handset.toMenu();
        assertEquals(0, MenuScreen.menuIndex);

        Handset.press(Handset.UP);
        assertEquals("up from START wraps to EXIT", 7, MenuScreen.menuIndex);
        Handset.press('8');
        assertEquals("8 from EXIT wraps to START", 0, MenuScreen.menuIndex);
        Handset.press(Handset.DOWN);
        Handset.press(Handset.DOWN);
        Handset.press('2');
        // From 0, two downs reach 2 and the 2 key moves up one, to 1.
        assertEquals(1, MenuScreen.menuIndex);

        Handset.press('5');
        Handset.await("INSTRUCTIONS", () -> MenuScreen.currentPage == 3);
    }
}
