/*
 * Holds typed references to the two buttons of the dialog_vocabulary_management layout and to its
 * ConstraintLayout root. Both inflate overloads turn the layout resource into a view tree and hand
 * it to bind. bind looks up each button by resource ID and throws a NullPointerException naming
 * the first ID it cannot find. All fields are final and set only in the private constructor, so
 * they cannot change after construction.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class DialogVocabularyManagementBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same view object that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button startTestActivityButton;

    @NonNull
    public final Button startVocabularyManagementButton;


    private DialogVocabularyManagementBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button startTestActivityButton,
            @NonNull Button startVocabularyManagementButton
    ) {
        this.rootView = rootView;
        this.startTestActivityButton = startTestActivityButton;
        this.startVocabularyManagementButton = startVocabularyManagementButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * Inflates with no container and no attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static DialogVocabularyManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVocabularyManagementBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout parameters for the root. With
        // attachToRoot false the inflater does not add the view itself, so any attaching happens
        // in the branch below.
        View view = inflater.inflate(R.layout.dialog_vocabulary_management, parent, false);

        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DialogVocabularyManagementBinding bind(@NonNull View rootView) {
        int id;

        // The buttons are looked up in this order. If both are missing, the message names
        // start_test_activity_button and the second lookup never runs.
        id = R.id.start_test_activity_button;
        Button startTestActivityButton = ViewBindings.findChildViewById(rootView, id);
        if (startTestActivityButton == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.start_vocabulary_management_button;
        Button startVocabularyManagementButton = ViewBindings.findChildViewById(rootView, id);
        if (startVocabularyManagementButton == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        return new DialogVocabularyManagementBinding(
                (ConstraintLayout) rootView,
                startTestActivityButton,
                startVocabularyManagementButton
        );
    }

    /**
     * Turns the numeric ID into its resource name, in the form package:id/name, so the exception
     * text identifies the view instead of showing an integer.
     */
    @NonNull
    private static String getMissingMessage(@NonNull View rootView, int id) {
        return "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    }
}
