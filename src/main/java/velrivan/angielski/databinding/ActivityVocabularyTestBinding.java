/*
 * Holds direct references to every widget of the vocabulary test screen so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated view straight to bind. bind
 * resolves each child by id in a fixed order, stops at the first one it cannot find and throws, so
 * an instance exists only when every looked-up view was found. All fields are final and set once
 * in the private constructor, and getRoot returns the same view that was passed to bind.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import velrivan.angielski.R;

public final class ActivityVocabularyTestBinding implements ViewBinding {
    /**
     * The view passed to bind, kept privately for getRoot; it is the same object as the public
     * root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdView adsBanner;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Button hintButton;

    @NonNull
    public final TextView instruction;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton playPronunciationButton;

    @NonNull
    public final TextView questionIndex;

    /**
     * Same object as rootView, obtained by casting rootView rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button translationA;

    @NonNull
    public final Button translationB;

    @NonNull
    public final Button translationC;

    @NonNull
    public final Button translationD;

    @NonNull
    public final TextView userScore;

    @NonNull
    public final TextView word;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor itself only stores references.
     */
    private ActivityVocabularyTestBinding(@NonNull ConstraintLayout rootView,
        @NonNull AdView adsBanner, @NonNull Guideline guideline, @NonNull Button hintButton,
        @NonNull TextView instruction, @NonNull ImageButton nextButton,
        @NonNull ImageButton playPronunciationButton, @NonNull TextView questionIndex,
        @NonNull ConstraintLayout root, @NonNull Toolbar toolbar, @NonNull Button translationA,
        @NonNull Button translationB, @NonNull Button translationC, @NonNull Button translationD,
        @NonNull TextView userScore, @NonNull TextView word) {
      this.rootView = rootView;
      this.adsBanner = adsBanner;
      this.guideline = guideline;
      this.hintButton = hintButton;
      this.instruction = instruction;
      this.nextButton = nextButton;
      this.playPronunciationButton = playPronunciationButton;
      this.questionIndex = questionIndex;
      this.root = root;
      this.toolbar = toolbar;
      this.translationA = translationA;
      this.translationB = translationB;
      this.translationC = translationC;
      this.translationD = translationD;
      this.userScore = userScore;
      this.word = word;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityVocabularyTestBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVocabularyTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout parameters for the root;
      // attaching is done separately, and with attachToParent true a null parent makes addView
      // throw NullPointerException.
      View root = inflater.inflate(R.layout.activity_vocabulary_test, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityVocabularyTestBinding bind(@NonNull View rootView) {
      // id always holds the id currently being looked up, so after a break it names the view that
      // was missing.
      int id;
      // Each failed lookup breaks out of this labelled block; reaching the return inside it means
      // every lookup succeeded.
      missingId: {
        id = R.id.ads_banner;
        // findChildViewById searches below rootView. The order of these lookups decides which id
        // gets reported when several are absent: if both hint_button and word are missing, the
        // error names hint_button.
        AdView adsBanner = ViewBindings.findChildViewById(rootView, id);
        if (adsBanner == null) {
          break missingId;
        }

        id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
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

        id = R.id.next_button;
        ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
          break missingId;
        }

        id = R.id.play_pronunciation_button;
        ImageButton playPronunciationButton = ViewBindings.findChildViewById(rootView, id);
        if (playPronunciationButton == null) {
          break missingId;
        }

        id = R.id.question_index;
        TextView questionIndex = ViewBindings.findChildViewById(rootView, id);
        if (questionIndex == null) {
          break missingId;
        }

        // A root that is not a ConstraintLayout makes this cast throw ClassCastException before
        // the remaining lookups run.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.translation_a;
        Button translationA = ViewBindings.findChildViewById(rootView, id);
        if (translationA == null) {
          break missingId;
        }

        id = R.id.translation_b;
        Button translationB = ViewBindings.findChildViewById(rootView, id);
        if (translationB == null) {
          break missingId;
        }

        id = R.id.translation_c;
        Button translationC = ViewBindings.findChildViewById(rootView, id);
        if (translationC == null) {
          break missingId;
        }

        id = R.id.translation_d;
        Button translationD = ViewBindings.findChildViewById(rootView, id);
        if (translationD == null) {
          break missingId;
        }

        id = R.id.user_score;
        TextView userScore = ViewBindings.findChildViewById(rootView, id);
        if (userScore == null) {
          break missingId;
        }

        id = R.id.word;
        TextView word = ViewBindings.findChildViewById(rootView, id);
        if (word == null) {
          break missingId;
        }

        return new ActivityVocabularyTestBinding((ConstraintLayout) rootView, adsBanner, guideline,
            hintButton, instruction, nextButton, playPronunciationButton, questionIndex, root,
            toolbar, translationA, translationB, translationC, translationD, userScore, word);
      }
      // Turns the numeric id into its full resource name in the package:id/name form, so the
      // message points at the exact view.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as an unchecked NullPointerException, so callers are not forced
      // to catch anything.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
