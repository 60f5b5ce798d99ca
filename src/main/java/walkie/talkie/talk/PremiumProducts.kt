/*
 * Moshi-readable product id list, whose popular id falls back to a default when missing from JSON.
 */
package walkie.talkie.talk

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PremiumProducts(
    @Json(name = "products") val products: List<String> = emptyList(),
    @Json(name = "popular") val popular: String = "wt.a.sub.vip.p1y1"
) {

}
