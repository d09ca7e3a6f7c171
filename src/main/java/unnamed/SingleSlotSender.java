/*
 * Observes a source and copies each value into a MediatorLiveData. The first value is written
 * synchronously with setValue. Every later value is offered to a lazily created actor on the main
 * dispatcher. The started flag, which never resets, decides which of the two paths a value takes.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.ActorKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public final class SingleSlotSender implements Observer {
   /**
    * Holds the KProperty for actor, built once in the static block. getActor reads it, but the
    * value comes only from the Lazy.
    */
   public static final KProperty[] $$delegatedProperties;
   /**
    * Set on the first onChanged and never cleared, so only that first value skips the actor.
    */
   public boolean started;
   public Object pending;
   public final MediatorLiveData channel;
   public final Lazy actor$delegate;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleSlotSender.class), "actor", "getActor()Lkotlinx/coroutines/channels/SendChannel;");
      Reflection.property1(property);
      properties[0] = property;
      $$delegatedProperties = properties;
   }

   public SingleSlotSender(MediatorLiveData channel) {
      this.channel = channel;

      // Lazily starts the actor that receives every value after the first one.
      final class ActorFactory extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // The actor runs on the main thread, where each value it receives is published. Its
            // channel is conflated (one slot): offer never drops the newest value, even before the
            // actor has started receiving.
            return ActorKt.actor(GlobalScope.INSTANCE, Dispatchers.getMain(), Channel.CONFLATED, CoroutineStart.DEFAULT, null,
                    new ActorBody(SingleSlotSender.this, null));
         }

         public ActorFactory() {
            super(0);
         }
      }
      // The actor and its GlobalScope coroutine are created only when a second value arrives,
      // because getActor is called only from the else branch.
      this.actor$delegate = ByteUtils.lazy(new ActorFactory());
   }

   private SendChannel getActor() {
      Lazy delegate = this.actor$delegate;
      KProperty property = $$delegatedProperties[0];
      return (SendChannel) delegate.getValue();
   }

   @Override
   public void onChanged(Object value) {
      if (!this.started) {
         this.started = true;
         this.pending = value;
         // LiveData.setValue must run on the main thread, so the first onChanged call has to come
         // from it.
         this.channel.setValue(value);
      } else {
         SendChannel actor = this.getActor();
         // On a conflated channel, offer replaces any value the actor has not taken yet, so a
         // burst such as 1, 2, 3 may reach the actor only as 3.
         actor.offer(value);
      }
   }
}
