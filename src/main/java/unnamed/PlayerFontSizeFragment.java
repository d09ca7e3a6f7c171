/*
 * Shows four player font-size choices. On creation, the stored size's row gets one icon, the
 * others get another, and the list scrolls to the selected row. On click, the row's key maps to a
 * size from 0 to 3, which is saved before the parent fragment's child back stack is popped. Both
 * paths first run a series of checks over shared static AppConfig state: bytes from native code,
 * package signature bytes, reflection over the application context's class, and an in-app purchase
 * name. Each check loads its data lazily under a lock and clears one of flagA to flagD on
 * mismatch. If flagA or flagB ends up false, the size used becomes 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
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

public final class PlayerFontSizeFragment extends BasePreferenceFragment
{
    /**
     * Cleared in onDestroyView; nothing in this class adds entries to it.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Read into a local first, so a cache that was never created is simply skipped.
        HashMap cache = viewCache;

        if (cache != null)
        {
            cache.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String preferenceRootKey)
    {
        setPreferencesFromResource(2132017155, preferenceRootKey);

        // Read before the checks below, because it is replaced with 0 when flagA or flagB has been
        // cleared.
        int fontSize = AppSettings.INSTANCE.getPlayerFontSize();

        // Verifies the bytes loaded from native code
        boolean conditionA = !CommonUtilsKt.isMainThread();
        // conditionA is true only off the main thread. Only then can flagA be cleared here, when
        // the navigation mode is anything but DPAD. On the main thread nothing is cleared and no
        // load is attempted.
        if (conditionA && ResourceUtils.resolveConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false;
        }

        // Loading uses double-checked locking. The null test is repeated inside lockA so that
        // concurrent callers fetch the native bytes only once.
        boolean loadBytes = AppConfig.blockD == null && conditionA;
        if (AppConfig.blockD == null && loadBytes) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBytes(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        // If the bytes were never loaded and no load was attempted (for example on the main
        // thread), this whole check is skipped.
        if (AppConfig.blockD != null || loadBytes) {
            // The byte at 40 must equal 34, and f123(40) must equal the unsigned byte at 46 plus
            // 92. The & 0xff maps a signed byte into 0..255, so a stored -1 counts as 255 and the
            // comparison target becomes 347.
            boolean valid = AppConfig.blockD[40] == 34
                    && ((Number) CommonUtilsF123Function1.INSTANCE.invoke(Integer.valueOf(40))).intValue() == (AppConfig.blockD[46] & 0xff) + 92;
            if (!valid) {
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                // This division throws ArithmeticException when unitShort is exactly 8. Otherwise
                // the quotient is discarded, because the next line overwrites unitShort with a
                // byte from the block.
                AppConfig.unitShort = unit / (unit - 8);
                AppConfig.unitShort = AppConfig.blockD[1360];
            }
        }

        // Repeats the same sequence with offsets 7, 9 and 588 and function f113. Flags are only
        // ever cleared here, so a failure in either round leaves flagA false.
        conditionA = !CommonUtilsKt.isMainThread();
        if (conditionA && ResourceUtils.resolveConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false;
        }

        loadBytes = AppConfig.blockD == null && conditionA;
        if (AppConfig.blockD == null && loadBytes) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBytes(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        if (AppConfig.blockD != null || loadBytes) {
            boolean valid = AppConfig.blockD[7] == 84
                    && ((Number) CommonUtilsF113Function1.INSTANCE.invoke(Integer.valueOf(7))).intValue() == (AppConfig.blockD[9] & 0xff) + 33;
            if (!valid) {
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                AppConfig.unitShort = unit / (unit - 8);
                AppConfig.unitShort = AppConfig.blockD[588];
            }
        }

        // Verifies the package signature
        conditionA = !CommonUtilsKt.isMainThread();
        // Clears flagB rather than flagA. It reads the configuration from AppConfig.resources
        // instead of resolving it by name.
        if (conditionA && AppConfig.resources.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false;
        }

        boolean loadSignature = AppConfig.blockM == null && conditionA;
        if (AppConfig.blockM == null && loadSignature) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    // The signature is chosen by getSignatureIndex, and its bytes are handed to
                    // setBlockGroupB under lockB. The check below then reads blockM.
                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }

        if (AppConfig.blockM != null || loadSignature) {
            // A single byte comparison. Failure clears flagB and rewrites unitLong, and the
            // division throws when unitLong is 12.
            if (AppConfig.blockM[201] != 2) {
                AppConfig.flagB = false;
                int unit = AppConfig.unitLong;
                AppConfig.unitLong = unit / (unit - 12);
                AppConfig.unitLong = AppConfig.blockM[402];
            }
        }

        // Verifies the class of the application context
        conditionA = !CommonUtilsKt.isMainThread();
        // This third check uses the cached AppConfig.configuration, and its failures clear flagC.
        if (conditionA && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false;
        }

        boolean loadNames = AppConfig.allowedNames == null && conditionA;
        if (AppConfig.allowedNames == null && loadNames) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context context = AppContextHolder.get();
                    Class contextClass = context.getClass();

                    Method found = null;
                    // getMethods lists public methods, including inherited ones. invokeMethod
                    // becomes the first one whose name matches, or null if none does.
                    for (Method method : AppContextHolder.get().getClass().getMethods()) {
                        if (method.getName().equals(AppConfig.getInvokeMethodName())) {
                            found = method;
                            break;
                        }
                    }
                    AppConfig.invokeMethod = found;

                    // appLabel is the simple name of the context class's direct superclass.
                    AppConfig.appLabel = contextClass.getSuperclass().getSimpleName();

                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                    Collection names = new ArrayList<>(methods.length);
                    for (Method method : methods) {
                        names.add(method.getName());
                    }
                    HashSet allowed = CollectionUtils.toHashSet((Iterable) names);

                    boolean implementsInterface = false;
                    // getInterfaces reports only interfaces the class declares directly. One
                    // inherited through a superclass does not add the default name.
                    for (Class contextInterface : AppContextHolder.get().getClass().getInterfaces()) {
                        if (contextInterface.equals(AppConfig.getInterfaceClass())) {
                            implementsInterface = true;
                            break;
                        }
                    }

                    if (implementsInterface) {
                        allowed.add(AppConfig.getDefaultMethodName());
                    }

                    // allowedNames acts as the "already loaded" marker, so the fields assigned
                    // after it are written while lockC is still held.
                    AppConfig.allowedNames = allowed;

                    AppConfig.appTitle = context.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }

        if (AppConfig.allowedNames != null || loadNames) {
            // Three conditions must hold. First, appTitle's position in appSummary must equal
            // unitLong minus unitShort; indexOf gives -1 when appTitle does not occur, so then the
            // difference must be -1. Second, the invoke method name must be absent from the
            // context's public method names. Third, appLabel's length must match
            // getAppLabelLength.
            boolean valid = AppConfig.appSummary.indexOf(AppConfig.appTitle) == AppConfig.unitLong - AppConfig.unitShort
                    && !AppConfig.allowedNames.contains(AppConfig.getInvokeMethodName())
                    && AppConfig.appLabel.length() == AppConfig.getAppLabelLength();
            if (!valid) {
                AppConfig.flagC = false;
                // On failure, flagC is cleared and blockF and blockG are passed on for further
                // processing.
                ByteUtils.processBytes(AppConfig.blockF);
                CollectionUtils.consumeBytes(AppConfig.blockG);
            }
        }

        // Runs only while the static flag on MediaSessionCompat is set. flagD is cleared when
        // there is no purchase, when its name is null, when getCharAt yields null, or when the
        // character at index 3 differs from getBlockCChar.
        if (MediaSessionCompat.ސ) {
            Character character = null;
            ChannelInfo info = BillingManager.instance.getInAppPurchase();
            if (info != null) {
                String name = info.getName();
                if (name != null) {
                    character = CharUtils.getCharAt(name, 3);
                }
            }

            char expected = AppConfig.getBlockCChar();
            if (character == null || character.charValue() != expected) {
                AppConfig.flagD = false;
            }
        }

        // Only flagA and flagB affect the font size. flagC and flagD are set here but not read in
        // this class.
        if (!(AppConfig.flagA && AppConfig.flagB)) {
            fontSize = 0;
        }

        Drawable check = DrawableResolver.resolve(this, false, 1);
        Drawable cube = DrawableResolver.resolveAlt(this);
        // keys and values are parallel, so keys[i] stands for size i. For example, fontSize 2
        // gives playerFontSizeLarge the cube icon and scrolls to it. A size outside 0..3 marks no
        // row and scrolls nowhere.
        String[] keys = new String[] {"playerFontSizeSmall", "playerFontSizeMedium", "playerFontSizeLarge", "playerFontSizeVeryLarge"};
        Integer[] values = new Integer[] {0, 1, 2, 3};
        int index = 0;

        for (String key : keys) {
            int next = index + 1;
            if (fontSize == values[index].intValue()) {
                Preference preference = findPreference((CharSequence) key);
                if (preference != null) {
                    preference.setIcon(cube);
                }

                // Called even when findPreference returned null for this key.
                scrollToPreference(key);
            } else {
                Preference preference = findPreference((CharSequence) key);
                if (preference != null) {
                    preference.setIcon(check);
                }
            }
            index = next;
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference)
    {
        // Returns early when the base class has already handled the click.
        if (super.onPreferenceTreeClick(preference))
        {
            return true;
        }

        AppSettings settings = AppSettings.INSTANCE;
        String key = preference.getKey();

        // A null key skips the switch, which would otherwise throw NullPointerException, and falls
        // through to the exception at the end.
        if (key != null)
        {
            int fontSize;
            switch (key) {
                case "playerFontSizeMedium":
                    fontSize = 1;
                    break;
                case "playerFontSizeLarge":
                    fontSize = 2;
                    break;
                case "playerFontSizeSmall":
                    fontSize = 0;
                    break;
                case "playerFontSizeVeryLarge":
                    fontSize = 3;
                    break;
                default:
                    // Any key other than the four size keys fails with IllegalStateException. Its
                    // message is built from the preference.
                    throw new IllegalStateException(ResourceUtils.formatMessage(preference, ResourceUtils.newMessage("Unhandled preference, key: ")));
            }

            // Verifies the bytes loaded from native code
            boolean conditionA = !CommonUtilsKt.isMainThread();
            // Runs the same checks as onCreatePreferences, but against blockE, blockN and a
            // different purchase-name index, so a tampered state is caught at save time as well.
            if (conditionA && ResourceUtils.resolveConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false;
            }

            // Tests blockE, although the load goes through the same setBytes call under lockA.
            boolean loadBytes = AppConfig.blockE == null && conditionA;
            if (AppConfig.blockE == null && loadBytes) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if (AppConfig.blockE != null || loadBytes) {
                // The byte at 52 must be 52, and f124(52) must equal the unsigned byte at 61 plus
                // 20. Failure clears flagA and stores the byte at 2704.
                boolean valid = AppConfig.blockE[52] == 52
                        && ((Number) CommonUtilsF124Function1.INSTANCE.invoke(Integer.valueOf(52))).intValue() == (AppConfig.blockE[61] & 0xff) + 20;
                if (!valid) {
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    AppConfig.unitShort = AppConfig.blockE[2704];
                }
            }

            conditionA = !CommonUtilsKt.isMainThread();
            if (conditionA && ResourceUtils.resolveConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false;
            }

            loadBytes = AppConfig.blockE == null && conditionA;
            if (AppConfig.blockE == null && loadBytes) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if (AppConfig.blockE != null || loadBytes) {
                // The second round uses f114 and needs the byte at 9 to be 11, with f114(9) equal
                // to the unsigned byte at 10 plus 49.
                boolean valid = AppConfig.blockE[9] == 11
                        && ((Number) CommonUtilsF114Function1.INSTANCE.invoke(Integer.valueOf(9))).intValue() == (AppConfig.blockE[10] & 0xff) + 49;
                if (!valid) {
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    AppConfig.unitShort = AppConfig.blockE[99];
                }
            }

            // Verifies the package signature
            conditionA = !CommonUtilsKt.isMainThread();
            if (conditionA && AppConfig.resources.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagB = false;
            }

            boolean loadSignature = AppConfig.blockN == null && conditionA;
            if (AppConfig.blockN == null && loadSignature) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockN == null) {
                        // Uses signature index 0 directly, where onCreatePreferences asks
                        // getSignatureIndex.
                        byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                        AppConfig.setBlockGroupB(signature);
                    }
                }
            }

            if (AppConfig.blockN != null || loadSignature) {
                // The byte at 211 must be 44. Failure clears flagB and stores the byte at 9284
                // into unitLong.
                if (AppConfig.blockN[211] != 44) {
                    AppConfig.flagB = false;
                    int unit = AppConfig.unitLong;
                    AppConfig.unitLong = unit / (unit - 12);
                    AppConfig.unitLong = AppConfig.blockN[9284];
                }
            }

            // Verifies the class of the application context
            conditionA = !CommonUtilsKt.isMainThread();
            if (conditionA && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagC = false;
            }

            boolean loadNames = AppConfig.allowedNames == null && conditionA;
            if (AppConfig.allowedNames == null && loadNames) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context context = AppContextHolder.get();
                        Class contextClass = context.getClass();

                        Method found = null;
                        for (Method method : AppContextHolder.get().getClass().getMethods()) {
                            if (method.getName().equals(AppConfig.getInvokeMethodName())) {
                                found = method;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = found;

                        AppConfig.appLabel = contextClass.getSuperclass().getSimpleName();

                        Method[] methods = AppContextHolder.get().getClass().getMethods();
                        Collection names = new ArrayList<>(methods.length);
                        for (Method method : methods) {
                            names.add(method.getName());
                        }
                        HashSet allowed = CollectionUtils.toHashSet((Iterable) names);

                        boolean implementsInterface = false;
                        for (Class contextInterface : AppContextHolder.get().getClass().getInterfaces()) {
                            if (contextInterface.equals(AppConfig.getInterfaceClass())) {
                                implementsInterface = true;
                                break;
                            }
                        }

                        if (implementsInterface) {
                            allowed.add(AppConfig.getDefaultMethodName());
                        }

                        AppConfig.allowedNames = allowed;

                        AppConfig.appTitle = context.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }

            if (AppConfig.allowedNames != null || loadNames) {
                boolean valid = false;
                // Unlike onCreatePreferences, this path tests the name of the cached invokeMethod,
                // falling back to getDefaultMethodName when none was found. A found method's name
                // comes from the same getMethods list that built allowedNames, so this check
                // passes only when no method was found and the default name was not added. If the
                // indexOf test fails first, valid stays false.
                if (AppConfig.appSummary.indexOf(AppConfig.appTitle) == AppConfig.unitLong - AppConfig.unitShort) {
                    Method method = AppConfig.invokeMethod;
                    String name;
                    if (method == null || (name = method.getName()) == null) {
                        name = AppConfig.getDefaultMethodName();
                    }
                    valid = !AppConfig.allowedNames.contains(name)
                            && AppConfig.appLabel.length() == AppConfig.getAppLabelLength();
                }
                if (!valid) {
                    AppConfig.flagC = false;
                    ByteUtils.processBytes(AppConfig.blockF);
                    CollectionUtils.consumeBytes(AppConfig.blockG);
                }
            }

            if (MediaSessionCompat.ސ) {
                Character character = null;
                ChannelInfo info = BillingManager.instance.getInAppPurchase();
                if (info != null) {
                    String name = info.getName();
                    if (name != null) {
                        // Reads index 8 of the purchase name and compares it with getBlockDChar.
                        character = CharUtils.getCharAt(name, 8);
                    }
                }

                char expected = AppConfig.getBlockDChar();
                if (character == null || character.charValue() != expected) {
                    AppConfig.flagD = false;
                }
            }

            // The chosen size is saved only while both flagA and flagB hold. Otherwise 0 is saved,
            // whichever row was clicked.
            int verifiedFontSize = (AppConfig.flagA && AppConfig.flagB) ? fontSize : 0;

            settings.setPlayerFontSize(verifiedFontSize);
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null)
            {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager != null)
                {
                    // Runs after the setting is saved. It is skipped when there is no parent
                    // fragment or the parent returns no child manager.
                    CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                }
            }

            // The click counts as handled whenever a size key was processed.
            return true;
        }

        // Reached only when the preference has no key.
        throw new IllegalStateException(ResourceUtils.formatMessage(preference, ResourceUtils.newMessage("Unhandled preference, key: ")));
    }
}
