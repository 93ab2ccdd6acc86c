package velrivan.angielski.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import velrivan.angielski.databinding.DialogHelpBinding;

/**
 * Shows one help text with a button that closes it. The text is kept in the arguments, so a
 * dialog recreated by the framework shows it again.
 */
public class SimpleHelpDialog extends DialogFragment {

    private static final String TEXT = "TEXT";

    /**
     * Used by the framework on recreation; the text then comes from the saved arguments.
     */
    public SimpleHelpDialog() {
    }

    /**
     * The text goes into the arguments rather than a field, because the framework restores
     * arguments and not fields.
     */
    public SimpleHelpDialog(String text) {
        Bundle arguments = new Bundle();
        arguments.putString(TEXT, text);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        DialogHelpBinding binding = DialogHelpBinding.inflate(inflater, container, false);
        // requireArguments throws for a dialog built with the empty constructor and never given
        // arguments.
        binding.helpText.setText(requireArguments().getString(TEXT));
        binding.confirmButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
