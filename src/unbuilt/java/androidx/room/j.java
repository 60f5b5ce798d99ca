/*
 * Runs one of two deferred calls with two arguments. Code 0 passes a SQL string and its argument
 * array to QueryInterceptorDatabase.h. Any other code sends MediaLoadData to a
 * MediaSourceEventListener through its EventDispatcher.
 */
package androidx.room;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

// Runs one of several deferred calls, chosen by c, on d with e and f as its arguments.
public final class j implements Runnable {
    public final Object e;
    public final Object d;
    public final Object f;
    public final int c;

    public j(int kind, Object target, Object firstArg, Object secondArg) {
        this.c = kind;
        this.d = target;
        this.e = firstArg;
        this.f = secondArg;
    }

    @Override
    public void run() {
        switch (c) {
            case 0:
                // Nothing checks the types before this point, so for code 0, e must be a String
                // and f an Object[] or run throws ClassCastException.
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) d, (String) this.e, (Object[]) this.f);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) d,
                        (MediaSourceEventListener) this.e, (MediaLoadData) this.f);
        }
    }
}
