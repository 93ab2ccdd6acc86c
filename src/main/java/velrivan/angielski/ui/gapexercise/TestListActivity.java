/*
 * Shows two lists of ABC_GAP exercise sets with the user's progress, one for level "P" and one for
 * "R". From here the user can open a set, start a random one or reset progress. onCreate loads
 * both lists on a single background executor. Then, on the UI thread, it builds one adapter per
 * level, picks the shown one from saved state, and only then sets the click listeners on the level
 * buttons, the list rows and the random button. A finished test returns a progress value through
 * activityResultLauncher, and the callback writes it into row selectedItemPosition. The reset
 * dialog deletes progress on the same executor, which onDestroy shuts down.
 */
package velrivan.angielski.ui.gapexercise;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import velrivan.angielski.databinding.ActivityTestListBinding;
import velrivan.angielski.entity.ExerciseSetUserProgress;
import velrivan.angielski.entity.ExerciseType;
import velrivan.angielski.ui.ExerciseSetUserProgressAdapter;
import velrivan.angielski.ui.dialogs.ConfirmResetDialog;

public class TestListActivity extends AppCompatActivity implements ConfirmResetDialog.ConfirmDialogListener {
    /**
     * Sent as the YEAR extra by the random button in place of a real year.
     */
    public final static int RANDOM = -1;
    /**
     * YEAR, EXERCISE_SET_ID and LEVEL are intent extra keys for the started test; PROGRESS_VALUE
     * is the key read back from its result.
     */
    public final static String YEAR = "year";
    public final static String EXERCISE_SET_ID = "exerciseSetId";
    public final static String PROGRESS_VALUE = "progressValue";
    public final static String LEVEL = "level";
    /**
     * Saved-state key; true means the R list was shown when the state was saved.
     */
    static final String R_LEVEL_LIST_ACTIVATED = "r_level_list_activated";
    /**
     * Level codes used both in the DAO query and as the LEVEL extra.
     */
    private final String P_LEVEL = "P";
    private final String R_LEVEL = "R";
    /**
     * With one thread, the load and delete tasks run one at a time, in the order they were
     * submitted, and off the UI thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ExerciseDatabaseHandler exerciseDatabaseHandler;
    private UserProgressDatabaseHandler userProgressDatabaseHandler;
    private ActivityTestListBinding binding;

    private ExerciseSetUserProgressAdapter adapterP;
    private ExerciseSetUserProgressAdapter adapterR;

    /**
     * Set only by a list row click, before the test starts, so the result callback knows which row
     * to update.
     */
    private int selectedItemPosition;

    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a RESULT_OK result with an adapter already set is used; the progress is
                // written into that row of whichever adapter is shown when the result arrives.
                if (result.getResultCode() == RESULT_OK && binding.testsList.getAdapter() != null) {
                    binding.testsList.setEnabled(true);
                    Intent i = result.getData();
                    Bundle extras = i.getExtras();
                    ((ExerciseSetUserProgressAdapter) binding.testsList.getAdapter())
                            .updateProgress(selectedItemPosition, extras.getInt(PROGRESS_VALUE));
                }
            });

    /**
     * Shared by both level buttons: the clicked view decides the level, so exactly one button ends
     * up activated and the matching adapter is shown.
     */
    private final View.OnClickListener levelButtonOnClickListener = v -> {
        boolean LEVEL_P_activated = v.equals(binding.pLevelButton);
        binding.pLevelButton.setActivated(LEVEL_P_activated);
        binding.rLevelButton.setActivated(!LEVEL_P_activated);
        binding.testsList.setAdapter(LEVEL_P_activated ? adapterP : adapterR);
        slideAnimation(binding.testsList, LEVEL_P_activated);
        // The random button's text colour runs from colorPrimaryDark to white over 1600 ms, and
        // its label switches to the new level when the animation starts.
        final int initialRandomButtonTextColor = getResources().getColor(R.color.colorPrimaryDark);
        final int finalRandomButtonTextColor = Color.WHITE;
        ObjectAnimator anim = ObjectAnimator.ofInt(binding.randomTestButton, "textColor", initialRandomButtonTextColor, finalRandomButtonTextColor);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                binding.randomTestButton.setText(getString(R.string.get_random,
                        getString(LEVEL_P_activated ? R.string.p_level : R.string.r_level)));
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // ArgbEvaluator blends each colour channel separately; without it, ofInt would interpolate
        // the packed colour int as a plain number and show wrong colours in between.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setDuration(1600);
        anim.start();
    };

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Nothing is deleted when no adapter is set or the shown list is empty.
        if (binding.testsList.getAdapter() != null && binding.testsList.getCount() != 0) {
            // The adapter is taken on the main thread, so it is the one shown when the dialog was
            // confirmed, even if the level is switched before the task runs.
            ExerciseSetUserProgressAdapter adapter = (ExerciseSetUserProgressAdapter) binding.testsList.getAdapter();
            List<String> exerciseSetIds = adapter.getExerciseSetIds();
            // The delete runs on the executor, and the adapter is reset on the UI thread only if
            // at least one row was removed.
            executor.submit(() -> {
                UserProgressDao userProgressDao = new UserProgressDao(userProgressDatabaseHandler.getWritableDatabase());
                int affectedRows = userProgressDao.deleteByExerciseSetIds(exerciseSetIds);
                if (affectedRows > 0)
                    runOnUiThread(adapter::resetProgress);
            });

        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTestListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Colours the system navigation bar with colorAccent.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorAccent));

        //init
        exerciseDatabaseHandler = ExerciseDatabaseHandler.getInstance(getApplicationContext());
        userProgressDatabaseHandler = UserProgressDatabaseHandler.getInstance(getApplicationContext());
        // Both level queries run on the background executor so the database reads stay off the
        // main thread.
        executor.submit(() -> {
            // The DAO is given readable handles to both databases: the exercise database and the
            // user progress database.
            ExerciseSetUserProgressDao exerciseSetProgressDao = new ExerciseSetUserProgressDao(exerciseDatabaseHandler.getReadableDatabase(),
                    userProgressDatabaseHandler.getReadableDatabase());
            final List<ExerciseSetUserProgress> exerciseSetUserProgressListP = exerciseSetProgressDao.getByExerciseTypeAndLevel(ExerciseType.ABC_GAP, P_LEVEL);
            final List<ExerciseSetUserProgress> exerciseSetUserProgressListR = exerciseSetProgressDao.getByExerciseTypeAndLevel(ExerciseType.ABC_GAP, R_LEVEL);
            runOnUiThread(() -> {
                adapterP = new ExerciseSetUserProgressAdapter(exerciseSetUserProgressListP, ExerciseSetUserProgressAdapter.LAYOUT_TYPE_LIST);
                adapterR = new ExerciseSetUserProgressAdapter(exerciseSetUserProgressListR, ExerciseSetUserProgressAdapter.LAYOUT_TYPE_LIST);
                // getBoolean returns false for a missing key, so a first launch, or state saved
                // before the adapters existed, falls back to the P list.
                if (savedInstanceState != null && savedInstanceState.getBoolean(R_LEVEL_LIST_ACTIVATED)) {
                    binding.testsList.setAdapter(adapterR);
                    binding.rLevelButton.setActivated(true);
                    binding.randomTestButton.setText(getString(R.string.get_random, getString(R.string.r_level)));
                } else {
                    binding.testsList.setAdapter(adapterP);
                    binding.pLevelButton.setActivated(true);
                    binding.randomTestButton.setText(getString(R.string.get_random, getString(R.string.p_level)));
                }
                binding.pLevelButton.setOnClickListener(levelButtonOnClickListener);
                binding.rLevelButton.setOnClickListener(levelButtonOnClickListener);
                // The shown adapter decides the test screen: the P list opens AbcTestActivity, the
                // R list opens GapTestActivity. The intent carries the set's year, the level code
                // and the set id.
                binding.testsList.setOnItemClickListener((parent, view, i, l) -> {
                    Intent startTestIntent = new Intent(getApplicationContext(),
                            binding.testsList.getAdapter().equals(adapterP) ? AbcTestActivity.class : GapTestActivity.class);
                    selectedItemPosition = i;
                    final ExerciseSetUserProgress esup = (ExerciseSetUserProgress) binding.testsList.getAdapter().getItem(i);
                    startTestIntent.putExtra(YEAR, esup.getExerciseSet().getYear());
                    startTestIntent.putExtra(LEVEL, binding.testsList.getAdapter().equals(adapterP) ? P_LEVEL : R_LEVEL);
                    startTestIntent.putExtra(EXERCISE_SET_ID, esup.getExerciseSet().getExerciseSetId());
                    activityResultLauncher.launch(startTestIntent);
                });

                // The random test sends YEAR = RANDOM (-1) with no set id; the level again comes
                // from the shown adapter.
                binding.randomTestButton.setOnClickListener(v -> {
                    Intent startTestIntent = new Intent(getApplicationContext(),
                            binding.testsList.getAdapter().equals(adapterP) ? AbcTestActivity.class : GapTestActivity.class);
                    startTestIntent.putExtra(YEAR, RANDOM);
                    startTestIntent.putExtra(LEVEL, binding.testsList.getAdapter().equals(adapterP) ? P_LEVEL : R_LEVEL);
                    activityResultLauncher.launch(startTestIntent);
                });
            });
        });
    }

    /**
     * The list starts one view width off screen and slides to 0 in 800 ms while fading in over
     * 1000 ms. For example, with a width of 1080, choosing P starts it at -1080 (from the left)
     * and choosing R at +1080.
     */
    void slideAnimation(View v, boolean isPlevelButtonClicked) {
        int pixelDisplacer = v.getWidth();
        pixelDisplacer = isPlevelButtonClicked ? -pixelDisplacer : +pixelDisplacer;
        ObjectAnimator translateTL = ObjectAnimator.ofFloat(binding.testsList, "translationX", pixelDisplacer, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(v, "alpha", 0, 1);
        alphaAnim.setDuration(1000);
        translateTL.setDuration(800);
        alphaAnim.start();
        translateTL.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_test_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tag lookup stops a second reset dialog from opening while one is already showing,
        // for example after a quick double tap.
        if (item.getItemId() == R.id.action_reset) {
            if (getSupportFragmentManager().findFragmentByTag("ConfirmResetDialog") != null) {
                return true;
            }
            DialogFragment confirmResetDialog = new ConfirmResetDialog(this);
            confirmResetDialog.show(getSupportFragmentManager(), "ConfirmResetDialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped until the adapters are loaded; the saved flag is true only when the R adapter is
        // the one shown.
        if (binding.testsList.getAdapter() != null)
            outState.putBoolean(R_LEVEL_LIST_ACTIVATED, binding.testsList.getAdapter().equals(adapterR));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts the same as the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but still runs the ones already queued, such as a pending
        // load or delete.
        executor.shutdown();
    }

}
