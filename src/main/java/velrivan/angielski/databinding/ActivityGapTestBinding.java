/*
 * Binds the activity_gap_test layout to typed final fields: an EditText for the user's answer,
 * text views for the answer label, the correct answers, a result comment and the score, question
 * and instruction text in scroll views, hint and navigation buttons, a progress bar, a toolbar and
 * an ad banner. inflate creates the view tree and passes its root to bind. bind resolves every
 * required child by id and either returns the binding or throws a NullPointerException naming the
 * first missing id. getRoot and the root field both give the top ConstraintLayout.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import velrivan.angielski.R;

public final class ActivityGapTestBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it and the public root field refers to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final TextView correctAnswers;

  /**
   * Typed as the AppCompat LinearLayoutCompat, so a view of another class under this id makes bind
   * fail with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayoutCompat correctAnswersLayout;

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
  public final TextView question;

  @NonNull
  public final TextView questionIndex;

  /**
   * In this layout questionLayout is a ConstraintLayout, while the field of the same name in
   * ActivityAbcTestBinding is a LinearLayout, so code shared between the two screens cannot use
   * the same type for it.
   */
  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final TextView resultComment;

  /**
   * bind sets this by casting rootView, not by an id lookup, so it is always the same view as
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The only editable view among the bound fields.
   */
  @NonNull
  public final EditText userAnswerInput;

  @NonNull
  public final TextView userScore;

  private ActivityGapTestBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adsBanner,
      @NonNull TextView answerLabel, @NonNull TextView correctAnswers,
      @NonNull LinearLayoutCompat correctAnswersLayout, @NonNull Button hintButton,
      @NonNull TextView instruction, @NonNull ScrollView instructionScroll,
      @NonNull Button nextButton, @NonNull Button prevButton, @NonNull TextView previewHint,
      @NonNull ProgressBar progressBar, @NonNull TextView question,
      @NonNull TextView questionIndex, @NonNull ConstraintLayout questionLayout,
      @NonNull TextView resultComment, @NonNull ConstraintLayout root, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar, @NonNull EditText userAnswerInput, @NonNull TextView userScore) {
    // The constructor is private, so bind is the only way to obtain an instance, and only after
    // every lookup has succeeded.
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.answerLabel = answerLabel;
    this.correctAnswers = correctAnswers;
    this.correctAnswersLayout = correctAnswersLayout;
    this.hintButton = hintButton;
    this.instruction = instruction;
    this.instructionScroll = instructionScroll;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.previewHint = previewHint;
    this.progressBar = progressBar;
    this.question = question;
    this.questionIndex = questionIndex;
    this.questionLayout = questionLayout;
    this.resultComment = resultComment;
    this.root = root;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.userAnswerInput = userAnswerInput;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGapTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGapTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back from inflate.
    // Attaching is done by hand when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gap_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGapTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id to id, so a null result breaks out with id naming the
    // missing view, and the checks after it are skipped.
    missingId: {
      id = R.id.ads_banner;
      AdView adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.answer_label;
      TextView answerLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerLabel == null) {
        break missingId;
      }

      id = R.id.correct_answers;
      TextView correctAnswers = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswers == null) {
        break missingId;
      }

      id = R.id.correct_answers_layout;
      LinearLayoutCompat correctAnswersLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersLayout == null) {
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
      ConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.result_comment;
      TextView resultComment = ViewBindings.findChildViewById(rootView, id);
      if (resultComment == null) {
        break missingId;
      }

      // No lookup is needed for the root: it is the view passed in, and the cast throws a
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_answer_input;
      EditText userAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerInput == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all fields of the returned binding are
      // non-null.
      return new ActivityGapTestBinding((ConstraintLayout) rootView, adsBanner, answerLabel,
          correctAnswers, correctAnswersLayout, hintButton, instruction, instructionScroll,
          nextButton, prevButton, previewHint, progressBar, question, questionIndex,
          questionLayout, resultComment, root, scroll, toolbar, userAnswerInput, userScore);
    }
    // Converts the failing numeric id into its resource name, for example the user_answer_input
    // entry when the answer field is absent, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here stands for a layout that lacks a required view; bind never
    // returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
