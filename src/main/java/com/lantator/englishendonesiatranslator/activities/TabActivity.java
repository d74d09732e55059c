package com.lantator.englishendonesiatranslator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TabHost;

import com.lantator.englishendonesiatranslator.AppController;
import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.ads.AdFull;

/**
 * Hosts two tabs, one started with `FLFragment` and one with `SLFragment`, in that order. Both use
 * the same indicator style.
 */
public class TabActivity extends android.app.TabActivity {
    public boolean showAd = true;

    /**
     * Suppresses warnings for `getTabHost` and `getDrawable(int)`.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_main);
        AppController.setStatusBarColor(this);

        TabHost tabHost = getTabHost();

        // Tab1
        TabHost.TabSpec firstTabSpec = tabHost.newTabSpec("");

        // setting Title and Icon for the Tab
        firstTabSpec.setIndicator(getResources().getText(R.string.app_first).toString(), getResources().getDrawable(R.drawable.france));
        Intent firstIntent = new Intent(this, FLFragment.class);
        firstTabSpec.setContent(firstIntent);

        TabHost.TabSpec secondTabSpec = tabHost.newTabSpec("");
        secondTabSpec.setIndicator(getResources().getText(R.string.app_second).toString(), getResources().getDrawable(R.drawable.english));
        Intent secondIntent = new Intent(this, SLFragment.class);
        secondTabSpec.setContent(secondIntent);

        // Adding all TabSpec to TabHost
        tabHost.addTab(firstTabSpec);
        tabHost.addTab(secondTabSpec);

    }
    @Override
    public void onResume() {
        // The full-screen ad is shown only on the first resume of this instance.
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
        return super.onOptionsItemSelected(item);
    }


    /**
     * Back behaves like the home button. It finishes with the same slide-out animation instead of
     * the default transition.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
