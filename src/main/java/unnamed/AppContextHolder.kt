package unnamed

import android.app.Application
import android.content.Context

/**
 * The application Context. The Application hands itself over first thing in onCreate.
 */
object AppContextHolder {
    private var application: Application? = null

    /** Set after a start completes (BaseTvPlayerApplication.onAppStart). */
    @JvmStatic
    var isDebug: Boolean = false

    /** Suppresses the TV guide update of one start (BaseTvPlayerApplication.onAppStart). */
    @JvmStatic
    var isInitialized: Boolean = false

    /** Restricted mode: nothing in the app turns it on. */
    @JvmStatic
    var isRestrictedMode: Boolean = false

    @JvmStatic
    fun setAppContext(application: Application) {
        this.application = application
    }

    /** Fails instead of returning null when called before the Application's onCreate. */
    @JvmStatic
    fun getAppContext(): Context =
        application ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")

    @JvmStatic
    fun get(): Context = getAppContext()

    @JvmStatic
    fun getContext(): Context = getAppContext()

    @JvmStatic
    fun getInstance(): Context = getAppContext()

    @JvmStatic
    fun appContext(): Context = getAppContext()

    @JvmStatic
    val appContext: Context
        @JvmName("appContextValue") get() = getAppContext()

    @JvmStatic
    val context: Context
        @JvmName("contextValue") get() = getAppContext()
}
