/*
 * Binds the exercise_set_list_item layout, a ConstraintLayout root with a year TextView, two
 * progress TextViews, the ConstraintLayout behind the progress background, and a RelativeLayout
 * for progress_wrapper. It shares the progress, progress_bg, progress_bg_container and year IDs
 * with the grid item binding, but adds progress_wrapper and uses a different root type. Each
 * inflate overload creates the tree and passes it to bind. bind resolves all five children by ID
 * and throws a NullPointerException naming the first absent one.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class ExerciseSetListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView progressBg;

    @NonNull
    public final ConstraintLayout progressBgContainer;

    /**
     * The grid item binding has no matching field; only this list binding looks up
     * progress_wrapper.
     */
    @NonNull
    public final RelativeLayout progressWrapper;

    @NonNull
    public final TextView year;

    private ExerciseSetListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView progress,
            @NonNull TextView progressBg,
            @NonNull ConstraintLayout progressBgContainer,
            @NonNull RelativeLayout progressWrapper,
            @NonNull TextView year
    ) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressBg = progressBg;
        this.progressBgContainer = progressBgContainer;
        this.progressWrapper = progressWrapper;
        this.year = year;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ExerciseSetListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseSetListItemBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // parent, when given, only supplies layout parameters here; attaching is done by the
        // branch below.
        View view = inflater.inflate(R.layout.exercise_set_list_item, parent, false);

        // With attachToParent true and parent null, addView throws a NullPointerException, so the
        // two must be given together.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ExerciseSetListItemBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.progress;
        TextView progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.progress_bg;
        TextView progressBg = ViewBindings.findChildViewById(rootView, id);
        if (progressBg == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.progress_bg_container;
        ConstraintLayout progressBgContainer = ViewBindings.findChildViewById(rootView, id);
        if (progressBgContainer == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // progress_wrapper is checked after the three progress lookups and before year. A layout
        // lacking both it and year therefore reports progress_wrapper.
        id = R.id.progress_wrapper;
        RelativeLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
        if (progressWrapper == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.year;
        TextView year = ViewBindings.findChildViewById(rootView, id);
        if (year == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // rootView must be a ConstraintLayout for this cast to succeed; otherwise it throws
        // ClassCastException.
        return new ExerciseSetListItemBinding(
                (ConstraintLayout) rootView,
                progress,
                progressBg,
                progressBgContainer,
                progressWrapper,
                year
        );
    }

    /**
     * Converts the numeric ID to its resource name, so the exception text identifies the view
     * rather than showing an integer.
     */
    @NonNull
    private static String getMissingMessage(@NonNull View rootView, int id) {
        return "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    }
}
