// Stand-in for the amazic ads library's banner builder (which activity and lifecycle a banner
// belongs to, and whether its ids come from the ads server).
package com.amazic.ads.util.manager.banner;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public class BannerBuilder {
    public BannerBuilder(Activity activity, LifecycleOwner lifecycleOwner) {
    }

    /** Takes the banner's ids from the ads server's lists. */
    public BannerBuilder isIdApi() {
        return this;
    }
}
