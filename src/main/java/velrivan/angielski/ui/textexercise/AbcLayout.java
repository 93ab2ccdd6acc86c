/*
 * Builds a multiple-choice gap exercise. The text is split on "_____", each part becomes a
 * TextView, and each gap between parts gets a collapsible list of answer variants. Clicking a
 * variant stores its child index in the view model as that gap's answer, shows its text in the
 * gap's current-answer field and collapses the list. displayResult compares the stored indexes
 * with the correct ones, colours the views and turns off further answering through enabled. create
 * fills answerContainers and checkedAnswers in gap order, so index q means the same gap there, in
 * the view model's answer list and in the correct answers.
 */
package velrivan.angielski.ui.textexercise;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import velrivan.angielski.MaturaAngApplication;
import velrivan.angielski.R;
import velrivan.angielski.entity.TextExercise;

class AbcLayout implements ResultDisplayer {
    /**
     * Stands for a gap with no answer; displayResult will not score while any gap still holds it.
     */
    public static final int INVALID_USER_ANSWER = -1;
    protected ArrayList<ViewGroup> answerContainers;
    private TextExerciseViewModel viewModel;
    private TextExercise textExercise;
    private ArrayList<TextView> checkedAnswers;
    private SelectionCallback selectionCallback;
    /**
     * Set to false once results are shown, after which AnswerOnClick ignores clicks.
     */
    private boolean enabled;

    /**
     * create adds all the views to parent right away, before enabled is set.
     */
    public AbcLayout(TextExerciseViewModel viewModel, ViewGroup parent, TextExercise textExercise, SelectionCallback selectionCallback) {
        this.viewModel = viewModel;
        this.textExercise = textExercise;
        this.selectionCallback = selectionCallback;
        create(parent, textExercise);
        enabled = true;
    }

    @Override
    public Result displayResult(Activity activity, View snackbarView) {
        // If any gap is unanswered, a snackbar is shown and INVALID_SCORE is returned with an
        // empty message; nothing is coloured and answering stays enabled.
        if (viewModel.getUserAnswerList().contains(INVALID_USER_ANSWER)) {
            final String msg = activity.getResources().getString(R.string.no_answer2);
            Snackbar.make(snackbarView, msg, MaturaAngApplication.NO_ANSWER_MESSAGE_DURATION).
                    setTextColor(activity.getResources().getColor(R.color.dirtyWhite)).show();
            return new Result(Result.INVALID_SCORE, "");
        }
        Animation fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.fading);
        ScrollView scrollView = activity.findViewById(R.id.scroll_view);
        scrollView.startAnimation(fadeAnimation);
        TextExercise textExercise = viewModel.getTextExercise().getValue();
        ArrayList<Integer> correctUserAnswers = textExercise.getCorrectAbcAnswers();
        ArrayList<Boolean> achievedScore = new ArrayList<>();
        int userScore = 0;
        for (int q = 0; q < textExercise.getGapCount(); q++) {
            // Integer values are compared with equals. For example, with answers [1, 0] and
            // correct [1, 2], gap 0 turns green; for gap 1 the current-answer field turns red and
            // child 2 of its variant list turns green, giving a score of 1.
            if (!viewModel.getUserAnswerList().get(q).equals(correctUserAnswers.get(q))) {
                checkedAnswers.get(q).setTextColor(activity.getResources().getColor(R.color.border_red));
                TextView correctUserAnswer = (TextView) answerContainers.get(q).getChildAt(correctUserAnswers.get(q));
                correctUserAnswer.setTextColor(activity.getResources().getColor(R.color.dark_green_text_color));
                achievedScore.add(false);
            } else {
                checkedAnswers.get(q).setTextColor(activity.getResources().getColor(R.color.dark_green_text_color));
                achievedScore.add(true);
                userScore++;
            }
        }
        // Builds the score text from the score, the gap count and an empty third argument.
        String gapCorrectness = activity.getString(R.string.user_score, userScore, textExercise.getGapCount(), "");
        // Opens the variant lists of the wrong gaps so their green correct variant can be seen;
        // the parent of each container is the view that AnswerSpinnerOnClick toggles.
        for (int i = 0; i < achievedScore.size(); i++) {
            if (!achievedScore.get(i)) {
                View ansHolder = (View) answerContainers.get(i).getParent();
                ansHolder.setVisibility(View.VISIBLE);
            }
        }
        enabled = false;
        // Posting delays the scroll until the view changes have been laid out.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        return new Result(userScore, gapCorrectness);
    }

    public void create(ViewGroup parent, TextExercise textExercise) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        answerContainers = new ArrayList<>();
        checkedAnswers = new ArrayList<>();
        //podział tekstu na części na podstawie ___ i tworzenie komponentów dla tych treści

        String[] exerciseContentParts = textExercise.getText().split("_____", -1);
        // The -1 limit keeps trailing empty parts, so there is always one more part than there are
        // gaps. For example, "A _____ B _____" gives ["A ", " B ", ""], which is two gaps.
        int gapIdx = 0;

        for (int exerciseContentPartIdx = 0; exerciseContentPartIdx < exerciseContentParts.length; exerciseContentPartIdx++) {

            TextView textViewPart = (TextView) layoutInflater.inflate(R.layout.text_exercise_part, null);
            String contentPart = exerciseContentParts[exerciseContentPartIdx];
            textViewPart.setText(contentPart.trim());
            textViewPart.setCustomSelectionActionModeCallback(selectionCallback.getSelectionCallback(textViewPart));
            parent.addView(textViewPart);
            // A gap follows every part except the last one.
            if (exerciseContentPartIdx < exerciseContentParts.length - 1) {
                LinearLayout abcLayoutHolder = (LinearLayout) layoutInflater.inflate(R.layout.text_exercise_spinner, null);
                LinearLayout holder = abcLayoutHolder.findViewById(R.id.answers_container);
                // The order of this list becomes the variant child order, and so the index stored
                // as the answer.
                ArrayList<String> correctAnswersSet = textExercise.getCorrectAnswerSet(exerciseContentPartIdx);
                TextView userAnswerField = abcLayoutHolder.findViewById(R.id.current_answer);
                AnswerOnClick answerOnClick = new AnswerOnClick(gapIdx, userAnswerField);
                for (int i = 0; i < correctAnswersSet.size(); i++) {
                    TextView variant = (TextView) layoutInflater.inflate(R.layout.text_exercise_spinner_item, null);
                    variant.setText(correctAnswersSet.get(i));
                    variant.setOnClickListener(answerOnClick);
                    holder.addView(variant);
                }
                // A "." or "," that directly follows a gap is moved into the gap view and removed
                // from the next part, so it is not wrapped onto a new line. A blank next part, as
                // after a gap that ends the text, gives a space and moves nothing.
                String punctationMark = (exerciseContentParts[exerciseContentPartIdx + 1].trim() + " ").substring(0, 1);
                if (punctationMark.equals(".") || punctationMark.equals(",")) {
                    TextView punctationMarkTextView = abcLayoutHolder.findViewById(R.id.punctuation_mark);
                    punctationMarkTextView.setText(punctationMark);
                    punctationMarkTextView.setVisibility(View.VISIBLE);
                    exerciseContentParts[exerciseContentPartIdx + 1] = exerciseContentParts[exerciseContentPartIdx + 1].trim().substring(1);
                }
                answerContainers.add(holder);
                checkedAnswers.add(userAnswerField);
                // Tapping the row around the current answer shows or hides the variant list, which
                // is the holder's parent.
                AnswerSpinnerOnClick answerSpinnerOnClick = new AnswerSpinnerOnClick((View) holder.getParent());
                ((ViewGroup) userAnswerField.getParent()).setOnClickListener(answerSpinnerOnClick);
                parent.addView(abcLayoutHolder);
                gapIdx++;
            }
        }

    }

    /**
     * Switches its target between VISIBLE and GONE on each click.
     */
    protected static class AnswerSpinnerOnClick implements View.OnClickListener {
        private final View target;

        public AnswerSpinnerOnClick(View target) {
            this.target = target;
        }

        @Override
        public void onClick(View clicked) {
            int visibility = target.getVisibility();
            target.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Inner, not static, because it reads the enclosing layout's enabled flag and viewModel.
     */
    public class AnswerOnClick implements View.OnClickListener {
        private final int gapIndex;
        private final TextView currentUserAnswer;

        public AnswerOnClick(int gapIndex, TextView currentUserAnswer) {
            this.gapIndex = gapIndex;
            this.currentUserAnswer = currentUserAnswer;
        }

        @Override
        public void onClick(View clicked) {
            if (enabled) {
                ViewGroup variantsContainer = (ViewGroup) clicked.getParent();
                // The answer is the clicked view's position among its siblings, so the container
                // must hold only variant views.
                int variantIndex = variantsContainer.indexOfChild(clicked);
                viewModel.setUserAnswer(gapIndex, variantIndex);
                // Showing the chosen text and then clicking the parent row runs
                // AnswerSpinnerOnClick, which collapses the variant list.
                currentUserAnswer.setText(((TextView) clicked).getText().toString());
                ((View) currentUserAnswer.getParent()).callOnClick();
            }
        }

    }


}
