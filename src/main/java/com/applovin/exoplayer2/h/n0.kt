package com.applovin.exoplayer2.h

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import walkie.talkie.talk.repository.remote.RemoteUserRepository

import java.util.Locale

/**
 * The app's failure listener: d is a callback that runs after the missing-user check. c matters
 * only in onFailure.
 */
class n0(@JvmField val d: Any, @JvmField val c: Int) : OnFailureListener {

    /**
     * Any selector treats d as a callback that runs after the missing-user check.
     */
    override fun onFailure(task: Exception) {
        when (c) {
            else -> {
                val callback = d as Function0<*>
                val message = task.message
                var notFound = false
                // A null message skips the check, so notFound stays false.
                if (message != null) {
                    // Both strings are lowered with the same locale, so the letter case in the
                    // message does not decide the match.
                    val lowerMessage = message.lowercase(Locale.getDefault())
                    val lowerCode = "NOT_FOUND".lowercase(Locale.getDefault())
                    notFound = lowerMessage.contains(lowerCode, false)
                }
                // A NOT_FOUND failure re-creates the current user's document
                if (notFound) {
                    RemoteUserRepository.updateUserProfile(FirebaseAuth.getInstance().currentUser)
                }
                // The callback runs whether or not the user was reported missing.
                callback.invoke()
            }
        }
    }
}
