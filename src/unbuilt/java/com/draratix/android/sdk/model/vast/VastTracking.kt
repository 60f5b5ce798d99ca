package com.draratix.android.sdk.model.vast

/**
 * VAST tracking model object.
 */
internal data class VastTracking(
    val url: String,
    val event: String,
    val offset: Long,
)  {
    /**
     * Default constructor.
     */
    constructor() : this(
        "", "", 0
    )
}
