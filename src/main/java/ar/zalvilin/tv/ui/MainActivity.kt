/*
 * Hosts one fragment container that holds a HomeFragment, a TvGuideFragment tagged "tvGuide" or a
 * player FragmentHelper tagged "player", and hands keys, long presses, back presses and user
 * activity to whichever BaseFragment is in it. openTvGuideOrPlayer and onBackPressedInternal swap
 * guide and player around a back-stack entry named "initial". The refresh-rate methods retune the
 * display, and onAppStop restores defaultRefreshRate. The exit toast, player autostart, remembered
 * channel and auto-update each run the shared Integrity checks first, and a setting counts only
 * while nativeCheckPassed and signatureCheckPassed hold. onStart may end with an app-info request
 * whose answer reaches onAppInfoChecked.
 */
package ar.zalvilin.tv.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.Lifecycle as AppLifecycle
import androidx.lifecycle.LifecycleObserver as AppLifecycleObserver
import androidx.lifecycle.OnLifecycleEvent as OnAppLifecycleEvent
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f111
import ar.zalvilin.core.util.f113
import ar.zalvilin.core.util.f115
import ar.zalvilin.core.util.f117
import ar.zalvilin.core.util.f121
import ar.zalvilin.core.util.f123
import ar.zalvilin.core.util.f125
import ar.zalvilin.core.util.f127
import ar.zalvilin.core.util.f8
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.isGooglePlayInstalled
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActivityHelper
import unnamed.AppContextHolder
import unnamed.AppLifecycleOwner
import unnamed.AppSettings.INSTANCE as AppSettings
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.BillingManager
import unnamed.CatchupInfo
import unnamed.ChannelListType
import unnamed.ChannelGroupData as ChannelGroup
import unnamed.CollectionUtils
import unnamed.CommonHelpers
import unnamed.HomeFragment
import unnamed.Integrity
import unnamed.IntegrityChecker
import unnamed.Log
import unnamed.UpdateChecker
import unnamed.ViewModelFactory4
import androidx.lifecycle.ViewModelProvider
import unnamed.FragmentHelper
import unnamed.SearchOptionsFragment
import unnamed.SlideFadeTransition
import unnamed.TvGuideFragment
import unnamed.TvGuideReturnTask
import unnamed.appContext

/**
 * Observes the lifecycle returned by AppLifecycleOwner.get() rather than only its own: onCreate
 * registers it and onDestroy unregisters it, so onAppStop follows that lifecycle's ON_STOP. Every
 * container lookup uses the same view id, 2131296425. onCreate and openTvGuideOrPlayer fill that
 * container, and the key, long-press, back and interaction handlers read from it.
 */
class MainActivity : BaseActivity(), AppLifecycleObserver {
    /**
     * Display refresh rate to return to when the observed lifecycle stops. onCreate fills it once,
     * and from saved state when the activity is recreated, so a rate switched by matchFrameRate is
     * not mistaken for the original after a rotation. On API levels below 23 it comes from the
     * window's preferredRefreshRate, which is 0 unless a rate has been requested.
     */
    var defaultRefreshRate = 0f
    /**
     * Time in milliseconds of the last back press that showed the exit toast, 0 before any.
     * Example: a toast at 10,000 and a next press at 11,500 give 1,500, which is at most 2,000, so
     * the activity goes back. A press at 12,500 instead gives 2,500, shows the toast again and
     * stores 12,500.
     */
    var lastBackPressTime = 0L

    /**
     * Built on first access, which onCreate makes when it observes appInfoChecked. The guard, aux
     * and environment comparisons below therefore run once per activity instance, before the model
     * is fetched. The model comes from this activity's ViewModelStore, so a recreated activity
     * gets the same UpdateChecker back instead of a new one.
     */
    val viewModel: UpdateChecker by lazy {
        // Integrity checks on the guard bytes
        if (Integrity.guardBytes != null) {
            // A guard comparison needs one byte to hold a fixed value and the value f8 returns for
            // that index to equal a second byte, read unsigned through and 0xff, plus a fixed
            // offset. On a mismatch nativeCheckPassed is cleared and nativeCounter is rewritten
            // from the array. Nothing in this class ever sets the flag back to true.
            if (!(Integrity.guardBytes!![348].toInt() == 81 &&
                    (f8(348) as Number).toInt() == (Integrity.guardBytes!![351].toInt() and 0xff) + 73)) {
                Integrity.nativeCheckPassed = false
                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                Integrity.nativeCounter = Integrity.guardBytes!![28188].toInt()
            }
        }
        // Same kind of guard comparison at another index pair. Both comparisons run, so either one
        // failing is enough to clear nativeCheckPassed.
        if (Integrity.guardBytes != null) {
            if (!(Integrity.guardBytes!![412].toInt() == 118 &&
                    (f8(412) as Number).toInt() == (Integrity.guardBytes!![413].toInt() and 0xff) + 21)) {
                Integrity.nativeCheckPassed = false
                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                Integrity.nativeCounter = Integrity.guardBytes!![48616].toInt()
            }
        }
        // The aux comparison needs only one byte to hold a fixed value. A mismatch clears
        // signatureCheckPassed and rewrites signatureCounter rather than the native pair.
        if (Integrity.auxBytes != null) {
            if (Integrity.auxBytes!![342].toInt() != 42) {
                Integrity.signatureCheckPassed = false
                Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                Integrity.signatureCounter = Integrity.auxBytes!![14364].toInt()
            }
        }
        // All three conditions must hold. Otherwise environmentCheckPassed is cleared, and
        // guardBytes and auxBytes are passed to wipe and scramble, which later guard and aux
        // comparisons read. The expected index is signatureCounter minus nativeCounter, so a
        // counter rewritten by a failing check above moves the target. indexOf gives -1 when
        // appClassName is absent. The excluded name is foundMethod's name, or hookMethodName()
        // when foundMethod is null. This step runs only when appMethodNames is already filled,
        // since nothing in this lazy block loads it.
        if (Integrity.appMethodNames != null) {
            if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                    !Integrity.appMethodNames!!.contains(Integrity.foundMethod?.name ?: Integrity.hookMethodName()) &&
                    Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                Integrity.environmentCheckPassed = false
                CommonHelpers.wipe(Integrity.guardBytes!!)
                CollectionUtils.scramble(Integrity.auxBytes!!)
            }
        }

        // ViewModelFactory4 is only called when the store has no UpdateChecker under the key, so a
        // recreated activity does not use it.
        val factory = ViewModelFactory4()
        // viewModelStore belongs to this activity and outlives configuration changes, which is
        // what keeps the same UpdateChecker across a rotation.
        val store = viewModelStore
        val canonicalName = UpdateChecker::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the key ViewModelProvider.get(Class) uses by default, so the instance is shared
        // with any provider lookup of UpdateChecker in this store. Here it is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.UpdateChecker".
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // ViewModelProvider looks the key up in the store, creates the model through the factory
        // when the slot is missing or holds another type, and stores it under the key.
        val model = ViewModelProvider(store, factory).get(key, UpdateChecker::class.java)
        model as UpdateChecker
    }

    /**
     * Runs on ON_STOP of the lifecycle from AppLifecycleOwner. force = true skips the early return
     * in setRefreshRate even when getRefreshRate already reports defaultRefreshRate. On API 23 and
     * up, a mode with that exact rate and the current resolution must still exist for anything to
     * change.
     */
    @OnAppLifecycleEvent(AppLifecycle.Event.ON_STOP)
    private fun onAppStop() {
        setRefreshRate(defaultRefreshRate, true)
    }

    /**
     * The fragment in the container sees each key event first. If it consumes the event, true is
     * returned without the default dispatch. Activity.dispatchKeyEvent, which would call
     * onUserInteraction, is then skipped, so onUserInteraction is called here by hand. When the
     * container holds no BaseFragment, or the fragment declines, the default dispatch runs and its
     * result is returned.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val fragment = supportFragmentManager.findFragmentById(2131296425) as? BaseFragment
        var handled = true
        if (fragment != null && fragment.onKeyEvent(event)) {
            onUserInteraction()
        } else {
            handled = super.dispatchKeyEvent(event)
        }
        return handled
    }

    /**
     * Back is offered to the fragment first, and handling ends there if the fragment takes it.
     * Otherwise the checks below run and decide between a toast and handleBack. The toast needs
     * confirmExitBySecondBack on, nativeCheckPassed and signatureCheckPassed both true, an empty
     * back stack and more than 2,000 ms since the last toast. Any other case goes straight to
     * handleBack.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(2131296425) as? BaseFragment
        if (fragment != null && fragment.onBackPressedHandled()) {
            return
        }
        // Read before the checks; it is only honoured if the native and signature flags still hold
        // after them.
        val confirmExit = AppSettings.confirmExitBySecondBack

        // Native integrity check
        val checkNative = !isMainThread()
        // Each check step is gated on isMainThread(). When that returns true, the navigation test
        // and the load are both skipped, and the comparison below happens only if nativeBytes was
        // filled earlier. When it returns false, a navigation value other than 2 clears
        // nativeCheckPassed at once.
        if (checkNative && appContext.resources.configuration.navigation != 2) {
            Integrity.nativeCheckPassed = false
        }
        val loadNative = Integrity.nativeBytes == null && checkNative
        // nativeBytes is tested again inside nativeLock. A thread that waited for the lock then
        // skips bytesFromJNI when another thread filled nativeBytes in the meantime.
        if (Integrity.nativeBytes == null && loadNative) {
            synchronized(Integrity.nativeLock) {
                if (Integrity.nativeBytes == null) {
                    Integrity.updateNativeBytes(bytesFromJNI())
                }
            }
        }
        // Runs when nativeBytes is present or a load was just attempted. Failure clears
        // nativeCheckPassed and rewrites nativeCounter, as in the viewModel block.
        if (Integrity.nativeBytes != null || loadNative) {
            if (!(Integrity.nativeBytes!![358].toInt() == 35 &&
                    (f121(358) as Number).toInt() == (Integrity.nativeBytes!![361].toInt() and 0xff) + 12)) {
                Integrity.nativeCheckPassed = false
                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                Integrity.nativeCounter = Integrity.nativeBytes!![12530].toInt()
            }
        }
        val recheckNative = !isMainThread()
        // Second native round with the same gating. It compares through f111 at a different index
        // pair, so the two rounds test separate parts of the array.
        if (recheckNative && appContext.resources.configuration.navigation != 2) {
            Integrity.nativeCheckPassed = false
        }
        val reloadNative = Integrity.nativeBytes == null && recheckNative
        if (Integrity.nativeBytes == null && reloadNative) {
            synchronized(Integrity.nativeLock) {
                if (Integrity.nativeBytes == null) {
                    Integrity.updateNativeBytes(bytesFromJNI())
                }
            }
        }
        if (Integrity.nativeBytes != null || reloadNative) {
            if (!(Integrity.nativeBytes!![360].toInt() == 123 &&
                    (f111(360) as Number).toInt() == (Integrity.nativeBytes!![365].toInt() and 0xff) + 21)) {
                Integrity.nativeCheckPassed = false
                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                Integrity.nativeCounter = Integrity.nativeBytes!![44280].toInt()
            }
        }

        // Signature integrity check
        val checkSignature = !isMainThread()
        // The signature step has the same thread and navigation gating as the native one. It
        // clears signatureCheckPassed instead and loads under signatureLock.
        if (checkSignature && Integrity.resources.configuration.navigation != 2) {
            Integrity.signatureCheckPassed = false
        }
        val loadSignature = Integrity.signatureBytes == null && checkSignature
        if (Integrity.signatureBytes == null && loadSignature) {
            synchronized(Integrity.signatureLock) {
                if (Integrity.signatureBytes == null) {
                    // The bytes come from the first signature that PackageManager reports for this
                    // package, queried with Integrity.signatureFlags(). Signature.toByteArray
                    // gives its encoded form.
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, Integrity.signatureFlags()).signatures
                    Integrity.updateSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        if (Integrity.signatureBytes != null || loadSignature) {
            // A single byte must match. A mismatch clears signatureCheckPassed and rewrites
            // signatureCounter, which also shifts the index the environment step below expects.
            if (Integrity.signatureBytes!![152].toInt() != 49) {
                Integrity.signatureCheckPassed = false
                Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                Integrity.signatureCounter = Integrity.signatureBytes!![7448].toInt()
            }
        }

        // Environment integrity check
        val checkEnvironment = !isMainThread()
        // The environment step uses environmentLock and fills appMethodNames only once. After
        // that, every later environment step in this class skips the reflection below.
        if (checkEnvironment && Integrity.configuration.navigation != 2) {
            Integrity.environmentCheckPassed = false
        }
        val loadEnvironment = Integrity.appMethodNames == null && checkEnvironment
        if (Integrity.appMethodNames == null && loadEnvironment) {
            synchronized(Integrity.environmentLock) {
                if (Integrity.appMethodNames == null) {
                    val context = appContext
                    val contextClass = context.javaClass
                    // Class.methods lists public methods, including inherited ones. The first
                    // whose name equals targetMethodName() is kept, or null when none matches.
                    Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                    Integrity.superclassName = contextClass.superclass.simpleName
                    // The names go into a HashSet, so overloads collapse into one entry and later
                    // contains calls are hash lookups.
                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                    // getInterfaces only lists interfaces the class declares itself. When one of
                    // them is hookInterface(), hookMethodName() is added to the set. The
                    // comparison below requires the set not to contain that name, so this case
                    // always fails it.
                    if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                        methodNames.add(Integrity.hookMethodName())
                    }
                    Integrity.appMethodNames = methodNames
                    Integrity.appClassName = context.javaClass.simpleName
                    // The copies are taken from the values just set, so right after loading
                    // foundMethodCopy equals foundMethod and superclassNameCopy equals
                    // superclassName. Each comparison reads some fields of each kind.
                    Integrity.foundMethodCopy = Integrity.foundMethod
                    Integrity.superclassNameCopy = Integrity.superclassName
                }
            }
        }
        if (Integrity.appMethodNames != null || loadEnvironment) {
            // Example of the first condition: with superclassNameCopy "ABC" and appClassName "BC",
            // indexOf gives 1, so signatureCounter minus nativeCounter must also be 1.
            if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                    !Integrity.appMethodNames!!.contains(Integrity.hookMethodName()) &&
                    Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                Integrity.environmentCheckPassed = false
                CommonHelpers.wipe(Integrity.guardBytes!!)
                CollectionUtils.scramble(Integrity.auxBytes!!)
            }
        }

        // Installer check
        if (MediaSessionCompat.`ސ`) {
            // Only when MediaSessionCompat.`ސ` is true, the character at index 3 of
            // BillingManager's inAppPurchase name must equal expectedInstallerChar(). A missing
            // purchase, a missing name or a name of three characters or fewer gives null and
            // clears installerCheckPassed. A different character clears it too.
            val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
            val expected = Integrity.expectedInstallerChar()
            if (installer == null || installer != expected) {
                Integrity.installerCheckPassed = false
            }
        }

        var showExitToast = true
        // Failed native or signature checks suppress the toast, and so does a disabled setting. In
        // either case back always goes through handleBack.
        if (Integrity.nativeCheckPassed && Integrity.signatureCheckPassed && confirmExit) {
            // A non-empty back stack means back only pops an entry, so no toast is shown. Within
            // 2,000 ms of the last toast, the second press reaches handleBack.
            if (supportFragmentManager.backStackEntryCount != 0 || System.currentTimeMillis() - lastBackPressTime <= 2000) {
                showExitToast = false
            }
        } else {
            showExitToast = false
        }

        if (showExitToast) {
            // The timestamp is taken only when the toast shows. A press after the window has
            // lapsed therefore restarts the window instead of going back.
            lastBackPressTime = System.currentTimeMillis()
            Toast
                .makeText(this, 2131755502, Toast.LENGTH_SHORT)
                .apply {
                    show()
                }
        } else {
            handleBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme comes before super.onCreate and setContentView so that the window and the
        // inflated layout use this theme.
        setTheme(2131820929)
        super.onCreate(savedInstanceState)
        setContentView(2131492892)

        // removeObserver in onDestroy undoes this, so a destroyed instance stops getting ON_STOP
        // from that lifecycle.
        AppLifecycleOwner.get().lifecycle.addObserver(this)

        // Example: the activity is launched at 60 Hz, the player switches to 50 Hz, and a rotation
        // then recreates the activity. getRefreshRate would now report 50, but the saved 60 is
        // restored, so onAppStop still returns to 60.
        defaultRefreshRate = if (savedInstanceState != null) savedInstanceState.getFloat("default_refresh_rate") else getRefreshRate()
        CommonHelpers.prepareActivity(this)
        ActivityHelper.attach(this)

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // container's fragment itself, and adding another would put a second one in.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // With navigation equal to 2, the guide is added under the tag "tvGuide", which
            // refreshTvGuide, openTvGuideOrPlayer and onBackPressedInternal look up. Otherwise
            // HomeFragment goes in untagged, and those lookups find no guide.
            if (appContext.resources.configuration.navigation == 2) {
                transaction.add(2131296425, TvGuideFragment(), "tvGuide")
            } else {
                transaction.replace(2131296425, HomeFragment())
            }
            transaction.commit()
        }

        // Touching viewModel here runs its lazy block, checks included, during onCreate. Results
        // of checkAppInfo, which onStart calls, come back through onAppInfoChecked.
        viewModel.appInfoChecked.observe(this, ::onAppInfoChecked)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Long presses follow the same order as key events: the container's BaseFragment goes first,
     * and the default handling runs only when there is no such fragment or it returns false.
     */
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = supportFragmentManager.findFragmentById(2131296425) as? BaseFragment
        return if (fragment == null || !fragment.onKeyLongPress(keyCode, event)) super.onKeyLongPress(keyCode, event) else true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A channel found on the search screen (SearchOptionsFragment) opens as one clicked in the
        // guide, in its playlist's all channels list.
        val channelId = intent?.getLongExtra(SearchOptionsFragment.EXTRA_CHANNEL_ID, 0L) ?: 0L
        // 0 is the result both for a missing extra and for a null intent, so such intents change
        // nothing. The playlist id also defaults to 0 when absent.
        if (channelId != 0L) {
            val playlistId = intent!!.getLongExtra(SearchOptionsFragment.EXTRA_PLAYLIST_ID, 0L)
            openTvGuideOrPlayer(channelId = channelId, channelGroup = ChannelGroup(ChannelListType.ALL_CHANNELS, playlistId, ""))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key that onCreate reads back on recreation.
        outState.putFloat("default_refresh_rate", defaultRefreshRate)
    }

    /**
     * Decides whether the player opens straight away. A non-null MediaSessionCompat.`֏`() is used
     * as the answer directly. Otherwise a chain of checks and settings builds startWanted, then
     * autoPlay, then openPlayer, and each needs the one before it. Then the player is opened or a
     * leftover player is replaced by a new guide. checkAppInfo runs last, unless the Google Play
     * branch at the end returns first.
     */
    override fun onStart() {
        super.onStart()

        val openPlayer: Boolean
        if (MediaSessionCompat.`֏`() == null) {
            // Guard bytes check
            val entryPassed = if (Integrity.guardBytes != null) {
                // Passes when guardBytes is absent or the comparison holds. On failure the branch
                // yields nativeCheckPassed, which it has just set to false, so entryPassed is
                // false.
                if (Integrity.guardBytes!![34].toInt() == 70 &&
                        (f8(34) as Number).toInt() == (Integrity.guardBytes!![37].toInt() and 0xff) + 29) {
                    true
                } else {
                    Integrity.nativeCheckPassed = false
                    Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                    Integrity.nativeCounter = Integrity.guardBytes!![2380].toInt()
                    Integrity.nativeCheckPassed
                }
            } else {
                true
            }

            val startWanted: Boolean
            // environmentCheckPassed is read here before any environment step of this method runs.
            // A failure recorded by any earlier call therefore already blocks autostart.
            if (entryPassed && Integrity.environmentCheckPassed) {
                // Same pattern for auxBytes: the failure branch yields signatureCheckPassed right
                // after clearing it, so auxPassed is false.
                val auxPassed = if (Integrity.auxBytes != null) {
                    if (Integrity.auxBytes!![388].toInt() != 59) {
                        Integrity.signatureCheckPassed = false
                        Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                        Integrity.signatureCounter = Integrity.auxBytes!![22892].toInt()
                        Integrity.signatureCheckPassed
                    } else {
                        true
                    }
                } else {
                    true
                }
                if (auxPassed) {
                    // This environment comparison gates startWanted directly. Its failure branch
                    // yields the flag it has just cleared, so environmentPassed is false.
                    val environmentPassed = if (Integrity.appMethodNames != null) {
                        if (Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                                !Integrity.appMethodNames!!.contains(Integrity.hookMethodName()) &&
                                Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength()) {
                            true
                        } else {
                            Integrity.environmentCheckPassed = false
                            CommonHelpers.wipe(Integrity.guardBytes!!)
                            CollectionUtils.scramble(Integrity.auxBytes!!)
                            Integrity.environmentCheckPassed
                        }
                    } else {
                        true
                    }
                    // When the app context is an instance of Integrity.applicationClass(),
                    // startWanted is false without any setting being read.
                    if (environmentPassed && !Integrity.applicationClass().isInstance(appContext)) {
                        // Read before the checks below; it is used only if both flags still hold
                        // after them.
                        val playlist = AppSettings.deviceObjectId

                        val playlistCheck = !isMainThread()
                        // This round uses pinNativeBytes and pinSignatureBytes. Its only effect on
                        // the decision comes through the two flags read right after it, plus the
                        // environment side effects.
                        if (playlistCheck && appContext.resources.configuration.navigation != 2) {
                            Integrity.nativeCheckPassed = false
                        }
                        val playlistLoad = Integrity.pinNativeBytes == null && playlistCheck
                        if (Integrity.pinNativeBytes == null && playlistLoad) {
                            synchronized(Integrity.nativeLock) {
                                if (Integrity.pinNativeBytes == null) {
                                    Integrity.updateNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (Integrity.pinNativeBytes != null || playlistLoad) {
                            if (!(Integrity.pinNativeBytes!![44].toInt() == 38 &&
                                    (f127(44) as Number).toInt() == (Integrity.pinNativeBytes!![51].toInt() and 0xff) + 82)) {
                                Integrity.nativeCheckPassed = false
                                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                                Integrity.nativeCounter = Integrity.pinNativeBytes!![1672].toInt()
                            }
                        }
                        val playlistRecheck = !isMainThread()
                        if (playlistRecheck && appContext.resources.configuration.navigation != 2) {
                            Integrity.nativeCheckPassed = false
                        }
                        val playlistReload = Integrity.pinNativeBytes == null && playlistRecheck
                        if (Integrity.pinNativeBytes == null && playlistReload) {
                            synchronized(Integrity.nativeLock) {
                                if (Integrity.pinNativeBytes == null) {
                                    Integrity.updateNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (Integrity.pinNativeBytes != null || playlistReload) {
                            if (!(Integrity.pinNativeBytes!![100].toInt() == -111 &&
                                    (f117(100) as Number).toInt() == (Integrity.pinNativeBytes!![103].toInt() and 0xff) + 28)) {
                                Integrity.nativeCheckPassed = false
                                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                                Integrity.nativeCounter = Integrity.pinNativeBytes!![-11100].toInt()
                            }
                        }
                        val playlistSignatureCheck = !isMainThread()
                        if (playlistSignatureCheck && Integrity.resources.configuration.navigation != 2) {
                            Integrity.signatureCheckPassed = false
                        }
                        val playlistSignatureLoad = Integrity.pinSignatureBytes == null && playlistSignatureCheck
                        if (Integrity.pinSignatureBytes == null && playlistSignatureLoad) {
                            synchronized(Integrity.signatureLock) {
                                if (Integrity.pinSignatureBytes == null) {
                                    // On this path the signature bytes come from
                                    // Integrity.packageInfo() at Integrity.signatureIndex(), not
                                    // from a PackageManager query made here.
                                    Integrity.updateSignatureBytes(Integrity.packageInfo().signatures!![Integrity.signatureIndex()].toByteArray())
                                }
                            }
                        }
                        if (Integrity.pinSignatureBytes != null || playlistSignatureLoad) {
                            if (Integrity.pinSignatureBytes!![318].toInt() != -17) {
                                Integrity.signatureCheckPassed = false
                                Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                                Integrity.signatureCounter = Integrity.pinSignatureBytes!![-5406].toInt()
                            }
                        }
                        val playlistEnvironmentCheck = !isMainThread()
                        if (playlistEnvironmentCheck && Integrity.configuration.navigation != 2) {
                            Integrity.environmentCheckPassed = false
                        }
                        val playlistEnvironmentLoad = Integrity.appMethodNames == null && playlistEnvironmentCheck
                        if (Integrity.appMethodNames == null && playlistEnvironmentLoad) {
                            synchronized(Integrity.environmentLock) {
                                if (Integrity.appMethodNames == null) {
                                    val context = appContext
                                    val contextClass = context.javaClass
                                    Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                                    Integrity.superclassName = contextClass.superclass.simpleName
                                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                                    if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                                        methodNames.add(Integrity.hookMethodName())
                                    }
                                    Integrity.appMethodNames = methodNames
                                    Integrity.appClassName = context.javaClass.simpleName
                                    Integrity.foundMethodCopy = Integrity.foundMethod
                                    Integrity.superclassNameCopy = Integrity.superclassName
                                }
                            }
                        }
                        if (Integrity.appMethodNames != null || playlistEnvironmentLoad) {
                            // The excluded name here is proxyMethodName(), while the onBackPressed
                            // round excludes hookMethodName().
                            if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                                    !Integrity.appMethodNames!!.contains(Integrity.proxyMethodName()) &&
                                    Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                                Integrity.environmentCheckPassed = false
                                CommonHelpers.wipe(Integrity.guardBytes!!)
                                CollectionUtils.scramble(Integrity.auxBytes!!)
                            }
                        }
                        if (MediaSessionCompat.`ހ`()) {
                            val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
                            val expected = Integrity.expectedInstallerChar()
                            if (installer == null || installer != expected) {
                                Integrity.installerCheckPassed = false
                            }
                        }

                        // The id counts only while both flags hold. Otherwise an empty string is
                        // measured instead, so failed checks act like a missing id. Example: flags
                        // true and deviceObjectId "abc" give length 3, so startWanted is true
                        // without the subscription test.
                        if ((if (Integrity.nativeCheckPassed && Integrity.signatureCheckPassed) playlist else "").length > 0) {
                            startWanted = true
                        } else if (!isGooglePlayInstalled) {
                            // With no usable id, installs where isGooglePlayInstalled is false
                            // never autostart. Google Play installs go on to the subscription
                            // test.
                            startWanted = false
                        } else {
                            // Read before another full round of checks, this one on
                            // modeNativeBytes and modeSignatureBytes.
                            val startupMode = AppSettings.subscriptionType

                            val modeCheck = !isMainThread()
                            if (modeCheck && appContext.resources.configuration.navigation != 2) {
                                Integrity.nativeCheckPassed = false
                            }
                            val modeLoad = Integrity.modeNativeBytes == null && modeCheck
                            if (Integrity.modeNativeBytes == null && modeLoad) {
                                synchronized(Integrity.nativeLock) {
                                    if (Integrity.modeNativeBytes == null) {
                                        Integrity.updateNativeBytes(bytesFromJNI())
                                    }
                                }
                            }
                            if (Integrity.modeNativeBytes != null || modeLoad) {
                                if (!(Integrity.modeNativeBytes!![40].toInt() == 34 &&
                                        (f123(40) as Number).toInt() == (Integrity.modeNativeBytes!![46].toInt() and 0xff) + 92)) {
                                    Integrity.nativeCheckPassed = false
                                    Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                                    Integrity.nativeCounter = Integrity.modeNativeBytes!![1360].toInt()
                                }
                            }
                            val modeRecheck = !isMainThread()
                            if (modeRecheck && appContext.resources.configuration.navigation != 2) {
                                Integrity.nativeCheckPassed = false
                            }
                            val modeReload = Integrity.modeNativeBytes == null && modeRecheck
                            if (Integrity.modeNativeBytes == null && modeReload) {
                                synchronized(Integrity.nativeLock) {
                                    if (Integrity.modeNativeBytes == null) {
                                        Integrity.updateNativeBytes(bytesFromJNI())
                                    }
                                }
                            }
                            if (Integrity.modeNativeBytes != null || modeReload) {
                                if (!(Integrity.modeNativeBytes!![7].toInt() == 84 &&
                                        (f113(7) as Number).toInt() == (Integrity.modeNativeBytes!![9].toInt() and 0xff) + 33)) {
                                    Integrity.nativeCheckPassed = false
                                    Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                                    Integrity.nativeCounter = Integrity.modeNativeBytes!![588].toInt()
                                }
                            }
                            val modeSignatureCheck = !isMainThread()
                            if (modeSignatureCheck && Integrity.resources.configuration.navigation != 2) {
                                Integrity.signatureCheckPassed = false
                            }
                            val modeSignatureLoad = Integrity.modeSignatureBytes == null && modeSignatureCheck
                            if (Integrity.modeSignatureBytes == null && modeSignatureLoad) {
                                synchronized(Integrity.signatureLock) {
                                    if (Integrity.modeSignatureBytes == null) {
                                        Integrity.updateSignatureBytes(Integrity.packageInfo().signatures!![Integrity.signatureIndex()].toByteArray())
                                    }
                                }
                            }
                            if (Integrity.modeSignatureBytes != null || modeSignatureLoad) {
                                if (Integrity.modeSignatureBytes!![201].toInt() != 2) {
                                    Integrity.signatureCheckPassed = false
                                    Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                                    Integrity.signatureCounter = Integrity.modeSignatureBytes!![402].toInt()
                                }
                            }
                            val modeEnvironmentCheck = !isMainThread()
                            if (modeEnvironmentCheck && Integrity.configuration.navigation != 2) {
                                Integrity.environmentCheckPassed = false
                            }
                            val modeEnvironmentLoad = Integrity.appMethodNames == null && modeEnvironmentCheck
                            if (Integrity.appMethodNames == null && modeEnvironmentLoad) {
                                synchronized(Integrity.environmentLock) {
                                    if (Integrity.appMethodNames == null) {
                                        val context = appContext
                                        val contextClass = context.javaClass
                                        Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                                        Integrity.superclassName = contextClass.superclass.simpleName
                                        val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                                        if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                                            methodNames.add(Integrity.hookMethodName())
                                        }
                                        Integrity.appMethodNames = methodNames
                                        Integrity.appClassName = context.javaClass.simpleName
                                        Integrity.foundMethodCopy = Integrity.foundMethod
                                        Integrity.superclassNameCopy = Integrity.superclassName
                                    }
                                }
                            }
                            if (Integrity.appMethodNames != null || modeEnvironmentLoad) {
                                // appMethodNames holds every public method name, so it contains
                                // targetMethodName() whenever foundMethod was found when the set
                                // was built. In that case this step fails.
                                if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                                        !Integrity.appMethodNames!!.contains(Integrity.targetMethodName()) &&
                                        Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                                    Integrity.environmentCheckPassed = false
                                    CommonHelpers.wipe(Integrity.guardBytes!!)
                                    CollectionUtils.scramble(Integrity.auxBytes!!)
                                }
                            }
                            if (MediaSessionCompat.`ހ`()) {
                                val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
                                val expected = Integrity.expectedInstallerChar()
                                if (installer == null || installer != expected) {
                                    Integrity.installerCheckPassed = false
                                }
                            }

                            // subscriptionType counts only while both flags hold. Failed checks
                            // turn it into 0, which never equals 2.
                            val modeMatches = (if (Integrity.nativeCheckPassed && Integrity.signatureCheckPassed) startupMode else 0) == 2
                            val trusted = Integrity.isTrusted()
                            val television = AppContextHolder.isRestrictedMode
                            val supported = MediaSessionCompat.`ؠ`()
                            // startWanted needs modeMatches and trusted. When
                            // AppContextHolder.isRestrictedMode is true, it also needs
                            // MediaSessionCompat.`ؠ`(). Example: modeMatches true, trusted true,
                            // isRestrictedMode true and `ؠ`() false give !(false || false ||
                            // true), so false.
                            startWanted = !(!modeMatches || !trusted || television && !supported)
                        }
                    } else {
                        startWanted = false
                    }
                } else {
                    startWanted = false
                }
            } else {
                startWanted = false
            }

            val autoPlay: Boolean
            if (startWanted) {
                // Read before this round and honoured only if both flags still hold after it. The
                // round compares the same nativeBytes and signatureBytes offsets as onBackPressed
                // and onAppInfoChecked.
                val autoPlayLastChannel = AppSettings.shouldAutoStartLastChannel

                val autoPlayCheck = !isMainThread()
                if (autoPlayCheck && appContext.resources.configuration.navigation != 2) {
                    Integrity.nativeCheckPassed = false
                }
                val autoPlayLoad = Integrity.nativeBytes == null && autoPlayCheck
                if (Integrity.nativeBytes == null && autoPlayLoad) {
                    synchronized(Integrity.nativeLock) {
                        if (Integrity.nativeBytes == null) {
                            Integrity.updateNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.nativeBytes != null || autoPlayLoad) {
                    if (!(Integrity.nativeBytes!![358].toInt() == 35 &&
                            (f121(358) as Number).toInt() == (Integrity.nativeBytes!![361].toInt() and 0xff) + 12)) {
                        Integrity.nativeCheckPassed = false
                        Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                        Integrity.nativeCounter = Integrity.nativeBytes!![12530].toInt()
                    }
                }
                val autoPlayRecheck = !isMainThread()
                if (autoPlayRecheck && appContext.resources.configuration.navigation != 2) {
                    Integrity.nativeCheckPassed = false
                }
                val autoPlayReload = Integrity.nativeBytes == null && autoPlayRecheck
                if (Integrity.nativeBytes == null && autoPlayReload) {
                    synchronized(Integrity.nativeLock) {
                        if (Integrity.nativeBytes == null) {
                            Integrity.updateNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.nativeBytes != null || autoPlayReload) {
                    if (!(Integrity.nativeBytes!![360].toInt() == 123 &&
                            (f111(360) as Number).toInt() == (Integrity.nativeBytes!![365].toInt() and 0xff) + 21)) {
                        Integrity.nativeCheckPassed = false
                        Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                        Integrity.nativeCounter = Integrity.nativeBytes!![44280].toInt()
                    }
                }
                val autoPlaySignatureCheck = !isMainThread()
                if (autoPlaySignatureCheck && Integrity.resources.configuration.navigation != 2) {
                    Integrity.signatureCheckPassed = false
                }
                val autoPlaySignatureLoad = Integrity.signatureBytes == null && autoPlaySignatureCheck
                if (Integrity.signatureBytes == null && autoPlaySignatureLoad) {
                    synchronized(Integrity.signatureLock) {
                        if (Integrity.signatureBytes == null) {
                            val signatures = appContext.packageManager
                                .getPackageInfo(appContext.packageName, Integrity.signatureFlags()).signatures
                            Integrity.updateSignatureBytes(signatures!!.first().toByteArray())
                        }
                    }
                }
                if (Integrity.signatureBytes != null || autoPlaySignatureLoad) {
                    if (Integrity.signatureBytes!![152].toInt() != 49) {
                        Integrity.signatureCheckPassed = false
                        Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                        Integrity.signatureCounter = Integrity.signatureBytes!![7448].toInt()
                    }
                }
                val autoPlayEnvironmentCheck = !isMainThread()
                if (autoPlayEnvironmentCheck && Integrity.configuration.navigation != 2) {
                    Integrity.environmentCheckPassed = false
                }
                val autoPlayEnvironmentLoad = Integrity.appMethodNames == null && autoPlayEnvironmentCheck
                if (Integrity.appMethodNames == null && autoPlayEnvironmentLoad) {
                    synchronized(Integrity.environmentLock) {
                        if (Integrity.appMethodNames == null) {
                            val context = appContext
                            val contextClass = context.javaClass
                            Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                            Integrity.superclassName = contextClass.superclass.simpleName
                            val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                            if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                                methodNames.add(Integrity.hookMethodName())
                            }
                            Integrity.appMethodNames = methodNames
                            Integrity.appClassName = context.javaClass.simpleName
                            Integrity.foundMethodCopy = Integrity.foundMethod
                            Integrity.superclassNameCopy = Integrity.superclassName
                        }
                    }
                }
                if (Integrity.appMethodNames != null || autoPlayEnvironmentLoad) {
                    if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                            !Integrity.appMethodNames!!.contains(Integrity.hookMethodName()) &&
                            Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                        Integrity.environmentCheckPassed = false
                        CommonHelpers.wipe(Integrity.guardBytes!!)
                        CollectionUtils.scramble(Integrity.auxBytes!!)
                    }
                }
                if (MediaSessionCompat.`ހ`()) {
                    val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
                    val expected = Integrity.expectedInstallerChar()
                    if (installer == null || installer != expected) {
                        Integrity.installerCheckPassed = false
                    }
                }

                autoPlay = Integrity.nativeCheckPassed && Integrity.signatureCheckPassed && autoPlayLastChannel
            } else {
                autoPlay = false
            }

            if (autoPlay) {
                // The channel round below uses channelNativeBytes and channelSignatureBytes, the
                // arrays openTvGuideOrPlayer also compares.
                val lastChannelId = AppSettings.lastChannelId

                val channelCheck = !isMainThread()
                if (channelCheck && appContext.resources.configuration.navigation != 2) {
                    Integrity.nativeCheckPassed = false
                }
                val channelLoad = Integrity.channelNativeBytes == null && channelCheck
                if (Integrity.channelNativeBytes == null && channelLoad) {
                    synchronized(Integrity.nativeLock) {
                        if (Integrity.channelNativeBytes == null) {
                            Integrity.updateNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.channelNativeBytes != null || channelLoad) {
                    if (!(Integrity.channelNativeBytes!![57].toInt() == -33 &&
                            (f125(57) as Number).toInt() == (Integrity.channelNativeBytes!![62].toInt() and 0xff) + 51)) {
                        Integrity.nativeCheckPassed = false
                        Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                        Integrity.nativeCounter = Integrity.channelNativeBytes!![-1881].toInt()
                    }
                }
                val channelRecheck = !isMainThread()
                if (channelRecheck && appContext.resources.configuration.navigation != 2) {
                    Integrity.nativeCheckPassed = false
                }
                val channelReload = Integrity.channelNativeBytes == null && channelRecheck
                if (Integrity.channelNativeBytes == null && channelReload) {
                    synchronized(Integrity.nativeLock) {
                        if (Integrity.channelNativeBytes == null) {
                            Integrity.updateNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.channelNativeBytes != null || channelReload) {
                    if (!(Integrity.channelNativeBytes!![12].toInt() == 2 &&
                            (f115(12) as Number).toInt() == (Integrity.channelNativeBytes!![20].toInt() and 0xff) + 72)) {
                        Integrity.nativeCheckPassed = false
                        Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                        Integrity.nativeCounter = Integrity.channelNativeBytes!![24].toInt()
                    }
                }
                val channelSignatureCheck = !isMainThread()
                if (channelSignatureCheck && Integrity.resources.configuration.navigation != 2) {
                    Integrity.signatureCheckPassed = false
                }
                val channelSignatureLoad = Integrity.channelSignatureBytes == null && channelSignatureCheck
                if (Integrity.channelSignatureBytes == null && channelSignatureLoad) {
                    synchronized(Integrity.signatureLock) {
                        if (Integrity.channelSignatureBytes == null) {
                            val signatures = appContext.packageManager
                                .getPackageInfo(appContext.packageName, Integrity.signatureFlags()).signatures
                            Integrity.updateSignatureBytes(signatures!!.first().toByteArray())
                        }
                    }
                }
                if (Integrity.channelSignatureBytes != null || channelSignatureLoad) {
                    if (Integrity.channelSignatureBytes!![227].toInt() != 25) {
                        Integrity.signatureCheckPassed = false
                        Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                        Integrity.signatureCounter = Integrity.channelSignatureBytes!![5675].toInt()
                    }
                }
                val channelEnvironmentCheck = !isMainThread()
                if (channelEnvironmentCheck && Integrity.configuration.navigation != 2) {
                    Integrity.environmentCheckPassed = false
                }
                val channelEnvironmentLoad = Integrity.appMethodNames == null && channelEnvironmentCheck
                if (Integrity.appMethodNames == null && channelEnvironmentLoad) {
                    synchronized(Integrity.environmentLock) {
                        if (Integrity.appMethodNames == null) {
                            val context = appContext
                            val contextClass = context.javaClass
                            Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                            Integrity.superclassName = contextClass.superclass.simpleName
                            val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                            if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                                methodNames.add(Integrity.hookMethodName())
                            }
                            Integrity.appMethodNames = methodNames
                            Integrity.appClassName = context.javaClass.simpleName
                            Integrity.foundMethodCopy = Integrity.foundMethod
                            Integrity.superclassNameCopy = Integrity.superclassName
                        }
                    }
                }
                if (Integrity.appMethodNames != null || channelEnvironmentLoad) {
                    // When foundMethodCopy is non-null, its name came from the same method list as
                    // appMethodNames, so the set contains it and the step fails. Only when no
                    // method matched targetMethodName() is proxyMethodName() tested instead.
                    if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                            !Integrity.appMethodNames!!.contains(Integrity.foundMethodCopy?.name ?: Integrity.proxyMethodName()) &&
                            Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                        Integrity.environmentCheckPassed = false
                        CommonHelpers.wipe(Integrity.guardBytes!!)
                        CollectionUtils.scramble(Integrity.auxBytes!!)
                    }
                }
                if (MediaSessionCompat.`ހ`()) {
                    val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
                    val expected = Integrity.expectedInstallerChar()
                    if (installer == null || installer != expected) {
                        Integrity.installerCheckPassed = false
                    }
                }

                // Only a non-zero lastChannelId with both flags intact sets openPlayer. Failed
                // checks replace it with 0.
                openPlayer = (if (Integrity.nativeCheckPassed && Integrity.signatureCheckPassed) lastChannelId else 0L) != 0L
            } else {
                openPlayer = false
            }
        } else {
            // The value is used as it is, and the call with null that follows runs after either
            // branch.
            openPlayer = MediaSessionCompat.`֏`()!!
        }
        MediaSessionCompat.`֏`(null as Boolean?)

        if (openPlayer) {
            // channelId and channelGroup stay null and allowNoState stays true. An existing player
            // is therefore stopped and reloaded after the back stack is popped to "initial", and a
            // new one is added under the "initial" entry.
            openTvGuideOrPlayer(catchup = CatchupInfo.initial(), isForced = true)
        } else {
            val fragmentManager = supportFragmentManager
            // When autostart is not wanted but a player is still present, it is taken out and a
            // fresh guide is put in its place.
            if (fragmentManager.findFragmentByTag("player") != null) {
                // Pops synchronously back to the entry named "initial" before the replace, so the
                // replace does not wait behind a pending pop.
                fragmentManager.popBackStackImmediate("initial", 1)
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(2131296425, TvGuideFragment(), "tvGuide")
                // commitNow runs the transaction before returning, so refreshTvGuide on the next
                // line finds the new fragment by its "tvGuide" tag.
                transaction.commitNow()
                refreshTvGuide()
            }
        }

        // On Google Play installs, checkAppInfo runs only when the device id is set and both flags
        // hold after this round. Other installs always reach it.
        if (isGooglePlayInstalled) {
            val playlist = AppSettings.deviceObjectId

            val resumeCheck = !isMainThread()
            // This round repeats the pin comparisons from the playlist step earlier in onStart. A
            // failure seen there also shows here, because nothing in this class resets the flags.
            if (resumeCheck && appContext.resources.configuration.navigation != 2) {
                Integrity.nativeCheckPassed = false
            }
            val resumeLoad = Integrity.pinNativeBytes == null && resumeCheck
            if (Integrity.pinNativeBytes == null && resumeLoad) {
                synchronized(Integrity.nativeLock) {
                    if (Integrity.pinNativeBytes == null) {
                        Integrity.updateNativeBytes(bytesFromJNI())
                    }
                }
            }
            if (Integrity.pinNativeBytes != null || resumeLoad) {
                if (!(Integrity.pinNativeBytes!![44].toInt() == 38 &&
                        (f127(44) as Number).toInt() == (Integrity.pinNativeBytes!![51].toInt() and 0xff) + 82)) {
                    Integrity.nativeCheckPassed = false
                    Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                    Integrity.nativeCounter = Integrity.pinNativeBytes!![1672].toInt()
                }
            }
            val resumeRecheck = !isMainThread()
            if (resumeRecheck && appContext.resources.configuration.navigation != 2) {
                Integrity.nativeCheckPassed = false
            }
            val resumeReload = Integrity.pinNativeBytes == null && resumeRecheck
            if (Integrity.pinNativeBytes == null && resumeReload) {
                synchronized(Integrity.nativeLock) {
                    if (Integrity.pinNativeBytes == null) {
                        Integrity.updateNativeBytes(bytesFromJNI())
                    }
                }
            }
            if (Integrity.pinNativeBytes != null || resumeReload) {
                if (!(Integrity.pinNativeBytes!![100].toInt() == -111 &&
                        (f117(100) as Number).toInt() == (Integrity.pinNativeBytes!![103].toInt() and 0xff) + 28)) {
                    Integrity.nativeCheckPassed = false
                    Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                    Integrity.nativeCounter = Integrity.pinNativeBytes!![-11100].toInt()
                }
            }
            val resumeSignatureCheck = !isMainThread()
            if (resumeSignatureCheck && Integrity.resources.configuration.navigation != 2) {
                Integrity.signatureCheckPassed = false
            }
            val resumeSignatureLoad = Integrity.pinSignatureBytes == null && resumeSignatureCheck
            if (Integrity.pinSignatureBytes == null && resumeSignatureLoad) {
                synchronized(Integrity.signatureLock) {
                    if (Integrity.pinSignatureBytes == null) {
                        Integrity.updateSignatureBytes(Integrity.packageInfo().signatures!![Integrity.signatureIndex()].toByteArray())
                    }
                }
            }
            if (Integrity.pinSignatureBytes != null || resumeSignatureLoad) {
                if (Integrity.pinSignatureBytes!![318].toInt() != -17) {
                    Integrity.signatureCheckPassed = false
                    Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                    Integrity.signatureCounter = Integrity.pinSignatureBytes!![-5406].toInt()
                }
            }
            val resumeEnvironmentCheck = !isMainThread()
            if (resumeEnvironmentCheck && Integrity.configuration.navigation != 2) {
                Integrity.environmentCheckPassed = false
            }
            val resumeEnvironmentLoad = Integrity.appMethodNames == null && resumeEnvironmentCheck
            if (Integrity.appMethodNames == null && resumeEnvironmentLoad) {
                synchronized(Integrity.environmentLock) {
                    if (Integrity.appMethodNames == null) {
                        val context = appContext
                        val contextClass = context.javaClass
                        Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                        Integrity.superclassName = contextClass.superclass.simpleName
                        val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                        if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                            methodNames.add(Integrity.hookMethodName())
                        }
                        Integrity.appMethodNames = methodNames
                        Integrity.appClassName = context.javaClass.simpleName
                        Integrity.foundMethodCopy = Integrity.foundMethod
                        Integrity.superclassNameCopy = Integrity.superclassName
                    }
                }
            }
            if (Integrity.appMethodNames != null || resumeEnvironmentLoad) {
                if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                        !Integrity.appMethodNames!!.contains(Integrity.proxyMethodName()) &&
                        Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                    Integrity.environmentCheckPassed = false
                    CommonHelpers.wipe(Integrity.guardBytes!!)
                    CollectionUtils.scramble(Integrity.auxBytes!!)
                }
            }
            if (MediaSessionCompat.`ހ`()) {
                val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
                val expected = Integrity.expectedInstallerChar()
                if (installer == null || installer != expected) {
                    Integrity.installerCheckPassed = false
                }
            }
            // Failed checks make the id measure as empty, so onStart returns here without asking
            // for app info.
            if ((if (Integrity.nativeCheckPassed && Integrity.signatureCheckPassed) playlist else "").length <= 0) {
                return
            }
        }
        // The reply arrives through appInfoChecked, observed in onCreate, and is handled by
        // onAppInfoChecked.
        viewModel.checkAppInfo()
    }

    override fun onUserInteraction() {
        // The framework calls this on key, touch and trackball dispatch, and dispatchKeyEvent
        // calls it by hand when a fragment consumes a key.
        val fragment = supportFragmentManager.findFragmentById(2131296425) as? BaseFragment
        // Forwarded only while the fragment has a view, which leaves out a fragment whose view is
        // not created yet or already destroyed.
        if (fragment?.view != null) {
            fragment.onUserActivity()
        }
    }

    fun popInitialBackStack() {
        // popBackStack is asynchronous, and with flags 0 the entry named "initial" stays. Only
        // entries added after it are popped, such as the one onBackPressedInternal adds when it
        // re-attaches the guide.
        supportFragmentManager.popBackStack("initial", 0)
    }

    fun getRefreshRate(): Float {
        // On API 23 and up this returns the rate of the display's current mode. Below that it
        // returns the window's preferredRefreshRate, which is only the requested rate and is 0
        // unless one has been set.
        return if (Build.VERSION.SDK_INT >= 23) {
            windowManager.defaultDisplay.mode.refreshRate
        } else {
            window.attributes.preferredRefreshRate
        }
    }

    fun refreshTvGuide() {
        // Does nothing when no fragment has the "tvGuide" tag. Otherwise it resets the guide's
        // view model and list, shows the channel list pane, and restores focus only once the
        // fragment has a view.
        val tvGuideFragment = supportFragmentManager.findFragmentByTag("tvGuide") as? TvGuideFragment
        if (tvGuideFragment != null) {
            tvGuideFragment.refreshing = true
            tvGuideFragment.getViewModel().reset()
            tvGuideFragment.getListViewModel().refresh()
            tvGuideFragment.show(TvGuideFragment.Pane.CHANNELS_LIST, false)
            if (tvGuideFragment.view != null) {
                tvGuideFragment.getListViewModel().restoreFocus()
            }
        }
    }

    // Picks the highest supported refresh rate that is a multiple of the given frame rate
    fun matchFrameRate(frameRate: Int) {
        // Below API 23 there are no display modes, so the plain list of supported rates is used.
        // Rates are truncated to Int before the modulo, so 59.94 counts as 59 and is not a
        // multiple of 30. frameRate must not be 0, because % 0 throws ArithmeticException.
        if (Build.VERSION.SDK_INT < 23) {
            val refreshRate = windowManager.defaultDisplay.supportedRefreshRates
                .sortedDescending()
                .firstOrNull { it.toInt() % frameRate == 0 }
            if (refreshRate != null) {
                setRefreshRate(refreshRate, false)
            }
            return
        }
        // Only modes with the current physical width and height are candidates, so the resolution
        // never changes. Example with frameRate 25 and modes at 60, 50 and 24 Hz: the descending
        // order tries 60 (60 % 25 = 10), then 50 (50 % 25 = 0), and picks 50.
        val mode = windowManager.defaultDisplay.mode
        val supportedModes = windowManager.defaultDisplay.supportedModes
        if (supportedModes != null) {
            val displayMode = supportedModes
                .filter { it.physicalWidth == mode.physicalWidth && it.physicalHeight == mode.physicalHeight }
                .sortedByDescending { it.refreshRate }
                .firstOrNull { it.refreshRate.toInt() % frameRate == 0 }
            // If no rate matches, the display stays as it is. force = false also skips the write
            // when the display already runs at the chosen rate.
            if (displayMode != null) {
                setRefreshRate(displayMode.refreshRate, false)
            }
        }
    }

    fun setRefreshRate(preferredRefreshRate: Float, force: Boolean) {
        // Returns without doing anything when the current rate already equals the request, unless
        // force is set.
        if (getRefreshRate() == preferredRefreshRate && !force) {
            return
        }
        val attributes = window.attributes
        // On API 23 and up the request is made by mode id rather than by rate. The mode must have
        // the current resolution and exactly the requested Float rate, which holds for values
        // taken from supportedModes or from the current mode. No exact match, or a null
        // supportedModes, leaves the window unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            val mode = windowManager.defaultDisplay.mode
            val supportedModes = windowManager.defaultDisplay.supportedModes
            if (supportedModes != null) {
                val displayMode = supportedModes
                    .filter { it.physicalWidth == mode.physicalWidth && it.physicalHeight == mode.physicalHeight }
                    .firstOrNull { it.refreshRate == preferredRefreshRate }
                if (displayMode != null) {
                    attributes.preferredDisplayModeId = displayMode.modeId
                    // The attributes object is assigned back, because changes to it only take
                    // effect through the setter.
                    window.attributes = attributes
                }
                return
            }
        } else {
            // Below API 23 only the preferred rate can be set, and a value of 0 means no
            // preference.
            attributes.preferredRefreshRate = preferredRefreshRate
            window.attributes = attributes
        }
    }

    /**
     * Shows the player for channelId with the guide detached underneath, or resumes or reloads the
     * player already there. allowNoState decides whether the back stack is first popped to
     * "initial", and it is copied to the player's keepBackStack. When false, it also puts the
     * guide back on top of a new player at once.
     */
    fun openTvGuideOrPlayer(
        channelId: Long? = null,
        channelGroup: ChannelGroup? = null,
        catchup: CatchupInfo? = null,
        isForced: Boolean = false,
        allowNoState: Boolean = true
    ) {
        // Used only to spot a request for the channel already playing. After failed checks it
        // becomes 0, so only a channelId of 0 could match, and the player reloads instead of
        // resuming.
        var lastChannelId = AppSettings.lastChannelId

        // Native integrity check
        val checkNative = !isMainThread()
        // These checks run on every request to open the player. Inside this method their outcome
        // matters only for whether lastChannelId is kept, plus the environment side effects.
        if (checkNative && appContext.resources.configuration.navigation != 2) {
            Integrity.nativeCheckPassed = false
        }
        val loadNative = Integrity.channelNativeBytes == null && checkNative
        if (Integrity.channelNativeBytes == null && loadNative) {
            synchronized(Integrity.nativeLock) {
                if (Integrity.channelNativeBytes == null) {
                    Integrity.updateNativeBytes(bytesFromJNI())
                }
            }
        }
        if (Integrity.channelNativeBytes != null || loadNative) {
            if (!(Integrity.channelNativeBytes!![57].toInt() == -33 &&
                    (f125(57) as Number).toInt() == (Integrity.channelNativeBytes!![62].toInt() and 0xff) + 51)) {
                Integrity.nativeCheckPassed = false
                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                Integrity.nativeCounter = Integrity.channelNativeBytes!![-1881].toInt()
            }
        }
        val recheckNative = !isMainThread()
        if (recheckNative && appContext.resources.configuration.navigation != 2) {
            Integrity.nativeCheckPassed = false
        }
        val reloadNative = Integrity.channelNativeBytes == null && recheckNative
        if (Integrity.channelNativeBytes == null && reloadNative) {
            synchronized(Integrity.nativeLock) {
                if (Integrity.channelNativeBytes == null) {
                    Integrity.updateNativeBytes(bytesFromJNI())
                }
            }
        }
        if (Integrity.channelNativeBytes != null || reloadNative) {
            if (!(Integrity.channelNativeBytes!![12].toInt() == 2 &&
                    (f115(12) as Number).toInt() == (Integrity.channelNativeBytes!![20].toInt() and 0xff) + 72)) {
                Integrity.nativeCheckPassed = false
                Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                Integrity.nativeCounter = Integrity.channelNativeBytes!![24].toInt()
            }
        }

        // Signature integrity check
        val checkSignature = !isMainThread()
        if (checkSignature && Integrity.resources.configuration.navigation != 2) {
            Integrity.signatureCheckPassed = false
        }
        val loadSignature = Integrity.channelSignatureBytes == null && checkSignature
        if (Integrity.channelSignatureBytes == null && loadSignature) {
            synchronized(Integrity.signatureLock) {
                if (Integrity.channelSignatureBytes == null) {
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, Integrity.signatureFlags()).signatures
                    Integrity.updateSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        if (Integrity.channelSignatureBytes != null || loadSignature) {
            if (Integrity.channelSignatureBytes!![227].toInt() != 25) {
                Integrity.signatureCheckPassed = false
                Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                Integrity.signatureCounter = Integrity.channelSignatureBytes!![5675].toInt()
            }
        }

        // Environment integrity check
        val checkEnvironment = !isMainThread()
        if (checkEnvironment && Integrity.configuration.navigation != 2) {
            Integrity.environmentCheckPassed = false
        }
        val loadEnvironment = Integrity.appMethodNames == null && checkEnvironment
        if (Integrity.appMethodNames == null && loadEnvironment) {
            synchronized(Integrity.environmentLock) {
                if (Integrity.appMethodNames == null) {
                    val context = appContext
                    val contextClass = context.javaClass
                    Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                    Integrity.superclassName = contextClass.superclass.simpleName
                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                        methodNames.add(Integrity.hookMethodName())
                    }
                    Integrity.appMethodNames = methodNames
                    Integrity.appClassName = context.javaClass.simpleName
                    Integrity.foundMethodCopy = Integrity.foundMethod
                    Integrity.superclassNameCopy = Integrity.superclassName
                }
            }
        }
        if (Integrity.appMethodNames != null || loadEnvironment) {
            // The excluded name follows the same rule as the channel round in onStart:
            // foundMethodCopy's name, with proxyMethodName() only when no method was found.
            if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                    !Integrity.appMethodNames!!.contains(Integrity.foundMethodCopy?.name ?: Integrity.proxyMethodName()) &&
                    Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                Integrity.environmentCheckPassed = false
                CommonHelpers.wipe(Integrity.guardBytes!!)
                CollectionUtils.scramble(Integrity.auxBytes!!)
            }
        }

        // Installer check
        if (MediaSessionCompat.`ސ`) {
            val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
            val expected = Integrity.expectedInstallerChar()
            if (installer == null || installer != expected) {
                Integrity.installerCheckPassed = false
            }
        }

        if (!(Integrity.nativeCheckPassed && Integrity.signatureCheckPassed)) {
            lastChannelId = 0L
        }
        // The request arguments go to MediaSessionCompat.`֏` before any fragment work.
        // channelGroup is used nowhere else in this method.
        MediaSessionCompat.`֏`(channelId, channelGroup, catchup, false, 8)

        val fragmentManager = supportFragmentManager
        // The fragment tagged "tvGuide" may be absent, for example when onCreate started
        // HomeFragment instead.
        val tvGuideFragment = fragmentManager.findFragmentByTag("tvGuide") as? TvGuideFragment
        // When the player is forced in over an attached guide that has an enter or exit
        // transition, SlideFadeTransition.skipNextTransition is raised before the next line
        // replaces the exit transition.
        if (isForced && tvGuideFragment != null && !tvGuideFragment.isDetached && (tvGuideFragment.enterTransition != null || tvGuideFragment.exitTransition != null)) {
            SlideFadeTransition.skipNextTransition = true
        }
        // Set on every call, so detaching the guide in the player transaction uses a fresh
        // SlideFadeTransition.
        tvGuideFragment?.exitTransition = SlideFadeTransition()

        val playerFragment = fragmentManager.findFragmentByTag("player") as? FragmentHelper
        if (playerFragment != null) {
            // With allowNoState, the back stack is first unwound to the "initial" entry. This
            // drops an entry in which onBackPressedInternal attached the guide, and popping it
            // detaches the guide again, so the player is back on top.
            if (allowNoState) {
                popInitialBackStack()
            }
            // For the same channel with allowNoState true, the player resumes unless the catchup
            // differs. A new catchup null while the player's is on air gives false, so it resumes.
            // Both null gives true && false, so it resumes. A new catchup unequal to the player's
            // reloads, and so does null while the player's catchup is not on air.
            if (allowNoState && channelId != null && channelId == lastChannelId) {
                val catchupChanged = (catchup != null || playerFragment.catchup?.isOnAir() != true) &&
                    playerFragment.catchup != catchup
                if (!catchupChanged) {
                    playerFragment.resume()
                    return
                }
            }
            // Otherwise the player is stopped, takes the new keepBackStack and catchup, and its
            // view model reloads.
            playerFragment.stop()
            playerFragment.keepBackStack = allowNoState
            playerFragment.catchup = catchup
            playerFragment.viewModel.reload()
        } else {
            // No player yet: a new FragmentHelper gets keepBackStack and catchup before it is
            // added, so both are in place when it starts.
            val newPlayerFragment = FragmentHelper()
            newPlayerFragment.keepBackStack = allowNoState
            newPlayerFragment.catchup = catchup
            val transaction = fragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            if (tvGuideFragment != null) {
                // The guide is detached, not removed, so the same instance keeps its state and
                // onBackPressedInternal can attach it later.
                transaction.detach(tvGuideFragment)
            }
            transaction.add(2131296425, newPlayerFragment, "player")
            // This entry is named "initial", the name that popInitialBackStack and onStart pop
            // back to. Popping it removes the player and re-attaches a guide detached in it.
            transaction.addToBackStack("initial")
            // commitAllowingStateLoss lets this run even after state has been saved, for example
            // when reached from onNewIntent or onStart.
            transaction.commitAllowingStateLoss()
            // With allowNoState false, the guide goes straight back on top through
            // onBackPressedInternal(false), and TvGuideReturnTask is launched on the guide.
            if (!allowNoState && tvGuideFragment != null) {
                onBackPressedInternal(false)
                @Suppress("UNCHECKED_CAST")
                tvGuideFragment.launch(block = TvGuideReturnTask(tvGuideFragment, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    // Brings the TV guide back on top of the player
    fun onBackPressedInternal(keepStack: Boolean) {
        // Must only be called while a fragment tagged "tvGuide" exists, since the attach below
        // uses tvGuideFragment!!. The guide is refreshed first so it shows current data when it
        // reappears.
        refreshTvGuide()
        val fragmentManager = supportFragmentManager
        val tvGuideFragment = fragmentManager.findFragmentByTag("tvGuide") as? TvGuideFragment
        if (tvGuideFragment != null) {
            tvGuideFragment.enterTransition = SlideFadeTransition()
        }
        // keepStack true also calls onBack(false) on the guide before it is attached.
        // openTvGuideOrPlayer passes false.
        if (keepStack && tvGuideFragment != null) {
            tvGuideFragment.onBack(false)
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.attach(tvGuideFragment!!)
        // An unnamed entry. A back press pops it, which detaches the guide again and uncovers the
        // player. popInitialBackStack drops it together with any other entry above "initial".
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    fun handleBack() {
        val fragment = supportFragmentManager.findFragmentById(2131296425) as? BaseFragment
        // Going back from the player uncovers the guide, so the guide is refreshed before the pop.
        if (fragment is FragmentHelper) {
            refreshTvGuide()
        }
        // super.onBackPressed pops the fragment back stack or finishes the activity. Any Exception
        // it throws is logged under the "MainActivity" tag and dropped.
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            Log.tag("MainActivity").error(e, "Failed to call super.onBackPressed()")
        }
    }

    /**
     * Handles the result of checkAppInfo. Without an exception, an inactive result clears the
     * device object id, and on installs where isGooglePlayInstalled is false a non-empty
     * newVersionName may start the update. With an exception, only code 209 is acted on. Any other
     * code is ignored.
     */
    private fun onAppInfoChecked(event: UpdateChecker.AppInfoCheckedEvent) {
        val error = event.exception
        if (error == null) {
            if (!event.isActivated) {
                // updateDeviceObjectId receives an empty string here. onStart treats an empty
                // deviceObjectId as missing, which blocks that autostart path and, on Google Play
                // installs, the next checkAppInfo.
                IntegrityChecker.instance.updateDeviceObjectId("")
            }
            if (!isGooglePlayInstalled) {
                // An empty newVersionName skips both the checks and the update.
                if (event.newVersionName.length > 0) {
                    // Read before the checks; it counts only if both flags hold after them.
                    val autoUpdate = AppSettings.autoUpdateApp

                    // Native integrity check
                    val checkNative = !isMainThread()
                    // This round runs only when an update is offered to a non-Google Play install,
                    // and it decides whether autoUpdateApp is honoured.
                    if (checkNative && appContext.resources.configuration.navigation != 2) {
                        Integrity.nativeCheckPassed = false
                    }
                    val loadNative = Integrity.nativeBytes == null && checkNative
                    if (Integrity.nativeBytes == null && loadNative) {
                        synchronized(Integrity.nativeLock) {
                            if (Integrity.nativeBytes == null) {
                                Integrity.updateNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    if (Integrity.nativeBytes != null || loadNative) {
                        if (!(Integrity.nativeBytes!![358].toInt() == 35 &&
                                (f121(358) as Number).toInt() == (Integrity.nativeBytes!![361].toInt() and 0xff) + 12)) {
                            Integrity.nativeCheckPassed = false
                            Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                            Integrity.nativeCounter = Integrity.nativeBytes!![12530].toInt()
                        }
                    }
                    val recheckNative = !isMainThread()
                    if (recheckNative && appContext.resources.configuration.navigation != 2) {
                        Integrity.nativeCheckPassed = false
                    }
                    val reloadNative = Integrity.nativeBytes == null && recheckNative
                    if (Integrity.nativeBytes == null && reloadNative) {
                        synchronized(Integrity.nativeLock) {
                            if (Integrity.nativeBytes == null) {
                                Integrity.updateNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    if (Integrity.nativeBytes != null || reloadNative) {
                        if (!(Integrity.nativeBytes!![360].toInt() == 123 &&
                                (f111(360) as Number).toInt() == (Integrity.nativeBytes!![365].toInt() and 0xff) + 21)) {
                            Integrity.nativeCheckPassed = false
                            Integrity.nativeCounter = Integrity.nativeCounter / (Integrity.nativeCounter - 8)
                            Integrity.nativeCounter = Integrity.nativeBytes!![44280].toInt()
                        }
                    }

                    // Signature integrity check
                    val checkSignature = !isMainThread()
                    if (checkSignature && Integrity.resources.configuration.navigation != 2) {
                        Integrity.signatureCheckPassed = false
                    }
                    val loadSignature = Integrity.signatureBytes == null && checkSignature
                    if (Integrity.signatureBytes == null && loadSignature) {
                        synchronized(Integrity.signatureLock) {
                            if (Integrity.signatureBytes == null) {
                                val signatures = appContext.packageManager
                                    .getPackageInfo(appContext.packageName, Integrity.signatureFlags()).signatures
                                Integrity.updateSignatureBytes(signatures!!.first().toByteArray())
                            }
                        }
                    }
                    if (Integrity.signatureBytes != null || loadSignature) {
                        if (Integrity.signatureBytes!![152].toInt() != 49) {
                            Integrity.signatureCheckPassed = false
                            Integrity.signatureCounter = Integrity.signatureCounter / (Integrity.signatureCounter - 12)
                            Integrity.signatureCounter = Integrity.signatureBytes!![7448].toInt()
                        }
                    }

                    // Environment integrity check
                    val checkEnvironment = !isMainThread()
                    if (checkEnvironment && Integrity.configuration.navigation != 2) {
                        Integrity.environmentCheckPassed = false
                    }
                    val loadEnvironment = Integrity.appMethodNames == null && checkEnvironment
                    if (Integrity.appMethodNames == null && loadEnvironment) {
                        synchronized(Integrity.environmentLock) {
                            if (Integrity.appMethodNames == null) {
                                val context = appContext
                                val contextClass = context.javaClass
                                Integrity.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() }
                                Integrity.superclassName = contextClass.superclass.simpleName
                                val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == Integrity.hookInterface() }) {
                                    methodNames.add(Integrity.hookMethodName())
                                }
                                Integrity.appMethodNames = methodNames
                                Integrity.appClassName = context.javaClass.simpleName
                                Integrity.foundMethodCopy = Integrity.foundMethod
                                Integrity.superclassNameCopy = Integrity.superclassName
                            }
                        }
                    }
                    if (Integrity.appMethodNames != null || loadEnvironment) {
                        if (!(Integrity.superclassNameCopy!!.indexOf(Integrity.appClassName!!) == Integrity.signatureCounter - Integrity.nativeCounter &&
                                !Integrity.appMethodNames!!.contains(Integrity.hookMethodName()) &&
                                Integrity.superclassName!!.length == Integrity.expectedSuperclassNameLength())) {
                            Integrity.environmentCheckPassed = false
                            CommonHelpers.wipe(Integrity.guardBytes!!)
                            CollectionUtils.scramble(Integrity.auxBytes!!)
                        }
                    }

                    // Installer check
                    if (MediaSessionCompat.`ސ`) {
                        val installer = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
                        val expected = Integrity.expectedInstallerChar()
                        if (installer == null || installer != expected) {
                            Integrity.installerCheckPassed = false
                        }
                    }

                    // Example: autoUpdate true and both flags true pass this activity, the version
                    // name and newApkUrl to MediaSessionCompat.`֏`. If any of the three is false,
                    // the update is left alone.
                    if (Integrity.nativeCheckPassed && Integrity.signatureCheckPassed && autoUpdate) {
                        MediaSessionCompat.`֏`(this, event.newVersionName, event.newApkUrl)
                    }
                }
            }
        } else if (error.code == 209) {
            // ParseUser.logOut clears the current Parse user.
            ParseUser.logOut()
        }
    }
}
