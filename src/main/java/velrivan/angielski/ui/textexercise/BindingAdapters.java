/*
 * A data binding adapter for app:instructionText that shows the string as HTML in a TextView and
 * leaves the view unchanged when the string is null.
 */
package velrivan.angielski.ui.textexercise;

import android.text.Html;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {

    @BindingAdapter(value = "app:instructionText")
    public static void setInstructionText(TextView v, String text) {
        if (text != null)
            v.setText(Html.fromHtml(text));
    }
}
