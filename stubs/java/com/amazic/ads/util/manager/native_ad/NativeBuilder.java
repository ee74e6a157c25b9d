// Stand-in for the amazic ads library's native ad builder: the container a native ad goes in,
// its shimmer and ad layouts, and the name of its ad-id list.
package com.amazic.ads.util.manager.native_ad;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

public class NativeBuilder {
    final FrameLayout container;

    public NativeBuilder(Context context, FrameLayout container, @LayoutRes int shimmerLayout, @LayoutRes int nativeLayout) {
        this.container = container;
    }

    public void setListIdAd(String name) {
    }
}
