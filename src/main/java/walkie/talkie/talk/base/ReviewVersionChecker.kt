/*
 * Compares the in_review_walkie_talkie_android field of the app config document with this build's
 * version name up to the first hyphen. For example, 1.2.3-beta becomes 1.2.3.
 */
package walkie.talkie.talk.base

import android.util.AndroidException

 class ReviewVersionChecker(private val application: WalkieApplication) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // The cast throws if the result isn't a DocumentSnapshot; a null snapshot leaves doc null
        // and nothing happens.
        val snapshots: com.google.firebase.firestore.DocumentSnapshot? = result as com.google.firebase.firestore.DocumentSnapshot?
        val doc = snapshots?.get("in_review_walkie_talkie_android")?.toString()?.trim()
        if (doc != null) {
            val context = AppContextHolder.appContext
            // If the lookup fails, the version falls back to empty, and no non-blank doc can match
            // an empty string.
            val version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: AndroidException) {
                ""
            }
            val arlVersion = version.split("-").firstOrNull()?.trim()
            if (!doc.isBlank() && doc == arlVersion) {
            }
        }
    }
}
