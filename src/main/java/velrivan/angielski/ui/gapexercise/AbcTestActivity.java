/*
 * Runs a multiple-choice test with up to five answers per question, using state shared with
 * TestActivity: position, score, hint and ad fields, and the view binding. onCreate loads
 * questions and instructions on the executor, picking restored ids, ten random questions or one
 * exercise set, then wires the views on the main thread. Each move between questions plays
 * fadingStart, whose end starts fadingEnd, whose start redraws the question. Answering colours the
 * right and wrong choices and counts the score; on the last question it switches to preview mode.
 * Hints come through a HintDialogResultCallback that either spends a hint or shows a rewarded ad.
 */
package velrivan.angielski.ui.gapexercise;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import velrivan.angielski.MaturaAngApplication;
import velrivan.angielski.R;
import velrivan.angielski.ads.AdsManager;
import velrivan.angielski.dao.AbcQuestionDao;
import velrivan.angielski.dao.InstructionDao;
import velrivan.angielski.entity.AbcQuestion;
import velrivan.angielski.ui.dialogs.HintDialogResultCallback;
import velrivan.angielski.util.Format;

public class AbcTestActivity extends TestActivity {

    /**
     * Letters indexed by answer position; the correct-answer index picks the letter passed to
     * displayHint, e.g. index 2 gives C.
     */
    private final String[] ANSWER_NAMES = new String[]{"A", "B", "C", "D", "E"};
    /**
     * Marks an unanswered question in userAnswers; real entries are indexes 0 to 4 into
     * answerViews.
     */
    private final int INVALID_ANSWER_ID = -1;
    private int defaultTextColor;
    private List<AbcQuestion> questions;
    /**
     * One entry per question, holding the chosen answer index or INVALID_ANSWER_ID; saved and
     * restored with the instance state.
     */
    private int[] userAnswers;
    private List<TextView> answerViews;
    private List<String> answerLabels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        defaultTextColor = resolveDefaultTextColor();
        // Order matters: view i shows answer i, matching ANSWER_NAMES, answerLabels and the stored
        // answer indexes.
        answerViews = Arrays.asList(abcBinding.ans0, abcBinding.ans1, abcBinding.ans2,
                abcBinding.ans3, abcBinding.ans4);

        answerLabels = Format.getAbcLabels(this);

        if (year == TestListActivity.RANDOM) {
            abcBinding.toolbar.setTitle(getString(R.string.random_questions));
        } else {
            abcBinding.toolbar.setTitle(getString(R.string.exercise_name, year + ""));
        }

        setSupportActionBar(abcBinding.toolbar);
        fadingStart.setAnimationListener(fadingStartAnimationListener);
        fadingEnd.setAnimationListener(fadingEndAnimationListener);

        // Database reads run on the executor; everything that needs the loaded questions waits for
        // the runOnUiThread block below.
        executor.submit(() -> {
            AbcQuestionDao questionDao = new AbcQuestionDao(exerciseDatabaseHandler.getReadableDatabase());
            InstructionDao instructionDao = new InstructionDao(exerciseDatabaseHandler.getReadableDatabase());

            boolean isProgressRestored = savedInstanceState != null;

            // Restoring before the query matters, because the saved questionIds are what reload
            // the same random set.
            if (isProgressRestored)
                restoreState(savedInstanceState);

            if (isProgressRestored && year == TestListActivity.RANDOM)
                questions = questionDao.getByIds(questionIds);
            else if (year == TestListActivity.RANDOM)
                questions = questionDao.getRandom(10);
            else
                questions = questionDao.getByExerciseSetId(exerciseSetId);

            // A restored userAnswers is kept so earlier choices survive recreation; a fresh array
            // starts with every question unanswered.
            if (!isProgressRestored) {
                userAnswers = new int[questions.size()];
                Arrays.fill(userAnswers, INVALID_ANSWER_ID);
            }

            // Fetches only the instructions referenced by the loaded questions, keyed by id for
            // the redraw in fadingEnd.
            instructionMap = instructionDao.getByIds(getInstructionIds());

            runOnUiThread(() -> {

                // A test restored after it ended goes straight back to preview mode with its
                // score.
                if (previewOnly) {
                    switchToPreviewMode();
                    setActivityResult();
                }

                if (isHintDisplayed)
                    displayHint(ANSWER_NAMES[questions.get(position).getCorrectAnswer()], false);

                displayAnswerViews();

                abcBinding.prevButton.setOnClickListener(prevButtonOnClickListener);
                abcBinding.nextButton.setOnClickListener(nextButtonOnClickListener);
                // Starting fadingEnd directly draws the first question without a preceding
                // fade-out.
                abcBinding.questionLayout.startAnimation(fadingEnd);
            });
        });

        for (TextView answerView : answerViews)
            answerView.setOnClickListener(answerOnClickListener);

        hintDialogResultCallback = new HintDialogResultCallback() {
            @Override
            public void onHintUsed() {
                decrementAvailableHints();
                displayHint(ANSWER_NAMES[questions.get(position).getCorrectAnswer()], false);
            }

            @Override
            public void onRewardAdRequested() {
                // rewardedAd is null while no ad is available; the user then gets a toast, and a
                // new load is started only if the last one failed.
                if (rewardedAd != null) {
                    rewardedAd.show(AbcTestActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Only a positive reward amount adds hints.
                            if (rewardItem.getAmount() > 0)
                                addHintsFromReward(rewardItem.getAmount());
                        }
                    });
                } else {
                    Toast.makeText(AbcTestActivity.this, getString(R.string.could_not_load_ad), Toast.LENGTH_LONG).show();

                    if (rewardedAdFailedToLoad)
                        loadRewardedAd();
                }
            }
        };
    }

    private void updateProgressBar(int targetValue) {
        // Animates from the bar's current value, so each update continues from where the last one
        // stopped.
        ObjectAnimator animation = ObjectAnimator.ofInt(abcBinding.progressBar, "progress", abcBinding.progressBar.getProgress(), targetValue);
        animation.setDuration(200);
        animation.start();
    }

    private void switchToPreviewMode() {
        previewOnly = true;
        abcBinding.previewHint.setText(getString(R.string.gap_abc_preview_hint));
        abcBinding.previewHint.setVisibility(View.VISIBLE);
        // Score as a rounded percentage, e.g. 7 of 10 gives 70.
        progressValue = Math.round(((float) userScore / questions.size()) * 100);
        displayUserScore(userScore);
    }

    private List<String> getInstructionIds() {
        // The set drops instruction ids shared by several questions, e.g. ids 3, 3, 5 give two
        // entries.
        Set<String> instructionIdSet = new HashSet<>();
        for (AbcQuestion question : questions)
            instructionIdSet.add(question.getInstructionId() + "");
        return new ArrayList<>(instructionIdSet);
    }

    /**
     * One id per question in list order, saved so a restored random test reloads the same
     * questions.
     */
    private List<String> getQuestionIds() {
        List<String> questionIds = new ArrayList<>();
        for (AbcQuestion question : questions)
            questionIds.add(question.getQuestionId() + "");
        return questionIds;
    }

    Animation.AnimationListener fadingStartAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Once the old question has faded, starting fadingEnd triggers the redraw in its
            // listener.
            abcBinding.questionLayout.startAnimation(fadingEnd);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    Animation.AnimationListener fadingEndAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The new question's content is filled in when the second animation starts.
            resetAnswersStyle();
            showAbcAnswers();
            // Questions differ in their number of answers, so the shown views follow each one.
            displayAnswerViews();

            abcBinding.question.setText(Html.fromHtml(formatQuestionText(questions.get(position))));
            abcBinding.questionIndex.setText(getString(R.string.question_index, position + 1, questions.size()));

            // Equal step per question, e.g. position 2 of 10 gives 3 × 10 = 30.
            int newProgress = (int) ((position + 1) * (100f / questions.size()));
            updateProgressBar(newProgress);

            // The instruction text is replaced only when the id differs from the one last shown.
            if (instructionId != questions.get(position).getInstructionId()) {
                instructionId = questions.get(position).getInstructionId();
                abcBinding.instruction.setText(Html.fromHtml(instructionMap.get(instructionId)));
            }

            // In preview mode, the navigation buttons are hidden at either end of the list, and
            // every question shows its result.
            if (previewOnly) {
                abcBinding.nextButton.setVisibility(position == questions.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                abcBinding.prevButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                showResult();
            } else if (userAnswers[position] != INVALID_ANSWER_ID)
                showResult();
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The buttons were disabled when navigation began, so a second move cannot start in
            // the middle of a transition.
            abcBinding.nextButton.setEnabled(true);
            abcBinding.prevButton.setEnabled(true);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private final View.OnClickListener nextButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moving forward requires an answer to the current question; moving back does not.
            if (userAnswers[position] == INVALID_ANSWER_ID)
                Snackbar.make(abcBinding.getRoot(), R.string.no_answer, MaturaAngApplication.NO_ANSWER_MESSAGE_DURATION).setTextColor(getResources().getColor(R.color.dirtyWhite)).show();

            else if (position < questions.size() - 1) {
                position++;
                hideHint();
                abcBinding.nextButton.setEnabled(false);
                abcBinding.prevButton.setEnabled(false);
                abcBinding.questionLayout.startAnimation(fadingStart);

                // Preloads the interstitial three questions before the end, or at the first step
                // forward for sets of three or fewer.
                if (!previewOnly && position == Math.max(questions.size() - 3, 1))
                    ((AdsManager) getApplication()).loadInterstitialAd();
            }
        }
    };

    private final View.OnClickListener prevButtonOnClickListener = v -> {
        // At the first question nothing happens; otherwise it goes back one question with the same
        // transition as moving forward.
        if (position != 0) {
            position--;
            hideHint();
            abcBinding.nextButton.setEnabled(false);
            abcBinding.prevButton.setEnabled(false);
            abcBinding.questionLayout.startAnimation(fadingStart);
        }
    };

    private final View.OnClickListener answerOnClickListener = v -> {
        if (!previewOnly) {
            // Only the first answer to a question counts; indexOf turns the clicked view into its
            // answer index.
            if (userAnswers[position] == INVALID_ANSWER_ID) {
                userAnswers[position] = answerViews.indexOf(v);
                // showResult returns true only for the correct answer, so the score rises once per
                // correctly answered question.
                if (showResult())
                    userScore++;

                // Answering the last question ends the test: preview mode, the final score and a
                // full bar; progress is stored only for fixed exercise sets, not random tests.
                if (position == questions.size() - 1) {
                    abcBinding.nextButton.setVisibility(View.INVISIBLE);
                    abcBinding.prevButton.setVisibility(View.VISIBLE);
                    switchToPreviewMode();
                    if (year != TestListActivity.RANDOM)
                        updateUserProgress();

                    updateProgressBar(100);
                }
            }
        }
    };

    private String formatQuestionText(AbcQuestion question) {
        // Widens each underscore into a longer blank to mark the gap.
        return question.getQuestion().replace("_", "____________");
    }

    void resetAnswersStyle() {
        // Only the current question's answer count is reset; views beyond it are hidden by
        // displayAnswerViews.
        for (int i = 0; i < questions.get(position).getAnswerCount(); i++)
            answerViews.get(i).setTextColor(defaultTextColor);
    }

    void showAbcAnswers() {
        for (int i = 0; i < questions.get(position).getAnswerCount(); i++) {
            // Each label is a format string filled with the matching answer text.
            answerViews.get(i)
                    .setText(String.format(answerLabels.get(i), questions.get(position).getAnswers().get(i)));
        }
    }

    private void displayAnswerViews() {
        // Views past the question's answer count are set to GONE, e.g. a question with 3 answers
        // hides the last two views.
        for (int i = 0; i < answerViews.size(); i++)
            answerViews.get(i).setVisibility(i < questions.get(position).getAnswerCount() ? View.VISIBLE : View.GONE);
    }

    private void displayUserScore(int score) {
        // The praise text is added only for a perfect score.
        String praise = score == questions.size() ? getString(R.string.praise) : "";
        abcBinding.userScore.setText(getString(R.string.user_score, score, questions.size(), praise));
        abcBinding.userScore.setVisibility(View.VISIBLE);
    }

    private boolean showResult() {
        // Animates the correct answer to green and, when the stored choice differs, that choice to
        // red. It returns whether the choice was correct, and requires a valid index in
        // userAnswers for the current position.
        ObjectAnimator correctAnswerAnimation = ObjectAnimator
                .ofObject(answerViews.get(questions.get(position).getCorrectAnswer()), "textColor",
                        new ArgbEvaluator(), defaultTextColor,
                        ContextCompat.getColor(this, R.color.dark_green_text_color));

        correctAnswerAnimation.setDuration(300);

        if (userAnswers[position] != questions.get(position).getCorrectAnswer()) {
            ObjectAnimator wrongAnswerAnimation = ObjectAnimator.ofObject(answerViews.get(userAnswers[position]), "textColor", new ArgbEvaluator(), defaultTextColor, ContextCompat.getColor(this, R.color.border_red));

            wrongAnswerAnimation.setDuration(300);
            correctAnswerAnimation.start();
            wrongAnswerAnimation.start();
            return false;
        } else {
            correctAnswerAnimation.start();
            return true;
        }
    }

    /**
     * Resolves the theme's textColor attribute, following references, and returns its raw data as
     * the colour used to reset the answers.
     */
    private int resolveDefaultTextColor() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(android.R.attr.textColor, typedValue, true);
        return typedValue.data;
    }

    /**
     * Runs on the executor before the questions load; the keys match those written in
     * onSaveInstanceState.
     */
    private void restoreState(Bundle savedInstanceState) {
        userAnswers = savedInstanceState.getIntArray(USER_ANSWERS);
        position = savedInstanceState.getInt(QUESTION_POSITION);
        previewOnly = savedInstanceState.getBoolean(PREVIEW_ONLY);
        userScore = savedInstanceState.getInt(USER_SCORE);
        questionIds = savedInstanceState.getStringArrayList(QUESTION_IDS);
        isHintDisplayed = savedInstanceState.getBoolean(IS_HINT_DISPLAYED);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(USER_ANSWERS, userAnswers);
        outState.putInt(QUESTION_POSITION, position);
        outState.putBoolean(PREVIEW_ONLY, previewOnly);
        outState.putInt(USER_SCORE, userScore);
        outState.putStringArrayList(QUESTION_IDS, new ArrayList<>(getQuestionIds()));
        // The saved hint state comes from whether a hint view exists, not from isHintDisplayed.
        outState.putBoolean(IS_HINT_DISPLAYED, hintView != null);
    }
}
