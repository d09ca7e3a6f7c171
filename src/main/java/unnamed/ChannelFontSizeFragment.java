/*
 * Shows four channel font size preferences, marks the stored size with a distinct icon and saves
 * whichever size the user taps. Before reading or saving the size, both methods run the same chain
 * of checks on static state in IntegrityState: two byte checks against native data, one against
 * package signature bytes, one on the application context class and, while MediaSessionCompat.ސ is
 * set, one on the in-app purchase name. Each failed check clears a static flag that nothing in
 * this file sets back to true. Only the native and signature flags change the size: if either is
 * clear, size 0 is shown or stored instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.text.StringsKt;

public final class ChannelFontSizeFragment extends BasePreferenceFragment {
   /**
    * Cleared, not set to null, in onDestroyView, so the same map object outlives the view.
    */
   public HashMap viewCache;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onCreatePreferences(Bundle bundle, String rootKey) {
      // Inflates the preference tree first; the findPreference calls at the end look keys up in
      // it.
      this.setPreferencesFromResource(2132017155, rootKey);
      // Read before the checks so that a failed check can replace it with 0 further down.
      int fontSize = AppSettings.INSTANCE.getChannelsFontSize();
      Character purchaseChar = null;

      // Native bytes check; on failure the flag is cleared and the counter may divide by zero on purpose
      boolean firstEnforced = !CommonUtilsKt.isMainThread();
      // A navigation value other than 2 in the resolved configuration clears the native flag by
      // itself, before any byte is compared.
      if (firstEnforced && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
         IntegrityState.jniCheckPassed = false;
      }
      boolean firstLoad = IntegrityState.nativeBytes == null && firstEnforced;
      // Double-checked loading: the outer test avoids taking nativeLock once the bytes exist, and
      // the inner test stops a second thread from storing them again.
      if (IntegrityState.nativeBytes == null && firstLoad) {
         synchronized (IntegrityState.nativeLock) {
            if (IntegrityState.nativeBytes == null) {
               IntegrityState.storeNativeBytes(CommonUtilsKt.bytesFromJNI());
            }
         }
      }
      firstNativeCheck: {
         // Passes only if the byte at one index equals a fixed value and the helper's result for
         // that index equals another byte, read as unsigned, plus an offset. Example: if
         // nativeBytes[46] is -1, masking gives 255, so the helper must return 347.
         if (IntegrityState.nativeBytes != null || firstLoad) {
            if (IntegrityState.nativeBytes[40] == 34) {
               int value = ((Number) CommonUtilsF123Ref.INSTANCE.invoke(Integer.valueOf(40))).intValue();
               if (value == (IntegrityState.nativeBytes[46] & 0xff) + 92) {
                  break firstNativeCheck;
               }
            }
            // On failure UNIT_SHORT is overwritten twice; the context check below compares against
            // UNIT_LONG minus UNIT_SHORT, so a failure here also shifts that check's expected
            // index.
            IntegrityState.jniCheckPassed = false;
            int counter = IntegrityState.UNIT_SHORT;
            IntegrityState.UNIT_SHORT = counter / (counter - 8);
            IntegrityState.UNIT_SHORT = IntegrityState.nativeBytes[1360];
         }
      }

      // Repeats the native check with other indices, helper and offset; it shares nativeBytes with
      // the first block, so it loads only if the first block found none.
      boolean secondEnforced = !CommonUtilsKt.isMainThread();
      if (secondEnforced && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
         IntegrityState.jniCheckPassed = false;
      }
      boolean secondLoad = IntegrityState.nativeBytes == null && secondEnforced;
      if (IntegrityState.nativeBytes == null && secondLoad) {
         synchronized (IntegrityState.nativeLock) {
            if (IntegrityState.nativeBytes == null) {
               IntegrityState.storeNativeBytes(CommonUtilsKt.bytesFromJNI());
            }
         }
      }
      secondNativeCheck: {
         if (IntegrityState.nativeBytes != null || secondLoad) {
            if (IntegrityState.nativeBytes[7] == 84) {
               int value = ((Number) CommonUtilsF113Ref.INSTANCE.invoke(Integer.valueOf(7))).intValue();
               if (value == (IntegrityState.nativeBytes[9] & 0xff) + 33) {
                  break secondNativeCheck;
               }
            }
            IntegrityState.jniCheckPassed = false;
            int counter = IntegrityState.UNIT_SHORT;
            IntegrityState.UNIT_SHORT = counter / (counter - 8);
            IntegrityState.UNIT_SHORT = IntegrityState.nativeBytes[588];
         }
      }

      // Signature check
      boolean signatureEnforced = !CommonUtilsKt.isMainThread();
      // The signature flag gets its own navigation test; the signature read is the one at the
      // index that signatureIndex() returns.
      if (signatureEnforced && IntegrityState.resources.getConfiguration().navigation != 2) {
         IntegrityState.signatureCheckPassed = false;
      }
      boolean signatureLoad = IntegrityState.signatureBytes == null && signatureEnforced;
      if (IntegrityState.signatureBytes == null && signatureLoad) {
         synchronized (IntegrityState.signatureLock) {
            if (IntegrityState.signatureBytes == null) {
               byte[] signature = IntegrityState.packageInfo().signatures[IntegrityState.signatureIndex()].toByteArray();
               IntegrityState.storeSignatureBytes(signature);
            }
         }
      }
      if (IntegrityState.signatureBytes != null || signatureLoad) {
         // Only one byte of the signature is compared; a mismatch clears the flag and rewrites
         // UNIT_LONG the way the native checks rewrite UNIT_SHORT.
         if (IntegrityState.signatureBytes[201] != 2) {
            IntegrityState.signatureCheckPassed = false;
            int counter = IntegrityState.UNIT_LONG;
            IntegrityState.UNIT_LONG = counter / (counter - 12);
            IntegrityState.UNIT_LONG = IntegrityState.signatureBytes[402];
         }
      }

      // Application context class check
      boolean contextEnforced = !CommonUtilsKt.isMainThread();
      // This navigation test reads IntegrityState.configuration directly rather than resolving
      // resources as the native checks do.
      if (contextEnforced && IntegrityState.configuration.navigation != 2) {
         IntegrityState.contextCheckPassed = false;
      }
      boolean contextLoad = IntegrityState.allowedNames == null && contextEnforced;
      if (IntegrityState.allowedNames == null && contextLoad) {
         synchronized (IntegrityState.contextLock) {
            // Built once under contextLock: the first public method with the target name, the
            // superclass's simple name, the set of all public method names and whether the class
            // itself lists the target interface.
            if (IntegrityState.allowedNames == null) {
               Context ctx = AppContextHolder.getAppContext();
               Class contextClass = ctx.getClass();
               Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
               Method found = null;
               // getMethods includes inherited public methods, so the match may come from a
               // superclass; with no match invokeMethod stays null.
               for (Method candidate : methods) {
                  if (candidate.getName().equals(IntegrityState.targetMethodName())) {
                     found = candidate;
                     break;
                  }
               }
               IntegrityState.invokeMethod = found;
               IntegrityState.appLabel = contextClass.getSuperclass().getSimpleName();
               Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
               Collection names = new ArrayList<>(allMethods.length);
               for (Method method : allMethods) {
                  names.add(method.getName());
               }
               // Overloaded methods share a name, so the set holds each name once.
               HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
               Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
               boolean implementsTarget = false;
               // getInterfaces lists only interfaces the class declares itself, not those of its
               // superclasses.
               for (Class iface : interfaces) {
                  if (iface.equals(IntegrityState.targetInterface())) {
                     implementsTarget = true;
                     break;
                  }
               }
               if (implementsTarget) {
                  // A direct implementation of the target interface is recorded by adding the
                  // marker name to the same set.
                  nameSet.add(IntegrityState.markerMethodName());
               }
               IntegrityState.allowedNames = nameSet;
               IntegrityState.appTitle = ctx.getClass().getSimpleName();
               IntegrityState.invokeMethodAlt = IntegrityState.invokeMethod;
               // appSummary holds the superclass name and appTitle the class's own name; the check
               // below searches one in the other.
               IntegrityState.appSummary = IntegrityState.appLabel;
            }
         }
      }
      contextCheck: {
         if (IntegrityState.allowedNames != null || contextLoad) {
            String summary = IntegrityState.appSummary;
            String title = IntegrityState.appTitle;
            // indexOf gives -1 when the class name is absent from the superclass name. Example:
            // superclass BaseApp and class App give 4, so UNIT_LONG minus UNIT_SHORT must be 4.
            if (StringsKt.indexOf((CharSequence) summary, title, 0, false)
               == IntegrityState.UNIT_LONG - IntegrityState.UNIT_SHORT) {
               HashSet<String> names = IntegrityState.allowedNames;
               // Besides the index, the check needs the target method name to be absent from the
               // set and the superclass name to have the expected length.
               if (!names.contains(IntegrityState.targetMethodName())) {
                  if (IntegrityState.appLabel.length() == IntegrityState.expectedLabelLength()) {
                     break contextCheck;
                  }
               }
            }
            // Failure clears the flag and passes blockD and blockJ to CollectionUtils; it does not
            // change the font size.
            IntegrityState.contextCheckPassed = false;
            CollectionUtils.zeroize(IntegrityState.blockD);
            CollectionUtils.wipe(IntegrityState.blockJ);
         }
      }

      // Purchase check
      if (MediaSessionCompat.ސ) {
         // A missing purchase or a null name leaves purchaseChar null, which fails the check
         // exactly as a wrong character does.
         ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
         if (purchase != null) {
            String name = purchase.getName();
            if (name != null) {
               purchaseChar = CharUtils.charAtOrNull(name, 3);
            }
         }
         char expected = IntegrityState.expectedPurchaseChar();
         if (purchaseChar == null || purchaseChar.charValue() != expected) {
            // purchaseCheckPassed is not read in this method, so it does not change the size
            // shown.
            IntegrityState.purchaseCheckPassed = false;
         }
      }

      // Because the flags are static, a failure in any earlier call still forces size 0 here.
      if (!(IntegrityState.jniCheckPassed && IntegrityState.signatureCheckPassed)) {
         fontSize = 0;
      }

      // Every size gets the plain icon except the stored one, which gets the alternate icon and is
      // scrolled into view.
      Drawable drawable = DrawableResolver.resolve(this, false, 1);
      Drawable altDrawable = DrawableResolver.resolveAlt(this);
      String[] keys = new String[]{"channelsFontSizeSmall", "channelsFontSizeMedium", "channelsFontSizeLarge", "channelsFontSizeVeryLarge"};
      int i = 0;

      // keys and values are parallel, pairing index i with size i; a stored size outside 0 to 3
      // marks no row and scrolls nowhere.
      for(Integer[] values = new Integer[]{0, 1, 2, 3}; i < keys.length; ++i) {
         String key = keys[i];
         if (fontSize == values[i].intValue()) {
            Preference preference = this.findPreference((CharSequence)key);
            if (preference != null) {
               preference.setIcon(altDrawable);
            }

            this.scrollToPreference(key);
         } else {
            Preference preference = this.findPreference((CharSequence)key);
            if (preference != null) {
               preference.setIcon(drawable);
            }
         }
      }

   }

   @Override
   public boolean onPreferenceTreeClick(Preference pref) {
      Character purchaseChar = null;
      if (pref == null) {
         // A null preference throws NullPointerException before anything else runs.
         throw null;
      }
      // Clicks that the base class handles return true without touching the size.
      if (super.onPreferenceTreeClick(pref)) {
         return true;
      }
      String key = pref.getKey();
      // Leaving this block reaches the IllegalStateException at the end; that happens for a null
      // key or any key outside the four size keys.
      handled: {
         if (key != null) {
            int fontSize;
            // Maps each key to the same number onCreatePreferences pairs it with, although the
            // cases are in a different order.
            switch (key) {
               case "channelsFontSizeMedium":
                  fontSize = 1;
                  break;
               case "channelsFontSizeVeryLarge":
                  fontSize = 3;
                  break;
               case "channelsFontSizeLarge":
                  fontSize = 2;
                  break;
               case "channelsFontSizeSmall":
                  fontSize = 0;
                  break;
               default:
                  break handled;
            }

            // The same chain runs again before saving, but its null tests and byte reads use
            // nativeBytesCopy and firstSignatureBytes, with other indices, helpers and offsets.
            boolean firstEnforced = !CommonUtilsKt.isMainThread();
            if (firstEnforced && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
               IntegrityState.jniCheckPassed = false;
            }
            boolean firstLoad = IntegrityState.nativeBytesCopy == null && firstEnforced;
            if (IntegrityState.nativeBytesCopy == null && firstLoad) {
               synchronized (IntegrityState.nativeLock) {
                  if (IntegrityState.nativeBytesCopy == null) {
                     IntegrityState.storeNativeBytes(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }
            firstNativeCheck: {
               if (IntegrityState.nativeBytesCopy != null || firstLoad) {
                  if (IntegrityState.nativeBytesCopy[52] == 52) {
                     int value = ((Number) CommonUtilsF124Ref.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                     // Example: if nativeBytesCopy[61] is -128, masking gives 128, so the helper
                     // must return 148 for index 52.
                     if (value == (IntegrityState.nativeBytesCopy[61] & 0xff) + 20) {
                        break firstNativeCheck;
                     }
                  }
                  IntegrityState.jniCheckPassed = false;
                  int counter = IntegrityState.UNIT_SHORT;
                  IntegrityState.UNIT_SHORT = counter / (counter - 8);
                  IntegrityState.UNIT_SHORT = IntegrityState.nativeBytesCopy[2704];
               }
            }

            boolean secondEnforced = !CommonUtilsKt.isMainThread();
            if (secondEnforced && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
               IntegrityState.jniCheckPassed = false;
            }
            boolean secondLoad = IntegrityState.nativeBytesCopy == null && secondEnforced;
            if (IntegrityState.nativeBytesCopy == null && secondLoad) {
               synchronized (IntegrityState.nativeLock) {
                  if (IntegrityState.nativeBytesCopy == null) {
                     IntegrityState.storeNativeBytes(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }
            secondNativeCheck: {
               if (IntegrityState.nativeBytesCopy != null || secondLoad) {
                  if (IntegrityState.nativeBytesCopy[9] == 11) {
                     int value = ((Number) CommonUtilsF114Ref.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                     if (value == (IntegrityState.nativeBytesCopy[10] & 0xff) + 49) {
                        break secondNativeCheck;
                     }
                  }
                  IntegrityState.jniCheckPassed = false;
                  int counter = IntegrityState.UNIT_SHORT;
                  IntegrityState.UNIT_SHORT = counter / (counter - 8);
                  IntegrityState.UNIT_SHORT = IntegrityState.nativeBytesCopy[99];
               }
            }

            boolean signatureEnforced = !CommonUtilsKt.isMainThread();
            if (signatureEnforced && IntegrityState.resources.getConfiguration().navigation != 2) {
               IntegrityState.signatureCheckPassed = false;
            }
            boolean signatureLoad = IntegrityState.firstSignatureBytes == null && signatureEnforced;
            if (IntegrityState.firstSignatureBytes == null && signatureLoad) {
               synchronized (IntegrityState.signatureLock) {
                  if (IntegrityState.firstSignatureBytes == null) {
                     // Unlike onCreatePreferences, this reads the signature at index 0 rather than
                     // at signatureIndex().
                     byte[] signature = IntegrityState.packageInfo().signatures[0].toByteArray();
                     IntegrityState.storeSignatureBytes(signature);
                  }
               }
            }
            if (IntegrityState.firstSignatureBytes != null || signatureLoad) {
               if (IntegrityState.firstSignatureBytes[211] != 44) {
                  IntegrityState.signatureCheckPassed = false;
                  int counter = IntegrityState.UNIT_LONG;
                  IntegrityState.UNIT_LONG = counter / (counter - 12);
                  IntegrityState.UNIT_LONG = IntegrityState.firstSignatureBytes[9284];
               }
            }

            boolean contextEnforced = !CommonUtilsKt.isMainThread();
            if (contextEnforced && IntegrityState.configuration.navigation != 2) {
               IntegrityState.contextCheckPassed = false;
            }
            boolean contextLoad = IntegrityState.allowedNames == null && contextEnforced;
            if (IntegrityState.allowedNames == null && contextLoad) {
               synchronized (IntegrityState.contextLock) {
                  if (IntegrityState.allowedNames == null) {
                     Context ctx = AppContextHolder.getAppContext();
                     Class contextClass = ctx.getClass();
                     Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                     Method found = null;
                     for (Method candidate : methods) {
                        if (candidate.getName().equals(IntegrityState.targetMethodName())) {
                           found = candidate;
                           break;
                        }
                     }
                     IntegrityState.invokeMethod = found;
                     IntegrityState.appLabel = contextClass.getSuperclass().getSimpleName();
                     Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                     Collection names = new ArrayList<>(allMethods.length);
                     for (Method method : allMethods) {
                        names.add(method.getName());
                     }
                     HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                     Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                     boolean implementsTarget = false;
                     for (Class iface : interfaces) {
                        if (iface.equals(IntegrityState.targetInterface())) {
                           implementsTarget = true;
                           break;
                        }
                     }
                     if (implementsTarget) {
                        nameSet.add(IntegrityState.markerMethodName());
                     }
                     IntegrityState.allowedNames = nameSet;
                     IntegrityState.appTitle = ctx.getClass().getSimpleName();
                     IntegrityState.invokeMethodAlt = IntegrityState.invokeMethod;
                     IntegrityState.appSummary = IntegrityState.appLabel;
                  }
               }
            }
            contextCheck: {
               if (IntegrityState.allowedNames != null || contextLoad) {
                  String summary = IntegrityState.appSummary;
                  String title = IntegrityState.appTitle;
                  if (StringsKt.indexOf((CharSequence) summary, title, 0, false)
                     == IntegrityState.UNIT_LONG - IntegrityState.UNIT_SHORT) {
                     HashSet<String> names = IntegrityState.allowedNames;
                     // The name looked up in the set here is invokeMethod's name, falling back to
                     // the marker name when no method was found or it has no name.
                     Method method = IntegrityState.invokeMethod;
                     String name;
                     if (method == null || (name = method.getName()) == null) {
                        name = IntegrityState.markerMethodName();
                     }
                     if (!names.contains(name)) {
                        if (IntegrityState.appLabel.length() == IntegrityState.expectedLabelLength()) {
                           break contextCheck;
                        }
                     }
                  }
                  IntegrityState.contextCheckPassed = false;
                  CollectionUtils.zeroize(IntegrityState.blockD);
                  CollectionUtils.wipe(IntegrityState.blockJ);
               }
            }

            if (MediaSessionCompat.ސ) {
               ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
               if (purchase != null) {
                  String name = purchase.getName();
                  if (name != null) {
                     // This check takes the character at index 8 and compares it with the
                     // alternate expected character.
                     purchaseChar = CharUtils.charAtOrNull(name, 8);
                  }
               }
               char expected = IntegrityState.expectedPurchaseCharAlt();
               if (purchaseChar == null || purchaseChar.charValue() != expected) {
                  IntegrityState.purchaseCheckPassed = false;
               }
            }

            // A failed native or signature check stores 0 whatever size was tapped.
            int newSize = !(IntegrityState.jniCheckPassed && IntegrityState.signatureCheckPassed) ? 0 : fontSize;
            AppSettings.INSTANCE.setChannelsFontSize(newSize);
            // After saving, the parent's child back stack is popped so the list closes; with no
            // parent nothing is popped, but the click still counts as handled.
            Fragment parent = this.getParentFragment();
            if (parent != null) {
               FragmentManager manager = parent.getChildFragmentManager();
               if (manager != null) {
                  CommonUtilsKt.popBackStackImmediateSafe(manager);
               }
            }

            return true;
         }
      }
      // The message names the preference that had no matching key.
      throw new IllegalStateException(ResourceUtils.formatMessage(pref, ResourceUtils.newMessage("Unhandled preference, key: ")));
   }
}
