/*
 * Preference screen that lets the user pick one of four player clock transparency levels, 0 to 3,
 * and marks the current level with a checked icon. onCreatePreferences and onPreferenceTreeClick
 * both run the same sequence of checks before they use the level. Several of these checks lazily
 * fill shared AppConfig state under their own lock. They then compare block bytes, signature
 * bytes, reflected details of the context class or a purchase name against expected values, and
 * clear an AppConfig flag on a mismatch. The two copies use different blocks, offsets and helper
 * references. Unless flagA and flagB both stay set, the screen shows 0 and a click stores 0.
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

public final class PlayerClockPreferenceFragment extends BasePreferenceFragment {
    /**
     * Emptied whenever the view is destroyed. It may be null, in which case there is nothing to
     * clear.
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
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the screen first so that findPreference at the end can resolve the transparency
        // keys. The stored level read next may later be replaced by 0.
        this.setPreferencesFromResource(R.xml.pref_player_clock, rootKey);
        int transparency = AppSettings.INSTANCE.getPlayerClockTransparency();
        // gm is true only off the main thread. The load below happens only in that case, so on the
        // main thread, while blockD is still null, the whole first native check is skipped.
        boolean gm = !CommonUtilsKt.isMainThread();
        // Off the main thread, a navigation configuration value other than 2 clears flagA before
        // any byte comparison runs.
        if (gm && Outlines.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }

        // Double-checked lazy load. The unsynchronized null test avoids taking lockA once blockD
        // exists. The repeated test inside the lock keeps a thread that waited on lockA from
        // calling loadBytes again after blockD is set.
        boolean newReflectionNeeded = AppConfig.blockD == null && gm;
        if (AppConfig.blockD == null && newReflectionNeeded) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.loadBytes(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        // Integrity check against the native key block; a mismatch clears flagA and scrambles unitShort.
        nativeCheck:
        {
            // Runs when blockD exists or a load was just attempted. If blockD is still null at
            // this point, the code goes to Intrinsics.throwNpe instead of skipping the check.
            if (AppConfig.blockD != null || newReflectionNeeded) {
                byte[] bytes = AppConfig.blockD;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                }

                // Passes only if byte 40 holds its constant and f123(40), called through
                // ClockF123Reference, equals the unsigned byte 46 plus 92. The & 0xff turns a
                // stored -1 into 255 before the addition, so the sum would be 347.
                if (bytes[40] == (byte) 34) {
                    int expected = ((Number) ClockF123Reference.INSTANCE.invoke((Object) 40)).intValue();
                    byte[] check = AppConfig.blockD;
                    if (check == null) {
                        Intrinsics.throwNpe();
                    }

                    if (expected == (check[46] & 0xff) + 92) {
                        break nativeCheck;
                    }
                }

                // Failure path, reached by falling out of the labelled block. It clears flagA and
                // overwrites unitShort with a byte from blockD, and unitShort feeds the unitLong -
                // unitShort comparison in the context check further down.
                AppConfig.flagA = false;
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                byte[] fallback = AppConfig.blockD;
                if (fallback == null) {
                    Intrinsics.throwNpe();
                }

                AppConfig.unitShort = fallback[1360];
                boolean nativeUsed = AppConfig.flagA;
            }
        }

        // Second pass over blockD with other offsets and f113. The thread and configuration gate
        // is evaluated again rather than reusing gm.
        boolean gm2 = !CommonUtilsKt.isMainThread();
        if (gm2 && Outlines.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }

        boolean newReflectionNeeded2 = AppConfig.blockD == null && gm2;
        if (AppConfig.blockD == null && newReflectionNeeded2) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.loadBytes(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        nativeCheck2:
        {
            if (AppConfig.blockD != null || newReflectionNeeded2) {
                byte[] bytes = AppConfig.blockD;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                }

                // Byte 7 must match its constant and f113(7) must equal the unsigned byte 9 plus
                // 33; otherwise the failure path below runs.
                if (bytes[7] == (byte) 84) {
                    int expected = ((Number) ClockF113Reference.INSTANCE.invoke((Object) 7)).intValue();
                    byte[] check = AppConfig.blockD;
                    if (check == null) {
                        Intrinsics.throwNpe();
                    }

                    if (expected == (check[9] & 0xff) + 33) {
                        break nativeCheck2;
                    }
                }

                AppConfig.flagA = false;
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                byte[] fallback = AppConfig.blockD;
                if (fallback == null) {
                    Intrinsics.throwNpe();
                }

                // Replaces unitShort with byte 588, so a failure in either native pass changes the
                // value that the context check compares against.
                AppConfig.unitShort = fallback[588];
                boolean nativeUsed2 = AppConfig.flagA;
            }
        }

        // Signature gate: the same thread test as above, but it reads the configuration through
        // AppConfig.resources and clears flagB instead of flagA.
        boolean gm3 = !CommonUtilsKt.isMainThread();
        if (gm3 && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }

        // Off the main thread, and only while blockM is null, passes the bytes of the package
        // signature chosen by getSignatureIndex to setBlockGroupB under lockB. An index outside
        // the signatures array throws.
        boolean newReflectionNeeded3 = AppConfig.blockM == null && gm3;
        if (AppConfig.blockM == null && newReflectionNeeded3) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    byte[] j = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    Intrinsics.checkExpressionValueIsNotNull(j, "j.toByteArray()");
                    AppConfig.setBlockGroupB(j);
                }
            }
        }

        // Integrity check against the app signature; a mismatch clears flagB and scrambles unitLong.
        if (AppConfig.blockM != null || newReflectionNeeded3) {
            byte[] signature = AppConfig.blockM;
            if (signature == null) {
                Intrinsics.throwNpe();
            }

            // A single byte at offset 201 decides the result. Any value other than 2 clears flagB
            // and replaces unitLong with byte 402 of the same block.
            if (signature[201] != 2) {
                AppConfig.flagB = false;
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12);
                byte[] fallback = AppConfig.blockM;
                if (fallback == null) {
                    Intrinsics.throwNpe();
                }

                AppConfig.unitLong = fallback[402];
                boolean nativeUsed3 = AppConfig.flagB;
            }
        }

        // Context-reflection gate: off the main thread, a navigation value other than 2 in
        // AppConfig.configuration clears flagC.
        boolean gm4 = !CommonUtilsKt.isMainThread();
        if (gm4 && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }

        boolean newReflectionNeeded4 = AppConfig.allowedNames == null && gm4;

        // Builds the reflected context data once, under lockC, and only off the main thread.
        if (AppConfig.allowedNames == null && newReflectionNeeded4) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context ctx = AppContextHolder.get();
                    Class ctxClass = ctx.getClass();
                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                    int length = methods.length;

                    int index;
                    Method found = null;
                    // getMethods lists public methods, inherited ones included. The loop keeps the
                    // first one named getMethodName(), and invokeMethod stays null when there is
                    // no such method.
                    for (index = 0; index < length; ++index) {
                        Method method = methods[index];
                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                        if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                            found = method;
                            break;
                        }
                    }

                    AppConfig.invokeMethod = found;
                    // appLabel is the simple name of the direct superclass of the context class.
                    // It later feeds both appSummary and the label length test.
                    Class jcSuper = ctxClass.getSuperclass();
                    Intrinsics.checkExpressionValueIsNotNull(jcSuper, "jc.superclass");
                    AppConfig.appLabel = jcSuper.getSimpleName();
                    methods = AppContextHolder.get().getClass().getMethods();
                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                    Collection methodNames = (new ArrayList(methods.length));

                    // Collects every public method name into a set, so overloaded methods become a
                    // single entry.
                    for (index = 0; index < methods.length; ++index) {
                        Method current = methods[index];
                        Intrinsics.checkExpressionValueIsNotNull(current, "it");
                        methodNames.add(current.getName());
                    }

                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                    Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                    int interfaceIndex = 0;

                    boolean addAltMethod;
                    // getInterfaces returns only the interfaces the context class declares
                    // directly, not inherited ones. A match with getInterfaceClass() adds
                    // getDefaultName() to the set.
                    while (true) {
                        if (interfaceIndex >= interfaces.length) {
                            addAltMethod = false;
                            break;
                        }

                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                            addAltMethod = true;
                            break;
                        }

                        ++interfaceIndex;
                    }

                    if (addAltMethod) {
                        names.add(AppConfig.getDefaultName());
                    }

                    // appTitle is the simple name of the context class itself and appSummary
                    // copies appLabel. The check below therefore looks for the class name inside
                    // the name of its superclass.
                    AppConfig.allowedNames = names;
                    AppConfig.appTitle = ctx.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }

            }
        }

        // Integrity check on the application context class; a mismatch clears flagC.
        contextCheck:
        {
            // The check passes only when all three nested tests hold; any miss falls through to
            // the failure path.
            if (AppConfig.allowedNames != null || newReflectionNeeded4) {
                String summary = AppConfig.appSummary;
                if (summary == null) {
                    Intrinsics.throwNpe();
                }

                String title = AppConfig.appTitle;
                if (title == null) {
                    Intrinsics.throwNpe();
                }

                // indexOf returns -1 when title does not occur in summary. For example, with
                // unitLong 4 and unitShort 5 this test passes exactly when the class name is
                // absent from the superclass name. A failed native or signature pass may have
                // changed either unit.
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> allowed = AppConfig.allowedNames;
                    if (allowed == null) {
                        Intrinsics.throwNpe();
                    }

                    // The second test needs getMethodName() to be absent from the collected names.
                    // The third needs appLabel to have length getAppLabelLength().
                    if (!allowed.contains(AppConfig.getMethodName())) {
                        String label = AppConfig.appLabel;
                        if (label == null) {
                            Intrinsics.throwNpe();
                        }

                        if (label.length() == AppConfig.getAppLabelLength()) {
                            break contextCheck;
                        }
                    }
                }

                // The failure path clears flagC, then passes blockA to ByteUtils.clear and blockJ
                // to CollectionUtils.process. If either block is null, the code goes to
                // Intrinsics.throwNpe.
                AppConfig.flagC = false;
                byte[] block = AppConfig.blockA;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                ByteUtils.clear(block);
                byte[] other = AppConfig.blockJ;
                if (other == null) {
                    Intrinsics.throwNpe();
                }

                CollectionUtils.process(other);
                boolean reflectionValid = AppConfig.flagC;
            }
        }

        // Compare a character of the purchase name with the expected one.
        if (MediaSessionCompat.ސ) {
            // Runs only when MediaSessionCompat.ސ is set. A missing purchase, a null name, a null
            // from CharUtils.charAt at index 3, or a character other than getExpectedChar() all
            // clear flagD.
            ChannelInfo info = BillingManager.instance.getInAppPurchase();
            Character capitalChar = null;
            if (info != null) {
                String name = info.getName();
                if (name != null) {
                    capitalChar = CharUtils.charAt(name, 3);
                }
            }

            char expectedChar = AppConfig.getExpectedChar();
            if (capitalChar == null || capitalChar.charValue() != expectedChar) {
                AppConfig.flagD = false;
            }
        }

        // A failed check shows the setting as 0.
        if (!(AppConfig.flagA && AppConfig.flagB)) {
            // Only flagA and flagB are consulted here; flagC and flagD do not change the level
            // shown. Level 0 selects playerClockTransparencyNo in the loop below.
            transparency = 0;
        }

        // Icons for unselected and selected rows. Each is resolved once and reused for every key.
        Drawable uncheckedIcon = DrawableResolver.resolve(this, false, 1);
        Drawable checkedIcon = DrawableResolver.resolveAlt(this);
        // keys and values are parallel arrays: keys[i] is the preference for level values[i].
        // Their order must match the switch in onPreferenceTreeClick.
        String[] keys = new String[]{"playerClockTransparencyNo", "playerClockTransparencyLow", "playerClockTransparencyMedium", "playerClockTransparencyHigh"};
        Integer[] values = new Integer[]{0, 1, 2, 3};
        int index = 0;

        // index advances in step with the for-each loop. For level 2, the third key,
        // playerClockTransparencyMedium, gets the checked icon and is scrolled to, and the other
        // three get the unchecked icon. A level outside 0..3 leaves every row unchecked and
        // scrolls nowhere, and rows that cannot be found are skipped.
        for (String key : keys) {
            int next = index + 1;
            if (transparency == values[index].intValue()) {
                Preference selected = this.findPreference((CharSequence) key);
                if (selected != null) {
                    selected.setIcon(checkedIcon);
                }

                this.scrollToPreference(key);
            } else {
                Preference other = this.findPreference((CharSequence) key);
                if (other != null) {
                    other.setIcon(uncheckedIcon);
                }
            }

            index = next;
        }

    }

    /**
     * Handles a click on a transparency row. It runs the checks again, saves the chosen level (or
     * 0 if flagA or flagB is cleared) and pops the parent's child back stack.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // A null pref is rejected through Intrinsics.throwParameterIsNullException. The throw null
        // after it ends the branch, so pref is non-null afterwards.
        if (pref == null) {
            Intrinsics.throwParameterIsNullException("pref");
            throw null;
        }
        // A click that the base class handles returns true before any key is mapped.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        }
        AppSettings settings = AppSettings.INSTANCE;
        String key = pref.getKey();
        keyCheck:
        {
            // Maps each transparency key to its level 0 to 3, the inverse of the keys and values
            // arrays in onCreatePreferences. A null or unknown key leaves the labelled block and
            // ends in the IllegalStateException at the bottom.
            if (key != null) {
                int value;
                switch (key) {
                    case "playerClockTransparencyHigh":
                        value = 3;
                        break;
                    case "playerClockTransparencyNo":
                        value = 0;
                        break;
                    case "playerClockTransparencyMedium":
                        value = 2;
                        break;
                    case "playerClockTransparencyLow":
                        value = 1;
                        break;
                    default:
                        break keyCheck;
                }

                // Same gate and double-checked load as on screen creation, but these native passes
                // test and read blockE instead of blockD.
                boolean gm = !CommonUtilsKt.isMainThread();
                if (gm && Outlines.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }

                boolean newReflectionNeeded = AppConfig.blockE == null && gm;
                if (AppConfig.blockE == null && newReflectionNeeded) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.blockE == null) {
                            AppConfig.loadBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }

                // Integrity check against the native key block; a mismatch clears flagA and scrambles unitShort.
                nativeCheck:
                {
                    // Byte 52 must match and f124(52) must equal the unsigned byte 61 plus 20.
                    // Otherwise flagA is cleared and unitShort becomes byte 2704.
                    if (AppConfig.blockE != null || newReflectionNeeded) {
                        byte[] bytes = AppConfig.blockE;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                        }

                        if (bytes[52] == (byte) 52) {
                            int expected = ((Number) ClockF124Reference.INSTANCE.invoke((Object) 52)).intValue();
                            byte[] check = AppConfig.blockE;
                            if (check == null) {
                                Intrinsics.throwNpe();
                            }

                            if (expected == (check[61] & 0xff) + 20) {
                                break nativeCheck;
                            }
                        }

                        AppConfig.flagA = false;
                        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                        byte[] fallback = AppConfig.blockE;
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                        }

                        AppConfig.unitShort = fallback[2704];
                        boolean nativeUsed = AppConfig.flagA;
                    }
                }

                boolean gm2 = !CommonUtilsKt.isMainThread();
                if (gm2 && Outlines.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }

                boolean newReflectionNeeded2 = AppConfig.blockE == null && gm2;
                if (AppConfig.blockE == null && newReflectionNeeded2) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.blockE == null) {
                            AppConfig.loadBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }

                nativeCheck2:
                {
                    // Second blockE pass: byte 9 must match and f114(9) must equal the unsigned
                    // byte 10 plus 49. On failure, unitShort becomes byte 99.
                    if (AppConfig.blockE != null || newReflectionNeeded2) {
                        byte[] bytes = AppConfig.blockE;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                        }

                        if (bytes[9] == (byte) 11) {
                            int expected = ((Number) ClockF114Reference.INSTANCE.invoke((Object) 9)).intValue();
                            byte[] check = AppConfig.blockE;
                            if (check == null) {
                                Intrinsics.throwNpe();
                            }

                            if (expected == (check[10] & 0xff) + 49) {
                                break nativeCheck2;
                            }
                        }

                        AppConfig.flagA = false;
                        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                        byte[] fallback = AppConfig.blockE;
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                        }

                        AppConfig.unitShort = fallback[99];
                        boolean nativeUsed2 = AppConfig.flagA;
                    }
                }

                boolean gm3 = !CommonUtilsKt.isMainThread();
                if (gm3 && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.flagB = false;
                }

                // Unlike screen creation, this load always passes the first package signature to
                // setBlockGroupB. The check then reads blockN at offset 211 against 44, and a
                // failure sets unitLong from byte 9284.
                boolean newReflectionNeeded5 = AppConfig.blockN == null && gm3;
                if (AppConfig.blockN == null && newReflectionNeeded5) {
                    synchronized (AppConfig.lockB) {
                        if (AppConfig.blockN == null) {
                            byte[] i = AppConfig.getPackageInfo().signatures[0].toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(i, "l[0].toByteArray()");
                            AppConfig.setBlockGroupB(i);
                        }
                    }
                }

                // Integrity check against the app signature; a mismatch clears flagB and scrambles unitLong.
                if (AppConfig.blockN != null || newReflectionNeeded5) {
                    byte[] signature = AppConfig.blockN;
                    if (signature == null) {
                        Intrinsics.throwNpe();
                    }

                    if (signature[211] != 44) {
                        AppConfig.flagB = false;
                        AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12);
                        byte[] fallback = AppConfig.blockN;
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                        }

                        AppConfig.unitLong = fallback[9284];
                        boolean nativeUsed3 = AppConfig.flagB;
                    }
                }

                boolean gm4 = !CommonUtilsKt.isMainThread();
                if (gm4 && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }

                // Rebuilds the reflected context data only while allowedNames is still null, so
                // data already built during screen creation is reused.
                boolean newReflectionNeeded4 = AppConfig.allowedNames == null && gm4;
                if (AppConfig.allowedNames == null && newReflectionNeeded4) {
                    synchronized (AppConfig.lockC) {
                        if (AppConfig.allowedNames == null) {
                            Context ctx = AppContextHolder.get();
                            Class ctxClass = ctx.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int length = methods.length;

                            int index;
                            Method found = null;
                            for (index = 0; index < length; ++index) {
                                Method method = methods[index];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                    found = method;
                                    break;
                                }
                            }

                            AppConfig.invokeMethod = found;
                            Class jcSuper = ctxClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(jcSuper, "jc.superclass");
                            AppConfig.appLabel = jcSuper.getSimpleName();
                            methods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            Collection methodNames = (new ArrayList(methods.length));

                            for (index = 0; index < methods.length; ++index) {
                                Method current = methods[index];
                                Intrinsics.checkExpressionValueIsNotNull(current, "it");
                                methodNames.add(current.getName());
                            }

                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceIndex = 0;

                            boolean addAltMethod;
                            while (true) {
                                if (interfaceIndex >= interfaces.length) {
                                    addAltMethod = false;
                                    break;
                                }

                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                    addAltMethod = true;
                                    break;
                                }

                                ++interfaceIndex;
                            }

                            if (addAltMethod) {
                                names.add(AppConfig.getDefaultName());
                            }

                            AppConfig.allowedNames = names;
                            AppConfig.appTitle = ctx.getClass().getSimpleName();
                            AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                            AppConfig.appSummary = AppConfig.appLabel;
                        }
                    }

                }

                // Integrity check on the application context class; a mismatch clears flagC.
                contextCheck:
                {
                    if (AppConfig.allowedNames != null || newReflectionNeeded4) {
                        String summary = AppConfig.appSummary;
                        if (summary == null) {
                            Intrinsics.throwNpe();
                        }

                        String title = AppConfig.appTitle;
                        if (title == null) {
                            Intrinsics.throwNpe();
                        }

                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> allowed = AppConfig.allowedNames;
                            if (allowed == null) {
                                Intrinsics.throwNpe();
                            }

                            // Here the name tested against allowedNames is the name of the found
                            // invokeMethod, or getDefaultName() when no method was found, rather
                            // than getMethodName().
                            Method invokeMethod = AppConfig.invokeMethod;
                            String defaultName;
                            if (invokeMethod == null || (defaultName = invokeMethod.getName()) == null) {
                                defaultName = AppConfig.getDefaultName();
                            }

                            if (!allowed.contains(defaultName)) {
                                String label = AppConfig.appLabel;
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (label.length() == AppConfig.getAppLabelLength()) {
                                    break contextCheck;
                                }
                            }
                        }

                        AppConfig.flagC = false;
                        byte[] block = AppConfig.blockA;
                        if (block == null) {
                            Intrinsics.throwNpe();
                        }

                        ByteUtils.clear(block);
                        byte[] other = AppConfig.blockJ;
                        if (other == null) {
                            Intrinsics.throwNpe();
                        }

                        CollectionUtils.process(other);
                        boolean reflectionValid = AppConfig.flagC;
                    }
                }

                // Compare a character of the purchase name with the expected one.
                if (MediaSessionCompat.ސ) {
                    ChannelInfo info = BillingManager.instance.getInAppPurchase();
                    Character capitalChar = null;
                    if (info != null) {
                        String name = info.getName();
                        if (name != null) {
                            // Index 8 of the purchase name is compared with getExpectedCharAlt(),
                            // which differs from the index and character used on screen creation.
                            capitalChar = CharUtils.charAt(name, 8);
                        }
                    }

                    char expectedChar = AppConfig.getExpectedCharAlt();
                    if (capitalChar == null || capitalChar.charValue() != expectedChar) {
                        AppConfig.flagD = false;
                    }
                }

                // A failed check stores 0 instead of the chosen value.
                int result = AppConfig.flagA && AppConfig.flagB ? value : 0;
                // value comes from the switch. For example, a click on playerClockTransparencyHigh
                // with both flags set stores 3.
                settings.setPlayerClockTransparency(result);
                // Closes this screen by popping the back stack of the parent's child fragment
                // manager, when there is a parent. The click counts as handled either way.
                Fragment parent = getParentFragment();
                if (parent != null) {
                    FragmentManager fm = parent.getChildFragmentManager();
                    if (fm != null) {
                        CommonUtilsKt.popBackStackImmediateSafe(fm);
                    }
                }

                return true;
            }
        }

        // Reached only for a null key or a key outside the four levels. The message appends the
        // preference to the fixed prefix through Outlines.
        throw new IllegalStateException(Outlines.appendKey(pref, Outlines.builder("Unhandled preference, key: ")));
    }
}
