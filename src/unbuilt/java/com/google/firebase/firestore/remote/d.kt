/*
 * Runs one of five actions on the captured d, chosen by c_4: 0 handles a stream-open event, 1 to 3
 * hand d to a helper, and any other value marks a View as activated.
 */
package com.google.firebase.firestore.remote

import android.view.View

import com.inmobi.media.od
import com.smaato.sdk.video.vast.widget.element.VastElementView

import net.pubnative.lite.sdk.views.PNAPIContentInfoView

/**
 * Shared runnable; [c_4] selects which action [run] performs on the captured [d].
 */
class d(@JvmField val d: Any?, @JvmField val c_4: Int) : Runnable {

    override fun run() {
        when (c_4) {
            0 -> {
                val observer = d as c.c_2
                com.google.firebase.firestore.util.m.b(
                    1, observer.`this$0`.javaClass.simpleName,
                    "(%x) Stream is open", System.identityHashCode(observer.`this$0`)
                )
                val stream = observer.`this$0`
                // The state is set to Open before onOpen is called, and a_5 is then created only
                // when it is null, so a repeated open keeps the existing one.
                stream.i_3 = l0.Open
                stream.m_3.onOpen()
                if (stream.a_5 == null) {
                    stream.a_5 = stream.f.a(stream.h, c.q, b(stream, 0))
                }
            }
            1 -> od.a(d as od)
            2 -> VastElementView.b(d as VastElementView)
            3 -> (d as PNAPIContentInfoView).closeLayout()
            else -> {
                val view = d as View
                view.isActivated = true
            }
        }
    }
}
