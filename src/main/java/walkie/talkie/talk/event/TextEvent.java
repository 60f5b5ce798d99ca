/*
 * Final event class whose constructor takes a non-null string but keeps no fields.
 */
package walkie.talkie.talk.event;

import org.jetbrains.annotations.NotNull;

public final class TextEvent {

    public TextEvent(@NotNull String text) {
    }
}
