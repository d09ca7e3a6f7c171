package ar.zalvilin.core.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread for as long as the fragment's view lives: the job is cancelled
 * when the view is destroyed.
 */
fun Fragment.launchIn(block: suspend CoroutineScope.() -> Unit): Job {
    val lifecycle = viewLifecycleOwner.lifecycle
    val job = MainScope().launch(Dispatchers.Main.immediate, block = block)
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                job.cancel()
            }
        }
    }
    lifecycle.addObserver(observer)
    job.invokeOnCompletion { lifecycle.removeObserver(observer) }
    return job
}
