/*
 * Shows a feedback message chosen by the integer passed under "mHelp". It also offers two buttons:
 * one sends an email through AppController.SendEmail, the other opens this app's store page
 * through AppController.GoAppDetail. setView picks the message and hides the store button for
 * codes 2 and 3. A banner ad is created into adView on every resume.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.AppController;
import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.ads.AdBanner;

public class FeedbackInfoActivity extends AppCompatActivity implements View.OnClickListener {

    public Button btnGoPlay;
    public Button btnSendEmail;
    public Integer value;
    public LinearLayout adView;

    public TextView tvHelpMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppController.setStatusBarColor(this);

        adView = (LinearLayout) findViewById(R.id.adView);

        btnSendEmail = (Button) findViewById(R.id.btnSendEmail);
        btnGoPlay = (Button) findViewById(R.id.btnGoPlay);

        tvHelpMessage = (TextView) findViewById(R.id.tvHelpMessage);

        btnGoPlay.setOnClickListener(this);
        btnSendEmail.setOnClickListener(this);

        // If the extra is absent, the default of 1 selects the same message as the like icon.
        value = getIntent().getIntExtra("mHelp",1);
        setView(value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only home closes the screen. Any other item is reported as handled without further
        // action.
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
        switch (v.getId()){
            case R.id.btnSendEmail:
                AppController.SendEmail(this);
                break;
            case R.id.btnGoPlay:
                // Passes this app's own package name, so the button leads to this app's page.
                AppController.GoAppDetail(this, this.getPackageName());
                break;
            default:
                return;
        }

    }

    /**
     * A code of 1 keeps the store button visible, while codes 2 and 3 hide it. Any other code
     * leaves the message and buttons as the layout defines them.
     */
    public void setView(Integer id) {
        if(id == 1 ){
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpInfo));
        }else if(id == 2) {
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpMessage));
            btnGoPlay.setVisibility(View.GONE);
        }else if(id == 3) {
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpNegativeComments));
            btnGoPlay.setVisibility(View.GONE);
        }
    }
}
