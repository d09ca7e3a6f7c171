/*
 * Maps logo priority options to int codes and turns DEFAULT into a concrete option using the
 * stored logos-priority setting. Before choosing, resolve runs a fixed series of consistency
 * checks over shared state in AppConfig: a native byte block D, a block M filled from the package
 * signature, and a set of public method names read from the application context class. Each failed
 * check clears one of flags A to D and rewrites other AppConfig values. In the shown code only
 * flags A and B affect the choice: unless both are still set, PLAYLIST is returned. An unexpected
 * setting value reruns the same checks and then throws IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum LogoPriority {
  DEFAULT(1),
  PLAYLIST(2),
  FOLDER(3),
  TV_GUIDE(4);

  /**
   * Construction codes run 1 to 4 in declaration order and are what Companion.fromValue searches;
   * they differ from the 0 to 2 setting codes that resolve switches on.
   */
  public final int value;

  LogoPriority(int value) {
    this.value = value;
  }

  /**
   * Non-DEFAULT constants return themselves at once, so only DEFAULT reads the setting and runs
   * the checks; these run on the calling thread and may load shared blocks under locks.
   */
  public final LogoPriority resolve() {
    if (this != DEFAULT) {
      return this;
    } else {
      LogoPriority logoPriority;
      // Read once here; the default branch reads the setting again so that its message reports the
      // current value.
      int priority = AppSettings.INSTANCE.getLogosPriority();
      // Consistency checks on stored data; a failed check clears the matching flag.
      boolean offMainThread1 = !CommonUtilsKt.isMainThread();
      if (offMainThread1 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
        AppConfig.setFlagA(false);
      }
      // True only when block D is absent and the caller is off the main thread, so on the main
      // thread with no block the whole check below is skipped instead of loading.
      boolean loadNeeded1 = AppConfig.getBlockD() == null && offMainThread1;
      if (AppConfig.getBlockD() == null && loadNeeded1) {
        // The null test is repeated under the lock so that concurrent callers fetch the native
        // bytes only once.
        synchronized (AppConfig.getBlockDLock()) {
          if (AppConfig.getBlockD() == null) {
            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      checkBlockD1:
      {
        // Entered when the block exists or a load was attempted; if a load still left it null,
        // throwNpe raises a NullPointerException.
        if (AppConfig.getBlockD() != null || loadNeeded1) {
          byte[] blockD = AppConfig.getBlockD();
          if (blockD == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          // Passes only if byte 40 equals 34 and ByteCheck40 applied to 40 equals byte 46, read
          // unsigned, plus 92; for example, if byte 46 is 0xF0 it reads as 240, so ByteCheck40
          // would have to return 332.
          if (blockD[40] == 34) {
            int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
            byte[] blockDAgain = AppConfig.getBlockD();
            if (blockDAgain == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (expected == (blockDAgain[46] & 0xff) + 92) {
              // Breaking out of the labelled block skips the failure path, leaving flag A as it
              // was.
              break checkBlockD1;
            }
          }
          // On failure, flag A is cleared and byte 1360 of transformBytes' result is stored; a
          // shorter array would throw ArrayIndexOutOfBoundsException.
          AppConfig.setFlagA(false);
          byte[] transformed = ResourceUtils.transformBytes(-8, AppConfig.getUnitShort());
          if (transformed == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setBlockByte(transformed[1360]);
          AppConfig.getFlagA();
        }
      }
      // The second check reads the same block D with bytes 7 and 9 and ByteOffsetTable; either of
      // the two block-D checks failing alone clears flag A and so forces PLAYLIST.
      boolean offMainThread2 = !CommonUtilsKt.isMainThread();
      if (offMainThread2 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
        AppConfig.setFlagA(false);
      }
      boolean loadNeeded2 = AppConfig.getBlockD() == null && offMainThread2;
      if (AppConfig.getBlockD() == null && loadNeeded2) {
        synchronized (AppConfig.getBlockDLock()) {
          if (AppConfig.getBlockD() == null) {
            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      checkBlockD2:
      {
        if (AppConfig.getBlockD() != null || loadNeeded2) {
          byte[] blockD = AppConfig.getBlockD();
          if (blockD == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (blockD[7] == 84) {
            int expected = ((Number) ByteOffsetTable.INSTANCE.invoke(Integer.valueOf(7))).intValue();
            byte[] blockDAgain = AppConfig.getBlockD();
            if (blockDAgain == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            // Masking with 0xff reads the byte as 0 to 255 before adding 33, so a stored -1 counts
            // as 255 and needs an expected value of 288.
            if (expected == (blockDAgain[9] & 0xff) + 33) {
              break checkBlockD2;
            }
          }
          AppConfig.setFlagA(false);
          byte[] transformed = ResourceUtils.transformBytes(-8, AppConfig.getUnitShort());
          if (transformed == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          // This failure path stores byte 588 rather than 1360.
          AppConfig.setBlockByte(transformed[588]);
          AppConfig.getFlagA();
        }
      }
      // The third check guards flag B and reads navigation through getAppResources instead of
      // ResourceUtils.
      boolean offMainThread3 = !CommonUtilsKt.isMainThread();
      if (offMainThread3 && AppConfig.getAppResources().getConfiguration().navigation != 2) {
        AppConfig.setFlagB(false);
      }
      boolean loadNeeded3 = AppConfig.getBlockM() == null && offMainThread3;
      if (AppConfig.getBlockM() == null && loadNeeded3) {
        synchronized (AppConfig.getBlockMLock()) {
          if (AppConfig.getBlockM() == null) {
            // Signature bytes at getSignatureIndex are handed to setBlockGroupB; if getBlockM is
            // still null afterwards, the check below throws NullPointerException.
            byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
            AppConfig.setBlockGroupB(signature);
          }
        }
      }
      if (AppConfig.getBlockM() != null || loadNeeded3) {
        byte[] blockM = AppConfig.getBlockM();
        if (blockM == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // Only byte 201 is tested: any value other than 2 clears flag B and replaces the long unit
        // with byte 402 of transformBytes2's output, which also shifts the index that the name
        // check further down expects.
        if (blockM[201] != 2) {
          AppConfig.setFlagB(false);
          byte[] transformed = ResourceUtils.transformBytes2(-12, AppConfig.getUnitLong());
          if (transformed == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitLong(transformed[402]);
          AppConfig.getFlagB();
        }
      }
      // The fourth check guards flag C using the allowed-names set built from the application
      // context class.
      boolean offMainThread4 = !CommonUtilsKt.isMainThread();
      if (offMainThread4 && AppConfig.getConfiguration().navigation != 2) {
        AppConfig.setFlagC(false);
      }
      boolean loadNeeded4 = AppConfig.getAllowedNames() == null && offMainThread4;
      if (AppConfig.getAllowedNames() == null && loadNeeded4) {
        // Under the lock: the first public method named getMethodName is stored (null if none),
        // the superclass simple name is recorded, every public method name goes into a set, and
        // getInterfaceName is added if the class directly implements getInterfaceClass.
        synchronized (AppConfig.getAllowedNamesLock()) {
          if (AppConfig.getAllowedNames() == null) {
            Context c = AppContextHolder.getContext();
            Class<?> cls = c.getClass();
            // getMethods includes inherited public methods, so a match may come from a superclass.
            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
            int length = methods.length;
            int index = 0;
            Method method;
            while (true) {
              if (index >= length) {
                method = null;
                break;
              }
              method = methods[index];
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                break;
              }
              index++;
            }
            AppConfig.setInvokeMethod(method);
            Class<?> superclass = cls.getSuperclass();
            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
            AppConfig.setSuperclassName(superclass.getSimpleName());
            Method[] methods2 = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methods2, "appContext.javaClass.methods");
            ArrayList arrayList = new ArrayList(methods2.length);
            for (Method method2 : methods2) {
              Intrinsics.checkExpressionValueIsNotNull(method2, "it");
              arrayList.add(method2.getName());
            }
            HashSet<String> hashSet = CollectionUtils.toHashSet((Iterable) arrayList);
            // getInterfaces lists only interfaces declared directly by the context class, not
            // those of its superclasses.
            Class<?>[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
            int length2 = interfaces.length;
            int interfaceIndex = 0;
            while (true) {
              if (interfaceIndex >= length2) {
                break;
              } else if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                hashSet.add(AppConfig.getInterfaceName());
                break;
              } else {
                interfaceIndex++;
              }
            }
            AppConfig.setAllowedNames(hashSet);
            AppConfig.setAppTitle(c.getClass().getSimpleName());
            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
            // Summary becomes the app label, so the check below looks for the context class simple
            // name inside that label.
            AppConfig.setAppSummary(AppConfig.getAppLabel());
          }
        }
      }
      checkAllowedNames1:
      {
        // Once the set has been stored, later calls skip the rebuild and only rerun this
        // comparison.
        if (AppConfig.getAllowedNames() != null || loadNeeded4) {
          String summary = AppConfig.getAppSummary();
          if (summary == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          String title = AppConfig.getAppTitle();
          if (title == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          // Passes only if the class name occurs in the summary at index unitLong minus unitShort,
          // the method name is absent from the set, and the label length equals getAppLabelLength;
          // since indexOf returns -1 when absent, a difference of -1 matches only a missing name.
          if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
            HashSet<String> allowedNames = AppConfig.getAllowedNames();
            if (allowedNames == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (!allowedNames.contains(AppConfig.getMethodName())) {
              String label = AppConfig.getAppLabel();
              if (label == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (label.length() == AppConfig.getAppLabelLength()) {
                break checkAllowedNames1;
              }
            }
          }
          // On failure, flag C is cleared and blocks A and J are transformed in place by mixBytes
          // and reverseBytes.
          AppConfig.setFlagC(false);
          byte[] blockA = AppConfig.getBlockA();
          if (blockA == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          ByteUtils.mixBytes(blockA);
          byte[] blockJ = AppConfig.getBlockJ();
          if (blockJ == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          CollectionUtils.reverseBytes(blockJ);
          AppConfig.getFlagC();
        }
      }
      // When MediaSessionCompat.ހ() returns true, flag D is cleared unless the in-app purchase
      // name has getExpectedChar at index 3; a missing purchase or name gives null and also clears
      // the flag.
      if (MediaSessionCompat.ހ()) {
        ChannelInfo chInApp = BillingManager.instance.getInAppPurchase();
        Character charAt;
        String name;
        if (chInApp != null && (name = chInApp.getName()) != null) {
          charAt = CharUtils.getCharAt(name, 3);
        } else {
          charAt = null;
        }
        char expectedChar = AppConfig.getExpectedChar();
        if (charAt == null || charAt.charValue() != expectedChar) {
          AppConfig.setFlagD(false);
        }
      }
      // Unless both flags are still set, the first option is used
      if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
        // Example: a setting of 2 (TV_GUIDE) with flag B cleared becomes 0, and PLAYLIST is
        // returned.
        priority = 0;
      }
      // Setting codes follow enum order without DEFAULT, so DEFAULT itself is never returned here.
      switch (priority) {
        case 0:
          logoPriority = PLAYLIST;
          break;
        case 1:
          logoPriority = FOLDER;
          break;
        case 2:
          logoPriority = TV_GUIDE;
          break;
        // Reachable only when flags A and B were both still set, since otherwise priority was
        // forced to 0; values such as 3 or -1 land here.
        default:
          StringBuilder messageBuilder = ResourceUtils.newMessageBuilder("Unhandled logosPriority: ");
          int logosPriority = AppSettings.INSTANCE.getLogosPriority();
          // The four checks rerun in the same order as above, so flags and AppConfig state change
          // here just as on the normal path before the exception is thrown.
          boolean offMainThread5 = !CommonUtilsKt.isMainThread();
          if (offMainThread5 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false);
          }
          boolean loadNeeded5 = AppConfig.getBlockD() == null && offMainThread5;
          if (AppConfig.getBlockD() == null && loadNeeded5) {
            synchronized (AppConfig.getBlockDLock()) {
              if (AppConfig.getBlockD() == null) {
                AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
              }
            }
          }
          checkBlockD3:
          {
            if (AppConfig.getBlockD() != null || loadNeeded5) {
              byte[] blockD = AppConfig.getBlockD();
              if (blockD == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (blockD[40] == 34) {
                int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                byte[] blockDAgain = AppConfig.getBlockD();
                if (blockDAgain == null) {
                  Intrinsics.throwNpe();
                  throw null;
                }
                if (expected == (blockDAgain[46] & 0xff) + 92) {
                  break checkBlockD3;
                }
              }
              AppConfig.setFlagA(false);
              byte[] transformed = ResourceUtils.transformBytes(-8, AppConfig.getUnitShort());
              if (transformed == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              AppConfig.setBlockByte(transformed[1360]);
              AppConfig.getFlagA();
            }
          }
          // Repeats the byte 7 and 9 check on block D.
          boolean offMainThread6 = !CommonUtilsKt.isMainThread();
          if (offMainThread6 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false);
          }
          boolean loadNeeded6 = AppConfig.getBlockD() == null && offMainThread6;
          if (AppConfig.getBlockD() == null && loadNeeded6) {
            synchronized (AppConfig.getBlockDLock()) {
              if (AppConfig.getBlockD() == null) {
                AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
              }
            }
          }
          checkBlockD4:
          {
            if (AppConfig.getBlockD() != null || loadNeeded6) {
              byte[] blockD = AppConfig.getBlockD();
              if (blockD == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (blockD[7] == 84) {
                int expected = ((Number) ByteOffsetTable.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                byte[] blockDAgain = AppConfig.getBlockD();
                if (blockDAgain == null) {
                  Intrinsics.throwNpe();
                  throw null;
                }
                if (expected == (blockDAgain[9] & 0xff) + 33) {
                  break checkBlockD4;
                }
              }
              AppConfig.setFlagA(false);
              byte[] transformed = ResourceUtils.transformBytes(-8, AppConfig.getUnitShort());
              if (transformed == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              AppConfig.setBlockByte(transformed[588]);
              AppConfig.getFlagA();
            }
          }
          // Repeats the block M check, which can clear flag B and rewrite the long unit.
          boolean offMainThread7 = !CommonUtilsKt.isMainThread();
          if (offMainThread7 && AppConfig.getAppResources().getConfiguration().navigation != 2) {
            AppConfig.setFlagB(false);
          }
          boolean loadNeeded7 = AppConfig.getBlockM() == null && offMainThread7;
          if (AppConfig.getBlockM() == null && loadNeeded7) {
            synchronized (AppConfig.getBlockMLock()) {
              if (AppConfig.getBlockM() == null) {
                byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                AppConfig.setBlockGroupB(signature);
              }
            }
          }
          if (AppConfig.getBlockM() != null || loadNeeded7) {
            byte[] blockM = AppConfig.getBlockM();
            if (blockM == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (blockM[201] != 2) {
              AppConfig.setFlagB(false);
              byte[] transformed = ResourceUtils.transformBytes2(-12, AppConfig.getUnitLong());
              if (transformed == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              AppConfig.setUnitLong(transformed[402]);
              AppConfig.getFlagB();
            }
          }
          // Repeats the allowed-names check; the set is rebuilt only if still null.
          boolean offMainThread8 = !CommonUtilsKt.isMainThread();
          if (offMainThread8 && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setFlagC(false);
          }
          boolean loadNeeded8 = AppConfig.getAllowedNames() == null && offMainThread8;
          if (AppConfig.getAllowedNames() == null && loadNeeded8) {
            synchronized (AppConfig.getAllowedNamesLock()) {
              if (AppConfig.getAllowedNames() == null) {
                Context c3 = AppContextHolder.getContext();
                Class<?> cls2 = c3.getClass();
                Method[] methods3 = AppContextHolder.getContext().getClass().getMethods();
                Intrinsics.checkExpressionValueIsNotNull(methods3, "appContext.javaClass.methods");
                int length3 = methods3.length;
                int index = 0;
                Method method3;
                while (true) {
                  if (index >= length3) {
                    method3 = null;
                    break;
                  }
                  method3 = methods3[index];
                  Intrinsics.checkExpressionValueIsNotNull(method3, "it");
                  if (Intrinsics.areEqual(method3.getName(), AppConfig.getMethodName())) {
                    break;
                  }
                  index++;
                }
                AppConfig.setInvokeMethod(method3);
                Class<?> superclass2 = cls2.getSuperclass();
                Intrinsics.checkExpressionValueIsNotNull(superclass2, "jc.superclass");
                AppConfig.setSuperclassName(superclass2.getSimpleName());
                Method[] methods4 = AppContextHolder.getContext().getClass().getMethods();
                Intrinsics.checkExpressionValueIsNotNull(methods4, "appContext.javaClass.methods");
                ArrayList arrayList2 = new ArrayList(methods4.length);
                for (Method method4 : methods4) {
                  Intrinsics.checkExpressionValueIsNotNull(method4, "it");
                  arrayList2.add(method4.getName());
                }
                HashSet<String> hashSet2 = CollectionUtils.toHashSet((Iterable) arrayList2);
                Class<?>[] interfaces2 = AppContextHolder.getContext().getClass().getInterfaces();
                Intrinsics.checkExpressionValueIsNotNull(interfaces2, "appContext.javaClass.interfaces");
                int length4 = interfaces2.length;
                int interfaceIndex = 0;
                while (true) {
                  if (interfaceIndex >= length4) {
                    break;
                  } else if (Intrinsics.areEqual(interfaces2[interfaceIndex], AppConfig.getInterfaceClass())) {
                    hashSet2.add(AppConfig.getInterfaceName());
                    break;
                  } else {
                    interfaceIndex++;
                  }
                }
                AppConfig.setAllowedNames(hashSet2);
                AppConfig.setAppTitle(c3.getClass().getSimpleName());
                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                AppConfig.setAppSummary(AppConfig.getAppLabel());
              }
            }
          }
          checkAllowedNames2:
          {
            if (AppConfig.getAllowedNames() != null || loadNeeded8) {
              String summary = AppConfig.getAppSummary();
              if (summary == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              String title = AppConfig.getAppTitle();
              if (title == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                HashSet<String> allowedNames = AppConfig.getAllowedNames();
                if (allowedNames == null) {
                  Intrinsics.throwNpe();
                  throw null;
                }
                if (!allowedNames.contains(AppConfig.getMethodName())) {
                  String label = AppConfig.getAppLabel();
                  if (label == null) {
                    Intrinsics.throwNpe();
                    throw null;
                  }
                  if (label.length() == AppConfig.getAppLabelLength()) {
                    break checkAllowedNames2;
                  }
                }
              }
              AppConfig.setFlagC(false);
              byte[] blockA = AppConfig.getBlockA();
              if (blockA == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              ByteUtils.mixBytes(blockA);
              byte[] blockJ = AppConfig.getBlockJ();
              if (blockJ == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              CollectionUtils.reverseBytes(blockJ);
              AppConfig.getFlagC();
            }
          }
          // Repeats the purchase-name check on flag D.
          if (MediaSessionCompat.ހ()) {
            ChannelInfo chInApp2 = BillingManager.instance.getInAppPurchase();
            Character charAt = null;
            if (chInApp2 != null) {
              String name = chInApp2.getName();
              if (name != null) {
                charAt = CharUtils.getCharAt(name, 3);
              }
            }
            char expectedChar = AppConfig.getExpectedChar();
            if (charAt == null || charAt.charValue() != expectedChar) {
              AppConfig.setFlagD(false);
            }
          }
          // Appends 0 if the rerun checks cleared flag A or B, otherwise the re-read setting; for
          // example, setting 5 with both flags set appends 5 after the builder's text.
          String message = messageBuilder.append((!AppConfig.getFlagA() || !AppConfig.getFlagB()) ? 0 : logosPriority).toString();
          throw new IllegalArgumentException(message);
      }
      return logoPriority;
    }
  }

  /**
   * Lookup helper keyed by the construction codes 1 to 4; the marker argument is ignored.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Linear scan over values(); returns null for any code without a constant, such as 0 or 5, so
     * callers must handle null.
     */
    public final LogoPriority fromValue(int value) {
      for (LogoPriority logoPriority : LogoPriority.values()) {
        if (logoPriority.value == value) {
          return logoPriority;
        }
      }
      return null;
    }
  }

  /**
   * Single shared helper created with a null marker.
   */
  public static final Companion COMPANION = new Companion(null);
}
