/*
 * Binds the text_exercise_part layout, whose root is itself a single TextView with no children to
 * look up. bind only checks for null and casts. The binding's whole content is that one TextView,
 * returned by getRoot.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class TextExercisePartBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;


    private TextExercisePartBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }


    @NonNull
    public static TextExercisePartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextExercisePartBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.text_exercise_part, parent, false);

        // As in the other bindings, a true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static TextExercisePartBinding bind(@NonNull
            View rootView) {
        // Annotations do not stop a null at run time, so this check throws a NullPointerException
        // whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView throws ClassCastException here.
        return new TextExercisePartBinding((TextView) rootView);
    }
}
