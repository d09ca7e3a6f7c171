package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Handles a click as a one-argument Kotlin function; invoke(Object) ignores its argument, runs the
 * no-argument invoke and returns Unit. That method reads the view model's current
 * assign-TVG-channels data and stops if there is none or it is still loading. Otherwise it runs a
 * series of checks on shared AppConfig state, filling byte blocks and a name set lazily under
 * locks, and clears AppConfig flags when a check fails. At the end it opens
 * DontShowAgainDialogFragment when flagA, flagB and the full-scan setting are all true, and
 * otherwise asks the fragment callback to refresh. Any throwable, checked or not, is rethrown
 * unchanged.
 */
public final class ChannelClickHandler extends Lambda implements Function1 {
    /**
     * Supplies the view model, the child fragment manager used for the dialog, and the refresh
     * fallback.
     */
    public final FragmentCallback $fragmentCallback;

    public ChannelClickHandler(FragmentCallback fragmentCallback) {
        // Arity one tells the Kotlin Lambda base that this is a Function1.
        super(1);
        this.$fragmentCallback = fragmentCallback;
    }

    public final void invoke() {
        try {
            AssignTvgChannelsViewModel.AssignTvgChannelsData value =
                    (AssignTvgChannelsViewModel.AssignTvgChannelsData) FragmentCallback.getViewModel(this.$fragmentCallback)
                            .getAssignTvgChannelsLiveData().getValue();
            // No data yet means the click does nothing.
            if (value == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(value, "viewModel.assignTvgChann\u2026a.value ?: return@onClick");
            // Clicks during a load are ignored, so neither the dialog nor a refresh starts
            // mid-load.
            if (value.getStatus() == AssignTvgChannelsViewModel.LoadStatus.LOADING) {
                return;
            }
            // Read before the checks run; at the end it joins flagA and flagB to choose between
            // the dialog and a refresh.
            boolean showFullscreenDialog = AppSettings.INSTANCE.getShowFullScanDialog();
            // Loading and the navigation test happen only off the main thread. On the main thread
            // loadBlockB is false, so the check below runs only if blockB was set earlier.
            boolean checkBlockB = !CommonUtilsKt.isMainThread();
            if (checkBlockB && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean loadBlockB = AppConfig.blockB == null && checkBlockB;
            // Double-checked locking: the outer test avoids the lock once blockB is set, and the
            // inner test under lockA stops a thread that waited on the lock from loading again
            // after another thread already set it.
            if (AppConfig.blockB == null && loadBlockB) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockB == null) {
                        AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (AppConfig.blockB != null || loadBlockB) {
                // Fails when a fixed byte differs or when the table value is not the unsigned byte
                // at 361 plus 12. For example, if blockB[361] is 10, ChecksumTableA must return 22
                // for the check to pass.
                if (AppConfig.blockB[358] != '#'
                        || ((Number) ChecksumTableA.INSTANCE.invoke(358)).intValue() != (AppConfig.blockB[361] & 255) + 12) {
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    AppConfig.unitShort = AppConfig.blockB[12530];
                    boolean checkResult = AppConfig.flagA;
                }
            }
            // Same pattern as above with different offsets, a different lookup and a +21 margin,
            // again clearing flagA on mismatch.
            boolean recheckBlockB = !CommonUtilsKt.isMainThread();
            if (recheckBlockB && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean reloadBlockB = AppConfig.blockB == null && recheckBlockB;
            if (AppConfig.blockB == null && reloadBlockB) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockB == null) {
                        AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (AppConfig.blockB != null || reloadBlockB) {
                if (AppConfig.blockB[360] != '{'
                        || ((Number) CommonUtilsF111Reference.INSTANCE.invoke(360)).intValue() != (AppConfig.blockB[365] & 255) + 21) {
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    AppConfig.unitShort = AppConfig.blockB[44280];
                    boolean checkResult = AppConfig.flagA;
                }
            }
            // Third group, this time for blockK under lockB and clearing flagB.
            boolean checkBlockK = !CommonUtilsKt.isMainThread();
            if (checkBlockK && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            boolean loadBlockK = AppConfig.blockK == null && checkBlockK;
            if (AppConfig.blockK == null && loadBlockK) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockK == null) {
                        // Bytes derived from the installed package's signatures
                        Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                        Intrinsics.checkNotNullExpressionValue(signatures, "b");
                        // The signatures' hash is turned into bytes and stored through
                        // setBlockGroupB, which is expected to fill blockK.
                        byte[] numArray = ByteUtils.hashSignatures(signatures).toByteArray();
                        Intrinsics.checkNotNullExpressionValue(numArray, "c.toByteArray()");
                        AppConfig.setBlockGroupB(numArray);
                    }
                }
            }
            if (AppConfig.blockK != null || loadBlockK) {
                // Only one byte of blockK is tested, with no lookup comparison.
                if (AppConfig.blockK[152] != '1') {
                    AppConfig.flagB = false;
                    AppConfig.unitLong /= AppConfig.unitLong - 12;
                    AppConfig.unitLong = AppConfig.blockK[7448];
                    boolean checkResult = AppConfig.flagB;
                }
            }
            // Fourth group: builds allowedNames, appLabel, appTitle, appSummary and invokeMethod
            // from reflection on the context's class under lockC, and clears flagC.
            boolean checkNames = !CommonUtilsKt.isMainThread();
            if (checkNames && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            boolean loadNames = AppConfig.allowedNames == null && checkNames;
            if (AppConfig.allowedNames == null && loadNames) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context appContext = AppContextHolder.getContext();
                        Class clazz = appContext.getClass();
                        Method method = null;
                        int index = 0;
                        Method[] methodArray = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methodArray, "appContext.javaClass.methods");

                        int length = methodArray.length;

                        // Linear search for the first public method whose name matches
                        // getInvokeMethodName; method stays null if nothing matches.
                        while (index < length) {
                            Method candidate = methodArray[index];
                            Intrinsics.checkNotNullExpressionValue(candidate, "it");
                            if (Intrinsics.areEqual(candidate.getName(), AppConfig.getInvokeMethodName())) {
                                method = candidate;
                                break;
                            }
                            ++index;
                        }

                        AppConfig.invokeMethod = method;
                        Class clazz2 = clazz.getSuperclass();
                        // Throws if the context class has no superclass, which this check treats
                        // as an error.
                        Intrinsics.checkNotNullExpressionValue(clazz2, "jc.superclass");
                        AppConfig.appLabel = clazz2.getSimpleName();
                        Method[] methodArray2 = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methodArray2, "appContext.javaClass.methods");
                        // getMethods includes inherited public methods, so the list holds names
                        // from the whole class hierarchy.
                        Collection destination = new ArrayList(methodArray2.length);

                        for (Method method2 : methodArray2) {
                            Intrinsics.checkNotNullExpressionValue(method2, "it");
                            destination.add(method2.getName());
                        }

                        // Overloaded methods share a name, so duplicates collapse in the set.
                        HashSet<String> allowed = CollectionUtils.toHashSet((Iterable) destination);
                        boolean implementsInterface = false;

                        Class[] intfList = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(intfList, "appContext.javaClass.interfaces");

                        // getInterfaces lists only interfaces declared directly by the context's
                        // class, not those inherited from superclasses.
                        for (Class i : intfList) {
                            if (Intrinsics.areEqual(i, AppConfig.getInterfaceClass())) {
                                implementsInterface = true;
                                break;
                            }
                        }

                        if (implementsInterface) {
                            allowed.add(AppConfig.getInterfaceName());
                        }

                        AppConfig.allowedNames = allowed;
                        Class clazz3 = appContext.getClass();
                        AppConfig.appTitle = clazz3.getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }

            // Fails if any of three holds: appTitle's index in appSummary differs from unitLong -
            // unitShort, the set contains the interface name, or appLabel has the wrong length. If
            // appTitle does not occur, indexOf gives -1, so unitLong - unitShort must be -1 to
            // pass. On failure flagC is cleared and blockA and blockJ are wiped.
            if (AppConfig.allowedNames != null || loadNames) {
                if (StringsKt.indexOf((CharSequence) AppConfig.appSummary, AppConfig.appTitle, 0, false) != AppConfig.unitLong - AppConfig.unitShort
                        || AppConfig.allowedNames.contains(AppConfig.getInterfaceName())
                        || AppConfig.appLabel.length() != AppConfig.getAppLabelLength()) {
                    AppConfig.flagC = false;
                    ByteUtils.wipe(AppConfig.blockA);
                    CollectionUtils.wipe(AppConfig.blockJ);
                    boolean checkResult = AppConfig.flagC;
                }
            }

            // Compares the character at index 3 of the in-app purchase name with
            // getBlockCharacter. No purchase, no name, or a null character counts as a mismatch
            // and clears flagD.
            if (MediaSessionCompat.ސ) {
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                Character purchaseChar;
                String purchaseName;
                if (inAppPurchase != null && (purchaseName = inAppPurchase.getName()) != null) {
                    purchaseChar = CharUtils.getCharAt(purchaseName, 3);
                } else {
                    purchaseChar = null;
                }
                char expectedChar = AppConfig.getBlockCharacter();
                if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                    AppConfig.flagD = false;
                }
            }

            // Only flagA and flagB gate the dialog; flagC and flagD are set above but not read
            // here.
            if (AppConfig.flagA && AppConfig.flagB && showFullscreenDialog) {
                FragmentManager fm = this.$fragmentCallback.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");

                // These blockA checks run after the gate has already been evaluated. A failure
                // here clears flagA, but the dialog still opens on this click.
                byte[] blockK = AppConfig.blockA;
                if (AppConfig.blockA != null) {
                    if (AppConfig.blockA[348] != 'Q'
                            || ((Number) ValueProvider.lookup.invoke(348)).intValue() != (AppConfig.blockA[350] & 255) + 31) {
                        AppConfig.flagA = false;
                        AppConfig.unitShort /= AppConfig.unitShort - 8;
                        AppConfig.unitShort = AppConfig.blockA[28188];
                        boolean checkResult = AppConfig.flagA;
                    }
                }

                blockK = AppConfig.blockA;
                if (AppConfig.blockA != null) {
                    if (AppConfig.blockA[412] != 'v'
                            || ((Number) OffsetProvider.lookup.invoke(412)).intValue() != (AppConfig.blockA[419] & 255) + 73) {
                        AppConfig.flagA = false;
                        AppConfig.unitShort /= AppConfig.unitShort - 8;
                        AppConfig.unitShort = AppConfig.blockA[48616];
                        boolean checkResult = AppConfig.flagA;
                    }
                }

                HashSet<String> names = AppConfig.allowedNames;
                if (AppConfig.allowedNames != null) {
                    // Same test as the earlier allowedNames check, but looks for
                    // getInterfaceNameAlt instead.
                    if (StringsKt.indexOf((CharSequence) AppConfig.appSummary, AppConfig.appTitle, 0, false) != AppConfig.unitLong - AppConfig.unitShort
                            || AppConfig.allowedNames.contains(AppConfig.getInterfaceNameAlt())
                            || AppConfig.appLabel.length() != AppConfig.getAppLabelLength()) {
                        AppConfig.flagC = false;
                        ByteUtils.wipe(AppConfig.blockA);
                        CollectionUtils.wipe(AppConfig.blockJ);
                        boolean checkResult = AppConfig.flagC;
                    }
                }

                // Opens the dialog with no arguments through the child fragment manager, so it is
                // tied to the callback's fragment.
                CommonUtilsKt.openDialog(fm, DontShowAgainDialogFragment.class, null);
            } else {
                // Without the dialog, the click falls through to a plain refresh.
                this.$fragmentCallback.refresh();
            }
        } catch (Throwable thrown) {
            // The call always throws; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object invoke(Object view) {
        this.invoke();

        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions (such as from getPackageInfo) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime, and the original throwable
        // leaves as-is even when it is a checked exception.
        throw (T) thrown;
    }
}
