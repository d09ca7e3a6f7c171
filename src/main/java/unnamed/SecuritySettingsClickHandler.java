/*
 * Dialog button callback that acts on the activity field of a SecuritySettingsDialogContent
 * receiver. Each instance serves one button, chosen by id. invoke casts the receiver on every
 * call, so a receiver of another type throws ClassCastException. The dialog argument is only
 * null-checked.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Id 0 opens the security settings, ids 1 and 2 close the activity
public final class SecuritySettingsClickHandler extends Lambda implements Function1 {
   public final int id;
   public final Object receiver;

   @Override
   public final Object invoke(Object dialog) {
      switch(this.id) {
      case 0: {
         DialogInterface it = (DialogInterface)dialog;
         // A null dialog throws before the intent is built. The dialog itself is not otherwise
         // used.
         if (it == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
         }

         Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
         SecuritySettingsDialogContent content = (SecuritySettingsDialogContent)this.receiver;
         try {
            // Starting with request code 0 returns the settings result to this activity under code
            // 0.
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

         ((SecuritySettingsDialogContent)this.receiver).activity.finish();
         return Unit.INSTANCE;
      }
      case 2: {
         DialogInterface it = (DialogInterface)dialog;
         if(it == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
         }

         ((SecuritySettingsDialogContent)this.receiver).activity.finish();
         return Unit.INSTANCE;
      }
      default:
         // Ids outside 0 to 2 throw a NullPointerException, because throw null raises one.
         throw null;
      }
   }

   public SecuritySettingsClickHandler(int id, Object receiver) {
      // Arity 1 matches invoke's single dialog argument.
      super(1);
      this.id = id;
      this.receiver = receiver;
   }
}
