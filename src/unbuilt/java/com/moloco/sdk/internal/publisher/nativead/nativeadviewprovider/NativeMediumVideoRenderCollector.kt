/*
 * Translates renderer states into ad callbacks by each state's enum position.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderState

internal class NativeMediumVideoRenderCollector(
    private val onAssetIdClick: (Int) -> Unit,
    private val assetId: Int,
    private val onPlaybackChanged: (Boolean) -> Unit
) {
    /**
     * Ordinal 4 reports assetId, 2 and 5 report playback false and true, all others are ignored;
     * reordering AdRenderState's constants changes which callbacks fire.
     */
    suspend fun emit(state: AdRenderState) {
        // Dispatches on the position of the state within AdRenderState.
        when (state.ordinal) {
            4 -> onAssetIdClick(assetId)
            2 -> onPlaybackChanged(false)
            5 -> onPlaybackChanged(true)
            else -> {}
        }
    }
}
