/*
 * Wraps a Kotlin one-argument function held in c as an RxJava Function, casting its result to
 * ObservableSource.
 */
package com.google.firebase.crashlytics.internal

import io.reactivex.ObservableSource

class b(@JvmField val c: Any) : io.reactivex.functions.Function<Any, ObservableSource<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): ObservableSource<*> {
        return (c as Function1<Any, Any>).invoke(obj) as ObservableSource<*>
    }
}
