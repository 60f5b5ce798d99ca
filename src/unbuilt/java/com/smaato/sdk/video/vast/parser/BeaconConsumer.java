/*
 * Wraps a list as a Consumer whose action depends on a mode fixed at construction: add one beacon,
 * add one parse error, or append a whole list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class BeaconConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public BeaconConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 expects a VastBeacon, mode 1 a ParseError, and any other mode a List; an argument
        // of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.list.add((VastBeacon) obj);
                return;
            case 1:
                this.list.add((ParseError) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
