// Stand-in for the amazic ads library's com.amazic.ads.callback.NativeCallback (native ad load
// callback): only the members the app overrides.
package com.amazic.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }
}
