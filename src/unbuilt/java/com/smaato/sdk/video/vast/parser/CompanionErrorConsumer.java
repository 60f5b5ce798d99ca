/*
 * Lets a list act as a Consumer with two actions: mode 0 turns an Exception into an entry via
 * CompanionParser.addParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionErrorConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public CompanionErrorConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Any mode except 0 takes the addAll path, so the argument must then be a List.
        switch (this.mode) {
            case 0:
                CompanionParser.addParseError(this.list, (Exception) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
