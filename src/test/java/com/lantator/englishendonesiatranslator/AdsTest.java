/*
 * Checks how screens set up ads under Robolectric, where no ad loads. For four screens, the test
 * reads the private showAd flag by reflection. It must be true after create and start and false
 * after the first resume. Except on TabActivity, the reklam layout must then hold a lone AdView.
 * The feedback screen's banner sits in adView instead. The reward test builds AdReward on the
 * launcher and expects the count to stay 0 and the text to stay empty.
 */
package com.lantator.englishendonesiatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lantator.englishendonesiatranslator.activities.FavoriteActivity;
import com.lantator.englishendonesiatranslator.activities.HistoryActivity;
import com.lantator.englishendonesiatranslator.activities.MainActivity;
import com.lantator.englishendonesiatranslator.activities.SettingActivity;
import com.lantator.englishendonesiatranslator.activities.TabActivity;
import com.lantator.englishendonesiatranslator.ads.AdReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {

    private static boolean hasBanner(Activity screen, int layout) {
        LinearLayout ad = (LinearLayout) screen.findViewById(layout);
        // This is true only when the layout holds exactly one child and that child is an AdView,
        // so a second banner added on resume would fail the check.
        return ad.getChildCount() == 1 && ad.getChildAt(0) instanceof AdView;
    }

    @Test
    public void screensPutABannerInTheirAdLayoutAndBuildAFullAdOnFirstResumeOnly() throws Exception {
        Class<?>[] screens = {HistoryActivity.class, FavoriteActivity.class, SettingActivity.class, TabActivity.class};
        for (Class<?> screen : screens) {
            // Stopping at start, before resume, lets the test read showAd on both sides of
            // onResume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).create().start();
            assertTrue(screen.getSimpleName(), ReflectionHelpers.<Boolean>getField(controller.get(), "showAd"));
            controller.resume();
            // idle() runs the main-looper work that resume queued, so the flag and the banner have
            // settled before they are checked.
            idle();
            assertFalse(ReflectionHelpers.<Boolean>getField(controller.get(), "showAd"));
            // TabActivity is left out of the banner check, so only its showAd flag is tested.
            if (screen != TabActivity.class) assertTrue(hasBanner(controller.get(), R.id.reklam));
        }
        // The feedback screen is reached through its launcher button, and its banner is looked for
        // in adView rather than reklam.
        assertTrue(hasBanner(fromLauncher(R.id.btnFeedback), R.id.adView));
    }

    @Test
    public void rewardedAdIsSetUpAndGivesNothingWhileNoneLoads() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView total = new TextView(activity);
        // Since no ad loads in the test host, building AdReward must leave both the count and the
        // text view untouched.
        AdReward reward = new AdReward(activity, total);
        assertEquals(0, reward.rewardCount);
        assertEquals("", total.getText().toString());
    }
}
