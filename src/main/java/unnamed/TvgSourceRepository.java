/*
 * Looks up, inserts and observes TV guide source rows in a lazily opened Room database, and runs a
 * round of checks whose results live as shared state in AppConfig before each database step.
 * getSourceId can return the id already stored for a url; otherwise it inserts a new TvgSource.
 * After a successful insert, when no usable default exists, it may make the new row the default in
 * AppSettings and enqueue a guide update. The two observe methods run one round of checks and
 * return the DAO's LiveData. Failed native or signature tests clear flagA or flagB and rewrite
 * unitShort or unitLong, which moves the offset the later context test expects. Only flagA and
 * flagB are read back here, and only to decide the stored default source.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.text.StringsKt;

/**
 * Every database access first runs the checks on the native byte block, the signing
 * certificate and the application class kept in {@link AppConfig}.
 */
public final class TvgSourceRepository {
    /**
     * Shared instance. The class has no fields of its own, so every value these methods read or
     * write lives in AppConfig, AppSettings or the TvPlayerDatabase companion.
     */
    public static final TvgSourceRepository INSTANCE = new TvgSourceRepository();

    /**
     * Produces the url form stored beside the raw url in a new TvgSource. getSourceId calls it
     * only on the insert path, so the reuse lookup matches on the raw url instead.
     */
    public final String normalizeUrl(String url) {
        // A null url fails at once through the Kotlin runtime helper, which throws before
        // resolveUrl is reached.
        if (url == null) {
            Intrinsics.throwParameterIsNullException("url");
            throw null;
        }
        // All rewriting is left to CommonUtilsKt.resolveUrl. Nothing here trims or validates the
        // value first.
        return CommonUtilsKt.resolveUrl(url);
    }

    /**
     * Returns a row id for url. With reuseExisting, a stored id for that url is returned when one
     * exists; otherwise a new row is inserted and the insert's id is returned. After a successful
     * insert, the method may pick a new default. This happens when the stored default counts as
     * empty and the new row is the only row. The default then becomes the new id if flagA and
     * flagB both hold, and 0 if not, and startUpdate enqueues a guide update. On every other path
     * startUpdate has no effect.
     */
    public final long getSourceId(String url, boolean reuseExisting, boolean startUpdate) {
        // The whole body sits in a catch-all so that checked exceptions leave through sneakyThrow
        // without a throws clause. One example is the exception getPackageInfo declares for an
        // unknown package name.
        try {
            // Rejects a null url before any check or database work, so a bad argument cannot
            // trigger any lazy load.
            Intrinsics.checkParameterIsNotNull(url, "url");
            // Boxed once and reused as the ByteLookupTableA key in each first native test of this
            // method. It matches the byte index 166 tested beside it.
            Integer boxedIndex = 166;
            // With reuseExisting false the lookup is skipped, and a url already stored leads to
            // another insert attempt. The DAO's conflict handling then decides what id comes back.
            if (reuseExisting) {
                TvPlayerDatabase.Companion companion = TvPlayerDatabase.companion;
                // Checks load data only off the main thread. On the main thread this is false,
                // nothing is loaded, and a test runs only on a block an earlier background call
                // already cached.
                boolean nativeCheck = !CommonUtilsKt.isMainThread();
                // The && short-circuits, so the navigation value is read only off the main thread.
                // There, any value other than 2 clears flagA before the byte test runs.
                if (nativeCheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagA(false);
                }
                int loadNative;
                // Set to 1 only when blockA is still null and the call is off the main thread. The
                // flag both triggers the load and forces the test below to run on its result.
                if (AppConfig.getBlockA() == null && nativeCheck) {
                    loadNative = 1;
                } else {
                    loadNative = 0;
                }
                // Fast path: once blockA is cached, the lock is never taken again by this or any
                // later round.
                if (AppConfig.getBlockA() == null && loadNative != 0) {
                    // The inner null test under lockA stops a second thread from loading the block
                    // again after it waited for the lock.
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockA() == null) {
                            // The block comes from native code. If the native call returns null,
                            // the test below still runs because loadNative is set, and its null
                            // guard throws, ending the whole call.
                            AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                // Labeled block so a passing test can jump past the failure steps with break.
                // Falling out of the inner if reaches them.
                verifyNative: {
                    // Skipped only when no block is cached and none was loaded, which happens on
                    // the main thread before any background call.
                    if (AppConfig.getBlockA() != null || loadNative != 0) {
                        byte[] bytes = AppConfig.getBlockA();
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // First half of the test: byte 166 must hold 18 exactly, compared as a
                        // signed byte.
                        if (bytes[166] == 18) {
                            // The lookup value for key 166 is unboxed as an int so it can be
                            // compared with the unsigned byte arithmetic below.
                            int value = ((Number) ByteLookupTableA.INSTANCE.decode(boxedIndex)).intValue();
                            byte[] checkBytes = AppConfig.getBlockA();
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Byte 173 is masked to 0..255 before adding 59. A stored byte of -128
                            // reads as 128, so the table value must be 187; a stored 0 needs 59.
                            if (value == (checkBytes[173] & 0xff) + 59) {
                                break verifyNative;
                            }
                        }
                        // Reached when either half fails. flagA goes false, and unitShort is
                        // replaced by a byte from the array ResourceUtils.decodeA returns.
                        AppConfig.setFlagA(false);
                        // The rewritten unitShort feeds the context test's target, unitLong minus
                        // unitShort, so a native failure also changes what that test accepts.
                        byte[] checkBytes = ResourceUtils.decodeA(8, AppConfig.getUnitShort());
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitShort(checkBytes[2988]);
                        AppConfig.isFlagA();
                    }
                }
                // Second native test, with the same loading rules as the first. If the first round
                // cached blockA, this round only reads it and never locks.
                boolean nativeRecheck = !CommonUtilsKt.isMainThread();
                if (nativeRecheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagA(false);
                }
                int reloadNative;
                // The reload can only occur when the first load left blockA null and the call is
                // off the main thread.
                if (AppConfig.getBlockA() == null && nativeRecheck) {
                    reloadNative = 1;
                } else {
                    reloadNative = 0;
                }
                if (AppConfig.getBlockA() == null && reloadNative != 0) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockA() == null) {
                            AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                // Same labeled-break layout as the first test: passing jumps to the end, failing
                // falls into the clearing steps.
                reverifyNative: {
                    if (AppConfig.getBlockA() != null || reloadNative != 0) {
                        byte[] bytes = AppConfig.getBlockA();
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Byte 170 must equal -16, compared as a signed byte, before the table is
                        // consulted at all.
                        if (bytes[170] == -16) {
                            // ByteLookupTableB is keyed with 170, the same index just tested,
                            // mirroring the 166 key of the first test.
                            int value = ((Number) ByteLookupTableB.INSTANCE.decode(Integer.valueOf(170))).intValue();
                            byte[] checkBytes = AppConfig.getBlockA();
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Byte 179 read unsigned plus 61. For example, a stored 10 needs a
                            // table value of 71.
                            if (value == (checkBytes[179] & 0xff) + 61) {
                                break reverifyNative;
                            }
                        }
                        // Same failure effect as the first native test: flagA is cleared.
                        AppConfig.setFlagA(false);
                        byte[] checkBytes = ResourceUtils.decodeA(8, AppConfig.getUnitShort());
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitShort(checkBytes[-2720]);
                        AppConfig.isFlagA();
                    }
                }
                // Signing-certificate test. Its navigation value comes from AppConfig's resources
                // configuration, and off the main thread any value other than 2 clears flagB.
                boolean signatureCheck = !CommonUtilsKt.isMainThread();
                if (signatureCheck && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagB(false);
                }
                int loadSignature;
                // Same load rule as the native block, but keyed on blockJ and locked with lockB,
                // so the three kinds of check never wait on one another's lock.
                if (AppConfig.getBlockJ() == null && signatureCheck) {
                    loadSignature = 1;
                } else {
                    loadSignature = 0;
                }
                // Once blockJ is cached, the package manager is never asked again, including by
                // later calls and the observe methods.
                if (AppConfig.getBlockJ() == null && loadSignature != 0) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockJ() == null) {
                            // Reads the package's signatures using AppConfig's package flags.
                            // getPackageInfo declares a checked exception for an unknown name,
                            // which is why the method body is wrapped in the catch-all.
                            Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                    .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                            // The signatures go through ByteUtils.hashSignatures, and the result
                            // is turned into bytes and cached in blockJ.
                            byte[] bytes = ByteUtils.hashSignatures(signatures).toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(bytes, "c.toByteArray()");
                            AppConfig.setBlockJ(bytes);
                        }
                    }
                }
                // Runs on the cached or freshly loaded blockJ. On the main thread with nothing
                // cached it is skipped.
                if (AppConfig.getBlockJ() != null || loadSignature != 0) {
                    byte[] bytes = AppConfig.getBlockJ();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Only one comparison here: any value other than 53 at byte 96 fails.
                    if (bytes[96] != 53) {
                        // Failure clears flagB and rewrites unitLong from ResourceUtils.decodeB.
                        // That shifts the context test's target the same way a native failure
                        // shifts it through unitShort.
                        AppConfig.setFlagB(false);
                        byte[] checkBytes = ResourceUtils.decodeB(12, AppConfig.getUnitLong());
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitLong(checkBytes[5088]);
                        AppConfig.isFlagB();
                    }
                }
                // Application-class test. It takes its navigation value from
                // AppConfig.getConfiguration() and clears flagC, which source selection never
                // reads.
                boolean contextCheck = !CommonUtilsKt.isMainThread();
                if (contextCheck && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagC(false);
                }
                int inspectContext;
                // Keyed on allowedNames: once that set exists, the reflection is skipped and only
                // the comparisons run.
                if (AppConfig.getAllowedNames() == null && contextCheck) {
                    inspectContext = 1;
                } else {
                    inspectContext = 0;
                }
                // The reflection costs a full scan of public methods, so the double check under
                // lockC keeps it to one run per cached set.
                if (AppConfig.getAllowedNames() == null && inspectContext != 0) {
                    synchronized (AppConfig.getLockC()) {
                        // All derived values are written in this one pass, so a non-null
                        // allowedNames also means the method, label and the other fields were
                        // filled.
                        if (AppConfig.getAllowedNames() == null) {
                            Context context = AppContextHolder.getContext();
                            Class contextClass = context.getClass();
                            // getMethods returns public methods including inherited ones, so the
                            // search covers the whole class hierarchy of the context.
                            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int methodCount = methods.length;
                            int methodIndex = 0;
                            Method method;
                            // Linear search for the first method named AppConfig.getMethodName().
                            // Running past the last index leaves method null.
                            while (true) {
                                if (methodIndex >= methodCount) {
                                    method = null;
                                    break;
                                }
                                method = methods[methodIndex];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                // Compares names with equals semantics via Intrinsics.areEqual, so
                                // a null name on either side does not throw.
                                if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                    break;
                                }
                                methodIndex++;
                            }
                            // Null is stored when nothing matched. The verification later treats
                            // that case through the fallback name.
                            AppConfig.setInvokeMethod(method);
                            // The not-null guard throws if the context class has no superclass,
                            // which ends the call through the catch-all.
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            // appLabel holds the superclass's simple name. Its length is what the
                            // verification compares with AppConfig.getExpectedLength().
                            AppConfig.setAppLabel(superclass.getSimpleName());
                            Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            // Collects the name of every public method. Overloads share one name,
                            // so the resulting set can be smaller than the array.
                            Collection methodNames = new ArrayList<>(allMethods.length);
                            for (Method item : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                methodNames.add(item.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            // getInterfaces lists only the interfaces declared directly on the
                            // context class, not those inherited from superclasses.
                            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            int hasInterface;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    hasInterface = 0;
                                    break;
                                }
                                // Intrinsics.areEqual compares each Class object with
                                // AppConfig.getInterfaceName() using equals, stopping at the first
                                // match.
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceName())) {
                                    hasInterface = 1;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            // A match adds the fallback name to the set. That addition is what
                            // makes the fallback branch of the verification fail.
                            if (hasInterface != 0) {
                                names.add(AppConfig.getFallbackName());
                            }
                            AppConfig.setAllowedNames(names);
                            // appTitle is the context class's own simple name and appSummary
                            // copies appLabel. The later indexOf therefore looks for the class
                            // name inside its superclass's name.
                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                // Passes only when three things hold together: the title's position in the summary
                // equals unitLong minus unitShort, the chosen name is absent from the set, and
                // appLabel has the expected length.
                verifyContext: {
                    // Runs when the set exists or this call was meant to build it. On the main
                    // thread before any background fill it is skipped.
                    if (AppConfig.getAllowedNames() != null || inspectContext != 0) {
                        String summary = AppConfig.getAppSummary();
                        if (summary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String title = AppConfig.getAppTitle();
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Case-sensitive search from index 0. With summary BaseApp and title App
                        // it returns 4, so unitLong minus unitShort must be 4; a title not found
                        // gives -1.
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> allowed = AppConfig.getAllowedNames();
                            if (allowed == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // A method found by the search is itself among the public names, so
                            // this part holds only when no method was found and the interface
                            // match did not add the fallback name.
                            Method invoked = AppConfig.getInvokeMethod();
                            String name;
                            // A null method, or a method without a name, falls back to
                            // AppConfig.getFallbackName().
                            if (invoked == null || (name = invoked.getName()) == null) {
                                name = AppConfig.getFallbackName();
                            }
                            if (!allowed.contains(name)) {
                                String label = AppConfig.getAppLabel();
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Last part of the test: a superclass name of any other length
                                // fails, even when the first two parts pass.
                                if (label.length() == AppConfig.getExpectedLength()) {
                                    break verifyContext;
                                }
                            }
                        }
                        // Failure path: flagC goes false and both cached blocks are wiped.
                        AppConfig.setFlagC(false);
                        // blockA must be cached at this point, or the guard throws. On the main
                        // thread that depends on an earlier background load.
                        byte[] bytes = AppConfig.getBlockA();
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Wipes the array in place, so the reference stays non-null. Later rounds
                        // therefore skip reloading and test the wiped contents.
                        ByteUtils.clearBytes(bytes);
                        byte[] checkBytes = AppConfig.getBlockJ();
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // blockJ is wiped the same way through CollectionUtils.zeroize. The
                        // signature tests of every later call then read the wiped array.
                        CollectionUtils.zeroize(checkBytes);
                        AppConfig.isFlagC();
                    }
                }
                // Opens the shared database on first use. The check is doubled on the
                // TvPlayerDatabase companion so that concurrent callers build it only once.
                if (TvPlayerDatabase.instance == null) {
                    synchronized (TvPlayerDatabase.companion) {
                        if (TvPlayerDatabase.instance == null) {
                            TvPlayerDatabase.Companion databaseCompanion = TvPlayerDatabase.companion;
                            // Built on AppContextHolder's application context with the file name
                            // TvPlayer.db. Every open point in this class uses that name and the
                            // same migration chain.
                            RoomDatabase.Builder<TvPlayerDatabase> builder = Room.databaseBuilder(AppContextHolder.getAppContext(), TvPlayerDatabase.class, "TvPlayer.db");
                            // Registers the single-step migrations 1→2 through 21→22. Room chains
                            // them from the stored version, so a file at version 5 runs 5→6 and
                            // each step up to 21→22, and a missing step makes the open fail.
                            builder.addMigrations(DatabaseMigrations.getMigration1To2(), DatabaseMigrations.getMigration2To3(), DatabaseMigrations.getMigration3To4(), DatabaseMigrations.getMigration4To5(), DatabaseMigrations.getMigration5To6(), DatabaseMigrations.getMigration6To7(), DatabaseMigrations.getMigration7To8(),
                                    DatabaseMigrations.getMigration8To9(), DatabaseMigrations.getMigration9To10(), DatabaseMigrations.getMigration10To11(), DatabaseMigrations.getMigration11To12(), DatabaseMigrations.getMigration12To13(), DatabaseMigrations.getMigration13To14(), DatabaseMigrations.getMigration14To15(),
                                    DatabaseMigrations.getMigration15To16(), DatabaseMigrations.getMigration16To17(), DatabaseMigrations.getMigration17To18(), DatabaseMigrations.getMigration18To19(), DatabaseMigrations.getMigration19To20(),
                                    DatabaseMigrations.getMigration20To21(), DatabaseMigrations.getMigration21To22());
                            // build() only creates the database object. Room opens and migrates
                            // the file on first real access, here the DAO query below.
                            databaseCompanion.setInstance((TvPlayerDatabase) builder.build());
                        }
                    }
                }
                // Read again after the block, because another thread may have set the instance. A
                // null value here throws.
                TvPlayerDatabase database = TvPlayerDatabase.instance;
                if (database == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Looks up the url exactly as passed in, not the normalized form.
                Long existingId = ((TvgSourceDaoImpl) database.getTvgSourceDao()).getIdByUrl(url);
                // A null result means no matching row, and control falls through to the insert
                // path.
                if (existingId != null) {
                    return existingId;
                }
            }
            // The new row carries id 0, the normalized url, the raw url and 0 in the last field.
            // The id actually stored comes back from the insert.
            TvgSource source = new TvgSource(0L, normalizeUrl(url), url, 0);
            TvPlayerDatabase.Companion companion = TvPlayerDatabase.companion;
            // The full check round repeats before the insert. With reuseExisting true and no
            // match, two rounds run before a row is written. Each later round only re-tests cached
            // data.
            boolean nativeCheck = !CommonUtilsKt.isMainThread();
            if (nativeCheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                AppConfig.setFlagA(false);
            }
            int loadNative;
            if (AppConfig.getBlockA() == null && nativeCheck) {
                loadNative = 1;
            } else {
                loadNative = 0;
            }
            if (AppConfig.getBlockA() == null && loadNative != 0) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockA() == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Same pass-or-fall-through layout as the lookup branch's first native test.
            verifyNative: {
                if (AppConfig.getBlockA() != null || loadNative != 0) {
                    byte[] bytes = AppConfig.getBlockA();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Byte 166 against 18 again, then the table value keyed by the shared
                    // boxedIndex against unsigned byte 173 plus 59.
                    if (bytes[166] == 18) {
                        int value = ((Number) ByteLookupTableA.INSTANCE.decode(boxedIndex)).intValue();
                        byte[] checkBytes = AppConfig.getBlockA();
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (value == (checkBytes[173] & 0xff) + 59) {
                            break verifyNative;
                        }
                    }
                    // A failure here clears flagA before the insert. The insert still happens, but
                    // the flag later stops the new row from becoming the default.
                    AppConfig.setFlagA(false);
                    byte[] checkBytes = ResourceUtils.decodeA(8, AppConfig.getUnitShort());
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitShort(checkBytes[2988]);
                    AppConfig.isFlagA();
                }
            }
            // Second native test before the insert. A blockA wiped by an earlier context failure
            // is tested as is, not reloaded.
            boolean nativeRecheck = !CommonUtilsKt.isMainThread();
            if (nativeRecheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                AppConfig.setFlagA(false);
            }
            int reloadNative;
            if (AppConfig.getBlockA() == null && nativeRecheck) {
                reloadNative = 1;
            } else {
                reloadNative = 0;
            }
            if (AppConfig.getBlockA() == null && reloadNative != 0) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockA() == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            reverifyNative: {
                if (AppConfig.getBlockA() != null || reloadNative != 0) {
                    byte[] bytes = AppConfig.getBlockA();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Byte 170 against -16, then table B's value against unsigned byte 179 plus
                    // 61, unchanged from the lookup branch.
                    if (bytes[170] == -16) {
                        int value = ((Number) ByteLookupTableB.INSTANCE.decode(Integer.valueOf(170))).intValue();
                        byte[] checkBytes = AppConfig.getBlockA();
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (value == (checkBytes[179] & 0xff) + 61) {
                            break reverifyNative;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] checkBytes = ResourceUtils.decodeA(8, AppConfig.getUnitShort());
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitShort(checkBytes[-2720]);
                    AppConfig.isFlagA();
                }
            }
            // Signature test before the insert. The blockJ cached by an earlier round is reused
            // without touching the package manager.
            boolean signatureCheck = !CommonUtilsKt.isMainThread();
            if (signatureCheck && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                AppConfig.setFlagB(false);
            }
            int loadSignature;
            if (AppConfig.getBlockJ() == null && signatureCheck) {
                loadSignature = 1;
            } else {
                loadSignature = 0;
            }
            if (AppConfig.getBlockJ() == null && loadSignature != 0) {
                synchronized (AppConfig.getLockB()) {
                    if (AppConfig.getBlockJ() == null) {
                        Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                        Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                        byte[] bytes = ByteUtils.hashSignatures(signatures).toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(bytes, "c.toByteArray()");
                        AppConfig.setBlockJ(bytes);
                    }
                }
            }
            if (AppConfig.getBlockJ() != null || loadSignature != 0) {
                byte[] bytes = AppConfig.getBlockJ();
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A byte other than 53 at position 96 clears flagB. That alone is enough to keep
                // the inserted row from being selected.
                if (bytes[96] != 53) {
                    AppConfig.setFlagB(false);
                    byte[] checkBytes = ResourceUtils.decodeB(12, AppConfig.getUnitLong());
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitLong(checkBytes[5088]);
                    AppConfig.isFlagB();
                }
            }
            // Application-class test before the insert. On the main thread with no cached set it
            // is skipped.
            boolean contextCheck = !CommonUtilsKt.isMainThread();
            if (contextCheck && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                AppConfig.setFlagC(false);
            }
            int inspectContext;
            if (AppConfig.getAllowedNames() == null && contextCheck) {
                inspectContext = 1;
            } else {
                inspectContext = 0;
            }
            // The reflection runs here only if no earlier round in this call, or any earlier call,
            // has built the set.
            if (AppConfig.getAllowedNames() == null && inspectContext != 0) {
                synchronized (AppConfig.getLockC()) {
                    if (AppConfig.getAllowedNames() == null) {
                        Context context = AppContextHolder.getContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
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
                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                break;
                            }
                            methodIndex++;
                        }
                        AppConfig.setInvokeMethod(method);
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                        AppConfig.setAppLabel(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method item : allMethods) {
                            Intrinsics.checkExpressionValueIsNotNull(item, "it");
                            methodNames.add(item.getName());
                        }
                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        int hasInterface;
                        while (true) {
                            if (interfaceIndex >= interfaceCount) {
                                hasInterface = 0;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceName())) {
                                hasInterface = 1;
                                break;
                            }
                            interfaceIndex++;
                        }
                        if (hasInterface != 0) {
                            names.add(AppConfig.getFallbackName());
                        }
                        AppConfig.setAllowedNames(names);
                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                    }
                }
            }
            verifyContext: {
                if (AppConfig.getAllowedNames() != null || inspectContext != 0) {
                    String summary = AppConfig.getAppSummary();
                    if (summary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String title = AppConfig.getAppTitle();
                    if (title == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The target unitLong minus unitShort already includes any rewrite made by
                    // failed native or signature tests in this round or in earlier calls.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                        HashSet<String> allowed = AppConfig.getAllowedNames();
                        if (allowed == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Method invoked = AppConfig.getInvokeMethod();
                        String name;
                        if (invoked == null || (name = invoked.getName()) == null) {
                            name = AppConfig.getFallbackName();
                        }
                        if (!allowed.contains(name)) {
                            String label = AppConfig.getAppLabel();
                            if (label == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (label.length() == AppConfig.getExpectedLength()) {
                                break verifyContext;
                            }
                        }
                    }
                    // A context failure before the insert still lets the insert run. Only flagC
                    // and the two cached blocks are affected.
                    AppConfig.setFlagC(false);
                    byte[] bytes = AppConfig.getBlockA();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.clearBytes(bytes);
                    byte[] checkBytes = AppConfig.getBlockJ();
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.zeroize(checkBytes);
                    AppConfig.isFlagC();
                }
            }
            // Second open point. After the lookup branch ran it finds the instance already set and
            // goes straight to the DAO.
            if (TvPlayerDatabase.instance == null) {
                synchronized (TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        TvPlayerDatabase.Companion databaseCompanion = TvPlayerDatabase.companion;
                        RoomDatabase.Builder<TvPlayerDatabase> builder = Room.databaseBuilder(AppContextHolder.getAppContext(), TvPlayerDatabase.class, "TvPlayer.db");
                        builder.addMigrations(DatabaseMigrations.getMigration1To2(), DatabaseMigrations.getMigration2To3(), DatabaseMigrations.getMigration3To4(), DatabaseMigrations.getMigration4To5(), DatabaseMigrations.getMigration5To6(), DatabaseMigrations.getMigration6To7(), DatabaseMigrations.getMigration7To8(), DatabaseMigrations.getMigration8To9(),
                                DatabaseMigrations.getMigration9To10(), DatabaseMigrations.getMigration10To11(), DatabaseMigrations.getMigration11To12(), DatabaseMigrations.getMigration12To13(), DatabaseMigrations.getMigration13To14(), DatabaseMigrations.getMigration14To15(), DatabaseMigrations.getMigration15To16(), DatabaseMigrations.getMigration16To17(),
                                DatabaseMigrations.getMigration17To18(), DatabaseMigrations.getMigration18To19(), DatabaseMigrations.getMigration19To20(),
                                    DatabaseMigrations.getMigration20To21(), DatabaseMigrations.getMigration21To22());
                        databaseCompanion.setInstance((TvPlayerDatabase) builder.build());
                    }
                }
            }
            // The same read-after-lock as in the lookup branch. A null instance throws instead of
            // inserting.
            TvPlayerDatabase database = TvPlayerDatabase.instance;
            if (database == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Inserts through the DAO and keeps the returned id. That id is this method's return
            // value whatever the selection step does.
            long sourceId = ((TvgSourceDaoImpl) database.getTvgSourceDao()).insert(source);
            // A result of -1 skips all selection work and is returned as is. Any other value
            // counts as a stored row.
            if (sourceId != -1L) {
                // The stored default is read now. Whether it counts as empty is decided only after
                // the checks below, using the flags as they stand then.
                long selectedSourceId = AppSettings.INSTANCE.getDefaultTvgSourceId();
                boolean nativeCheckAfterInsert = !CommonUtilsKt.isMainThread();
                if (nativeCheckAfterInsert && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagA(false);
                }
                int loadNativeAfterInsert;
                // This post-insert native round is keyed on getBlockB() and uses its own byte
                // positions and ResourceUtils.decodeForBlockB.
                if (AppConfig.getBlockB() == null && nativeCheckAfterInsert) {
                    loadNativeAfterInsert = 1;
                } else {
                    loadNativeAfterInsert = 0;
                }
                if (AppConfig.getBlockB() == null && loadNativeAfterInsert != 0) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockB() == null) {
                            AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                verifyNative: {
                    if (AppConfig.getBlockB() != null || loadNativeAfterInsert != 0) {
                        byte[] bytes = AppConfig.getBlockB();
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Passes when byte 57 equals -33 and ByteLookupTableC's value for 57
                        // equals unsigned byte 62 plus 51. A stored byte 62 of 0 needs 51.
                        if (bytes[57] == -33) {
                            int value = ((Number) ByteLookupTableC.INSTANCE.decode(Integer.valueOf(57))).intValue();
                            byte[] checkBytes = AppConfig.getBlockB();
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (value == (checkBytes[62] & 0xff) + 51) {
                                break verifyNative;
                            }
                        }
                        // A failure after the insert clears flagA right before the selection test
                        // reads it, so the default check below then treats the stored selection as
                        // empty.
                        AppConfig.setFlagA(false);
                        byte[] checkBytes = ResourceUtils.decodeForBlockB(8, AppConfig.getUnitShort());
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitShort(checkBytes[-1881]);
                        AppConfig.isFlagA();
                    }
                }
                boolean nativeRecheckAfterInsert = !CommonUtilsKt.isMainThread();
                if (nativeRecheckAfterInsert && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagA(false);
                }
                int reloadNativeAfterInsert;
                if (AppConfig.getBlockB() == null && nativeRecheckAfterInsert) {
                    reloadNativeAfterInsert = 1;
                } else {
                    reloadNativeAfterInsert = 0;
                }
                if (AppConfig.getBlockB() == null && reloadNativeAfterInsert != 0) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockB() == null) {
                            AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                reverifyNative: {
                    if (AppConfig.getBlockB() != null || reloadNativeAfterInsert != 0) {
                        byte[] bytes = AppConfig.getBlockB();
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Passes when byte 12 equals 2 and ByteLookupTableD's value for 12 equals
                        // unsigned byte 20 plus 72.
                        if (bytes[12] == 2) {
                            int value = ((Number) ByteLookupTableD.INSTANCE.decode(Integer.valueOf(12))).intValue();
                            byte[] checkBytes = AppConfig.getBlockB();
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (value == (checkBytes[20] & 0xff) + 72) {
                                break reverifyNative;
                            }
                        }
                        // Same failure effect as the other post-insert native test: flagA is
                        // cleared and unitShort is rewritten from decodeForBlockB.
                        AppConfig.setFlagA(false);
                        byte[] checkBytes = ResourceUtils.decodeForBlockB(8, AppConfig.getUnitShort());
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitShort(checkBytes[24]);
                        AppConfig.isFlagA();
                    }
                }
                boolean signatureCheckAfterInsert = !CommonUtilsKt.isMainThread();
                if (signatureCheckAfterInsert && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagB(false);
                }
                int loadSignatureAfterInsert;
                // The post-insert signature round tests getSignatureBlockB() rather than blockJ.
                if (AppConfig.getSignatureBlockB() == null && signatureCheckAfterInsert) {
                    loadSignatureAfterInsert = 1;
                } else {
                    loadSignatureAfterInsert = 0;
                }
                if (AppConfig.getSignatureBlockB() == null && loadSignatureAfterInsert != 0) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getSignatureBlockB() == null) {
                            Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                    .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                            byte[] bytes = ByteUtils.hashSignatures(signatures).toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(bytes, "c.toByteArray()");
                            AppConfig.setBlockJ(bytes);
                        }
                    }
                }
                if (AppConfig.getSignatureBlockB() != null || loadSignatureAfterInsert != 0) {
                    byte[] bytes = AppConfig.getSignatureBlockB();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Any value other than 25 at byte 227 clears flagB and rewrites unitLong from
                    // ResourceUtils.decodeForSignatureBlockB.
                    if (bytes[227] != 25) {
                        AppConfig.setFlagB(false);
                        byte[] checkBytes = ResourceUtils.decodeForSignatureBlockB(12, AppConfig.getUnitLong());
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitLong(checkBytes[5675]);
                        AppConfig.isFlagB();
                    }
                }
                // Post-insert application-class round. It shares allowedNames with the earlier
                // rounds.
                boolean contextCheckAfterInsert = !CommonUtilsKt.isMainThread();
                if (contextCheckAfterInsert && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagC(false);
                }
                int inspectContextAfterInsert;
                if (AppConfig.getAllowedNames() == null && contextCheckAfterInsert) {
                    inspectContextAfterInsert = 1;
                } else {
                    inspectContextAfterInsert = 0;
                }
                if (AppConfig.getAllowedNames() == null && inspectContextAfterInsert != 0) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                            Context context = AppContextHolder.getContext();
                            Class contextClass = context.getClass();
                            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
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
                                if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                    break;
                                }
                                methodIndex++;
                            }
                            AppConfig.setInvokeMethod(method);
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            AppConfig.setAppLabel(superclass.getSimpleName());
                            Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            Collection methodNames = new ArrayList<>(allMethods.length);
                            for (Method item : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                methodNames.add(item.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            int hasInterface;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    hasInterface = 0;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceName())) {
                                    hasInterface = 1;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (hasInterface != 0) {
                                names.add(AppConfig.getFallbackName());
                            }
                            AppConfig.setAllowedNames(names);
                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                verifyContext: {
                    // Same three-part context test as before, with the substitutions noted below
                    // for the name lookup.
                    if (AppConfig.getAllowedNames() != null || inspectContextAfterInsert != 0) {
                        String summary = AppConfig.getAppSummary();
                        if (summary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String title = AppConfig.getAppTitle();
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> allowed = AppConfig.getAllowedNames();
                            if (allowed == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Uses invokeMethodAlt, which the fill copies from invokeMethod, and
                            // falls back to getFallbackNameAlt() rather than getFallbackName().
                            Method invoked = AppConfig.getInvokeMethodAlt();
                            String name;
                            if (invoked == null || (name = invoked.getName()) == null) {
                                name = AppConfig.getFallbackNameAlt();
                            }
                            if (!allowed.contains(name)) {
                                String label = AppConfig.getAppLabel();
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (label.length() == AppConfig.getExpectedLength()) {
                                    break verifyContext;
                                }
                            }
                        }
                        // Failure wipes blockA and blockJ, not the B blocks tested in this round.
                        AppConfig.setFlagC(false);
                        byte[] bytes = AppConfig.getBlockA();
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.clearBytes(bytes);
                        byte[] checkBytes = AppConfig.getBlockJ();
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.zeroize(checkBytes);
                        AppConfig.isFlagC();
                    }
                }
                // The purchase test runs only when MediaSessionCompat.ހ() returns true. Otherwise
                // flagD is left untouched.
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo account = BillingManager.instance.getInAppPurchase();
                    Character character;
                    String key;
                    // Takes the character at index 3 of the in-app purchase's SKU. A missing
                    // purchase or SKU leaves the character null.
                    if (account != null && (key = account.getSku()) != null) {
                        character = CharUtils.charAtOrNull(key, 3);
                    } else {
                        character = null;
                    }
                    // The expected character is AppConfig.getPrimaryCheckChar(). A second test at
                    // selection time uses a different index and char.
                    char expected = AppConfig.getPrimaryCheckChar();
                    // A null character or any other character clears flagD. flagD does not take
                    // part in the selection test that follows.
                    if (character == null || character.charValue() != expected) {
                        AppConfig.setFlagD(false);
                    }
                }
                // A failed check makes the stored selection count as empty
                if (((AppConfig.isFlagA() && AppConfig.isFlagB() ? 1 : 0) == 0 ? 0L : selectedSourceId) == 0L) {
                    // Entered when the stored default is 0 or either flag is false. A stored 7
                    // with both flags set skips the branch; the same 7 with flagB false enters it.
                    TvPlayerDatabase.Companion companionRef = TvPlayerDatabase.companion;
                    // Another full check round runs before the row count, so any flag it clears is
                    // seen by the final selection.
                    boolean nativeCheckBeforeSelect = !CommonUtilsKt.isMainThread();
                    if (nativeCheckBeforeSelect && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagA(false);
                    }
                    int loadNativeBeforeSelect;
                    if (AppConfig.getBlockA() == null && nativeCheckBeforeSelect) {
                        loadNativeBeforeSelect = 1;
                    } else {
                        loadNativeBeforeSelect = 0;
                    }
                    if (AppConfig.getBlockA() == null && loadNativeBeforeSelect != 0) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockA() == null) {
                                AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    verifyNative: {
                        if (AppConfig.getBlockA() != null || loadNativeBeforeSelect != 0) {
                            byte[] bytes = AppConfig.getBlockA();
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (bytes[166] == 18) {
                                int value = ((Number) ByteLookupTableA.INSTANCE.decode(boxedIndex)).intValue();
                                byte[] checkBytes = AppConfig.getBlockA();
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (value == (checkBytes[173] & 0xff) + 59) {
                                    break verifyNative;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] checkBytes = ResourceUtils.decodeA(8, AppConfig.getUnitShort());
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitShort(checkBytes[2988]);
                            AppConfig.isFlagA();
                        }
                    }
                    boolean nativeRecheckBeforeSelect = !CommonUtilsKt.isMainThread();
                    if (nativeRecheckBeforeSelect && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagA(false);
                    }
                    int reloadNativeBeforeSelect;
                    if (AppConfig.getBlockA() == null && nativeRecheckBeforeSelect) {
                        reloadNativeBeforeSelect = 1;
                    } else {
                        reloadNativeBeforeSelect = 0;
                    }
                    if (AppConfig.getBlockA() == null && reloadNativeBeforeSelect != 0) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockA() == null) {
                                AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    reverifyNative: {
                        if (AppConfig.getBlockA() != null || reloadNativeBeforeSelect != 0) {
                            byte[] bytes = AppConfig.getBlockA();
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (bytes[170] == -16) {
                                int value = ((Number) ByteLookupTableB.INSTANCE.decode(Integer.valueOf(170))).intValue();
                                byte[] checkBytes = AppConfig.getBlockA();
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (value == (checkBytes[179] & 0xff) + 61) {
                                    break reverifyNative;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] checkBytes = ResourceUtils.decodeA(8, AppConfig.getUnitShort());
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitShort(checkBytes[-2720]);
                            AppConfig.isFlagA();
                        }
                    }
                    boolean signatureCheckBeforeSelect = !CommonUtilsKt.isMainThread();
                    if (signatureCheckBeforeSelect && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagB(false);
                    }
                    int loadSignatureBeforeSelect;
                    if (AppConfig.getBlockJ() == null && signatureCheckBeforeSelect) {
                        loadSignatureBeforeSelect = 1;
                    } else {
                        loadSignatureBeforeSelect = 0;
                    }
                    if (AppConfig.getBlockJ() == null && loadSignatureBeforeSelect != 0) {
                        synchronized (AppConfig.getLockB()) {
                            if (AppConfig.getBlockJ() == null) {
                                Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                        .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                                Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                                byte[] bytes = ByteUtils.hashSignatures(signatures).toByteArray();
                                Intrinsics.checkExpressionValueIsNotNull(bytes, "c.toByteArray()");
                                AppConfig.setBlockJ(bytes);
                            }
                        }
                    }
                    if (AppConfig.getBlockJ() != null || loadSignatureBeforeSelect != 0) {
                        byte[] bytes = AppConfig.getBlockJ();
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (bytes[96] != 53) {
                            AppConfig.setFlagB(false);
                            byte[] checkBytes = ResourceUtils.decodeB(12, AppConfig.getUnitLong());
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitLong(checkBytes[5088]);
                            AppConfig.isFlagB();
                        }
                    }
                    boolean contextCheckBeforeSelect = !CommonUtilsKt.isMainThread();
                    if (contextCheckBeforeSelect && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagC(false);
                    }
                    int inspectContextBeforeSelect;
                    if (AppConfig.getAllowedNames() == null && contextCheckBeforeSelect) {
                        inspectContextBeforeSelect = 1;
                    } else {
                        inspectContextBeforeSelect = 0;
                    }
                    if (AppConfig.getAllowedNames() == null && inspectContextBeforeSelect != 0) {
                        synchronized (AppConfig.getLockC()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context context = AppContextHolder.getContext();
                                Class contextClass = context.getClass();
                                Method[] methods = AppContextHolder.getContext().getClass().getMethods();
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
                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                        break;
                                    }
                                    methodIndex++;
                                }
                                AppConfig.setInvokeMethod(method);
                                Class superclass = contextClass.getSuperclass();
                                Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                AppConfig.setAppLabel(superclass.getSimpleName());
                                Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                Collection methodNames = new ArrayList<>(allMethods.length);
                                for (Method item : allMethods) {
                                    Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                    methodNames.add(item.getName());
                                }
                                HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                int hasInterface;
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        hasInterface = 0;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceName())) {
                                        hasInterface = 1;
                                        break;
                                    }
                                    interfaceIndex++;
                                }
                                if (hasInterface != 0) {
                                    names.add(AppConfig.getFallbackName());
                                }
                                AppConfig.setAllowedNames(names);
                                AppConfig.setAppTitle(context.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    verifyContext: {
                        if (AppConfig.getAllowedNames() != null || inspectContextBeforeSelect != 0) {
                            String summary = AppConfig.getAppSummary();
                            if (summary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String title = AppConfig.getAppTitle();
                            if (title == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowed = AppConfig.getAllowedNames();
                                if (allowed == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Method invoked = AppConfig.getInvokeMethod();
                                String name;
                                if (invoked == null || (name = invoked.getName()) == null) {
                                    name = AppConfig.getFallbackName();
                                }
                                if (!allowed.contains(name)) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (label.length() == AppConfig.getExpectedLength()) {
                                        break verifyContext;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] bytes = AppConfig.getBlockA();
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.clearBytes(bytes);
                            byte[] checkBytes = AppConfig.getBlockJ();
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.zeroize(checkBytes);
                            AppConfig.isFlagC();
                        }
                    }
                    // Same lazy open as before the insert. With the instance already set, it only
                    // reads it.
                    if (TvPlayerDatabase.instance == null) {
                        synchronized (TvPlayerDatabase.companion) {
                            if (TvPlayerDatabase.instance == null) {
                                TvPlayerDatabase.Companion databaseCompanion = TvPlayerDatabase.companion;
                                RoomDatabase.Builder<TvPlayerDatabase> builder = Room.databaseBuilder(AppContextHolder.getAppContext(), TvPlayerDatabase.class,
                                        "TvPlayer.db");
                                builder.addMigrations(DatabaseMigrations.getMigration1To2(), DatabaseMigrations.getMigration2To3(), DatabaseMigrations.getMigration3To4(), DatabaseMigrations.getMigration4To5(), DatabaseMigrations.getMigration5To6(), DatabaseMigrations.getMigration6To7(), DatabaseMigrations.getMigration7To8(),
                                        DatabaseMigrations.getMigration8To9(), DatabaseMigrations.getMigration9To10(), DatabaseMigrations.getMigration10To11(), DatabaseMigrations.getMigration11To12(), DatabaseMigrations.getMigration12To13(), DatabaseMigrations.getMigration13To14(), DatabaseMigrations.getMigration14To15(),
                                        DatabaseMigrations.getMigration15To16(), DatabaseMigrations.getMigration16To17(), DatabaseMigrations.getMigration17To18(), DatabaseMigrations.getMigration18To19(), DatabaseMigrations.getMigration19To20(),
                                    DatabaseMigrations.getMigration20To21(), DatabaseMigrations.getMigration21To22());
                                databaseCompanion.setInstance((TvPlayerDatabase) builder.build());
                            }
                        }
                    }
                    // Counts after the insert, so the new row is included in the total.
                    TvPlayerDatabase currentDatabase = TvPlayerDatabase.instance;
                    if (currentDatabase == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The first stored source becomes the selected one
                    if (((TvgSourceDaoImpl) currentDatabase.getTvgSourceDao()).count() == 1) {
                        // Reached only when the new row is the only row. An empty table plus this
                        // insert gives 1; a table that already held two sources gives 3 and leaves
                        // the default alone.
                        AppSettings preferences = AppSettings.INSTANCE;
                        boolean nativeCheckOnSelect = !CommonUtilsKt.isMainThread();
                        if (nativeCheckOnSelect && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int loadNativeOnSelect;
                        // Selection-time native round on getBlockC(), using
                        // ResourceUtils.decodeForBlockC on failure.
                        if (AppConfig.getBlockC() == null && nativeCheckOnSelect) {
                            loadNativeOnSelect = 1;
                        } else {
                            loadNativeOnSelect = 0;
                        }
                        if (AppConfig.getBlockC() == null && loadNativeOnSelect != 0) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockC() == null) {
                                    AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        verifyNative: {
                            if (AppConfig.getBlockC() != null || loadNativeOnSelect != 0) {
                                byte[] bytes = AppConfig.getBlockC();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Byte 47 must equal 36, and ByteLookupTableE's value for 47 must
                                // equal unsigned byte 51 plus 74.
                                if (bytes[47] == 36) {
                                    int value = ((Number) ByteLookupTableE.INSTANCE.decode(Integer.valueOf(47))).intValue();
                                    byte[] checkBytes = AppConfig.getBlockC();
                                    if (checkBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (value == (checkBytes[51] & 0xff) + 74) {
                                        break verifyNative;
                                    }
                                }
                                // A failure here clears flagA just before it is read. The new row
                                // is then stored as default 0 instead of its id.
                                AppConfig.setFlagA(false);
                                byte[] checkBytes = ResourceUtils.decodeForBlockC(8, AppConfig.getUnitShort());
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(checkBytes[1692]);
                                AppConfig.isFlagA();
                            }
                        }
                        boolean nativeRecheckOnSelect = !CommonUtilsKt.isMainThread();
                        if (nativeRecheckOnSelect && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int reloadNativeOnSelect;
                        if (AppConfig.getBlockC() == null && nativeRecheckOnSelect) {
                            reloadNativeOnSelect = 1;
                        } else {
                            reloadNativeOnSelect = 0;
                        }
                        if (AppConfig.getBlockC() == null && reloadNativeOnSelect != 0) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockC() == null) {
                                    AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        reverifyNative: {
                            if (AppConfig.getBlockC() != null || reloadNativeOnSelect != 0) {
                                byte[] bytes = AppConfig.getBlockC();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Second selection-time test: byte 13 equal to 6, and
                                // ByteLookupTableF's value for 13 equal to unsigned byte 22 plus
                                // 68.
                                if (bytes[13] == 6) {
                                    int value = ((Number) ByteLookupTableF.INSTANCE.decode(Integer.valueOf(13))).intValue();
                                    byte[] checkBytes = AppConfig.getBlockC();
                                    if (checkBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (value == (checkBytes[22] & 0xff) + 68) {
                                        break reverifyNative;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] checkBytes = ResourceUtils.decodeForBlockC(8, AppConfig.getUnitShort());
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(checkBytes[78]);
                                AppConfig.isFlagA();
                            }
                        }
                        boolean signatureCheckOnSelect = !CommonUtilsKt.isMainThread();
                        if (signatureCheckOnSelect && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagB(false);
                        }
                        int loadSignatureOnSelect;
                        // Selection-time signature round on getSignatureBlockC(), with the same
                        // lock and load rule as the other signature rounds.
                        if (AppConfig.getSignatureBlockC() == null && signatureCheckOnSelect) {
                            loadSignatureOnSelect = 1;
                        } else {
                            loadSignatureOnSelect = 0;
                        }
                        if (AppConfig.getSignatureBlockC() == null && loadSignatureOnSelect != 0) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getSignatureBlockC() == null) {
                                    Context context = AppContextHolder.getContext();
                                    // Takes only the first signature's raw bytes, without hashing.
                                    // A package reporting no signatures throws here, and the call
                                    // ends through the catch-all.
                                    byte[] bytes = context.getPackageManager()
                                            .getPackageInfo(context.getPackageName(), AppConfig.getPackageFlags()).signatures[0]
                                            .toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(bytes, "g.toByteArray()");
                                    AppConfig.setBlockJ(bytes);
                                }
                            }
                        }
                        if (AppConfig.getSignatureBlockC() != null || loadSignatureOnSelect != 0) {
                            byte[] bytes = AppConfig.getSignatureBlockC();
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Any value other than -110 at byte 234 clears flagB, and the
                            // selection below then stores 0.
                            if (bytes[234] != -110) {
                                AppConfig.setFlagB(false);
                                AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
                                byte[] checkBytes = AppConfig.getSignatureBlockC();
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitLong(checkBytes[-25740]);
                                AppConfig.isFlagB();
                            }
                        }
                        // Selection-time application-class round. Like the others, it touches only
                        // flagC and the cached blocks.
                        boolean contextCheckOnSelect = !CommonUtilsKt.isMainThread();
                        if (contextCheckOnSelect && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagC(false);
                        }
                        int inspectContextOnSelect;
                        if (AppConfig.getAllowedNames() == null && contextCheckOnSelect) {
                            inspectContextOnSelect = 1;
                        } else {
                            inspectContextOnSelect = 0;
                        }
                        if (AppConfig.getAllowedNames() == null && inspectContextOnSelect != 0) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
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
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                            break;
                                        }
                                        methodIndex++;
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setAppLabel(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method item : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                        methodNames.add(item.getName());
                                    }
                                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    int hasInterface;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            hasInterface = 0;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceName())) {
                                            hasInterface = 1;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (hasInterface != 0) {
                                        names.add(AppConfig.getFallbackName());
                                    }
                                    AppConfig.setAllowedNames(names);
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        verifyContext: {
                            if (AppConfig.getAllowedNames() != null || inspectContextOnSelect != 0) {
                                String summary = AppConfig.getAppSummary();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String title = AppConfig.getAppTitle();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> allowed = AppConfig.getAllowedNames();
                                    if (allowed == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Here the set is tested for the fallback name itself rather
                                    // than for the searched method's name. Only the interface
                                    // match can make this part fail.
                                    if (!allowed.contains(AppConfig.getFallbackName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (label.length() == AppConfig.getExpectedLength()) {
                                            break verifyContext;
                                        }
                                    }
                                }
                                // Failure clears flagC and wipes the two cached blocks. The source
                                // selection below does not read flagC.
                                AppConfig.setFlagC(false);
                                byte[] bytes = AppConfig.getBlockA();
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.clearBytes(bytes);
                                byte[] checkBytes = AppConfig.getBlockJ();
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.zeroize(checkBytes);
                                AppConfig.isFlagC();
                            }
                        }
                        // disabledValue is 0 on every branch below, so the selection ends up as
                        // either sourceId or 0.
                        int disabledValue;
                        // Purchase test again, run only when MediaSessionCompat.ހ() returns true.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo account = BillingManager.instance.getInAppPurchase();
                            Character character;
                            String key;
                            if (account != null && (key = account.getSku()) != null) {
                                // This time the SKU is read at index 8. A missing purchase or SKU
                                // leaves the character null.
                                character = CharUtils.charAtOrNull(key, 8);
                            } else {
                                character = null;
                            }
                            // The expected character is AppConfig.getSecondaryCheckChar(). A
                            // mismatch or null clears flagD, and the stored selection is not
                            // affected.
                            char expected = AppConfig.getSecondaryCheckChar();
                            if (character == null || character.charValue() != expected) {
                                disabledValue = 0;
                                AppConfig.setFlagD(false);
                            } else {
                                disabledValue = 0;
                            }
                        } else {
                            disabledValue = 0;
                        }
                        // Both flags set stores the new id; an insert returning 5 becomes default
                        // 5. Either flag false stores 0, which the next successful insert again
                        // treats as empty.
                        long newSelection = (AppConfig.isFlagA() && AppConfig.isFlagB() ? 1 : disabledValue) != 0 ? sourceId : 0L;
                        AppSettings.INSTANCE.setDefaultTvgSourceId(newSelection);
                        // Enqueuing only happens on this path: the insert succeeded, the default
                        // counted as empty, and the new row was the only row. It does not matter
                        // whether the id or 0 was stored.
                        if (startUpdate) {
                            TvGuideRepository.INSTANCE.enqueueUpdateWork();
                        }
                    }
                }
            }
            // Returns the insert's id, or -1 when the insert reported failure, whether or not the
            // row became the default.
            return sourceId;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so callers see the DAO's or the package
            // manager's own exception type, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a LiveData for the source with the given id, after one round of the three checks and
     * a lazy database open. Nothing is inserted or selected here, so the flags set by the checks
     * do not change what is returned.
     */
    public final LiveData<TvgSource> observeSourceById(long id) {
        try {
            TvPlayerDatabase.Companion companion = TvPlayerDatabase.companion;
            // Same main-thread rule as in getSourceId: on the main thread no block is loaded, and
            // only already cached data is tested.
            boolean nativeCheck = !CommonUtilsKt.isMainThread();
            if (nativeCheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                // Off the main thread, a navigation value other than 2 clears flagA, written here
                // straight to the field.
                AppConfig.flagA = false;
            }
            int loadNative;
            if (AppConfig.blockA == null && nativeCheck) {
                loadNative = 1;
            } else {
                loadNative = 0;
            }
            // Double-checked load of blockA under lockA, shared with getSourceId's rounds, so
            // whichever method runs first fills the cache for both.
            if (AppConfig.blockA == null && loadNative != 0) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            verifyNative: {
                if (AppConfig.blockA != null || loadNative != 0) {
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (bytes[166] == 18) {
                        // The key is a fresh Integer 166 rather than a shared boxed value. The
                        // comparison is the same byte-166 and byte-173 test.
                        int value = ((Number) ByteLookupTableA.INSTANCE.decode(Integer.valueOf(166))).intValue();
                        byte[] checkBytes = AppConfig.blockA;
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Unsigned byte 173 plus 59 must equal the table value. A stored -1 reads
                        // as 255 and needs 314.
                        if (value == (checkBytes[173] & 0xff) + 59) {
                            break verifyNative;
                        }
                    }
                    // Failure clears flagA. The rest of this branch rewrites unitShort.
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] checkBytes = AppConfig.blockA;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = checkBytes[2988];
                    boolean flagState = AppConfig.flagA;
                }
            }
            boolean nativeRecheck = !CommonUtilsKt.isMainThread();
            if (nativeRecheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                AppConfig.flagA = false;
            }
            int reloadNative;
            if (AppConfig.blockA == null && nativeRecheck) {
                reloadNative = 1;
            } else {
                reloadNative = 0;
            }
            if (AppConfig.blockA == null && reloadNative != 0) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            reverifyNative: {
                if (AppConfig.blockA != null || reloadNative != 0) {
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Byte 170 against -16, then table B against unsigned byte 179 plus 61, as in
                    // getSourceId.
                    if (bytes[170] == -16) {
                        int value = ((Number) ByteLookupTableB.INSTANCE.decode(Integer.valueOf(170))).intValue();
                        byte[] checkBytes = AppConfig.blockA;
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (value == (checkBytes[179] & 0xff) + 61) {
                            break reverifyNative;
                        }
                    }
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] checkBytes = AppConfig.blockA;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = checkBytes[-2720];
                    boolean flagState = AppConfig.flagA;
                }
            }
            // Signature round like getSourceId's: the cached blockJ is tested at byte 96 against
            // 53, and flagB is cleared on a mismatch.
            boolean signatureCheck = !CommonUtilsKt.isMainThread();
            if (signatureCheck && (AppConfig.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                AppConfig.flagB = false;
            }
            int loadSignature;
            if (AppConfig.blockJ == null && signatureCheck) {
                loadSignature = 1;
            } else {
                loadSignature = 0;
            }
            // The package manager is asked only when no earlier call, from any method, has cached
            // blockJ.
            if (AppConfig.blockJ == null && loadSignature != 0) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockJ == null) {
                        Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                        Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                        byte[] bytes = ByteUtils.hashSignatures(signatures).toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(bytes, "c.toByteArray()");
                        AppConfig.setBlockJ(bytes);
                    }
                }
            }
            if (AppConfig.blockJ != null || loadSignature != 0) {
                byte[] bytes = AppConfig.blockJ;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (bytes[96] != 53) {
                    AppConfig.flagB = false;
                    int unit = AppConfig.unitLong;
                    AppConfig.unitLong = unit / (unit - 12);
                    byte[] checkBytes = AppConfig.blockJ;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = checkBytes[5088];
                    boolean flagState = AppConfig.flagB;
                }
            }
            // Application-class round with the same tests as in getSourceId's lookup branch.
            boolean contextCheck = !CommonUtilsKt.isMainThread();
            if (contextCheck && (AppConfig.configuration.navigation == 2 ? 1 : 0) == 0) {
                AppConfig.flagC = false;
            }
            int inspectContext;
            if (AppConfig.allowedNames == null && contextCheck) {
                inspectContext = 1;
            } else {
                inspectContext = 0;
            }
            if (AppConfig.allowedNames == null && inspectContext != 0) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        // The reflective fill matches the other methods' fill field for field, so
                        // the set built here serves getSourceId too.
                        Context context = AppContextHolder.getContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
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
                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                break;
                            }
                            methodIndex++;
                        }
                        AppConfig.invokeMethod = method;
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method item : allMethods) {
                            Intrinsics.checkExpressionValueIsNotNull(item, "it");
                            methodNames.add(item.getName());
                        }
                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        int hasInterface;
                        while (true) {
                            if (interfaceIndex >= interfaceCount) {
                                hasInterface = 0;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceName())) {
                                hasInterface = 1;
                                break;
                            }
                            interfaceIndex++;
                        }
                        if (hasInterface != 0) {
                            names.add(AppConfig.getFallbackName());
                        }
                        AppConfig.allowedNames = names;
                        AppConfig.appTitle = context.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            verifyContext: {
                if (AppConfig.allowedNames != null || inspectContext != 0) {
                    String summary = AppConfig.appSummary;
                    if (summary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String title = AppConfig.appTitle;
                    if (title == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // unitLong and unitShort are read at comparison time, so rewrites from failed
                    // tests earlier in this call already count.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> allowed = AppConfig.allowedNames;
                        if (allowed == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Method invoked = AppConfig.invokeMethod;
                        String name;
                        if (invoked == null || (name = invoked.getName()) == null) {
                            name = AppConfig.getFallbackName();
                        }
                        if (!allowed.contains(name)) {
                            String label = AppConfig.appLabel;
                            if (label == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (label.length() == AppConfig.getExpectedLength()) {
                                break verifyContext;
                            }
                        }
                    }
                    // Failure wipes blockA and blockJ in place. Because all methods share these
                    // arrays, this affects the next native and signature tests of every method.
                    AppConfig.flagC = false;
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.clearBytes(bytes);
                    byte[] checkBytes = AppConfig.blockJ;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.zeroize(checkBytes);
                    boolean flagState = AppConfig.flagC;
                }
            }
            // Database open with the same file name and migration chain as getSourceId, so
            // whichever method runs first creates the instance the others reuse.
            if (TvPlayerDatabase.instance == null) {
                synchronized (TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        TvPlayerDatabase.Companion databaseCompanion = TvPlayerDatabase.companion;
                        RoomDatabase.Builder<TvPlayerDatabase> builder = Room.databaseBuilder(AppContextHolder.getAppContext(), TvPlayerDatabase.class, "TvPlayer.db");
                        // The same chain 1→2 to 21→22; the first nineteen steps are read from
                        // fields and the last two from getters.
                        builder.addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                                DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                                DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.getMigration20To21(), DatabaseMigrations.getMigration21To22());
                        databaseCompanion.setInstance((TvPlayerDatabase) builder.build());
                    }
                }
            }
            // Read after the lock. A null instance throws and leaves through sneakyThrow.
            TvPlayerDatabase database = TvPlayerDatabase.instance;
            if (database == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The DAO's LiveData for this id is wrapped by CommonUtilsKt.getSafeDistinct before it
            // is returned. An id with no row is passed to the DAO as is.
            return CommonUtilsKt.getSafeDistinct(((TvgSourceDaoImpl) database.getTvgSourceDao()).observeById(id));
        } catch (Throwable thrown) {
            // Same rethrow as getSourceId: the caller receives the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a LiveData of all stored sources. It runs the same single check round and lazy open
     * as observeSourceById; only the final DAO call differs.
     */
    public final LiveData<List<TvgSource>> observeAllSources() {
        try {
            TvPlayerDatabase.Companion companion = TvPlayerDatabase.companion;
            // Off the main thread this round may load blockA; on the main thread it only tests
            // what an earlier call cached.
            boolean nativeCheck = !CommonUtilsKt.isMainThread();
            if (nativeCheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                AppConfig.flagA = false;
            }
            int loadNative;
            if (AppConfig.blockA == null && nativeCheck) {
                loadNative = 1;
            } else {
                loadNative = 0;
            }
            if (AppConfig.blockA == null && loadNative != 0) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            verifyNative: {
                if (AppConfig.blockA != null || loadNative != 0) {
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Byte 166 must hold 18, and table A's value for 166 must equal unsigned byte
                    // 173 plus 59.
                    if (bytes[166] == 18) {
                        int value = ((Number) ByteLookupTableA.INSTANCE.decode(Integer.valueOf(166))).intValue();
                        byte[] checkBytes = AppConfig.blockA;
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (value == (checkBytes[173] & 0xff) + 59) {
                            break verifyNative;
                        }
                    }
                    // Failure clears flagA. No value read by observeAll depends on it.
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] checkBytes = AppConfig.blockA;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = checkBytes[2988];
                    boolean flagState = AppConfig.flagA;
                }
            }
            boolean nativeRecheck = !CommonUtilsKt.isMainThread();
            if (nativeRecheck && (ResourceUtils.getResourcesFor("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                AppConfig.flagA = false;
            }
            int reloadNative;
            if (AppConfig.blockA == null && nativeRecheck) {
                reloadNative = 1;
            } else {
                reloadNative = 0;
            }
            if (AppConfig.blockA == null && reloadNative != 0) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            reverifyNative: {
                if (AppConfig.blockA != null || reloadNative != 0) {
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Second native test on the same cached blockA: byte 170 against -16, then
                    // table B against unsigned byte 179 plus 61.
                    if (bytes[170] == -16) {
                        int value = ((Number) ByteLookupTableB.INSTANCE.decode(Integer.valueOf(170))).intValue();
                        byte[] checkBytes = AppConfig.blockA;
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (value == (checkBytes[179] & 0xff) + 61) {
                            break reverifyNative;
                        }
                    }
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] checkBytes = AppConfig.blockA;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = checkBytes[-2720];
                    boolean flagState = AppConfig.flagA;
                }
            }
            boolean signatureCheck = !CommonUtilsKt.isMainThread();
            if (signatureCheck && (AppConfig.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                AppConfig.flagB = false;
            }
            int loadSignature;
            if (AppConfig.blockJ == null && signatureCheck) {
                loadSignature = 1;
            } else {
                loadSignature = 0;
            }
            // The signature hash is computed only if no earlier call cached blockJ; after that,
            // every method reads the same array.
            if (AppConfig.blockJ == null && loadSignature != 0) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockJ == null) {
                        Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                        Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                        byte[] bytes = ByteUtils.hashSignatures(signatures).toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(bytes, "c.toByteArray()");
                        AppConfig.setBlockJ(bytes);
                    }
                }
            }
            if (AppConfig.blockJ != null || loadSignature != 0) {
                byte[] bytes = AppConfig.blockJ;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A byte other than 53 at position 96 clears flagB and rewrites unitLong. That
                // changes the target of the context test that follows.
                if (bytes[96] != 53) {
                    AppConfig.flagB = false;
                    int unit = AppConfig.unitLong;
                    AppConfig.unitLong = unit / (unit - 12);
                    byte[] checkBytes = AppConfig.blockJ;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = checkBytes[5088];
                    boolean flagState = AppConfig.flagB;
                }
            }
            boolean contextCheck = !CommonUtilsKt.isMainThread();
            if (contextCheck && (AppConfig.configuration.navigation == 2 ? 1 : 0) == 0) {
                AppConfig.flagC = false;
            }
            int inspectContext;
            if (AppConfig.allowedNames == null && contextCheck) {
                inspectContext = 1;
            } else {
                inspectContext = 0;
            }
            // The reflection runs only if allowedNames is still null, which after any earlier
            // background call it is not.
            if (AppConfig.allowedNames == null && inspectContext != 0) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context context = AppContextHolder.getContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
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
                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
                                break;
                            }
                            methodIndex++;
                        }
                        AppConfig.invokeMethod = method;
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method item : allMethods) {
                            Intrinsics.checkExpressionValueIsNotNull(item, "it");
                            methodNames.add(item.getName());
                        }
                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        int hasInterface;
                        while (true) {
                            if (interfaceIndex >= interfaceCount) {
                                hasInterface = 0;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceName())) {
                                hasInterface = 1;
                                break;
                            }
                            interfaceIndex++;
                        }
                        if (hasInterface != 0) {
                            names.add(AppConfig.getFallbackName());
                        }
                        AppConfig.allowedNames = names;
                        AppConfig.appTitle = context.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            verifyContext: {
                if (AppConfig.allowedNames != null || inspectContext != 0) {
                    String summary = AppConfig.appSummary;
                    if (summary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String title = AppConfig.appTitle;
                    if (title == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Same three-part context test; a title not found in the summary gives -1 and
                    // can pass only if unitLong minus unitShort is -1.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> allowed = AppConfig.allowedNames;
                        if (allowed == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Method invoked = AppConfig.invokeMethod;
                        String name;
                        if (invoked == null || (name = invoked.getName()) == null) {
                            name = AppConfig.getFallbackName();
                        }
                        if (!allowed.contains(name)) {
                            String label = AppConfig.appLabel;
                            if (label == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (label.length() == AppConfig.getExpectedLength()) {
                                break verifyContext;
                            }
                        }
                    }
                    // Failure clears flagC and wipes both shared blocks, exactly as in the other
                    // methods.
                    AppConfig.flagC = false;
                    byte[] bytes = AppConfig.blockA;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.clearBytes(bytes);
                    byte[] checkBytes = AppConfig.blockJ;
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.zeroize(checkBytes);
                    boolean flagState = AppConfig.flagC;
                }
            }
            // The last of the lazy open points. All of them build the same instance, so the order
            // in which the public methods are first called does not matter.
            if (TvPlayerDatabase.instance == null) {
                synchronized (TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        TvPlayerDatabase.Companion databaseCompanion = TvPlayerDatabase.companion;
                        RoomDatabase.Builder<TvPlayerDatabase> builder = Room.databaseBuilder(AppContextHolder.getAppContext(), TvPlayerDatabase.class, "TvPlayer.db");
                        builder.addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                                DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                                DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.getMigration20To21(), DatabaseMigrations.getMigration21To22());
                        databaseCompanion.setInstance((TvPlayerDatabase) builder.build());
                    }
                }
            }
            TvPlayerDatabase database = TvPlayerDatabase.instance;
            if (database == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The DAO's LiveData of all rows, wrapped by getSafeDistinct like the single-row
            // variant.
            return CommonUtilsKt.getSafeDistinct(((TvgSourceDaoImpl) database.getTvgSourceDao()).observeAll());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased, and the original throwable is thrown as is; the method never returns
        // normally.
        throw (T) thrown;
    }
}
