/*
 * Dispatches one deferred call per kind code. Code 1 creates the Firestore document_overlays table
 * and its two indexes inline. Codes 0, 2, 3 and all other codes forward the target to a static
 * helper of its own class.
 */
package androidx.room;

import com.google.firebase.firestore.local.q1;
import com.inmobi.media.b6;
import com.inmobi.media.id;

// Runs one of several deferred calls, chosen by c, on d.
public final class u implements Runnable {
    public final Object d;
    public final int c;

    public u(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public void run() {
        switch (c) {
            case 0: {
                QueryInterceptorStatement.a((QueryInterceptorStatement) d);
                return;
            }
            case 1: {
                q1 database = (q1)d;
                // The primary key (uid, collection_path, document_id) allows one overlay row per
                // document per uid. Both indexes below lead with uid, so lookups by uid with
                // largest_batch_id or with collection_group can use them.
                database.a.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, "
                    + "collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, "
                    + "PRIMARY KEY (uid, collection_path, document_id))");
                database.a.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)");
                database.a.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)");
                return;
            }
            case 2:
                b6.e((b6)d);
                return;
            case 3:
                id.a((id)d);
                return;
            default:
                io.bidmachine.ads.networks.notsy.c.a((io.bidmachine.ads.networks.notsy.c)d);
        }
    }
}
