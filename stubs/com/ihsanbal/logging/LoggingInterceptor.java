// Stand-in for LoggingInterceptor (ihsanbal; not served here): logs each request and response line to logcat
// under the request/response tags, with headers and bodies at the higher levels.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!builder.isLoggable || builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (builder.level != Level.BASIC) out.append('\n').append(request.headers());
        if (builder.level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append('\n').append(buffer.readUtf8());
        }
        // Output is one plain logcat entry per request and one per response, whereas the library
        // formats each as a boxed, line-split block and pretty-prints JSON bodies.
        Log.println(builder.type, builder.requestTag, out.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (builder.level != Level.BASIC) out.append('\n').append(response.headers());
        if (builder.level == Level.BODY) out.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
        Log.println(builder.type, builder.responseTag, out.toString());
        return response;
    }

    public static class Builder {
        private boolean isLoggable;
        private int type = Log.DEBUG;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";
        private Level level = Level.BASIC;

        public Builder loggable(boolean isLoggable) {
            this.isLoggable = isLoggable;
            return this;
        }

        /** type is a logcat priority, e.g. android.util.Log.INFO (4). */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
