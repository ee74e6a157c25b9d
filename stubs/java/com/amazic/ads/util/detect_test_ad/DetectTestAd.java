// Stand-in for the amazic ads library's test-ad detector (it reads a shown banner's text to spot
// a test ad). Here no ad is ever shown, so none is a test ad.
package com.amazic.ads.util.detect_test_ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class DetectTestAd {
    private static DetectTestAd instance;

    public interface Callback {
        void onResult();
    }

    public static synchronized DetectTestAd getInstance() {
        if (instance == null) {
            instance = new DetectTestAd();
        }
        return instance;
    }

    public boolean isTestAd(Context context) {
        return false;
    }

    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** No text recognition here: the result is reported at once, and isTestAd stays false. */
    public void imageToText(Bitmap bitmap, Context context, Callback callback) {
        callback.onResult();
    }
}
