/*
 * Packs four one-argument actions behind Consumer, chosen by kind. Kind 0 passes a lifecycle
 * observer to ViewLifecycle, while the others feed the accepted String into a setter on a captured
 * VAST model builder.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class CategoryBuilderConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public CategoryBuilderConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        // Any kind past 2 reaches the UniversalAdId.Builder setter below, so kind 3 sets the id
        // value, and the captured object must then be that builder or the cast throws.
        switch (this.kind) {
            case 0: {
                ViewLifecycle.a((ViewLifecycle)this.captured, (Lifecycle.Observer)object);
                return;
            }
            case 1: {
                ((Category.Builder)this.captured).setCategoryCode((String)object);
                return;
            }
            case 2: {
                ((JavaScriptResource.Builder)this.captured).setUri((String)object);
                return;
            }
        }
        ((UniversalAdId.Builder)this.captured).setIdValue((String)object);
    }
}
