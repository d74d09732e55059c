/*
 * Drives the feedback, settings, full-screen and more-apps parts as a user would, and checks what
 * each one shows or starts. The feedback test taps each icon and follows the Intent into
 * FeedbackInfoActivity. The settings test saves values, reopens the screen through the launcher to
 * see them restored, and then opens FullScreenActivity to see the saved size applied. The
 * more-apps test builds MoreAppsAdapter directly with two models and checks one row and its button
 * callback.
 */
package com.lantator.englishendonesiatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.activities.FeedbackActivity;
import com.lantator.englishendonesiatranslator.activities.FeedbackInfoActivity;
import com.lantator.englishendonesiatranslator.activities.FullScreenActivity;
import com.lantator.englishendonesiatranslator.activities.MainActivity;
import com.lantator.englishendonesiatranslator.activities.SettingActivity;
import com.lantator.englishendonesiatranslator.adapters.MoreAppsAdapter;
import com.lantator.englishendonesiatranslator.models.HistoryModel;
import com.lantator.englishendonesiatranslator.models.MoreAppsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSettingsTest extends AppTestBase {

    @Test
    public void likeHelpDislikeOpenTheMatchingInfo() throws Exception {
        FeedbackActivity feedback = (FeedbackActivity) fromLauncher(R.id.btnFeedback);
        // The three arrays are read by the same index. Icon i sends mHelp i+1, shows texts[i] and
        // gives btnGoPlay store[i], so only Like (mHelp 1) shows the store button.
        int[] icons = {R.id.ivLike, R.id.ivHelp, R.id.ivDislike};
        int[] texts = {R.string.tvHelpInfo, R.string.tvHelpMessage, R.string.tvHelpNegativeComments};
        int[] store = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < 3; i++) {
            // The icon's visible height is checked before the click, because performClick works
            // even on a view that a user could not see or touch.
            assertTrue("the icon gets room on screen", shownHeight(feedback.findViewById(icons[i])) > 0);
            feedback.findViewById(icons[i]).performClick();
            Intent intent = next(feedback);
            // The read default is 0, so a missing extra fails this check instead of matching by
            // accident.
            assertEquals(i + 1, intent.getIntExtra("mHelp", 0));
            FeedbackInfoActivity info = start(FeedbackInfoActivity.class, intent);
            assertEquals(feedback.getString(texts[i]), info.tvHelpMessage.getText().toString());
            assertEquals(store[i], info.btnGoPlay.getVisibility());
        }
    }

    @Test
    public void sendEmailAndStoreButtonOpenMailAndThisAppsStorePage() {
        // mHelp 1 is the Like case, the one where btnGoPlay is shown, so both buttons can be
        // exercised on the same screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedbackInfoActivity.class).putExtra("mHelp", 1);
        FeedbackInfoActivity info = start(FeedbackInfoActivity.class, open);

        info.btnSendEmail.performClick();
        Intent mail = next(info);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The expected address is built from the feedback_email resource in the same way
        // AppController.SendEmail builds it.
        assertEquals("mailto:" + info.getString(R.string.feedback_email), mail.getDataString());
        assertEquals(info.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        info.btnGoPlay.performClick();
        Intent store = next(info);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The id is this app's own package, so the store button leads to this app's page.
        assertEquals("market://details?id=com.lantator.englishendonesiatranslator", store.getDataString());
    }

    @Test
    public void settingsAreSavedShownAgainAndSizeTheFullScreen() throws Exception {
        SettingActivity settings = (SettingActivity) fromLauncher(R.id.btnSettings);
        // On fresh preferences the size reads the default of 14 and the bar starts at 0. These
        // values imply a mapping of progress p to 14 + p sp.
        assertEquals("14sp", settings.tvSeekBarValue.getText().toString());
        assertEquals(0, settings.seekBar.getProgress());
        assertFalse(settings.cbKeyword.isChecked());

        settings.cbKeyword.performClick();
        // Progress 6 gives 14 + 6 = 20, and the label must show "20sp" right away, with no
        // separate save step.
        settings.seekBar.setProgress(6);
        assertEquals("20sp", settings.tvSeekBarValue.getText().toString());
        // The old activity is finished and a new one is launched, so the restored values below
        // must come from storage, not from old views.
        settings.finish();

        settings = (SettingActivity) fromLauncher(R.id.btnSettings);
        assertTrue(settings.cbKeyword.isChecked());
        assertEquals(6, settings.seekBar.getProgress());
        assertEquals("20sp", settings.tvSeekBarValue.getText().toString());

        HistoryModel entry = new HistoryModel();
        entry.setText("buku");
        entry.setResult("book");
        entry.setLang(1);
        // Only text, result and lang are set. Favorite and date stay null, which is enough for the
        // size check.
        Intent open = new Intent(settings, FullScreenActivity.class).putExtra("historyModel", entry);
        FullScreenActivity full = start(FullScreenActivity.class, open);
        // getTextSize returns pixels, and at the test host's default density one sp equals one
        // pixel, so 20sp reads as 20.
        assertEquals(20f, full.tvFullText.getTextSize(), 0.01f);
        assertEquals(20f, full.tvFullResult.getTextSize(), 0.01f);
    }

    @Test
    public void moreAppsRowShowsItsAppAndHandsOnItsUrl() {
        MainActivity context = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two models are given so that the check on position 1 proves getView picks the model by
        // position rather than taking the first one.
        MoreAppsAdapter adapter = new MoreAppsAdapter(context, 0, Arrays.asList(
                new MoreAppsModel("Kamus", "Dictionary", "120", "50", "4.5", "market://details?id=a", R.drawable.france),
                new MoreAppsModel("Kuis", "Word game", "80", "10", "4.1", "market://details?id=b", R.drawable.english)));
        final String[] handed = new String[1];
        // The one-element array lets the lambda store the url it receives, because a lambda may
        // not reassign a local variable but may write into an array that a local refers to.
        adapter.setMoreAppsButtonListener(appUrl -> handed[0] = appUrl);

        // A null convertView makes the adapter build a fresh row, and a plain FrameLayout serves
        // as its parent.
        View row = adapter.getView(1, null, new FrameLayout(context));
        int[] ids = {R.id.tvAppTitle, R.id.tvAppsDescription, R.id.tvAppsRateCount, R.id.tvInstallAppsCount, R.id.tvApssInstallRate};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(((TextView) row.findViewById(id)).getText()).append('|');
        // The field order is title, description, rate count, install count and rate. Of these,
        // only the install count is changed, from "10" to "10 Bin".
        assertEquals("Kuis|Word game|80|10 Bin|4.1|", shown.toString());
        ImageView banner = (ImageView) row.findViewById(R.id.ivAppsBanner);
        // getCreatedFromResId proves the banner image came from the model's drawable id,
        // R.drawable.english, and not from a default.
        assertEquals(R.drawable.english, shadowOf(banner.getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.btnGoPlayStore).performClick();
        assertEquals("market://details?id=b", handed[0]);
    }
}
