/*
 * Reads an M3U playlist line by line and builds an M3uPlaylist with its channels. The #EXTM3U
 * header sets playlist-wide attributes, and each #EXTINF line starts a pending channel. #EXTGRP
 * lines set that pending channel's group and #KODIPROP lines collect license settings. The next
 * non-comment line is taken as the pending channel's URL, which completes the channel and clears
 * the pending state. After reading, catchup types and days are reconciled across channels and the
 * playlist, so the playlist can fall back to the channels' shared catchup type and their most
 * frequent day count.
 */
package unnamed

import android.support.v4.media.session.MediaSessionCompat
import android.util.SparseIntArray
import ar.zalvilin.core.util.toLowerCaseDefault
import java.io.File
import java.io.BufferedReader as LineReader

object M3uParser {
    /**
     * Matches name=value pairs whose value is either double-quoted or runs up to whitespace or a
     * comma; group 2 is the name and group 3 the raw value, so for tvg-id="abc" group 3 is "abc"
     * with its quotes, which are trimmed by the callers.
     */
    private val attributesRegex by lazy { Regex("(([a-z\\d-]+)\\s*=\\s*(\"([^\"]*)\"|([^\\s,]*)))", RegexOption.IGNORE_CASE) }

    /**
     * Group 1 swallows an optional leading number with a dot, so "#EXTGRP: 2. News" yields "News"
     * in group 2 after trimming.
     */
    private val groupRegex by lazy { Regex("#EXTGRP:(\\s*\\d+\\.)?(.*)", RegexOption.IGNORE_CASE) }

    /**
     * Returns null when the file is absent or when reading or parsing throws; use closes the
     * reader in both cases.
     */
    fun parse(file: File, fileName: String, shouldLoadEmbeddedLinks: Boolean): M3uPlaylist? {
        return try {
            if (!file.exists()) return null
            file.bufferedReader().use { parse(it, fileName, shouldLoadEmbeddedLinks) }
        } catch (e: Exception) {
            Logger.getLogger().error("M3uParser", "Failed to parse the playlist", e)
            null
        }
    }

    /**
     * Works as a small state machine over the lines, so the order of tags matters: a URL line only
     * produces a channel when an #EXTINF came before it.
     */
    fun parse(reader: LineReader, fileName: String, shouldLoadEmbeddedLinks: Boolean): M3uPlaylist? {
        var playlist: M3uPlaylist? = null
        // channel holds the #EXTINF entry still waiting for its URL line, and kodiProps collects
        // license settings until that URL line arrives.
        var channel: M3uChannel? = null
        val kodiProps = mutableListOf<KodiProp>()
        val channels = mutableListOf<M3uChannel>()
        var hasCatchupFields = false

        while (true) {
            val rawLine = reader.readLine() ?: break
            // A byte order mark is stripped first so that a header on the first line is still
            // recognised by startsWith.
            val line = rawLine.trimStart('\uFEFF').trim()
            when {
                line.startsWith("#EXTM3U", ignoreCase = true) -> {
                    // Only the first #EXTM3U header counts; later ones are ignored.
                    if (playlist != null) continue
                    var tvgUrl = ""
                    var playlistName = fileName
                    var audioTrack = ""
                    var aspectRatio = ""
                    var catchupType: String? = null
                    var catchupDays: Int? = null
                    var tvgShift = 0
                    var cache = 0
                    var deinterlace = 0
                    var catchupSource: String? = null
                    var m3uAutoLoad = false
                    for (res in attributesRegex.findAll(line)) {
                        if (res.groupValues.size < 4) continue
                        val t = res.groupValues[2].toLowerCaseDefault()
                        val v = res.groupValues[3].trim(' ', '"')
                        // Empty values are skipped, so an empty attribute never overwrites one set
                        // earlier on the same line.
                        if (v.isEmpty()) continue
                        // When several keys set the same field, the last one on the line wins;
                        // catchup-time is in seconds and is turned into whole days, e.g. 604800
                        // becomes 7.
                        when (t) {
                            "url-tvg",
                            "x-tvg-url" -> tvgUrl = v.trim('\'', '"')
                            "tvg-shift" -> v.toIntOrNull()?.let { tvgShift = it }
                            "deinterlace" -> v.toIntOrNull()?.let { deinterlace = it }
                            "cache" -> v.toIntOrNull()?.let { cache = it }
                            "audio-track" -> audioTrack = v
                            "playlist-name" -> playlistName = v
                            "aspect-ratio" -> aspectRatio = v
                            "m3uautoload" -> m3uAutoLoad = v == "1"
                            "catchup" -> catchupType = v
                            "catchup-type" -> catchupType = v
                            "catchup-days" -> catchupDays = v.toIntOrNull()
                            "catchup-time" -> catchupDays = v.toIntOrNull()?.let { it / 86400 }
                            "catchup-source" -> catchupSource = v
                        }
                    }
                    // A catchup type that parseCatchupType does not recognise still becomes AUTO
                    // when catchup days or a catchup source were given; otherwise it stays null.
                    playlist = M3uPlaylist(
                        playlistName, tvgUrl, tvgShift, audioTrack, aspectRatio, cache, m3uAutoLoad, deinterlace, null,
                        parseCatchupType(catchupType)
                            ?: if (catchupDays != null || catchupSource != null) CatchupType.AUTO else null,
                        catchupDays,
                        catchupSource, emptyList()
                    )
                }
                line.startsWith("#EXTINF", ignoreCase = true) -> {
                    // An #EXTINF without a comma, or with an empty name after it, clears the
                    // pending channel, so its following URL line is dropped.
                    val channelNameCommaPos = line.indexOf(',')
                    channel = if (channelNameCommaPos != -1) {
                        val channelName = line.substring(channelNameCommaPos + 1).trim()
                        if (channelName.isNotEmpty()) {
                            var groupTitle = ""
                            var tvgId = ""
                            var tvgName = ""
                            var tvgLogo = ""
                            var tvgShift = 0
                            var tvgChNo = -1
                            var audioTrack = ""
                            var aspectRatio = ""
                            var catchupType: String? = null
                            var catchupDays: Int? = null
                            for (res in attributesRegex.findAll(line)) {
                                if (res.groupValues.size < 4) continue
                                val t = res.groupValues[2].toLowerCaseDefault()
                                val v = res.groupValues[3].trim(' ', '"')
                                if (v.isEmpty()) continue
                                // ch-id, ch-number and logo fill the same fields as tvg-id,
                                // tvg-chno and tvg-logo; tvg-rec and catchup-enable only switch
                                // catchup on or off, "0" giving 0 days and any other value -1,
                                // meaning enabled with an unknown number of days.
                                when (t) {
                                    "group-title" -> groupTitle = v
                                    "tvg-id" -> tvgId = v
                                    "tvg-logo" -> tvgLogo = v
                                    "tvg-name" -> tvgName = v
                                    "tvg-shift" -> v.toIntOrNull()?.let { tvgShift = it }
                                    "tvg-chno" -> v.toIntOrNull()?.let { tvgChNo = it }
                                    "aspect-ratio" -> aspectRatio = v
                                    "audio-track" -> audioTrack = v
                                    "ch-id" -> tvgId = v
                                    "ch-number" -> v.toIntOrNull()?.let { tvgChNo = it }
                                    "logo" -> tvgLogo = v
                                    "tvg-rec" -> catchupDays = if (v == "0") 0 else -1
                                    "catchup-days" -> catchupDays = v.toIntOrNull()
                                    "catchup-enable" -> catchupDays = if (v == "0") 0 else -1
                                    "catchup" -> catchupType = v
                                    "catchup-type" -> catchupType = v
                                }
                            }
                            // A channel with a recognised catchup type but no days gets -1,
                            // marking catchup with an unknown number of days.
                            val parsedCatchupType = parseCatchupType(catchupType)
                            M3uChannel(
                                channelName,
                                "",
                                groupTitle, tvgId, tvgName, tvgLogo,
                                tvgShift, tvgChNo, audioTrack, aspectRatio, "", "",
                                parsedCatchupType,
                                if (catchupDays == null && parsedCatchupType != null) -1 else catchupDays
                            )
                        } else null
                    } else null
                    // This flag decides later whether channel catchup values are normalised and
                    // aggregated at all.
                    if (channel?.catchupType != null || channel?.catchupDays != null) {
                        hasCatchupFields = true
                    }
                }
                line.startsWith("#EXTGRP", ignoreCase = true) -> {
                    // Group lines before any #EXTINF, or after its URL was consumed, have no
                    // channel to attach to.
                    if (channel == null) continue
                    val matchResult = groupRegex.matchEntire(line)
                    val groupName = (if (matchResult != null && matchResult.groupValues.size == 3) {
                        matchResult.groupValues[2].trim()
                    } else null).orEmpty().takeIf(String::isNotEmpty) ?: continue
                    // The pending channel is replaced by a copy carrying this group name,
                    // overriding any group-title from the #EXTINF line.
                    channel = M3uChannel.`copy$default`(channel, null, null, groupName, null, null, null, 0, 0, null, null, null, null, null, null, 16383 and 4.inv())
                }
                line.startsWith("#KODIPROP", ignoreCase = true) -> {
                    // The value is whatever follows the key, with = and spaces trimmed; 33 and 32
                    // are the lengths of the two key strings.
                    val licenseTypePos = line.indexOf("inputstream.adaptive.license_type")
                    val kodiProp = if (licenseTypePos != -1) {
                        KodiProp(ProviderConfig.LICENSE_TYPE, line.substring(licenseTypePos + 33).trim('=', ' '))
                    } else {
                        val licenseKeyPos = line.indexOf("inputstream.adaptive.license_key")
                        if (licenseKeyPos != -1) {
                            KodiProp(ProviderConfig.LICENSE_KEY, line.substring(licenseKeyPos + 32).trim('=', ' '))
                        } else null
                    }
                    if (kodiProp != null) {
                        kodiProps.add(kodiProp)
                    }
                }
                // Any other non-blank line not starting with # is the URL of the pending channel.
                line.isNotEmpty() && !line.startsWith("#") -> {
                    if (channel != null) {
                        // Unless shouldLoadEmbeddedLinks is set, lines for which
                        // MediaSessionCompat.ހ returns true are dropped.
                        if (shouldLoadEmbeddedLinks || !MediaSessionCompat.ހ(line)) {
                            // Only the first collected prop of each kind is used, and the license
                            // key keeps only the text before a |.
                            val drmScheme = kodiProps.find { it.type == ProviderConfig.LICENSE_TYPE }?.value.orEmpty()
                            val licenseKey = kodiProps.find { it.type == ProviderConfig.LICENSE_KEY }?.value
                                ?.substringBefore('|').orEmpty()
                            channels.add(M3uChannel.`copy$default`(channel, null, line, null, null, null, null, 0, 0, null, null, drmScheme, licenseKey, null, null, 16383 and (2 or 1024 or 2048).inv()))
                        }
                        // Props and the pending channel are reset even when the line was dropped,
                        // so they never carry over to the next entry.
                        kodiProps.clear()
                        channel = null
                    }
                }
            }
        }
        val catchupDays = SparseIntArray()
        var catchupType: CatchupType? = null
        if (hasCatchupFields) {
            for (i in channels.indices) {
                val ch = channels[i]
                // The first channel type found is adopted, and any later channel with a different
                // type turns the result into AUTO; e.g. XTREAM_CODES, XTREAM_CODES, FLUSSONIC
                // gives AUTO.
                if (ch.catchupType != null && ch.catchupType != catchupType) {
                    val isAuto = catchupType != null
                    catchupType = if (isAuto) CatchupType.AUTO else ch.catchupType
                }
                // No value means no catchup, -1 means catchup with an unknown number of days
                val days = when (ch.catchupDays) {
                    null -> 0
                    -1 -> null
                    else -> ch.catchupDays
                }
                // Each channel is rewritten with its normalised days, and only positive day values
                // are tallied.
                channels[i] = M3uChannel.`copy$default`(ch, null, null, null, null, null, null, 0, 0, null, null, null, null, null, days, 16383 and 8192.inv())
                if (days != null && days > 0) {
                    catchupDays.put(days, catchupDays.get(days, 0) + 1)
                }
            }
            // A type from the header wins over the one derived from channels, with AUTO as the
            // fallback.
            catchupType = playlist?.catchupType ?: catchupType ?: CatchupType.AUTO
        } else {
            catchupType = playlist?.catchupType
        }
        var mostCommonCatchupDays = 0
        var count = 0
        // SparseIntArray keys iterate in ascending order and only a strictly larger count replaces
        // the leader, so ties go to the smaller day value: three channels with 3 days and three
        // with 7 give 3.
        for (i in 0 until catchupDays.size()) {
            val key = catchupDays.keyAt(i)
            val value = catchupDays.valueAt(i)
            if (value > count) {
                count = value
                mostCommonCatchupDays = key
            }
        }
        // Header catchup days win; the most common channel value is used only when the header had
        // none.
        val playlistCatchupDays =
            if (playlist?.catchupDays == null && mostCommonCatchupDays > 0) mostCommonCatchupDays else playlist?.catchupDays
        // Without an #EXTM3U header the playlist gets default settings and is named after
        // fileName.
        return if (playlist != null) {
            playlist.copy(
                playlist.name, playlist.tvgUrl, playlist.tvgShift, playlist.audioTrack, playlist.aspectRatio, playlist.cache,
                playlist.m3uAutoLoad, playlist.deinterlace, playlist.serverTimezone, catchupType, playlistCatchupDays,
                playlist.catchupSource, channels
            )
        } else M3uPlaylist(fileName, "", 0, "", "", 0, false, 0, null, null, null, null, channels)
    }

    /**
     * Matching ignores case; default and append both map to AUTO, any type containing flussonic
     * maps to FLUSSONIC, and null or anything else gives null.
     */
    private fun parseCatchupType(catchupType: String?): CatchupType? = when {
        catchupType.equals("default", true) -> CatchupType.AUTO
        catchupType.equals("append", true) -> CatchupType.AUTO
        catchupType.equals("xc", true) -> CatchupType.XTREAM_CODES
        catchupType?.contains("flussonic", true) == true -> CatchupType.FLUSSONIC
        else -> null
    }

    private enum class ProviderConfig { LICENSE_TYPE, LICENSE_KEY }

    private data class KodiProp(val type: ProviderConfig, val value: String)
}
