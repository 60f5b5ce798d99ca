/*
 * Decodes a bid response JSON string into a BidResponse on the Default dispatcher, returning
 * Success or a Failure that holds the exception's text.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.DispatcherProvider
import com.moloco.sdk.internal.Result
import com.moloco.sdk.internal.ortb.model.BidResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class BidResponseParserImpl(
    val json: Json
) : BidResponseParser {

    val lock = DispatcherProvider()

    override suspend fun parseBidResponse(bidResponse: String): Result<BidResponse, String> {
        return withContext(Dispatchers.Default) {
            try {
                Result.Success(json.decodeFromString(json.serializersModule.serializer<BidResponse>(), bidResponse))
            } catch (e: Exception) {
                // Only Exception is caught, and the failure text is toString, so it includes the
                // exception's class name.
                Result.Failure(e.toString())
            }
        }
    }
}
