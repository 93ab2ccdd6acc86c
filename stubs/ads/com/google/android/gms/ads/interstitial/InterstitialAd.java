// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: there is no ad network here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

import java.util.ArrayDeque;
import java.util.Queue;

public class InterstitialAd extends FullScreenAd {
    private static final Queue<InterstitialAd> QUEUED = new ArrayDeque<>();
    private static int shownCount;

    /** For tests: the next load gets an ad. */
    public static void queueForTest() {
        QUEUED.add(new InterstitialAd());
    }

    /** For tests: how many interstitials were shown. */
    public static int getShownCountForTest() {
        return shownCount;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Unit id and request ignored; served from the test queue.
        load(QUEUED, callback);
    }

    public void show(Activity activity) {
        shownCount++;
        present();
    }
}
