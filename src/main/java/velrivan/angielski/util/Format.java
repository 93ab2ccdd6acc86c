package velrivan.angielski.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import velrivan.angielski.R;

public class Format {

    /**
     * Format strings for the answers A to E, each with one %s for the answer text.
     */
    public static List<String> getAbcLabels(Context context) {
        // The order is fixed: index 0 is A and index 4 is E.
        List<String> labels = new ArrayList<>();
        for (String letter : new String[]{"A", "B", "C", "D", "E"}) {
            labels.add(context.getString(R.string.abc_label, letter));
        }
        return labels;
    }
}
