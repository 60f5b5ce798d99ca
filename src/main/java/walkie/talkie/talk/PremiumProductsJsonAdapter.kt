package walkie.talkie.talk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED FUNCTION: DO NOT EDIT
 */
class PremiumProductsJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumProducts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("products", "popular")
    
    private val listOfStringAdapter: JsonAdapter<List<String>>
    private val stringAdapter: JsonAdapter<String>
    @Volatile private var constructorRef: Constructor<PremiumProducts>? = null

    init {
        val listOfStringType = Types.newParameterizedType(List::class.java, String::class.java)
        listOfStringAdapter = moshi.adapter(listOfStringType, emptySet(), "products")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "popular")
    }

    override fun fromJson(reader: JsonReader): PremiumProducts {
        reader.beginObject()
        var mask0 = -1
        var products: List<String>? = null
        var popular: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = listOfStringAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    popular = stringAdapter.fromJson(reader)
                    if (popular == null) {
                        throw Util.unexpectedNull("popular", "popular", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return PremiumProducts(
                products = products!!,
                popular = popular!!
            )
        } else {
            val localConstructor: Constructor<PremiumProducts> = this.constructorRef ?:
                PremiumProducts::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                products,
                popular,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PremiumProducts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfStringAdapter.toJson(writer, value.products)
        writer.name("popular")
        stringAdapter.toJson(writer, value.popular)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("PremiumProducts").append(')').toString()
    }
}
