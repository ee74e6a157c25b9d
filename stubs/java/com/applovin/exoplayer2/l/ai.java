// Stand-in for the AppLovin SDK's com.applovin.exoplayer2.l.ai (ExoPlayer's Util, obfuscated):
// only the members com/applovin/exoplayer2/c/c.java and f/b.java call.
package com.applovin.exoplayer2.l;

import android.os.Build;

public final class ai {
   /** The device's SDK level. */
   public static final int a = Build.VERSION.SDK_INT;
   /** The device's manufacturer. */
   public static final String c = Build.MANUFACTURER;

   private ai() {
   }

   /** Casts a nullable reference to non-null, unchecked. */
   public static <T> T a(T reference) {
      return reference;
   }
}
