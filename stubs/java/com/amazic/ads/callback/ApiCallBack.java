// Stand-in for the amazic ads library's com.amazic.ads.callback.ApiCallBack (ad-id server
// callback): only the member the app overrides.
package com.amazic.ads.callback;

public class ApiCallBack {
    /** Called once the ad-id lists are ready. */
    public void onReady() {
    }
}
