/*
 * Consumer that, for each input it accepts, schedules a task on the executor held by a
 * DefaultExecutorHolder. The task transforms the input under the shared lock and posts the result
 * to the MediatorLiveData only when it differs from the last result kept in value. value therefore
 * holds the last result sent, and it is read and written only inside the lock.
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.lifecycle.MediatorLiveData;

public final class ValueDispatcher implements Consumer {
   public final ExecutorHolder executor;
   public final Object lock;
   public final Transformer transformer;
   public final MediatorLiveData callback;
   public Object value;

   public ValueDispatcher(ExecutorHolder executor, Object lock, Transformer transformer, MediatorLiveData callback) {
      this.executor = executor;
      this.lock = lock;
      this.transformer = transformer;
      this.callback = callback;
      this.value = null;
   }

   @Override
   public void accept(final Object input) {
      ExecutorHolder holder = this.executor;
      ((DefaultExecutorHolder)holder).executor.execute((Runnable)(new Runnable() {
         @Override
         public final void run() {
            // The lock keeps the transform and the compare-and-store together, so two tasks cannot
            // both see the same old value.
            synchronized (ValueDispatcher.this.lock) {
               Object result = ValueDispatcher.this.transformer.transform(input);
               // Only forward the result when it differs from the last one
               if (ValueDispatcher.this.value == null && result != null) {
                  ValueDispatcher.this.value = result;
                  // LiveData.setValue throws when called off the main thread, so this works only
                  // if the executor runs its tasks on the main thread.
                  ValueDispatcher.this.callback.setValue(result);
               } else if (ValueDispatcher.this.value != null && !ValueDispatcher.this.value.equals(result)) {
                  ValueDispatcher.this.value = result;
                  ValueDispatcher.this.callback.setValue(result);
               }
            }
         }
      }));
   }
}
