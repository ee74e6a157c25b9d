package com.applovin.exoplayer2.c;

import android.media.MediaCodec;

import com.applovin.exoplayer2.l.ai;

public final class c {
   private final MediaCodec.CryptoInfo i;
   private final a_2 j;

   public c() {
      MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
      this.i = cryptoInfo;
      a_2 patternHolder;
      // The pattern holder exists only on API 24+; below that it stays null, so every use of it
      // must sit behind the same API check.
      if (ai.a >= 24) {
         patternHolder = new a_2(cryptoInfo);
      } else {
         patternHolder = null;
      }

      this.j = patternHolder;
   }

   public int h;
   public int d[];
   public int e[];
   public int g;
   public byte a[];
   public byte b[];
   public int c_3;
   public int f;

   // Only created on API 24+, where CryptoInfo supports encryption patterns.
   private static final class a_2 {
      private final MediaCodec.CryptoInfo a;
      private final MediaCodec.CryptoInfo.Pattern b;

      private a_2(MediaCodec.CryptoInfo cryptoInfo) {
         this.a = cryptoInfo;
         this.b = new MediaCodec.CryptoInfo.Pattern(0, 0);
      }

      private void a(int encryptBlocks, int skipBlocks) {
         this.b.set(encryptBlocks, skipBlocks);
         this.a.setPattern(this.b);
      }
   }

   /**
    * The arrays are stored by reference and shared with the CryptoInfo, so later changes to them
    * show up in both.
    */
   public void a(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptBlocks, int skipBlocks) {
      this.f = numSubSamples;
      this.d = numBytesOfClearData;
      this.e = numBytesOfEncryptedData;
      this.b = key;
      this.a = iv;
      this.c_3 = mode;
      this.g = encryptBlocks;
      this.h = skipBlocks;
      MediaCodec.CryptoInfo cryptoInfo = this.i;
      cryptoInfo.numSubSamples = numSubSamples;
      cryptoInfo.numBytesOfClearData = numBytesOfClearData;
      cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
      cryptoInfo.key = key;
      cryptoInfo.iv = iv;
      cryptoInfo.mode = mode;
      if (ai.a >= 24) {
         a_2 patternHolder = this.j;
         // Passes because the constructor created the holder under the same API 24 check.
         com.applovin.exoplayer2.l.a_2.b(patternHolder);
         patternHolder.a(encryptBlocks, skipBlocks);
      }

   }

   public MediaCodec.CryptoInfo a() {
      return this.i;
   }

   /**
    * Adds numBytes to the clear-byte count of the first subsample. Zero is a no-op. With no clear
    * array yet, a one-element array is created and also set on the CryptoInfo, so both see the
    * sum.
    */
   public void a(int numBytes) {
      if (numBytes == 0) {
         return;
      }

      if (this.d == null) {
         int[] clearData = new int[1];
         this.d = clearData;
         this.i.numBytesOfClearData = clearData;
      }

      this.d[0] += numBytes;
   }
}
