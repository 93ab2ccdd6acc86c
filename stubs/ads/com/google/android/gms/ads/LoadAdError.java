// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: there is no ad network here.
// The only error it reports is "no fill": no ad to show.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
