package com.draratix.android.sdk.model.vast

/**
 * VAST javascriptresource model object.
 */
internal data class VastJavaScriptResource(
    val url: String,
    val apiFramework: String,
    val browserOptional: Boolean
) {
    /**
     * Default constructor.
     */
    constructor() : this("", "", false)
}
