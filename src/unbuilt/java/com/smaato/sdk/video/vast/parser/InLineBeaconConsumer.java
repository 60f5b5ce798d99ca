/*
 * Lets a list collect VastBeacon objects in any mode but 1. In mode 1 it instead collects errors
 * that InLineParser.addParseError makes from exceptions.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class InLineBeaconConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public InLineBeaconConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 and the default are identical, so only mode 1 changes the expected argument type
        // to Exception.
        switch (this.mode) {
            case 0:
                this.list.add((VastBeacon) obj);
                return;
            case 1:
                InLineParser.addParseError(this.list, (Exception) obj);
                return;
            default:
                this.list.add((VastBeacon) obj);
                return;
        }
    }
}
