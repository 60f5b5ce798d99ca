/*
 * Bundles several callback roles into one object: d_3 holds the captured target and c picks the
 * branch that get runs. apply turns a response into a reactive chain, either wrapping it directly
 * or first testing its campaign id against values drawn from owner.g. get with c equal to 0 runs a
 * bounded backfill loop over collection groups and returns how many entries it wrote, while any
 * other c defers to BannerViewLoader.g. onFailure reports an empty string to a share callback.
 */
package com.google.firebase.firestore.local

import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.banner.widget.BannerViewLoader
import com.smaato.sdk.core.util.fi.NullableSupplier
import walkie.talkie.talk.utils.ShareHelper

import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Shared callback object; [c] selects which action [get] runs, [d_3] is the captured target.
 */
class g(@JvmField val d_3: Any?, @JvmField val c: Int) :
    com.google.firebase.firestore.util.o<Any?>,
    io.reactivex.functions.c<Any?, Any?>,
    NullableSupplier<Any?>,
    OnFailureListener {

    override fun apply(o1: Any?): Any? {
        val owner = d_3 as com.google.firebase.inappmessaging.internal.p0
        val response = o1 as com.google.internal.firebase.inappmessaging.v1.b
        val result: io.reactivex.h<*>
        // When response.e() is true the response is emitted as is and owner.g is never consulted.
        if (response.e()) {
            result = io.reactivex.h.d(response)
        } else {
            val cache = owner.g
            // The check on response.f() with 1 picks whether the id comes from i() or d(); the
            // chosen value may be null, which is rejected below.
            val campaignId: String? = if (coil.decode.d.b(response.f(), 1)) {
                response.i().c()
            } else {
                response.d().c()
            }
            val source = cache.a()
            val firstMapper = com.applovin.exoplayer2.e.f.h(3)
            val flatMapped = io.reactivex.internal.operators.maybe.n(source, firstMapper)
            val secondMapper = com.applovin.exoplayer2.e.f.i(5)
            val flattened = io.reactivex.internal.operators.mixed.a(flatMapped, secondMapper)
            val thirdMapper = com.google.android.datatransport.cct.c(5)
            val mapped = io.reactivex.internal.operators.observable.k(flattened, thirdMapper)
            if (campaignId == null) {
                throw NullPointerException("element is null")
            }
            // The id enters the chain only here, through equalsPredicate; the source and the three
            // mappers before it do not depend on the response.
            val equalsPredicate = io.reactivex.internal.functions.a.g(campaignId)
            val matches = io.reactivex.internal.operators.observable.b(mapped, equalsPredicate)
            val predicate = androidx.appcompat.graphics.drawable.a()
            val anyMatch = io.reactivex.internal.operators.single.b(matches, predicate)
            // The fallback is the constant FALSE, so its null check never fires; it is wrapped in
            // a single and passed to the resume step as a function returning that single.
            val fallbackValue: Boolean? = java.lang.Boolean.FALSE
            if (fallbackValue == null) {
                throw NullPointerException("item is null")
            }
            val fallbackSingle = io.reactivex.internal.operators.single.d(fallbackValue)
            val fallbackFunction = io.reactivex.internal.functions.a.i(fallbackSingle)
            val resumed = io.reactivex.internal.operators.single.e(anyMatch, fallbackFunction)
            val responseMapper = com.google.firebase.inappmessaging.internal.i0(response)
            val mappedResult = io.reactivex.internal.operators.single.c(resumed, responseMapper)
            val filter = com.google.firebase.inappmessaging.internal.j0(0)
            val filtered = io.reactivex.internal.operators.maybe.f(mappedResult, filter)
            val finalMapper = com.google.firebase.crashlytics.a(response)
            result = io.reactivex.internal.operators.maybe.n(filtered, finalMapper)
        }
        return result
    }

    override fun get(): Any? {
        when (c) {
            0 -> {
                val backfiller = d_3 as i
                val indexManager = backfiller.c_4.get()
                val processed = HashSet<String>()
                var remaining = backfiller.e
                while (remaining > 0) {
                    val collectionGroup = indexManager.f()
                    // The loop stops when no group is offered or a group already handled in this
                    // call comes back, so one call never processes a group twice.
                    if (collectionGroup == null || processed.contains(collectionGroup)) {
                        break
                    }
                    com.google.firebase.firestore.util.m.b(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
                    val groupIndexManager = backfiller.c_4.get()
                    val documentsView = backfiller.d_3.get()
                    val offset = groupIndexManager.c(collectionGroup)
                    val docs = documentsView.a_5.b(collectionGroup, offset, remaining)
                    val overlays: Map<com.google.firebase.firestore.model.j, com.google.firebase.firestore.model.mutation.k> =
                        if (remaining - docs.size > 0) {
                            documentsView.c.d(offset.g, remaining - docs.size, collectionGroup)
                        } else {
                            HashMap()
                        }
                    // This starts at -1 so that with no overlays it adds no batch id, and the
                    // later max with offset.g keeps the stored one.
                    var largestBatchId = -1
                    for (overlay in overlays.values) {
                        // Documents already fetched keep their entry; only missing keys get one,
                        // read through a_5.a when the mutation is an l and built by o.l otherwise.
                        // Every overlay still counts toward largestBatchId.
                        if (!docs.containsKey(overlay.a())) {
                            val key = overlay.a()
                            val lookupKey = overlay.a()
                            docs[key] = if (overlay.c() is com.google.firebase.firestore.model.mutation.l) {
                                documentsView.a_5.a(lookupKey)
                            } else {
                                com.google.firebase.firestore.model.o.l(lookupKey)
                            }
                        }
                        largestBatchId = Math.max(largestBatchId, overlay.b())
                    }
                    documentsView.f(overlays, docs.keys)
                    val localResult = k.a(largestBatchId, documentsView.a(docs, overlays, Collections.emptySet()))
                    groupIndexManager.a(localResult.b)
                    // Find the largest offset among the documents just written
                    var latestOffset = offset
                    for (entry in localResult.b) {
                        val entryOffset = com.google.firebase.firestore.model.m.a.c(entry.value)
                        if (entryOffset.compareTo(latestOffset) > 0) {
                            latestOffset = entryOffset
                        }
                    }
                    // The new offset takes its read time and key from the largest entry offset, or
                    // from the old offset if none is larger, plus the larger batch id; for
                    // example, old 4 with result 7 gives 7, while -1 keeps 4.
                    val readTime = latestOffset.e
                    val documentKey = latestOffset.f
                    val batchId = Math.max(localResult.a, offset.g)
                    val newOffset = com.google.firebase.firestore.model.b(readTime, documentKey, batchId)
                    com.google.firebase.firestore.util.m.b(1, "IndexBackfiller", "Updating offset: %s", newOffset)
                    groupIndexManager.g(collectionGroup, newOffset)
                    // remaining shrinks by the entries written, so backfiller.e - remaining is the
                    // total; for example, a budget of 50 spent as 30 then 20 returns 50.
                    remaining -= localResult.b.size()
                    processed.add(collectionGroup)
                }
                return backfiller.e - remaining
            }
            else -> return BannerViewLoader.g(d_3 as BannerViewLoader)
        }
    }

    /**
     * Any failure is reported as an empty string result, and the exception itself is dropped.
     */
    override fun onFailure(exception: Exception) {
        val call = d_3 as ShareHelper.Callback
        call.onResult("")
    }
}
