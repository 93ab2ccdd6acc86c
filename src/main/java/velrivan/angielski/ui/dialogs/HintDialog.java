/*
 * Shows a hint offer and reports the user's choice through the HintDialogResultCallback passed to
 * the constructor. The texts, and the callback method the button calls, both depend on
 * availableHintsCount. With hints left, the button leads to onHintUsed. With none left, it leads
 * to onRewardAdRequested. The dialog dismisses itself after the click and whenever it is paused,
 * and calls dismiss in onViewCreated when it has no callback.
 */
package velrivan.angielski.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import velrivan.angielski.R;

public class HintDialog extends DialogFragment {

    public static String TAG = "Hint_Dialog";
    /**
     * Decides both the texts shown and which callback method the button calls; the no-argument
     * constructor leaves it at zero.
     */
    private int availableHintsCount;
    private HintDialogResultCallback resultCallback;

    /**
     * A dialog built this way has no callback, so onViewCreated dismisses it.
     */
    public HintDialog() {

    }

    public HintDialog(int availableHintsCount, HintDialogResultCallback hintDialogResultCallback) {
        this.availableHintsCount = availableHintsCount;
        this.resultCallback = hintDialogResultCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the title bar and makes the window background transparent, so only the
            // inflated layout's own background is visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return inflater.inflate(R.layout.dialog_reward, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (resultCallback == null) {
            dismiss();
        }

        Button showHintButton = view.findViewById(R.id.show_hint_button);
        TextView hintsLeftTextView = view.findViewById(R.id.hints_left);
        TextView rewardTitle = view.findViewById(R.id.reward_title);

        // A positive count shows the number left through a plural resource, where the count both
        // picks the plural form and fills it, e.g. 2 yields the plural text formatted with 2. Zero
        // or less switches the title, label and button to the reward-ad texts.
        if (availableHintsCount > 0) {
            rewardTitle.setText(getString(R.string.hint_dialog_title));
            hintsLeftTextView.setText(
                    getResources().getQuantityString(R.plurals.hints_left,
                            availableHintsCount, availableHintsCount));
            showHintButton.setText(R.string.show_hint);
        } else {
            rewardTitle.setText(getString(R.string.hint_dialog_title_with_reward));
            showHintButton.setText(getString(R.string.watch_add));
            hintsLeftTextView.setText(R.string.no_hint_left);
        }

        showHintButton.setOnClickListener(showHintButtonOnClickListener);
    }

    private final View.OnClickListener showHintButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Same test as in onViewCreated, so the action always matches the text the button
            // showed.
            if(availableHintsCount > 0) {
                resultCallback.onHintUsed();
            } else {
                resultCallback.onRewardAdRequested();
            }

            dismiss();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onResume, once the window exists, to stretch the dialog to full width while
            // keeping its height to its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog never stays open after the host leaves the
        // foreground.
        dismiss();
    }
}
