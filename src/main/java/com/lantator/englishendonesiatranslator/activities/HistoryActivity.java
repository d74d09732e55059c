/*
 * Lists saved translations, opens a tapped entry in FullScreenActivity, and deletes all history
 * after the user confirms in a dialog. onCreate starts GetHistoryTask, which shows a progress
 * dialog, reads AppController.ListHistory() on a worker thread, and on completion does one of two
 * things. If the list has entries, it builds a HistoryListAdapter and registers this activity as
 * its button listener. If the list is empty, it shows the empty-state view and a toast. The
 * adapter field stays null until a non-empty list has loaded, which is why DeleteAll checks it
 * before clearing.
 */
package com.lantator.englishendonesiatranslator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantator.englishendonesiatranslator.AppController;
import com.lantator.englishendonesiatranslator.R;
import com.lantator.englishendonesiatranslator.adapters.HistoryListAdapter;
import com.lantator.englishendonesiatranslator.ads.AdBanner;
import com.lantator.englishendonesiatranslator.ads.AdFull;
import com.lantator.englishendonesiatranslator.models.HistoryModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity implements HistoryListAdapter.HistoryButtonListener {

    public ListView lv;
    /**
     * Replaced by the loaded list in onPostExecute. It can become null if ListHistory returns
     * null.
     */
    public ArrayList<HistoryModel> model;
    public HistoryListAdapter adapter;
    public FloatingActionButton fab;
    public GetHistoryTask task;
    public boolean showAd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);
        model = new ArrayList<HistoryModel>();
        lv = (ListView) findViewById(R.id.lvHistory);
        task = new GetHistoryTask(this);
        // The (Void) null cast passes a single null parameter, which doInBackground ignores. The
        // task is started only once, in onCreate.
        task.execute((Void) null);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteAll();
            }
        });

    }

    @Override
    public void onResume() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.reklam);
        new AdBanner(this, layout);
        // The full-screen ad is shown only on the first resume. Returning from FullScreenActivity
        // resumes this activity again but only adds a fresh banner.
        if (showAd) {
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                DeleteAll();
                return true;
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so it plays the same exit animation as the toolbar home button,
        // instead of the default transition.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onButtonClickHistory(HistoryModel historyModel) {
        Intent intent = new Intent(this, FullScreenActivity.class);
        // FullScreenActivity reads this back with getSerializableExtra under the same key, so the
        // two key strings must match.
        intent.putExtra("historyModel", historyModel);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    public void DeleteAll() {
        AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
        saveDialog.setTitle(AppController.GetTxtById(this, R.string.alert_delete_title));
        saveDialog.setMessage(AppController.GetTxtById(this, R.string.alert_delete_desc));
        saveDialog.setPositiveButton(AppController.GetTxtById(this, R.string.alert_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The empty-state view is shown in the same click handler that deletes the data,
                // so the screen reads as empty once the dialog closes.
                TextView tvNoData = (TextView) findViewById(R.id.tvNoData);
                tvNoData.setVisibility(View.VISIBLE);
                // Removes the stored entries. The adapter step below then clears what is on
                // screen.
                AppController.DeleteHistory();
                // The adapter only exists when history was loaded with at least one entry
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        saveDialog.setNegativeButton(AppController.GetTxtById(this, R.string.alert_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = saveDialog.create();
        alert.show();
    }

    public class GetHistoryTask extends AsyncTask<Void, Void, ArrayList<HistoryModel>> {

        /**
         * Built from the outer activity when the task object is constructed, so the task must be
         * created on the main thread, as onCreate does. onPreExecute shows it before the
         * background load starts.
         */
        private ProgressDialog Dialog = new ProgressDialog(HistoryActivity.this);
        /**
         * onPostExecute checks this reference and skips all UI updates when the activity is gone
         * or finishing.
         */
        private final WeakReference<Activity> activityWeakRef;

        public GetHistoryTask(Activity context) {
            activityWeakRef = new WeakReference<>(context);
        }

        @Override
        protected ArrayList<HistoryModel> doInBackground(Void... params) {
            // Runs on a worker thread. The unchecked cast requires ListHistory to return an
            // ArrayList or null; any other List type throws ClassCastException here.
            return (ArrayList<HistoryModel>) AppController.ListHistory();
        }

        @Override
        protected void onPreExecute() {
            Dialog.setMessage("Loading...");
            Dialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<HistoryModel> model) {
            // Example: pressing Back during loading calls finish(), so isFinishing() is true and
            // the loaded result is discarded.
            if (activityWeakRef.get() != null && !activityWeakRef.get().isFinishing()) {
                HistoryActivity.this.model = model;
                if (model != null) {
                    if (model.size() != 0) {
                        adapter = new HistoryListAdapter(HistoryActivity.this, 0, HistoryActivity.this.model);
                        lv.setAdapter(adapter);
                        // Registering this activity routes row button taps to
                        // onButtonClickHistory, which opens FullScreenActivity.
                        adapter.setHistoryButtonListener(HistoryActivity.this);
                        Dialog.dismiss();
                    } else {
                        Dialog.dismiss();
                        // With zero entries, the empty-state text is shown along with a long
                        // no_record toast.
                        TextView tvNoData = (TextView) findViewById(R.id.tvNoData);
                        tvNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(HistoryActivity.this, getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


}
