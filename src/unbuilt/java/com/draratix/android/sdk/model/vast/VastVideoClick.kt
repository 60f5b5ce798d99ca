package com.draratix.android.sdk.model.vast

/**
 * VAST videoclick model object.
 */
internal data class VastVideoClick(val type: String, val url: String) {
    /**
     * Default constructor.
     */
    constructor() : this("", "")
}
