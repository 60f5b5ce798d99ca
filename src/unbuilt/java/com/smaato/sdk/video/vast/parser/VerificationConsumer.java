/*
 * Lets a list collect parse errors: modes 0 and 1 add a ready ParseError, while any other mode
 * passes an Exception to VerificationParser.addParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VerificationConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    public final List list;

    public VerificationConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Modes 0 and 1 are interchangeable; only the default expects an Exception.
        switch (this.mode) {
            case 0:
                this.list.add((ParseError) obj);
                return;
            case 1:
                this.list.add((ParseError) obj);
                return;
            default:
                VerificationParser.addParseError(this.list, (Exception) obj);
                return;
        }
    }
}
