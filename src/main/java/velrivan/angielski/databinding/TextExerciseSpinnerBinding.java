/*
 * Binds the text_exercise_spinner layout: a LinearLayout root holding a LinearLayout of answers,
 * an arrow ImageView, a current-answer TextView inside a RelativeLayout, and a punctuation-mark
 * TextView. Each inflate overload builds the tree and passes it to bind. bind resolves all five
 * children by ID and throws a NullPointerException naming the first one it cannot find. All fields
 * are final and set once in the private constructor.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class TextExerciseSpinnerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposed as a LinearLayout rather than a View, so callers can add or remove its children
     * without a cast.
     */
    @NonNull
    public final LinearLayout answersContainer;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView currentAnswer;

    @NonNull
    public final RelativeLayout currentAnswerContainer;

    /**
     * Uses the same punctuation_mark ID as the gap answer layout. Each binding resolves it only
     * within its own root, so the two do not collide.
     */
    @NonNull
    public final TextView punctuationMark;

    private TextExerciseSpinnerBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout answersContainer,
            @NonNull ImageView arrow,
            @NonNull TextView currentAnswer,
            @NonNull RelativeLayout currentAnswerContainer,
            @NonNull TextView punctuationMark
    ) {
        this.rootView = rootView;
        this.answersContainer = answersContainer;
        this.arrow = arrow;
        this.currentAnswer = currentAnswer;
        this.currentAnswerContainer = currentAnswerContainer;
        this.punctuationMark = punctuationMark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static TextExerciseSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextExerciseSpinnerBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns this layout's root, which is what bind
        // expects. Attaching is handled separately below.
        View view = inflater.inflate(R.layout.text_exercise_spinner, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static TextExerciseSpinnerBinding bind(@NonNull View rootView) {
        int id;

        // Checks run in the order answers_container, arrow, current_answer,
        // current_answer_container, punctuation_mark. If arrow and current_answer are both absent,
        // only arrow is reported.
        id = R.id.answers_container;
        LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
        if (answersContainer == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.current_answer;
        TextView currentAnswer = ViewBindings.findChildViewById(rootView, id);
        if (currentAnswer == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.current_answer_container;
        RelativeLayout currentAnswerContainer = ViewBindings.findChildViewById(rootView, id);
        if (currentAnswerContainer == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.punctuation_mark;
        TextView punctuationMark = ViewBindings.findChildViewById(rootView, id);
        if (punctuationMark == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // A root of any type other than LinearLayout throws ClassCastException here.
        return new TextExerciseSpinnerBinding(
                (LinearLayout) rootView,
                answersContainer,
                arrow,
                currentAnswer,
                currentAnswerContainer,
                punctuationMark
        );
    }

    /**
     * Produces the text for the exceptions above from the resource name of the ID that failed.
     */
    @NonNull
    private static String getMissingMessage(@NonNull View rootView, int id) {
        return "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    }
}
