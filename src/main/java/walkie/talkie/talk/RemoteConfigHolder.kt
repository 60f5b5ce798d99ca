/*
 * Holds the Firebase Remote Config instance, obtained when the object is first accessed.
 */
package walkie.talkie.talk

object RemoteConfigHolder {
    val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig =
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
}
