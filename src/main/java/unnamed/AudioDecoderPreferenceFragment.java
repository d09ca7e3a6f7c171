/*
 * Shows a two-row preference screen for choosing hardware or software audio decoding priority, and
 * puts both reading and saving that choice behind repeated integrity checks on shared static
 * AppConfig state. refreshAudioDecoderPreferences runs after the preference XML is inflated. It
 * reruns the checks, then marks the current choice with icons and scrolls to it.
 * onPreferenceTreeClick runs the same kind of checks at other block offsets, stores the tapped
 * choice through AppSettings and pops the parent's child back stack. The checks fill AppConfig
 * blocks lazily under AppConfig locks and clear AppConfig flags on a mismatch; the priority is
 * treated as 0 unless flagA and flagB both still hold.
 */
package unnamed;

import android.content.Context;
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
import java.util.Objects;
import kotlin.text.StringsKt;

public final class AudioDecoderPreferenceFragment extends BasePreferenceFragment {
    /**
     * Public map that may be null; onDestroyView tests for null before emptying it.
     */
    public HashMap hashCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.hashCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the screen from the XML resource before the refresh, because the refresh looks
        // rows up by key and skips any it cannot find.
        this.setPreferencesFromResource(2132017155, rootKey);
        this.refreshAudioDecoderPreferences();
    }

    public final void refreshAudioDecoderPreferences() {
        // Read before the checks run but used only after them, where it is masked to 0 if flagA or
        // flagB was cleared.
        int priority = AppSettings.INSTANCE.getAudioDecoderPriority();

        // Integrity check against the native key block; a mismatch clears AppConfig.flagA.
        boolean nativeAllowed = !CommonUtilsKt.isMainThread();
        // The check runs only off the main thread; if the configuration's navigation type is
        // anything but 2 (Configuration.NAVIGATION_DPAD), flagA is cleared before any byte is
        // compared.
        if (nativeAllowed && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        // True only when no block is cached yet and the call is off the main thread; on the main
        // thread with no block, the whole comparison below is skipped and flagA is left as it is.
        boolean loadNative = AppConfig.secondaryBlock == null && nativeAllowed;
        if (AppConfig.secondaryBlock == null && loadNative) {
            // The null test is repeated under lockA so that concurrent callers load the native
            // bytes only once.
            synchronized (AppConfig.lockA) {
                if (AppConfig.secondaryBlock == null) {
                    AppConfig.setSecondaryBlock(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        firstNativeCheck:
        {
            if (AppConfig.secondaryBlock != null || loadNative) {
                // Passes only when byte 40 is 34 and f123(40) equals byte 46 read unsigned plus
                // 92; for example, a stored byte of -1 masks to 255, so f123(40) must then be 347.
                if (AppConfig.secondaryBlock[40] == 34) {
                    int expected = ((Number) FunctionRef123.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                    if (expected == (AppConfig.secondaryBlock[46] & 0xff) + 92) {
                        break firstNativeCheck;
                    }
                }
                // On a mismatch flagA is cleared; the division throws ArithmeticException when
                // unitShort is 8, and the following read needs a block of at least 1361 bytes.
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                AppConfig.unitShort = unit / (unit - 8);
                AppConfig.unitShort = AppConfig.secondaryBlock[1360];
            }
        }

        // Second pass over the same cached block with the same gating, now requiring byte 7 to be
        // 84 and f113(7) to equal unsigned byte 9 plus 33; its failure path reads index 588.
        boolean secondNativeAllowed = !CommonUtilsKt.isMainThread();
        if (secondNativeAllowed && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean loadNativeAgain = AppConfig.secondaryBlock == null && secondNativeAllowed;
        if (AppConfig.secondaryBlock == null && loadNativeAgain) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.secondaryBlock == null) {
                    AppConfig.setSecondaryBlock(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        secondNativeCheck:
        {
            if (AppConfig.secondaryBlock != null || loadNativeAgain) {
                if (AppConfig.secondaryBlock[7] == 84) {
                    int expected = ((Number) FunctionRef113.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                    if (expected == (AppConfig.secondaryBlock[9] & 0xff) + 33) {
                        break secondNativeCheck;
                    }
                }
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                AppConfig.unitShort = unit / (unit - 8);
                AppConfig.unitShort = AppConfig.secondaryBlock[588];
            }
        }

        // Signature check; a mismatch clears AppConfig.flagB.
        boolean signatureAllowed = !CommonUtilsKt.isMainThread();
        // Same gating as the native checks, but the configuration comes from AppConfig.resources
        // and a mismatch clears flagB.
        if (signatureAllowed && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }
        boolean loadSignature = AppConfig.blockM == null && signatureAllowed;
        if (AppConfig.blockM == null && loadSignature) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    // Serialises the package signing certificate at getSignatureIndex and passes
                    // the bytes to setBlockGroupB; the check below then reads blockM.
                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }
        if (AppConfig.blockM != null || loadSignature) {
            // Fails whenever byte 201 of blockM is not 2; the failure path divides unitLong by
            // unitLong - 12, which throws ArithmeticException when unitLong is 12, and then reads
            // byte 402.
            if (AppConfig.blockM[201] != 2) {
                AppConfig.flagB = false;
                int unit = AppConfig.unitLong;
                AppConfig.unitLong = unit / (unit - 12);
                AppConfig.unitLong = AppConfig.blockM[402];
            }
        }

        // Application context class check; a mismatch clears AppConfig.flagC.
        boolean classAllowed = !CommonUtilsKt.isMainThread();
        if (classAllowed && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }
        // Same off-main-thread gating; facts about the application context class are gathered once
        // by reflection and cached in AppConfig under lockC.
        boolean loadNames = AppConfig.allowedNames == null && classAllowed;
        if (AppConfig.allowedNames == null && loadNames) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context context = AppContextHolder.getContext();
                    Class contextClass = context.getClass();
                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                    Method found = null;
                    // Keeps the first public method, inherited ones included as getMethods returns
                    // them, whose name equals getInvokeMethodName; stays null if none matches.
                    for (Method candidate : methods) {
                        if (Objects.equals(candidate.getName(), AppConfig.getInvokeMethodName())) {
                            found = candidate;
                            break;
                        }
                    }
                    AppConfig.invokeMethod = found;
                    Class superclass = contextClass.getSuperclass();
                    // Simple name of the context's direct superclass, stored as appLabel here and
                    // copied into appSummary below.
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                    Collection<String> methodNames = new ArrayList<>(allMethods.length);
                    for (Method method : allMethods) {
                        methodNames.add(method.getName());
                    }
                    // Every public method name on the context class; overloads share a name and
                    // collapse into one entry.
                    HashSet<String> nameSet = CollectionUtils.toHashSet(methodNames);
                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                    boolean implementsInterface = false;
                    // getInterfaces lists only the interfaces the class declares itself, so an
                    // interface implemented through a superclass does not add the fallback name.
                    for (Class candidate : interfaces) {
                        if (Objects.equals(candidate, AppConfig.getInterfaceClass())) {
                            implementsInterface = true;
                            break;
                        }
                    }
                    if (implementsInterface) {
                        nameSet.add(AppConfig.getFallbackMethodName());
                    }
                    AppConfig.allowedNames = nameSet;
                    // The context class's own simple name, which the check below searches for
                    // inside the superclass name.
                    AppConfig.appTitle = context.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        classCheck:
        {
            if (AppConfig.allowedNames != null || loadNames) {
                String summary = AppConfig.appSummary;
                String title = AppConfig.appTitle;
                // Passes only if the class name occurs inside the superclass name at offset
                // unitLong - unitShort, the invoke method name is absent from the set, and
                // appLabel has the length from getAppLabelLength; for example, "App" inside
                // "BaseApp" gives 4, and indexOf gives -1 when the name is absent.
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> names = AppConfig.allowedNames;
                    if (!names.contains(AppConfig.getInvokeMethodName())) {
                        if (AppConfig.appLabel.length() == AppConfig.getAppLabelLength()) {
                            break classCheck;
                        }
                    }
                }
                // Any failure clears flagC and wipes the contents of blockA and blockJ.
                AppConfig.flagC = false;
                ByteUtils.zeroFill(AppConfig.blockA);
                CollectionUtils.clearBytes(AppConfig.blockJ);
            }
        }

        // Runs only when the static MediaSessionCompat flag is set: the fourth character (index 3)
        // of the in-app purchase name must equal getFirstExpectedChar, and a missing purchase, a
        // missing name or a null from CharUtils.charAt clears flagD.
        if (MediaSessionCompat.ސ) {
            ChannelInfo info = BillingManager.instance.getInAppPurchase();
            Character character;
            String name;
            if (info != null && (name = info.getName()) != null) {
                character = CharUtils.charAt(name, 3);
            } else {
                character = null;
            }
            char expected = AppConfig.getFirstExpectedChar();
            if (character == null || character.charValue() != expected) {
                AppConfig.flagD = false;
            }
        }

        // The stored priority only counts while the checks above passed.
        if ((AppConfig.flagA && AppConfig.flagB ? priority : 0) == 0) {
            // For an effective priority of 0, the hardware row gets the resolveAlt icon, the
            // software row gets the resolve(this, false, 1) icon, and the list scrolls to
            // hardware; any other value swaps the icons and scrolls to software, and a row that
            // cannot be found is skipped.
            Preference hardware = (Preference) this.findPreference("audioDecoderPriorityHardware");
            if (hardware != null) {
                hardware.setIcon(DrawableResolver.resolveAlt(this));
            }
            Preference software = (Preference) this.findPreference("audioDecoderPrioritySoftware");
            if (software != null) {
                software.setIcon(DrawableResolver.resolve(this, false, 1));
            }
            this.scrollToPreference("audioDecoderPriorityHardware");
        } else {
            Preference hardware = (Preference) this.findPreference("audioDecoderPriorityHardware");
            if (hardware != null) {
                hardware.setIcon(DrawableResolver.resolve(this, false, 1));
            }
            Preference software = (Preference) this.findPreference("audioDecoderPrioritySoftware");
            if (software != null) {
                software.setIcon(DrawableResolver.resolveAlt(this));
            }
            this.scrollToPreference("audioDecoderPrioritySoftware");
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // The superclass sees the click first; if it consumes it, nothing is stored and none of
        // the checks run.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        }
        // The hardware key maps to 0; every other key, a null key included, maps to 1, so a tap on
        // the software row yields 1.
        int priority = !"audioDecoderPriorityHardware".equals(pref.getKey()) ? 1 : 0;

        // Integrity check against the native key block; a mismatch clears AppConfig.flagA.
        boolean nativeAllowed = !CommonUtilsKt.isMainThread();
        // Same native gating as in refreshAudioDecoderPreferences, but the tests read
        // primaryBlock.
        if (nativeAllowed && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean loadNative = AppConfig.primaryBlock == null && nativeAllowed;
        if (AppConfig.primaryBlock == null && loadNative) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.primaryBlock == null) {
                    AppConfig.setSecondaryBlock(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        firstNativeCheck:
        {
            if (AppConfig.primaryBlock != null || loadNative) {
                // Passes only when byte 52 is 52 and f124(52) equals unsigned byte 61 plus 20;
                // otherwise flagA is cleared and index 2704 is read.
                if (AppConfig.primaryBlock[52] == 52) {
                    int expected = ((Number) FunctionRef124.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                    if (expected == (AppConfig.primaryBlock[61] & 0xff) + 20) {
                        break firstNativeCheck;
                    }
                }
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                AppConfig.unitShort = unit / (unit - 8);
                AppConfig.unitShort = AppConfig.primaryBlock[2704];
            }
        }

        boolean secondNativeAllowed = !CommonUtilsKt.isMainThread();
        if (secondNativeAllowed && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean loadNativeAgain = AppConfig.primaryBlock == null && secondNativeAllowed;
        if (AppConfig.primaryBlock == null && loadNativeAgain) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.primaryBlock == null) {
                    AppConfig.setSecondaryBlock(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        secondNativeCheck:
        {
            if (AppConfig.primaryBlock != null || loadNativeAgain) {
                // Second pass: byte 9 must be 11 and f114(9) must equal unsigned byte 10 plus 49;
                // the failure path reads index 99.
                if (AppConfig.primaryBlock[9] == 11) {
                    int expected = ((Number) FunctionRef114.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                    if (expected == (AppConfig.primaryBlock[10] & 0xff) + 49) {
                        break secondNativeCheck;
                    }
                }
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                AppConfig.unitShort = unit / (unit - 8);
                AppConfig.unitShort = AppConfig.primaryBlock[99];
            }
        }

        // Signature check; a mismatch clears AppConfig.flagB.
        boolean signatureAllowed = !CommonUtilsKt.isMainThread();
        if (signatureAllowed && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }
        boolean loadSignature = AppConfig.blockN == null && signatureAllowed;
        if (AppConfig.blockN == null && loadSignature) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockN == null) {
                    // Unlike the refresh path, this always serialises signature 0, and the check
                    // that follows reads blockN instead of blockM.
                    byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }
        if (AppConfig.blockN != null || loadSignature) {
            // Fails when byte 211 is not 44; the failure path then reads index 9284, so there
            // blockN must hold at least 9285 bytes.
            if (AppConfig.blockN[211] != 44) {
                AppConfig.flagB = false;
                int unit = AppConfig.unitLong;
                AppConfig.unitLong = unit / (unit - 12);
                AppConfig.unitLong = AppConfig.blockN[9284];
            }
        }

        // Application context class check; a mismatch clears AppConfig.flagC.
        boolean classAllowed = !CommonUtilsKt.isMainThread();
        if (classAllowed && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }
        boolean loadNames = AppConfig.allowedNames == null && classAllowed;
        if (AppConfig.allowedNames == null && loadNames) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context context = AppContextHolder.getContext();
                    Class contextClass = context.getClass();
                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                    Method found = null;
                    for (Method candidate : methods) {
                        if (Objects.equals(candidate.getName(), AppConfig.getInvokeMethodName())) {
                            found = candidate;
                            break;
                        }
                    }
                    AppConfig.invokeMethod = found;
                    Class superclass = contextClass.getSuperclass();
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                    Collection<String> methodNames = new ArrayList<>(allMethods.length);
                    for (Method method : allMethods) {
                        methodNames.add(method.getName());
                    }
                    HashSet<String> nameSet = CollectionUtils.toHashSet(methodNames);
                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                    boolean implementsInterface = false;
                    for (Class candidate : interfaces) {
                        if (Objects.equals(candidate, AppConfig.getInterfaceClass())) {
                            implementsInterface = true;
                            break;
                        }
                    }
                    if (implementsInterface) {
                        nameSet.add(AppConfig.getFallbackMethodName());
                    }
                    AppConfig.allowedNames = nameSet;
                    AppConfig.appTitle = context.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        classCheck:
        {
            if (AppConfig.allowedNames != null || loadNames) {
                String summary = AppConfig.appSummary;
                String title = AppConfig.appTitle;
                // Same conditions as the refresh path, except that the name tested against the set
                // is the cached invokeMethod's name, or getFallbackMethodName when no matching
                // method was found.
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> names = AppConfig.allowedNames;
                    Method method = AppConfig.invokeMethod;
                    String name = method != null ? method.getName() : null;
                    if (name == null) {
                        name = AppConfig.getFallbackMethodName();
                    }
                    if (!names.contains(name)) {
                        if (AppConfig.appLabel.length() == AppConfig.getAppLabelLength()) {
                            break classCheck;
                        }
                    }
                }
                AppConfig.flagC = false;
                ByteUtils.zeroFill(AppConfig.blockA);
                CollectionUtils.clearBytes(AppConfig.blockJ);
            }
        }

        // Same purchase check, now comparing the ninth character (index 8) with
        // getSecondExpectedChar.
        if (MediaSessionCompat.ސ) {
            Character character = null;
            ChannelInfo info = BillingManager.instance.getInAppPurchase();
            if (info != null) {
                String name = info.getName();
                if (name != null) {
                    character = CharUtils.charAt(name, 8);
                }
            }
            char expected = AppConfig.getSecondExpectedChar();
            if (character == null || character.charValue() != expected) {
                AppConfig.flagD = false;
            }
        }

        // The chosen priority is only stored while the checks above passed.
        int effectivePriority = (AppConfig.flagA && AppConfig.flagB) ? priority : 0;
        // Stores 1 only for a software tap with flagA and flagB intact; every other case stores 0.
        AppSettings.INSTANCE.setAudioDecoderPriority(effectivePriority);
        // Once the value is saved, pops the parent fragment's child back stack through
        // popBackStackImmediateSafe; without a parent fragment nothing is popped.
        Fragment parent = this.getParentFragment();
        if (parent != null) {
            FragmentManager childFragmentManager = parent.getChildFragmentManager();
            if (childFragmentManager != null) {
                CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
            }
        }
        // Always reports the click as handled, even when the checks forced the stored value to 0.
        return true;
    }
}
