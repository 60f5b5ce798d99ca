/*
 * Lets a list either append all items of a List argument (mode 0) or add a single ParseError (any
 * other mode).
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ListAddConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public ListAddConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Passing the other type for a given mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.list.addAll((List) obj);
                return;
            default:
                this.list.add((ParseError) obj);
                return;
        }
    }
}
