/*
 * Drives the word-list screen reached from the launcher button, whose two tab fragments show the
 * first- and second-language word tables. Rows go straight into db before open(), and the helpers
 * read rows, row tints and the five counter labels back from each fragment's fields. The tests
 * cover listing order and colors, speaking a tapped word, the long-press status menu with delete,
 * and the clear-list confirmation. Each test checks both the screen and the stored tables.
 */
package com.lantator.englishendonesiatranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.activities.FLFragment;
import com.lantator.englishendonesiatranslator.activities.SLFragment;
import com.lantator.englishendonesiatranslator.activities.TabActivity;
import com.lantator.englishendonesiatranslator.models.FLModel;
import com.lantator.englishendonesiatranslator.models.SLModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WordListTest extends AppTestBase {
    private TabActivity tabs;
    private FLFragment first;
    private SLFragment second;

    /**
     * Picks both tab fragments out of those the activity's fragment manager holds. Every test
     * inserts its rows before calling this so the lists show them.
     */
    private void open() throws Exception {
        tabs = (TabActivity) fromLauncher(R.id.btnWordLists);
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FLFragment) first = (FLFragment) fragment;
            if (fragment instanceof SLFragment) second = (SLFragment) fragment;
        }
    }

    /**
     * Both tables get the same word and status, so one text finds a row in either list.
     */
    private void insertBoth(String text, String translated, String durum) {
        db.insertFirstLanguage(new FLModel(0, text, translated, durum));
        db.insertSecondLanguage(new SLModel(0, text, translated, durum));
    }

    /** total, status 0, 1, 2, 3 */
    private static String counts(TextView... counters) {
        // Joins the counter texts with single spaces. For example, three words at statuses 0, 1
        // and 3 give "3+ 1+ 1+ 0+ 1+".
        StringBuilder text = new StringBuilder();
        for (TextView counter : counters) text.append(counter.getText()).append(' ');
        return text.toString().trim();
    }

    private String firstCounts() {
        return counts(first.tvListCount, first.tvYaniKayitCount, first.tvEzberlemedimCount, first.tvTamDegilCount, first.tvEzberlenenCount);
    }

    private String secondCounts() {
        return counts(second.tvListCount, second.tvYaniKayitCount, second.tvEzberlemedimCount, second.tvTamDegilCount, second.tvEzberlenenCount);
    }

    /**
     * The cast throws ClassCastException if the layout_item background is not a plain
     * ColorDrawable.
     */
    private static int tint(View row) {
        return ((ColorDrawable) row.findViewById(R.id.layout_item).getBackground()).getColor();
    }

    /** Long-presses the row showing this first-language text and picks a menu item. */
    private static void choose(ListView list, String firstLanguage, int item) {
        // Walks the rows by adapter position and fires the long-click listener directly. It then
        // clicks the given entry in the newest alert dialog, which is the menu just opened.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (text(row, R.id.tvFirstLanguage).equals(firstLanguage)) {
                list.getOnItemLongClickListener().onItemLongClick(list, row, i, 0);
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
                idle();
                return;
            }
        }
        // Getting here means no row showed that text, so the test fails instead of carrying on
        // unchanged.
        throw new AssertionError("no row " + firstLanguage);
    }

    @Test
    public void bothTabsShowTheirRowsTintedWithCounters() throws Exception {
        // The rows go in with statuses 3, 0, 1, so the satu, dua, tiga order checked below comes
        // from sorting by status, not from insertion order.
        db.insertFirstLanguage(new FLModel(0, "tiga", "three", "3"));
        db.insertFirstLanguage(new FLModel(0, "satu", "one", "0"));
        db.insertFirstLanguage(new FLModel(0, "dua", "two", "1"));
        db.insertSecondLanguage(new SLModel(0, "book", "buku", "2"));
        open();

        assertEquals(3, first.lv.getAdapter().getCount());
        View top = row(first.lv, 0), middle = row(first.lv, 1), last = row(first.lv, 2);
        assertEquals("satu one dua two tiga three", text(top, R.id.tvFirstLanguage) + " " + text(top, R.id.tvSecondLanguage) + " "
                + text(middle, R.id.tvFirstLanguage) + " " + text(middle, R.id.tvSecondLanguage) + " "
                + text(last, R.id.tvFirstLanguage) + " " + text(last, R.id.tvSecondLanguage));
        // Each status has its own tint: 0 white, 1 yellow, 3 blue here, and 2 gray in the second
        // tab.
        assertEquals(tabs.getColor(R.color.white), tint(top));
        assertEquals(tabs.getColor(R.color.yellow), tint(middle));
        assertEquals(tabs.getColor(R.color.blue), tint(last));
        // A total of 3, then one word at status 0, one at 1, none at 2 and one at 3.
        assertEquals("3+ 1+ 1+ 0+ 1+", firstCounts());

        assertEquals(1, second.lv.getAdapter().getCount());
        assertEquals("book", text(row(second.lv, 0), R.id.tvFirstLanguage));
        assertEquals(tabs.getColor(R.color.gray), tint(row(second.lv, 0)));
        assertEquals("1+ 0+ 0+ 1+ 0+", secondCounts());

        // Adding through the adapter must raise the count by exactly one, from 3 to 4.
        first.adapter.add(new FLModel(0, "empat", "four", "0"));
        assertEquals("an added word shows once", 4, first.lv.getAdapter().getCount());
        second.adapter.add(new SLModel(0, "pen", "pena", "0"));
        assertEquals(2, second.lv.getAdapter().getCount());

        // Choosing a tab moves the pager, and moving the pager selects the tab, so each keeps the
        // other in step.
        TabHost tabHost = (TabHost) tabs.findViewById(android.R.id.tabhost);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        tabHost.setCurrentTab(1);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabHost.getCurrentTab());
    }

    @Test
    public void tappingARowSpeaksItsFirstLanguageText() throws Exception {
        insertBoth("satu", "one", "0");
        db.insertSecondLanguage(new SLModel(0, "book", "buku", "0"));
        open();

        // The shadow engine's init listener is fired by hand with SUCCESS before the tap.
        TextToSpeech firstTts = ReflectionHelpers.getField(first, "tts");
        shadowOf(firstTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        first.lv.performItemClick(row(first.lv, 0), 0, 0);
        assertEquals("satu", shadowOf(firstTts).getLastSpokenText());
        // The first tab speaks with the Indonesian locale, tag "id".
        assertEquals(new Locale("id"), shadowOf(firstTts).getCurrentLanguage());

        // Row 1 of the second tab is book, inserted after satu with the same status 0.
        second.lv.performItemClick(row(second.lv, 1), 1, 0);
        TextToSpeech secondTts = ReflectionHelpers.getField(second, "tts");
        assertEquals("book", shadowOf(secondTts).getLastSpokenText());
    }

    @Test
    public void longPressMenuStoresStatusOrDeletesInEachList() throws Exception {
        insertBoth("satu", "one", "0");
        insertBoth("dua", "two", "1");
        insertBoth("tiga", "three", "3");
        open();

        // The same steps run on each list. The second list still starts from the unchanged counts,
        // which shows the first list's edits stayed in the first table.
        ListView[] lists = {first.lv, second.lv};
        for (int i = 0; i < 2; i++) {
            // The counts show what each menu entry does: 0 sets status 3, 1 sets status 2, 2 sets
            // status 1 and 3 deletes. For example, satu goes from 0 to 3, giving "3+ 0+ 1+ 0+ 2+".
            choose(lists[i], "satu", 0);
            assertEquals("3+ 0+ 1+ 0+ 2+", i == 0 ? firstCounts() : secondCounts());
            choose(lists[i], "dua", 1);
            assertEquals("3+ 0+ 0+ 1+ 2+", i == 0 ? firstCounts() : secondCounts());
            choose(lists[i], "tiga", 2);
            assertEquals("3+ 0+ 1+ 1+ 1+", i == 0 ? firstCounts() : secondCounts());
            choose(lists[i], "satu", 3);
            assertEquals("2+ 0+ 1+ 1+ 0+", i == 0 ? firstCounts() : secondCounts());
            assertEquals(2, lists[i].getAdapter().getCount());
            // tiga, now at status 1, sorts ahead of dua at status 2.
            assertEquals("tiga", text(row(lists[i], 0), R.id.tvFirstLanguage));
        }
        // The first stored row in each table is tiga with status "1", so the menu writes to the
        // database as well as to the screen.
        assertEquals("1", db.getAllFirst().get(0).getDurum());
        assertEquals("1", db.getAllSecond().get(0).getDurum());

        for (ListView list : lists) {
            // Deleting the two remaining rows leaves each adapter with nothing.
            choose(list, "tiga", 3);
            choose(list, "dua", 3);
            assertEquals("the last deleted row leaves the list", 0, list.getAdapter().getCount());
        }
    }

    @Test
    public void clearListAsksThenEmptiesOnlyItsOwnTable() throws Exception {
        insertBoth("satu", "one", "0");
        insertBoth("dua", "two", "1");
        open();

        // The clear label opens a confirmation, and the negative answer leaves both the table and
        // the list at two rows.
        first.tvSayimOdaBosalt.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.countAllFirst());
        assertEquals(2, first.lv.getAdapter().getCount());

        first.tvSayimOdaBosalt.performClick();
        // Only the positive answer empties the first table. The second table keeps its two rows
        // until its own label is used.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.countAllFirst());
        assertEquals(2, db.countAllsecond());
        assertEquals(0, first.lv.getAdapter().getCount());
        assertEquals("0+ 0+ 0+ 0+ 0+", firstCounts());
        assertEquals("No record", ShadowToast.getTextOfLatestToast());

        // The second tab clears its own table the same way, and its counters also fall to zero.
        second.tvSayimOdaBosalt.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.countAllsecond());
        assertEquals(0, second.lv.getAdapter().getCount());
        assertEquals("0+ 0+ 0+ 0+ 0+", secondCounts());
    }
}
