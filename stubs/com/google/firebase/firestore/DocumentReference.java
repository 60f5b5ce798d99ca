// Stand-in for Firebase Firestore (not served here): one document of the in-memory store: read, write, listen.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore, path, firestore.store.get(path)));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        List<Values.Transform> transforms = new ArrayList<>();
        Map<String, Object> document = (Map<String, Object>) Values.normalize(data, new ArrayList<>(), transforms);
        Values.applyTransforms(document, transforms);
        firestore.store.put(path, document);
        // The task here is already complete; real Firestore completes a write's task only once the
        // backend acknowledges it.
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        Store store = firestore.store;
        synchronized (store) {
            Map<String, Object> existing = store.get(path);
            if (existing == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            Map<String, Object> document = Values.copyDocument(existing);
            List<Values.Transform> transforms = new ArrayList<>();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                List<String> fieldPath = Values.fieldPath(entry.getKey());
                Object value = Values.normalize(entry.getValue(), fieldPath, transforms);
                if (value != Values.REMOVED) {
                    Values.setPath(document, fieldPath, value);
                }
            }
            Values.applyTransforms(document, transforms);
            store.put(path, document);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A last field with no value is silently dropped here; real Firestore throws
        // IllegalArgumentException when the extra arguments do not pair up.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        firestore.store.put(path, null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.store.listen(new Store.Source<DocumentSnapshot>() {
            @Override
            public DocumentSnapshot snapshot() {
                return new DocumentSnapshot(firestore, path, firestore.store.get(path));
            }

            @Override
            public Object state(DocumentSnapshot snapshot) {
                return snapshot.data;
            }
        }, listener);
    }
}
