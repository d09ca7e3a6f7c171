package unnamed

import android.content.res.Configuration

/**
 * The app's theme as the system shows it: dark while the night mode is on.
 */
object ThemeState {
    fun isDark(): Boolean =
        (AppContextHolder.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
