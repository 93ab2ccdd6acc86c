/*
 * Shows a confirm and a cancel button with no title bar on a transparent window. Each button tells
 * a ConfirmDialogListener which one was pressed and then dismisses the dialog. The listener comes
 * from the constructor or else from onAttach, and the click handlers call whichever one is set by
 * then.
 */
package velrivan.angielski.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import velrivan.angielski.databinding.DialogConfirmResetBinding;

/**
 * Asks before progress is reset and tells the listener which button was pressed. A dialog
 * recreated by the framework takes its host activity as the listener.
 */
public class ConfirmResetDialog extends DialogFragment {

    public interface ConfirmDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    /**
     * Set by the constructor or in onAttach; read only by the two button handlers.
     */
    private ConfirmDialogListener listener;

    public ConfirmResetDialog() {
    }

    public ConfirmResetDialog(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener given to the constructor is kept; the host is taken only when none was given
        // and it implements the interface.
        if (listener == null && context instanceof ConfirmDialogListener)
            listener = (ConfirmDialogListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left alone.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        DialogConfirmResetBinding binding = DialogConfirmResetBinding.inflate(inflater, container, false);
        // The listener runs before dismiss, while the fragment is still added.
        binding.confirmButton.setOnClickListener(v -> {
            listener.onDialogPositiveClick(this);
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> {
            listener.onDialogNegativeClick(this);
            dismiss();
        });
        return binding.getRoot();
    }
}
