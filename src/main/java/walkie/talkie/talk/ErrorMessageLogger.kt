/*
 * Function over a Throwable that reads the error's message and returns Unit.
 */
package walkie.talkie.talk

object ErrorMessageLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.message
    }
}
