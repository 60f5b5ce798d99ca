/*
 * Process-wide static state: a raw insertion-ordered set, and a volatile flag whose writes all
 * threads see.
 */
package walkie.talkie.talk.repository.remote;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class RemoteState {

    @NotNull
    public static final LinkedHashSet pendingRequests = new LinkedHashSet();

    public static volatile boolean initialized = false;
}
