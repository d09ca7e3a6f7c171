/*
 * Reads a previously downloaded TV guide file for one channel, parses it as XMLTV and stores that
 * channel and its programmes in the Room database. doWork runs updateTvGuide on the IO dispatcher.
 * updateTvGuide finds the stored file from the source URL, unwraps plain, zip or gzip content, and
 * passes the stream to parseTvGuide. There, the parser callbacks share local state to find the
 * single channel matching the user's tvg id and collect its programmes. database() runs checks
 * whose outcome is recorded in IntegrityGuard, then lazily builds the shared TvPlayerDatabase.
 */
package ar.zalvilin.core.data.repositories

import androidx.room.Room
import android.content.Context
import android.util.LongSparseArray
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.normalizeTvgId
import java.io.File
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source
import unnamed.IntegrityGuard
import unnamed.Migrations
import unnamed.IntegrityValueC
import unnamed.IntegrityValueD
import unnamed.TvGuideFileFormat
import unnamed.TvGuideFiles
import unnamed.TvgChannel
import unnamed.TvgProgram
import unnamed.XmltvChannel
import unnamed.XmltvParser
import unnamed.XmltvProgramme
import unnamed.appContext

class UpdateTvGuideForChannelWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {
    /**
     * Every early return in updateTvGuide still ends here with success, so a missing input or file
     * is not reported as a failure.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            updateTvGuide()
            Result.success()
        }
    }

    private suspend fun updateTvGuide() {
        // Without tvg_url there is no file to look up, so the work ends with nothing written.
        val tvgUrl = inputData.getString("tvg_url")
            ?: let {
                return
            }

        // The value is read from the raw map with a safe cast, so a missing key, a non-Long value
        // or 0 all become null, and the channel row is then stored with a null source id.
        val tvgSourceId =
            (inputData.keyValueMap["tvg_source_id"] as? Long ?: 0L).let { if (it == 0L) null else it }

        // Both maps are keyed by the source URL. A URL missing from either map gives a null file,
        // so nothing is opened.
        val tvgFileName = TvGuideFiles.fileNames()[tvgUrl]
        val tvgFileType = TvGuideFiles.fileFormats()[tvgUrl]

        val f = if (tvgFileName != null && tvgFileType != null) {
            // Mode 0 is Context.MODE_PRIVATE, so the file is looked up in the app's own manage_epg
            // directory.
            File(appContext.getDir("manage_epg", 0), tvgFileName)
        } else {
            null
        }

        if (f == null || !f.exists()) return

        // use closes the okio buffer when parsing ends or throws. The zip and gzip wrappers are
        // closed by their own use blocks.
        f.source().buffer().use { source ->
            val inputStream = source.inputStream()

            when (tvgFileType) {
                TvGuideFileFormat.XML -> parseTvGuide(inputStream, tvgSourceId)

                // Only the first entry is read. An empty archive, or one whose first entry is a
                // directory, parses nothing even if later entries hold a guide.
                TvGuideFileFormat.ZIP -> ZipInputStream(inputStream).use {
                    it.nextEntry?.let { ze ->
                        if (!ze.isDirectory) {
                            parseTvGuide(it, tvgSourceId)
                        }
                    }
                }

                TvGuideFileFormat.GZ -> GZIPInputStream(inputStream).use {
                    parseTvGuide(it, tvgSourceId)
                }

                else -> Unit
            }
        }
    }

    /**
     * Needs user_tvg_id, a non-zero channel_id and a user id that normalizeTvgId does not map to
     * null. If any of these is missing, it returns before reading the stream.
     */
    private suspend fun parseTvGuide(inputStream: InputStream, tvgSourceId: Long?) {
        val userTvgId =
            inputData.getString("user_tvg_id") ?: return

        // getLong returns the default 0 for a missing key, so a missing id and an id of zero both
        // end the method.
        val channelId = inputData.getLong("channel_id", 0).let { if (it == 0L) return else it }

        val channelName = (userTvgId.normalizeTvgId() ?: return)

        // Holds the raw XMLTV id of the matched channel, not the normalized one, because
        // programmes are compared against it.
        var epgChannelName: String? = null

        // Row id returned by insertChannel. It stays 0 when no channel matched, which skips the
        // binding at the end.
        var tvProgramId = 0L

        // Programmes are buffered here and written with one insertAll after parsing finishes.
        val tvProgramCategories = ArrayList<TvgProgram>()

        // Keyed by tvProgramId, which is fixed once a channel matches, so in practice this holds
        // one set of start times.
        val tvProgramCategoryIds = LongSparseArray<HashSet<Long>>()

        var hasErrors = false

        // The callbacks below write the local vars declared above, and the code after parse reads
        // them once it returns.
        XmltvParser.parse(inputStream, true, false, object : XmltvParser.XmltvCallbacks {
            override suspend fun onChannel(channel: XmltvChannel) {
                // Both sides are normalized, so ids differing only as normalizeTvgId allows still
                // match. After the first match shouldIncludeChannel returns false, so at most one
                // EpgChannel row is inserted.
                if (channel.id.normalizeTvgId() == channelName) {
                    epgChannelName = channel.id

                    // The returned id becomes the channel key of every collected programme and of
                    // the final binding.
                    tvProgramId = database().channelTvgBindingDao.insertChannel(
                        TvgChannel(0L, channel.id, channel.icon, tvgSourceId)
                    )
                }
            }

            override suspend fun shouldIncludeProgrammeChannel(epgChannelId: String): Boolean {
                // Uses the raw id, so a programme whose channel attribute differs from the
                // channel's id only in ways normalization hides is skipped.
                val canParse = epgChannelId == epgChannelName

                // Once a programme of any other channel arrives after programmes were collected,
                // hasErrors turns true, and shouldStop then stops the parse.
                if (!canParse) {
                    // Programmes of another channel follow once the matching channel has been read
                    hasErrors = tvProgramCategories.isNotEmpty()
                }

                return canParse
            }

            // True only until a channel matches. After that, every further channel is reported as
            // not wanted.
            override suspend fun shouldIncludeChannel(epgChannelId: String): Boolean {
                return epgChannelName == null
            }

            override suspend fun onProgramme(programme: XmltvProgramme) {
                // Only the first programme per start time is kept. Later ones with the same
                // start time are dropped, not merged.
                val tvProgramCategoryId = tvProgramCategoryIds.get(tvProgramId)
                if (tvProgramCategoryId == null) {
                    tvProgramCategoryIds.put(tvProgramId, hashSetOf(programme.startAt))
                } else {
                    if (tvProgramCategoryId.contains(programme.startAt)) return
                    tvProgramCategoryId.add(programme.startAt)
                }

                // Every programme is built with id 0L and the matched channel's row id. The
                // remaining text fields get empty strings and the last two get null.
                tvProgramCategories.add(TvgProgram(0L, tvProgramId, programme.startAt, programme.stopAt, programme.title, programme.description, "", "", null, null))
            }

            // For programmes of channels A, A, B in that order, with A matched, parsing stops at B
            // with two programmes kept.
            override suspend fun shouldStop(): Boolean {
                return hasErrors
            }
        })

        // Skipped when nothing was collected, so insertAll is never called with an empty list.
        if (tvProgramCategories.isNotEmpty()) {
            database().tvgProgramDao.insertAll(tvProgramCategories)
        }

        // Links channel_id to the matched guide channel row, and is skipped only when no channel
        // in the file matched.
        if (tvProgramId != 0L) {
            /**
             * This may execute even if programmes were not parsed.
             */
            database().channelTvgBindingDao.insertBinding(channelId, tvProgramId, true)
        }
    }

    /**
     * Each call runs four checks before returning the single TvPlayerDatabase. Every check loads
     * its data at most once, under its own lock, and only from a thread other than the main one. A
     * mismatch changes only IntegrityGuard fields, and the database is built afterwards either
     * way.
     */
    private fun database(): TvPlayerDatabase {
        // Integrity checks on the native library bytes, the signing certificate and the application class
        val firstNativeCheckEnabled = !isMainThread()
        // Loading is attempted only off the main thread. A main-thread call made before any
        // background call leaves the bytes null and skips this check.
        val loadFirstNativeBytes = IntegrityGuard.nativeBytes == null && firstNativeCheckEnabled
        if (IntegrityGuard.nativeBytes == null && loadFirstNativeBytes) {
            // The outer null test avoids taking the lock on later calls. The inner test keeps two
            // threads that both passed it from storing bytes twice.
            synchronized(IntegrityGuard.nativeLock) {
                if (IntegrityGuard.nativeBytes == null) {
                    IntegrityGuard.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val firstIndex = 166
        val firstExpected: Byte = 18
        // The checks run whenever bytes are already stored, even if isMainThread() now
        // returns true. They are skipped only while nothing is loaded and checks are disabled.
        if (IntegrityGuard.nativeBytes != null || loadFirstNativeBytes) {
            // Two conditions must both hold: the stored byte at firstIndex must match, and the
            // value from IntegrityValueC must equal 59 plus the unsigned byte seven places later.
            // A mismatch clears nativeCheckPassed and rewrites nativeCheckValue.
            if (IntegrityGuard.nativeBytes!![firstIndex] != firstExpected ||
                (IntegrityValueC.INSTANCE.invoke(firstIndex) as Number).toInt() !=
                59 + (IntegrityGuard.nativeBytes!![7 + firstIndex].toInt() and 0xff)
            ) {
                IntegrityGuard.nativeCheckPassed = false
                IntegrityGuard.nativeCheckValue =
                    IntegrityGuard.nativeCheckValue / (IntegrityGuard.nativeCheckValue - 8)
                IntegrityGuard.nativeCheckValue = IntegrityGuard.nativeBytes!![firstIndex * firstExpected].toInt()
            }
        }

        // Uses the same load pattern as the first block, so the load is skipped when bytes were
        // already stored there.
        val secondNativeCheckEnabled = !isMainThread()
        val loadSecondNativeBytes = IntegrityGuard.nativeBytes == null && secondNativeCheckEnabled
        if (IntegrityGuard.nativeBytes == null && loadSecondNativeBytes) {
            synchronized(IntegrityGuard.nativeLock) {
                if (IntegrityGuard.nativeBytes == null) {
                    IntegrityGuard.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val secondIndex = 170
        val secondExpected: Byte = -16
        if (IntegrityGuard.nativeBytes != null || loadSecondNativeBytes) {
            // Same form as the first check, but using IntegrityValueD, an offset of nine and a
            // base of 61.
            if (IntegrityGuard.nativeBytes!![secondIndex] != secondExpected ||
                (IntegrityValueD.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                61 + (IntegrityGuard.nativeBytes!![9 + secondIndex].toInt() and 0xff)
            ) {
                IntegrityGuard.nativeCheckPassed = false
                IntegrityGuard.nativeCheckValue =
                    IntegrityGuard.nativeCheckValue / (IntegrityGuard.nativeCheckValue - 8)
                IntegrityGuard.nativeCheckValue = IntegrityGuard.nativeBytes!![secondIndex * secondExpected].toInt()
            }
        }

        val signatureCheckEnabled = !isMainThread()
        val loadSignature = IntegrityGuard.signatureBytes == null && signatureCheckEnabled
        if (IntegrityGuard.signatureBytes == null && loadSignature) {
            synchronized(IntegrityGuard.signatureLock) {
                if (IntegrityGuard.signatureBytes == null) {
                    // Only the first signature returned for the app's own package is kept, using
                    // the flags from signatureFlags().
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, IntegrityGuard.signatureFlags()).signatures
                    IntegrityGuard.storeSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex = 96
        val signatureExpected: Byte = 53
        if (IntegrityGuard.signatureBytes != null || loadSignature) {
            // Only the single byte at signatureIndex is compared. A mismatch clears
            // signatureCheckPassed and rewrites signatureCheckValue.
            if (IntegrityGuard.signatureBytes!![signatureIndex] != signatureExpected) {
                IntegrityGuard.signatureCheckPassed = false
                IntegrityGuard.signatureCheckValue =
                    IntegrityGuard.signatureCheckValue / (IntegrityGuard.signatureCheckValue - 14)
                IntegrityGuard.signatureCheckValue =
                    IntegrityGuard.signatureBytes!![signatureExpected * signatureIndex].toInt()
            }
        }

        val contextCheckEnabled = !isMainThread()
        val loadContextMethods = IntegrityGuard.contextMethodNames == null && contextCheckEnabled
        if (IntegrityGuard.contextMethodNames == null && loadContextMethods) {
            synchronized(IntegrityGuard.contextLock) {
                if (IntegrityGuard.contextMethodNames == null) {
                    // Takes the first public method of the application class with the expected
                    // name, or null when there is none.
                    IntegrityGuard.contextMethod = appContext.javaClass.methods.firstOrNull {
                        it.name == IntegrityGuard.contextMethodName()
                    }
                    // Collects the names of all public methods, plus the interface method name
                    // when the class implements contextInterface().
                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == IntegrityGuard.contextInterface() }) {
                        methodNames.add(IntegrityGuard.interfaceMethodName())
                    }
                    IntegrityGuard.contextMethodNames = methodNames
                    IntegrityGuard.checkedContextMethod = IntegrityGuard.contextMethod
                }
            }
        }
        if (IntegrityGuard.contextMethodNames != null || loadContextMethods) {
            val methodNames = IntegrityGuard.contextMethodNames!!
            // Falls back to the interface method name when no method matched. If the chosen name
            // is in the collected set, contextCheckPassed is cleared.
            val name = IntegrityGuard.contextMethod?.name ?: IntegrityGuard.interfaceMethodName()
            if (methodNames.contains(name)) {
                IntegrityGuard.contextCheckPassed = false
            }
        }

        // Double-checked creation of one shared instance per process, backed by the file
        // TvPlayer.db.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    TvPlayerDatabase.instance =
                        Room.databaseBuilder(
                            appContext,
                            TvPlayerDatabase::class.java, "TvPlayer.db"
                        ).let {
                            // Room needs a chain of steps from the stored schema version to the
                            // current one. These cover each step from 1 to 22, so a database at
                            // any of those versions upgrades in place.
                            it.addMigrations(
                                Migrations.MIGRATION_1_2,
                                Migrations.MIGRATION_2_3,
                                Migrations.MIGRATION_3_4,
                                Migrations.MIGRATION_4_5,
                                Migrations.MIGRATION_5_6,
                                Migrations.MIGRATION_6_7,
                                Migrations.MIGRATION_7_8,
                                Migrations.MIGRATION_8_9,
                                Migrations.MIGRATION_9_10,
                                Migrations.MIGRATION_10_11,
                                Migrations.MIGRATION_11_12,
                                Migrations.MIGRATION_12_13,
                                Migrations.MIGRATION_13_14,
                                Migrations.MIGRATION_14_15,
                                Migrations.MIGRATION_15_16,
                                Migrations.MIGRATION_16_17,
                                Migrations.MIGRATION_17_18,
                                Migrations.MIGRATION_18_19,
                                Migrations.MIGRATION_19_20,
                                Migrations.MIGRATION_20_21,
                                Migrations.MIGRATION_21_22
                            )
                        }.let {
                            it.build()
                        }
                }
            }
        }

        // Non-null here because the block above created the instance if it was missing.
        return TvPlayerDatabase.instance!!
    }
}
