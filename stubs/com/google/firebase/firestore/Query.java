// Stand-in for Firebase Firestore (not served here): filters, orders and limits a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    /** whereIn on a field path, or on the document id when path is null. */
    private static final class InFilter {
        final List<String> path;
        final List<Object> values = new ArrayList<>();

        InFilter(List<String> path, List<?> values) {
            this.path = path;
            for (Object value : values) {
                this.values.add(Values.normalize(value, new ArrayList<>(), new ArrayList<>()));
            }
        }
    }

    private static final class Order {
        final List<String> path;
        final Direction direction;

        Order(List<String> path, Direction direction) {
            this.path = path;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<InFilter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1L);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<InFilter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query withFilter(InFilter filter) {
        List<InFilter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    /**
     * An empty list is kept here and then matches no document; real Firestore throws
     * IllegalArgumentException for an empty in filter.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return withFilter(new InFilter(Values.fieldPath(field), values));
    }

    public Query whereIn(FieldPath fieldPath, List<? extends Object> values) {
        // Values are compared with the plain id here; real Firestore throws
        // IllegalArgumentException when a documentId() value on a collection query contains a
        // slash.
        return withFilter(new InFilter(null, values));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(Values.fieldPath(field), direction));
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    /**
     * A negative limit means no limit here and zero gives an empty result; real Firestore throws
     * IllegalArgumentException unless the limit is positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.store.listen(new Store.Source<QuerySnapshot>() {
            @Override
            public QuerySnapshot snapshot() {
                return run();
            }

            @Override
            public Object state(QuerySnapshot snapshot) {
                List<Object> state = new ArrayList<>();
                for (QueryDocumentSnapshot document : snapshot) {
                    state.add(document.path);
                    state.add(document.data);
                }
                return state;
            }
        }, listener);
    }

    /** Matching documents, ordered as Firestore orders them (by the orderBy fields, then by id); a document without an orderBy field is left out. */
    private QuerySnapshot run() {
        List<QueryDocumentSnapshot> matched = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.store.collection(collectionPath)) {
            QueryDocumentSnapshot document = new QueryDocumentSnapshot(firestore, entry.getKey(), entry.getValue());
            if (matches(document)) {
                matched.add(document);
            }
        }
        Direction last = orders.isEmpty() ? Direction.ASCENDING : orders.get(orders.size() - 1).direction;
        Comparator<QueryDocumentSnapshot> byId = Comparator.comparing(DocumentSnapshot::getId);
        Comparator<QueryDocumentSnapshot> comparator = (a, b) -> {
            for (Order order : orders) {
                int c = Values.compare(Values.getPath(a.data, order.path), Values.getPath(b.data, order.path));
                if (c != 0) {
                    return order.direction == Direction.ASCENDING ? c : -c;
                }
            }
            return last == Direction.ASCENDING ? byId.compare(a, b) : byId.compare(b, a);
        };
        matched.sort(comparator);
        if (limit >= 0 && matched.size() > limit) {
            matched = new ArrayList<>(matched.subList(0, (int) limit));
        }
        return new QuerySnapshot(matched);
    }

    private boolean matches(QueryDocumentSnapshot document) {
        for (Order order : orders) {
            if (!Values.hasPath(document.data, order.path)) {
                return false;
            }
        }
        for (InFilter filter : filters) {
            if (filter.path != null && !Values.hasPath(document.data, filter.path)) {
                return false;
            }
            Object value = filter.path == null ? document.getId() : Values.getPath(document.data, filter.path);
            boolean found = false;
            for (Object candidate : filter.values) {
                found |= Values.same(value, candidate);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
