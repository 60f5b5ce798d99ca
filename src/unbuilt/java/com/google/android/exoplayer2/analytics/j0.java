/*
 * One class with four entry points, each reading the same two stored objects as different types:
 * get runs a least-recently-used garbage collection pass over a Firestore local cache, apply
 * builds a reactive chain for an in-app messaging request, invoke forwards decoder counters to an
 * analytics listener, and process passes a constructor array and a list to JavaObject.a. Which
 * method is called decides what the fields must hold; a mismatch fails with ClassCastException at
 * the first cast. The collection pass logs under the LruGarbageCollector tag and returns a results
 * object, either empty or filled with the counts it gathered.
 */
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import com.applovin.exoplayer2.m0;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.firestore.local.r;
import com.google.firebase.firestore.local.v;
import com.google.firebase.firestore.local.w1;
import com.google.firebase.inappmessaging.internal.e0;
import com.google.firebase.inappmessaging.internal.f0;
import com.google.firebase.inappmessaging.internal.h0;
import com.google.firebase.inappmessaging.internal.p0;
import com.google.firebase.inappmessaging.internal.p1;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.b;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.e;
import com.google.protobuf.x;
import com.koushikdutta.quack.JavaObject;
import com.koushikdutta.quack.MemoizeFunc;

import io.reactivex.functions.c;
import io.reactivex.h;
import io.reactivex.internal.operators.maybe.d;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Locale;

public final class j0 implements ListenerSet.Event, com.google.firebase.firestore.util.o, c, MemoizeFunc {
    public final Object c_4;
    public final Object d_3;

    public j0(Object obj, Object obj2) {
        this.c_4 = obj;
        this.d_3 = obj2;
    }

    @Override // com.google.firebase.firestore.util.o
    public final Object get() {
        r owner = (r) this.c_4;
        com.google.firebase.firestore.local.x collector = (com.google.firebase.firestore.local.x) this.d_3;
        // The target map comes from the owner and is handed to the target removal step below.
        SparseArray<w1> targets = owner.j_3;
        long threshold = collector.b.a;
        // Stays -1 when no sequence numbers are gathered, and that value is then passed to both
        // removal calls.
        long upperBound = -1L;
        com.google.firebase.firestore.local.x.c results;
        // A threshold of -1 turns collection off: it logs and returns an empty results object
        // without touching the cache.
        if (threshold == -1L) {
            com.google.firebase.firestore.util.m.b(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
            results = new com.google.firebase.firestore.local.x.c();
        } else {
            long cacheSize = collector.a.a();
            // Collection also stops when the current cache size is below the threshold, e.g. a
            // size of 40 against a threshold of 100 leaves the cache alone.
            if (cacheSize < collector.b.a) {
                com.google.firebase.firestore.util.m.b(1, "LruGarbageCollector",
                        androidx.concurrent.futures.a.b("Garbage collection skipped; Cache size ", cacheSize,
                        " is lower than threshold ").append(collector.b.a).toString());
                results = new com.google.firebase.firestore.local.x.c();
            } else {
                // Each phase is timed by wall-clock timestamps taken before and after it, and the
                // differences feed the log message below.
                long startTime = System.currentTimeMillis();
                // Collect 10 percent of the sequence numbers, capped at 1000
                int sequenceCount = (int) (10 / 100.0F * collector.a.l());
                if (sequenceCount > 1000) {
                    StringBuilder builder = android.support.v4.media.d.c("Capping sequence numbers to collect down to the maximum of ");
                    com.google.firebase.firestore.util.m.b(1, "LruGarbageCollector",
                            builder.append(1000).append(" from ").append(sequenceCount).toString());
                    sequenceCount = 1000;
                }
                long countedTime = System.currentTimeMillis();
                // With zero sequence numbers to gather, the buffer is skipped and upperBound keeps
                // -1.
                if (sequenceCount != 0) {
                    // The buffer is sized to the chosen count and fed through two callbacks, one
                    // wrapped in u and one in v; the head of its queue after both calls becomes
                    // the upper bound for removal.
                    com.google.firebase.firestore.local.x.d sequenceBuffer = new com.google.firebase.firestore.local.x.d(sequenceCount);
                    collector.a.i(new com.google.firebase.firestore.local.u(sequenceBuffer));
                    collector.a.b(new v(sequenceBuffer));
                    upperBound = sequenceBuffer.a.peek().longValue();
                }
                long determinedTime = System.currentTimeMillis();
                // Targets are removed first, using the owner's target map, then documents, both
                // bounded by the same upper bound; each call's return value is the count reported
                // in the log and the results.
                int removedTargets = collector.a.j(upperBound, targets);
                long targetsRemovedTime = System.currentTimeMillis();
                int removedDocuments = collector.a.h(upperBound);
                long documentsRemovedTime = System.currentTimeMillis();
                StringBuilder builder = android.support.v4.media.d.c(androidx.appcompat.widget.c.b("LRU Garbage Collection:\n",
                        "\tCounted targets in ").append(countedTime - startTime).append("ms\n")
                        .toString());
                // Locale.ROOT keeps number formatting in the log independent of the device locale.
                Locale locale = Locale.ROOT;
                com.google.firebase.firestore.util.m.b(1, "LruGarbageCollector",
                        android.support.v4.media.d.c(android.support.v4.media.d.c(android.support.v4.media.d.c(builder.append(String.format(locale,
                        "\tDetermined least recently used %d sequence numbers in %dms\n", Integer.valueOf(sequenceCount),
                        Long.valueOf(determinedTime - countedTime))).toString())
                        .append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(removedTargets),
                        Long.valueOf(targetsRemovedTime - determinedTime))).toString())
                        .append(String.format(locale, "\tRemoved %d documents in %dms\n", Integer.valueOf(removedDocuments),
                        Long.valueOf(documentsRemovedTime - targetsRemovedTime))).toString())
                        .append(String.format(locale, "Total Duration: %dms",
                        Long.valueOf(documentsRemovedTime - startTime))).toString());
                // Only this path marks the results with true and the three counts; both skip paths
                // return the no-argument form.
                results = new com.google.firebase.firestore.local.x.c(true, sequenceCount, removedTargets, removedDocuments);
            }
        }
        return results;
    }

    @Override // io.reactivex.functions.c
    public final Object apply(Object obj) {
        p0 owner = (p0) this.c_4;
        h source = (h) this.d_3;
        b request = (b) obj;
        h result;
        // When the check on owner.n fails, the source is ignored and a ready result carrying a
        // response whose field is set to 1 is returned directly.
        if (!owner.n.a()) {
            com.google.firebase.inappmessaging.internal.s0.b();
            x.a builder = e.f();
            // copyOnWrite is called before writing to builder.instance so the write lands on the
            // builder's own copy.
            builder.copyOnWrite();
            e.b((e) builder.instance, 1L);
            result = h.d((e) builder.build());
        } else {
            // Otherwise the source is wrapped step by step: with m0(3), then with m(owner,
            // request), then combined with the same 1-valued response built as in the other
            // branch.
            m0 filterFn = new m0(3);
            io.reactivex.internal.operators.maybe.e filtered = new io.reactivex.internal.operators.maybe.e<>(source, filterFn);
            m mapper = new m(owner, request);
            io.reactivex.internal.operators.maybe.n mapped = new io.reactivex.internal.operators.maybe.n<>(filtered, mapper);
            x.a builder = e.f();
            builder.copyOnWrite();
            e.b((e) builder.instance, 1L);
            io.reactivex.internal.operators.maybe.m fallback = h.d((e) builder.build());
            io.reactivex.internal.operators.maybe.s withFallback = new io.reactivex.internal.operators.maybe.s<>(mapped, fallback);
            // Four q layers follow, each wrapping the previous one, with handlers e0, f0 on the
            // owner, g0 on owner.j and h0 on owner.k in the second slot and the shared defaultFn
            // in the third; the order of wrapping fixes the order they are attached.
            e0 firstHandler = new e0();
            io.reactivex.internal.functions.a.e defaultFn;
            io.reactivex.internal.operators.maybe.q withFirstHandler = new io.reactivex.internal.operators.maybe.q<>(withFallback, firstHandler,
                    defaultFn = io.reactivex.internal.functions.a.d_3);
            f0 ownerHandler = new f0(owner);
            io.reactivex.internal.operators.maybe.q withOwnerHandler = new io.reactivex.internal.operators.maybe.q<>(withFirstHandler, ownerHandler, defaultFn);
            com.google.firebase.inappmessaging.internal.b jTarget = owner.j;
            com.google.firebase.inappmessaging.internal.g0 jHandler = new com.google.firebase.inappmessaging.internal.g0(jTarget);
            io.reactivex.internal.operators.maybe.q withJHandler = new io.reactivex.internal.operators.maybe.q<>(withOwnerHandler, jHandler, defaultFn);
            p1 kTarget = owner.k;
            h0 kHandler = new h0(kTarget);
            io.reactivex.internal.operators.maybe.q withKHandler = new io.reactivex.internal.operators.maybe.q<>(withJHandler, kHandler, defaultFn);
            androidx.appcompat.app.c finalHandler = new androidx.appcompat.app.c();
            // The last layer swaps the slots, putting defaultFn second and the appcompat c handler
            // third, and the whole chain is finished with e(d.c_4).
            result = new io.reactivex.internal.operators.maybe.q<>(withKHandler, defaultFn, finalHandler).e(d.c_4);
        }
        return result;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Event-time and counters path: both fields are cast and passed with the listener to
        // DefaultAnalyticsCollector.a0.
        DefaultAnalyticsCollector.a0((AnalyticsListener.EventTime) this.c_4, (DecoderCounters) this.d_3, (AnalyticsListener) obj);
    }

    @Override // com.koushikdutta.quack.MemoizeFunc
    public final Object process() {
        // Casts the fields to a Constructor array and an ArrayList and returns whatever
        // JavaObject.a produces from them; nothing is cached in this class.
        return JavaObject.a((Constructor[]) this.c_4, (ArrayList) this.d_3);
    }
}
