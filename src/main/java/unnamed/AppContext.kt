package unnamed

import android.content.Context

/** The application Context, as AppContextHolder holds it. */
val appContext: Context
    get() = AppContextHolder.getAppContext()
