/*
 * Lets a list act as a Consumer: mode 0 adds a ParseError, mode 1 appends all items of a List, and
 * any other mode converts an Exception through UniversalAdIdParser.addParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class UniversalAdIdConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public UniversalAdIdConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Here the Exception path is the default, so an unknown mode expects an Exception.
        switch (this.mode) {
            case 0:
                this.list.add((ParseError) obj);
                return;
            case 1:
                this.list.addAll((List) obj);
                return;
            default:
                UniversalAdIdParser.addParseError(this.list, (Exception) obj);
                return;
        }
    }
}
