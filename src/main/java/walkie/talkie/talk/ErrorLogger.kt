/*
 * Logs every throwable it receives as an error through Timber.
 */
package walkie.talkie.talk

object ErrorLogger : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        timber.log.Timber.e(it)
    }
}
