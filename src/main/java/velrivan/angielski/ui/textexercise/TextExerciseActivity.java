package velrivan.angielski.ui.textexercise;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.R;
import velrivan.angielski.ads.AdsManager;
import velrivan.angielski.dao.DefinitionDao;
import velrivan.angielski.dao.UserProgressDao;
import velrivan.angielski.database.UserProgressDatabaseHandler;
import velrivan.angielski.databinding.ActivityTextExerciseBinding;
import velrivan.angielski.entity.TextExercise;

/**
 * Screen for one text exercise set. The layout strategy (abc or gap) is chosen only after the
 * exercise arrives asynchronously, so the check button stays unusable until then.
 */
public class TextExerciseActivity extends AppCompatActivity
        implements velrivan.angielski.ui.textexercise.SelectionCallback
{
    //VARIABLES
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private ActivityTextExerciseBinding binding;
    private ResultDisplayer resultDisplayer;
    protected int year;
    protected String level;
    protected int exerciseSetId;
    private TextExerciseViewModel viewModel;
    private Animation swingingAnimation;

    //METHODS
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The navigation bar is set transparent right after super.onCreate and before the content
        // view is inflated.
        super.onCreate(savedInstanceState);

        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_exercise);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The extras are read without a null check, so this screen must be started with an intent
        // carrying "year", "level" and "exerciseSetId", as TextExerciseListActivity does.
        Bundle bundle = getIntent().getExtras();
        year = bundle.getInt("year");
        level = bundle.getString("level");
        exerciseSetId = bundle.getInt("exerciseSetId");

        // year is turned into a string so it can fill the placeholder in exercise_name.
        setTitle(getString(R.string.exercise_name, year + ""));

        TextExerciseViewModelFactory factory =
                new TextExerciseViewModelFactory(getApplication(), exerciseSetId);
        /*
        In an activity, this means the ViewModel is scoped to the lifecycle of that Activity.
        If the Activity is destroyed due to a configuration change (such as a screen rotation),
        the same ViewModel instance is maintained across the rotation, ensuring that data is not
        lost.
        However, if the Activity is truly finished, and not just paused due to a configuration
        change, the Activity, and thus the ViewModel, will both be released. If the Activity is later
        recreated, a new ViewModel instance will be created.
        */
        viewModel = new ViewModelProvider(this, factory).get(TextExerciseViewModel.class);

        // A lifecycle owner is needed so that LiveData bound in the layout (definition title, text
        // and visibility) updates the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        //Observing the asynchronous retrieved textExercise
        viewModel.getTextExercise().observe(this, data ->
        {
            //Displays definitions available hint a limited number of times
            if (shouldDisplayUserHint())
            {
                //Displays user hint
                displayDefinitionView(getString(R.string.hint),
                        getText(R.string.definitions_available_hint).toString());
                //Creates and begins swinging animation of info icon
                swingingAnimation = AnimationUtils.loadAnimation(TextExerciseActivity.this, R.anim.swinging);
                // The animation is kept in a field so that displayInstruction can cancel it when
                // the user first opens the instruction.
                findViewById(R.id.instruction_icon).startAnimation(swingingAnimation);
            }

            //If exercise type is abc questions; every other value falls through to the gap layout
            if (data.getExerciseType() == TextExercise.ABC_TYPE)
            {
                //Implementing the AbcLayout strategy
                resultDisplayer = new AbcLayout(viewModel, binding.textLayout, data,
                        TextExerciseActivity.this);
            }
            //Any other exercise type
            else
            {
                //Implementing the GapLayout strategy
                resultDisplayer = new GapLayout(binding.textLayout, data,
                        TextExerciseActivity.this);
            }

            //Display check button
            binding.checkButton.setVisibility(View.VISIBLE);
            // The listener is attached only here, after resultDisplayer is set, because
            // checkButtonOnClick dereferences resultDisplayer.
            binding.checkButton.setOnClickListener(checkButtonOnClick);

            //Setting up the instruction button
            binding.instruction.setText(Html.fromHtml(data.getInstruction()));
            binding.instructionButton.setOnClickListener((v) -> displayInstruction());
        });

        ((AdsManager) getApplication()).loadInterstitialAd();
    }

    /**
     * Counts down a stored budget on every call, so the hint shows on the first two loads (default
     * 2) and never again; each call that returns true also spends one.
     */
    protected boolean shouldDisplayUserHint()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();

        int defaultHintsLimit = 2;
        int hintsToDisplay =
                preferences.getInt("textExercise_userHintsToDisplay", defaultHintsLimit);

        if (hintsToDisplay > 0)
        {
            // The decremented value is written before returning, so a budget of 2 becomes 1, then
            // 0, after which this method always returns false.
            editor.putInt("textExercise_userHintsToDisplay", --hintsToDisplay);
            editor.apply();
            return true;
        }
        return false;
    }

    /**
     * Toggles the instruction panel; the button tint is white while the panel is hidden and
     * reddish while it is shown.
     */
    protected void displayInstruction()
    {
        if (binding.instructionLayout.getVisibility() == View.VISIBLE)
        {
            //Sets background color of instruction button to white
            binding.instructionIcon.setBackgroundTintList(ColorStateList
                    .valueOf(getResources().getColor(android.R.color.white)));
            binding.instructionLayout.setVisibility(View.GONE);
        }
        else
        {
            //Cancels swinging animation of icon
            if (swingingAnimation != null && swingingAnimation.hasStarted())
                swingingAnimation.cancel();

            //Sets background color of instruction button to red
            binding.instructionIcon.setBackgroundTintList(ColorStateList
                    .valueOf(getResources().getColor(R.color.reddish)));
            binding.instructionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The setters post to LiveData, so this works from any thread, but the views update only on a
     * later main-thread pass.
     */
    protected void displayDefinitionView(String definitionTitle, String definitionText)
    {
        viewModel.setDefinitionTitle(definitionTitle);
        viewModel.setDefinitionText(Html.fromHtml(definitionText));
        viewModel.setDefinitionVisibility(true);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        ((AdsManager) getApplication()).showInterstitialAd(this);
        // The interstitial is requested before the normal back handling finishes this activity.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        executor.shutdown();
    }

    @Override
    public ActionMode.Callback getSelectionCallback(TextView textView)
    {
        return new SelectionCallback(textView);
    }

    /**
     * Turns the score into a percentage of gaps, e.g. 7 of 10 gives 70; getGapCount must be
     * non-zero, or the float division gives NaN or Infinity before rounding.
     */
    public void updateUserProgress(int score)
    {
        int progressValue =
                Math.round(((float) score / viewModel.getTextExercise().getValue().getGapCount()) *
                        100);

        // Update User progress on a seperate thread
        executor.submit(() ->
        {
            // The write runs off the main thread and is not awaited, so the result sent back below
            // can reach the list before the row is stored.
            UserProgressDatabaseHandler handler =
                    UserProgressDatabaseHandler.getInstance(getApplicationContext());
            new UserProgressDao(handler.getWritableDatabase()).add(exerciseSetId, progressValue);
        });

        //Sending info to TextExerciseListActivity that an exercise was done
        Intent intent = new Intent();
        // These extras are read by TextExerciseListActivity's result callback, which uses
        // PROGRESS_VALUE to update the tapped row.
        intent.putExtra(TextExerciseListActivity.LEVEL, level);
        intent.putExtra(TextExerciseListActivity.EXERCISE_SET_ID, exerciseSetId);
        intent.putExtra(TextExerciseListActivity.PROGRESS_VALUE, progressValue);
        setResult(RESULT_OK, intent);
    }

    //INNER CLASSES
    public class SelectionCallback implements ActionMode.Callback
    {
        //VARIABLES
        private final TextView textView;

        //METHODS
        public SelectionCallback(TextView textView)
        {
            // Only the selection of this TextView is read when the menu item is used.
            this.textView = textView;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            // The default text selection actions are removed so only the definition lookup is
            // offered.
            menu.clear();
            // The item id is never read back; onActionItemClicked matches on the title instead.
            menu.add(Menu.NONE, Menu.FIRST, Menu.NONE,
                    TextExerciseActivity.this.getString(R.string.show_definition));

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            // Matching is by title string, so the title must stay the same string resource used in
            // onCreateActionMode.
            if (item.getTitle().equals(TextExerciseActivity.this.getString(R.string.show_definition)))
            {
                int min = 0;
                int max = textView.getText().length();

                // Without focus the whole text is used; with focus the bounds are ordered and
                // clamped at 0, because start and end may be reversed or -1.
                if (textView.isFocused())
                {
                    final int selStart = textView.getSelectionStart();
                    final int selEnd = textView.getSelectionEnd();

                    min = Math.max(0, Math.min(selStart, selEnd));
                    max = Math.max(0, Math.max(selStart, selEnd));
                }

                //Fetching the word from the textView
                String word = textView.getText()
                        .subSequence(min, max)
                        .toString()
                        .trim();

                //Do nothing if no text has been selected
                if (word.isEmpty())
                    return true;

                //Do nothing if more than one word has been selected
                String[] wordArray = word.split("\\w+");
                // Splitting on word runs leaves pieces only for separators between words, so more
                // than one piece means at least two words were selected.
                if (wordArray.length > 1)
                {
                    Snackbar snackbar =
                            Snackbar.make(binding.getRoot(),
                                            getString(R.string.single_word_selection_required),
                                            Snackbar.LENGTH_SHORT);
                    snackbar.show();

                    return true;
                }

                //Displaying the word definition on seperate thread
                executor.submit(() ->
                {
                    // Stays empty if the lookup throws any exception other than the two matched
                    // messages, so an empty definition is then shown.
                    String definition = "";

                    try
                    {
                         definition = DefinitionDao.getDefinition(word);
                    }
                    catch (Exception e)
                    {
                        // switch on a String throws NullPointerException when the message is null;
                        // that happens inside this task, so no definition is posted and the
                        // failure stays in the unchecked Future.
                        switch (e.getMessage())
                        {
                            case DefinitionDao.NO_DEF:
                                definition = getString(R.string.definition_not_found);
                                break;
                            case DefinitionDao.NO_SERVICE:
                                definition = getString(R.string.service_unavailable);
                                break;
                        }
                    }
                    finally
                    {
                        // A copy is taken because the lambda needs an effectively final variable.
                        String finalDefinition = definition;
                        runOnUiThread(() ->
                                displayDefinitionView(word, finalDefinition));
                    }
                });

                // The action mode closes right away while the lookup carries on in the background.
                mode.finish();
                return true;
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode)
        {

        }
    }

    private final View.OnClickListener checkButtonOnClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // displayResult returns a score of -1 while gaps remain unanswered; then nothing else
            // happens here.
            Result result = resultDisplayer.displayResult(TextExerciseActivity.this, binding.getRoot());
            TextExercise textExercise = viewModel.getTextExercise().getValue();

            // If there are answers on all the gaps
            if (result.score != Result.INVALID_SCORE)
            {
                // For gap exercises a result message is also written into the result view.
                if(textExercise.getExerciseType() == TextExercise.GAP_TYPE)
                {
                    binding.resultView.setText(result.message);
                    binding.resultView.setVisibility(View.VISIBLE);
                }

                // The praise text is appended only for a perfect score, when score equals the gap
                // count.
                String message = getString(R.string.user_score, result.score,
                        textExercise.getGapCount(),
                        (result.score == textExercise.getGapCount() ?
                                getString(R.string.praise2) : ""));

                Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(getResources().getColor(R.color.onyx))
                        .setBackgroundTint(getResources().getColor(R.color.yellowish))
                        .setAction(getString(R.string.close), new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                //Dismiss
                            }
                        });
                snackbar.show();

                // Updating UserProgress database
                updateUserProgress(result.score);
                // The button is hidden after one scored check, so progress is saved at most once
                // per visit.
                binding.checkButton.setVisibility(View.GONE);
            }
        }
    };
}
