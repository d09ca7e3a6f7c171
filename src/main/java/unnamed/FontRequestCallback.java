/*
 * Abstract receiver for the outcome of a typeface request: subclasses implement the failure and
 * success methods, and callers report through the two dispatch methods. Each dispatch method posts
 * the call to the given Handler's thread. A null handler is replaced by a new Handler on the main
 * looper, so the callback then runs on the main thread.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontRequestCallback {
   public abstract void onTypefaceRequestFailed(int reason);

   public abstract void onTypefaceRetrieved(Typeface typeface);

   public final void dispatchTypefaceRequestFailed(final int reason, Handler handler) {
      Handler target = handler;
      if (handler == null) {
         target = new Handler(Looper.getMainLooper());
      }

      target.post((Runnable)(new Runnable() {
         @Override
         public final void run() {
            // Runs later from the handler's message queue, not on the stack of the dispatching
            // caller.
            FontRequestCallback.this.onTypefaceRequestFailed(reason);
         }
      }));
   }

   public final void dispatchTypefaceRetrieved(final Typeface typeface, Handler handler) {
      Handler target = handler;
      if (handler == null) {
         target = new Handler(Looper.getMainLooper());
      }

      target.post((Runnable)(new Runnable() {
         @Override
         public final void run() {
            // The typeface is captured by the runnable and passed on unchanged.
            FontRequestCallback.this.onTypefaceRetrieved(typeface);
         }
      }));
   }
}
