/*
 * Binds the dictionary_item layout, a LinearLayout root holding two TextViews: one for a word and
 * one for its translation. Either inflate overload creates the view tree and passes it to bind.
 * bind resolves each TextView by ID and throws a NullPointerException naming the missing ID. The
 * result exposes both TextViews as public final fields and the root through getRoot.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

@SuppressWarnings("javadocs")
public final class DictionaryItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView translationView;

    @NonNull
    public final TextView wordView;

    private DictionaryItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView translationView,
            @NonNull TextView wordView
    ) {
        this.rootView = rootView;
        this.translationView = translationView;
        this.wordView = wordView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static DictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DictionaryItemBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater give the root layout parameters
        // for that container without adding it. Adding happens only in the branch below.
        View view = inflater.inflate(R.layout.dictionary_item, parent, false);

        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DictionaryItemBinding bind(@NonNull View rootView) {
        int id;

        // translation_view is checked first, so a layout lacking both TextViews reports
        // translation_view.
        id = R.id.translation_view;
        TextView translationView = ViewBindings.findChildViewById(rootView, id);
        if (translationView == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        id = R.id.word_view;
        TextView wordView = ViewBindings.findChildViewById(rootView, id);
        if (wordView == null) {
            throw new NullPointerException(getMissingMessage(rootView, id));
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new DictionaryItemBinding(
                (LinearLayout) rootView,
                translationView,
                wordView
        );
    }

    /**
     * The text of every exception thrown by bind comes from here: a fixed prefix followed by the
     * full resource name of the ID that failed.
     */
    @NonNull
    private static String getMissingMessage(@NonNull View rootView, int id) {
        return "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    }
}
