/*
 * A two-tab screen that keeps the tab bar and the swipe pager on the same index in both
 * directions. It shows a full-screen ad on the first resume, and both the back key and the home
 * button finish it with the same slide-out animation.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TabHost;

import com.lantator.englishendonesiatranslator.AppController;
import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.adapters.PagerAdapter;
import com.lantator.englishendonesiatranslator.ads.AdFull;

/**
 * Hosts two tabs, one showing `FLFragment` and one `SLFragment`, in that order, through a ViewPager
 * fed by `PagerAdapter`. Both use the same indicator style.
 */
public class TabActivity extends AppCompatActivity {
    /**
     * Limits AdFull to the first onResume of this activity instance.
     */
    public boolean showAd = true;

    /**
     * Suppresses warnings for `getDrawable(int)`.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_main);
        AppController.setStatusBarColor(this);

        final TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The page count of 2 must match the two tabs added below, because tab and page indexes
        // are used interchangeably.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2, null));

        // Tab1
        TabHost.TabSpec firstTabSpec = tabHost.newTabSpec("");

        // setting Title and Icon for the Tab
        firstTabSpec.setIndicator(getResources().getText(R.string.app_first).toString(), getResources().getDrawable(R.drawable.france));
        // Both tabs name the same pager as their content, so the TabHost works only as an
        // indicator bar while the pager shows the actual page.
        firstTabSpec.setContent(R.id.pager);

        // Both tabs use the empty tag, so the change listener ignores tabId and goes by
        // getCurrentTab's index.
        TabHost.TabSpec secondTabSpec = tabHost.newTabSpec("");
        secondTabSpec.setIndicator(getResources().getText(R.string.app_second).toString(), getResources().getDrawable(R.drawable.english));
        secondTabSpec.setContent(R.id.pager);

        // Adding all TabSpec to TabHost
        tabHost.addTab(firstTabSpec);
        tabHost.addTab(secondTabSpec);

        // A tab shows its page, and swiping to a page selects its tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tab index 0 or 1 maps directly to the pager page of the same index.
                viewPager.setCurrentItem(tabHost.getCurrentTab());
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes between pages.
                tabHost.setCurrentTab(position);
            }
        });
    }
    @Override
    public void onResume() {
        if(showAd){
            new AdFull(this);
            showAd =false;
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
            return true;
        }
        // Menu items other than home fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back here, playing the same exit animation as home, and returns true so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
