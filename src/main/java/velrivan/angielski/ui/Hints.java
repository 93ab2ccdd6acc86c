/*
 * Keeps a hint counter in the app's default shared preferences, starting from 3 while nothing is
 * stored. Callers read it, take one away, or add a reward amount. Each write is saved with commit,
 * which waits until the value is written before returning.
 */
package velrivan.angielski.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class Hints {

    //defaultowo 3
    private static final int DEFAULT_HINTS = 3;
    private static final String HINTS = "HINTS";

    public static int getAvailableHints(Context context) {
        // Only reads, so the default is not stored until the first change.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(HINTS, DEFAULT_HINTS);
    }

    /**
     * Read-modify-write with no lower bound: starting from 0 it stores and returns -1.
     */
    public static int decrementAvailableHints(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor spEditor = sp.edit();
        int hints = sp.getInt(HINTS, DEFAULT_HINTS);
        hints--;
        spEditor.putInt(HINTS, hints);
        spEditor.commit();

        return hints;
    }

    /**
     * Example: 2 stored plus 5 stores and returns 7; with nothing stored the base is 3, giving 8.
     */
    public static int addHintsFromReward(Context context, int hintsCount) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor spEditor = sp.edit();
        int currentHints = sp.getInt(HINTS, DEFAULT_HINTS);
        currentHints += hintsCount;
        spEditor.putInt(HINTS, currentHints);
        spEditor.commit();

        return currentHints;
    }

}
