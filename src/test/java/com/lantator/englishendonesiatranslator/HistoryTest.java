/*
 * Seeds the database directly through the shared SQLController, then opens the history and
 * favorite screens from the launcher. It checks what each list shows, which entry a tapped row
 * opens, what the full screen speaks, and what each delete removes. insertThree stores rows out of
 * date order with one favorite, so the tests cover both the ordering and the filtering. Rows are
 * read by asking each list's adapter for a view, so every position is checked whether or not it is
 * laid out on screen.
 */
package com.lantator.englishendonesiatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import com.lantator.englishendonesiatranslator.activities.FavoriteActivity;
import com.lantator.englishendonesiatranslator.activities.FullScreenActivity;
import com.lantator.englishendonesiatranslator.activities.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestBase {

    private void insert(String text, String result, String favorite, int lang, String date) {
        db.InsertHistory(historyEntry(text, result, favorite, lang, date));
    }

    private void insertThree() {
        // The rows are dated the 10th, 12th and 11th in that order, so a newest-first list reads
        // cat, air, rumah. Only cat is a favorite, and only cat has lang 2.
        insert("rumah", "house", "0", 1, "10.12.2026 10:00:00");
        insert("cat", "kucing", "1", 2, "12.12.2026 10:00:00");
        insert("air", "water", "0", 1, "11.12.2026 10:00:00");
    }

    private static View row(Activity screen, int list, int position) {
        return row((ListView) screen.findViewById(list), position);
    }

    /**
     * Each row is joined as text=result, so a whole list can be compared as one string such as
     * [cat=kucing].
     */
    private static List<String> shown(Activity screen, int list) {
        List<String> rows = new ArrayList<>();
        ListView lv = (ListView) screen.findViewById(list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = row(screen, list, i);
            rows.add(text(row, R.id.tvHistoryText) + "=" + text(row, R.id.tvHistoryResult));
        }
        return rows;
    }

    private static int noData(Activity screen) {
        return screen.findViewById(R.id.tvNoData).getVisibility();
    }

    @Test
    public void historyListsNewestFirstWithAgeAndFavoritesOnlyFavorites() throws Exception {
        insertThree();
        // Three days is 3 * 24 * 3600 * 1000 = 259200000 ms, and the L makes the product a long
        // before it is subtracted from the clock.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        // The date is formatted in the same pattern as the fixed dates, so the screen can read it
        // back and show its age as "3 day".
        insert("lama", "old", "0", 1, new SimpleDateFormat("dd.MM.yyyy hh:mm:ss").format(threeDaysAgo));

        HistoryActivity history = (HistoryActivity) fromLauncher(R.id.btnHistory);
        List<String> rows = shown(history, R.id.lvHistory);
        // Where the old row lands depends on today's date compared with the fixed dates, so it is
        // found by its content and removed before the order is checked.
        int old = rows.indexOf("lama=old");
        assertEquals("3 day", text(row(history, R.id.lvHistory, old), R.id.tvHistoryDate));
        rows.remove(old);
        assertEquals("[cat=kucing, air=water, rumah=house]", rows.toString());
        // tvNoData must stay hidden while the list has rows.
        assertEquals(View.GONE, noData(history));
        assertTrue("the list gets room on screen", shownHeight(history.findViewById(R.id.lvHistory)) > 0);

        FavoriteActivity favorites = (FavoriteActivity) fromLauncher(R.id.btnFavorites);
        assertEquals("[cat=kucing]", shown(favorites, R.id.lvFavorite).toString());
    }

    @Test
    public void tappingARowOpensTheFullScreenWithThatEntry() throws Exception {
        insertThree();
        HistoryActivity history = (HistoryActivity) fromLauncher(R.id.btnHistory);
        // Position 1 of the newest-first list is air/water, and the click goes on the row's inner
        // lyHistoryItem view.
        row(history, R.id.lvHistory, 1).findViewById(R.id.lyHistoryItem).performClick();
        Intent intent = next(history);
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The full screen opens with the same pull_in_right slide that the launcher uses.
        assertEquals(R.anim.pull_in_right, shadowOf(history).getPendingTransitionEnterAnimationResourceId());

        FullScreenActivity full = start(FullScreenActivity.class, intent);
        assertEquals("air", full.tvFullText.getText().toString());
        assertEquals("water", full.tvFullResult.getText().toString());
        // air has lang 1, so the labels read Indonesian for the text and English for the result.
        assertEquals("Indonesian", full.tvFullFL.getText().toString());
        assertEquals("English", full.tvFullSL.getText().toString());

        FavoriteActivity favorites = (FavoriteActivity) fromLauncher(R.id.btnFavorites);
        // The favorites list holds only cat, so position 0 there is the lang 2 entry.
        row(favorites, R.id.lvFavorite, 0).findViewById(R.id.lyHistoryItem).performClick();
        full = start(FullScreenActivity.class, next(favorites));
        assertEquals("cat", full.tvFullText.getText().toString());
        // language 2 swaps the labels
        assertEquals("English", full.tvFullFL.getText().toString());
        assertEquals("Indonesian", full.tvFullSL.getText().toString());
    }

    @Test
    public void fullScreenSpeaksTheTappedSideInItsLanguageAtTheDefaultSize() throws Exception {
        // English is registered as an available language on the shadow before the screen sets up
        // its TextToSpeech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        insertThree();
        HistoryActivity history = (HistoryActivity) fromLauncher(R.id.btnHistory);
        row(history, R.id.lvHistory, 0).findViewById(R.id.lyHistoryItem).performClick();
        FullScreenActivity full = start(FullScreenActivity.class, next(history));
        // No size was saved in this test, so both views use the default of 14, which reads as 14
        // px in the test host.
        assertEquals(14f, full.tvFullText.getTextSize(), 0.01f);
        assertEquals(14f, full.tvFullResult.getTextSize(), 0.01f);
        // The test calls onInit with SUCCESS itself so that the screen goes through its ready path
        // before anything is tapped.
        shadowOf(full.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull("nothing is spoken on opening", shadowOf(full.tts).getLastSpokenText());

        full.ivFullFL.performClick();
        // Row 0 is cat with lang 2, so the text side speaks in English and the result side in
        // Indonesian.
        assertEquals("cat", shadowOf(full.tts).getLastSpokenText());
        assertEquals(Locale.ENGLISH, shadowOf(full.tts).getCurrentLanguage());
        full.ivFullSL.performClick();
        assertEquals("kucing", shadowOf(full.tts).getLastSpokenText());
        assertEquals(new Locale("id"), shadowOf(full.tts).getCurrentLanguage());

        // language 1: the text side is Indonesian, the result side English
        row(history, R.id.lvHistory, 1).findViewById(R.id.lyHistoryItem).performClick();
        // The history screen is still open, so its list is clicked again and the Intent it starts
        // is followed without a new launch.
        full = start(FullScreenActivity.class, next(history));
        full.ivFullFL.performClick();
        assertEquals(new Locale("id"), shadowOf(full.tts).getCurrentLanguage());
        full.ivFullSL.performClick();
        assertEquals(Locale.ENGLISH, shadowOf(full.tts).getCurrentLanguage());
    }

    @Test
    public void deleteAsksThenRemovesHistoryOrFavorites() throws Exception {
        insertThree();
        HistoryActivity history = (HistoryActivity) fromLauncher(R.id.btnHistory);
        // The floating button and the menu's delete item each open a confirm dialog. Pressing No
        // first proves that cancelling keeps every row, both on screen and in the table.
        history.fab.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, history.lv.getAdapter().getCount());
        assertEquals(3, db.GetAllHistory().size());

        shadowOf(history).clickMenuItem(R.id.action_delete);
        // Yes empties the history list, yet the table keeps cat, the one favorite, so a history
        // delete spares rows marked favorite.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, history.lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, noData(history));
        assertEquals("cat", db.GetAllHistory().get(0).getText());
        assertEquals(1, db.GetAllHistory().size());

        // A new row that is not a favorite is added so the favorites delete can be seen to leave
        // such rows alone.
        insert("baru", "new", "0", 1, "13.12.2026 10:00:00");
        FavoriteActivity favorites = (FavoriteActivity) fromLauncher(R.id.btnFavorites);
        favorites.fab.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, favorites.lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, noData(favorites));
        // The favorites delete removes cat and keeps baru, so each delete touches only its own
        // kind of row.
        assertEquals(0, db.GetAllFavorite().size());
        assertEquals("baru", db.GetAllHistory().get(0).getText());
        assertEquals(1, db.GetAllHistory().size());
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        HistoryActivity history = (HistoryActivity) fromLauncher(R.id.btnHistory);
        assertEquals(View.VISIBLE, noData(history));
        // Besides showing tvNoData, an empty history shows a short toast reading No record.
        assertEquals("No record", ShadowToast.getTextOfLatestToast());
        FavoriteActivity favorites = (FavoriteActivity) fromLauncher(R.id.btnFavorites);
        assertEquals(View.VISIBLE, noData(favorites));
    }
}
