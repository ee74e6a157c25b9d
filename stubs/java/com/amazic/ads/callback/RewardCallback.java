// Stand-in for the amazic ads library's com.amazic.ads.callback.RewardCallback (rewarded ad
// callback): the four members the app implements.
package com.amazic.ads.callback;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardCallback {
    void onEarnedReward(RewardItem rewardItem);

    void onAdImpression();

    void onAdFailedToShow(int codeError);

    void onAdClosed();
}
