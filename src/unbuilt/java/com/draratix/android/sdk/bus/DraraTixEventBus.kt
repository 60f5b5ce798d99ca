/*
 * Routes updates posted from the JavaScript engine to per-placement flows for four kinds of
 * presenter. Each presenter is an EventBus built with a topic name and a parser. postUpdate picks
 * the presenter whose sessionToken equals the incoming topic, runs its parser on the payload and
 * emits the result into that placement's flow. Kotlin collectors obtain those flows through the
 * get*Flow methods.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.core.js.QuickJsEngine
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import com.draratix.android.sdk.overlay.OverlayEvent
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webview.DraraTixWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Implementation of [EventBusApi]
 */
internal class DraraTixEventBus(
    jsEngine: QuickJsEngine,
    private val scope: CoroutineScope,
) : EventBusApi, CoroutineScope by scope {
    private val bannerPresenter: EventBus<BannerEvent> =
        EventBus("EVENT_TOPIC.BANNER_PRESENTER", BannerEventParser, jsEngine, scope)
    private val webViewPresenter: EventBus<DraraTixWebView> =
        EventBus("EVENT_TOPIC.WEB_VIEW_PRESENTER", WebViewEventParser, jsEngine, scope)
    private val overlayPresenter: EventBus<OverlayEvent> =
        EventBus("EVENT_TOPIC.DRARATIX_BROWSER_PRESENTER", OverlayEventParser, jsEngine, scope)
    private val fullscreenPresenter: EventBus<FullscreenEvent> =
        EventBus("EVENT_TOPIC.FULLSCREEN_AD_PRESENTER", FullscreenEventParser, jsEngine, scope)

    /**
     * Runs after the four property initializers above, so every presenter exists before the engine
     * can call postUpdate on this object.
     */
    init {
        jsEngine.exposeObject(this, "HYPREventBus")
    }

    override fun getBannerFlow(placementName: String) = bannerPresenter.getFlow(placementName)
    override fun getOverlayFlow(placementName: String) = overlayPresenter.getFlow(placementName)
    override fun getWebViewFlow(placementName: String) = webViewPresenter.getFlow(placementName)
    override fun getFullscreenFlow(placementName: String) =
        fullscreenPresenter.getFlow(placementName)

    /**
     * Returns true at once, before the launched coroutine has matched the topic, so the result
     * says nothing about whether anything was emitted.
     */
    @RetainMethodSignature
    override fun postUpdate(
        topic: String,
        placementName: String,
        instanceId: String,
        data: String
    ): Boolean {
        launch {
            DraraTixLog.d("postUpdate for $topic and placement $placementName with data $data")

            val presenter = when (topic) {
                bannerPresenter.sessionToken -> bannerPresenter
                webViewPresenter.sessionToken -> webViewPresenter
                overlayPresenter.sessionToken -> overlayPresenter
                fullscreenPresenter.sessionToken -> fullscreenPresenter
                else -> {
                    DraraTixLog.d("Could not find flow for topic $topic and placement $placementName")
                    return@launch
                }
            }

            // The cast widens the element type so the parser's Event2 result can be emitted
            // whatever type parameter the chosen presenter declares.
            @Suppress("UNCHECKED_CAST")
            val flow = presenter.getFlow(placementName) as MutableSharedFlow<Any?>
            // Parse and emit on the presenter's own scope
            presenter.launch {
                flow.emit(presenter.factoryMethod(instanceId, data))
            }
        }
        return true
    }
}
