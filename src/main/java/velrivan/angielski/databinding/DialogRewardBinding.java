/*
 * Exposes the reward dialog's title, remaining-hints text and show-hint button as typed fields.
 * Both inflate methods inflate the dialog layout unattached, optionally add it to the given
 * parent, and pass the result to bind. bind resolves the three ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find. Setting the texts and handling the
 * button are left to the caller.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrivan.angielski.R;

public final class DialogRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView hintsLeft;

    @NonNull
    public final TextView rewardTitle;

    @NonNull
    public final Button showHintButton;

    private DialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintsLeft,
        @NonNull TextView rewardTitle, @NonNull Button showHintButton) {
      this.rootView = rootView;
      this.hintsLeft = hintsLeft;
      this.rewardTitle = rewardTitle;
      this.showHintButton = showHintButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout parameters here; attachToParent true with a null parent
      // makes addView throw NullPointerException.
      View root = inflater.inflate(R.layout.dialog_reward, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogRewardBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // hints_left is checked first, then reward_title, then show_hint_button; with several
        // missing, the earliest in that order is the one reported.
        id = R.id.hints_left;
        TextView hintsLeft = ViewBindings.findChildViewById(rootView, id);
        if (hintsLeft == null) {
          break missingId;
        }

        id = R.id.reward_title;
        TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
        if (rewardTitle == null) {
          break missingId;
        }

        id = R.id.show_hint_button;
        Button showHintButton = ViewBindings.findChildViewById(rootView, id);
        if (showHintButton == null) {
          break missingId;
        }

        // The root is cast rather than looked up, so it must be a ConstraintLayout or this line
        // throws ClassCastException.
        return new DialogRewardBinding((ConstraintLayout) rootView, hintsLeft, rewardTitle,
            showHintButton);
      }
      // Only reached after a break, with id left at the view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
