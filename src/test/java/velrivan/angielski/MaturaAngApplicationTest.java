/*
 * Drives the application's interstitial pacing through the ad stub's test hooks: a show with
 * nothing loaded does nothing, a second show soon after the first is refused even though another
 * ad is ready, and moving lastAdDisplayTime back past TIME_BETWEEN_ADS lets the next one show.
 */
package velrivan.angielski;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MaturaAngApplicationTest {

    @Test
    public void interstitialIsShownAtMostOncePerTimeBetweenAds() {
        MaturaAngApplication app = (MaturaAngApplication) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The shown count is static, so each check is made against this starting value.
        int shown = InterstitialAd.getShownCountForTest();

        app.showInterstitialAd(activity);
        assertEquals("nothing loaded", shown, InterstitialAd.getShownCountForTest());

        // Two ads are queued so that one is still loaded after the first is shown.
        InterstitialAd.queueForTest();
        InterstitialAd.queueForTest();
        app.loadInterstitialAd();
        app.showInterstitialAd(activity);
        // The dismissed ad is replaced by the second one at once, but its time has not come.
        app.showInterstitialAd(activity);
        assertEquals(shown + 1, InterstitialAd.getShownCountForTest());

        // Backdates the last display by the interval plus one second.
        app.lastAdDisplayTime = new Date(new Date().getTime() - MaturaAngApplication.TIME_BETWEEN_ADS - 1000);
        app.showInterstitialAd(activity);
        assertEquals(shown + 2, InterstitialAd.getShownCountForTest());
    }
}
