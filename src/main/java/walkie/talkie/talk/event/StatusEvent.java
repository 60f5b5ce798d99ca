/*
 * Immutable event holding a non-null name and enabled and silent flags; the constructor sets
 * pinned to false, so every instance built through it is unpinned.
 */
package walkie.talkie.talk.event;

import org.jetbrains.annotations.NotNull;

public final class StatusEvent {
    @NotNull
    public final String name;
    public final boolean enabled;
    public final boolean silent;
    public final boolean pinned;

    public StatusEvent(@NotNull String name, boolean enabled, boolean silent) {
        this.name = name;
        this.enabled = enabled;
        this.silent = silent;
        this.pinned = false;
    }
}
