package velrivan.angielski;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.database.UserProgressDatabaseHandler;

public class TestUtil {

    /**
     * Lets the app's background executors finish and runs what they posted to the main thread.
     */
    public static void idle() throws InterruptedException {
        // Twenty rounds, each a real 20 ms sleep for the background threads plus 100 ms of
        // main-looper time: about 0.4 s of wall time and 2 s of looper time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Taps a view as a finger does: a view that is not clickable ignores it.
     */
    public static void tap(View view) throws InterruptedException {
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, go through the view's own touch
        // handling, unlike performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /**
     * Waits up to five seconds for work on other threads to show a snackbar with the text.
     */
    public static String awaitSnackbar(Activity activity, String text) throws InterruptedException {
        // 100 tries of 50 ms make the five seconds. Whatever is shown then is returned, even if it
        // differs from text.
        for (int i = 0; i < 100 && !text.equals(snackbarText(activity)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return snackbarText(activity);
    }

    /**
     * Each test has a new application with its own files, while these are process-wide
     * singletons: drop them so that the handlers open this test's databases, and a snackbar that
     * an earlier test left showing does not hold back this test's ones.
     */
    public static void resetSingletons() throws ReflectiveOperationException {
        for (Class<?> handler : new Class<?>[]{ExerciseDatabaseHandler.class, UserProgressDatabaseHandler.class}) {
            // The field name must match each handler's singleton field, INSTANCE.
            Field instance = handler.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Static like the handlers, so it is set back to DATABASE_VER for each test.
        ExerciseDatabaseHandler.oldDatabaseVersion = ExerciseDatabaseHandler.DATABASE_VER;
        // The class is not public, so it is loaded by name.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /**
     * Copies both databases from the assets, as the first start does.
     */
    public static void installDatabases() {
        ExerciseDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).createDatabase();
        UserProgressDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).createDatabase();
    }

    /**
     * The progress rows as "setId:value", ordered by set.
     */
    public static List<String> progressRows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = progressDatabase().rawQuery(
                "SELECT exercise_set_id, progress_value FROM user_progress ORDER BY exercise_set_id", null)) {
            while (cursor.moveToNext())
                rows.add(cursor.getInt(0) + ":" + cursor.getInt(1));
        }
        return rows;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of the snackbar shown last, or null.
     */
    public static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar view is in the activity's tree.
        return text == null ? null : text.getText().toString();
    }

    public static SQLiteDatabase progressDatabase() {
        // Goes through the current singleton, so resetSingletons must run first in each test.
        return UserProgressDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    public static void insertProgress(int exerciseSetId, int progress) {
        ContentValues values = new ContentValues();
        values.put("exercise_set_id", exerciseSetId);
        values.put("progress_value", progress);
        // A plain insert, unlike UserProgressDao.add, which replaces the set's existing row.
        progressDatabase().insert("user_progress", null, values);
    }
}
