/*
 * Immutable event holding one CommonMessage reference, which may be null, in a public final field.
 */
package walkie.talkie.talk.event;

import org.jetbrains.annotations.Nullable;

import walkie.talkie.talk.repository.remote.CommonMessage;

public final class MessageEvent {

    @Nullable
    public final CommonMessage message;

    public MessageEvent(@Nullable CommonMessage message) {
        this.message = message;
    }
}
