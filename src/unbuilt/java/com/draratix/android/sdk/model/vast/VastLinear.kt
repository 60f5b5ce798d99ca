package com.draratix.android.sdk.model.vast

/**
 * VAST linear model object.
 */
internal data class VastLinear(
    val duration: Long,
    val skipOffset: Long,
    val mediaFile: VastMediaFile,
    val trackings: List<VastTracking>,
    val videoClicks: List<VastVideoClick>
)
