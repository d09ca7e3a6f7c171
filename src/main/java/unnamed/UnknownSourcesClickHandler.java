/*
 * Dialog button callback that acts on the activity field of an UpdateAppDialogContent receiver,
 * one button per id. invoke casts the receiver on every call, so another receiver type throws
 * ClassCastException. The dialog argument is only null-checked.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Id 0 opens the unknown app sources settings for this package, ids 1 and 2 close the activity
public final class UnknownSourcesClickHandler extends Lambda implements Function1 {
   public final int id;
   public final Object receiver;

   @Override
   public final Object invoke(Object dialog) {
      switch(this.id) {
      case 0: {
         DialogInterface it = (DialogInterface)dialog;
         if (it == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
         }

         // The package: URI is "package:" plus the activity's own package name, which points the
         // unknown-sources settings screen at this app.
         Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + ((UpdateAppDialogContent)this.receiver).activity.getPackageName()));
         UpdateAppDialogContent content = (UpdateAppDialogContent)this.receiver;
         try {
            // Launched with request code 0, so the result returns to this activity under code 0.
            content.activity.startActivityForResult(intent, 0);
         } catch (ActivityNotFoundException e) {
            // No settings screen to open on this device
         }

         return Unit.INSTANCE;
      }
      case 1: {
         DialogInterface it = (DialogInterface)dialog;
         if(it == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
         }

         ((UpdateAppDialogContent)this.receiver).activity.finish();
         return Unit.INSTANCE;
      }
      case 2: {
         DialogInterface it = (DialogInterface)dialog;
         if(it == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
         }

         ((UpdateAppDialogContent)this.receiver).activity.finish();
         return Unit.INSTANCE;
      }
      default:
         // Ids outside 0 to 2 throw a NullPointerException, because throw null raises one.
         throw null;
      }
   }

   public UnknownSourcesClickHandler(int id, Object receiver) {
      // Arity 1 matches invoke's single dialog argument.
      super(1);
      this.id = id;
      this.receiver = receiver;
   }
}
