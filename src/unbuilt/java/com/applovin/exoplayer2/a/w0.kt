/*
 * Three callbacks share d and c: invoke passes both with the value to a.Z, accept treats c as a
 * selector, and get rejects the mutation batch whose id is c on the r held in d.
 */
package com.applovin.exoplayer2.a

import com.google.firebase.firestore.local.r
import com.google.firebase.firestore.util.o
import com.google.firebase.inappmessaging.internal.f

class w0(@JvmField val d: Any?, @JvmField val c: Int) : com.applovin.exoplayer2.l.p.a<Any?>, o<Any?>, io.reactivex.functions.b<Any?> {
    override fun invoke(value: Any?) {
        a.Z(d as b.a?, c, value as b?)
    }

    override fun accept(value: Any?) {
        // c 0 and 1 both call d with the value; any other c clears the d field of the f in d and
        // ignores the value.
        if (c == 0) {
            val lambdaReceiver: Function1<Any?, Unit> = d as Function1<Any?, Unit>
            lambdaReceiver(value)
        } else {
            if (c == 1) {
                val lambdaReceiver2: Function1<Any?, Unit> = d as Function1<Any?, Unit>
                lambdaReceiver2(value)
            } else (d as f).d = null
        }
    }

    override fun get(): Any? {
        val target2: r = d as r
        val batchId: Int = c
        val mutationBatch = target2.c.c(batchId)
        // This check runs before mutationBatch is used, so an unknown batch id fails here with the
        // given message.
        com.google.firebase.firestore.util.a.f(mutationBatch != null, "Attempt to reject nonexistent batch!")
        target2.c.g(mutationBatch)
        target2.c.a()
        target2.d.c(batchId)
        target2.f.g(target2.f.a_5.d(mutationBatch.b()))
        return target2.f.b(mutationBatch.b())
    }
}
