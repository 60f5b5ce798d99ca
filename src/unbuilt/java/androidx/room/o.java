/*
 * Captures a database, a string and a list so that QueryInterceptorDatabase.k can run later with
 * them in that order.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class o implements Runnable {
    public final QueryInterceptorDatabase c;
    public final String d;
    public final List e;

    public o(QueryInterceptorDatabase database, String name, ArrayList items) {
        this.c = database;
        this.d = name;
        this.e = items;
    }

    @Override
    public void run() {
        QueryInterceptorDatabase.k(c, d, e);
    }
}
