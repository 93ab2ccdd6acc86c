// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: there is no ad network here.
// Loads succeed only for ads that a test queued; showing one reports shown, then dismissed.
package com.google.android.gms.ads;

import java.util.Queue;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static <T extends FullScreenAd> void load(Queue<T> queued, AdLoadCallback<T> callback) {
        T ad = queued.poll();
        if (ad == null)
            callback.onAdFailedToLoad(new LoadAdError());
        else
            callback.onAdLoaded(ad);
    }

    protected void present() {
        if (callback != null) {
            // Both fire at once; the SDK waits for closing.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
