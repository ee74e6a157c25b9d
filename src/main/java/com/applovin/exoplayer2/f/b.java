/*
 * Moves MediaCodec input-buffer queueing onto a HandlerThread. Callers pack their arguments into
 * pooled MessageParams and post them; the handler thread makes the codec call and returns the
 * params to the shared pool. A codec exception raised there is saved and rethrown on the caller's
 * next queue or flush call. Flushing drops posted messages, then does a handshake through
 * conditionVariable using message 2. a() must run first, because the handler stays null until it
 * starts the thread; c() flushes and quits the thread.
 */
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
   private final MediaCodec codec;
   private final com.applovin.exoplayer2.l.g conditionVariable;
   private Handler handler;
   private final HandlerThread handlerThread;
   // Shared by all instances so secure queueing can be serialized across codecs.
   private static final Object QUEUE_SECURE_LOCK = new Object();
   /**
    * This is set from the handler thread and cleared on the caller's thread; a second failure that
    * comes before the first is read replaces it.
    */
   private final AtomicReference<RuntimeException> pendingRuntimeException;
   // Pool of reusable message payloads, shared by all instances.
   private static final ArrayDeque<MessageParams> MESSAGE_PARAMS_POOL = new ArrayDeque<>();
   private boolean started;
   private final boolean synchronizeSecureQueueing;

   public b(MediaCodec codec, HandlerThread thread, boolean synchronize) {
      this(codec, thread, synchronize, new com.applovin.exoplayer2.l.g());
   }

   b(MediaCodec codec, HandlerThread thread, boolean synchronize, com.applovin.exoplayer2.l.g conditionVariable) {
      this.codec = codec;
      this.handlerThread = thread;
      this.conditionVariable = conditionVariable;
      this.pendingRuntimeException = new AtomicReference<>();
      // Secure queueing is serialized when the caller asks for it, or when the lowercased ai.c
      // contains either of two fixed substrings.
      this.synchronizeSecureQueueing = synchronize || needsSynchronizationWorkaround();
   }

   private void doQueueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
      try {
         this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
      } catch (RuntimeException exception) {
         this.a(exception);
      }
   }

   private void doQueueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
      try {
         // The lock is static, so with the flag set, secure queueing is serialized across all instances.
         if (this.synchronizeSecureQueueing) {
            synchronized (QUEUE_SECURE_LOCK) {
               this.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
            }
         } else {
            this.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
         }
      } catch (RuntimeException exception) {
         this.a(exception);
      }
   }

   private void doFlush() throws InterruptedException {
      // Removing every pending message discards any queued buffers that have not reached the codec
      // yet.
      ai.a(this.handler).removeCallbacksAndMessages(null);
      this.blockUntilHandlerThreadIsIdle();
      this.maybeThrowException();
   }

   /**
    * Message 0 carries plain buffer params and 1 carries secure params. Message 2 carries nothing
    * and only calls a() on conditionVariable. Any other code is stored as an IllegalStateException
    * for the caller to see later. Params from 0 and 1 go back to the pool even when the codec call
    * threw, because the do-methods catch RuntimeException.
    */
   private void doHandleMessage(Message message) {
      int what = message.what;
      MessageParams params;
      if (what != 0) {
         if (what != 1) {
            if (what != 2) {
               this.a(new IllegalStateException(String.valueOf(message.what)));
               params = null;
            } else {
               this.conditionVariable.a();
               params = null;
            }
         } else {
            params = (MessageParams) message.obj;
            this.doQueueSecureInputBuffer(params.index, params.offset, params.cryptoInfo, params.presentationTimeUs, params.flags);
         }
      } else {
         params = (MessageParams) message.obj;
         this.doQueueInputBuffer(params.index, params.offset, params.size, params.presentationTimeUs, params.flags);
      }

      if (params != null) {
         recycleMessageParams(params);
      }
   }

   /**
    * Copies values, not the caller's arrays, into the pooled CryptoInfo, so the caller can change
    * or reuse its c object as soon as the secure queue call returns.
    */
   private static void copy(com.applovin.exoplayer2.c.c source, MediaCodec.CryptoInfo target) {
      target.numSubSamples = source.f;
      target.numBytesOfClearData = copy(source.d, target.numBytesOfClearData);
      target.numBytesOfEncryptedData = copy(source.e, target.numBytesOfEncryptedData);
      target.key = com.applovin.exoplayer2.l.a.b(copy(source.b, target.key));
      target.iv = com.applovin.exoplayer2.l.a.b(copy(source.a, target.iv));
      target.mode = source.c;
      if (ai.a >= 24) {
         target.setPattern(new MediaCodec.CryptoInfo.Pattern(source.g, source.h));
      }

   }

   /**
    * Reuses target when it is at least as long as source, and otherwise allocates an exact-length
    * copy. For example, a source of length 3 into a target of length 5 overwrites the first 3
    * slots and leaves the last 2 as they were. A null source returns target unchanged, so the
    * pooled object keeps its earlier array.
    */
   private static int[] copy(int[] source, int[] target) {
      if (source == null) {
         return target;
      }

      if (target != null && target.length >= source.length) {
         System.arraycopy(source, 0, target, 0, source.length);
         return target;
      }

      return Arrays.copyOf(source, source.length);
   }

   /**
    * Same reuse rule as the int[] version, applied to the key and IV bytes.
    */
   private static byte[] copy(byte[] source, byte[] target) {
      if (source == null) {
         return target;
      }

      if (target != null && target.length >= source.length) {
         System.arraycopy(source, 0, target, 0, source.length);
         return target;
      }

      return Arrays.copyOf(source, source.length);
   }

   private static boolean needsSynchronizationWorkaround() {
      String manufacturer = Ascii.toLowerCase(ai.c);
      return manufacturer.contains("samsung") || manufacturer.contains("motorola");
   }

   /**
    * Both pool methods lock on the pool, because caller threads take params while the handler
    * threads of any instance return them.
    */
   private static MessageParams getMessageParams() {
      synchronized (MESSAGE_PARAMS_POOL) {
         if (MESSAGE_PARAMS_POOL.isEmpty()) {
            return new MessageParams();
         }

         return MESSAGE_PARAMS_POOL.removeFirst();
      }

   }

   private static void recycleMessageParams(MessageParams params) {
      synchronized (MESSAGE_PARAMS_POOL) {
         MESSAGE_PARAMS_POOL.add(params);
      }

   }

   /**
    * b() is called on conditionVariable before message 2 is posted and c() after; the handler
    * thread answers message 2 by calling a(). A Handler delivers messages in posting order, so
    * message 2 is handled after every message posted before it.
    */
   private void blockUntilHandlerThreadIsIdle() throws InterruptedException {
      this.conditionVariable.b();
      ai.a(this.handler).obtainMessage(2).sendToTarget();
      this.conditionVariable.c();
   }

   public void d() throws InterruptedException {
      this.blockUntilHandlerThreadIsIdle();
   }

   /**
    * Does nothing before a(). An interrupt during the flush restores the thread's interrupt flag
    * and is rethrown wrapped in an IllegalStateException.
    */
   public void b() {
      if (this.started) {
         try {
            this.doFlush();
         } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(interruptedException);
         }
      }
   }

   private void maybeThrowException() {
      // getAndSet(null) makes each stored exception surface only once.
      RuntimeException pending = this.pendingRuntimeException.getAndSet(null);
      if (pending != null) {
         throw pending;
      }
   }

   public void a(int index, int offset, int size, long presentationTimeUs, int flags) {
      // A failure stored from an earlier buffer is thrown here, before the new buffer is posted,
      // so it surfaces one call late.
      this.maybeThrowException();
      MessageParams params = getMessageParams();
      params.set(index, offset, size, presentationTimeUs, flags);
      ai.a(this.handler).obtainMessage(0, params).sendToTarget();
   }

   public void a(int index, int offset, com.applovin.exoplayer2.c.c cryptoInfo, long presentationTimeUs, int flags) {
      this.maybeThrowException();
      MessageParams params = getMessageParams();
      // Size is posted as 0 because the secure path never reads it.
      params.set(index, offset, 0, presentationTimeUs, flags);
      copy(cryptoInfo, params.cryptoInfo);
      ai.a(this.handler).obtainMessage(1, params).sendToTarget();
   }

   void a(RuntimeException exception) {
      this.pendingRuntimeException.set(exception);
   }

   /**
    * Only a started instance is flushed and has its thread quit; started is cleared either way.
    */
   public void c() {
      if (this.started) {
         this.b();
         this.handlerThread.quit();
      }

      this.started = false;
   }

   public void a() {
      if (!this.started) {
         this.handlerThread.start();
         this.handler = new Handler(this.handlerThread.getLooper()) {
            public void handleMessage(Message message) {
               b.this.doHandleMessage(message);
            }
         };
         this.started = true;
      }
   }

   private static class MessageParams {
      public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
      public int flags;
      public int index;
      public int offset;
      public long presentationTimeUs;
      public int size;

      MessageParams() {
      }

      public void set(int index, int offset, int size, long presentationTimeUs, int flags) {
         this.index = index;
         this.offset = offset;
         this.size = size;
         this.presentationTimeUs = presentationTimeUs;
         this.flags = flags;
      }
   }
}
