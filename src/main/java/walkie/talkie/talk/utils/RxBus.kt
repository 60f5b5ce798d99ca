/*
 * Event bus over a PublishSubject with a lazily created shared instance: post pushes any object to
 * current subscribers, and toObservable filters the stream to one type.
 */
package walkie.talkie.talk.utils

import io.reactivex.Observable

class RxBus {
    val subject: Lazy<io.reactivex.subjects.PublishSubject<Any>> = lazy { io.reactivex.subjects.PublishSubject.create<Any>() }

    fun post(o: Any) {
        subject.value.onNext(o)
    }

    /**
     * Subscribers see only events posted after they subscribe, because a PublishSubject replays
     * nothing.
     */
    fun <T> toObservable(tClass: Class<T>): Observable<T> {
        return subject.value.ofType(tClass)
    }

    companion object RxBusCompanion {
        private val instanceLazy: Lazy<RxBus> = lazy { RxBus() }
        @JvmStatic
        val instance: RxBus
            get() = instanceLazy.value
    }
}
