/*
 * Passes HDMI plug and unplug broadcasts to a boolean listener. register subscribes to the
 * HDMI_PLUGGED action on the context from AppContextHolder, and unregister removes that
 * subscription. The calls must be paired, because Android throws IllegalArgumentException when a
 * receiver that is not registered is unregistered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HdmiPlugReceiver extends BroadcastReceiver {
   public final Function1<Boolean, Unit> listener;

   @Override
   public void onReceive(Context context, Intent intent) {
      // Skips the sticky broadcast that is replayed at registration, so the listener only hears
      // changes made after register.
      if (!this.isInitialStickyBroadcast()) {
         // A missing state extra counts as unplugged (false).
         boolean state = intent.getBooleanExtra("state", false);
         Function1<Boolean, Unit> listener = this.listener;
         listener.invoke(state);
      }
   }

   public final void register() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.HDMI_PLUGGED");
      Context context = AppContextHolder.getContext();
      context.registerReceiver((BroadcastReceiver) this, filter);
   }

   public final void unregister() {
      Context context = AppContextHolder.getContext();
      context.unregisterReceiver((BroadcastReceiver) this);
   }

   public HdmiPlugReceiver(Function1<? super Boolean, Unit> listener) {
      super();
      this.listener = (Function1<Boolean, Unit>) listener;
   }
}
