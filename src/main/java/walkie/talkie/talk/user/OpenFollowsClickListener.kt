/*
 * Opens the follows screen from a profile, passing the name typed on it.
 */
package walkie.talkie.talk.user

import android.content.Intent
import android.view.View

class OpenFollowsClickListener(val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens until ProfileLoadListener has set the user.
        if (activity.user != null) {
            activity.startActivity(Intent(activity, FollowsActivity::class.java).apply {
                // The extra is the edit field's current text, so unsaved edits go through.
                putExtra("title", activity.binding.editText.text.toString())
            })
        }
    }
}
