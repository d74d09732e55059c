/*
 * Lays out the launcher and sends each of its five buttons, through one shared click listener, to
 * a screen that openActivity starts with a right-to-left slide.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lantator.englishendonesiatranslator.R;

/**
 * The launcher: one button for each screen that nothing else opens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The activity is the listener for all five buttons, so onClick tells them apart only by
        // view id.
        findViewById(R.id.btnWordLists).setOnClickListener(this);
        findViewById(R.id.btnHistory).setOnClickListener(this);
        findViewById(R.id.btnFavorites).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        findViewById(R.id.btnFeedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id that is not listed falls through the switch and nothing is started.
        switch (v.getId()) {
            case R.id.btnWordLists:
                openActivity(TabActivity.class);
                break;
            case R.id.btnHistory:
                openActivity(HistoryActivity.class);
                break;
            case R.id.btnFavorites:
                openActivity(FavoriteActivity.class);
                break;
            case R.id.btnSettings:
                openActivity(SettingActivity.class);
                break;
            case R.id.btnFeedback:
                openActivity(FeedbackActivity.class);
                break;
        }
    }

    public void openActivity(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // This must come right after startActivity to replace the default transition: the new
        // screen enters from the right while this one leaves to the left. MainActivityTest checks
        // both animation ids.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
