package guru.ads.applovin.max

/**
 * Told by SdkInitMuteListener that the ads SDK has initialized (R8 name `guru.ads.applovin.max.c`).
 */
fun interface CompletionListener {
    /**
     * This is a fun interface, so a Kotlin lambda can be passed for it.
     */
    fun onCompleted()
}
