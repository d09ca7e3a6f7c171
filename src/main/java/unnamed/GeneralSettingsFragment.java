/*
 * Drives the general settings screen and decides, on each refresh, the state of three
 * premium-dependent preferences by running the same long chain of checks three times. The checks
 * read and write shared static state in AppConfig: byte arrays loaded lazily under locks,
 * reflective data about the application context, and flags that a failed check clears. Because a
 * failure in one pass can clear a flag or zero an array, a later pass, or a later refresh, sees
 * that changed state. onCreatePreferences inflates the preference tree and runs the first
 * evaluation. After that, every event from the lazily built view model reruns it. Clicks on the
 * backup, unlockPremium and wake-up auto-start keys are handled, and changes to the two auto-start
 * settings are forwarded while the fragment is alive.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import ar.zalvilin.core.util.CommonUtilsKt;
import ar.zalvilin.tv.HdmiService;
import ar.zalvilin.tv.ui.settings.general.SelectBackupActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * General settings screen. Preferences that depend on the premium state are enabled or shown
 * after the application's integrity checks have run.
 */
public final class GeneralSettingsFragment extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Reflection metadata for the delegated viewModel property: an array with exactly one
     * KProperty, filled once by the static initializer below and never changed afterwards.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Lazy holder for the view model, built in the constructor around ViewModelInitializer.
     * Nothing is created until the first getValue call, which onViewCreated makes when it
     * subscribes to events.
     */
    public final Lazy viewModel$delegate;
    /**
     * Map that onDestroyView empties. It may be null, so every use must test for that first.
     */
    public HashMap cachedValues;

    static {
        // A single slot is needed because the class has only one delegated property, viewModel.
        KProperty[] properties = new KProperty[1];
        // The property reference pairs the Kotlin class with the getter signature, so reflection
        // over viewModel resolves to the getter that returns a GeneralSettingsViewModel.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GeneralSettingsFragment.class), "viewModel",
                "getViewModel()Lar/zalvilin/tv/ui/settings/general/GeneralSettingsViewModel;");
        // The reference is passed through Reflection.property1 before it is stored. The array
        // therefore holds the same object the Kotlin reflection layer works with.
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so that the base fragment state is in place before this
        // fragment starts receiving change callbacks.
        super.onCreate(savedInstanceState);

        // Registration is paired with unregisterListener in onDestroy. Without that pair the
        // settings object would keep calling a destroyed fragment and hold a reference to it.
        AppSettings.INSTANCE.registerListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering after super.onDestroy keeps callbacks flowing until destruction is
        // complete; onSharedPreferenceChanged touches no view, so late callbacks are harmless.
        super.onDestroy();

        AppSettings.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reading the field into a local once avoids a second read between the null test and the
        // clear.
        HashMap map = this.cachedValues;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Kotlin-style parameter checks: a null prefs or key throws at once instead of reaching
        // the key comparison.
        if (prefs == null) {
            Intrinsics.throwParameterIsNullException("prefs");
        }

        if (key == null) {
            Intrinsics.throwParameterIsNullException("key");
        }

        // Only the two auto-start keys react; every other key is ignored. areEqual compares by
        // equals, so any string with the same characters matches, not just the same instance.
        if (Intrinsics.areEqual((Object)key, (Object) "shouldAutoStartApp") ||
                Intrinsics.areEqual((Object)key, (Object) "shouldAutoStartAppOnWakeUp")) {
            // The same call is made for either key, so turning either auto-start option on or off
            // leads to one identical follow-up.
            MediaSessionCompat.ރ();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws before the superclass sees it.
        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
        }

        // The superclass must finish setting up the view before the view lifecycle owner used
        // below is valid.
        super.onViewCreated(view, savedInstanceState);
        ((GeneralSettingsViewModel)this.viewModel$delegate.getValue()).getEvents().observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public void onChanged(Object event) {
                // The event payload is ignored. Any emission, whatever its value, reruns all three
                // passes of updatePreferenceStates through the static refresh helper.
                GeneralSettingsFragment.refresh(GeneralSettingsFragment.this);
            }
        }));
    }

    /**
     * Runs the integrity checks and updates the premium dependent preferences accordingly.
     */
    public final void updatePreferenceStates() {
        // First pass: it decides whether the auto-start-last-channel preference is enabled.
        // findPreference returns null when the key is not in the inflated tree, and the whole pass
        // is then skipped, with no flags or arrays touched.
        Preference preference = this.findPreference((CharSequence) "shouldAutoStartLastChannel");
        // Boxed once and reused by the blockA check in all three passes, so each pass gives
        // ByteCheck34 the same argument.
        Integer checkIndex = 34;
        // Only the third pass writes this. It starts false and becomes true only on one of the two
        // success paths there.
        boolean premium = false;
        if (preference != null) {
            AppSettings state = AppSettings.INSTANCE;
            AppConfig.getBlockA();
            boolean blockAValid;
            // Three outcomes: a null blockA counts as valid; byte 34 equal to 70 plus a
            // ByteCheck34 result that matches the unsigned byte 37 plus 29 counts as valid;
            // anything else takes the failure path. Example: if byte 37 holds -16, masking with
            // 0xff gives 240, so ByteCheck34 must return 269.
            blockACheck: {
                if (AppConfig.getBlockA() != null) {
                    byte[] bytes = AppConfig.getBlockA();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    // Only the value at index 34 is tested here. The masked comparison against
                    // index 37 runs just when this first test passes, so a mismatch at 34 goes
                    // straight to the failure path.
                    if (bytes[34] == 70) {
                        int expected = ((Number) ByteCheck34.INSTANCE.invoke(checkIndex)).intValue();
                        byte[] current = AppConfig.getBlockA();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (current[37] & 0xff) + 29) {
                            blockAValid = true;
                            break blockACheck;
                        }
                    }
                    // Failure path: flagA is cleared before anything else, so the value read back
                    // at the end of this block is normally false. The cleared flag also affects
                    // the deviceId and codec decisions later in this pass and in the next two.
                    AppConfig.setFlagA(false);
                    // The transformed array comes from ResourceUtils with the current unitShort. A
                    // null result throws through throwNpe rather than falling through.
                    byte[] transformed = ResourceUtils.transformBytes(-8, AppConfig.getUnitShort());
                    if (transformed == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setPendingByte(transformed[2380]);
                    // The local result is read back from flagA instead of being set to false
                    // directly, so it reflects whatever flagA holds once setPendingByte has run.
                    blockAValid = AppConfig.getFlagA();
                } else {
                    blockAValid = true;
                }
            }
            boolean premiumActive;
            // Both the blockA result and flagC must hold. If either fails, premiumActive ends as
            // false in the outer else branch and none of the later checks run in this pass.
            if (blockAValid && AppConfig.getFlagC()) {
                AppConfig.getBlockJ();
                boolean blockJValid;
                // Same shape as the blockA check, but simpler: a null blockJ is valid, and
                // otherwise only byte 388 equal to 59 is required, with no second comparison.
                if (AppConfig.getBlockJ() != null) {
                    byte[] bytes = AppConfig.getBlockJ();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    if (bytes[388] != 59) {
                        // A mismatch clears flagB, not flagA, and the secondary pending byte is
                        // set from a transform of unitLong. The local result is then read back
                        // from flagB.
                        AppConfig.setFlagB(false);
                        byte[] transformed = ResourceUtils.transformBytesC(-12, AppConfig.getUnitLong());
                        if (transformed == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setSecondaryPendingByte(transformed[22892]);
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
                    // The names check passes at once when allowedNames has not been built yet,
                    // which is the case on the main thread before any background evaluation has
                    // filled it.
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
                            // The title must first occur in the summary at exactly unitLong minus
                            // unitShort. Example: with unitLong 20 and unitShort 5, the title must
                            // start at index 15. indexOf returns -1 when the title is absent, so
                            // absence passes only if the difference is -1.
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names = AppConfig.getAllowedNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                }
                                // The set must not contain the interface name. That name is added
                                // to the set only when the context class directly implements the
                                // configured interface, during the reflective build further down.
                                if (!names.contains(AppConfig.getInterfaceName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    // The last condition is the exact length of appLabel. Only
                                    // when the position, the set and the length conditions all
                                    // hold does the block exit with namesValid true.
                                    if (label.length() == AppConfig.getExpectedLength()) {
                                        namesValid = true;
                                        break namesCheck;
                                    }
                                }
                            }
                            // Failure path: recheckFlag is cleared and both shared arrays are
                            // handed to the zeroing helpers. Every later check in this and the
                            // next passes reads those same arrays, so what is written here changes
                            // their results. A null blockA or blockJ throws instead.
                            AppConfig.setRecheckFlag(false);
                            byte[] bytesA = AppConfig.getBlockA();
                            if (bytesA == null) {
                                Intrinsics.throwNpe();
                            }
                            ByteUtils.zeroBytes(bytesA);
                            byte[] bytesJ = AppConfig.getBlockJ();
                            if (bytesJ == null) {
                                Intrinsics.throwNpe();
                            }
                            CollectionUtils.zeroBytes(bytesJ);
                            // The local result takes flagC, which this failure path does not
                            // change. A names failure therefore still lets the pass continue when
                            // flagC is set.
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }
                    // The pass continues only when the names check held and the application
                    // context is not an instance of the configured context class. Otherwise
                    // premiumActive is false.
                    if (namesValid && !AppConfig.getContextClass().isInstance(AppContextHolder.getAppContext())) {
                        // Read up front but used only in the deviceId test after the purchase
                        // check, and only while flagA and flagB are both still true.
                        CharSequence deviceId = AppSettings.INSTANCE.getDeviceObjectId();
                        // The navigation test runs only off the main thread. On the main thread
                        // this step and every lazy load below are skipped.
                        boolean notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        // shouldLoad combines "not loaded yet" with "off the main thread", so
                        // native bytes are never fetched on the main thread.
                        boolean shouldLoad = AppConfig.getBlockH() == null && notMainThread;
                        if (AppConfig.getBlockH() == null && shouldLoad) {
                            // Double-checked loading: the null test is repeated inside lockA, so
                            // two threads racing here call bytesFromJNI at most once between them.
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // The check runs when blockH exists or a load was just attempted. If the
                        // load left blockH null, throwNpe raises a NullPointerException. A failure
                        // clears flagA; the local outcome of this pass is decided later through
                        // that flag.
                        blockHFirstCheck: {
                            if (AppConfig.getBlockH() != null || shouldLoad) {
                                byte[] bytes = AppConfig.getBlockH();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                }
                                // Byte 44 must equal 38, and then ByteCheck44 must match the
                                // unsigned byte 51 plus 82. Example: byte 51 holding 10 requires a
                                // result of 92.
                                if (bytes[44] == 38) {
                                    int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] current = AppConfig.getBlockH();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (expected == (current[51] & 0xff) + 82) {
                                        break blockHFirstCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] transformed = ResourceUtils.transformBytesF(-8, AppConfig.getUnitShort());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setPendingByte(transformed[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        // The thread and navigation test is evaluated again before the second
                        // blockH check. The thread state may differ from the first test.
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        shouldLoad = AppConfig.getBlockH() == null && notMainThread;
                        if (AppConfig.getBlockH() == null && shouldLoad) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // Second blockH check, with a different pair of positions: byte 100 must
                        // equal -111 and ByteCheck100 must match the unsigned byte 103 plus 28.
                        // Failure has the same effect as the first check, clearing flagA.
                        blockHSecondCheck: {
                            if (AppConfig.getBlockH() != null || shouldLoad) {
                                byte[] bytes = AppConfig.getBlockH();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (bytes[100] == -111) {
                                    int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] current = AppConfig.getBlockH();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (expected == (current[103] & 0xff) + 28) {
                                        break blockHSecondCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] transformed = ResourceUtils.transformBytesF(-8, AppConfig.getUnitShort());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setPendingByte(transformed[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        // This navigation test reads the configuration of the second resources
                        // object and clears flagB rather than flagA.
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }
                        // Block Q is loaded from the package signature at the configured index,
                        // under lockB, again only off the main thread. The result is stored
                        // through setBlockGroupB and read back through getBlockQ.
                        shouldLoad = AppConfig.getBlockQ() == null && notMainThread;
                        if (AppConfig.getBlockQ() == null && shouldLoad) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockQ() == null) {
                                    // signatures is indexed directly, so an index outside the
                                    // array throws ArrayIndexOutOfBoundsException.
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                    AppConfig.setBlockGroupB(signature);
                                }
                            }
                        }
                        // Only byte 318 is tested; any value other than -17 clears flagB and sets
                        // the secondary pending byte. The outcome is not kept locally and shows
                        // only through flagB.
                        if (AppConfig.getBlockQ() != null || shouldLoad) {
                            byte[] bytes = AppConfig.getBlockQ();
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                            }
                            if (bytes[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] transformed = ResourceUtils.transformBytesE(-12, AppConfig.getUnitLong());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setSecondaryPendingByte(transformed[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        // This third configuration source clears recheckFlag, the flag used by the
                        // names checks.
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setRecheckFlag(false);
                        }
                        // The reflective data behind the names checks is built once, off the main
                        // thread, under lockC, and only while allowedNames is still null.
                        shouldLoad = AppConfig.getAllowedNames() == null && notMainThread;
                        if (AppConfig.getAllowedNames() == null && shouldLoad) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    // getMethods lists the public methods of the runtime context
                                    // class, inherited ones included. The loop keeps the first one
                                    // whose name equals methodName, or null when none matches.
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    Method method = null;
                                    int methodCount = methods.length;
                                    for (int i = 0; i < methodCount; ++i) {
                                        Method candidate = methods[i];
                                        Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                                        if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                            method = candidate;
                                            break;
                                        }
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    // getSuperclass returns null only for Object and similar
                                    // roots. The non-null check then throws, so this build expects
                                    // a context class with a real superclass.
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    // Overloaded methods repeat a name. Turning the list into a
                                    // HashSet collapses those duplicates, so the set holds each
                                    // public method name once.
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method item : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                        methodNames.add(item.getName());
                                    }
                                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                    // getInterfaces returns only the interfaces the class declares
                                    // itself, not those it gets from superclasses. A context that
                                    // inherits the configured interface therefore does not get the
                                    // interface name added.
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    boolean implementsInterface = false;
                                    for (int i = 0; i < interfaces.length; ++i) {
                                        if (Intrinsics.areEqual(interfaces[i], AppConfig.getInterfaceClass())) {
                                            implementsInterface = true;
                                            break;
                                        }
                                    }
                                    if (implementsInterface) {
                                        names.add(AppConfig.getInterfaceName());
                                    }
                                    // The set is published before the title, summary and alternate
                                    // method are assigned. The later null test on allowedNames
                                    // therefore does not by itself show that those other fields
                                    // are set.
                                    AppConfig.setAllowedNames(names);
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    // The summary is set to the label itself. After a fresh build,
                                    // the position test asks where the context class simple name
                                    // first occurs inside appLabel.
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        // Same position, set and length conditions as namesCheck, but the set must
                        // not contain invokeMethodName. The result is not kept: a failure only
                        // clears recheckFlag and hands both arrays to the zeroing helpers again.
                        namesRecheck: {
                            if (AppConfig.getAllowedNames() != null || shouldLoad) {
                                String summary = AppConfig.getAppSummary();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                }
                                String title = AppConfig.getAppTitle();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> names = AppConfig.getAllowedNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (!names.contains(AppConfig.getInvokeMethodName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (label.length() == AppConfig.getExpectedLength()) {
                                            break namesRecheck;
                                        }
                                    }
                                }
                                AppConfig.setRecheckFlag(false);
                                byte[] bytesA = AppConfig.getBlockA();
                                if (bytesA == null) {
                                    Intrinsics.throwNpe();
                                }
                                ByteUtils.zeroBytes(bytesA);
                                byte[] bytesJ = AppConfig.getBlockJ();
                                if (bytesJ == null) {
                                    Intrinsics.throwNpe();
                                }
                                CollectionUtils.zeroBytes(bytesJ);
                                AppConfig.getFlagC();
                            }
                        }
                        // The purchase test runs only when MediaSessionCompat.ހ returns true;
                        // otherwise purchaseFlag is left as it is.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                            Character character;
                            String identifier;
                            // The fourth character of the in-app purchase SKU is compared. A
                            // missing purchase, a null SKU or a SKU shorter than four characters
                            // gives null. Example: the SKU "abc" has length 3, so getOrNull at
                            // index 3 returns null and purchaseFlag is cleared.
                            if (purchase != null && (identifier = purchase.getSku()) != null) {
                                character = StringsKt.getOrNull(identifier, 3);
                            } else {
                                character = null;
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (character == null || character.charValue() != expectedChar) {
                                AppConfig.setPurchaseFlag(false);
                            }
                        }
                        // With flagA and flagB both still true, a non-empty deviceId makes the
                        // pass succeed outright. If either flag is false, the empty string is
                        // measured, so its length 0 sends the pass down the Google Play and codec
                        // path instead.
                        if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? deviceId : "").length() == 0) {
                            // Without Google Play installed, that path fails immediately.
                            if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                premiumActive = false;
                            } else {
                                // The codec status is read before the second round of checks and
                                // counts only if flagA and flagB survive them.
                                int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                // Guarded by the blockD state and lockA, but the loaded bytes are
                                // stored with setBlockH. Whether blockD is non-null afterwards
                                // depends on AppConfig.
                                shouldLoad = AppConfig.getBlockD() == null && notMainThread;
                                if (AppConfig.getBlockD() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                // blockD must hold 34 at index 40, and ByteCheck40 must match the
                                // unsigned byte 46 plus 92. Example: byte 46 holding 8 requires
                                // 100. A failure clears flagA, which makes codecReady false below.
                                blockDFirstCheck: {
                                    if (AppConfig.getBlockD() != null || shouldLoad) {
                                        byte[] bytes = AppConfig.getBlockD();
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (bytes[40] == 34) {
                                            int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (expected == (current[46] & 0xff) + 92) {
                                                break blockDFirstCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] transformed = ResourceUtils.transformBytesB(-8, AppConfig.getUnitShort());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setPendingByte(transformed[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                shouldLoad = AppConfig.getBlockD() == null && notMainThread;
                                if (AppConfig.getBlockD() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                // Second blockD check, on byte 7 equal to 84 and ByteCheck7
                                // matching the unsigned byte 9 plus 33. Failure again clears
                                // flagA.
                                blockDSecondCheck: {
                                    if (AppConfig.getBlockD() != null || shouldLoad) {
                                        byte[] bytes = AppConfig.getBlockD();
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (bytes[7] == 84) {
                                            int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (expected == (current[9] & 0xff) + 33) {
                                                break blockDSecondCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] transformed = ResourceUtils.transformBytesB(-8, AppConfig.getUnitShort());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setPendingByte(transformed[588]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                    AppConfig.setFlagB(false);
                                }
                                // Block M is loaded from the same signature entry as block Q,
                                // under lockB. The check that follows requires byte 201 to equal 2
                                // and clears flagB otherwise.
                                shouldLoad = AppConfig.getBlockM() == null && notMainThread;
                                if (AppConfig.getBlockM() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockM() == null) {
                                            byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                            AppConfig.setBlockGroupB(signature);
                                        }
                                    }
                                }
                                if (AppConfig.getBlockM() != null || shouldLoad) {
                                    byte[] bytes = AppConfig.getBlockM();
                                    if (bytes == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (bytes[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] transformed = ResourceUtils.transformBytesD(-12, AppConfig.getUnitLong());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setSecondaryPendingByte(transformed[402]);
                                        AppConfig.getFlagB();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setRecheckFlag(false);
                                }
                                // The same one-time reflective build as earlier. In practice it
                                // runs only if allowedNames is still null at this point.
                                shouldLoad = AppConfig.getAllowedNames() == null && notMainThread;
                                if (AppConfig.getAllowedNames() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.getAppContext();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                            Method method = null;
                                            int methodCount = methods.length;
                                            for (int i = 0; i < methodCount; ++i) {
                                                Method candidate = methods[i];
                                                Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                                                if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                                    method = candidate;
                                                    break;
                                                }
                                            }
                                            AppConfig.setInvokeMethod(method);
                                            Class superclass = contextClass.getSuperclass();
                                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                            AppConfig.setSuperclassName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                            Collection methodNames = new ArrayList<>(allMethods.length);
                                            for (Method item : allMethods) {
                                                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                                methodNames.add(item.getName());
                                            }
                                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                            boolean implementsInterface = false;
                                            for (int i = 0; i < interfaces.length; ++i) {
                                                if (Intrinsics.areEqual(interfaces[i], AppConfig.getInterfaceClass())) {
                                                    implementsInterface = true;
                                                    break;
                                                }
                                            }
                                            if (implementsInterface) {
                                                names.add(AppConfig.getInterfaceName());
                                            }
                                            AppConfig.setAllowedNames(names);
                                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                // The final names check tests methodName against the set. When the
                                // build found a public method with that name, the name is in the
                                // set, so this condition fails and recheckFlag is cleared.
                                namesFinalCheck: {
                                    if (AppConfig.getAllowedNames() != null || shouldLoad) {
                                        String summary = AppConfig.getAppSummary();
                                        if (summary == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        String title = AppConfig.getAppTitle();
                                        if (title == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> names = AppConfig.getAllowedNames();
                                            if (names == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (!names.contains(AppConfig.getMethodName())) {
                                                String label = AppConfig.getAppLabel();
                                                if (label == null) {
                                                    Intrinsics.throwNpe();
                                                }
                                                if (label.length() == AppConfig.getExpectedLength()) {
                                                    break namesFinalCheck;
                                                }
                                            }
                                        }
                                        AppConfig.setRecheckFlag(false);
                                        byte[] bytesA = AppConfig.getBlockA();
                                        if (bytesA == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        ByteUtils.zeroBytes(bytesA);
                                        byte[] bytesJ = AppConfig.getBlockJ();
                                        if (bytesJ == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        CollectionUtils.zeroBytes(bytesJ);
                                        AppConfig.getFlagC();
                                    }
                                }
                                // The same SKU test again; a purchase that failed it earlier fails
                                // it here too.
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                    Character character;
                                    String identifier;
                                    if (purchase != null && (identifier = purchase.getSku()) != null) {
                                        character = StringsKt.getOrNull(identifier, 3);
                                    } else {
                                        character = null;
                                    }
                                    char expectedChar = AppConfig.getExpectedChar();
                                    if (character == null || character.charValue() != expectedChar) {
                                        AppConfig.setPurchaseFlag(false);
                                    }
                                }
                                // The codec status counts only while both flags hold; otherwise 0
                                // is compared. Example: status 2 with flagB cleared becomes 0, so
                                // codecReady is false.
                                boolean codecReady = (AppConfig.getFlagA() && AppConfig.getFlagB() ? audioCodecStatus : 0) == 2;
                                boolean flagD = AppConfig.getFlagD();
                                boolean tv = AppContextHolder.isRestrictedMode();
                                boolean sessionFlag = MediaSessionCompat.ؠ();
                                // Success needs codecReady and flagD, and in restricted mode also
                                // sessionFlag. Example: with restricted mode true and sessionFlag
                                // false, the pass fails even if every other check held.
                                if (!codecReady || !flagD || tv && !sessionFlag) {
                                    premiumActive = false;
                                } else {
                                    premiumActive = true;
                                }
                            }
                        } else {
                            premiumActive = true;
                        }
                    } else {
                        premiumActive = false;
                    }
                } else {
                    premiumActive = false;
                }
            } else {
                premiumActive = false;
            }
            // The preference stays in the list either way. Only whether it can be used changes,
            // while the icon is replaced on every evaluation.
            preference.setEnabled(premiumActive);
            preference.setIcon(DrawableResolver.createClickListener(this));
        }

        // Second pass, with the same sequence of checks as the first. Its
        // negated result goes to premiumSettings.
        Preference premiumSettings = this.findPreference((CharSequence) "premiumSettings");
        if (premiumSettings != null) {
            // The pass starts from whatever shared state the first pass left. If that pass cleared
            // flagA or flagC, or handed the arrays to the zeroing helpers, the same checks here
            // can fail even though they passed above.
            AppSettings state = AppSettings.INSTANCE;
            AppConfig.getBlockA();
            boolean blockAValid;
            blockACheck: {
                if (AppConfig.getBlockA() != null) {
                    byte[] bytes = AppConfig.getBlockA();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    if (bytes[34] == 70) {
                        int expected = ((Number) ByteCheck34.INSTANCE.invoke(checkIndex)).intValue();
                        byte[] current = AppConfig.getBlockA();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (current[37] & 0xff) + 29) {
                            blockAValid = true;
                            break blockACheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] transformed = ResourceUtils.transformBytes(-8, AppConfig.getUnitShort());
                    if (transformed == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setPendingByte(transformed[2380]);
                    blockAValid = AppConfig.getFlagA();
                } else {
                    blockAValid = true;
                }
            }
            boolean premiumActive;
            // flagC is read fresh here, so the second pass gates on its current value and not on
            // any copy from the first pass.
            if (blockAValid && AppConfig.getFlagC()) {
                AppConfig.getBlockJ();
                boolean blockJValid;
                if (AppConfig.getBlockJ() != null) {
                    byte[] bytes = AppConfig.getBlockJ();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    if (bytes[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] transformed = ResourceUtils.transformBytesC(-12, AppConfig.getUnitLong());
                        if (transformed == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setSecondaryPendingByte(transformed[22892]);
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
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names = AppConfig.getAllowedNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (!names.contains(AppConfig.getInterfaceName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (label.length() == AppConfig.getExpectedLength()) {
                                        namesValid = true;
                                        break namesCheck;
                                    }
                                }
                            }
                            AppConfig.setRecheckFlag(false);
                            byte[] bytesA = AppConfig.getBlockA();
                            if (bytesA == null) {
                                Intrinsics.throwNpe();
                            }
                            ByteUtils.zeroBytes(bytesA);
                            byte[] bytesJ = AppConfig.getBlockJ();
                            if (bytesJ == null) {
                                Intrinsics.throwNpe();
                            }
                            CollectionUtils.zeroBytes(bytesJ);
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }
                    // The context class test depends only on the application context. It therefore
                    // gives the same answer in every pass, unlike the flag-based tests.
                    if (namesValid && !AppConfig.getContextClass().isInstance(AppContextHolder.getAppContext())) {
                        CharSequence deviceId = AppSettings.INSTANCE.getDeviceObjectId();
                        boolean notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        // Blocks loaded during the first pass are already present, so shouldLoad
                        // is normally false here and no second native or signature load takes
                        // place.
                        boolean shouldLoad = AppConfig.getBlockH() == null && notMainThread;
                        if (AppConfig.getBlockH() == null && shouldLoad) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        blockHFirstCheck: {
                            if (AppConfig.getBlockH() != null || shouldLoad) {
                                byte[] bytes = AppConfig.getBlockH();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (bytes[44] == 38) {
                                    int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] current = AppConfig.getBlockH();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (expected == (current[51] & 0xff) + 82) {
                                        break blockHFirstCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] transformed = ResourceUtils.transformBytesF(-8, AppConfig.getUnitShort());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setPendingByte(transformed[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        shouldLoad = AppConfig.getBlockH() == null && notMainThread;
                        if (AppConfig.getBlockH() == null && shouldLoad) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        blockHSecondCheck: {
                            if (AppConfig.getBlockH() != null || shouldLoad) {
                                byte[] bytes = AppConfig.getBlockH();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (bytes[100] == -111) {
                                    int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] current = AppConfig.getBlockH();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (expected == (current[103] & 0xff) + 28) {
                                        break blockHSecondCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] transformed = ResourceUtils.transformBytesF(-8, AppConfig.getUnitShort());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setPendingByte(transformed[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }
                        shouldLoad = AppConfig.getBlockQ() == null && notMainThread;
                        if (AppConfig.getBlockQ() == null && shouldLoad) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockQ() == null) {
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                    AppConfig.setBlockGroupB(signature);
                                }
                            }
                        }
                        if (AppConfig.getBlockQ() != null || shouldLoad) {
                            byte[] bytes = AppConfig.getBlockQ();
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                            }
                            if (bytes[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] transformed = ResourceUtils.transformBytesE(-12, AppConfig.getUnitLong());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setSecondaryPendingByte(transformed[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setRecheckFlag(false);
                        }
                        shouldLoad = AppConfig.getAllowedNames() == null && notMainThread;
                        if (AppConfig.getAllowedNames() == null && shouldLoad) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    Method method = null;
                                    int methodCount = methods.length;
                                    for (int i = 0; i < methodCount; ++i) {
                                        Method candidate = methods[i];
                                        Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                                        if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                            method = candidate;
                                            break;
                                        }
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method item : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                        methodNames.add(item.getName());
                                    }
                                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    boolean implementsInterface = false;
                                    for (int i = 0; i < interfaces.length; ++i) {
                                        if (Intrinsics.areEqual(interfaces[i], AppConfig.getInterfaceClass())) {
                                            implementsInterface = true;
                                            break;
                                        }
                                    }
                                    if (implementsInterface) {
                                        names.add(AppConfig.getInterfaceName());
                                    }
                                    AppConfig.setAllowedNames(names);
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        namesRecheck: {
                            if (AppConfig.getAllowedNames() != null || shouldLoad) {
                                String summary = AppConfig.getAppSummary();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                }
                                String title = AppConfig.getAppTitle();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> names = AppConfig.getAllowedNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (!names.contains(AppConfig.getInvokeMethodName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (label.length() == AppConfig.getExpectedLength()) {
                                            break namesRecheck;
                                        }
                                    }
                                }
                                AppConfig.setRecheckFlag(false);
                                byte[] bytesA = AppConfig.getBlockA();
                                if (bytesA == null) {
                                    Intrinsics.throwNpe();
                                }
                                ByteUtils.zeroBytes(bytesA);
                                byte[] bytesJ = AppConfig.getBlockJ();
                                if (bytesJ == null) {
                                    Intrinsics.throwNpe();
                                }
                                CollectionUtils.zeroBytes(bytesJ);
                                AppConfig.getFlagC();
                            }
                        }
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                            Character character;
                            String identifier;
                            if (purchase != null && (identifier = purchase.getSku()) != null) {
                                character = StringsKt.getOrNull(identifier, 3);
                            } else {
                                character = null;
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (character == null || character.charValue() != expectedChar) {
                                AppConfig.setPurchaseFlag(false);
                            }
                        }
                        // Again a non-empty deviceId with both flags set means success, which here
                        // hides the premium settings entry.
                        if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? deviceId : "").length() == 0) {
                            if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                premiumActive = false;
                            } else {
                                int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                shouldLoad = AppConfig.getBlockD() == null && notMainThread;
                                if (AppConfig.getBlockD() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                blockDFirstCheck: {
                                    if (AppConfig.getBlockD() != null || shouldLoad) {
                                        byte[] bytes = AppConfig.getBlockD();
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (bytes[40] == 34) {
                                            int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (expected == (current[46] & 0xff) + 92) {
                                                break blockDFirstCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] transformed = ResourceUtils.transformBytesB(-8, AppConfig.getUnitShort());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setPendingByte(transformed[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                shouldLoad = AppConfig.getBlockD() == null && notMainThread;
                                if (AppConfig.getBlockD() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                blockDSecondCheck: {
                                    if (AppConfig.getBlockD() != null || shouldLoad) {
                                        byte[] bytes = AppConfig.getBlockD();
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (bytes[7] == 84) {
                                            int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (expected == (current[9] & 0xff) + 33) {
                                                break blockDSecondCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] transformed = ResourceUtils.transformBytesB(-8, AppConfig.getUnitShort());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setPendingByte(transformed[588]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                    AppConfig.setFlagB(false);
                                }
                                shouldLoad = AppConfig.getBlockM() == null && notMainThread;
                                if (AppConfig.getBlockM() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockM() == null) {
                                            byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                            AppConfig.setBlockGroupB(signature);
                                        }
                                    }
                                }
                                if (AppConfig.getBlockM() != null || shouldLoad) {
                                    byte[] bytes = AppConfig.getBlockM();
                                    if (bytes == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (bytes[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] transformed = ResourceUtils.transformBytesD(-12, AppConfig.getUnitLong());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setSecondaryPendingByte(transformed[402]);
                                        AppConfig.getFlagB();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setRecheckFlag(false);
                                }
                                shouldLoad = AppConfig.getAllowedNames() == null && notMainThread;
                                if (AppConfig.getAllowedNames() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.getAppContext();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                            Method method = null;
                                            int methodCount = methods.length;
                                            for (int i = 0; i < methodCount; ++i) {
                                                Method candidate = methods[i];
                                                Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                                                if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                                    method = candidate;
                                                    break;
                                                }
                                            }
                                            AppConfig.setInvokeMethod(method);
                                            Class superclass = contextClass.getSuperclass();
                                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                            AppConfig.setSuperclassName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                            Collection methodNames = new ArrayList<>(allMethods.length);
                                            for (Method item : allMethods) {
                                                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                                methodNames.add(item.getName());
                                            }
                                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                            boolean implementsInterface = false;
                                            for (int i = 0; i < interfaces.length; ++i) {
                                                if (Intrinsics.areEqual(interfaces[i], AppConfig.getInterfaceClass())) {
                                                    implementsInterface = true;
                                                    break;
                                                }
                                            }
                                            if (implementsInterface) {
                                                names.add(AppConfig.getInterfaceName());
                                            }
                                            AppConfig.setAllowedNames(names);
                                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                namesFinalCheck: {
                                    if (AppConfig.getAllowedNames() != null || shouldLoad) {
                                        String summary = AppConfig.getAppSummary();
                                        if (summary == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        String title = AppConfig.getAppTitle();
                                        if (title == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> names = AppConfig.getAllowedNames();
                                            if (names == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (!names.contains(AppConfig.getMethodName())) {
                                                String label = AppConfig.getAppLabel();
                                                if (label == null) {
                                                    Intrinsics.throwNpe();
                                                }
                                                if (label.length() == AppConfig.getExpectedLength()) {
                                                    break namesFinalCheck;
                                                }
                                            }
                                        }
                                        AppConfig.setRecheckFlag(false);
                                        byte[] bytesA = AppConfig.getBlockA();
                                        if (bytesA == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        ByteUtils.zeroBytes(bytesA);
                                        byte[] bytesJ = AppConfig.getBlockJ();
                                        if (bytesJ == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        CollectionUtils.zeroBytes(bytesJ);
                                        AppConfig.getFlagC();
                                    }
                                }
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                    Character character;
                                    String identifier;
                                    if (purchase != null && (identifier = purchase.getSku()) != null) {
                                        character = StringsKt.getOrNull(identifier, 3);
                                    } else {
                                        character = null;
                                    }
                                    char expectedChar = AppConfig.getExpectedChar();
                                    if (character == null || character.charValue() != expectedChar) {
                                        AppConfig.setPurchaseFlag(false);
                                    }
                                }
                                // Same codec rule as the first pass, applied to flags that may
                                // have changed since then.
                                boolean codecReady = (AppConfig.getFlagA() && AppConfig.getFlagB() ? audioCodecStatus : 0) == 2;
                                boolean flagD = AppConfig.getFlagD();
                                boolean tv = AppContextHolder.isRestrictedMode();
                                boolean sessionFlag = MediaSessionCompat.ؠ();
                                if (!codecReady || !flagD || tv && !sessionFlag) {
                                    premiumActive = false;
                                } else {
                                    premiumActive = true;
                                }
                            }
                        } else {
                            premiumActive = true;
                        }
                    } else {
                        premiumActive = false;
                    }
                } else {
                    premiumActive = false;
                }
            } else {
                premiumActive = false;
            }
            // Negated: the premium settings entry is visible exactly when this pass ends with
            // premiumActive false, so both outcomes of the chain matter here.
            premiumSettings.setVisible(!premiumActive);
        }

        // Third pass, for the unlock entry. Instead of assigning a result on every branch, it only
        // sets premium to true on its two success paths, so every failure leaves the initial
        // false.
        Preference unlockPremium = this.findPreference((CharSequence) "unlockPremium");
        if (unlockPremium != null) {
            // Like the second pass, it starts from the shared state the earlier passes have just
            // updated.
            AppSettings state = AppSettings.INSTANCE;
            AppConfig.getBlockA();
            boolean blockAValid;
            blockACheck: {
                if (AppConfig.getBlockA() != null) {
                    byte[] bytes = AppConfig.getBlockA();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    if (bytes[34] == 70) {
                        int expected = ((Number) ByteCheck34.INSTANCE.invoke(checkIndex)).intValue();
                        byte[] current = AppConfig.getBlockA();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (current[37] & 0xff) + 29) {
                            blockAValid = true;
                            break blockACheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] transformed = ResourceUtils.transformBytes(-8, AppConfig.getUnitShort());
                    if (transformed == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setPendingByte(transformed[2380]);
                    blockAValid = AppConfig.getFlagA();
                } else {
                    blockAValid = true;
                }
            }
            // There is no else branch here: if blockA or flagC fails, control falls through to the
            // visibility call with premium still false.
            if (blockAValid && AppConfig.getFlagC()) {
                AppConfig.getBlockJ();
                boolean blockJValid;
                if (AppConfig.getBlockJ() != null) {
                    byte[] bytes = AppConfig.getBlockJ();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    if (bytes[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] transformed = ResourceUtils.transformBytesC(-12, AppConfig.getUnitLong());
                        if (transformed == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setSecondaryPendingByte(transformed[22892]);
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
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names = AppConfig.getAllowedNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (!names.contains(AppConfig.getInterfaceName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (label.length() == AppConfig.getExpectedLength()) {
                                        namesValid = true;
                                        break namesCheck;
                                    }
                                }
                            }
                            AppConfig.setRecheckFlag(false);
                            byte[] bytesA = AppConfig.getBlockA();
                            if (bytesA == null) {
                                Intrinsics.throwNpe();
                            }
                            ByteUtils.zeroBytes(bytesA);
                            byte[] bytesJ = AppConfig.getBlockJ();
                            if (bytesJ == null) {
                                Intrinsics.throwNpe();
                            }
                            CollectionUtils.zeroBytes(bytesJ);
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }
                    // As in the other passes, failing this combined names and context class test
                    // skips every remaining check and leaves premium false.
                    if (namesValid && !AppConfig.getContextClass().isInstance(AppContextHolder.getAppContext())) {
                        CharSequence deviceId = AppSettings.INSTANCE.getDeviceObjectId();
                        boolean notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        boolean shouldLoad = AppConfig.getBlockH() == null && notMainThread;
                        if (AppConfig.getBlockH() == null && shouldLoad) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        blockHFirstCheck: {
                            if (AppConfig.getBlockH() != null || shouldLoad) {
                                byte[] bytes = AppConfig.getBlockH();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (bytes[44] == 38) {
                                    int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] current = AppConfig.getBlockH();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (expected == (current[51] & 0xff) + 82) {
                                        break blockHFirstCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] transformed = ResourceUtils.transformBytesF(-8, AppConfig.getUnitShort());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setPendingByte(transformed[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        shouldLoad = AppConfig.getBlockH() == null && notMainThread;
                        if (AppConfig.getBlockH() == null && shouldLoad) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        blockHSecondCheck: {
                            if (AppConfig.getBlockH() != null || shouldLoad) {
                                byte[] bytes = AppConfig.getBlockH();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (bytes[100] == -111) {
                                    int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] current = AppConfig.getBlockH();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (expected == (current[103] & 0xff) + 28) {
                                        break blockHSecondCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] transformed = ResourceUtils.transformBytesF(-8, AppConfig.getUnitShort());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setPendingByte(transformed[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }
                        shouldLoad = AppConfig.getBlockQ() == null && notMainThread;
                        if (AppConfig.getBlockQ() == null && shouldLoad) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockQ() == null) {
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                    AppConfig.setBlockGroupB(signature);
                                }
                            }
                        }
                        if (AppConfig.getBlockQ() != null || shouldLoad) {
                            byte[] bytes = AppConfig.getBlockQ();
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                            }
                            if (bytes[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] transformed = ResourceUtils.transformBytesE(-12, AppConfig.getUnitLong());
                                if (transformed == null) {
                                    Intrinsics.throwNpe();
                                }
                                AppConfig.setSecondaryPendingByte(transformed[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        notMainThread = !CommonUtilsKt.isMainThread();
                        if (notMainThread && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setRecheckFlag(false);
                        }
                        shouldLoad = AppConfig.getAllowedNames() == null && notMainThread;
                        if (AppConfig.getAllowedNames() == null && shouldLoad) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    Method method = null;
                                    int methodCount = methods.length;
                                    for (int i = 0; i < methodCount; ++i) {
                                        Method candidate = methods[i];
                                        Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                                        if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                            method = candidate;
                                            break;
                                        }
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method item : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                        methodNames.add(item.getName());
                                    }
                                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    boolean implementsInterface = false;
                                    for (int i = 0; i < interfaces.length; ++i) {
                                        if (Intrinsics.areEqual(interfaces[i], AppConfig.getInterfaceClass())) {
                                            implementsInterface = true;
                                            break;
                                        }
                                    }
                                    if (implementsInterface) {
                                        names.add(AppConfig.getInterfaceName());
                                    }
                                    AppConfig.setAllowedNames(names);
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        namesRecheck: {
                            if (AppConfig.getAllowedNames() != null || shouldLoad) {
                                String summary = AppConfig.getAppSummary();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                }
                                String title = AppConfig.getAppTitle();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> names = AppConfig.getAllowedNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (!names.contains(AppConfig.getInvokeMethodName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (label.length() == AppConfig.getExpectedLength()) {
                                            break namesRecheck;
                                        }
                                    }
                                }
                                AppConfig.setRecheckFlag(false);
                                byte[] bytesA = AppConfig.getBlockA();
                                if (bytesA == null) {
                                    Intrinsics.throwNpe();
                                }
                                ByteUtils.zeroBytes(bytesA);
                                byte[] bytesJ = AppConfig.getBlockJ();
                                if (bytesJ == null) {
                                    Intrinsics.throwNpe();
                                }
                                CollectionUtils.zeroBytes(bytesJ);
                                AppConfig.getFlagC();
                            }
                        }
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                            Character character;
                            String identifier;
                            if (purchase != null && (identifier = purchase.getSku()) != null) {
                                character = StringsKt.getOrNull(identifier, 3);
                            } else {
                                character = null;
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (character == null || character.charValue() != expectedChar) {
                                AppConfig.setPurchaseFlag(false);
                            }
                        }
                        // Both flags set with a non-empty deviceId is the first success path of
                        // this pass.
                        if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? deviceId : "").length() == 0) {
                            // The Google Play test is written positively here. When it fails there
                            // is no else branch, and premium keeps its false value.
                            if (CommonUtilsKt.isGooglePlayInstalled()) {
                                int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                shouldLoad = AppConfig.getBlockD() == null && notMainThread;
                                if (AppConfig.getBlockD() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                blockDFirstCheck: {
                                    if (AppConfig.getBlockD() != null || shouldLoad) {
                                        byte[] bytes = AppConfig.getBlockD();
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (bytes[40] == 34) {
                                            int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (expected == (current[46] & 0xff) + 92) {
                                                break blockDFirstCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] transformed = ResourceUtils.transformBytesB(-8, AppConfig.getUnitShort());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setPendingByte(transformed[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                shouldLoad = AppConfig.getBlockD() == null && notMainThread;
                                if (AppConfig.getBlockD() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                blockDSecondCheck: {
                                    if (AppConfig.getBlockD() != null || shouldLoad) {
                                        byte[] bytes = AppConfig.getBlockD();
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (bytes[7] == 84) {
                                            int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (expected == (current[9] & 0xff) + 33) {
                                                break blockDSecondCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] transformed = ResourceUtils.transformBytesB(-8, AppConfig.getUnitShort());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setPendingByte(transformed[588]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                    AppConfig.setFlagB(false);
                                }
                                shouldLoad = AppConfig.getBlockM() == null && notMainThread;
                                if (AppConfig.getBlockM() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockM() == null) {
                                            byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                            AppConfig.setBlockGroupB(signature);
                                        }
                                    }
                                }
                                if (AppConfig.getBlockM() != null || shouldLoad) {
                                    byte[] bytes = AppConfig.getBlockM();
                                    if (bytes == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (bytes[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] transformed = ResourceUtils.transformBytesD(-12, AppConfig.getUnitLong());
                                        if (transformed == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        AppConfig.setSecondaryPendingByte(transformed[402]);
                                        AppConfig.getFlagB();
                                    }
                                }
                                notMainThread = !CommonUtilsKt.isMainThread();
                                if (notMainThread && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setRecheckFlag(false);
                                }
                                shouldLoad = AppConfig.getAllowedNames() == null && notMainThread;
                                if (AppConfig.getAllowedNames() == null && shouldLoad) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.getAppContext();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                            Method method = null;
                                            int methodCount = methods.length;
                                            for (int i = 0; i < methodCount; ++i) {
                                                Method candidate = methods[i];
                                                Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                                                if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                                    method = candidate;
                                                    break;
                                                }
                                            }
                                            AppConfig.setInvokeMethod(method);
                                            Class superclass = contextClass.getSuperclass();
                                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                            AppConfig.setSuperclassName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                            Collection methodNames = new ArrayList<>(allMethods.length);
                                            for (Method item : allMethods) {
                                                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                                methodNames.add(item.getName());
                                            }
                                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                            boolean implementsInterface = false;
                                            for (int i = 0; i < interfaces.length; ++i) {
                                                if (Intrinsics.areEqual(interfaces[i], AppConfig.getInterfaceClass())) {
                                                    implementsInterface = true;
                                                    break;
                                                }
                                            }
                                            if (implementsInterface) {
                                                names.add(AppConfig.getInterfaceName());
                                            }
                                            AppConfig.setAllowedNames(names);
                                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                namesFinalCheck: {
                                    if (AppConfig.getAllowedNames() != null || shouldLoad) {
                                        String summary = AppConfig.getAppSummary();
                                        if (summary == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        String title = AppConfig.getAppTitle();
                                        if (title == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> names = AppConfig.getAllowedNames();
                                            if (names == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            if (!names.contains(AppConfig.getMethodName())) {
                                                String label = AppConfig.getAppLabel();
                                                if (label == null) {
                                                    Intrinsics.throwNpe();
                                                }
                                                if (label.length() == AppConfig.getExpectedLength()) {
                                                    break namesFinalCheck;
                                                }
                                            }
                                        }
                                        AppConfig.setRecheckFlag(false);
                                        byte[] bytesA = AppConfig.getBlockA();
                                        if (bytesA == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        ByteUtils.zeroBytes(bytesA);
                                        byte[] bytesJ = AppConfig.getBlockJ();
                                        if (bytesJ == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        CollectionUtils.zeroBytes(bytesJ);
                                        AppConfig.getFlagC();
                                    }
                                }
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                    Character character;
                                    String identifier;
                                    if (purchase != null && (identifier = purchase.getSku()) != null) {
                                        character = StringsKt.getOrNull(identifier, 3);
                                    } else {
                                        character = null;
                                    }
                                    char expectedChar = AppConfig.getExpectedChar();
                                    if (character == null || character.charValue() != expectedChar) {
                                        AppConfig.setPurchaseFlag(false);
                                    }
                                }
                                boolean codecReady = (AppConfig.getFlagA() && AppConfig.getFlagB() ? audioCodecStatus : 0) == 2;
                                boolean flagD = AppConfig.getFlagD();
                                boolean tv = AppContextHolder.isRestrictedMode();
                                boolean sessionFlag = MediaSessionCompat.ؠ();
                                // The first pass's failure condition with De Morgan applied:
                                // success needs codecReady and flagD, plus sessionFlag whenever
                                // restricted mode is on.
                                if (codecReady && flagD && (!tv || sessionFlag)) {
                                    premium = true;
                                }
                            }
                        } else {
                            // Second success path, the same deviceId shortcut as in the other
                            // passes.
                            premium = true;
                        }
                    }
                }
            }
            // The unlock entry is visible only while premium is false.
            unlockPremium.setVisible(!premium);
            // The icon is set after the visibility call and on every evaluation, whatever the
            // outcome.
            unlockPremium.setIcon(DrawableResolver.createPremiumClickListener(this));
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The tree must be inflated before the evaluation, because every pass calls findPreference
        // and skips itself on null.
        this.setPreferencesFromResource(2132017155, rootKey);
        // This first evaluation runs during preference creation, before onViewCreated subscribes
        // to view model events; later refreshes come from those events.
        this.updatePreferenceStates();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // A null preference throws before dispatch.
        if (pref == null) {
            Intrinsics.throwParameterIsNullException("pref");
        }

        // The superclass gets the click first. handlePreferenceClick runs only when the superclass
        // returns false, so a click handled by the base class is never handled twice.
        return super.onPreferenceTreeClick(pref) || this.handlePreferenceClick(pref);
    }

    private boolean handlePreferenceClick(Preference pref) {
        // Preferences without a key skip the switch and still report the click as handled.
        String key = pref.getKey();
        if (key != null) {
            // The switch compares hash codes first and then equals, because different strings can
            // share a hash code. A key that only collides reaches its case but fails the equals
            // test.
            switch(key.hashCode()) {
                case -1396673086:
                    if (key.equals("backup")) {
                        // The backup screen is started with an empty extras array, so the activity
                        // gets no parameters from here.
                        startActivity(IntentFactory.intentFor(requireContext(), SelectBackupActivity.class, new Pair[0]));
                    }
                    break;
                case 509383283:
                    if (key.equals("unlockPremium")) {
                        // The premium offer is shown through ByteUtils, with this fragment passed
                        // as its host.
                        ByteUtils.showPremium(GeneralSettingsFragment.this);
                    }
                    break;
                case 1302253503:
                    if (key.equals("shouldAutoStartAppOnWakeUp")) {
                        // The cast requires the preference under this key to be a
                        // SwitchPreference; any other type throws ClassCastException.
                        if (((SwitchPreference)pref).isChecked()) {
                            MediaSessionCompat.ނ();
                        } else {
                            // When the switch is off, the HDMI service is stopped through the
                            // application context rather than the fragment's context, so the call
                            // does not depend on the fragment still being attached.
                            Context context = AppContextHolder.getAppContext();
                            Pair[] parameters = new Pair[0];
                            // Kotlin-style check: a null application context throws with the
                            // parameter name ctx instead of calling stopService.
                            if (context == null) {
                                Intrinsics.throwParameterIsNullException("ctx");
                            }

                            context.stopService(IntentFactory.intentFor(context, HdmiService.class, parameters));
                        }
                    }
            }
        }

        // True is returned for every key, known or not, so any click that reaches this method
        // counts as consumed.
        return true;
    }

    public GeneralSettingsFragment() {
        // Only the initializer is created here. The view model itself is built on first access
        // through the lazy delegate.
        GeneralSettingsFragment.ViewModelInitializer initializer = new GeneralSettingsFragment.ViewModelInitializer();
        this.viewModel$delegate = ByteUtils.lazy((Function0) initializer);
    }

    /**
     * Static so the anonymous observer can refresh through the outer instance it captured.
     */
    public static final void refresh(GeneralSettingsFragment fragment) {
        fragment.updatePreferenceStates();
    }

    /**
     * Creates the view model lazily, after running its own integrity checks.
     */
    final class ViewModelInitializer extends Lambda implements Function0 {
        /**
         * Runs once, on the first read of viewModel$delegate. Before choosing how to build the
         * model, it writes AppConfig fields directly rather than through its accessors.
         */
        @Override
        public Object invoke() {
            Fragment fragment = GeneralSettingsFragment.this;
            // Reads the field directly, unlike the getter-based passes above. Any accessor logic
            // in AppConfig is therefore bypassed here.
            byte[] blockA = AppConfig.blockA;
            blockACheck: {
                if (AppConfig.blockA != null) {
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    // The test bytes are 184 and 187 here, with an offset of 32. Example: byte 187
                    // holding 0 requires IntegrityValueA to return 32.
                    if (bytes[184] == 50) {
                        int expected = ((Number) IntegrityValueA.INSTANCE.invoke(Integer.valueOf(184))).intValue();
                        byte[] current = AppConfig.blockA;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (current[187] & 0xff) + 32) {
                            break blockACheck;
                        }
                    }
                    // Failure path: flagA is cleared and unitShort is overwritten twice, last with
                    // a byte read from blockA. That also shifts the target index of the names
                    // check, which is unitLong minus unitShort.
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] current = AppConfig.blockA;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.unitShort = current[9200];
                    boolean flag = AppConfig.flagA;
                }
            }
            byte[] blockJ = AppConfig.blockJ;
            if (AppConfig.blockJ != null) {
                byte[] bytes = AppConfig.blockJ;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                }
                // blockJ must hold 123 at index 364. Otherwise flagB is cleared and unitLong is
                // overwritten in the same two steps, which again moves the required title
                // position.
                if (bytes[364] != 123) {
                    AppConfig.flagB = false;
                    int unit = AppConfig.unitLong;
                    AppConfig.unitLong = unit / (unit - 12);
                    byte[] current = AppConfig.blockJ;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.unitLong = current[44772];
                    boolean flag = AppConfig.flagB;
                }
            }
            HashSet<String> allowedNames = AppConfig.allowedNames;
            namesCheck: {
                if (AppConfig.allowedNames != null) {
                    String summary = AppConfig.appSummary;
                    if (summary == null) {
                        Intrinsics.throwNpe();
                    }
                    String title = AppConfig.appTitle;
                    if (title == null) {
                        Intrinsics.throwNpe();
                    }
                    // The position compares against the fields as they are now, including any
                    // unitShort or unitLong just overwritten above.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> names = AppConfig.allowedNames;
                        if (names == null) {
                            Intrinsics.throwNpe();
                        }
                        // The name comes from the stored method when there is one. A null method,
                        // or a null name, falls back to invokeMethodName.
                        Method method = AppConfig.invokeMethod;
                        String name;
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getInvokeMethodName();
                        }
                        if (!names.contains(name)) {
                            String label = AppConfig.appLabel;
                            if (label == null) {
                                Intrinsics.throwNpe();
                            }
                            if (label.length() == AppConfig.getExpectedLength()) {
                                break namesCheck;
                            }
                        }
                    }
                    // Failure path: recheckFlag is cleared and both arrays are handed to the
                    // zeroing helpers. This happens before any of the preference passes run
                    // against them.
                    AppConfig.recheckFlag = false;
                    byte[] bytesA = AppConfig.blockA;
                    if (bytesA == null) {
                        Intrinsics.throwNpe();
                    }
                    ByteUtils.zeroBytes(bytesA);
                    byte[] bytesJ = AppConfig.blockJ;
                    if (bytesJ == null) {
                        Intrinsics.throwNpe();
                    }
                    CollectionUtils.zeroBytes(bytesJ);
                    boolean flag = AppConfig.recheckFlag;
                }
            }
            // The factory is created before the check, but only the useFactory branch passes it to
            // the provider.
            GeneralSettingsViewModelFactory factory = new GeneralSettingsViewModelFactory();
            byte[] factoryBlock = AppConfig.blockA;
            boolean useFactory;
            // A null blockA selects the factory path. Otherwise bytes 56 and 62 decide, and a
            // failure leaves useFactory equal to flagA after that flag has just been cleared.
            factoryCheck: {
                if (AppConfig.blockA != null) {
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                    }
                    if (bytes[56] == 48) {
                        int expected = ((Number) IntegrityValueB.INSTANCE.invoke(Integer.valueOf(56))).intValue();
                        byte[] current = AppConfig.blockA;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        // Example: byte 62 holding 5 requires IntegrityValueB to return 55.
                        if (expected == (current[62] & 0xff) + 50) {
                            useFactory = true;
                            break factoryCheck;
                        }
                    }
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] current = AppConfig.blockA;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.unitShort = current[2688];
                    useFactory = AppConfig.flagA;
                } else {
                    useFactory = true;
                }
            }
            ViewModel viewModel;
            if (useFactory) {
                ViewModelStore viewModelStore = fragment.getViewModelStore();
                String canonicalName = GeneralSettingsViewModel.class.getCanonicalName();
                // getCanonicalName is null only for local and anonymous classes, so a top-level
                // view model class never takes this throw.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<GeneralSettingsViewModel> modelClass = GeneralSettingsViewModel.class;
                // The key is built from the canonical name, so the model sits in the fragment's
                // store under a fixed key and later gets return the same instance.
                String key = ResourceUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
                // ViewModelProvider looks the key up in the store, creates the model through the
                // factory when the slot is missing or holds another type, and stores it under the key.
                viewModel = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
                Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
            } else {
                // Other path: the fragment serves as both owner and factory. The cast requires the
                // fragment to implement ViewModelProvider.Factory; otherwise it throws
                // ClassCastException.
                viewModel = new ViewModelProvider(fragment, (ViewModelProvider.Factory) fragment).get(GeneralSettingsViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
            }
            // Both paths produce a GeneralSettingsViewModel, so this cast holds whichever branch
            // ran.
            return (GeneralSettingsViewModel) viewModel;
        }

        /**
         * Arity 0 matches Function0, whose invoke takes no arguments.
         */
        ViewModelInitializer() {
            super(0);
        }
    }
}
