/*
 * Declares the calls for loading and showing an interstitial ad and for building ad requests.
 */
package velrivan.angielski.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

public interface AdsManager {
    void loadInterstitialAd();
    void showInterstitialAd(Activity activity);
    AdRequest getAdRequest();
}
