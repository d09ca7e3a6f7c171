/*
 * Builds and drives a closed-captions preference screen over an ExoPlayer DefaultTrackSelector
 * held in DrawableResolver. onCreatePreferences creates an empty screen, and
 * populateTrackPreferences adds an Off row, one row per text track keyed by renderer, group and
 * track index, a hint row, an always-show switch and a settings row. Clicks store the chosen key
 * in selectedKey and push it to the selector through applyTrackSelection. Toggling the always-show
 * setting, showing the switch and choosing the Off icon all first run integrity checks on shared
 * IntegrityChecks state, and any failed check forces the always-show result to false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import androidx.fragment.app.FragmentActivity;
import kotlin.text.StringsKt;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class CaptionsSettingsFragment extends BasePreferenceFragment {
    /**
     * Key of the caption row currently selected, in the form made by
     * TrackSelectionKey.Companion.format. populateTrackPreferences sets it for a track whose
     * format matches the player's selection, and a click on a row whose key differs from it
     * replaces it.
     */
    public String selectedKey;
    /**
     * Map cleared in onDestroyView; nothing in this class ever assigns it, so it stays null unless
     * other code sets it.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is read into a local before the null test, and clearing it after
        // super.onDestroyView drops any cached entries once the view is gone.
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Handles a click on any row. The settings key opens the system caption settings, and the
     * always-show key toggles AppSettings behind a series of integrity checks. Any other key,
     * including the Off row and each track row, becomes the new selection. The method returns true
     * in every path that does not throw.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        try {
            Character secondNameChar = null;
            // A null preference throws at once, before the superclass sees it.
            if (preference == null) {
                Intrinsics.throwParameterIsNullException("pref");
                throw null;
            }
            // The superclass gets first chance; when it consumes the click, none of the
            // key-specific handling runs.
            if (super.onPreferenceTreeClick(preference)) {
                return true;
            }
            String key = preference.getKey();
            if (key != null) {
                // The string hashes only prefilter the two known keys, and key.equals decides. A
                // key whose hash matches neither, or matches but is a different string, falls
                // through to the generic selection path below.
                int hashCode = key.hashCode();
                if (hashCode != 1272933797) {
                    if (hashCode == 1434631203 && key.equals("settings")) {
                        // Opening the system settings does not change selectedKey or the track
                        // selection.
                        openCaptionSettings();
                        return true;
                    }
                } else if (key.equals("alwaysShowClosedCaptions")) {
                    // The stored flag is read before any check runs, so the toggle below is based
                    // on the value saved before this click.
                    boolean alwaysShow = AppSettings.INSTANCE.getAlwaysShowClosedCaptions();
                    // The integrity checks below may clear the flags that decide whether the setting can be toggled.
                    boolean background1 = !CommonUtilsKt.isMainThread();
                    // The value the setting takes when the checks fail or when it was already on;
                    // it is never changed, so those cases always store false.
                    boolean fallback = false;
                    // On a background thread, anything but D-pad navigation
                    // (Configuration.NAVIGATION_DPAD, value 2) clears nativeCheckOk. On the main
                    // thread this test is skipped.
                    if (background1 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.nativeCheckOk = false;
                    }
                    int shouldCheck1;
                    // shouldCheck1 is 1 only when nativeBytes is still unset and the call is off
                    // the main thread. On the main thread with nothing loaded, both the load and
                    // the comparison below are skipped and the flags stay as they were.
                    if (IntegrityChecks.nativeBytes == null && background1) {
                        shouldCheck1 = 1;
                    } else {
                        shouldCheck1 = 0;
                    }
                    if (IntegrityChecks.nativeBytes == null && shouldCheck1 != 0) {
                        // Double-checked loading: the null test is repeated under nativeLock so
                        // that only one thread stores the result of bytesFromJNI.
                        synchronized (IntegrityChecks.nativeLock) {
                            if (IntegrityChecks.nativeBytes == null) {
                                IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    // The first native check passes only when byte 358 holds the expected value
                    // and the function from CaptionsSettingsFragment$3 applied to 358 equals the
                    // unsigned byte at 361 plus 12. Any other outcome clears nativeCheckOk.
                    firstNativeCheck: {
                        if (IntegrityChecks.nativeBytes != null || shouldCheck1 != 0) {
                            byte[] bytes = IntegrityChecks.nativeBytes;
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (bytes[358] == 35) {
                                int derived = ((Number) CaptionsSettingsFragment$3.INSTANCE.invoke(Integer.valueOf(358))).intValue();
                                byte[] latest = IntegrityChecks.nativeBytes;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The mask reads the byte as unsigned: a stored -3 becomes 253,
                                // and 253 + 12 = 265 is what the derived value must equal.
                                if (derived == (latest[361] & 0xff) + 12) {
                                    break firstNativeCheck;
                                }
                            }
                            // Nothing in this class sets nativeCheckOk back to true, so once any
                            // check clears it, it stays cleared for every later call in this
                            // process.
                            IntegrityChecks.nativeCheckOk = false;
                            int trap = IntegrityChecks.nativeTrap;
                            IntegrityChecks.nativeTrap = trap / (trap - 8);
                            byte[] latest = IntegrityChecks.nativeBytes;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            IntegrityChecks.nativeTrap = latest[12530];
                            boolean checkResult = IntegrityChecks.nativeCheckOk;
                        }
                    }
                    // The second round repeats the same thread, navigation and lazy-load steps on
                    // nativeBytes, then tests byte 360 and compares the result of
                    // CaptionsSettingsFragment$4 applied to 360 with the unsigned byte at 365 plus
                    // 21.
                    boolean background2 = !CommonUtilsKt.isMainThread();
                    if (background2 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.nativeCheckOk = false;
                    }
                    int shouldCheck2;
                    if (IntegrityChecks.nativeBytes == null && background2) {
                        shouldCheck2 = 1;
                    } else {
                        shouldCheck2 = 0;
                    }
                    if (IntegrityChecks.nativeBytes == null && shouldCheck2 != 0) {
                        synchronized (IntegrityChecks.nativeLock) {
                            if (IntegrityChecks.nativeBytes == null) {
                                IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    secondNativeCheck: {
                        if (IntegrityChecks.nativeBytes != null || shouldCheck2 != 0) {
                            byte[] bytes = IntegrityChecks.nativeBytes;
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (bytes[360] == 123) {
                                int derived = ((Number) CaptionsSettingsFragment$4.INSTANCE.invoke(Integer.valueOf(360))).intValue();
                                byte[] latest = IntegrityChecks.nativeBytes;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (derived == (latest[365] & 0xff) + 21) {
                                    break secondNativeCheck;
                                }
                            }
                            IntegrityChecks.nativeCheckOk = false;
                            int trap = IntegrityChecks.nativeTrap;
                            IntegrityChecks.nativeTrap = trap / (trap - 8);
                            byte[] latest = IntegrityChecks.nativeBytes;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            IntegrityChecks.nativeTrap = latest[44280];
                            boolean checkResult = IntegrityChecks.nativeCheckOk;
                        }
                    }
                    // The signature check lazily stores a byte array built by
                    // ByteUtils.signaturesHash from the package signatures, then requires byte 152
                    // to hold a fixed value. A wrong byte clears signatureCheckOk.
                    boolean background3 = !CommonUtilsKt.isMainThread();
                    if (background3 && (IntegrityChecks.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.signatureCheckOk = false;
                    }
                    int shouldCheck3;
                    if (IntegrityChecks.signatureHashBytes == null && background3) {
                        shouldCheck3 = 1;
                    } else {
                        shouldCheck3 = 0;
                    }
                    if (IntegrityChecks.signatureHashBytes == null && shouldCheck3 != 0) {
                        synchronized (IntegrityChecks.signatureLock) {
                            if (IntegrityChecks.signatureHashBytes == null) {
                                // getPackageInfo throws PackageManager.NameNotFoundException if
                                // the package is not found; the outer catch passes it on through
                                // sneakyThrow, so the click fails instead of returning.
                                Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                        .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), IntegrityChecks.packageInfoFlags()).signatures;
                                Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                                byte[] hash = ByteUtils.signaturesHash(signatures).toByteArray();
                                Intrinsics.checkExpressionValueIsNotNull(hash, "c.toByteArray()");
                                IntegrityChecks.setSignatureBytes(hash);
                            }
                        }
                    }
                    // A mismatch clears signatureCheckOk. A match leaves the flag as it was; it
                    // does not set it to true.
                    if (IntegrityChecks.signatureHashBytes != null || shouldCheck3 != 0) {
                        byte[] bytes = IntegrityChecks.signatureHashBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (bytes[152] != 49) {
                            IntegrityChecks.signatureCheckOk = false;
                            int trap = IntegrityChecks.signatureTrap;
                            IntegrityChecks.signatureTrap = trap / (trap - 12);
                            byte[] latest = IntegrityChecks.signatureHashBytes;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            IntegrityChecks.signatureTrap = latest[7448];
                            boolean checkResult = IntegrityChecks.signatureCheckOk;
                        }
                    }
                    // The environment check records facts about the application context's runtime
                    // class, once per process and under contextLock, and then compares them with
                    // expected names and lengths.
                    boolean background4 = !CommonUtilsKt.isMainThread();
                    if (background4 && (IntegrityChecks.configuration.navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.environmentCheckOk = false;
                    }
                    int shouldCheck4;
                    if (IntegrityChecks.contextMethodNames == null && background4) {
                        shouldCheck4 = 1;
                    } else {
                        shouldCheck4 = 0;
                    }
                    if (IntegrityChecks.contextMethodNames == null && shouldCheck4 != 0) {
                        synchronized (IntegrityChecks.contextLock) {
                            if (IntegrityChecks.contextMethodNames == null) {
                                Context context = AppContextHolder.getAppContext();
                                Class contextClass = context.getClass();
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                int length = methods.length;
                                // Linear search for the first public method whose name equals
                                // expectedMethodName(); method ends as null when none matches, and
                                // that null is what contextMethod stores.
                                int methodIndex = 0;
                                Method method;
                                while (true) {
                                    if (methodIndex >= length) {
                                        method = null;
                                        break;
                                    }
                                    method = methods[methodIndex];
                                    Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityChecks.expectedMethodName())) {
                                        break;
                                    }
                                    methodIndex++;
                                }
                                IntegrityChecks.contextMethod = method;
                                // Only the simple name of the context class's direct superclass is
                                // kept, not its full name.
                                Class superclass = contextClass.getSuperclass();
                                Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                IntegrityChecks.superclassName = superclass.getSimpleName();
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                Collection names = new ArrayList<>(allMethods.length);
                                for (Method each : allMethods) {
                                    Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                    names.add(each.getName());
                                }
                                // The set holds each public method name once, so overloads
                                // collapse into one entry.
                                HashSet methodNames = CollectionUtils.toHashSet((Iterable) names);
                                Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                int found;
                                // found becomes 1 as soon as any directly implemented interface
                                // equals markerInterface(); interfaces of superclasses are not
                                // part of getInterfaces.
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        found = 0;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityChecks.markerInterface())) {
                                        found = 1;
                                        break;
                                    }
                                    interfaceIndex++;
                                }
                                // When the marker interface is present, markerMethodName() is
                                // added to the name set, which makes the membership test below
                                // fail.
                                if (found != 0) {
                                    methodNames.add(IntegrityChecks.markerMethodName());
                                }
                                // contextMethodNames is the field the outer null tests read, and
                                // contextClassName and the copies are filled right after it inside
                                // the lock.
                                IntegrityChecks.contextMethodNames = methodNames;
                                IntegrityChecks.contextClassName = context.getClass().getSimpleName();
                                IntegrityChecks.contextMethodCopy = IntegrityChecks.contextMethod;
                                IntegrityChecks.superclassNameCopy = IntegrityChecks.superclassName;
                            }
                        }
                    }
                    // The check passes only if three things hold: the index of contextClassName
                    // inside superclassNameCopy equals signatureTrap minus nativeTrap,
                    // markerMethodName() is absent from the name set, and the superclass name
                    // length equals expectedSuperclassNameLength(). indexOf returns -1 when the
                    // class name does not occur.
                    contextCheck: {
                        if (IntegrityChecks.contextMethodNames != null || shouldCheck4 != 0) {
                            String superName = IntegrityChecks.superclassNameCopy;
                            if (superName == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String className = IntegrityChecks.contextClassName;
                            if (className == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) superName, className, 0, false) == IntegrityChecks.signatureTrap - IntegrityChecks.nativeTrap) {
                                HashSet<String> methodNames = IntegrityChecks.contextMethodNames;
                                if (methodNames == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!methodNames.contains(IntegrityChecks.markerMethodName())) {
                                    String currentSuperName = IntegrityChecks.superclassName;
                                    if (currentSuperName == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (currentSuperName.length() == IntegrityChecks.expectedSuperclassNameLength()) {
                                        break contextCheck;
                                    }
                                }
                            }
                            // On failure, environmentCheckOk is cleared and both scratch arrays
                            // are wiped. The arrays must already be set, or the null test throws
                            // through Intrinsics.
                            IntegrityChecks.environmentCheckOk = false;
                            byte[] bytes = IntegrityChecks.scratchBytes;
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.setWipe(bytes);
                            byte[] latest = IntegrityChecks.scratchBytesCopy;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.clearArray(latest);
                            boolean checkResult = IntegrityChecks.environmentCheckOk;
                        }
                    }
                    // When the static MediaSessionCompat.ސ flag is set, the fourth character of
                    // the in-app purchase name must equal expectedCharAt3(). A missing purchase, a
                    // null name or a null from getCharAt clears purchaseCheckOk.
                    if (MediaSessionCompat.ސ) {
                        ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                        Character firstNameChar;
                        String name;
                        if (purchase != null && (name = purchase.getName()) != null) {
                            firstNameChar = CharUtils.getCharAt(name, 3);
                        } else {
                            firstNameChar = null;
                        }
                        char expectedChar = IntegrityChecks.expectedCharAt3();
                        if (firstNameChar == null || firstNameChar.charValue() != expectedChar) {
                            IntegrityChecks.purchaseCheckOk = false;
                        }
                    }
                    // wasOff is 1 unless both the native and signature flags still hold and the
                    // setting was on. For example, with both checks passing and alwaysShow true,
                    // wasOff is 0; with alwaysShow false it is 1.
                    int wasOff = ((IntegrityChecks.nativeCheckOk && IntegrityChecks.signatureCheckOk ? 1 : 0) != 0 && alwaysShow ? 1 : 0) ^ 1;
                    // The second round mirrors the first but tests nativeBytesCopy instead of
                    // nativeBytes, although the loader it calls is still setNativeBytes.
                    boolean background5 = !CommonUtilsKt.isMainThread();
                    if (background5 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.nativeCheckOk = false;
                    }
                    int shouldCheck5;
                    if (IntegrityChecks.nativeBytesCopy == null && background5) {
                        shouldCheck5 = 1;
                    } else {
                        shouldCheck5 = 0;
                    }
                    if (IntegrityChecks.nativeBytesCopy == null && shouldCheck5 != 0) {
                        synchronized (IntegrityChecks.nativeLock) {
                            if (IntegrityChecks.nativeBytesCopy == null) {
                                IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    // The third native check tests byte 20 of nativeBytesCopy and compares the
                    // result of CaptionsSettingsFragment$5 applied to 20 with the unsigned byte at
                    // 21 plus 37.
                    thirdNativeCheck: {
                        if (IntegrityChecks.nativeBytesCopy != null || shouldCheck5 != 0) {
                            byte[] bytes = IntegrityChecks.nativeBytesCopy;
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (bytes[20] == 21) {
                                int derived = ((Number) CaptionsSettingsFragment$5.INSTANCE.invoke(Integer.valueOf(20))).intValue();
                                byte[] latest = IntegrityChecks.nativeBytesCopy;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (derived == (latest[21] & 0xff) + 37) {
                                    break thirdNativeCheck;
                                }
                            }
                            IntegrityChecks.nativeCheckOk = false;
                            int trap = IntegrityChecks.nativeTrap;
                            IntegrityChecks.nativeTrap = trap / (trap - 8);
                            byte[] latest = IntegrityChecks.nativeBytesCopy;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            IntegrityChecks.nativeTrap = latest[420];
                            boolean checkResult = IntegrityChecks.nativeCheckOk;
                        }
                    }
                    boolean background6 = !CommonUtilsKt.isMainThread();
                    if (background6 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.nativeCheckOk = false;
                    }
                    int shouldCheck6;
                    if (IntegrityChecks.nativeBytesCopy == null && background6) {
                        shouldCheck6 = 1;
                    } else {
                        shouldCheck6 = 0;
                    }
                    if (IntegrityChecks.nativeBytesCopy == null && shouldCheck6 != 0) {
                        synchronized (IntegrityChecks.nativeLock) {
                            if (IntegrityChecks.nativeBytesCopy == null) {
                                IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    // The fourth native check tests byte 2 of nativeBytesCopy. The comparison is
                    // signed, so the byte must hold -9 exactly, and the result of
                    // CaptionsSettingsFragment$6 applied to 2 must equal the unsigned byte at 8
                    // plus 17.
                    fourthNativeCheck: {
                        if (IntegrityChecks.nativeBytesCopy != null || shouldCheck6 != 0) {
                            byte[] bytes = IntegrityChecks.nativeBytesCopy;
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (bytes[2] == -9) {
                                int derived = ((Number) CaptionsSettingsFragment$6.INSTANCE.invoke(Integer.valueOf(2))).intValue();
                                byte[] latest = IntegrityChecks.nativeBytesCopy;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (derived == (latest[8] & 0xff) + 17) {
                                    break fourthNativeCheck;
                                }
                            }
                            IntegrityChecks.nativeCheckOk = false;
                            int trap = IntegrityChecks.nativeTrap;
                            IntegrityChecks.nativeTrap = trap / (trap - 8);
                            byte[] latest = IntegrityChecks.nativeBytesCopy;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            IntegrityChecks.nativeTrap = latest[-18];
                            boolean checkResult = IntegrityChecks.nativeCheckOk;
                        }
                    }
                    // This signature check stores the raw bytes of the first package signature
                    // rather than a hash. It requires byte 178 to be -97, using a signed
                    // comparison.
                    boolean background7 = !CommonUtilsKt.isMainThread();
                    if (background7 && (IntegrityChecks.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.signatureCheckOk = false;
                    }
                    int shouldCheck7;
                    if (IntegrityChecks.signatureBytes == null && background7) {
                        shouldCheck7 = 1;
                    } else {
                        shouldCheck7 = 0;
                    }
                    if (IntegrityChecks.signatureBytes == null && shouldCheck7 != 0) {
                        synchronized (IntegrityChecks.signatureLock) {
                            if (IntegrityChecks.signatureBytes == null) {
                                Context context = AppContextHolder.getAppContext();
                                byte[] firstSignature = context.getPackageManager()
                                        .getPackageInfo(context.getPackageName(), IntegrityChecks.packageInfoFlags()).signatures[0].toByteArray();
                                Intrinsics.checkExpressionValueIsNotNull(firstSignature, "g.toByteArray()");
                                IntegrityChecks.setSignatureBytes(firstSignature);
                            }
                        }
                    }
                    if (IntegrityChecks.signatureBytes != null || shouldCheck7 != 0) {
                        byte[] bytes = IntegrityChecks.signatureBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (bytes[178] != -97) {
                            IntegrityChecks.signatureCheckOk = false;
                            int trap = IntegrityChecks.signatureTrap;
                            IntegrityChecks.signatureTrap = trap / (trap - 12);
                            byte[] latest = IntegrityChecks.signatureBytes;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            IntegrityChecks.signatureTrap = latest[-17266];
                            boolean checkResult = IntegrityChecks.signatureCheckOk;
                        }
                    }
                    // The second environment check reuses the introspection data if the first pass
                    // already filled it. It differs from the first pass only in testing
                    // otherMarkerMethodName() for absence.
                    boolean background8 = !CommonUtilsKt.isMainThread();
                    if (background8 && (IntegrityChecks.configuration.navigation == 2 ? 1 : 0) == 0) {
                        IntegrityChecks.environmentCheckOk = false;
                    }
                    int shouldCheck8;
                    if (IntegrityChecks.contextMethodNames == null && background8) {
                        shouldCheck8 = 1;
                    } else {
                        shouldCheck8 = 0;
                    }
                    if (IntegrityChecks.contextMethodNames == null && shouldCheck8 != 0) {
                        synchronized (IntegrityChecks.contextLock) {
                            if (IntegrityChecks.contextMethodNames == null) {
                                Context context = AppContextHolder.getAppContext();
                                Class contextClass = context.getClass();
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                int length = methods.length;
                                int methodIndex = 0;
                                Method method;
                                while (true) {
                                    if (methodIndex >= length) {
                                        method = null;
                                        break;
                                    }
                                    method = methods[methodIndex];
                                    Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityChecks.expectedMethodName())) {
                                        break;
                                    }
                                    methodIndex++;
                                }
                                IntegrityChecks.contextMethod = method;
                                Class superclass = contextClass.getSuperclass();
                                Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                IntegrityChecks.superclassName = superclass.getSimpleName();
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                Collection names = new ArrayList<>(allMethods.length);
                                for (Method each : allMethods) {
                                    Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                    names.add(each.getName());
                                }
                                HashSet methodNames = CollectionUtils.toHashSet((Iterable) names);
                                Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                int found;
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        found = 0;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityChecks.markerInterface())) {
                                        found = 1;
                                        break;
                                    }
                                    interfaceIndex++;
                                }
                                if (found != 0) {
                                    methodNames.add(IntegrityChecks.markerMethodName());
                                }
                                IntegrityChecks.contextMethodNames = methodNames;
                                IntegrityChecks.contextClassName = context.getClass().getSimpleName();
                                IntegrityChecks.contextMethodCopy = IntegrityChecks.contextMethod;
                                IntegrityChecks.superclassNameCopy = IntegrityChecks.superclassName;
                            }
                        }
                    }
                    secondContextCheck: {
                        if (IntegrityChecks.contextMethodNames != null || shouldCheck8 != 0) {
                            String superName = IntegrityChecks.superclassNameCopy;
                            if (superName == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String className = IntegrityChecks.contextClassName;
                            if (className == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) superName, className, 0, false) == IntegrityChecks.signatureTrap - IntegrityChecks.nativeTrap) {
                                HashSet<String> methodNames = IntegrityChecks.contextMethodNames;
                                if (methodNames == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The second context test looks for otherMarkerMethodName(), while
                                // the stored set only gains markerMethodName() from the interface
                                // scan.
                                if (!methodNames.contains(IntegrityChecks.otherMarkerMethodName())) {
                                    String currentSuperName = IntegrityChecks.superclassName;
                                    if (currentSuperName == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (currentSuperName.length() == IntegrityChecks.expectedSuperclassNameLength()) {
                                        break secondContextCheck;
                                    }
                                }
                            }
                            IntegrityChecks.environmentCheckOk = false;
                            byte[] bytes = IntegrityChecks.scratchBytes;
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.setWipe(bytes);
                            byte[] latest = IntegrityChecks.scratchBytesCopy;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.clearArray(latest);
                            boolean checkResult = IntegrityChecks.environmentCheckOk;
                        }
                    }
                    // The second purchase test reads the ninth character (index 8) of the purchase
                    // name and compares it with expectedCharAt8(). secondNameChar was set to null
                    // at the top of the method, so any missing purchase or name fails this test.
                    if (MediaSessionCompat.ސ) {
                        ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                        if (purchase != null) {
                            String name = purchase.getName();
                            if (name != null) {
                                secondNameChar = CharUtils.getCharAt(name, 8);
                            }
                        }
                        char expectedChar = IntegrityChecks.expectedCharAt8();
                        if (secondNameChar == null || secondNameChar.charValue() != expectedChar) {
                            IntegrityChecks.purchaseCheckOk = false;
                        }
                    }
                    // The new value is the inverse of the old one only while both flags still hold
                    // after the second round. For example, a passing run with alwaysShow false
                    // stores true, and a run where any native or signature check failed stores
                    // false, whatever the old value was.
                    boolean newValue = (IntegrityChecks.nativeCheckOk && IntegrityChecks.signatureCheckOk ? 1 : 0) != 0 && wasOff != 0 ? true : fallback;
                    // The setting is saved first so that updateClosedCaptionsSwitch and
                    // applyTrackSelection both read the new value.
                    AppSettings.INSTANCE.setAlwaysShowClosedCaptions(newValue);
                    updateClosedCaptionsSwitch();
                    applyTrackSelection();
                    return true;
                }
            }
            // A click on the row that is already selected changes nothing but still returns true.
            // A keyless preference matches a null selectedKey the same way.
            if (!Intrinsics.areEqual((Object) selectedKey, (Object) preference.getKey())) {
                selectedKey = preference.getKey();
                // DrawableResolver.updateChecked receives the fragment and the clicked row, and
                // the selection is then pushed to the player through applyTrackSelection before
                // any background work starts.
                DrawableResolver.updateChecked(this, preference);
                applyTrackSelection();
                // Background work runs only when DrawableResolver.selectedId is set. The key is
                // parsed and the id unboxed on the calling thread, so the coroutine captures fixed
                // values.
                if (DrawableResolver.selectedId != null) {
                    TrackSelectionKey trackKey = TrackSelectionKey.Companion.parse(preference.getKey());
                    Long selectedId = DrawableResolver.selectedId;
                    if (selectedId == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    long longValue = selectedId;
                    // The work runs on the IO dispatcher in GlobalScope, so it is not tied to this
                    // fragment's lifecycle and is not cancelled when the view goes away.
                    CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, (scope, continuation) -> ClosedCaptionsSelectionWorkKt.invokeSuspend(longValue, trackKey, continuation), 2, null);
                }
            }
            // Every path that gets here reports the click as handled, so no further listener sees
            // it.
            return true;
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing through sneakyThrow lets checked exceptions from
            // getPackageInfo leave a method that cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the screen from the track selector's current mapped track info. It adds nothing when
     * the selector or its mapped info is missing. Rows are added in a fixed order: Off, then each
     * text track, then hint, always-show switch and settings.
     */
    public final void populateTrackPreferences() {
        try {
            DefaultTrackSelector trackSelector = DrawableResolver.trackSelector;
            if (trackSelector != null) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    Intrinsics.checkExpressionValueIsNotNull(mappedTrackInfo, "trackSelector?.currentMappedTrackInfo ?: return");
                    // defaultDrawable marks rows that are not selected and selectedDrawable marks
                    // the one that is; the Off row takes one of them depending on the checks
                    // below.
                    Drawable defaultDrawable = DrawableResolver.resolve(this, false, 1);
                    Drawable selectedDrawable = DrawableResolver.resolveAlt(this);
                    // Builds track labels from Format fields using the fragment's resources.
                    DefaultTrackNameProvider labelFormatter = new DefaultTrackNameProvider(getResources());
                    String string = getString(2131755285);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.off)");
                    Drawable offDrawable;
                    // The Off icon depends on integrity checks only when
                    // DrawableResolver.defaultSelection is null; otherwise Off always gets the
                    // unselected icon.
                    if (DrawableResolver.defaultSelection == null) {
                        // The same checks run here as in the first round of onPreferenceTreeClick,
                        // with CaptionsSettingsFragment$1 and $2 used in the native comparisons.
                        boolean alwaysShow = AppSettings.INSTANCE.getAlwaysShowClosedCaptions();
                        boolean background1 = !CommonUtilsKt.isMainThread();
                        if (background1 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            IntegrityChecks.nativeCheckOk = false;
                        }
                        int shouldCheck1;
                        if (IntegrityChecks.nativeBytes == null && background1) {
                            shouldCheck1 = 1;
                        } else {
                            shouldCheck1 = 0;
                        }
                        if (IntegrityChecks.nativeBytes == null && shouldCheck1 != 0) {
                            synchronized (IntegrityChecks.nativeLock) {
                                if (IntegrityChecks.nativeBytes == null) {
                                    IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        firstNativeCheck: {
                            if (IntegrityChecks.nativeBytes != null || shouldCheck1 != 0) {
                                byte[] bytes = IntegrityChecks.nativeBytes;
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (bytes[358] == 35) {
                                    int derived = ((Number) CaptionsSettingsFragment$1.INSTANCE.invoke(Integer.valueOf(358))).intValue();
                                    byte[] latest = IntegrityChecks.nativeBytes;
                                    if (latest == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (derived == (latest[361] & 0xff) + 12) {
                                        break firstNativeCheck;
                                    }
                                }
                                IntegrityChecks.nativeCheckOk = false;
                                int trap = IntegrityChecks.nativeTrap;
                                IntegrityChecks.nativeTrap = trap / (trap - 8);
                                byte[] latest = IntegrityChecks.nativeBytes;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityChecks.nativeTrap = latest[12530];
                                boolean checkResult = IntegrityChecks.nativeCheckOk;
                            }
                        }
                        boolean background2 = !CommonUtilsKt.isMainThread();
                        if (background2 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            IntegrityChecks.nativeCheckOk = false;
                        }
                        int shouldCheck2;
                        if (IntegrityChecks.nativeBytes == null && background2) {
                            shouldCheck2 = 1;
                        } else {
                            shouldCheck2 = 0;
                        }
                        if (IntegrityChecks.nativeBytes == null && shouldCheck2 != 0) {
                            synchronized (IntegrityChecks.nativeLock) {
                                if (IntegrityChecks.nativeBytes == null) {
                                    IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        secondNativeCheck: {
                            if (IntegrityChecks.nativeBytes != null || shouldCheck2 != 0) {
                                byte[] bytes = IntegrityChecks.nativeBytes;
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (bytes[360] == 123) {
                                    int derived = ((Number) CaptionsSettingsFragment$2.INSTANCE.invoke(Integer.valueOf(360))).intValue();
                                    byte[] latest = IntegrityChecks.nativeBytes;
                                    if (latest == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (derived == (latest[365] & 0xff) + 21) {
                                        break secondNativeCheck;
                                    }
                                }
                                IntegrityChecks.nativeCheckOk = false;
                                int trap = IntegrityChecks.nativeTrap;
                                IntegrityChecks.nativeTrap = trap / (trap - 8);
                                byte[] latest = IntegrityChecks.nativeBytes;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityChecks.nativeTrap = latest[44280];
                                boolean checkResult = IntegrityChecks.nativeCheckOk;
                            }
                        }
                        boolean background3 = !CommonUtilsKt.isMainThread();
                        if (background3 && (IntegrityChecks.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            IntegrityChecks.signatureCheckOk = false;
                        }
                        int shouldCheck3;
                        if (IntegrityChecks.signatureHashBytes == null && background3) {
                            shouldCheck3 = 1;
                        } else {
                            shouldCheck3 = 0;
                        }
                        if (IntegrityChecks.signatureHashBytes == null && shouldCheck3 != 0) {
                            synchronized (IntegrityChecks.signatureLock) {
                                if (IntegrityChecks.signatureHashBytes == null) {
                                    Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                            .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), IntegrityChecks.packageInfoFlags()).signatures;
                                    Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                                    byte[] hash = ByteUtils.signaturesHash(signatures).toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(hash, "c.toByteArray()");
                                    IntegrityChecks.setSignatureBytes(hash);
                                }
                            }
                        }
                        // The same signature-hash check as in onPreferenceTreeClick: byte 152 must
                        // match or signatureCheckOk is cleared.
                        if (IntegrityChecks.signatureHashBytes != null || shouldCheck3 != 0) {
                            byte[] bytes = IntegrityChecks.signatureHashBytes;
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (bytes[152] != 49) {
                                IntegrityChecks.signatureCheckOk = false;
                                int trap = IntegrityChecks.signatureTrap;
                                IntegrityChecks.signatureTrap = trap / (trap - 12);
                                byte[] latest = IntegrityChecks.signatureHashBytes;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityChecks.signatureTrap = latest[7448];
                                boolean checkResult = IntegrityChecks.signatureCheckOk;
                            }
                        }
                        boolean background4 = !CommonUtilsKt.isMainThread();
                        if (background4 && (IntegrityChecks.configuration.navigation == 2 ? 1 : 0) == 0) {
                            IntegrityChecks.environmentCheckOk = false;
                        }
                        int shouldCheck4;
                        if (IntegrityChecks.contextMethodNames == null && background4) {
                            shouldCheck4 = 1;
                        } else {
                            shouldCheck4 = 0;
                        }
                        if (IntegrityChecks.contextMethodNames == null && shouldCheck4 != 0) {
                            synchronized (IntegrityChecks.contextLock) {
                                if (IntegrityChecks.contextMethodNames == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    int length = methods.length;
                                    int methodIndex = 0;
                                    Method method;
                                    while (true) {
                                        if (methodIndex >= length) {
                                            method = null;
                                            break;
                                        }
                                        method = methods[methodIndex];
                                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityChecks.expectedMethodName())) {
                                            break;
                                        }
                                        methodIndex++;
                                    }
                                    IntegrityChecks.contextMethod = method;
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    IntegrityChecks.superclassName = superclass.getSimpleName();
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection names = new ArrayList<>(allMethods.length);
                                    for (Method each : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                        names.add(each.getName());
                                    }
                                    HashSet methodNames = CollectionUtils.toHashSet((Iterable) names);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    int found;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            found = 0;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityChecks.markerInterface())) {
                                            found = 1;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (found != 0) {
                                        methodNames.add(IntegrityChecks.markerMethodName());
                                    }
                                    IntegrityChecks.contextMethodNames = methodNames;
                                    IntegrityChecks.contextClassName = context.getClass().getSimpleName();
                                    IntegrityChecks.contextMethodCopy = IntegrityChecks.contextMethod;
                                    IntegrityChecks.superclassNameCopy = IntegrityChecks.superclassName;
                                }
                            }
                        }
                        // The same environment test as the first one in onPreferenceTreeClick; a
                        // failure clears environmentCheckOk and wipes both scratch arrays.
                        contextCheck: {
                            if (IntegrityChecks.contextMethodNames != null || shouldCheck4 != 0) {
                                String superName = IntegrityChecks.superclassNameCopy;
                                if (superName == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String className = IntegrityChecks.contextClassName;
                                if (className == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) superName, className, 0, false) == IntegrityChecks.signatureTrap - IntegrityChecks.nativeTrap) {
                                    HashSet<String> methodNames = IntegrityChecks.contextMethodNames;
                                    if (methodNames == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!methodNames.contains(IntegrityChecks.markerMethodName())) {
                                        String currentSuperName = IntegrityChecks.superclassName;
                                        if (currentSuperName == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (currentSuperName.length() == IntegrityChecks.expectedSuperclassNameLength()) {
                                            break contextCheck;
                                        }
                                    }
                                }
                                IntegrityChecks.environmentCheckOk = false;
                                byte[] bytes = IntegrityChecks.scratchBytes;
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.setWipe(bytes);
                                byte[] latest = IntegrityChecks.scratchBytesCopy;
                                if (latest == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.clearArray(latest);
                                boolean checkResult = IntegrityChecks.environmentCheckOk;
                            }
                        }
                        // As on a click, the fourth character of the purchase name must equal
                        // expectedCharAt3() whenever the MediaSessionCompat.ސ flag is set.
                        if (MediaSessionCompat.ސ) {
                            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                            Character nameChar;
                            String name;
                            if (purchase != null && (name = purchase.getName()) != null) {
                                nameChar = CharUtils.getCharAt(name, 3);
                            } else {
                                nameChar = null;
                            }
                            char expectedChar = IntegrityChecks.expectedCharAt3();
                            if (nameChar == null || nameChar.charValue() != expectedChar) {
                                IntegrityChecks.purchaseCheckOk = false;
                            }
                        }
                        // Off is shown as selected unless both flags hold and always-show is on.
                        // With alwaysShow true and both checks passing, Off gets defaultDrawable;
                        // if either check failed, Off gets selectedDrawable even though the
                        // setting is on.
                        if (((IntegrityChecks.nativeCheckOk && IntegrityChecks.signatureCheckOk ? 1 : 0) != 0 && alwaysShow ? 1 : 0) == 0) {
                            offDrawable = selectedDrawable;
                        } else {
                            offDrawable = defaultDrawable;
                        }
                    } else {
                        offDrawable = defaultDrawable;
                    }
                    // The Off row is added first, under key "off", before any track row.
                    MediaSessionCompat.addPreference(this, "off", string, null, offDrawable, false, false, 0, 116);
                    // Renderers without track groups and renderers of other types are skipped, so
                    // only text renderers add rows.
                    int rendererCount = mappedTrackInfo.getRendererCount();
                    Format selectedFormat = null;
                    for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                        // Renderer type 3 is the text renderer.
                        if (trackGroups.length != 0 && mappedTrackInfo.getRendererType(rendererIndex) == 3) {
                            // The selected format is looked up from DrawableResolver.renderers
                            // only while it is still null, so the first text renderer that yields
                            // one sets it for every later track comparison.
                            if (selectedFormat == null) {
                                TrackSelectionArray renderers = DrawableResolver.renderers;
                                if (renderers != null) {
                                    TrackSelection renderer = renderers.get(rendererIndex);
                                    if (renderer != null) {
                                        // This assumes every text selection is an ExoTrackSelection;
                                        // any other type throws a ClassCastException.
                                        selectedFormat = ((ExoTrackSelection) renderer).getSelectedFormat();
                                    } else {
                                        selectedFormat = null;
                                    }
                                } else {
                                    selectedFormat = null;
                                }
                            }
                            int groupCount = trackGroups.length;
                            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                TrackGroup trackGroup = trackGroups.get(groupIndex);
                                int trackCount = trackGroup.length;
                                // Each track gets a key from its renderer, group and track
                                // indices, so two tracks never share a key even when their labels
                                // match.
                                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                                    String trackKey = TrackSelectionKey.Companion.format(rendererIndex, groupIndex, trackIndex);
                                    Format format = trackGroup.getFormat(trackIndex);
                                    String title;
                                    // A track whose language is null gets the subtitles title followed by
                                    // the number of rows so far instead of a formatted label.
                                    if (format.language != null) {
                                        title = labelFormatter.getTrackName(format);
                                    } else {
                                        String subtitlesTitle = getString(2131755294);
                                        PreferenceGroup screen = getPreferenceScreen();
                                        Intrinsics.checkExpressionValueIsNotNull(screen, "preferenceScreen");
                                        // The count includes the Off row and every row added so
                                        // far; a first unnamed track right after Off is numbered
                                        // 1.
                                        title = subtitlesTitle + " " + screen.getPreferenceCount();
                                    }
                                    // Selection is matched by Format.equals, so two tracks with
                                    // equal formats would both show the selected icon.
                                    boolean selected = Intrinsics.areEqual(format, selectedFormat);
                                    Drawable icon = selected ? selectedDrawable : defaultDrawable;
                                    // Value 4 is ExoPlayer's FORMAT_HANDLED; that result is passed
                                    // to addPreference as the track's supported flag.
                                    boolean supported = mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == 4;
                                    Intrinsics.checkExpressionValueIsNotNull(title, "title");
                                    MediaSessionCompat.addPreference(this, trackKey, title, null, icon, supported, false, 0, 100);
                                    if (selected) {
                                        // Marking a matched track sets selectedKey and scrolls to
                                        // it; if several tracks match, the last one wins both.
                                        scrollToPreference(selectedKey = trackKey);
                                    }
                                }
                            }
                        }
                    }
                    String hint = getString(2131755295);
                    Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.player_closed_captions_hint)");
                    // The hint row has an empty title and carries its text in the summary
                    // position.
                    MediaSessionCompat.addPreference(this, "closedCaptionsHint", "", hint, null, false, false, 0, 72);
                    String alwaysTitle = getString(2131755309);
                    Intrinsics.checkExpressionValueIsNotNull(alwaysTitle, "getString(R.string.playe\u2026aptions_for_all_channels)");
                    // The always-show switch is added with no checked state here;
                    // updateClosedCaptionsSwitch at the end sets it.
                    MediaSessionCompat.֏(this, "alwaysShowClosedCaptions", alwaysTitle, null, null, false, false, 0,
                            92);
                    String settingsTitle = getString(2131755296);
                    Intrinsics.checkExpressionValueIsNotNull(settingsTitle, "getString(R.string.playe\u2026closed_captions_settings)");
                    MediaSessionCompat.addPreference(this, "settings", settingsTitle, null, null, false, false, 0, 124);
                    // The switch is synced only after it exists, because
                    // updateClosedCaptionsSwitch looks it up by key and does nothing when it is
                    // missing.
                    updateClosedCaptionsSwitch();
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including ClassCastException from a non-ExoTrackSelection renderer,
            // leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses selectedKey into a TrackSelectionKey and hands it to TrackSelectionHelper with the
     * shared selector. When no selector is set, the parsed key is dropped.
     */
    public final void applyTrackSelection() {
        TrackSelectionKey trackKey = TrackSelectionKey.Companion.parse(selectedKey);
        DefaultTrackSelector state = DrawableResolver.trackSelector;
        if (state != null) {
            TrackSelectionHelper.applySelection(state, trackKey);
        }
    }

    /**
     * Opens the system caption settings screen through its action string, and shows a toast
     * instead when no activity handles that intent.
     */
    public final void openCaptionSettings() {
        Intent intent = new Intent("android.settings.CAPTIONING_SETTINGS");
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // Resolving first avoids ActivityNotFoundException from startActivity on devices without
        // that settings screen.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent, null);
            // Both flags are set only after the activity starts, so a failed resolution leaves
            // them untouched.
            MediaSessionCompat.ޖ = true;
            DrawableResolver.settingsOpened = true;
        } else {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            // Duration 0 is Toast.LENGTH_SHORT, and the text comes from a string resource id.
            Toast toast = Toast.makeText(activity, 2131755311, 0);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        }
    }

    /**
     * Sets the always-show switch to the stored setting, but only while both the native and the
     * signature check flags still hold. It returns without running any check when the switch row
     * is not on the screen.
     */
    public final void updateClosedCaptionsSwitch() {
        try {
            PreferenceManager manager = getPreferenceManager();
            Character nameChar = null;
            // The found preference is cast to SwitchPreference, so a row of another type under
            // that key would throw ClassCastException.
            TwoStatePreference preference = (SwitchPreference) (manager == null ? null
                    : manager.findPreference("alwaysShowClosedCaptions"));
            if (preference != null) {
                boolean alwaysShow = AppSettings.INSTANCE.getAlwaysShowClosedCaptions();
                boolean mainThread = CommonUtilsKt.isMainThread();
                // enabled stays true; it is the value used for the checked state when every
                // condition passes.
                boolean enabled = true;
                boolean background1 = !mainThread;
                if (background1 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    IntegrityChecks.nativeCheckOk = false;
                }
                int shouldCheck1;
                if (IntegrityChecks.nativeBytes == null && background1) {
                    shouldCheck1 = 1;
                } else {
                    shouldCheck1 = 0;
                }
                if (IntegrityChecks.nativeBytes == null && shouldCheck1 != 0) {
                    synchronized (IntegrityChecks.nativeLock) {
                        if (IntegrityChecks.nativeBytes == null) {
                            IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                // The same first-round native checks as on a click, with
                // CaptionsSettingsFragment$7 and $8 supplying the derived values.
                firstNativeCheck: {
                    if (IntegrityChecks.nativeBytes != null || shouldCheck1 != 0) {
                        byte[] bytes = IntegrityChecks.nativeBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (bytes[358] == 35) {
                            int derived = ((Number) CaptionsSettingsFragment$7.INSTANCE.invoke(Integer.valueOf(358))).intValue();
                            byte[] latest = IntegrityChecks.nativeBytes;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (derived == (latest[361] & 0xff) + 12) {
                                break firstNativeCheck;
                            }
                        }
                        IntegrityChecks.nativeCheckOk = false;
                        int trap = IntegrityChecks.nativeTrap;
                        IntegrityChecks.nativeTrap = trap / (trap - 8);
                        byte[] latest = IntegrityChecks.nativeBytes;
                        if (latest == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        IntegrityChecks.nativeTrap = latest[12530];
                        boolean checkResult = IntegrityChecks.nativeCheckOk;
                    }
                }
                boolean background2 = !CommonUtilsKt.isMainThread();
                if (background2 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    IntegrityChecks.nativeCheckOk = false;
                }
                int shouldCheck2;
                if (IntegrityChecks.nativeBytes == null && background2) {
                    shouldCheck2 = 1;
                } else {
                    shouldCheck2 = 0;
                }
                if (IntegrityChecks.nativeBytes == null && shouldCheck2 != 0) {
                    synchronized (IntegrityChecks.nativeLock) {
                        if (IntegrityChecks.nativeBytes == null) {
                            IntegrityChecks.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                secondNativeCheck: {
                    if (IntegrityChecks.nativeBytes != null || shouldCheck2 != 0) {
                        byte[] bytes = IntegrityChecks.nativeBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (bytes[360] == 123) {
                            int derived = ((Number) CaptionsSettingsFragment$8.INSTANCE.invoke(Integer.valueOf(360))).intValue();
                            byte[] latest = IntegrityChecks.nativeBytes;
                            if (latest == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (derived == (latest[365] & 0xff) + 21) {
                                break secondNativeCheck;
                            }
                        }
                        IntegrityChecks.nativeCheckOk = false;
                        int trap = IntegrityChecks.nativeTrap;
                        IntegrityChecks.nativeTrap = trap / (trap - 8);
                        byte[] latest = IntegrityChecks.nativeBytes;
                        if (latest == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        IntegrityChecks.nativeTrap = latest[44280];
                        boolean checkResult = IntegrityChecks.nativeCheckOk;
                    }
                }
                boolean background3 = !CommonUtilsKt.isMainThread();
                if (background3 && (IntegrityChecks.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                    IntegrityChecks.signatureCheckOk = false;
                }
                int shouldCheck3;
                if (IntegrityChecks.signatureHashBytes == null && background3) {
                    shouldCheck3 = 1;
                } else {
                    shouldCheck3 = 0;
                }
                if (IntegrityChecks.signatureHashBytes == null && shouldCheck3 != 0) {
                    synchronized (IntegrityChecks.signatureLock) {
                        if (IntegrityChecks.signatureHashBytes == null) {
                            Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                    .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), IntegrityChecks.packageInfoFlags()).signatures;
                            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                            byte[] hash = ByteUtils.signaturesHash(signatures).toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(hash, "c.toByteArray()");
                            IntegrityChecks.setSignatureBytes(hash);
                        }
                    }
                }
                // As elsewhere, a wrong byte 152 in the signature hash clears signatureCheckOk for
                // every later caller.
                if (IntegrityChecks.signatureHashBytes != null || shouldCheck3 != 0) {
                    byte[] bytes = IntegrityChecks.signatureHashBytes;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (bytes[152] != 49) {
                        IntegrityChecks.signatureCheckOk = false;
                        int trap = IntegrityChecks.signatureTrap;
                        IntegrityChecks.signatureTrap = trap / (trap - 12);
                        byte[] latest = IntegrityChecks.signatureHashBytes;
                        if (latest == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        IntegrityChecks.signatureTrap = latest[7448];
                        boolean checkResult = IntegrityChecks.signatureCheckOk;
                    }
                }
                boolean background4 = !CommonUtilsKt.isMainThread();
                if (background4 && (IntegrityChecks.configuration.navigation == 2 ? 1 : 0) == 0) {
                    IntegrityChecks.environmentCheckOk = false;
                }
                int shouldCheck4;
                if (IntegrityChecks.contextMethodNames == null && background4) {
                    shouldCheck4 = 1;
                } else {
                    shouldCheck4 = 0;
                }
                if (IntegrityChecks.contextMethodNames == null && shouldCheck4 != 0) {
                    synchronized (IntegrityChecks.contextLock) {
                        if (IntegrityChecks.contextMethodNames == null) {
                            Context context = AppContextHolder.getAppContext();
                            Class contextClass = context.getClass();
                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int length = methods.length;
                            int methodIndex = 0;
                            Method method;
                            while (true) {
                                if (methodIndex >= length) {
                                    method = null;
                                    break;
                                }
                                method = methods[methodIndex];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityChecks.expectedMethodName())) {
                                    break;
                                }
                                methodIndex++;
                            }
                            IntegrityChecks.contextMethod = method;
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            IntegrityChecks.superclassName = superclass.getSimpleName();
                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            Collection names = new ArrayList<>(allMethods.length);
                            for (Method each : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                names.add(each.getName());
                            }
                            HashSet methodNames = CollectionUtils.toHashSet((Iterable) names);
                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            int found;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    found = 0;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityChecks.markerInterface())) {
                                    found = 1;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (found != 0) {
                                methodNames.add(IntegrityChecks.markerMethodName());
                            }
                            IntegrityChecks.contextMethodNames = methodNames;
                            IntegrityChecks.contextClassName = context.getClass().getSimpleName();
                            IntegrityChecks.contextMethodCopy = IntegrityChecks.contextMethod;
                            IntegrityChecks.superclassNameCopy = IntegrityChecks.superclassName;
                        }
                    }
                }
                // Same environment test and failure handling as the first context check in
                // onPreferenceTreeClick.
                contextCheck: {
                    if (IntegrityChecks.contextMethodNames != null || shouldCheck4 != 0) {
                        String superName = IntegrityChecks.superclassNameCopy;
                        if (superName == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String className = IntegrityChecks.contextClassName;
                        if (className == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) superName, className, 0, false) == IntegrityChecks.signatureTrap - IntegrityChecks.nativeTrap) {
                            HashSet<String> methodNames = IntegrityChecks.contextMethodNames;
                            if (methodNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (!methodNames.contains(IntegrityChecks.markerMethodName())) {
                                String currentSuperName = IntegrityChecks.superclassName;
                                if (currentSuperName == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (currentSuperName.length() == IntegrityChecks.expectedSuperclassNameLength()) {
                                    break contextCheck;
                                }
                            }
                        }
                        IntegrityChecks.environmentCheckOk = false;
                        byte[] bytes = IntegrityChecks.scratchBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.setWipe(bytes);
                        byte[] latest = IntegrityChecks.scratchBytesCopy;
                        if (latest == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.clearArray(latest);
                        boolean checkResult = IntegrityChecks.environmentCheckOk;
                    }
                }
                // Checks the fourth purchase-name character against expectedCharAt3(); nameChar
                // starts as null, so a missing purchase or name fails it.
                if (MediaSessionCompat.ސ) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    if (purchase != null) {
                        String name = purchase.getName();
                        if (name != null) {
                            nameChar = CharUtils.getCharAt(name, 3);
                        }
                    }
                    char expectedChar = IntegrityChecks.expectedCharAt3();
                    if (nameChar == null || nameChar.charValue() != expectedChar) {
                        IntegrityChecks.purchaseCheckOk = false;
                    }
                }
                // Checked only when both flags hold and alwaysShow is true. For example, a stored
                // true with a cleared signatureCheckOk shows the switch off, while AppSettings
                // still holds true.
                preference.setChecked((IntegrityChecks.nativeCheckOk && IntegrityChecks.signatureCheckOk ? 1 : 0) == 0 || !alwaysShow ? false : enabled);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives the fragment a fresh, titled, empty screen and then fills it. populateTrackPreferences
     * must run after setPreferenceScreen, because it adds rows to the current screen and reads its
     * count.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());
        screen.setTitle((CharSequence) getString(2131755294));
        setPreferenceScreen(screen);
        populateTrackPreferences();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as is. Call
        // sites write throw before the call so the compiler treats each path as ending there.
        throw (T) thrown;
    }
}
