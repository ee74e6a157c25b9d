// Stand-in for Google Mobile Ads' NativeAd: only the type is named by the app; the ads stand-in
// never loads one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
