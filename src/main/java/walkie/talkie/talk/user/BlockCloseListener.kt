/*
 * Click handler that finishes the given BlockActivity on any click.
 */
package walkie.talkie.talk.user

import android.view.View

class BlockCloseListener(private val activity: BlockActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
