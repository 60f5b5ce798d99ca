package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitial;

// Runs one of several deferred calls, chosen by c, on d with e and f as its arguments.
public final class i implements Runnable {
    public final Object e;
    public final Object d;
    public final Object f;
    public final int c;

    public i(int kind, Object target, Object firstArg, Object secondArg) {
        this.c = kind;
        this.d = target;
        this.e = firstArg;
        this.f = secondArg;
    }

    @Override
    public void run() {
        // Kind 0 is the only query branch; any other kind runs the rewarded call with two strings.
        switch (c) {
            case 0:
                QueryInterceptorDatabase.x((QueryInterceptorDatabase) d, (SupportSQLiteQuery) this.e, (QueryInterceptorProgram) this.f);
                return;
            default:
                RewardedInterstitial.a(((EventListener) d), ((String) this.e), ((String) this.f));
        }
    }
}
