package walkie.talkie.talk.repository.remote

import com.squareup.moshi.JsonClass

/**
 * A reply that carries only its status (read by EmptyResponseJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class EmptyResponse(
    val code: Int = 0,
    val msg: String = ""
)
