/*
 * Listens to a Firestore user document and copies each snapshot into ProfileEditActivity,
 * refreshing the nickname field, avatar icon and birthday label only when they differ from the
 * values last shown. The activity's originalNickname and originalBirthday and the shared
 * FirestoreUserQueries.avatar hold those last-shown values, so a snapshot with unchanged data
 * leaves the fields alone. Errors and null snapshots are ignored.
 */
package walkie.talkie.talk.user

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class ProfileEditListener(val activity: ProfileEditActivity) : EventListener<DocumentSnapshot> {
    override fun onEvent(
        value: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        val doc = value
        // A failed snapshot is dropped without touching the screen, and a null snapshot is
        // likewise skipped below.
        if (error != null) {
            return
        }
        if (doc != null) {
            // toObject returns null for a document that does not exist, so a deleted user leaves
            // the activity as it was.
            val newUser = doc.toObject(FirestoreUser::class.java)
            if (newUser != null) {
                // The whole user object is replaced on every snapshot, even when no shown field
                // changes.
                activity.user = newUser
                if (activity.originalNickname != activity.user?.profile?.name) {
                    // The uid is filled from the signed-in Firebase user before the name is shown,
                    // because an empty name is displayed from this uid; with nobody signed in it
                    // becomes null and the field is left empty.
                    activity.user?.profile?.uid =
                        FirebaseAuth.getInstance().currentUser?.uid
                    activity.originalNickname = activity.user?.profile?.name ?: ""
                    // An empty profile name is shown as a name derived from the uid
                    val showNickname =
                        if (activity.user?.profile?.name?.length == 0) activity.user?.profile?.uid?.let { uid ->
                            uid.substringAfterLast("-", uid)
                        }
                        else activity.user?.profile?.name
                    // For an empty name and uid "ab-cd" the field shows "cd"; a uid without '-' is
                    // shown whole.
                    activity.binding.nameEdit.setText(showNickname)
                }
                // The avatar id is cached in FirestoreUserQueries.avatar, so the icon is
                // reloaded only when the avatar changes. A null avatar is stored as the text
                // "null".
                if (FirestoreUserQueries.avatar != activity.user?.profile?.avatar) {
                    FirestoreUserQueries.avatar =
                        activity.user?.profile?.avatar.toString()
                    // The drawable is looked up from the cached id, not the profile field.
                    activity.binding.cameraIcon.setImageResource(
                        AvatarResources.getAvatarRes(FirestoreUserQueries.avatar)
                    )
                }
                // The birthday label is refreshed only when the value differs from the last one
                // shown; a null birthday is kept and shown as empty text.
                if (activity.originalBirthday != activity.user?.profile?.birthday) {
                    activity.originalBirthday = activity.user?.profile?.birthday ?: ""
                    activity.binding.labelText.setText(activity.originalBirthday)
                }
            }
        }
    }
}
