package walkie.talkie.talk.repository.remote;

import java.io.UnsupportedEncodingException;

import okhttp3.d0;
import okhttp3.i0;
import okhttp3.j0;
import okhttp3.k0;
import okhttp3.y;
import okhttp3.internal.http.g;

import walkie.talkie.talk.repository.local.LocalPreferences;
import walkie.talkie.talk.repository.model.User;

public final class AuthInterceptor implements y {
    @Override
    public i0 intercept(y.a chain) throws UnsupportedEncodingException {
        d0 originalRequest = ((g) chain).e;
        d0.a builder = new d0.a(originalRequest);
        builder.a("X-APP-ID", "walkietalkie");
        User user = LocalPreferences.getUser();
        String token;
        // A missing user or a missing token still sends the header, with an empty value.
        if (user == null || (token = user.getToken()) == null) {
            token = "";
        }
        builder.a("X-ACCESS-TOKEN", token);
        d0 request = builder.b();

        // 执行请求
        i0 response;
        try {
            response = ((g) chain).a(request);
            // Only successful responses have their body read here; any other status goes to
            // ErrorResponses.httpErrorResponse.
            if (response.l()) {
                // The body can only be read once, so its content is wrapped in a fresh body
                j0 body = response.i;
                k0 newBody;
                // Reading the body uses up its stream, so the response is rebuilt below with a new
                // body made from the same text and content type.
                String resp = body != null ? body.string() : null;
                if (resp != null) {
                    okhttp3.z contentType = body.contentType();
                    newBody = j0.b.a(resp, contentType);
                } else {
                    newBody = null;
                }
                i0.a responseBuilder = new i0.a(response);
                responseBuilder.g = newBody;
                response = responseBuilder.a();
            } else {
                response = ErrorResponses.httpErrorResponse(response);
            }
        } catch (Exception e) {
            response = ErrorResponses.errorResponse(e, request);
        }

        return response;
    }
}
