/*
 * Shows the external-player preference screen and saves the user's choice, with both steps gated
 * by integrity checks on shared static state in AppConfig. onCreatePreferences loads the XML,
 * reads the stored option, runs the checks and then marks the matching entry with the active icon.
 * onPreferenceTreeClick maps the clicked key to 0, 1 or 2, repeats the checks against other
 * blocks, saves the result and pops the parent's child back stack. Each check may first fill a
 * shared block under a lock, then compares bytes or names and clears flagA, flagB, flagC or flagD
 * on a mismatch. Only flagA and flagB decide whether the chosen option is kept or forced to 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;

public final class ExternalPlayerPrefsFragment extends BasePreferenceFragment {
  /**
   * Cleared in onDestroyView so that no entries outlive the view; it stays null until something
   * assigns it.
   */
  public HashMap viewCache;

  @Override
public void onDestroyView() {
    // The superclass tears down the view first, then the cache is emptied; a null map is skipped.
    super.onDestroyView();
    HashMap map = this.viewCache;
    if (map != null) {
      map.clear();
    }
  }

  @Override
public void onCreatePreferences(Bundle bundle, String str) {
    // Inflates R.xml.pref_external_player, rooted at the key str when one is given.
    setPreferencesFromResource(R.xml.pref_external_player, str);
    // The stored option, 0, 1 or 2; the checks below may replace it with 0 before any entry is
    // marked.
    int i = AppSettings.INSTANCE.getExternalPlayerOption();
    // Integrity check of the native data block
    boolean skipThread = !CommonUtilsKt.isMainThread();
    // Off the main thread, a navigation value other than 2 clears flagA before any block is read.
    if (skipThread && Outlines.appConfiguration("appContext.resources").navigation != 2) {
      AppConfig.flagA = false;
    }
    // Both booleans come from the same null test, and the second also requires the first, so they
    // are equal here: blockD is fetched only off the main thread and only while it is still null.
    boolean allowBackgroundVerification = AppConfig.blockD == null && skipThread;
    boolean allowUIVerification = AppConfig.blockD == null && allowBackgroundVerification;
    if (allowUIVerification) {
      // Re-tests blockD under lockA so that concurrent callers fetch the native bytes only once.
      synchronized (AppConfig.lockA) {
        if (AppConfig.blockD == null) {
          byte[] bytesFromJNI = CommonUtilsKt.bytesFromJNI();
          AppConfig.setBlockD(bytesFromJNI);
        }
      }
    }
    // Passes only if byte 40 is '"' and f123(40) equals unsigned byte 46 plus 92. Example: a
    // stored byte of -16 reads as 240 after & 255, so f123(40) must return 332.
    check1: {
      // Runs when blockD is set or a fetch was just allowed; if blockD is still null at that
      // point, throwNpe ends the method.
      if (AppConfig.blockD != null || allowBackgroundVerification) {
        byte[] blockD = AppConfig.blockD;
        if (blockD == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (blockD[40] == '\"') {
          int expected = ((Number) ExternalPlayerPrefsFragment$1.INSTANCE.invoke(Integer.valueOf(40))).intValue();
          byte[] current = AppConfig.blockD;
          if (current == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (expected == (current[46] & 255) + 92) {
            break check1;
          }
        }
        // On a mismatch flagA is cleared and unitShort is finally overwritten with byte 1360, a
        // signed value from -128 to 127. That value feeds the offset compared in check3, and the
        // block must hold at least 1361 bytes.
        AppConfig.flagA = false;
        int unit = AppConfig.unitShort;
        AppConfig.unitShort = unit / (unit - 8);
        byte[] current = AppConfig.blockD;
        if (current == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        AppConfig.unitShort = current[1360];
      }
    }
    // A second pass repeats the thread and navigation test and fetches blockD only if it is still
    // null.
    skipThread = !CommonUtilsKt.isMainThread();
    if (skipThread && Outlines.appConfiguration("appContext.resources").navigation != 2) {
      AppConfig.flagA = false;
    }
    allowBackgroundVerification = AppConfig.blockD == null && skipThread;
    allowUIVerification = AppConfig.blockD == null && allowBackgroundVerification;
    if (allowUIVerification) {
      synchronized (AppConfig.lockA) {
        if (AppConfig.blockD == null) {
          byte[] bytesFromJNI = CommonUtilsKt.bytesFromJNI();
          AppConfig.setBlockD(bytesFromJNI);
        }
      }
    }
    // Mirrors check1 with byte 7 against 'T' and f113(7) against unsigned byte 9 plus 33; on
    // failure unitShort becomes byte 588.
    check2: {
      if (AppConfig.blockD != null || allowBackgroundVerification) {
        byte[] blockD = AppConfig.blockD;
        if (blockD == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (blockD[7] == 'T') {
          int expected = ((Number) ExternalPlayerPrefsFragment$2.INSTANCE.invoke(Integer.valueOf(7))).intValue();
          byte[] current = AppConfig.blockD;
          if (current == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (expected == (current[9] & 255) + 33) {
            break check2;
          }
        }
        AppConfig.flagA = false;
        int unit = AppConfig.unitShort;
        AppConfig.unitShort = unit / (unit - 8);
        byte[] current = AppConfig.blockD;
        if (current == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        AppConfig.unitShort = current[588];
      }
    }
    // Integrity check of the package signature
    skipThread = !CommonUtilsKt.isMainThread();
    // This group reads navigation from AppConfig.resources and clears flagB instead of flagA.
    if (skipThread && AppConfig.resources.getConfiguration().navigation != 2) {
      AppConfig.flagB = false;
    }
    allowBackgroundVerification = AppConfig.blockM == null && skipThread;
    allowUIVerification = AppConfig.blockM == null && allowBackgroundVerification;
    // Under lockB, the package signature at getSignatureIndex is serialised and handed to
    // setBlockGroupB, once while blockM is null.
    if (allowUIVerification) {
      synchronized (AppConfig.lockB) {
        if (AppConfig.blockM == null) {
          byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
          Intrinsics.checkExpressionValueIsNotNull(byteArray, "j.toByteArray()");
          AppConfig.setBlockGroupB(byteArray);
        }
      }
    }
    // Any value other than 2 at byte 201 clears flagB and sets unitLong to byte 402. This shifts
    // the unitLong - unitShort offset that check3 compares.
    if (AppConfig.blockM != null || allowBackgroundVerification) {
      byte[] blockM = AppConfig.blockM;
      if (blockM == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      if (blockM[201] != 2) {
        AppConfig.flagB = false;
        int unit = AppConfig.unitLong;
        AppConfig.unitLong = unit / (unit - 12);
        byte[] current = AppConfig.blockM;
        if (current == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        AppConfig.unitLong = current[402];
      }
    }
    // Integrity check of the application context class
    skipThread = !CommonUtilsKt.isMainThread();
    // This group reads AppConfig.configuration and clears flagC.
    if (skipThread && AppConfig.configuration.navigation != 2) {
      AppConfig.flagC = false;
    }
    allowBackgroundVerification = AppConfig.allowedNames == null && skipThread;
    allowUIVerification = AppConfig.allowedNames == null && allowBackgroundVerification;
    if (allowUIVerification) {
      // Under lockC, data about the application context's runtime class is collected once: the
      // first public method named getInvokeMethodName (or null), the superclass's simple name,
      // every public method name, and the class's own simple name.
      synchronized (AppConfig.lockC) {
        if (AppConfig.allowedNames == null) {
          Context appContext = AppContextHolder.get();
          Class contextClass = appContext.getClass();
          Method[] methods = AppContextHolder.get().getClass().getMethods();
          Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
          Method invokeMethod = null;
          // getMethods includes inherited public methods, and the loop keeps the first match.
          for (Method method : methods) {
            Intrinsics.checkExpressionValueIsNotNull(method, "it");
            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
              invokeMethod = method;
              break;
            }
          }
          AppConfig.invokeMethod = invokeMethod;
          Class superclass = contextClass.getSuperclass();
          Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
          AppConfig.appLabel = superclass.getSimpleName();
          Method[] allMethods = AppContextHolder.get().getClass().getMethods();
          Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
          Collection methodNames = new ArrayList<>(allMethods.length);
          for (Method method : allMethods) {
            Intrinsics.checkExpressionValueIsNotNull(method, "it");
            methodNames.add(method.getName());
          }
          // Turning the list into a set collapses overloads that share a name.
          HashSet names = CollectionUtils.toSet((Iterable) methodNames);
          Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
          Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
          boolean implementsInterface = false;
          for (Class anInterface : interfaces) {
            if (Intrinsics.areEqual(anInterface, AppConfig.getInterfaceClass())) {
              implementsInterface = true;
              break;
            }
          }
          // A class that directly implements getInterfaceClass also gets getFallbackName added to
          // the name set; getInterfaces lists only direct interfaces.
          if (implementsInterface) {
            names.add(AppConfig.getFallbackName());
          }
          AppConfig.allowedNames = names;
          AppConfig.appTitle = appContext.getClass().getSimpleName();
          // invokeMethodAlt and appSummary are copies of invokeMethod and appLabel, so appSummary
          // holds the superclass's simple name.
          AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
          AppConfig.appSummary = AppConfig.appLabel;
        }
      }
    }
    // Passes when appTitle's index in appSummary equals unitLong - unitShort, the name set lacks
    // getInvokeMethodName, and appLabel has getAppLabelLength characters. Example: a class named
    // App whose superclass is Application gives indexOf("Application", "App") = 0, so the offset
    // must also be 0.
    check3: {
      if (AppConfig.allowedNames != null || allowBackgroundVerification) {
        String summary = AppConfig.appSummary;
        if (summary == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        String title = AppConfig.appTitle;
        if (title == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
          HashSet<String> names = AppConfig.allowedNames;
          if (names == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (!names.contains(AppConfig.getInvokeMethodName())) {
            String label = AppConfig.appLabel;
            if (label == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (label.length() == AppConfig.getAppLabelLength()) {
              break check3;
            }
          }
        }
        // On failure flagC is cleared and blockA and blockJ are emptied; both must already be
        // non-null or throwNpe ends the method.
        AppConfig.flagC = false;
        byte[] blockA = AppConfig.blockA;
        if (blockA == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        ByteUtils.zeroFill(blockA);
        byte[] blockJ = AppConfig.blockJ;
        if (blockJ == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        CollectionUtils.clearBytes(blockJ);
      }
    }

    // Only checked when MediaSessionCompat.ސ. Index 3 of the purchase name must equal
    // getExpectedChar(). A missing purchase or a null name leaves character null, which clears
    // flagD.
    Character character = null;
    if (MediaSessionCompat.ސ) {
      ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
      if (purchase != null) {
        String name = purchase.getName();
        if (name != null) {
          character = CharUtils.charAt(name, 3);
        }
      }
      char expectedChar = AppConfig.getExpectedChar();
      if (character == null || character.charValue() != expectedChar) {
        AppConfig.flagD = false;
      }
    }

    // Only flagA and flagB matter here. If either was cleared, i becomes 0 and
    // "useExternalPlayerNo" is marked whatever was stored; flagC and flagD are not read in this
    // method.
    if (!(AppConfig.flagA && AppConfig.flagB)) {
      i = 0;
    }

    // icon is used for every unselected entry and activeIcon for the selected one.
    Drawable icon = DrawableResolver.resolve(this, false, 1);
    Drawable activeIcon = DrawableResolver.resolveAlt(this);
    // keys and values are parallel arrays (Yes=1, No=0, Vod=2) paired by index, so they must keep
    // the same order and length.
    String[] keys = new String[]{"useExternalPlayerYes", "useExternalPlayerNo", "useExternalPlayerVod"};
    Integer[] values = new Integer[]{1, 0, 2};
    int index = 0;
    for (String key : keys) {
      int next = index + 1;
      // The matching entry gets activeIcon and is scrolled into view. If i matches none, for
      // example a stored 3, no entry is marked and no scroll happens.
      if (i == values[index].intValue()) {
        Preference preference = findPreference((CharSequence) key);
        if (preference != null) {
          preference.setIcon(activeIcon);
        }

        scrollToPreference(key);
      } else {
        Preference preference = findPreference((CharSequence) key);
        if (preference != null) {
          preference.setIcon(icon);
        }
      }
      index = next;
    }
  }

  @Override
public boolean onPreferenceTreeClick(Preference preference) {
    // Later holds the purchase-name character read for the flagD test.
    Character character = null;
    if (preference == null) {
      Intrinsics.throwParameterIsNullException("pref");
      throw null;
    }

    // When the superclass consumes the click, nothing is stored and the checks do not run.
    if (super.onPreferenceTreeClick(preference)) {
      return true;
    }
    AppSettings settings = AppSettings.INSTANCE;
    String key = preference.getKey();
    int value;
    // Maps the key to the value to store; an unknown key throws IllegalStateException with the key
    // appended, so any new entry in the XML needs a branch here.
    if ("useExternalPlayerNo".equals(key)) {
      value = 0;
    } else if ("useExternalPlayerYes".equals(key)) {
      value = 1;
    } else if ("useExternalPlayerVod".equals(key)) {
      value = 2;
    } else {
      throw new IllegalStateException(Outlines.appendKey(preference, Outlines.stringBuilder("Unhandled preference, key: ")));
    }

    // Integrity check of the native data block
    boolean skipThread = !CommonUtilsKt.isMainThread();
    if (skipThread && Outlines.appConfiguration("appContext.resources").navigation != 2) {
      AppConfig.flagA = false;
    }

    // Same pattern as in onCreatePreferences, but keyed on blockE: bytes are fetched under lockA
    // only off the main thread while blockE is null.
    boolean allowBackgroundVerification = AppConfig.blockE == null && skipThread;
    boolean allowUIVerification = AppConfig.blockE == null && allowBackgroundVerification;
    if (allowUIVerification) {
      synchronized (AppConfig.lockA) {
        if (AppConfig.blockE == null) {
          byte[] bytesFromJNI = CommonUtilsKt.bytesFromJNI();
          AppConfig.setBlockD(bytesFromJNI);
        }
      }
    }

    // Byte 52 must be '4' and f124(52) must equal unsigned byte 61 plus 20; on failure unitShort
    // becomes byte 2704, so blockE needs at least 2705 bytes.
    check1: {
      if (AppConfig.blockE != null || allowBackgroundVerification) {
        byte[] blockE = AppConfig.blockE;
        if (blockE == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (blockE[52] == '4') {
          int expected = ((Number) ExternalPlayerPrefsFragment$3.INSTANCE.invoke(Integer.valueOf(52))).intValue();
          byte[] current = AppConfig.blockE;
          if (current == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (expected == (current[61] & 255) + 20) {
            break check1;
          }
        }
        AppConfig.flagA = false;
        int unit = AppConfig.unitShort;
        AppConfig.unitShort = unit / (unit - 8);
        byte[] current = AppConfig.blockE;
        if (current == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        AppConfig.unitShort = current[2704];
      }
    }

    skipThread = !CommonUtilsKt.isMainThread();
    if (skipThread && Outlines.appConfiguration("appContext.resources").navigation != 2) {
      AppConfig.flagA = false;
    }

    allowBackgroundVerification = AppConfig.blockE == null && skipThread;
    allowUIVerification = AppConfig.blockE == null && allowBackgroundVerification;
    if (allowUIVerification) {
      synchronized (AppConfig.lockA) {
        if (AppConfig.blockE == null) {
          byte[] bytesFromJNI = CommonUtilsKt.bytesFromJNI();
          AppConfig.setBlockD(bytesFromJNI);
        }
      }
    }

    // Byte 9 must be 11 and f114(9) must equal unsigned byte 10 plus 49; on failure unitShort
    // becomes byte 99.
    check2: {
      if (AppConfig.blockE != null || allowBackgroundVerification) {
        byte[] blockE = AppConfig.blockE;
        if (blockE == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (blockE[9] == 11) {
          int expected = ((Number) ExternalPlayerPrefsFragment$4.INSTANCE.invoke(Integer.valueOf(9))).intValue();
          byte[] current = AppConfig.blockE;
          if (current == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (expected == (current[10] & 255) + 49) {
            break check2;
          }
        }
        AppConfig.flagA = false;
        int unit = AppConfig.unitShort;
        AppConfig.unitShort = unit / (unit - 8);
        byte[] current = AppConfig.blockE;
        if (current == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        AppConfig.unitShort = current[99];
      }
    }

    // Integrity check of the package signature
    skipThread = !CommonUtilsKt.isMainThread();
    if (skipThread && AppConfig.resources.getConfiguration().navigation != 2) {
      AppConfig.flagB = false;
    }

    allowBackgroundVerification = AppConfig.blockN == null && skipThread;
    allowUIVerification = AppConfig.blockN == null && allowBackgroundVerification;
    if (allowUIVerification) {
      synchronized (AppConfig.lockB) {
        if (AppConfig.blockN == null) {
          // This pass always serialises signatures[0], not the entry at getSignatureIndex.
          byte[] byteArray = AppConfig.getPackageInfo().signatures[0].toByteArray();
          Intrinsics.checkExpressionValueIsNotNull(byteArray, "l[0].toByteArray()");
          AppConfig.setBlockGroupB(byteArray);
        }
      }
    }

    if (AppConfig.blockN != null || allowBackgroundVerification) {
      byte[] blockN = AppConfig.blockN;
      if (blockN == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      // Any value other than 44 at byte 211 clears flagB and sets unitLong from byte 9284, which
      // requires at least 9285 bytes.
      if (blockN[211] != 44) {
        AppConfig.flagB = false;
        int unit = AppConfig.unitLong;
        AppConfig.unitLong = unit / (unit - 12);
        byte[] current = AppConfig.blockN;
        if (current == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        AppConfig.unitLong = current[9284];
      }
    }

    // Integrity check of the application context class
    skipThread = !CommonUtilsKt.isMainThread();
    if (skipThread && AppConfig.configuration.navigation != 2) {
      AppConfig.flagC = false;
    }

    allowBackgroundVerification = AppConfig.allowedNames == null && skipThread;
    allowUIVerification = AppConfig.allowedNames == null && allowBackgroundVerification;
    if (allowUIVerification) {
      synchronized (AppConfig.lockC) {
        if (AppConfig.allowedNames == null) {
          Context appContext = AppContextHolder.get();
          Class contextClass = appContext.getClass();
          Method[] methods = AppContextHolder.get().getClass().getMethods();
          Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
          Method invokeMethod = null;
          for (Method method : methods) {
            Intrinsics.checkExpressionValueIsNotNull(method, "it");
            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
              invokeMethod = method;
              break;
            }
          }
          AppConfig.invokeMethod = invokeMethod;
          Class superclass = contextClass.getSuperclass();
          Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
          AppConfig.appLabel = superclass.getSimpleName();
          Method[] allMethods = AppContextHolder.get().getClass().getMethods();
          Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
          Collection methodNames = new ArrayList<>(allMethods.length);
          for (Method method : allMethods) {
            Intrinsics.checkExpressionValueIsNotNull(method, "it");
            methodNames.add(method.getName());
          }
          HashSet names = CollectionUtils.toSet((Iterable) methodNames);
          Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
          Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
          boolean implementsInterface = false;
          for (Class anInterface : interfaces) {
            if (Intrinsics.areEqual(anInterface, AppConfig.getInterfaceClass())) {
              implementsInterface = true;
              break;
            }
          }
          if (implementsInterface) {
            names.add(AppConfig.getFallbackName());
          }
          AppConfig.allowedNames = names;
          AppConfig.appTitle = appContext.getClass().getSimpleName();
          AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
          AppConfig.appSummary = AppConfig.appLabel;
        }
      }
    }

    // Unlike check3 in onCreatePreferences, the name looked up is invokeMethod's own name, or
    // getFallbackName when no method was found or its name is null.
    check3: {
      if (AppConfig.allowedNames != null || allowBackgroundVerification) {
        String summary = AppConfig.appSummary;
        if (summary == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        String title = AppConfig.appTitle;
        if (title == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
          HashSet<String> names = AppConfig.allowedNames;
          if (names == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          Method storedMethod = AppConfig.invokeMethod;
          String str;
          if (storedMethod == null || (str = storedMethod.getName()) == null) {
            str = AppConfig.getFallbackName();
          }
          if (!names.contains(str)) {
            String label = AppConfig.appLabel;
            if (label == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (label.length() == AppConfig.getAppLabelLength()) {
              break check3;
            }
          }
        }
        AppConfig.flagC = false;
        byte[] blockA = AppConfig.blockA;
        if (blockA == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        ByteUtils.zeroFill(blockA);
        byte[] blockJ = AppConfig.blockJ;
        if (blockJ == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        CollectionUtils.clearBytes(blockJ);
      }
    }

    // Same purchase test as in onCreatePreferences, but it reads index 8 and compares with
    // getExpectedCharAlt; a missing purchase or name leaves character null and clears flagD.
    if (MediaSessionCompat.ސ) {
      ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
      if (purchase != null) {
        String name = purchase.getName();
        if (name != null) {
          character = CharUtils.charAt(name, 8);
        }
      }
      char expectedChar = AppConfig.getExpectedCharAlt();
      if (character == null || character.charValue() != expectedChar) {
        AppConfig.flagD = false;
      }
    }

    int option;
    // flagA and flagB gate the save. Example: clicking "useExternalPlayerVod" (2) after flagB was
    // cleared stores 0.
    if (AppConfig.flagA && AppConfig.flagB) {
      option = value;
    } else {
      option = 0;
    }

    // Saves the option, then pops the parent's child back stack to leave this screen; with no
    // parent fragment the screen stays open.
    AppSettings.INSTANCE.setExternalPlayerOption(option);
    Fragment parentFragment = getParentFragment();
    if (parentFragment != null) {
      FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
      if (childFragmentManager != null) {
        CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
      }
    }

    // The click counts as handled even when the option was forced to 0.
    return true;
  }
}
