// Stand-in for the amazic ads library's com.amazic.ads.util.Admob. No ad ever fills: loads report
// failure where the callback has a failure member, shows move straight on to the app's next action,
// and rewarded ads never reward.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;

import com.amazic.ads.callback.BannerCallBack;
import com.amazic.ads.callback.InterCallback;
import com.amazic.ads.callback.NativeCallback;
import com.amazic.ads.callback.RewardCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class Admob {
    /** AdMob's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;
    private static Admob instance;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public void initAdmod(Context context) {
    }

    /** Minimum time between two interstitials, in ms; none is ever shown here. */
    public void setTimeInterval(long timeInterval) {
    }

    public void loadBannerFloor(Activity activity, List<String> listID, BannerCallBack callback) {
        // Reported before the call returns, whereas a real ad load reports its result later.
        callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
    }

    public void loadCollapsibleBannerFloor(Activity activity, List<String> listID, String gravity) {
    }

    public void loadNativeAd(Context context, List<String> listID, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    /** Nothing loads, so onAdLoadSuccess is never called. */
    public void loadInterAdsFloor(Context context, List<String> listID, InterCallback callback) {
    }

    public void showInterAds(Context context, InterstitialAd interstitialAd, InterCallback callback) {
        // The next action runs inside this call, not after a shown ad is dismissed.
        callback.onNextAction();
    }

    public void initRewardAds(Context context, String id) {
    }

    /** No rewarded ad is loaded, so it fails to show and onEarnedReward is never called. */
    public void showRewardAds(Activity activity, RewardCallback callback) {
        callback.onAdFailedToShow(ERROR_CODE_NO_FILL);
    }

    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }
}
