/*
 * Exercises b against a Robolectric MediaCodec whose shadow logs every queue call. setUp starts a
 * small decoder and builds b on a HandlerThread. blockThread parks that thread on a latch, so the
 * test can show three things: nothing reaches the codec until the latch opens, the calls then
 * arrive in order on the thread named enqueuer, and flush and codec errors behave as expected.
 */
package com.applovin.exoplayer2.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import com.applovin.exoplayer2.c.c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BufferEnqueuerTest.RecordingMediaCodec.class)
public class BufferEnqueuerTest {

    /** Robolectric's MediaCodec, also noting what reaches it (its secure queue is otherwise a no-op). */
    @Implements(MediaCodec.class)
    public static class RecordingMediaCodec extends ShadowMediaCodec {
        /**
         * Static and synchronized because the enqueuer thread writes it while the test thread
         * reads it. setUp clears it so that one test's calls do not leak into the next.
         */
        static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected void native_queueInputBuffer(int index, int offset, int size, long timeUs, int flags) {
            calls.add("plain " + timeUs + " " + Thread.currentThread().getName());
            super.native_queueInputBuffer(index, offset, size, timeUs, flags);
        }

        @Implementation
        protected void native_queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long timeUs, int flags) {
            // Records the crypto fields as they are when the call arrives. A later change by the
            // sender shows up here only if the arrays were shared.
            calls.add("secure " + timeUs + " " + Thread.currentThread().getName() + " " + Arrays.toString(info.numBytesOfClearData)
                    + " " + Arrays.toString(info.key) + " " + info.getPattern().getEncryptBlocks() + "/" + info.getPattern().getSkipBlocks());
        }
    }

    private MediaCodec codec;
    private HandlerThread thread;
    private b enqueuer;

    @Before
    public void setUp() throws Exception {
        RecordingMediaCodec.calls.clear();
        // Registered under the name that createByCodecName uses next. 64 and 64 are the input and
        // output buffer sizes, and the lambda copies input to output.
        ShadowMediaCodec.addDecoder("test.decoder", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        codec = MediaCodec.createByCodecName("test.decoder");
        // configure must come before start, and dequeueInputBuffer works only on a started codec.
        codec.configure(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 44100, 1), null, null, 0);
        codec.start();
        thread = new HandlerThread("enqueuer");
        enqueuer = new b(codec, thread, false);
        enqueuer.a();
    }

    @After
    public void tearDown() {
        thread.quit();
        ShadowMediaCodec.clearCodecs();
    }

    /** Holds the enqueuer's thread busy until the returned latch is released. */
    private CountDownLatch blockThread() {
        CountDownLatch gate = new CountDownLatch(1);
        new Handler(thread.getLooper()).post(() -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        });
        return gate;
    }

    @Test
    public void queuesInOrderOnItsThreadFlushesAndRethrowsCodecErrors() throws Exception {
        CountDownLatch gate = blockThread();
        // With a timeout of 0, dequeueInputBuffer returns an index at once, or −1 when no buffer
        // is free.
        enqueuer.a(codec.dequeueInputBuffer(0), 0, 4, 100L, 0);
        c crypto = new c();
        crypto.a(1, new int[]{2}, new int[]{14}, new byte[]{1, 2}, new byte[]{3, 4}, MediaCodec.CRYPTO_MODE_AES_CTR, 1, 9);
        enqueuer.a(codec.dequeueInputBuffer(0), 0, crypto, 200L, 0);
        // Changed after sending: the codec gets the values copied at send time.
        crypto.d[0] = 99;
        crypto.b[0] = 42;
        // The thread is still parked, so an empty log shows that both calls are waiting rather
        // than sent.
        assertTrue(RecordingMediaCodec.calls.isEmpty());
        gate.countDown();
        enqueuer.d();
        // Neither 99 nor 42 appears: the recorded clear count is [2] and the recorded key is [1,
        // 2].
        assertEquals(Arrays.asList("plain 100 enqueuer", "secure 200 enqueuer [2] [1, 2] 1/9"), RecordingMediaCodec.calls);

        // Flush: a pending queue is dropped, the running message is waited out.
        RecordingMediaCodec.calls.clear();
        gate = blockThread();
        enqueuer.a(codec.dequeueInputBuffer(0), 0, 4, 300L, 0);
        Thread flusher = new Thread(enqueuer::b);
        flusher.start();
        // Polls for up to 200 × 5 ms = 1 s until the flusher blocks. The next line then checks
        // that it is still alive while the running message holds the thread.
        for (int i = 0; i < 200 && flusher.getState() != Thread.State.WAITING; i++) Thread.sleep(5);
        assertTrue(flusher.isAlive());
        gate.countDown();
        flusher.join(2000);
        assertFalse(flusher.isAlive());
        assertTrue(RecordingMediaCodec.calls.isEmpty());

        // A buffer the codec still owns: the codec's error is rethrown by the flush...
        enqueuer.a(63, 0, 4, 400L, 0);
        enqueuer.d();
        try {
            enqueuer.b();
            fail("flush should rethrow the codec error");
        } catch (MediaCodec.CodecException expected) {
        }
        // ...and, when no flush comes, by the next queue call.
        enqueuer.a(63, 0, 4, 500L, 0);
        enqueuer.d();
        try {
            enqueuer.a(codec.dequeueInputBuffer(0), 0, 4, 600L, 0);
            fail("queue should rethrow the codec error");
        } catch (MediaCodec.CodecException expected) {
        }
        enqueuer.c();
        // The test expects c() to end the thread within two seconds.
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
