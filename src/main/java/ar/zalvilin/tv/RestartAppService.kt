/*
 * Runs as a started foreground service that checks the app's own integrity, then either ends the
 * process or restarts the app. onStartCommand runs three checks in a fixed order: native app
 * bytes, the package signature and reflection data on the application context class. Each check
 * lazily caches its data in AppInfoChecker under its own lock, and a further check compares a
 * purchase SKU character. A failed check clears a validity flag, and the context check reads the
 * state values the first two leave behind. Only the app-bytes and signature flags, together with
 * AppLauncher.launchMode, pick the final branch.
 */
package ar.zalvilin.tv

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.util.f111
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.restartApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppInfoChecker
import unnamed.AppLauncher
import unnamed.ByteUtils
import unnamed.BillingManager
import unnamed.CollectionUtils
import unnamed.NotificationHelper
import unnamed.appContext

class RestartAppService : Service() {
    /**
     * Passing true also removes the notification that startForeground shows in onStartCommand.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The helper may return null, and then the service is not promoted to the foreground; id 1
        // identifies the notification.
        NotificationHelper.createForegroundNotification(this)?.also {
            startForeground(1, it)
        }
        // Read before any check runs; the checks never change it, but their flags decide whether
        // it is used.
        val launchMode = AppLauncher.launchMode

        // Check of the bytes loaded from the app
        val checkApp = !isMainThread()
        // Checks run only off the main thread; there, any navigation other than D-pad marks the
        // app bytes invalid before they are inspected.
        if (checkApp && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppInfoChecker.appBytesValid = false
        }
        val loadAppBytes = AppInfoChecker.appBytes == null && checkApp
        // Double-checked: the null test is repeated inside the lock, so concurrent callers load
        // the native bytes only once.
        if (AppInfoChecker.appBytes == null && loadAppBytes) {
            synchronized(AppInfoChecker.appBytesLock) {
                if (AppInfoChecker.appBytes == null) {
                    AppInfoChecker.setAppBytes(bytesFromJNI())
                }
            }
        }
        // On the main thread this inspects bytes only if an earlier off-main call already cached
        // them.
        if (AppInfoChecker.appBytes != null || loadAppBytes) {
            if (AppInfoChecker.appBytes!![40].toInt() != 34 ||
                (::f111)(40) != (AppInfoChecker.appBytes!![45].toInt() and 0xff) + 21
            ) {
                AppInfoChecker.appBytesValid = false
                val state = AppInfoChecker.appBytesState
                // Integer division throws ArithmeticException when state is 8; otherwise the next
                // line overwrites the result with the byte at offset 1360, sign-extended to
                // -128..127.
                AppInfoChecker.appBytesState = state / (state - 8)
                AppInfoChecker.appBytesState = AppInfoChecker.appBytes!![1360].toInt()
            }
        }

        // Check of the package signature
        val checkSignature = !isMainThread()
        if (checkSignature && AppInfoChecker.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppInfoChecker.signatureValid = false
        }
        val loadSignature = AppInfoChecker.signatureBytes == null && checkSignature
        if (AppInfoChecker.signatureBytes == null && loadSignature) {
            synchronized(AppInfoChecker.signatureLock) {
                if (AppInfoChecker.signatureBytes == null) {
                    // Takes one signature entry from the package info; the non-null assertion
                    // throws if the package info has no signatures.
                    val bytes = AppInfoChecker.packageInfo().signatures!![AppInfoChecker.signatureIndex()].toByteArray()
                    AppInfoChecker.setSignatureBytes(bytes)
                }
            }
        }
        if (AppInfoChecker.signatureBytes != null || loadSignature) {
            if (AppInfoChecker.signatureBytes!![201].toInt() != 2) {
                AppInfoChecker.signatureValid = false
                val state = AppInfoChecker.signatureState
                // Same pattern as the app-bytes block: it throws when state is 12, and otherwise
                // stores the sign-extended byte at offset 402, which the context check later
                // reads.
                AppInfoChecker.signatureState = state / (state - 12)
                AppInfoChecker.signatureState = AppInfoChecker.signatureBytes!![402].toInt()
            }
        }

        // Check of the application context class
        val checkContext = !isMainThread()
        if (checkContext && AppInfoChecker.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppInfoChecker.contextValid = false
        }
        val loadContext = AppInfoChecker.contextMethodNames == null && checkContext
        if (AppInfoChecker.contextMethodNames == null && loadContext) {
            synchronized(AppInfoChecker.contextLock) {
                if (AppInfoChecker.contextMethodNames == null) {
                    val ctx = appContext
                    // Captures reflection data on the context's class once: the public method
                    // matching the target name, the superclass simple name, and all public method
                    // names, plus an extra name when the class implements the given interface.
                    AppInfoChecker.targetMethod = appContext.javaClass.methods.firstOrNull { m ->
                        m.name == AppInfoChecker.targetMethodName()
                    }
                    AppInfoChecker.superclassName = ctx.javaClass.superclass?.simpleName
                    val names = appContext.javaClass.methods.map { m -> m.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { interf -> interf == AppInfoChecker.interfaceClass() }) {
                        names.add(AppInfoChecker.extraMethodName())
                    }
                    AppInfoChecker.contextMethodNames = names
                    AppInfoChecker.contextClassName = ctx.javaClass.simpleName
                    AppInfoChecker.targetMethodCopy = AppInfoChecker.targetMethod
                    AppInfoChecker.superclassNameCopy = AppInfoChecker.superclassName
                }
            }
        }
        if (AppInfoChecker.contextMethodNames != null || loadContext) {
            // Depends on the earlier blocks, because the expected index is signatureState minus
            // appBytesState, so reordering the checks changes the outcome. A failure also runs
            // both byte processors on the cached extra and aux bytes.
            if (AppInfoChecker.superclassNameCopy!!.indexOf(AppInfoChecker.contextClassName!!) !=
                AppInfoChecker.signatureState - AppInfoChecker.appBytesState ||
                AppInfoChecker.contextMethodNames!!.contains(AppInfoChecker.targetMethodName()) ||
                AppInfoChecker.superclassName!!.length != AppInfoChecker.superNameLength()
            ) {
                AppInfoChecker.contextValid = false
                ByteUtils.processBytes(AppInfoChecker.extraBytes!!)
                CollectionUtils.processBytes(AppInfoChecker.auxBytes!!)
            }
        }

        if (MediaSessionCompat.ސ) {
            // getOrNull(3) reads the fourth SKU character; a missing purchase, a missing SKU or a
            // short SKU gives null, which fails the comparison unless the expected value is null
            // too.
            val character = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
            val expected = AppInfoChecker.expectedCertificateChar()
            if (character != expected) {
                AppInfoChecker.certificateValid = false
            }
        }

        when {
            (if (AppInfoChecker.appBytesValid && AppInfoChecker.signatureValid) launchMode else 0) == 2 -> {
                // Reached only when appBytesValid and signatureValid both hold and launchMode is
                // 2. The process exits with status 0 after 100 ms on the main dispatcher, while
                // START_STICKY is returned at once.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    delay(100)
                    Runtime.getRuntime().exit(0)
                }
                return Service.START_STICKY
            }
            else -> {
                // Every other case, including any cleared flag, restarts the app and stops this
                // service, which is then not recreated after being killed.
                restartApp(this)
                stopSelf()
            }
        }
        return Service.START_NOT_STICKY
    }
}
