/*
 * A Firestore settings-builder callback that sets the cache size to -1 bytes, which Firestore
 * treats as an unlimited cache.
 */
package walkie.talkie.talk.base

import com.google.firebase.firestore.FirebaseFirestoreSettings

object UnlimitedCacheSettings : Function1<FirebaseFirestoreSettings.Builder, Unit> {
    override fun invoke(firestoreSettings: FirebaseFirestoreSettings.Builder) {
        firestoreSettings.setCacheSizeBytes(-1L)
    }
}
