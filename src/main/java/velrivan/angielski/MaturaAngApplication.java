/*
 * Application object that keeps one interstitial ad loaded, shows it at most once per
 * TIME_BETWEEN_ADS, and records whether the app is starting for the first time. loadInterstitialAd
 * stores the loaded ad and attaches the shared full-screen callback. When an ad is clicked,
 * dismissed or fails to show, that callback drops the ad and starts the next load.
 * showInterstitialAd shows whatever ad is loaded, or else starts a load and shows nothing. The
 * AdRequest is built once and handed out through getAdRequest.
 */
package velrivan.angielski;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

import velrivan.angielski.ads.AdsManager;

public class MaturaAngApplication extends Application implements AdsManager {
    public static final String SHARED_PREF_NAME = "MATURA_ANG_PREF";
    public static final int NO_ANSWER_MESSAGE_DURATION = 660;
    public static final int TIME_BETWEEN_ADS = 360000; // milliseconds

    private final AdRequest adRequest = new AdRequest.Builder().build();
    /**
     * Held only in memory, so the spacing between ads starts over when the process restarts. Null
     * means no ad has been shown yet.
     */
    protected Date lastAdDisplayTime;

    /**
     * Drops the used ad and requests a new one, so a later showInterstitialAd call has something
     * to show.
     */
    FullScreenContentCallback mFullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
            mInterstitialAd = null;
            loadInterstitialAd();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            mInterstitialAd = null;
            loadInterstitialAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            mInterstitialAd = null;
            loadInterstitialAd();
        }

        @Override
        public void onAdImpression() {

        }

        @Override
        public void onAdShowedFullScreenContent() {

        }
    };

    /**
     * Null while no ad is loaded. Written by the load callback and by the full-screen callback.
     */
    private InterstitialAd mInterstitialAd;

    public void loadInterstitialAd() {
        InterstitialAd.load
                (
                        this,
                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                mInterstitialAd.setFullScreenContentCallback(mFullScreenContentCallback);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // A failed load is not retried here. The next showInterstitialAd
                                // call starts another load.
                                mInterstitialAd = null;
                            }
                        }
                );
    }

    public void showInterstitialAd(Activity activity) {
        if(mInterstitialAd != null) {
            // Example: with an ad last shown at 0 ms, a call at 300000 ms is skipped and a call at
            // 360001 ms shows the ad. The time is recorded before show, so a show that fails still
            // starts the wait.
            if(lastAdDisplayTime == null || new Date().getTime() - lastAdDisplayTime.getTime() > TIME_BETWEEN_ADS) {
                lastAdDisplayTime = new Date();
                mInterstitialAd.show(activity);
            }
        } else {
            // Nothing is shown on this call. The ad can appear on a later call once it has loaded.
            loadInterstitialAd();
        }
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public boolean checkFirstLaunch() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE);
        // Defaults to true, so only the first call on fresh preferences returns true. Writing
        // false makes every later call return false, and apply updates the in-memory preferences
        // at once.
        boolean wasLaunched = prefs.getBoolean("FIRST_LAUNCH", true);
        if (wasLaunched) {
            prefs.edit().putBoolean("FIRST_LAUNCH", false).apply();
            return true;
        }
        else {
            return false;
        }
    }
}
