// Stand-in for TikTok OpenSDK (not served here): the share request and its answer.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {
    /** The type of a share request and of its answer. */
    private static final int TYPE_SHARE = 3;

    public static class Request extends BaseReq {
        public MediaContent mMediaContent;

        @Override
        public int getType() {
            return TYPE_SHARE;
        }
    }

    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return TYPE_SHARE;
        }
    }
}
