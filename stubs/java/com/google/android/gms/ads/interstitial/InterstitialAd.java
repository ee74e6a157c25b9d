// Stand-in for Google Mobile Ads' InterstitialAd: only the type is named by the app; the ads
// stand-in never loads one.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
