package com.google.firebase.crashlytics.internal

import android.util.Log
import com.yandex.div.internal.widget.tabs.TabView
import io.reactivex.m

class b(@JvmField val c: Any) : com.google.firebase.inject.a.a_2<Any>, TabView.b,
    io.reactivex.functions.c<Any, Any> {

    override fun a(provider: com.google.firebase.inject.b<Any>) {
        val holder = c as d
        Log.isLoggable("FirebaseCrashlytics", 3)
        // This overwrites any value already in holder.b with the provider's current value.
        holder.b.set(provider.get() as a)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any {
        return (c as Function1<Any, Any>).invoke(obj) as m<*>
    }
}
