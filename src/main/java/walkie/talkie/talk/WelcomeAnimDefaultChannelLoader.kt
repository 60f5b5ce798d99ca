/*
 * Picks a default channel name from a Firestore query result for the welcome animation and saves
 * it to local preferences.
 */
package walkie.talkie.talk

import android.text.TextUtils

import walkie.talkie.talk.repository.local.LocalPreferences

class WelcomeAnimDefaultChannelLoader(private val anim: WelcomeActivityAnim) : Function1<com.google.firebase.firestore.QuerySnapshot?, Unit> {

    override fun invoke(snapshot: com.google.firebase.firestore.QuerySnapshot?) {
        snapshot?.let { qSnapshot ->
            qSnapshot.documents.forEach { doc ->
                val name = (doc.get("name") ?: "").toString()
                val userCount = (doc.get("user_count") ?: 0L) as Long
                // Only the first document whose user count is at or below the stored limit (4 when
                // unset) is taken, because extraData is no longer empty after that. For example,
                // with a limit of 4, counts 9, 3, 2 pick the second document.
                if (TextUtils.isEmpty(anim.extraData) &&
                    userCount <= LocalPreferences.getLong("default_channel_users", 4L)
                ) {
                    anim.extraData = name
                    LocalPreferences.ensureInitialized()
                    LocalPreferences.putString("default_channel_en", name)
                }
            }
        }
    }
}
