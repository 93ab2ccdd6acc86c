/*
 * Binds the views of the activity_abc_test layout to typed final fields: five answer text views
 * ans0 to ans4, question and instruction text inside scroll views, hint and navigation buttons, a
 * progress bar with its container, a score view, a toolbar and an ad banner. inflate builds the
 * view tree from the layout and passes its root to bind. bind looks up every required child by id,
 * then either builds the binding or throws with the name of the first id it could not find.
 * getRoot and the root field both give the top ConstraintLayout.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import velrivan.angielski.R;

public final class ActivityAbcTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adsBanner;

  /**
   * All five answer views, ans0 through ans4, are required, so a layout that lacks any one of them
   * makes bind throw.
   */
  @NonNull
  public final TextView ans0;

  @NonNull
  public final TextView ans1;

  @NonNull
  public final TextView ans2;

  @NonNull
  public final TextView ans3;

  @NonNull
  public final TextView ans4;

  @NonNull
  public final Button hintButton;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final ScrollView instructionScroll;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final TextView previewHint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionIndex;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final ScrollView questionScroll;

  /**
   * bind fills this by casting rootView, not by an id lookup, so it always refers to the same
   * ConstraintLayout as getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userScore;

  private ActivityAbcTestBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adsBanner,
      @NonNull TextView ans0, @NonNull TextView ans1, @NonNull TextView ans2, @NonNull TextView ans3,
      @NonNull TextView ans4, @NonNull Button hintButton, @NonNull TextView instruction,
      @NonNull ScrollView instructionScroll, @NonNull Button nextButton, @NonNull Button prevButton,
      @NonNull TextView previewHint, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull TextView question,
      @NonNull TextView questionIndex, @NonNull LinearLayout questionLayout,
      @NonNull ScrollView questionScroll, @NonNull ConstraintLayout root, @NonNull Toolbar toolbar,
      @NonNull TextView userScore) {
    // The constructor is private, so instances come only from bind, which has already checked that
    // every argument is present.
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.ans0 = ans0;
    this.ans1 = ans1;
    this.ans2 = ans2;
    this.ans3 = ans3;
    this.ans4 = ans4;
    this.hintButton = hintButton;
    this.instruction = instruction;
    this.instructionScroll = instructionScroll;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.previewHint = previewHint;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.question = question;
    this.questionIndex = questionIndex;
    this.questionLayout = questionLayout;
    this.questionScroll = questionScroll;
    this.root = root;
    this.toolbar = toolbar;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that inflate produced or that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAbcTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params taken from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbcTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent. When attachToParent is true, the root is added afterwards, and parent must then
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_abc_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbcTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and lookups run in field order. Breaking out
    // of this labelled block therefore leaves id holding the first view that was not found, and no
    // later lookup runs.
    missingId: {
      id = R.id.ads_banner;
      AdView adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ans0;
      TextView ans0 = ViewBindings.findChildViewById(rootView, id);
      if (ans0 == null) {
        break missingId;
      }

      id = R.id.ans1;
      TextView ans1 = ViewBindings.findChildViewById(rootView, id);
      if (ans1 == null) {
        break missingId;
      }

      id = R.id.ans2;
      TextView ans2 = ViewBindings.findChildViewById(rootView, id);
      if (ans2 == null) {
        break missingId;
      }

      id = R.id.ans3;
      TextView ans3 = ViewBindings.findChildViewById(rootView, id);
      if (ans3 == null) {
        break missingId;
      }

      id = R.id.ans4;
      TextView ans4 = ViewBindings.findChildViewById(rootView, id);
      if (ans4 == null) {
        break missingId;
      }

      id = R.id.hint_button;
      Button hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.instruction_scroll;
      ScrollView instructionScroll = ViewBindings.findChildViewById(rootView, id);
      if (instructionScroll == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.preview_hint;
      TextView previewHint = ViewBindings.findChildViewById(rootView, id);
      if (previewHint == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_index;
      TextView questionIndex = ViewBindings.findChildViewById(rootView, id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_scroll;
      ScrollView questionScroll = ViewBindings.findChildViewById(rootView, id);
      if (questionScroll == null) {
        break missingId;
      }

      // The root needs no lookup because it is the bound view itself; the cast throws a
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each field of the new binding is
      // non-null, as its annotation promises.
      return new ActivityAbcTestBinding((ConstraintLayout) rootView, adsBanner, ans0, ans1, ans2,
          ans3, ans4, hintButton, instruction, instructionScroll, nextButton, prevButton,
          previewHint, progressBar, progressContainer, question, questionIndex, questionLayout,
          questionScroll, root, toolbar, userScore);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view, for example the next_button entry when that button is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of the fields: bind never returns a binding with a
    // required view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
