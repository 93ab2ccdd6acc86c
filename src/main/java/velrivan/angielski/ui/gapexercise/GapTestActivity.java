/*
 * Runs a fill-in-the-gap quiz. Questions load on a background executor: the set for one exercise,
 * five random ones, or, on a restart, the same random ones by saved id. The screen is then built
 * on the main thread. Each move to another question plays a fade-out whose end starts a fade-in,
 * and the fade-in's start listener redraws everything for the current position. The next button
 * alternates between grading the typed answer and advancing; after the last question the test
 * turns into a read-only preview. The answers, position, score and flags are saved and restored
 * across recreation.
 */
package velrivan.angielski.ui.gapexercise;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import velrivan.angielski.MaturaAngApplication;
import velrivan.angielski.R;
import velrivan.angielski.ads.AdsManager;
import velrivan.angielski.dao.GapQuestionDao;
import velrivan.angielski.dao.InstructionDao;
import velrivan.angielski.entity.GapQuestion;
import velrivan.angielski.ui.dialogs.HintDialogResultCallback;
import velrivan.angielski.util.Utility;

public class GapTestActivity extends TestActivity {

    /**
     * Filled on the executor thread. The listeners index it by position, and the first fade-in is
     * only started from runOnUiThread after it is set.
     */
    private List<GapQuestion> questions;
    /**
     * One entry per question, in the same order as questions. An empty string means unanswered,
     * which the fade-in listener uses to choose between showing a result and clearing the input.
     */
    private String[] userAnswers;
    /**
     * True while the next button should grade the current answer, false once it is graded, when
     * the button advances instead. It also drives whether the input field is enabled.
     */
    private boolean shouldCheckAnswer = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (year == TestListActivity.RANDOM)
            gapBinding.toolbar.setTitle(getString(R.string.random_questions));
        else
            gapBinding.toolbar.setTitle(getString(R.string.exercise_name, year + ""));

        setSupportActionBar(gapBinding.toolbar);

        // The listeners are attached before the loading task is submitted, because that task ends
        // by starting fadingEnd.
        fadingStart.setAnimationListener(fadingStartAnimationListener);
        fadingEnd.setAnimationListener(fadingEndAnimationListener);

        executor.submit(() -> {
            GapQuestionDao gapQuestionDao = new GapQuestionDao(exerciseDatabaseHandler.getReadableDatabase());
            InstructionDao instructionDao = new InstructionDao(exerciseDatabaseHandler.getReadableDatabase());

            // A saved bundle only counts as a restart if it holds answers. onSaveInstanceState
            // writes none before the questions have loaded, so a very early recreation starts
            // fresh.
            boolean isTestRestarted = savedInstanceState != null && savedInstanceState.getStringArray(USER_ANSWERS) != null;

            // A random test is reloaded by its saved ids instead of drawing five new questions, so
            // the restored answers still belong to their questions.
            if (isTestRestarted && year == TestListActivity.RANDOM)
                questions = gapQuestionDao.getByIds(savedInstanceState.getStringArrayList(QUESTION_IDS));
            else if (year == TestListActivity.RANDOM)
                questions = gapQuestionDao.getRandom(5);
            else
                questions = gapQuestionDao.getByExerciseSetId(exerciseSetId);

            // restoreState replaces the answers, position and flags. A fresh start fills every
            // answer with an empty string so that isEmpty checks work from the first question.
            if (isTestRestarted)
                restoreState(savedInstanceState);
            else {
                userAnswers = new String[questions.size()];
                Arrays.fill(userAnswers, "");
            }
            // Instruction texts are fetched once, keyed by id, for the distinct instruction ids of
            // the loaded questions.
            instructionMap = instructionDao.getByIds(getInstructionIds());

            runOnUiThread(() -> {
                if (previewOnly) {
                    // Recreated in preview mode, so the percentage is recomputed and the result
                    // put back on the new activity. For example, 3 correct of 5 gives round(0.6 *
                    // 100) = 60.
                    progressValue = Math.round(userScore / (float) questions.size() * 100);
                    displayUserScore(userScore);
                    setActivityResult();
                }

                // A hint that was open when state was saved is reopened, showing all solutions for
                // the current question.
                if (isHintDisplayed)
                    displayHint(questions.get(position).getAnswers(), true);

                gapBinding.userAnswerInput.setEnabled(shouldCheckAnswer);
                gapBinding.prevButton.setOnClickListener(prevButtonOnClickListener);
                gapBinding.nextButton.setOnClickListener(nextButtonOnClickListener);
                // This fade-in triggers the first draw of a question through
                // fadingEndAnimationListener.
                gapBinding.questionLayout.startAnimation(fadingEnd);
            });
        });

        // Losing focus hides the soft keyboard; gaining focus does nothing.
        gapBinding.userAnswerInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                return;

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(gapBinding.userAnswerInput.getWindowToken(), 0);
        });

        // Serves the hint dialog opened by the base class's hint button. Using a hint spends one
        // and shows every accepted answer for the current question.
        hintDialogResultCallback = new HintDialogResultCallback() {
            @Override
            public void onHintUsed() {
                decrementAvailableHints();
                displayHint(questions.get(position).getAnswers(), true);
            }

            @Override
            public void onRewardAdRequested() {
                // rewardedAd is null until a load completes, and again after an ad was shown or
                // failed to show. A new load is only started here when the last load reported
                // failure.
                if (rewardedAd != null) {
                    rewardedAd.show(GapTestActivity.this, item -> {
                        if (item.getAmount() > 0)
                            addHintsFromReward(item.getAmount());
                    });
                } else {
                    Toast.makeText(GapTestActivity.this, getString(R.string.could_not_load_ad), Toast.LENGTH_LONG).show();
                    if (rewardedAdFailedToLoad)
                        loadRewardedAd();
                }
            }
        };
    }

    /**
     * The fade-out's end chains straight into the fade-in, so the content swap happens while the
     * layout is invisible.
     */
    Animation.AnimationListener fadingStartAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            gapBinding.questionLayout.startAnimation(fadingEnd);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    Animation.AnimationListener fadingEndAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Runs as the fade-in starts, with the layout still transparent, and rebuilds the
            // question, index, progress, instruction and buttons for the current position.
            GapQuestion question = questions.get(position);
            gapBinding.question.setText(Html.fromHtml(formatQuestionText()));
            gapBinding.questionIndex.setText(getString(R.string.question_index, position + 1, questions.size()));

            // The current question counts as reached. For example, the 2nd of 5 gives (int) (2 *
            // 20.0f) = 40.
            int progress = (int) ((position + 1) * (100.f / questions.size()));
            updateProgressBar(progress);

            if (question.getInstructionId() != instructionId)
                gapBinding.instruction.setText(Html.fromHtml(instructionMap.get(question.getInstructionId())));

            // In preview mode the last question turns next into an exit button and shows the
            // score. The first question hides prev, and the others restore the large next label.
            if (previewOnly) {
                if (position == questions.size() - 1) {
                    gapBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    gapBinding.nextButton.setText(R.string.exit);
                    displayUserScore(userScore);
                    gapBinding.prevButton.setVisibility(View.VISIBLE);
                } else if (position == 0)
                    gapBinding.prevButton.setVisibility(View.GONE);
                else {
                    gapBinding.prevButton.setVisibility(View.VISIBLE);
                    gapBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                    gapBinding.nextButton.setText(R.string.next);
                }

                gapBinding.previewHint.setVisibility(View.VISIBLE);
                gapBinding.previewHint.setText(getString(R.string.gap_abc_preview_hint));

                // In preview every answer is shown together with its graded result.
                gapBinding.userAnswerInput.setText(userAnswers[position]);
                showResult();
            } else {
                // In test mode, an answer that is already stored is put back in the field. If it
                // has been graded, the result is shown and the label set by the click handler is
                // kept, with "show score" on the last question. Otherwise the method falls through
                // to the check label. For example, text typed but not checked before a rotation
                // comes back with the check button.
                if (!userAnswers[position].isEmpty()) {
                    gapBinding.userAnswerInput.setText(userAnswers[position]);
                    if (!shouldCheckAnswer) {
                        if (position == questions.size() - 1) {
                            gapBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                            gapBinding.nextButton.setText(R.string.show_score);
                        }
                        showResult();
                        return;
                    }
                } else
                    hideResult();

                gapBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                gapBinding.nextButton.setText(R.string.check);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The click handlers disable both buttons; they are only re-enabled once the fade-in
            // ends, so no second move can start mid-animation.
            gapBinding.nextButton.setEnabled(true);
            gapBinding.prevButton.setEnabled(true);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private void updateProgressBar(int progress) {
        // The progress bar is animated through its "progress" property, from its current value to
        // the target over 200 ms.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(gapBinding.progressBar, "progress", gapBinding.progressBar.getProgress(), progress);
        progressAnimator.setDuration(200L);
        progressAnimator.start();
    }

    private List<String> getInstructionIds() {
        // The HashSet drops duplicates, so questions that share an instruction produce one id. The
        // ids are strings for the DAO.
        Set<String> ids = new HashSet<>();
        for (GapQuestion q : questions)
            ids.add(q.getInstructionId() + "");

        return new ArrayList<>(ids);
    }

    private List<String> getQuestionIds() {
        // Ids are kept in question order and saved so that a random test can be reloaded after
        // recreation.
        List<String> ids = new ArrayList<>();
        for (GapQuestion q : questions)
            ids.add(q.getQuestionId() + "");

        return ids;
    }

    private String formatQuestionText() {
        // Each underscore in the stored question is widened into a longer blank before the text is
        // rendered as HTML.
        return questions.get(position).getQuestion().replace("_", "____________");
    }

    /**
     * Grades the current answer against each "/"-separated alternative. Line breaks in an
     * alternative become spaces and it is trimmed, then compared case-insensitively with the
     * sanitized user answer; for example, stored "went/has gone" accepts "Went". The loop never
     * breaks, so every alternative is listed, one per line. The input is colored green or red, and
     * true is returned on any match.
     */
    private boolean showResult() {
        boolean answeredCorrectly = false;
        String[] possibleAnswers = questions.get(position).getAnswers().split("/");
        StringBuilder possibleAnswersUi = new StringBuilder();
        for (String answer : possibleAnswers) {
            answer = answer.replaceAll("(\\r\\n)", " ").trim();

            if (Utility.sanitizeUserAnswer(userAnswers[position]).equalsIgnoreCase(answer))
                answeredCorrectly = true;

            possibleAnswersUi.append(answer).append("\n");
        }

        int color;
        if (answeredCorrectly) {
            color = getResources().getColor(android.R.color.holo_green_dark);
            gapBinding.resultComment.setText(getString(R.string.answered_correctly));
            gapBinding.userAnswerInput.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            gapBinding.userAnswerInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_round_check, 0);
        } else {
            color = getResources().getColor(android.R.color.holo_red_dark);
            gapBinding.resultComment.setText(getString(R.string.answered_incorrectly));
            gapBinding.userAnswerInput.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            gapBinding.userAnswerInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_round_close, 0);
        }
        gapBinding.userAnswerInput.setBackgroundTintList(ColorStateList.valueOf(color));
        gapBinding.correctAnswersLayout.setVisibility(View.VISIBLE);
        gapBinding.correctAnswers.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        gapBinding.correctAnswers.setText(possibleAnswersUi.toString());

        return answeredCorrectly;
    }

    private void displayUserScore(int result) {
        // In landscape the instruction scroll is hidden while the score is shown.
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gapBinding.instructionScroll.setVisibility(View.GONE);
            gapBinding.instructionScroll.setVisibility(View.GONE);
        }

        // The praise text is only added when every question was answered correctly.
        String praise = result == questions.size() ? getString(R.string.praise) : "";
        gapBinding.userScore.setText(getString(R.string.user_score, result, questions.size(), praise));
        gapBinding.userScore.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the ungraded look: an empty input, no icon, the default text color and tint, and
     * the list of correct answers hidden.
     */
    private void hideResult() {
        gapBinding.userAnswerInput.setText("");
        gapBinding.userAnswerInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        gapBinding.correctAnswersLayout.setVisibility(View.GONE);
        gapBinding.userAnswerInput.setTextColor(getResources().getColor(R.color.onyx));
        gapBinding.userAnswerInput.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
    }

    /**
     * Reads back every key that onSaveInstanceState writes. The random reload reads QUESTION_IDS
     * from the bundle directly rather than from questionIds.
     */
    private void restoreState(Bundle savedInstanceState) {
        userAnswers = savedInstanceState.getStringArray(USER_ANSWERS);
        position = savedInstanceState.getInt(QUESTION_POSITION);
        previewOnly = savedInstanceState.getBoolean(PREVIEW_ONLY);
        userScore = savedInstanceState.getInt(USER_SCORE);
        shouldCheckAnswer = savedInstanceState.getBoolean(SHOULD_CHECK_ANSWER);
        isHintDisplayed = savedInstanceState.getBoolean(IS_HINT_DISPLAYED);
        questionIds = savedInstanceState.getStringArrayList(QUESTION_IDS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing of this class is saved before the questions load, which is why a restart is
        // detected by the presence of USER_ANSWERS.
        if (userAnswers == null)
            return;

        // The current input is copied in first, so text typed but not yet checked survives
        // recreation. The array is stored as Serializable and read back with getStringArray.
        userAnswers[position] = gapBinding.userAnswerInput.getText().toString();
        outState.putSerializable(USER_ANSWERS, userAnswers);
        outState.putInt(QUESTION_POSITION, position);
        outState.putBoolean(PREVIEW_ONLY, previewOnly);
        outState.putInt(USER_SCORE, userScore);
        outState.putBoolean(SHOULD_CHECK_ANSWER, shouldCheckAnswer);
        // The hint flag is taken from whether a hint view is attached right now, not from
        // isHintDisplayed.
        outState.putBoolean(IS_HINT_DISPLAYED, hintView != null);
        outState.putStringArrayList(QUESTION_IDS, new ArrayList<>(getQuestionIds()));
    }

    private final View.OnClickListener nextButtonOnClickListener = view -> {
        // The first click grades the answer and the second advances.
        if (shouldCheckAnswer) {
            String userAnswer = gapBinding.userAnswerInput.getText().toString();

            // An empty input is refused with a snackbar, and nothing is stored or changed.
            if (userAnswer.isEmpty()) {
                Snackbar snackbar = Snackbar.make(gapBinding.getRoot(), R.string.no_answer, MaturaAngApplication.NO_ANSWER_MESSAGE_DURATION);
                snackbar.setTextColor(getResources().getColor(R.color.dirtyWhite)).show();
                return;
            }

            userAnswers[position] = userAnswer;

            if (showResult())
                userScore++;

            // After grading, the label says "show score" on the last question and a large next
            // otherwise. The input stays locked until the next advance.
            if (position == questions.size() - 1) {
                gapBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                gapBinding.nextButton.setText(R.string.show_score);
            } else {
                gapBinding.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                gapBinding.nextButton.setText(R.string.next);
            }
            gapBinding.userAnswerInput.setEnabled(false);
            shouldCheckAnswer = false;
        } else {
            // On the last question the first advance ends the test and a second one, in preview,
            // exits.
            if (position == questions.size() - 1) {
                if (previewOnly) {
                    onSupportNavigateUp();
                    return;
                }
                // For example, 4 of 5 correct gives 80. It is stored only for non-random tests,
                // and the bar is then filled. Position stays the same, so the fade-in redraws the
                // last question in preview form with the exit button and the score.
                progressValue = Math.round(userScore / (float) questions.size() * 100);
                if (year != TestListActivity.RANDOM)
                    updateUserProgress();

                updateProgressBar(100);
                previewOnly = true;
            } else {
                position++;
                // Grading is re-armed for the new question unless the test is already in preview.
                shouldCheckAnswer = !previewOnly;
                gapBinding.userAnswerInput.setEnabled(!previewOnly);

                // The interstitial is preloaded on the second-to-last question; with fewer than
                // three questions it falls on the first step forward.
                if (!previewOnly && position == Math.max(questions.size() - 2, 1))
                    ((AdsManager) getApplication()).loadInterstitialAd();
            }

            // Any hint is closed and both buttons are locked; the fade-out's end then starts the
            // fade-in that draws the new position.
            hideHint();
            gapBinding.nextButton.setEnabled(false);
            gapBinding.prevButton.setEnabled(false);
            gapBinding.questionLayout.startAnimation(fadingStart);
        }
    };

    private final View.OnClickListener prevButtonOnClickListener = v -> {
        // Steps back one question and does nothing on the first one; the grading state is left as
        // it is.
        if (position > 0) {
            position--;
            hideHint();
            gapBinding.nextButton.setEnabled(false);
            gapBinding.prevButton.setEnabled(false);
            gapBinding.questionLayout.startAnimation(fadingStart);
        }
    };
}
