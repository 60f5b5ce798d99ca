/*
 * Error callback that accepts a Throwable and does nothing with it.
 */
package walkie.talkie.talk

object SplashErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {

    }
}
