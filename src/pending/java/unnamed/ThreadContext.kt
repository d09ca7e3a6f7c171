/*
 * Applies and undoes the thread-local state of every ThreadContextElement in a coroutine context.
 * threadContextElements yields 0 when there is none, the element itself when there is one, and
 * their count otherwise. updateThreadContext uses that result to install each element's value and
 * returns what must be handed back. restoreThreadContext must then receive that result with the
 * same context, so that elements are visited in the same fold order.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

/**
 * Returned by updateThreadContext when no element was updated, so restore can return at once.
 */
private val ZERO = Symbol("ZERO")

@JvmField
internal val countAll: (Any?, Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // Starting from 0, the first element turns the accumulator into that element; the next
        // finds no Int, counts 1 and gives 2, then 3 and so on.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement // skip other elements
    }
}

@JvmField
internal val findOne: (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: (element as? ThreadContextElement<*>)
}

@JvmField
internal val updateState: (ThreadState, Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = @Suppress("UNCHECKED_CAST") (element as ThreadContextElement<Any?>)
            .updateThreadContext(state.context)
        // Old values are stored in fold order so that restoreState can hand each back to the same
        // element.
        state.clipboardData[state.index++] = oldValue
    }
    state
}

@JvmField
internal val restoreState: (ThreadState, Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = state.clipboardData[state.index++]
        @Suppress("UNCHECKED_CAST") (element as ThreadContextElement<Any?>)
            .restoreThreadContext(state.context, oldValue)
    }
    state
}

fun threadContextElements(context: CoroutineContext): Any = // Int | ThreadContextElement<Any?>
    context.fold(0, countAll)!!

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: threadContextElements(context)
    @Suppress("UNCHECKED_CAST")
    return when {
        state == 0 -> ZERO
        state is Int -> context.fold(ThreadState(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any? /* ThreadState | ThreadContextElement<Any?> */) {
    if (oldState === ZERO) return
    if (oldState is ThreadState) {
        // The index is reset so that restoring reads the slots from the start, in the order they
        // were filled.
        oldState.index = 0
        context.fold(oldState, restoreState)
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, findOne) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}
