/*
 * Defers reporting a load failure: it captures the loader, the error and the builder exception up
 * front, and each accept wraps the two failure values in a new AdLoaderException and hands it to
 * the given listener.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.util.fi.Consumer;

public final class j implements Consumer {
    public final AdLoader.c a;
    public final AdLoader.Error b;
    public final AdPresenterBuilderException c;

    public j(AdLoader.c loader, AdLoader.Error error, AdPresenterBuilderException builderException) {
        this.a = loader;
        this.b = error;
        this.c = builderException;
    }

    @Override
    public final void accept(Object obj) {
        AdLoader.Listener listener = (AdLoader.Listener) obj;
        AdLoaderException exception = new AdLoaderException(b, c);
        // Names the outer AdLoader (a.this$0) as the loader that failed.
        listener.onAdLoadError(a.this$0, exception);
    }
}
