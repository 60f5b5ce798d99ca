package walkie.talkie.talk

object RemoteConfigIntervalSetter : Function1<com.google.firebase.remoteconfig.f.a, Unit> {

    override fun invoke(configSettingsBuilder: com.google.firebase.remoteconfig.f.a) {
        // Sets the builder field b to 3600.
        configSettingsBuilder.b = 3600
    }
}
