package unnamed;

import androidx.core.util.Consumer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The first value is published to the channel synchronously. Every later value is offered to an
 * actor that is started on first need.
 */
public final class SingleSlotSender implements Consumer {
   public static final KProperty[] $$delegatedProperties;
   public boolean started;
   public Object pending;
   public final MediatorLiveData channel;
   public final Lazy actor$delegate;

   static {
      KProperty[] properties = new KProperty[1];
      DelegatedPropertyRef property = new DelegatedPropertyRef(Reflection.getOrCreateKotlinClass(SingleSlotSender.class), "actor", "getActor()Lkotlinx/coroutines/channels/SendChannel;");
      Reflection.property(property);
      properties[0] = property;
      $$delegatedProperties = properties;
   }

   public SingleSlotSender(MediatorLiveData channel) {
      this.channel = channel;

      // Lazily starts the actor that receives every value after the first one.
      final class ActorFactory extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            MainDispatchers scope = MainDispatchers.INSTANCE;
            ActorBody body = new ActorBody(this, null);
            EmptyContext context = EmptyContext.INSTANCE;
            StartMode mode = StartMode.DEFAULT;
            ContextChain newContext = CoroutineContexts.combine(scope, context);
            ActorChannel actorChannel = new ActorChannel<>();
            CoroutineBase coroutine;
            if (mode.isLazy()) {
               coroutine = new LazyActorJob<>(newContext, actorChannel, body);
            } else {
               coroutine = new ActorJob(newContext, actorChannel, true);
            }
            coroutine.start(mode, coroutine, body);
            return coroutine;
         }

         public ActorFactory() {
            super(0);
         }
      }
      // The actor is built on the first getActor call, which happens at the second accept.
      this.actor$delegate = ByteUtils.lazy(new ActorFactory());
   }

   private OfferChannel getActor() {
      Lazy delegate = this.actor$delegate;
      KProperty property = $$delegatedProperties[0];
      return (OfferChannel) delegate.getValue();
   }

   @Override
   public void accept(Object value) {
      if (!this.started) {
         this.started = true;
         // pending keeps only the first value. Later values never update it.
         this.pending = value;
         this.channel.publish(value);
      } else {
         OfferChannel actor = this.getActor();
         // offer does not suspend the caller.
         actor.offer(value);
      }
   }
}
