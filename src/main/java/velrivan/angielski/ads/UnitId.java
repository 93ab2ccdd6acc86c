/*
 * Holds the ad unit id strings used for rewarded and interstitial ads.
 */
package velrivan.angielski.ads;

public class UnitId {

    public static final String REWARDED_AD_ID = "<REWARDED_AD_UNIT_ID>";
    public static final String INTERSTITIAL_AD_ID = "<INTERSTITIAL_AD_UNIT_ID>";
}
