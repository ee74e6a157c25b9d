// Stand-in for the amazic ads library's banner manager. No banner ever fills, so nothing is
// added to the screen; reloading fails the same way.
package com.amazic.ads.util.manager.banner;

public class BannerManager {
    public BannerManager(BannerBuilder builder) {
    }

    public void setReloadAds() {
    }
}
