// Stand-in for Amazon Publisher Services (APS) SDK (not served here): no bidding server, so every bid request answers no fill.
// The answer is posted to the main looper.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private List<DTBAdSize> sizes;

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = Arrays.asList(sizes);
    }

    public void loadAd(DTBAdCallback callback) {
        AdError error = !AdRegistration.isInitialized()
                ? new AdError(AdError.ErrorCode.INTERNAL_ERROR, "The SDK is not initialized")
                : sizes == null || sizes.isEmpty()
                ? new AdError(AdError.ErrorCode.INTERNAL_ERROR, "No ad size is set")
                : new AdError(AdError.ErrorCode.NO_FILL, "No bid");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(error));
    }
}
