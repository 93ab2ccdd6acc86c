/*
 * Binds the text_exercise_gap_answer layout, a LinearLayout root holding an EditText for typed
 * input, a TextView label and a TextView for a punctuation mark. Inflation goes through inflate
 * into bind. bind resolves the three children in the order ans, ans_label, punctuation_mark and
 * stops with a NullPointerException at the first one that is absent. The binding only stores
 * references; reading and writing text is left to callers through the public fields.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class TextExerciseGapAnswerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * If the view under the ans ID is not an EditText, the assignment in bind fails with
     * ClassCastException before the null check runs.
     */
    @NonNull
    public final EditText ans;

    @NonNull
    public final TextView ansLabel;

    @NonNull
    public final TextView punctuationMark;

    private TextExerciseGapAnswerBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText ans,
            @NonNull TextView ansLabel,
            @NonNull TextView punctuationMark
    ) {
        this.rootView = rootView;
        this.ans = ans;
        this.ansLabel = ansLabel;
        this.punctuationMark = punctuationMark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static TextExerciseGapAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextExerciseGapAnswerBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // bind must receive the inflated root itself; with attachToRoot true the inflater would
        // return parent instead.
        View view = inflater.inflate(R.layout.text_exercise_gap_answer, parent, false);

        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static TextExerciseGapAnswerBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.ans;
        EditText ans = ViewBindings.findChildViewById(rootView, id);
        if (ans == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.ans_label;
        TextView ansLabel = ViewBindings.findChildViewById(rootView, id);
        if (ansLabel == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // punctuation_mark is checked last, so a failure here means ans and ans_label were both
        // found.
        id = R.id.punctuation_mark;
        TextView punctuationMark = ViewBindings.findChildViewById(rootView, id);
        if (punctuationMark == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // The root must be a LinearLayout; any other type throws ClassCastException.
        return new TextExerciseGapAnswerBinding(
                (LinearLayout) rootView,
                ans,
                ansLabel,
                punctuationMark
        );
    }

    /**
     * Builds the exception text from a fixed prefix plus the resource name of the ID that was not
     * found.
     */
    @NonNull
    private static String getMissingMessage(@NonNull View rootView, int id) {
        return "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    }
}
