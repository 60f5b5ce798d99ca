/*
 * Closes the channel users screen by finishing its activity on any click.
 */
package walkie.talkie.talk.user

import android.view.View

class CloseClickListener(
    private val activity: ChannelUsersActivity
): View.OnClickListener {
    override
    fun onClick(v: View?) {
        activity.finish()
    }
}
