/*
 * Ignores its Long input and always returns the first value of the stored pair.
 */
package walkie.talkie.talk

class PairTitleMapper(private val pger: Pair<String, Long>) : (Long) -> String {
    override fun invoke(t: Long): String = pger.first
}
