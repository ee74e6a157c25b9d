// Stand-in for the AppLovin SDK's com.applovin.exoplayer2.l.g (ExoPlayer's ConditionVariable,
// obfuscated): open, close and block, as com/applovin/exoplayer2/f/b.java calls them.
package com.applovin.exoplayer2.l;

public class g {
   private boolean isOpen;

   public g() {
   }

   /** Opens the condition and releases the blocked threads; returns whether it was closed. */
   public synchronized boolean a() {
      if (isOpen) {
         return false;
      }
      isOpen = true;
      notifyAll();
      return true;
   }

   /** Closes the condition; returns whether it was open. */
   public synchronized boolean b() {
      boolean wasOpen = isOpen;
      isOpen = false;
      return wasOpen;
   }

   /** Blocks until the condition is open. */
   public synchronized void c() throws InterruptedException {
      while (!isOpen) {
         wait();
      }
   }
}
