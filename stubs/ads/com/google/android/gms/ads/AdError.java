// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: there is no ad network here.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
