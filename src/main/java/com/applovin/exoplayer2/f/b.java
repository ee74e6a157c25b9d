package com.applovin.exoplayer2.f;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.applovin.exoplayer2.common.base.Ascii;
import com.applovin.exoplayer2.l.ai;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

class b {
   private final MediaCodec c;
   private final com.applovin.exoplayer2.l.g g;
   private Handler e;
   private final HandlerThread d;
   // Shared by all instances so secure queueing can be serialized across codecs.
   private static final Object b_3 = new Object();
   private final AtomicReference<RuntimeException> f;
   // Pool of reusable message payloads, shared by all instances.
   private static final ArrayDeque<a_2> a = new ArrayDeque<>();
   private boolean i;
   private final boolean h;

   public b(MediaCodec codec, HandlerThread thread, boolean synchronize) {
      this(codec, thread, synchronize, new com.applovin.exoplayer2.l.g());
   }

   b(MediaCodec codec, HandlerThread thread, boolean synchronize, com.applovin.exoplayer2.l.g conditionVariable) {
      this.c = codec;
      this.d = thread;
      this.g = conditionVariable;
      this.f = new AtomicReference<>();
      // Locking is forced on for devices whose manufacturer matches, whatever the caller passed.
      this.h = synchronize || this.i();
   }

   private void b(int index, int offset, int size, long presentationTimeUs, int flags) {
      try {
         this.c.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
      } catch (RuntimeException exception) {
         this.a(exception);
      }
   }

   private void a(int index, int offset, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
      try {
         // The lock is static, so with h set, secure queueing is serialized across all instances.
         if (this.h) {
            Object lock = b_3;
            synchronized (lock) {
               this.c.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
            }
         } else {
            this.c.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
         }
      } catch (RuntimeException exception) {
         this.a(exception);
      }
   }

   /**
    * Pending messages are removed first, so they are dropped rather than run. The round trip then
    * waits out any message already running, and only after that is a stored error rethrown.
    */
   private void f() throws InterruptedException {
      ai.a(this.e).removeCallbacksAndMessages((Object) null);
      this.g();
      this.e();
   }

   /**
    * Message 0 is a plain queue, 1 a secure queue, and 2 the sync round trip. Any other value is
    * stored as an error. Payloads go back to the pool only after use.
    */
   private void a(Message message) {
      int what = message.what;
      a_2 params;
      if (what != 0) {
         if (what != 1) {
            if (what != 2) {
               this.a(new IllegalStateException(String.valueOf(message.what)));
               params = null;
            } else {
               this.g.a();
               params = null;
            }
         } else {
            params = (a_2) message.obj;
            this.a(params.a, params.b, params.d, params.e, params.f);
         }
      } else {
         params = (a_2) message.obj;
         this.b(params.a, params.b, params.c, params.e, params.f);
      }

      if (params != null) {
         a(params);
      }
   }

   /**
    * Copies into the pooled CryptoInfo at send time, so changes to the source before the handler
    * runs do not reach the codec.
    */
   private static void a(com.applovin.exoplayer2.c.c source, MediaCodec.CryptoInfo target) {
      target.numSubSamples = source.f;
      target.numBytesOfClearData = a(source.d, target.numBytesOfClearData);
      target.numBytesOfEncryptedData = a(source.e, target.numBytesOfEncryptedData);
      target.key = com.applovin.exoplayer2.l.a_2.b(a(source.b, target.key));
      target.iv = com.applovin.exoplayer2.l.a_2.b(a(source.a, target.iv));
      target.mode = source.c_3;
      if (ai.a >= 24) {
         target.setPattern(new MediaCodec.CryptoInfo.Pattern(source.g, source.h));
      }

   }

   /**
    * A null source keeps the target as it is. A large enough target is reused and keeps its extra
    * tail: source 3, target 5 gives the first 3 overwritten and length 5. Otherwise a new copy is
    * made.
    */
   private static int[] a(int[] source, int[] target) {
      if (source == null) {
         return target;
      }

      if (target != null && target.length >= source.length) {
         System.arraycopy(source, 0, target, 0, source.length);
         return target;
      }

      return Arrays.copyOf(source, source.length);
   }

   private static byte[] a(byte[] source, byte[] target) {
      if (source == null) {
         return target;
      }

      if (target != null && target.length >= source.length) {
         System.arraycopy(source, 0, target, 0, source.length);
         return target;
      }

      return Arrays.copyOf(source, source.length);
   }

   private static boolean i() {
      String manufacturer = Ascii.toLowerCase(ai.c);
      return manufacturer.contains("samsung") || manufacturer.contains("motorola");
   }

   /**
    * Synchronized because payloads are taken on the caller's thread and returned on the handler
    * thread.
    */
   private static a_2 h() {
      ArrayDeque<a_2> pool = a;
      synchronized (pool) {
         if (pool.isEmpty()) {
            return new a_2();
         }

         return pool.removeFirst();
      }

   }

   private static void a(a_2 params) {
      ArrayDeque<a_2> pool = a;
      synchronized (pool) {
         pool.add(params);
         return;
      }

   }

   /**
    * The handler runs messages in order, so message 2 is handled only after everything sent before
    * it.
    */
   private void g() throws InterruptedException {
      this.g.b();
      ai.a(this.e).obtainMessage(2).sendToTarget();
      this.g.c();
   }

   public void d() throws InterruptedException {
      this.g();
   }

   /**
    * Does nothing unless started. On interruption the interrupt flag is restored before the
    * unchecked rethrow.
    */
   public void b() {
      if (this.i) {
         try {
            this.f();
         } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            IllegalStateException exception = new IllegalStateException(interruptedException);
            throw exception;
         }
      }
   }

   private void e() {
      RuntimeException pending = this.f.getAndSet(null);
      if (pending != null) {
         throw pending;
      }
   }

   public void a(int index, int offset, int size, long presentationTimeUs, int flags) {
      // Fails fast with any earlier codec error before queueing more.
      this.e();
      a_2 params = h();
      params.a(index, offset, size, presentationTimeUs, flags);
      ai.a(this.e).obtainMessage(0, params).sendToTarget();
   }

   public void a(int index, int offset, com.applovin.exoplayer2.c.c cryptoInfo, long presentationTimeUs, int flags) {
      this.e();
      a_2 params = h();
      // Size is 0 here because the secure path takes no size.
      params.a(index, offset, 0, presentationTimeUs, flags);
      a(cryptoInfo, params.d);
      ai.a(this.e).obtainMessage(1, params).sendToTarget();
   }

   void a(RuntimeException exception) {
      this.f.set(exception);
   }

   /**
    * Flushes before quitting the thread. The started flag is cleared even if it was never set.
    */
   public void c() {
      if (this.i) {
         this.b();
         this.d.quit();
      }

      this.i = false;
   }

   public void a() {
      // Calling this again while started does nothing.
      if (!this.i) {
         this.d.start();
         this.e = new Handler(this.d.getLooper()) {
            public void handleMessage(Message message) {
               b.this.a(message);
            }
         };
         this.i = true;
      }
   }

   private static class a_2 {
      public final MediaCodec.CryptoInfo d = new MediaCodec.CryptoInfo();
      public int f;
      public int a;
      public int b;
      public long e;
      public int c;

      a_2() {
      }

      public void a(int index, int offset, int size, long presentationTimeUs, int flags) {
         this.a = index;
         this.b = offset;
         this.c = size;
         this.e = presentationTimeUs;
         this.f = flags;
      }
   }
}
