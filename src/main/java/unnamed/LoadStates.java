/*
 * Models a load's state as one of three LoadState subclasses: shared SUCCESS and IN_PROGRESS
 * instances, and a Failure created for each error that keeps its Throwable.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface LoadStates {
    @SuppressLint("SyntheticAccessor")
    LoadState.Success SUCCESS = new LoadState.Success();
    @SuppressLint("SyntheticAccessor")
    LoadState.InProgress IN_PROGRESS = new LoadState.InProgress();

    /**
     * No subclass overrides equals, so states compare by identity and only the shared constants
     * match each other.
     */
    abstract class LoadState {

        public static final class Success extends LoadState {

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class InProgress extends LoadState {

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Failure extends LoadState {
            public final Throwable throwable;

            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public String toString() {
                // Formats the throwable's message, so a message of "timeout" gives "FAILURE
                // (timeout)" and a null message gives "FAILURE (null)".
                return String.format("FAILURE (%s)", throwable.getMessage());
            }
        }
    }
}
