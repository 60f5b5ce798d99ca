/*
 * Sets the minimum fetch interval on a Remote Config settings builder that is passed in before the
 * settings are built.
 */
package walkie.talkie.talk

object RemoteConfigIntervalSetter : Function1<com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder, Unit> {

    override fun invoke(configSettingsBuilder: com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder) {
        // Fetched values are cached for an hour.
        configSettingsBuilder.minimumFetchIntervalInSeconds = 3600
    }
}
