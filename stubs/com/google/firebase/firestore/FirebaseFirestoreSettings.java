// Stand-in for Firebase Firestore (not served here): settings the app sets; the in-memory store keeps them without effect.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    public static final long CACHE_SIZE_UNLIMITED = -1L;

    private final boolean persistenceEnabled;
    private final long cacheSizeBytes;

    private FirebaseFirestoreSettings(Builder builder) {
        persistenceEnabled = builder.persistenceEnabled;
        cacheSizeBytes = builder.cacheSizeBytes;
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;
        private long cacheSizeBytes = 100L * 1024 * 1024;

        public Builder() {
        }

        public boolean isPersistenceEnabled() {
            return persistenceEnabled;
        }

        public Builder setPersistenceEnabled(boolean value) {
            persistenceEnabled = value;
            return this;
        }

        public long getCacheSizeBytes() {
            return cacheSizeBytes;
        }

        /**
         * Any value is kept here; real Firestore throws IllegalArgumentException below 1 MiB
         * unless it is CACHE_SIZE_UNLIMITED.
         */
        public Builder setCacheSizeBytes(long value) {
            cacheSizeBytes = value;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
