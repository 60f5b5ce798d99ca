/*
 * Reads and writes IpResponse JSON through Moshi, mapping the single "Answer" key to a list of
 * Answer that a Moshi-supplied list adapter parses. fromJson skips every other key and clears one
 * mask bit when "Answer" is present. With the key present it calls the primary constructor with
 * whatever was read. Without it, it calls the cached Kotlin default-argument constructor so the
 * property takes its default. toJson rejects a null IpResponse and always names the "Answer" key.
 */
package walkie.talkie.talk.repository.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class IpResponse(
 *     @Json(name = "Answer")
 *     val answer: List<Answer>? = null
 * )
 * ```
 */
class IpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IpResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Answer")

  /**
   * Each element is parsed by whatever adapter Moshi has for Answer; unlike the required fields in
   * the other adapters, a JSON null here is stored as null.
   */
  private val answerListAdapter: JsonAdapter<List<Answer>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Answer::class.java), emptySet(), "answer")

  @Volatile
  private var cachedConstructor: Constructor<IpResponse>? = null

  override fun fromJson(reader: JsonReader): IpResponse {
    var answer: List<Answer>? = null
    // Only bit 0 is used, and it is cleared when "Answer" is read.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          answer = answerListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xfffffffe when the key appeared, even with a null value, so the value that was
    // read is passed straight through.
    if (mask0 == 0xfffffffe.toInt()) {
      return IpResponse(
          answer = answer
      )
    } else {
      val localConstructor: Constructor<IpResponse>? = cachedConstructor
      // The parameters are the list, the mask and the marker; with the mask still at -1 (key
      // absent), answer gets its declared default.
      val constructor = localConstructor ?: IpResponse::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ cachedConstructor = it }
      return constructor.newInstance(answer, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IpResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Answer")
    answerListAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("IpResponse").append(')') }
}
