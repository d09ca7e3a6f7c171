/*
 * Delivers each value set here at most once to each observer added through observe. It does this
 * by wrapping every observer in an ObserverWrapper whose pending flag setValue raises and the
 * first delivery clears.
 */
package unnamed

import java.util.ArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer as Consumer
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that is used for events of which there should only ever be one observer call.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {
    val observers = ArrayList<ObserverWrapper<in T>>()
    override fun observe(owner: LifecycleOwner, observer: Consumer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Consumer<in T>) {
        super.removeObserver(observer)
        observers.remove<Any?>(observer)
        // A wrapper is found by the observer it holds, since LiveData only knows the wrappers.
        val matched = observers.filter { it.observer == observer }
        observers.removeAll(matched)
        for (wrapper in matched) {
            super.removeObserver(wrapper)
        }
    }

    override fun setValue(value: T?) {
        observers.forEach { it.pending = true }
        super.setValue(value)
    }

    class ObserverWrapper<T>(val observer: Consumer<T>) : Consumer<T> {
        var pending = false

        override fun onChanged(t: T) {
            // A redelivery of the same value, such as when the owner becomes active again, finds
            // pending false and is dropped. An observer added after setValue misses that value.
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
