/*
 * Reads the vocabulary progress of both levels on one background thread, then builds one grid
 * adapter per level on the main thread and swaps the grid between them with the two level buttons.
 * Until that load ends the grid has no adapter and no listeners are set, which is why result
 * handling and state saving check for a null adapter. The position of a tapped set is remembered
 * so that its test's result updates that cell. The adapter shown also decides which level is
 * passed to the test and dictionary screens.
 */
package velrivan.angielski.ui.vocabularyexercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.dao.ExerciseSetUserProgressDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.database.UserProgressDatabaseHandler;
import velrivan.angielski.databinding.ActivityVocabularyTestListBinding;
import velrivan.angielski.databinding.DialogVocabularyManagementBinding;
import velrivan.angielski.entity.ExerciseSet;
import velrivan.angielski.entity.ExerciseSetUserProgress;
import velrivan.angielski.entity.ExerciseType;
import velrivan.angielski.ui.ExerciseSetUserProgressAdapter;

/**
 * Lists the vocabulary sets of the P and R levels with their progress; a set opens its test or
 * its words, and the dictionary button opens every word of the level shown.
 */
public class VocabularyTestListActivity extends AppCompatActivity
{
    /**
     * Extra keys shared with the test and dictionary screens; PROGRESS_VALUE is read back from the
     * test's result.
     */
    public static final String EXERCISE_SET_ID = "exerciseSetId";
    public static final String LEVEL = "level";
    public static final String PROGRESS_VALUE = "progressValue";
    public static final String YEAR = "year";
    /**
     * Saved-state key: true when the R grid was shown.
     */
    static final String R_LEVEL_LIST_ACTIVATED = "r_level_list_activated";

    /**
     * One thread runs the single database load in onCreate and is shut down right after that task
     * is submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ActivityVocabularyTestListBinding binding;
    private ExerciseSetUserProgressAdapter adapterP;
    private ExerciseSetUserProgressAdapter adapterR;
    /**
     * Grid position of the set whose test was started last; the result callback updates that cell.
     */
    private int selectedItemPosition;
    /**
     * Registered as a field, before the activity is created, as the result API needs. Only
     * RESULT_OK with the grid loaded updates progress, on the adapter shown at return time; a
     * missing extra gives 0.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
            {
                if (result.getResultCode() == RESULT_OK && binding.testsGridView.getAdapter() != null)
                {
                    ((ExerciseSetUserProgressAdapter) binding.testsGridView.getAdapter())
                            .updateProgress(selectedItemPosition, result.getData().getIntExtra(PROGRESS_VALUE, 0));
                }
            });

    private final View.OnClickListener levelButtonOnClickListener = v ->
    {
        // Any view other than the P button selects R, so the listener can also be called directly
        // with either button.
        boolean isP = v.equals(binding.pLevelButton);

        binding.pLevelButton.setActivated(isP);
        binding.rLevelButton.setActivated(!isP);
        binding.testsGridView.setAdapter(isP ? adapterP : adapterR);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityVocabularyTestListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        ExerciseDatabaseHandler exerciseDatabaseHandler = ExerciseDatabaseHandler.getInstance(getApplicationContext());
        UserProgressDatabaseHandler userProgressDatabaseHandler =
                UserProgressDatabaseHandler.getInstance(getApplicationContext());

        // Both databases are read off the main thread; adapters and views are touched only inside
        // runOnUiThread.
        executor.submit(() ->
        {
            ExerciseSetUserProgressDao dao = new ExerciseSetUserProgressDao(
                    exerciseDatabaseHandler.getReadableDatabase(),
                    userProgressDatabaseHandler.getReadableDatabase());
            List<ExerciseSetUserProgress> pList = dao.getByExerciseTypeAndLevel(ExerciseType.VOCABULARY, ExerciseSet.P_LEVEL);
            List<ExerciseSetUserProgress> rList = dao.getByExerciseTypeAndLevel(ExerciseType.VOCABULARY, ExerciseSet.R_LEVEL);

            runOnUiThread(() ->
            {
                adapterP = new ExerciseSetUserProgressAdapter(pList, ExerciseSetUserProgressAdapter.LAYOUT_TYPE_GRID);
                adapterR = new ExerciseSetUserProgressAdapter(rList, ExerciseSetUserProgressAdapter.LAYOUT_TYPE_GRID);

                // Restores the level saved by onSaveInstanceState; a first start shows P.
                boolean isR = savedInstanceState != null && savedInstanceState.getBoolean(R_LEVEL_LIST_ACTIVATED);
                // Called directly, not as a click, to set both buttons' activated state and the
                // grid's adapter in one step.
                levelButtonOnClickListener.onClick(isR ? binding.rLevelButton : binding.pLevelButton);

                // Listeners are set only after the adapters exist, so taps during loading do
                // nothing.
                binding.pLevelButton.setOnClickListener(levelButtonOnClickListener);
                binding.rLevelButton.setOnClickListener(levelButtonOnClickListener);
                binding.testsGridView.setOnItemClickListener((parent, v, position, id) ->
                        showManagementDialog(position, (ExerciseSetUserProgress) parent.getItemAtPosition(position)));
                binding.dictionaryButton.setOnClickListener(v -> startDictionary(-1));
            });
        });
        // The thread stops once the sets are loaded.
        executor.shutdown();
    }

    private String shownLevel()
    {
        // Compared by identity with the P adapter; any other adapter counts as R.
        return binding.testsGridView.getAdapter() == adapterP ? ExerciseSet.P_LEVEL : ExerciseSet.R_LEVEL;
    }

    /**
     * Offers the test of the tapped set or the words of its year.
     */
    private void showManagementDialog(int position, ExerciseSetUserProgress exerciseSetUserProgress)
    {
        DialogVocabularyManagementBinding dialogBinding =
                DialogVocabularyManagementBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        ExerciseSet exerciseSet = exerciseSetUserProgress.getExerciseSet();

        dialogBinding.startTestActivityButton.setOnClickListener(v ->
        {
            // Stored only when a test is actually started, so opening the words does not move it.
            selectedItemPosition = position;
            Intent intent = new Intent(this, VocabularyTestActivity.class);
            intent.putExtra(YEAR, exerciseSet.getYear());
            // The tapped set is in the grid shown, so this is that set's level.
            intent.putExtra(LEVEL, shownLevel());
            intent.putExtra(EXERCISE_SET_ID, exerciseSet.getExerciseSetId());
            dialog.dismiss();
            activityResultLauncher.launch(intent);
        });
        dialogBinding.startVocabularyManagementButton.setOnClickListener(v ->
        {
            dialog.dismiss();
            // Only the tapped set's year, unlike the dictionary button's -1.
            startDictionary(exerciseSet.getYear());
        });
        dialog.show();
    }

    /**
     * A year of -1 lists the words of all years.
     */
    private void startDictionary(int year)
    {
        Intent intent = new Intent(this, DictionaryActivity.class);
        intent.putExtra(YEAR, year);
        // The level of the grid shown at the tap.
        intent.putExtra(LEVEL, shownLevel());
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Before the sets load the grid has no adapter and nothing is saved, so a recreation then
        // starts on P.
        if (binding.testsGridView.getAdapter() != null)
            outState.putBoolean(R_LEVEL_LIST_ACTIVATED, binding.testsGridView.getAdapter() == adapterR);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The toolbar's up arrow acts as back and leaves this screen.
        onBackPressed();
        return true;
    }
}
