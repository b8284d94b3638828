/*
 * Checks the gallery page in two runs of the MIDlet. On the first run, with every partner still
 * playable, the page loads the first two location images. Partners 1 and 3 are then dropped from
 * the playable list and the bonus flag is set; a quit saves that state, and a restart reads it
 * back. The gallery then holds exactly two images, and up, down and the 8 key step between the two
 * names with wrap at both ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** PHOTO GALLERY shows the locations while locked and browses unlocked partners by name. */
public class GalleryTest {

    static String shownName() {
        // Maps the gallery position through galleryIndices to a partner index, then to the name
        // shown.
        return MenuScreen.girlNames[((Integer) MenuScreen.galleryIndices.elementAt(MenuScreen.galleryIndex)).intValue()];
    }

    @Test
    public void lockedShowsLocationsUnlockedBrowsesPartners() {
        Handset.start();
        Handset.toMenu();
        Handset.openMenuItem(3);
        Handset.await("the gallery", () -> MenuScreen.currentPage == 13);
        Handset.frames(1);
        assertNotNull(MenuScreen.locationImages[0]);
        assertNotNull(MenuScreen.locationImages[1]);
        Handset.press(Handset.BACK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);

        // Partners 1 and 3 won in an earlier run: they are no longer offered for play.
        GameStorage.girlIndexes.removeElement(new Integer(3));
        GameStorage.girlIndexes.removeElement(new Integer(1));
        GameStorage.bonusUnlocked = true;
        // The quit writes the changed list and flag, and restart reads them from the stores, which
        // stay with the emulator.
        Handset.quit();
        Handset.restart();
        Handset.toMenu();
        Handset.openMenuItem(3);
        Handset.await("the gallery", () -> MenuScreen.currentPage == 13);
        Handset.frames(1);
        // One image for each partner removed from play.
        assertEquals(2, MenuScreen.galleryImages.size());
        assertEquals("NIKITA", shownName());
        Handset.press(Handset.DOWN);
        assertEquals("RAMONA", shownName());
        Handset.press('8');
        // With two entries, 8 from the second wraps to the first and UP from the first wraps to
        // the last.
        assertEquals("NIKITA", shownName());
        Handset.press(Handset.UP);
        assertEquals("RAMONA", shownName());
        Handset.press(Handset.BACK);
        Handset.await("the menu", () -> MenuScreen.currentPage == Handset.MENU_PAGE);
    }
}
