/*
 * Lists the saved favorite history entries and lets the user remove all of them or open one full
 * screen. GetHistoryTask loads the entries from AppController.ListFavorite off the main thread. If
 * the list is not empty, it installs a HistoryListAdapter whose button callback comes back to
 * onButtonClickHistory, which opens FullScreenActivity. DeleteAll, reached from the floating
 * button or the menu, confirms first, then clears the favorites and the adapter and shows the
 * empty-state text. The home button and the back key both close the screen with the same slide
 * animation.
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

public class FavoriteActivity extends AppCompatActivity implements HistoryListAdapter.HistoryButtonListener {
    /**
     * Set to false after the first full-screen ad, so each instance of this activity shows that ad
     * only once, even across several resumes.
     */
    public boolean showAd = true;
    public GetHistoryTask task;
    public ListView lv;
    public FloatingActionButton fab;
    public HistoryListAdapter adapter;
    public ArrayList<HistoryModel> model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppController.setStatusBarColor(this);

        model = new ArrayList<>();
        lv = (ListView) findViewById(R.id.lvFavorite);

        // Loading starts before the floating button is wired, and the adapter field stays null
        // until the task finishes with a non-empty result.
        task = new GetHistoryTask(this);
        task.execute((Void) null);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteAll();
            }
        });

    }

    @Override
    public void onResume(){
        // A new banner is created on every resume, unlike the full-screen ad below.
        LinearLayout reklam = (LinearLayout) findViewById(R.id.reklam);
        new AdBanner(this,reklam);

        if(showAd){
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

        // Home and delete are handled here and report true; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left,
                        R.anim.push_out_right);
                break;
            case R.id.action_delete:
                DeleteAll();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, so the closing animation matches the home button's.
        // Other keys go to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){

            finish();
            overridePendingTransition(R.anim.pull_in_left,
                    R.anim.push_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing is deleted unless the user confirms. Cancel only dismisses the dialog.
     */
    public void DeleteAll() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(AppController.GetTxtById(this, R.string.alert_delete_title));
        ad.setMessage(AppController.GetTxtById(this, R.string.alert_delete_desc));
        ad.setPositiveButton(AppController.GetTxtById(this, R.string.alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The empty-state text is shown before the favorites are deleted and the adapter
                // is cleared.
                TextView tvNoData = (TextView) findViewById(R.id.tvNoData);

                tvNoData.setVisibility(View.VISIBLE);
                AppController.DeleteFavorite();
                // no adapter exists when the favorites list was empty
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        ad.setNegativeButton(AppController.GetTxtById(this, R.string.alert_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onButtonClickHistory(HistoryModel model) {

        // HistoryModel is sent under the key "historyModel", so it must be a type that putExtra
        // accepts (Serializable or Parcelable).
        Intent i = new Intent(FavoriteActivity.this, FullScreenActivity.class);
        i.putExtra("historyModel", model);

        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    public class GetHistoryTask extends AsyncTask<Void, Void, ArrayList<HistoryModel>> {
        private final WeakReference<Activity> activityWeakRef;
        /**
         * The progress dialog is tied to this activity and shown in onPreExecute, before the
         * background load starts.
         */
        private ProgressDialog Dialog = new ProgressDialog(FavoriteActivity.this);

        public GetHistoryTask(Activity context) {
            this.activityWeakRef = new WeakReference<Activity>(context);
        }

        @Override
        protected ArrayList<HistoryModel> doInBackground(Void... params) {
            // Runs on a worker thread. The cast assumes that ListFavorite returns an ArrayList.
            return (ArrayList<HistoryModel>) AppController.ListFavorite();
        }

        @Override
        protected void onPreExecute() {
            Dialog.setMessage("Loading...");
            Dialog.show();
        }

        @Override
        protected void onPostExecute(final ArrayList<HistoryModel> result) {

            // The result is applied only while the activity still exists and is not finishing.
            if (activityWeakRef.get() != null && !activityWeakRef.get().isFinishing()) {
                model = result;
                if (result != null) {
                    if (result.size() != 0) {
                        adapter = new HistoryListAdapter(FavoriteActivity.this, 0,result);
                        lv.setAdapter(adapter);
                        // The listener is attached after setAdapter, so the row buttons report
                        // back to onButtonClickHistory.
                        adapter.setHistoryButtonListener(FavoriteActivity.this);

                        Dialog.dismiss();
                    } else {
                        Dialog.dismiss();
                        // An empty result installs no adapter and shows the empty-state text plus
                        // a toast.
                        TextView tvNoData = (TextView) findViewById(R.id.tvNoData);
                        tvNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(FavoriteActivity.this, getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
