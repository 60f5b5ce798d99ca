/*
 * Lets a list take either a String (mode 0) or a ParseError (any other mode), casting the argument
 * before adding it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class StringErrorListConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public StringErrorListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // An argument of the wrong type throws ClassCastException instead of being added.
        switch (this.mode) {
            case 0:
                this.list.add((String) obj);
                return;
            default:
                this.list.add((ParseError) obj);
                return;
        }
    }
}
