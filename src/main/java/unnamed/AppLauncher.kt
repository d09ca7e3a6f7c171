package unnamed

/**
 * How RestartAppService ends once its checks have run: 2 ends this process (the service is
 * sticky), anything else restarts the app. Nothing in the app sets it, so it starts at 0.
 */
object AppLauncher {
    @JvmStatic
    var launchMode: Int = 0
}
