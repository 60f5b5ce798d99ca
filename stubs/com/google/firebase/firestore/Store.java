// Stand-in for Firebase Firestore (not served here): the in-process document store and its snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Store {
    /** Documents by full path ("users/u1/followers/u2"); a stored map is never changed, only replaced. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    synchronized Map<String, Object> get(String path) {
        return documents.get(path);
    }

    /** Writes (or, with null, deletes) a document, then tells every listener whose result changed. */
    synchronized void put(String path, Map<String, Object> document) {
        if (document == null) {
            documents.remove(path);
        } else {
            documents.put(path, document);
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            registration.deliver(false);
        }
    }

    /** The documents directly inside a collection, as (path, data) pairs. */
    synchronized List<Map.Entry<String, Map<String, Object>>> collection(String collectionPath) {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(entry);
            }
        }
        return result;
    }

    /** Snapshot of what a listener watches, and the state compared to see whether it changed. */
    interface Source<T> {
        T snapshot();

        Object state(T snapshot);
    }

    synchronized <T> ListenerRegistration listen(Source<T> source, EventListener<T> listener) {
        Registration registration = new Registration(source, listener);
        registrations.add(registration);
        registration.deliver(true);
        return registration;
    }

    private final class Registration implements ListenerRegistration {
        private final Source<Object> source;
        private final EventListener<Object> listener;
        private Object lastState;
        private volatile boolean active = true;

        @SuppressWarnings("unchecked")
        Registration(Source<?> source, EventListener<?> listener) {
            this.source = (Source<Object>) source;
            this.listener = (EventListener<Object>) listener;
        }

        /** Called with the store locked: posts the snapshot to the main thread, as the real library does. */
        void deliver(boolean first) {
            Object snapshot = source.snapshot();
            Object state = source.state(snapshot);
            if (!first && Objects.equals(state, lastState)) {
                return;
            }
            lastState = state;
            mainHandler.post(() -> {
                if (active) {
                    listener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (Store.this) {
                registrations.remove(this);
            }
        }
    }
}
