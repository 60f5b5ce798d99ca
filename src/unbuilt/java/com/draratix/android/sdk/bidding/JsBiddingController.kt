/*
 * Forwards bidding calls to the script object HYPRBiddingController in the JS engine and casts
 * each evaluated result to the method's return type.
 */
package com.draratix.android.sdk.bidding

import com.draratix.android.sdk.core.js.JsEngine
import com.draratix.android.sdk.core.js.QuickJsEngine
import org.json.JSONObject

internal class JsBiddingController(
    engine: QuickJsEngine
) : BiddingController {
    private val engine: JsEngine = engine

    override fun loadBid(placementName: String, bidResponseData: String): Boolean {
        // JSONObject.quote turns each argument into an escaped JS string literal, so quotes in the
        // bid data stay inside the string.
        return engine.evaluate("""HYPRBiddingController.loadBid(${JSONObject.quote(placementName)}, ${JSONObject.quote(bidResponseData)});""") as Boolean
    }

    override fun getSessionToken(): String {
        return engine.evaluate("""HYPRBiddingController.getSessionToken();""") as String
    }
}
