// Stand-in for the amazic ads library's com.amazic.ads.util.AdsConsentManager (the UMP consent
// form): consent is given with no form.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;

import com.amazic.ads.callback.UMPResultListener;

public class AdsConsentManager {
    public AdsConsentManager(Activity activity) {
    }

    public void requestUMP(UMPResultListener listener) {
        // Answers before requestUMP returns.
        listener.onCheckUMPSuccess(true);
    }

    public static boolean getConsentResult(Context context) {
        return true;
    }
}
