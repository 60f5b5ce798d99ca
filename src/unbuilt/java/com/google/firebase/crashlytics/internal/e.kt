/*
 * Receives rollout assignments and turns each into a metadata record with its parameter value
 * capped. It then passes the list to a.f. Only when a.f.b returns true is the stored list read
 * back from a.f.a and handed to a.b.a, wrapped in l.
 */
package com.google.firebase.crashlytics.internal

import android.util.Log
import com.google.firebase.crashlytics.internal.metadata.j
import com.google.firebase.crashlytics.internal.metadata.l
import com.google.firebase.crashlytics.internal.metadata.n
import kotlin.collections.u

class e(@JvmField val a: n) : com.google.firebase.remoteconfig.interop.rollouts.f {

    override fun a(rolloutsState: com.google.firebase.remoteconfig.interop.rollouts.e) {
        val rolloutAssignmentList = rolloutsState.a()
        val mapped = ArrayList<j>(u.m(rolloutAssignmentList, 10))

        for (rollout in rolloutAssignmentList) {
            val rolloutId = rollout.c()
            val variantId = rollout.a()
            val parameterValue = rollout.b()
            val parameterKey = rollout.e()
            val timestamp = rollout.d()
            // Values longer than 256 characters are cut off.
            val limitedValue = if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue
            mapped.add(com.google.firebase.crashlytics.internal.metadata.b(rolloutId, variantId, timestamp, limitedValue, parameterKey))
        }

        // Holding the lock on a.f means no other thread that locks a.f can change the list between
        // the update in b and the read-back.
        synchronized(a.f) {
            if (a.f.b(mapped)) {
                val newList: List<j> = a.f.a()
                a.b.a(l(a, newList))
            }
        }

        Log.isLoggable("FirebaseCrashlytics", 3)
    }
}
