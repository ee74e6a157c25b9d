// Stand-in for the AppLovin SDK's assertions class (ExoPlayer's Assertions, obfuscated):
// only checkNotNull, as com/applovin/exoplayer2/c/c.java and f/b.java call it.
package com.applovin.exoplayer2.l;

public final class a {
   private a() {
   }

   /** Throws NullPointerException when the reference is null, else returns it. */
   public static <T> T b(T reference) {
      if (reference == null) {
         throw new NullPointerException();
      }
      return reference;
   }
}
