/*
 * Shows the player settings as a preference screen and keeps the summaries of clock, panel
 * transparency, panel timeout and font size current. The screen is inflated once and all four
 * summaries are filled at that point. The fragment then listens to AppSettings, so a change to one
 * of those four keys redraws only the matching summary. Before reading a stored value, each update
 * method runs a long chain of checks over byte blocks, a name set and flags A to D held in
 * AppConfig. Those checks may clear flags or load blocks lazily under shared locks, so each call
 * can change state that later calls read. When a gate fails, a fixed summary is shown instead of
 * the stored value, and clicking transparency or timeout opens a child screen through the parent
 * fragment.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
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
import kotlin.text.StringsKt;

/**
 * Registered with AppSettings from onCreate to onDestroy rather than for the life of the view, so
 * summaries can be recomputed while the view is gone. Each update method first looks up its
 * preference by key and does nothing, not even the checks, when that key is absent from the
 * inflated screen.
 */
public final class PlayerSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
   /**
    * Map kept across the view's lifetime. onDestroyView clears it but keeps the map object, and
    * skips the clear while the field is still null.
    */
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Registration follows super.onCreate, so change callbacks arrive only after the base
      // fragment has set itself up. The matching unregister in onDestroy must stay, because the
      // font-size branch of the callback calls requireContext, which throws IllegalStateException
      // once the fragment has no host.
      super.onCreate(savedInstanceState);
      AppSettings.INSTANCE.registerListener(this);
   }

   @Override
   public void onDestroy() {
      // Listener removal runs after super.onDestroy. A change that arrives between the two calls
      // still reaches onSharedPreferenceChanged, so the update methods must cope with a fragment
      // that is being torn down.
      super.onDestroy();
      AppSettings.INSTANCE.unregisterListener(this);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The map may never have been created, so it is cleared only when present. The field itself
      // is kept for reuse if the view is created again.
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
      // Both arguments are required. A null prefs or key is passed to
      // Intrinsics.throwParameterIsNullException before the switch, and the switch needs this
      // because a Java switch cannot take a null String.
      if (prefs == null) {
         Intrinsics.throwParameterIsNullException("prefs");
      }

      if (key == null) {
         Intrinsics.throwParameterIsNullException("key");
      }

      // Only these four keys redraw anything, and any other key falls to default with no effect.
      // Each branch re-runs that summary's whole check chain, so a single preference change can
      // also clear shared flags in AppConfig that the other summaries read later.
      switch (key) {
      // The settings key is isPlayerClockEnabled, while the preference on the screen is looked up
      // as playerClock. The match here is therefore on the stored key, not on the preference key.
      case "isPlayerClockEnabled":
         this.updateClockPreference();
         break;
      case "playerPanelsTransparency":
         this.updateTransparencyPreference();
         break;
      case "playerPanelsTimeout":
         this.updateTimeoutPreference();
         break;
      // Besides the summary, a font size change also rebuilds drawables through DrawableResolver,
      // so it is the one branch here that needs a Context.
      case "playerFontSize": {
         this.updateFontSizePreference();
         // requireContext throws IllegalStateException when the fragment is not attached. A font
         // size change delivered after detach therefore fails here, after the summary update has
         // already run.
         Context context = this.requireContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
         DrawableResolver.updateDrawables(context);
         break;
      }
      default:
         break;
      }

   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Inflates the preference XML resource with this id under rootKey. It must run before the
      // four updates, since each of them finds its preference by key and silently skips the whole
      // method when nothing is found.
      this.setPreferencesFromResource(2132017155, rootKey);
      // The order matters beyond display: each update can clear flags A to D or rewrite the unit
      // values in AppConfig, and the next update reads them. A check that fails during the
      // font-size pass therefore already affects what transparency, timeout and clock show on the
      // same screen.
      this.updateFontSizePreference();
      this.updateTransparencyPreference();
      this.updateTimeoutPreference();
      this.updateClockPreference();
   }

   /**
    * Sets the clock summary to one of two strings. The enabled text appears only when the feature
    * gate opens, flags A and B still hold after the later checks, and the stored clock setting is
    * on. Every other path shows the other text, including a closed gate or a missing block. The
    * body sits in a try because PackageManager.getPackageInfo further down declares a checked
    * exception, which sneakyThrow passes on without a throws clause.
    */
   public final void updateClockPreference() {
      try {
         // When playerClock is not on the screen, none of the checks below run, so no flags change
         // and no blocks are loaded on that path.
         Preference preference = this.findPreference((CharSequence)"playerClock");
         if (preference != null) {
            AppSettings settings = AppSettings.INSTANCE;
            IntegrityChecker integrityChecker = IntegrityChecker.instance;
            AppConfig.getBlockA();
            byte[] blockA = AppConfig.getBlockA();
            // showEnabled starts at 0 and is set to 1 in only one place, near the end. Any failed
            // gate or cleared flag leaves it at 0, and 0 selects the second string id.
            int showEnabled = 0;
            boolean blockAValid;
            // A null block A counts as passing. Otherwise byte 34 must equal 70, and ByteCheck34
            // invoked with 34 must equal the unsigned byte 37 plus 29. For example, a stored byte
            // -56 masks to 200, so the call would have to return 229 for the check to pass.
            blockACheck: {
               if (blockA != null) {
                  byte[] block = AppConfig.getBlockA();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  // Byte 34 is compared as a signed byte, while byte 37 is masked with 0xff before
                  // the addition. The masking keeps a negative byte from turning the sum into a
                  // small or negative number.
                  if (block[34] == 70) {
                     int expected = ((Number)ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                     byte[] blockAgain = AppConfig.getBlockA();
                     if (blockAgain == null) {
                        Intrinsics.throwNpe();
                     }

                     // The labeled break leaves blockACheck with blockAValid set, skipping the
                     // failure steps that follow inside the block.
                     if (expected == (blockAgain[37] & 0xff) + 29) {
                        blockAValid = true;
                        break blockACheck;
                     }
                  }

                  // On any mismatch, flag A is cleared and unit short is rewritten, and unit short
                  // feeds the names checks, which compare against unit long minus unit short. The
                  // result is then whatever getFlagA reports right after that clear.
                  AppConfig.setFlagA(false);
                  // rawBlockA is called with -8 and the current unit short, and its result is
                  // null-guarded through Intrinsics.throwNpe before byte 2380 is read from it.
                  byte[] fallback = ResourceUtils.rawBlockA(-8, AppConfig.getUnitShort());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitShort(fallback[2380]);
                  blockAValid = AppConfig.getFlagA();
               } else {
                  // When no block A is loaded yet, this gate passes without reading anything. On
                  // first use the outcome then depends on flag C and the steps after it.
                  blockAValid = true;
               }
            }

            // Whether the stored value may be shown depends on the integrity checks below.
            int featureAvailable;
            // Flag C is consulted only after block A passes, and both must hold before block J is
            // examined. A false at any of the nested gates here leads to one of the
            // featureAvailable = 0 branches at the bottom of this chain.
            if (blockAValid && AppConfig.getFlagC()) {
               AppConfig.getBlockJ();
               boolean blockJValid;
               // Block J passes when it is null, or when its byte 388 equals 59. Unlike block A,
               // there is no second, computed comparison here.
               if (AppConfig.getBlockJ() != null) {
                  byte[] block = AppConfig.getBlockJ();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  if (block[388] != 59) {
                     // A mismatch clears flag B and sets unit long to byte 22892 of rawBlockE,
                     // called with -12 and the old unit long. Because the names check compares
                     // indexOf against unit long minus unit short, this also moves the index that
                     // check expects.
                     AppConfig.setFlagB(false);
                     byte[] fallback = ResourceUtils.rawBlockE(-12, AppConfig.getUnitLong());
                     if (fallback == null) {
                        Intrinsics.throwNpe();
                     }

                     AppConfig.setUnitLong(fallback[22892]);
                     // blockJValid takes flag B as read back right after the clear, so the names
                     // step runs only if getFlagB still reports true.
                     blockJValid = AppConfig.getFlagB();
                  } else {
                     blockJValid = true;
                  }
               } else {
                  blockJValid = true;
               }

               if (blockJValid) {
                  AppConfig.getAllowedNames();
                  boolean namesValid;
                  // An absent name set passes this step. Otherwise all three must hold: the title
                  // starts in the summary at index unitLong minus unitShort, the set lacks
                  // getInterfaceName, and the label length equals getLabelLength. With unit long 7
                  // and unit short 7, the title must start the summary at index 0. Since indexOf
                  // returns -1 when the title is missing, a missing title passes only when unit
                  // long is one less than unit short.
                  namesCheck: {
                     if (AppConfig.getAllowedNames() != null) {
                        String summary = AppConfig.getAppSummary();
                        if (summary == null) {
                           Intrinsics.throwNpe();
                        }

                        String title = AppConfig.getAppTitle();
                        if (title == null) {
                           Intrinsics.throwNpe();
                        }

                        // Kotlin's indexOf with startIndex 0 and ignoreCase false is a
                        // case-sensitive search for the first occurrence.
                        if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                           HashSet<String> allowed = AppConfig.getAllowedNames();
                           if (allowed == null) {
                              Intrinsics.throwNpe();
                           }

                           // A set that already contains the interface name fails. The loading
                           // blocks further down add that name only when the app context class
                           // itself declares the configured interface.
                           if (!allowed.contains(AppConfig.getInterfaceName())) {
                              String label = AppConfig.getAppLabel();
                              if (label == null) {
                                 Intrinsics.throwNpe();
                              }

                              // The label must have exactly getLabelLength characters. For
                              // example, a nine-character label passes only when that value is 9.
                              if (label.length() == AppConfig.getLabelLength()) {
                                 namesValid = true;
                                 break namesCheck;
                              }
                           }
                        }

                        // Any failure in the names test clears flag C, passes block A to
                        // ByteUtils.mix and block J to CollectionUtils.wipe. Both blocks are
                        // null-guarded through Intrinsics.throwNpe first, so this path relies on
                        // both being loaded even though the earlier steps accepted null blocks.
                        // Later block A checks, here or in another update method, read whatever
                        // these calls leave in the arrays.
                        AppConfig.setFlagC(false);
                        byte[] primary = AppConfig.getBlockA();
                        if (primary == null) {
                           Intrinsics.throwNpe();
                        }

                        ByteUtils.mix(primary);
                        byte[] secondary = AppConfig.getBlockJ();
                        if (secondary == null) {
                           Intrinsics.throwNpe();
                        }

                        CollectionUtils.wipe(secondary);
                        // namesValid mirrors flag C as read back after the clear, so the following
                        // gate opens only if getFlagC still reports true.
                        namesValid = AppConfig.getFlagC();
                     } else {
                        namesValid = true;
                     }
                  }

                  // The app context must also fail Class.isInstance for the excluded class, so
                  // subclasses of that class are rejected as well. Everything below runs only when
                  // this holds.
                  if (namesValid && !AppConfig.getExcludedClass().isInstance(AppContextHolder.getAppContext())) {
                     // The device object id is read before the following checks run, but whether
                     // it is used is decided later by flags A and B as they stand after those
                     // checks.
                     CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                     // Off the main thread, a navigation value other than 2
                     // (Configuration.NAVIGATION_DPAD) clears flag A before block H is checked. On
                     // the main thread, this configuration test is skipped completely.
                     boolean verifyH = !CommonUtilsKt.isMainThread();
                     if (verifyH && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                     }

                     // initH is 1 only when block H is still null and the call runs off the main
                     // thread. It serves two purposes: it allows the lazy load, and it forces the
                     // check below to run.
                     int initH;
                     if (AppConfig.getBlockH() == null && verifyH) {
                        initH = 1;
                     } else {
                        initH = 0;
                     }

                     // Double-checked load. The outer null test avoids taking lock A once block H
                     // exists, and the inner test, under the lock, stops two threads from both
                     // calling bytesFromJNI. The same lock and the same setBlockGroupA call also
                     // serve the lazy loads of blocks F and N.
                     if (AppConfig.getBlockH() == null && initH != 0) {
                        synchronized (AppConfig.getLockA()) {
                           if (AppConfig.getBlockH() == null) {
                              AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                           }
                        }
                     }

                     // The check runs when block H exists or a load was requested. On the main
                     // thread with no block H yet, it is skipped and flag A keeps its value. A
                     // requested load that still leaves block H null reaches the
                     // Intrinsics.throwNpe guard.
                     blockHChecked: {
                        if (AppConfig.getBlockH() != null || initH != 0) {
                           byte[] block = AppConfig.getBlockH();
                           if (block == null) {
                              Intrinsics.throwNpe();
                           }

                           // Byte 44 must be 38, and ByteCheck44 invoked with 44 must equal the
                           // unsigned byte 51 plus 82. With byte 51 at 10, the call must return
                           // 92.
                           if (block[44] == 38) {
                              int expected = ((Number)ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                              byte[] blockAgain = AppConfig.getBlockH();
                              if (blockAgain == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (expected == (blockAgain[51] & 0xff) + 82) {
                                 break blockHChecked;
                              }
                           }

                           // Failure clears flag A and rewrites unit short from byte 1672 of
                           // rawBlockB. The getFlagA call after that is not assigned: from here
                           // on, failures change only flags, and the flags are read at the final
                           // decisions.
                           AppConfig.setFlagA(false);
                           byte[] fallback = ResourceUtils.rawBlockB(-8, AppConfig.getUnitShort());
                           if (fallback == null) {
                              Intrinsics.throwNpe();
                           }

                           AppConfig.setUnitShort(fallback[1672]);
                           AppConfig.getFlagA();
                        }
                     }

                     // Second pass over block H, with a fresh main-thread test and new byte
                     // positions. If the first pass already loaded block H, reinitH is 0, and the
                     // check still runs because the block is non-null.
                     boolean reverifyH = !CommonUtilsKt.isMainThread();
                     if (reverifyH && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                     }

                     int reinitH;
                     if (AppConfig.getBlockH() == null && reverifyH) {
                        reinitH = 1;
                     } else {
                        reinitH = 0;
                     }

                     if (AppConfig.getBlockH() == null && reinitH != 0) {
                        synchronized (AppConfig.getLockA()) {
                           if (AppConfig.getBlockH() == null) {
                              AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                           }
                        }
                     }

                     blockHRechecked: {
                        if (AppConfig.getBlockH() != null || reinitH != 0) {
                           byte[] block = AppConfig.getBlockH();
                           if (block == null) {
                              Intrinsics.throwNpe();
                           }

                           // Byte 100 is compared with -111 as a signed byte, which is 145 after
                           // masking with 0xff. The computed value for index 100 must then equal
                           // the unsigned byte 103 plus 28.
                           if (block[100] == -111) {
                              int expected = ((Number)ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                              byte[] blockAgain = AppConfig.getBlockH();
                              if (blockAgain == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (expected == (blockAgain[103] & 0xff) + 28) {
                                 break blockHRechecked;
                              }
                           }

                           // A mismatch in this second H check clears flag A again, along the same
                           // failure steps as the first pass.
                           AppConfig.setFlagA(false);
                           byte[] fallback = ResourceUtils.rawBlockB(-8, AppConfig.getUnitShort());
                           if (fallback == null) {
                              Intrinsics.throwNpe();
                           }

                           AppConfig.setUnitShort(fallback[-11100]);
                           AppConfig.getFlagA();
                        }
                     }

                     // Block Q follows the same pattern but works on flag B and lock B. Its
                     // configuration test goes through getAppResources().getConfiguration()
                     // instead of checkedConfiguration.
                     boolean verifyQ = !CommonUtilsKt.isMainThread();
                     if (verifyQ && AppConfig.getAppResources().getConfiguration().navigation != 2) {
                        AppConfig.setFlagB(false);
                     }

                     int initQ;
                     if (AppConfig.getBlockQ() == null && verifyQ) {
                        initQ = 1;
                     } else {
                        initQ = 0;
                     }

                     // Block Q is loaded from the package signature at getSignatureIndex. Its
                     // toByteArray bytes are passed to setBlockGroupB, which the lazy loads of
                     // blocks M and K also use.
                     if (AppConfig.getBlockQ() == null && initQ != 0) {
                        synchronized (AppConfig.getLockB()) {
                           if (AppConfig.getBlockQ() == null) {
                              byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                              Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                              AppConfig.setBlockGroupB(signature);
                           }
                        }
                     }

                     // Unlike blocks H and F, block Q needs only a single byte test: byte 318 must
                     // be -17. Anything else clears flag B and sets unit long from rawBlockG,
                     // which again shifts the index the names checks expect.
                     if (AppConfig.getBlockQ() != null || initQ != 0) {
                        byte[] block = AppConfig.getBlockQ();
                        if (block == null) {
                           Intrinsics.throwNpe();
                        }

                        if (block[318] != -17) {
                           AppConfig.setFlagB(false);
                           byte[] fallback = ResourceUtils.rawBlockG(-12, AppConfig.getUnitLong());
                           if (fallback == null) {
                              Intrinsics.throwNpe();
                           }

                           AppConfig.setUnitLong(fallback[-5406]);
                           AppConfig.getFlagB();
                        }
                     }

                     // The names pass uses flag C and lock C. As with the blocks, off the main
                     // thread a navigation value other than 2 clears flag C before the set is
                     // examined.
                     boolean verifyNames = !CommonUtilsKt.isMainThread();
                     if (verifyNames && AppConfig.getAppConfiguration().navigation != 2) {
                        AppConfig.setFlagC(false);
                     }

                     int initNames;
                     if (AppConfig.getAllowedNames() == null && verifyNames) {
                        initNames = 1;
                     } else {
                        initNames = 0;
                     }

                     // The name set is built once, under lock C, from the runtime class of the app
                     // context. Later calls from any update method reuse it until something sets
                     // it to null again.
                     if (AppConfig.getAllowedNames() == null && initNames != 0) {
                        synchronized (AppConfig.getLockC()) {
                           if (AppConfig.getAllowedNames() == null) {
                              Context context = AppContextHolder.getAppContext();
                              Class contextClass = context.getClass();
                              Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                              Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                              int methodCount = methods.length;
                              int methodIndex = 0;
                              Method method;
                              // Linear search for the first public method whose name equals
                              // getMethodName. If nothing matches, the loop ends with method null,
                              // and that null is stored as the invoke method. Class.getMethods
                              // does not guarantee any order, so with overloads the Method found
                              // can differ between runs.
                              while (true) {
                                 if (methodIndex >= methodCount) {
                                    method = null;
                                    break;
                                 }

                                 method = methods[methodIndex];
                                 Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                 if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                                    break;
                                 }

                                 methodIndex++;
                              }

                              AppConfig.setInvokeMethod(method);
                              // Only the simple name of the direct superclass is stored. Deeper
                              // ancestors play no part.
                              Class superclass = contextClass.getSuperclass();
                              Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                              AppConfig.setSuperclassName(superclass.getSimpleName());
                              Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                              Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                              // The list is sized to the method count and filled with every public
                              // method name, inherited ones included. Once it becomes a HashSet, a
                              // name shared by several overloads can appear only once.
                              Collection methodNames = new ArrayList<>(allMethods.length);
                              for (Method each : allMethods) {
                                 Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                 methodNames.add(each.getName());
                              }

                              HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                              Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                              Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                              int interfaceCount = interfaces.length;
                              int interfaceIndex = 0;
                              int hasInterface;
                              // Class.getInterfaces returns only the interfaces the class itself
                              // declares, so an interface implemented by a superclass is not
                              // found. A match adds getInterfaceName to the set.
                              while (true) {
                                 if (interfaceIndex >= interfaceCount) {
                                    hasInterface = 0;
                                    break;
                                 }

                                 if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                    hasInterface = 1;
                                    break;
                                 }

                                 interfaceIndex++;
                              }

                              if (hasInterface != 0) {
                                 names.add(AppConfig.getInterfaceName());
                              }

                              // The set is stored first, then the title, the second method
                              // reference and the summary. The title is the context class's simple
                              // name and the summary is the app label, so the later indexOf test
                              // looks for that class name inside the label.
                              AppConfig.setAllowedNames(names);
                              AppConfig.setAppTitle(context.getClass().getSimpleName());
                              AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                              AppConfig.setAppSummary(AppConfig.getAppLabel());
                           }
                        }
                     }

                     // The same three-part test as namesCheck above, except that the set must lack
                     // getShortUnitName instead of the interface name. Here a failure only clears
                     // flag C, and the method continues either way.
                     namesChecked: {
                        if (AppConfig.getAllowedNames() != null || initNames != 0) {
                           String summary = AppConfig.getAppSummary();
                           if (summary == null) {
                              Intrinsics.throwNpe();
                           }

                           String title = AppConfig.getAppTitle();
                           if (title == null) {
                              Intrinsics.throwNpe();
                           }

                           if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                              HashSet<String> allowed = AppConfig.getAllowedNames();
                              if (allowed == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (!allowed.contains(AppConfig.getShortUnitName())) {
                                 String label = AppConfig.getAppLabel();
                                 if (label == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (label.length() == AppConfig.getLabelLength()) {
                                    break namesChecked;
                                 }
                              }
                           }

                           AppConfig.setFlagC(false);
                           byte[] primary = AppConfig.getBlockA();
                           if (primary == null) {
                              Intrinsics.throwNpe();
                           }

                           ByteUtils.mix(primary);
                           byte[] secondary = AppConfig.getBlockJ();
                           if (secondary == null) {
                              Intrinsics.throwNpe();
                           }

                           CollectionUtils.wipe(secondary);
                           AppConfig.getFlagC();
                        }
                     }

                     // Runs only when MediaSessionCompat.ހ() returns true. A missing purchase or
                     // purchase name leaves the character null, which counts as a mismatch and
                     // clears flag D.
                     if (MediaSessionCompat.ހ()) {
                        ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                        Character character;
                        String name;
                        if (purchase != null && (name = purchase.getName()) != null) {
                           character = CharUtils.charAtOrNull(name, 3);
                        } else {
                           character = null;
                        }

                        // The character at index 3 of the purchase name must equal
                        // getSeparatorChar. Any other value, or null, clears flag D, and flag D is
                        // one of the conditions for the gate below.
                        char separator = AppConfig.getSeparatorChar();
                        if (character == null || character.charValue() != separator) {
                           AppConfig.setFlagD(false);
                        }
                     }

                     // With flags A and B both set, the device object id decides. If either flag
                     // was cleared above, the empty string is tested instead, and the Play path
                     // follows. A non-empty id, for example 12 characters long, with both flags
                     // set opens the gate at once, without looking at Play, codec status or flag
                     // D.
                     if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? deviceObjectId : "").length() == 0) {
                        // Without Google Play installed, the gate closes here, and none of the F,
                        // M or names checks in this branch run.
                        if (!CommonUtilsKt.isGooglePlayInstalled()) {
                           featureAvailable = 0;
                        } else {
                           // The codec status is read before the F and M checks, but it is used
                           // only after them, weighed against flags A and B as they stand at that
                           // point.
                           int audioStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                           // First block F pass. It has the same shape as block H: an optional
                           // flag A clear from the configuration test, a lazy load under lock A,
                           // then two byte comparisons.
                           boolean verifyF = !CommonUtilsKt.isMainThread();
                           if (verifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                              AppConfig.setFlagA(false);
                           }

                           int initF;
                           if (AppConfig.getBlockF() == null && verifyF) {
                              initF = 1;
                           } else {
                              initF = 0;
                           }

                           if (AppConfig.getBlockF() == null && initF != 0) {
                              synchronized (AppConfig.getLockA()) {
                                 if (AppConfig.getBlockF() == null) {
                                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                 }
                              }
                           }

                           blockFChecked: {
                              if (AppConfig.getBlockF() != null || initF != 0) {
                                 byte[] block = AppConfig.getBlockF();
                                 if (block == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 // Byte 40 must be 34, and ByteCheck40 invoked with 40 must equal
                                 // the unsigned byte 46 plus 92. A byte 46 of 0 requires the call
                                 // to return 92.
                                 if (block[40] == 34) {
                                    int expected = ((Number)ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                    byte[] blockAgain = AppConfig.getBlockF();
                                    if (blockAgain == null) {
                                       Intrinsics.throwNpe();
                                    }

                                    if (expected == (blockAgain[46] & 0xff) + 92) {
                                       break blockFChecked;
                                    }
                                 }

                                 // A failed first F check clears flag A and takes unit short from
                                 // byte 1360 of rawBlockC.
                                 AppConfig.setFlagA(false);
                                 byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                                 if (fallback == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 AppConfig.setUnitShort(fallback[1360]);
                                 AppConfig.getFlagA();
                              }
                           }

                           // Second block F pass. It reuses a block loaded by the first pass and
                           // tests a different pair of bytes.
                           boolean reverifyF = !CommonUtilsKt.isMainThread();
                           if (reverifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                              AppConfig.setFlagA(false);
                           }

                           int reinitF;
                           if (AppConfig.getBlockF() == null && reverifyF) {
                              reinitF = 1;
                           } else {
                              reinitF = 0;
                           }

                           if (AppConfig.getBlockF() == null && reinitF != 0) {
                              synchronized (AppConfig.getLockA()) {
                                 if (AppConfig.getBlockF() == null) {
                                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                 }
                              }
                           }

                           blockFRechecked: {
                              if (AppConfig.getBlockF() != null || reinitF != 0) {
                                 byte[] block = AppConfig.getBlockF();
                                 if (block == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 // Byte 7 must be 84, and ByteCheck7 invoked with 7 must equal the
                                 // unsigned byte 9 plus 33. For example, a byte 9 of -1 masks to
                                 // 255, so the call must return 288.
                                 if (block[7] == 84) {
                                    int expected = ((Number)ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                    byte[] blockAgain = AppConfig.getBlockF();
                                    if (blockAgain == null) {
                                       Intrinsics.throwNpe();
                                    }

                                    if (expected == (blockAgain[9] & 0xff) + 33) {
                                       break blockFRechecked;
                                    }
                                 }

                                 // A failed second F check clears flag A and takes unit short from
                                 // byte 588 of rawBlockC.
                                 AppConfig.setFlagA(false);
                                 byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                                 if (fallback == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 AppConfig.setUnitShort(fallback[588]);
                                 AppConfig.getFlagA();
                              }
                           }

                           // Block M is loaded like block Q, from the signature at
                           // getSignatureIndex through lock B, and it works on flag B.
                           boolean verifyM = !CommonUtilsKt.isMainThread();
                           if (verifyM && AppConfig.getAppResources().getConfiguration().navigation != 2) {
                              AppConfig.setFlagB(false);
                           }

                           int initM;
                           if (AppConfig.getBlockM() == null && verifyM) {
                              initM = 1;
                           } else {
                              initM = 0;
                           }

                           if (AppConfig.getBlockM() == null && initM != 0) {
                              synchronized (AppConfig.getLockB()) {
                                 if (AppConfig.getBlockM() == null) {
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                    AppConfig.setBlockGroupB(signature);
                                 }
                              }
                           }

                           if (AppConfig.getBlockM() != null || initM != 0) {
                              byte[] block = AppConfig.getBlockM();
                              if (block == null) {
                                 Intrinsics.throwNpe();
                              }

                              // Block M passes only when byte 201 equals 2. Otherwise flag B is
                              // cleared and unit long is set from byte 402 of rawBlockF.
                              if (block[201] != 2) {
                                 AppConfig.setFlagB(false);
                                 byte[] fallback = ResourceUtils.rawBlockF(-12, AppConfig.getUnitLong());
                                 if (fallback == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 AppConfig.setUnitLong(fallback[402]);
                                 AppConfig.getFlagB();
                              }
                           }

                           // The names pass runs again. If the earlier pass built the set,
                           // reinitNames is 0 and the check runs on the existing set.
                           boolean reverifyNames = !CommonUtilsKt.isMainThread();
                           if (reverifyNames && AppConfig.getAppConfiguration().navigation != 2) {
                              AppConfig.setFlagC(false);
                           }

                           int reinitNames;
                           if (AppConfig.getAllowedNames() == null && reverifyNames) {
                              reinitNames = 1;
                           } else {
                              reinitNames = 0;
                           }

                           if (AppConfig.getAllowedNames() == null && reinitNames != 0) {
                              synchronized (AppConfig.getLockC()) {
                                 if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    int methodCount = methods.length;
                                    int methodIndex = 0;
                                    Method method;
                                    while (true) {
                                       if (methodIndex >= methodCount) {
                                          method = null;
                                          break;
                                       }

                                       method = methods[methodIndex];
                                       Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                       if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                                          break;
                                       }

                                       methodIndex++;
                                    }

                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method each : allMethods) {
                                       Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                       methodNames.add(each.getName());
                                    }

                                    HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    int hasInterface;
                                    while (true) {
                                       if (interfaceIndex >= interfaceCount) {
                                          hasInterface = 0;
                                          break;
                                       }

                                       if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                          hasInterface = 1;
                                          break;
                                       }

                                       interfaceIndex++;
                                    }

                                    if (hasInterface != 0) {
                                       names.add(AppConfig.getInterfaceName());
                                    }

                                    AppConfig.setAllowedNames(names);
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                 }
                              }
                           }

                           namesRechecked: {
                              if (AppConfig.getAllowedNames() != null || reinitNames != 0) {
                                 String summary = AppConfig.getAppSummary();
                                 if (summary == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 String title = AppConfig.getAppTitle();
                                 if (title == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> allowed = AppConfig.getAllowedNames();
                                    if (allowed == null) {
                                       Intrinsics.throwNpe();
                                    }

                                    // This variant requires the set to lack getMethodName. Because
                                    // the set holds every public method name of the context class,
                                    // this fails whenever that class has a public method of that
                                    // name, and then flag C is cleared.
                                    if (!allowed.contains(AppConfig.getMethodName())) {
                                       String label = AppConfig.getAppLabel();
                                       if (label == null) {
                                          Intrinsics.throwNpe();
                                       }

                                       if (label.length() == AppConfig.getLabelLength()) {
                                          break namesRechecked;
                                       }
                                    }
                                 }

                                 AppConfig.setFlagC(false);
                                 byte[] primary = AppConfig.getBlockA();
                                 if (primary == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 ByteUtils.mix(primary);
                                 byte[] secondary = AppConfig.getBlockJ();
                                 if (secondary == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 CollectionUtils.wipe(secondary);
                                 AppConfig.getFlagC();
                              }
                           }

                           // The purchase test repeats here, so flag D reflects the latest
                           // purchase state before it is read just below.
                           if (MediaSessionCompat.ހ()) {
                              ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                              Character character;
                              String name;
                              if (purchase != null && (name = purchase.getName()) != null) {
                                 character = CharUtils.charAtOrNull(name, 3);
                              } else {
                                 character = null;
                              }

                              char separator = AppConfig.getSeparatorChar();
                              if (character == null || character.charValue() != separator) {
                                 AppConfig.setFlagD(false);
                              }
                           }

                           // The codec status counts only while flags A and B both hold. Otherwise
                           // 0 is compared with 2 and the gate closes. For example, a status of 2
                           // with both flags set gives statusMatches 1, while a status of 2 with
                           // flag A cleared gives 0.
                           int statusMatches = (AppConfig.getFlagA() && AppConfig.getFlagB() ? audioStatus : 0) == 2 ? 1 : 0;
                           boolean flagD = AppConfig.getFlagD();
                           boolean tvDevice = AppContextHolder.isRestrictedMode();
                           boolean mediaSupported = MediaSessionCompat.ؠ();
                           // The gate also needs flag D. In restricted mode it additionally needs
                           // MediaSessionCompat.ؠ() to return true. Outside restricted mode, that
                           // second call is still made, but its result does not matter.
                           if (statusMatches == 0 || !flagD || tvDevice && !mediaSupported) {
                              featureAvailable = 0;
                           } else {
                              featureAvailable = 1;
                           }
                        }
                     } else {
                        // A non-empty device id with flags A and B set opens the gate directly.
                        // The Play, codec and flag D conditions apply only on the other branch.
                        featureAvailable = 1;
                     }
                  } else {
                     // The app context is an instance of the excluded class, or the names check
                     // failed, so the gate stays closed.
                     featureAvailable = 0;
                  }
               } else {
                  // Block J failed, and flag B read back false, so the gate is closed.
                  featureAvailable = 0;
               }
            } else {
               // Block A failed, or flag C was already false, so none of the inner checks run in
               // this call.
               featureAvailable = 0;
            }

            // Past the gate, the clock setting is read first. A further round of N, K and names
            // checks then runs, and those results reach the summary only through flags A and B at
            // the end.
            if (featureAvailable != 0) {
               boolean clockEnabled = settings.isPlayerClockEnabled();
               // Block N is loaded through lock A and the same setBlockGroupA call used for blocks
               // H and F. The configuration test here clears flag A.
               boolean verifyN = !CommonUtilsKt.isMainThread();
               if (verifyN && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                  AppConfig.setFlagA(false);
               }

               int initN;
               if (AppConfig.getBlockN() == null && verifyN) {
                  initN = 1;
               } else {
                  initN = 0;
               }

               if (AppConfig.getBlockN() == null && initN != 0) {
                  synchronized (AppConfig.getLockA()) {
                     if (AppConfig.getBlockN() == null) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }

               blockNChecked: {
                  if (AppConfig.getBlockN() != null || initN != 0) {
                     byte[] block = AppConfig.getBlockN();
                     if (block == null) {
                        Intrinsics.throwNpe();
                     }

                     // Byte 358 must be 35, and F121Reference invoked with 358 must equal the
                     // unsigned byte 361 plus 12. With byte 361 at 20, the call must return 32.
                     if (block[358] == 35) {
                        int expected = ((Number)F121Reference.INSTANCE.invoke(Integer.valueOf(358))).intValue();
                        byte[] blockAgain = AppConfig.getBlockN();
                        if (blockAgain == null) {
                           Intrinsics.throwNpe();
                        }

                        if (expected == (blockAgain[361] & 0xff) + 12) {
                           break blockNChecked;
                        }
                     }

                     // A failed first N check clears flag A and takes unit short from byte 12530
                     // of rawBlockD.
                     AppConfig.setFlagA(false);
                     byte[] fallback = ResourceUtils.rawBlockD(-8, AppConfig.getUnitShort());
                     if (fallback == null) {
                        Intrinsics.throwNpe();
                     }

                     AppConfig.setUnitShort(fallback[12530]);
                     AppConfig.getFlagA();
                  }
               }

               boolean reverifyN = !CommonUtilsKt.isMainThread();
               if (reverifyN && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                  AppConfig.setFlagA(false);
               }

               int reinitN;
               if (AppConfig.getBlockN() == null && reverifyN) {
                  reinitN = 1;
               } else {
                  reinitN = 0;
               }

               if (AppConfig.getBlockN() == null && reinitN != 0) {
                  synchronized (AppConfig.getLockA()) {
                     if (AppConfig.getBlockN() == null) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }

               blockNRechecked: {
                  if (AppConfig.getBlockN() != null || reinitN != 0) {
                     byte[] block = AppConfig.getBlockN();
                     if (block == null) {
                        Intrinsics.throwNpe();
                     }

                     // Second N check: byte 360 must be 123, and F111Reference invoked with 360
                     // must equal the unsigned byte 365 plus 21.
                     if (block[360] == 123) {
                        int expected = ((Number)F111Reference.INSTANCE.invoke(Integer.valueOf(360))).intValue();
                        byte[] blockAgain = AppConfig.getBlockN();
                        if (blockAgain == null) {
                           Intrinsics.throwNpe();
                        }

                        if (expected == (blockAgain[365] & 0xff) + 21) {
                           break blockNRechecked;
                        }
                     }

                     // A failed second N check clears flag A and takes unit short from byte 44280
                     // of rawBlockD.
                     AppConfig.setFlagA(false);
                     byte[] fallback = ResourceUtils.rawBlockD(-8, AppConfig.getUnitShort());
                     if (fallback == null) {
                        Intrinsics.throwNpe();
                     }

                     AppConfig.setUnitShort(fallback[44280]);
                     AppConfig.getFlagA();
                  }
               }

               // Block K works on flag B and lock B, like blocks Q and M, but its source differs:
               // see the load below.
               boolean verifyK = !CommonUtilsKt.isMainThread();
               if (verifyK && AppConfig.getAppResources().getConfiguration().navigation != 2) {
                  AppConfig.setFlagB(false);
               }

               int initK;
               if (AppConfig.getBlockK() == null && verifyK) {
                  initK = 1;
               } else {
                  initK = 0;
               }

               // Block K reads the signatures fresh from PackageManager for the app's own package
               // name, using getSignatureFlags, and picks one with ByteUtils.firstSignature.
               // getPackageInfo declares the checked NameNotFoundException, which is why this
               // method body is wrapped for sneakyThrow.
               if (AppConfig.getBlockK() == null && initK != 0) {
                  synchronized (AppConfig.getLockB()) {
                     if (AppConfig.getBlockK() == null) {
                        Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                              .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                        Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                        byte[] signature = ByteUtils.firstSignature(signatures).toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(signature, "c.toByteArray()");
                        AppConfig.setBlockGroupB(signature);
                     }
                  }
               }

               if (AppConfig.getBlockK() != null || initK != 0) {
                  byte[] block = AppConfig.getBlockK();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  // Block K passes when byte 152 equals 49. Otherwise flag B is cleared and unit
                  // long is set from byte 7448 of rawBlockH.
                  if (block[152] != 49) {
                     AppConfig.setFlagB(false);
                     byte[] fallback = ResourceUtils.rawBlockH(-12, AppConfig.getUnitLong());
                     if (fallback == null) {
                        Intrinsics.throwNpe();
                     }

                     AppConfig.setUnitLong(fallback[7448]);
                     AppConfig.getFlagB();
                  }
               }

               // The names step runs once more after the gate. A set already built by an earlier
               // call or update method is reused, not rebuilt.
               boolean verifyNames = !CommonUtilsKt.isMainThread();
               if (verifyNames && AppConfig.getAppConfiguration().navigation != 2) {
                  AppConfig.setFlagC(false);
               }

               int initNames;
               if (AppConfig.getAllowedNames() == null && verifyNames) {
                  initNames = 1;
               } else {
                  initNames = 0;
               }

               if (AppConfig.getAllowedNames() == null && initNames != 0) {
                  synchronized (AppConfig.getLockC()) {
                     if (AppConfig.getAllowedNames() == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                        int methodCount = methods.length;
                        int methodIndex = 0;
                        Method method;
                        while (true) {
                           if (methodIndex >= methodCount) {
                              method = null;
                              break;
                           }

                           method = methods[methodIndex];
                           Intrinsics.checkExpressionValueIsNotNull(method, "it");
                           if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                              break;
                           }

                           methodIndex++;
                        }

                        AppConfig.setInvokeMethod(method);
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                        AppConfig.setSuperclassName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method each : allMethods) {
                           Intrinsics.checkExpressionValueIsNotNull(each, "it");
                           methodNames.add(each.getName());
                        }

                        HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        int hasInterface;
                        while (true) {
                           if (interfaceIndex >= interfaceCount) {
                              hasInterface = 0;
                              break;
                           }

                           if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                              hasInterface = 1;
                              break;
                           }

                           interfaceIndex++;
                        }

                        if (hasInterface != 0) {
                           names.add(AppConfig.getInterfaceName());
                        }

                        AppConfig.setAllowedNames(names);
                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                     }
                  }
               }

               namesChecked: {
                  if (AppConfig.getAllowedNames() != null || initNames != 0) {
                     String summary = AppConfig.getAppSummary();
                     if (summary == null) {
                        Intrinsics.throwNpe();
                     }

                     String title = AppConfig.getAppTitle();
                     if (title == null) {
                        Intrinsics.throwNpe();
                     }

                     if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                        HashSet<String> allowed = AppConfig.getAllowedNames();
                        if (allowed == null) {
                           Intrinsics.throwNpe();
                        }

                        // This check requires the set to lack the interface name, as in the first
                        // names gate. A failure clears flag C but does not change showEnabled
                        // directly.
                        if (!allowed.contains(AppConfig.getInterfaceName())) {
                           String label = AppConfig.getAppLabel();
                           if (label == null) {
                              Intrinsics.throwNpe();
                           }

                           if (label.length() == AppConfig.getLabelLength()) {
                              break namesChecked;
                           }
                        }
                     }

                     AppConfig.setFlagC(false);
                     byte[] primary = AppConfig.getBlockA();
                     if (primary == null) {
                        Intrinsics.throwNpe();
                     }

                     ByteUtils.mix(primary);
                     byte[] secondary = AppConfig.getBlockJ();
                     if (secondary == null) {
                        Intrinsics.throwNpe();
                     }

                     CollectionUtils.wipe(secondary);
                     AppConfig.getFlagC();
                  }
               }

               // The purchase test runs again. Flag D is not read afterwards in this method, so
               // here it matters only to later calls.
               if (MediaSessionCompat.ހ()) {
                  ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                  Character character;
                  String name;
                  if (purchase != null && (name = purchase.getName()) != null) {
                     character = CharUtils.charAtOrNull(name, 3);
                  } else {
                     character = null;
                  }

                  char separator = AppConfig.getSeparatorChar();
                  if (character == null || character.charValue() != separator) {
                     AppConfig.setFlagD(false);
                  }
               }

               // Enabled text needs flags A and B after every check above, plus the stored
               // setting. For example, the clock on with flag B cleared by the K check still shows
               // the disabled text.
               if (AppConfig.getFlagA() && AppConfig.getFlagB() && clockEnabled) {
                  showEnabled = 1;
               }
            }

            // showEnabled 1 picks the first string id and 0 picks the second. A closed gate and a
            // clock that is turned off therefore give the same summary.
            preference.setSummary((CharSequence)this.getString(showEnabled != 0 ? 2131755287 : 2131755285));
         }
      } catch (Throwable throwable) {
         // Every throwable, checked or not, leaves unchanged through sneakyThrow. The throw
         // keyword in front only satisfies the compiler's flow analysis, because sneakyThrow
         // itself always throws.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Maps the stored font size 0 to 3 to one of four strings. Unlike the other three update
    * methods it has no feature gate: the F, M, names and purchase checks always run once the
    * preference exists. If flag A or B is cleared by them, the size is forced to 0 and the first
    * string is shown. A stored value outside 0 to 3 ends in an IllegalStateException, after the
    * same checks run once more.
    */
   public final void updateFontSizePreference() {
      Preference preference = this.findPreference((CharSequence)"playerFontSize");
      if (preference != null) {
         // The size is read before the checks. A later clear of flag A or B overrides it with 0,
         // rather than preventing the read.
         int fontSize = AppSettings.INSTANCE.getPlayerFontSize();
         boolean verifyF = !CommonUtilsKt.isMainThread();
         if (verifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false);
         }

         int initF;
         if (AppConfig.getBlockF() == null && verifyF) {
            initF = 1;
         } else {
            initF = 0;
         }

         if (AppConfig.getBlockF() == null && initF != 0) {
            synchronized (AppConfig.getLockA()) {
               if (AppConfig.getBlockF() == null) {
                  AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
               }
            }
         }

         // Block F is captured once in this local for the first test only. The checks after it
         // read AppConfig again.
         byte[] blockF = AppConfig.getBlockF();
         // Starts null and is filled only by the purchase test in the default branch. When there
         // is no purchase or name, it stays null and counts as a mismatch.
         Character character = null;
         blockFChecked: {
            if (blockF != null || initF != 0) {
               byte[] block = AppConfig.getBlockF();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               if (block[40] == 34) {
                  int expected = ((Number)ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                  byte[] blockAgain = AppConfig.getBlockF();
                  if (blockAgain == null) {
                     Intrinsics.throwNpe();
                  }

                  if (expected == (blockAgain[46] & 0xff) + 92) {
                     break blockFChecked;
                  }
               }

               AppConfig.setFlagA(false);
               byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
               if (fallback == null) {
                  Intrinsics.throwNpe();
               }

               AppConfig.setUnitShort(fallback[1360]);
               AppConfig.getFlagA();
            }
         }

         boolean reverifyF = !CommonUtilsKt.isMainThread();
         if (reverifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false);
         }

         int reinitF;
         if (AppConfig.getBlockF() == null && reverifyF) {
            reinitF = 1;
         } else {
            reinitF = 0;
         }

         if (AppConfig.getBlockF() == null && reinitF != 0) {
            synchronized (AppConfig.getLockA()) {
               if (AppConfig.getBlockF() == null) {
                  AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
               }
            }
         }

         blockFRechecked: {
            if (AppConfig.getBlockF() != null || reinitF != 0) {
               byte[] block = AppConfig.getBlockF();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               if (block[7] == 84) {
                  int expected = ((Number)ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                  byte[] blockAgain = AppConfig.getBlockF();
                  if (blockAgain == null) {
                     Intrinsics.throwNpe();
                  }

                  if (expected == (blockAgain[9] & 0xff) + 33) {
                     break blockFRechecked;
                  }
               }

               AppConfig.setFlagA(false);
               byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
               if (fallback == null) {
                  Intrinsics.throwNpe();
               }

               AppConfig.setUnitShort(fallback[588]);
               AppConfig.getFlagA();
            }
         }

         // Block M check for font size, with the same byte 201 test and unit long rewrite as in
         // updateClockPreference.
         boolean verifyM = !CommonUtilsKt.isMainThread();
         if (verifyM && AppConfig.getAppResources().getConfiguration().navigation != 2) {
            AppConfig.setFlagB(false);
         }

         int initM;
         if (AppConfig.getBlockM() == null && verifyM) {
            initM = 1;
         } else {
            initM = 0;
         }

         if (AppConfig.getBlockM() == null && initM != 0) {
            synchronized (AppConfig.getLockB()) {
               if (AppConfig.getBlockM() == null) {
                  byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                  Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                  AppConfig.setBlockGroupB(signature);
               }
            }
         }

         if (AppConfig.getBlockM() != null || initM != 0) {
            byte[] block = AppConfig.getBlockM();
            if (block == null) {
               Intrinsics.throwNpe();
            }

            if (block[201] != 2) {
               AppConfig.setFlagB(false);
               byte[] fallback = ResourceUtils.rawBlockF(-12, AppConfig.getUnitLong());
               if (fallback == null) {
                  Intrinsics.throwNpe();
               }

               AppConfig.setUnitLong(fallback[402]);
               AppConfig.getFlagB();
            }
         }

         // The names pass for font size requires the set to lack getMethodName, like the rechecks
         // in the gated methods. A failure mixes block A and wipes block J.
         boolean verifyNames = !CommonUtilsKt.isMainThread();
         if (verifyNames && AppConfig.getAppConfiguration().navigation != 2) {
            AppConfig.setFlagC(false);
         }

         int initNames;
         if (AppConfig.getAllowedNames() == null && verifyNames) {
            initNames = 1;
         } else {
            initNames = 0;
         }

         if (AppConfig.getAllowedNames() == null && initNames != 0) {
            synchronized (AppConfig.getLockC()) {
               if (AppConfig.getAllowedNames() == null) {
                  Context context = AppContextHolder.getAppContext();
                  Class contextClass = context.getClass();
                  Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                  Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                  int methodCount = methods.length;
                  int methodIndex = 0;
                  Method method;
                  while (true) {
                     if (methodIndex >= methodCount) {
                        method = null;
                        break;
                     }

                     method = methods[methodIndex];
                     Intrinsics.checkExpressionValueIsNotNull(method, "it");
                     if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                        break;
                     }

                     methodIndex++;
                  }

                  AppConfig.setInvokeMethod(method);
                  Class superclass = contextClass.getSuperclass();
                  Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                  AppConfig.setSuperclassName(superclass.getSimpleName());
                  Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                  Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                  Collection methodNames = new ArrayList<>(allMethods.length);
                  for (Method each : allMethods) {
                     Intrinsics.checkExpressionValueIsNotNull(each, "it");
                     methodNames.add(each.getName());
                  }

                  HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                  Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                  Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                  int interfaceCount = interfaces.length;
                  int interfaceIndex = 0;
                  int hasInterface;
                  while (true) {
                     if (interfaceIndex >= interfaceCount) {
                        hasInterface = 0;
                        break;
                     }

                     if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                        hasInterface = 1;
                        break;
                     }

                     interfaceIndex++;
                  }

                  if (hasInterface != 0) {
                     names.add(AppConfig.getInterfaceName());
                  }

                  AppConfig.setAllowedNames(names);
                  AppConfig.setAppTitle(context.getClass().getSimpleName());
                  AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                  AppConfig.setAppSummary(AppConfig.getAppLabel());
               }
            }
         }

         namesChecked: {
            if (AppConfig.getAllowedNames() != null || initNames != 0) {
               String summary = AppConfig.getAppSummary();
               if (summary == null) {
                  Intrinsics.throwNpe();
               }

               String title = AppConfig.getAppTitle();
               if (title == null) {
                  Intrinsics.throwNpe();
               }

               if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                  HashSet<String> allowed = AppConfig.getAllowedNames();
                  if (allowed == null) {
                     Intrinsics.throwNpe();
                  }

                  if (!allowed.contains(AppConfig.getMethodName())) {
                     String label = AppConfig.getAppLabel();
                     if (label == null) {
                        Intrinsics.throwNpe();
                     }

                     if (label.length() == AppConfig.getLabelLength()) {
                        break namesChecked;
                     }
                  }
               }

               AppConfig.setFlagC(false);
               byte[] primary = AppConfig.getBlockA();
               if (primary == null) {
                  Intrinsics.throwNpe();
               }

               ByteUtils.mix(primary);
               byte[] secondary = AppConfig.getBlockJ();
               if (secondary == null) {
                  Intrinsics.throwNpe();
               }

               CollectionUtils.wipe(secondary);
               AppConfig.getFlagC();
            }
         }

         // The purchase test can clear flag D here, but this method never reads flag D. It affects
         // only the gates of the other update methods.
         if (MediaSessionCompat.ހ()) {
            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
            Character purchaseCharacter;
            String name;
            if (purchase != null && (name = purchase.getName()) != null) {
               purchaseCharacter = CharUtils.charAtOrNull(name, 3);
            } else {
               purchaseCharacter = null;
            }

            char separator = AppConfig.getSeparatorChar();
            if (purchaseCharacter == null || purchaseCharacter.charValue() != separator) {
               AppConfig.setFlagD(false);
            }
         }

         // For example, a stored size 2 with both flags set shows the third string. With flag B
         // cleared it becomes 0 and shows the first.
         if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
            fontSize = 0;
         }

         String fontSizeName;
         // Only the sizes 0 to 3 have a string. Every other int reaches default, which throws
         // instead of setting a summary.
         switch (fontSize) {
         case 0:
            fontSizeName = this.getString(2131755434);
            break;
         case 1:
            fontSizeName = this.getString(2131755433);
            break;
         case 2:
            fontSizeName = this.getString(2131755432);
            break;
         case 3:
            fontSizeName = this.getString(2131755614);
            break;
         default:
            // Before throwing, the default branch repeats the F, M, names and purchase checks. An
            // unhandled size therefore still changes shared flags and blocks before the exception
            // leaves.
            StringBuilder builder = ResourceUtils.newBuilder("Unhandled playerFontSize: ");
            // The size is read again from AppSettings instead of reusing fontSize. This branch is
            // reached only with flags A and B set, since otherwise fontSize would already be 0.
            int reportedSize = AppSettings.INSTANCE.getPlayerFontSize();
            boolean checkF = !CommonUtilsKt.isMainThread();
            if (checkF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            int loadF;
            if (AppConfig.getBlockF() == null && checkF) {
               loadF = 1;
            } else {
               loadF = 0;
            }

            if (AppConfig.getBlockF() == null && loadF != 0) {
               synchronized (AppConfig.getLockA()) {
                  if (AppConfig.getBlockF() == null) {
                     AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            reportBlockFChecked: {
               if (AppConfig.getBlockF() != null || loadF != 0) {
                  byte[] block = AppConfig.getBlockF();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  if (block[40] == 34) {
                     int expected = ((Number)ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                     byte[] blockAgain = AppConfig.getBlockF();
                     if (blockAgain == null) {
                        Intrinsics.throwNpe();
                     }

                     if (expected == (blockAgain[46] & 0xff) + 92) {
                        break reportBlockFChecked;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitShort(fallback[1360]);
                  AppConfig.getFlagA();
               }
            }

            boolean recheckF = !CommonUtilsKt.isMainThread();
            if (recheckF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            int reloadF;
            if (AppConfig.getBlockF() == null && recheckF) {
               reloadF = 1;
            } else {
               reloadF = 0;
            }

            if (AppConfig.getBlockF() == null && reloadF != 0) {
               synchronized (AppConfig.getLockA()) {
                  if (AppConfig.getBlockF() == null) {
                     AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            reportBlockFRechecked: {
               if (AppConfig.getBlockF() != null || reloadF != 0) {
                  byte[] block = AppConfig.getBlockF();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  if (block[7] == 84) {
                     int expected = ((Number)ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                     byte[] blockAgain = AppConfig.getBlockF();
                     if (blockAgain == null) {
                        Intrinsics.throwNpe();
                     }

                     if (expected == (blockAgain[9] & 0xff) + 33) {
                        break reportBlockFRechecked;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitShort(fallback[588]);
                  AppConfig.getFlagA();
               }
            }

            boolean checkM = !CommonUtilsKt.isMainThread();
            if (checkM && AppConfig.getAppResources().getConfiguration().navigation != 2) {
               AppConfig.setFlagB(false);
            }

            int loadM;
            if (AppConfig.getBlockM() == null && checkM) {
               loadM = 1;
            } else {
               loadM = 0;
            }

            if (AppConfig.getBlockM() == null && loadM != 0) {
               synchronized (AppConfig.getLockB()) {
                  if (AppConfig.getBlockM() == null) {
                     byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                     Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                     AppConfig.setBlockGroupB(signature);
                  }
               }
            }

            if (AppConfig.getBlockM() != null || loadM != 0) {
               byte[] block = AppConfig.getBlockM();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               if (block[201] != 2) {
                  AppConfig.setFlagB(false);
                  byte[] fallback = ResourceUtils.rawBlockF(-12, AppConfig.getUnitLong());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitLong(fallback[402]);
                  AppConfig.getFlagB();
               }
            }

            boolean checkNames = !CommonUtilsKt.isMainThread();
            if (checkNames && AppConfig.getAppConfiguration().navigation != 2) {
               AppConfig.setFlagC(false);
            }

            int loadNames;
            if (AppConfig.getAllowedNames() == null && checkNames) {
               loadNames = 1;
            } else {
               loadNames = 0;
            }

            if (AppConfig.getAllowedNames() == null && loadNames != 0) {
               synchronized (AppConfig.getLockC()) {
                  if (AppConfig.getAllowedNames() == null) {
                     Context context = AppContextHolder.getAppContext();
                     Class contextClass = context.getClass();
                     Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                     int methodCount = methods.length;
                     int methodIndex = 0;
                     Method method;
                     while (true) {
                        if (methodIndex >= methodCount) {
                           method = null;
                           break;
                        }

                        method = methods[methodIndex];
                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                        if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                           break;
                        }

                        methodIndex++;
                     }

                     AppConfig.setInvokeMethod(method);
                     Class superclass = contextClass.getSuperclass();
                     Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                     AppConfig.setSuperclassName(superclass.getSimpleName());
                     Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                     Collection methodNames = new ArrayList<>(allMethods.length);
                     for (Method each : allMethods) {
                        Intrinsics.checkExpressionValueIsNotNull(each, "it");
                        methodNames.add(each.getName());
                     }

                     HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                     Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                     Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                     int interfaceCount = interfaces.length;
                     int interfaceIndex = 0;
                     int hasInterface;
                     while (true) {
                        if (interfaceIndex >= interfaceCount) {
                           hasInterface = 0;
                           break;
                        }

                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                           hasInterface = 1;
                           break;
                        }

                        interfaceIndex++;
                     }

                     if (hasInterface != 0) {
                        names.add(AppConfig.getInterfaceName());
                     }

                     AppConfig.setAllowedNames(names);
                     AppConfig.setAppTitle(context.getClass().getSimpleName());
                     AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                     AppConfig.setAppSummary(AppConfig.getAppLabel());
                  }
               }
            }

            reportNamesChecked: {
               if (AppConfig.getAllowedNames() != null || loadNames != 0) {
                  String summary = AppConfig.getAppSummary();
                  if (summary == null) {
                     Intrinsics.throwNpe();
                  }

                  String title = AppConfig.getAppTitle();
                  if (title == null) {
                     Intrinsics.throwNpe();
                  }

                  if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                     HashSet<String> allowed = AppConfig.getAllowedNames();
                     if (allowed == null) {
                        Intrinsics.throwNpe();
                     }

                     if (!allowed.contains(AppConfig.getMethodName())) {
                        String label = AppConfig.getAppLabel();
                        if (label == null) {
                           Intrinsics.throwNpe();
                        }

                        if (label.length() == AppConfig.getLabelLength()) {
                           break reportNamesChecked;
                        }
                     }
                  }

                  AppConfig.setFlagC(false);
                  byte[] primary = AppConfig.getBlockA();
                  if (primary == null) {
                     Intrinsics.throwNpe();
                  }

                  ByteUtils.mix(primary);
                  byte[] secondary = AppConfig.getBlockJ();
                  if (secondary == null) {
                     Intrinsics.throwNpe();
                  }

                  CollectionUtils.wipe(secondary);
                  AppConfig.getFlagC();
               }
            }

            // The purchase test writes to the character declared outside the switch. With no
            // purchase or name, that variable keeps its initial null and flag D is cleared.
            if (MediaSessionCompat.ހ()) {
               ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
               if (purchase != null) {
                  String name = purchase.getName();
                  if (name != null) {
                     character = CharUtils.charAtOrNull(name, 3);
                  }
               }

               char separator = AppConfig.getSeparatorChar();
               if (character == null || character.charValue() != separator) {
                  AppConfig.setFlagD(false);
               }
            }

            // The message ends with the re-read size while flags A and B hold, and with 0
            // otherwise. For example, a stored 7 with both flags set gives "Unhandled
            // playerFontSize: 7".
            String message = builder.append(AppConfig.getFlagA() && AppConfig.getFlagB() ? reportedSize : 0).toString();
            throw new IllegalStateException(message);
         }

         // Reached only for the four handled sizes, because the default branch always throws.
         preference.setSummary((CharSequence)fontSizeName);
      }

   }

   /**
    * Shows the panel timeout as a plain number. A closed gate shows 10. An open gate shows the
    * stored timeout when flags A and B still hold after the F, M, names and purchase checks, and 0
    * when they do not. The gate is the same chain as in updateClockPreference, so a call here can
    * clear the same flags and load the same blocks.
    */
   public final void updateTimeoutPreference() {
      Preference preference = this.findPreference((CharSequence)"playerPanelsTimeout");
      if (preference != null) {
         AppSettings settings = AppSettings.INSTANCE;
         IntegrityChecker integrityChecker = IntegrityChecker.instance;
         AppConfig.getBlockA();
         byte[] blockA = AppConfig.getBlockA();
         // Starts at 0, so an open gate followed by a cleared flag A or B shows 0. The closed-gate
         // case replaces it with 10 at the end.
         int timeout = 0;
         boolean blockAValid;
         blockACheck: {
            if (blockA != null) {
               byte[] block = AppConfig.getBlockA();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               // Same block A test as the clock summary: byte 34 equals 70, and ByteCheck34 for 34
               // equals the unsigned byte 37 plus 29.
               if (block[34] == 70) {
                  int expected = ((Number)ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                  byte[] blockAgain = AppConfig.getBlockA();
                  if (blockAgain == null) {
                     Intrinsics.throwNpe();
                  }

                  if (expected == (blockAgain[37] & 0xff) + 29) {
                     blockAValid = true;
                     break blockACheck;
                  }
               }

               AppConfig.setFlagA(false);
               byte[] fallback = ResourceUtils.rawBlockA(-8, AppConfig.getUnitShort());
               if (fallback == null) {
                  Intrinsics.throwNpe();
               }

               AppConfig.setUnitShort(fallback[2380]);
               blockAValid = AppConfig.getFlagA();
            } else {
               blockAValid = true;
            }
         }

         // Whether the stored value may be shown depends on the integrity checks below.
         int featureAvailable;
         // As for the clock, flag C must still hold after block A. A failed names check in an
         // earlier call may already have cleared it.
         if (blockAValid && AppConfig.getFlagC()) {
            AppConfig.getBlockJ();
            boolean blockJValid;
            if (AppConfig.getBlockJ() != null) {
               byte[] block = AppConfig.getBlockJ();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               // Block J fails when byte 388 is not 59. That clears flag B and shifts unit long,
               // which the names index test below depends on.
               if (block[388] != 59) {
                  AppConfig.setFlagB(false);
                  byte[] fallback = ResourceUtils.rawBlockE(-12, AppConfig.getUnitLong());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitLong(fallback[22892]);
                  blockJValid = AppConfig.getFlagB();
               } else {
                  blockJValid = true;
               }
            } else {
               blockJValid = true;
            }

            if (blockJValid) {
               AppConfig.getAllowedNames();
               boolean namesValid;
               namesCheck: {
                  if (AppConfig.getAllowedNames() != null) {
                     String summary = AppConfig.getAppSummary();
                     if (summary == null) {
                        Intrinsics.throwNpe();
                     }

                     String title = AppConfig.getAppTitle();
                     if (title == null) {
                        Intrinsics.throwNpe();
                     }

                     // Here too the title must start in the summary exactly at unit long minus
                     // unit short. For example, with unit long 12 and unit short 10, the title
                     // must start at index 2 of the label.
                     if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                        HashSet<String> allowed = AppConfig.getAllowedNames();
                        if (allowed == null) {
                           Intrinsics.throwNpe();
                        }

                        if (!allowed.contains(AppConfig.getInterfaceName())) {
                           String label = AppConfig.getAppLabel();
                           if (label == null) {
                              Intrinsics.throwNpe();
                           }

                           if (label.length() == AppConfig.getLabelLength()) {
                              namesValid = true;
                              break namesCheck;
                           }
                        }
                     }

                     AppConfig.setFlagC(false);
                     byte[] primary = AppConfig.getBlockA();
                     if (primary == null) {
                        Intrinsics.throwNpe();
                     }

                     ByteUtils.mix(primary);
                     byte[] secondary = AppConfig.getBlockJ();
                     if (secondary == null) {
                        Intrinsics.throwNpe();
                     }

                     CollectionUtils.wipe(secondary);
                     namesValid = AppConfig.getFlagC();
                  } else {
                     namesValid = true;
                  }
               }

               // The excluded class check applies here as in the clock method. If it fails, the
               // gate closes and the timeout summary becomes 10.
               if (namesValid && !AppConfig.getExcludedClass().isInstance(AppContextHolder.getAppContext())) {
                  CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                  boolean verifyH = !CommonUtilsKt.isMainThread();
                  if (verifyH && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                     AppConfig.setFlagA(false);
                  }

                  int initH;
                  if (AppConfig.getBlockH() == null && verifyH) {
                     initH = 1;
                  } else {
                     initH = 0;
                  }

                  if (AppConfig.getBlockH() == null && initH != 0) {
                     synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockH() == null) {
                           AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                        }
                     }
                  }

                  // First block H check for the timeout gate: bytes 44 and 51, with 82 added to
                  // the unsigned byte 51.
                  blockHChecked: {
                     if (AppConfig.getBlockH() != null || initH != 0) {
                        byte[] block = AppConfig.getBlockH();
                        if (block == null) {
                           Intrinsics.throwNpe();
                        }

                        if (block[44] == 38) {
                           int expected = ((Number)ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                           byte[] blockAgain = AppConfig.getBlockH();
                           if (blockAgain == null) {
                              Intrinsics.throwNpe();
                           }

                           if (expected == (blockAgain[51] & 0xff) + 82) {
                              break blockHChecked;
                           }
                        }

                        AppConfig.setFlagA(false);
                        byte[] fallback = ResourceUtils.rawBlockB(-8, AppConfig.getUnitShort());
                        if (fallback == null) {
                           Intrinsics.throwNpe();
                        }

                        AppConfig.setUnitShort(fallback[1672]);
                        AppConfig.getFlagA();
                     }
                  }

                  boolean reverifyH = !CommonUtilsKt.isMainThread();
                  if (reverifyH && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                     AppConfig.setFlagA(false);
                  }

                  int reinitH;
                  if (AppConfig.getBlockH() == null && reverifyH) {
                     reinitH = 1;
                  } else {
                     reinitH = 0;
                  }

                  if (AppConfig.getBlockH() == null && reinitH != 0) {
                     synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockH() == null) {
                           AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                        }
                     }
                  }

                  blockHRechecked: {
                     if (AppConfig.getBlockH() != null || reinitH != 0) {
                        byte[] block = AppConfig.getBlockH();
                        if (block == null) {
                           Intrinsics.throwNpe();
                        }

                        // Second H check: byte 100 equals -111, and the computed value for 100
                        // equals the unsigned byte 103 plus 28.
                        if (block[100] == -111) {
                           int expected = ((Number)ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                           byte[] blockAgain = AppConfig.getBlockH();
                           if (blockAgain == null) {
                              Intrinsics.throwNpe();
                           }

                           if (expected == (blockAgain[103] & 0xff) + 28) {
                              break blockHRechecked;
                           }
                        }

                        AppConfig.setFlagA(false);
                        byte[] fallback = ResourceUtils.rawBlockB(-8, AppConfig.getUnitShort());
                        if (fallback == null) {
                           Intrinsics.throwNpe();
                        }

                        AppConfig.setUnitShort(fallback[-11100]);
                        AppConfig.getFlagA();
                     }
                  }

                  boolean verifyQ = !CommonUtilsKt.isMainThread();
                  if (verifyQ && AppConfig.getAppResources().getConfiguration().navigation != 2) {
                     AppConfig.setFlagB(false);
                  }

                  int initQ;
                  if (AppConfig.getBlockQ() == null && verifyQ) {
                     initQ = 1;
                  } else {
                     initQ = 0;
                  }

                  if (AppConfig.getBlockQ() == null && initQ != 0) {
                     synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockQ() == null) {
                           byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                           Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                           AppConfig.setBlockGroupB(signature);
                        }
                     }
                  }

                  // Block Q test on byte 318. A failure clears flag B and rewrites unit long.
                  if (AppConfig.getBlockQ() != null || initQ != 0) {
                     byte[] block = AppConfig.getBlockQ();
                     if (block == null) {
                        Intrinsics.throwNpe();
                     }

                     if (block[318] != -17) {
                        AppConfig.setFlagB(false);
                        byte[] fallback = ResourceUtils.rawBlockG(-12, AppConfig.getUnitLong());
                        if (fallback == null) {
                           Intrinsics.throwNpe();
                        }

                        AppConfig.setUnitLong(fallback[-5406]);
                        AppConfig.getFlagB();
                     }
                  }

                  boolean verifyNames = !CommonUtilsKt.isMainThread();
                  if (verifyNames && AppConfig.getAppConfiguration().navigation != 2) {
                     AppConfig.setFlagC(false);
                  }

                  int initNames;
                  if (AppConfig.getAllowedNames() == null && verifyNames) {
                     initNames = 1;
                  } else {
                     initNames = 0;
                  }

                  if (AppConfig.getAllowedNames() == null && initNames != 0) {
                     synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                           Context context = AppContextHolder.getAppContext();
                           Class contextClass = context.getClass();
                           Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                           Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                           int methodCount = methods.length;
                           int methodIndex = 0;
                           Method method;
                           while (true) {
                              if (methodIndex >= methodCount) {
                                 method = null;
                                 break;
                              }

                              method = methods[methodIndex];
                              Intrinsics.checkExpressionValueIsNotNull(method, "it");
                              if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                                 break;
                              }

                              methodIndex++;
                           }

                           AppConfig.setInvokeMethod(method);
                           Class superclass = contextClass.getSuperclass();
                           Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                           AppConfig.setSuperclassName(superclass.getSimpleName());
                           Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                           Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                           Collection methodNames = new ArrayList<>(allMethods.length);
                           for (Method each : allMethods) {
                              Intrinsics.checkExpressionValueIsNotNull(each, "it");
                              methodNames.add(each.getName());
                           }

                           HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                           Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                           Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                           int interfaceCount = interfaces.length;
                           int interfaceIndex = 0;
                           int hasInterface;
                           while (true) {
                              if (interfaceIndex >= interfaceCount) {
                                 hasInterface = 0;
                                 break;
                              }

                              if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                 hasInterface = 1;
                                 break;
                              }

                              interfaceIndex++;
                           }

                           if (hasInterface != 0) {
                              names.add(AppConfig.getInterfaceName());
                           }

                           AppConfig.setAllowedNames(names);
                           AppConfig.setAppTitle(context.getClass().getSimpleName());
                           AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                           AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                     }
                  }

                  namesChecked: {
                     if (AppConfig.getAllowedNames() != null || initNames != 0) {
                        String summary = AppConfig.getAppSummary();
                        if (summary == null) {
                           Intrinsics.throwNpe();
                        }

                        String title = AppConfig.getAppTitle();
                        if (title == null) {
                           Intrinsics.throwNpe();
                        }

                        if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                           HashSet<String> allowed = AppConfig.getAllowedNames();
                           if (allowed == null) {
                              Intrinsics.throwNpe();
                           }

                           // This pass requires the set to lack getShortUnitName. The set holds
                           // method names and, where declared, the interface name.
                           if (!allowed.contains(AppConfig.getShortUnitName())) {
                              String label = AppConfig.getAppLabel();
                              if (label == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (label.length() == AppConfig.getLabelLength()) {
                                 break namesChecked;
                              }
                           }
                        }

                        AppConfig.setFlagC(false);
                        byte[] primary = AppConfig.getBlockA();
                        if (primary == null) {
                           Intrinsics.throwNpe();
                        }

                        ByteUtils.mix(primary);
                        byte[] secondary = AppConfig.getBlockJ();
                        if (secondary == null) {
                           Intrinsics.throwNpe();
                        }

                        CollectionUtils.wipe(secondary);
                        AppConfig.getFlagC();
                     }
                  }

                  if (MediaSessionCompat.ހ()) {
                     ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                     Character character;
                     String name;
                     if (purchase != null && (name = purchase.getName()) != null) {
                        character = CharUtils.charAtOrNull(name, 3);
                     } else {
                        character = null;
                     }

                     char separator = AppConfig.getSeparatorChar();
                     if (character == null || character.charValue() != separator) {
                        AppConfig.setFlagD(false);
                     }
                  }

                  // The device object id, or the empty string when flag A or B is cleared, decides
                  // which branch follows. An empty id needs Play, codec status 2 and flag D.
                  if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? deviceObjectId : "").length() == 0) {
                     if (!CommonUtilsKt.isGooglePlayInstalled()) {
                        featureAvailable = 0;
                     } else {
                        int audioStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                        boolean verifyF = !CommonUtilsKt.isMainThread();
                        if (verifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                           AppConfig.setFlagA(false);
                        }

                        int initF;
                        if (AppConfig.getBlockF() == null && verifyF) {
                           initF = 1;
                        } else {
                           initF = 0;
                        }

                        if (AppConfig.getBlockF() == null && initF != 0) {
                           synchronized (AppConfig.getLockA()) {
                              if (AppConfig.getBlockF() == null) {
                                 AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                              }
                           }
                        }

                        blockFChecked: {
                           if (AppConfig.getBlockF() != null || initF != 0) {
                              byte[] block = AppConfig.getBlockF();
                              if (block == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (block[40] == 34) {
                                 int expected = ((Number)ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                 byte[] blockAgain = AppConfig.getBlockF();
                                 if (blockAgain == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (expected == (blockAgain[46] & 0xff) + 92) {
                                    break blockFChecked;
                                 }
                              }

                              AppConfig.setFlagA(false);
                              byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                              if (fallback == null) {
                                 Intrinsics.throwNpe();
                              }

                              AppConfig.setUnitShort(fallback[1360]);
                              AppConfig.getFlagA();
                           }
                        }

                        boolean reverifyF = !CommonUtilsKt.isMainThread();
                        if (reverifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                           AppConfig.setFlagA(false);
                        }

                        int reinitF;
                        if (AppConfig.getBlockF() == null && reverifyF) {
                           reinitF = 1;
                        } else {
                           reinitF = 0;
                        }

                        if (AppConfig.getBlockF() == null && reinitF != 0) {
                           synchronized (AppConfig.getLockA()) {
                              if (AppConfig.getBlockF() == null) {
                                 AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                              }
                           }
                        }

                        blockFRechecked: {
                           if (AppConfig.getBlockF() != null || reinitF != 0) {
                              byte[] block = AppConfig.getBlockF();
                              if (block == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (block[7] == 84) {
                                 int expected = ((Number)ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                 byte[] blockAgain = AppConfig.getBlockF();
                                 if (blockAgain == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (expected == (blockAgain[9] & 0xff) + 33) {
                                    break blockFRechecked;
                                 }
                              }

                              AppConfig.setFlagA(false);
                              byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                              if (fallback == null) {
                                 Intrinsics.throwNpe();
                              }

                              AppConfig.setUnitShort(fallback[588]);
                              AppConfig.getFlagA();
                           }
                        }

                        boolean verifyM = !CommonUtilsKt.isMainThread();
                        if (verifyM && AppConfig.getAppResources().getConfiguration().navigation != 2) {
                           AppConfig.setFlagB(false);
                        }

                        int initM;
                        if (AppConfig.getBlockM() == null && verifyM) {
                           initM = 1;
                        } else {
                           initM = 0;
                        }

                        if (AppConfig.getBlockM() == null && initM != 0) {
                           synchronized (AppConfig.getLockB()) {
                              if (AppConfig.getBlockM() == null) {
                                 byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                 Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                 AppConfig.setBlockGroupB(signature);
                              }
                           }
                        }

                        if (AppConfig.getBlockM() != null || initM != 0) {
                           byte[] block = AppConfig.getBlockM();
                           if (block == null) {
                              Intrinsics.throwNpe();
                           }

                           if (block[201] != 2) {
                              AppConfig.setFlagB(false);
                              byte[] fallback = ResourceUtils.rawBlockF(-12, AppConfig.getUnitLong());
                              if (fallback == null) {
                                 Intrinsics.throwNpe();
                              }

                              AppConfig.setUnitLong(fallback[402]);
                              AppConfig.getFlagB();
                           }
                        }

                        boolean reverifyNames = !CommonUtilsKt.isMainThread();
                        if (reverifyNames && AppConfig.getAppConfiguration().navigation != 2) {
                           AppConfig.setFlagC(false);
                        }

                        int reinitNames;
                        if (AppConfig.getAllowedNames() == null && reverifyNames) {
                           reinitNames = 1;
                        } else {
                           reinitNames = 0;
                        }

                        if (AppConfig.getAllowedNames() == null && reinitNames != 0) {
                           synchronized (AppConfig.getLockC()) {
                              if (AppConfig.getAllowedNames() == null) {
                                 Context context = AppContextHolder.getAppContext();
                                 Class contextClass = context.getClass();
                                 Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                 Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                 int methodCount = methods.length;
                                 int methodIndex = 0;
                                 Method method;
                                 while (true) {
                                    if (methodIndex >= methodCount) {
                                       method = null;
                                       break;
                                    }

                                    method = methods[methodIndex];
                                    Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                    if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                                       break;
                                    }

                                    methodIndex++;
                                 }

                                 AppConfig.setInvokeMethod(method);
                                 Class superclass = contextClass.getSuperclass();
                                 Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                 AppConfig.setSuperclassName(superclass.getSimpleName());
                                 Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                 Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                 Collection methodNames = new ArrayList<>(allMethods.length);
                                 for (Method each : allMethods) {
                                    Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                    methodNames.add(each.getName());
                                 }

                                 HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                                 Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                 Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                 int interfaceCount = interfaces.length;
                                 int interfaceIndex = 0;
                                 int hasInterface;
                                 while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                       hasInterface = 0;
                                       break;
                                    }

                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                       hasInterface = 1;
                                       break;
                                    }

                                    interfaceIndex++;
                                 }

                                 if (hasInterface != 0) {
                                    names.add(AppConfig.getInterfaceName());
                                 }

                                 AppConfig.setAllowedNames(names);
                                 AppConfig.setAppTitle(context.getClass().getSimpleName());
                                 AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                 AppConfig.setAppSummary(AppConfig.getAppLabel());
                              }
                           }
                        }

                        namesRechecked: {
                           if (AppConfig.getAllowedNames() != null || reinitNames != 0) {
                              String summary = AppConfig.getAppSummary();
                              if (summary == null) {
                                 Intrinsics.throwNpe();
                              }

                              String title = AppConfig.getAppTitle();
                              if (title == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                 HashSet<String> allowed = AppConfig.getAllowedNames();
                                 if (allowed == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (!allowed.contains(AppConfig.getMethodName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                       Intrinsics.throwNpe();
                                    }

                                    if (label.length() == AppConfig.getLabelLength()) {
                                       break namesRechecked;
                                    }
                                 }
                              }

                              AppConfig.setFlagC(false);
                              byte[] primary = AppConfig.getBlockA();
                              if (primary == null) {
                                 Intrinsics.throwNpe();
                              }

                              ByteUtils.mix(primary);
                              byte[] secondary = AppConfig.getBlockJ();
                              if (secondary == null) {
                                 Intrinsics.throwNpe();
                              }

                              CollectionUtils.wipe(secondary);
                              AppConfig.getFlagC();
                           }
                        }

                        if (MediaSessionCompat.ހ()) {
                           ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                           Character character;
                           String name;
                           if (purchase != null && (name = purchase.getName()) != null) {
                              character = CharUtils.charAtOrNull(name, 3);
                           } else {
                              character = null;
                           }

                           char separator = AppConfig.getSeparatorChar();
                           if (character == null || character.charValue() != separator) {
                              AppConfig.setFlagD(false);
                           }
                        }

                        // statusMatches is 1 only when flags A and B still hold and the codec
                        // status is exactly 2. Status 1 or 3 closes the gate even with both flags
                        // set.
                        int statusMatches = (AppConfig.getFlagA() && AppConfig.getFlagB() ? audioStatus : 0) == 2 ? 1 : 0;
                        boolean flagD = AppConfig.getFlagD();
                        boolean tvDevice = AppContextHolder.isRestrictedMode();
                        boolean mediaSupported = MediaSessionCompat.ؠ();
                        // In restricted mode the gate also needs MediaSessionCompat.ؠ() to be
                        // true. Outside it, flag D and the status decide.
                        if (statusMatches == 0 || !flagD || tvDevice && !mediaSupported) {
                           featureAvailable = 0;
                        } else {
                           featureAvailable = 1;
                        }
                     }
                  } else {
                     featureAvailable = 1;
                  }
               } else {
                  featureAvailable = 0;
               }
            } else {
               featureAvailable = 0;
            }
         } else {
            featureAvailable = 0;
         }

         // Past the gate, the stored timeout is read before the F, M, names and purchase checks.
         // Whether it is shown depends on flags A and B after those checks.
         if (featureAvailable != 0) {
            int panelsTimeout = settings.getPlayerPanelsTimeout();
            boolean verifyF = !CommonUtilsKt.isMainThread();
            if (verifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            int initF;
            if (AppConfig.getBlockF() == null && verifyF) {
               initF = 1;
            } else {
               initF = 0;
            }

            if (AppConfig.getBlockF() == null && initF != 0) {
               synchronized (AppConfig.getLockA()) {
                  if (AppConfig.getBlockF() == null) {
                     AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            blockFChecked: {
               if (AppConfig.getBlockF() != null || initF != 0) {
                  byte[] block = AppConfig.getBlockF();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  if (block[40] == 34) {
                     int expected = ((Number)ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                     byte[] blockAgain = AppConfig.getBlockF();
                     if (blockAgain == null) {
                        Intrinsics.throwNpe();
                     }

                     if (expected == (blockAgain[46] & 0xff) + 92) {
                        break blockFChecked;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitShort(fallback[1360]);
                  AppConfig.getFlagA();
               }
            }

            boolean reverifyF = !CommonUtilsKt.isMainThread();
            if (reverifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            int reinitF;
            if (AppConfig.getBlockF() == null && reverifyF) {
               reinitF = 1;
            } else {
               reinitF = 0;
            }

            if (AppConfig.getBlockF() == null && reinitF != 0) {
               synchronized (AppConfig.getLockA()) {
                  if (AppConfig.getBlockF() == null) {
                     AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            blockFRechecked: {
               if (AppConfig.getBlockF() != null || reinitF != 0) {
                  byte[] block = AppConfig.getBlockF();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  if (block[7] == 84) {
                     int expected = ((Number)ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                     byte[] blockAgain = AppConfig.getBlockF();
                     if (blockAgain == null) {
                        Intrinsics.throwNpe();
                     }

                     if (expected == (blockAgain[9] & 0xff) + 33) {
                        break blockFRechecked;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitShort(fallback[588]);
                  AppConfig.getFlagA();
               }
            }

            boolean verifyM = !CommonUtilsKt.isMainThread();
            if (verifyM && AppConfig.getAppResources().getConfiguration().navigation != 2) {
               AppConfig.setFlagB(false);
            }

            int initM;
            if (AppConfig.getBlockM() == null && verifyM) {
               initM = 1;
            } else {
               initM = 0;
            }

            if (AppConfig.getBlockM() == null && initM != 0) {
               synchronized (AppConfig.getLockB()) {
                  if (AppConfig.getBlockM() == null) {
                     byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                     Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                     AppConfig.setBlockGroupB(signature);
                  }
               }
            }

            if (AppConfig.getBlockM() != null || initM != 0) {
               byte[] block = AppConfig.getBlockM();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               if (block[201] != 2) {
                  AppConfig.setFlagB(false);
                  byte[] fallback = ResourceUtils.rawBlockF(-12, AppConfig.getUnitLong());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitLong(fallback[402]);
                  AppConfig.getFlagB();
               }
            }

            // mainThread is read once here, and verifyNames is its negation, used for the
            // configuration test and the lazy name load.
            boolean mainThread = CommonUtilsKt.isMainThread();
            // available never changes after this assignment, so the final test depends only on
            // flags A and B.
            int available = 1;
            boolean verifyNames = !mainThread;
            if (verifyNames && AppConfig.getAppConfiguration().navigation != 2) {
               AppConfig.setFlagC(false);
            }

            int initNames;
            if (AppConfig.getAllowedNames() == null && verifyNames) {
               initNames = 1;
            } else {
               initNames = 0;
            }

            if (AppConfig.getAllowedNames() == null && initNames != 0) {
               synchronized (AppConfig.getLockC()) {
                  if (AppConfig.getAllowedNames() == null) {
                     Context context = AppContextHolder.getAppContext();
                     Class contextClass = context.getClass();
                     Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                     int methodCount = methods.length;
                     int methodIndex = 0;
                     Method method;
                     while (true) {
                        if (methodIndex >= methodCount) {
                           method = null;
                           break;
                        }

                        method = methods[methodIndex];
                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                        if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                           break;
                        }

                        methodIndex++;
                     }

                     AppConfig.setInvokeMethod(method);
                     Class superclass = contextClass.getSuperclass();
                     Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                     AppConfig.setSuperclassName(superclass.getSimpleName());
                     Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                     Collection methodNames = new ArrayList<>(allMethods.length);
                     for (Method each : allMethods) {
                        Intrinsics.checkExpressionValueIsNotNull(each, "it");
                        methodNames.add(each.getName());
                     }

                     HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                     Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                     Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                     int interfaceCount = interfaces.length;
                     int interfaceIndex = 0;
                     int hasInterface;
                     while (true) {
                        if (interfaceIndex >= interfaceCount) {
                           hasInterface = 0;
                           break;
                        }

                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                           hasInterface = 1;
                           break;
                        }

                        interfaceIndex++;
                     }

                     if (hasInterface != 0) {
                        names.add(AppConfig.getInterfaceName());
                     }

                     AppConfig.setAllowedNames(names);
                     AppConfig.setAppTitle(context.getClass().getSimpleName());
                     AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                     AppConfig.setAppSummary(AppConfig.getAppLabel());
                  }
               }
            }

            namesChecked: {
               if (AppConfig.getAllowedNames() != null || initNames != 0) {
                  String summary = AppConfig.getAppSummary();
                  if (summary == null) {
                     Intrinsics.throwNpe();
                  }

                  String title = AppConfig.getAppTitle();
                  if (title == null) {
                     Intrinsics.throwNpe();
                  }

                  if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                     HashSet<String> allowed = AppConfig.getAllowedNames();
                     if (allowed == null) {
                        Intrinsics.throwNpe();
                     }

                     if (!allowed.contains(AppConfig.getMethodName())) {
                        String label = AppConfig.getAppLabel();
                        if (label == null) {
                           Intrinsics.throwNpe();
                        }

                        if (label.length() == AppConfig.getLabelLength()) {
                           break namesChecked;
                        }
                     }
                  }

                  AppConfig.setFlagC(false);
                  byte[] primary = AppConfig.getBlockA();
                  if (primary == null) {
                     Intrinsics.throwNpe();
                  }

                  ByteUtils.mix(primary);
                  byte[] secondary = AppConfig.getBlockJ();
                  if (secondary == null) {
                     Intrinsics.throwNpe();
                  }

                  CollectionUtils.wipe(secondary);
                  AppConfig.getFlagC();
               }
            }

            if (MediaSessionCompat.ހ()) {
               ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
               Character character;
               String name;
               if (purchase != null && (name = purchase.getName()) != null) {
                  character = CharUtils.charAtOrNull(name, 3);
               } else {
                  character = null;
               }

               char separator = AppConfig.getSeparatorChar();
               if (character == null || character.charValue() != separator) {
                  AppConfig.setFlagD(false);
               }
            }

            // For example, a stored timeout of 5 with both flags set shows 5. With flag A cleared
            // by an F check, it shows 0.
            if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? available : 0) != 0) {
               timeout = panelsTimeout;
            }
         } else {
            // A closed gate shows the fixed value 10, whatever the stored timeout is.
            timeout = 10;
         }

         // String.valueOf gives the plain decimal number, with no unit text.
         preference.setSummary((CharSequence)String.valueOf(timeout));
      }

   }

   /**
    * The transparency summary is the plain number from convertTransparency. Gates that fail leave the
    * initial 0 unmapped. Flags A or B cleared after the gate pass 0 through convertTransparency
    * instead of the stored value.
    */
   public final void updateTransparencyPreference() {
      Preference preference = this.findPreference((CharSequence)"playerPanelsTransparency");
      if (preference != null) {
         AppSettings settings = AppSettings.INSTANCE;
         IntegrityChecker integrityChecker = IntegrityChecker.instance;
         AppConfig.getBlockA();
         byte[] blockA = AppConfig.getBlockA();
         // The initial value stays in place whenever the gate closes, since it is overwritten only
         // inside the open-gate branch.
         int transparency = 0;
         boolean blockAValid;
         blockACheck: {
            if (blockA != null) {
               byte[] block = AppConfig.getBlockA();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               if (block[34] == 70) {
                  int expected = ((Number)ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                  byte[] blockAgain = AppConfig.getBlockA();
                  if (blockAgain == null) {
                     Intrinsics.throwNpe();
                  }

                  if (expected == (blockAgain[37] & 0xff) + 29) {
                     blockAValid = true;
                     break blockACheck;
                  }
               }

               AppConfig.setFlagA(false);
               byte[] fallback = ResourceUtils.rawBlockA(-8, AppConfig.getUnitShort());
               if (fallback == null) {
                  Intrinsics.throwNpe();
               }

               AppConfig.setUnitShort(fallback[2380]);
               blockAValid = AppConfig.getFlagA();
            } else {
               blockAValid = true;
            }
         }

         // Whether the stored value may be shown depends on the integrity checks below.
         int featureAvailable;
         // Gate chain identical to updateTimeoutPreference. Block A, then flag C, then block J,
         // then the names step must pass before the excluded class and device id tests.
         if (blockAValid && AppConfig.getFlagC()) {
            AppConfig.getBlockJ();
            boolean blockJValid;
            if (AppConfig.getBlockJ() != null) {
               byte[] block = AppConfig.getBlockJ();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               if (block[388] != 59) {
                  AppConfig.setFlagB(false);
                  byte[] fallback = ResourceUtils.rawBlockE(-12, AppConfig.getUnitLong());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitLong(fallback[22892]);
                  blockJValid = AppConfig.getFlagB();
               } else {
                  blockJValid = true;
               }
            } else {
               blockJValid = true;
            }

            if (blockJValid) {
               AppConfig.getAllowedNames();
               boolean namesValid;
               namesCheck: {
                  if (AppConfig.getAllowedNames() != null) {
                     String summary = AppConfig.getAppSummary();
                     if (summary == null) {
                        Intrinsics.throwNpe();
                     }

                     String title = AppConfig.getAppTitle();
                     if (title == null) {
                        Intrinsics.throwNpe();
                     }

                     // The index test compares against unit long minus unit short. Earlier block
                     // failures in any update method change those values, and with them the index
                     // this test expects.
                     if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                        HashSet<String> allowed = AppConfig.getAllowedNames();
                        if (allowed == null) {
                           Intrinsics.throwNpe();
                        }

                        if (!allowed.contains(AppConfig.getInterfaceName())) {
                           String label = AppConfig.getAppLabel();
                           if (label == null) {
                              Intrinsics.throwNpe();
                           }

                           if (label.length() == AppConfig.getLabelLength()) {
                              namesValid = true;
                              break namesCheck;
                           }
                        }
                     }

                     AppConfig.setFlagC(false);
                     byte[] primary = AppConfig.getBlockA();
                     if (primary == null) {
                        Intrinsics.throwNpe();
                     }

                     ByteUtils.mix(primary);
                     byte[] secondary = AppConfig.getBlockJ();
                     if (secondary == null) {
                        Intrinsics.throwNpe();
                     }

                     CollectionUtils.wipe(secondary);
                     namesValid = AppConfig.getFlagC();
                  } else {
                     namesValid = true;
                  }
               }

               // An app context of the excluded class closes the transparency gate, in the same
               // way it closes the clock and timeout gates.
               if (namesValid && !AppConfig.getExcludedClass().isInstance(AppContextHolder.getAppContext())) {
                  CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                  boolean verifyH = !CommonUtilsKt.isMainThread();
                  if (verifyH && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                     AppConfig.setFlagA(false);
                  }

                  int initH;
                  if (AppConfig.getBlockH() == null && verifyH) {
                     initH = 1;
                  } else {
                     initH = 0;
                  }

                  if (AppConfig.getBlockH() == null && initH != 0) {
                     synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockH() == null) {
                           AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                        }
                     }
                  }

                  blockHChecked: {
                     if (AppConfig.getBlockH() != null || initH != 0) {
                        byte[] block = AppConfig.getBlockH();
                        if (block == null) {
                           Intrinsics.throwNpe();
                        }

                        if (block[44] == 38) {
                           int expected = ((Number)ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                           byte[] blockAgain = AppConfig.getBlockH();
                           if (blockAgain == null) {
                              Intrinsics.throwNpe();
                           }

                           if (expected == (blockAgain[51] & 0xff) + 82) {
                              break blockHChecked;
                           }
                        }

                        AppConfig.setFlagA(false);
                        byte[] fallback = ResourceUtils.rawBlockB(-8, AppConfig.getUnitShort());
                        if (fallback == null) {
                           Intrinsics.throwNpe();
                        }

                        AppConfig.setUnitShort(fallback[1672]);
                        AppConfig.getFlagA();
                     }
                  }

                  boolean reverifyH = !CommonUtilsKt.isMainThread();
                  if (reverifyH && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                     AppConfig.setFlagA(false);
                  }

                  int reinitH;
                  if (AppConfig.getBlockH() == null && reverifyH) {
                     reinitH = 1;
                  } else {
                     reinitH = 0;
                  }

                  if (AppConfig.getBlockH() == null && reinitH != 0) {
                     synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockH() == null) {
                           AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                        }
                     }
                  }

                  blockHRechecked: {
                     if (AppConfig.getBlockH() != null || reinitH != 0) {
                        byte[] block = AppConfig.getBlockH();
                        if (block == null) {
                           Intrinsics.throwNpe();
                        }

                        if (block[100] == -111) {
                           int expected = ((Number)ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                           byte[] blockAgain = AppConfig.getBlockH();
                           if (blockAgain == null) {
                              Intrinsics.throwNpe();
                           }

                           if (expected == (blockAgain[103] & 0xff) + 28) {
                              break blockHRechecked;
                           }
                        }

                        AppConfig.setFlagA(false);
                        byte[] fallback = ResourceUtils.rawBlockB(-8, AppConfig.getUnitShort());
                        if (fallback == null) {
                           Intrinsics.throwNpe();
                        }

                        AppConfig.setUnitShort(fallback[-11100]);
                        AppConfig.getFlagA();
                     }
                  }

                  boolean verifyQ = !CommonUtilsKt.isMainThread();
                  if (verifyQ && AppConfig.getAppResources().getConfiguration().navigation != 2) {
                     AppConfig.setFlagB(false);
                  }

                  int initQ;
                  if (AppConfig.getBlockQ() == null && verifyQ) {
                     initQ = 1;
                  } else {
                     initQ = 0;
                  }

                  if (AppConfig.getBlockQ() == null && initQ != 0) {
                     synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockQ() == null) {
                           byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                           Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                           AppConfig.setBlockGroupB(signature);
                        }
                     }
                  }

                  if (AppConfig.getBlockQ() != null || initQ != 0) {
                     byte[] block = AppConfig.getBlockQ();
                     if (block == null) {
                        Intrinsics.throwNpe();
                     }

                     if (block[318] != -17) {
                        AppConfig.setFlagB(false);
                        byte[] fallback = ResourceUtils.rawBlockG(-12, AppConfig.getUnitLong());
                        if (fallback == null) {
                           Intrinsics.throwNpe();
                        }

                        AppConfig.setUnitLong(fallback[-5406]);
                        AppConfig.getFlagB();
                     }
                  }

                  boolean verifyNames = !CommonUtilsKt.isMainThread();
                  if (verifyNames && AppConfig.getAppConfiguration().navigation != 2) {
                     AppConfig.setFlagC(false);
                  }

                  int initNames;
                  if (AppConfig.getAllowedNames() == null && verifyNames) {
                     initNames = 1;
                  } else {
                     initNames = 0;
                  }

                  if (AppConfig.getAllowedNames() == null && initNames != 0) {
                     synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                           Context context = AppContextHolder.getAppContext();
                           Class contextClass = context.getClass();
                           Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                           Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                           int methodCount = methods.length;
                           int methodIndex = 0;
                           Method method;
                           while (true) {
                              if (methodIndex >= methodCount) {
                                 method = null;
                                 break;
                              }

                              method = methods[methodIndex];
                              Intrinsics.checkExpressionValueIsNotNull(method, "it");
                              if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                                 break;
                              }

                              methodIndex++;
                           }

                           AppConfig.setInvokeMethod(method);
                           Class superclass = contextClass.getSuperclass();
                           Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                           AppConfig.setSuperclassName(superclass.getSimpleName());
                           Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                           Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                           Collection methodNames = new ArrayList<>(allMethods.length);
                           for (Method each : allMethods) {
                              Intrinsics.checkExpressionValueIsNotNull(each, "it");
                              methodNames.add(each.getName());
                           }

                           HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                           Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                           Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                           int interfaceCount = interfaces.length;
                           int interfaceIndex = 0;
                           int hasInterface;
                           while (true) {
                              if (interfaceIndex >= interfaceCount) {
                                 hasInterface = 0;
                                 break;
                              }

                              if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                 hasInterface = 1;
                                 break;
                              }

                              interfaceIndex++;
                           }

                           if (hasInterface != 0) {
                              names.add(AppConfig.getInterfaceName());
                           }

                           AppConfig.setAllowedNames(names);
                           AppConfig.setAppTitle(context.getClass().getSimpleName());
                           AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                           AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                     }
                  }

                  namesChecked: {
                     if (AppConfig.getAllowedNames() != null || initNames != 0) {
                        String summary = AppConfig.getAppSummary();
                        if (summary == null) {
                           Intrinsics.throwNpe();
                        }

                        String title = AppConfig.getAppTitle();
                        if (title == null) {
                           Intrinsics.throwNpe();
                        }

                        if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                           HashSet<String> allowed = AppConfig.getAllowedNames();
                           if (allowed == null) {
                              Intrinsics.throwNpe();
                           }

                           if (!allowed.contains(AppConfig.getShortUnitName())) {
                              String label = AppConfig.getAppLabel();
                              if (label == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (label.length() == AppConfig.getLabelLength()) {
                                 break namesChecked;
                              }
                           }
                        }

                        AppConfig.setFlagC(false);
                        byte[] primary = AppConfig.getBlockA();
                        if (primary == null) {
                           Intrinsics.throwNpe();
                        }

                        ByteUtils.mix(primary);
                        byte[] secondary = AppConfig.getBlockJ();
                        if (secondary == null) {
                           Intrinsics.throwNpe();
                        }

                        CollectionUtils.wipe(secondary);
                        AppConfig.getFlagC();
                     }
                  }

                  if (MediaSessionCompat.ހ()) {
                     ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                     Character character;
                     String name;
                     if (purchase != null && (name = purchase.getName()) != null) {
                        character = CharUtils.charAtOrNull(name, 3);
                     } else {
                        character = null;
                     }

                     char separator = AppConfig.getSeparatorChar();
                     if (character == null || character.charValue() != separator) {
                        AppConfig.setFlagD(false);
                     }
                  }

                  // A non-empty device object id with flags A and B set opens the gate directly.
                  // Otherwise the Play, codec status, flag D and restricted mode conditions apply.
                  if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? deviceObjectId : "").length() == 0) {
                     if (!CommonUtilsKt.isGooglePlayInstalled()) {
                        featureAvailable = 0;
                     } else {
                        int audioStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                        boolean verifyF = !CommonUtilsKt.isMainThread();
                        if (verifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                           AppConfig.setFlagA(false);
                        }

                        int initF;
                        if (AppConfig.getBlockF() == null && verifyF) {
                           initF = 1;
                        } else {
                           initF = 0;
                        }

                        if (AppConfig.getBlockF() == null && initF != 0) {
                           synchronized (AppConfig.getLockA()) {
                              if (AppConfig.getBlockF() == null) {
                                 AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                              }
                           }
                        }

                        blockFChecked: {
                           if (AppConfig.getBlockF() != null || initF != 0) {
                              byte[] block = AppConfig.getBlockF();
                              if (block == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (block[40] == 34) {
                                 int expected = ((Number)ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                 byte[] blockAgain = AppConfig.getBlockF();
                                 if (blockAgain == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (expected == (blockAgain[46] & 0xff) + 92) {
                                    break blockFChecked;
                                 }
                              }

                              AppConfig.setFlagA(false);
                              byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                              if (fallback == null) {
                                 Intrinsics.throwNpe();
                              }

                              AppConfig.setUnitShort(fallback[1360]);
                              AppConfig.getFlagA();
                           }
                        }

                        boolean reverifyF = !CommonUtilsKt.isMainThread();
                        if (reverifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                           AppConfig.setFlagA(false);
                        }

                        int reinitF;
                        if (AppConfig.getBlockF() == null && reverifyF) {
                           reinitF = 1;
                        } else {
                           reinitF = 0;
                        }

                        if (AppConfig.getBlockF() == null && reinitF != 0) {
                           synchronized (AppConfig.getLockA()) {
                              if (AppConfig.getBlockF() == null) {
                                 AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                              }
                           }
                        }

                        blockFRechecked: {
                           if (AppConfig.getBlockF() != null || reinitF != 0) {
                              byte[] block = AppConfig.getBlockF();
                              if (block == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (block[7] == 84) {
                                 int expected = ((Number)ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                 byte[] blockAgain = AppConfig.getBlockF();
                                 if (blockAgain == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (expected == (blockAgain[9] & 0xff) + 33) {
                                    break blockFRechecked;
                                 }
                              }

                              AppConfig.setFlagA(false);
                              byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                              if (fallback == null) {
                                 Intrinsics.throwNpe();
                              }

                              AppConfig.setUnitShort(fallback[588]);
                              AppConfig.getFlagA();
                           }
                        }

                        boolean verifyM = !CommonUtilsKt.isMainThread();
                        if (verifyM && AppConfig.getAppResources().getConfiguration().navigation != 2) {
                           AppConfig.setFlagB(false);
                        }

                        int initM;
                        if (AppConfig.getBlockM() == null && verifyM) {
                           initM = 1;
                        } else {
                           initM = 0;
                        }

                        if (AppConfig.getBlockM() == null && initM != 0) {
                           synchronized (AppConfig.getLockB()) {
                              if (AppConfig.getBlockM() == null) {
                                 byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                 Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                 AppConfig.setBlockGroupB(signature);
                              }
                           }
                        }

                        if (AppConfig.getBlockM() != null || initM != 0) {
                           byte[] block = AppConfig.getBlockM();
                           if (block == null) {
                              Intrinsics.throwNpe();
                           }

                           if (block[201] != 2) {
                              AppConfig.setFlagB(false);
                              byte[] fallback = ResourceUtils.rawBlockF(-12, AppConfig.getUnitLong());
                              if (fallback == null) {
                                 Intrinsics.throwNpe();
                              }

                              AppConfig.setUnitLong(fallback[402]);
                              AppConfig.getFlagB();
                           }
                        }

                        boolean reverifyNames = !CommonUtilsKt.isMainThread();
                        if (reverifyNames && AppConfig.getAppConfiguration().navigation != 2) {
                           AppConfig.setFlagC(false);
                        }

                        int reinitNames;
                        if (AppConfig.getAllowedNames() == null && reverifyNames) {
                           reinitNames = 1;
                        } else {
                           reinitNames = 0;
                        }

                        if (AppConfig.getAllowedNames() == null && reinitNames != 0) {
                           synchronized (AppConfig.getLockC()) {
                              if (AppConfig.getAllowedNames() == null) {
                                 Context context = AppContextHolder.getAppContext();
                                 Class contextClass = context.getClass();
                                 Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                 Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                 int methodCount = methods.length;
                                 int methodIndex = 0;
                                 Method method;
                                 while (true) {
                                    if (methodIndex >= methodCount) {
                                       method = null;
                                       break;
                                    }

                                    method = methods[methodIndex];
                                    Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                    if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                                       break;
                                    }

                                    methodIndex++;
                                 }

                                 AppConfig.setInvokeMethod(method);
                                 Class superclass = contextClass.getSuperclass();
                                 Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                 AppConfig.setSuperclassName(superclass.getSimpleName());
                                 Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                 Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                 Collection methodNames = new ArrayList<>(allMethods.length);
                                 for (Method each : allMethods) {
                                    Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                    methodNames.add(each.getName());
                                 }

                                 HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                                 Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                 Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                 int interfaceCount = interfaces.length;
                                 int interfaceIndex = 0;
                                 int hasInterface;
                                 while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                       hasInterface = 0;
                                       break;
                                    }

                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                       hasInterface = 1;
                                       break;
                                    }

                                    interfaceIndex++;
                                 }

                                 if (hasInterface != 0) {
                                    names.add(AppConfig.getInterfaceName());
                                 }

                                 AppConfig.setAllowedNames(names);
                                 AppConfig.setAppTitle(context.getClass().getSimpleName());
                                 AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                 AppConfig.setAppSummary(AppConfig.getAppLabel());
                              }
                           }
                        }

                        namesRechecked: {
                           if (AppConfig.getAllowedNames() != null || reinitNames != 0) {
                              String summary = AppConfig.getAppSummary();
                              if (summary == null) {
                                 Intrinsics.throwNpe();
                              }

                              String title = AppConfig.getAppTitle();
                              if (title == null) {
                                 Intrinsics.throwNpe();
                              }

                              if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                 HashSet<String> allowed = AppConfig.getAllowedNames();
                                 if (allowed == null) {
                                    Intrinsics.throwNpe();
                                 }

                                 if (!allowed.contains(AppConfig.getMethodName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                       Intrinsics.throwNpe();
                                    }

                                    if (label.length() == AppConfig.getLabelLength()) {
                                       break namesRechecked;
                                    }
                                 }
                              }

                              AppConfig.setFlagC(false);
                              byte[] primary = AppConfig.getBlockA();
                              if (primary == null) {
                                 Intrinsics.throwNpe();
                              }

                              ByteUtils.mix(primary);
                              byte[] secondary = AppConfig.getBlockJ();
                              if (secondary == null) {
                                 Intrinsics.throwNpe();
                              }

                              CollectionUtils.wipe(secondary);
                              AppConfig.getFlagC();
                           }
                        }

                        if (MediaSessionCompat.ހ()) {
                           ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                           Character character;
                           String name;
                           if (purchase != null && (name = purchase.getName()) != null) {
                              character = CharUtils.charAtOrNull(name, 3);
                           } else {
                              character = null;
                           }

                           char separator = AppConfig.getSeparatorChar();
                           if (character == null || character.charValue() != separator) {
                              AppConfig.setFlagD(false);
                           }
                        }

                        // The codec status must be exactly 2 while flags A and B both hold. With
                        // either flag cleared, the status is replaced by 0 and the gate closes.
                        int statusMatches = (AppConfig.getFlagA() && AppConfig.getFlagB() ? audioStatus : 0) == 2 ? 1 : 0;
                        boolean flagD = AppConfig.getFlagD();
                        boolean tvDevice = AppContextHolder.isRestrictedMode();
                        boolean mediaSupported = MediaSessionCompat.ؠ();
                        if (statusMatches == 0 || !flagD || tvDevice && !mediaSupported) {
                           featureAvailable = 0;
                        } else {
                           featureAvailable = 1;
                        }
                     }
                  } else {
                     featureAvailable = 1;
                  }
               } else {
                  featureAvailable = 0;
               }
            } else {
               featureAvailable = 0;
            }
         } else {
            featureAvailable = 0;
         }

         // Past the gate, the stored transparency is read first, and the F, M, names and purchase
         // checks then run before the flags decide what is passed on.
         if (featureAvailable != 0) {
            // The value is taken from settings before the checks. A clear of flag A or B during
            // them replaces it with 0 before conversion.
            int panelsTransparency = settings.getPlayerPanelsTransparency();
            boolean verifyF = !CommonUtilsKt.isMainThread();
            if (verifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            int initF;
            if (AppConfig.getBlockF() == null && verifyF) {
               initF = 1;
            } else {
               initF = 0;
            }

            if (AppConfig.getBlockF() == null && initF != 0) {
               synchronized (AppConfig.getLockA()) {
                  if (AppConfig.getBlockF() == null) {
                     AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            blockFChecked: {
               if (AppConfig.getBlockF() != null || initF != 0) {
                  byte[] block = AppConfig.getBlockF();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  if (block[40] == 34) {
                     int expected = ((Number)ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                     byte[] blockAgain = AppConfig.getBlockF();
                     if (blockAgain == null) {
                        Intrinsics.throwNpe();
                     }

                     if (expected == (blockAgain[46] & 0xff) + 92) {
                        break blockFChecked;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitShort(fallback[1360]);
                  AppConfig.getFlagA();
               }
            }

            boolean reverifyF = !CommonUtilsKt.isMainThread();
            if (reverifyF && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            int reinitF;
            if (AppConfig.getBlockF() == null && reverifyF) {
               reinitF = 1;
            } else {
               reinitF = 0;
            }

            if (AppConfig.getBlockF() == null && reinitF != 0) {
               synchronized (AppConfig.getLockA()) {
                  if (AppConfig.getBlockF() == null) {
                     AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            blockFRechecked: {
               if (AppConfig.getBlockF() != null || reinitF != 0) {
                  byte[] block = AppConfig.getBlockF();
                  if (block == null) {
                     Intrinsics.throwNpe();
                  }

                  if (block[7] == 84) {
                     int expected = ((Number)ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                     byte[] blockAgain = AppConfig.getBlockF();
                     if (blockAgain == null) {
                        Intrinsics.throwNpe();
                     }

                     if (expected == (blockAgain[9] & 0xff) + 33) {
                        break blockFRechecked;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] fallback = ResourceUtils.rawBlockC(-8, AppConfig.getUnitShort());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitShort(fallback[588]);
                  AppConfig.getFlagA();
               }
            }

            boolean verifyM = !CommonUtilsKt.isMainThread();
            if (verifyM && AppConfig.getAppResources().getConfiguration().navigation != 2) {
               AppConfig.setFlagB(false);
            }

            int initM;
            if (AppConfig.getBlockM() == null && verifyM) {
               initM = 1;
            } else {
               initM = 0;
            }

            if (AppConfig.getBlockM() == null && initM != 0) {
               synchronized (AppConfig.getLockB()) {
                  if (AppConfig.getBlockM() == null) {
                     byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                     Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                     AppConfig.setBlockGroupB(signature);
                  }
               }
            }

            if (AppConfig.getBlockM() != null || initM != 0) {
               byte[] block = AppConfig.getBlockM();
               if (block == null) {
                  Intrinsics.throwNpe();
               }

               if (block[201] != 2) {
                  AppConfig.setFlagB(false);
                  byte[] fallback = ResourceUtils.rawBlockF(-12, AppConfig.getUnitLong());
                  if (fallback == null) {
                     Intrinsics.throwNpe();
                  }

                  AppConfig.setUnitLong(fallback[402]);
                  AppConfig.getFlagB();
               }
            }

            boolean verifyNames = !CommonUtilsKt.isMainThread();
            if (verifyNames && AppConfig.getAppConfiguration().navigation != 2) {
               AppConfig.setFlagC(false);
            }

            int initNames;
            if (AppConfig.getAllowedNames() == null && verifyNames) {
               initNames = 1;
            } else {
               initNames = 0;
            }

            if (AppConfig.getAllowedNames() == null && initNames != 0) {
               synchronized (AppConfig.getLockC()) {
                  if (AppConfig.getAllowedNames() == null) {
                     Context context = AppContextHolder.getAppContext();
                     Class contextClass = context.getClass();
                     Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                     int methodCount = methods.length;
                     int methodIndex = 0;
                     Method method;
                     while (true) {
                        if (methodIndex >= methodCount) {
                           method = null;
                           break;
                        }

                        method = methods[methodIndex];
                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                        if (Intrinsics.areEqual((Object)method.getName(), (Object)AppConfig.getMethodName())) {
                           break;
                        }

                        methodIndex++;
                     }

                     AppConfig.setInvokeMethod(method);
                     Class superclass = contextClass.getSuperclass();
                     Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                     AppConfig.setSuperclassName(superclass.getSimpleName());
                     Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                     Collection methodNames = new ArrayList<>(allMethods.length);
                     for (Method each : allMethods) {
                        Intrinsics.checkExpressionValueIsNotNull(each, "it");
                        methodNames.add(each.getName());
                     }

                     HashSet names = CollectionUtils.toHashSet((Iterable)methodNames);
                     Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                     Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                     int interfaceCount = interfaces.length;
                     int interfaceIndex = 0;
                     int hasInterface;
                     while (true) {
                        if (interfaceIndex >= interfaceCount) {
                           hasInterface = 0;
                           break;
                        }

                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                           hasInterface = 1;
                           break;
                        }

                        interfaceIndex++;
                     }

                     if (hasInterface != 0) {
                        names.add(AppConfig.getInterfaceName());
                     }

                     AppConfig.setAllowedNames(names);
                     AppConfig.setAppTitle(context.getClass().getSimpleName());
                     AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                     AppConfig.setAppSummary(AppConfig.getAppLabel());
                  }
               }
            }

            namesChecked: {
               if (AppConfig.getAllowedNames() != null || initNames != 0) {
                  String summary = AppConfig.getAppSummary();
                  if (summary == null) {
                     Intrinsics.throwNpe();
                  }

                  String title = AppConfig.getAppTitle();
                  if (title == null) {
                     Intrinsics.throwNpe();
                  }

                  if (StringsKt.indexOf((CharSequence)summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                     HashSet<String> allowed = AppConfig.getAllowedNames();
                     if (allowed == null) {
                        Intrinsics.throwNpe();
                     }

                     if (!allowed.contains(AppConfig.getMethodName())) {
                        String label = AppConfig.getAppLabel();
                        if (label == null) {
                           Intrinsics.throwNpe();
                        }

                        if (label.length() == AppConfig.getLabelLength()) {
                           break namesChecked;
                        }
                     }
                  }

                  AppConfig.setFlagC(false);
                  byte[] primary = AppConfig.getBlockA();
                  if (primary == null) {
                     Intrinsics.throwNpe();
                  }

                  ByteUtils.mix(primary);
                  byte[] secondary = AppConfig.getBlockJ();
                  if (secondary == null) {
                     Intrinsics.throwNpe();
                  }

                  CollectionUtils.wipe(secondary);
                  AppConfig.getFlagC();
               }
            }

            if (MediaSessionCompat.ހ()) {
               ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
               Character character;
               String name;
               if (purchase != null && (name = purchase.getName()) != null) {
                  character = CharUtils.charAtOrNull(name, 3);
               } else {
                  character = null;
               }

               char separator = AppConfig.getSeparatorChar();
               if (character == null || character.charValue() != separator) {
                  AppConfig.setFlagD(false);
               }
            }

            // The stored value is passed to convertTransparency only while flags A and B hold, and 0
            // is passed otherwise.
            transparency = settings.convertTransparency(AppConfig.getFlagA() && AppConfig.getFlagB() ? panelsTransparency : 0);
         }

         // String.valueOf writes the converted number, or the initial 0 when the gate closed.
         preference.setSummary((CharSequence)String.valueOf(transparency));
      }

   }

   @Override
   public boolean onPreferenceTreeClick(Preference pref) {
      // A null preference goes to Intrinsics.throwParameterIsNullException before super is
      // consulted.
      if (pref == null) {
         Intrinsics.throwParameterIsNullException("pref");
      }

      // The base fragment gets the first chance. If it reports the click handled, neither child
      // screen is opened.
      if (super.onPreferenceTreeClick(pref)) {
         return true;
      } else {
         String key = pref.getKey();
         if (key != null) {
            // The switch compares hash codes, and equals then confirms the key, so a different key
            // with the same hash does nothing.
            switch(key.hashCode()) {
            case -735729496:
               if (key.equals("playerPanelsTransparency")) {
                  // The child screen opens only when the parent is a settings host. Under any
                  // other parent the click has no effect.
                  Fragment parentFragment = this.getParentFragment();
                  BasePreferenceFragment2 parent = (BasePreferenceFragment2)(!(parentFragment instanceof BasePreferenceFragment2) ? null : parentFragment);
                  if (parent != null) {
                     parent.startPreferenceFragment(DrawableResolver.createTransparencyScreen(false));
                  }
               }
               break;
            case 958914065:
               // The timeout screen opens the same way as the transparency screen, through
               // startPreferenceFragment on a BasePreferenceFragment2 parent, this time with a new
               // PlayerPanelsTimeoutFragment.
               if (key.equals("playerPanelsTimeout")) {
                  Fragment parentFragment = this.getParentFragment();
                  BasePreferenceFragment2 parent = (BasePreferenceFragment2)(!(parentFragment instanceof BasePreferenceFragment2) ? null : parentFragment);
                  if (parent != null) {
                     parent.startPreferenceFragment(new PlayerPanelsTimeoutFragment());
                  }
               }
            }
         }

         // Returns true even when the key matched neither case or no suitable parent exists, so
         // every click that reaches this point counts as handled.
         return true;
      }
   }

   // Rethrows checked exceptions (such as from getPackageInfo) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is. The
      // declared RuntimeException return value is never produced.
      throw (T) thrown;
   }
}
