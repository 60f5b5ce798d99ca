/*
 * Receives a nullable Long tick, ignores its value, and runs a task on the activity's UI thread.
 */
package walkie.talkie.talk

class MainActivityTickHandler(private val activity: MainActivity) : Function1<Long?, Unit> {

    override fun invoke(p1: Long?) {
        activity.runOnUiThread(com.smaato.sdk.banner.widget.f(activity, 4))
    }
}
