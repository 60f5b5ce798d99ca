/*
 * A Firestore settings-builder callback that turns on local persistence on whichever
 * FirebaseFirestoreSettings.Builder it is applied to.
 */
package walkie.talkie.talk.base

import com.google.firebase.firestore.FirebaseFirestoreSettings

object PersistenceEnabledSettings : Function1<FirebaseFirestoreSettings.Builder, Unit> {
    override fun invoke(firestoreSettings: FirebaseFirestoreSettings.Builder) {
        firestoreSettings.setPersistenceEnabled(true)
    }
}
