package com.draratix.android.sdk.model.vast

/**
 * VAST viewableimpression model object.
 */
internal data class VastViewableImpression(val type: String, val url: String) {
    /**
     * Default constructor.
     */
    constructor() : this("", "")
}
