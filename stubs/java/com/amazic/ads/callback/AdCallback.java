// Stand-in for the amazic ads library's com.amazic.ads.callback.AdCallback (the app-open ad
// callback): only the member the app overrides.
package com.amazic.ads.callback;

public class AdCallback {
    /** Called when the ad flow is over and the app should go on. */
    public void onNextAction() {
    }
}
