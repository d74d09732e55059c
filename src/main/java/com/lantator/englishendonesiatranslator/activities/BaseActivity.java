package com.lantator.englishendonesiatranslator.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Holds the running total of rewards that AdReward adds to.
 */
public class BaseActivity extends AppCompatActivity {
    public int rewardCount = 0;
}
