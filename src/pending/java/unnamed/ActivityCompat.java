/*
 * Static helpers that choose the Activity call by API level. recreateActivity calls recreate
 * directly from API 28 on; before that it first tries RecreateHelper.tryRecreate and falls back to
 * recreate when that returns false. requestPermissions uses the platform request from API 23 on.
 * Below 23 it reports each permission's current check result to activities that implement
 * PermissionResultListener, and does nothing for other activities. The nested interfaces are the
 * two hooks requestPermissions looks for.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
   public static void finishAffinity(Activity activity) {
      int sdkInt = Build.VERSION.SDK_INT;
      activity.finishAffinity();
   }

   public static void recreateActivity(Activity activity) {
      if (Build.VERSION.SDK_INT >= 28) {
         activity.recreate();
      } else if (!RecreateHelper.tryRecreate(activity)) {
         activity.recreate();
      }

   }

   public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
      if (Build.VERSION.SDK_INT >= 23) {
         // An activity that implements RequestCodeValidator receives the request code before the
         // platform request is made.
         if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator)activity).validateRequestPermissionsRequestCode(requestCode);
         }
         activity.requestPermissions(permissions, requestCode);
      } else if (activity instanceof PermissionResultListener) {
         // Before API 23 permissions are granted at install time, so report their current state
         (new Handler(Looper.getMainLooper())).post((Runnable)(new Runnable() {
            @Override
            public final void run() {
               // results runs in step with permissions: each entry is
               // PackageManager.checkPermission for the permission at the same index.
               int[] results = new int[permissions.length];
               PackageManager packageManager = activity.getPackageManager();
               String packageName = activity.getPackageName();
               int index = 0;

               for(int count = permissions.length; index < count; ++index) {
                  results[index] = packageManager.checkPermission(permissions[index], packageName);
               }

               ((PermissionResultListener)activity).onRequestPermissionsResult(requestCode, permissions, results);
            }
         }));
      }

   }

   public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
      int sdkInt = Build.VERSION.SDK_INT;
      // The options bundle is passed through unchanged.
      activity.startActivityForResult(intent, requestCode, options);
   }

   public static void noOp() {
   }

   public interface PermissionResultListener {
      void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
   }

   public interface RequestCodeValidator {
      void validateRequestPermissionsRequestCode(int requestCode);
   }
}
