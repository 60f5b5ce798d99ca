/*
 * Runs one untyped target through whichever interface is called: as a function given the task
 * result, as a Runnable for the no-argument invoke, or as the event time passed with the listener
 * to DefaultAnalyticsCollector.H.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.smaato.sdk.core.flow.Action0

class ListenerInvoker(@JvmField val target: Any?) :
    ListenerSet.Event<Any?>, Action0, OnSuccessListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(obj: Any?) {
        (target as (Any?) -> Any?).invoke(obj)
    }

    override fun invoke() {
        val runnable: Runnable = target as Runnable
        runnable.run()
    }

    override fun invoke(obj: Any?) {
        DefaultAnalyticsCollector.H(
            target as AnalyticsListener.EventTime?,
            obj as AnalyticsListener?
        )
    }
}
