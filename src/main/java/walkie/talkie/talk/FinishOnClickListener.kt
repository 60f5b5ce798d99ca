/*
 * Click listener that closes the given DebugActivity by calling finish() on any click.
 */
package walkie.talkie.talk

import android.view.View

class FinishOnClickListener(private val activity: DebugActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val initialValue = DebugActivity.initialValue
        activity.finish()
    }
}
