/*
 * Reacts to a pick in a popup list about another user. Picking the first entry adds that user's
 * profile uid to the blockList array on the document from FirestoreUserQueries.getUserDocument().
 * A missing or empty uid shows a long toast instead, and other positions do nothing.
 */
package com.applovin.exoplayer2.a

import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.android.datatransport.runtime.scheduling.persistence.v
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.CallbackCompleteListener
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.user.ToastErrorAction

/**
 * The app's select listener of the reported-user menu; d is the user and e the row's view.
 */
class o0(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) :
    com.lxj.xpopup.interfaces.OnSelectListener {

    override fun onSelect(position: Int, text: String?) {
        // Both casts are unchecked, so a d that is not a FirestoreUser or an e that is not a View
        // throws ClassCastException before the position is checked.
        val user: FirestoreUser = d as FirestoreUser
        val view: View = e as View
        if (position == 0) {
            val uid: String? = user.profile?.uid
            if (uid != null && uid.length > 0) {
                val uid2: String? = user.profile?.uid
                if (uid2 != null) {
                    val errorAction: ToastErrorAction = ToastErrorAction(view)
                    val docRef: DocumentReference? = FirestoreUserQueries.getUserDocument()
                    // FieldValue.arrayUnion adds the uid only if it is absent, so blocking the
                    // same user twice leaves one entry; if getUserDocument() returns null, no
                    // update runs and nothing is shown.
                    val task: Task<Void>? = docRef?.update("blockList", FieldValue.arrayUnion(uid2))
                    if (task != null) {
                        val addOnCompleteListener: Task<Void>? = task.addOnCompleteListener(CallbackCompleteListener(uid2, errorAction))
                        if (addOnCompleteListener != null) {
                            addOnCompleteListener.addOnFailureListener(v(uid2))
                        }
                    }
                }
            } else Toast.makeText(view.context, view.context.getString(R.string.user_empty_uid), Toast.LENGTH_LONG).show()
        }
    }
}
