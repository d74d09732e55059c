/*
 * Turns the Application into a holder that lasts as long as the process. onCreate stores the
 * instance and opens one SQLController, and each static method then reaches the database, the
 * default SharedPreferences or a small UI or Intent helper through that instance. Each static
 * method that reads mInstance needs onCreate to have run first. The preference reads fall back to
 * 14 for ints and false for booleans.
 */
package com.lantator.englishendonesiatranslator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.lantator.englishendonesiatranslator.helpers.SQLController;
import com.lantator.englishendonesiatranslator.models.HistoryModel;

import java.util.List;

/**
 * The app's Application. It keeps its own instance, so the static helpers reach the database and
 * the settings without a context from the caller.
 */
public class AppController extends Application {
    private static AppController mInstance;
    private SQLController db;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // The database is opened once here, and the list and delete helpers below all share this
        // one SQLController.
        db = new SQLController(this).open();
    }

    public static List<HistoryModel> ListHistory() {
        return mInstance.db.GetAllHistory();
    }

    public static List<HistoryModel> ListFavorite() {
        return mInstance.db.GetAllFavorite();
    }

    public static void DeleteHistory() {
        mInstance.db.DeleteAllHistory();
    }

    public static void DeleteFavorite() {
        mInstance.db.DeleteAllFavorite();
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mInstance);
    }

    /**
     * The only number kept is the text size "fontWeight", 14sp until the user picks one.
     */
    public static int getDataInt(String key) {
        // The fallback of 14 applies to any key that has not been stored, not just to fontWeight.
        return getPreferences().getInt(key, 14);
    }

    public static void putDataInt(String key, int value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call sees the new value.
        getPreferences().edit().putInt(key, value).apply();
    }

    public static boolean getDataBool(String key) {
        // A key that was never stored reads as false until putDataBool writes it.
        return getPreferences().getBoolean(key, false);
    }

    public static void putDataBool(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String GetTxtById(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static void ShowToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Opens the mail app addressed to the feedback address, with the app name as subject.
     */
    public static void SendEmail(Activity activity) {
        // ACTION_SENDTO with a mailto: URI offers only mail apps, and the address comes from the
        // feedback_email string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + GetTxtById(activity, R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, GetTxtById(activity, R.string.app_name));
        activity.startActivity(intent);
    }

    public static void GoAppDetail(Activity activity, String packageName) {
        // The market: scheme opens the store page for packageName, and FeedbackSettingsTest
        // expects this app's own package here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
