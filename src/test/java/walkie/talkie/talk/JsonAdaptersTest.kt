package walkie.talkie.talk

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun premiumProductsFallsBackToDefaultPopularAndRoundTrips() {
        val adapter = PremiumProductsJsonAdapter(moshi)
        val parsed = adapter.fromJson("""{"products":["a","b"],"unknown":1}""")!!
        assertEquals(PremiumProducts(listOf("a", "b"), "wt.a.sub.vip.p1y1"), parsed)
        assertEquals(parsed, adapter.fromJson(adapter.toJson(parsed)))
    }

    @Test(expected = JsonDataException::class)
    fun rateShowConfigRejectsMissingField() {
        RateShowConfigJsonAdapter(moshi).fromJson("""{"minutes_until_prompt":3,"events_until_prompt":2}""")
    }
}
