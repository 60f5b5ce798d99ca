package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.a0
import walkie.talkie.talk.databinding.ActivityProfileBinding

/**
 * Sets the following text to the document count; errors leave it unchanged.
 */
class ProfileFollowerCountListener(val activity: ProfileActivity) : EventListener<a0> {
    override fun onEvent(value: a0?, error: FirebaseFirestoreException?) {
        if (error == null && value != null)
            (activity.getBinding() as ActivityProfileBinding).followingText.setText(value.e().size.toString())
    }
}
