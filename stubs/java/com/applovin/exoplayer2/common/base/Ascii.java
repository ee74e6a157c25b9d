// Stand-in for the AppLovin SDK's copy of Guava's Ascii: only toLowerCase(String), as
// com/applovin/exoplayer2/f/b.java calls it.
package com.applovin.exoplayer2.common.base;

public final class Ascii {
   private Ascii() {
   }

   /** Lower-cases the ASCII letters A-Z only; every other character is kept. */
   public static String toLowerCase(String string) {
      char[] chars = string.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         if (chars[i] >= 'A' && chars[i] <= 'Z') {
            chars[i] = (char) (chars[i] ^ 0x20);
         }
      }
      return new String(chars);
   }
}
