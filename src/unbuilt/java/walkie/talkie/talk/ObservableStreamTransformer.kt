package walkie.talkie.talk

/**
 * Applies g with DelayedPairEmitter to the given stream and returns the result.
 */
object ObservableStreamTransformer :
    (io.reactivex.observables.GroupedObservable<String, Pair<String, String>>) -> io.reactivex.Observable<*> {
    override fun invoke(it: io.reactivex.observables.GroupedObservable<String, Pair<String, String>>): io.reactivex.Observable<*> =
        it.switchMap(DelayedPairEmitter)
}
