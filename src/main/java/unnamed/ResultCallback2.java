/*
 * Callback receiving a lifecycle source, an event, an onAny flag and a MethodCallsLogger.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public abstract interface ResultCallback2 {
   abstract void onStateChanged(LifecycleProvider source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
