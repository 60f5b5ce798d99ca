/*
 * Base for HTTP requests whose subclasses supply the body and extra connection setup. sendAsync
 * queues a RequestTask on a two-thread pool shared by all requests. The task builds the body and
 * posts it with sendTo, which follows redirects itself and reports the outcome to the success or
 * failure listener. Self is the concrete subclass type, returned by self() so the fluent setters
 * keep that type.
 */
package io.bidmachine.analytics.tracker.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.analytics.Utils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class NetworkRequest<Self extends NetworkRequest<Self>> {

    @NonNull
    public static final Executor executor = Executors.newFixedThreadPool(2);

    @NonNull
    public final RequestSettings settings;
    @NonNull
    public final String url;
    @Nullable
    public FailureListener<Self> failureListener;
    @Nullable
    public SuccessListener<Self> successListener;

    public NetworkRequest(@NonNull RequestSettings settings, @NonNull String url) {
        this.settings = settings;
        this.url = url;
    }

    public Self setFailureListener(@Nullable FailureListener<Self> failureListener) {
        this.failureListener = failureListener;
        return self();
    }

    public Self setSuccessListener(@Nullable SuccessListener<Self> successListener) {
        this.successListener = successListener;
        return self();
    }

    public abstract Self self();

    @Nullable
    public abstract byte[] buildBody();

    public Self sendAsync() {
        executor.execute(new RequestTask());
        return self();
    }

    public final void sendRequest() {
        try {
            byte[] body = buildBody();
            // Exceptions from buildBody end here as a failure; sendTo reports its own errors.
            sendTo(url, body);
        } catch (Throwable ignore) {
            notifyFailure();
        }
    }

    public final void sendTo(@NonNull String address, @Nullable byte[] body) {
        URLConnection con = null;
        try {
            HttpURLConnection httpConnection = (HttpURLConnection) new URL(address).openConnection();
            con = httpConnection;
            settings.apply(httpConnection);

            // These settings come after settings.apply and override anything it set, so redirects
            // stay manual and both timeouts are 40 seconds. configureConnection runs afterwards
            // and can still change them.
            httpConnection.setInstanceFollowRedirects(false);
            httpConnection.setConnectTimeout(40000);
            httpConnection.setReadTimeout(40000);

            configureConnection(httpConnection);

            // A null or zero-length body skips output entirely.
            if (body != null && body.length > 0) {
                con.setDoOutput(true);
                BufferedOutputStream os = null;
                try {
                    os = new BufferedOutputStream(con.getOutputStream());
                    os.write(body);
                } finally {
                    Utils.flush(os);
                    Utils.close(os);
                }
            }
            int code = readResponseCode(con);
            switch (code) {
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_USE_PROXY:
                case 307: // HTTP temporary redirect
                case 308: { // HTTP permanent redirect
                    // A redirect repeats the request with the same body at the Location address.
                    // The nested call notifies and disconnects on its own and this call returns,
                    // so the listener hears only once. Without a Location, the break leads to
                    // failure.
                    String location = ((HttpURLConnection) con).getHeaderField("Location");
                    if (!TextUtils.isEmpty(location)) {
                        sendTo(location, body);
                        return;
                    }
                    break;
                }
                // Only 200 and 204 count as success; every other code, including other 2xx codes,
                // fails.
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_NO_CONTENT:
                    notifySuccess();
                    return;
            }
            notifyFailure();
        } catch (Throwable ignore) {
            notifyFailure();
        } finally {
            disconnect(con);
        }
    }

    public final void disconnect(@Nullable URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Exception ignore) {
        }
    }

    public final int readResponseCode(URLConnection con) throws IOException {
        // -1 stands for a connection that is not HTTP; it matches no case in sendTo and so leads
        // to failure.
        return con instanceof HttpURLConnection
                ? ((HttpURLConnection) con).getResponseCode() : -1;
    }

    public abstract void configureConnection(@NonNull URLConnection connection);

    public final void notifySuccess() {
        if (successListener != null) {
            successListener.onSuccess(self());
        }
    }

    public final void notifyFailure() {
        if (failureListener != null) {
            failureListener.onFailure(self());
        }
    }

    public class RequestTask implements Runnable {

        /**
         * The private constructor means tasks are created only by sendAsync.
         */
        private RequestTask() {
        }

        @Override
        public void run() {
            sendRequest();
        }
    }

}
