/*
 * Tracks whether the user holds an accepted in-app purchase or subscription and stores that status
 * in AppSettings. Purchase updates from the billing client reach onPurchasesUpdated, which picks
 * the scheme from the first purchase's productId and hands the list to processPurchases. That
 * method stores the accepted purchase, writes a status of 0, 1 or 2, and calls onChanged on each
 * registered DatabaseHolder when the status changes. It and checkIntegrity also run byte,
 * signature and reflection checks on AppConfig, and the resulting flags gate that status. Every
 * billing operation is a Function0 run through executeAction, which connects the client first when
 * it is not ready.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Implements PurchaseListener so that the client built in the static block can report purchase
 * updates to instance. Every field is static, so callers that go through instance and callers that
 * read the fields directly share one state; the action classes read billingClient directly.
 */
public final class BillingManager implements PurchaseListener {
    /**
     * Starts as an empty string; within this class it is only read, through getPendingSku, and
     * never assigned.
     */
    public static volatile String pendingSku = "";
    /**
     * Created once in the static block, with instance as its purchase listener. executeAction and
     * ConsumeTokenAction cast it to BillingClientHolder to reach its state, receiver and
     * connection fields, so it has to remain that concrete type.
     */
    public static final BillingClient billingClient;
    /**
     * The subscription path of processPurchases sets this to the first purchase when it is
     * accepted and to null otherwise. It is volatile so that getSubsPurchase on another thread
     * sees the latest assignment.
     */
    public static volatile ChannelInfo subsPurchase;
    /**
     * The in-app path of processPurchases sets this to the accepted purchase or to null. Later in
     * that path it is reset to null whenever MediaSessionCompat.ހ() returns false, so a non-null
     * value needs both an accepted purchase and a true result there.
     */
    public static volatile ChannelInfo inAppPurchase;
    /**
     * Holds the callbacks that processPurchases notifies after it writes a new status. As a
     * HashSet, registering the same listener twice keeps one entry, so it is called once per
     * change; the call order is unspecified.
     */
    public static final HashSet<DatabaseHolder> listeners;
    /**
     * Volatile so that isPurchaseFlowActive reads the latest value from any thread. It keeps the
     * default false until something assigns it.
     */
    public static volatile boolean purchaseFlowActive;
    /**
     * Initialized in textual order before the static block runs, so instance is already non-null
     * when the block passes it to the BillingClientHolder constructor as the purchase listener.
     */
    public static final BillingManager instance = new BillingManager();

    @Override
    public void onPurchasesUpdated(ConfigHolder result, List<? extends ChannelInfo> purchases) {
        if (result == null) {
            Intrinsics.throwParameterIsNullException("result");
        }
        if (result.value == 0) {
            String skuType = null;
            if (purchases != null) {
                // Only the first purchase decides the scheme; a null or empty list leaves skuType
                // null.
                ChannelInfo firstPurchase = CollectionUtils.firstOrNull(purchases);
                if (firstPurchase != null) {
                    skuType = firstPurchase.json.optString("productId");
                }
            }
            Lazy lazy = BillingSkus.skuPremium;
            KProperty prop = BillingSkus.properties[0];
            // The scheme is "inapp" only when the productId equals the premium SKU from
            // BillingSkus, whose lazy value is computed on first access. For example, with an
            // empty list and a non-null premium SKU, skuType stays null and the scheme is "subs".
            // processPurchases then clears subsPurchase because no purchase is accepted.
            boolean isInAppSku = Intrinsics.areEqual(skuType, (String) lazy.getValue());
            String billingScheme = isInAppSku ? "inapp" : "subs";
            processPurchases(purchases, billingScheme);
        }
    }

    public final boolean isPurchaseFlowActive() {
        return purchaseFlowActive;
    }

    /**
     * These getters only read the volatile fields; they neither touch the billing client nor run
     * any check.
     */
    public final ChannelInfo getInAppPurchase() {
        return inAppPurchase;
    }

    public final ChannelInfo getSubsPurchase() {
        return subsPurchase;
    }

    public final String getPendingSku() {
        return pendingSku;
    }

    /**
     * Wraps the callback in SubsQueryAction and runs it through executeAction, so the connection
     * setup there happens first when the client is not ready. The callback is stored in the
     * action, not invoked here.
     */
    public final void queryActiveSubscriptions(final Function0<Unit> callback) {
        executeAction(new SubsQueryAction(callback));
    }

    /**
     * Registers a listener for status changes. A null listener throws through Intrinsics, and a
     * listener already present is not added twice.
     */
    public final void addListener(DatabaseHolder listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNullException("listener");
        }
        listeners.add(listener);
    }

    /**
     * Unregisters a listener. A null listener throws through Intrinsics, and removing one that is
     * not registered does nothing.
     */
    public final void removeListener(DatabaseHolder listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNullException("listener");
        }
        listeners.remove(listener);
    }

    // Runs the action right away when the billing client is ready, otherwise starts the service connection first.
    public final void executeAction(Function0<Unit> callback) {
        BillingClient cl = billingClient;
        Intrinsics.checkExpressionValueIsNotNull(cl, "billingClient");
        // A ready client runs the action on the calling thread and nothing else happens. Every
        // other path below only sets up or reports on the connection and hands the action to the
        // SetupListener.
        if (cl.isReady()) {
            callback.invoke();
        } else {
            BillingClient client = billingClient;
            SetupListener setupListener = new SetupListener(callback);
            // The same client is read through BillingClientHolder to reach its state and
            // connection fields. Since isReady was just false, the SERVICE_CONNECTED branch runs
            // only if readiness changed between the two calls.
            BillingClientHolder cli = (BillingClientHolder) client;
            if (cli.isReady()) {
                BillingBundleReader.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupListener.onResult(BillingResult.SERVICE_CONNECTED);
            } else {
                // State 1 and state 3 both end here without binding, reporting CONNECTING and
                // CLOSED to the listener. Any other state value, including the 0 set after a
                // failed attempt, starts a fresh connection.
                if (cli.state == 1) {
                    BillingBundleReader.error("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupListener.onResult(BillingResult.CONNECTING);
                } else if (cli.state == 3) {
                    BillingBundleReader.error("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    setupListener.onResult(BillingResult.CLOSED);
                } else {
                    // Setting state 1 before binding means a second executeAction during the bind
                    // takes the CONNECTING branch instead of binding again. Every failure path
                    // below puts the state back to 0.
                    cli.state = 1;
                    BroadcastManager broadcastManager = cli.broadcastManager;
                    BroadcastManager.PurchasesReceiver receiver = broadcastManager.receiver;
                    Context context = broadcastManager.context;
                    // The purchases broadcast receiver is registered on the context at most once.
                    // Its registered flag stops a repeated setup from registering the same
                    // receiver twice.
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    if (!receiver.registered) {
                        context.registerReceiver(broadcastManager.receiver, filter);
                        receiver.registered = true;
                    }
                    BillingBundleReader.info("BillingClient", "Starting in-app billing setup.");
                    // A new connection object wrapping setupListener replaces any earlier one;
                    // bindService below receives it.
                    cli.serviceConnection = cli.new BillingServiceConnection(setupListener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first service resolved for the bind intent is considered. A null or
                    // empty list, or a null serviceInfo, falls straight through to the unavailable
                    // result.
                    List<ResolveInfo> intentServices = cli.context.getPackageManager().queryIntentServices(intent, 0);
                    if (intentServices != null && !intentServices.isEmpty()) {
                        ResolveInfo resolveInfo = intentServices.get(0);
                        if (resolveInfo.serviceInfo != null) {
                            String packageName = resolveInfo.serviceInfo.packageName;
                            String className = resolveInfo.serviceInfo.name;
                            // The resolved service is used only when it belongs to
                            // com.android.vending and has a class name. The explicit component and
                            // the library version extra are set on a copy of the intent.
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent serviceIntent = new Intent(intent);
                                serviceIntent.setComponent(component);
                                serviceIntent.putExtra("playBillingLibraryVersion", cli.billingLibraryVersion);
                                // A successful bind returns with state still 1, leaving the
                                // outcome to the connection object. A false return logs that the
                                // connection is blocked and falls through to the reset.
                                if (cli.context.bindService(serviceIntent, cli.serviceConnection, 1)) {
                                    BillingBundleReader.info("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                BillingBundleReader.error("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                BillingBundleReader.error("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }

                    // Reached when nothing resolves, the service is not in the expected package,
                    // or the bind fails. The state returns to 0 so a later call can try again, and
                    // the listener receives UNAVAILABLE.
                    cli.state = 0;
                    BillingBundleReader.info("BillingClient", "Billing service unavailable on device.");
                    setupListener.onResult(BillingResult.UNAVAILABLE);
                }
            }
        }
    }

    // A purchase only counts when it is purchased and the integrity checks pass; failed checks clear the config flags.
    public final void processPurchases(List<? extends ChannelInfo> purchases, String billingSchemeOnRequest) {
        // Stays null unless the subscription path finds an in-app SKU with a character at index 8;
        // only that final check reads it.
        Character lastSkuChar = null;
        // Only the first purchase in the list is judged. Later entries are ignored, and a null or
        // empty list means nothing is accepted.
        ChannelInfo purchase = purchases != null ? CollectionUtils.firstOrNull(purchases) : null;
        // Used only in the subscription status expression near the end. enabledFlag stands for
        // both flags holding, and disabledFlag is the status written when they do not.
        int enabledFlag = 1;
        int disabledFlag = 0;
        boolean purchased;
        // A purchase counts as purchased only when its purchase state is 1 and both the blockA and
        // blockJ checks below pass. A null block counts as a pass, so with no blocks loaded the
        // purchase state alone decides.
        if (purchase != null && purchase.getPurchaseState() == 1) {
            AppConfig.getBlockA();
            boolean blockAValid;
            blockACheck:
            {
                if (AppConfig.getBlockA() != null) {
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                    }
                    // The blockA check passes when byte 302 equals 22 and Check73Function(302)
                    // equals the unsigned byte at 311 plus 93. For example, a stored byte of -1
                    // masks to 255, so the function must return 348.
                    if (blockA[302] == 22) {
                        int expected = ((Number) Check73Function.INSTANCE.invoke(Integer.valueOf(302))).intValue();
                        byte[] blockACopy = AppConfig.getBlockA();
                        if (blockACopy == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (blockACopy[311] & 0xff) + 93) {
                            blockAValid = true;
                            break blockACheck;
                        }
                    }
                    // On failure, flagA is cleared, unitShort is overwritten from the decoded
                    // bytes, and blockAValid takes flagA as read back afterwards.
                    AppConfig.setFlagA(false);
                    byte[] decoded = ResourceUtils.decodeBytesA(8, AppConfig.getUnitShort());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitShort(decoded[6644]);
                    blockAValid = AppConfig.getFlagA();
                } else {
                    blockAValid = true;
                }
            }
            if (blockAValid) {
                AppConfig.getBlockJ();
                boolean blockJValid;
                if (AppConfig.getBlockJ() != null) {
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                    }
                    // blockJ is tested on one byte only. Any value other than 77 at index 60
                    // clears flagB, overwrites unitLong, and makes the result whatever flagB reads
                    // back.
                    if (blockJ[60] != 77) {
                        AppConfig.setFlagB(false);
                        byte[] decoded = ResourceUtils.decodeBytesB(-12, AppConfig.getUnitLong());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitLong(decoded[4620]);
                        blockJValid = AppConfig.getFlagB();
                    } else {
                        blockJValid = true;
                    }
                } else {
                    blockJValid = true;
                }
                purchased = blockJValid;
            } else {
                purchased = false;
            }
        } else {
            purchased = false;
        }
        // An accepted purchase that is not yet acknowledged gets a ConsumeTokenAction through
        // executeAction, so the connection setup runs first when the client is not ready. An
        // acknowledged purchase is left alone.
        if (purchased) {
            if (purchase == null) {
                Intrinsics.throwNpe();
            }
            if (!purchase.isAcknowledged()) {
                executeAction(new ConsumeTokenAction(purchase));
            }
        }

        // Status 2 means accepted and 1 means not accepted. A status of 0 is written only when the
        // flag checks fail, as worked through at the status comparison below.
        int purchaseState = purchased ? 2 : 1;
        // Only the exact string "inapp" takes this branch; "subs", null or anything else runs the
        // subscription branch at the end.
        if (Intrinsics.areEqual(billingSchemeOnRequest, "inapp")) {
            AppConfig.getBlockA();
            inAppBlockACheck:
            {
                // Same shape as the earlier blockA check, at positions 237 and 242 with
                // Check56Function. Its outcome shows only through flagA and unitShort; nothing
                // here reads a result.
                if (AppConfig.getBlockA() != null) {
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockA[237] == -22) {
                        int expected = ((Number) Check56Function.INSTANCE.invoke(Integer.valueOf(237))).intValue();
                        byte[] blockACopy = AppConfig.getBlockA();
                        if (blockACopy == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (blockACopy[242] & 0xff) + 81) {
                            break inAppBlockACheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] decoded = ResourceUtils.decodeBytesA(8, AppConfig.getUnitShort());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitShort(decoded[-5214]);
                    AppConfig.getFlagA();
                }
            }
            // The in-app slot is replaced on every call, so a rejected or missing purchase clears
            // an earlier accepted one.
            inAppPurchase = purchased ? purchase : null;
            // The stored in-app status is read before the checks, so the comparison below tests
            // the previous value against this call's purchaseState.
            int prevState = AppSettings.INSTANCE.getAudioCodecStatus();

            // Off the main thread, a resources configuration whose navigation value is not 2
            // clears flagA. On the main thread both this test and the native load below are
            // skipped.
            boolean checkNativeFirst = !CommonUtilsKt.isMainThread();
            if (checkNativeFirst && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            // blockD is loaded lazily from native code, only off the main thread and only while it
            // is still null. The null test is repeated inside lockA so that two threads racing
            // here load it once.
            boolean loadNativeFirst = AppConfig.getBlockD() == null && checkNativeFirst;
            if (AppConfig.getBlockD() == null && loadNativeFirst) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            nativeFirstCheck:
            {
                // The check runs if blockD exists or a load was attempted. A load that left it
                // null ends in the Intrinsics null exception rather than a skipped check.
                if (AppConfig.getBlockD() != null || loadNativeFirst) {
                    byte[] blockD = AppConfig.getBlockD();
                    if (blockD == null) {
                        Intrinsics.throwNpe();
                    }
                    // Passes when byte 40 equals 34 and CheckValueA(40) equals the unsigned byte
                    // at 46 plus 92. Failure clears flagA and overwrites unitShort.
                    if (blockD[40] == 34) {
                        int expected = ((Number) CheckValueA.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                        byte[] blockDCopy = AppConfig.getBlockD();
                        if (blockDCopy == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (blockDCopy[46] & 0xff) + 92) {
                            break nativeFirstCheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] decoded = ResourceUtils.decodeBytesC(8, AppConfig.getUnitShort());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitShort(decoded[1360]);
                    AppConfig.getFlagA();
                }
            }

            // A second pass over blockD, at positions 7 and 9 with CheckValueB. By now blockD is
            // normally loaded, so the native load is skipped.
            boolean checkNativeSecond = !CommonUtilsKt.isMainThread();
            if (checkNativeSecond && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            boolean loadNativeSecond = AppConfig.getBlockD() == null && checkNativeSecond;
            if (AppConfig.getBlockD() == null && loadNativeSecond) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            nativeSecondCheck:
            {
                if (AppConfig.getBlockD() != null || loadNativeSecond) {
                    byte[] blockD = AppConfig.getBlockD();
                    if (blockD == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockD[7] == 84) {
                        int expected = ((Number) CheckValueB.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                        byte[] blockDCopy = AppConfig.getBlockD();
                        if (blockDCopy == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (blockDCopy[9] & 0xff) + 33) {
                            break nativeSecondCheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] decoded = ResourceUtils.decodeBytesC(8, AppConfig.getUnitShort());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitShort(decoded[588]);
                    AppConfig.getFlagA();
                }
            }

            // The signature check uses the same thread and configuration test, but it clears flagB
            // and loads under lockB instead of lockA.
            boolean checkSignature = !CommonUtilsKt.isMainThread();
            if (checkSignature && AppConfig.getResources2().getConfiguration().navigation != 2) {
                AppConfig.setFlagB(false);
            }
            boolean loadSignature = AppConfig.getBlockM() == null && checkSignature;
            if (AppConfig.getBlockM() == null && loadSignature) {
                synchronized (AppConfig.getLockB()) {
                    if (AppConfig.getBlockM() == null) {
                        // The package signature at getSignatureIndex is converted to bytes and
                        // stored through setBlockQ.
                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                        AppConfig.setBlockQ(signature);
                    }
                }
            }
            if (AppConfig.getBlockM() != null || loadSignature) {
                byte[] blockM = AppConfig.getBlockM();
                if (blockM == null) {
                    Intrinsics.throwNpe();
                }
                // Any value other than 2 at index 201 clears flagB and overwrites unitLong.
                if (blockM[201] != 2) {
                    AppConfig.setFlagB(false);
                    byte[] decoded = ResourceUtils.decodeBytesE(-12, AppConfig.getUnitLong());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitLong(decoded[402]);
                    AppConfig.getFlagB();
                }
            }

            // The reflection check uses the same thread and configuration test, clears flagC, and
            // fills the name data once under lockC.
            boolean checkContext = !CommonUtilsKt.isMainThread();
            if (checkContext && AppConfig.getConfiguration().navigation != 2) {
                AppConfig.setFlagC(false);
            }
            boolean loadContext = AppConfig.getAllowedNames() == null && checkContext;
            if (AppConfig.getAllowedNames() == null && loadContext) {
                synchronized (AppConfig.getLockC()) {
                    if (AppConfig.getAllowedNames() == null) {
                        Context context = AppContextHolder.get();
                        Class contextClass = context.getClass();
                        // Finds the first public method, inherited ones included, whose name
                        // equals getTargetMethodName. When none matches, the loop ends with method
                        // null, and setInvokeMethod stores that null.
                        Method[] methods = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                        int methodCount = methods.length;
                        int methodIndex = 0;
                        Method method;
                        while (true) {
                            if (methodIndex >= methodCount) {
                                method = null;
                                break;
                            }
                            method = methods[methodIndex];
                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                            if (Intrinsics.areEqual(method.getName(), AppConfig.getTargetMethodName())) {
                                break;
                            }
                            methodIndex++;
                        }
                        AppConfig.setInvokeMethod(method);
                        // Records the simple name of the context class's superclass; a null
                        // superclass throws through Intrinsics here.
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                        AppConfig.setSuperName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                        // The set holds the name of every public method of the context class.
                        // Overloads share one entry because the list is turned into a HashSet.
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method listedMethod : allMethods) {
                            Intrinsics.checkExpressionValueIsNotNull(listedMethod, "it");
                            methodNames.add(listedMethod.getName());
                        }
                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        // Only the interfaces the context class declares directly are scanned. If
                        // one equals getInterfaceType, getFallbackName is added to the set.
                        Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        boolean implementsInterface;
                        while (true) {
                            if (interfaceIndex >= interfaceCount) {
                                implementsInterface = false;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceType())) {
                                implementsInterface = true;
                                break;
                            }
                            interfaceIndex++;
                        }
                        if (implementsInterface) {
                            names.add(AppConfig.getFallbackName());
                        }
                        // After the set is stored, the title becomes the context class's simple
                        // name and the summary becomes the app label.
                        AppConfig.setAllowedNames(names);
                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethodAlt2());
                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                    }
                }
            }
            namesCheck:
            {
                if (AppConfig.getAllowedNames() != null || loadContext) {
                    String summary = AppConfig.getAppSummary();
                    if (summary == null) {
                        Intrinsics.throwNpe();
                    }
                    String title = AppConfig.getAppTitle();
                    if (title == null) {
                        Intrinsics.throwNpe();
                    }
                    // The name check passes only when three things hold: the title occurs in the
                    // summary at index unitLong minus unitShort, the target method name is absent
                    // from the set, and the label length equals getAppLabelLength. For example,
                    // summary "ExampleMain" with title "Main" gives index 7, so unitLong minus
                    // unitShort must be 7. A title that is not found gives -1.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                        HashSet<String> names = AppConfig.getAllowedNames();
                        if (names == null) {
                            Intrinsics.throwNpe();
                        }
                        if (!names.contains(AppConfig.getTargetMethodName())) {
                            String label = AppConfig.getAppLabel();
                            if (label == null) {
                                Intrinsics.throwNpe();
                            }
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break namesCheck;
                            }
                        }
                    }
                    // Any failed condition clears flagC and wipes both blockA and blockJ, which
                    // must be non-null here. Later checks in this call then read the wiped arrays.
                    AppConfig.setFlagC(false);
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                    }
                    ByteUtils.wipe(blockA);
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                    }
                    CollectionUtils.clearBytes(blockJ);
                    AppConfig.getFlagC();
                }
            }

            // When MediaSessionCompat.ހ() returns true, the in-app purchase's SKU must have
            // getCharA at index 3. No purchase, no SKU, or a SKU shorter than four characters
            // counts as a mismatch and clears flagD.
            if (MediaSessionCompat.ހ()) {
                ChannelInfo current = instance.getInAppPurchase();
                Character skuChar;
                String sku;
                if (current != null && (sku = current.getSku()) != null) {
                    skuChar = StringsKt.getOrNull(sku, 3);
                } else {
                    skuChar = null;
                }
                char expectedChar = AppConfig.getCharA();
                if (skuChar == null || skuChar.charValue() != expectedChar) {
                    AppConfig.setFlagD(false);
                }
            }

            // Compares the stored status with this call's purchaseState, treating the stored
            // status as 0 whenever flagA or flagB is false. With both flags true, stored 2 and
            // purchaseState 2, nothing is written. With stored 1 and purchaseState 2, the block
            // runs. With flagB false the left side is 0, so purchaseState 1 or 2 always differs
            // and the block runs.
            if (((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? 0 : prevState) != purchaseState) {
                AppSettings settings = AppSettings.INSTANCE;
                boolean recheckNativeFirst = !CommonUtilsKt.isMainThread();
                if (recheckNativeFirst && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                // The recheck repeats the same sequence of checks against blockE and blockN, at
                // other positions, before the new status is written.
                boolean reloadNativeFirst = AppConfig.getBlockE() == null && recheckNativeFirst;
                if (AppConfig.getBlockE() == null && reloadNativeFirst) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockE() == null) {
                            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeFirstRecheck:
                {
                    if (AppConfig.getBlockE() != null || reloadNativeFirst) {
                        byte[] blockE = AppConfig.getBlockE();
                        if (blockE == null) {
                            Intrinsics.throwNpe();
                        }
                        if (blockE[52] == 52) {
                            int expected = ((Number) CheckValueC.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                            byte[] blockECopy = AppConfig.getBlockE();
                            if (blockECopy == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (blockECopy[61] & 0xff) + 20) {
                                break nativeFirstRecheck;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] decoded = ResourceUtils.decodeBytesD(8, AppConfig.getUnitShort());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitShort(decoded[2704]);
                        AppConfig.getFlagA();
                    }
                }

                boolean recheckNativeSecond = !CommonUtilsKt.isMainThread();
                if (recheckNativeSecond && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean reloadNativeSecond = AppConfig.getBlockE() == null && recheckNativeSecond;
                if (AppConfig.getBlockE() == null && reloadNativeSecond) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockE() == null) {
                            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeSecondRecheck:
                {
                    if (AppConfig.getBlockE() != null || reloadNativeSecond) {
                        byte[] blockE = AppConfig.getBlockE();
                        if (blockE == null) {
                            Intrinsics.throwNpe();
                        }
                        if (blockE[9] == 11) {
                            int expected = ((Number) CheckValueD.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                            byte[] blockECopy = AppConfig.getBlockE();
                            if (blockECopy == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (blockECopy[10] & 0xff) + 49) {
                                break nativeSecondRecheck;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] decoded = ResourceUtils.decodeBytesD(8, AppConfig.getUnitShort());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitShort(decoded[99]);
                        AppConfig.getFlagA();
                    }
                }

                // This signature recheck always takes signature index 0 and tests byte 211 against
                // 44.
                boolean recheckSignature = !CommonUtilsKt.isMainThread();
                if (recheckSignature && AppConfig.getResources2().getConfiguration().navigation != 2) {
                    AppConfig.setFlagB(false);
                }
                boolean reloadSignature = AppConfig.getBlockN() == null && recheckSignature;
                if (AppConfig.getBlockN() == null && reloadSignature) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockN() == null) {
                            byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(signature, "l[0].toByteArray()");
                            AppConfig.setBlockQ(signature);
                        }
                    }
                }
                if (AppConfig.getBlockN() != null || reloadSignature) {
                    byte[] blockN = AppConfig.getBlockN();
                    if (blockN == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockN[211] != 44) {
                        AppConfig.setFlagB(false);
                        byte[] decoded = ResourceUtils.decodeBytesF(-12, AppConfig.getUnitLong());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitLong(decoded[9284]);
                        AppConfig.getFlagB();
                    }
                }

                boolean recheckContext = !CommonUtilsKt.isMainThread();
                if (recheckContext && AppConfig.getConfiguration().navigation != 2) {
                    AppConfig.setFlagC(false);
                }
                boolean reloadContext = AppConfig.getAllowedNames() == null && recheckContext;
                if (AppConfig.getAllowedNames() == null && reloadContext) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                            Context context = AppContextHolder.get();
                            Class contextClass = context.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int methodCount = methods.length;
                            int methodIndex = 0;
                            Method method;
                            while (true) {
                                if (methodIndex >= methodCount) {
                                    method = null;
                                    break;
                                }
                                method = methods[methodIndex];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getTargetMethodName())) {
                                    break;
                                }
                                methodIndex++;
                            }
                            AppConfig.setInvokeMethod(method);
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            AppConfig.setSuperName(superclass.getSimpleName());
                            Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            Collection methodNames = new ArrayList<>(allMethods.length);
                            for (Method listedMethod : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(listedMethod, "it");
                                methodNames.add(listedMethod.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            boolean implementsInterface;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    implementsInterface = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceType())) {
                                    implementsInterface = true;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (implementsInterface) {
                                names.add(AppConfig.getFallbackName());
                            }
                            AppConfig.setAllowedNames(names);
                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethodAlt2());
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                namesRecheck:
                {
                    if (AppConfig.getAllowedNames() != null || reloadContext) {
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
                            // Unlike the first name check, this one looks up the name of
                            // getInvokeMethodAlt2, falling back to getFallbackName when that
                            // method or its name is null.
                            Method method = AppConfig.getInvokeMethodAlt2();
                            String name;
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.getFallbackName();
                            }
                            if (!names.contains(name)) {
                                String label = AppConfig.getAppLabel();
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (label.length() == AppConfig.getAppLabelLength()) {
                                    break namesRecheck;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockA = AppConfig.getBlockA();
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                        }
                        ByteUtils.wipe(blockA);
                        byte[] blockJ = AppConfig.getBlockJ();
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                        }
                        CollectionUtils.clearBytes(blockJ);
                        AppConfig.getFlagC();
                    }
                }

                // Same SKU test as before, here at index 8 against getCharB.
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo current = instance.getInAppPurchase();
                    Character skuChar;
                    String sku;
                    if (current != null && (sku = current.getSku()) != null) {
                        skuChar = StringsKt.getOrNull(sku, 8);
                    } else {
                        skuChar = null;
                    }
                    char expectedChar = AppConfig.getCharB();
                    if (skuChar == null || skuChar.charValue() != expectedChar) {
                        AppConfig.setFlagD(false);
                    }
                }

                // The written status is purchaseState when flagA and flagB both hold, and 0
                // otherwise. With both flags true, an accepted purchase stores 2; with either flag
                // false, 0 is stored whatever the purchase.
                int newStatus = (AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? 0 : purchaseState;
                AppSettings.INSTANCE.setAudioCodecStatus(newStatus);
                // Each listener's onChanged runs synchronously on the thread that called
                // processPurchases, after the new status is stored, so listeners can read it from
                // AppSettings.
                Iterator<DatabaseHolder> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onChanged();
                }
            }

            // Runs on every in-app call, whether or not the status changed.
            MediaSessionCompat.ށ(true);
            AppConfig.getAllowedNames();
            finalNamesCheck:
            {
                // A final name check using getInvokeMethodAlt, with getFallbackNameAlt as the
                // fallback name. Unlike the earlier ones it has no loading step and is skipped
                // while the name set is null.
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
                        Method method = AppConfig.getInvokeMethodAlt();
                        String name;
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getFallbackNameAlt();
                        }
                        if (!names.contains(name)) {
                            String label = AppConfig.getAppLabel();
                            if (label == null) {
                                Intrinsics.throwNpe();
                            }
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break finalNamesCheck;
                            }
                        }
                    }
                    AppConfig.setFlagC(false);
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                    }
                    ByteUtils.wipe(blockA);
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                    }
                    CollectionUtils.clearBytes(blockJ);
                    AppConfig.getFlagC();
                }
            }

            AppConfig.getBlockA();
            finalBlockACheck:
            {
                // A blockA check at positions 326 and 333 with Check82Function, run on every
                // in-app call.
                if (AppConfig.getBlockA() != null) {
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockA[326] == 120) {
                        int expected = ((Number) Check82Function.INSTANCE.invoke(Integer.valueOf(326))).intValue();
                        byte[] blockACopy = AppConfig.getBlockA();
                        if (blockACopy == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (blockACopy[333] & 0xff) + 83) {
                            break finalBlockACheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] decoded = ResourceUtils.decodeBytesA(8, AppConfig.getUnitShort());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitShort(decoded[39120]);
                    AppConfig.getFlagA();
                }
            }

            // When MediaSessionCompat.ހ() returns false, one more blockA check and a blockJ check
            // run. inAppPurchase is then cleared and flagD reset, even if the purchase was
            // accepted above.
            if (!MediaSessionCompat.ހ()) {
                AppConfig.getBlockA();
                deviceBlockACheck:
                {
                    if (AppConfig.getBlockA() != null) {
                        byte[] blockA = AppConfig.getBlockA();
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                        }
                        if (blockA[212] == 53) {
                            int expected = ((Number) Check88Function.INSTANCE.invoke(Integer.valueOf(212))).intValue();
                            byte[] blockACopy = AppConfig.getBlockA();
                            if (blockACopy == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (blockACopy[216] & 0xff) + 84) {
                                break deviceBlockACheck;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] decoded = ResourceUtils.decodeBytesA(8, AppConfig.getUnitShort());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitShort(decoded[11236]);
                        AppConfig.getFlagA();
                    }
                }
                inAppPurchase = null;
                AppConfig.getBlockJ();
                if (AppConfig.getBlockJ() != null) {
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockJ[14] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] decoded = ResourceUtils.decodeBytesB(-12, AppConfig.getUnitLong());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitLong(decoded[826]);
                        AppConfig.getFlagB();
                    }
                }
                AppConfig.setFlagD(false);
            }
        } else {
            // The subscription path opens with a blockJ byte test at index 74 before storing the
            // purchase.
            AppConfig.getBlockJ();
            if (AppConfig.getBlockJ() != null) {
                byte[] blockJ = AppConfig.getBlockJ();
                if (blockJ == null) {
                    Intrinsics.throwNpe();
                }
                if (blockJ[74] != 19) {
                    AppConfig.setFlagB(false);
                    byte[] decoded = ResourceUtils.decodeBytesB(-12, AppConfig.getUnitLong());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitLong(decoded[1406]);
                    AppConfig.getFlagB();
                }
            }
            // The subscription slot is replaced on every call, so a rejected or missing purchase
            // clears an earlier subscription.
            subsPurchase = purchased ? purchase : null;
            // The subscription status is kept in a separate AppSettings value from the in-app
            // status, so neither path overwrites the other's stored state.
            int prevState = AppSettings.INSTANCE.getVideoCodecStatus();

            // From here to the status comparison, the subscription path runs the same native,
            // signature, name and SKU checks as the in-app path, with identical positions and
            // expected values.
            boolean checkNativeFirst = !CommonUtilsKt.isMainThread();
            if (checkNativeFirst && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            boolean loadNativeFirst = AppConfig.getBlockD() == null && checkNativeFirst;
            if (AppConfig.getBlockD() == null && loadNativeFirst) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            nativeFirstCheck:
            {
                if (AppConfig.getBlockD() != null || loadNativeFirst) {
                    byte[] blockD = AppConfig.getBlockD();
                    if (blockD == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockD[40] == 34) {
                        int expected = ((Number) CheckValueA.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                        byte[] blockDCopy = AppConfig.getBlockD();
                        if (blockDCopy == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (blockDCopy[46] & 0xff) + 92) {
                            break nativeFirstCheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] decoded = ResourceUtils.decodeBytesC(8, AppConfig.getUnitShort());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitShort(decoded[1360]);
                    AppConfig.getFlagA();
                }
            }

            boolean checkNativeSecond = !CommonUtilsKt.isMainThread();
            if (checkNativeSecond && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            boolean loadNativeSecond = AppConfig.getBlockD() == null && checkNativeSecond;
            if (AppConfig.getBlockD() == null && loadNativeSecond) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            nativeSecondCheck:
            {
                if (AppConfig.getBlockD() != null || loadNativeSecond) {
                    byte[] blockD = AppConfig.getBlockD();
                    if (blockD == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockD[7] == 84) {
                        int expected = ((Number) CheckValueB.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                        byte[] blockDCopy = AppConfig.getBlockD();
                        if (blockDCopy == null) {
                            Intrinsics.throwNpe();
                        }
                        if (expected == (blockDCopy[9] & 0xff) + 33) {
                            break nativeSecondCheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] decoded = ResourceUtils.decodeBytesC(8, AppConfig.getUnitShort());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitShort(decoded[588]);
                    AppConfig.getFlagA();
                }
            }

            boolean checkSignature = !CommonUtilsKt.isMainThread();
            if (checkSignature && AppConfig.getResources2().getConfiguration().navigation != 2) {
                AppConfig.setFlagB(false);
            }
            boolean loadSignature = AppConfig.getBlockM() == null && checkSignature;
            if (AppConfig.getBlockM() == null && loadSignature) {
                synchronized (AppConfig.getLockB()) {
                    if (AppConfig.getBlockM() == null) {
                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                        AppConfig.setBlockQ(signature);
                    }
                }
            }
            if (AppConfig.getBlockM() != null || loadSignature) {
                byte[] blockM = AppConfig.getBlockM();
                if (blockM == null) {
                    Intrinsics.throwNpe();
                }
                if (blockM[201] != 2) {
                    AppConfig.setFlagB(false);
                    byte[] decoded = ResourceUtils.decodeBytesE(-12, AppConfig.getUnitLong());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                    }
                    AppConfig.setUnitLong(decoded[402]);
                    AppConfig.getFlagB();
                }
            }

            boolean checkContext = !CommonUtilsKt.isMainThread();
            if (checkContext && AppConfig.getConfiguration().navigation != 2) {
                AppConfig.setFlagC(false);
            }
            boolean loadContext = AppConfig.getAllowedNames() == null && checkContext;
            if (AppConfig.getAllowedNames() == null && loadContext) {
                synchronized (AppConfig.getLockC()) {
                    if (AppConfig.getAllowedNames() == null) {
                        Context context = AppContextHolder.get();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                        int methodCount = methods.length;
                        int methodIndex = 0;
                        Method method;
                        while (true) {
                            if (methodIndex >= methodCount) {
                                method = null;
                                break;
                            }
                            method = methods[methodIndex];
                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                            if (Intrinsics.areEqual(method.getName(), AppConfig.getTargetMethodName())) {
                                break;
                            }
                            methodIndex++;
                        }
                        AppConfig.setInvokeMethod(method);
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                        AppConfig.setSuperName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method listedMethod : allMethods) {
                            Intrinsics.checkExpressionValueIsNotNull(listedMethod, "it");
                            methodNames.add(listedMethod.getName());
                        }
                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        boolean implementsInterface;
                        while (true) {
                            if (interfaceIndex >= interfaceCount) {
                                implementsInterface = false;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceType())) {
                                implementsInterface = true;
                                break;
                            }
                            interfaceIndex++;
                        }
                        if (implementsInterface) {
                            names.add(AppConfig.getFallbackName());
                        }
                        AppConfig.setAllowedNames(names);
                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethodAlt2());
                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                    }
                }
            }
            namesCheck:
            {
                if (AppConfig.getAllowedNames() != null || loadContext) {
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
                        if (!names.contains(AppConfig.getTargetMethodName())) {
                            String label = AppConfig.getAppLabel();
                            if (label == null) {
                                Intrinsics.throwNpe();
                            }
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break namesCheck;
                            }
                        }
                    }
                    AppConfig.setFlagC(false);
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                    }
                    ByteUtils.wipe(blockA);
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                    }
                    CollectionUtils.clearBytes(blockJ);
                    AppConfig.getFlagC();
                }
            }

            // The SKU tested is that of getInAppPurchase, at index 3 against getCharA.
            if (MediaSessionCompat.ހ()) {
                ChannelInfo current = instance.getInAppPurchase();
                Character skuChar;
                String sku;
                if (current != null && (sku = current.getSku()) != null) {
                    skuChar = StringsKt.getOrNull(sku, 3);
                } else {
                    skuChar = null;
                }
                char expectedChar = AppConfig.getCharA();
                if (skuChar == null || skuChar.charValue() != expectedChar) {
                    AppConfig.setFlagD(false);
                }
            }

            // Same comparison as on the in-app path, made against the stored subscription status.
            if (((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? 0 : prevState) != purchaseState) {
                AppSettings settings = AppSettings.INSTANCE;
                boolean recheckNativeFirst = !CommonUtilsKt.isMainThread();
                if (recheckNativeFirst && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean reloadNativeFirst = AppConfig.getBlockE() == null && recheckNativeFirst;
                if (AppConfig.getBlockE() == null && reloadNativeFirst) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockE() == null) {
                            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeFirstRecheck:
                {
                    if (AppConfig.getBlockE() != null || reloadNativeFirst) {
                        byte[] blockE = AppConfig.getBlockE();
                        if (blockE == null) {
                            Intrinsics.throwNpe();
                        }
                        if (blockE[52] == 52) {
                            int expected = ((Number) CheckValueC.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                            byte[] blockECopy = AppConfig.getBlockE();
                            if (blockECopy == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (blockECopy[61] & 0xff) + 20) {
                                break nativeFirstRecheck;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] decoded = ResourceUtils.decodeBytesD(8, AppConfig.getUnitShort());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitShort(decoded[2704]);
                        AppConfig.getFlagA();
                    }
                }

                boolean recheckNativeSecond = !CommonUtilsKt.isMainThread();
                if (recheckNativeSecond && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean reloadNativeSecond = AppConfig.getBlockE() == null && recheckNativeSecond;
                if (AppConfig.getBlockE() == null && reloadNativeSecond) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockE() == null) {
                            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeSecondRecheck:
                {
                    if (AppConfig.getBlockE() != null || reloadNativeSecond) {
                        byte[] blockE = AppConfig.getBlockE();
                        if (blockE == null) {
                            Intrinsics.throwNpe();
                        }
                        if (blockE[9] == 11) {
                            int expected = ((Number) CheckValueD.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                            byte[] blockECopy = AppConfig.getBlockE();
                            if (blockECopy == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (blockECopy[10] & 0xff) + 49) {
                                break nativeSecondRecheck;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] decoded = ResourceUtils.decodeBytesD(8, AppConfig.getUnitShort());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitShort(decoded[99]);
                        AppConfig.getFlagA();
                    }
                }

                boolean recheckSignature = !CommonUtilsKt.isMainThread();
                if (recheckSignature && AppConfig.getResources2().getConfiguration().navigation != 2) {
                    AppConfig.setFlagB(false);
                }
                boolean reloadSignature = AppConfig.getBlockN() == null && recheckSignature;
                if (AppConfig.getBlockN() == null && reloadSignature) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockN() == null) {
                            byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(signature, "l[0].toByteArray()");
                            AppConfig.setBlockQ(signature);
                        }
                    }
                }
                if (AppConfig.getBlockN() != null || reloadSignature) {
                    byte[] blockN = AppConfig.getBlockN();
                    if (blockN == null) {
                        Intrinsics.throwNpe();
                    }
                    if (blockN[211] != 44) {
                        AppConfig.setFlagB(false);
                        byte[] decoded = ResourceUtils.decodeBytesF(-12, AppConfig.getUnitLong());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.setUnitLong(decoded[9284]);
                        AppConfig.getFlagB();
                    }
                }

                boolean recheckContext = !CommonUtilsKt.isMainThread();
                if (recheckContext && AppConfig.getConfiguration().navigation != 2) {
                    AppConfig.setFlagC(false);
                }
                boolean reloadContext = AppConfig.getAllowedNames() == null && recheckContext;
                if (AppConfig.getAllowedNames() == null && reloadContext) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                            Context context = AppContextHolder.get();
                            Class contextClass = context.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int methodCount = methods.length;
                            int methodIndex = 0;
                            Method method;
                            while (true) {
                                if (methodIndex >= methodCount) {
                                    method = null;
                                    break;
                                }
                                method = methods[methodIndex];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getTargetMethodName())) {
                                    break;
                                }
                                methodIndex++;
                            }
                            AppConfig.setInvokeMethod(method);
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            AppConfig.setSuperName(superclass.getSimpleName());
                            Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            Collection methodNames = new ArrayList<>(allMethods.length);
                            for (Method listedMethod : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(listedMethod, "it");
                                methodNames.add(listedMethod.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            boolean implementsInterface;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    implementsInterface = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceType())) {
                                    implementsInterface = true;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (implementsInterface) {
                                names.add(AppConfig.getFallbackName());
                            }
                            AppConfig.setAllowedNames(names);
                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethodAlt2());
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                namesRecheck:
                {
                    if (AppConfig.getAllowedNames() != null || reloadContext) {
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
                            Method method = AppConfig.getInvokeMethodAlt2();
                            String name;
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.getFallbackName();
                            }
                            if (!names.contains(name)) {
                                String label = AppConfig.getAppLabel();
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (label.length() == AppConfig.getAppLabelLength()) {
                                    break namesRecheck;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockA = AppConfig.getBlockA();
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                        }
                        ByteUtils.wipe(blockA);
                        byte[] blockJ = AppConfig.getBlockJ();
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                        }
                        CollectionUtils.clearBytes(blockJ);
                        AppConfig.getFlagC();
                    }
                }

                // lastSkuChar is set only when an in-app purchase with a SKU exists; otherwise it
                // stays null and flagD is cleared.
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo current = instance.getInAppPurchase();
                    if (current != null) {
                        String sku = current.getSku();
                        if (sku != null) {
                            lastSkuChar = StringsKt.getOrNull(sku, 8);
                        }
                    }
                    char expectedChar = AppConfig.getCharB();
                    if (lastSkuChar == null || lastSkuChar.charValue() != expectedChar) {
                        AppConfig.setFlagD(false);
                    }
                }

                // With enabledFlag and disabledFlag, this follows the same rule as the in-app
                // path: both flags true gives purchaseState, and either false gives 0. For
                // example, flagA true, flagB true and an accepted purchase store 2.
                int newStatus = (!AppConfig.getFlagA() || !AppConfig.getFlagB() ? 0 : enabledFlag) != 0 ? purchaseState : disabledFlag;
                AppSettings.INSTANCE.setVideoCodecStatus(newStatus);
                // Listeners are notified synchronously after the subscription status is stored.
                Iterator<DatabaseHolder> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onChanged();
                }
            }
        }
    }

    /**
     * Runs LaunchSubsFlowAction through executeAction. A null activity throws through Intrinsics
     * before anything is scheduled.
     */
    public final void launchLegacy(Activity activity) {
        if (activity == null) {
            Intrinsics.throwParameterIsNullException("activity");
        }
        executeAction(new LaunchSubsFlowAction(activity));
    }

    public final void showGooglePlayError(ConfigHolder billingResult) {
        // Formats the google_play_error string with the result's label and shows it as a long
        // toast on the application context. A Toast has to be shown from a thread with a Looper,
        // normally the main thread.
        String expl = AppContextHolder.get().getString(R.string.google_play_error, new Object[]{billingResult.label});
        Toast.makeText(AppContextHolder.get(), expl, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs a name check, starts the purchase status coroutine through InitAction, then runs one
     * blockA check and one blockJ check, setting MediaSessionCompat.ޑ in between. It reads and
     * writes AppConfig fields directly rather than through the accessors processPurchases uses.
     */
    public final void checkIntegrity() {
        HashSet<String> cachedNames = AppConfig.allowedNames;
        namesCheck:
        {
            // Skipped while allowedNames is null, because this method never fills it. The name
            // looked up is invokeMethod's, falling back to getFallbackName.
            if (AppConfig.allowedNames != null) {
                String summary = AppConfig.appSummary;
                if (summary == null) {
                    Intrinsics.throwNpe();
                }
                String title = AppConfig.appTitle;
                if (title == null) {
                    Intrinsics.throwNpe();
                }
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> names = AppConfig.allowedNames;
                    if (names == null) {
                        Intrinsics.throwNpe();
                    }
                    Method method = AppConfig.invokeMethod;
                    String name;
                    if (method == null || (name = method.getName()) == null) {
                        name = AppConfig.getFallbackName();
                    }
                    if (!names.contains(name)) {
                        String label = AppConfig.appLabel;
                        if (label == null) {
                            Intrinsics.throwNpe();
                        }
                        if (label.length() == AppConfig.getAppLabelLength()) {
                            break namesCheck;
                        }
                    }
                }
                // Failure clears flagC and wipes blockA and blockJ in place, as in
                // processPurchases.
                AppConfig.flagC = false;
                byte[] blockA = AppConfig.blockA;
                if (blockA == null) {
                    Intrinsics.throwNpe();
                }
                ByteUtils.wipe(blockA);
                byte[] blockJ = AppConfig.blockJ;
                if (blockJ == null) {
                    Intrinsics.throwNpe();
                }
                CollectionUtils.clearBytes(blockJ);
                boolean flagC = AppConfig.flagC;
            }
        }

        // The action runs at once on a ready client, or after the connection setup otherwise.
        // Either way the checks below go on without waiting for the coroutine it launches.
        executeAction(InitAction.INSTANCE);

        byte[] cachedBlockA = AppConfig.blockA;
        blockACheck:
        {
            if (AppConfig.blockA != null) {
                byte[] blockA = AppConfig.blockA;
                if (blockA == null) {
                    Intrinsics.throwNpe();
                }
                // Passes when byte 219 equals 32 and Check45Function(219) equals the unsigned byte
                // at 220 plus 41. On failure flagA is cleared and unitShort is reassigned twice,
                // ending with the byte at 7008.
                if (blockA[219] == 32) {
                    int expected = ((Number) Check45Function.INSTANCE.invoke(Integer.valueOf(219))).intValue();
                    byte[] blockACopy = AppConfig.blockA;
                    if (blockACopy == null) {
                        Intrinsics.throwNpe();
                    }
                    if (expected == (blockACopy[220] & 0xff) + 41) {
                        break blockACheck;
                    }
                }
                AppConfig.flagA = false;
                int unitShort = AppConfig.unitShort;
                AppConfig.unitShort = unitShort / (unitShort - 8);
                byte[] blockAData = AppConfig.blockA;
                if (blockAData == null) {
                    Intrinsics.throwNpe();
                }
                AppConfig.unitShort = blockAData[7008];
                boolean flagA = AppConfig.flagA;
            }
        }

        // Set unconditionally between the two block checks, whatever their outcome.
        MediaSessionCompat.ޑ = true;

        byte[] cachedBlockJ = AppConfig.blockJ;
        if (AppConfig.blockJ != null) {
            byte[] blockJ = AppConfig.blockJ;
            if (blockJ == null) {
                Intrinsics.throwNpe();
            }
            // Any value other than 105 at index 61 clears flagB and reassigns unitLong, ending
            // with the byte at 6405.
            if (blockJ[61] != 105) {
                AppConfig.flagB = false;
                int unitLong = AppConfig.unitLong;
                AppConfig.unitLong = unitLong / (unitLong - 12);
                byte[] blockJData = AppConfig.blockJ;
                if (blockJData == null) {
                    Intrinsics.throwNpe();
                }
                AppConfig.unitLong = blockJData[6405];
                boolean flagB = AppConfig.flagB;
            }
        }
    }

    static {
        // Class initialization fails when AppContextHolder has no Context. The
        // IllegalArgumentException surfaces as ExceptionInInitializerError on first use, and later
        // uses get NoClassDefFoundError.
        Context context = AppContextHolder.get();
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The client is built around the application Context, with instance as its listener.
        // listeners is created only after the client.
        billingClient = new BillingClientHolder(context, 0, 0, true, instance);
        listeners = new HashSet<>();
    }

    /**
     * A callback with no arguments. processPurchases calls onChanged after storing a new status,
     * so implementations read the new state from AppSettings or the getters here.
     */
    public interface DatabaseHolder {
        void onChanged();
    }
}
