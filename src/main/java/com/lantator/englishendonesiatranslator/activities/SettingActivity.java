/*
 * Lets the user toggle a keyword option and choose a text size, and saves each change at once
 * through AppController's putData helpers. onCreate loads the stored values into the views. Seek
 * bar progress 0 stands for 14 sp, so the stored size is progress + 14. onResume builds a banner
 * ad on every resume but a full-screen ad only on the first.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.AppController;
import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.ads.AdBanner;
import com.lantator.englishendonesiatranslator.ads.AdFull;

public class SettingActivity extends AppCompatActivity implements CheckBox.OnCheckedChangeListener {
	public CheckBox cbKeyword;
	public LinearLayout adView;
	public SeekBar seekBar;
	public TextView tvSeekBarValue;
	public boolean showAd = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_action_back);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		AppController.setStatusBarColor(this);
		cbKeyword = (CheckBox) this.findViewById(R.id.cbKeyword);
		cbKeyword.setOnCheckedChangeListener(this);

		// The listener is attached first, so if the stored value differs from the box's current
		// state, onCheckedChanged fires and writes that same value back.
		cbKeyword.setChecked(AppController.getDataBool("cbKeyword"));

		adView = (LinearLayout) findViewById(R.id.adView);

		seekBar = (SeekBar) findViewById(R.id.seekBarTextSize);
		tvSeekBarValue = (TextView) findViewById(R.id.tvSeekBarValue);
		tvSeekBarValue.setText(AppController.getDataInt("fontWeight")+"sp");
		seekBar.setLeft(AppController.getDataInt("fontWeight"));
		// Maps the stored size back to progress. For example, a stored size of 20 gives progress
		// 6.
		seekBar.setProgress(AppController.getDataInt("fontWeight")-14);

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				// Runs on every change, including during a drag. It previews the size on the label
				// itself and saves it right away. For example, progress 4 gives "18sp".
				tvSeekBarValue.setText(String.valueOf(progress + 14)+"sp");
				tvSeekBarValue.setTextSize(progress + 14);
				AppController.putDataInt("fontWeight",progress + 14);
			}
		});
	}

	@Override
	public void onResume() {
		// A new AdBanner is created into the reklam layout on every resume, not only the first.
		LinearLayout reklam = (LinearLayout)findViewById(R.id.reklam);
		new AdBanner(this,reklam);
		if(showAd){
			new AdFull(this);
			showAd =false;
		}
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Returns true for every menu item, including ones it does not handle.
		if (id == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
		}
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.cbKeyword:
				AppController.putDataBool("cbKeyword", cbKeyword.isChecked());
				break;
		}
	}
}
