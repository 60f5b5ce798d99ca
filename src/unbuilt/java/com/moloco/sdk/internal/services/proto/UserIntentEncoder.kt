/*
 * Serializes the interaction proto to bytes and Base64-encodes them with the caller's Android
 * Base64 flags.
 */
package com.moloco.sdk.internal.services.proto

import android.util.Base64
import proto.UserIntent

class UserIntentEncoder : ProtoConverter {
    override fun encode(ext: UserIntent.UserAdInteractionExt, flags: Int): String {
        val bytes: ByteArray = ext.toByteArray()

        return Base64.encodeToString(bytes, flags)
    }
}
