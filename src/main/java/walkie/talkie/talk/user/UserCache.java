/*
 * Global static map from string keys to long values, kept in insertion order.
 */
package walkie.talkie.talk.user;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class UserCache {

    @NotNull
    public static final LinkedHashMap<String, Long> userCache = new LinkedHashMap<>();
}
