package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BillingQueryTask implements Callable {
   public final BillingClientHolder client;
   public final ValueHolder4 request;
   public final QueryListener listener;

   public BillingQueryTask(BillingClientHolder client, ValueHolder4 request, QueryListener listener){

      this. client = client;
      this. request = request;
      this. listener = listener;

   }

   @Override
   public Object call() {
      Bundle bundle;
      try {
         // Any exception here, including one from building the request bundle, is posted as an
         // error task and ends the call.
         bundle = this.client.service.queryPurchases(9, this.client.context.getPackageName(), this.request.getValue(), BillingBundleReader.buildRequestBundle(this.request, this.client.billingLibraryVersion));
      } catch (Exception e) {
         this.client.post(new AcknowledgePurchaseErrorTask(this, e));
         return null;
      }

      // The response code and debug message are read from the returned bundle and posted together
      // in one task.
      int responseCode = BillingBundleReader.getResponseCode(bundle, "BillingClient");
      String debugMessage = BillingBundleReader.getDebugMessage(bundle, "BillingClient");
      this.client.post(new EventDispatchTask(this, responseCode, debugMessage));
      return null;
   }
}
