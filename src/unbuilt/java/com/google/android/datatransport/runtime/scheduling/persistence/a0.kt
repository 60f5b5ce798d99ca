/*
 * One class stands in for several callbacks, with [c] choosing the branch and [d] holding its
 * target. The provider callback either installs an auth provider into a lock-guarded holder and
 * tells its listener, or stores the provided value in a c1. The apply function either clears the
 * dropped-event table and stamps the metrics-upload time, or runs a wrapped function and casts its
 * result.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.sqlite.SQLiteDatabase

import com.google.firebase.inappmessaging.internal.c1

import walkie.talkie.talk.MainActivity

// Shared implementation of several callbacks; [c] selects the branch, [d] holds the object it works on.
class a0(@JvmField val d: Any?, @JvmField val c: Int) : c0.a<Any?, Any?>,
    com.google.firebase.inject.a.a_2<Any?>, io.reactivex.functions.c<Any?, Any?> {

    override fun a(provider: com.google.firebase.inject.b<Any?>) {
        when (c) {
            1 -> {
                val authHolder = d as com.google.firebase.firestore.auth.e
                // The nested synchronized blocks lock the same object, and JVM monitors are
                // reentrant, so they do not deadlock.
                synchronized(authHolder) {
                    authHolder.c = provider.get() as com.google.firebase.auth.internal.b
                    synchronized(authHolder) {
                        authHolder.e++
                        val listener = authHolder.d
                        if (listener != null) {
                            val user = synchronized(authHolder) {
                                val internalAuth = authHolder.c
                                val uid = internalAuth?.getUid()
                                // A null provider or a null uid falls back to f.b_3 instead of
                                // building a user from the uid.
                                if (uid != null) com.google.firebase.firestore.auth.f(uid)
                                else com.google.firebase.firestore.auth.f.b_3
                            }
                            listener.a(user)
                        }
                    }
                    // This registers authHolder.b on the newly installed provider only after the
                    // listener has been told, and still inside the outer lock.
                    authHolder.c.b(authHolder.b)
                }
            }
            else -> {
                val holder = d as c1
                holder.a = provider.get()
            }
        }
    }

    override fun apply(value: Any?): Any? {
        return when (c) {
            0 -> {
                val store = d as c0
                val database = value as SQLiteDatabase
                // The delete runs before the timestamp update, on the same database handed in. The
                // time is joined into the SQL text, and the branch returns null.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                        + store.d_3.time).execute()
                null
            }
            else -> {
                val function = d as (Any?) -> Any?
                MainActivity.initMarker
                // If the function returns something other than io.reactivex.m, the cast throws
                // ClassCastException.
                function.invoke(value) as io.reactivex.m<*>
            }
        }
    }
}
