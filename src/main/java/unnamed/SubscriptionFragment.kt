/*
 * Drives a subscription screen built on guided actions: it tracks whether the user is signed out,
 * waiting for a device list, without an order, or blocked by billing, and it rebuilds the guidance
 * text and action buttons from that state. Sign-in goes through the Parse login activity, whose
 * result leads to refreshState, which asks DevicesViewModel for devices. The view model's events
 * return through processEvent, which either opens ActivationFragment with a sorted device list or
 * changes the state and error text. The buy click and the purchases-updated event both run the
 * same checks on shared IntegrityGuard fields, and those results plus a settings mode decide
 * whether fetchDevices(true) runs. State, the progress flag and the error message survive
 * recreation through the instance Bundle.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f113
import ar.zalvilin.core.util.f123
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.isGooglePlayInstalled
import ar.zalvilin.tv.R
import com.parse.ParseCloud
import com.parse.ParseUser
import com.parse.ui.login.ParseLoginActivity
import com.parse.ui.login.ParseLoginConfig
import unnamed.ActivationFragment
import unnamed.AppSettings
import unnamed.BillingManager
import unnamed.Device
import androidx.appcompat.content.res.AppCompatResources
import unnamed.GuidedActionFragment
import unnamed.IntegrityGuard
import unnamed.appContext

class SubscriptionFragment : GuidedActionFragment() {

    /**
     * Built on first access. That is the refreshState call in onCreate on a fresh start, or the
     * observe call in onViewCreated after a restore. Before it builds anything, it compares fixed
     * positions of IntegrityGuard's byte arrays with expected values and clears the matching
     * validity flags when they differ. The final result depends on providerValid:
     * NewInstanceFactory is used when the native bytes pass or are absent, and otherwise the
     * fragment itself is passed as the factory.
     */
    private val viewModel by lazy {
        // Integrity check of the native bytes
        if (IntegrityGuard.nativeBytes != null) {
            // When this comparison fails, jniValid is cleared and jniCounter is rewritten twice:
            // first by dividing it by (counter - 8), which throws ArithmeticException when the
            // counter is 8, and then from a byte deep in the array.
            if (!(IntegrityGuard.nativeBytes!![184].toInt() == 50 &&
                            (IntegrityValueA.INSTANCE(184) as Number).toInt() == (IntegrityGuard.nativeBytes!![187].toInt() and 0xff) + 32)) {
                IntegrityGuard.jniValid = false
                val counter = IntegrityGuard.jniCounter
                IntegrityGuard.jniCounter = counter / (counter - 8)
                IntegrityGuard.jniCounter = IntegrityGuard.nativeBytes!![9200].toInt()
            }
        }
        // Integrity check of the certificate bytes
        if (IntegrityGuard.certificateBytes != null) {
            // Same pattern for the certificate bytes, with signatureCounter and an offset of 12 in
            // the divisor.
            if (IntegrityGuard.certificateBytes!![364].toInt() != 123) {
                IntegrityGuard.signatureValid = false
                val counter = IntegrityGuard.signatureCounter
                IntegrityGuard.signatureCounter = counter / (counter - 12)
                IntegrityGuard.signatureCounter = IntegrityGuard.certificateBytes!![44772].toInt()
            }
        }
        // Integrity check of the application class
        if (IntegrityGuard.methodNames != null) {
            // The `!!` relies on these names being filled in by the loading blocks in
            // onGuidedActionClicked and processEvent, which write them in the same locked block as
            // methodNames.
            val superclassName = IntegrityGuard.superclassName!!
            val contextClassName = IntegrityGuard.contextClassName!!
            // Passes only when three things hold: the context class name's index inside the
            // superclass name equals signatureCounter minus jniCounter, the method name is absent
            // from methodNames, and the superclass name has the expected length. A failure clears
            // environmentValid and passes both byte arrays to ByteUtils and CollectionUtils.
            if (!(superclassName.indexOf(contextClassName) == IntegrityGuard.signatureCounter - IntegrityGuard.jniCounter &&
                            !IntegrityGuard.methodNames!!.contains(IntegrityGuard.checkedMethod?.name ?: IntegrityGuard.defaultMethodName()) &&
                            IntegrityGuard.appSuperclassName!!.length == IntegrityGuard.expectedSuperclassNameLength())) {
                IntegrityGuard.environmentValid = false
                ByteUtils.processBytes(IntegrityGuard.nativeBytes!!)
                CollectionUtils.clearBytes(IntegrityGuard.certificateBytes!!)
            }
        }
        val factory = ViewModelProvider.NewInstanceFactory()
        val providerValid: Boolean
        if (IntegrityGuard.nativeBytes != null) {
            if (IntegrityGuard.nativeBytes!![56].toInt() == 48 &&
                    (IntegrityValueB.INSTANCE(56) as Number).toInt() == (IntegrityGuard.nativeBytes!![62].toInt() and 0xff) + 50) {
                providerValid = true
            } else {
                IntegrityGuard.jniValid = false
                val counter = IntegrityGuard.jniCounter
                IntegrityGuard.jniCounter = counter / (counter - 8)
                IntegrityGuard.jniCounter = IntegrityGuard.nativeBytes!![2688].toInt()
                // jniValid was just set to false above, so after a mismatch providerValid is false
                // and the fragment-as-factory branch is taken.
                providerValid = IntegrityGuard.jniValid
            }
        } else {
            providerValid = true
        }
        if (providerValid) {
            ViewModelProvider(this, factory).get(DevicesViewModel::class.java)
        } else {
            ViewModelProvider(this, this as ViewModelProvider.Factory).get(DevicesViewModel::class.java)
        }
    }

    /**
     * Each value selects a description and action set in updateActions. Being an enum, the value
     * can be stored with putSerializable.
     */
    enum class State {
        NO_ACCOUNT,
        GET_DEVICES,
        NO_ORDER,
        BILLING_UNAVAILABLE
    }

    /**
     * Assigned in onCreate, either from the Bundle or by refreshState. updateActions and
     * onSaveInstanceState read it, so both must come after onCreate.
     */
    private lateinit var state: State
    /**
     * True while a fetchDevices request is outstanding. updateActions then disables every action,
     * appends the please-wait text and runs the icon animation. processEvent clears it first
     * thing.
     */
    var isInProgress: Boolean = false
        private set
    /**
     * An empty string means no error. A non-empty one is appended to the guidance and shown as a
     * Toast at the end of processEvent.
     */
    private var errorMessage: String = ""

    /**
     * Request code 0 is the login activity started from the NO_ACCOUNT action. If the login is
     * cancelled and no user is signed in, nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0 && ParseUser.getCurrentUser() != null) {
            // The cloud function runs with an empty parameter map, and its result is not awaited
            // before the state is refreshed.
            ParseCloud.callFunctionInBackground<Any>("setUsersAcls", mapOf<String, Any>())
            refreshState()
            updateActions()
        }
    }

    /**
     * When signed out it picks NO_ACCOUNT with no network work. When signed in it marks progress,
     * clears the old error, starts a fetch without the purchase flag and waits in GET_DEVICES for
     * processEvent. It does not redraw, so callers follow it with updateActions or rely on
     * onViewCreated.
     */
    private fun refreshState() {
        state = if (ParseUser.getCurrentUser() == null) {
            State.NO_ACCOUNT
        } else {
            isInProgress = true
            errorMessage = ""
            viewModel.fetchDevices(false)
            State.GET_DEVICES
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            state = savedInstanceState.getSerializable(STATE) as State
            isInProgress = savedInstanceState.getBoolean(IS_IN_PROGRESS)
            // The `!!` holds because onSaveInstanceState always writes this key, and errorMessage
            // is never null.
            errorMessage = savedInstanceState.getString(ERROR_MESSAGE)!!
        }

        // A restored fragment does not start a new fetch. It keeps the saved progress flag and
        // waits for events through the observer set in onViewCreated.
        if (savedInstanceState == null) {
            refreshState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(STATE, state)
        outState.putBoolean(IS_IN_PROGRESS, isInProgress)
        outState.putString(ERROR_MESSAGE, errorMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drawn before observing, so the first frame shows the restored or refreshed state.
        // Binding the observer to viewLifecycleOwner stops event delivery once the view is
        // destroyed.
        updateActions()
        viewModel.devicesEvent.observe(viewLifecycleOwner, Observer(::processEvent))
    }

    /**
     * Id 100 is logout. Id 0 is the primary action, whose meaning depends on state. Every other
     * id, such as 3 for "no", goes to the superclass.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        when {
            action.id == 100L -> {
                // Logging out switches straight to NO_ACCOUNT and redraws without any network
                // call.
                ParseUser.logOut()
                state = State.NO_ACCOUNT
                updateActions()
            }
            action.id != 0L -> super.onGuidedActionClicked(action)
            else -> when (state) {
                // Request code 0 here is the one onActivityResult matches.
                State.NO_ACCOUNT -> startActivityForResult(Intent(requireContext(), ParseLoginActivity::class.java)
                        .putExtras(ParseLoginConfig().toBundle()), 0)
                State.NO_ORDER   -> {
                    // Without Google Play, the primary action just repeats the device fetch
                    // without the purchase flag. With Play it runs the checks below and then
                    // fetches with the purchase flag, reports billing as unavailable, or launches
                    // the purchase flow.
                    if (!isGooglePlayInstalled) {
                        isInProgress = true
                        errorMessage = ""
                        viewModel.fetchDevices(false)
                        updateActions()
                    } else {
                        // Read before the checks. Only a value of 2, kept when both jniValid and
                        // signatureValid survive, leads to the purchase fetch below.
                        val mode = AppSettings.INSTANCE.audioCodecStatus

                        // Integrity check of the native bytes
                        val checkJni = !isMainThread()
                        // On the main thread checkJni is false, so this flag reset and the loading
                        // below are skipped. Off the main thread, the flag is cleared whenever
                        // navigation is not 2.
                        if (checkJni && appContext.resources.configuration.navigation != 2) {
                            IntegrityGuard.jniValid = false
                        }
                        // True only when no bytes are stored yet and the code runs off the main
                        // thread.
                        val loadJni = IntegrityGuard.jniBytes == null && checkJni
                        if (IntegrityGuard.jniBytes == null && loadJni) {
                            synchronized(IntegrityGuard.jniLock) {
                                // Tested again inside the lock so that only one thread stores the
                                // result of bytesFromJNI.
                                if (IntegrityGuard.jniBytes == null) {
                                    IntegrityGuard.storeJniBytes(bytesFromJNI())
                                }
                            }
                        }
                        // Runs when the bytes are present or were just loaded. When they are
                        // absent on the main thread, the check is skipped.
                        if (IntegrityGuard.jniBytes != null || loadJni) {
                            if (!(IntegrityGuard.jniBytes!![40].toInt() == 34 &&
                                            (::f123)(40) == (IntegrityGuard.jniBytes!![46].toInt() and 0xff) + 92)) {
                                IntegrityGuard.jniValid = false
                                val counter = IntegrityGuard.jniCounter
                                IntegrityGuard.jniCounter = counter / (counter - 8)
                                IntegrityGuard.jniCounter = IntegrityGuard.jniBytes!![1360].toInt()
                            }
                        }

                        // A second pass over different positions, compared against f113, with its
                        // own chance to load the bytes if the first pass did not.
                        val checkJniAgain = !isMainThread()
                        if (checkJniAgain && appContext.resources.configuration.navigation != 2) {
                            IntegrityGuard.jniValid = false
                        }
                        val loadJniAgain = IntegrityGuard.jniBytes == null && checkJniAgain
                        if (IntegrityGuard.jniBytes == null && loadJniAgain) {
                            synchronized(IntegrityGuard.jniLock) {
                                if (IntegrityGuard.jniBytes == null) {
                                    IntegrityGuard.storeJniBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (IntegrityGuard.jniBytes != null || loadJniAgain) {
                            if (!(IntegrityGuard.jniBytes!![7].toInt() == 84 &&
                                            (::f113)(7) == (IntegrityGuard.jniBytes!![9].toInt() and 0xff) + 33)) {
                                IntegrityGuard.jniValid = false
                                val counter = IntegrityGuard.jniCounter
                                IntegrityGuard.jniCounter = counter / (counter - 8)
                                IntegrityGuard.jniCounter = IntegrityGuard.jniBytes!![588].toInt()
                            }
                        }

                        // Integrity check of the signing certificate
                        val checkSignature = !isMainThread()
                        // Same gate as above, but reads the configuration through
                        // IntegrityGuard.resources instead of appContext.
                        if (checkSignature && IntegrityGuard.resources.configuration.navigation != 2) {
                            IntegrityGuard.signatureValid = false
                        }
                        val loadSignature = IntegrityGuard.signatureBytes == null && checkSignature
                        if (IntegrityGuard.signatureBytes == null && loadSignature) {
                            synchronized(IntegrityGuard.signatureLock) {
                                if (IntegrityGuard.signatureBytes == null) {
                                    // Reads one signing certificate of the package, picked by
                                    // signatureIndex, and stores its encoded bytes.
                                    val bytes = IntegrityGuard.packageInfo().signatures!![IntegrityGuard.signatureIndex()].toByteArray()
                                    IntegrityGuard.storeSignatureBytes(bytes)
                                }
                            }
                        }
                        if (IntegrityGuard.signatureBytes != null || loadSignature) {
                            // A mismatch clears signatureValid and rewrites signatureCounter in
                            // the same two-step way as jniCounter.
                            if (IntegrityGuard.signatureBytes!![201].toInt() != 2) {
                                IntegrityGuard.signatureValid = false
                                val counter = IntegrityGuard.signatureCounter
                                IntegrityGuard.signatureCounter = counter / (counter - 12)
                                IntegrityGuard.signatureCounter = IntegrityGuard.signatureBytes!![402].toInt()
                            }
                        }

                        // Integrity check of the application class
                        val checkMethods = !isMainThread()
                        if (checkMethods && IntegrityGuard.configuration.navigation != 2) {
                            IntegrityGuard.environmentValid = false
                        }
                        val loadMethods = IntegrityGuard.methodNames == null && checkMethods
                        if (IntegrityGuard.methodNames == null && loadMethods) {
                            synchronized(IntegrityGuard.methodsLock) {
                                if (IntegrityGuard.methodNames == null) {
                                    val context = appContext
                                    val contextClass = context.javaClass
                                    // Class.methods lists public methods including inherited ones.
                                    // The first one named targetMethodName is recorded, or null
                                    // when there is none.
                                    IntegrityGuard.lookupMethod = appContext.javaClass.methods.firstOrNull {
                                        it.name == IntegrityGuard.targetMethodName()
                                    }
                                    IntegrityGuard.appSuperclassName = contextClass.superclass.simpleName
                                    // All public method names, plus a marker name when the
                                    // application class implements the watched interface.
                                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                                    if (appContext.javaClass.interfaces.any { it == IntegrityGuard.watchedInterface() }) {
                                        names.add(IntegrityGuard.interfaceMarkerName())
                                    }
                                    IntegrityGuard.methodNames = names
                                    IntegrityGuard.contextClassName = context.javaClass.simpleName
                                    IntegrityGuard.checkedMethod = IntegrityGuard.lookupMethod
                                    IntegrityGuard.superclassName = IntegrityGuard.appSuperclassName
                                }
                            }
                        }
                        if (IntegrityGuard.methodNames != null || loadMethods) {
                            val superclassName = IntegrityGuard.superclassName!!
                            val contextClassName = IntegrityGuard.contextClassName!!
                            // Same three-part test as in viewModel, except that the method name
                            // comes straight from targetMethodName.
                            if (!(superclassName.indexOf(contextClassName) == IntegrityGuard.signatureCounter - IntegrityGuard.jniCounter &&
                                            !IntegrityGuard.methodNames!!.contains(IntegrityGuard.targetMethodName()) &&
                                            IntegrityGuard.appSuperclassName!!.length == IntegrityGuard.expectedSuperclassNameLength())) {
                                IntegrityGuard.environmentValid = false
                                ByteUtils.processBytes(IntegrityGuard.nativeBytes!!)
                                CollectionUtils.clearBytes(IntegrityGuard.certificateBytes!!)
                            }
                        }

                        // Check of the purchase order id
                        if (MediaSessionCompat.ސ) {
                            // Takes the fourth character of the in-app purchase's order id. A
                            // missing purchase, a missing id or an id shorter than four characters
                            // gives null, which clears purchaseValid.
                            val orderChar = BillingManager.inAppPurchase?.orderId?.getOrNull(3)
                            val expected = IntegrityGuard.expectedOrderChar()
                            if (orderChar == null || orderChar != expected) {
                                IntegrityGuard.purchaseValid = false
                            }
                        }

                        // Example: mode 2 with both flags true and a subscription purchase present
                        // starts the purchase fetch. If either flag is false, the expression
                        // becomes 0 and control falls to the billing branches.
                        if ((if (IntegrityGuard.jniValid && IntegrityGuard.signatureValid) mode else 0) == 2 &&
                                BillingManager.subsPurchase != null) {
                            isInProgress = true
                            errorMessage = ""
                            viewModel.fetchDevices(true)
                            updateActions()
                        } else if (BillingManager.instance.isPurchaseFlowActive) {
                            // While a purchase flow is active, the screen switches to a
                            // billing-unavailable message with only the "no" action.
                            state = State.BILLING_UNAVAILABLE
                            updateActions()
                        } else {
                            // Otherwise the purchase flow starts, and the screen is not redrawn
                            // here.
                            BillingManager.instance.launchLegacy(requireActivity())
                        }
                    }
                }
                else              -> {
                }
            }
        }
    }

    /**
     * Returns BillingManager.pendingSku, which is shown as the price. When it is empty, a listener
     * is registered that redraws the screen once a value appears.
     */
    val pendingSku: String
        get() {
            val sku = BillingManager.pendingSku
            if (sku.isEmpty()) {
                BillingManager.instance.addListener {
                    // The context check avoids redrawing a fragment that is no longer attached.
                    if (BillingManager.pendingSku.isNotEmpty() && context != null) {
                        updateActions()
                    }
                }
            }
            return sku
        }

    /**
     * Builds the actions for the current state, appends either the please-wait text or the error,
     * disables all actions while in progress, replaces the list and resets the selection. Example:
     * NO_ORDER, not in progress, error "X" gives the greeting plus "\n\nX" and three enabled
     * actions: buy, logout and "no".
     */
    private fun updateActions() {
        val actions = mutableListOf<GuidedAction>()
        val description: String
        when (state) {
            State.NO_ACCOUNT -> {
                if (isGooglePlayInstalled) {
                    val price = pendingSku
                    // A dash stands in the price slot while pendingSku is still empty.
                    description = getString(R.string.subscription_signin_buy, if (price.isNotEmpty()) price else "-")
                } else
                    description = getString(R.string.subscription_signin_no_gp)
                // Id 0 is resolved by state in onGuidedActionClicked. Id 3 is handed to the
                // superclass.
                actions += GuidedAction.Builder(context)
                        .id(0)
                        .title(R.string.subscription_signin_signin)
                        .build()
                actions += GuidedAction.Builder(context)
                        .id(3)
                        .title(R.string.subscription_signin_no)
                        .build()
            }
            State.GET_DEVICES -> {
                // This state shows no description of its own, so the text is just "\n\n" plus the
                // please-wait line, or plus the error.
                description = ""
                val builder1 = GuidedAction.Builder(getContext())
                builder1.id(3L)
                builder1.title(R.string.subscription_signin_no)
                actions.add(builder1.build())
            }
            State.NO_ORDER    -> {
                if (isGooglePlayInstalled) {
                    val price = pendingSku
                    description = getString(R.string.subscription_signin_greeting, if (price.isNotEmpty()) price else "-")
                } else
                    description = getString(R.string.subscription_signin_no_gplay)

                var builder: GuidedAction.Builder = GuidedAction.Builder(getContext())
                builder.id(0L)
                builder.title(R.string.subscription_signin_buy_btn)
                actions.add(builder.build())
                builder = GuidedAction.Builder(getContext())
                builder.id(100L)
                builder.title(R.string.subscription_logout)
                actions.add(builder.build())
                builder = GuidedAction.Builder(getContext())
                builder.id(3L)
                builder.title(R.string.subscription_signin_no)
                actions.add(builder.build())
            }
            State.BILLING_UNAVAILABLE -> {
                description = getString(R.string.subscription_billing_unavailable)
                val builder = GuidedAction.Builder(getContext())
                builder.id(3L)
                builder.title(R.string.subscription_signin_no)
                actions.add(builder.build())
            }
        }
        var guidance = description
        // The progress text takes priority, so an error is hidden while a fetch is running.
        if (isInProgress) {
            guidance += "\n\n" + getString(R.string.subscription_please_wait)
        } else if (errorMessage.isNotEmpty()) {
            guidance += "\n\n" + errorMessage
        }

        guidanceStylist.descriptionView.text = guidance
        // Unlimited lines, so long error messages are not cut off.
        guidanceStylist.descriptionView.maxLines = Int.MAX_VALUE
        for (action in actions) {
            action.isEnabled = !isInProgress
        }
        setActions(actions)

        // Posted to run after setActions has refreshed the grid, so the first row ends up
        // selected.
        Handler().post { guidedActionsStylist.actionsGridView.setSelectedPosition(0) }

        if (isInProgress) {
            startIconAnimation()
        } else {
            stopIconAnimation()
        }
    }

    /**
     * Only the title and launcher icon are set here. The description stays empty because
     * updateActions writes the description view directly.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(getString(R.string.subscription_guidance_title),
                "",
                "",
                AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_launcher))
    }

    /**
     * Always ends the progress state first. A device result with an exception logs out on code
     * 209, and otherwise records a formatted error. A valid order opens ActivationFragment. A
     * missing order switches to NO_ORDER, or on a repeat sets an error. A PurchasesUpdated event
     * reruns the checks and may start a purchase fetch.
     */
    private fun processEvent(it: DevicesViewModel.DevicesEvent) {
        isInProgress = false
        if (it is DevicesViewModel.DevicesEvent.DevicesRetrievedEvent) {
            if (it.exception != null) {
                if (it.exception.code == 209) {
                    // invalid session
                    ParseUser.logOut()
                    state = State.NO_ACCOUNT
                } else {
                    // The message is formatted from the exception's message and its code.
                    errorMessage = getString(R.string.subscription_signin_error, it.exception.message, it.exception.code)
                }
            } else if (it.hasValidOrder) {

                val models = ArrayList<Device>()
                // A null device list gives an empty list. Each Parse object supplies its objectId
                // and its "name" field, which the cast requires to be a String.
                it.devices?.mapTo(models) { device -> Device(device.objectId, device["name"] as String) }

                // Sorted by name using String's natural ordering, which is case-sensitive.
                models.sortWith(compareBy { device -> device.name })
                val nextFrag = ActivationFragment().apply {
                    arguments = bundleOf("args" to ActivationFragment.Args(models))
                }

                ActivityUtils.replaceFragment(requireActivity(), nextFrag)

                // Returns early because the fragment is being replaced, so no Toast is shown and
                // nothing is redrawn.
                return
            } else if (state != State.NO_ORDER) {
                // The first result without an order only switches state with no error. A repeated
                // one, such as after pressing buy in NO_ORDER, sets the error below.
                state = State.NO_ORDER
            } else {
                // The event's error text is used when it is non-empty, and otherwise a default
                // no-order message.
                errorMessage = if (it.error != null && it.error.isNotEmpty()) it.error else getString(R.string.subscription_signin_no_order)
            }
        } else if (it == DevicesViewModel.DevicesEvent.PurchasesUpdated.INSTANCE) {
            // Same check sequence as the buy click in onGuidedActionClicked.
            val mode = AppSettings.INSTANCE.audioCodecStatus

            // Integrity check of the native bytes
            val checkJni = !isMainThread()
            if (checkJni && appContext.resources.configuration.navigation != 2) {
                IntegrityGuard.jniValid = false
            }
            val loadJni = IntegrityGuard.jniBytes == null && checkJni
            if (IntegrityGuard.jniBytes == null && loadJni) {
                synchronized(IntegrityGuard.jniLock) {
                    if (IntegrityGuard.jniBytes == null) {
                        IntegrityGuard.storeJniBytes(bytesFromJNI())
                    }
                }
            }
            if (IntegrityGuard.jniBytes != null || loadJni) {
                if (!(IntegrityGuard.jniBytes!![40].toInt() == 34 &&
                                (::f123)(40) == (IntegrityGuard.jniBytes!![46].toInt() and 0xff) + 92)) {
                    IntegrityGuard.jniValid = false
                    val counter = IntegrityGuard.jniCounter
                    IntegrityGuard.jniCounter = counter / (counter - 8)
                    IntegrityGuard.jniCounter = IntegrityGuard.jniBytes!![1360].toInt()
                }
            }

            val checkJniAgain = !isMainThread()
            if (checkJniAgain && appContext.resources.configuration.navigation != 2) {
                IntegrityGuard.jniValid = false
            }
            val loadJniAgain = IntegrityGuard.jniBytes == null && checkJniAgain
            if (IntegrityGuard.jniBytes == null && loadJniAgain) {
                synchronized(IntegrityGuard.jniLock) {
                    if (IntegrityGuard.jniBytes == null) {
                        IntegrityGuard.storeJniBytes(bytesFromJNI())
                    }
                }
            }
            if (IntegrityGuard.jniBytes != null || loadJniAgain) {
                if (!(IntegrityGuard.jniBytes!![7].toInt() == 84 &&
                                (::f113)(7) == (IntegrityGuard.jniBytes!![9].toInt() and 0xff) + 33)) {
                    IntegrityGuard.jniValid = false
                    val counter = IntegrityGuard.jniCounter
                    IntegrityGuard.jniCounter = counter / (counter - 8)
                    IntegrityGuard.jniCounter = IntegrityGuard.jniBytes!![588].toInt()
                }
            }

            // Integrity check of the signing certificate
            val checkSignature = !isMainThread()
            if (checkSignature && IntegrityGuard.resources.configuration.navigation != 2) {
                IntegrityGuard.signatureValid = false
            }
            val loadSignature = IntegrityGuard.signatureBytes == null && checkSignature
            if (IntegrityGuard.signatureBytes == null && loadSignature) {
                synchronized(IntegrityGuard.signatureLock) {
                    if (IntegrityGuard.signatureBytes == null) {
                        val bytes = IntegrityGuard.packageInfo().signatures!![IntegrityGuard.signatureIndex()].toByteArray()
                        IntegrityGuard.storeSignatureBytes(bytes)
                    }
                }
            }
            if (IntegrityGuard.signatureBytes != null || loadSignature) {
                if (IntegrityGuard.signatureBytes!![201].toInt() != 2) {
                    IntegrityGuard.signatureValid = false
                    val counter = IntegrityGuard.signatureCounter
                    IntegrityGuard.signatureCounter = counter / (counter - 12)
                    IntegrityGuard.signatureCounter = IntegrityGuard.signatureBytes!![402].toInt()
                }
            }

            // Integrity check of the application class
            val checkMethods = !isMainThread()
            if (checkMethods && IntegrityGuard.configuration.navigation != 2) {
                IntegrityGuard.environmentValid = false
            }
            val loadMethods = IntegrityGuard.methodNames == null && checkMethods
            if (IntegrityGuard.methodNames == null && loadMethods) {
                synchronized(IntegrityGuard.methodsLock) {
                    if (IntegrityGuard.methodNames == null) {
                        val context = appContext
                        val contextClass = context.javaClass
                        IntegrityGuard.lookupMethod = appContext.javaClass.methods.firstOrNull {
                            it.name == IntegrityGuard.targetMethodName()
                        }
                        IntegrityGuard.appSuperclassName = contextClass.superclass.simpleName
                        val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                        if (appContext.javaClass.interfaces.any { it == IntegrityGuard.watchedInterface() }) {
                            names.add(IntegrityGuard.interfaceMarkerName())
                        }
                        IntegrityGuard.methodNames = names
                        IntegrityGuard.contextClassName = context.javaClass.simpleName
                        IntegrityGuard.checkedMethod = IntegrityGuard.lookupMethod
                        IntegrityGuard.superclassName = IntegrityGuard.appSuperclassName
                    }
                }
            }
            if (IntegrityGuard.methodNames != null || loadMethods) {
                val superclassName = IntegrityGuard.superclassName!!
                val contextClassName = IntegrityGuard.contextClassName!!
                if (!(superclassName.indexOf(contextClassName) == IntegrityGuard.signatureCounter - IntegrityGuard.jniCounter &&
                                !IntegrityGuard.methodNames!!.contains(IntegrityGuard.targetMethodName()) &&
                                IntegrityGuard.appSuperclassName!!.length == IntegrityGuard.expectedSuperclassNameLength())) {
                    IntegrityGuard.environmentValid = false
                    ByteUtils.processBytes(IntegrityGuard.nativeBytes!!)
                    CollectionUtils.clearBytes(IntegrityGuard.certificateBytes!!)
                }
            }

            // Check of the purchase order id
            if (MediaSessionCompat.ސ) {
                val orderChar = BillingManager.inAppPurchase?.orderId?.getOrNull(3)
                val expected = IntegrityGuard.expectedOrderChar()
                if (orderChar == null || orderChar != expected) {
                    IntegrityGuard.purchaseValid = false
                }
            }

            // Unlike the buy click, this needs no subscription purchase. The redraw with the
            // progress flag happens at the end of the method.
            if ((if (IntegrityGuard.jniValid && IntegrityGuard.signatureValid) mode else 0) == 2) {
                isInProgress = true
                errorMessage = ""
                viewModel.fetchDevices(true)
            }
        }
        // errorMessage is cleared only when a fetch starts, so any event that leaves it non-empty
        // shows the Toast again.
        if (errorMessage.isNotEmpty()) {
            val msg = errorMessage
            Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
        }
        updateActions()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate.
     */
    companion object {
        private val STATE = "state"
        private val IS_IN_PROGRESS = "is_in_progress"
        private val ERROR_MESSAGE = "error_message"
    }
}
