// Stand-in for the amazic ads library's consent result listener, passed to
// AdsConsentManager.requestUMP (the app calls it as a lambda with one Boolean).
package com.amazic.ads.callback;

public interface UMPResultListener {
    void onCheckUMPSuccess(boolean canRequestAds);
}
