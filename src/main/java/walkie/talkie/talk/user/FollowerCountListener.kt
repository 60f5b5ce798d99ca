/*
 * Shows the number of documents in each Firestore query snapshot as text in the profile's nameText
 * view.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class FollowerCountListener(private val activity: ProfileActivity) : EventListener<QuerySnapshot> {
	override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
		val snapshot = value
		// Errors and null snapshots leave the text unchanged.
		if (error != null || snapshot == null) {
				return
		}
		activity.binding.nameText.text = snapshot.documents.size.toString()
	}
}
