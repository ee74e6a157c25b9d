// Stand-in for the amazic ads library's com.amazic.ads.util.AdsApplication: the Application base
// that MyApplication extends, with the three settings it overrides. No ad SDK is started.
package com.amazic.ads.util;

import android.app.Application;

public abstract class AdsApplication extends Application {
    public abstract boolean buildDebug();

    public abstract String getAppTokenAdjust();

    public abstract String getFacebookID();
}
