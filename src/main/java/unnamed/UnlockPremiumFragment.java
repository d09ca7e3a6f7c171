/*
 * Shows a Leanback guided-step screen that either asks the user to subscribe or tells them how to
 * restore a purchase. updateGuidance works through a long chain of checks on byte blocks, flags,
 * name sets and counters held in AppConfig, plus billing and settings state, and then sets one of
 * two title, description and action sets. It runs once when the view is created and again each
 * time the view model's events LiveData emits. The view model is built lazily by
 * ViewModelInitializer, which runs its own AppConfig checks before asking a ViewModelProvider for
 * an UnlockPremiumViewModel. getContinueFragment supplies a SubscriptionFragment to the base
 * class.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import androidx.lifecycle.Observer;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class UnlockPremiumFragment extends GuidedActionFragment {
    /**
     * Kotlin property metadata for the delegated viewModel property, with a single entry at index
     * 0 that the static initializer fills once per class load.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Per-view cache. It is emptied by clearViewCache in onDestroyView and stays null unless
     * something assigns it, in which case the clear is skipped.
     */
    public HashMap viewCache;
    /**
     * Lazy holder assigned in the instance initializer, so it exists before any lifecycle
     * callback. Its first getValue runs ViewModelInitializer.
     */
    public final Lazy viewModel;

    /**
     * Static bridge that the anonymous observer in onViewCreated uses to rerun updateGuidance on
     * the given fragment.
     */
    public static final void refreshGuidance(UnlockPremiumFragment fragment) {
        fragment.updateGuidance();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view is rejected here before the superclass sees it. The throw null is reached
        // only if the intrinsic check returns.
        if (view == null) {
            Intrinsics.checkNotNullParameter("view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Builds the guidance and actions right away, so the screen is populated before any
        // view-model event arrives.
        updateGuidance();
        Lazy m = viewModel;
        KProperty k = delegatedProperties[0];
        // The first getValue runs ViewModelInitializer and its AppConfig checks. Later calls on
        // this fragment reuse the value the lazy holder kept.
        UnlockPremiumViewModel vm = (UnlockPremiumViewModel) m.getValue();
        // Observing with the view lifecycle owner ties the subscription to this view instance, so
        // LiveData drops it when the view is destroyed and a new one is added on the next
        // onViewCreated.
        vm.getEvents().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                UnlockPremiumViewModel.ViewState it = (UnlockPremiumViewModel.ViewState) o;
                // Each emission rebuilds the whole guidance and action list from the current
                // AppConfig and billing state.
                refreshGuidance(UnlockPremiumFragment.this);
            }
        });
    }

    static {
        // Builds the property reference that names viewModel and its getter signature, registers
        // it through Reflection.property1 and stores it as the only element.
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnlockPremiumFragment.class), "viewModel", "getViewModel()Lar/zalvilin/tv/ui/unlock/UnlockPremiumViewModel;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    @Override
    public GuidedStepSupportFragment getContinueFragment() {
        // Returns a new SubscriptionFragment on each call, so no fragment instance is shared
        // between continuations.
        return new SubscriptionFragment();
    }

    /**
     * Chooses between the restore-purchase screen and the subscribe screen. Restore needs, in
     * order: the block-A check passing, flag C set, the block-J and name checks passing, and the
     * app context not being an instance of the configured context class. After a series of
     * rechecks it then needs either flags A and B with a non-empty device object id, or, with
     * Google Play installed, flags A and B with codec status 2, flag D, and either no restricted
     * mode or a ready session. Every other path leaves showRestore at 0.
     */
    public final void updateGuidance() {
        ArrayList arrayList = new ArrayList();
        GuidanceStylist guidanceStylist = getGuidanceStylist();
        Intrinsics.checkNotNullExpressionValue(guidanceStylist, "guidanceStylist");
        TextView descriptionView = guidanceStylist.getDescriptionView();
        Intrinsics.checkNotNullExpressionValue(descriptionView, "guidanceStylist.descriptionView");
        // Integer.MAX_VALUE removes the line limit, so long instruction text is not cut off by the
        // stylist's default.
        descriptionView.setMaxLines(Integer.MAX_VALUE);
        IntegrityChecker integrityChecker = IntegrityChecker.instance;
        AppConfig.getBlockA();
        byte[] bytes = AppConfig.getBlockA();
        // Filled only by the second channel-character check near the end. A null there clears the
        // char check.
        Character channelChar = null;
        // Becomes 1 when the checks below decide that the restore-purchase screen is shown
        int showRestore = 0;
        boolean flagAOk;
        // Labelled block: break l1 skips the failure handling when the block-A check passes, and a
        // null block A also counts as a pass.
        l1: {
            if (bytes != null) {
                byte[] bytes1 = AppConfig.getBlockA();
                if (bytes1 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The pass path needs byte 34 to be 70 and f8(34) to equal unsigned byte 37 plus
                // 29. For example, byte 37 = 10 needs f8(34) = 39, and a stored -1 counts as 255
                // through & 0xff, needing 284.
                if (bytes1[34] == 70) {
                    int res = ((Number) CommonUtilsF8RefC.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                    byte[] bytes2 = AppConfig.getBlockA();
                    if (bytes2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (res == (bytes2[37] & 0xff) + 29) {
                        flagAOk = true;
                        break l1;
                    }
                }
                // Failure clears flag A and replaces unitShort from an extracted byte table. The
                // result of this check is then whatever flag A reads, which after the clear is
                // false unless another thread sets it.
                AppConfig.setFlagA(false);
                byte[] bytes3 = ResourceUtils.extractBytesI(-8, AppConfig.getUnitShort());
                if (bytes3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.setUnitShort(bytes3[2380]);
                flagAOk = AppConfig.getFlagA();
            } else {
                flagAOk = true;
            }
        }
        // Everything below runs only while flag A passed and flag C is still set; otherwise
        // showRestore stays 0 and the subscribe screen is shown.
        if (flagAOk && AppConfig.getFlagC()) {
            AppConfig.getBlockJ();
            boolean flagBOk;
            // Block J passes when it is null or byte 388 equals 59. Any other value clears flag B,
            // replaces unitLong, and makes flag B's current value the result.
            if (AppConfig.getBlockJ() != null) {
                byte[] bytes4 = AppConfig.getBlockJ();
                if (bytes4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (bytes4[388] != 59) {
                    AppConfig.setFlagB(false);
                    byte[] bytes5 = ResourceUtils.extractBytesM(-12, AppConfig.getUnitLong());
                    if (bytes5 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitLong(bytes5[22892]);
                    flagBOk = AppConfig.getFlagB();
                } else {
                    flagBOk = true;
                }
            } else {
                flagBOk = true;
            }
            if (flagBOk) {
                AppConfig.getAllowedNames();
                boolean flagCOk;
                l2: {
                    // Name check. It passes when checkFragment's index in checkText equals
                    // unitLong minus unitShort, the allowed-name set lacks the lock-A name, and
                    // the app label has the configured length. A null name set counts as a pass.
                    if (AppConfig.getAllowedNames() != null) {
                        String checkText = AppConfig.getCheckText();
                        if (checkText == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String checkFragment = AppConfig.getCheckFragment();
                        if (checkFragment == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // indexOf with ignoreCase false returns the first match position or -1.
                        // For example, a fragment found at position 5 passes only when unitLong -
                        // unitShort is 5.
                        if (StringsKt.indexOf((CharSequence) checkText, checkFragment, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> names = AppConfig.getAllowedNames();
                            if (names == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (!names.contains(AppConfig.getLockAName())) {
                                String appLabel = AppConfig.getAppLabel();
                                if (appLabel == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                    flagCOk = true;
                                    break l2;
                                }
                            }
                        }
                        // Failure path: clears flag C, hands block A to ByteUtils.processBytes and
                        // block J to CollectionUtils.clearBytes. Both blocks must be non-null
                        // here, or Intrinsics.throwNpe is called.
                        AppConfig.setFlagC(false);
                        byte[] bytes6 = AppConfig.getBlockA();
                        if (bytes6 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.processBytes(bytes6);
                        byte[] bytes7 = AppConfig.getBlockJ();
                        if (bytes7 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.clearBytes(bytes7);
                        flagCOk = AppConfig.getFlagC();
                    } else {
                        flagCOk = true;
                    }
                }
                // Only a context that is not an instance of the configured class continues. If it
                // is an instance, nothing below runs and the subscribe screen is shown.
                if (flagCOk && !AppConfig.getContextClass().isInstance(AppContextHolder.getAppContext())) {
                    // Read before the rechecks below, while the flags that decide whether it is
                    // used are read after them, so those rechecks can still change the outcome.
                    CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                    // Repeated guard pattern: off the main thread, a navigation value other than 2
                    // from the named resources clears flag A. On the main thread the guard does
                    // nothing.
                    boolean notMainThread = !CommonUtilsKt.isMainThread();
                    if (notMainThread && ResourceUtils.getNamedResources("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    // newBlock is true only when block H is missing and this is a background
                    // thread. The native bytes are then stored under lock A, and the inner null
                    // test stops a thread that waited on the lock from loading them a second time.
                    boolean newBlock = AppConfig.getBlockH() == null && notMainThread;
                    if (AppConfig.getBlockH() == null && newBlock) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    l3: {
                        // Checks block H when it exists or a load was attempted. If the load left
                        // it null, Intrinsics.throwNpe is called.
                        if (AppConfig.getBlockH() != null || newBlock) {
                            byte[] bytes8 = AppConfig.getBlockH();
                            if (bytes8 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Passes when byte 44 is 38 and f127(44) equals unsigned byte 51 plus
                            // 82; for example, byte 51 = 0 needs 82. Failure clears flag A and
                            // replaces unitShort.
                            if (bytes8[44] == 38) {
                                int res = ((Number) CommonUtilsF127RefC.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                byte[] bytes9 = AppConfig.getBlockH();
                                if (bytes9 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (res == (bytes9[51] & 0xff) + 82) {
                                    break l3;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] bytes10 = ResourceUtils.extractBytesC(-8, AppConfig.getUnitShort());
                            if (bytes10 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitShort(bytes10[1672]);
                            AppConfig.getFlagA();
                        }
                    }
                    // Second pass over block H with other offsets and f117. Flag A may already be
                    // false from earlier steps, and no step in this method sets it back to true.
                    boolean notMainThread2 = !CommonUtilsKt.isMainThread();
                    if (notMainThread2 && ResourceUtils.getNamedResources("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    boolean newBlock2 = AppConfig.getBlockH() == null && notMainThread2;
                    if (AppConfig.getBlockH() == null && newBlock2) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    l4: {
                        if (AppConfig.getBlockH() != null || newBlock2) {
                            byte[] bytes11 = AppConfig.getBlockH();
                            if (bytes11 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Byte 100 must be -111, which is 145 unsigned, and f117(100) must
                            // equal unsigned byte 103 plus 28.
                            if (bytes11[100] == -111) {
                                int res = ((Number) CommonUtilsF117RefC.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                byte[] bytes12 = AppConfig.getBlockH();
                                if (bytes12 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (res == (bytes12[103] & 0xff) + 28) {
                                    break l4;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] bytes13 = ResourceUtils.extractBytesC(-8, AppConfig.getUnitShort());
                            if (bytes13 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitShort(bytes13[-11100]);
                            AppConfig.getFlagA();
                        }
                    }
                    // Same thread and navigation guard, here clearing flag B and reading
                    // navigation from the configuration of AppConfig.getResources2.
                    boolean notMainThread3 = !CommonUtilsKt.isMainThread();
                    if (notMainThread3 && AppConfig.getResources2().getConfiguration().navigation != 2) {
                        AppConfig.setFlagB(false);
                    }
                    // When block M is missing on a background thread, the package signature at the
                    // configured index is stored under lock B, with the same double null test.
                    boolean newSignature = AppConfig.getBlockM() == null && notMainThread3;
                    if (AppConfig.getBlockM() == null && newSignature) {
                        synchronized (AppConfig.getLockB()) {
                            if (AppConfig.getBlockM() == null) {
                                byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                Intrinsics.checkNotNullExpressionValue(byteArray, "j.toByteArray()");
                                AppConfig.setBlockGroupB(byteArray);
                            }
                        }
                    }
                    if (AppConfig.getBlockM() != null || newSignature) {
                        byte[] bytes14 = AppConfig.getBlockM();
                        if (bytes14 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Block M passes when byte 318 is -17. Otherwise flag B is cleared and
                        // unitLong replaced.
                        if (bytes14[318] != -17) {
                            AppConfig.setFlagB(false);
                            byte[] bytes15 = ResourceUtils.extractBytesD(-12, AppConfig.getUnitLong());
                            if (bytes15 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitLong(bytes15[-5406]);
                            AppConfig.getFlagB();
                        }
                    }
                    // The guard again, this time clearing flag C and reading
                    // AppConfig.getAppConfiguration.
                    boolean notMainThread4 = !CommonUtilsKt.isMainThread();
                    if (notMainThread4 && AppConfig.getAppConfiguration().navigation != 2) {
                        AppConfig.setFlagC(false);
                    }
                    // When the name set is missing on a background thread, it is rebuilt under
                    // lock C from the app context's runtime class by reflection.
                    boolean newNames = AppConfig.getAllowedNames() == null && notMainThread4;
                    if (AppConfig.getAllowedNames() == null && newNames) {
                        synchronized (AppConfig.getLockC()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context ctx = AppContextHolder.getAppContext();
                                Class realClass = ctx.getClass();
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                                int length = methods.length;
                                int index = 0;
                                Method method;
                                // Linear search over the public methods, inherited ones included,
                                // for the first whose name equals the configured method name.
                                // method stays null when none matches.
                                while (true) {
                                    if (index >= length) {
                                        method = null;
                                        break;
                                    }
                                    method = methods[index];
                                    Intrinsics.checkNotNullExpressionValue(method, "it");
                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                        break;
                                    }
                                    index++;
                                }
                                AppConfig.setInvokeMethod(method);
                                // Any Context subclass has a superclass, so the non-null check
                                // holds for a real context object.
                                Class superclass = realClass.getSuperclass();
                                Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                                AppConfig.setSuperName(superclass.getSimpleName());
                                Method[] methodArr = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNullExpressionValue(methodArr, "appContext.javaClass.methods");
                                Collection methodNames = new ArrayList<>(methodArr.length);
                                for (Method it : methodArr) {
                                    Intrinsics.checkNotNullExpressionValue(it, "it");
                                    methodNames.add(it.getName());
                                }
                                // Collects every public method name into a set, so overloads with
                                // the same name collapse into one entry.
                                HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                boolean hasInterface;
                                // Looks only at interfaces the runtime class declares directly,
                                // not those of its superclasses. A match adds the lock-A name to
                                // the set.
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        hasInterface = false;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceType())) {
                                        hasInterface = true;
                                        break;
                                    }
                                    interfaceIndex++;
                                }
                                if (hasInterface) {
                                    names.add(AppConfig.getLockAName());
                                }
                                // After this call getAllowedNames is non-null, so later passes
                                // skip the rebuild. The title, stored method and summary are then
                                // copied from the context class and existing values.
                                AppConfig.setAllowedNames(names);
                                AppConfig.setAppTitle(ctx.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    l7: {
                        // Same name check as before, but the set must lack the fallback name.
                        // Failure again clears flag C and hands both blocks to the same helpers.
                        if (AppConfig.getAllowedNames() != null || newNames) {
                            String checkText2 = AppConfig.getCheckText();
                            if (checkText2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String checkFragment2 = AppConfig.getCheckFragment();
                            if (checkFragment2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) checkText2, checkFragment2, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names2 = AppConfig.getAllowedNames();
                                if (names2 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!names2.contains(AppConfig.getFallbackName())) {
                                    String appLabel2 = AppConfig.getAppLabel();
                                    if (appLabel2 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (appLabel2.length() == AppConfig.getAppLabelLength()) {
                                        break l7;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] bytes16 = AppConfig.getBlockA();
                            if (bytes16 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.processBytes(bytes16);
                            byte[] bytes17 = AppConfig.getBlockJ();
                            if (bytes17 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.clearBytes(bytes17);
                            AppConfig.getFlagC();
                        }
                    }
                    // When MediaSessionCompat.ހ() is true, the in-app purchase's channel name must
                    // have the expected character at index 3. A missing purchase or name, a null
                    // from CharUtils.charAtOrNull, or a different character clears the char check.
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                        Character firstChar;
                        String channelName;
                        if (inAppPurchase != null && (channelName = inAppPurchase.getChannelName()) != null) {
                            firstChar = CharUtils.charAtOrNull(channelName, 3);
                        } else {
                            firstChar = null;
                        }
                        char expectedChar = AppConfig.getExpectedChar();
                        if (firstChar == null || firstChar.charValue() != expectedChar) {
                            AppConfig.setCharCheck(false);
                        }
                    }
                    // With flags A and B both true and a device object id such as "abc", the
                    // length is 3, so the else branch picks the restore screen. If either flag is
                    // false, the empty string is tested instead and the code takes the
                    // Play-installed path.
                    if ((AppConfig.getFlagA() && AppConfig.getFlagB() ? deviceObjectId : "").length() == 0) {
                        // Without Google Play installed, this path leaves showRestore at 0.
                        if (CommonUtilsKt.isGooglePlayInstalled()) {
                            // Read before the rechecks, like deviceObjectId, while the flags that
                            // gate it are read afterwards.
                            int codecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                            boolean notMainThread5 = !CommonUtilsKt.isMainThread();
                            if (notMainThread5 && ResourceUtils.getNamedResources("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            // Same load-and-check pattern over the block from
                            // getInvokeMethodBlock, filled under lock A from the native bytes.
                            boolean newBlock3 = AppConfig.getInvokeMethodBlock() == null && notMainThread5;
                            if (AppConfig.getInvokeMethodBlock() == null && newBlock3) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getInvokeMethodBlock() == null) {
                                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            l8: {
                                if (AppConfig.getInvokeMethodBlock() != null || newBlock3) {
                                    byte[] bytes18 = AppConfig.getInvokeMethodBlock();
                                    if (bytes18 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Byte 40 must be 34 and f123(40) must equal unsigned byte 46
                                    // plus 92. Failure clears flag A and replaces unitShort.
                                    if (bytes18[40] == 34) {
                                        int res = ((Number) CommonUtilsF123RefC.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                        byte[] bytes19 = AppConfig.getInvokeMethodBlock();
                                        if (bytes19 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (res == (bytes19[46] & 0xff) + 92) {
                                            break l8;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] bytes20 = ResourceUtils.extractBytesE(-8, AppConfig.getUnitShort());
                                    if (bytes20 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(bytes20[1360]);
                                    AppConfig.getFlagA();
                                }
                            }
                            boolean notMainThread6 = !CommonUtilsKt.isMainThread();
                            if (notMainThread6 && ResourceUtils.getNamedResources("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            boolean newBlock4 = AppConfig.getInvokeMethodBlock() == null && notMainThread6;
                            if (AppConfig.getInvokeMethodBlock() == null && newBlock4) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getInvokeMethodBlock() == null) {
                                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            l9: {
                                if (AppConfig.getInvokeMethodBlock() != null || newBlock4) {
                                    byte[] bytes21 = AppConfig.getInvokeMethodBlock();
                                    if (bytes21 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Byte 7 must be 84 and f113(7) must equal unsigned byte 9
                                    // plus 33; for example, byte 9 = -1 gives 255 + 33 = 288.
                                    if (bytes21[7] == 84) {
                                        int res = ((Number) CommonUtilsF113RefC.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                        byte[] bytes22 = AppConfig.getInvokeMethodBlock();
                                        if (bytes22 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (res == (bytes22[9] & 0xff) + 33) {
                                            break l9;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] bytes23 = ResourceUtils.extractBytesE(-8, AppConfig.getUnitShort());
                                    if (bytes23 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(bytes23[588]);
                                    AppConfig.getFlagA();
                                }
                            }
                            boolean notMainThread7 = !CommonUtilsKt.isMainThread();
                            if (notMainThread7 && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                AppConfig.setFlagB(false);
                            }
                            // Block N is loaded from the package signature under lock B when
                            // missing on a background thread. It passes when byte 201 is 2, and
                            // otherwise flag B is cleared and unitLong replaced.
                            boolean newSignature2 = AppConfig.getBlockN() == null && notMainThread7;
                            if (AppConfig.getBlockN() == null && newSignature2) {
                                synchronized (AppConfig.getLockB()) {
                                    if (AppConfig.getBlockN() == null) {
                                        byte[] byteArray2 = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkNotNullExpressionValue(byteArray2, "j.toByteArray()");
                                        AppConfig.setBlockGroupB(byteArray2);
                                    }
                                }
                            }
                            if (AppConfig.getBlockN() != null || newSignature2) {
                                byte[] bytes24 = AppConfig.getBlockN();
                                if (bytes24 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (bytes24[201] != 2) {
                                    AppConfig.setFlagB(false);
                                    byte[] bytes25 = ResourceUtils.extractBytesF(-12, AppConfig.getUnitLong());
                                    if (bytes25 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitLong(bytes25[402]);
                                    AppConfig.getFlagB();
                                }
                            }
                            boolean notMainThread8 = !CommonUtilsKt.isMainThread();
                            if (notMainThread8 && AppConfig.getAppConfiguration().navigation != 2) {
                                AppConfig.setFlagC(false);
                            }
                            // Same reflective rebuild of the name set under lock C, reached only
                            // if the set is still null.
                            boolean newNames2 = AppConfig.getAllowedNames() == null && notMainThread8;
                            if (AppConfig.getAllowedNames() == null && newNames2) {
                                synchronized (AppConfig.getLockC()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context ctx2 = AppContextHolder.getAppContext();
                                        Class realClass2 = ctx2.getClass();
                                        Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                                        int length2 = methods2.length;
                                        int index2 = 0;
                                        Method method2;
                                        while (true) {
                                            if (index2 >= length2) {
                                                method2 = null;
                                                break;
                                            }
                                            method2 = methods2[index2];
                                            Intrinsics.checkNotNullExpressionValue(method2, "it");
                                            if (Intrinsics.areEqual((Object) method2.getName(), (Object) AppConfig.getMethodName())) {
                                                break;
                                            }
                                            index2++;
                                        }
                                        AppConfig.setInvokeMethod(method2);
                                        Class superclass2 = realClass2.getSuperclass();
                                        Intrinsics.checkNotNullExpressionValue(superclass2, "jc.superclass");
                                        AppConfig.setSuperName(superclass2.getSimpleName());
                                        Method[] methodArr2 = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNullExpressionValue(methodArr2, "appContext.javaClass.methods");
                                        Collection methodNames2 = new ArrayList<>(methodArr2.length);
                                        for (Method it2 : methodArr2) {
                                            Intrinsics.checkNotNullExpressionValue(it2, "it");
                                            methodNames2.add(it2.getName());
                                        }
                                        HashSet names3 = CollectionUtils.toHashSet((Iterable) methodNames2);
                                        Class[] interfaces2 = AppContextHolder.getAppContext().getClass().getInterfaces();
                                        Intrinsics.checkNotNullExpressionValue(interfaces2, "appContext.javaClass.interfaces");
                                        int interfaceCount2 = interfaces2.length;
                                        int interfaceIndex2 = 0;
                                        boolean hasInterface2;
                                        while (true) {
                                            if (interfaceIndex2 >= interfaceCount2) {
                                                hasInterface2 = false;
                                                break;
                                            }
                                            if (Intrinsics.areEqual(interfaces2[interfaceIndex2], AppConfig.getInterfaceType())) {
                                                hasInterface2 = true;
                                                break;
                                            }
                                            interfaceIndex2++;
                                        }
                                        if (hasInterface2) {
                                            names3.add(AppConfig.getLockAName());
                                        }
                                        AppConfig.setAllowedNames(names3);
                                        AppConfig.setAppTitle(ctx2.getClass().getSimpleName());
                                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            // Third name check, now requiring the set to lack the configured
                            // method name itself. Because a rebuilt set holds every public method
                            // name of the context class, a context with a public method of that
                            // name fails here.
                            l12: {
                                if (AppConfig.getAllowedNames() != null || newNames2) {
                                    String checkText3 = AppConfig.getCheckText();
                                    if (checkText3 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    String checkFragment3 = AppConfig.getCheckFragment();
                                    if (checkFragment3 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (StringsKt.indexOf((CharSequence) checkText3, checkFragment3, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        HashSet<String> names4 = AppConfig.getAllowedNames();
                                        if (names4 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (!names4.contains(AppConfig.getMethodName())) {
                                            String appLabel3 = AppConfig.getAppLabel();
                                            if (appLabel3 == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (appLabel3.length() == AppConfig.getAppLabelLength()) {
                                                break l12;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] bytes26 = AppConfig.getBlockA();
                                    if (bytes26 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.processBytes(bytes26);
                                    byte[] bytes27 = AppConfig.getBlockJ();
                                    if (bytes27 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.clearBytes(bytes27);
                                    AppConfig.getFlagC();
                                }
                            }
                            // Repeats the channel-character check, storing the character in
                            // channelChar from the top of the method.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo inAppPurchase2 = BillingManager.instance.getInAppPurchase();
                                if (inAppPurchase2 != null) {
                                    String channelName2 = inAppPurchase2.getChannelName();
                                    if (channelName2 != null) {
                                        channelChar = CharUtils.charAtOrNull(channelName2, 3);
                                    }
                                }
                                char expectedChar2 = AppConfig.getExpectedChar();
                                if (channelChar == null || channelChar.charValue() != expectedChar2) {
                                    AppConfig.setCharCheck(false);
                                }
                            }
                            // For example, flags A and B true with codec status 2 gives true.
                            // Either flag false substitutes 0, which never equals 2, so this path
                            // cannot then choose the restore screen.
                            boolean codecMatches = (AppConfig.getFlagA() && AppConfig.getFlagB() ? codecStatus : 0) == 2;
                            boolean flagD = AppConfig.getFlagD();
                            boolean contextFlag = AppContextHolder.isRestrictedMode();
                            boolean sessionReady = MediaSessionCompat.ؠ();
                            // Restricted mode blocks the restore screen unless
                            // MediaSessionCompat.ؠ() also returns true.
                            if (codecMatches && flagD && (!contextFlag || sessionReady)) {
                                showRestore = 1;
                            }
                        }
                    } else {
                        showRestore = 1;
                    }
                }
            }
        }
        // Restore screen: restore title and instructions plus a single action with id 0.
        if (showRestore != 0) {
            GuidanceStylist guidanceStylist2 = getGuidanceStylist();
            Intrinsics.checkNotNullExpressionValue(guidanceStylist2, "guidanceStylist");
            guidanceStylist2.getTitleView().setText(R.string.instruction_to_restore_purchase_title);
            GuidanceStylist guidanceStylist3 = getGuidanceStylist();
            Intrinsics.checkNotNullExpressionValue(guidanceStylist3, "guidanceStylist");
            guidanceStylist3.getDescriptionView().setText(R.string.instruction_to_restore_purchase);
            arrayList.add(new GuidedAction.Builder(getContext()).id(0L).title(R.string.to_download_the_tvplayer_app).build());
        } else {
            GuidanceStylist guidanceStylist4 = getGuidanceStylist();
            Intrinsics.checkNotNullExpressionValue(guidanceStylist4, "guidanceStylist");
            guidanceStylist4.getTitleView().setText(R.string.tvplayer_premium_please_unlock);
            GuidanceStylist guidanceStylist5 = getGuidanceStylist();
            Intrinsics.checkNotNullExpressionValue(guidanceStylist5, "guidanceStylist");
            guidanceStylist5.getDescriptionView().setText(R.string.choose_subscription_instruction);
            arrayList.add(new GuidedAction.Builder(getContext()).id(2L).title(R.string.subscribe).build());
            arrayList.add(new GuidedAction.Builder(getContext()).id(1L).title(R.string.restore_purchase).build());
        }
        // setActions replaces the whole list, so repeated runs from the observer do not pile up
        // actions.
        setActions(arrayList);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Title, description and breadcrumb start empty and are filled by updateGuidance after the
        // view exists. Only the icon drawable comes from here, and requireContext throws if the
        // fragment is not attached.
        return new GuidanceStylist.Guidance("", "", "", AppCompatResources.getDrawable(requireContext(), R.drawable.subscription_bg));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache after the superclass has torn down the view.
        clearViewCache();
    }

    /**
     * Builds the view model on the first access to the lazy viewModel property. It first runs
     * three AppConfig checks that mirror those in updateGuidance but read fields directly, then a
     * fourth block-A check that decides which factory the provider gets.
     */
    public final class ViewModelInitializer extends Lambda implements Function0 {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            Fragment fragment = UnlockPremiumFragment.this;
            byte[] bytes = AppConfig.blockA;
            // Passes when block A is null, or when byte 184 is 50 and IntegrityValueA(184) equals
            // unsigned byte 187 plus 32.
            l1: {
                if (AppConfig.blockA != null) {
                    byte[] bytes1 = AppConfig.blockA;
                    if (bytes1 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (bytes1[184] == 50) {
                        int res = ((Number) IntegrityValueA.INSTANCE.invoke(Integer.valueOf(184))).intValue();
                        byte[] bytes2 = AppConfig.blockA;
                        if (bytes2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (res == (bytes2[187] & 0xff) + 32) {
                            break l1;
                        }
                    }
                    // On failure flag A is cleared and unitShort is assigned twice, the second
                    // time from block A itself.
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] bytes3 = AppConfig.blockA;
                    if (bytes3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = bytes3[9200];
                    boolean flag = AppConfig.flagA;
                }
            }
            byte[] blockJ = AppConfig.blockJ;
            // Block J passes when null or when byte 364 is 123. Otherwise flag B is cleared and
            // unitLong reassigned.
            if (AppConfig.blockJ != null) {
                byte[] bytes4 = AppConfig.blockJ;
                if (bytes4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (bytes4[364] != 123) {
                    AppConfig.flagB = false;
                    int unit = AppConfig.unitLong;
                    AppConfig.unitLong = unit / (unit - 12);
                    byte[] bytes5 = AppConfig.blockJ;
                    if (bytes5 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = bytes5[44772];
                    boolean flag = AppConfig.flagB;
                }
            }
            HashSet<String> allowedNames = AppConfig.allowedNames;
            l2: {
                if (AppConfig.allowedNames != null) {
                    String checkText = AppConfig.checkText;
                    if (checkText == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String checkFragment = AppConfig.checkFragment;
                    if (checkFragment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Same position test as in updateGuidance: the fragment's index in checkText
                    // must equal unitLong minus unitShort.
                    if (StringsKt.indexOf((CharSequence) checkText, checkFragment, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> names = AppConfig.allowedNames;
                        if (names == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Looks up the stored method's name, or the fallback name when no method
                        // is stored or its name is null.
                        Method method = AppConfig.invokeMethod;
                        String name;
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getFallbackName();
                        }
                        if (!names.contains(name)) {
                            String appLabel = AppConfig.appLabel;
                            if (appLabel == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                break l2;
                            }
                        }
                    }
                    // Failure clears flag C and hands block A and block J to the same helpers as
                    // in updateGuidance. Both must be non-null here.
                    AppConfig.flagC = false;
                    byte[] bytes6 = AppConfig.blockA;
                    if (bytes6 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.processBytes(bytes6);
                    byte[] bytes7 = AppConfig.blockJ;
                    if (bytes7 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.clearBytes(bytes7);
                    boolean flag = AppConfig.flagC;
                }
            }
            // NewInstanceFactory creates the model through its public no-argument constructor.
            ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
            byte[] blockA = AppConfig.blockA;
            boolean flagAOk;
            // Fourth check on block A, at bytes 56 and 62, with IntegrityValueB. A pass or a null
            // block selects NewInstanceFactory.
            l3: {
                if (AppConfig.blockA != null) {
                    byte[] bytes8 = AppConfig.blockA;
                    if (bytes8 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (bytes8[56] == 48) {
                        int res = ((Number) IntegrityValueB.INSTANCE.invoke(Integer.valueOf(56))).intValue();
                        byte[] bytes9 = AppConfig.blockA;
                        if (bytes9 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // For example, byte 62 = 0 needs IntegrityValueB(56) = 50.
                        if (res == (bytes9[62] & 0xff) + 50) {
                            flagAOk = true;
                            break l3;
                        }
                    }
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] bytes10 = AppConfig.blockA;
                    if (bytes10 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = bytes10[2688];
                    flagAOk = AppConfig.flagA;
                } else {
                    flagAOk = true;
                }
            }
            ViewModel model;
            if (flagAOk) {
                // Same lookup as ViewModelProvider.get: reuse the stored model or create and store a new one
                // ViewModelProvider.get with the default key
                model = new ViewModelProvider(fragment, factory).get(UnlockPremiumViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
            } else {
                // Otherwise the fragment itself is passed as the factory.
                model = new ViewModelProvider(fragment, (ViewModelProvider.Factory) fragment).get(UnlockPremiumViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
            }
            // The cast matches the class passed to get, so it holds for a model from either
            // provider.
            return (UnlockPremiumViewModel) model;
        }
    }

    {
        // viewModel gets a ViewModelInitializer wrapped by ByteUtils.lazy. onViewCreated later
        // reads it through getValue.
        this.viewModel = ByteUtils.lazy(new ViewModelInitializer());
    }

    /**
     * Does nothing when no cache was ever created.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
