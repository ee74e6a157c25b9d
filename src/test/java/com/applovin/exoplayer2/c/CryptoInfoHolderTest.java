/*
 * Checks c on Robolectric's CryptoInfo. a(...) must hand its very arrays, mode and pattern to the
 * CryptoInfo that a() returns. a(int) must add to the first clear count, and a holder without a
 * clear array must create one and share it as d.
 */
package com.applovin.exoplayer2.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.MediaCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoInfoHolderTest {

    @Test
    public void setsTheCryptoInfoAndGrowsTheFirstClearSubsample() {
        c holder = new c();
        int[] clear = {3, 4};
        int[] encrypted = {16, 32};
        byte[] key = {1, 2};
        byte[] iv = {3, 4};
        // The asserts read the arguments back in this order: subsample count, clear and encrypted
        // counts, key, iv, mode, then encrypt and skip blocks.
        holder.a(2, clear, encrypted, key, iv, MediaCodec.CRYPTO_MODE_AES_CBC, 1, 9);

        MediaCodec.CryptoInfo info = holder.a();
        assertEquals(2, info.numSubSamples);
        // assertSame checks identity, so the arrays are shared rather than copied.
        assertSame(clear, info.numBytesOfClearData);
        assertSame(encrypted, info.numBytesOfEncryptedData);
        assertSame(key, info.key);
        assertSame(iv, info.iv);
        assertEquals(MediaCodec.CRYPTO_MODE_AES_CBC, info.mode);
        // The running platform is API 24+, so the encryption pattern is set too.
        assertEquals(1, info.getPattern().getEncryptBlocks());
        assertEquals(9, info.getPattern().getSkipBlocks());

        holder.a(5);
        holder.a(0);
        // The first slot becomes 3 + 5 + 0 = 8, and the second stays 4.
        assertArrayEquals(new int[]{8, 4}, info.numBytesOfClearData);

        // No clear array yet: one is created and shared with the CryptoInfo.
        c fresh = new c();
        fresh.a(7);
        assertArrayEquals(new int[]{7}, fresh.a().numBytesOfClearData);
        assertSame(fresh.d, fresh.a().numBytesOfClearData);
    }
}
