/*
 * Saves an edited name: a non-empty name that differs from the popup's stored name is written into
 * the profile via buildUserFields, and the popup closes when the write completes; any other input
 * just closes the popup.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.EditText
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class NameEditClickListener(private val nameEdit: EditText?, private val popup: ProfileEditPopup) : View.OnClickListener {
	override fun onClick(v: View?) {
		val newName = nameEdit?.text.toString()
		// For example, if the stored name is "Ann", typing "Ann" or clearing the field only
		// dismisses.
		if (newName.isNotEmpty() && popup.name != newName) {
				popup.name = newName
					nameEdit?.setText(newName)
						FirestoreUserQueries.getUserDocument()
								?.update(linkedMapOf<String, Any?>("profile" to FirestoreUserQueries.buildUserFields(name = popup.name!!, firestoreUser = FirestoreUserQueries.currentUser)))
									?.addOnCompleteListener(DismissOnCompleteListener(popup))
										?.addOnFailureListener(coil.d(22))
											EventTracker.logEventIfOfficeNetwork("user_name_edit_first")
												} else {
					popup.dismiss()
				}
	}
}
