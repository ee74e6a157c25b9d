// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error a failed ad
// load reports (the ads stand-in reports "no fill").
package com.google.android.gms.ads;

/**
 * Lacks the library's getCode and getMessage getters.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
