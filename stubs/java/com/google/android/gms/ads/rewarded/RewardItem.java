// Stand-in for Google Mobile Ads' RewardItem: only the type is named by the app; the ads stand-in
// never rewards.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
