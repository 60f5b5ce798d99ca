// Stand-in for TikTok OpenSDK (not served here): the media of a share request.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
