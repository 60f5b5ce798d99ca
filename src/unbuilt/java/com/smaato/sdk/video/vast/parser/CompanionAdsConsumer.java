/*
 * Wraps a list as a Consumer whose mode picks the action: turn an Exception into an entry through
 * CompanionAdsParser.addParseError, append a List, or add a ParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionAdsConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public CompanionAdsConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 needs an Exception and mode 1 a List; every other value, negatives included,
        // falls to the default, which casts to ParseError.
        switch (this.mode) {
            case 0:
                CompanionAdsParser.addParseError(this.list, (Exception) obj);
                return;
            case 1:
                this.list.addAll((List) obj);
                return;
            default:
                this.list.add((ParseError) obj);
                return;
        }
    }
}
