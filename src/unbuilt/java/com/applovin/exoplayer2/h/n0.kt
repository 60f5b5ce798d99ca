package com.applovin.exoplayer2.h

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.internal.widget.tabs.TabView
import walkie.talkie.talk.repository.remote.RemoteUserRepository

import java.util.Locale

/**
 * Each interface method casts d to a different type, so only the methods matching what d holds can
 * be called. c matters only in onFailure.
 */
class n0(@JvmField val d: Any, @JvmField val c: Int) : s.a, ListenerSet.Event<AnalyticsListener>, OnFailureListener,
    ConnectionStatusWatcher.Callback, TabView.a {
    override fun createProgressiveMediaExtractor(): s = u.a.b(d as com.applovin.exoplayer2.e.l)

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.p0(d as AnalyticsListener.EventTime, listener)
    }

    /**
     * Selector 2 passes the failure to the emitter. Any other selector treats d as a callback that
     * runs after the missing-user check.
     */
    override fun onFailure(task: Exception) {
        when (c) {
            2 -> {
                val emitter = (d as io.reactivex.i<*>) as io.reactivex.internal.operators.maybe.c.a<*>
                emitter.f(task)
                emitter.e()
            }
            else -> {
                val callback = d as Function0<*>
                val currentUser: FirebaseUser? = FirebaseAuth.getInstance().f
                currentUser?.x()
                task.message
                val message = task.message
                var notFound = false
                // A null message skips the check, so notFound stays false.
                if (message != null) {
                    // Both strings are lowered with the same locale, so the letter case in the
                    // message does not decide the match.
                    val lowerMessage = message.lowercase(Locale.getDefault())
                    val lowerCode = "NOT_FOUND".lowercase(Locale.getDefault())
                    notFound = kotlin.text.r.q(lowerMessage, lowerCode, false)
                }
                // A NOT_FOUND failure hands the current user to the repository
                if (notFound) {
                    RemoteUserRepository.handleMissingUser(FirebaseAuth.getInstance().f)
                }
                // The callback runs whether or not the user was reported missing.
                callback.invoke()
            }
        }
    }

    override fun onConnectionStateChanged() {
        NetworkStateMonitor.c(d as NetworkStateMonitor)
    }

    override fun a(): Int = BaseIndicatorTabLayout.f(d as BaseIndicatorTabLayout)
}
