package ar.zalvilin.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import ar.zalvilin.tv.R;

import com.parse.Parse;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.threeten.bp.zone.ZoneRulesInitializer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.AppLifecycleOwner;
import unnamed.AppSettings;
import unnamed.BillingManager;
import unnamed.ByteOffsetTable;
import unnamed.ByteUtils;
import unnamed.ChannelInfo;
import unnamed.CharUtils;
import unnamed.ChecksumTableA;
import unnamed.ChecksumTableB;
import unnamed.ClearPlaylistsDirSuspend;
import unnamed.CollectionUtils;
import unnamed.CommonUtilsF117Function;
import unnamed.CommonUtilsF127Function;
import unnamed.CommonUtilsF8Reference2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeleteOldPositionsCoroutine;
import unnamed.F116Reference;
import unnamed.F123Reference4;
import unnamed.IntegrityChecker;
import unnamed.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import ar.zalvilin.core.domain2.PeriodicWorker;
import ar.zalvilin.core.domain2.SyncRecordingsWorker;
import java.util.concurrent.TimeUnit;
import unnamed.PlaylistRepository;
import unnamed.RecordingSettings;
import unnamed.ResourceUtils;
import unnamed.StartupGuard;
import kotlin.text.StringsKt;
import unnamed.TimeFormatObserver;
import unnamed.TvGuideRepository;
import unnamed.TzdbLoader;

/**
 * Application base that loads the native library when it is constructed. It publishes itself
 * through instance in onCreate and observes the process lifecycle, so onAppStart runs on each
 * start event. A subclass that overrides onCreate has to call super for any of this setup to
 * happen.
 */
public abstract class BaseTvPlayerApplication extends Application implements LifecycleObserver {
    /**
     * This is null until onCreate runs. Read it through Companion.getInstance, which fails instead
     * of returning null.
     */
    public static Application instance;
    public static final Companion companion = new Companion(null);

    public BaseTvPlayerApplication() {
        // The library is loaded in the constructor so it is present before onCreate and
        // onAppStart. If it cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError and
        // the application object is never created.
        System.loadLibrary("native-lib");
    }

    // Runs the integrity checks that gate the TV guide update and the PIN reset.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStart() {
        // Every exception from the steps below is rethrown unchanged through sneakyThrow. A throw
        // anywhere skips all later steps, including the guide update, the PIN reset and the
        // setInitialized and setDebug calls at the end.
        try {
            if (CommonUtilsKt.isGooglePlayInstalled()) {
                BillingManager.instance.checkIntegrity();
            }
            PlaylistRepository playlistRepository = PlaylistRepository.INSTANCE;
            // This is declared here, outside the PIN branch, so it is still null when no purchase
            // or name is found there. A null value clears the purchase flag at the end of that
            // branch.
            Character purchaseChar = null;
            // No callback: the playlists set to update automatically are reloaded in the background.
            playlistRepository.loadPlaylists(true, null);
            AppSettings appSettings = AppSettings.INSTANCE;
            IntegrityChecker integrityChecker = IntegrityChecker.instance;
            AppConfig.getBlockA();
            boolean blockAValid;
            // The labelled block lets a passing check jump past the failure path with break.
            // Falling out of the inner ifs runs the failure path instead.
            checkBlockA:
            {
                // An absent blockA counts as valid, through the else branch below. The check only
                // restricts once the block has been set.
                if (AppConfig.getBlockA() != null) {
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        // throwNpe always throws here. The throw null after it only tells the
                        // compiler the branch ends, and the same pair follows every null check in
                        // this method.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // blockA needs at least 38 bytes, because index 37 is read next when index 34
                    // matches.
                    if (blockA[34] == 70) {
                        int expected = ((Number) CommonUtilsF8Reference2.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                        byte[] blockA2 = AppConfig.getBlockA();
                        if (blockA2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The & 0xff reads the byte as unsigned, 0 to 255, before adding. For
                        // example, a stored byte of -1 gives 255 + 29 = 284 and a stored 10 gives
                        // 39. The result must equal the value returned for index 34.
                        if (expected == (blockA2[37] & 0xff) + 29) {
                            blockAValid = true;
                            break checkBlockA;
                        }
                    }
                    // On the failure path flagA is cleared first, so every later step that reads
                    // getFlagA() sees the failure.
                    AppConfig.setFlagA(false);
                    byte[] bytes = ResourceUtils.loadBytesA(8, AppConfig.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The loaded array must hold at least 2381 bytes, or this read throws
                    // ArrayIndexOutOfBoundsException.
                    AppConfig.setByteToken(bytes[2380]);
                    // The result is whatever getFlagA() reports after the clear above, not a fixed
                    // false.
                    blockAValid = AppConfig.getFlagA();
                } else {
                    blockAValid = true;
                }
            }
            boolean guideEligible;
            // Everything below, down to the Google Play fallback, runs only when blockA passed and
            // flagC is still set. Otherwise the guide is not eligible.
            if (blockAValid && AppConfig.getFlagC()) {
                AppConfig.getBlockJ();
                boolean blockJValid;
                if (AppConfig.getBlockJ() != null) {
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Unlike blockA, blockJ is checked on a single byte: index 388 must equal 59,
                    // so the block needs at least 389 bytes. An absent blockJ counts as valid.
                    if (blockJ[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] bytes = ResourceUtils.loadBytesB(-12, AppConfig.getUnitLong());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The loaded array must hold at least 22893 bytes, or this read throws.
                        AppConfig.setBlockByte(bytes[22892]);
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
                    checkNames:
                    {
                        // The names are only checked once allowedNames has been filled; a null set
                        // counts as valid.
                        if (AppConfig.getAllowedNames() != null) {
                            String appSummary = AppConfig.getAppSummary();
                            if (appSummary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String appTitle = AppConfig.getAppTitle();
                            if (appTitle == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // This is the Kotlin default-argument form: mask 6 marks the 0 and
                            // false arguments as defaulted. indexOf gives -1 when appTitle does
                            // not occur in appSummary, so in that case the unit difference must be
                            // -1. If the title starts at offset 5, the difference must be 5.
                            if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                if (allowedNames == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The check passes only when the marker name is absent from the
                                // set and appLabel has the configured length. Any other outcome
                                // runs the failure path below.
                                if (!allowedNames.contains(AppConfig.getMarkerName())) {
                                    String appLabel = AppConfig.getAppLabel();
                                    if (appLabel == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                        namesValid = true;
                                        break checkNames;
                                    }
                                }
                            }
                            // The failure path wipes both blocks, so both must be non-null here.
                            // blockA can still be null, because an absent blockA passed its check
                            // above, and then this path throws NullPointerException. The same
                            // holds for blockJ.
                            AppConfig.setFlagC(false);
                            byte[] blockA = AppConfig.getBlockA();
                            if (blockA == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.wipe(blockA);
                            byte[] blockJ = AppConfig.getBlockJ();
                            if (blockJ == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.zeroize(blockJ);
                            // As with blockA, the result is whatever getFlagC() reports after the
                            // clear, not a fixed false.
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }
                    // The long chain below runs only when the names check passed and the
                    // application context is not an instance of getApplicationClass(). If either
                    // fails, the guide becomes ineligible at the matching else.
                    if (namesValid && !AppConfig.getApplicationClass().isInstance(AppContextHolder.get())) {
                        // This value is only used at the decision further down, and only while
                        // flagA and flagB both hold.
                        CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                        boolean offMainThread1 = !CommonUtilsKt.isMainThread();
                        // A flag can be cleared here only when the call runs off the main thread.
                        // It is cleared when the current configuration's navigation is not
                        // Configuration.NAVIGATION_DPAD (2). The same guard precedes each check
                        // below, against flagA, flagB or flagC.
                        if (offMainThread1 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        // The bytes are loaded only off the main thread. On the main thread with
                        // the block still null, needsLoad1 is false and the check block below is
                        // skipped entirely.
                        boolean needsLoad1 = AppConfig.getBlockN() == null && offMainThread1;
                        if (AppConfig.getBlockN() == null && needsLoad1) {
                            // This is double-checked: the null test is repeated under the lock so
                            // that two racing threads load the bytes only once.
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockN() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeCheck1:
                        {
                            // When needsLoad1 is true, the block is read even if the load above
                            // left getBlockN() null, and that read then throws
                            // NullPointerException. The load has to make getBlockN() non-null.
                            if (AppConfig.getBlockN() != null || needsLoad1) {
                                byte[] block = AppConfig.getBlockN();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // This is a two-byte check: index 44 must be 38, and index 51 is
                                // compared below, so the block needs at least 52 bytes.
                                if (block[44] == 38) {
                                    int expected = ((Number) CommonUtilsF127Function.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] blockCheck = AppConfig.getBlockN();
                                    if (blockCheck == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // For example, a stored 10 at index 51 gives 10 + 82 = 92, and
                                    // a stored -1 gives 255 + 82 = 337. The result must equal the
                                    // value returned for index 44.
                                    if (expected == (blockCheck[51] & 0xff) + 82) {
                                        break nativeCheck1;
                                    }
                                }
                                // Unlike the first blockA check, the result of getFlagA() is not
                                // kept here. The cleared flag is only seen by later getFlagA()
                                // reads.
                                AppConfig.setFlagA(false);
                                byte[] bytes = ResourceUtils.loadBytesC(8, AppConfig.getUnitShort());
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The loaded array must hold at least 1673 bytes, or this read
                                // throws.
                                AppConfig.setByteToken(bytes[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        // This repeats the guard and the load for a second check on the same
                        // block, this time on indices 100 and 103.
                        boolean offMainThread2 = !CommonUtilsKt.isMainThread();
                        if (offMainThread2 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        boolean needsLoad2 = AppConfig.getBlockN() == null && offMainThread2;
                        if (AppConfig.getBlockN() == null && needsLoad2) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockN() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeCheck2:
                        {
                            if (AppConfig.getBlockN() != null || needsLoad2) {
                                byte[] block = AppConfig.getBlockN();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The -111 here is the signed form of the unsigned byte 145.
                                if (block[100] == -111) {
                                    int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] blockCheck = AppConfig.getBlockN();
                                    if (blockCheck == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // For example, a stored 0 at index 103 gives 0 + 28 = 28,
                                    // which must equal the value returned for index 100.
                                    if (expected == (blockCheck[103] & 0xff) + 28) {
                                        break nativeCheck2;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] bytes = ResourceUtils.loadBytesC(8, AppConfig.getUnitShort());
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setByteToken(bytes[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        boolean offMainThread3 = !CommonUtilsKt.isMainThread();
                        // This is the same guard, but it reads getResources2() and clears flagB.
                        if (offMainThread3 && AppConfig.getResources2().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }
                        boolean needsLoad3 = AppConfig.getBlockO() == null && offMainThread3;
                        if (AppConfig.getBlockO() == null && needsLoad3) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockO() == null) {
                                    // The bytes come from the one package signature chosen by
                                    // getSignatureIndex(). An index past the end of the signatures
                                    // array throws.
                                    byte[] signatureBytes = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkNotNullExpressionValue(signatureBytes, "j.toByteArray()");
                                    AppConfig.setSignatureBytes(signatureBytes);
                                }
                            }
                        }
                        if (AppConfig.getBlockO() != null || needsLoad3) {
                            byte[] block = AppConfig.getBlockO();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The -17 is the signed form of the unsigned byte 239. Any other value
                            // at index 318 clears flagB, and the block needs at least 319 bytes.
                            if (block[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] bytes = ResourceUtils.loadBytesD(-12, AppConfig.getUnitLong());
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setBlockByte(bytes[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        boolean offMainThread4 = !CommonUtilsKt.isMainThread();
                        if (offMainThread4 && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setFlagC(false);
                        }
                        // The allowed-names set is built only off the main thread, under lockC,
                        // and only while it is still null.
                        boolean needsLoad4 = AppConfig.getAllowedNames() == null && offMainThread4;
                        if (AppConfig.getAllowedNames() == null && needsLoad4) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.get();
                                    Class contextClass = context.getClass();
                                    // This picks the first public method, inherited ones included,
                                    // whose name equals getMethodName(). If there is none, method
                                    // stays null, and null is what gets stored.
                                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                                    Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                                    int length = methods.length;
                                    int index = 0;
                                    Method method;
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
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                                    AppConfig.setSuperName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                    Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                                    // The set holds the names of all public methods of the context
                                    // class. A class that declares or inherits a public method
                                    // named getMethodName() therefore puts that name into the set.
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method methodItem : allMethods) {
                                        Intrinsics.checkNotNullExpressionValue(methodItem, "it");
                                        methodNames.add(methodItem.getName());
                                    }
                                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                    // getInterfaces() lists only the interfaces the context class
                                    // declares directly. The marker name is therefore added only
                                    // for a direct implementation of getInterfaceClass(), not for
                                    // one inherited from a superclass.
                                    Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                    Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    boolean found;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            found = false;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                            found = true;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (found) {
                                        names.add(AppConfig.getMarkerName());
                                    }
                                    AppConfig.setAllowedNames(names);
                                    AppConfig.setClassName(context.getClass().getSimpleName());
                                    AppConfig.addClassInfo(AppConfig.getSuperName());
                                    AppConfig.addClassInfo(AppConfig.getAppLabel());
                                }
                            }
                        }
                        namesCheck1:
                        {
                            // This is the same check as the first names check, except that it
                            // tests getMarkerNameAlt() instead of getMarkerName().
                            if (AppConfig.getAllowedNames() != null || needsLoad4) {
                                String appSummary = AppConfig.getAppSummary();
                                if (appSummary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String appTitle = AppConfig.getAppTitle();
                                if (appTitle == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                    if (allowedNames == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!allowedNames.contains(AppConfig.getMarkerNameAlt())) {
                                        String appLabel = AppConfig.getAppLabel();
                                        if (appLabel == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                            break namesCheck1;
                                        }
                                    }
                                }
                                // This is the same failure path as before: blockA and blockJ must
                                // both be non-null here, or it throws NullPointerException.
                                AppConfig.setFlagC(false);
                                byte[] blockA = AppConfig.getBlockA();
                                if (blockA == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.wipe(blockA);
                                byte[] blockJ = AppConfig.getBlockJ();
                                if (blockJ == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.zeroize(blockJ);
                                AppConfig.getFlagC();
                            }
                        }
                        // The purchase name must have the character getSymbolA() at index 3. A
                        // missing purchase, a missing name or no character at that index all clear
                        // the purchase flag.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                            Character nameChar;
                            String purchaseName;
                            if (purchase != null && (purchaseName = purchase.getName()) != null) {
                                nameChar = CharUtils.charAtOrNull(purchaseName, 3);
                            } else {
                                nameChar = null;
                            }
                            char symbol = AppConfig.getSymbolA();
                            if (nameChar == null || nameChar.charValue() != symbol) {
                                AppConfig.setPurchaseFlag(false);
                            }
                        }
                        // While flagA and flagB both hold, a non-empty deviceObjectId makes the
                        // guide eligible at once. For example, an id "abc" has length 3, so the
                        // else branch sets guideEligible. If either flag was cleared, the length
                        // tested is 0 and the Google Play path decides.
                        if (((AppConfig.getFlagA() && AppConfig.getFlagB()) ? deviceObjectId : "").length() == 0) {
                            // Without Google Play the guide is not eligible. With it, the codec
                            // status and the same series of checks decide.
                            if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                guideEligible = false;
                            } else {
                                int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                boolean offMainThread5 = !CommonUtilsKt.isMainThread();
                                if (offMainThread5 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                boolean needsLoad5 = AppConfig.getBlockD() == null && offMainThread5;
                                if (AppConfig.getBlockD() == null && needsLoad5) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                nativeCheck3:
                                {
                                    if (AppConfig.getBlockD() != null || needsLoad5) {
                                        byte[] block = AppConfig.getBlockD();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // This is the same check pattern, on getBlockD(): index 40
                                        // must be 34, and index 46 plus 92 must equal the value
                                        // for index 40. For example, a stored 8 gives 100.
                                        if (block[40] == 34) {
                                            int expected = ((Number) F123Reference4.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] blockCheck = AppConfig.getBlockD();
                                            if (blockCheck == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (blockCheck[46] & 0xff) + 92) {
                                                break nativeCheck3;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] bytes = ResourceUtils.loadResourceBytes(8, AppConfig.getUnitShort());
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setByteToken(bytes[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                boolean offMainThread6 = !CommonUtilsKt.isMainThread();
                                if (offMainThread6 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                boolean needsLoad6 = AppConfig.getBlockD() == null && offMainThread6;
                                if (AppConfig.getBlockD() == null && needsLoad6) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                nativeCheck4:
                                {
                                    if (AppConfig.getBlockD() != null || needsLoad6) {
                                        byte[] block = AppConfig.getBlockD();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // Index 7 must be 84. For example, a stored -56 at index 9
                                        // reads as 200, giving 200 + 33 = 233.
                                        if (block[7] == 84) {
                                            int expected = ((Number) ByteOffsetTable.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] blockCheck = AppConfig.getBlockD();
                                            if (blockCheck == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (blockCheck[9] & 0xff) + 33) {
                                                break nativeCheck4;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] bytes = ResourceUtils.loadResourceBytes(8, AppConfig.getUnitShort());
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setByteToken(bytes[588]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                boolean offMainThread7 = !CommonUtilsKt.isMainThread();
                                if (offMainThread7 && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                    AppConfig.setFlagB(false);
                                }
                                boolean needsLoad7 = AppConfig.getBlockM() == null && offMainThread7;
                                if (AppConfig.getBlockM() == null && needsLoad7) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockM() == null) {
                                            byte[] signatureBytes = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkNotNullExpressionValue(signatureBytes, "j.toByteArray()");
                                            AppConfig.setSignatureBytes(signatureBytes);
                                        }
                                    }
                                }
                                if (AppConfig.getBlockM() != null || needsLoad7) {
                                    byte[] block = AppConfig.getBlockM();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Any value other than 2 at index 201 clears flagB, and the
                                    // block needs at least 202 bytes.
                                    if (block[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] bytes = ResourceUtils.loadBytesE(-12, AppConfig.getUnitLong());
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setBlockByte(bytes[402]);
                                        AppConfig.getFlagB();
                                    }
                                }
                                boolean offMainThread8 = !CommonUtilsKt.isMainThread();
                                if (offMainThread8 && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setFlagC(false);
                                }
                                boolean needsLoad8 = AppConfig.getAllowedNames() == null && offMainThread8;
                                if (AppConfig.getAllowedNames() == null && needsLoad8) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.get();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                                            Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                                            int length = methods.length;
                                            int index = 0;
                                            Method method;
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
                                            Class superclass = contextClass.getSuperclass();
                                            Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                                            AppConfig.setSuperName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                            Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                                            Collection methodNames = new ArrayList<>(allMethods.length);
                                            for (Method methodItem : allMethods) {
                                                Intrinsics.checkNotNullExpressionValue(methodItem, "it");
                                                methodNames.add(methodItem.getName());
                                            }
                                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                            Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                                            int interfaceCount = interfaces.length;
                                            int interfaceIndex = 0;
                                            boolean found;
                                            while (true) {
                                                if (interfaceIndex >= interfaceCount) {
                                                    found = false;
                                                    break;
                                                }
                                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                                    found = true;
                                                    break;
                                                }
                                                interfaceIndex++;
                                            }
                                            if (found) {
                                                names.add(AppConfig.getMarkerName());
                                            }
                                            AppConfig.setAllowedNames(names);
                                            AppConfig.setClassName(context.getClass().getSimpleName());
                                            AppConfig.addClassInfo(AppConfig.getSuperName());
                                            AppConfig.addClassInfo(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                namesCheck2:
                                {
                                    if (AppConfig.getAllowedNames() != null || needsLoad8) {
                                        String appSummary = AppConfig.getAppSummary();
                                        if (appSummary == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        String appTitle = AppConfig.getAppTitle();
                                        if (appTitle == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                            if (allowedNames == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            // This check fails whenever the set contains
                                            // getMethodName(). A set built above contains that
                                            // name whenever the context class has a public method
                                            // of that name.
                                            if (!allowedNames.contains(AppConfig.getMethodName())) {
                                                String appLabel = AppConfig.getAppLabel();
                                                if (appLabel == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                                    break namesCheck2;
                                                }
                                            }
                                        }
                                        AppConfig.setFlagC(false);
                                        byte[] blockA = AppConfig.getBlockA();
                                        if (blockA == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        ByteUtils.wipe(blockA);
                                        byte[] blockJ = AppConfig.getBlockJ();
                                        if (blockJ == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        CollectionUtils.zeroize(blockJ);
                                        AppConfig.getFlagC();
                                    }
                                }
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                    Character nameChar;
                                    String purchaseName;
                                    if (purchase != null && (purchaseName = purchase.getName()) != null) {
                                        nameChar = CharUtils.charAtOrNull(purchaseName, 3);
                                    } else {
                                        nameChar = null;
                                    }
                                    char symbol = AppConfig.getSymbolA();
                                    if (nameChar == null || nameChar.charValue() != symbol) {
                                        AppConfig.setPurchaseFlag(false);
                                    }
                                }
                                // Cleared flags force the status to 0, so only a status of 2 with
                                // both flags set passes. For example, a status of 2 with flagB
                                // cleared reads as 0 and fails.
                                boolean codecSupported = ((AppConfig.getFlagA() && AppConfig.getFlagB()) ? audioCodecStatus : 0) == 2;
                                boolean trusted = AppConfig.isTrusted();
                                // isDebug() is read before the setDebug(true) call at the end of
                                // this method. After one start completes, it reads true on later
                                // starts unless something resets it.
                                boolean debug = AppContextHolder.isDebug();
                                boolean sessionFlag = MediaSessionCompat.ؠ();
                                // && binds tighter than ||. The guide is therefore ineligible when
                                // the status check fails, when isTrusted() returns false, or when
                                // debug is set and sessionFlag is not.
                                if (!codecSupported || !trusted || debug && !sessionFlag) {
                                    guideEligible = false;
                                } else {
                                    guideEligible = true;
                                }
                            }
                        } else {
                            guideEligible = true;
                        }
                    } else {
                        guideEligible = false;
                    }
                } else {
                    guideEligible = false;
                }
            } else {
                guideEligible = false;
            }
            boolean updateGuide;
            // The guide branch repeats the check series on getBlockB(), getBlockK() and the names
            // set before the auto-update setting counts.
            if (guideEligible) {
                boolean autoUpdateTVGuide = appSettings.getShouldUpdateTvGuideOnAppStart();
                boolean offMainThread9 = !CommonUtilsKt.isMainThread();
                if (offMainThread9 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean needsLoad9 = AppConfig.getBlockB() == null && offMainThread9;
                if (AppConfig.getBlockB() == null && needsLoad9) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockB() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheck5:
                {
                    if (AppConfig.getBlockB() != null || needsLoad9) {
                        byte[] block = AppConfig.getBlockB();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Index 358 must be 35, and index 361 is compared below, so getBlockB()
                        // needs at least 362 bytes.
                        if (block[358] == 35) {
                            int expected = ((Number) ChecksumTableA.INSTANCE.invoke(Integer.valueOf(358))).intValue();
                            byte[] blockCheck = AppConfig.getBlockB();
                            if (blockCheck == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // For example, a stored 100 at index 361 gives 100 + 12 = 112.
                            if (expected == (blockCheck[361] & 0xff) + 12) {
                                break nativeCheck5;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes = ResourceUtils.loadBytesF(8, AppConfig.getUnitShort());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setByteToken(bytes[12530]);
                        AppConfig.getFlagA();
                    }
                }
                boolean offMainThread10 = !CommonUtilsKt.isMainThread();
                if (offMainThread10 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean needsLoad10 = AppConfig.getBlockB() == null && offMainThread10;
                if (AppConfig.getBlockB() == null && needsLoad10) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockB() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheck6:
                {
                    if (AppConfig.getBlockB() != null || needsLoad10) {
                        byte[] block = AppConfig.getBlockB();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Index 360 must be 123. For example, a stored 50 at index 365 gives a
                        // compared value of 50 + 21 = 71.
                        if (block[360] == 123) {
                            int expected = ((Number) ChecksumTableB.INSTANCE.invoke(Integer.valueOf(360))).intValue();
                            byte[] blockCheck = AppConfig.getBlockB();
                            if (blockCheck == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (blockCheck[365] & 0xff) + 21) {
                                break nativeCheck6;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes = ResourceUtils.loadBytesF(8, AppConfig.getUnitShort());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setByteToken(bytes[44280]);
                        AppConfig.getFlagA();
                    }
                }
                boolean offMainThread11 = !CommonUtilsKt.isMainThread();
                if (offMainThread11 && AppConfig.getResources2().getConfiguration().navigation != 2) {
                    AppConfig.setFlagB(false);
                }
                boolean needsLoad11 = AppConfig.getBlockK() == null && offMainThread11;
                if (AppConfig.getBlockK() == null && needsLoad11) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockK() == null) {
                            // Unlike the other signature loads, this one passes every signature of
                            // the package through ByteUtils.hashSignatures and stores the bytes of
                            // the result.
                            Signature[] signatures = AppContextHolder.get().getPackageManager()
                                    .getPackageInfo(AppContextHolder.get().getPackageName(), AppConfig.getPackageFlags()).signatures;
                            Intrinsics.checkNotNullExpressionValue(signatures, "b");
                            byte[] signatureBytes = ByteUtils.hashSignatures(signatures).toByteArray();
                            Intrinsics.checkNotNullExpressionValue(signatureBytes, "c.toByteArray()");
                            AppConfig.setSignatureBytes(signatureBytes);
                        }
                    }
                }
                if (AppConfig.getBlockK() != null || needsLoad11) {
                    byte[] block = AppConfig.getBlockK();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Any value other than 49 at index 152 clears flagB, and the block needs at
                    // least 153 bytes.
                    if (block[152] != 49) {
                        AppConfig.setFlagB(false);
                        byte[] bytes = ResourceUtils.loadBytesG(-12, AppConfig.getUnitLong());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setBlockByte(bytes[7448]);
                        AppConfig.getFlagB();
                    }
                }
                boolean offMainThread12 = !CommonUtilsKt.isMainThread();
                if (offMainThread12 && AppConfig.getConfiguration().navigation != 2) {
                    AppConfig.setFlagC(false);
                }
                boolean needsLoad12 = AppConfig.getAllowedNames() == null && offMainThread12;
                if (AppConfig.getAllowedNames() == null && needsLoad12) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                            Context context = AppContextHolder.get();
                            Class contextClass = context.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                            int length = methods.length;
                            int index = 0;
                            Method method;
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
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                            AppConfig.setSuperName(superclass.getSimpleName());
                            Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                            Collection methodNames = new ArrayList<>(allMethods.length);
                            for (Method methodItem : allMethods) {
                                Intrinsics.checkNotNullExpressionValue(methodItem, "it");
                                methodNames.add(methodItem.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            boolean found;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    found = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                    found = true;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (found) {
                                names.add(AppConfig.getMarkerName());
                            }
                            AppConfig.setAllowedNames(names);
                            AppConfig.setClassName(context.getClass().getSimpleName());
                            AppConfig.addClassInfo(AppConfig.getSuperName());
                            AppConfig.addClassInfo(AppConfig.getAppLabel());
                        }
                    }
                }
                namesCheck3:
                {
                    if (AppConfig.getAllowedNames() != null || needsLoad12) {
                        String appSummary = AppConfig.getAppSummary();
                        if (appSummary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String appTitle = AppConfig.getAppTitle();
                        if (appTitle == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                            if (allowedNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (!allowedNames.contains(AppConfig.getMarkerName())) {
                                String appLabel = AppConfig.getAppLabel();
                                if (appLabel == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                    break namesCheck3;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockA = AppConfig.getBlockA();
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.wipe(blockA);
                        byte[] blockJ = AppConfig.getBlockJ();
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.zeroize(blockJ);
                        AppConfig.getFlagC();
                    }
                }
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    Character nameChar;
                    String purchaseName;
                    if (purchase != null && (purchaseName = purchase.getName()) != null) {
                        nameChar = CharUtils.charAtOrNull(purchaseName, 3);
                    } else {
                        nameChar = null;
                    }
                    char symbol = AppConfig.getSymbolA();
                    if (nameChar == null || nameChar.charValue() != symbol) {
                        AppConfig.setPurchaseFlag(false);
                    }
                }
                // The guide update needs both flags to hold after all the checks above, plus the
                // user's auto-update setting. A cleared flag alone stops it.
                if ((AppConfig.getFlagA() && AppConfig.getFlagB()) && autoUpdateTVGuide) {
                    updateGuide = true;
                } else {
                    updateGuide = false;
                }
            } else {
                updateGuide = false;
            }
            // The work is enqueued only when isInitialized() is false at this point.
            if (updateGuide && !AppContextHolder.isInitialized()) {
                TvGuideRepository.INSTANCE.enqueueUpdateWork();
            }
            // This reset runs on every start that gets this far. A true value set elsewhere
            // therefore suppresses the enqueue for one start only.
            AppContextHolder.setInitialized(false);
            // This value only counts while flagA and flagB both hold at the decision below.
            int dontRequirePinAfterUnlocking = AppSettings.INSTANCE.getDontRequirePinAfterUnlocking();
            boolean offMainThread13 = !CommonUtilsKt.isMainThread();
            if (offMainThread13 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            // The PIN checks repeat the Google Play path's checks on getBlockD() and getBlockM(),
            // with the same indices and constants.
            boolean needsLoad13 = AppConfig.getBlockD() == null && offMainThread13;
            if (AppConfig.getBlockD() == null && needsLoad13) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            nativeCheck7:
            {
                if (AppConfig.getBlockD() != null || needsLoad13) {
                    byte[] block = AppConfig.getBlockD();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (block[40] == 34) {
                        int expected = ((Number) F123Reference4.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                        byte[] blockCheck = AppConfig.getBlockD();
                        if (blockCheck == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (blockCheck[46] & 0xff) + 92) {
                            break nativeCheck7;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] bytes = ResourceUtils.loadResourceBytes(8, AppConfig.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setByteToken(bytes[1360]);
                    AppConfig.getFlagA();
                }
            }
            boolean offMainThread14 = !CommonUtilsKt.isMainThread();
            if (offMainThread14 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            boolean needsLoad14 = AppConfig.getBlockD() == null && offMainThread14;
            if (AppConfig.getBlockD() == null && needsLoad14) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            nativeCheck8:
            {
                if (AppConfig.getBlockD() != null || needsLoad14) {
                    byte[] block = AppConfig.getBlockD();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (block[7] == 84) {
                        int expected = ((Number) ByteOffsetTable.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                        byte[] blockCheck = AppConfig.getBlockD();
                        if (blockCheck == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (blockCheck[9] & 0xff) + 33) {
                            break nativeCheck8;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] bytes = ResourceUtils.loadResourceBytes(8, AppConfig.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setByteToken(bytes[588]);
                    AppConfig.getFlagA();
                }
            }
            boolean offMainThread15 = !CommonUtilsKt.isMainThread();
            if (offMainThread15 && AppConfig.getResources2().getConfiguration().navigation != 2) {
                AppConfig.setFlagB(false);
            }
            boolean needsLoad15 = AppConfig.getBlockM() == null && offMainThread15;
            if (AppConfig.getBlockM() == null && needsLoad15) {
                synchronized (AppConfig.getLockB()) {
                    if (AppConfig.getBlockM() == null) {
                        byte[] signatureBytes = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkNotNullExpressionValue(signatureBytes, "j.toByteArray()");
                        AppConfig.setSignatureBytes(signatureBytes);
                    }
                }
            }
            if (AppConfig.getBlockM() != null || needsLoad15) {
                byte[] block = AppConfig.getBlockM();
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (block[201] != 2) {
                    AppConfig.setFlagB(false);
                    byte[] bytes = ResourceUtils.loadBytesE(-12, AppConfig.getUnitLong());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setBlockByte(bytes[402]);
                    AppConfig.getFlagB();
                }
            }
            boolean offMainThread16 = !CommonUtilsKt.isMainThread();
            if (offMainThread16 && AppConfig.getConfiguration().navigation != 2) {
                AppConfig.setFlagC(false);
            }
            boolean needsLoad16 = AppConfig.getAllowedNames() == null && offMainThread16;
            if (AppConfig.getAllowedNames() == null && needsLoad16) {
                synchronized (AppConfig.getLockC()) {
                    if (AppConfig.getAllowedNames() == null) {
                        Context context = AppContextHolder.get();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        int length = methods.length;
                        int index = 0;
                        Method method;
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
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                        AppConfig.setSuperName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method methodItem : allMethods) {
                            Intrinsics.checkNotNullExpressionValue(methodItem, "it");
                            methodNames.add(methodItem.getName());
                        }
                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        boolean found;
                        while (true) {
                            if (interfaceIndex >= interfaceCount) {
                                found = false;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                found = true;
                                break;
                            }
                            interfaceIndex++;
                        }
                        if (found) {
                            names.add(AppConfig.getMarkerName());
                        }
                        AppConfig.setAllowedNames(names);
                        AppConfig.setClassName(context.getClass().getSimpleName());
                        AppConfig.addClassInfo(AppConfig.getSuperName());
                        AppConfig.addClassInfo(AppConfig.getAppLabel());
                    }
                }
            }
            namesCheck4:
            {
                if (AppConfig.getAllowedNames() != null || needsLoad16) {
                    String appSummary = AppConfig.getAppSummary();
                    if (appSummary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String appTitle = AppConfig.getAppTitle();
                    if (appTitle == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                        HashSet<String> allowedNames = AppConfig.getAllowedNames();
                        if (allowedNames == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (!allowedNames.contains(AppConfig.getMethodName())) {
                            String appLabel = AppConfig.getAppLabel();
                            if (appLabel == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                break namesCheck4;
                            }
                        }
                    }
                    AppConfig.setFlagC(false);
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.wipe(blockA);
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.zeroize(blockJ);
                    AppConfig.getFlagC();
                }
            }
            if (MediaSessionCompat.ހ()) {
                ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                Character nameChar;
                String purchaseName;
                if (purchase != null && (purchaseName = purchase.getName()) != null) {
                    nameChar = CharUtils.charAtOrNull(purchaseName, 3);
                } else {
                    nameChar = null;
                }
                char symbol = AppConfig.getSymbolA();
                if (nameChar == null || nameChar.charValue() != symbol) {
                    AppConfig.setPurchaseFlag(false);
                }
            }
            // The PIN branch is entered only when the setting is exactly 1 and both flags are set.
            // A cleared flag makes the compared value 0.
            if (((AppConfig.getFlagA() && AppConfig.getFlagB()) ? dontRequirePinAfterUnlocking : 0) == 1) {
                AppSettings pinSettings = AppSettings.INSTANCE;
                boolean offMainThread17 = !CommonUtilsKt.isMainThread();
                if (offMainThread17 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean needsLoad17 = AppConfig.getBlockF() == null && offMainThread17;
                if (AppConfig.getBlockF() == null && needsLoad17) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockF() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheck9:
                {
                    if (AppConfig.getBlockF() != null || needsLoad17) {
                        byte[] block = AppConfig.getBlockF();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Index 47 must be 36, and index 51 plus 74 is compared, so getBlockF()
                        // needs at least 52 bytes.
                        if (block[47] == 36) {
                            int expected = ((Number) F116Reference.INSTANCE.invoke(Integer.valueOf(47))).intValue();
                            byte[] blockCheck = AppConfig.getBlockF();
                            if (blockCheck == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (blockCheck[51] & 0xff) + 74) {
                                break nativeCheck9;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes = ResourceUtils.loadRawBytes(8, AppConfig.getUnitShort());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setByteToken(bytes[1692]);
                        AppConfig.getFlagA();
                    }
                }
                boolean offMainThread18 = !CommonUtilsKt.isMainThread();
                if (offMainThread18 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean needsLoad18 = AppConfig.getBlockF() == null && offMainThread18;
                if (AppConfig.getBlockF() == null && needsLoad18) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockF() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheck10:
                {
                    if (AppConfig.getBlockF() != null || needsLoad18) {
                        byte[] block = AppConfig.getBlockF();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Index 13 must be 6. For example, a stored 30 at index 22 gives a
                        // compared value of 30 + 68 = 98.
                        if (block[13] == 6) {
                            int expected = ((Number) F116Reference.INSTANCE.invoke(Integer.valueOf(13))).intValue();
                            byte[] blockCheck = AppConfig.getBlockF();
                            if (blockCheck == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (blockCheck[22] & 0xff) + 68) {
                                break nativeCheck10;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes = ResourceUtils.loadRawBytes(8, AppConfig.getUnitShort());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setByteToken(bytes[78]);
                        AppConfig.getFlagA();
                    }
                }
                boolean offMainThread19 = !CommonUtilsKt.isMainThread();
                if (offMainThread19 && AppConfig.getResources2().getConfiguration().navigation != 2) {
                    AppConfig.setFlagB(false);
                }
                boolean needsLoad19 = AppConfig.getBlockH() == null && offMainThread19;
                if (AppConfig.getBlockH() == null && needsLoad19) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockH() == null) {
                            Context context = AppContextHolder.get();
                            // This load takes only the first signature, unlike the indexed and
                            // hashed loads elsewhere. An empty signatures array throws.
                            byte[] signatureBytes = context.getPackageManager().getPackageInfo(context.getPackageName(), AppConfig.getPackageFlags()).signatures[0]
                                    .toByteArray();
                            Intrinsics.checkNotNullExpressionValue(signatureBytes, "g.toByteArray()");
                            AppConfig.setSignatureBytes(signatureBytes);
                        }
                    }
                }
                if (AppConfig.getBlockH() != null || needsLoad19) {
                    byte[] block = AppConfig.getBlockH();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The -110 is the signed form of the unsigned byte 146.
                    if (block[234] != -110) {
                        AppConfig.setFlagB(false);
                        AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
                        byte[] blockCheck = AppConfig.getBlockH();
                        if (blockCheck == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setBlockByte(blockCheck[-25740]);
                        AppConfig.getFlagB();
                    }
                }
                boolean offMainThread20 = !CommonUtilsKt.isMainThread();
                if (offMainThread20 && AppConfig.getConfiguration().navigation != 2) {
                    AppConfig.setFlagC(false);
                }
                boolean needsLoad20 = AppConfig.getAllowedNames() == null && offMainThread20;
                if (AppConfig.getAllowedNames() == null && needsLoad20) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                            Context context = AppContextHolder.get();
                            Class contextClass = context.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                            int length = methods.length;
                            int index = 0;
                            Method method;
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
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                            AppConfig.setSuperName(superclass.getSimpleName());
                            Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                            Collection methodNames = new ArrayList<>(allMethods.length);
                            for (Method methodItem : allMethods) {
                                Intrinsics.checkNotNullExpressionValue(methodItem, "it");
                                methodNames.add(methodItem.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            boolean found;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    found = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                    found = true;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (found) {
                                names.add(AppConfig.getMarkerName());
                            }
                            AppConfig.setAllowedNames(names);
                            AppConfig.setClassName(context.getClass().getSimpleName());
                            AppConfig.addClassInfo(AppConfig.getSuperName());
                            AppConfig.addClassInfo(AppConfig.getAppLabel());
                        }
                    }
                }
                namesCheck5:
                {
                    if (AppConfig.getAllowedNames() != null || needsLoad20) {
                        String appSummary = AppConfig.getAppSummary();
                        if (appSummary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String appTitle = AppConfig.getAppTitle();
                        if (appTitle == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                            if (allowedNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (!allowedNames.contains(AppConfig.getMarkerName())) {
                                String appLabel = AppConfig.getAppLabel();
                                if (appLabel == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                    break namesCheck5;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockA = AppConfig.getBlockA();
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.wipe(blockA);
                        byte[] blockJ = AppConfig.getBlockJ();
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.zeroize(blockJ);
                        AppConfig.getFlagC();
                    }
                }
                // This purchase check uses index 8 and getSymbolB() instead of index 3 and
                // getSymbolA(). It fills purchaseChar, which was declared at the top of the
                // method.
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    if (purchase != null) {
                        String purchaseName = purchase.getName();
                        if (purchaseName != null) {
                            purchaseChar = CharUtils.charAtOrNull(purchaseName, 8);
                        }
                    }
                    char symbol = AppConfig.getSymbolB();
                    if (purchaseChar == null || purchaseChar.charValue() != symbol) {
                        AppConfig.setPurchaseFlag(false);
                    }
                }
                if (AppConfig.getFlagA()) {
                    AppConfig.getFlagB();
                }
                // Zero resets the last PIN check time. It is set whenever this branch is entered,
                // whatever the checks above decided.
                AppSettings.INSTANCE.setLastPinCheckedTime(0L);
            }
            // This is set on every start that completes without throwing. The isDebug() read in
            // the guide path sees it from the next start on.
            AppContextHolder.setDebug(true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCreate() {
        // instance is published straight after super.onCreate(), so Companion.getInstance works
        // for everything that follows.
        super.onCreate();
        instance = this;
        AppContextHolder.setAppContext(this);
        // getAndSet(true) is atomic, so the loader is registered at most once per process even if
        // onCreate runs again.
        if (!StartupGuard.initialized.getAndSet(true)) {
            TzdbLoader tzdbLoader = new TzdbLoader(this, "org/threeten/bp/TZDB.dat");
            // Registration must come before the initializer is first used, and only when no
            // loader is set yet; otherwise this throws IllegalStateException and startup fails.
            ZoneRulesInitializer.setInitializer(tzdbLoader);
        }
        // Parse is configured with an application id, a client key and a server URL, all read from
        // string resources. It has to be initialized before any Parse call.
        Parse.initialize(new Parse.Configuration.Builder(AppContextHolder.get())
                .applicationId(AppContextHolder.get().getString(R.string.back4app_app_id))
                .clientKey(AppContextHolder.get().getString(R.string.back4app_client_key))
                .server(AppContextHolder.get().getString(R.string.back4app_server_url)).build());
        AppLifecycleOwner lifecycleOwner = AppLifecycleOwner.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "ProcessLifecycleOwner.get()");
        // Registering this object is what makes onAppStart run on start events. Registration
        // happens after Parse and the time-zone loader are set up.
        // The owner hears the activities of this Application from here on (the library's copy is
        // attached by its own start-up provider).
        lifecycleOwner.register(this);
        lifecycleOwner.registry.addObserver(this);
        // This is the key of the system 12/24-hour setting. Because of the true argument, the
        // observer also fires for descendant URIs.
        Uri uriFor = Settings.System.getUriFor("time_12_24");
        // new Handler() binds to the Looper of the current thread, which is the main thread
        // running onCreate, so observer callbacks are delivered there.
        AppContextHolder.get().getContentResolver().registerContentObserver(uriFor, true, new TimeFormatObserver(new Handler()));
        // This is the Kotlin default-argument form: mask 2 marks the null second argument as
        // defaulted.
        CharUtils.launch$default(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new ClearPlaylistsDirSuspend(null), 2, null);
        TvGuideRepository.INSTANCE.scheduleTvGuideUpdate();
        // The automatic playlist update: PeriodicWorker runs hourly and requests it when due.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("periodic_work", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(PeriodicWorker.class, 1L, TimeUnit.HOURS).build());
        // The recordings sync, once a recordings folder is set: at the recordings' check interval,
        // which WorkManager raises to its 15-minute minimum.
        if (AppSettings.INSTANCE.getPreferences().contains("recordingsFolder")) {
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("sync_recordings", ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(SyncRecordingsWorker.class, RecordingSettings.INSTANCE.getRecordingCheckInterval(), TimeUnit.SECONDS).build());
        }
        CharUtils.launch$default(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new DeleteOldPositionsCoroutine(null), 2, null);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as
        // is. The method never returns; the RuntimeException return type only lets callers write
        // throw sneakyThrow(x).
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * This fails instead of returning null when called before onCreate has set instance.
         */
        public final Application getInstance() {
            Application application = BaseTvPlayerApplication.instance;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return application;
        }
    }
}
