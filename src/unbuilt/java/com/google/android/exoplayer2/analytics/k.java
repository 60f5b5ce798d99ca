/*
 * Wraps one bound object c and exposes it through three callback interfaces, each of which casts c
 * to its own expected type, so an instance works only through the interface matching what it was
 * built with. invoke passes event time c and the listener to DefaultAnalyticsCollector.G. onFinish
 * hands the bound ViewControllerVast to its static c method. then turns a finished Task into a
 * Boolean, deleting the file taken from the task's result on success.
 */
package com.google.android.exoplayer2.analytics;

import android.util.Log;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.f0;
import com.google.firebase.crashlytics.internal.common.p0;

import java.io.File;

import net.pubnative.lite.sdk.vpaid.helpers.SimpleTimer;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class k implements ListenerSet.Event, Continuation, SimpleTimer.Listener {
    // Bound argument; its type depends on which interface method is called.
    public final Object c;

    public k(Object obj) {
        this.c = obj;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.c, (AnalyticsListener) obj);
    }

    @Override // net.pubnative.lite.sdk.vpaid.helpers.SimpleTimer.Listener
    public final void onFinish() {
        ViewControllerVast.c((ViewControllerVast) this.c);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ((p0) this.c).getClass();
        boolean succeeded;
        // On success, c() is called on the result before its file from b() is deleted; a failed
        // delete does not change the outcome, which stays true.
        if (task.isSuccessful()) {
            f0 result = (f0) task.getResult();
            result.c();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = result.b();
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                file.getPath();
            }
            succeeded = true;
        } else {
            // On failure the exception is read but not rethrown, so the continuation yields false
            // instead of failing the chain.
            task.getException();
            succeeded = false;
        }
        // Autoboxed to Boolean, so the next continuation receives true or false, never null.
        return succeeded;
    }
}
