/*
 * Lets a list act as a Consumer. Mode 1 converts an Exception via
 * IconClicksParser.addChildParseError, while mode 0 and every other mode append all items of a
 * List argument.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class IconClicksListConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public IconClicksListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Only mode 1 accepts an Exception; every other mode requires a List.
        switch (this.mode) {
            case 0:
                this.list.addAll((List) obj);
                return;
            case 1:
                IconClicksParser.addChildParseError(this.list, (Exception) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
