package com.draratix.android.sdk.model.vast

/**
 * VAST mediaFile model object.
 */
internal data class VastMediaFile(val url: String, val type: String) {
    /**
     * Default constructor.
     */
    constructor() : this("", "")
}
