package walkie.talkie.talk;

/**
 * What the Android build generates for the app; this Maven build has no such step. A release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "walkie.talkie.talk";
}
