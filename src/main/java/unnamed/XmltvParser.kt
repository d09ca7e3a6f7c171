/*
 * Streams an XMLTV document through a pull parser and hands each accepted channel and programme to
 * caller-supplied callbacks as soon as its element is read. parse walks start tags and dispatches
 * channel and programme elements to readChannel and readProgram. Those first ask the callbacks'
 * filters, and skipElement consumes rejected elements whole. Programme start and stop attributes
 * become epoch seconds through parseDateTime, which memoizes results in a map shared by every
 * caller until clearCache runs. shouldStop is polled before each start tag that parse dispatches,
 * so stopping takes effect between elements.
 */
package unnamed

import android.util.Xml
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

object XmltvParser {
    val dateTimeFormatter: DateTimeFormatter by lazy {
        // Matches stamps carrying seconds and an offset, in the form "yyyyMMddHHmmss +hhmm".
        DateTimeFormatter.ofPattern("uuuuMMddHHmmss xx")
    }

    val dateTimeFormatterNoSeconds: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("uuuuMMddHHmm xx")
    }

    val dateTimeFormatterNoZone: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("uuuuMMddHHmmss")
    }

    val dateTimeFormatterNoZoneNoSeconds: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("uuuuMMddHHmm")
    }

    // Parsed date-time strings mapped to their epoch values.
    private val dateTimeCache: ConcurrentHashMap<String, Long> by lazy { ConcurrentHashMap() }

    /**
     * Cache entries are never evicted otherwise, so the map grows with each distinct stamp until
     * this is called.
     */
    fun clearCache() {
        dateTimeCache.clear()
    }

    suspend fun parse(
        stream: InputStream,
        withIcons: Boolean,
        skipProgrammes: Boolean,
        callbacks: XmltvCallbacks,
    ) {
        try {
            val parser: XmlPullParser = Xml.newPullParser()
            // With namespace processing off, parser.name is the raw tag text that the when below
            // compares against.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(stream, null)

            while (true) {
                val eventType = parser.next()
                if (eventType == XmlPullParser.END_DOCUMENT) break
                // Only start tags reach dispatch, so text and end tags between elements are
                // ignored.
                if (eventType != XmlPullParser.START_TAG) continue
                if (callbacks.shouldStop()) return

                // A failure inside one element is logged and the loop resumes with the next event,
                // while a failure thrown by next() above reaches the outer catch and ends the
                // parse; IOException is not caught here.
                try {
                    // Other tags, such as the root, fall through without being skipped, so the
                    // loop still visits their children.
                    when (parser.name) {
                        "channel" -> readChannel(parser, withIcons, callbacks)
                        "programme" -> if (skipProgrammes) {
                            skipElement(parser)
                        } else {
                            readProgram(parser, callbacks)
                        }
                    }
                } catch (e: XmlPullParserException) {
                    Log.tag("XmltvParser").error(e, "Failed to parse XML element")
                }
            }
        } catch (e: XmlPullParserException) {
            Log.tag("XmltvParser").error(e, "Failed to parse XML document")
        }
    }

    suspend fun readChannel(
        parser: XmlPullParser,
        withIcons: Boolean,
        callbacks: XmltvCallbacks,
    ) {
        val id = parser.getAttributeValue(null, "id")
        if (id.isNullOrBlank()) {
            skipElement(parser)
            return
        }

        if (!callbacks.shouldIncludeChannel(id)) {
            skipElement(parser)
            return
        }

        val displayNames = ArrayList<String>()
        var icon = ""

        // Consumes events up to the closing channel tag, so parse resumes after this element;
        // nested tags other than the two named below are stepped over without effect.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name ?: continue) {
                        "display-name" -> displayNames.add(readText(parser))
                        "icon" -> if (withIcons) {
                            // An icon without src keeps the previous value, so the last icon with
                            // a src wins, and the value stays empty when withIcons is false.
                            icon = parser.getAttributeValue(null, "src") ?: icon
                        }
                    }
                }

                XmlPullParser.END_TAG -> {
                    if (parser.name == "channel") {
                        break
                    }
                }
            }
        }

        callbacks.onChannel(XmltvChannel(id, displayNames, icon))
    }

    suspend fun readProgram(
        parser: XmlPullParser,
        callbacks: XmltvCallbacks,
    ) {
        val channelId = parser.getAttributeValue(null, "channel")
        if (channelId.isNullOrBlank()) {
            skipElement(parser)
            return
        }

        if (!callbacks.shouldIncludeProgrammeChannel(channelId)) {
            skipElement(parser)
            return
        }

        val start = parseDateTime(parser.getAttributeValue(null, "start"))
        val end = parseDateTime(parser.getAttributeValue(null, "stop"))
        // Zero-length and reversed time ranges are dropped along with unparsable ones.
        if (start == null || end == null || start >= end) {
            skipElement(parser)
            return
        }

        var title = ""
        var description = ""

        // A repeated title or desc overwrites the earlier one, so the last occurrence is kept.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name ?: continue) {
                        "title" -> title = readText(parser)
                        "desc" -> description = readText(parser)
                    }
                }

                XmlPullParser.END_TAG -> {
                    if (parser.name == "programme") {
                        break
                    }
                }
            }
        }

        val item = XmltvProgramme(
            channelId = channelId,
            startAt = start,
            stopAt = end,
            title = title,
            description = description,
        )

        callbacks.onProgramme(item)
    }

    // Skips the current element together with all of its children.
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipElement(parser: XmlPullParser) {
        // Starts at 1 because the caller must be positioned on the element's start tag; it returns
        // on the matching end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> --depth
                XmlPullParser.START_TAG -> ++depth
            }
        }
    }

    fun parseDateTime(s: String?): Long? {
        if (s.isNullOrBlank()) return null

        // Repeated stamps, common across a listing, return without reparsing.
        dateTimeCache[s]?.let { return it }

        // The space position picks the format: index 12 means minutes plus offset ("yyyyMMddHHmm
        // +hhmm"), no space means no offset, and anything else is read as seconds plus offset.
        // An unparsable stamp gives null, so its programme is dropped like one without a time.
        val value = try { when (s.indexOf(' ')) {
            12 -> ZonedDateTime.parse(s, dateTimeFormatterNoSeconds).toEpochSecond()
            -1 -> {
                // Without a space, a 12-character stamp has minutes only and a 14-character stamp
                // has seconds; both are read as UTC.
                if (s.length == 12) {
                    LocalDateTime.parse(s, dateTimeFormatterNoZoneNoSeconds)
                        .toEpochSecond(ZoneOffset.UTC)
                } else {
                    LocalDateTime.parse(s, dateTimeFormatterNoZone)
                        .toEpochSecond(ZoneOffset.UTC)
                }
            }

            else -> ZonedDateTime.parse(s, dateTimeFormatter).toEpochSecond()
        } } catch (e: DateTimeParseException) {
            return null
        }

        // If another thread stored this stamp first, its value is returned, so all callers see one
        // value per stamp.
        return dateTimeCache.putIfAbsent(s, value) ?: value
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun readText(parser: XmlPullParser): String = if (parser.next() == XmlPullParser.TEXT) {
        parser.text
    } else {
        ""
    }

    /**
     * The two include checks run before an element's body is read, so a false answer skips that
     * element without reading its contents.
     */
    interface XmltvCallbacks {
        suspend fun shouldIncludeProgrammeChannel(channelId: String): Boolean

        suspend fun shouldIncludeChannel(channelId: String): Boolean

        suspend fun shouldStop(): Boolean

        suspend fun onProgramme(programme: XmltvProgramme)

        suspend fun onChannel(channel: XmltvChannel)
    }
}
