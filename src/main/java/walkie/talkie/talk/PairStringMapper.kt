package walkie.talkie.talk

/**
 * Maps a pair of strings to its first element, dropping the second.
 */
object PairStringMapper : (Pair<String, String>) -> String {
    override fun invoke(it: Pair<String, String>): String {
        return it.first
    }
}
