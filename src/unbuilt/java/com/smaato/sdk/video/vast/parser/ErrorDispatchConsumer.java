/*
 * Routes each accepted value to one of five actions chosen by the mode. Four fill target as a list
 * of parse errors, and the fifth passes a view to target as a presenter.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

public final class ErrorDispatchConsumer implements Consumer {
    // selects which action accept performs
    public final int mode;
    /**
     * Typed Object because its real type depends on the mode: a List for modes 0 to 3, and a
     * VastElementPresenterImpl for any other mode.
     */
    public final Object target;

    public ErrorDispatchConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Modes 0, 1 and 3 turn an Exception into an entry through the named parser's
        // addParseError, while mode 2 adds a ready ParseError.
        switch (this.mode) {
            case 0:
                CategoryParser.addParseError((List) this.target, (Exception) obj);
                return;
            case 1:
                JavaScriptResourceParser.addParseError((List) this.target, (Exception) obj);
                return;
            case 2:
                ((List) this.target).add((ParseError) obj);
                return;
            case 3:
                WrapperParser.addParseError((List) this.target, (Exception) obj);
                return;
            default:
                VastElementPresenterImpl.handleView((VastElementPresenterImpl) this.target, (VastElementView) obj);
                return;
        }
    }
}
