/*
 * Gives typed access to the confirm-reset dialog's views: a cancel button, a confirm button and an
 * explanatory text. Callers inflate it with or without a parent, or bind an existing view, and
 * every path ends in bind, which checks the three ids in order and throws on the first one
 * missing. The class sets no listeners; handling the two buttons is up to whoever owns the
 * binding.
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

public final class DialogConfirmResetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView helpText;

    /**
     * Private so that all three widgets are known to be present whenever an instance exists.
     */
    private DialogConfirmResetBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView helpText) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.helpText = helpText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogConfirmResetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmResetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false returns the layout's own root even when a parent is
      // given, which is what bind needs; attaching then goes through addView.
      View root = inflater.inflate(R.layout.dialog_confirm_reset, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogConfirmResetBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Lookups run in a fixed order, so if both buttons are missing the error reports
        // cancel_button.
        id = R.id.cancel_button;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
          break missingId;
        }

        id = R.id.confirm_button;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        id = R.id.help_text;
        TextView helpText = ViewBindings.findChildViewById(rootView, id);
        if (helpText == null) {
          break missingId;
        }

        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new DialogConfirmResetBinding((ConstraintLayout) rootView, cancelButton,
            confirmButton, helpText);
      }
      // getResourceName gives the full package:id/name form so the message names the exact view;
      // it throws Resources.NotFoundException if the id is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
