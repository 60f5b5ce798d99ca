/*
 * Failure listener that shows a long toast naming the passcode whose channel lookup failed; the
 * exception is not shown.
 */
package walkie.talkie.talk

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

class ChannelFoundFailureListener(
    private val passcode: String,
    private val activity: MainActivity,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Toast.makeText(activity, "Channel found error: $passcode", Toast.LENGTH_LONG).show()
    }
}
