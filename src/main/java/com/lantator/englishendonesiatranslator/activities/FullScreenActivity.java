/*
 * Displays the HistoryModel passed in the launching Intent under the extra "historyModel" and
 * labels its two sides according to its lang value. onCreate reads the extra before init binds the
 * views, creates the speech engine and sizes the text from the stored "fontWeight" setting. The
 * lang value is copied into value, which onClick uses to decide which voice reads each side.
 * onResume attaches a banner ad on every resume and a full-screen ad only on the first one, and
 * onDestroy shuts the engine down.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.AppController;
import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.ads.AdBanner;
import com.lantator.englishendonesiatranslator.ads.AdFull;
import com.lantator.englishendonesiatranslator.models.HistoryModel;

import java.util.Locale;

/**
 * Shows one saved translation full screen and reads either side aloud with TextToSpeech. The
 * speech language is set from valueLang in onInit and again on each tap.
 */
public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    public TextView tvFullFL, tvFullSL, tvFullResult, tvFullText;
    public ImageView ivFullFL, ivFullSL;
    
    public HistoryModel historyModel = new HistoryModel();
    public TextToSpeech tts;
    /**
     * Copy of historyModel.getLang(). When it is 1, the text side is read with the Indonesian
     * voice and the result side with the English voice; any other value reverses this.
     */
    public int value;
    /**
     * Starts at 2 (English). onInit also treats any value other than 1 or 2 as English.
     */
    public int valueLang = 2;
    /**
     * Cleared after the first onResume, so the full-screen ad appears once per activity instance,
     * while a new banner is attached on every resume.
     */
    public boolean showAd = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);

        // Replaces the empty HistoryModel from the field initializer. If the extra is absent,
        // getSerializableExtra returns null and the getLang call below throws.
        historyModel = (HistoryModel) getIntent().getSerializableExtra("historyModel");

        // init has to run before the labels are set, because it binds the TextViews used below.
        init();
        
        value = historyModel.getLang();
        // With lang 1, app_first labels the text and app_second labels the result. Any other value
        // swaps the two labels.
        if (historyModel.getLang() == 1) {
            tvFullFL.setText(AppController.GetTxtById(this, R.string.app_first));
            tvFullSL.setText(AppController.GetTxtById(this, R.string.app_second));
        } else {
            tvFullFL.setText(AppController.GetTxtById(this, R.string.app_second));
            tvFullSL.setText(AppController.GetTxtById(this, R.string.app_first));
        }
        tvFullResult.setText(historyModel.getResult());
        tvFullText.setText(historyModel.getText());

    }

    @Override
    public void onResume() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.reklam);
        new AdBanner(this, layout);
        if (showAd) {
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // tts stays null if the constructor in init threw, and this check prevents a
        // NullPointerException in that case. shutdown releases the engine's resources.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    public void init() {
        tvFullFL = (TextView) findViewById(R.id.tvFullFL);
        tvFullSL = (TextView) findViewById(R.id.tvFullSL);
        tvFullResult = (TextView) findViewById(R.id.tvFullResult);
        tvFullText = (TextView) findViewById(R.id.tvFullText);
        ivFullFL = (ImageView) findViewById(R.id.ivFullFL);
        ivFullSL = (ImageView) findViewById(R.id.ivFullSL);

        ivFullFL.setOnClickListener(this);
        ivFullSL.setOnClickListener(this);

        // Both sizes come from the integer stored under "fontWeight". setTextSize(float)
        // interprets it in scaled pixels.
        tvFullResult.setTextSize(AppController.getDataInt("fontWeight"));
        tvFullText.setTextSize(AppController.getDataInt("fontWeight"));
        try {
            // The engine calls onInit asynchronously. The language is set there from whatever
            // valueLang holds at that moment, which is 2 unless a tap came first; each tap sets
            // it again in speakOut.
            tts = new TextToSpeech(this, this);
        } catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Plays the reverse of the slide HistoryActivity uses when it opens this screen.
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())   {
            case R.id.ivFullFL:
                // valueLang picks the voice: 1 Indonesian, 2 English. speakOut applies it.
                if (value == 1) {
                    valueLang = 1;
                    speakOut(tvFullText.getText().toString());
                } else  {
                    valueLang = 2;
                    speakOut(tvFullText.getText().toString());
                }
                break;
            case R.id.ivFullSL:
                if (value == 1) {
                    valueLang = 2;
                    speakOut(tvFullResult.getText().toString());
                } else  {
                    valueLang = 1;
                    speakOut(tvFullResult.getText().toString());
                    
                }
                break;
        }
    }

    private void speakOut(String text) {
        // QUEUE_FLUSH drops any utterance that is still speaking, so a second tap cuts off the
        // first.
        tts.setLanguage(valueLang == 1 ? new Locale("id") : Locale.ENGLISH);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onInit(int status) {
        // A language is set only on SUCCESS. A LANG_MISSING_DATA or LANG_NOT_SUPPORTED result
        // shows the toast_sported message and leaves the engine otherwise usable.
        if (status==TextToSpeech.SUCCESS){
            if (valueLang == 1) {
                Locale loc = new Locale("id");
                int result = tts.setLanguage(loc);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED){
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                }
            } else if (valueLang == 2)  {
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED){
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                }
            }else {
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED){
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                }
            }
        }else {
            Log.e("TTS", "Initilization Failed!");
        }


    }


}
