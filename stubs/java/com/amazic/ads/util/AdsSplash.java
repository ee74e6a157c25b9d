// Stand-in for the amazic ads library's com.amazic.ads.util.AdsSplash (the splash app-open or
// interstitial ad). No ad ever fills, so showing moves straight on to the app's next action.
package com.amazic.ads.util;

import androidx.appcompat.app.AppCompatActivity;

import com.amazic.ads.callback.AdCallback;
import com.amazic.ads.callback.InterCallback;

public class AdsSplash {
    private final boolean showOpen;

    private AdsSplash(boolean showOpen) {
        this.showOpen = showOpen;
    }

    /** rate: the open/inter share of the splash ad; with no ads it does not matter. */
    public static AdsSplash init(boolean showInter, boolean showOpen, String rate) {
        return new AdsSplash(showOpen);
    }

    public void showAdsSplashApi(AppCompatActivity activity, AdCallback openCallback, InterCallback interCallback) {
        if (showOpen) {
            // Either callback runs before showAdsSplashApi returns, not after a shown ad closes.
            openCallback.onNextAction();
        } else {
            interCallback.onNextAction();
        }
    }

    /** Retries a splash ad that failed while the app was away; showAdsSplashApi never leaves one pending. */
    public void onCheckShowSplashWhenFail(AppCompatActivity activity, AdCallback openCallback, InterCallback interCallback) {
    }
}
