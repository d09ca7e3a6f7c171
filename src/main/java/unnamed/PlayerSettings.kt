package unnamed

/**
 * The player's key settings that CustomPlayerControlView reads: D-pad seeking is AppSettings'
 * "use left/right for video seeking"; the media keys and the rewinds of live streams with
 * catch-up are kept in the same preferences under their own names, on by default, as the
 * buttons they stand beside are enabled for those streams.
 */
object PlayerSettings {
    fun isDpadSeekEnabled(): Boolean = AppSettings.INSTANCE.useLeftRightForVideoSeeking

    fun areMediaKeysEnabled(): Boolean = AppSettings.INSTANCE.preferences.getBoolean("areMediaKeysEnabled", true)

    fun isLiveMediaKeyRewindEnabled(): Boolean = AppSettings.INSTANCE.preferences.getBoolean("isLiveMediaKeyRewindEnabled", true)

    fun isLiveDpadRewindEnabled(): Boolean = AppSettings.INSTANCE.preferences.getBoolean("isLiveDpadRewindEnabled", true)
}
