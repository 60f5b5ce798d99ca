/*
 * Turns Firestore snapshot documents into MessageEvent posts on RxBus, once per document id, after
 * RemoteState is initialized, skipping senders on the current user's block list.
 */
package walkie.talkie.talk.repository.remote

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.event.MessageEvent
import walkie.talkie.talk.utils.RxBus

class ChatMessageListener : EventListener<QuerySnapshot> {
    override fun onEvent(
        value: QuerySnapshot?, error: FirebaseFirestoreException?
    ) {
        // Errors and null snapshots end the call with nothing posted.
        if (null != error) return
        if (null == value) return

        val queryDocumentSnapshots = value.documents
        val size = queryDocumentSnapshots.size
        // Before initialization no ids are recorded, so those documents can still post later.
        if (!RemoteState.initialized) return

        for (doc in queryDocumentSnapshots) {
            val messageId = doc.id
            val messageList = RemoteState.pendingRequests
            // An id seen before is skipped, so each document posts once.
            if (messageList.contains(messageId)) {
                continue
            }
            messageList.add(messageId)
            var messageMessage = doc.toObject(CommonMessage::class.java)
            if (messageMessage != null) {
                messageMessage.id = doc.id
            }

            val uid = if (null != messageMessage) messageMessage.uid else null
            val blocked = FirestoreUserQueries.currentUser?.blockList?.contains(uid) == true
            if (!blocked) RxBus.instance.post(MessageEvent(messageMessage))
        }
    }
}
