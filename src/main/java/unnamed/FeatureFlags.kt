package unnamed

/**
 * Flags read across the app. enabled stops MaintainTvGuideWorker between steps; nothing in the app
 * sets it yet.
 */
object FeatureFlags {
    @JvmStatic
    @Volatile
    var enabled: Boolean = false
}
