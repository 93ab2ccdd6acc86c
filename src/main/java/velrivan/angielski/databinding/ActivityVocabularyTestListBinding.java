/*
 * Collects the widgets of the vocabulary test list screen (a toolbar, a grid of tests, three
 * buttons, a frame and a decoration view) into one object. Both inflate variants inflate the
 * layout unattached and then call bind, which looks up seven children by id in a fixed order and
 * throws on the first that is absent. The root passed to bind must be a ConstraintLayout, because
 * the constructor stores it under that type.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

public final class ActivityVocabularyTestListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as a plain View, so any widget carrying the decoration_bar id satisfies the
     * lookup.
     */
    @NonNull
    public final View decorationBar;

    @NonNull
    public final Button dictionaryButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Button pLevelButton;

    @NonNull
    public final Button rLevelButton;

    @NonNull
    public final GridView testsGridView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityVocabularyTestListBinding(@NonNull ConstraintLayout rootView,
        @NonNull View decorationBar, @NonNull Button dictionaryButton, @NonNull FrameLayout frame,
        @NonNull Button pLevelButton, @NonNull Button rLevelButton, @NonNull GridView testsGridView,
        @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.decorationBar = decorationBar;
      this.dictionaryButton = dictionaryButton;
      this.frame = frame;
      this.pLevelButton = pLevelButton;
      this.rLevelButton = rLevelButton;
      this.testsGridView = testsGridView;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityVocabularyTestListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVocabularyTestListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false even when attachToParent is true, because attaching through the
      // inflater would return the parent instead of the layout root, and bind would then search
      // the wrong view.
      View root = inflater.inflate(R.layout.activity_vocabulary_test_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityVocabularyTestListBinding bind(@NonNull View rootView) {
      int id;
      // The labelled block lets every failed lookup jump to the single error path below, with id
      // still set to the missing view's id.
      missingId: {
        id = R.id.decoration_bar;
        View decorationBar = ViewBindings.findChildViewById(rootView, id);
        if (decorationBar == null) {
          break missingId;
        }

        id = R.id.dictionary_button;
        Button dictionaryButton = ViewBindings.findChildViewById(rootView, id);
        if (dictionaryButton == null) {
          break missingId;
        }

        id = R.id.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
          break missingId;
        }

        id = R.id.p_level_button;
        Button pLevelButton = ViewBindings.findChildViewById(rootView, id);
        if (pLevelButton == null) {
          break missingId;
        }

        id = R.id.r_level_button;
        Button rLevelButton = ViewBindings.findChildViewById(rootView, id);
        if (rLevelButton == null) {
          break missingId;
        }

        id = R.id.tests_grid_view;
        GridView testsGridView = ViewBindings.findChildViewById(rootView, id);
        if (testsGridView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        // The toolbar id also appears in the vocabulary test layout; lookups are limited to this
        // rootView, so the two do not interfere.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // Unlike the test screen binding, the root is cast only here, so a non-ConstraintLayout
        // root fails with ClassCastException after all lookups have succeeded.
        return new ActivityVocabularyTestListBinding((ConstraintLayout) rootView, decorationBar,
            dictionaryButton, frame, pLevelButton, rLevelButton, testsGridView, toolbar);
      }
      // Reached only through a break, so id is the first id in lookup order that had no matching
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
