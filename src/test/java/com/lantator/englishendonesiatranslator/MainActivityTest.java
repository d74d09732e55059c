/*
 * Clicks each launcher button on one MainActivity and checks both the Intent it started and the
 * slide animations set for it.
 */
package com.lantator.englishendonesiatranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantator.englishendonesiatranslator.activities.FavoriteActivity;
import com.lantator.englishendonesiatranslator.activities.FeedbackActivity;
import com.lantator.englishendonesiatranslator.activities.HistoryActivity;
import com.lantator.englishendonesiatranslator.activities.MainActivity;
import com.lantator.englishendonesiatranslator.activities.SettingActivity;
import com.lantator.englishendonesiatranslator.activities.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonOpensItsScreenWithTheSlide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and screens are paired by index, so a new launcher button needs an entry at the
        // same place in both arrays.
        int[] buttons = {R.id.btnWordLists, R.id.btnHistory, R.id.btnFavorites, R.id.btnSettings, R.id.btnFeedback};
        Class<?>[] screens = {TabActivity.class, HistoryActivity.class, FavoriteActivity.class, SettingActivity.class, FeedbackActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the
            // Intent its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The pending transition is replaced on every click, so checking it inside the loop
            // ties the slide to the button just clicked.
            assertEquals(R.anim.pull_in_right, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.push_out_left, shadowOf(main).getPendingTransitionExitAnimationResourceId());
        }
    }
}
