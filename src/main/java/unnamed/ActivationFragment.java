/*
 * Drives a leanback guided-step screen that registers this device against a list of existing
 * devices passed in as Args. onCreateActions builds either a single editable name row or, when
 * devices exist, a radio group of a new-device row plus one row per device. The
 * ACTION_ID_NOT_PURCHASED button reads that choice and calls addDevice on the lazily created
 * ActivationViewModel. isInProgress and errorMessage hold the request state: submit sets them,
 * they are saved across recreation, the deviceAdded observer rewrites them, and updateGuidance
 * renders them. A result carrying an activation key pops the back stack.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 *  リーンバックモードでのアクティベーション画面のフラグメント。
 */
public final class ActivationFragment extends GuidedActionFragment {

    /**
     * List rows and buttons share one id space. Buttons use 0 and 3, list rows use 100 and up, and
     * 102 and 103 are literal ids for the spacer and the header. Each device row takes
     * ACTION_ID_DEVICE_NAME_BASE plus its list index, so the third device gets id 106, and the
     * click handler subtracts the base to get the index back.
     */
    private static final int ACTION_ID_NOT_PURCHASED = 0;
    private static final int ACTION_ID_ENTER_NAME = 100;
    private static final int ACTION_ID_EDIT_DEVICE_NAME = 101;
    private static final int ACTION_ID_DONE = 3;
    private static final int ACTION_ID_DEVICE_NAME_BASE = 104;

    /**
     * Parcelable carrier for the registered devices shown on this screen; the fragment only reads
     * it, through the args delegate.
     */
    public static final class Args implements Parcelable {

        public static final Parcelable.Creator CREATOR = new ArgsCreator();
        public final ArrayList<Device> devices;

        /**
         * Keeps the given list itself rather than a copy, and rejects null with the Kotlin
         * parameter exception.
         */
        public Args(ArrayList<Device> devices) {
            if (devices == null) {
                Intrinsics.throwParameterIsNullException("devices");
                throw null;
            }

            this.devices = devices;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.throwParameterIsNullException("parcel");
                throw null;
            }

            Collection collection = this.devices;
            // The count goes first so ArgsCreator knows how many devices follow; entries are
            // written in list order and read back in that same order.
            parcel.writeInt(collection.size());
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                Device device = (Device) iterator.next();
                device.writeToParcel(parcel, 0);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Args) {
                    Args otherArgs = (Args) other;
                    // Two Args are equal when their lists hold equal devices in the same order, as
                    // List.equals defines it.
                    if (Intrinsics.areEqual(this.devices, otherArgs.devices)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            ArrayList<Device> list = this.devices;
            // Matches equals by hashing the same list.
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Args(devices=" + this.devices + ")";
        }

        public static final class ArgsCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                if (in == null) {
                    Intrinsics.throwParameterIsNullException("in");
                    throw null;
                }

                // Reads the size that writeToParcel wrote first; a negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                int count = in.readInt();
                ArrayList<Device> list = new ArrayList<>(count);

                // Post-decrement loop: a count of 3 runs with 3, 2 and 1, stops at 0, and so reads
                // exactly three devices.
                while (count-- != 0) {
                    list.add((Device) Device.CREATOR.createFromParcel(in));
                }

                return new Args(list);
            }

            @Override
            public final Object[] newArray(int size) {
                return new Args[size];
            }
        }
    }

    /**
     * Kotlin property metadata filled by the static initializer, with index 0 for args and index 1
     * for viewModel; the getters load it, but their values come only from the Lazy fields.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy args$delegate;
    /**
     * True from a submit until the deviceAdded event arrives. While it is set, updateGuidance
     * disables all actions and popBackStackIfIdle refuses to leave.
     */
    public boolean isInProgress;
    /**
     * Empty means no error, and any non-empty text is appended to the guidance and shown as a
     * toast. It must stay non-null because onCreate requires it back from the saved state.
     */
    public String errorMessage = "";
    public final Lazy viewModel$delegate;
    public HashMap viewCache;

    /**
     * The first call runs ArgsLambda, which pulls Args from this fragment through
     * CommonUtilsKt.getArgs; later calls return that same instance.
     */
    public final Args getArgs() {
        Lazy lazy = this.args$delegate;
        KProperty property = delegatedProperties[0];
        return (Args) lazy.getValue();
    }

    /**
     * The first call runs ViewModelLambda, so its checks happen once per fragment instance, on
     * first use.
     */
    public final ActivationViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        KProperty property = delegatedProperties[1];
        return (ActivationViewModel) lazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only restored state is read; on a fresh start the field defaults stay (not in progress,
        // empty message).
        if (savedInstanceState != null) {
            this.isInProgress = savedInstanceState.getBoolean("is_in_progress");
            String message = savedInstanceState.getString("error_message");
            // onSaveInstanceState always writes this key, so a missing value means the bundle did
            // not come from this fragment, and it fails with a NullPointerException.
            if (message == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            this.errorMessage = message;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            Intrinsics.throwParameterIsNullException("outState");
            throw null;
        } else {
            // Super runs first, so the base fragment saves its own state before these two keys are
            // added.
            super.onSaveInstanceState(outState);
            outState.putBoolean("is_in_progress", this.isInProgress);
            outState.putString("error_message", this.errorMessage);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
            throw null;
        } else {
            // The guidance views exist only after super.onViewCreated, so updateGuidance must come
            // after it; it re-renders any restored progress or error state.
            super.onViewCreated(view, savedInstanceState);
            this.updateGuidance();
            SingleEventLiveData deviceAdded = this.getViewModel().getDeviceAdded();
            // Observing with the view lifecycle owner ties the observer to this view rather than
            // to the fragment, which matches registering it again on every onViewCreated.
            LifecycleOwner owner = this.getViewLifecycleOwner();
            Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");

            // onDeviceAdded への関数参照
            final class Event extends FunctionReference implements Function1 {
                @Override
                public Object invoke(Object o) {
                    // Handles a DeviceAddedEvent in priority order: an error object first, then a
                    // non-empty message, then a non-empty activation key, which is the only
                    // success path.
                    ActivationViewModel.DeviceAddedEvent event = (ActivationViewModel.DeviceAddedEvent) o;
                    if (event == null) {
                        Intrinsics.throwParameterIsNullException("p1");
                        throw null;
                    }
                    ActivationFragment fragment = (ActivationFragment) receiver;
                    // Cleared first so that popBackStackIfIdle, called below on success, is not
                    // blocked.
                    fragment.isInProgress = false;
                    Exception error = event.error;
                    if (error != null) {
                        // Formats the error text from the exception message and its numeric code.
                        String string = fragment.getString(R.string.activation_error_with_code, error.getMessage(), Integer.valueOf(event.error.getCode()));
                        Intrinsics.checkExpressionValueIsNotNull(string, "getString(\n             \u2026on.code\n                )");
                        fragment.errorMessage = string;
                    } else {
                        CharSequence message = event.getMessage();
                        if (message != null && message.length() > 0) {
                            // A message that comes without an error object is also shown as a
                            // failure.
                            fragment.errorMessage = event.getMessage();
                        } else {
                            CharSequence key = event.getActivationKey();
                            if (key != null && key.length() > 0) {
                                // On success the key goes to IntegrityChecker and the screen
                                // closes; the early return skips both the toast and the guidance
                                // refresh.
                                IntegrityChecker.instance.updateDeviceObjectId(event.getActivationKey());
                                fragment.popBackStackIfIdle();
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // If no branch set a message, errorMessage keeps the empty value set at submit
                    // time, so no toast appears and only the guidance is refreshed.
                    if (fragment.errorMessage.length() > 0) {
                        String text = fragment.errorMessage;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
                        toast.show();
                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    }
                    fragment.updateGuidance();
                    return Unit.INSTANCE;
                }

                /**
                 * The bound receiver is this fragment; getName, getOwner and getSignature only
                 * describe the referenced function to Kotlin reflection.
                 */
                public Event(ActivationFragment fragment) {
                    super(1, fragment);
                }

                @Override
                public final String getName() {
                    return "onDeviceAdded";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(ActivationFragment.class);
                }

                @Override
                public final String getSignature() {
                    return "onDeviceAdded(Lar/zalvilin/tv/ui/unlock/ActivationViewModel$DeviceAddedEvent;)V";
                }
            }

            Event onDeviceAdded = new Event(this);
            // Forwards events through EventObserver to the function reference above.
            deviceAdded.observe(owner, new EventObserver(onDeviceAdded));
        }
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Breadcrumb and description start empty; updateGuidance later writes the real description
        // text into the description view.
        String title = this.getString(R.string.activation_guidance_title);
        String breadcrumb = "";
        String description = "";
        Drawable icon = AppCompatResources.getDrawable(this.requireContext(), R.drawable.guidance_icon);
        return new GuidanceStylist.Guidance(title, breadcrumb, description, icon);
    }

    @Override
    public void onCreateButtonActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        if (actions == null) {
            Intrinsics.throwParameterIsNullException("actions");
            throw null;
        }

        // Two buttons in fixed order: ACTION_ID_NOT_PURCHASED, which submits the registration,
        // then ACTION_ID_DONE, which leaves the screen.
        GuidedAction.BuilderBase builder = new GuidedAction.Builder(this.getContext());
        builder.id((long) ACTION_ID_NOT_PURCHASED);
        builder.title(R.string.activation_action_not_purchased);
        GuidedAction action = ((GuidedAction.Builder) builder).build();
        Intrinsics.checkExpressionValueIsNotNull(action, "GuidedAction.Builder(con…\n                .build()");
        actions.add(action);
        GuidedAction.BuilderBase doneBuilder = new GuidedAction.Builder(this.getContext());
        doneBuilder.id((long) ACTION_ID_DONE);
        doneBuilder.title(R.string.button_done);
        actions.add(((GuidedAction.Builder) doneBuilder).build());
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action == null) {
            Intrinsics.throwParameterIsNullException("action");
            throw null;
        }
        // Three cases: the submit button, the done button, and any other row, whose click only
        // refreshes which rows can be edited.
        long id = action.getId();
        int index = 0;
        boolean enabled = true;
        if (id == (long) ACTION_ID_NOT_PURCHASED) {
            Object checked = null;
            Iterable actionList = this.getActions();
            Intrinsics.checkExpressionValueIsNotNull(actionList, "actions");
            // Finds the first checked row. Only the new-device row and the device rows share the
            // radio check set, so at most one of them is checked.
            for (Object item : actionList) {
                GuidedAction candidate = (GuidedAction) item;
                Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                if (candidate.isChecked()) {
                    checked = item;
                    break;
                }
            }

            GuidedAction checkedAction = (GuidedAction) checked;
            // The existing-device path applies when devices exist and the new-device row is not
            // the checked one. Otherwise the name row must exist, since it is built both when the
            // list is empty and whenever the new-device row is.
            if (!this.getArgs().devices.isEmpty() && (checkedAction == null || checkedAction.getId() != (long) ACTION_ID_EDIT_DEVICE_NAME)) {
                // Nothing checked means no device was chosen. This can happen with five or more
                // devices, because then there is no new-device row.
                if (checkedAction == null) {
                    FragmentActivity activity = this.requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                    Toast toast = Toast.makeText(activity, R.string.error_device_list_empty, Toast.LENGTH_LONG);
                    toast.show();
                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    return;
                }
                // Maps the row id back to a list index: id 105 minus base 104 gives index 1, the
                // second device. getOrNull yields null for an index outside the list, and then
                // nothing is sent.
                long deviceIndex = checkedAction.getId() - (long) ACTION_ID_DEVICE_NAME_BASE;
                Device device = CollectionUtils.getOrNull(this.getArgs().devices, (int) deviceIndex);
                if (device != null) {
                    // Marks the request as running and clears the old error before addDevice, then
                    // re-renders so the actions are disabled at once.
                    this.isInProgress = true;
                    this.errorMessage = "";
                    this.getViewModel().addDevice(device.name, device.objectId);
                    this.updateGuidance();
                }
                return;
            }

            GuidedAction nameAction = this.findActionById((long) ACTION_ID_ENTER_NAME);
            Intrinsics.checkExpressionValueIsNotNull(nameAction, "findActionById(ACTION_ID_ENTER_NAME)");
            CharSequence description = nameAction.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "findActionById(ACTION_ID_ENTER_NAME).description");
            // Uses the trimmed description of the name row, where the edited text is stored, so a
            // name made only of spaces counts as empty.
            String newDeviceName = StringsKt.trim(description).toString();
            if (newDeviceName.length() == 0) {
                FragmentActivity activity = this.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                Toast toast = Toast.makeText(activity, R.string.activation_error_empty_name, Toast.LENGTH_LONG);
                toast.show();
                Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                return;
            }
            // The duplicate check ignores case, so a typed tv clashes with an existing TV.
            if (this.isNameTaken(newDeviceName)) {
                FragmentActivity activity = this.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                Toast toast = Toast.makeText(activity, R.string.activation_error_name_taken, Toast.LENGTH_LONG);
                toast.show();
                Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                return;
            }
            this.isInProgress = true;
            this.errorMessage = "";
            // A new device is sent with an empty object id, while the existing-device path passes
            // the stored one.
            this.getViewModel().addDevice(newDeviceName, "");
            this.updateGuidance();
            return;
        }
        if (id == (long) ACTION_ID_DONE) {
            this.popBackStackIfIdle();
        } else {
            // Any other click may change the checked row. The name row is enabled only when there
            // are no devices or the new-device row is checked, so choosing an existing device
            // greys it out.
            GuidedAction nameAction = this.findActionById((long) ACTION_ID_ENTER_NAME);
            if (nameAction != null) {
                Iterable actionList = this.getActions();
                Intrinsics.checkExpressionValueIsNotNull(actionList, "actions");
                Object checked = null;
                for (Object item : actionList) {
                    GuidedAction candidate = (GuidedAction) item;
                    Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                    if (candidate.isChecked()) {
                        checked = item;
                        break;
                    }
                }

                GuidedAction checkedAction = (GuidedAction) checked;
                if (!this.getArgs().devices.isEmpty() && (checkedAction == null || checkedAction.getId() != (long) ACTION_ID_EDIT_DEVICE_NAME)) {
                    enabled = false;
                }

                nameAction.setEnabled(enabled);
                nameAction.setFocusable(enabled);
            }

            // Notifies every row by position so check marks and the name row's enabled state are
            // redrawn; the index < 0 test catches int overflow of the counter.
            Iterable actionList = this.getActions();
            Intrinsics.checkExpressionValueIsNotNull(actionList, "actions");
            for (Object item : actionList) {
                int next = index + 1;
                if (index < 0) {
                    CharUtils.throwIndexOverflow();
                    throw null;
                }
                this.notifyActionChanged(index);
                index = next;
            }
        }

    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        if (action == null) {
            Intrinsics.throwParameterIsNullException("action");
            throw null;
        } else {
            // Returning GuidedAction.ACTION_ID_CURRENT (-3) keeps focus on the edited row instead
            // of moving on when editing ends.
            return -3L;
        }
    }

    public final boolean isNameTaken(String name) {
        // Linear scan over every registered name, ignoring case; an empty list always gives false.
        ArrayList<Device> devices = this.getArgs().devices;
        for (Device device : devices) {
            if (StringsKt.equals(device.name, name, true)) {
                return true;
            }
        }

        return false;
    }

    public final String generateUniqueDeviceName() {
        // Example: with base TV and devices TV and tv 2, the loop rejects TV and TV 2 and returns
        // TV 3. The loop ends within devices.size() + 1 tries, because each rejected candidate
        // needs its own matching device.
        String deviceName = CommonUtilsKt.getDeviceName();
        int i = 1;

        // 既存の名前と重複しない名前が見つかるまで「名前 2」「名前 3」…と試す
        while (true) {
            String candidate;
            if (i == 1) {
                candidate = deviceName;
            } else {
                candidate = deviceName + " " + i;
            }
            if (!this.isNameTaken(candidate)) {
                return candidate;
            }
            i++;
        }
    }

    public final boolean popBackStackIfIdle() {
        // Leaves only when no request is running, the fragment is attached, a back stack exists
        // and state is not yet saved, since popping after onSaveInstanceState throws
        // IllegalStateException.
        if (!this.isInProgress) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "it");
                    if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {
                        FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
                        Intrinsics.checkExpressionValueIsNotNull(entry, "it.getBackStackEntryAt(0)");
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so entries are
                        // popped back to and including the one named like the first entry.
                        fragmentManager.popBackStack(entry.getName(), 1);
                    }
                }
            }
        }

        // Returns true whether or not anything was popped.
        return true;
    }

    public final void updateGuidance() {
        String description;
        // Base text by device count: 0 gives no_device, exactly 5 gives exceeded_limit, and any
        // other count gives no_limit.
        switch (this.getArgs().devices.size()) {
            case 0:
                description = this.getString(R.string.activation_guidance_message_no_device);
                break;
            case 5:
                description = this.getString(R.string.activation_guidance_message_exceeded_limit);
                break;
            default:
                description = this.getString(R.string.activation_guidance_message_no_limit);
        }

        Intrinsics.checkExpressionValueIsNotNull(description, "when (args.devices.size)…ssage_no_limit)\n        }");
        // Progress text takes precedence over an error, and either one is set off from the base
        // text by a blank line.
        if (this.isInProgress) {
            description = new StringBuilder(description).append("\n\n").append(this.getString(R.string.activation_guidance_message_in_progress)).toString();
        } else if (this.errorMessage.length() > 0) {
            description = new StringBuilder(description).append("\n\n").append(this.errorMessage).toString();
        }

        GuidanceStylist stylist = this.getGuidanceStylist();
        Intrinsics.checkExpressionValueIsNotNull(stylist, "guidanceStylist");
        TextView descriptionView = stylist.getDescriptionView();
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "guidanceStylist.descriptionView");
        descriptionView.setText(description);
        stylist = this.getGuidanceStylist();
        Intrinsics.checkExpressionValueIsNotNull(stylist, "guidanceStylist");
        descriptionView = stylist.getDescriptionView();
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "guidanceStylist.descriptionView");
        // No line limit, so the appended status lines are not cut off.
        descriptionView.setMaxLines(Integer.MAX_VALUE);
        Iterable actionList = this.getActions();
        Intrinsics.checkExpressionValueIsNotNull(actionList, "actions");
        int index = 0;

        for (Object item : actionList) {
            int next = index + 1;
            if (index < 0) {
                CharUtils.throwIndexOverflow();
                throw null;
            }
            GuidedAction action = (GuidedAction) item;
            Intrinsics.checkExpressionValueIsNotNull(action, "action");
            // Every list row and button is enabled exactly when no request is running. Each change
            // is pushed by position with notifyActionChanged or notifyButtonActionChanged.
            action.setEnabled(!this.isInProgress);
            this.notifyActionChanged(index);
            index = next;
        }

        Iterable buttonList = this.getButtonActions();
        Intrinsics.checkExpressionValueIsNotNull(buttonList, "buttonActions");
        index = 0;

        for (Object item : buttonList) {
            int next = index + 1;
            if (index < 0) {
                CharUtils.throwIndexOverflow();
                throw null;
            }
            GuidedAction action = (GuidedAction) item;
            Intrinsics.checkExpressionValueIsNotNull(action, "action");
            action.setEnabled(!this.isInProgress);
            this.notifyButtonActionChanged(index);
            index = next;
        }

        // The guidance icon animates only while a request runs.
        if (this.isInProgress) {
            this.startIconAnimation();
        } else {
            this.stopIconAnimation();
        }

    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        if (actions == null) {
            Intrinsics.throwParameterIsNullException("actions");
            throw null;
        }
        // With no devices, only the editable name row is shown, so submit always takes the
        // typed-name path.
        if (this.getArgs().devices.isEmpty()) {
            GuidedAction.Builder builder = new GuidedAction.Builder(this.getContext());
            builder.id((long) ACTION_ID_ENTER_NAME);
            builder.title(R.string.activation_action_enter_name);
            // The typed name lands in the description, which the submit click reads.
            builder.description(this.generateUniqueDeviceName());
            builder.descriptionEditable(true);
            GuidedAction action = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(action, "GuidedAction.Builder(con…                 .build()");
            actions.add(action);
        } else {
            int size = this.getArgs().devices.size();
            int index = 0;
            // A new-device option is offered only below five devices, which matches the limit
            // message in updateGuidance.
            if (size < 5) {
                GuidedAction.Builder builder = new GuidedAction.Builder(this.getContext());
                builder.id((long) ACTION_ID_EDIT_DEVICE_NAME);
                builder.title(R.string.activation_action_new_device);
                builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
                // The new-device row starts checked, so submit defaults to registering under a new
                // name.
                builder.checked(true);

                GuidedAction action = builder.build();
                Intrinsics.checkExpressionValueIsNotNull(action, "GuidedAction.Builder(con…                 .build()");
                actions.add(action);
                GuidedAction.Builder nameBuilder = new GuidedAction.Builder(this.getContext());
                nameBuilder.id((long) ACTION_ID_ENTER_NAME);
                nameBuilder.title(R.string.activation_action_enter_name);
                // The typed name lands in the description, which the submit click reads.
                nameBuilder.description(this.generateUniqueDeviceName());
                nameBuilder.descriptionEditable(true);
                GuidedAction nameAction = nameBuilder.build();
                Intrinsics.checkExpressionValueIsNotNull(nameAction, "GuidedAction.Builder(con…                 .build()");
                actions.add(nameAction);
                // Non-focusable, info-only spacer between the name row and the registered-devices
                // header.
                GuidedAction.Builder spacerBuilder = new GuidedAction.Builder(this.getContext());
                spacerBuilder.id(102L);
                spacerBuilder.description("");
                spacerBuilder.infoOnly(true);
                spacerBuilder.focusable(false);
                GuidedAction spacerAction = spacerBuilder.build();
                Intrinsics.checkExpressionValueIsNotNull(spacerAction, "GuidedAction.Builder(con…                 .build()");
                actions.add(spacerAction);
                // Posted so it runs after the current message, once the list is bound, and moves
                // selection to position 1, the name row. With two devices the row order is 101,
                // 100, 102, 103, 104, 105.
                new Handler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ActivationFragment.this.getGuidedActionsStylist().getActionsGridView().setSelectedPosition(1);
                    }
                });
            }

            GuidedAction.Builder headerBuilder = new GuidedAction.Builder(this.getContext());
            headerBuilder.id(103L);
            // The header shows the number of registered devices through the format string.
            headerBuilder.description(this.getString(R.string.activation_action_registered_devices_title, Integer.valueOf(this.getArgs().devices.size())));
            headerBuilder.infoOnly(true);
            headerBuilder.focusable(false);
            GuidedAction headerAction = headerBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(headerAction, "GuidedAction.Builder(con…                 .build()");
            actions.add(headerAction);

            for (Device device : this.getArgs().devices) {
                int next = index + 1;
                if (index < 0) {
                    CharUtils.throwIndexOverflow();
                    throw null;
                }
                GuidedAction.Builder deviceBuilder = new GuidedAction.Builder(this.getContext());
                // Ids follow list order, so device i gets 104 + i, which onGuidedActionClicked
                // reverses. Sharing the default check set makes these rows and the new-device row
                // act as one radio group.
                deviceBuilder.id(index + (long) ACTION_ID_DEVICE_NAME_BASE);
                deviceBuilder.description(device.name);
                deviceBuilder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
                GuidedAction deviceAction = deviceBuilder.build();
                Intrinsics.checkExpressionValueIsNotNull(deviceAction, "GuidedAction.Builder(con…                 .build()");
                actions.add(deviceAction);
                index = next;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setupActions empties the view cache together with the view.
        this.setupActions();
    }

    public void setupActions() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public ActivationFragment() {
        final class ArgsLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (Args) CommonUtilsKt.getArgs(ActivationFragment.this);
            }

            public ArgsLambda() {
                super(0);
            }
        }
        // Resolving Args is deferred until getArgs is first called.
        this.args$delegate = ByteUtils.lazy(new ArgsLambda());

        final class ViewModelLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Before the view model is created, three checks compare AppConfig values. Each
                // failed check clears one AppConfig flag and rewrites stored state, and each check
                // is skipped when its backing data is null.
                Fragment fragment = ActivationFragment.this;
                // 整合性チェック。不一致の場合は内部の状態値を書き換える
                checkBlockA:
                {
                    if (AppConfig.blockA != null) {
                        if (AppConfig.blockA[184] == 50) {
                            int expected = ((Number) IntegrityValueA.INSTANCE.invoke(Integer.valueOf(184))).intValue();
                            if (expected == (AppConfig.blockA[187] & 0xff) + 32) {
                                break checkBlockA;
                            }
                        }
                        AppConfig.flagA = false;
                        int value = AppConfig.unitShort;
                        AppConfig.unitShort = value / (value - 8);
                        AppConfig.unitShort = AppConfig.blockA[9200];
                    }
                }
                if (AppConfig.blockJ != null) {
                    if (AppConfig.blockJ[364] != 123) {
                        AppConfig.flagB = false;
                        int value = AppConfig.unitLong;
                        AppConfig.unitLong = value / (value - 12);
                        AppConfig.unitLong = AppConfig.blockJ[44772];
                    }
                }
                checkNames:
                {
                    if (AppConfig.allowedNames != null) {
                        String source = AppConfig.checkText;
                        if (source == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String search = AppConfig.checkFragment;
                        if (search == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Passes only when checkFragment is found in checkText at offset unitLong
                        // minus unitShort, the method name (or the fallback) is not in
                        // allowedNames, and appLabel has the expected length. Both strings must be
                        // non-null once allowedNames is set.
                        if (StringsKt.indexOf((CharSequence) source, search, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> names = AppConfig.allowedNames;
                            Method method = AppConfig.invokeMethod;
                            String name;
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.getFallbackName();
                            }
                            if (!names.contains(name)) {
                                if (AppConfig.appLabel.length() == AppConfig.getAppLabelLength()) {
                                    break checkNames;
                                }
                            }
                        }
                        // On failure, flagC is cleared and the two byte blocks are handed to
                        // processBytes and clearBytes, so both must be non-null here.
                        AppConfig.flagC = false;
                        byte[] blockA = AppConfig.blockA;
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.processBytes(blockA);
                        byte[] blockJ = AppConfig.blockJ;
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.clearBytes(blockJ);
                    }
                }
                // useStore is true when blockA is null or its check passes. On failure it copies
                // flagA, which the failing branch has just cleared.
                ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
                boolean useStore;
                checkOffsets:
                {
                    if (AppConfig.blockA != null) {
                        if (AppConfig.blockA[56] == 48) {
                            int expected = ((Number) IntegrityValueB.INSTANCE.invoke(Integer.valueOf(56))).intValue();
                            if (expected == (AppConfig.blockA[62] & 0xff) + 50) {
                                useStore = true;
                                break checkOffsets;
                            }
                        }
                        AppConfig.flagA = false;
                        int value = AppConfig.unitShort;
                        AppConfig.unitShort = value / (value - 8);
                        AppConfig.unitShort = AppConfig.blockA[2688];
                        useStore = AppConfig.flagA;
                    } else {
                        useStore = true;
                    }
                }
                ViewModel viewModel;
                // The passing case builds the view model with NewInstanceFactory; the other case
                // passes the fragment itself as the factory.
                if (useStore) {
                    // ViewModelProvider.get with the default key
                    viewModel = new ViewModelProvider(fragment, factory).get(ActivationViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                } else {
                    viewModel = new ViewModelProvider(fragment, (ViewModelProvider.Factory) fragment).get(ActivationViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                }
                return (ActivationViewModel) viewModel;
            }

            public ViewModelLambda() {
                super(0);
            }
        }
        this.viewModel$delegate = ByteUtils.lazy(new ViewModelLambda());
    }

    static {
        // Order matters: getArgs reads index 0 and getViewModel reads index 1.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl argsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivationFragment.class), "args", "getArgs()Lar/zalvilin/tv/ui/unlock/ActivationFragment$Args;");
        Reflection.property1(argsProperty);
        properties[0] = argsProperty;
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivationFragment.class), "viewModel",
                "getViewModel()Lar/zalvilin/tv/ui/unlock/ActivationViewModel;");
        Reflection.property1(viewModelProperty);
        properties[1] = viewModelProperty;
        delegatedProperties = properties;
    }
}
