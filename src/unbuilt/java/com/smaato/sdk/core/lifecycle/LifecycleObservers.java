/*
 * Groups six static helpers that each take an observer and then a lifecycle. The class keeps no
 * fields, and each method returns void without touching either argument, so the order of calls
 * between them has no effect.
 */
package com.smaato.sdk.core.lifecycle;

public final class LifecycleObservers {

    public static void bindObserver(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void unbindObserver(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void attachObserver(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void detachObserver(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void observeLifecycle(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }

    public static void releaseObserver(Lifecycle.Observer observer, Lifecycle lifecycle) {
    }
}
