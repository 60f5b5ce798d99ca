/*
 * Handles a Firestore document lookup for a channel: if the document exists, the activity joins
 * the channel name with an underscore prefix, and otherwise a long toast reports the channel.
 */
package walkie.talkie.talk

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot

class ChannelExistenceCheck(private val channel: String, private val activity: MainActivity) :
    (DocumentSnapshot?) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot?) {
        if (snapshot != null && snapshot.exists()) {
            activity.joinChannel("_" + channel)
        } else {
            Toast.makeText(activity, "Channel found error: $channel", Toast.LENGTH_LONG).show()
        }
    }
}
