/*
 * Lets a list collect parsed Companion objects in mode 0 or, in any other mode, errors that
 * LinearParser.addParseError builds from exceptions.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionListConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public CompanionListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // The mode fixes the argument type: a non-Companion in mode 0 or a non-Exception otherwise
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.list.add((Companion) obj);
                return;
            default:
                LinearParser.addParseError(this.list, (Exception) obj);
                return;
        }
    }
}
