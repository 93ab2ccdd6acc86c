/*
 * Gives typed, final references to the views of the activity_test_list layout, including an AdView
 * banner, a ListView and three buttons. The inflate overloads inflate the layout detached, attach
 * it only on request and then call bind. bind checks the required children in a fixed order and
 * throws naming the first absent one, so a returned binding has no null fields. The field named
 * ConstraintLayout and the private rootView both hold the same top view.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import velrivan.angielski.R;

public final class ActivityTestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final Button pLevelButton;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final Button rLevelButton;

  @NonNull
  public final Button randomTestButton;

  @NonNull
  public final ListView testsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yrLabel;

  /**
   * Only bind calls this, after all eight child lookups have succeeded.
   */
  private ActivityTestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull AdView adsBanner,
      @NonNull Button pLevelButton, @NonNull TextView progressLabel, @NonNull Button rLevelButton,
      @NonNull Button randomTestButton, @NonNull ListView testsList, @NonNull Toolbar toolbar,
      @NonNull TextView yrLabel) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.adsBanner = adsBanner;
    this.pLevelButton = pLevelButton;
    this.progressLabel = progressLabel;
    this.rLevelButton = rLevelButton;
    this.randomTestButton = randomTestButton;
    this.testsList = testsList;
    this.toolbar = toolbar;
    this.yrLabel = yrLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving it to the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's top view, which
    // bind needs; the manual addView below stands in for attaching.
    View root = inflater.inflate(R.layout.activity_test_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first binding comes from casting the root itself, so it cannot take the missing-view
      // path; a top view of another type throws ClassCastException instead.
      ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.ads_banner;
      // The banner is required like every other view, so a layout that leaves out ads_banner
      // cannot be bound at all.
      AdView adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.p_level_button;
      Button pLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (pLevelButton == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.r_level_button;
      Button rLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (rLevelButton == null) {
        break missingId;
      }

      id = R.id.randomTestButton;
      Button randomTestButton = ViewBindings.findChildViewById(rootView, id);
      if (randomTestButton == null) {
        break missingId;
      }

      id = R.id.testsList;
      ListView testsList = ViewBindings.findChildViewById(rootView, id);
      if (testsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yrLabel;
      TextView yrLabel = ViewBindings.findChildViewById(rootView, id);
      if (yrLabel == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned a view.
      return new ActivityTestListBinding((ConstraintLayout) rootView, ConstraintLayout, adsBanner,
          pLevelButton, progressLabel, rLevelButton, randomTestButton, testsList, toolbar,
          yrLabel);
    }
    // The resource name in the message identifies which id the break left in id, e.g. the
    // toolbar's name when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
