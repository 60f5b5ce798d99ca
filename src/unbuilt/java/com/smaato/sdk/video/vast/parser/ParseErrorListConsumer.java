/*
 * Adds each accepted object to the wrapped list, cast to ParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ParseErrorListConsumer implements Consumer {
    public final int mode;
    public final List list;

    public ParseErrorListConsumer(ArrayList list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // The switch has no cases, so the mode never changes the behaviour and every call reaches
        // the add below.
        switch (this.mode) {
        }
        this.list.add((ParseError) obj);
    }
}
