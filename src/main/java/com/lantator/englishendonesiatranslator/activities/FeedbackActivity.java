/*
 * A feedback menu with three icons, each opening FeedbackInfoActivity with an integer under the
 * key "mHelp": like sends 1, help sends 2 and dislike sends 3. A banner ad is created into adView
 * on every resume. The home button closes the screen with a slide animation.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantator.englishendonesiatranslator.AppController;
import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.ads.AdBanner;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView ivDislike;
    public ImageView ivLike;
    public ImageView ivHelp;
    public LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppController.setStatusBarColor(this);

        ivDislike = (ImageView) findViewById(R.id.ivDislike);
        ivLike = (ImageView) findViewById(R.id.ivLike);
        ivHelp = (ImageView) findViewById(R.id.ivHelp);

        adView = (LinearLayout) findViewById(R.id.adView);

        ivDislike.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        ivLike.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only home closes the screen. Every other item is also reported as handled, so it never
        // reaches the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left,
                        R.anim.push_out_right);
                break;
            default:
                return true;
        }
        return true;
    }

    @Override
    public void onResume() {
        new AdBanner(this, adView);
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // These codes must match the branches in FeedbackInfoActivity.setView: 1 like, 2 help, 3
        // dislike.
        switch (v.getId()){
            case R.id.ivDislike:
                openActivity(3);
                break;
            case R.id.ivLike:
                openActivity(1);
                break;
            case R.id.ivHelp:
                openActivity(2);
                break;
            default:
                return;
        }
    }

    /**
     * Sends the chosen code under "mHelp" and slides the new screen in from the right.
     */
    public void openActivity(Integer help) {
        Intent i = new Intent(FeedbackActivity.this, FeedbackInfoActivity.class);
        i.putExtra("mHelp",help);

        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
