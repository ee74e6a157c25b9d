// Stand-in for the amazic ads library's native ad manager. No native ad ever fills, so, as after a
// failed load, the builder's container is left empty and hidden.
package com.amazic.ads.util.manager.native_ad;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class NativeManager {
    private final NativeBuilder builder;

    public NativeManager(Activity activity, LifecycleOwner lifecycleOwner, NativeBuilder builder) {
        this.builder = builder;
        setReloadAds();
    }

    public void setReloadAds() {
        builder.container.removeAllViews();
        builder.container.setVisibility(View.GONE);
    }
}
