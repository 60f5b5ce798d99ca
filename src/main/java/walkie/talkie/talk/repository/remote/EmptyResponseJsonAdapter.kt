/*
 * Converts EmptyResponse to and from a JSON object with "code" and "msg" keys through Moshi.
 * fromJson reads the keys in any order, skips unknown ones and records which keys appeared by
 * clearing bits in a mask. When both keys appeared it calls the primary constructor. Otherwise it
 * calls the Kotlin default-argument constructor, passing the mask so that absent fields take their
 * declared defaults; that constructor is looked up once and kept in a volatile field. toJson
 * rejects a null value and writes both keys.
 */
package walkie.talkie.talk.repository.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmptyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyResponse>() {
  /**
   * selectName returns the position in this list, so 0 means "code", 1 means "msg" and -1 means
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  @Volatile
  private var cachedConstructor: Constructor<EmptyResponse>? = null

  override fun fromJson(reader: JsonReader): EmptyResponse {
    var code: Int = 0
    var msg: String? = null
    // All bits start set, and each key read clears its own bit (bit 0 for code, bit 1 for msg);
    // reading only "code" leaves 0xfffffffe, and reading both leaves 0xfffffffc.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for code is an error here rather than a reason to use the default.
          code = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("msg", "msg", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields never make parsing
          // fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both fields were read, and msg was assigned a non-null value, so
    // msg!! cannot fail.
    if (mask0 == 0xfffffffc.toInt()) {
      return EmptyResponse(
          code = code,
          msg = msg!!
      )
    } else {
      // The volatile field is read only once here; if two threads race, the reflective lookup just
      // runs twice.
      val localConstructor: Constructor<EmptyResponse>? = cachedConstructor
      val constructor = localConstructor ?: EmptyResponse::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ cachedConstructor = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter; a missing msg is passed as null and then replaced.
      return constructor.newInstance(code, msg, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmptyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmptyResponse").append(')') }
}
