/*
 * Exposes the channel groups and a one-shot refresh event to the main screen, and stores whether
 * playlists are expanded. For the all-playlists case, runIntegrityCheck first runs checks that
 * lazily fill static AppConfig caches (native bytes, the signing certificate, reflection data
 * about the application context), each under its own lock, and clear AppConfig flags when a
 * comparison fails. It then stores the expanded state, gated by two of those flags. The ViewModel
 * listens to IntegrityChecker from construction until onCleared, and both that callback and reset
 * push the same event into refreshSignal.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class MainViewModel extends ViewModel implements IntegrityChecker.Listener {
    /**
     * Shared LiveData taken from ChannelRepository at construction; it is not copied or
     * transformed here.
     */
    public final LiveData<List<ChannelGroup>> channels;
    /**
     * One-shot event stream fed by both reset and onChanged with the same UnitEvent payload.
     */
    public final SingleEventLiveData<UnitEvent> refreshSignal;

    public MainViewModel() {
        this.channels = ChannelRepository.INSTANCE.getChannelGroups();
        this.refreshSignal = new SingleEventLiveData<>();
        // Registered here and removed in onCleared, so onChanged can fire for the whole life of
        // the ViewModel.
        IntegrityChecker.instance.addListener(this);
    }

    public final LiveData<List<ChannelGroup>> getChannels() {
        return this.channels;
    }

    public final SingleEventLiveData<UnitEvent> getRefreshSignal() {
        return this.refreshSignal;
    }

    /**
     * Payload-free marker pushed into refreshSignal; only the single INSTANCE is ever sent.
     */
    public static final class UnitEvent {
        public static final UnitEvent INSTANCE = new UnitEvent();
    }

    /**
     * A playlistId of 0 runs the checks and then writes the all-playlists setting on the calling
     * thread; any other id only starts a background coroutine for that playlist.
     */
    public final void runIntegrityCheck(long playlistId, boolean isExpanded) {
        try {
            Character charAt = null;
            if (playlistId == 0L) {
                AppSettings settings = AppSettings.INSTANCE;

                // Check on the bytes loaded from native code
                boolean checkNative = !CommonUtilsKt.isMainThread();
                // Each check first clears its flag when it runs off the main thread and the
                // configuration's navigation value is not 2.
                if (checkNative && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagB = false;
                }
                // Native bytes are fetched only off the main thread. On the main thread nothing is
                // loaded, so the comparison below runs only if an earlier background call already
                // filled blockC.
                boolean loadNative = AppConfig.blockC == null && checkNative;
                if (AppConfig.blockC == null && loadNative) {
                    synchronized (AppConfig.lockA) {
                        // Re-tested inside the lock so two background threads cannot both call
                        // bytesFromJNI.
                        if (AppConfig.blockC == null) {
                            AppConfig.setBlockC(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheck:
                {
                    if (AppConfig.blockC != null || loadNative) {
                        byte[] bArr = AppConfig.blockC;
                        // If blockC is still null after a load attempt, this throws
                        // NullPointerException, which the outer catch rethrows.
                        if (bArr == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Passes only when byte 20 equals 21 and f122(20) matches byte 21 read
                        // unsigned plus 37. For example, a stored byte of -1 reads as 255 through
                        // & 0xff, giving 292.
                        if (bArr[20] == 21) {
                            int expected = ((Number) Function122Reference.INSTANCE.invoke(Integer.valueOf(20))).intValue();
                            byte[] current = AppConfig.blockC;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (current[21] & 0xff) + 37) {
                                break nativeCheck;
                            }
                        }
                        AppConfig.flagB = false;
                        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                        byte[] bArr2 = AppConfig.blockC;
                        if (bArr2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitShort = bArr2[420];
                        boolean flagBValue = AppConfig.flagB;
                    }
                }

                // Second pass over the same blockC with other positions. Loading repeats only if
                // the first pass left blockC null.
                boolean checkNativeAgain = !CommonUtilsKt.isMainThread();
                if (checkNativeAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagB = false;
                }
                boolean loadNativeAgain = AppConfig.blockC == null && checkNativeAgain;
                if (AppConfig.blockC == null && loadNativeAgain) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.blockC == null) {
                            AppConfig.setBlockC(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheckAgain:
                {
                    if (AppConfig.blockC != null || loadNativeAgain) {
                        byte[] bArr3 = AppConfig.blockC;
                        if (bArr3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Passes only when byte 2 equals -9 and f112(2) equals the unsigned value
                        // of byte 8 plus 17.
                        if (bArr3[2] == -9) {
                            int expected = ((Number) Function112Reference.INSTANCE.invoke(Integer.valueOf(2))).intValue();
                            byte[] current = AppConfig.blockC;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (current[8] & 0xff) + 17) {
                                break nativeCheckAgain;
                            }
                        }
                        AppConfig.flagB = false;
                        AppConfig.unitShort = (AppConfig.unitShort / (AppConfig.unitShort - 8));
                        byte[] bArr4 = AppConfig.blockC;
                        if (bArr4 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitShort = bArr4[-18];
                        boolean flagBValue = AppConfig.flagB;
                    }
                }

                // Check on the app's first signing certificate
                boolean checkSignature = !CommonUtilsKt.isMainThread();
                // Same navigation test as above, but read through AppConfig.resources and clearing
                // signatureOk.
                if (checkSignature && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.signatureOk = false;
                }
                boolean loadSignature = AppConfig.blockL == null && checkSignature;
                if (AppConfig.blockL == null && loadSignature) {
                    synchronized (AppConfig.lockB) {
                        if (AppConfig.blockL == null) {
                            Context appContext = AppContextHolder.getAppContext();
                            // Takes the first signer of this app's own package. A checked
                            // NameNotFoundException from getPackageInfo is not wrapped; it leaves
                            // through the outer catch.
                            byte[] signature = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), AppConfig.getSignatureFlags()).signatures[0].toByteArray();
                            AppConfig.setBlockGroupB(signature);
                        }
                    }
                }
                // A null blockL at this point throws rather than skipping the check.
                if (AppConfig.blockL != null || loadSignature) {
                    byte[] bArr5 = AppConfig.blockL;
                    if (bArr5 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // A single byte of the certificate decides signatureOk.
                    if (bArr5[178] != -97) {
                        AppConfig.signatureOk = false;
                        AppConfig.unitLong = (AppConfig.unitLong / (AppConfig.unitLong - 12));
                        byte[] bArr6 = AppConfig.blockL;
                        if (bArr6 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitLong = bArr6[-17266];
                        boolean signatureOkValue = AppConfig.signatureOk;
                    }
                }

                // Check on the application context class, its methods and interfaces
                boolean checkContext = !CommonUtilsKt.isMainThread();
                // This third check clears flagC, and allowedNames serves as its once-only marker.
                if (checkContext && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }
                boolean loadContext = AppConfig.allowedNames == null && checkContext;
                // All fields set inside this block are written before allowedNames, so another
                // thread that sees allowedNames non-null also finds the other fields filled.
                if (AppConfig.allowedNames == null && loadContext) {
                    synchronized (AppConfig.lockC) {
                        if (AppConfig.allowedNames == null) {
                            Context appContext = AppContextHolder.getAppContext();
                            Class<?> cls = appContext.getClass();
                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();

                            // Linear search over public methods, including inherited ones. It
                            // keeps the first whose name matches, or null when none does.
                            int length = methods.length;
                            int i = 0;
                            Method method;
                            while (true) {
                                if (i >= length) {
                                    method = null;
                                    break;
                                }
                                method = methods[i];
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getInvokeMethodName())) {
                                    break;
                                }
                                i++;
                            }
                            AppConfig.invokeMethod = method;
                            Class<?> superclass = cls.getSuperclass();

                            AppConfig.appLabel = superclass.getSimpleName();
                            Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();

                            // Collects every public method name. Duplicates from overloads
                            // collapse once the list becomes a HashSet.
                            Collection arrayList = new ArrayList(methods2.length);
                            for (Method it : methods2) {
                                arrayList.add(it.getName());
                            }
                            HashSet methodNames = CollectionUtils.toHashSet((Iterable) arrayList);
                            Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();

                            // getInterfaces lists only interfaces the class declares directly, so
                            // one implemented only by a superclass is not found here.
                            int length2 = interfaces.length;
                            int i2 = 0;
                            boolean hasInterface;
                            while (true) {
                                if (i2 >= length2) {
                                    hasInterface = false;
                                    break;
                                } else if (Intrinsics.areEqual(interfaces[i2], AppConfig.getInterfaceClass())) {
                                    hasInterface = true;
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                            if (hasInterface) {
                                methodNames.add(AppConfig.getExtraMethodName());
                            }
                            // appSummary is the superclass's simple name and appTitle the class's
                            // own, both taken from the same application context.
                            AppConfig.allowedNames = methodNames;
                            AppConfig.appTitle = appContext.getClass().getSimpleName();
                            AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                            AppConfig.appSummary = AppConfig.appLabel;
                        }
                    }
                }
                contextCheck:
                {
                    // On the main thread, with nothing cached yet, the whole check is skipped.
                    if (AppConfig.allowedNames != null || loadContext) {
                        String str = AppConfig.appSummary;
                        if (str == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String str2 = AppConfig.appTitle;
                        if (str2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Passes when the class name occurs in its superclass name at offset
                        // unitLong - unitShort. indexOf returns -1 when it does not occur, so
                        // absence passes only if that difference is -1.
                        if (StringsKt.indexOf((CharSequence) str, str2, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> hashSet = AppConfig.allowedNames;
                            if (hashSet == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Passes only if the required method name is absent from the collected
                            // public methods.
                            if (!hashSet.contains(AppConfig.getRequiredMethodName())) {
                                String str3 = AppConfig.appLabel;
                                if (str3 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The last condition is the superclass name's length; all three
                                // must hold to skip the reset below.
                                if (str3.length() == AppConfig.getExpectedLabelLength()) {
                                    break contextCheck;
                                }
                            }
                        }
                        // On failure it clears flagC and wipes the cached blockA and blockJ
                        // arrays. Either one being null throws first.
                        AppConfig.flagC = false;
                        byte[] bArr7 = AppConfig.blockA;
                        if (bArr7 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.wipe(bArr7);
                        byte[] bArr8 = AppConfig.blockJ;
                        if (bArr8 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.zeroFill(bArr8);
                        boolean flagCValue = AppConfig.flagC;
                    }
                }

                // Runs only when that static MediaSessionCompat flag is set. It reads the ninth
                // character of the current in-app purchase's name.
                if (MediaSessionCompat.ސ) {
                    BillingManager billingManager = BillingManager.instance;
                    ChannelInfo inAppPurchase = billingManager.getInAppPurchase();
                    if (inAppPurchase != null) {
                        String name = inAppPurchase.getName();
                        if (name != null) {
                            charAt = CharUtils.charAt(name, 8);
                        }
                    }
                    char expectedChar = AppConfig.getExpectedChar();
                    // With no purchase, a null name, or a null returned by charAt, the character
                    // stays null and counts as a mismatch, clearing flagD.
                    if (charAt == null || charAt.charValue() != expectedChar) {
                        AppConfig.flagD = false;
                    }
                }
                // Only flagB and signatureOk gate the stored value; flagC and flagD are not read
                // here. With any failed check, false is stored even when isExpanded is true.
                boolean enabled = AppConfig.flagB && AppConfig.signatureOk && isExpanded;
                AppSettings.INSTANCE.setAreAllPlaylistsExpanded(enabled);
            } else {
                // Launched in GlobalScope on the IO dispatcher, so it is not cancelled when this
                // ViewModel is cleared, and the method returns before the update finishes.
                CharUtils.launch$default(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SetPlaylistExpandedCoroutine(playlistId, isExpanded, null), 2, null);
            }
        } catch (Throwable throwable) {
            // Rethrows the original Throwable unchanged, including checked ones, so callers see
            // the real cause rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /** Asks the screens that observe the refresh signal to load their lists again (the guide's refresh). */
    public final void reset() {
        this.refreshSignal.setValue(UnitEvent.INSTANCE);
    }

    @Override // unnamed.IntegrityChecker.Listener
    public void onChanged() {
        // Sends the same event as reset whenever IntegrityChecker notifies its listeners.
        this.refreshSignal.setValue(UnitEvent.INSTANCE);
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        // Pairs with the addListener call in the constructor.
        IntegrityChecker.instance.removeListener(this);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
