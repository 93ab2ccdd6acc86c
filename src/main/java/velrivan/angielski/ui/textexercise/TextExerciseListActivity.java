/*
 * Shows the text-exercise sets in two level lists, "P" and "R", each with the user's stored
 * progress. The user can switch between the lists, open a set in TextExerciseActivity, and reset
 * the progress of the list on screen. onCreate loads both lists on one background thread, then
 * builds both adapters and wires the buttons and list clicks on the UI thread, so nothing responds
 * until loading finishes. The launched activity's result carries a progress value, which is
 * written into the row remembered in selectedItemPosition. A reset deletes rows on the same
 * executor and clears the adapter's progress only if rows were removed.
 */
package velrivan.angielski.ui.textexercise;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.R;
import velrivan.angielski.dao.ExerciseSetUserProgressDao;
import velrivan.angielski.dao.UserProgressDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.database.UserProgressDatabaseHandler;
import velrivan.angielski.databinding.ActivityTextExerciseListBinding;
import velrivan.angielski.entity.ExerciseSetUserProgress;
import velrivan.angielski.entity.ExerciseType;
import velrivan.angielski.ui.ExerciseSetUserProgressAdapter;
import velrivan.angielski.ui.dialogs.ConfirmResetDialog;

public class TextExerciseListActivity extends AppCompatActivity
        implements ConfirmResetDialog.ConfirmDialogListener
{
    //CONSTANTS
    public static final String EXERCISE_SET_ID = "exerciseSetId";
    /**
     * Extra keys shared with TextExerciseActivity, which reads year, level and exerciseSetId from
     * its launching intent and returns LEVEL, EXERCISE_SET_ID and PROGRESS_VALUE in its result.
     */
    public static final String LEVEL = "level";
    public static final String PROGRESS_VALUE = "progressValue";
    public static final String YEAR = "year";
    /**
     * Saved-state key, set to true when the R list was showing; onCreate reads it so the same tab
     * comes back after recreation.
     */
    static final String R_LEVEL_LIST_ACTIVATED = "r_level_list_activated";
    /**
     * Level codes used both as the DAO query filter and as the LEVEL extra sent to the launched
     * activity.
     */
    private final String P_LEVEL = "P";
    private final String R_LEVEL = "R";

    //VARIABLES
    private ActivityTextExerciseListBinding binding;
    private UserProgressDatabaseHandler userProgressDatabaseHandler;
    private ExerciseDatabaseHandler exerciseDatabaseHandler;
    /**
     * Each adapter is built once per onCreate and swapped into the single list; the tab on screen
     * is found by comparing the list's adapter to these references. Both stay null until the
     * background load posts back.
     */
    private ExerciseSetUserProgressAdapter adapterP;
    private ExerciseSetUserProgressAdapter adapterR;
    private ExecutorService executor;
    /**
     * Position of the last tapped row, stored just before launch; the result callback updates that
     * position in whichever adapter is showing when the result arrives.
     */
    private int selectedItemPosition;
    /**
     * registerForActivityResult has to run before the activity is started, hence a field
     * initializer. For example, a set at position 2 scored 3 of 4 gaps returns 75, and row 2 shows
     * 75.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
            {
                // TextExerciseActivity calls setResult only after a scored check, so leaving
                // without checking gives RESULT_CANCELED and the row is left as it was.
                if (result.getResultCode() == RESULT_OK && binding.testsList.getAdapter() != null)
                {
                    // getInt yields 0 if PROGRESS_VALUE were absent from the returned extras.
                    Bundle bundle = result.getData().getExtras();
                    ((ExerciseSetUserProgressAdapter) binding.testsList.getAdapter())
                            .updateProgress(selectedItemPosition, bundle.getInt(PROGRESS_VALUE));
                }
            });

    //METHODS
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityTextExerciseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // A single thread runs the initial load and any later reset one after another, in
        // submission order.
        executor = Executors.newSingleThreadExecutor();
        // Opening database
        exerciseDatabaseHandler = ExerciseDatabaseHandler.getInstance(getApplicationContext());
        userProgressDatabaseHandler =
                UserProgressDatabaseHandler.getInstance(getApplicationContext());

        // Populating listview on seperate thread
        executor.submit(() ->
        {
            // Joins two databases: exercise sets from one and the user's progress from the other.
            ExerciseSetUserProgressDao dao = new ExerciseSetUserProgressDao(
                    exerciseDatabaseHandler.getReadableDatabase(),
                    userProgressDatabaseHandler.getReadableDatabase());

            List<ExerciseSetUserProgress> pTestList =
                    dao.getByExerciseTypeAndLevel(ExerciseType.TEXT, P_LEVEL);
            List<ExerciseSetUserProgress> rTestList =
                    dao.getByExerciseTypeAndLevel(ExerciseType.TEXT, R_LEVEL);

            // Initializing the adapters
            runOnUiThread(() ->
            {
                adapterP = new ExerciseSetUserProgressAdapter(pTestList, ExerciseSetUserProgressAdapter.LAYOUT_TYPE_GRID);
                adapterR = new ExerciseSetUserProgressAdapter(rTestList, ExerciseSetUserProgressAdapter.LAYOUT_TYPE_GRID);

                // Setting up the test list view adapter
                if (savedInstanceState != null && savedInstanceState.getBoolean(R_LEVEL_LIST_ACTIVATED))
                {
                    // The R tab is restored only when saved state says it was showing; on first
                    // launch, or otherwise, the P tab and its button are activated.
                    binding.testsList.setAdapter(adapterR);
                    binding.rLevelButton.setActivated(true);
                }
                else
                {
                    binding.testsList.setAdapter(adapterP);
                    binding.pLevelButton.setActivated(true);
                }

                //Setting up onclick listener for buttons
                binding.pLevelButton.setOnClickListener(levelButtonOnClickListener);
                binding.rLevelButton.setOnClickListener(levelButtonOnClickListener);

                binding.testsList.setOnItemClickListener((parent, v, position, id) ->
                {
                    Intent intent = new Intent(this, TextExerciseActivity.class);
                    ExerciseSetUserProgress etUserProgress =
                            (ExerciseSetUserProgress) parent.getItemAtPosition(position);
                    // Saved before launching so the result callback knows which row to update.
                    selectedItemPosition = position;

                    //Passing through info on exercise set to launched activity
                    intent.putExtra(YEAR, etUserProgress.getExerciseSet().getYear());
                    // The level is taken from the adapter on screen at tap time.
                    intent.putExtra(LEVEL,
                            binding.testsList.getAdapter().equals(adapterP) ? P_LEVEL : R_LEVEL);
                    intent.putExtra(EXERCISE_SET_ID,
                            etUserProgress.getExerciseSet().getExerciseSetId());

                    // Launching through the launcher routes the returned progress to the callback
                    // registered in the field above.
                    activityResultLauncher.launch(intent);
                });
            });
        });
    }

    /**
     * Both level buttons share this listener. Tapping the already active button sets the same
     * adapter again and replays the animation.
     */
    private final View.OnClickListener levelButtonOnClickListener = v ->
    {
        boolean isP = v.equals(binding.pLevelButton);

        binding.pLevelButton.setActivated(isP);
        binding.rLevelButton.setActivated(!isP);
        binding.testsList.setAdapter(isP ? adapterP : adapterR);
        slideAnimation(binding.testsList, isP);
    };

    void slideAnimation(View view, boolean isPLevel)
    {
        // For a list 1080 px wide, P slides in from -1080 (the left) and R from +1080 (the right),
        // both ending at 0. With a width of 0, only the fade is visible.
        int pixel = isPLevel ? -view.getWidth() : view.getWidth();
        // From the side of the screen to 0th(initial position) position
        ObjectAnimator xIn =
                ObjectAnimator.ofFloat(binding.testsList, "translationX", pixel, 0);
        ObjectAnimator alpha =
                ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);
        alpha.setDuration(1000);
        xIn.setDuration(800);
        // Both animators run together: a 1000 ms fade and an 800 ms slide.
        alpha.start();
        xIn.start();
    }


    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_test_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_reset)
        {
            // Looking the dialog up by tag keeps repeated taps, or a recreated activity, from
            // showing a second dialog.
            ConfirmResetDialog confirmDialog = (ConfirmResetDialog) getSupportFragmentManager()
                    .findFragmentByTag("ConfirmResetDialog");

            if (confirmDialog == null)
            {
                confirmDialog = new ConfirmResetDialog(TextExerciseListActivity.this);
                confirmDialog.show(getSupportFragmentManager(),
                        "ConfirmResetDialog");
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*Removes database current exercise set user progress (id) of shown exercise sets, then refresh
    * exercise sets user progress in adapter*/
    @Override
    public void onDialogPositiveClick(DialogFragment dialog)
    {
        //Nothing to reset
        if (binding.testsList.getAdapter() == null || binding.testsList.getCount() == 0)
            return;

        // Reads the adapter on the main thread, so the ids belong to the tab shown when the reset
        // was confirmed, even if the tab is switched before the task runs.
        ExerciseSetUserProgressAdapter adapter =
                (ExerciseSetUserProgressAdapter) binding.testsList.getAdapter();
        List<String> exerciseSetIds = adapter.getExerciseSetIds();

        // Updating the progress of the exercises
        executor.submit(() ->
        {
            // Needs a writable database because rows are deleted.
            UserProgressDao dao =
                    new UserProgressDao(userProgressDatabaseHandler.getWritableDatabase());

            // The adapter is reset only when rows were deleted; resetProgress is applied to the
            // same adapter.
            if (dao.deleteByExerciseSetIds(exerciseSetIds) > 0)
                runOnUiThread(adapter::resetProgress);
        });
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog)
    {
        //DO NOTHING HERE
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The executor accepts no new tasks after this; tasks already submitted still run.
        executor.shutdown();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The adapter is null if state is saved before the load finishes; then no key is written
        // and a restore falls back to the P tab.
        if (binding.testsList.getAdapter() != null)
            outState.putBoolean(R_LEVEL_LIST_ACTIVATED,
                    binding.testsList.getAdapter().equals(adapterR));
    }
}
