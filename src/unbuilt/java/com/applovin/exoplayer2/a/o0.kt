package com.applovin.exoplayer2.a

import android.view.View
import android.widget.Toast
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.f
import com.google.firebase.firestore.k
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Wrapper
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.WrapperParser
import java.util.Arrays
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.CallbackCompleteListener
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.user.ToastErrorAction

/**
 * c only affects invoke; a and accept read d and e as fixed types whatever c holds.
 */
class o0(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) :
    com.applovin.exoplayer2.l.p.a<Any?>, ListenerSet.Event<Any?>, NonNullConsumer<Any?>, com.lxj.xpopup.interfaces.c {
    override fun invoke(value: Any?) {
        if (c == 0) a.c(d as b.a?, e as String?, value as b?) else DefaultAnalyticsCollector.C(d as AnalyticsListener.EventTime?, e as MediaLoadData?, value as AnalyticsListener?)
    }

    override fun a(position: Int, text: String?) {
        val user: FirestoreUser = d as FirestoreUser
        val view: View = e as View
        // Only the first menu entry acts; other positions do nothing.
        if (position == 0) {
            val uid: String? = user.profile?.uid
            // A null or empty uid shows a toast instead of writing.
            if (uid != null && uid.length > 0) {
                val uid2: String? = user.profile?.uid
                if (uid2 != null) {
                    val errorAction: ToastErrorAction = ToastErrorAction(view)
                    val docRef: f? = FirestoreUserQueries.getUserDocument()
                    val task: Task<Void?>? = docRef?.g(k.a(Arrays.asList(uid2)), "blockList")
                    // If the user document or the task is null, nothing is written and no error is
                    // shown.
                    if (task != null) {
                        // The completion and failure listeners both get the uid so their results
                        // can name the user.
                        val addOnCompleteListener: Task<Void?>? = task.addOnCompleteListener(CallbackCompleteListener(uid2, errorAction))
                        if (addOnCompleteListener != null) {
                            addOnCompleteListener.addOnFailureListener(com.google.android.exoplayer2.source.c(uid2))
                        }
                    }
                }
            } else Toast.makeText(view.context, view.context.getString(R.string.user_empty_uid), 1).show()
        }
    }

    override fun accept(value: Any?) {
        WrapperParser.b(d as Wrapper.Builder?, e as List<*>?, value as ParseResult<*>?)
    }
}
