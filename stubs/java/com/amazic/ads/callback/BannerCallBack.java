// Stand-in for the amazic ads library's com.amazic.ads.callback.BannerCallBack (banner load
// callback): only the members the app overrides.
package com.amazic.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class BannerCallBack {
    public void onAdImpression() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
