package walkie.talkie.talk.repository.remote;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import walkie.talkie.talk.repository.model.User;

public interface ApiService {

    /**
     * Each call posts its map as the request body and suspends until the reply comes back.
     */
    @retrofit2.http.o("device/api/v1/devices")
    @Nullable
    Object registerDevice(
            @retrofit2.http.a @NotNull Map<String,Object> data,
            @NotNull kotlin.coroutines.d<? super EmptyResponse> continuation);

    @retrofit2.http.o("push/api/v1/push/app/event")
    @Nullable
    Object pushEvent(
            @retrofit2.http.a @NotNull Map<String,Object> data,
            @NotNull kotlin.coroutines.d<? super EmptyResponse> continuation);

    /**
     * The reply holds the User, which holds the token that AuthInterceptor sends later.
     */
    @retrofit2.http.o("auth/api/v1/tokens/provider/secret")
    @Nullable
    Object secretToken(
            @retrofit2.http.a @NotNull Map<String,Object> data,
            @NotNull kotlin.coroutines.d<? super Response<User>> continuation);
}
