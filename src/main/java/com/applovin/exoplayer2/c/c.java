/*
 * Holds one sample's encryption parameters in public fields and mirrors them into a single
 * MediaCodec.CryptoInfo, which a() returns; the pattern part is written only when ai.a is at least
 * 24, through a helper built under that same test.
 */
package com.applovin.exoplayer2.c;

import android.media.MediaCodec;

import com.applovin.exoplayer2.l.ai;

public final class c {
   private final MediaCodec.CryptoInfo frameworkCryptoInfo;
   private final PatternHolder patternHolder;

   public c() {
      this.frameworkCryptoInfo = new MediaCodec.CryptoInfo();
      // a(...) tests the same condition before it uses patternHolder, so the two checks must stay
      // in step.
      if (ai.a >= 24) {
         this.patternHolder = new PatternHolder(this.frameworkCryptoInfo);
      } else {
         this.patternHolder = null;
      }
   }

   public int h;
   public int d[];
   public int e[];
   public int g;
   public byte a[];
   public byte b[];
   public int c;
   public int f;

   // Only created on API 24+, where CryptoInfo supports encryption patterns.
   private static final class PatternHolder {
      private final MediaCodec.CryptoInfo frameworkCryptoInfo;
      private final MediaCodec.CryptoInfo.Pattern pattern;

      private PatternHolder(MediaCodec.CryptoInfo frameworkCryptoInfo) {
         this.frameworkCryptoInfo = frameworkCryptoInfo;
         this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
      }

      private void set(int encryptBlocks, int skipBlocks) {
         this.pattern.set(encryptBlocks, skipBlocks);
         this.frameworkCryptoInfo.setPattern(this.pattern);
      }
   }

   /**
    * Each argument goes into the public fields and straight into the framework object. The arrays
    * are stored by reference, not copied, so later changes the caller makes to them show up in
    * both places.
    */
   public void a(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptBlocks, int skipBlocks) {
      this.f = numSubSamples;
      this.d = numBytesOfClearData;
      this.e = numBytesOfEncryptedData;
      this.b = key;
      this.a = iv;
      this.c = mode;
      this.g = encryptBlocks;
      this.h = skipBlocks;
      this.frameworkCryptoInfo.numSubSamples = numSubSamples;
      this.frameworkCryptoInfo.numBytesOfClearData = numBytesOfClearData;
      this.frameworkCryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
      this.frameworkCryptoInfo.key = key;
      this.frameworkCryptoInfo.iv = iv;
      this.frameworkCryptoInfo.mode = mode;
      if (ai.a >= 24) {
         com.applovin.exoplayer2.l.a.b(this.patternHolder);
         this.patternHolder.set(encryptBlocks, skipBlocks);
      }

   }

   public MediaCodec.CryptoInfo a() {
      return this.frameworkCryptoInfo;
   }

   /**
    * Adds numBytes to the clear-byte count of the first subsample; for example, d = {10, 5} with
    * numBytes 3 becomes {13, 5}. A zero count returns early, so a null d stays null.
    */
   public void a(int numBytes) {
      if (numBytes == 0) {
         return;
      }

      // A new one-element array is shared with the framework object. When d is the array that
      // a(...) stored, writing d[0] updates both.
      if (this.d == null) {
         int[] clearData = new int[1];
         this.d = clearData;
         this.frameworkCryptoInfo.numBytesOfClearData = clearData;
      }

      this.d[0] += numBytes;
   }
}
