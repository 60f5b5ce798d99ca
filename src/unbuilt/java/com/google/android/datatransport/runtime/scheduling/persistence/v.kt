package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.core.ad.AdFormat
import com.smaato.sdk.core.framework.AdPresenterModuleInterface
import com.smaato.sdk.core.network.Request
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.rewarded.framework.RewardedAdModuleInterface

import java.io.OutputStream

/**
 * c holds different types depending on which callback is used; each method casts it to the type it
 * needs.
 */
class v(@JvmField val c: Any?) : Request.Body, Predicate<Any?>,
    OnFailureListener {

    override fun writeTo(stream: OutputStream) {
        Request.a(c as ByteArray?, stream)
    }

    override fun test(presenter: Any?): Boolean =RewardedAdModuleInterface.a(c as AdFormat?, presenter as AdPresenterModuleInterface?)

    /**
     * Failures are ignored here.
     */
    override fun onFailure(e: Exception) {
    }
}
