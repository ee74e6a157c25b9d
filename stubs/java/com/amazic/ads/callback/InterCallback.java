// Stand-in for the amazic ads library's com.amazic.ads.callback.InterCallback (interstitial ad
// callback): only the members the app overrides.
package com.amazic.ads.callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterCallback {
    /** Called when the ad flow is over and the app should go on. */
    public void onNextAction() {
    }

    public void onAdLoadSuccess(InterstitialAd interstitialAd) {
    }
}
