/*
 * Holds one nullable string in a static field for the life of the process; getCachedAndroidId
 * reads it, and saveAndroidId overwrites it, null included.
 */
package walkie.talkie.talk.utils;

import org.jetbrains.annotations.Nullable;

public final class PathCache {
    @Nullable
    public static String cachedPath;

    @Nullable
    public static String getCachedAndroidId() {
        return cachedPath;
    }

    public static void saveAndroidId(@Nullable String androidId) {
        cachedPath = androidId;
    }
}
