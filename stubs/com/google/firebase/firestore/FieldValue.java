// Stand-in for Firebase Firestore (not served here): write-time sentinels the in-memory store resolves on write.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class FieldValue {
    /**
     * Firestore's delete() and increment() sentinels have no counterpart here.
     */
    enum Kind { SERVER_TIMESTAMP, ARRAY_UNION, ARRAY_REMOVE }

    final Kind kind;
    final List<Object> elements;

    private FieldValue(Kind kind, List<Object> elements) {
        this.kind = kind;
        this.elements = elements;
    }

    private static final class Sentinel extends FieldValue {
        Sentinel(Kind kind, List<Object> elements) {
            super(kind, elements);
        }
    }

    public static FieldValue serverTimestamp() {
        return new Sentinel(Kind.SERVER_TIMESTAMP, Collections.emptyList());
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new Sentinel(Kind.ARRAY_UNION, Arrays.asList(elements));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new Sentinel(Kind.ARRAY_REMOVE, Arrays.asList(elements));
    }
}
