package velrivan.angielski.ui.textexercise;

import android.view.ActionMode;
import android.widget.TextView;

/**
 * Implements callback for selected text fragment.
 */
public interface SelectionCallback {

    /**
     * Function provides the callback.
     *
     * @param textView is textView instance on which the user selects text.
     * @return the callback for textview.
     */
    ActionMode.Callback getSelectionCallback(TextView textView);
}
