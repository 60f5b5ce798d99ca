/*
 * Holds one lazily built parser, shared by all callers, that uses the default Json setup.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.JsonProvider

object BidResponseParserProvider {
    val defaultParser: BidResponseParser by lazy {
        BidResponseParserImpl(json = JsonProvider.defaultJson.value)
    }
}
