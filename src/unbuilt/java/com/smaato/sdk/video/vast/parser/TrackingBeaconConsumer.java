/*
 * Lets a list collect values through a mode-chosen action: append every item of a List (mode 0),
 * add a ParseError (mode 1), or add a VastBeacon (any other mode).
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class TrackingBeaconConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public TrackingBeaconConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // The cast in each branch fixes the argument type the caller must pass for that mode.
        switch (this.mode) {
            case 0:
                this.list.addAll((List) obj);
                return;
            case 1:
                this.list.add((ParseError) obj);
                return;
            default:
                this.list.add((VastBeacon) obj);
                return;
        }
    }
}
