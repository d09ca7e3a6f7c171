/*
 * Looks up a channel by id in the app database after a chain of runtime checks on shared static
 * AppConfig state. Each check fills its cache under its own lock: a native byte block, a hash of
 * the signing certificates, or facts about the application context's class. It then compares bytes
 * or names against fixed values, and a mismatch clears a flag. A failed name check also hands both
 * byte blocks to the wipe helpers. On the main thread with nothing cached, a check is skipped
 * rather than filled. Any throwable, checked or not, leaves through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Holds no state of its own; every cache and flag it touches is static in AppConfig, so all
 * callers share them.
 */
public final class DatabaseEntryLoader {
    public static final DatabaseEntryLoader INSTANCE = new DatabaseEntryLoader();

    public final TvgChannel load(long id) {
        try {
            // Check of the native data block
            boolean notMainA = !CommonUtilsKt.isMainThread();
            // Off the main thread, a navigation type other than 2 clears flagA before the block is
            // looked at.
            if (notMainA && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            // True only when nothing is cached and the caller is off the main thread; it gates
            // both the load and the check, so a main-thread caller with an empty cache skips this
            // check.
            boolean sA$iv = AppConfig.blockA == null && notMainA;
            if (AppConfig.blockA == null && sA$iv) {
                // The second null test inside the lock means only the first thread through it
                // loads the block.
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                }
            }
            // The check runs whenever a block is cached, whichever thread calls.
            if (AppConfig.blockA != null || sA$iv) {
                // throw null raises a NullPointerException, which the catch below passes on
                // through rethrow.
                if (AppConfig.blockA == null) throw null;
                // Byte 166 must hold the fixed value, and IntegrityValueC's result for 166 must
                // equal the unsigned byte at 173 plus 59; a stored -3 reads as 253, so 312 is
                // expected.
                if (AppConfig.blockA[166] != 18
                        || ((Number) IntegrityValueC.INSTANCE.invoke(Integer.valueOf(166))).intValue()
                        != (checkedBlockA()[173] & 255) + 59) {
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    if (AppConfig.blockA == null) throw null;
                    AppConfig.unitShort = AppConfig.blockA[2988];
                }
            }
            // Second pass of the same pattern with a fresh thread test, comparing byte 170 and
            // ByteLookupTableB's result against the unsigned byte at 179 plus 61.
            boolean notMainB = !CommonUtilsKt.isMainThread();
            if (notMainB && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean sB$iv = AppConfig.blockA == null && notMainB;
            if (AppConfig.blockA == null && sB$iv) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                }
            }
            if (AppConfig.blockA != null || sB$iv) {
                if (AppConfig.blockA == null) throw null;
                if (AppConfig.blockA[170] != -16
                        || ((Number) ByteLookupTableB.INSTANCE.invoke(Integer.valueOf(170))).intValue()
                        != (checkedBlockA()[179] & 255) + 61) {
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    if (AppConfig.blockA == null) throw null;
                    AppConfig.unitShort = AppConfig.blockA[-2720];
                }
            }
            // Check of the signing certificates
            boolean notMainC = !CommonUtilsKt.isMainThread();
            if (notMainC && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            // Same gating for the certificate hash, which is built under lockB from the package's
            // signatures.
            boolean sC$iv = AppConfig.blockJ == null && notMainC;
            if (AppConfig.blockJ == null && sC$iv) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockJ == null) {
                        // A checked exception from getPackageInfo escapes through the catch and
                        // rethrow.
                        Signature[] b = AppContextHolder.getContext().getPackageManager().getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                        AppConfig.setBlockGroupB(ByteUtils.hash(b).toByteArray());
                    }
                }
            }
            if (AppConfig.blockJ != null || sC$iv) {
                if (AppConfig.blockJ == null) throw null;
                // Only byte 96 of the stored hash is compared.
                if (AppConfig.blockJ[96] != 53) {
                    AppConfig.flagB = false;
                    AppConfig.unitLong /= AppConfig.unitLong - 12;
                    if (AppConfig.blockJ == null) throw null;
                    AppConfig.unitLong = AppConfig.blockJ[5088];
                }
            }
            // Check of the application context class
            boolean notMainD = !CommonUtilsKt.isMainThread();
            if (notMainD && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            boolean sD$iv = AppConfig.allowedNames == null && notMainD;
            if (AppConfig.allowedNames == null && sD$iv) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        // Caches the method with the configured name, the superclass and class
                        // simple names, and the set of public method names.
                        Context appContext = AppContextHolder.getContext();
                        Class jc = appContext.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Method found = null;
                        // Keeps the first match; if none matches, invokeMethod stays null.
                        for (Method e : methods) {
                            if (Objects.equals(e.getName(), AppConfig.getInvokeMethodName())) {
                                found = e;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = found;
                        Class superclass = jc.getSuperclass();
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] methods2 = AppContextHolder.getContext().getClass().getMethods();
                        // getMethods includes inherited public methods, so their names join the
                        // set too.
                        Collection<String> destination$iv = new ArrayList<String>(methods2.length);
                        int ii = methods2.length;
                        for (int j = 0; j < ii; j++) {
                            Method item$iv = methods2[j];
                            destination$iv.add(item$iv.getName());
                        }
                        HashSet d = CollectionUtils.toHashSet(destination$iv);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        int length$iv = interfaces.length;
                        // getInterfaces lists only directly declared interfaces; implementing the
                        // configured one adds the default method name to the set.
                        for (int index = 0; index < length$iv; index++) {
                            Class it = interfaces[index];
                            if (Objects.equals(it, AppConfig.getInterfaceClass())) {
                                d.add(AppConfig.getDefaultMethodName());
                                break;
                            }
                        }
                        AppConfig.allowedNames = d;
                        AppConfig.appTitle = appContext.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        // appSummary, the superclass name, is the text the name check searches.
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            // break checkNames is the only way past the failure steps at the end of this block;
            // every other path through the check clears flagC and hands over both blocks.
            checkNames:
            {
                if (AppConfig.allowedNames != null || sD$iv) {
                    String summary = AppConfig.appSummary;
                    if (summary == null) throw null;
                    String title = AppConfig.appTitle;
                    if (title == null) throw null;
                    // The index of the class name within the superclass name must equal unitLong
                    // minus unitShort. If those fields held 5 and 6, the target would be -1, which
                    // indexOf returns when the title is absent.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> a = AppConfig.allowedNames;
                        if (a == null) throw null;
                        Method method = AppConfig.invokeMethod;
                        String name;
                        // A missing method falls back to the default method name.
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getDefaultMethodName();
                        }
                        // Passing also needs that name missing from the set and a superclass label
                        // of the configured length.
                        if (!a.contains(name)) {
                            String label = AppConfig.appLabel;
                            if (label == null) throw null;
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break checkNames;
                            }
                        }
                    }
                    AppConfig.flagC = false;
                    if (AppConfig.blockA == null) throw null;
                    ByteUtils.wipe(AppConfig.blockA);
                    if (AppConfig.blockJ == null) throw null;
                    CollectionUtils.wipe(AppConfig.blockJ);
                }
            }
            // The app's database, opened when none is open yet
            TvPlayerDatabase database = TvPlayerDatabase.getInstance(AppContextHolder.getContext());
            return database.getChannelDao().findChannel(id);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gives the cached block to the comparison expressions, or throws NullPointerException when
     * none is cached.
     */
    private static byte[] checkedBlockA() {
        byte[] block = AppConfig.blockA;
        if (block == null) throw null;
        return block;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the original throwable is thrown
        // unchanged; the return type lets load write throw rethrow(...) and need no return after
        // it.
        throw (T) thrown;
    }
}
