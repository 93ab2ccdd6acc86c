/*
 * Receives the hint dialog's outcome: either a hint was spent or a rewarded ad was asked for.
 */
package velrivan.angielski.ui.dialogs;

public interface HintDialogResultCallback {

    void onHintUsed();

    void onRewardAdRequested();
}
