/*
 * Binds the hint_view layout: a ConstraintLayout root with a TextView for the hint and a TextView
 * under the close_button ID. bind resolves those two children by ID and throws a
 * NullPointerException naming whichever is absent first. The root is exposed twice, through
 * getRoot and through the hintViewRoot field, and both refer to the same object.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class HintViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView hintText;

    /**
     * Filled from rootView itself rather than from an ID lookup, so it is never a separate child
     * view.
     */
    @NonNull
    public final ConstraintLayout hintViewRoot;

    private HintViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView closeButton,
            @NonNull TextView hintText,
            @NonNull ConstraintLayout hintViewRoot
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.hintViewRoot = hintViewRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static HintViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintViewBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the layout's own root instead of parent,
        // and that root is what bind needs.
        View view = inflater.inflate(R.layout.hint_view, parent, false);

        // If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static HintViewBinding bind(@NonNull View rootView) {
        int id;

        // close_button is resolved before hint_text, so it is the one named when both are absent.
        id = R.id.close_button;
        TextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.hint_text;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // The same cast object is passed for both rootView and hintViewRoot. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new HintViewBinding(
                (ConstraintLayout) rootView,
                closeButton,
                hintText,
                (ConstraintLayout) rootView
        );
    }

    @NonNull
    private static String getMissingMessage(@NonNull View rootView, int id) {
        return "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    }
}
