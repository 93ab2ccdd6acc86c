/*
 * Gives typed, final references to the views of the activity_menu layout so callers need no
 * lookups of their own. Both inflate overloads inflate that layout without attaching it, add it to
 * the parent only when asked, and pass the top view to bind. bind looks up each required child by
 * id and throws on the first one it cannot find, so a returned binding always has every field set.
 * getRoot and the root field hand back the same top ConstraintLayout.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView about;

  @NonNull
  public final ImageView appTheme;

  @NonNull
  public final CardView calendar;

  @NonNull
  public final CardView exercises;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarP;

  @NonNull
  public final ProgressBar progressBarR;

  @NonNull
  public final TextView progressLabelP;

  @NonNull
  public final TextView progressLabelR;

  @NonNull
  public final CardView rate;

  /**
   * Same object as rootView: bind assigns the cast root view to both, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView textExercises;

  @NonNull
  public final CardView vocabulary;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments
   * reach it as null.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView about,
      @NonNull ImageView appTheme, @NonNull CardView calendar, @NonNull CardView exercises,
      @NonNull ScrollView mainScrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarP, @NonNull ProgressBar progressBarR,
      @NonNull TextView progressLabelP, @NonNull TextView progressLabelR, @NonNull CardView rate,
      @NonNull ConstraintLayout root, @NonNull CardView textExercises,
      @NonNull CardView vocabulary) {
    this.rootView = rootView;
    this.about = about;
    this.appTheme = appTheme;
    this.calendar = calendar;
    this.exercises = exercises;
    this.mainScrollView = mainScrollView;
    this.progressBar = progressBar;
    this.progressBarP = progressBarP;
    this.progressBarR = progressBarR;
    this.progressLabelP = progressLabelP;
    this.progressLabelR = progressLabelR;
    this.rate = rate;
    this.root = root;
    this.textExercises = textExercises;
    this.vocabulary = vocabulary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build layout params for the top view, so the
    // result suits callers that set it as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own top view rather
    // than the parent; attaching is done separately so bind still receives that top view.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // e.g. if about and app_theme are found but calendar is not, id still holds R.id.calendar when
    // the block is left.
    missingId: {
      id = R.id.about;
      CardView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.app_theme;
      ImageView appTheme = ViewBindings.findChildViewById(rootView, id);
      if (appTheme == null) {
        break missingId;
      }

      id = R.id.calendar;
      CardView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.exercises;
      CardView exercises = ViewBindings.findChildViewById(rootView, id);
      if (exercises == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_p;
      ProgressBar progressBarP = ViewBindings.findChildViewById(rootView, id);
      if (progressBarP == null) {
        break missingId;
      }

      id = R.id.progress_bar_r;
      ProgressBar progressBarR = ViewBindings.findChildViewById(rootView, id);
      if (progressBarR == null) {
        break missingId;
      }

      id = R.id.progress_label_p;
      TextView progressLabelP = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelP == null) {
        break missingId;
      }

      id = R.id.progress_label_r;
      TextView progressLabelR = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelR == null) {
        break missingId;
      }

      id = R.id.rate;
      CardView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The root field needs no lookup or null check, since it is the view passed in, cast to its
      // layout type; it can never trigger the missing-view path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_exercises;
      CardView textExercises = ViewBindings.findChildViewById(rootView, id);
      if (textExercises == null) {
        break missingId;
      }

      id = R.id.vocabulary;
      CardView vocabulary = ViewBindings.findChildViewById(rootView, id);
      if (vocabulary == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; rootView is cast again because the
      // constructor takes it as its own argument.
      return new ActivityMenuBinding((ConstraintLayout) rootView, about, appTheme, calendar,
          exercises, mainScrollView, progressBar, progressBarP, progressBarR, progressLabelP,
          progressLabelR, rate, root, textExercises, vocabulary);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers that want to react to an
    // incomplete layout have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
