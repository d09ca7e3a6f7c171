/*
 * Shows a preference screen with two choices, keyed "amlogicFixOn" and "amlogicFixOff", for a
 * setting held in AppSettings. After the preference XML is inflated, refreshAmlogicPrefs gives the
 * active choice an icon and scrolls to it. A click in onPreferenceTreeClick stores the chosen
 * value and pops the parent's child back stack. Both paths first run integrity checks on native
 * bytes, the package signature and the application context class, and these checks write shared
 * pass flags and trap fields in AppConfig. The fix is shown or stored as on only while the native
 * and signature flags stay true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;

public final class AmlogicPrefsFragment extends BasePreferenceFragment {
   /**
    * Cleared when the view is destroyed. It may still be null at that point, so it is checked
    * first.
    */
   public HashMap prefCache;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.prefCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // The icons are set on preferences that exist only after this inflation, so the refresh must
      // run after it. rootKey is passed through so that a nested screen can be inflated.
      this.setPreferencesFromResource(2132017155, rootKey);
      this.refreshAmlogicPrefs();
   }

   /**
    * Runs the checks and then marks the current choice. The setting read first counts only if
    * nativeCheckPassed and signatureCheckPassed are both still true once every check has run.
    */
   public final void refreshAmlogicPrefs() {
      try {
         boolean fixEnabled = AppSettings.INSTANCE.isAmlogicFixEnabled();

         // Integrity check on the native data; a failure deliberately disrupts state
         boolean checkNative = !CommonUtilsKt.isMainThread();
         // Off the main thread, a navigation value other than 2 clears the flag. On the main
         // thread, both this test and the lazy load below are skipped.
         if (checkNative && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.nativeCheckPassed = false;
         }
         // If the bytes are still missing and this is the main thread, loadNative is false and
         // jniBytes is null, so the comparison block below is skipped entirely.
         boolean loadNative = AppConfig.jniBytes == null && checkNative;
         if (AppConfig.jniBytes == null && loadNative) {
            // The null test is repeated inside the lock so that concurrent callers fetch the
            // native bytes only once.
            synchronized (AppConfig.jniLock) {
               if (AppConfig.jniBytes == null) {
                  AppConfig.setJniBytes(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         // The check runs when the bytes came from an earlier call or were just requested. The
         // second test passes when F121 of 358 equals the unsigned value of byte 361 plus 12. For
         // example, a byte of -1 reads as 255, so the function must return 267.
         if (AppConfig.jniBytes != null || loadNative) {
            if (AppConfig.jniBytes[358] != 35
                  || ((Number) F121Reference.INSTANCE.invoke(Integer.valueOf(358))).intValue() != (AppConfig.jniBytes[361] & 0xff) + 12) {
               AppConfig.nativeCheckPassed = false;
               // On a mismatch, jniTrap is overwritten, last with a byte from the array. The
               // environment check below reads it through signatureTrap - jniTrap.
               int trap = AppConfig.jniTrap;
               AppConfig.jniTrap = trap / (trap - 8);
               AppConfig.jniTrap = AppConfig.jniBytes[12530];
            }
         }

         // This second native pass repeats the pattern with byte 360 and F111, whose result is
         // compared against byte 365 plus 21.
         boolean checkNativeAgain = !CommonUtilsKt.isMainThread();
         if (checkNativeAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.nativeCheckPassed = false;
         }
         boolean loadNativeAgain = AppConfig.jniBytes == null && checkNativeAgain;
         if (AppConfig.jniBytes == null && loadNativeAgain) {
            synchronized (AppConfig.jniLock) {
               if (AppConfig.jniBytes == null) {
                  AppConfig.setJniBytes(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         if (AppConfig.jniBytes != null || loadNativeAgain) {
            if (AppConfig.jniBytes[360] != 123
                  || ((Number) F111Reference.INSTANCE.invoke(Integer.valueOf(360))).intValue() != (AppConfig.jniBytes[365] & 0xff) + 21) {
               AppConfig.nativeCheckPassed = false;
               int trap = AppConfig.jniTrap;
               AppConfig.jniTrap = trap / (trap - 8);
               AppConfig.jniTrap = AppConfig.jniBytes[44280];
            }
         }

         // Integrity check on the app signature
         boolean checkSignature = !CommonUtilsKt.isMainThread();
         // This branch reads the configuration through AppConfig.resources rather than
         // ResourceUtils, but applies the same test.
         if (checkSignature && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.signatureCheckPassed = false;
         }
         boolean loadSignature = AppConfig.signatureBytes == null && checkSignature;
         if (AppConfig.signatureBytes == null && loadSignature) {
            synchronized (AppConfig.signatureLock) {
               if (AppConfig.signatureBytes == null) {
                  // Takes the app's own package signatures using the flags from
                  // AppConfig.signatureFlags(). Kotlin's first throws NoSuchElementException if
                  // the array is empty.
                  Signature[] signatures = AppContextHolder.get().getPackageManager()
                        .getPackageInfo(AppContextHolder.get().getPackageName(), AppConfig.signatureFlags()).signatures;
                  byte[] signatureData = kotlin.collections.ArraysKt.first(signatures).toByteArray();
                  AppConfig.setSignatureBytes(signatureData);
               }
            }
         }
         if (AppConfig.signatureBytes != null || loadSignature) {
            // Only one byte of the signature is compared here.
            if (AppConfig.signatureBytes[152] != 49) {
               AppConfig.signatureCheckPassed = false;
               int trap = AppConfig.signatureTrap;
               AppConfig.signatureTrap = trap / (trap - 12);
               AppConfig.signatureTrap = AppConfig.signatureBytes[7448];
            }
         }

         // Integrity check on the application context class
         boolean checkEnvironment = !CommonUtilsKt.isMainThread();
         if (checkEnvironment && AppConfig.configuration.navigation != 2) {
            AppConfig.environmentCheckPassed = false;
         }
         // Once built, this snapshot of the context class is reused: a non-null contextMethodNames
         // tells later calls to skip the rebuild.
         boolean loadEnvironment = AppConfig.contextMethodNames == null && checkEnvironment;
         if (AppConfig.contextMethodNames == null && loadEnvironment) {
            synchronized (AppConfig.environmentLock) {
               if (AppConfig.contextMethodNames == null) {
                  Context context = AppContextHolder.get();
                  Class<?> contextClass = context.getClass();
                  Method targetMethod = null;
                  // getMethods includes inherited public methods, and the loop keeps the first one
                  // whose name matches. If none matches, targetMethod stays null.
                  for (Method method : AppContextHolder.get().getClass().getMethods()) {
                     if (Intrinsics.areEqual(method.getName(), AppConfig.targetMethodName())) {
                        targetMethod = method;
                        break;
                     }
                  }
                  AppConfig.targetMethod = targetMethod;
                  AppConfig.contextSuperclassName = contextClass.getSuperclass().getSimpleName();
                  Method[] methods = AppContextHolder.get().getClass().getMethods();
                  Collection<String> names = new ArrayList<>(methods.length);
                  for (Method method : methods) {
                     names.add(method.getName());
                  }
                  // Overloads share a name, so they collapse into one entry in the set.
                  HashSet<String> methodNames = CollectionUtils.toHashSet(names);
                  boolean hasMarkerInterface = false;
                  // getInterfaces lists only the interfaces declared directly by the runtime
                  // class, not those of its superclasses.
                  for (Class<?> type : AppContextHolder.get().getClass().getInterfaces()) {
                     if (Intrinsics.areEqual(type, AppConfig.markerInterface())) {
                        hasMarkerInterface = true;
                        break;
                     }
                  }
                  // A found interface is recorded by adding a marker name to the same set, which
                  // is what the contains test below looks for.
                  if (hasMarkerInterface) {
                     methodNames.add(AppConfig.interfaceMarkerName());
                  }
                  AppConfig.contextMethodNames = methodNames;
                  AppConfig.contextClassName = context.getClass().getSimpleName();
                  AppConfig.targetMethodCopy = AppConfig.targetMethod;
                  AppConfig.contextSuperclassNameCopy = AppConfig.contextSuperclassName;
               }
            }
         }
         if (AppConfig.contextMethodNames != null || loadEnvironment) {
            // The check fails on any of three conditions. First, the class name's position inside
            // the superclass name must equal signatureTrap - jniTrap; with both traps at 0, the
            // superclass simple name must start with the class simple name, as "AppBase" does for
            // "App". Second, the marker name must be absent from the set. Third, the superclass
            // name must have the expected length.
            if (StringsKt.indexOf(AppConfig.contextSuperclassNameCopy, AppConfig.contextClassName, 0, false) != AppConfig.signatureTrap - AppConfig.jniTrap
                  || AppConfig.contextMethodNames.contains(AppConfig.interfaceMarkerName())
                  || AppConfig.contextSuperclassName.length() != AppConfig.expectedSuperclassNameLength()) {
               AppConfig.environmentCheckPassed = false;
               // A failure here scrambles the decoy arrays instead of throwing.
               ByteUtils.scramble(AppConfig.decoyBytes);
               CollectionUtils.scramble(AppConfig.decoyBytesExtra);
            }
         }

         // Gated on the static flag MediaSessionCompat.ސ. The test takes the character at index 3
         // of the in-app purchase name. A missing purchase or name leaves it null, which fails the
         // test.
         if (MediaSessionCompat.ސ) {
            ChannelInfo profile = BillingManager.instance.getInAppPurchase();
            Character character;
            String code;
            if (profile != null && (code = profile.getName()) != null) {
               character = CharUtils.charAtOrNull(code, 3);
            } else {
               character = null;
            }
            char expected = AppConfig.expectedProfileChar();
            if (character == null || character.charValue() != expected) {
               AppConfig.profileCheckPassed = false;
            }
         }

         PreferenceManager manager;
         Preference preference;
         // The chosen item gets the resolveAlt icon, while the other gets resolve(this, false, 1),
         // and the list scrolls to the chosen item. The else branch swaps the two.
         if (AppConfig.nativeCheckPassed && AppConfig.signatureCheckPassed && fixEnabled) {
            manager = getPreferenceManager();
            // getPreferenceManager may return null. In that case, the icon update for this key is
            // skipped.
            if (manager == null) {
               preference = null;
            } else {
               preference = manager.findPreference("amlogicFixOn");
            }

            if (preference != null) {
               preference.setIcon(DrawableResolver.resolveAlt(this));
            }

            manager = getPreferenceManager();
            if (manager == null) {
               preference = null;
            } else {
               preference = manager.findPreference("amlogicFixOff");
            }

            if (preference != null) {
               preference.setIcon(DrawableResolver.resolve(this, false, 1));
            }

            this.scrollToPreference("amlogicFixOn");
         } else {
            manager = getPreferenceManager();
            if (manager == null) {
               preference = null;
            } else {
               preference = manager.findPreference("amlogicFixOn");
            }

            if (preference != null) {
               preference.setIcon(DrawableResolver.resolve(this, false, 1));
            }

            manager = getPreferenceManager();
            if (manager == null) {
               preference = null;
            } else {
               preference = manager.findPreference("amlogicFixOff");
            }

            if (preference != null) {
               preference.setIcon(DrawableResolver.resolveAlt(this));
            }

            this.scrollToPreference("amlogicFixOff");
         }
      } catch (Throwable thrown) {
         // rethrow lets checked exceptions pass unchanged without being declared.
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean onPreferenceTreeClick(Preference preference) {
      // Any click that super does not consume is treated as a choice. Only the key "amlogicFixOn"
      // means on; every other key means off.
      try {
         // Starts as null so that it stays null when there is no purchase or name, which makes the
         // profile test fail.
         Character character = null;
         if (super.onPreferenceTreeClick(preference)) {
            return true;
         }
         boolean fixOnSelected = Intrinsics.areEqual(preference.getKey(), "amlogicFixOn");

         // Integrity check on the native data; a failure deliberately disrupts state
         boolean checkNative = !CommonUtilsKt.isMainThread();
         if (checkNative && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.nativeCheckPassed = false;
         }
         // Uses the same lazy-load pattern as the refresh, but keyed on jniBytesShadow and tested
         // at bytes 20 and 21 with F122 plus 37.
         boolean loadNative = AppConfig.jniBytesShadow == null && checkNative;
         if (AppConfig.jniBytesShadow == null && loadNative) {
            synchronized (AppConfig.jniLock) {
               if (AppConfig.jniBytesShadow == null) {
                  AppConfig.setJniBytes(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         if (AppConfig.jniBytesShadow != null || loadNative) {
            if (AppConfig.jniBytesShadow[20] != 21
                  || ((Number) F122Reference.INSTANCE.invoke(Integer.valueOf(20))).intValue() != (AppConfig.jniBytesShadow[21] & 0xff) + 37) {
               AppConfig.nativeCheckPassed = false;
               int trap = AppConfig.jniTrap;
               AppConfig.jniTrap = trap / (trap - 8);
               AppConfig.jniTrap = AppConfig.jniBytesShadow[420];
            }
         }

         // In the second pass, F112 of 2 must equal the unsigned value of byte 8 plus 17, and byte
         // 2 must be -9.
         boolean checkNativeAgain = !CommonUtilsKt.isMainThread();
         if (checkNativeAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.nativeCheckPassed = false;
         }
         boolean loadNativeAgain = AppConfig.jniBytesShadow == null && checkNativeAgain;
         if (AppConfig.jniBytesShadow == null && loadNativeAgain) {
            synchronized (AppConfig.jniLock) {
               if (AppConfig.jniBytesShadow == null) {
                  AppConfig.setJniBytes(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         if (AppConfig.jniBytesShadow != null || loadNativeAgain) {
            if (AppConfig.jniBytesShadow[2] != -9
                  || ((Number) F112Reference.INSTANCE.invoke(Integer.valueOf(2))).intValue() != (AppConfig.jniBytesShadow[8] & 0xff) + 17) {
               AppConfig.nativeCheckPassed = false;
               int trap = AppConfig.jniTrap;
               AppConfig.jniTrap = trap / (trap - 8);
               AppConfig.jniTrap = AppConfig.jniBytesShadow[-18];
            }
         }

         // Integrity check on the app signature
         boolean checkSignature = !CommonUtilsKt.isMainThread();
         if (checkSignature && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.signatureCheckPassed = false;
         }
         // The signature is loaded the same way, except that it indexes the array directly, and
         // byte 178 is then compared against -97.
         boolean loadSignature = AppConfig.signatureBytesShadow == null && checkSignature;
         if (AppConfig.signatureBytesShadow == null && loadSignature) {
            synchronized (AppConfig.signatureLock) {
               if (AppConfig.signatureBytesShadow == null) {
                  Context context = AppContextHolder.get();
                  byte[] signatureData = context.getPackageManager().getPackageInfo(context.getPackageName(), AppConfig.signatureFlags()).signatures[0]
                        .toByteArray();
                  AppConfig.setSignatureBytes(signatureData);
               }
            }
         }
         if (AppConfig.signatureBytesShadow != null || loadSignature) {
            if (AppConfig.signatureBytesShadow[178] != -97) {
               AppConfig.signatureCheckPassed = false;
               int trap = AppConfig.signatureTrap;
               AppConfig.signatureTrap = trap / (trap - 12);
               AppConfig.signatureTrap = AppConfig.signatureBytesShadow[-17266];
            }
         }

         // Integrity check on the application context class
         boolean checkEnvironment = !CommonUtilsKt.isMainThread();
         if (checkEnvironment && AppConfig.configuration.navigation != 2) {
            AppConfig.environmentCheckPassed = false;
         }
         boolean loadEnvironment = AppConfig.contextMethodNames == null && checkEnvironment;
         if (AppConfig.contextMethodNames == null && loadEnvironment) {
            synchronized (AppConfig.environmentLock) {
               if (AppConfig.contextMethodNames == null) {
                  Context context = AppContextHolder.get();
                  Class<?> contextClass = context.getClass();
                  Method targetMethod = null;
                  for (Method method : AppContextHolder.get().getClass().getMethods()) {
                     if (Intrinsics.areEqual(method.getName(), AppConfig.targetMethodName())) {
                        targetMethod = method;
                        break;
                     }
                  }
                  AppConfig.targetMethod = targetMethod;
                  AppConfig.contextSuperclassName = contextClass.getSuperclass().getSimpleName();
                  Method[] methods = AppContextHolder.get().getClass().getMethods();
                  Collection<String> names = new ArrayList<>(methods.length);
                  for (Method method : methods) {
                     names.add(method.getName());
                  }
                  HashSet<String> methodNames = CollectionUtils.toHashSet(names);
                  boolean hasMarkerInterface = false;
                  for (Class<?> type : AppContextHolder.get().getClass().getInterfaces()) {
                     if (Intrinsics.areEqual(type, AppConfig.markerInterface())) {
                        hasMarkerInterface = true;
                        break;
                     }
                  }
                  if (hasMarkerInterface) {
                     methodNames.add(AppConfig.interfaceMarkerName());
                  }
                  AppConfig.contextMethodNames = methodNames;
                  AppConfig.contextClassName = context.getClass().getSimpleName();
                  AppConfig.targetMethodCopy = AppConfig.targetMethod;
                  AppConfig.contextSuperclassNameCopy = AppConfig.contextSuperclassName;
               }
            }
         }
         if (AppConfig.contextMethodNames != null || loadEnvironment) {
            // Same as the refresh-time test, except that the set is searched for
            // alternateMarkerName.
            if (StringsKt.indexOf(AppConfig.contextSuperclassNameCopy, AppConfig.contextClassName, 0, false) != AppConfig.signatureTrap - AppConfig.jniTrap
                  || AppConfig.contextMethodNames.contains(AppConfig.alternateMarkerName())
                  || AppConfig.contextSuperclassName.length() != AppConfig.expectedSuperclassNameLength()) {
               AppConfig.environmentCheckPassed = false;
               ByteUtils.scramble(AppConfig.decoyBytes);
               CollectionUtils.scramble(AppConfig.decoyBytesExtra);
            }
         }

         // The profile test here takes the character at index 8 and compares it with
         // alternateProfileChar.
         if (MediaSessionCompat.ސ) {
            ChannelInfo profile = BillingManager.instance.getInAppPurchase();
            if (profile != null) {
               String code = profile.getName();
               if (code != null) {
                  character = CharUtils.charAtOrNull(code, 8);
               }
            }
            char expected = AppConfig.alternateProfileChar();
            if (character == null || character.charValue() != expected) {
               AppConfig.profileCheckPassed = false;
            }
         }

         // A click on Off always stores false. A click on On stores true only while the native and
         // signature flags hold.
         boolean fixEnabled = AppConfig.nativeCheckPassed && AppConfig.signatureCheckPassed && fixOnSelected;
         AppSettings.INSTANCE.setAmlogicFixEnabled(fixEnabled);
         // Closes this screen by popping the parent's child back stack. Without a parent, nothing
         // is popped, but the click is still reported as handled.
         Fragment parent = getParentFragment();
         if (parent != null) {
            FragmentManager childFragmentManager = parent.getChildFragmentManager();
            if (childFragmentManager != null) {
               CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
            }
         }

         return true;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because the cast to T is erased, the original throwable leaves unchanged. Callers write
      // throw rethrow(...) only so the compiler sees that path end, since this method never
      // returns normally.
      throw (T) thrown;
   }
}
