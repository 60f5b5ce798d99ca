/*
 * Makes a list into a Consumer that either turns an Exception into an entry through
 * ExtensionParser.addParseError (mode 0) or appends every item of a List argument (any other
 * mode).
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ExtensionListConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public ExtensionListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 1 and the default do the same addAll, so only mode 0 expects an Exception.
        switch (this.mode) {
            case 0:
                ExtensionParser.addParseError(this.list, (Exception) obj);
                return;
            case 1:
                this.list.addAll((List) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
