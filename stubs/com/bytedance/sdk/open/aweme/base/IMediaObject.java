// Stand-in for TikTok OpenSDK (not served here): shared media.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
