/*
 * Moshi adapter for Response<R>. It is constructed with the concrete type for R and passes the
 * payload to an adapter Moshi builds for that type. fromJson reads "code", "msg" and "data" in any
 * order, rejects JSON nulls for code and msg, skips unknown keys and marks the keys it sees in a
 * bitmask. When both code and msg are present it calls the primary constructor. Otherwise it calls
 * the cached Kotlin default-argument constructor, which fills an absent code with 0 and an absent
 * msg with "". toJson rejects a null Response and writes all three keys.
 */
package walkie.talkie.talk.repository.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class Response<R> (
 *     val code: Int = 0,
 *     val msg: String = "",
 *     val data: R? = null
 * )
 * ```
 */
class ResponseJsonAdapter<R>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Response<R>>() {
  init {
    // Moshi passes one Type per type parameter; R is the only one, so any other count is a failed
    // lookup.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [R], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  /**
   * types[0] is the actual argument for R, so this single adapter class serves every payload type;
   * a JSON null payload is accepted.
   */
  private val dataAdapter: JsonAdapter<R?> = moshi.adapter(types[0], emptySet(), "data")

  @Volatile
  private var cachedConstructor: Constructor<Response<R>>? = null

  override fun fromJson(reader: JsonReader): Response<R> {
    var code: Int = 0
    var msg: String? = null
    var data: R? = null
    // Bit 0 tracks "code", bit 1 tracks "msg" and bit 2 tracks "data". The choice of constructor
    // depends only on the first two bits.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("msg", "msg", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // OR-ing in 0x4 sets the data bit, so the result is the same whether data was read or not:
    // with all three keys the mask is 0xfffffff8 and becomes 0xfffffffc. This is sound because
    // data defaults to null and its local also starts as null.
    if ((mask0 or 0x4) == 0xfffffffc.toInt()) {
      return Response(
          code = code,
          msg = msg!!,
          data = data
      )
    } else {
      val localConstructor: Constructor<Response<R>>? = cachedConstructor
      @Suppress("UNCHECKED_CAST")
      val constructor = localConstructor ?: (Response::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Any::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Response<R>>).also{ cachedConstructor = it }
      // For a body with only "data", the mask is 0xfffffffb; bits 0 and 1 are still set, so the 0
      // and null passed for code and msg are replaced by 0 and "".
      return constructor.newInstance(code, msg, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Response<R>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Response").append(')') }
}
