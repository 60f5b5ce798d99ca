/*
 * Immutable data class holding three integer settings, each bound by Moshi to a snake_case JSON
 * key.
 */
package walkie.talkie.talk

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RateShowConfig(
    @Json(name = "minutes_until_prompt") val minutes: Int,
    @Json(name = "events_until_prompt") val eventsCount: Int,
    @Json(name = "max_reminds") val maxReminds: Int
)
