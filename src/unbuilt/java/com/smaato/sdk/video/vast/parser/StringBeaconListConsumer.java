/*
 * Lets a list collect either strings (mode 0) or VastBeacon objects (any other mode), so one
 * consumer class can fill either kind of list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class StringBeaconListConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public StringBeaconListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // An argument of the wrong type for the mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.list.add((String) obj);
                return;
            default:
                this.list.add((VastBeacon) obj);
                return;
        }
    }
}
