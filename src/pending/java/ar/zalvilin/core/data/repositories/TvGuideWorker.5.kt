package ar.zalvilin.core.data.repositories

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.yield
import unnamed.AccountRepository
import unnamed.AppPreferences
import unnamed.ByteMath
import unnamed.DatabaseNativeCheck
import unnamed.DatabaseNativeCheckExtra
import unnamed.FailureNativeCheck
import unnamed.FailureNativeCheckExtra
import unnamed.Logger
import unnamed.Migrations
import unnamed.PreferencesNativeCheck
import unnamed.PreferencesNativeCheckExtra
import unnamed.SignatureCheck
import unnamed.appContext

/**
 * A CoroutineWorker that refreshes TV guide data for every TVG url used by the stored playlists.
 */
class TvGuideWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Outcome of one run of updateTvGuideInternal.
     */
    enum class Result {
        SUCCESS,
        FAILURE,
        STOPPED,
        NO_TVG_SOURCE
    }

    /**
     * Runs the checks, groups playlists by TVG url and downloads guide data per url, then removes
     * unused TVG channels. isForced switches to the secondary url, the secondary shift and the
     * secondary channel query.
     */
    suspend fun updateTvGuideInternal(isForced: Boolean): Result {
        // Integrity checks: native key bytes, signing certificate and the methods of the app class
        val loadNative1 = SignatureCheck.nativeBytes() == null
        // Double-checked loading means the bytes are fetched from JNI at most once, and the
        // recheck inside nativeLock stops a second thread from loading them again.
        if (SignatureCheck.nativeBytes() == null && loadNative1) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.nativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        // The index and the expected byte form a pair, and the comparison below only holds while
        // both match the loaded bytes.
        val nativeIndex1 = 120
        val nativeValue1: Byte = -58
        // The block runs when bytes are present or a load was just attempted. If the load left
        // them null, the !! below throws NullPointerException.
        if (SignatureCheck.nativeBytes() != null || loadNative1) {
            val bytes = SignatureCheck.nativeBytes()!!
            // && short-circuits, so the native check is never invoked when the byte at the index
            // already differs from the expected value.
            val intact = bytes[nativeIndex1] == nativeValue1 &&
                (TvGuideNativeCheck.INSTANCE.invoke(nativeIndex1) as Number).toInt() ==
                ByteMath.mix(79, SignatureCheck.nativeBytes()!![ByteMath.mix(1, nativeIndex1)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ByteMath.expand(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex1 * nativeValue1].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadSignature1 = SignatureCheck.signatureBytes() == null
        if (SignatureCheck.signatureBytes() == null && loadSignature1) {
            synchronized(SignatureCheck.signatureLock()) {
                if (SignatureCheck.signatureBytes() == null) {
                    // Only the first signer's certificate is kept. first() throws
                    // NoSuchElementException if the signatures array is empty.
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                    SignatureCheck.setSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val signatureIndex1 = 178
        val signatureValue1: Byte = -97
        if (SignatureCheck.signatureBytes() != null || loadSignature1) {
            val bytes = SignatureCheck.signatureBytes()!!
            // A single byte of the certificate is compared, and any mismatch clears the signature
            // flag for the rest of the run.
            if (bytes[signatureIndex1] != signatureValue1) {
                SignatureCheck.setSignatureValid(false)
                val marker = ByteMath.fold(14, SignatureCheck.signatureMarker())!!
                SignatureCheck.setSignatureMarker(marker[signatureValue1 * signatureIndex1].toInt())
                SignatureCheck.isSignatureValid()
            }
        }

        val loadMethods1 = SignatureCheck.methodNames() == null
        if (SignatureCheck.methodNames() == null && loadMethods1) {
            synchronized(SignatureCheck.methodsLock()) {
                if (SignatureCheck.methodNames() == null) {
                    // The target method is stored first because checkedMethod is copied from it in
                    // the same locked step.
                    SignatureCheck.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    )
                    // Class.methods lists public methods including inherited ones, and overloads
                    // share a name, so the set holds each name once.
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    // interfaces lists only the interfaces the runtime class declares itself, not
                    // those of its superclasses.
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMarkerName())
                    }
                    SignatureCheck.setMethodNames(names)
                    SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                }
            }
        }
        if (SignatureCheck.methodNames() != null || loadMethods1) {
            val names = SignatureCheck.methodNames()!!
            // Each method-name group looks up a different name. This one uses fallbackMethodName,
            // later ones use the target method's name or interfaceMarkerName, checkedMethod's name
            // or fallbackMethodName, and targetMethodName.
            if (names.contains(SignatureCheck.fallbackMethodName())) {
                SignatureCheck.setMethodsValid(false)
                SignatureCheck.isMethodsValid()
            }
        }

        // NO_TVG_SOURCE survives only when no url group reaches a download, either because every
        // url is empty or because every channel list is empty.
        var result = Result.NO_TVG_SOURCE

        // From here on a load is attempted only when isMainThread() is false. When it
        // is skipped and nothing was loaded earlier, the bytes stay null, the load flag is false,
        // and the check block below is not entered.
        val loadNative2 = SignatureCheck.nativeBytes() == null && !isMainThread()
        if (SignatureCheck.nativeBytes() == null && loadNative2) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.nativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex2 = 166
        val nativeValue2: Byte = 18
        if (SignatureCheck.nativeBytes() != null || loadNative2) {
            val bytes = SignatureCheck.nativeBytes()!!
            val intact = bytes[nativeIndex2] == nativeValue2 &&
                (DatabaseNativeCheck.INSTANCE.invoke(nativeIndex2) as Number).toInt() ==
                ByteMath.mix(59, SignatureCheck.nativeBytes()!![ByteMath.mix(7, nativeIndex2)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ByteMath.expand(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex2 * nativeValue2].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadNative3 = SignatureCheck.nativeBytes() == null && !isMainThread()
        if (SignatureCheck.nativeBytes() == null && loadNative3) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.nativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex3 = 170
        val nativeValue3: Byte = -16
        if (SignatureCheck.nativeBytes() != null || loadNative3) {
            val bytes = SignatureCheck.nativeBytes()!!
            val intact = bytes[nativeIndex3] == nativeValue3 &&
                (DatabaseNativeCheckExtra.INSTANCE.invoke(nativeIndex3) as Number).toInt() ==
                ByteMath.mix(61, SignatureCheck.nativeBytes()!![ByteMath.mix(9, nativeIndex3)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ByteMath.expand(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex3 * nativeValue3].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadSignature2 = SignatureCheck.signatureBytes() == null && !isMainThread()
        if (SignatureCheck.signatureBytes() == null && loadSignature2) {
            synchronized(SignatureCheck.signatureLock()) {
                if (SignatureCheck.signatureBytes() == null) {
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                    SignatureCheck.setSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val signatureIndex2 = 96
        val signatureValue2: Byte = 53
        if (SignatureCheck.signatureBytes() != null || loadSignature2) {
            val bytes = SignatureCheck.signatureBytes()!!
            if (bytes[signatureIndex2] != signatureValue2) {
                SignatureCheck.setSignatureValid(false)
                val marker = ByteMath.fold(14, SignatureCheck.signatureMarker())!!
                SignatureCheck.setSignatureMarker(marker[signatureValue2 * signatureIndex2].toInt())
                SignatureCheck.isSignatureValid()
            }
        }

        val loadMethods2 = SignatureCheck.methodNames() == null && !isMainThread()
        if (SignatureCheck.methodNames() == null && loadMethods2) {
            synchronized(SignatureCheck.methodsLock()) {
                if (SignatureCheck.methodNames() == null) {
                    SignatureCheck.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    )
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMarkerName())
                    }
                    SignatureCheck.setMethodNames(names)
                    SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                }
            }
        }
        if (SignatureCheck.methodNames() != null || loadMethods2) {
            val names = SignatureCheck.methodNames()!!
            // When no public method matched targetMethodName, the interface marker name is looked
            // up instead, and it is present only if the interface was found.
            val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
            if (names.contains(methodName)) {
                SignatureCheck.setMethodsValid(false)
                SignatureCheck.isMethodsValid()
            }
        }

        // The database is built once under a lock on TvPlayerDatabase, and the second null check
        // keeps two threads from both building it. The migration chain covers every step from 1 to
        // 19 so an older file can be upgraded in order. The same block guards each database use in
        // this method, so a new schema version must be appended to all of the lists alike.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = MediaSessionCompat.`֏`(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    builder.addMigrations(
                        Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                        Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                        Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                        Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                        Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                        Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19
                    )
                    TvPlayerDatabase.instance = builder.build()
                }
            }
        }
        val database = TvPlayerDatabase.instance!!
        val playlistDao = database.playlistDao()
        // The refresh time is read before the checks below, but it is only used once both flags
        // have been evaluated.
        val tvgRefreshTime = AppPreferences.tvgRefreshTime

        val loadNative4 = SignatureCheck.cachedNativeBytes() == null && !isMainThread()
        if (SignatureCheck.cachedNativeBytes() == null && loadNative4) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.cachedNativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex4 = 57
        val nativeValue4: Byte = -33
        if (SignatureCheck.cachedNativeBytes() != null || loadNative4) {
            val bytes = SignatureCheck.cachedNativeBytes()!!
            val intact = bytes[nativeIndex4] == nativeValue4 &&
                (PreferencesNativeCheck.INSTANCE.invoke(nativeIndex4) as Number).toInt() ==
                ByteMath.mix(71, SignatureCheck.cachedNativeBytes()!![ByteMath.mix(5, nativeIndex4)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ByteMath.spread(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex4 * nativeValue4].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadNative5 = SignatureCheck.cachedNativeBytes() == null && !isMainThread()
        if (SignatureCheck.cachedNativeBytes() == null && loadNative5) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.cachedNativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex5 = 12
        val nativeValue5: Byte = 2
        if (SignatureCheck.cachedNativeBytes() != null || loadNative5) {
            val bytes = SignatureCheck.cachedNativeBytes()!!
            val intact = bytes[nativeIndex5] == nativeValue5 &&
                (PreferencesNativeCheckExtra.INSTANCE.invoke(nativeIndex5) as Number).toInt() ==
                ByteMath.mix(92, SignatureCheck.cachedNativeBytes()!![ByteMath.mix(2, nativeIndex5)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ByteMath.spread(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex5 * nativeValue5].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadSignature3 = SignatureCheck.cachedSignatureBytes() == null && !isMainThread()
        if (SignatureCheck.cachedSignatureBytes() == null && loadSignature3) {
            synchronized(SignatureCheck.signatureLock()) {
                if (SignatureCheck.cachedSignatureBytes() == null) {
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                    SignatureCheck.setSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val signatureIndex3 = 227
        val signatureValue3: Byte = 25
        if (SignatureCheck.cachedSignatureBytes() != null || loadSignature3) {
            val bytes = SignatureCheck.cachedSignatureBytes()!!
            if (bytes[signatureIndex3] != signatureValue3) {
                SignatureCheck.setSignatureValid(false)
                val marker = ByteMath.pack(14, SignatureCheck.signatureMarker())!!
                SignatureCheck.setSignatureMarker(marker[signatureValue3 * signatureIndex3].toInt())
                SignatureCheck.isSignatureValid()
            }
        }

        val loadMethods3 = SignatureCheck.methodNames() == null && !isMainThread()
        if (SignatureCheck.methodNames() == null && loadMethods3) {
            synchronized(SignatureCheck.methodsLock()) {
                if (SignatureCheck.methodNames() == null) {
                    SignatureCheck.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    )
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMarkerName())
                    }
                    SignatureCheck.setMethodNames(names)
                    SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                }
            }
        }
        if (SignatureCheck.methodNames() != null || loadMethods3) {
            val names = SignatureCheck.methodNames()!!
            // This group reads checkedMethod rather than targetMethod, and both are set from the
            // same lookup.
            val methodName = SignatureCheck.checkedMethod()?.name ?: SignatureCheck.fallbackMethodName()
            if (names.contains(methodName)) {
                SignatureCheck.setMethodsValid(false)
                SignatureCheck.isMethodsValid()
            }
        }

        if (MediaSessionCompat.ހ()) {
            // getOrNull(3) gives null when there is no account, no id, or an id shorter than four
            // characters. That null is then compared with the expected character like any other
            // value.
            val accountChar = AccountRepository.account?.id?.getOrNull(3)
            if (accountChar != SignatureCheck.expectedAccountChar()) {
                SignatureCheck.setAccountValid(false)
            }
        }

        // Both flags must be true for the stored refresh time to be passed to getPlaylistsSince();
        // if either was cleared by a check above, 0L is passed instead.
        val minTime = if (SignatureCheck.isNativeValid() && SignatureCheck.isSignatureValid()) tvgRefreshTime else 0L
        // Playlists grouped by the TVG url they use
        val playlistsByUrl = playlistDao.getPlaylistsSince(minTime)
            .groupBy { if (isForced) it.secondaryTvgUrl else it.tvgUrl }

        for ((url, playlists) in playlistsByUrl) {
            // Playlists whose url is an empty string share one group under that key, and that
            // group is skipped without a download, a result change or a cleanup.
            if (url.isEmpty()) continue
            // All playlists that share a url are queried together, so each url is downloaded once
            // per run however many playlists use it.
            val playlistIds = playlists.map { it.id }
            // Forced runs load channels matched through the secondary TVG url, and plain runs load
            // those matched through the primary one.
            val channels = if (isForced) {
                val loadNative = SignatureCheck.nativeBytes() == null && !isMainThread()
                if (SignatureCheck.nativeBytes() == null && loadNative) {
                    synchronized(SignatureCheck.nativeLock()) {
                        if (SignatureCheck.nativeBytes() == null) {
                            SignatureCheck.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndex = 166
                val nativeValue: Byte = 18
                if (SignatureCheck.nativeBytes() != null || loadNative) {
                    val bytes = SignatureCheck.nativeBytes()!!
                    val intact = bytes[nativeIndex] == nativeValue &&
                        (DatabaseNativeCheck.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
                        ByteMath.mix(59, SignatureCheck.nativeBytes()!![ByteMath.mix(7, nativeIndex)].toInt() and 0xff)
                    if (!intact) {
                        SignatureCheck.setNativeValid(false)
                        val marker = ByteMath.shift(-8, SignatureCheck.nativeMarker())!!
                        SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
                        SignatureCheck.isNativeValid()
                    }
                }

                val loadNativeExtra = SignatureCheck.nativeBytes() == null && !isMainThread()
                if (SignatureCheck.nativeBytes() == null && loadNativeExtra) {
                    synchronized(SignatureCheck.nativeLock()) {
                        if (SignatureCheck.nativeBytes() == null) {
                            SignatureCheck.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndexExtra = 170
                val nativeValueExtra: Byte = -16
                if (SignatureCheck.nativeBytes() != null || loadNativeExtra) {
                    val bytes = SignatureCheck.nativeBytes()!!
                    val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
                        (DatabaseNativeCheckExtra.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
                        ByteMath.mix(61, SignatureCheck.nativeBytes()!![ByteMath.mix(9, nativeIndexExtra)].toInt() and 0xff)
                    if (!intact) {
                        SignatureCheck.setNativeValid(false)
                        val marker = ByteMath.shift(-8, SignatureCheck.nativeMarker())!!
                        SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
                        SignatureCheck.isNativeValid()
                    }
                }

                val loadSignature = SignatureCheck.signatureBytes() == null && !isMainThread()
                if (SignatureCheck.signatureBytes() == null && loadSignature) {
                    synchronized(SignatureCheck.signatureLock()) {
                        if (SignatureCheck.signatureBytes() == null) {
                            val signatures = appContext.packageManager
                                .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                            SignatureCheck.setSignatureBytes(signatures.first().toByteArray())
                        }
                    }
                }
                val signatureIndex = 96
                val signatureValue: Byte = 53
                if (SignatureCheck.signatureBytes() != null || loadSignature) {
                    val bytes = SignatureCheck.signatureBytes()!!
                    if (bytes[signatureIndex] != signatureValue) {
                        SignatureCheck.setSignatureValid(false)
                        val marker = ByteMath.fold(14, SignatureCheck.signatureMarker())!!
                        SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
                        SignatureCheck.isSignatureValid()
                    }
                }

                val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
                if (SignatureCheck.methodNames() == null && loadMethods) {
                    synchronized(SignatureCheck.methodsLock()) {
                        if (SignatureCheck.methodNames() == null) {
                            SignatureCheck.setTargetMethod(
                                appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                            )
                            val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                            if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                                names.add(SignatureCheck.interfaceMarkerName())
                            }
                            SignatureCheck.setMethodNames(names)
                            SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                        }
                    }
                }
                if (SignatureCheck.methodNames() != null || loadMethods) {
                    val names = SignatureCheck.methodNames()!!
                    val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
                    if (names.contains(methodName)) {
                        SignatureCheck.setMethodsValid(false)
                        SignatureCheck.isMethodsValid()
                    }
                }

                if (TvPlayerDatabase.instance == null) {
                    synchronized(TvPlayerDatabase) {
                        if (TvPlayerDatabase.instance == null) {
                            val builder = MediaSessionCompat.`֏`(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            builder.addMigrations(
                                Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                                Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                                Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                                Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                                Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                                Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19
                            )
                            TvPlayerDatabase.instance = builder.build()
                        }
                    }
                }
                val channelDatabase = TvPlayerDatabase.instance!!
                channelDatabase.channelDao().getChannelsForSecondaryTvg(playlistIds)
            } else {
                val loadNative = SignatureCheck.nativeBytes() == null && !isMainThread()
                if (SignatureCheck.nativeBytes() == null && loadNative) {
                    synchronized(SignatureCheck.nativeLock()) {
                        if (SignatureCheck.nativeBytes() == null) {
                            SignatureCheck.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndex = 166
                val nativeValue: Byte = 18
                if (SignatureCheck.nativeBytes() != null || loadNative) {
                    val bytes = SignatureCheck.nativeBytes()!!
                    val intact = bytes[nativeIndex] == nativeValue &&
                        (DatabaseNativeCheck.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
                        ByteMath.mix(59, SignatureCheck.nativeBytes()!![ByteMath.mix(7, nativeIndex)].toInt() and 0xff)
                    if (!intact) {
                        SignatureCheck.setNativeValid(false)
                        val marker = ByteMath.expand(8, SignatureCheck.nativeMarker())!!
                        SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
                        SignatureCheck.isNativeValid()
                    }
                }

                val loadNativeExtra = SignatureCheck.nativeBytes() == null && !isMainThread()
                if (SignatureCheck.nativeBytes() == null && loadNativeExtra) {
                    synchronized(SignatureCheck.nativeLock()) {
                        if (SignatureCheck.nativeBytes() == null) {
                            SignatureCheck.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndexExtra = 170
                val nativeValueExtra: Byte = -16
                if (SignatureCheck.nativeBytes() != null || loadNativeExtra) {
                    val bytes = SignatureCheck.nativeBytes()!!
                    val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
                        (DatabaseNativeCheckExtra.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
                        ByteMath.mix(61, SignatureCheck.nativeBytes()!![ByteMath.mix(9, nativeIndexExtra)].toInt() and 0xff)
                    if (!intact) {
                        SignatureCheck.setNativeValid(false)
                        val marker = ByteMath.expand(8, SignatureCheck.nativeMarker())!!
                        SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
                        SignatureCheck.isNativeValid()
                    }
                }

                val loadSignature = SignatureCheck.signatureBytes() == null && !isMainThread()
                if (SignatureCheck.signatureBytes() == null && loadSignature) {
                    synchronized(SignatureCheck.signatureLock()) {
                        if (SignatureCheck.signatureBytes() == null) {
                            val signatures = appContext.packageManager
                                .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                            SignatureCheck.setSignatureBytes(signatures.first().toByteArray())
                        }
                    }
                }
                val signatureIndex = 96
                val signatureValue: Byte = 53
                if (SignatureCheck.signatureBytes() != null || loadSignature) {
                    val bytes = SignatureCheck.signatureBytes()!!
                    if (bytes[signatureIndex] != signatureValue) {
                        SignatureCheck.setSignatureValid(false)
                        val marker = ByteMath.fold(14, SignatureCheck.signatureMarker())!!
                        SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
                        SignatureCheck.isSignatureValid()
                    }
                }

                val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
                if (SignatureCheck.methodNames() == null && loadMethods) {
                    synchronized(SignatureCheck.methodsLock()) {
                        if (SignatureCheck.methodNames() == null) {
                            SignatureCheck.setTargetMethod(
                                appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                            )
                            val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                            if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                                names.add(SignatureCheck.interfaceMarkerName())
                            }
                            SignatureCheck.setMethodNames(names)
                            SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                        }
                    }
                }
                if (SignatureCheck.methodNames() != null || loadMethods) {
                    val names = SignatureCheck.methodNames()!!
                    val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
                    if (names.contains(methodName)) {
                        SignatureCheck.setMethodsValid(false)
                        SignatureCheck.isMethodsValid()
                    }
                }

                if (TvPlayerDatabase.instance == null) {
                    synchronized(TvPlayerDatabase) {
                        if (TvPlayerDatabase.instance == null) {
                            val builder = MediaSessionCompat.`֏`(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            builder.addMigrations(
                                Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                                Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                                Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                                Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                                Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                                Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19
                            )
                            TvPlayerDatabase.instance = builder.build()
                        }
                    }
                }
                val channelDatabase = TvPlayerDatabase.instance!!
                channelDatabase.channelDao().getChannelsForTvg(playlistIds)
            }
            // With no channels to match, the download is skipped and the result stays as it was,
            // including NO_TVG_SOURCE.
            if (channels.isEmpty()) continue

            // The shift comes from the first playlist of the group only. Other playlists sharing
            // the same url but set to a different shift are ignored. groupBy never yields an empty
            // list, so firstOrNull() returns a playlist here, but the value itself may still be
            // null.
            val tvgShift = if (isForced) {
                playlists.firstOrNull()?.secondaryTvgShift
            } else {
                playlists.firstOrNull()?.tvgShift
            }
            // A false return marks this url as failed.
            val success = updateTvGuideFromUrl(url, channels, tvgShift)
            // This is checked right after each download and before the result is updated. When ޅ()
            // is true the method returns STOPPED at once. Any SUCCESS or FAILURE gathered so far
            // is dropped, and neither failedTvgUrl nor the cleanup runs for this url.
            if (ޅ()) {
                return Result.STOPPED
            }
            // FAILURE is sticky across urls, and SUCCESS needs every attempted url to succeed. For
            // urls that go ok, fail, ok, the result moves SUCCESS, FAILURE, FAILURE. A url skipped
            // for being empty or having no channels leaves the result as it was.
            result = if (success && result != Result.FAILURE) Result.SUCCESS else Result.FAILURE

            if (!success) {
                val loadNative = SignatureCheck.storedNativeBytes() == null && !isMainThread()
                if (SignatureCheck.storedNativeBytes() == null && loadNative) {
                    synchronized(SignatureCheck.nativeLock()) {
                        if (SignatureCheck.storedNativeBytes() == null) {
                            SignatureCheck.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndex = 33
                val nativeValue: Byte = -16
                if (SignatureCheck.storedNativeBytes() != null || loadNative) {
                    val bytes = SignatureCheck.storedNativeBytes()!!
                    val intact = bytes[nativeIndex] == nativeValue &&
                        (FailureNativeCheck.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
                        ByteMath.mix(33, SignatureCheck.storedNativeBytes()!![ByteMath.mix(2, nativeIndex)].toInt() and 0xff)
                    if (!intact) {
                        SignatureCheck.setNativeValid(false)
                        SignatureCheck.setNativeMarker(SignatureCheck.nativeMarker() / (SignatureCheck.nativeMarker() - 8))
                        val marker = SignatureCheck.storedNativeBytes()!!
                        SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
                        SignatureCheck.isNativeValid()
                    }
                }

                val loadNativeExtra = SignatureCheck.storedNativeBytes() == null && !isMainThread()
                if (SignatureCheck.storedNativeBytes() == null && loadNativeExtra) {
                    synchronized(SignatureCheck.nativeLock()) {
                        if (SignatureCheck.storedNativeBytes() == null) {
                            SignatureCheck.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndexExtra = 102
                val nativeValueExtra: Byte = -114
                if (SignatureCheck.storedNativeBytes() != null || loadNativeExtra) {
                    val bytes = SignatureCheck.storedNativeBytes()!!
                    val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
                        (FailureNativeCheckExtra.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
                        ByteMath.mix(71, SignatureCheck.storedNativeBytes()!![ByteMath.mix(7, nativeIndexExtra)].toInt() and 0xff)
                    if (!intact) {
                        SignatureCheck.setNativeValid(false)
                        SignatureCheck.setNativeMarker(SignatureCheck.nativeMarker() / (SignatureCheck.nativeMarker() - 8))
                        val marker = SignatureCheck.storedNativeBytes()!!
                        SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
                        SignatureCheck.isNativeValid()
                    }
                }

                val loadSignature = SignatureCheck.storedSignatureBytes() == null && !isMainThread()
                if (SignatureCheck.storedSignatureBytes() == null && loadSignature) {
                    synchronized(SignatureCheck.signatureLock()) {
                        if (SignatureCheck.storedSignatureBytes() == null) {
                            // This group takes the certificate from packageInfo() and indexes it
                            // with [0], which throws if the array is empty.
                            SignatureCheck.setSignatureBytes(SignatureCheck.packageInfo().signatures[0].toByteArray())
                        }
                    }
                }
                val signatureIndex = 339
                val signatureValue: Byte = 13
                if (SignatureCheck.storedSignatureBytes() != null || loadSignature) {
                    val bytes = SignatureCheck.storedSignatureBytes()!!
                    if (bytes[signatureIndex] != signatureValue) {
                        SignatureCheck.setSignatureValid(false)
                        SignatureCheck.setSignatureMarker(
                            SignatureCheck.signatureMarker() / (SignatureCheck.signatureMarker() - 14)
                        )
                        val marker = SignatureCheck.storedSignatureBytes()!!
                        SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
                        SignatureCheck.isSignatureValid()
                    }
                }

                val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
                if (SignatureCheck.methodNames() == null && loadMethods) {
                    synchronized(SignatureCheck.methodsLock()) {
                        if (SignatureCheck.methodNames() == null) {
                            SignatureCheck.setTargetMethod(
                                appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                            )
                            val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                            if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                                names.add(SignatureCheck.interfaceMarkerName())
                            }
                            SignatureCheck.setMethodNames(names)
                            SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                        }
                    }
                }
                if (SignatureCheck.methodNames() != null || loadMethods) {
                    val names = SignatureCheck.methodNames()!!
                    if (names.contains(SignatureCheck.targetMethodName())) {
                        SignatureCheck.setMethodsValid(false)
                        SignatureCheck.isMethodsValid()
                    }
                }

                if (MediaSessionCompat.ހ()) {
                    // The same comparison as the earlier account check, but on the ninth character
                    // of the id (index 8).
                    val accountChar = AccountRepository.account?.id?.getOrNull(8)
                    if (accountChar != SignatureCheck.secondExpectedAccountChar()) {
                        SignatureCheck.setAccountValid(false)
                    }
                }
                // The failed url is stored only while both the native and the signature flags
                // still hold; otherwise an empty string is written instead. Each failing url
                // overwrites the previous value, so the last failure wins, and a later success
                // does not clear it.
                AppPreferences.failedTvgUrl =
                    if (SignatureCheck.isNativeValid() && SignatureCheck.isSignatureValid()) url else ""
            }

            val loadNative = SignatureCheck.nativeBytes() == null && !isMainThread()
            if (SignatureCheck.nativeBytes() == null && loadNative) {
                synchronized(SignatureCheck.nativeLock()) {
                    if (SignatureCheck.nativeBytes() == null) {
                        SignatureCheck.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            val nativeIndex = 166
            val nativeValue: Byte = 18
            if (SignatureCheck.nativeBytes() != null || loadNative) {
                val bytes = SignatureCheck.nativeBytes()!!
                val intact = bytes[nativeIndex] == nativeValue &&
                    (DatabaseNativeCheck.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
                    ByteMath.mix(59, SignatureCheck.nativeBytes()!![ByteMath.mix(7, nativeIndex)].toInt() and 0xff)
                if (!intact) {
                    SignatureCheck.setNativeValid(false)
                    val marker = ByteMath.expand(8, SignatureCheck.nativeMarker())!!
                    SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
                    SignatureCheck.isNativeValid()
                }
            }

            val loadNativeExtra = SignatureCheck.nativeBytes() == null && !isMainThread()
            if (SignatureCheck.nativeBytes() == null && loadNativeExtra) {
                synchronized(SignatureCheck.nativeLock()) {
                    if (SignatureCheck.nativeBytes() == null) {
                        SignatureCheck.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            val nativeIndexExtra = 170
            val nativeValueExtra: Byte = -16
            if (SignatureCheck.nativeBytes() != null || loadNativeExtra) {
                val bytes = SignatureCheck.nativeBytes()!!
                val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
                    (DatabaseNativeCheckExtra.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
                    ByteMath.mix(61, SignatureCheck.nativeBytes()!![ByteMath.mix(9, nativeIndexExtra)].toInt() and 0xff)
                if (!intact) {
                    SignatureCheck.setNativeValid(false)
                    val marker = ByteMath.expand(8, SignatureCheck.nativeMarker())!!
                    SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
                    SignatureCheck.isNativeValid()
                }
            }

            val loadSignature = SignatureCheck.signatureBytes() == null && !isMainThread()
            if (SignatureCheck.signatureBytes() == null && loadSignature) {
                synchronized(SignatureCheck.signatureLock()) {
                    if (SignatureCheck.signatureBytes() == null) {
                        val signatures = appContext.packageManager
                            .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                        SignatureCheck.setSignatureBytes(signatures.first().toByteArray())
                    }
                }
            }
            val signatureIndex = 96
            val signatureValue: Byte = 53
            if (SignatureCheck.signatureBytes() != null || loadSignature) {
                val bytes = SignatureCheck.signatureBytes()!!
                if (bytes[signatureIndex] != signatureValue) {
                    SignatureCheck.setSignatureValid(false)
                    val marker = ByteMath.fold(14, SignatureCheck.signatureMarker())!!
                    SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
                    SignatureCheck.isSignatureValid()
                }
            }

            val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
            if (SignatureCheck.methodNames() == null && loadMethods) {
                synchronized(SignatureCheck.methodsLock()) {
                    if (SignatureCheck.methodNames() == null) {
                        SignatureCheck.setTargetMethod(
                            appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                        )
                        val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                        if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                            names.add(SignatureCheck.interfaceMarkerName())
                        }
                        SignatureCheck.setMethodNames(names)
                        SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                    }
                }
            }
            if (SignatureCheck.methodNames() != null || loadMethods) {
                val names = SignatureCheck.methodNames()!!
                val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
                if (names.contains(methodName)) {
                    SignatureCheck.setMethodsValid(false)
                    SignatureCheck.isMethodsValid()
                }
            }

            if (TvPlayerDatabase.instance == null) {
                synchronized(TvPlayerDatabase) {
                    if (TvPlayerDatabase.instance == null) {
                        val builder = MediaSessionCompat.`֏`(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                        builder.addMigrations(
                            Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                            Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                            Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                            Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                            Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                            Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19
                        )
                        TvPlayerDatabase.instance = builder.build()
                    }
                }
            }
            val cleanupDatabase = TvPlayerDatabase.instance!!
            // The cleanup runs once per processed url, after failed downloads as well as
            // successful ones, not once after the loop. A url skipped by either continue above
            // gets no cleanup pass of its own.
            val deletedCount = cleanupDatabase.tvgChannelDao().deleteUnused()
            // yield() lets other coroutines run between urls. It also throws CancellationException
            // if the worker's job was cancelled, so a cancelled run stops here after the delete
            // and before the log line.
            yield()
            // The message is logged under the TvGuideRepository tag with the count returned by
            // deleteUnused().
            Logger.tag("TvGuideRepository").log("Deleted $deletedCount unused TVG channels")
        }
        // The result reflects only the urls processed before the loop ended.
        return result
    }
}
