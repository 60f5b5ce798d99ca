/*
 * OkHttp interceptor that adds a fixed app-id header and the stored user's access token to each
 * outgoing request, then shapes the result. The user is read from LocalPreferences on every call,
 * so a login or logout applies from the next request. A successful response gets its body read
 * into memory and replaced by an equivalent body, a non-success status goes to
 * RemoteApiFactory.httpErrorResponse, and an exception thrown while proceeding or reading becomes
 * RemoteApiFactory.errorResponse for the built request.
 */
package walkie.talkie.talk.repository.remote;

import java.io.UnsupportedEncodingException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import walkie.talkie.talk.repository.local.LocalPreferences;
import walkie.talkie.talk.repository.model.User;

public final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws UnsupportedEncodingException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        builder.addHeader("X-APP-ID", "walkietalkie");
        User user = LocalPreferences.getUser();
        String token;
        // A missing user or token still sends the header, with an empty value, rather than
        // omitting it.
        if (user == null || (token = user.getToken()) == null) {
            token = "";
        }
        builder.addHeader("X-ACCESS-TOKEN", token);
        Request request = builder.build();

        // 执行请求
        Response response;
        try {
            response = chain.proceed(request);
            // Only successful responses have their body read here; any other status goes to
            // RemoteApiFactory.httpErrorResponse.
            if (response.isSuccessful()) {
                // The body can only be read once, so its content is wrapped in a fresh body
                ResponseBody body = response.body();
                ResponseBody newBody;
                // string() buffers the whole body in memory, and a failure while reading it falls
                // into the catch below.
                String resp = body != null ? body.string() : null;
                if (resp != null) {
                    MediaType contentType = body.contentType();
                    // Reusing the original content type keeps the media type seen by later readers
                    // the same as the server's.
                    newBody = ResponseBody.create(resp, contentType);
                } else {
                    // A response without a body is rebuilt without one.
                    newBody = null;
                }
                Response.Builder responseBuilder = response.newBuilder();
                responseBuilder.body(newBody);
                response = responseBuilder.build();
            } else {
                response = RemoteApiFactory.INSTANCE.httpErrorResponse(response);
            }
        } catch (Exception e) {
            // The error response is built from the request with both headers added, not from the
            // original request.
            response = RemoteApiFactory.INSTANCE.errorResponse(e, request);
        }

        return response;
    }
}
