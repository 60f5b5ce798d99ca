/*
 * Lets a list act as a Consumer: mode 0 appends all items of a List, mode 1 turns an Exception
 * into an entry via TrackingParser.addParseError, and other modes add a ParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class TrackingListConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public TrackingListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Any mode outside 0 and 1, negatives included, takes the ParseError path.
        switch (this.mode) {
            case 0:
                this.list.addAll((List) obj);
                return;
            case 1:
                TrackingParser.addParseError(this.list, (Exception) obj);
                return;
            default:
                this.list.add((ParseError) obj);
                return;
        }
    }
}
