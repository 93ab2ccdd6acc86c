/*
 * Binds the exercise_set_grid_item layout, whose root is a CardView. It exposes a year TextView,
 * two progress TextViews and the ConstraintLayout that contains the progress background. The
 * inflate overloads produce the view tree and delegate to bind. bind resolves the four child views
 * by resource ID in a fixed order and throws a NullPointerException at the first one that is
 * absent. The binding stores only references, so callers change the views through its public
 * fields.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class ExerciseSetGridItemBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, which returns it typed as CardView rather than
     * plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView progressBg;

    @NonNull
    public final ConstraintLayout progressBgContainer;

    @NonNull
    public final TextView year;

    private ExerciseSetGridItemBinding(
            @NonNull CardView rootView,
            @NonNull TextView progress,
            @NonNull TextView progressBg,
            @NonNull ConstraintLayout progressBgContainer,
            @NonNull TextView year
    ) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressBg = progressBg;
        this.progressBgContainer = progressBgContainer;
        this.year = year;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }


    @NonNull
    public static ExerciseSetGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseSetGridItemBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false, so the view is attached only through the explicit addView, and
        // only when attachToParent is true. In that case parent must not be null.
        View view = inflater.inflate(R.layout.exercise_set_grid_item, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ExerciseSetGridItemBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run progress, progress_bg, progress_bg_container, then year. For example, if
        // progress_bg and year are both absent, the message names progress_bg and year is never
        // searched.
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

        id = R.id.year;
        TextView year = ViewBindings.findChildViewById(rootView, id);
        if (year == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // The cast requires the inflated or supplied root to be a CardView; any other type throws
        // ClassCastException.
        return new ExerciseSetGridItemBinding(
                (CardView) rootView,
                progress,
                progressBg,
                progressBgContainer,
                year
        );
    }

    /**
     * Maps the failing ID to its resource name so the exception says which view the layout lacks.
     */
    @NonNull
    private static String getMissingMessage(@NonNull View rootView, int id) {
        return "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    }
}
