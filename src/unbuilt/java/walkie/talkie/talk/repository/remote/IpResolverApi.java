package walkie.talkie.talk.repository.remote;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IpResolverApi {

    /**
     * Suspends through the continuation and returns its result as an Object, in the manner of a
     * Kotlin suspend function.
     */
    @retrofit2.http.f("resolve")
    @Nullable
    Object resolve(
            @retrofit2.http.t("name") @NotNull String hostName,
            @NotNull kotlin.coroutines.d<? super IpResponse> continuation
    );
}
