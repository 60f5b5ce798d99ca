// Stand-in for Firebase Firestore (not served here): receives snapshot events from the in-memory store.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
