// Stand-in for TikTok OpenSDK (not served here): the API the app calls.
package com.bytedance.sdk.open.tiktok.api;

import android.content.Intent;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface TiktokOpenApi {
    /** True when the intent carries TikTok's answer, which is then given to the handler. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);

    /** True when the share was handed to the TikTok app. */
    boolean share(Share.Request request);
}
