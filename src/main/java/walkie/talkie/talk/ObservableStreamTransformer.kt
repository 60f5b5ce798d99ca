package walkie.talkie.talk

/**
 * Switch-maps the given stream with DelayedPairEmitter and returns the result.
 */
object ObservableStreamTransformer :
    (io.reactivex.observables.GroupedObservable<String, Pair<String, Long>>) -> io.reactivex.Observable<*> {
    override fun invoke(it: io.reactivex.observables.GroupedObservable<String, Pair<String, Long>>): io.reactivex.Observable<*> =
        it.switchMap(DelayedPairEmitter)
}
