/*
 * Runs the network part of startup inside a coroutine. It fetches the current user and, only when
 * the response code is zero, stores the user locally and ends any existing Firebase session. It
 * then signs in again with the custom token the user carries.
 */
package walkie.talkie.talk.base

import com.google.firebase.auth.FirebaseAuth
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.remote.RemoteUserRepository
import walkie.talkie.talk.repository.model.User

suspend fun asyncInitCoroutine(application: WalkieApplication) {
    var response = application.repository.fetchUser()
    // Any nonzero code skips everything below, leaving local data and the Firebase session
    // untouched.
    if (response.code == 0) {
        LocalPreferences.saveUser(response.data)

        //强制登出
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        val token = firebaseUser?.uid
        if (firebaseUser != null && token != null && token.length > 0) {
            FirebaseAuth.getInstance().signOut()
        }

        // Assumes data is a User here; a null or other value makes the cast throw after the user
        // was already saved.
        var user: User = response.data as User
        val uidInt = user.getUidInt()
        val firebaseToken = user.getFirebaseToken()
        // Without a token the session stays signed out and no heartbeat starts.
        if (firebaseToken != null) {
            // Once signed in, the status heartbeat starts (its first tick creates a missing user document).
            FirebaseAuth.getInstance().signInWithCustomToken(firebaseToken).addOnCompleteListener {
                if (it.isSuccessful) RemoteUserRepository.startHeartbeat()
            }
        }
    }
}
