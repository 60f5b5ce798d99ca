/*
 * Maps a (text, delay-in-milliseconds) pair to an Observable that emits the text once after that
 * delay.
 */
package walkie.talkie.talk

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

object DelayedPairEmitter : (Pair<String, Long>) -> Observable<String> {
    override fun invoke(item: Pair<String, Long>): Observable<String> {
        val emitter = PairTitleMapper(item)
        return Observable.timer(item.second, TimeUnit.MILLISECONDS).map(emitter)
    }
}
