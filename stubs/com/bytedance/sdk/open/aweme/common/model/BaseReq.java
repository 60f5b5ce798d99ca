// Stand-in for TikTok OpenSDK (not served here): a request to TikTok.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    /** The activity TikTok returns to. */
    public String callerLocalEntry;

    public abstract int getType();
}
