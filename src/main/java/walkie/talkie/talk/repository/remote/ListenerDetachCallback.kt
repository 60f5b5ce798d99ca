/*
 * Function taking a nullable Void; invoking it only reads the held snapshot's id.
 */
package walkie.talkie.talk.repository.remote

import com.google.firebase.firestore.DocumentSnapshot

class ListenerDetachCallback(val document: DocumentSnapshot): Function1<Void?,Unit>{
    override fun invoke(p1: Void?) {
        document.id
    }
}
