/*
 * Checks the database helper's word and history tables on a Robolectric runtime, through the db
 * set up by AppTestBase. One test fills both word tables, reads back their order and then empties
 * each one twice. The other stores a history entry and switches its favorite flag on and off
 * through UpdateHistory.
 */
package com.lantator.englishendonesiatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantator.englishendonesiatranslator.models.FLModel;
import com.lantator.englishendonesiatranslator.models.HistoryModel;
import com.lantator.englishendonesiatranslator.models.SLModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQLControllerTest extends AppTestBase {

    @Test
    public void listsSortStatusAsNumberAndClearingReportsWhetherRowsWentAway() {
        // The statuses "10" and "9" tell numeric order from text order. As text, "10" sorts before
        // "9", so finding "b" (status 9) at index 0 shows the lists sort by number, smallest
        // first.
        db.insertFirstLanguage(new FLModel(0, "a", "A", "10"));
        db.insertFirstLanguage(new FLModel(0, "b", "B", "9"));
        db.insertSecondLanguage(new SLModel(0, "c", "C", "10"));
        db.insertSecondLanguage(new SLModel(0, "d", "D", "9"));
        assertEquals("b", db.getAllFirst().get(0).getfirstLan());
        assertEquals("d", db.getAllSecond().get(0).getfirstLan());

        // Emptying a table gives true only while it had rows to remove. The second call, on the
        // now-empty table, gives false.
        assertTrue(db.listeyiBosaltById());
        assertFalse(db.listeyiBosaltById());
        assertTrue(db.listeyiBosaltSecondById());
        assertFalse(db.listeyiBosaltSecondById());
    }

    @Test
    public void favoriteUpdateMovesAnEntryInAndOutOfFavorites() {
        HistoryModel entry = historyEntry("buku", "book", "0", 1, "10.12.2026 10:00:00");
        // The entry takes the id that InsertHistory returned before UpdateHistory is expected to
        // report one changed row.
        entry.setId((int) db.InsertHistory(entry));
        assertEquals(0, db.GetAllFavorite().size());

        entry.setFavorite("1");
        assertEquals(1, db.UpdateHistory(entry));
        assertEquals("buku", db.GetAllFavorite().get(0).getText());
        assertEquals(1, db.GetAllFavorite().get(0).getLang());

        // Clearing the flag takes the entry out of the favorites, but its history row stays.
        entry.setFavorite("0");
        db.UpdateHistory(entry);
        assertEquals(0, db.GetAllFavorite().size());
        assertEquals(1, db.GetAllHistory().size());
    }
}
