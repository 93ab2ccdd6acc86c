/*
 * Main menu screen that prepares both databases on one background thread before enabling its
 * buttons. At start it creates the progress database, then keeps, migrates or recreates the
 * exercise database depending on ExerciseDatabaseHandler.oldDatabaseVersion. Only after that does
 * it wire the click listeners and show overall progress for levels P and R. Because the executor
 * runs tasks one at a time, the refresh queued in onResume and the closing task queued in
 * onDestroy both run after setup. The buttons open the exercise lists, another package or its
 * store page, an about dialog and the store rating page.
 */
package velrivan.angielski;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.dao.UserProgressOverallDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.database.UserProgressDatabaseHandler;
import velrivan.angielski.databinding.ActivityMenuBinding;
import velrivan.angielski.ui.dialogs.SimpleHelpDialog;
import velrivan.angielski.ui.gapexercise.TestListActivity;
import velrivan.angielski.ui.textexercise.TextExerciseListActivity;
import velrivan.angielski.ui.vocabularyexercise.VocabularyTestListActivity;

public class MenuActivity extends AppCompatActivity
{
    private ActivityMenuBinding binding;
    private ExerciseDatabaseHandler exerciseDatabaseHandler;
    private UserProgressDatabaseHandler userProgressDatabaseHandler;
    /**
     * A single thread, so setup, progress refreshes and closing run in the order they were
     * submitted and never use the databases at the same time.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Set when a list screen is opened, so coming back to the menu reloads progress once.
     */
    private boolean isProgressUpdateNeeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stays dimmed, with the progress bar showing, until enable runs after setup.
        binding.getRoot().setAlpha(0.4f);

        exerciseDatabaseHandler = ExerciseDatabaseHandler.getInstance(getApplicationContext());
        userProgressDatabaseHandler = UserProgressDatabaseHandler.getInstance(getApplicationContext());

        executorService.submit(() ->
        {
            // The progress database is created first because migrateProgress writes into it.
            userProgressDatabaseHandler.createDatabase();

            if(exerciseDatabaseHandler.isDatabaseExistent())
            {
                exerciseDatabaseHandler.getReadableDatabase();

                // Version 2 progress is copied into the progress database. Only if that fails is
                // the exercise database deleted and recreated without it.
                if(ExerciseDatabaseHandler.oldDatabaseVersion == 2)
                {
                    if(!migrateProgress(exerciseDatabaseHandler, userProgressDatabaseHandler))
                    {
                        deleteDatabase(ExerciseDatabaseHandler.DATABASE_NAME);
                        exerciseDatabaseHandler.createDatabase();
                    }
                }
                else if(ExerciseDatabaseHandler.oldDatabaseVersion < ExerciseDatabaseHandler.DATABASE_VER)
                {
                    // Closed first, or the helper keeps reading the deleted file.
                    exerciseDatabaseHandler.close();
                    deleteDatabase(ExerciseDatabaseHandler.DATABASE_NAME);
                    exerciseDatabaseHandler.createDatabase();
                }
            }
            else
            {
                // No exercise database file exists yet, so it is created.
                exerciseDatabaseHandler.createDatabase();
            }

            // Buttons are enabled as soon as the databases are ready. The progress query below
            // runs afterwards and fills the labels on its own.
            runOnUiThread(this::enable);

            // Reads both databases together to compute overall progress for each level.
            UserProgressOverallDao userProgressDao = new UserProgressOverallDao(exerciseDatabaseHandler.getReadableDatabase(), userProgressDatabaseHandler.getReadableDatabase());

            int progressP = userProgressDao.getByLevel("P");
            int progressR = userProgressDao.getByLevel("R");
            runOnUiThread(() -> displayOverallUserProgress(progressP, progressR));

            // Runs after the menu is enabled, so ad setup does not hold it back.
            MobileAds.initialize(this, initializationStatus -> {});
        });
    }

    protected void enable() {
        binding.progressBar.setVisibility(View.GONE);
        binding.root.setAlpha(1);

        binding.exercises.setOnClickListener(view ->
        {
            // Flags a refresh for onResume to run when the user returns from the list.
            isProgressUpdateNeeded = true;
            startActivity(new Intent(getApplicationContext(), TestListActivity.class));
        });

        binding.vocabulary.setOnClickListener(view ->
        {
            isProgressUpdateNeeded = true;
            startActivity(new Intent(getApplicationContext(), VocabularyTestListActivity.class));
        });

        binding.textExercises.setOnClickListener(view ->
        {
            isProgressUpdateNeeded = true;
            startActivity(new Intent(getApplicationContext(), TextExerciseListActivity.class));
        });

        binding.calendar.setOnClickListener(view ->
        {
            // Opens the other app if it is installed. Otherwise it opens its store page, and falls
            // back to the web page when nothing handles market: links.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.velrivan.kalendarzmaturzysty");

            if(launchIntent != null) {
                startActivity(launchIntent);
            }
            else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.velrivan.kalendarzmaturzysty")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velrivan.kalendarzmaturzysty")));
                }
            }
        });

        binding.about.setOnClickListener(view ->
        {
            // Looks up an existing dialog by tag, so repeated taps or a recreated activity do not
            // stack a second copy.
            SimpleHelpDialog helpDialog = (SimpleHelpDialog) getSupportFragmentManager().findFragmentByTag("SimpleHelpDialog");
            if (helpDialog == null)
            {
                helpDialog = new SimpleHelpDialog(getString(R.string.about_text_content));

                helpDialog.show(getSupportFragmentManager(), "SimpleHelpDialog");
            }
        });

        binding.rate.setOnClickListener(view ->
        {
            final String app_package_name = getPackageName();
            try
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
            }
            catch (android.content.ActivityNotFoundException anfe)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
            }
        });
    }

    /**
     * Copies progress from the version 2 exercise database into user_progress, then recreates the
     * exercise database. Each old row becomes a (year, level, type) key, with type "1" for
     * gap_abc_progress and "2" for vocabulary_progress, and its value is kept at the same list
     * index. After recreation each key is looked up in exercise_sets, and the set id is inserted
     * with that value. Returns false only when the old file cannot be deleted, which leaves
     * progress unmigrated.
     */
    private boolean migrateProgress(ExerciseDatabaseHandler exerciseDatabaseHandler, UserProgressDatabaseHandler userProgressDatabaseHandler)
    {
        SQLiteDatabase db = exerciseDatabaseHandler.getReadableDatabase();
        SQLiteDatabase uDB = userProgressDatabaseHandler.getWritableDatabase();
        Cursor cursor = db.query("gap_abc_progress", new String[] {"year", "level", "progress"}, null, null, null, null, null);
        List<String[]> list = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        String[] setLookupArgs = null;
        while (cursor.moveToNext())
        {
            setLookupArgs = new String[] {cursor.getString(0), cursor.getString(1), "1"};
            list.add(setLookupArgs);
            values.add(cursor.getInt(2));
        }

        Cursor vocabularyCursor = db.query("vocabulary_progress", new String[] {"year", "level", "progress_value_a", "progress_value_b", "progress_value_c"}, null, null, null, null, null);
        int averageProgress = 0;
        while (vocabularyCursor.moveToNext())
        {
            setLookupArgs = new String[] {vocabularyCursor.getInt(0)+"", vocabularyCursor.getString(1), "2"};
            list.add(setLookupArgs);
            // Integer average that rounds down: values of 80, 90 and 95 give 265/3 = 88.
            averageProgress = (vocabularyCursor.getInt(2)+vocabularyCursor.getInt(3)+vocabularyCursor.getInt(4))/3;
            values.add(averageProgress);
        }


        cursor.close();
        vocabularyCursor.close();
        // Everything is read into memory and the database closed before the file is deleted, since
        // the recreated file replaces it.
        db.close();

        if(deleteDatabase(ExerciseDatabaseHandler.DATABASE_NAME))
        {
            exerciseDatabaseHandler.createDatabase();

            db = exerciseDatabaseHandler.getReadableDatabase();
            for (int i = 0; i < list.size(); i++)
            {
                cursor = db.rawQuery("select exercise_set_id from exercise_sets where year=? and level=? and exercise_type_id=?", list.get(i));

                // Keys with no matching set in the new data are skipped, and their progress is
                // dropped.
                if(cursor.moveToNext())
                {
                    ContentValues progressRow = new ContentValues();
                    progressRow.put("exercise_set_id", cursor.getInt(0));
                    progressRow.put("progress_value", values.get(i));
                    uDB.insert("user_progress", null, progressRow);
                }
                cursor.close();
            }
        }
        else return false;

        return true;
    }

    /**
     * Fills both the label text and the bar for each level from the same value.
     */
    private void displayOverallUserProgress(int p, int r)
    {
        binding.progressLabelP.setText(getString(R.string.progress_overall_p, p));
        binding.progressLabelR.setText(getString(R.string.progress_overall_r, r));

        binding.progressBarP.setProgress(p);
        binding.progressBarR.setProgress(r);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reloads only after a list screen was opened, not on every resume.
        if (isProgressUpdateNeeded)
        {
            // Queued on the same executor, so it waits for any setup still running.
            executorService.execute(() ->
            {
                UserProgressOverallDao userProgressDao = new UserProgressOverallDao(exerciseDatabaseHandler.getReadableDatabase(), userProgressDatabaseHandler.getReadableDatabase());
                final int progressP = userProgressDao.getByLevel("P");
                final int progressR = userProgressDao.getByLevel("R");
                runOnUiThread(() -> displayOverallUserProgress(progressP, progressR));
            });

            // Cleared at once, so a second resume before the task finishes does not queue another
            // refresh.
            isProgressUpdateNeeded = false;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The shared handlers are closed after the queued setup and progress work, and not on a
        // configuration change, when the new instance goes on using them.
        if (!isChangingConfigurations())
            executorService.submit(() ->
            {
                exerciseDatabaseHandler.close();
                userProgressDatabaseHandler.close();
            });
        // shutdown still lets the queued close task run but accepts no new tasks.
        executorService.shutdown();
    }

    // Marks every exercise set as fully completed
    private void setFullProgress()
    {
        Cursor cursor = exerciseDatabaseHandler.getReadableDatabase().rawQuery("SELECT exercise_set_id FROM exercise_sets", null);
        userProgressDatabaseHandler.getReadableDatabase().delete("user_progress", null, null);
        ContentValues contentValues = new ContentValues();

        while (cursor.moveToNext())
        {
            contentValues.clear();
            contentValues.put("exercise_set_id", cursor.getInt(0));
            contentValues.put("progress_value", 100);
            userProgressDatabaseHandler.getWritableDatabase().insert("user_progress", null, contentValues);
        }

        cursor.close();
    }
}
