package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each event of a SingleEventLiveData to a function; a null value is no event.
 */
public final class EventObserver implements Observer<Object> {
    public final Function1 onEvent;

    public EventObserver(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final void onChanged(Object event) {
        if (event != null) {
            onEvent.invoke(event);
        }
    }
}
