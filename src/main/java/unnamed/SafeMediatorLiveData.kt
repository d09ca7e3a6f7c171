package unnamed

import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that computes its value in refresh(), run through mRefreshRunnable, which
 * getSafeDistinct swaps for a SafeRefreshRunnable.
 */
abstract class SafeMediatorLiveData<T> : MediatorLiveData<T>() {
    @JvmField
    var mRefreshRunnable: Runnable = Runnable { refresh() }

    abstract fun refresh()
}

/**
 * Runs the refresh of its LiveData; a failed refresh keeps the last value instead of crashing.
 */
class SafeRefreshRunnable(private val source: SafeMediatorLiveData<*>) : Runnable {
    override fun run() {
        try {
            source.refresh()
        } catch (e: Exception) {
        }
    }
}
