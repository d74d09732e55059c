package com.lantator.englishendonesiatranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.activities.MainActivity;
import com.lantator.englishendonesiatranslator.helpers.SQLController;
import com.lantator.englishendonesiatranslator.models.HistoryModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app's AsyncTasks in line, so each screen is settled after idle(), and reaches the
 * screens the way a user does: through the launcher's buttons.
 */
public abstract class AppTestBase {
    protected SQLController db;

    @Before
    public void setUpApp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = new SQLController(RuntimeEnvironment.getApplication()).open();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a launcher button and opens the screen it starts. */
    protected static Activity fromLauncher(int button) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = next(main);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static HistoryModel historyEntry(String text, String result, String favorite, int lang, String date) {
        HistoryModel model = new HistoryModel();
        model.setText(text);
        model.setResult(result);
        model.setFavorite(favorite);
        model.setLang(lang);
        model.setDate(date);
        return model;
    }

    /** The row view the list's adapter gives for this position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Height in px of the part of a view that shows on screen after layout, 0 if clipped away. */
    protected static int shownHeight(View view) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) ? rect.height() : 0;
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the dialog now showing. */
    protected static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }
}
