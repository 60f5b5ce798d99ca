/*
 * Calls three Moshi adapters directly. PremiumProducts ignores unknown keys and fills a default
 * popular product. Response turns a missing code or msg into 0 and "". RateShowConfig throws when
 * a field it needs is absent.
 */
package walkie.talkie.talk

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import walkie.talkie.talk.repository.remote.Response
import walkie.talkie.talk.repository.remote.ResponseJsonAdapter

class JsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun premiumProductsFallsBackToDefaultPopularAndRoundTrips() {
        val adapter = PremiumProductsJsonAdapter(moshi)
        val parsed = adapter.fromJson("""{"products":["a","b"],"unknown":1}""")!!
        // The JSON has no popular product, so the adapter must supply wt.a.sub.vip.p1y1.
        assertEquals(PremiumProducts(listOf("a", "b"), "wt.a.sub.vip.p1y1"), parsed)
        // Writing and reading back must give an equal object, so the filled-in default survives a
        // round trip.
        assertEquals(parsed, adapter.fromJson(adapter.toJson(parsed)))
    }

    @Test
    fun responseKeepsDataWhenCodeOrMsgIsMissing() {
        // The array passes the type argument of Response<String> to the adapter.
        val adapter = ResponseJsonAdapter<String>(moshi, arrayOf(String::class.java))
        assertEquals(Response(0, "", "x"), adapter.fromJson("""{"data":"x"}"""))
        assertEquals(Response(1, "ok", "y"), adapter.fromJson("""{"code":1,"msg":"ok","data":"y"}"""))
    }

    @Test(expected = JsonDataException::class)
    fun rateShowConfigRejectsMissingField() {
        // Only two fields are given, and the adapter must throw instead of defaulting the missing
        // one.
        RateShowConfigJsonAdapter(moshi).fromJson("""{"minutes_until_prompt":3,"events_until_prompt":2}""")
    }
}
