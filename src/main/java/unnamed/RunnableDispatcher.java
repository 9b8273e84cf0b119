/*
 * Runs one of many small jobs against a single target object, with the job chosen by kind, so one
 * Runnable class can be posted to executors and handlers for unrelated work. Most kinds cast the
 * target and make one or two calls. A few are long-running loops: kind 27 mixes remote audio
 * streams into stereo blocks for an AudioTrack, and kind 11 reads, filters and measures microphone
 * frames. Kind 22 loads emoji font metadata and reports the outcome to a callback. The target's
 * runtime type must match what its kind casts to, or run throws ClassCastException; any kind
 * without a case, including 0, ends in the w call at the bottom.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.os.Trace;
import android.view.ActionMode;

import dev.ralvizo.webvoice.app.MainActivity;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class RunnableDispatcher
implements Runnable {
    /**
     * Picks the branch in run; final, so a dispatcher always does the same job.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on; its required type depends on kind.
     */
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a typeface and a metadata repository from the font the loader fetches, then reports
     * success through X.x or failure through X.v, and calls loader.a() exactly once on either
     * path. Every exception, including a non-OK result and an unopenable file, ends in the catch
     * block, so nothing escapes to the thread running this.
     */
    private final void loadEmojiMetadata() {
        hb0 loader = (hb0)this.target;
        // With no callback registered there is nobody to report to, so the whole load is skipped;
        // the check is made under the loader's lock T.
        synchronized (loader.T) {
            if (loader.X == null) {
                return;
            }
        }
        try {
            xb0 fontInfo = loader.b();
            int result = fontInfo.f;
            if (result == 2) {
                // Acquires and releases the lock without doing any work.
                synchronized (loader.T) {
                }
            }
            // Any nonzero result, including 2 after the lock is touched, is thrown here and turned
            // into a failure report by the catch below.
            if (result != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
            }
            ge metadata;
            try {
                int traceMarker = e62.a;
                // Trace sections are nested; each endSection sits in a finally so begin/end pairs
                // stay balanced even when creation throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.R;
                xb0[] fonts = new xb0[]{fontInfo};
                js0 typefaceFactory = l72.a;
                Trace.beginSection(UiHelpers.A("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = typefaceFactory.l(context, fonts, 0);
                }
                finally {
                    Trace.endSection();
                }
                // Both the mapped font file and the typeface are required; either one being null
                // becomes a failure report.
                MappedByteBuffer buffer = ks0.t(loader.R, fontInfo.a);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new ge(typeface, rr0.p(buffer));
                }
                finally {
                    Trace.endSection();
                }
            }
            finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was loading; if it is now null the metadata is dropped, but a() still runs.
            synchronized (loader.T) {
                do0 callback = loader.X;
                if (callback != null) {
                    callback.x(metadata);
                }
            }
            loader.a();
        }
        catch (Throwable throwable) {
            // Same lock-and-recheck as the success path, so a failure goes only to a callback that
            // is still registered.
            synchronized (loader.T) {
                do0 callback = loader.X;
                if (callback != null) {
                    callback.v(throwable);
                }
            }
            loader.a();
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own; only kind 0 and kinds with no case reach the final call.
        switch (this.kind) {
            case 28: {
                ((ie1)this.target).o();
                return;
            }
            case 27: {
                // Mixer loop. Each pass mixes one block of 960 stereo sample pairs (1920
                // interleaved floats) from every stream and writes it to the AudioTrack. The loop
                // runs until running is cleared or a write fails.
                AudioPlayback mixer = (AudioPlayback)this.target;
                // Raises this thread's priority for audio work; the setting stays on the thread
                // for the whole loop.
                android.os.Process.setThreadPriority(-19);
                // Both buffers are allocated once and reused; mix is zeroed at the top of every
                // pass.
                float[] mix = new float[1920];
                short[] output = new short[1920];
                while (mixer.running) {
                    Arrays.fill(mix, 0, 1920, 0.0f);
                    long now = System.currentTimeMillis();
                    boolean ducked = mixer.feedbackSuppressed;
                    float duckGain = mixer.duckGain;
                    // Ducking gain moves gradually. While feedback is suppressed it halves each
                    // pass down to a floor of 0.25 (1.0 → 0.5 → 0.25). Otherwise it climbs by 0.06
                    // per pass up to 1.0, so recovering from 0.25 takes 13 passes.
                    mixer.duckGain = ducked ? Math.max(0.25f, duckGain * 0.5f) : Math.min(1.0f, duckGain + 0.06f);
                    for (Object value : mixer.streams.values()) {
                        RemoteStream stream = (RemoteStream)value;
                        short[] frame = null;
                        // Queue state is read and changed under the stream's own monitor.
                        synchronized (stream) {
                            // A stream waits until enough frames are buffered (or it is flushing) before playing.
                            boolean ready = true;
                            if (!stream.playing) {
                                ArrayDeque frames = stream.frames;
                                // Start rule: a paused stream begins only when it has at least
                                // targetFrames queued, or when it has ended and still holds frames
                                // to flush. For example, with targetFrames 4 and 2 frames queued,
                                // it keeps waiting unless ended is set.
                                if (frames.size() < stream.targetFrames && (!stream.ended || frames.isEmpty())) {
                                    ready = false;
                                } else {
                                    stream.playing = true;
                                }
                            }
                            if (ready) {
                                ArrayDeque frames = stream.frames;
                                frame = (short[])(frames.isEmpty() ? null : frames.removeFirst());
                                if (frame != null) {
                                    // Shrinks the target buffer depth after a quiet period.
                                    int target = stream.targetFrames;
                                    // The depth shrinks by one frame at most once per 10 seconds
                                    // without an adjustment, and only while it is above 3.
                                    if (target > 3 && now - stream.lastAdjustMillis > 10000L) {
                                        stream.targetFrames = target - 1;
                                        stream.lastAdjustMillis = now;
                                    }
                                } else {
                                    stream.playing = false;
                                    // An empty queue after the stream ended is a normal finish,
                                    // not an underrun. In both cases ended is reset, so the next
                                    // burst must buffer up again.
                                    if (!stream.ended) {
                                        // Underrun: grows the target buffer depth.
                                        stream.underruns++;
                                        stream.lastAdjustMillis = now;
                                        int target = stream.targetFrames;
                                        // Depth grows by one frame per underrun, capped at 8, and
                                        // the timestamp above delays the next shrink by 10
                                        // seconds.
                                        if (target < 8) {
                                            stream.targetFrames = target + 1;
                                        }
                                    }
                                    stream.ended = false;
                                }
                            }
                        }
                        // While deafened, frames are still dequeued and discarded, so queues keep
                        // draining instead of building a backlog.
                        if (frame == null || mixer.deafened) continue;
                        StereoGain gains = stream.spatial ? stream.stereoGain : StereoGain.CENTER;
                        // Ducking applies only to streams with a non-negative id; stream volume
                        // and master volume always apply. A stream whose two gains both come to
                        // zero is skipped.
                        float scale = stream.volume * mixer.volume * (stream.id >= 0 ? mixer.duckGain : 1.0f);
                        float left = gains.left * scale;
                        float right = gains.right * scale;
                        if (left == 0.0f && right == 0.0f) continue;
                        // Each stream frame is mono with 960 samples. Sample i is added into
                        // interleaved slots 2i (left) and 2i+1 (right), on top of what earlier
                        // streams put there.
                        for (int i = 0; i < 960; ++i) {
                            float sample = frame[i];
                            int index = i * 2;
                            mix[index] = sample * left + mix[index];
                            mix[index + 1] = sample * right + mix[index + 1];
                        }
                    }
                    for (int i = 0; i < 1920; ++i) {
                        float sample = mix[i] / 32768.0f;
                        // Soft-clips samples beyond +/-0.9.
                        if (sample > 0.9f) {
                            float excess = sample - 0.9f;
                            // Above 0.9 the excess e is compressed to e / (10e + 1): an input of
                            // 1.0 (e = 0.1) becomes 0.95, and very large inputs approach but never
                            // reach 1.0. The negative side mirrors this.
                            sample = excess / (10.0f * excess + 1.0f) + 0.9f;
                        } else if (sample < -0.9f) {
                            float excess = sample + 0.9f;
                            sample = excess / (1.0f - 10.0f * excess) + -0.9f;
                        }
                        // Clamping to [-1, 1] before scaling by 32767 keeps every value within
                        // short range.
                        output[i] = (short)(int)(RangesKt.coerceIn(sample, -1.0f, 1.0f) * 32767.0f);
                    }
                    // A negative write result ends the loop and the thread's work; any other
                    // result goes on to the next pass.
                    if (mixer.audioTrack.write(output, 0, 1920) >= 0) continue;
                    break;
                }
                return;
            }
            case 26: {
                // Runs owner.i() first. Then, under the registry's lock a, it calls z for each
                // tracked key's entry, or for every key in the registry when h is null. Keys no
                // longer in the map are skipped, so stale keys lead to no lookups of missing
                // entries.
                fs0 owner = (fs0)this.target;
                owner.i();
                HttpRequestBuilder registry = (HttpRequestBuilder)owner.d;
                Set keys = (HashSet)owner.h;
                synchronized (registry.a) {
                    for (Iterator iterator = (keys == null ? ((HashMap)registry.b).keySet() : keys).iterator(); iterator.hasNext();) {
                        CameraKey key = (CameraKey)iterator.next();
                        if (!((HashMap)registry.b).containsKey(key)) continue;
                        registry.z((mu0)((HashMap)registry.b).get(key));
                    }
                }
                return;
            }
            case 25: {
                qj0 owner = (qj0)this.target;
                // Under lock n0, p0 is cleared, and any pending o0 is taken and cleared before f
                // is called with it, so each pending value is handed on at most once.
                synchronized (owner.n0) {
                    owner.p0 = null;
                    hk0 pending = owner.o0;
                    if (pending != null) {
                        owner.o0 = null;
                        owner.f(pending);
                    }
                }
                return;
            }
            case 24: {
                ScheduledFuture future = (ScheduledFuture)this.target;
                // Passing true lets cancellation interrupt the task if it is already running.
                future.cancel(true);
                return;
            }
            case 23: {
                ((oj)this.target).a(null);
                return;
            }
            case 22: {
                this.loadEmojiMetadata();
                return;
            }
            case 21: {
                // A null map means nothing to do; otherwise b is called on every value.
                AbstractMap entries = (t40)((HttpRequestBuilder)this.target).d;
                if (entries != null) {
                    for (hy1 entry : (Collection<hy1>)entries.values()) {
                        entry.b();
                    }
                }
                return;
            }
            case 20: {
                s40 owner = (s40)this.target;
                // The flag is set before d() runs, so d already sees it; kind 18 follows the same
                // order.
                owner.f = true;
                owner.d();
                return;
            }
            case 19: {
                ((rj)this.target).cancel(true);
                return;
            }
            case 18: {
                oz owner = (oz)this.target;
                owner.j = true;
                owner.d();
                return;
            }
            case 17: {
                ((my1)this.target).close();
                return;
            }
            case 16: {
                h10.e((h10)this.target);
                return;
            }
            case 15: {
                ps owner = (ps)this.target;
                // The pending runnable is cleared only after it returns; if it throws, S is left
                // set.
                Runnable pending = owner.S;
                if (pending == null) return;
                pending.run();
                owner.S = null;
                return;
            }
            case 14: {
                rs.d((MainActivity)this.target);
                return;
            }
            case 13: {
                // Each item's c is called with the item itself as argument, in the set's insertion
                // order.
                for (sz1 item : (LinkedHashSet<sz1>)this.target) {
                    item.c(item);
                }
                return;
            }
            case 12: {
                hp owner = (hp)this.target;
                // Under lock a, a non-empty b is handed to i and then cleared in the finally, so
                // it is emptied even if i throws; an empty b is left untouched.
                synchronized (owner.a) {
                    if (!owner.b.isEmpty()) {
                        try {
                            owner.i(owner.b);
                            return;
                        }
                        finally {
                            owner.b.clear();
                        }
                    }
                    return;
                }
            }
            case 11: {
                // Capture loop. Each pass fills one frame of frameSize samples from the
                // AudioRecord, filters it through the biquad, applies gain, and hands it with its
                // level to the listener.
                MicCapture capture = (MicCapture)this.target;
                android.os.Process.setThreadPriority(-19);
                while (capture.running) {
                    int frameSize = capture.frameSize;
                    short[] samples = new short[frameSize];
                    int offset = 0;
                    // read can return fewer samples than asked for, so reads repeat until the
                    // frame is full. A negative result clears running, and the check after the
                    // loop drops the partial frame.
                    do {
                        if (offset >= capture.frameSize || !capture.running) break;
                        int read = capture.audioRecord.read(samples, offset, capture.frameSize - offset);
                        if (read < 0) {
                            capture.running = false;
                            break;
                        }
                        offset += read;
                    } while (true);
                    if (!capture.running) {
                        return;
                    }
                    BiquadFilter filter = capture.filter;
                    for (int i = 0; i < frameSize; ++i) {
                        double input = samples[i];
                        double filtered = filter.b0 * input + filter.b1 * filter.x1 + filter.b2 * filter.x2;
                        filtered = filtered - filter.a1 * filter.y1;
                        filter.x2 = filter.x1;
                        filter.x1 = input;
                        filtered -= filter.a2 * filter.y2;
                        filter.y2 = filter.y1;
                        filter.y1 = filtered;
                        samples[i] = (short)RangesKt.coerceIn((int)filtered, -32768, 32767);
                    }
                    float gain = capture.gain;
                    // A gain of exactly 1.0 skips this pass. Other gains scale and clamp each
                    // sample, e.g. 20000 × 2.0 clamps to 32767.
                    if (gain != 1.0f) {
                        for (int i = 0; i < frameSize; ++i) {
                            samples[i] = (short)RangesKt.coerceIn((int)(samples[i] * gain), -32768, 32767);
                        }
                    }
                    AudioFrameListener listener = capture.listener;
                    // Samples are divided by 32768 before squaring. Math.max(1, frameSize) guards
                    // the division, and the 1e-8 floor makes silence report -160 dB instead of
                    // negative infinity. A constant full-scale frame gives about 0 dB.
                    double sumOfSquares = 0.0;
                    for (int i = 0; i < frameSize; ++i) {
                        double normalized = samples[i] / 32768.0;
                        sumOfSquares += normalized * normalized;
                    }
                    // Reports the frame together with its RMS level in dBFS.
                    listener.onFrame(samples, (float)(20.0 * Math.log10(Math.max(Math.sqrt(sumOfSquares / Math.max(1, frameSize)), 1e-08))));
                }
                return;
            }
            case 10: {
                sk owner = (sk)this.target;
                // Acts only while owner.a.C0 is 10.
                if (owner.a.C0 != 10) return;
                owner.a.E();
                return;
            }
            case 9: {
                rk owner = (rk)this.target;
                // Acts only while owner.c.C0 is 4 or 5; L is called with false here, and with true
                // from kind 6.
                if (owner.c.C0 != 4 && owner.c.C0 != 5) return;
                owner.c.L(false);
                return;
            }
            case 8: {
                ((hn)this.target).b.onCameraAccessPrioritiesChanged();
                return;
            }
            case 7: {
                Runnable runnable = (Runnable)this.target;
                // The priority change applies to the calling thread and stays in effect after the
                // wrapped runnable returns.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            }
            case 6: {
                vk owner = (vk)this.target;
                // Nothing happens once S is set. Otherwise K(true) or L(true) is called on the
                // same f, depending on T.c().
                if (owner.S) return;
                UiHelpers.l(owner.T.f.C0 == 8 || owner.T.f.C0 == 7, null);
                boolean ready = owner.T.c();
                xk camera = owner.T.f;
                if (ready) {
                    camera.K(true);
                    return;
                }
                camera.L(true);
                return;
            }
            case 5: {
                ((CameraDevice)this.target).close();
                return;
            }
            case 4: {
                xj owner = (xj)this.target;
                oj completer = owner.g;
                // The completer is called with null once and then dropped, so a second run does
                // nothing.
                if (completer == null) return;
                completer.a(null);
                owner.g = null;
                return;
            }
            case 3: {
                ActionMode mode = ((m9)this.target).h;
                if (mode == null) return;
                mode.finish();
                return;
            }
            case 2: {
                w5 capture = (w5)this.target;
                // Nothing happens unless d() reports true; view is read first but is used only
                // after that check.
                boolean enabled = capture.d();
                b5 view = capture.R;
                if (!enabled) return;
                Trace.beginSection("ContentCapture:changeChecker");
                try {
                    view.q(true);
                    fn0 previous = capture.a0;
                    int[] ids = previous.b;
                    long[] metadata = previous.a;
                    // metadata holds one long per group of eight slots, and ids holds each slot's
                    // value at index group·8 + slot; lastGroup is the last group scanned.
                    int lastGroup = metadata.length - 2;
                    // Scans the previously reported ids and sends a disappear event for each one that is gone.
                    if (lastGroup >= 0) {
                        for (int i = 0; i <= lastGroup; ++i) {
                            long group = metadata[i];
                            if ((~group << 7 & group & 0x8080808080808080L) == -9187201950435737472L) continue;
                            // For every group before lastGroup the expression gives 8 slots. For
                            // lastGroup itself ~0 >>> 31 is 1, so only 7 slots are read and the
                            // loop stops there.
                            int slots = 8 - (~(i - lastGroup) >>> 31);
                            for (int j = 0; j < slots; ++j) {
                                // Each slot's state sits in one byte of group, read from the low
                                // end and shifted by 8 per slot; only a byte below 128 leads to
                                // its id being checked.
                                if ((255L & group) < 128L) {
                                    int id = ids[(i << 3) + j];
                                    // An id that c() no longer reports gets a VIEW_DISAPPEAR event
                                    // queued in U, and X is signalled with Unit.
                                    if (!capture.c().a(id)) {
                                        capture.U.add(new fv(id, capture.Z, gv.VIEW_DISAPPEAR, null));
                                        capture.X.b(Unit.INSTANCE);
                                    }
                                }
                                group >>= 8;
                            }
                            if (slots == 8) continue;
                            break;
                        }
                    }
                    Trace.beginSection("ContentCapture:sendAppearEvents");
                    try {
                        capture.f(view.getSemanticsOwner().a(), capture.b0);
                    }
                    finally {
                        Trace.endSection();
                    }
                    // c0 is cleared last, only after the scan, the appear events, b(c()) and j()
                    // all finish without throwing.
                    capture.b(capture.c());
                    capture.j();
                    capture.c0 = false;
                }
                finally {
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                i5 delegate = (i5)this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    // Layout runs before g(), so the semantics check sees current layout; z0 is
                    // cleared only after both complete.
                    delegate.U.q(true);
                }
                finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    delegate.g();
                }
                finally {
                    Trace.endSection();
                }
                delegate.z0 = false;
                return;
            }
            // Kind 0 falls out of the switch, as does any kind with no case, and calls c() on the
            // target.
            case 0: 
        }
        ((w)this.target).c();
    }
}
