/*
 * Binds the text_exercise_spinner_item layout, whose root is a lone TextView, so there are no
 * child IDs to resolve. The inflate overloads create that TextView, and bind wraps it after a null
 * check and a cast.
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
public final class TextExerciseSpinnerItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;


    private TextExerciseSpinnerItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }


    @NonNull
    public static TextExerciseSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextExerciseSpinnerItemBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // Returns the TextView itself because attachToRoot is false; with true the inflater would
        // return parent.
        View view = inflater.inflate(R.layout.text_exercise_spinner_item, parent, false);

        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static TextExerciseSpinnerItemBinding bind(@NonNull
            View rootView) {
        // Throws a NullPointerException with the message rootView whenever null reaches this
        // method at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView fails this cast with ClassCastException.
        return new TextExerciseSpinnerItemBinding((TextView) rootView);
    }
}
