package com.yandex.mobile.ads.banner

import android.content.Context
import com.yandex.mobile.ads.impl.cd
import com.yandex.mobile.ads.impl.cz0
import com.yandex.mobile.ads.impl.id
import com.yandex.mobile.ads.impl.xz0

/**
 * Creates [AdSize] instances for a requested width.
 */
object k {

    /**
     * Creates and returns an [AdSize] instance using the provided context and width.
     *
     * If a value can be resolved for the context, the banner height is calculated from it;
     * otherwise the sticky size for the provided width is returned.
     *
     * @param context The context used to access application resources.
     * @param width The requested width for the [AdSize].
     * @return The created [AdSize] instance based on the provided parameters.
     */
    @JvmStatic
    fun a(context: Context, width: Int): AdSize {

        // A null manager still reaches id.a.a below; if that resolves nothing, the sticky size for
        // the same width is returned.
        val adManager: cz0? = xz0.b().a(context)
        // The resolved value picks the height calculator, which gets the same width that the
        // returned AdSize carries.
        return id.a.a(adManager?.e())?.let { adId ->
            val height: Int = cd.a(adId).a(context, width)
            AdSize(width, height, 4)
        } ?: AdSize.stickySize(width)
    }
}
