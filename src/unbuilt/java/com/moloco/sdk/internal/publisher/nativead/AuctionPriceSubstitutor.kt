package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.StringMacros

// Replaces the auction price macro in the given markup with the bid price;
// on failure the markup is returned unchanged.
internal class AuctionPriceSubstitutor(
    private val price: Float?,
) : Function1<String, String> {
    override operator fun invoke(message: String): String {
        return try {
            // A null price gives an empty string, so the macro is replaced by nothing instead of
            // the text "null".
            val priceValue = price?.toString().orEmpty()
            StringMacros.substitutor.replace(message, priceValue)
        } catch (ex: Exception) {
            message.also {
                MolocoLogger.error(msg = "String.substituteAuctionPrice() error", exception = ex)
            }
        }
    }
}
