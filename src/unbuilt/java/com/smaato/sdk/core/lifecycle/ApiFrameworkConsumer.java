/*
 * Adapts two different actions to the single Consumer interface and picks one by kind. Captured is
 * the fixed first operand and accept supplies the second; the casts throw ClassCastException if
 * the pair does not match the kind.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

public final class ApiFrameworkConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public ApiFrameworkConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ProcessLifecycleOwner.b((ProcessLifecycleOwner)this.captured, (Handler)object);
                return;
            }
        }
        ((JavaScriptResource.Builder)this.captured).setApiFramework((String)object);
    }
}
