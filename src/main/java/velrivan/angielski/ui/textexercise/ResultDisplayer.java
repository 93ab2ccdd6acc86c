/*
 * The shared checking entry point of both exercise layouts, which returns a Result.
 */
package velrivan.angielski.ui.textexercise;

import android.app.Activity;
import android.view.View;

interface ResultDisplayer {
    Result displayResult(Activity activity, View snackbarView);

}
