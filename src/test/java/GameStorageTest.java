/*
 * Tests GameStorage in two parts: rankOf and insertScore on an instance's five-slot score and name
 * arrays, and a round trip through the two stores. The round trip saves instance and static
 * values, resets every static the loads fill, then reads with new instances. Since the statics
 * were reset, matching values can only have come back from storage. An instance made with a name
 * is used for progress and one made without for scores.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The stores: the score table's ranking and insertion, and both record stores read back. */
public class GameStorageTest {

    @BeforeClass
    public static void startTheHost() {
        // Only the start is needed, since the tests call GameStorage directly; the intro loads the
        // stores.
        Handset.start();
    }

    @Test
    public void rankIsTheFirstSlotStrictlyBeatenAndInsertShiftsTheRestDown() {
        GameStorage table = new GameStorage("Casino");
        table.scores = new int[] {50, 30, 0, 0, 0};
        // rankOf returns the first slot whose score is strictly below: 51 beats 50 at 0, 30 ties
        // slot 1 and first beats slot 2's 0, and 1 also lands at 2.
        assertEquals(0, table.rankOf(51));
        assertEquals("a tie ranks below", 2, table.rankOf(30));
        assertEquals(2, table.rankOf(1));
        table.scores = new int[] {50, 40, 30, 20, 10};
        // 10 is strictly below none of 50 to 10, so there is no rank.
        assertEquals("not in the table", -1, table.rankOf(10));

        table.names = new String[] {"A", "B", "C", "D", "E"};
        // Insertion at rank 1 shifts slots 1 to 3 down one and drops the last pair, 10 and E.
        table.insertScore(1, 45, "NEW");
        assertArrayEquals(new int[] {50, 45, 40, 30, 20}, table.scores);
        assertArrayEquals(new String[] {"A", "NEW", "B", "C", "D"}, table.names);
    }

    @Test
    public void bothStoresReadBackWhatWasSaved() {
        GameStorage progress = new GameStorage("Casino");
        progress.level = 3;
        progress.enabled = false;
        progress.names = new String[] {"V", "W", "X", "Y", "Z"};
        progress.scores = new int[] {9, 8, 7, 6, 5};
        // These are static, yet saveProgress stores them with the instance's level, flag, names
        // and scores.
        GameStorage.girlIndex = 2;
        GameStorage.bonusUnlocked = true;
        GameStorage.girlIndexes.removeAllElements();
        GameStorage.girlIndexes.addElement(new Integer(4));
        GameStorage.girlIndexes.addElement(new Integer(1));
        progress.saveProgress();

        GameStorage scores = new GameStorage();
        scores.score = 1250;
        // scoreTable and levels are static; saveScores stores them with the instance's score.
        GameStorage.scoreTable = new int[] {1, 2, 3, 4, 5};
        GameStorage.levels.removeAllElements();
        GameStorage.levels.addElement(new Integer(3));
        GameStorage.levels.addElement(new Integer(7));
        scores.saveScores();

        // Clears every static the loads should restore, so the asserts below pass only from stored
        // data.
        GameStorage.girlIndex = 0;
        GameStorage.bonusUnlocked = false;
        GameStorage.girlIndexes.removeAllElements();
        GameStorage.levels.removeAllElements();
        GameStorage.scoreTable = new int[5];
        GameStorage progressRead = new GameStorage("Casino");
        progressRead.loadProgress();
        GameStorage scoresRead = new GameStorage();
        scoresRead.loadScores();

        assertEquals(3, progressRead.level);
        assertEquals(false, progressRead.enabled);
        assertArrayEquals(progress.names, progressRead.names);
        assertArrayEquals(progress.scores, progressRead.scores);
        assertEquals(2, GameStorage.girlIndex);
        assertTrue(GameStorage.bonusUnlocked);
        // Vector equality compares in order, so the stored order 4, 1 must survive.
        assertEquals(vector(4, 1), GameStorage.girlIndexes);
        assertEquals(1250, scoresRead.score);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, GameStorage.scoreTable);
        assertEquals(vector(3, 7), GameStorage.levels);
    }

    static Vector vector(int first, int second) {
        Vector v = new Vector();
        v.addElement(new Integer(first));
        v.addElement(new Integer(second));
        return v;
    }
}
