/*
 * Lets a list take a String in mode 0. In mode 1 it turns an Exception into a child error through
 * LinearParser.addChildParseError, and in any other mode through
 * VastTreeParser.addChildParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VastStringConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public VastStringConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 1 and the default differ only in which parser's addChildParseError builds the
        // entry.
        switch (this.mode) {
            case 0:
                this.list.add((String) obj);
                return;
            case 1:
                LinearParser.addChildParseError(this.list, (Exception) obj);
                return;
            default:
                VastTreeParser.addChildParseError(this.list, (Exception) obj);
                return;
        }
    }
}
