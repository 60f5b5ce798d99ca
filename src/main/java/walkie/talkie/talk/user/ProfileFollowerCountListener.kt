/*
 * Shows the size of a live Firestore query in the profile's followingText.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class ProfileFollowerCountListener(val activity: ProfileActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // Errors and null snapshots leave the text as it is; an empty result shows "0".
        if (error == null && value != null)
            activity.binding.followingText.setText(value.documents.size.toString())
    }
}
