/*
 * Shared Moshi instance, built lazily on first use, that reads and writes java.util.Date fields as
 * RFC 3339 strings.
 */
package walkie.talkie.talk.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

object MoshiProvider {
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(
                Date::class.java,
                Rfc3339DateJsonAdapter()
            )
            .build()
    }
}
