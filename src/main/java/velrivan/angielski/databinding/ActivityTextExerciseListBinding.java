/*
 * Gives typed, final references to the views of the activity_text_exercise_list layout: a toolbar,
 * a decoration bar, two level buttons and a GridView. The inflate overloads inflate the layout
 * detached, attach it only when asked and then call bind. bind checks five required children in
 * order and throws naming the first one absent, so a returned binding has every field set. The
 * field named ConstraintLayout and the private rootView are the same top view.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

public final class ActivityTextExerciseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after its own type; bind fills it from the same cast as rootView, so both refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View decorationBar;

  @NonNull
  public final Button pLevelButton;

  @NonNull
  public final Button rLevelButton;

  /**
   * The id name is testsList, but here it is a GridView, whereas the test list screen binds the
   * same name as a ListView.
   */
  @NonNull
  public final GridView testsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all five child lookups have succeeded.
   */
  private ActivityTextExerciseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull View decorationBar,
      @NonNull Button pLevelButton, @NonNull Button rLevelButton, @NonNull GridView testsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.decorationBar = decorationBar;
    this.pLevelButton = pLevelButton;
    this.rLevelButton = rLevelButton;
    this.testsList = testsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own top view, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_text_exercise_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextExerciseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast rather than looked up, so the root cannot take the missing-view path; a top view of
      // another type throws ClassCastException.
      ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.decoration_bar;
      View decorationBar = ViewBindings.findChildViewById(rootView, id);
      if (decorationBar == null) {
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

      id = R.id.testsList;
      GridView testsList = ViewBindings.findChildViewById(rootView, id);
      if (testsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ActivityTextExerciseListBinding((ConstraintLayout) rootView, ConstraintLayout,
          decorationBar, pLevelButton, rLevelButton, testsList, toolbar);
    }
    // The message carries the resource name of the id the break left in id, e.g. the decoration
    // bar's name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
