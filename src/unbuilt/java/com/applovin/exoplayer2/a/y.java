/*
 * Forwards two captured values to fixed handlers for an analytics flag event, a VAST verification
 * parser step, a track-selection helper and an interstitial presenter lookup. It also acts as a
 * Task continuation that processes an HTTP connection for remote config. The continuation is the
 * only method with real logic. It reads the status of the connection produced by the captured task
 * and updates the client's shared flags under its lock. It then either continues, records a retry
 * time, or reports a server exception. It always returns a completed task with a null result, so
 * failures reach the rest of the code only through the client's g method.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.q;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.interstitial.i;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.yandex.mobile.ads.impl.ho;
import com.yandex.mobile.ads.impl.w61;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class y implements com.applovin.exoplayer2.l.p.b, Continuation, NullableSupplier, NonNullConsumer, ho.g.a {

    public final Object c;

    public final Object d;

    @Override // com.applovin.exoplayer2.l.p.b
    public final void invoke(Object obj, m flags) {
        a.M((a) this.c, (an) this.d, (b) obj, flags);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        q httpClient = (q) this.c;
        Task connectionTask = (Task) this.d;
        int[] intervals = q.p;
        httpClient.getClass();
        HttpURLConnection httpURLConnection = null;
        // Stays null when the task failed or getResponseCode threw, and the finally block treats
        // null as retryable.
        Integer responseCode = null;
        try {
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // b marks a connection being read. It is set and cleared under the client's lock, and
            // the finally block clears it on every path, including a throw.
            synchronized (httpClient) {
                httpClient.b = true;
            }
            httpURLConnection = (HttpURLConnection) connectionTask.getResult();
            responseCode = Integer.valueOf(httpURLConnection.getResponseCode());
            if (responseCode.intValue() == 200) {
                synchronized (httpClient) {
                    // On a 200 response, c is reset to 8 and o.d(0, n.f) runs before j(...).c()
                    // handles the response stream.
                    httpClient.c = 8;
                }
                httpClient.o.d(0, com.google.firebase.remoteconfig.internal.n.f);
                httpClient.j(httpURLConnection).c();
            }
        } catch (IOException e) {
            // the failure is reported in the finally block below
        } finally {
            // Runs on every path, including exceptions other than IOException, which still
            // propagate after this block.
            q.b(httpURLConnection);
            synchronized (httpClient) {
                httpClient.b = false;
            }
            // For example, a failed task leaves responseCode null, so retryable is true, k stores
            // the current time from n, and h runs. The null check also stops the later intValue
            // calls from unboxing null.
            boolean retryable = responseCode == null || q.d(responseCode);
            if (retryable) {
                httpClient.k(new Date(httpClient.n.currentTimeMillis()));
            }
            if (retryable || responseCode.intValue() == 200) {
                httpClient.h();
            } else {
                String strFormat = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // Only a 403 replaces the generic text with q.f of the error stream; any other
                // non-retryable code except 200 keeps the formatted message that carries its code.
                if (responseCode.intValue() == 403) {
                    strFormat = q.f(httpURLConnection.getErrorStream());
                }
                httpClient.g(new FirebaseRemoteConfigServerException(responseCode.intValue(), strFormat, 0));
            }
        }
        return Tasks.forResult(null);
    }

    public y(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        VerificationParser.a((List) this.c, (List) this.d, (ParseResult) obj);
    }

    @Override // ho.g.a
    public final List a(int index, w61 group, int[] values) {
        return ho.j((ho.c) this.c, (String) this.d, index, group, values);
    }

    @Override // com.smaato.sdk.core.util.fi.NullableSupplier
    public final Object get() {
        // Looks up the presenter stored in the i's map a under the UUID held in d.
        return (InterstitialAdPresenter) ((i) this.c).a.get((UUID) this.d);
    }
}
