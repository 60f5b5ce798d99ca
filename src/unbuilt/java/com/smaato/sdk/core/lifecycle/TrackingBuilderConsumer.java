/*
 * Lets one Consumer stand for five actions chosen by kind. Two forward to static routines in
 * LifecycleAdapter and RichMediaAdContentView, one appends the argument to a captured list, and
 * two set fields on VAST Tracking and Wrapper builders.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class TrackingBuilderConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public TrackingBuilderConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        // Kind 2 adds the raw argument with no cast, so the list takes any type, while kinds 4 and
        // above fall to setCreatives, which expects a List argument.
        switch (this.kind) {
            case 0: {
                LifecycleAdapter.d((LifecycleAdapter)this.captured, (Lifecycle.Observer)object);
                return;
            }
            case 1: {
                RichMediaAdContentView.h((RichMediaAdContentView)this.captured, (ResizeManager)object);
                return;
            }
            case 2: {
                ((List)this.captured).add(object);
                return;
            }
            case 3: {
                ((Tracking.Builder)this.captured).setOffset((String)object);
                return;
            }
        }
        ((Wrapper.Builder)this.captured).setCreatives((List)object);
    }
}
