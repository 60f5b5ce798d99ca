/*
 * Binds a selector c and two objects d and e for five callback interfaces, and only invoke reads
 * c. invoke forwards selector 0 to analytics media-load handling; otherwise it loads string e into
 * a new RichMediaWebView and wires the emitter to it. accept hands d and e to AdParser.d, and run
 * stores value e on client d wrapped by h.d. then removes key e from the tracker's b under the
 * tracker's lock and returns the task unchanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.c0;
import com.google.firebase.messaging.b0;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.b;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.flow.Emitter;
import com.smaato.sdk.richmedia.ad.j0;
import com.smaato.sdk.richmedia.ad.k0;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.reactivex.h;

import java.util.List;

public final class u implements ListenerSet.Event, io.reactivex.functions.a, Continuation, Action1, NonNullConsumer {
    // Selects which bound call invoke performs.
    public final int c;
    public final Object d;
    public final Object e;

    public u(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) this.d, (MediaLoadData) this.e, (AnalyticsListener) obj);
                break;
            default:
                k0 loader = (k0) this.d;
                String data = (String) this.e;
                Emitter emitter = (Emitter) obj;
                // The properties come from the context's package name and loader.d, and are built
                // before loadData, which receives them along with the data.
                MraidEnvironmentProperties properties = new MraidEnvironmentProperties.Builder(loader.a.getPackageName(), loader.d).build();
                RichMediaWebView webView = loader.c.create(loader.a);
                webView.loadData(data, properties);
                // The callback is attached after loadData, and j0 receives both the web view and
                // the emitter.
                webView.setCallback(new j0(webView, emitter));
                break;
        }
    }

    @Override // com.smaato.sdk.core.flow.Action1
    public final void accept(Object obj) {
        AdParser.d((Ad.Builder) this.d, (List) this.e, (ParseResult) obj);
    }

    @Override // io.reactivex.functions.a
    public final void run() {
        c0 client = (c0) this.d;
        b value = (b) this.e;
        b defaultValue = c0.c;
        client.getClass();
        // Overwrites any earlier b_3; c is not read, so the u(1, ...) built in t.apply behaves
        // like any other selector here.
        client.b_3 = h.d(value);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        b0 tracker = (b0) this.d;
        String key = (String) this.e;
        // Locks on the tracker itself, so the removal is serialized with any other code
        // synchronizing on the same b0 instance.
        synchronized (tracker) {
            tracker.b.remove(key);
        }
        // Returns the input task, not its result, so the next continuation receives the same Task
        // with its success or failure intact.
        return task;
    }
}
