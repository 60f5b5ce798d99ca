package walkie.talkie.talk

/**
 * Applies g with DelayedPairEmitter to the given stream and returns the result.
 */
object ObservableStreamTransformer :
    (io.reactivex.observables.a<String, Pair<String, String>>) -> io.reactivex.l<*> {
    override fun invoke(it: io.reactivex.observables.a<String, Pair<String, String>>): io.reactivex.l<*> =
        it.g(DelayedPairEmitter)
}
