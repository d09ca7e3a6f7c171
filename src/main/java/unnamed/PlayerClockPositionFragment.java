/*
 * Shows a preference screen for choosing one of four player clock corners and saves the user's
 * pick. Both onCreatePreferences and onPreferenceTreeClick first run a chain of checks against
 * shared static state in AppConfig. These checks lazily load byte blocks from native code or the
 * package signature and build a set of method names from the application context. Each failed
 * check clears its own flag in AppConfig. If flagA or flagB ends up cleared, the shown or saved
 * position is forced to 0. After that, the screen marks the current corner's icon, and a click
 * stores the new corner and pops the parent's back stack.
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
import kotlin.text.StringsKt;

public final class PlayerClockPositionFragment extends BasePreferenceFragment {
    /**
     * Emptied in onDestroyView but never filled here; it may stay null.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.categoryplayerclockposition_preferences, rootKey);
        AppSettings settings = AppSettings.INSTANCE;
        // Stored corner index: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, matching
        // the key order used below.
        int position = settings.getPlayerClockPosition();

        // Integrity checks; a failed check clears the flag it belongs to
        boolean offMainThread = !CommonUtilsKt.isMainThread();
        // This step clears flagA only when running off the main thread and the resources report a
        // navigation type other than DPAD.
        if (offMainThread && Outlines.getAppConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.flagA = false;
        // True only when blockD is missing and the call is off the main thread, so the native load
        // below never runs on the main thread.
        boolean data = AppConfig.blockD == null && offMainThread;
        if (AppConfig.blockD == null && data) {
            // Double-checked under lockA, so concurrent callers that all saw null load the block
            // only once.
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        // The check runs whenever blockD is present, whether it was loaded just now or earlier.
        if (AppConfig.blockD != null || data) {
            // Passes only if byte 40 equals 0x22 and f123(40) equals unsigned byte 46 plus 0x5c;
            // for example, a byte 46 of (byte)0xF0 becomes 240, so f123(40) would have to be 332.
            if (AppConfig.blockD[40] != 0x22 || ((Number) ChecksumAlphaFunction.INSTANCE.invoke(40)).intValue() != (AppConfig.blockD[46] & 0xff) + 0x5c) {
                AppConfig.flagA = false;
                // Rewriting unitShort matters later, because the offset check compares against
                // unitLong - unitShort.
                AppConfig.unitShort /= AppConfig.unitShort - 8;
                AppConfig.unitShort = AppConfig.blockD[1360];
            }
        }

        offMainThread = !CommonUtilsKt.isMainThread();
        if (offMainThread && Outlines.getAppConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.flagA = false;
        boolean dataCache = AppConfig.blockD == null && offMainThread;
        if (AppConfig.blockD == null && dataCache) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        if (AppConfig.blockD != null || dataCache) {
            // Same pattern with f113: byte 7 must be 0x54, and f113(7) must equal unsigned byte 9
            // plus 33.
            if (AppConfig.blockD[7] != 0x54 || ((Number) ChecksumBetaFunction.INSTANCE.invoke(7)).intValue() != (AppConfig.blockD[9] & 0xff) + 33) {
                AppConfig.flagA = false;
                AppConfig.unitShort /= AppConfig.unitShort - 8;
                AppConfig.unitShort = AppConfig.blockD[588];
            }
        }

        offMainThread = !CommonUtilsKt.isMainThread();
        // The second group guards flagB and is serialized on lockB rather than lockA.
        if (offMainThread && AppConfig.resources.getConfiguration().navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.flagB = false;
        boolean seaSessions = AppConfig.blockM == null && offMainThread;
        if (AppConfig.blockM == null && seaSessions) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    // blockM is filled from the package signature at the index returned by
                    // getSignatureIndex.
                    byte[] bytes = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    AppConfig.setBlockGroupB(bytes);
                }
            }
        }
        if (AppConfig.blockM != null || seaSessions) {
            if (AppConfig.blockM[201] != 0x2) {
                AppConfig.flagB = false;
                // Rewriting unitLong changes the unitLong - unitShort target of the offset check
                // that follows.
                AppConfig.unitLong /= AppConfig.unitLong - 12;
                AppConfig.unitLong = AppConfig.blockM[402];
            }
        }

        offMainThread = !CommonUtilsKt.isMainThread();
        if (offMainThread && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.flagC = false;
        // The third group builds allowedNames once, from the public method names of the
        // application context's class.
        boolean areaFoam = AppConfig.allowedNames == null && offMainThread;
        if (AppConfig.allowedNames == null && areaFoam) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context context = AppContextHolder.getAppContext();
                    Class jc = context.getClass();
                    Method m = null;
                    // Picks the first public method whose name equals getInvokeMethodName; m stays
                    // null if none matches.
                    for (Method method : AppContextHolder.getAppContext().getClass().getMethods()) {
                        if (method.getName().equals(AppConfig.getInvokeMethodName())) {
                            m = method;
                            break;
                        }
                    }
                    AppConfig.invokeMethod = m;
                    Class superclass = jc.getSuperclass();
                    // appLabel is the simple name of the context class's superclass, and
                    // appSummary later copies it.
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                    Collection<String> methodNames = new ArrayList<>(methods.length);
                    for (Method method : methods)
                        methodNames.add(method.getName());
                    HashSet<String> allowedSet = CollectionUtils.toHashSet(methodNames);
                    // getInterfaceName is added to the set only when the context class directly
                    // implements getInterfaceClass.
                    for (Class clazz : AppContextHolder.getAppContext().getClass().getInterfaces()) {
                        if (clazz.equals(AppConfig.getInterfaceClass())) {
                            allowedSet.add(AppConfig.getInterfaceName());
                            break;
                        }
                    }
                    AppConfig.allowedNames = allowedSet;
                    AppConfig.appTitle = context.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        if (AppConfig.allowedNames != null || areaFoam) {
            // Fails if appTitle is not found at offset unitLong - unitShort of appSummary
            // (case-sensitive; indexOf gives -1 when it is absent), if the set already contains
            // the invoke method name, or if appLabel's length differs from getLabelLength.
            if (StringsKt.indexOf((CharSequence) AppConfig.appSummary, AppConfig.appTitle, 0, false) != AppConfig.unitLong - AppConfig.unitShort || AppConfig.allowedNames.contains(AppConfig.getInvokeMethodName()) || AppConfig.appLabel.length() != AppConfig.getLabelLength()) {
                AppConfig.flagC = false;
                ByteUtils.wipe(AppConfig.blockA);
                CollectionUtils.clear(AppConfig.blockJ);
            }
        }

        // Runs only when this static flag is set; the purchase name's character at index 3 must
        // equal getCharC, and a missing purchase, name or character clears flagD.
        if (MediaSessionCompat.ސ) {
            ChannelInfo iap = BillingManager.instance.getInAppPurchase();
            String string = iap != null ? iap.getName() : null;
            Character char_a = string != null ? CharUtils.charAt(string, 3) : null;
            char char_b = AppConfig.getCharC();
            if (char_a == null || char_a.charValue() != char_b) {
                AppConfig.flagD = false;
            }
        }
        // Either integrity flag being cleared forces the top-left corner, whatever was stored.
        if (!AppConfig.flagA || !AppConfig.flagB) {
            position = 0;
        }

        // drawable marks unselected corners and drawableAlt marks the selected one.
        Drawable drawable = DrawableResolver.resolve(this, false, 1);
        Drawable drawableAlt = DrawableResolver.resolveAlt(this);
        String[] factorMeasures_s = new String[4];
        factorMeasures_s[0] = "playerClockPositionTopLeft";
        factorMeasures_s[1] = "playerClockPositionTopRight";
        factorMeasures_s[2] = "playerClockPositionBottomLeft";
        factorMeasures_s[3] = "playerClockPositionBottomRight";
        String[] keys = factorMeasures_s;

        Integer[] factorMeasures_i = new Integer[4];
        factorMeasures_i[0] = 0;
        factorMeasures_i[1] = 1;
        factorMeasures_i[2] = 2;
        factorMeasures_i[3] = 3;
        int index = 0;
        // keys and factorMeasures_i are walked in step; for position 2, index 2 is
        // "playerClockPositionBottomLeft", so that entry gets drawableAlt and the screen scrolls
        // to it.
        for (String str : keys) {
            if (position == factorMeasures_i[index]) {
                Preference preference = findPreference(str);
                if (preference != null) {
                    preference.setIcon(drawableAlt);
                }
                // Scrolls to the selected entry even if findPreference returned null for its key.
                scrollToPreference(str);
            } else {
                Preference preference = findPreference(str);
                if (preference != null) {
                    preference.setIcon(drawable);
                }
            }
            index++;
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // Clicks the base class already handled return true here, before any checks or saving run.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        }
        AppSettings settings = AppSettings.INSTANCE;
        String key = pref.getKey();
        // Leaving this labeled block with break, or having a null key, falls through to the
        // exception at the end.
        unhandled:
        if (key != null) {
            int newPosition;
            // Maps each key back to the index used in onCreatePreferences.
            switch (key) {
                case "playerClockPositionTopRight":
                    newPosition = 1;
                    break;
                case "playerClockPositionTopLeft":
                    newPosition = 0;
                    break;
                case "playerClockPositionBottomRight":
                    newPosition = 3;
                    break;
                case "playerClockPositionBottomLeft":
                    newPosition = 2;
                    break;
                default:
                    break unhandled;
            }

            // Integrity checks; a failed check clears the flag it belongs to
            boolean offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread && Outlines.getAppConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)
                AppConfig.flagA = false;
            boolean dataCache = AppConfig.blockE == null && offMainThread;
            if (AppConfig.blockE == null && dataCache) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Here blockE is checked: byte 52 must be 0x34, and f124(52) must equal unsigned byte
            // 61 plus 0x14.
            if (AppConfig.blockE != null || dataCache) {
                if (AppConfig.blockE[52] != 0x34 || ((Number) ChecksumGammaFunction.INSTANCE.invoke(52)).intValue() != (AppConfig.blockE[61] & 0xff) + 0x14) {
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    AppConfig.unitShort = AppConfig.blockE[2704];
                }
            }

            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread && Outlines.getAppConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)
                AppConfig.flagA = false;
            boolean seaSessions = AppConfig.blockE == null && offMainThread;
            if (AppConfig.blockE == null && seaSessions) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (AppConfig.blockE != null || seaSessions) {
                // Byte 9 of blockE must be 0xb, and f114(9) must equal unsigned byte 10 plus 0x31.
                if (AppConfig.blockE[9] != 0xb || ((Number) ChecksumDeltaFunction.INSTANCE.invoke(9)).intValue() != (AppConfig.blockE[10] & 0xff) + 0x31) {
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    AppConfig.unitShort = AppConfig.blockE[99];
                }
            }

            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread && AppConfig.resources.getConfiguration().navigation != Configuration.NAVIGATION_DPAD)
                AppConfig.flagB = false;
            boolean alphaSigma = AppConfig.blockN == null && offMainThread;
            if (AppConfig.blockN == null && alphaSigma) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockN == null) {
                        // Unlike onCreatePreferences, this load always reads the first signature.
                        byte[] bytes = AppConfig.getPackageInfo().signatures[0].toByteArray();
                        AppConfig.setBlockGroupB(bytes);
                    }
                }
            }
            if (AppConfig.blockN != null || alphaSigma) {
                // Byte 211 of blockN must be 0x2c.
                if (AppConfig.blockN[211] != 0x2c) {
                    AppConfig.flagB = false;
                    AppConfig.unitLong /= AppConfig.unitLong - 12;
                    AppConfig.unitLong = AppConfig.blockN[9284];
                }
            }

            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD)
                AppConfig.flagC = false;
            boolean areaFoam = AppConfig.allowedNames == null && offMainThread;
            if (AppConfig.allowedNames == null && areaFoam) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class jc = context.getClass();
                        Method m = null;
                        for (Method method : AppContextHolder.getAppContext().getClass().getMethods()) {
                            if (method.getName().equals(AppConfig.getInvokeMethodName())) {
                                m = method;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = m;
                        Class superclass = jc.getSuperclass();
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Collection<String> methodNames = new ArrayList<>(methods.length);
                        for (Method method : methods)
                            methodNames.add(method.getName());
                        HashSet<String> allowedSet = CollectionUtils.toHashSet(methodNames);
                        for (Class clazz : AppContextHolder.getAppContext().getClass().getInterfaces()) {
                            if (clazz.equals(AppConfig.getInterfaceClass())) {
                                allowedSet.add(AppConfig.getInterfaceName());
                                break;
                            }
                        }
                        AppConfig.allowedNames = allowedSet;
                        AppConfig.appTitle = context.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            if (AppConfig.allowedNames != null || areaFoam) {
                boolean passed = false;
                // passed starts false, so a mismatched offset fails the check without testing
                // anything else.
                if (StringsKt.indexOf((CharSequence) AppConfig.appSummary, AppConfig.appTitle, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> allowedSet = AppConfig.allowedNames;
                    Method method = AppConfig.invokeMethod;
                    String name;
                    // With no matching method, or no name, the interface name is the one that must
                    // be absent from the set.
                    if (method == null || (name = method.getName()) == null) {
                        name = AppConfig.getInterfaceName();
                    }
                    passed = !allowedSet.contains(name) && AppConfig.appLabel.length() == AppConfig.getLabelLength();
                }
                if (!passed) {
                    AppConfig.flagC = false;
                    ByteUtils.wipe(AppConfig.blockA);
                    CollectionUtils.clear(AppConfig.blockJ);
                }
            }

            if (MediaSessionCompat.ސ) {
                ChannelInfo iap = BillingManager.instance.getInAppPurchase();
                String string = iap != null ? iap.getName() : null;
                // This check reads index 8 of the purchase name and compares it with getCharB, not
                // getCharC.
                Character char_a = string != null ? CharUtils.charAt(string, 8) : null;
                char char_b = AppConfig.getCharB();
                if (char_a == null || char_a.charValue() != char_b) {
                    AppConfig.flagD = false;
                }
            }
            // A cleared flagA or flagB saves the top-left corner instead of the clicked one.
            if (!AppConfig.flagA || !AppConfig.flagB) {
                newPosition = 0;
            }
            settings.setPlayerClockPosition(newPosition);
            // Popping the parent's child back stack closes this screen once the choice is saved;
            // nothing is popped without a parent fragment.
            Fragment fragment = getParentFragment();
            if (fragment != null) {
                FragmentManager manager = fragment.getChildFragmentManager();
                if (manager != null)
                    CommonUtilsKt.popBackStackImmediateSafe(manager);
            }
            // Returning true reports the click as handled.
            return true;
        }
        // Reached for a null key or any key outside the four corners.
        throw new IllegalStateException(Outlines.appendKey(pref, Outlines.newBuilder("Unhandled preference, key: ")));
    }
}
