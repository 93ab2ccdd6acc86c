/*
 * Binds the activity_dictionary layout to typed final fields: an ad banner, two divider views, a
 * RecyclerView, a toolbar, and word and translation text views. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise it returns a binding whose getRoot
 * is the top ConstraintLayout.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import velrivan.angielski.R;

public final class ActivityDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adsBanner;

  /**
   * Both dividers are typed as plain View, so any view class placed under these ids passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView translationView;

  @NonNull
  public final TextView wordView;

  /**
   * The constructor is private, so only bind creates instances, after it has confirmed that every
   * view exists.
   */
  private ActivityDictionaryBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adsBanner,
      @NonNull View divider, @NonNull View divider2, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView translationView, @NonNull TextView wordView) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.divider = divider;
    this.divider2 = divider2;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.translationView = translationView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root. If attachToParent is
    // true, the root is added to parent on the next lines, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id holding that
    // view's id for the error message below; the views after it are not looked up.
    missingId: {
      id = R.id.ads_banner;
      AdView adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translation_view;
      TextView translationView = ViewBindings.findChildViewById(rootView, id);
      if (translationView == null) {
        break missingId;
      }

      id = R.id.word_view;
      TextView wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout's top view is not a ConstraintLayout.
      return new ActivityDictionaryBinding((ConstraintLayout) rootView, adsBanner, divider,
          divider2, recyclerView, toolbar, translationView, wordView);
    }
    // Turns the id into its resource name, such as the recycler_view entry when the list is
    // missing, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
