package walkie.talkie.talk.utils;

import org.jetbrains.annotations.Nullable;

public final class PathCache {
    @Nullable
    public static String cachedPath;
}
