package androidx.room;

import com.yandex.mobile.ads.common.AdRequestError;

// Runs one of several deferred calls, chosen by c, on d with e as its argument.
public final class p implements Runnable {
    public final Object e;
    public final Object d;
    public final int c;

    public p(int c, Object target, Object arg) {
        this.c = c;
        this.d = target;
        this.e = arg;
    }

    @Override
    public void run() {
        // Kind 0 logs the query; every other kind passes the error to the banner.
        switch (c) {
            case 0: {
                QueryInterceptorDatabase.q((QueryInterceptorDatabase)d, (String)e);
                break;
            }
            default:
                com.yandex.mobile.ads.banner.d.b((com.yandex.mobile.ads.banner.d)d, (AdRequestError)e);
        }
    }
}
