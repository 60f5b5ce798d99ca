/*
 * Wraps a payload of type R with a status code and message, all defaulted.
 */
package walkie.talkie.talk.repository.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<R> (
    val code: Int = 0,
    val msg: String = "",
    val data: R? = null
)
