/*
 * Converts RateShowConfig to and from a JSON object with Moshi, mapping each snake_case key to one
 * property. Reading matches keys against a prebuilt options table, skips unknown keys, and throws
 * on a null value or a missing key. Writing always emits all three keys in a fixed order. Both
 * directions go through one shared Int adapter.
 */
package walkie.talkie.talk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateShowConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RateShowConfig>() {
    /**
     * The key order fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering it would change which property each key fills.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("minutes_until_prompt", "events_until_prompt", "max_reminds")

    /**
     * The same Int adapter reads and writes all three properties.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "minutes"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RateShowConfig)"

    override fun fromJson(reader: JsonReader): RateShowConfig {
        var minutes: Int? = null
        var eventsCount: Int? = null
        var maxReminds: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options. A key that appears twice is read
            // twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> minutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minutes", "minutes_until_prompt", reader
                )
                1 -> eventsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventsCount", "events_until_prompt", reader
                )
                2 -> maxReminds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxReminds", "max_reminds", reader
                )
                -1 -> {
                    // Both the unknown name and its value must be consumed so the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws here. For example,
        // {"minutes_until_prompt":5} fails on eventsCount.
        return RateShowConfig(
            minutes = minutes ?: throw Util.missingProperty("minutes", "minutes_until_prompt", reader),
            eventsCount = eventsCount ?: throw Util.missingProperty(
                "eventsCount",
                "events_until_prompt",
                reader
            ), maxReminds = maxReminds ?: throw Util.missingProperty("maxReminds", "max_reminds", reader)
        )
    }

    /**
     * A null value throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RateShowConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minutes_until_prompt")
        intAdapter.toJson(writer, value.minutes)
        writer.name("events_until_prompt")
        intAdapter.toJson(writer, value.eventsCount)
        writer.name("max_reminds")
        intAdapter.toJson(writer, value.maxReminds)
        writer.endObject()
    }
}
