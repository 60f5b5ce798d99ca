/*
 * Dispatches one deferred call per kind code. Code 0 runs a QueryInterceptorStatement helper, 1
 * creates Firestore query-target tables, 2 saves a joined set of entries to SharedPreferences and
 * 3 runs an ab helper. Any other code gives a VAST click callback. Cases 1 and 2 hold the real
 * work inline.
 */
package androidx.room;

import android.content.SharedPreferences;

import com.google.firebase.firestore.local.q1;
import com.google.firebase.messaging.d0;
import com.inmobi.media.ab;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$b;

// Runs one of several deferred calls, chosen by c, on d.
public final class s implements Runnable {
    public final Object d;
    public final int c;

    public s(Object target, int c) {
        this.d = target;
        this.c = c;
    }

    @Override
    public void run() {
        switch (c) {
            case 0:
                QueryInterceptorStatement.e((QueryInterceptorStatement) d);
                break;
            case 1: {
                q1 database = (q1)d;
                // Runs five statements in order, and each index is created after the table it
                // covers, as SQLite requires.
                database.a.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, "
                    + "snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, "
                    + "resume_token BLOB, last_listen_sequence_number INTEGER," + "target_proto BLOB)");
                // canonical_id leads this index so lookups by it can use the index;
                // target_documents below is indexed by path then target_id, the reverse of its
                // primary key.
                database.a.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)");
                database.a.execSQL("CREATE TABLE target_globals ("
                    + "highest_target_id INTEGER, highest_listen_sequence_number INTEGER, "
                    + "last_remote_snapshot_version_seconds INTEGER, "
                    + "last_remote_snapshot_version_nanos INTEGER" + ")");
                database.a.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, "
                    + "PRIMARY KEY (target_id, path))");
                database.a.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)");
                return;
            }
            case 2: {
                d0 holder = (d0) d;
                // The loop reads holder.d while holding that same collection's lock, so the saved
                // string reflects one consistent pass over the entries.
                synchronized (holder.d) {
                    // Join the entries, each followed by the separator, and store them under the key.
                    SharedPreferences.Editor editor = holder.a.edit();
                    String keys1 = holder.b;
                    StringBuilder keys = new StringBuilder();
                    for (String s1 : holder.d) {
                        keys.append(s1).append(holder.c);
                    }
                    // Example: entries a and b with separator "," are stored as "a,b,", with a
                    // trailing separator. commit() writes synchronously on the calling thread.
                    editor.putString(keys1, keys.toString()).commit();
                }
                break;
            }
            case 3:
                ab.c((ab)d);
                return;
            default:
                ((VastVideoPlayerPresenter$b) d).this$0.onClickSuccess();
        }
    }
}
