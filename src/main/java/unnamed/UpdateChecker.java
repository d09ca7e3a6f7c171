/*
 * A ViewModel whose checkAppInfo runs a long chain of integrity checks against state shared in
 * AppConfig and, at most once a day by default, calls the Parse cloud function checkAppInfo_v2,
 * publishing the reply through appInfoChecked. Every check follows one pattern: off the main
 * thread it lazily loads a cached value under a lock with a second null test, then compares chosen
 * bytes or names and clears one of flags A to D on a mismatch. Flags A and B decide whether the
 * last-check time is stored and whether the device id is sent. The background reply is turned into
 * an AppInfoCheckedEvent by a local Function4 class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.util.CommonUtilsKt;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Keeps no check state of its own; the caches and flags live in AppConfig and the throttle time in
 * AppSettings, so several instances share them.
 */
public final class UpdateChecker extends ViewModel {
   /**
    * Created in the constructor and only set from AppInfoHandler, so it carries exactly one event
    * per server reply that reaches the handler.
    */
   public final SingleEventLiveData<AppInfoCheckedEvent> appInfoChecked;

   // Runs the integrity checks (native bytes, signing certificate, application class)
   // and, at most once a day, asks the server for the latest app info.
   public final void checkAppInfo() {
      try {
         // Read before the checks run; it is replaced by 0 further down when flag A or B has been
         // cleared, which forces a server call on this pass.
         long lastCheck = AppSettings.INSTANCE.getLastCheckAppInfoTime();
         // On the main thread nothing is loaded, and if no bytes are cached yet the whole first
         // native check is skipped.
         boolean nativeCheckA = !CommonUtilsKt.isMainThread();
         if (nativeCheckA && IntegrityUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false);
         }

         // True only when the cache is empty and this is a background thread; the outer null test
         // avoids taking the lock once the bytes exist.
         boolean loadNativeA = AppConfig.getNativeBytesA() == null && nativeCheckA;
         if (AppConfig.getNativeBytesA() == null && loadNativeA) {
            synchronized (AppConfig.getNativeLock()) {
               // Double-checked: another thread may have stored the bytes while this one waited
               // for the lock, so the null test repeats before calling into native code.
               if (AppConfig.getNativeBytesA() == null) {
                  AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
               }
            }
         }

         byte[] nativeBytes = AppConfig.getNativeBytesA();
         Character accountChar = null;
         checkNativeA: {
            // Runs when bytes were already cached or this call tried to load them; in the second
            // case a still-null array ends in throwNpe.
            if (nativeBytes != null || loadNativeA) {
               byte[] current = AppConfig.getNativeBytesA();
               if (current == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               // Passes only when byte 57 holds -33 and f125(57) equals the unsigned value of byte
               // 62 plus 51. The & 0xff maps a signed byte into 0..255, so a stored -1 counts as
               // 255 and the check needs f125(57) == 306.
               if (current[57] == -33) {
                  int expected = ((Number) CommonUtilsRef125.INSTANCE.invoke(Integer.valueOf(57))).intValue();
                  byte[] reference = AppConfig.getNativeBytesA();
                  if (reference == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  if (expected == (reference[62] & 0xff) + 51) {
                     break checkNativeA;
                  }
               }

               // Mismatch path: flag A goes false, and flag A later decides whether the throttle
               // time is kept and the device id sent.
               AppConfig.setFlagA(false);
               byte[] trap = IntegrityUtils.divideForJniBlock(8, AppConfig.getBaseValue());
               if (trap == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               AppConfig.setBlockByte(trap[-1881]);
               AppConfig.getFlagA();
            }
         }

         // Second native check against the same cache as the first; its lazy load is skipped
         // whenever the first one already filled it.
         boolean nativeCheckB = !CommonUtilsKt.isMainThread();
         if (nativeCheckB && IntegrityUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false);
         }

         boolean loadNativeB = AppConfig.getNativeBytesA() == null && nativeCheckB;
         if (AppConfig.getNativeBytesA() == null && loadNativeB) {
            synchronized (AppConfig.getNativeLock()) {
               if (AppConfig.getNativeBytesA() == null) {
                  AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
               }
            }
         }

         checkNativeB: {
            if (AppConfig.getNativeBytesA() != null || loadNativeB) {
               byte[] current = AppConfig.getNativeBytesA();
               if (current == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               // Example: if byte 20 reads 0x10, that is 16, so f115(12) must return 16 + 72 = 88
               // for the check to pass.
               if (current[12] == 2) {
                  int expected = ((Number) CommonUtilsRef115.INSTANCE.invoke(Integer.valueOf(12))).intValue();
                  byte[] reference = AppConfig.getNativeBytesA();
                  if (reference == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  if (expected == (reference[20] & 0xff) + 72) {
                     break checkNativeB;
                  }
               }

               AppConfig.setFlagA(false);
               byte[] trap = IntegrityUtils.divideForJniBlock(8, AppConfig.getBaseValue());
               if (trap == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               AppConfig.setBlockByte(trap[24]);
               AppConfig.getFlagA();
            }
         }

         // Signature check: caches the bytes of the package's first signing certificate once, and
         // a mismatch clears flag B rather than flag A.
         boolean signatureCheck = !CommonUtilsKt.isMainThread();
         if (signatureCheck && AppConfig.getResources().getConfiguration().navigation != 2) {
            AppConfig.setFlagB(false);
         }

         boolean loadSignature = AppConfig.getSignatureBytesA() == null && signatureCheck;
         if (AppConfig.getSignatureBytesA() == null && loadSignature) {
            synchronized (AppConfig.getSignatureLock()) {
               if (AppConfig.getSignatureBytesA() == null) {
                  // getPackageInfo can throw the checked NameNotFoundException; the outer catch
                  // rethrows it unchanged through sneakyThrow.
                  Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                          .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                  Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                  // CollectionUtils.first picks the first certificate of the array; the second
                  // signature check further down reads signatures[0] directly.
                  byte[] signatureBytes = CollectionUtils.first(signatures).toByteArray();
                  Intrinsics.checkExpressionValueIsNotNull(signatureBytes, "c.toByteArray()");
                  AppConfig.setSignatureBytes(signatureBytes);
               }
            }
         }

         if (AppConfig.getSignatureBytesA() != null || loadSignature) {
            byte[] current = AppConfig.getSignatureBytesA();
            if (current == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // Only the byte at index 227 is compared; any other value clears flag B, and a
            // certificate shorter than 228 bytes throws on this read.
            if (current[227] != 25) {
               AppConfig.setFlagB(false);
               byte[] trap = IntegrityUtils.divideForSignatureBlockB(12, AppConfig.getTargetValue());
               if (trap == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               AppConfig.setSignatureByte(trap[5675]);
               AppConfig.getFlagB();
            }
         }

         // Reflection check: inspects the runtime class of the application context and clears flag
         // C when the class does not look as expected.
         boolean reflectionCheck = !CommonUtilsKt.isMainThread();
         if (reflectionCheck && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setFlagC(false);
         }

         // All three reflection checks share AppConfig.getAllowedNames, so only the first
         // background pass with an empty set builds it.
         boolean loadReflection = AppConfig.getAllowedNames() == null && reflectionCheck;
         if (AppConfig.getAllowedNames() == null && loadReflection) {
            synchronized (AppConfig.getReflectionLock()) {
               if (AppConfig.getAllowedNames() == null) {
                  Context context = AppContextHolder.getAppContext();
                  Class contextClass = context.getClass();
                  Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                  Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                  int methodCount = methods.length;
                  int index = 0;
                  Method method;
                  // Linear search for the first public method whose name equals
                  // getTargetMethodName; method is left null when none matches.
                  while (true) {
                     if (index >= methodCount) {
                        method = null;
                        break;
                     }
                     method = methods[index];
                     Intrinsics.checkExpressionValueIsNotNull(method, "it");
                     if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                        break;
                     }
                     index++;
                  }
                  AppConfig.setInvokeMethod(method);
                  // A Context instance always belongs to a concrete class below Object, so
                  // getSuperclass returns a non-null class here.
                  Class superclass = contextClass.getSuperclass();
                  Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                  AppConfig.setSuperclassName(superclass.getSimpleName());
                  Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                  Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                  // getMethods includes inherited public methods, so overloads repeat names; the
                  // HashSet built next keeps each name once.
                  Collection names = new ArrayList<>(allMethods.length);
                  for (Method item : allMethods) {
                     Intrinsics.checkExpressionValueIsNotNull(item, "it");
                     names.add(item.getName());
                  }
                  HashSet allowedNames = CollectionUtils.toHashSet((Iterable) names);
                  Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                  Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                  int interfaceCount = interfaces.length;
                  int interfaceIndex = 0;
                  boolean found;
                  // getInterfaces lists only interfaces the runtime class declares itself, not
                  // those of its superclasses; a match adds getInterfaceName to the set.
                  while (true) {
                     if (interfaceIndex >= interfaceCount) {
                        found = false;
                        break;
                     }
                     if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                        found = true;
                        break;
                     }
                     interfaceIndex++;
                  }
                  if (found) {
                     allowedNames.add(AppConfig.getInterfaceName());
                  }
                  // The set is published last, so other threads testing getAllowedNames outside
                  // the lock see it only after the method lookup and superclass name are stored.
                  AppConfig.setAllowedNames(allowedNames);
                  AppConfig.setClassName(context.getClass().getSimpleName());
                  AppConfig.setAppTitle(AppConfig.getSuperclassName());
                  AppConfig.setAppTitle(AppConfig.getClassName());
               }
            }
         }

         checkReflection: {
            if (AppConfig.getAllowedNames() != null || loadReflection) {
               String nameText = AppConfig.getNameText();
               if (nameText == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }
               String namePart = AppConfig.getNamePart();
               if (namePart == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }
               // To pass, three tests must all hold: the first case-sensitive position of namePart
               // in nameText, or -1 when absent, equals getTargetValue minus getBaseValue; the
               // looked-up name is not in the set; and the class simple name has getExpectedLength
               // characters.
               if (StringsKt.indexOf((CharSequence) nameText, namePart, 0, false) == AppConfig.getTargetValue() - AppConfig.getBaseValue()) {
                  HashSet<String> allowedNames = AppConfig.getAllowedNames();
                  if (allowedNames == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }
                  Method method = AppConfig.getInvokeMethod();
                  String name;
                  // When no method matched the target name, getFallbackName is tested against the
                  // set instead.
                  if (method == null || (name = method.getName()) == null) {
                     name = AppConfig.getFallbackName();
                  }
                  if (!allowedNames.contains(name)) {
                     String className = AppConfig.getClassName();
                     if (className == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }
                     if (className.length() == AppConfig.getExpectedLength()) {
                        break checkReflection;
                     }
                  }
               }

               // Failure path clears flag C and runs blocks A and J through CollectionUtils; flag
               // C feeds neither the throttle nor the device id below.
               AppConfig.setFlagC(false);
               byte[] firstBlock = AppConfig.getBlockA();
               if (firstBlock == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               CollectionUtils.convertBytesToHex(firstBlock);
               byte[] secondBlock = AppConfig.getBlockJ();
               if (secondBlock == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               CollectionUtils.processBytes(secondBlock);
               AppConfig.getFlagC();
            }
         }

         // Purchase check, gated on MediaSessionCompat.ހ(): reads the character at index 3 of the
         // in-app purchase name and clears flag D when it is null or differs from getExpectedChar.
         if (MediaSessionCompat.ހ()) {
            ChannelInfo account = BillingManager.instance.getInAppPurchase();
            Character keyChar;
            String key;
            if (account != null && (key = account.getName()) != null) {
               keyChar = CharUtils.getOrNull(key, 3);
            } else {
               keyChar = null;
            }
            char expected = AppConfig.getExpectedChar();
            if (keyChar == null || keyChar.charValue() != expected) {
               AppConfig.setFlagD(false);
            }
         }

         // A cleared flag A or B makes the stored time count as never checked, so the server is
         // asked on this call.
         if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
            lastCheck = 0L;
         }

         // A stored time later than the current clock also counts as 0. Example: a time stored 25
         // hours ago gives an elapsed 25 hours, above the one-day limit, so the branch runs; one
         // stored 3 hours ago skips it.
         long checkedAt = lastCheck > System.currentTimeMillis() ? 0L : lastCheck;
         if (System.currentTimeMillis() - checkedAt > TimeUnit.DAYS.toMillis(1L)) {
            AppSettings preferences = AppSettings.INSTANCE;
            long now = System.currentTimeMillis();
            // Inside the throttled branch the native, signature, reflection and purchase checks
            // run again, now against caches B and C with other byte positions.
            boolean nativeCheckC = !CommonUtilsKt.isMainThread();
            if (nativeCheckC && IntegrityUtils.getConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            // Tests cache B but stores through the same setNativeBytes call the earlier checks
            // used.
            boolean loadNativeC = AppConfig.getNativeBytesB() == null && nativeCheckC;
            if (AppConfig.getNativeBytesB() == null && loadNativeC) {
               synchronized (AppConfig.getNativeLock()) {
                  if (AppConfig.getNativeBytesB() == null) {
                     AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            checkNativeC: {
               if (AppConfig.getNativeBytesB() != null || loadNativeC) {
                  byte[] current = AppConfig.getNativeBytesB();
                  if (current == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  // Passes when byte 47 holds 36 and f126(47) equals the unsigned value of byte 51
                  // plus 74; otherwise flag A is cleared.
                  if (current[47] == 36) {
                     int expected = ((Number) CommonUtilsRef126.INSTANCE.invoke(Integer.valueOf(47))).intValue();
                     byte[] reference = AppConfig.getNativeBytesB();
                     if (reference == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     if (expected == (reference[51] & 0xff) + 74) {
                        break checkNativeC;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] trap = IntegrityUtils.divideForJniBlockB(8, AppConfig.getBaseValue());
                  if (trap == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  AppConfig.setBlockByte(trap[1692]);
                  AppConfig.getFlagA();
               }
            }

            boolean nativeCheckD = !CommonUtilsKt.isMainThread();
            if (nativeCheckD && IntegrityUtils.getConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            boolean loadNativeD = AppConfig.getNativeBytesB() == null && nativeCheckD;
            if (AppConfig.getNativeBytesB() == null && loadNativeD) {
               synchronized (AppConfig.getNativeLock()) {
                  if (AppConfig.getNativeBytesB() == null) {
                     AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            checkNativeD: {
               if (AppConfig.getNativeBytesB() != null || loadNativeD) {
                  byte[] current = AppConfig.getNativeBytesB();
                  if (current == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  // Passes when byte 13 holds 6 and f116(13) equals the unsigned value of byte 22
                  // plus 68. Example: byte 22 at 0 needs f116(13) == 68.
                  if (current[13] == 6) {
                     int expected = ((Number) CommonUtilsRef116.INSTANCE.invoke(Integer.valueOf(13))).intValue();
                     byte[] reference = AppConfig.getNativeBytesB();
                     if (reference == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     if (expected == (reference[22] & 0xff) + 68) {
                        break checkNativeD;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] trap = IntegrityUtils.divideForJniBlockB(8, AppConfig.getBaseValue());
                  if (trap == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  AppConfig.setBlockByte(trap[78]);
                  AppConfig.getFlagA();
               }
            }

            // Second signature check: reads signatures[0] straight from the package info and fails
            // unless byte 234 holds -110.
            boolean signatureCheckB = !CommonUtilsKt.isMainThread();
            if (signatureCheckB && AppConfig.getResources().getConfiguration().navigation != 2) {
               AppConfig.setFlagB(false);
            }

            boolean loadSignatureB = AppConfig.getSignatureBytesB() == null && signatureCheckB;
            if (AppConfig.getSignatureBytesB() == null && loadSignatureB) {
               synchronized (AppConfig.getSignatureLock()) {
                  if (AppConfig.getSignatureBytesB() == null) {
                     Context context = AppContextHolder.getAppContext();
                     byte[] signatureBytes = context.getPackageManager().getPackageInfo(context.getPackageName(), AppConfig.getSignatureFlags()).signatures[0]
                             .toByteArray();
                     Intrinsics.checkExpressionValueIsNotNull(signatureBytes, "g.toByteArray()");
                     AppConfig.setSignatureBytes(signatureBytes);
                  }
               }
            }

            if (AppConfig.getSignatureBytesB() != null || loadSignatureB) {
               byte[] current = AppConfig.getSignatureBytesB();
               if (current == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               if (current[234] != -110) {
                  AppConfig.setFlagB(false);
                  // Integer division; a target value of 36 gives 36 / 24 = 1, and a target value
                  // of 12 divides by zero and throws ArithmeticException.
                  AppConfig.setRatio(AppConfig.getTargetValue() / (AppConfig.getTargetValue() - 12));
                  byte[] trap = AppConfig.getSignatureBytesB();
                  if (trap == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  AppConfig.setSignatureByte(trap[-25740]);
                  AppConfig.getFlagB();
               }
            }

            boolean reflectionCheckB = !CommonUtilsKt.isMainThread();
            if (reflectionCheckB && AppConfig.getConfiguration().navigation != 2) {
               AppConfig.setFlagC(false);
            }

            // Skipped whenever an earlier pass already filled the shared name set; it only builds
            // the set when no background pass has done so yet.
            boolean loadReflectionB = AppConfig.getAllowedNames() == null && reflectionCheckB;
            if (AppConfig.getAllowedNames() == null && loadReflectionB) {
               synchronized (AppConfig.getReflectionLock()) {
                  if (AppConfig.getAllowedNames() == null) {
                     Context context = AppContextHolder.getAppContext();
                     Class contextClass = context.getClass();
                     Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                     int methodCount = methods.length;
                     int index = 0;
                     Method method;
                     while (true) {
                        if (index >= methodCount) {
                           method = null;
                           break;
                        }
                        method = methods[index];
                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                           break;
                        }
                        index++;
                     }
                     AppConfig.setInvokeMethod(method);
                     Class superclass = contextClass.getSuperclass();
                     Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                     AppConfig.setSuperclassName(superclass.getSimpleName());
                     Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                     Collection names = new ArrayList<>(allMethods.length);
                     for (Method item : allMethods) {
                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                        names.add(item.getName());
                     }
                     HashSet allowedNames = CollectionUtils.toHashSet((Iterable) names);
                     Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                     Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                     int interfaceCount = interfaces.length;
                     int interfaceIndex = 0;
                     boolean found;
                     while (true) {
                        if (interfaceIndex >= interfaceCount) {
                           found = false;
                           break;
                        }
                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                           found = true;
                           break;
                        }
                        interfaceIndex++;
                     }
                     if (found) {
                        allowedNames.add(AppConfig.getInterfaceName());
                     }
                     AppConfig.setAllowedNames(allowedNames);
                     AppConfig.setClassName(context.getClass().getSimpleName());
                     AppConfig.setAppTitle(AppConfig.getSuperclassName());
                     AppConfig.setAppTitle(AppConfig.getClassName());
                  }
               }
            }

            checkReflectionB: {
               if (AppConfig.getAllowedNames() != null || loadReflectionB) {
                  String nameText = AppConfig.getNameText();
                  if (nameText == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }
                  String namePart = AppConfig.getNamePart();
                  if (namePart == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }
                  if (StringsKt.indexOf((CharSequence) nameText, namePart, 0, false) == AppConfig.getTargetValue() - AppConfig.getBaseValue()) {
                     HashSet<String> allowedNames = AppConfig.getAllowedNames();
                     if (allowedNames == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }
                     // Unlike the first reflection check, this one requires getInterfaceName
                     // itself to be missing from the set, so a class implementing the target
                     // interface fails here.
                     if (!allowedNames.contains(AppConfig.getInterfaceName())) {
                        String className = AppConfig.getClassName();
                        if (className == null) {
                           Intrinsics.throwNpe();
                           throw null;
                        }
                        if (className.length() == AppConfig.getExpectedLength()) {
                           break checkReflectionB;
                        }
                     }
                  }

                  AppConfig.setFlagC(false);
                  byte[] firstBlock = AppConfig.getBlockA();
                  if (firstBlock == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  CollectionUtils.convertBytesToHex(firstBlock);
                  byte[] secondBlock = AppConfig.getBlockJ();
                  if (secondBlock == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  CollectionUtils.processBytes(secondBlock);
                  AppConfig.getFlagC();
               }
            }

            // Same purchase check as before, but on the character at index 8 and against
            // getAltExpectedChar.
            if (MediaSessionCompat.ހ()) {
               ChannelInfo account = BillingManager.instance.getInAppPurchase();
               Character keyChar;
               String key;
               if (account != null && (key = account.getName()) != null) {
                  keyChar = CharUtils.getOrNull(key, 8);
               } else {
                  keyChar = null;
               }
               char expected = AppConfig.getAltExpectedChar();
               if (keyChar == null || keyChar.charValue() != expected) {
                  AppConfig.setFlagD(false);
               }
            }

            // Stores now only when flags A and B are both still true; storing 0 makes the next
            // call pass the one-day test at once.
            long savedTime = !(AppConfig.getFlagA() && AppConfig.getFlagB()) ? 0L : now;
            AppSettings.INSTANCE.setLastCheckAppInfoTime(savedTime);
            // Read before the third round of checks, since those checks can still clear flag A or
            // B and blank it below.
            String deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
            boolean nativeCheckE = !CommonUtilsKt.isMainThread();
            if (nativeCheckE && IntegrityUtils.getConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            boolean loadNativeE = AppConfig.getNativeBytesC() == null && nativeCheckE;
            if (AppConfig.getNativeBytesC() == null && loadNativeE) {
               synchronized (AppConfig.getNativeLock()) {
                  if (AppConfig.getNativeBytesC() == null) {
                     AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            checkNativeE: {
               if (AppConfig.getNativeBytesC() != null || loadNativeE) {
                  byte[] current = AppConfig.getNativeBytesC();
                  if (current == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  // Passes when byte 44 holds 38 and f127(44) equals the unsigned value of byte 51
                  // plus 82.
                  if (current[44] == 38) {
                     int expected = ((Number) CommonUtilsRef127.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                     byte[] reference = AppConfig.getNativeBytesC();
                     if (reference == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     if (expected == (reference[51] & 0xff) + 82) {
                        break checkNativeE;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] trap = IntegrityUtils.divideForJniBlockB(8, AppConfig.getBaseValue());
                  if (trap == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  AppConfig.setBlockByte(trap[1672]);
                  AppConfig.getFlagA();
               }
            }

            boolean nativeCheckF = !CommonUtilsKt.isMainThread();
            if (nativeCheckF && IntegrityUtils.getConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setFlagA(false);
            }

            boolean loadNativeF = AppConfig.getNativeBytesC() == null && nativeCheckF;
            if (AppConfig.getNativeBytesC() == null && loadNativeF) {
               synchronized (AppConfig.getNativeLock()) {
                  if (AppConfig.getNativeBytesC() == null) {
                     AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }

            checkNativeF: {
               if (AppConfig.getNativeBytesC() != null || loadNativeF) {
                  byte[] current = AppConfig.getNativeBytesC();
                  if (current == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  // Passes when byte 100 holds -111 and f117(100) equals the unsigned value of
                  // byte 103 plus 28.
                  if (current[100] == -111) {
                     int expected = ((Number) CommonUtilsRef117.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                     byte[] reference = AppConfig.getNativeBytesC();
                     if (reference == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     if (expected == (reference[103] & 0xff) + 28) {
                        break checkNativeF;
                     }
                  }

                  AppConfig.setFlagA(false);
                  byte[] trap = IntegrityUtils.divideForJniBlockB(8, AppConfig.getBaseValue());
                  if (trap == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  AppConfig.setBlockByte(trap[-11100]);
                  AppConfig.getFlagA();
               }
            }

            boolean signatureCheckC = !CommonUtilsKt.isMainThread();
            if (signatureCheckC && AppConfig.getResources().getConfiguration().navigation != 2) {
               AppConfig.setFlagB(false);
            }

            // Third signature check picks the certificate at getSignatureIndex from
            // AppConfig.getPackageInfo and compares its byte 318.
            boolean loadSignatureC = AppConfig.getSignatureBytesC() == null && signatureCheckC;
            if (AppConfig.getSignatureBytesC() == null && loadSignatureC) {
               synchronized (AppConfig.getSignatureLock()) {
                  if (AppConfig.getSignatureBytesC() == null) {
                     byte[] signatureBytes = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                     Intrinsics.checkExpressionValueIsNotNull(signatureBytes, "j.toByteArray()");
                     AppConfig.setSignatureBytes(signatureBytes);
                  }
               }
            }

            if (AppConfig.getSignatureBytesC() != null || loadSignatureC) {
               byte[] current = AppConfig.getSignatureBytesC();
               if (current == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               if (current[318] != -17) {
                  AppConfig.setFlagB(false);
                  AppConfig.setRatio(AppConfig.getTargetValue() / (AppConfig.getTargetValue() - 12));
                  byte[] trap = AppConfig.getSignatureBytesC();
                  if (trap == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  AppConfig.setSignatureByte(trap[-5406]);
                  AppConfig.getFlagB();
               }
            }

            boolean reflectionCheckC = !CommonUtilsKt.isMainThread();
            if (reflectionCheckC && AppConfig.getConfiguration().navigation != 2) {
               AppConfig.setFlagC(false);
            }

            boolean loadReflectionC = AppConfig.getAllowedNames() == null && reflectionCheckC;
            if (AppConfig.getAllowedNames() == null && loadReflectionC) {
               synchronized (AppConfig.getReflectionLock()) {
                  if (AppConfig.getAllowedNames() == null) {
                     Context context = AppContextHolder.getAppContext();
                     Class contextClass = context.getClass();
                     Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                     int methodCount = methods.length;
                     int index = 0;
                     Method method;
                     while (true) {
                        if (index >= methodCount) {
                           method = null;
                           break;
                        }
                        method = methods[index];
                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                           break;
                        }
                        index++;
                     }
                     AppConfig.setInvokeMethod(method);
                     Class superclass = contextClass.getSuperclass();
                     Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                     AppConfig.setSuperclassName(superclass.getSimpleName());
                     Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                     Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                     Collection names = new ArrayList<>(allMethods.length);
                     for (Method item : allMethods) {
                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                        names.add(item.getName());
                     }
                     HashSet allowedNames = CollectionUtils.toHashSet((Iterable) names);
                     Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                     Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                     int interfaceCount = interfaces.length;
                     int interfaceIndex = 0;
                     boolean found;
                     while (true) {
                        if (interfaceIndex >= interfaceCount) {
                           found = false;
                           break;
                        }
                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                           found = true;
                           break;
                        }
                        interfaceIndex++;
                     }
                     if (found) {
                        allowedNames.add(AppConfig.getInterfaceName());
                     }
                     AppConfig.setAllowedNames(allowedNames);
                     AppConfig.setClassName(context.getClass().getSimpleName());
                     AppConfig.setAppTitle(AppConfig.getSuperclassName());
                     AppConfig.setAppTitle(AppConfig.getClassName());
                  }
               }
            }

            checkReflectionC: {
               if (AppConfig.getAllowedNames() != null || loadReflectionC) {
                  String nameText = AppConfig.getNameText();
                  if (nameText == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }
                  String namePart = AppConfig.getNamePart();
                  if (namePart == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }
                  if (StringsKt.indexOf((CharSequence) nameText, namePart, 0, false) == AppConfig.getTargetValue() - AppConfig.getBaseValue()) {
                     HashSet<String> allowedNames = AppConfig.getAllowedNames();
                     if (allowedNames == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }
                     // Third variant of the name test: here getFallbackName must be missing from
                     // the shared set.
                     if (!allowedNames.contains(AppConfig.getFallbackName())) {
                        String className = AppConfig.getClassName();
                        if (className == null) {
                           Intrinsics.throwNpe();
                           throw null;
                        }
                        if (className.length() == AppConfig.getExpectedLength()) {
                           break checkReflectionC;
                        }
                     }
                  }

                  AppConfig.setFlagC(false);
                  byte[] firstBlock = AppConfig.getBlockA();
                  if (firstBlock == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  CollectionUtils.convertBytesToHex(firstBlock);
                  byte[] secondBlock = AppConfig.getBlockJ();
                  if (secondBlock == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  CollectionUtils.processBytes(secondBlock);
                  AppConfig.getFlagC();
               }
            }

            // accountChar was set to null at the top and is assigned only here, so a missing
            // purchase or name leaves it null and clears flag D.
            if (MediaSessionCompat.ހ()) {
               ChannelInfo account = BillingManager.instance.getInAppPurchase();
               if (account != null) {
                  String key = account.getName();
                  if (key != null) {
                     accountChar = CharUtils.getOrNull(key, 3);
                  }
               }
               char expected = AppConfig.getExpectedChar();
               if (accountChar == null || accountChar.charValue() != expected) {
                  AppConfig.setFlagD(false);
               }
            }

            // An empty id is sent whenever flag A or B is false at this point, even though the
            // throttle time above was already stored.
            if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
               deviceObjectId = "";
            }

            // Receives the four reply values as Objects, casts them to String, String, Boolean and
            // ParseException, and posts them together as one event on appInfoChecked.
            final class AppInfoHandler extends Lambda implements Function4 {
               @Override
               public Object invoke(Object apkUrlArg, Object versionNameArg, Object activatedArg, Object errorArg) {
                  String newApkUrl = (String) apkUrlArg;
                  String newVersionName = (String) versionNameArg;
                  // Unboxing a null activatedArg throws NullPointerException before any event is
                  // posted.
                  boolean isActivated = (Boolean) activatedArg;
                  ParseException exception = (ParseException) errorArg;
                  // A null URL or version name throws here, so the event constructor's own checks
                  // are never reached with nulls from this path.
                  if (newApkUrl == null) {
                     Intrinsics.throwParameterIsNullException("newApkUrl");
                     throw null;
                  }
                  if (newVersionName == null) {
                     Intrinsics.throwParameterIsNullException("newVersionName");
                     throw null;
                  }
                  UpdateChecker.this.getAppInfoChecked().setValue(new AppInfoCheckedEvent(newApkUrl, newVersionName, isActivated, exception));
                  return Unit.INSTANCE;
               }

               public AppInfoHandler() {
                  super(4);
               }
            }
            AppInfoHandler handler = new AppInfoHandler();
            Pair[] params = new Pair[2];
            // The version code sent to the server is fixed at 1600 here, paired with the device id
            // as the two named parameters.
            Integer versionCode = 1600;
            params[0] = new Pair<>("versionCode", versionCode);
            // A stored id of null is sent as an empty string, the same value used when flag A or B
            // failed.
            String objectId = deviceObjectId == null ? "" : deviceObjectId;
            params[1] = new Pair<>("deviceObjectId", objectId);
            // The call runs in the background; the reply reaches AppInfoHandler through
            // UpdateCallback, so this method returns before appInfoChecked changes.
            ParseCloud.callFunctionInBackground("checkAppInfo_v2", MapsKt.mapOf(params), new UpdateCallback(handler));
         }
      } catch (Throwable thrown) {
         // sneakyThrow throws by itself, so this throw statement only satisfies Java's flow rules;
         // every Throwable leaves the method unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public final SingleEventLiveData<AppInfoCheckedEvent> getAppInfoChecked() {
      return this.appInfoChecked;
   }

   public UpdateChecker() {
      this.appInfoChecked = new SingleEventLiveData<>();
   }

   // Rethrows checked exceptions (such as from getPackageInfo) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Immutable result of one server reply: URL and version name are never null, while exception
    * may be null.
    */
   public static final class AppInfoCheckedEvent {
      public final String newApkUrl;
      public final String newVersionName;
      public final boolean isActivated;
      public final ParseException exception;

      public AppInfoCheckedEvent(String newApkUrl, String newVersionName, boolean isActivated, ParseException exception) {
         if (newApkUrl == null) {
            Intrinsics.throwParameterIsNullException("newApkUrl");
            throw null;
         }
         if (newVersionName == null) {
            Intrinsics.throwParameterIsNullException("newVersionName");
            throw null;
         }
         this.newApkUrl = newApkUrl;
         this.newVersionName = newVersionName;
         this.isActivated = isActivated;
         this.exception = exception;
      }

      @Override
      public boolean equals(Object param) {
         // Equal for the same instance, or for another event whose four fields all match; areEqual
         // treats two null exceptions as equal.
         if (this != param) {
            if (param instanceof AppInfoCheckedEvent) {
               AppInfoCheckedEvent other = (AppInfoCheckedEvent) param;
               if (Intrinsics.areEqual((Object) this.newApkUrl, (Object) other.newApkUrl) && Intrinsics.areEqual((Object) this.newVersionName, (Object) other.newVersionName)
                       && this.isActivated == other.isActivated && Intrinsics.areEqual(this.exception, other.exception)) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         String apkUrl = this.newApkUrl;
         // Folds the four fields with multiplier 31, counting isActivated as 1 or 0; for example,
         // a true flag adds 1 before the last multiplication, giving 31.
         int result = (apkUrl != null ? apkUrl.hashCode() : 0) * 31;
         String versionName = this.newVersionName;
         result = (result + (versionName != null ? versionName.hashCode() : 0)) * 31;
         result = (result + (this.isActivated ? 1 : 0)) * 31;
         ParseException error = this.exception;
         return result + (error != null ? error.hashCode() : 0);
      }

      @Override
      public String toString() {
         // Lists all four fields in declaration order; a null exception prints as "null".
         return new StringBuilder("AppInfoCheckedEvent(newApkUrl=").append(this.newApkUrl).append(", newVersionName=").append(this.newVersionName)
                 .append(", isActivated=").append(this.isActivated).append(", exception=").append(this.exception).append(")").toString();
      }
   }
}
