/*
 * Indexes playlist channels by lowercased tvg ids, names and trimmed name variants, then maps each
 * XMLTV channel to the playlist channel ids it matches. Matches are tried in priority order: user
 * tvg id, tvg id, exact name, then name variant. The matcher keeps the ids already claimed by each
 * match type across calls, so a channel claimed at a higher priority by an earlier XMLTV channel
 * is dropped from lower-priority matches later. A per-channel blocked-source set then removes ids
 * whose blocked set contains the XMLTV id.
 */
package unnamed

import android.util.LongSparseArray
import ar.zalvilin.core.util.toLowerCaseDefault

class PlaylistChannelMatcher(channels: List<ChannelForTvg>) {
    val channelIdsByUserTvgId = HashMap<String, HashSet<Long>>()
    /**
     * A channel's tvg id goes here only when it differs from its user tvg id, so the same key
     * never sits at both priorities for one channel.
     */
    val channelIdsByAltTvgId = HashMap<String, HashSet<Long>>()
    val channelIdsByName = HashMap<String, HashSet<Long>>()
    /**
     * Keys are shortened forms of the channel name, built in init. The full name itself is not
     * added here unless a step leaves it unchanged.
     */
    val channelIdsByNameWord = HashMap<String, HashSet<Long>>()

    /**
     * Holds blocked tvg id sets only for channels that have a non-empty set. The sets are stored
     * as given, while lookups use the lowercased XMLTV id.
     */
    val excludedSourcesById = LongSparseArray<Set<String>>()

    init {
        for (c in channels) {
            val userTvgId = c.userTvgId.toLowerCaseDefault()
            if (userTvgId.isNotEmpty()) {
                channelIdsByUserTvgId.getOrPut(userTvgId) { HashSet() }.add(c.id)
            }
            val tvgId = c.tvgId.toLowerCaseDefault()
            if (tvgId.isNotEmpty() && tvgId != userTvgId) {
                channelIdsByAltTvgId.getOrPut(tvgId) { HashSet() }.add(c.id)
            }

            val tvgName = c.tvgName.toLowerCaseDefault()
            if (tvgName.isNotEmpty()) {
                channelIdsByName.getOrPut(tvgName) { HashSet() }.add(c.id)
            }

            var name = c.name.toLowerCaseDefault()
            if (name.isNotEmpty() && name != tvgName) {
                channelIdsByName.getOrPut(name) { HashSet() }.add(c.id)
            }

            val nameVariants = ArrayList<String>()
            // Each pass cuts off the last " (" and everything after it, for example "first (hd)
            // (1)" gives "first (hd)" and then "first". The loop stops early if a ')' remains but
            // no " (" is present.
            while (name.contains(')')) {
                val pos = name.lastIndexOf(" (")
                if (pos == -1) break
                name = name.substring(0, pos).trim()
                nameVariants.add(name)
            }

            if (name.endsWith(".")) {
                name = name.removeSuffix(".").trim()
                nameVariants.add(name)
            }

            // The " hd", " tv" and " тв" checks each test the same trimmed name, so only one
            // suffix is removed per variant, never two in combination.
            if (name.endsWith(" hd")) {
                nameVariants.add(name.removeSuffix(" hd").trim())
            }

            if (name.endsWith(" tv")) {
                nameVariants.add(name.removeSuffix(" tv").trim())
            }

            if (name.endsWith(" тв")) {
                nameVariants.add(name.removeSuffix(" тв").trim())
            }

            for (namePart in nameVariants) {
                channelIdsByNameWord.getOrPut(namePart) { HashSet() }.add(c.id)
            }

            if (c.blockedTvgIdSet.isNotEmpty()) {
                excludedSourcesById.put(c.id, c.blockedTvgIdSet)
            }
        }
    }

    /**
     * A higher priority value wins: ids recorded under a higher type are removed from lower-type
     * results.
     */
    enum class MatchType(val priority: Int) {
        USER_TVG_ID(3),
        TVG_ID(2),
        NAME(1),
        ALTERNATIVE_NAME(0)
    }

    /**
     * Shared state across getMatchingIds calls. Results depend on the order in which XMLTV
     * channels are processed.
     */
    val matchedIdsByType = HashMap<MatchType, HashSet<Long>>()

    fun getMatchingIds(xmltvChannel: XmltvChannel): HashSet<Long> {
        val result = HashSet<Long>()
        val channelId = xmltvChannel.id.toLowerCaseDefault()

        // User tvg id matches are never filtered, since no type ranks above them.
        channelIdsByUserTvgId[channelId]?.also {
            matchedIdsByType.getOrPut(MatchType.USER_TVG_ID) { HashSet() }.run {
                addAll(it)
            }
            result.addAll(it)
        }

        channelIdsByAltTvgId[channelId]?.also {
            val altResult = HashSet(it)
            removeLowerPriority(altResult, MatchType.TVG_ID)
            matchedIdsByType.getOrPut(MatchType.TVG_ID) { HashSet() }.run {
                addAll(altResult)
            }
            result.addAll(altResult)
        }

        // A name can hit both maps. The exact-name hits then remove nothing from the variant hits,
        // because ALTERNATIVE_NAME ids are filtered only against types already recorded.
        val nameResult = HashSet<Long>()
        val altResult = HashSet<Long>()

        for (name in xmltvChannel.displayNames) {
            val normalizedName = name.toLowerCaseDefault()

            channelIdsByName[normalizedName]?.also {
                nameResult.addAll(it)
            }

            channelIdsByNameWord[normalizedName]?.also {
                altResult.addAll(it)
            }
        }

        removeLowerPriority(nameResult, MatchType.NAME)
        matchedIdsByType.getOrPut(MatchType.NAME) { HashSet() }.run {
            addAll(nameResult)
        }
        result.addAll(nameResult)

        // Variant matches are returned but never recorded in matchedIdsByType, so they never
        // suppress other matches.
        removeLowerPriority(altResult, MatchType.ALTERNATIVE_NAME)
        result.addAll(altResult)

        // Collected first and removed after, because the set cannot be changed while filter
        // iterates it.
        val removeIds = result.filter {
            val excludedSources = excludedSourcesById.get(it)
            excludedSources != null && channelId in excludedSources
        }

        for (id in removeIds) {
            result.remove(id)
        }
        return result
    }

    // Удаляем id, уже сопоставленные типом с более высоким приоритетом
    fun removeLowerPriority(result: HashSet<Long>, matchType: MatchType) {
        // Checks every recorded type and removes ids of any type with a strictly higher priority.
        // Types with equal priority are left alone.
        for ((type, set) in matchedIdsByType) {
            if (type.priority > matchType.priority) {
                result.removeAll(set)
            }
        }
    }
}
