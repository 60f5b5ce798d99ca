/*
 * Lets a list take a ready ParseError in mode 0 or, in any other mode, an Exception that
 * VastTreeParser.addParseError turns into an entry.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VastTreeConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public VastTreeConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // An argument whose type does not match the mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.list.add((ParseError) obj);
                return;
            default:
                VastTreeParser.addParseError(this.list, (Exception) obj);
                return;
        }
    }
}
