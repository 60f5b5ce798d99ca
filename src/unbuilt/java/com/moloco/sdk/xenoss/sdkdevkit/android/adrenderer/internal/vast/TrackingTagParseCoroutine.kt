/*
 * Parses one VAST Tracking element from an XmlPullParser. It does not return the values; it writes
 * the event, offset and trimmed text into three Ref holders that the caller owns. The parser must
 * sit on the element's start tag, or just before it. Parsing stops on that element's end tag, with
 * the parser left there. Coroutine cancellation is checked only once, on entry.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.TrackingEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.TrackingOffset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal class TrackingTagParseCoroutine(
    private val scope: CoroutineScope,
    private val parser: XmlPullParser,
    private val eventHolder: Ref.ObjectRef<TrackingEvent?>,
    private val offsetHolder: Ref.ObjectRef<TrackingOffset?>,
    private val textHolder: Ref.ObjectRef<String?>,
) {
    fun parseTrackingTag() {
        scope.ensureActive() // Check cancellation right away

        // nextTag moves past whitespace to the next tag. If the document has ended, the method
        // returns and the holders stay unchanged.
        if (parser.isNotStartTag()) {
            parser.nextTag()
        }
        if (parser.isEndDocument()) {
            return
        }

        // An end tag found here is rejected, because iteration has to begin at the Tracking
        // element's own start tag.
        if (!parser.isStartTag()) {
            throw XmlPullParserException(
                "iterateCurrentTagEvents call is allowed only for START_TAG event",
            )
        }

        // Events compared against this depth decide the branch below. A difference of 0 is the
        // element itself or its direct text, and 1 is a child tag.
        val startTagDepth = parser.depth

        // Take <Tracking event="start">url</Tracking> at depth 3. The start tag, the text and the
        // end tag all report depth 3, so each one has a difference of 0.
        while (parser.depth >= startTagDepth) {
            val depthDif = parser.depth - startTagDepth
            when {
                // A missing or unknown event name sets the event holder to null.
                depthDif == 0 && parser.isStartTag() -> {
                    // Parse tracking tag
                    eventHolder.element = when (parser.readAttribute("event")) {
                        "progress" -> TrackingEvent.Progress
                        "unmute" -> TrackingEvent.UnMute
                        "mute" -> TrackingEvent.Mute
                        "skip" -> TrackingEvent.Skip
                        "creativeView" -> TrackingEvent.CreativeView
                        "start" -> TrackingEvent.Start
                        "firstQuartile" -> TrackingEvent.FirstQuartile
                        "midpoint" -> TrackingEvent.Midpoint
                        "thirdQuartile" -> TrackingEvent.ThirdQuartile
                        "complete" -> TrackingEvent.Complete
                        "pause" -> TrackingEvent.Pause
                        "resume" -> TrackingEvent.Resume
                        "rewind" -> TrackingEvent.Rewind
                        "closeLinear" -> TrackingEvent.CloseLinear
                        else -> null
                    }
                    // If the attribute is absent, the holder is set to null, which clears any
                    // earlier value.
                    offsetHolder.element = parser.readAttribute("offset")?.let {
                        parseTrackingOffset(it)
                    }
                }
                // Whitespace-only text is skipped, so indentation cannot replace the URL. A later
                // non-blank chunk replaces an earlier one.
                depthDif == 0 && parser.isTextEvent() && !parser.text.isNullOrBlank() -> {
                    // Parse text inside of tracking tag
                    textHolder.element = parser.text.trim()
                }
                depthDif == 0 && parser.isEndTag() -> {
                    // Closing tag of <Tracking> ends the iteration
                    return
                }
                // Nothing is done here. Deeper events match no branch either, so next() simply
                // passes over nested content.
                depthDif == 1 && parser.isStartTag() -> {
                    // Nested tags inside <Tracking> are skipped
                }
            }
            // next() is used rather than nextTag() so that text events are seen.
            parser.next()
        }
    }
}
