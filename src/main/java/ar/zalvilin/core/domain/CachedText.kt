package ar.zalvilin.core.domain

/**
 * The in-memory copy of the cached text stored under LastUpdateSettings.KEY_CACHED_TEXT in
 * PreferenceStore, read from there on first use.
 */
object CachedText {
    @Volatile
    private var text: String? = null

    val value: String
        get() = text ?: (PreferenceStore.sharedPreferences()?.getString(LastUpdateSettings.KEY_CACHED_TEXT, "") ?: "").also { text = it }

    @JvmStatic
    fun update(value: String) {
        text = value
    }
}
