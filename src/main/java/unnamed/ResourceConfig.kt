package unnamed

/**
 * The text sizes (sp) of the player's channel list for the channels font size setting (0 is the
 * normal size; each step up adds 2sp).
 */
class ResourceConfig(val channelTextSize: Float, val programTextSize: Float) {
    companion object {
        val current: ResourceConfig
            get() {
                val step = AppSettings.INSTANCE.channelsFontSize * 2f
                return ResourceConfig(16f + step, 14f + step)
            }
    }
}
