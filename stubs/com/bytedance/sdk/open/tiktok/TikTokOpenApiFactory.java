// Stand-in for TikTok OpenSDK (not served here): a share hand-off. share() starts the TikTok app with the
// request (false when it is not installed); handleIntent() reads the answer TikTok sends back to the
// caller's entry activity. No network.
package com.bytedance.sdk.open.tiktok;

import android.app.Activity;
import android.content.Intent;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi;

public class TikTokOpenApiFactory {
    static final String TIKTOK_PACKAGE = "com.zhiliaoapp.musically";
    static final String EXTRA_CLIENT_KEY = "tiktok.share.client_key";
    static final String EXTRA_CALLER_PACKAGE = "tiktok.share.caller_package";
    static final String EXTRA_CALLER_ENTRY = "tiktok.share.caller_local_entry";
    static final String EXTRA_IMAGE_PATHS = "tiktok.share.image_paths";
    static final String EXTRA_ERROR_CODE = "tiktok.share.error_code";
    static final String EXTRA_ERROR_MSG = "tiktok.share.error_msg";

    private static TikTokOpenConfig config;

    public static boolean init(TikTokOpenConfig tikTokOpenConfig) {
        if (tikTokOpenConfig == null || tikTokOpenConfig.clientKey == null || tikTokOpenConfig.clientKey.isEmpty()) return false;
        config = tikTokOpenConfig;
        return true;
    }

    public static TiktokOpenApi create(Activity activity) {
        return new TiktokOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                // Every answer becomes a Share.Response, whatever request it came from, and onReq
                // and onErrorIntent are never called, where the TikTok SDK also dispatches other
                // answers and error intents.
                if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERROR_CODE)) return false;
                Share.Response response = new Share.Response();
                response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
                response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
                handler.onResp(response);
                return true;
            }

            @Override
            public boolean share(Share.Request request) {
                if (config == null || request == null || request.mMediaContent == null) return false;
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(TIKTOK_PACKAGE)
                        .putExtra(EXTRA_CLIENT_KEY, config.clientKey)
                        .putExtra(EXTRA_CALLER_PACKAGE, activity.getPackageName())
                        .putExtra(EXTRA_CALLER_ENTRY, request.callerLocalEntry);
                if (request.mMediaContent.mMediaObject instanceof ImageObject) {
                    intent.putStringArrayListExtra(EXTRA_IMAGE_PATHS, ((ImageObject) request.mMediaContent.mMediaObject).mImagePaths);
                }
                if (intent.resolveActivity(activity.getPackageManager()) == null) return false;
                activity.startActivity(intent);
                return true;
            }
        };
    }
}
