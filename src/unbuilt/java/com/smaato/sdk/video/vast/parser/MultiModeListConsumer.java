/*
 * Lets a list collect results through a mode-chosen action. Mode 2 adds one ParseError, and modes
 * 0, 1 and any other value append every item of a List argument.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class MultiModeListConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public MultiModeListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Only mode 2 differs, so the argument must be a ParseError there and a List in every
        // other mode.
        switch (this.mode) {
            case 0:
                this.list.addAll((List) obj);
                return;
            case 1:
                this.list.addAll((List) obj);
                return;
            case 2:
                this.list.add((ParseError) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
