/*
 * Binds the help dialog's layout, which holds one confirm button and one help text, to typed final
 * fields. Every inflate path goes through bind, which finds both children by id, throws naming the
 * first missing one, and otherwise stores them together with the root.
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

public final class DialogHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The confirm_button id also appears in the reset dialog; lookups are scoped to this dialog's
     * root, so the two never clash.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView helpText;

    private DialogHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
        @NonNull TextView helpText) {
      this.rootView = rootView;
      this.confirmButton = confirmButton;
      this.helpText = helpText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so the returned view is the dialog root rather than the parent; a true
      // attachToParent with a null parent fails in addView.
      View root = inflater.inflate(R.layout.dialog_help, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogHelpBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Checked first, so if both ids are missing the error names confirm_button.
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

        // Casts the root without checking, so a layout whose root is not a ConstraintLayout fails
        // here with ClassCastException.
        return new DialogHelpBinding((ConstraintLayout) rootView, confirmButton, helpText);
      }
      // id still holds the id whose lookup failed, so the message names that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
