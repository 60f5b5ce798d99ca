package walkie.talkie.talk

/**
 * Holds a single remote config instance, created when the object is first accessed.
 */
object RemoteConfigHolder {
    val remoteConfig: com.google.firebase.remoteconfig.e =
        com.google.firebase.e.d().b(com.google.firebase.remoteconfig.j::class.java).b()
}
