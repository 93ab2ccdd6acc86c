/*
 * Builds a free-text gap exercise. The text is split on "_____", each part becomes a TextView, and
 * each gap becomes an inflated answer row with a numbered label and an EditText. displayResult
 * requires every field to be non-blank. It then compares each cleaned, lower-cased answer with the
 * gap's accepted answers, marks each field with a colour and an icon, disables it, and returns the
 * score together with the readable accepted answers. answerEditTextList is in gap order, so index
 * i matches getCorrectAnswerSet(i).
 */
package velrivan.angielski.ui.textexercise;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import velrivan.angielski.MaturaAngApplication;
import velrivan.angielski.R;
import velrivan.angielski.entity.TextExercise;
import velrivan.angielski.util.Utility;

class GapLayout implements ResultDisplayer {
    protected List<EditText> answerEditTextList;
    private final TextExercise textExercise;
    private final SelectionCallback selectionCallback;
    /**
     * Kept so the gap label can be read from the parent context's resources.
     */
    private final ViewGroup parent;

    GapLayout(ViewGroup parent, TextExercise textExercise, SelectionCallback selectionCallback) {
        this.parent = parent;
        this.textExercise = textExercise;
        this.selectionCallback = selectionCallback;
        create(parent, textExercise);
    }

    public void create(ViewGroup parent, TextExercise textExercise) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        answerEditTextList = new ArrayList<>();
        // The -1 limit keeps a trailing empty part, so a text that ends with a gap still gets that
        // gap's row.
        String[] exerciseContentParts = textExercise.getText().split("_____", -1);

        for (int exerciseContentPartIdx = 0; exerciseContentPartIdx < exerciseContentParts.length; exerciseContentPartIdx++) {

            TextView textViewPart = (TextView) layoutInflater.inflate(R.layout.text_exercise_part, null);
            String contentPart = exerciseContentParts[exerciseContentPartIdx];
            textViewPart.setText(contentPart.trim());
            textViewPart.setCustomSelectionActionModeCallback(selectionCallback.getSelectionCallback(textViewPart));
            parent.addView(textViewPart);
            //jeśli to nie ostatnia część tekstu dołącz do niej edit text
            if (exerciseContentPartIdx < exerciseContentParts.length - 1) {
                // The label shows the 1-based gap number, so the first gap reads as 1.
                LinearLayout gapLayoutView = (LinearLayout) layoutInflater.inflate(R.layout.text_exercise_gap_answer, null);
                ((TextView) gapLayoutView.findViewById(R.id.ans_label)).setText(this.parent.getContext().getResources().getString(R.string.numerical_answer_label, (exerciseContentPartIdx + 1)));
                // The same punctuation move as in AbcLayout; a blank part after a gap moves
                // nothing here as well.
                String punctationMark = (exerciseContentParts[exerciseContentPartIdx + 1].trim() + " ").substring(0, 1);
                if (punctationMark.equals(".") || punctationMark.equals(",")) {
                    TextView punctationMarkTextView = gapLayoutView.findViewById(R.id.punctuation_mark);
                    punctationMarkTextView.setText(punctationMark);
                    punctationMarkTextView.setVisibility(View.VISIBLE);
                    exerciseContentParts[exerciseContentPartIdx + 1] = exerciseContentParts[exerciseContentPartIdx + 1].trim().substring(1);
                }
                parent.addView(gapLayoutView);
                EditText gapEditText = gapLayoutView.findViewById(R.id.ans);
                answerEditTextList.add(gapEditText);
            }
        }
    }

    @Override
    public Result displayResult(Activity activity, View snackbarView) {
        //jeśli brak odpowiedzi
        for (EditText userAnswerEt : answerEditTextList) {
            // A field holding only whitespace counts as empty: a snackbar is shown and
            // INVALID_SCORE is returned, with nothing marked or disabled.
            if (userAnswerEt.getText().toString().trim().length() == 0) {
                final String msg = activity.getString(R.string.no_answer2);
                Snackbar.make(snackbarView, msg, MaturaAngApplication.NO_ANSWER_MESSAGE_DURATION)
                        .setTextColor(activity.getResources().getColor(R.color.dirtyWhite))
                        .show();
                return new Result(Result.INVALID_SCORE, "");
            }
        }
        //animacja fading
        ScrollView scrollView = activity.findViewById(R.id.scroll_view);
        Animation fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.fading);
        scrollView.startAnimation(fadeAnimation);
        //sprawdzanie i formatowanie
        int userScore = 0;
        for (int i = 0; i < textExercise.getGapCount(); i++) {
            // Locale.ROOT keeps lower-casing the same on every device locale.
            String gapUserAns = Utility.sanitizeUserAnswer(answerEditTextList.get(i).getText().toString()).toLowerCase(Locale.ROOT);
            ArrayList<String> gapCorrectAnsSet = textExercise.getCorrectAnswerSet(i);
            for (int j = 0; j < gapCorrectAnsSet.size(); j++) {
                // Accepted answers are normalised in place. For example, "Has Been\r\nDone "
                // becomes "has been done".
                gapCorrectAnsSet.set(j, gapCorrectAnsSet.get(j).replaceAll("(\\r\\n)", " ").trim().toLowerCase(Locale.ROOT));
            }
            // After normalisation, only an exact match with an accepted answer scores a point.
            if (gapCorrectAnsSet.contains(gapUserAns)) {
                answerEditTextList.get(i)
                        .setTextColor(ColorStateList.valueOf(activity.getResources().getColor(R.color.dark_green_text_color)));
                answerEditTextList.get(i)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_round_check, 0);
                userScore++;
            } else {
                answerEditTextList.get(i)
                        .setTextColor(ColorStateList.valueOf(activity.getResources().getColor(R.color.border_red)));
                answerEditTextList.get(i)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_round_close, 0);
            }
            // Each field is disabled once checked so the answer can no longer be changed.
            answerEditTextList.get(i).setEnabled(false);
        }
        // The message is a newline, the accepted-answers label, another newline and then the
        // readable list of answers.
        String message = '\n' + activity.getString(R.string.accepted_answers) + '\n' + textExercise.getReadableAnswers();
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        return new Result(userScore, message);
    }

}
