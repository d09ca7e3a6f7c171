/*
 * Serves channel-group options from the Room database, either as a single read or as an observable
 * stream, after a shared series of runtime checks. Both public methods follow the same path. First
 * come two checks over a byte block loaded once through JNI. Then comes a check over the app's
 * packed signing certificates, and then a reflective check over the application context's class.
 * Last, a lazily built database singleton's DAO answers the query. The blocks, reflective results,
 * flags and the unitShort and unitLong counters are static fields in AppConfig, so the first call
 * off the main thread fills them and later calls reuse them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;

import androidx.lifecycle.LiveData;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.text.StringsKt;

/**
 * Declares no instance fields; every method reads and writes static state in AppConfig and the
 * TvPlayerDatabase companion.
 */
public final class GroupDataRepository {
    public static final GroupDataRepository INSTANCE = new GroupDataRepository();

    /**
     * Returns the stored options for the group identified by its list type, playlist id and group
     * name, as a synchronous DAO read. On the main thread, any check whose data is not yet cached
     * is skipped rather than loaded.
     */
    public final ChannelGroupOptions getGroupOptions(ChannelGroupData groupData) {
        try {
            TvPlayerDatabase.Companion databaseCompanion = TvPlayerDatabase.companion;

            // Integrity checks on the native block (navigation 2 is DPAD navigation)
            boolean offMainThread = !CommonUtilsKt.isMainThread();
            // Off the main thread, any navigation mode other than 2 clears flagA. On the main
            // thread the configuration is never read, because && short-circuits.
            if (offMainThread && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            // loadBlock is true only when no block is cached and this is not the main thread. It
            // lets the check below run right after a first load, while an already cached block is
            // checked on any thread.
            boolean loadBlock = AppConfig.blockA == null && offMainThread;
            if (AppConfig.blockA == null && loadBlock) {
                // Double-checked locking on lockA: the inner null test stops two threads that both
                // saw null from calling bytesFromJNI twice.
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (AppConfig.blockA != null || loadBlock) {
                byte[] block = AppConfig.blockA;
                // The block passes when byte 166 is 18 and table A's entry for 166 equals byte 173
                // read unsigned plus 59. For example, a byte of -3 masks to 253, so the entry must
                // be 312.
                if (block[166] != 18
                        || ((Number) ByteLookupTableA.INSTANCE.lookup(Integer.valueOf(166))).intValue()
                                != (AppConfig.blockA[173] & 0xff) + 59) {
                    // On failure flagA is cleared and unitShort is divided by itself minus 8,
                    // which throws ArithmeticException when unitShort is 8. For example, 10 gives
                    // 10 / 2 = 5. Otherwise unitShort is then overwritten from byte 2988.
                    AppConfig.flagA = false;
                    int value = AppConfig.unitShort;
                    AppConfig.unitShort = value / (value - 8);
                    AppConfig.unitShort = AppConfig.blockA[2988];
                    boolean checkResult = AppConfig.flagA;
                }
            }

            // The main-thread test and configuration read repeat for the second pass. After the
            // first pass, blockA is null here only if its load yielded null or was skipped on the
            // main thread; in the first case bytesFromJNI is tried once more.
            boolean offMainThreadAgain = !CommonUtilsKt.isMainThread();
            if (offMainThreadAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean reloadBlock = AppConfig.blockA == null && offMainThreadAgain;
            if (AppConfig.blockA == null && reloadBlock) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (AppConfig.blockA != null || reloadBlock) {
                byte[] block = AppConfig.blockA;
                // Second pass over the same block: byte 170 must be -16, and table B's entry for
                // 170 must equal unsigned byte 179 plus 61. For example, byte 179 of 4 requires an
                // entry of 65.
                if (block[170] != -16
                        || ((Number) ByteLookupTableB.INSTANCE.lookup(Integer.valueOf(170))).intValue()
                                != (AppConfig.blockA[179] & 0xff) + 61) {
                    // Failure here clears flagA and runs the same unitShort division guard as the
                    // first pass.
                    AppConfig.flagA = false;
                    int value = AppConfig.unitShort;
                    AppConfig.unitShort = value / (value - 8);
                    AppConfig.unitShort = AppConfig.blockA[-2720];
                    boolean checkResult = AppConfig.flagA;
                }
            }

            // Signature check
            boolean verifySignature = !CommonUtilsKt.isMainThread();
            // Same main-thread gating as the block checks, but it reads the configuration from
            // AppConfig.resources and clears flagB.
            if (verifySignature && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            boolean loadSignature = AppConfig.blockJ == null && verifySignature;
            if (AppConfig.blockJ == null && loadSignature) {
                // Under lockB the app's own package is looked up with the flags from
                // getPackageFlags, and its signatures are packed into one byte array and stored.
                // getPackageInfo can throw the checked NameNotFoundException, which the outer
                // catch rethrows undeclared.
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockJ == null) {
                        Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                        byte[] signatureBytes = ByteUtils.signaturesToBytes(signatures).toByteArray();
                        AppConfig.setBlockGroupB(signatureBytes);
                    }
                }
            }
            if (AppConfig.blockJ != null || loadSignature) {
                byte[] signatureBlock = AppConfig.blockJ;
                // The packed signature bytes pass when byte 96 equals 53. On failure flagB is
                // cleared and unitLong is divided by itself minus 12, which throws
                // ArithmeticException when unitLong is 12. For example, 16 gives 16 / 4 = 4,
                // before unitLong is overwritten from byte 5088.
                if (signatureBlock[96] != 53) {
                    AppConfig.flagB = false;
                    int value = AppConfig.unitLong;
                    AppConfig.unitLong = value / (value - 12);
                    AppConfig.unitLong = AppConfig.blockJ[5088];
                    boolean checkResult = AppConfig.flagB;
                }
            }

            // Application context class check
            boolean verifyContext = !CommonUtilsKt.isMainThread();
            // Third gate: it reads AppConfig.configuration directly and clears flagC.
            if (verifyContext && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            boolean loadNames = AppConfig.allowedNames == null && verifyContext;
            if (AppConfig.allowedNames == null && loadNames) {
                // Under lockC the application context's runtime class is inspected once and the
                // results cached in AppConfig. These are the first public method named by
                // getInvokeMethodName (or null), the superclass's simple name, and the set of all
                // public method names.
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context context = AppContextHolder.getContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Method invokeMethod = null;
                        // getMethods includes inherited public methods in no guaranteed order, so
                        // the method kept is the first match in whatever order the array holds.
                        for (Method method : methods) {
                            if (method.getName().equals(AppConfig.getInvokeMethodName())) {
                                invokeMethod = method;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = invokeMethod;
                        Class superclass = contextClass.getSuperclass();
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Collection<String> methodNames = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                            methodNames.add(method.getName());
                        }
                        // Overloads and overrides repeat a name in the list; the set keeps each
                        // name once.
                        HashSet<String> nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        boolean hasMarker = false;
                        // getInterfaces returns only interfaces the class itself declares, so a
                        // marker implemented by a superclass is not found here.
                        for (Class iface : interfaces) {
                            if (iface.equals(AppConfig.getMarkerInterface())) {
                                hasMarker = true;
                                break;
                            }
                        }
                        // With the marker present the default method name joins the set, so a
                        // later lookup of that name succeeds.
                        if (hasMarker) {
                            nameSet.add(AppConfig.getDefaultMethodName());
                        }
                        AppConfig.allowedNames = nameSet;
                        // appTitle is the context class's simple name and appSummary its
                        // superclass's simple name; the check below compares the two.
                        AppConfig.appTitle = context.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            contextCheck:
            {
                // The check passes, breaking out of the labeled block, only when all three
                // conditions hold. The title's position in the summary must equal unitLong minus
                // unitShort. The resolved method name must be absent from the set. The superclass
                // name must be getAppLabelLength characters long.
                if (AppConfig.allowedNames != null || loadNames) {
                    String summary = AppConfig.appSummary;
                    if (summary == null) {
                        throw new NullPointerException();
                    }
                    String title = AppConfig.appTitle;
                    if (title == null) {
                        throw new NullPointerException();
                    }
                    // indexOf is case-sensitive from position 0 and gives -1 when the title does
                    // not occur. So with unitLong 5 and unitShort 6 the test expects the title to
                    // be absent, and with equal counters it expects the summary to start with the
                    // title.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> names = AppConfig.allowedNames;
                        if (names == null) {
                            throw new NullPointerException();
                        }
                        Method method = AppConfig.invokeMethod;
                        String name;
                        // When no matching method is cached, the default name stands in. If
                        // invokeMethod still holds the method found above, its name is already in
                        // the set. So only the default name can be missing, and only when there is
                        // no directly declared marker and no public method of that name.
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getDefaultMethodName();
                        }
                        if (!names.contains(name)) {
                            String label = AppConfig.appLabel;
                            if (label == null) {
                                throw new NullPointerException();
                            }
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break contextCheck;
                            }
                        }
                    }
                    // Failure path: flagC is cleared and both cached blocks are wiped in place.
                    // The arrays stay non-null, so later calls skip reloading and run their checks
                    // against the wiped contents.
                    AppConfig.flagC = false;
                    byte[] block = AppConfig.blockA;
                    if (block == null) {
                        throw new NullPointerException();
                    }
                    ByteUtils.zeroFill(block);
                    byte[] signatureBlock = AppConfig.blockJ;
                    if (signatureBlock == null) {
                        throw new NullPointerException();
                    }
                    CollectionUtils.clearBytes(signatureBlock);
                    boolean checkResult = AppConfig.flagC;
                }
            }

            // Lazy double-checked creation of the database singleton, locking on the companion
            // object so that concurrent first callers build it only once.
            if (TvPlayerDatabase.companion.getInstance() == null) {
                synchronized (TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.companion.getInstance() == null) {
                        TvPlayerDatabase.Companion companion = TvPlayerDatabase.companion;
                        RoomDatabase.Builder builder = Room.databaseBuilder(AppContextHolder.getContext(), TvPlayerDatabase.class, "TvPlayer.db");
                        // Migrations chain every step from schema 1 to 22, so a file at any
                        // version in that range upgrades one step at a time. With no destructive
                        // fallback configured, Room fails on open if a needed step is absent.
                        builder.addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                                DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                                DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                                DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                                DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                                DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                                DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22);
                        companion.setInstance((TvPlayerDatabase) builder.build());
                    }
                }
            }
            // Read again after the lock, because the value seen by the null test above was not
            // kept.
            TvPlayerDatabase database = TvPlayerDatabase.companion.getInstance();
            if (database == null) {
                throw new NullPointerException();
            }
            ChannelGroupOptionsDao dao = database.getChannelGroupOptionsDao();
            ChannelListType listType = groupData.getType();
            long playlistId = groupData.playlistId;
            String groupName = groupData.groupName;
            // A one-shot read. Room rejects such queries on the main thread unless the builder
            // allows them, and this builder does not.
            return dao.getGroupOptions(listType, playlistId, groupName);
        } catch (Throwable thrown) {
            // Every exception, including those thrown in the failure branches, is passed on as is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Observable counterpart of getGroupOptions: it runs the identical check sequence and database
     * setup, then returns the DAO's LiveData for the group. Checks and setup run when this method
     * is called, not when the LiveData is later observed.
     */
    public final LiveData<ChannelGroupOptions> observeGroupData(ChannelGroupData groupData) {
        try {
            TvPlayerDatabase.Companion databaseCompanion = TvPlayerDatabase.companion;

            // Integrity checks on the native block (navigation 2 is DPAD navigation)
            boolean offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean loadBlock = AppConfig.blockA == null && offMainThread;
            if (AppConfig.blockA == null && loadBlock) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (AppConfig.blockA != null || loadBlock) {
                byte[] block = AppConfig.blockA;
                // Same first-pass condition as in getGroupOptions: byte 166 and table A, against
                // unsigned byte 173 plus 59.
                if (block[166] != 18
                        || ((Number) ByteLookupTableA.INSTANCE.lookup(Integer.valueOf(166))).intValue()
                                != (AppConfig.blockA[173] & 0xff) + 59) {
                    AppConfig.flagA = false;
                    int value = AppConfig.unitShort;
                    AppConfig.unitShort = value / (value - 8);
                    AppConfig.unitShort = AppConfig.blockA[2988];
                    boolean checkResult = AppConfig.flagA;
                }
            }

            boolean offMainThreadAgain = !CommonUtilsKt.isMainThread();
            if (offMainThreadAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean reloadBlock = AppConfig.blockA == null && offMainThreadAgain;
            if (AppConfig.blockA == null && reloadBlock) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (AppConfig.blockA != null || reloadBlock) {
                byte[] block = AppConfig.blockA;
                // Same second-pass condition: byte 170 and table B, against unsigned byte 179 plus
                // 61.
                if (block[170] != -16
                        || ((Number) ByteLookupTableB.INSTANCE.lookup(Integer.valueOf(170))).intValue()
                                != (AppConfig.blockA[179] & 0xff) + 61) {
                    AppConfig.flagA = false;
                    int value = AppConfig.unitShort;
                    AppConfig.unitShort = value / (value - 8);
                    AppConfig.unitShort = AppConfig.blockA[-2720];
                    boolean checkResult = AppConfig.flagA;
                }
            }

            // Signature check
            boolean verifySignature = !CommonUtilsKt.isMainThread();
            if (verifySignature && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            boolean loadSignature = AppConfig.blockJ == null && verifySignature;
            if (AppConfig.blockJ == null && loadSignature) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockJ == null) {
                        Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getPackageFlags()).signatures;
                        byte[] signatureBytes = ByteUtils.signaturesToBytes(signatures).toByteArray();
                        AppConfig.setBlockGroupB(signatureBytes);
                    }
                }
            }
            if (AppConfig.blockJ != null || loadSignature) {
                byte[] signatureBlock = AppConfig.blockJ;
                // Same signature rule: byte 96 must be 53, otherwise flagB is cleared and the
                // unitLong guard runs.
                if (signatureBlock[96] != 53) {
                    AppConfig.flagB = false;
                    int value = AppConfig.unitLong;
                    AppConfig.unitLong = value / (value - 12);
                    AppConfig.unitLong = AppConfig.blockJ[5088];
                    boolean checkResult = AppConfig.flagB;
                }
            }

            // Application context class check
            boolean verifyContext = !CommonUtilsKt.isMainThread();
            if (verifyContext && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            boolean loadNames = AppConfig.allowedNames == null && verifyContext;
            if (AppConfig.allowedNames == null && loadNames) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        // Fills the same cached reflective results as getGroupOptions, so
                        // whichever method runs first off the main thread does the work for both.
                        Context context = AppContextHolder.getContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Method invokeMethod = null;
                        for (Method method : methods) {
                            if (method.getName().equals(AppConfig.getInvokeMethodName())) {
                                invokeMethod = method;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = invokeMethod;
                        Class superclass = contextClass.getSuperclass();
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Collection<String> methodNames = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                            methodNames.add(method.getName());
                        }
                        HashSet<String> nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        boolean hasMarker = false;
                        for (Class iface : interfaces) {
                            if (iface.equals(AppConfig.getMarkerInterface())) {
                                hasMarker = true;
                                break;
                            }
                        }
                        if (hasMarker) {
                            nameSet.add(AppConfig.getDefaultMethodName());
                        }
                        AppConfig.allowedNames = nameSet;
                        AppConfig.appTitle = context.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            contextCheck:
            {
                // Same three-part pass condition; any miss falls through to clearing flagC and
                // wiping both blocks.
                if (AppConfig.allowedNames != null || loadNames) {
                    String summary = AppConfig.appSummary;
                    if (summary == null) {
                        throw new NullPointerException();
                    }
                    String title = AppConfig.appTitle;
                    if (title == null) {
                        throw new NullPointerException();
                    }
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> names = AppConfig.allowedNames;
                        if (names == null) {
                            throw new NullPointerException();
                        }
                        Method method = AppConfig.invokeMethod;
                        String name;
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getDefaultMethodName();
                        }
                        if (!names.contains(name)) {
                            String label = AppConfig.appLabel;
                            if (label == null) {
                                throw new NullPointerException();
                            }
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break contextCheck;
                            }
                        }
                    }
                    AppConfig.flagC = false;
                    byte[] block = AppConfig.blockA;
                    if (block == null) {
                        throw new NullPointerException();
                    }
                    ByteUtils.zeroFill(block);
                    byte[] signatureBlock = AppConfig.blockJ;
                    if (signatureBlock == null) {
                        throw new NullPointerException();
                    }
                    CollectionUtils.clearBytes(signatureBlock);
                    boolean checkResult = AppConfig.flagC;
                }
            }

            // Shares the singleton with getGroupOptions; whichever method reaches this point first
            // builds the database.
            if (TvPlayerDatabase.companion.getInstance() == null) {
                synchronized (TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.companion.getInstance() == null) {
                        TvPlayerDatabase.Companion companion = TvPlayerDatabase.companion;
                        RoomDatabase.Builder builder = Room.databaseBuilder(AppContextHolder.getContext(), TvPlayerDatabase.class, "TvPlayer.db");
                        builder.addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                                DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                                DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                                DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                                DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                                DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                                DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22);
                        companion.setInstance((TvPlayerDatabase) builder.build());
                    }
                }
            }
            TvPlayerDatabase database = TvPlayerDatabase.companion.getInstance();
            if (database == null) {
                throw new NullPointerException();
            }
            ChannelGroupOptionsDao dao = database.getChannelGroupOptionsDao();
            ChannelListType listType = groupData.getType();
            long playlistId = groupData.playlistId;
            String groupName = groupData.groupName;
            // The DAO's LiveData is wrapped by CommonUtilsKt.getSafeDistinct before it is
            // returned.
            return CommonUtilsKt.getSafeDistinct(dao.observeGroup(listType, playlistId, groupName));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast performs no runtime check and the original
        // Throwable is thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), although the method never returns.
        throw (T) thrown;
    }
}
