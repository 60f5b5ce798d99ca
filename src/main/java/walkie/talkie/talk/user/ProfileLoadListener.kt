/*
 * Fills the profile screen from the user's Firestore document: it sets the activity's user, the
 * name field, the avatar and the bio field.
 */
package walkie.talkie.talk.user

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.repository.model.FirestoreUser

class ProfileLoadListener(val activity: ProfileActivity) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // Only an error stops here; a null snapshot still runs on with a null user.
        if (error != null) return

        activity.user = value?.toObject(FirestoreUser::class.java)

        activity.user?.profile?.apply {
            // The uid comes from the signed-in account and replaces any value in the document.
            uid = FirebaseAuth.getInstance().currentUser?.uid
        }
        // True only for a present but empty name; a null name gives false and shows nothing.
        val needsDefaultName = activity.user?.profile?.name?.isEmpty() ?: false

        val displayName = when {
            // Example: uid "ab-cd-ef" shows "ef"; a uid without "-" is shown whole.
            needsDefaultName -> activity.user?.profile?.uid?.let { it.substringAfterLast("-", it) }
            else -> activity.user?.profile?.name
        }

        activity.binding.editText.setText(displayName)

        // A null user or profile passes a null avatar to getAvatarRes.
        val avatarId = AvatarResources.getAvatarRes(activity.user?.profile?.avatar)
        activity.binding.avatarImage.setImageResource(avatarId)

        // The bio field is enabled and fully opaque once a snapshot arrives.
        activity.binding.bioText.apply {
            isEnabled = true
            alpha = 1.0f
        }

        activity.user?.profile?.uid

        activity.user.toString()
    }
}
