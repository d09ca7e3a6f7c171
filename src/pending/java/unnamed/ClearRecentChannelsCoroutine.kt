/*
 * Runs a series of integrity checks and then stores the last channel id through the channel DAO.
 * Each check lazily fills a cache held in IntegrityGuard under a lock: a native byte table, the
 * signing certificate bytes, or a snapshot of the application class's reflection data. It then
 * compares fixed positions against expected bytes, and a mismatch sets flag A, B or C to false.
 * Any navigation mode other than DPAD also clears the matching flag. The Room singleton is built
 * with double-checked locking, and updateChannelGroup receives the stored id only when checkFlagA
 * and checkFlagB both return true, otherwise 0.
 */
package unnamed

import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f49
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

/**
 * Needs ContextHolder to already hold the application context, because the certificate lookup, the
 * class snapshot and the database builder all read it.
 */
internal fun clearRecentChannels(scope: CoroutineScope) {
    // Native table check: compares one byte and its hash against the expected values
    if (ResourceUtils.resultConfiguration(Unit, "appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        // This first navigation test has no isMainThread gate, so it runs on every call on every
        // thread; any non-DPAD navigation mode clears flag A.
        IntegrityGuard.setFlagA(false);
    }

    // controlChange1 is true only while the table is uncached, which lets both the load block and
    // the compare block run on the first call.
    val controlChange1 = IntegrityGuard.getBlockA() == null;

    if (IntegrityGuard.getBlockA() == null && controlChange1) {
        // Double-checked locking: the outer null test skips the lock once the table is cached, and
        // the inner test stops two threads from both calling bytesFromJNI.
        synchronized(IntegrityGuard.getLockA()) {
            if (IntegrityGuard.getBlockA() == null) {
                IntegrityGuard.setBlockA(bytesFromJNI());
            }
        }
    }

    // The compared byte is at index 47, so the table must hold at least 48 bytes or the read
    // throws.
    val position1 = 47;
    val expectedValue1: Byte = 36;

    if (IntegrityGuard.getBlockA() != null || controlChange1) {
        val existingValue1 = IntegrityGuard.getBlockA()!![position1];

        // Either condition fails the check: the byte differs from 36, or f49(47) differs from a
        // checksum with seed 17 over the unsigned value (0..255 after and 0xFF) of the table byte
        // at index checksum(6, 47).
        if (existingValue1 != expectedValue1 ||
            (::f49)(position1) != ResourceUtils.checksum(
                17,
                IntegrityGuard.getBlockA()!![ResourceUtils.checksum(6, position1)].toInt() and 0xFF
            )
        ) {
            IntegrityGuard.setFlagA(false);
            // The index into the bytesFrom result is position times expected byte, here 47 * 36 =
            // 1692.
            IntegrityGuard.setBlockB(ResourceUtils.bytesFrom(8, IntegrityGuard.getFlagD())!![position1 * expectedValue1]);
            IntegrityGuard.checkFlagA();
        }
    }

    // From here on each check is skipped entirely when isMainThread returns true.
    val checksEnabled2 = !isMainThread();

    // The navigation test runs only when checksEnabled2 is true, so on the main thread flag A
    // keeps whatever the first check left.
    if (checksEnabled2 &&
        ResourceUtils.configuration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD
    ) {
        IntegrityGuard.setFlagA(false);
    }

    // Unlike controlChange1, this also requires checksEnabled2, so on the main thread no load
    // happens here.
    val controlChange2 = IntegrityGuard.getBlockA() == null && checksEnabled2;

    if (IntegrityGuard.getBlockA() == null && controlChange2) {
        synchronized(IntegrityGuard.getLockA()) {
            if (IntegrityGuard.getBlockA() == null) {
                IntegrityGuard.setBlockA(bytesFromJNI());
            }
        }
    }

    val position2 = 166;
    val expectedValue2: Byte = 18;

    // The compare still runs on any thread once the table is cached; only the load is held back on
    // the main thread.
    if (IntegrityGuard.getBlockA() != null || controlChange2) {
        val existingValue2 = IntegrityGuard.getBlockA()!![position2]

        // Same two-part test as the first check, with index 166, expected byte 18, HashRefB
        // instead of f49, and seeds 59 and 7; a failure indexes bytesFrom at 166 * 18 = 2988.
        if (existingValue2 != expectedValue2 ||
            HashRefB(position2) != ResourceUtils.checksum(
                59,
                IntegrityGuard.getBlockA()!![ResourceUtils.checksum(7, position2)].toInt() and 0xFF
            )
        ) {
            IntegrityGuard.setFlagA(false);
            IntegrityGuard.setBlockB(ResourceUtils.bytesFrom(8, IntegrityGuard.getFlagD())!![position2 * expectedValue2])
            IntegrityGuard.checkFlagA()
        }
    }

    val checksEnabled3 = !isMainThread();

    if (checksEnabled3 &&
        ResourceUtils.configuration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD
    ) {
        IntegrityGuard.setFlagA(false);
    }

    val controlChange3 = IntegrityGuard.getBlockA() == null && checksEnabled3;

    if (IntegrityGuard.getBlockA() == null && controlChange3) {
        synchronized(IntegrityGuard.getLockA()) {
            if (IntegrityGuard.getBlockA() == null) {
                IntegrityGuard.setBlockA(bytesFromJNI());
            }
        }
    }

    val position3 = 170;
    val expectedValue3: Byte = -16;

    if (IntegrityGuard.getBlockA() != null || controlChange3) {
        val existingValue3 = IntegrityGuard.getBlockA()!![position3];

        // Index 170 against -16, with HashRefC and seeds 61 and 9; the table byte is compared as a
        // signed Kotlin Byte, while only the checksum input is masked with and 0xFF.
        if (existingValue3 != expectedValue3 ||
            HashRefC(position3) != ResourceUtils.checksum(
                61,
                IntegrityGuard.getBlockA()!![ResourceUtils.checksum(9, position3)].toInt() and 0xFF
            )
        ) {
            IntegrityGuard.setFlagA(false);
            IntegrityGuard.setBlockB(ResourceUtils.bytesFrom(8, IntegrityGuard.getFlagD())!![position3 * expectedValue3]);
            IntegrityGuard.checkFlagA()
        }
    }

    // Signing certificate check
    val checksEnabled4 = !isMainThread()

    // The certificate check has its own flag B, lock and cache, separate from flag A and the
    // native table.
    if (checksEnabled4 && IntegrityGuard.getResources2().configuration.navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityGuard.setFlagB(false);
    }

    val controlChange4 = IntegrityGuard.getBlockJ() == null && checksEnabled4
    // The load takes the encoded bytes of the first entry in signatures from the PackageInfo
    // fetched with getSignatureFlags(); first() throws if that array is empty.
    if (IntegrityGuard.getBlockJ() == null && controlChange4) {
        synchronized(IntegrityGuard.getLockB()) {
            if (IntegrityGuard.getBlockJ() == null) {
                IntegrityGuard.setBlockG(
                    ContextHolder.get().packageManager.getPackageInfo(ContextHolder.get().packageName, IntegrityGuard.getSignatureFlags())
                        .signatures.first().toByteArray()
                )
            }
        }
    }
    val position4 = 96
    val expectedValue4: Byte = 53

    if (IntegrityGuard.getBlockJ() != null || controlChange4) {
        // Only one certificate byte is tested, index 96 against 53, with no checksum part; a
        // failure indexes the keyBytes result at 53 * 96 = 5088.
        if (IntegrityGuard.getBlockJ()!![position4] != expectedValue4) {
            IntegrityGuard.setFlagB(false)
            IntegrityGuard.setBlockK(ResourceUtils.keyBytes(12, IntegrityGuard.getUnitLong())!![expectedValue4 * position4])
            IntegrityGuard.checkFlagB()
        }
    }

    // Application class check: looked-up method, superclass, method names and interfaces
    val isDevice = !isMainThread()

    // The application class check reports through flag C, and a non-DPAD navigation mode clears it
    // the same way as in the other checks.
    if (isDevice && IntegrityGuard.getConfiguration2().navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityGuard.setFlagC(false)
    }

    val blockACondition = IntegrityGuard.getAllowedNames() == null && isDevice

    // The snapshot is taken once: the first public method named getResources() (null if none), the
    // superclass simple name, the class simple name, and the set of public method names, inherited
    // ones included.
    if (IntegrityGuard.getAllowedNames() == null && blockACondition) {
        synchronized(IntegrityGuard.getBlockE()) {
            if (IntegrityGuard.getAllowedNames() == null) {
                val appContext = ContextHolder.get()
                val jc = appContext.javaClass
                val method = ContextHolder.get().javaClass.methods.firstOrNull { it.name == IntegrityGuard.getResources() }
                IntegrityGuard.setInvokeMethodAlt(method)
                IntegrityGuard.setAppSummary(jc.superclass.simpleName)
                // toHashSet collapses overloads, so each method name is stored once.
                val methods = ContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                // getBlockD() joins the name set only when the class directly implements the
                // getBlockH() interface; interfaces does not list those of superclasses.
                if (ContextHolder.get().javaClass.interfaces.any { it == IntegrityGuard.getBlockH() }) {
                    methods.add(IntegrityGuard.getBlockD())
                }
                IntegrityGuard.setAllowedNames(methods)
                IntegrityGuard.setAppTitle(appContext.javaClass.simpleName)
                IntegrityGuard.setBlockF(IntegrityGuard.getInvokeMethod())
                IntegrityGuard.setBlockN(IntegrityGuard.getAppLabel())
            }
        }
    }

    if (IntegrityGuard.getAllowedNames() != null || blockACondition) {
        // Passes only if all three hold: the class name is found in the superclass name at offset
        // getUnitLong() - getFlagD() (indexOf gives -1 when absent), the name set lacks the
        // looked-up method's name (or getBlockD() when none was found), and getAppLabel() has
        // length getUnitLongDefault().
        val passed =
            IntegrityGuard.getAppSummary()!!.indexOf(IntegrityGuard.getAppTitle()!!) ==
                    IntegrityGuard.getUnitLong() - IntegrityGuard.getFlagD() &&
                    !IntegrityGuard.getAllowedNames()!!.contains(
                        IntegrityGuard.getInvokeMethod()?.name ?: IntegrityGuard.getBlockD()
                    ) &&
                    IntegrityGuard.getAppLabel()!!.length == IntegrityGuard.getUnitLongDefault()

        // A failure clears flag C, clears the cached table, resets the certificate holder and
        // calls clearFlags; each !! throws if that cache is still null.
        if (!passed) {
            IntegrityGuard.setFlagC(false)
            IntegrityGuard.getBlockA()!!.clear()
            IntegrityGuard.getBlockJ()!!.reset()
            IntegrityGuard.clearFlags()
        }
    }

    // Double-checked creation under the companion's lock, so concurrent callers share one database
    // instance.
    if (TvPlayerDatabase.getInstance() == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.getInstance() == null) {
                val builder = databaseBuilder(
                    ContextHolder.get(),
                    TvPlayerDatabase::class.java,
                    "TvPlayer.db"
                )
                // The migrations must chain from version 1 to 20 without gaps; this builder sets
                // no destructive fallback, so Room fails to open a database whose version has no
                // path.
                builder.addMigrations(
                    DatabaseMigrations.getMigration1To2(),
                    DatabaseMigrations.getMigration2To3(),
                    DatabaseMigrations.getMigration3To4(),
                    DatabaseMigrations.getMigration4To5(),
                    DatabaseMigrations.getMigration5To6(),
                    DatabaseMigrations.getMigration6To7(),
                    DatabaseMigrations.getMigration7To8(),
                    DatabaseMigrations.getMigration8To9(),
                    DatabaseMigrations.getMigration9To10(),
                    DatabaseMigrations.getMigration10To11(),
                    DatabaseMigrations.getMigration11To12(),
                    DatabaseMigrations.getMigration12To13(),
                    DatabaseMigrations.getMigration13To14(),
                    DatabaseMigrations.getMigration14To15(),
                    DatabaseMigrations.getMigration15To16(),
                    DatabaseMigrations.getMigration16To17(),
                    DatabaseMigrations.getMigration17To18(),
                    DatabaseMigrations.getMigration18To19(),
                    DatabaseMigrations.getMigration19To20()
                )
                TvPlayerDatabase.setInstance(builder.build())
            }
        }
    }

    // The !! holds because the block above sets the instance whenever it was null.
    val channelDao = TvPlayerDatabase.getInstance()!!.channelDao()

    // The id is read here, but whether it is written or replaced by 0 is decided only after the
    // remaining checks.
    val channelId = AppSettings.getLastChannelId()

    val checksEnabled5 = !isMainThread()

    if (checksEnabled5 &&
        ResourceUtils.configuration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD
    ) {
        IntegrityGuard.setFlagA(false)
    }

    val controlChange5 = IntegrityGuard.getBlockF() == null && checksEnabled5

    if (IntegrityGuard.getBlockF() == null && controlChange5) {
        synchronized(IntegrityGuard.getLockA()) {
            if (IntegrityGuard.getBlockF() == null) {
                IntegrityGuard.setBlockA(bytesFromJNI())
            }
        }
    }

    val position5 = 57
    val expectedValue5: Byte = -33

    if (IntegrityGuard.getBlockF() != null || controlChange5) {
        val newValue5 = IntegrityGuard.getBlockF()!![position5]

        // Index 57 against -33, with HashRefE and seeds 51 and 5; unlike the earlier table checks,
        // a failure reads from tableBytes rather than bytesFrom.
        if (newValue5 != expectedValue5 ||
            HashRefE(position5) != ResourceUtils.checksum(
                51,
                IntegrityGuard.getBlockF()!![ResourceUtils.checksum(5, position5)].toInt() and 0xFF
            )
        ) {
            IntegrityGuard.setFlagA(false);
            IntegrityGuard.setBlockB(ResourceUtils.tableBytes(8, IntegrityGuard.getFlagD())!![position5 * expectedValue5]);
            IntegrityGuard.checkFlagA()
        }
    }

    val checksEnabled6 = !isMainThread()

    if (checksEnabled6 &&
        ResourceUtils.configuration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD
    ) {
        IntegrityGuard.setFlagA(false);
    }

    val controlChange6 = IntegrityGuard.getBlockF() == null && checksEnabled6;

    if (IntegrityGuard.getBlockF() == null && controlChange6) {
        synchronized(IntegrityGuard.getLockA()) {
            if (IntegrityGuard.getBlockF() == null) {
                IntegrityGuard.setBlockA(bytesFromJNI());
            }
        }
    }

    val position6 = 12;
    val expectedValue6: Byte = 2;

    if (IntegrityGuard.getBlockF() != null || controlChange6) {
        val newValue6 = IntegrityGuard.getBlockF()!![position6];

        // Index 12 against 2, with HashRefF and seeds 72 and 8; a failure indexes tableBytes at 12
        // * 2 = 24.
        if (newValue6 != expectedValue6 ||
            HashRefF(position6) != ResourceUtils.checksum(
                72,
                IntegrityGuard.getBlockF()!![ResourceUtils.checksum(8, position6)].toInt() and 0xFF
            )
        ) {
            IntegrityGuard.setFlagA(false);
            IntegrityGuard.setBlockB(ResourceUtils.tableBytes(8, IntegrityGuard.getFlagD())!![position6 * expectedValue6]);
            IntegrityGuard.checkFlagA()
        }
    }

    val checksEnabled7 = !isMainThread()

    if (checksEnabled7 &&
        IntegrityGuard.getResources2().configuration.navigation != Configuration.NAVIGATION_DPAD
    ) {
        IntegrityGuard.setFlagB(false);
    }

    val controlChange7 = IntegrityGuard.getBlockO() == null && checksEnabled7

    if (IntegrityGuard.getBlockO() == null && controlChange7) {
        synchronized(IntegrityGuard.getLockB()) {
            if (IntegrityGuard.getBlockO() == null) {
                IntegrityGuard.setBlockG(
                    ContextHolder
                        .get()
                        .packageManager
                        .getPackageInfo(
                            ContextHolder.get().packageName,
                            IntegrityGuard.getSignatureFlags()
                        ).signatures.first()
                        .toByteArray()
                )
            }
        }
    }

    val position7 = 227
    val expectedValue7: Byte = 25

    if (IntegrityGuard.getBlockO() != null || controlChange7) {
        val newValue7 = IntegrityGuard.getBlockO()!![position7];

        // A second single-byte certificate test, index 227 against 25; a failure indexes keyTable
        // at 25 * 227 = 5675.
        if (newValue7 != expectedValue7) {
            IntegrityGuard.setFlagB(false);
            IntegrityGuard.setBlockK(
                ResourceUtils.keyTable(
                    12,
                    IntegrityGuard.getUnitLong()
                )!![expectedValue7 * position7]
            );
            IntegrityGuard.checkFlagB()
        }
    }

    val isNotAmlogic = !isMainThread()

    if (isNotAmlogic && IntegrityGuard.getConfiguration2().navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityGuard.setFlagC(false)
    }

    val controlChange = IntegrityGuard.getAllowedNames() == null && isNotAmlogic

    // getAllowedNames() is already set once the first snapshot has run, so this body runs only
    // when that snapshot was skipped, for example on the main thread.
    if (IntegrityGuard.getAllowedNames() == null && controlChange) {
        synchronized(IntegrityGuard.getBlockE()) {
            if (IntegrityGuard.getAllowedNames() == null) {
                val appContext = ContextHolder.get()
                val jc = appContext.javaClass
                IntegrityGuard.setInvokeMethodAlt(
                    ContextHolder.get().javaClass.methods.firstOrNull { it.name == IntegrityGuard.getResources() }
                )

                IntegrityGuard.setAppSummary(jc.superclass.simpleName)

                val methods =
                    ContextHolder
                        .get()
                        .javaClass.methods
                        .map { it.name }
                        .toHashSet()
                if (ContextHolder.get().javaClass.interfaces.any { it == IntegrityGuard.getBlockH() }) {
                    methods.add(IntegrityGuard.getBlockD())
                }
                IntegrityGuard.setAllowedNames(methods)

                IntegrityGuard.setAppTitle(appContext.javaClass.simpleName)

                IntegrityGuard.setBlockF(IntegrityGuard.getInvokeMethod())
                IntegrityGuard.setBlockN(IntegrityGuard.getAppLabel())
            }
        }
    }

    if (IntegrityGuard.getAllowedNames() != null || controlChange) {
        // Same three-part test as before, except the looked-up name comes from
        // getInvokeMethodAlt() and falls back to getBlockDAlt().
        val passed =
            IntegrityGuard.getAppSummary()!!.indexOf(IntegrityGuard.getAppTitle()!!) ==
                    IntegrityGuard.getUnitLong() - IntegrityGuard.getFlagD() &&
                    !IntegrityGuard.getAllowedNames()!!.contains(
                        IntegrityGuard.getInvokeMethodAlt()?.name ?: IntegrityGuard.getBlockDAlt()
                    ) &&
                    IntegrityGuard.getAppLabel()!!.length == IntegrityGuard.getUnitLongDefault()

        if (!passed) {
            IntegrityGuard.setFlagC(false);
            IntegrityGuard.getBlockA()!!.clear();
            IntegrityGuard.getBlockJ()!!.reset();
            IntegrityGuard.clearFlags()
        }
    }

    // Runs only on the main thread, the reverse of the gated checks: the fourth character of the
    // current channel name (null when the name has fewer than four characters or no info is held)
    // must equal getBlockM(), otherwise flag E is cleared.
    if (isMainThread()) {
        val character = ChannelInfoHolder.getChannelInfo()?.name?.getOrNull(3)
        if (character != IntegrityGuard.getBlockM()) {
            IntegrityGuard.setFlagE(false)
        }
    }

    // The stored value is only used when both checks hold
    val channelGroup = if (IntegrityGuard.checkFlagA() && IntegrityGuard.checkFlagB()) channelId else 0L

    // Only flags A and B pick the value written; && skips checkFlagB when checkFlagA is false, and
    // flags C and E have no effect on this write.
    channelDao.updateChannelGroup(channelGroup)
}
