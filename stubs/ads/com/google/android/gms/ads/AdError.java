// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: there is no ad network here.
package com.google.android.gms.ads;

public class AdError {
}
