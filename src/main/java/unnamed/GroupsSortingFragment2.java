/*
 * Builds a preference screen listing four group-sorting choices for a playlist, marks the current
 * one, and writes a clicked choice back through GroupsSortingViewModel before popping the parent's
 * child back stack. The view model comes from a Lazy whose loader runs checks against AppConfig
 * and then picks the factory given to ViewModelProvider. onViewCreated links the playlist LiveData
 * and the sorting-event LiveData to refresh, so every change rebuilds the whole screen through
 * populateSortingOptions. Around the manual-sorting entry, populateSortingOptions runs the same
 * chain of checks three times over byte arrays, strings and flags held statically in AppConfig. A
 * failed check clears one of those shared flags, and the combined flags decide the manual entry's
 * icon, whether it is enabled and whether premium entries are appended. Args carries a single
 * playlist id as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Instance state is limited to two Lazy delegates and a view cache. Every flag, byte array and
 * name set the checks read or change lives in AppConfig, so a flag cleared while one instance
 * renders is still clear for the next rebuild and for other instances; this class itself only ever
 * sets those flags to false.
 */
public final class GroupsSortingFragment2 extends BasePreferenceFragment {

    /**
     * Kotlin property metadata, filled once by the static initializer: index 0 describes args and
     * index 1 describes viewModel. getViewModel6 reads index 1.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Cleared, when non-null, each time the fragment's view is destroyed; this class never assigns
     * it, so it stays null unless set elsewhere.
     */
    public HashMap viewCache;
    /**
     * Lazy holder for the fragment arguments cast to Args; its loader is ArgsLoader, built in the
     * constructor.
     */
    public final Lazy args$delegate;
    /**
     * Lazy holder for the GroupsSortingViewModel. getViewModel6 is the only reader here, so the
     * first call to getViewModel6 is what triggers ViewModelLoader and the checks inside it.
     */
    public final Lazy viewModel$delegate;

    static {
        // Two slots, one per delegated property. Each PropertyReference1Impl is built from this
        // class's KClass, the property name and its JVM getter signature, and Reflection.property1
        // is called on it before it is stored.
        KProperty[] kPropertyArr = new KProperty[2];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupsSortingFragment2.class), "args", "getArgs()Lar/zalvilin/tv/ui/settings/playlists/GroupsSortingFragment$Args;");
        Reflection.property1(propertyReference);
        kPropertyArr[0] = propertyReference;
        PropertyReference1Impl propertyReference2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupsSortingFragment2.class), "viewModel", "getViewModel()Lar/zalvilin/tv/ui/settings/playlists/GroupsSortingViewModel;");
        Reflection.property1(propertyReference2);
        kPropertyArr[1] = propertyReference2;
        delegatedProperties = kPropertyArr;
    }

    /**
     * Sets up both Lazy delegates with local Function0 classes that capture this fragment, so
     * their loaders can reach the fragment's arguments and view-model store whenever they are
     * invoked.
     */
    public GroupsSortingFragment2() {
        // Function0 loader for args; super(0) passes the arity of zero parameters that Kotlin's
        // Lambda base class expects.
        final class ArgsLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The cast throws ClassCastException if CommonUtilsKt.getArgs returns anything
                // other than an Args instance.
                return (Args) CommonUtilsKt.getArgs(GroupsSortingFragment2.this);
            }

            public ArgsLoader() {
                super(0);
            }
        }
        // The loader is handed to ByteUtils.createParams, whose result is kept as the Lazy behind
        // args.
        this.args$delegate = ByteUtils.createParams(new ArgsLoader());
        // Function0 loader for the view model. It runs three checks over AppConfig in order (a
        // header check on blockA, a byte check on blockJ, a names check), then a fourth check on
        // blockA whose outcome selects which factory ViewModelProvider receives.
        final class ViewModelLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The same reference serves below as the ViewModelStoreOwner for ViewModelProvider
                // and, in one branch, as the factory.
                Fragment fragment = GroupsSortingFragment2.this;
                byte[] initialBlockA = AppConfig.blockA;
                // Integrity checks; a failed check clears the check flags
                headerCheck:
                {
                    // With blockA not yet loaded the whole header check is skipped and flagA stays
                    // as it was; only a present array can fail it.
                    if (AppConfig.blockA != null) {
                        byte[] blockA = AppConfig.blockA;
                        // Each read of the static field is null-checked again on its own.
                        // Intrinsics.throwNpe raises the NullPointerException, so the throw null
                        // after it never runs.
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Two conditions must hold: the byte at offset 184 must equal 50, and the
                        // value IntegrityValueA returns for 184 must equal the unsigned byte at
                        // 187 plus 32. The & 0xff reads the signed byte as 0 to 255, so a stored
                        // -56 counts as 200 and the value to match would be 232.
                        if (blockA[184] == 50) {
                            int expected = ((Number) IntegrityValueA.INSTANCE.invoke(Integer.valueOf(184))).intValue();
                            byte[] blockAAgain = AppConfig.blockA;
                            if (blockAAgain == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (blockAAgain[187] & 0xff) + 32) {
                                // Leaving the labelled block jumps past the failure path, so a
                                // passing check changes nothing in AppConfig.
                                break headerCheck;
                            }
                        }
                        // Failure path: flagA is cleared and unitShort is rewritten, its final
                        // value coming from a byte of blockA. Because the names check below
                        // compares against unitLong minus unitShort, this rewrite also moves that
                        // check's target.
                        AppConfig.flagA = false;
                        int unitShort = AppConfig.unitShort;
                        AppConfig.unitShort = unitShort / (unitShort - 8);
                        byte[] blockAAgain = AppConfig.blockA;
                        if (blockAAgain == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitShort = blockAAgain[9200];
                        boolean flagAValue = AppConfig.flagA;
                    }
                }
                byte[] initialBlockJ = AppConfig.blockJ;
                // The blockJ check has only one condition: byte 364 must equal 123. A null blockJ
                // skips it entirely.
                if (AppConfig.blockJ != null) {
                    byte[] blockJ = AppConfig.blockJ;
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockJ[364] != 123) {
                        // On mismatch flagB is cleared and unitLong is rewritten, its final value
                        // coming from blockJ[44772]; like the unitShort rewrite above, it shifts
                        // the difference the names check uses.
                        AppConfig.flagB = false;
                        int unitLong = AppConfig.unitLong;
                        AppConfig.unitLong = unitLong / (unitLong - 12);
                        byte[] blockJAgain = AppConfig.blockJ;
                        if (blockJAgain == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitLong = blockJAgain[44772];
                        boolean flagBValue = AppConfig.flagB;
                    }
                }
                HashSet<String> initialNames = AppConfig.allowedNames;
                namesCheck:
                {
                    // The names check runs only after the allowed-name set has been built. While
                    // AppConfig.allowedNames is null, nothing here is read or changed.
                    if (AppConfig.allowedNames != null) {
                        String summary = AppConfig.appSummary;
                        // summary and title are required here. A null for either throws
                        // NullPointerException instead of counting as a failed check, so the
                        // failure path below is not reached in that case.
                        if (summary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String title = AppConfig.appTitle;
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // StringsKt.indexOf with ignoreCase false returns the first case-sensitive
                        // position of title in summary, or -1 when it is absent. That position
                        // must equal unitLong minus unitShort. For example, with unitLong 20 and
                        // unitShort 5 the title must first appear at index 15, and an absent title
                        // (-1) matches only if the difference is also -1.
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> names = AppConfig.allowedNames;
                            if (names == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Method method = AppConfig.invokeMethodAlt;
                            String name;
                            // The name to test comes from the stored Method when there is one and
                            // its name is non-null; otherwise it falls back to
                            // AppConfig.getInvokeName().
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.getInvokeName();
                            }
                            // Passing needs the name to be absent from the allowed set and the
                            // label length to equal AppConfig.getAppLabelLength(). Any one
                            // mismatch falls through to the failure path.
                            if (!names.contains(name)) {
                                String label = AppConfig.appLabel;
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (label.length() == AppConfig.getAppLabelLength()) {
                                    break namesCheck;
                                }
                            }
                        }
                        // Failure path for the names check: flagC is cleared, then blockA goes to
                        // ByteUtils.clearBytes and blockJ to CollectionUtils.wipe. Both are the
                        // shared static arrays, so later checks that read them see whatever those
                        // helpers leave behind. Both arrays must be non-null here or throwNpe
                        // fires.
                        AppConfig.flagC = false;
                        byte[] blockA = AppConfig.blockA;
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.clearBytes(blockA);
                        byte[] blockJ = AppConfig.blockJ;
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.wipe(blockJ);
                        boolean flagCValue = AppConfig.flagC;
                    }
                }
                // Built before the store check even though only the storeAccess-true branch uses
                // it; it is constructed with this fragment.
                DurationViewModelFactory factory = new DurationViewModelFactory(GroupsSortingFragment2.this);
                byte[] currentBlockA = AppConfig.blockA;
                boolean storeAccess;
                storeCheck:
                {
                    // Same two-condition shape as the header check, using offsets 56 and 62 and
                    // IntegrityValueB. storeAccess is true when blockA is null or the check
                    // passes. Otherwise it takes flagA's value right after flagA was set to false,
                    // which gives false unless another thread changed it in between.
                    if (AppConfig.blockA != null) {
                        byte[] blockA = AppConfig.blockA;
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The byte at offset 56 must equal 50 minus 2, that is 48. The second
                        // condition adds 50 to the unsigned byte at 62, so a stored -1 reads as
                        // 255 and would need an expected value of 305.
                        if (blockA[56] == 48) {
                            int expected = ((Number) IntegrityValueB.INSTANCE.invoke(Integer.valueOf(56))).intValue();
                            byte[] blockAAgain = AppConfig.blockA;
                            if (blockAAgain == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (blockAAgain[62] & 0xff) + 50) {
                                storeAccess = true;
                                break storeCheck;
                            }
                        }
                        // Failure here clears flagA exactly as the header check does, so a pass in
                        // the header check can still be followed by flagA ending up false.
                        AppConfig.flagA = false;
                        int unitShort = AppConfig.unitShort;
                        AppConfig.unitShort = unitShort / (unitShort - 8);
                        byte[] blockAAgain = AppConfig.blockA;
                        if (blockAAgain == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitShort = blockAAgain[2688];
                        storeAccess = AppConfig.flagA;
                    } else {
                        storeAccess = true;
                    }
                }
                ViewModel viewModel;
                // ViewModelProvider.get with its default key: an instance already in the store under
                // that key is reused.
                if (storeAccess) {
                    // Passing branch: if no GroupsSortingViewModel is stored yet under the default
                    // key, DurationViewModelFactory builds it.
                    viewModel = new ViewModelProvider(fragment, factory).get(GroupsSortingViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                } else {
                    // Failing branch: the fragment itself is cast to ViewModelProvider.Factory and
                    // passed as the factory.
                    viewModel = new ViewModelProvider(fragment, (ViewModelProvider.Factory) fragment).get(GroupsSortingViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                }
                // Whichever branch ran, the ViewModel is cast back to GroupsSortingViewModel to
                // become the Lazy's value.
                return (GroupsSortingViewModel) viewModel;
            }

            public ViewModelLoader() {
                super(0);
            }
        }
        // Stored the same way as the args delegate.
        this.viewModel$delegate = ByteUtils.createParams(new ViewModelLoader());
    }

    /**
     * Static bridge used by both observers in onViewCreated. It ignores what changed and rebuilds
     * every entry from the current playlist value.
     */
    public static final void refresh(GroupsSortingFragment2 groupsSortingFragment) {
        groupsSortingFragment.populateSortingOptions();
    }

    /**
     * Calls the superclass first, then empties the view cache if one exists, so entries tied to
     * the old view are dropped before a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Attaches observers for the view's lifetime, so each new view after recreation gets its own
     * subscriptions.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parameter is treated as non-null: a null view raises IllegalArgumentException via
        // Intrinsics.throwNullParam before any observer is attached.
        if (view == null) {
            Intrinsics.throwNullParam("view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // The emitted playlist is ignored because populateSortingOptions reads the LiveData's
        // current value itself.
        getViewModel6().getPlaylistLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object playlist) {
                refresh(GroupsSortingFragment2.this);
            }
        });
        // Sorting events trigger the same full rebuild, so a change made through setSortOrder can
        // show up even before a new playlist value arrives.
        SingleEventLiveData sortingEvents = getViewModel6().getSortingEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // Same lifecycle owner as the playlist observer, already checked non-null on the line
        // above.
        sortingEvents.observe(viewLifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object event) {
                refresh(GroupsSortingFragment2.this);
            }
        });
    }

    /**
     * Rebuilds the whole screen from the current playlist. It adds the four sorting entries, runs
     * the check chain up to three times (once for the manual entry's icon, once for its enabled
     * state, once for the premium entries), then scrolls to the selected key. It is called from
     * onCreatePreferences and from both observers, so it must tolerate running many times in a
     * row.
     */
    public final void populateSortingOptions() {
        // While the playlist has no value yet, nothing is removed or added. The playlist observer
        // calls back once a value is set.
        Playlist playlist = (Playlist) getViewModel6().getPlaylistLiveData().getValue();
        if (playlist != null) {
            Intrinsics.checkExpressionValueIsNotNull(playlist, "viewModel.playlistLiveData.value ?: return");
            // Removing everything first lets repeated calls rebuild without leaving duplicate keys
            // behind.
            getPreferenceScreen().removeAll();
            // drawableIcon is passed for unselected options and checkIcon for the selected one.
            // checkIcon may later be replaced for the manual entry, depending on the first check
            // run.
            Drawable drawableIcon = DrawableResolver.resolve(this, false, 1);
            Drawable checkIcon = DrawableResolver.resolveAlt(this);
            String str;
            // Maps the playlist's sorting enum to the preference key it is shown under; for
            // example BY_NAME maps to sortingByName, so only that entry receives checkIcon. An
            // enum value outside the four raises NoWhenBranchMatchedException.
            switch (playlist.getGroupsSorting()) {
                case DEFAULT:
                    str = "sortingDefault";
                    break;
                case BY_PLAYLIST_ORDER:
                    str = "sortingByPlaylistOrder";
                    break;
                case BY_NAME:
                    str = "sortingByName";
                    break;
                case MANUAL:
                    str = "sortingManual";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The default option's title comes from R.string.default_value; its summary comes from
            // DrawableResolver.resolveGroupsSortingSummary.
            String string = getString(R.string.default_value);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.default_value)");
            // Each call receives the option key, its title, an optional summary, and checkIcon
            // when that key equals str, otherwise drawableIcon. The remaining flags and integers
            // are passed as they stand, with a different trailing value than the two calls that
            // follow.
            MediaSessionCompat.֏(this, "sortingDefault", string, DrawableResolver.resolveGroupsSortingSummary(this), Intrinsics.areEqual((Object) str, (Object) "sortingDefault") ? checkIcon : drawableIcon, false, false, 0, 112);
            String string2 = getString(R.string.settings_sorting_by_playlist_order);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.setti\u2026orting_by_playlist_order)");
            // No summary for playlist order; the icon is chosen with the same key comparison.
            MediaSessionCompat.֏(this, "sortingByPlaylistOrder", string2, null, Intrinsics.areEqual((Object) str, (Object) "sortingByPlaylistOrder") ? checkIcon : drawableIcon, false, false, 0, 116);
            String string3 = getString(R.string.settings_sorting_by_name);
            Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.settings_sorting_by_name)");
            // Same argument pattern as playlist order, keyed sortingByName.
            MediaSessionCompat.֏(this, "sortingByName", string3, null, Intrinsics.areEqual((Object) str, (Object) "sortingByName") ? checkIcon : drawableIcon, false, false, 0, 116);
            String string4 = getString(R.string.settings_sorting_manual);
            Intrinsics.checkExpressionValueIsNotNull(string4, "getString(R.string.settings_sorting_manual)");
            // Compared against the key rather than the enum, because the enum was already folded
            // into str.
            boolean isManual = Intrinsics.areEqual((Object) str, (Object) "sortingManual");
            // Only the third check run writes this; it starts as null on every call and stays null
            // when no purchase or id is available.
            Character userIdChar = null;
            // Integrity checks decide whether the premium state is active
            if (!isManual) {
                IntegrityChecker checker = IntegrityChecker.instance;
                AppConfig.getCheckBytes();
                boolean bytesValid;
                bytesCheck:
                {
                    // First gate of the chain: a two-condition byte check on
                    // AppConfig.getCheckBytes(). An absent array counts as a pass, so on that path
                    // bytesValid is true without any comparison.
                    if (AppConfig.getCheckBytes() != null) {
                        byte[] checkBytes = AppConfig.getCheckBytes();
                        if (checkBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Byte 34 must equal 70, and the value ByteCheck34 returns for 34 must
                        // equal the unsigned byte at 37 plus 29. A stored -128 reads as 128, so
                        // the match would need 157.
                        if (checkBytes[34] == 70) {
                            int expected = ((Number) ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                            byte[] checkBytesAgain = AppConfig.getCheckBytes();
                            if (checkBytesAgain == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (checkBytesAgain[37] & 0xff) + 29) {
                                bytesValid = true;
                                break bytesCheck;
                            }
                        }
                        // Failure clears flagA and replaces unitShort with a byte from
                        // CommonHelpers.deriveBytes; bytesValid then takes flagA's new value,
                        // false unless another thread set it.
                        AppConfig.setFlagA(false);
                        byte[] derived = CommonHelpers.deriveBytes(-8, AppConfig.getUnitShort());
                        if (derived == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitShort(derived[2380]);
                        bytesValid = AppConfig.getFlagA();
                    } else {
                        bytesValid = true;
                    }
                }
                boolean premiumAvailable;
                // The chain continues only while the byte check passed and flagC is still set. A
                // flagC cleared by any earlier names check, even on a previous rebuild, ends this
                // run with premiumAvailable false.
                if (bytesValid && AppConfig.getFlagC()) {
                    AppConfig.getBlockB();
                    boolean blockBValid;
                    // A missing blockB counts as a pass. A present one must hold 59 at offset 388,
                    // or flagB is cleared and blockBValid takes flagB's new value.
                    if (AppConfig.getBlockB() != null) {
                        byte[] blockB = AppConfig.getBlockB();
                        if (blockB == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (blockB[388] != 59) {
                            AppConfig.setFlagB(false);
                            byte[] expanded = CommonHelpers.expandBytes(-12, AppConfig.getUnitLong());
                            if (expanded == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The unitLong rewrite changes the unitLong minus unitShort target
                            // used by the names check just below.
                            AppConfig.setUnitLong(expanded[22892]);
                            blockBValid = AppConfig.getFlagB();
                        } else {
                            blockBValid = true;
                        }
                    } else {
                        blockBValid = true;
                    }
                    if (blockBValid) {
                        AppConfig.getAllowedNames();
                        boolean namesValid;
                        namesCheck:
                        {
                            // Same names check as in ViewModelLoader, but the name tested is
                            // AppConfig.getLockAName(), and a pass sets namesValid explicitly
                            // instead of leaving it implied.
                            if (AppConfig.getAllowedNames() != null) {
                                String summary = AppConfig.getSummaryText();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String title = AppConfig.getTitleText();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Compares against the current unit fields, so rewrites made by
                                // failures earlier in this same run already count here.
                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> names = AppConfig.getAllowedNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // This test passes only while the lock name is absent. The
                                    // name-set builder further down adds that name when the
                                    // context class implements the checked interface, so such a
                                    // class always fails here once the set exists.
                                    if (!names.contains(AppConfig.getLockAName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (label.length() == AppConfig.getAppLabelLength()) {
                                            namesValid = true;
                                            break namesCheck;
                                        }
                                    }
                                }
                                // A failure clears flagC and passes checkBytes to
                                // ByteUtils.clearBytes and blockB to CollectionUtils.wipe. Since
                                // flagC gates the start of every run, later runs in this call and
                                // on later rebuilds stop at their first gate.
                                AppConfig.setFlagC(false);
                                byte[] checkBytes = AppConfig.getCheckBytes();
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.clearBytes(checkBytes);
                                byte[] blockB = AppConfig.getBlockB();
                                if (blockB == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.wipe(blockB);
                                namesValid = AppConfig.getFlagC();
                            } else {
                                // No name set yet counts as a pass; the set is built further down,
                                // after the native and signature checks.
                                namesValid = true;
                            }
                        }
                        // Goes on only if the names check passed and the application context from
                        // AppContextHolder is not an instance of
                        // AppConfig.getBlockedContextClass(). Otherwise premiumAvailable is false.
                        if (namesValid && !AppConfig.getBlockedContextClass().isInstance(AppContextHolder.get())) {
                            // Read before the remaining checks; it is used only at the end, and
                            // only when flagA and flagB both survive.
                            CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                            // The remaining checks only load data off the main thread. On the main
                            // thread they compare only what an earlier background call already
                            // cached.
                            boolean checksActive = !CommonUtilsKt.isMainThread();
                            // Off the main thread, a navigation value from
                            // CommonHelpers.getConfiguration other than 2 clears flagA,
                            // independent of the byte checks that follow.
                            if (checksActive && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadNative;
                            // loadNative is 1 only when nothing is cached and this is a background
                            // thread; it also forces the check block below to run.
                            if (AppConfig.getNativeBytes() == null && checksActive) {
                                loadNative = 1;
                            } else {
                                loadNative = 0;
                            }
                            // Double-checked loading: the outer null test avoids taking the lock
                            // once bytes are cached, and the inner test under
                            // AppConfig.getNativeLock() stops two racing threads from both calling
                            // bytesFromJNI.
                            if (AppConfig.getNativeBytes() == null && loadNative != 0) {
                                synchronized (AppConfig.getNativeLock()) {
                                    if (AppConfig.getNativeBytes() == null) {
                                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            nativeCheck:
                            {
                                // Runs when native bytes are cached or a load was just attempted.
                                // If the load returned null, the null test below throws rather
                                // than skipping the check.
                                if (AppConfig.getNativeBytes() != null || loadNative != 0) {
                                    byte[] nativeBytes = AppConfig.getNativeBytes();
                                    if (nativeBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Byte 44 must equal 38, and the value from ByteCheck44 for 44
                                    // must equal the unsigned byte at 51 plus 82.
                                    if (nativeBytes[44] == 38) {
                                        int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                        byte[] nativeBytesAgain = AppConfig.getNativeBytes();
                                        if (nativeBytesAgain == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (nativeBytesAgain[51] & 0xff) + 82) {
                                            break nativeCheck;
                                        }
                                    }
                                    // Failure clears flagA and replaces unitShort from
                                    // CommonHelpers.mixBytes.
                                    AppConfig.setFlagA(false);
                                    byte[] mixed = CommonHelpers.mixBytes(-8, AppConfig.getUnitShort());
                                    if (mixed == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(mixed[1672]);
                                    AppConfig.getFlagA();
                                }
                            }
                            // Second native check with the same thread and navigation gate and the
                            // same cached array, now testing offsets 100 and 103.
                            boolean checksActive2 = !CommonUtilsKt.isMainThread();
                            if (checksActive2 && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadNative2;
                            if (AppConfig.getNativeBytes() == null && checksActive2) {
                                loadNative2 = 1;
                            } else {
                                loadNative2 = 0;
                            }
                            if (AppConfig.getNativeBytes() == null && loadNative2 != 0) {
                                synchronized (AppConfig.getNativeLock()) {
                                    if (AppConfig.getNativeBytes() == null) {
                                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            nativeCheck:
                            {
                                if (AppConfig.getNativeBytes() != null || loadNative2 != 0) {
                                    byte[] nativeBytes = AppConfig.getNativeBytes();
                                    if (nativeBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Java bytes are signed, so -111 matches the bit pattern 0x91.
                                    // In the second condition & 0xff turns such a byte into 145
                                    // before 28 is added.
                                    if (nativeBytes[100] == -111) {
                                        int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                        byte[] nativeBytesAgain = AppConfig.getNativeBytes();
                                        if (nativeBytesAgain == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (nativeBytesAgain[103] & 0xff) + 28) {
                                            break nativeCheck;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] mixed = CommonHelpers.mixBytes(-8, AppConfig.getUnitShort());
                                    if (mixed == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(mixed[-11100]);
                                    AppConfig.getFlagA();
                                }
                            }
                            // The signature check clears flagB rather than flagA. It gates on the
                            // navigation field of AppConfig.getResources().getConfiguration()
                            // instead of the CommonHelpers helper.
                            boolean checksActive3 = !CommonUtilsKt.isMainThread();
                            if (checksActive3 && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagB(false);
                            }
                            int loadSignature;
                            // Same load rule as the native bytes: a signature is read only on a
                            // background thread while none is cached.
                            if (AppConfig.getSignatureBytes() == null && checksActive3) {
                                loadSignature = 1;
                            } else {
                                loadSignature = 0;
                            }
                            // Double-checked under AppConfig.getSignatureLock(), so the package
                            // signature is serialised at most once per race.
                            if (AppConfig.getSignatureBytes() == null && loadSignature != 0) {
                                synchronized (AppConfig.getSignatureLock()) {
                                    if (AppConfig.getSignatureBytes() == null) {
                                        // Takes the signature at AppConfig.getSignatureIndex()
                                        // from the PackageInfo signatures array and serialises it
                                        // with Signature.toByteArray. An index past the array's
                                        // end throws ArrayIndexOutOfBoundsException.
                                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                        AppConfig.setSignatureBytes(signature);
                                    }
                                }
                            }
                            // Unlike the native checks, this has a single condition: byte 318 must
                            // equal -17 (bit pattern 0xEF). Otherwise flagB is cleared and
                            // unitLong is rewritten from CommonHelpers.shiftBytes.
                            if (AppConfig.getSignatureBytes() != null || loadSignature != 0) {
                                byte[] signatureBytes = AppConfig.getSignatureBytes();
                                if (signatureBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (signatureBytes[318] != -17) {
                                    AppConfig.setFlagB(false);
                                    byte[] shifted = CommonHelpers.shiftBytes(-12, AppConfig.getUnitLong());
                                    if (shifted == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitLong(shifted[-5406]);
                                    AppConfig.getFlagB();
                                }
                            }
                            // This last gate clears flagC, the flag that every run checks first,
                            // when the configuration's navigation value is not 2 on a background
                            // thread.
                            boolean checksActive4 = !CommonUtilsKt.isMainThread();
                            if (checksActive4 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagC(false);
                            }
                            int loadReflection;
                            // The allowed-name set is built here, lazily, under
                            // AppConfig.getReflectionLock(), and only from a background thread.
                            if (AppConfig.getAllowedNames() == null && checksActive4) {
                                loadReflection = 1;
                            } else {
                                loadReflection = 0;
                            }
                            // Builds the shared name set once: the first public method named
                            // AppConfig.getInvokeMethodName() is stored (or null if none exists),
                            // the superclass's simple name is recorded, every public method name
                            // is collected, and the lock name is added when the context class
                            // directly implements the checked interface.
                            if (AppConfig.getAllowedNames() == null && loadReflection != 0) {
                                synchronized (AppConfig.getReflectionLock()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context context = AppContextHolder.get();
                                        Class contextClass = context.getClass();
                                        Method[] methods = AppContextHolder.get().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                        int length = methods.length;
                                        int index = 0;
                                        Method method;
                                        // Linear scan over getMethods(), which includes inherited
                                        // public methods. The first match by name wins, so with
                                        // overloads the stored Method is whichever the runtime
                                        // lists first.
                                        while (true) {
                                            if (index >= length) {
                                                method = null;
                                                break;
                                            }
                                            method = methods[index];
                                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                                break;
                                            }
                                            index++;
                                        }
                                        AppConfig.setInvokeMethod(method);
                                        // getSuperclass() is checked non-null; a context class
                                        // always has a superclass, so this only fails if that
                                        // assumption breaks.
                                        Class superclass = contextClass.getSuperclass();
                                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                        AppConfig.setSuperclassName(superclass.getSimpleName());
                                        Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                        // One name per public method, overloads included. The
                                        // HashSet built next collapses duplicates, so three
                                        // overloads of one name end up as a single entry.
                                        Collection methodNames = new ArrayList<>(allMethods.length);
                                        for (Method each : allMethods) {
                                            Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                            methodNames.add(each.getName());
                                        }
                                        HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                        // getInterfaces() lists only interfaces the class declares
                                        // directly, not those inherited from superclasses, so the
                                        // checked interface is found only when declared on the
                                        // runtime context class itself.
                                        Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                        int interfaceCount = interfaces.length;
                                        int interfaceIndex = 0;
                                        int hasInterface;
                                        while (true) {
                                            if (interfaceIndex >= interfaceCount) {
                                                hasInterface = 0;
                                                break;
                                            }
                                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                                hasInterface = 1;
                                                break;
                                            }
                                            interfaceIndex++;
                                        }
                                        // Adding the lock name here is what later makes the
                                        // lock-name test in the names checks fail for such a
                                        // context class.
                                        if (hasInterface != 0) {
                                            nameSet.add(AppConfig.getLockAName());
                                        }
                                        // Publishing the set is what ends the null state; from
                                        // here on every names check in this and later calls
                                        // compares against it.
                                        AppConfig.setAllowedNames(nameSet);
                                        AppConfig.setContextClassName(context.getClass().getSimpleName());
                                        // The label is set from AppConfig.getDefaultLabel() and
                                        // then set again to its own current value, so the stored
                                        // label ends up as the default label.
                                        AppConfig.setAppLabel(AppConfig.getDefaultLabel());
                                        AppConfig.setAppLabel(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            reflectionCheck:
                            {
                                // Same names check as before, but testing
                                // AppConfig.getInvokeName(). It runs when the set exists or a
                                // build was just attempted; a failure again clears flagC and
                                // passes both blocks to the clearing helpers.
                                if (AppConfig.getAllowedNames() != null || loadReflection != 0) {
                                    String summary = AppConfig.getSummaryText();
                                    if (summary == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    String title = AppConfig.getTitleText();
                                    if (title == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        HashSet<String> names = AppConfig.getAllowedNames();
                                        if (names == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (!names.contains(AppConfig.getInvokeName())) {
                                            String label = AppConfig.getAppLabel();
                                            if (label == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (label.length() == AppConfig.getAppLabelLength()) {
                                                break reflectionCheck;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] checkBytes = AppConfig.getCheckBytes();
                                    if (checkBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.clearBytes(checkBytes);
                                    byte[] blockB = AppConfig.getBlockB();
                                    if (blockB == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.wipe(blockB);
                                    AppConfig.getFlagC();
                                }
                            }
                            // Only when MediaSessionCompat.ހ() returns true: the purchase's
                            // channel name is taken from BillingManager, and CharUtils.getOrNull
                            // is asked for index 3.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo user = BillingManager.instance.getInAppPurchase();
                                Character idChar;
                                String userId;
                                // A missing purchase or null channel name leaves idChar null,
                                // which counts as a mismatch below.
                                if (user != null && (userId = user.getChannelName()) != null) {
                                    idChar = CharUtils.getOrNull(userId, 3);
                                } else {
                                    idChar = null;
                                }
                                char expectedChar = AppConfig.getExpectedChar();
                                // A null character or one differing from
                                // AppConfig.getExpectedChar() clears flagD, which the codec path
                                // requires.
                                if (idChar == null || idChar.charValue() != expectedChar) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // First way to pass: with flagA and flagB both set, deviceObjectId is
                            // used, otherwise an empty string. A non-empty value makes
                            // premiumAvailable true at once. For example, with both flags set and
                            // an id of length 3, 3 > 0 gives true; with flagB cleared, the empty
                            // string's length 0 falls into this branch.
                            if ((((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? "" : deviceObjectId).length() > 0 ? 1 : 0) == 0) {
                                // Without CommonUtilsKt.isGooglePlayInstalled() returning true
                                // there is no second way to pass.
                                if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                    premiumAvailable = false;
                                } else {
                                    // The codec status is read before the repeated checks, so only
                                    // the flags, not this value, can change while they run.
                                    int codecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                    // From here down to the purchase test, the checks repeat the
                                    // native, signature and names sequence using the alternate
                                    // native and signature getters, with their own offsets.
                                    boolean codecChecksActive = !CommonUtilsKt.isMainThread();
                                    if (codecChecksActive && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                        AppConfig.setFlagA(false);
                                    }
                                    int loadCodecNative;
                                    // The load condition tests getNativeBytesAlt(), while the
                                    // loader inside the lock stores its result through
                                    // setNativeBytes.
                                    if (AppConfig.getNativeBytesAlt() == null && codecChecksActive) {
                                        loadCodecNative = 1;
                                    } else {
                                        loadCodecNative = 0;
                                    }
                                    if (AppConfig.getNativeBytesAlt() == null && loadCodecNative != 0) {
                                        synchronized (AppConfig.getNativeLock()) {
                                            if (AppConfig.getNativeBytesAlt() == null) {
                                                AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                            }
                                        }
                                    }
                                    codecCheck:
                                    {
                                        // Runs when the alternate native bytes are present or a
                                        // load was attempted; a null after an attempted load
                                        // reaches throwNpe below.
                                        if (AppConfig.getNativeBytesAlt() != null || loadCodecNative != 0) {
                                            byte[] nativeBytes = AppConfig.getNativeBytesAlt();
                                            if (nativeBytes == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            // Byte 40 must equal 34, and the value from
                                            // ByteCheck40 for 40 must equal the unsigned byte at
                                            // 46 plus 92; a stored -100 reads as 156, so 248 would
                                            // be needed.
                                            if (nativeBytes[40] == 34) {
                                                int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                                byte[] nativeBytesAgain = AppConfig.getNativeBytesAlt();
                                                if (nativeBytesAgain == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (expected == (nativeBytesAgain[46] & 0xff) + 92) {
                                                    break codecCheck;
                                                }
                                            }
                                            // Failure clears flagA and replaces unitShort from
                                            // CommonHelpers.foldBytes.
                                            AppConfig.setFlagA(false);
                                            byte[] folded = CommonHelpers.foldBytes(-8, AppConfig.getUnitShort());
                                            if (folded == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            AppConfig.setUnitShort(folded[1360]);
                                            AppConfig.getFlagA();
                                        }
                                    }
                                    // Second alternate native check, testing offsets 7 and 9 with
                                    // ByteCheck7.
                                    boolean codecChecksActive2 = !CommonUtilsKt.isMainThread();
                                    if (codecChecksActive2 && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                        AppConfig.setFlagA(false);
                                    }
                                    int loadCodecNative2;
                                    if (AppConfig.getNativeBytesAlt() == null && codecChecksActive2) {
                                        loadCodecNative2 = 1;
                                    } else {
                                        loadCodecNative2 = 0;
                                    }
                                    if (AppConfig.getNativeBytesAlt() == null && loadCodecNative2 != 0) {
                                        synchronized (AppConfig.getNativeLock()) {
                                            if (AppConfig.getNativeBytesAlt() == null) {
                                                AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                            }
                                        }
                                    }
                                    codecCheck:
                                    {
                                        if (AppConfig.getNativeBytesAlt() != null || loadCodecNative2 != 0) {
                                            byte[] nativeBytes = AppConfig.getNativeBytesAlt();
                                            if (nativeBytes == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (nativeBytes[7] == 84) {
                                                int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                                byte[] nativeBytesAgain = AppConfig.getNativeBytesAlt();
                                                if (nativeBytesAgain == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                // The & 0xff matters for any byte at index 9 whose
                                                // high bit is set: -1 reads as 255, so the expected
                                                // value would be 288 rather than 32.
                                                if (expected == (nativeBytesAgain[9] & 0xff) + 33) {
                                                    break codecCheck;
                                                }
                                            }
                                            AppConfig.setFlagA(false);
                                            byte[] folded = CommonHelpers.foldBytes(-8, AppConfig.getUnitShort());
                                            if (folded == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            AppConfig.setUnitShort(folded[588]);
                                            AppConfig.getFlagA();
                                        }
                                    }
                                    // Alternate signature check. As with the native bytes, the
                                    // load condition reads getSignatureBytesAlt() while the store
                                    // inside the lock goes through setSignatureBytes.
                                    boolean codecChecksActive3 = !CommonUtilsKt.isMainThread();
                                    if (codecChecksActive3 && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                        AppConfig.setFlagB(false);
                                    }
                                    int loadCodecSignature;
                                    if (AppConfig.getSignatureBytesAlt() == null && codecChecksActive3) {
                                        loadCodecSignature = 1;
                                    } else {
                                        loadCodecSignature = 0;
                                    }
                                    if (AppConfig.getSignatureBytesAlt() == null && loadCodecSignature != 0) {
                                        synchronized (AppConfig.getSignatureLock()) {
                                            if (AppConfig.getSignatureBytesAlt() == null) {
                                                byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                                Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                                AppConfig.setSignatureBytes(signature);
                                            }
                                        }
                                    }
                                    if (AppConfig.getSignatureBytesAlt() != null || loadCodecSignature != 0) {
                                        byte[] signatureBytes = AppConfig.getSignatureBytesAlt();
                                        if (signatureBytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // Single condition: byte 201 must equal 2, or flagB is
                                        // cleared and unitLong is rewritten from
                                        // CommonHelpers.spreadBytes.
                                        if (signatureBytes[201] != 2) {
                                            AppConfig.setFlagB(false);
                                            byte[] spread = CommonHelpers.spreadBytes(-12, AppConfig.getUnitLong());
                                            if (spread == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            AppConfig.setUnitLong(spread[402]);
                                            AppConfig.getFlagB();
                                        }
                                    }
                                    // Same flagC gate and name-set build as before; the set is
                                    // shared, so if the earlier block built it, this build is
                                    // skipped.
                                    boolean codecChecksActive4 = !CommonUtilsKt.isMainThread();
                                    if (codecChecksActive4 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                        AppConfig.setFlagC(false);
                                    }
                                    int loadCodecReflection;
                                    if (AppConfig.getAllowedNames() == null && codecChecksActive4) {
                                        loadCodecReflection = 1;
                                    } else {
                                        loadCodecReflection = 0;
                                    }
                                    if (AppConfig.getAllowedNames() == null && loadCodecReflection != 0) {
                                        synchronized (AppConfig.getReflectionLock()) {
                                            if (AppConfig.getAllowedNames() == null) {
                                                Context context = AppContextHolder.get();
                                                Class contextClass = context.getClass();
                                                Method[] methods = AppContextHolder.get().getClass().getMethods();
                                                Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                                int length = methods.length;
                                                int index = 0;
                                                Method method;
                                                while (true) {
                                                    if (index >= length) {
                                                        method = null;
                                                        break;
                                                    }
                                                    method = methods[index];
                                                    Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                AppConfig.setInvokeMethod(method);
                                                Class superclass = contextClass.getSuperclass();
                                                Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                                AppConfig.setSuperclassName(superclass.getSimpleName());
                                                Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                                Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                                Collection methodNames = new ArrayList<>(allMethods.length);
                                                for (Method each : allMethods) {
                                                    Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                                    methodNames.add(each.getName());
                                                }
                                                HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                                Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                                Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                                int interfaceCount = interfaces.length;
                                                int interfaceIndex = 0;
                                                int hasInterface;
                                                while (true) {
                                                    if (interfaceIndex >= interfaceCount) {
                                                        hasInterface = 0;
                                                        break;
                                                    }
                                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                                        hasInterface = 1;
                                                        break;
                                                    }
                                                    interfaceIndex++;
                                                }
                                                if (hasInterface != 0) {
                                                    nameSet.add(AppConfig.getLockAName());
                                                }
                                                AppConfig.setAllowedNames(nameSet);
                                                AppConfig.setContextClassName(context.getClass().getSimpleName());
                                                AppConfig.setAppLabel(AppConfig.getDefaultLabel());
                                                AppConfig.setAppLabel(AppConfig.getAppLabel());
                                            }
                                        }
                                    }
                                    codecReflectionCheck:
                                    {
                                        // This names check tests AppConfig.getInvokeMethodName(),
                                        // the same name the builder used to look up the stored
                                        // Method.
                                        if (AppConfig.getAllowedNames() != null || loadCodecReflection != 0) {
                                            String summary = AppConfig.getSummaryText();
                                            if (summary == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            String title = AppConfig.getTitleText();
                                            if (title == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                                HashSet<String> names = AppConfig.getAllowedNames();
                                                if (names == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (!names.contains(AppConfig.getInvokeMethodName())) {
                                                    String label = AppConfig.getAppLabel();
                                                    if (label == null) {
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    }
                                                    if (label.length() == AppConfig.getAppLabelLength()) {
                                                        break codecReflectionCheck;
                                                    }
                                                }
                                            }
                                            AppConfig.setFlagC(false);
                                            byte[] checkBytes = AppConfig.getCheckBytes();
                                            if (checkBytes == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            ByteUtils.clearBytes(checkBytes);
                                            byte[] blockB = AppConfig.getBlockB();
                                            if (blockB == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            CollectionUtils.wipe(blockB);
                                            AppConfig.getFlagC();
                                        }
                                    }
                                    // Same purchase-character test as before, reading
                                    // getChannelName.
                                    if (MediaSessionCompat.ހ()) {
                                        ChannelInfo user = BillingManager.instance.getInAppPurchase();
                                        Character idChar;
                                        String userId;
                                        if (user != null && (userId = user.getChannelName()) != null) {
                                            idChar = CharUtils.getOrNull(userId, 3);
                                        } else {
                                            idChar = null;
                                        }
                                        char expectedChar = AppConfig.getExpectedChar();
                                        if (idChar == null || idChar.charValue() != expectedChar) {
                                            AppConfig.setFlagD(false);
                                        }
                                    }
                                    // codecStatus counts only while flagA and flagB both hold;
                                    // otherwise 0 is compared. codecMatches is 1 only for status 2
                                    // with both flags set. For example, both flags set and status
                                    // 2 give 1, while flagA cleared gives 0 whatever the status.
                                    int codecMatches = ((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? 0 : codecStatus) == 2 ? 1 : 0;
                                    // flagD is read after the purchase test, so a mismatch there
                                    // already counts.
                                    boolean flagD = AppConfig.getFlagD();
                                    // Holds AppContextHolder.isRestrictedMode(), whatever the
                                    // local's name suggests.
                                    boolean largeScreen = AppContextHolder.isRestrictedMode();
                                    // Consulted only when restricted mode is on.
                                    boolean sessionEnabled = MediaSessionCompat.ؠ();
                                    // Unavailable if codecMatches is 0, flagD is clear, or
                                    // restricted mode is on while MediaSessionCompat.ؠ() is false.
                                    // For example, codec 2, flags set, flagD set, restricted mode
                                    // on and ؠ() true together give true.
                                    if (codecMatches == 0 || !flagD || largeScreen && !sessionEnabled) {
                                        premiumAvailable = false;
                                    } else {
                                        premiumAvailable = true;
                                    }
                                }
                            } else {
                                // Reached through the non-empty deviceObjectId branch, which skips
                                // the Play and codec checks entirely.
                                premiumAvailable = true;
                            }
                        } else {
                            // The blocked context class, or a failed names check, ends the run
                            // here.
                            premiumAvailable = false;
                        }
                    } else {
                        // blockB failed, and flagB was cleared with it.
                        premiumAvailable = false;
                    }
                } else {
                    // The first byte check failed, or flagC was already clear on entry.
                    premiumAvailable = false;
                }
                // Replaces the manual entry's icon with one resolved from premiumAvailable and the
                // literal 0, in place of the plain check icon used when manual is current.
                checkIcon = DrawableResolver.resolve(this, premiumAvailable, 0);
            }
            // Second run of the full chain, this time computing manualEnabled. It runs even when
            // manual is current and the first run was skipped, so it may be the first run in this
            // call. Flags cleared by the first run are still clear here.
            IntegrityChecker sortingChecker = IntegrityChecker.instance;
            AppConfig.getCheckBytes();
            boolean sortingBytesValid;
            bytesCheck:
            {
                // Same checkBytes gate as the first run: offsets 34 and 37, a missing array counts
                // as a pass.
                if (AppConfig.getCheckBytes() != null) {
                    byte[] checkBytes = AppConfig.getCheckBytes();
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (checkBytes[34] == 70) {
                        int expected = ((Number) ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                        byte[] checkBytesAgain = AppConfig.getCheckBytes();
                        if (checkBytesAgain == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (checkBytesAgain[37] & 0xff) + 29) {
                            sortingBytesValid = true;
                            break bytesCheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] derived = CommonHelpers.deriveBytes(-8, AppConfig.getUnitShort());
                    if (derived == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitShort(derived[2380]);
                    sortingBytesValid = AppConfig.getFlagA();
                } else {
                    sortingBytesValid = true;
                }
            }
            boolean manualEnabled;
            // As before, flagC must still be set. A names failure in the first run therefore makes
            // this run stop at once with manualEnabled false.
            if (sortingBytesValid && AppConfig.getFlagC()) {
                AppConfig.getBlockB();
                boolean blockBValid;
                if (AppConfig.getBlockB() != null) {
                    byte[] blockB = AppConfig.getBlockB();
                    if (blockB == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockB[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] expanded = CommonHelpers.expandBytes(-12, AppConfig.getUnitLong());
                        if (expanded == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitLong(expanded[22892]);
                        blockBValid = AppConfig.getFlagB();
                    } else {
                        blockBValid = true;
                    }
                } else {
                    blockBValid = true;
                }
                // The blockB outcome gates the rest exactly as in the first run.
                if (blockBValid) {
                    AppConfig.getAllowedNames();
                    boolean namesValid;
                    namesCheck:
                    {
                        if (AppConfig.getAllowedNames() != null) {
                            String summary = AppConfig.getSummaryText();
                            if (summary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String title = AppConfig.getTitleText();
                            if (title == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names = AppConfig.getAllowedNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!names.contains(AppConfig.getLockAName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (label.length() == AppConfig.getAppLabelLength()) {
                                        namesValid = true;
                                        break namesCheck;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] checkBytes = AppConfig.getCheckBytes();
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.clearBytes(checkBytes);
                            byte[] blockB = AppConfig.getBlockB();
                            if (blockB == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.wipe(blockB);
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }
                    // Same blocked-context test; a context of that class disables manual sorting.
                    if (namesValid && !AppConfig.getBlockedContextClass().isInstance(AppContextHolder.get())) {
                        // Read again, not reused from the first run, so a value that changed in
                        // between is picked up.
                        CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                        boolean checksActive = !CommonUtilsKt.isMainThread();
                        if (checksActive && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int loadNative;
                        if (AppConfig.getNativeBytes() == null && checksActive) {
                            loadNative = 1;
                        } else {
                            loadNative = 0;
                        }
                        if (AppConfig.getNativeBytes() == null && loadNative != 0) {
                            synchronized (AppConfig.getNativeLock()) {
                                if (AppConfig.getNativeBytes() == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeCheck:
                        {
                            if (AppConfig.getNativeBytes() != null || loadNative != 0) {
                                byte[] nativeBytes = AppConfig.getNativeBytes();
                                if (nativeBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (nativeBytes[44] == 38) {
                                    int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] nativeBytesAgain = AppConfig.getNativeBytes();
                                    if (nativeBytesAgain == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (nativeBytesAgain[51] & 0xff) + 82) {
                                        break nativeCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] mixed = CommonHelpers.mixBytes(-8, AppConfig.getUnitShort());
                                if (mixed == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(mixed[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        // Second native check of this run, identical in offsets and effects to the
                        // first run's.
                        boolean checksActive2 = !CommonUtilsKt.isMainThread();
                        if (checksActive2 && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int loadNative2;
                        if (AppConfig.getNativeBytes() == null && checksActive2) {
                            loadNative2 = 1;
                        } else {
                            loadNative2 = 0;
                        }
                        if (AppConfig.getNativeBytes() == null && loadNative2 != 0) {
                            synchronized (AppConfig.getNativeLock()) {
                                if (AppConfig.getNativeBytes() == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeCheck:
                        {
                            if (AppConfig.getNativeBytes() != null || loadNative2 != 0) {
                                byte[] nativeBytes = AppConfig.getNativeBytes();
                                if (nativeBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (nativeBytes[100] == -111) {
                                    int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] nativeBytesAgain = AppConfig.getNativeBytes();
                                    if (nativeBytesAgain == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (nativeBytesAgain[103] & 0xff) + 28) {
                                        break nativeCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] mixed = CommonHelpers.mixBytes(-8, AppConfig.getUnitShort());
                                if (mixed == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(mixed[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        // Signature check for manualEnabled; the cached array from the first run
                        // is reused unless it was never loaded.
                        boolean checksActive3 = !CommonUtilsKt.isMainThread();
                        if (checksActive3 && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagB(false);
                        }
                        int loadSignature;
                        if (AppConfig.getSignatureBytes() == null && checksActive3) {
                            loadSignature = 1;
                        } else {
                            loadSignature = 0;
                        }
                        if (AppConfig.getSignatureBytes() == null && loadSignature != 0) {
                            synchronized (AppConfig.getSignatureLock()) {
                                if (AppConfig.getSignatureBytes() == null) {
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                    AppConfig.setSignatureBytes(signature);
                                }
                            }
                        }
                        if (AppConfig.getSignatureBytes() != null || loadSignature != 0) {
                            byte[] signatureBytes = AppConfig.getSignatureBytes();
                            if (signatureBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (signatureBytes[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] shifted = CommonHelpers.shiftBytes(-12, AppConfig.getUnitLong());
                                if (shifted == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitLong(shifted[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        // Name-set build and check for this run; the set already exists if an
                        // earlier run built it, so only the check runs.
                        boolean checksActive4 = !CommonUtilsKt.isMainThread();
                        if (checksActive4 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagC(false);
                        }
                        int loadReflection;
                        if (AppConfig.getAllowedNames() == null && checksActive4) {
                            loadReflection = 1;
                        } else {
                            loadReflection = 0;
                        }
                        if (AppConfig.getAllowedNames() == null && loadReflection != 0) {
                            synchronized (AppConfig.getReflectionLock()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.get();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    int length = methods.length;
                                    int index = 0;
                                    Method method;
                                    while (true) {
                                        if (index >= length) {
                                            method = null;
                                            break;
                                        }
                                        method = methods[index];
                                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                            break;
                                        }
                                        index++;
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method each : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                        methodNames.add(each.getName());
                                    }
                                    HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    int hasInterface;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            hasInterface = 0;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                            hasInterface = 1;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (hasInterface != 0) {
                                        nameSet.add(AppConfig.getLockAName());
                                    }
                                    AppConfig.setAllowedNames(nameSet);
                                    AppConfig.setContextClassName(context.getClass().getSimpleName());
                                    AppConfig.setAppLabel(AppConfig.getDefaultLabel());
                                    AppConfig.setAppLabel(AppConfig.getAppLabel());
                                }
                            }
                        }
                        reflectionCheck:
                        {
                            if (AppConfig.getAllowedNames() != null || loadReflection != 0) {
                                String summary = AppConfig.getSummaryText();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String title = AppConfig.getTitleText();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> names = AppConfig.getAllowedNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!names.contains(AppConfig.getInvokeName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (label.length() == AppConfig.getAppLabelLength()) {
                                            break reflectionCheck;
                                        }
                                    }
                                }
                                AppConfig.setFlagC(false);
                                byte[] checkBytes = AppConfig.getCheckBytes();
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.clearBytes(checkBytes);
                                byte[] blockB = AppConfig.getBlockB();
                                if (blockB == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.wipe(blockB);
                                AppConfig.getFlagC();
                            }
                        }
                        // Purchase-character test again; flagD cleared in the first run stays
                        // cleared.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo user = BillingManager.instance.getInAppPurchase();
                            Character idChar;
                            String userId;
                            if (user != null && (userId = user.getChannelName()) != null) {
                                idChar = CharUtils.getOrNull(userId, 3);
                            } else {
                                idChar = null;
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (idChar == null || idChar.charValue() != expectedChar) {
                                AppConfig.setFlagD(false);
                            }
                        }
                        // The condition here is written the other way round from the first run: a
                        // non-empty id (flagA and flagB set) enables manual sorting directly.
                        if ((((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? "" : deviceObjectId).length() > 0 ? 1 : 0) != 0) {
                            manualEnabled = true;
                        } else if (!CommonUtilsKt.isGooglePlayInstalled()) {
                            manualEnabled = false;
                        } else {
                            // Codec path for manualEnabled: the alternate native, alternate
                            // signature and names checks repeat before the final decision.
                            int codecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                            boolean codecChecksActive = !CommonUtilsKt.isMainThread();
                            if (codecChecksActive && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadCodecNative;
                            if (AppConfig.getNativeBytesAlt() == null && codecChecksActive) {
                                loadCodecNative = 1;
                            } else {
                                loadCodecNative = 0;
                            }
                            if (AppConfig.getNativeBytesAlt() == null && loadCodecNative != 0) {
                                synchronized (AppConfig.getNativeLock()) {
                                    if (AppConfig.getNativeBytesAlt() == null) {
                                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            codecCheck:
                            {
                                if (AppConfig.getNativeBytesAlt() != null || loadCodecNative != 0) {
                                    byte[] nativeBytes = AppConfig.getNativeBytesAlt();
                                    if (nativeBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (nativeBytes[40] == 34) {
                                        int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                        byte[] nativeBytesAgain = AppConfig.getNativeBytesAlt();
                                        if (nativeBytesAgain == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (nativeBytesAgain[46] & 0xff) + 92) {
                                            break codecCheck;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] folded = CommonHelpers.foldBytes(-8, AppConfig.getUnitShort());
                                    if (folded == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(folded[1360]);
                                    AppConfig.getFlagA();
                                }
                            }
                            boolean codecChecksActive2 = !CommonUtilsKt.isMainThread();
                            if (codecChecksActive2 && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadCodecNative2;
                            if (AppConfig.getNativeBytesAlt() == null && codecChecksActive2) {
                                loadCodecNative2 = 1;
                            } else {
                                loadCodecNative2 = 0;
                            }
                            if (AppConfig.getNativeBytesAlt() == null && loadCodecNative2 != 0) {
                                synchronized (AppConfig.getNativeLock()) {
                                    if (AppConfig.getNativeBytesAlt() == null) {
                                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            codecCheck:
                            {
                                if (AppConfig.getNativeBytesAlt() != null || loadCodecNative2 != 0) {
                                    byte[] nativeBytes = AppConfig.getNativeBytesAlt();
                                    if (nativeBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (nativeBytes[7] == 84) {
                                        int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                        byte[] nativeBytesAgain = AppConfig.getNativeBytesAlt();
                                        if (nativeBytesAgain == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (nativeBytesAgain[9] & 0xff) + 33) {
                                            break codecCheck;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] folded = CommonHelpers.foldBytes(-8, AppConfig.getUnitShort());
                                    if (folded == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(folded[588]);
                                    AppConfig.getFlagA();
                                }
                            }
                            boolean codecChecksActive3 = !CommonUtilsKt.isMainThread();
                            if (codecChecksActive3 && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagB(false);
                            }
                            int loadCodecSignature;
                            if (AppConfig.getSignatureBytesAlt() == null && codecChecksActive3) {
                                loadCodecSignature = 1;
                            } else {
                                loadCodecSignature = 0;
                            }
                            if (AppConfig.getSignatureBytesAlt() == null && loadCodecSignature != 0) {
                                synchronized (AppConfig.getSignatureLock()) {
                                    if (AppConfig.getSignatureBytesAlt() == null) {
                                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                        AppConfig.setSignatureBytes(signature);
                                    }
                                }
                            }
                            if (AppConfig.getSignatureBytesAlt() != null || loadCodecSignature != 0) {
                                byte[] signatureBytes = AppConfig.getSignatureBytesAlt();
                                if (signatureBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (signatureBytes[201] != 2) {
                                    AppConfig.setFlagB(false);
                                    byte[] spread = CommonHelpers.spreadBytes(-12, AppConfig.getUnitLong());
                                    if (spread == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitLong(spread[402]);
                                    AppConfig.getFlagB();
                                }
                            }
                            boolean codecChecksActive4 = !CommonUtilsKt.isMainThread();
                            if (codecChecksActive4 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagC(false);
                            }
                            int loadCodecReflection;
                            if (AppConfig.getAllowedNames() == null && codecChecksActive4) {
                                loadCodecReflection = 1;
                            } else {
                                loadCodecReflection = 0;
                            }
                            if (AppConfig.getAllowedNames() == null && loadCodecReflection != 0) {
                                synchronized (AppConfig.getReflectionLock()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context context = AppContextHolder.get();
                                        Class contextClass = context.getClass();
                                        Method[] methods = AppContextHolder.get().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                        int length = methods.length;
                                        int index = 0;
                                        Method method;
                                        while (true) {
                                            if (index >= length) {
                                                method = null;
                                                break;
                                            }
                                            method = methods[index];
                                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                                break;
                                            }
                                            index++;
                                        }
                                        AppConfig.setInvokeMethod(method);
                                        Class superclass = contextClass.getSuperclass();
                                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                        AppConfig.setSuperclassName(superclass.getSimpleName());
                                        Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                        Collection methodNames = new ArrayList<>(allMethods.length);
                                        for (Method each : allMethods) {
                                            Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                            methodNames.add(each.getName());
                                        }
                                        HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                        Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                        int interfaceCount = interfaces.length;
                                        int interfaceIndex = 0;
                                        int hasInterface;
                                        while (true) {
                                            if (interfaceIndex >= interfaceCount) {
                                                hasInterface = 0;
                                                break;
                                            }
                                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                                hasInterface = 1;
                                                break;
                                            }
                                            interfaceIndex++;
                                        }
                                        if (hasInterface != 0) {
                                            nameSet.add(AppConfig.getLockAName());
                                        }
                                        AppConfig.setAllowedNames(nameSet);
                                        AppConfig.setContextClassName(context.getClass().getSimpleName());
                                        AppConfig.setAppLabel(AppConfig.getDefaultLabel());
                                        AppConfig.setAppLabel(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            codecReflectionCheck:
                            {
                                if (AppConfig.getAllowedNames() != null || loadCodecReflection != 0) {
                                    String summary = AppConfig.getSummaryText();
                                    if (summary == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    String title = AppConfig.getTitleText();
                                    if (title == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        HashSet<String> names = AppConfig.getAllowedNames();
                                        if (names == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (!names.contains(AppConfig.getInvokeMethodName())) {
                                            String label = AppConfig.getAppLabel();
                                            if (label == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (label.length() == AppConfig.getAppLabelLength()) {
                                                break codecReflectionCheck;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] checkBytes = AppConfig.getCheckBytes();
                                    if (checkBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.clearBytes(checkBytes);
                                    byte[] blockB = AppConfig.getBlockB();
                                    if (blockB == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.wipe(blockB);
                                    AppConfig.getFlagC();
                                }
                            }
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo user = BillingManager.instance.getInAppPurchase();
                                Character idChar;
                                String userId;
                                if (user != null && (userId = user.getChannelName()) != null) {
                                    idChar = CharUtils.getOrNull(userId, 3);
                                } else {
                                    idChar = null;
                                }
                                char expectedChar = AppConfig.getExpectedChar();
                                if (idChar == null || idChar.charValue() != expectedChar) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // Same codec-status rule: only status 2 with flagA and flagB set gives
                            // 1.
                            int codecMatches = ((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? 0 : codecStatus) == 2 ? 1 : 0;
                            boolean flagD = AppConfig.getFlagD();
                            boolean largeScreen = AppContextHolder.isRestrictedMode();
                            boolean sessionEnabled = MediaSessionCompat.ؠ();
                            // The positive form of the first run's test: enabled when codecMatches
                            // is 1, flagD is set, and restricted mode is off or
                            // MediaSessionCompat.ؠ() is true.
                            if (codecMatches != 0 && flagD && (!largeScreen || sessionEnabled)) {
                                manualEnabled = true;
                            } else {
                                manualEnabled = false;
                            }
                        }
                    } else {
                        // Context class excluded or names failed.
                        manualEnabled = false;
                    }
                } else {
                    manualEnabled = false;
                }
            } else {
                manualEnabled = false;
            }
            // Adds the manual entry last, with the icon chosen above and manualEnabled as its
            // enabled flag, so a failed chain leaves it shown but disabled.
            MediaSessionCompat.֏(this, "sortingManual", string4, null, checkIcon, manualEnabled, false, 0, 100);
            // All four keys were just added, so the selected entry is always present to scroll to.
            scrollToPreference(str);
            // Third run, deciding premiumState. Its outcome only controls whether the two premium
            // entries are appended after the sorting options.
            IntegrityChecker premiumChecker = IntegrityChecker.instance;
            AppConfig.getCheckBytes();
            boolean premiumBytesValid;
            bytesCheck:
            {
                if (AppConfig.getCheckBytes() != null) {
                    byte[] checkBytes = AppConfig.getCheckBytes();
                    if (checkBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (checkBytes[34] == 70) {
                        int expected = ((Number) ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                        byte[] checkBytesAgain = AppConfig.getCheckBytes();
                        if (checkBytesAgain == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (checkBytesAgain[37] & 0xff) + 29) {
                            premiumBytesValid = true;
                            break bytesCheck;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] derived = CommonHelpers.deriveBytes(-8, AppConfig.getUnitShort());
                    if (derived == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitShort(derived[2380]);
                    premiumBytesValid = AppConfig.getFlagA();
                } else {
                    premiumBytesValid = true;
                }
            }
            int premiumState;
            // Encoded as an int (1 available, 0 not) rather than a boolean; the code below only
            // tests for 0.
            if (premiumBytesValid && AppConfig.getFlagC()) {
                AppConfig.getBlockB();
                boolean blockBValid;
                if (AppConfig.getBlockB() != null) {
                    byte[] blockB = AppConfig.getBlockB();
                    if (blockB == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockB[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] expanded = CommonHelpers.expandBytes(-12, AppConfig.getUnitLong());
                        if (expanded == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitLong(expanded[22892]);
                        blockBValid = AppConfig.getFlagB();
                    } else {
                        blockBValid = true;
                    }
                } else {
                    blockBValid = true;
                }
                if (blockBValid) {
                    AppConfig.getAllowedNames();
                    boolean namesValid;
                    namesCheck:
                    {
                        if (AppConfig.getAllowedNames() != null) {
                            String summary = AppConfig.getSummaryText();
                            if (summary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String title = AppConfig.getTitleText();
                            if (title == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names = AppConfig.getAllowedNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!names.contains(AppConfig.getLockAName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (label.length() == AppConfig.getAppLabelLength()) {
                                        namesValid = true;
                                        break namesCheck;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] checkBytes = AppConfig.getCheckBytes();
                            if (checkBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.clearBytes(checkBytes);
                            byte[] blockB = AppConfig.getBlockB();
                            if (blockB == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.wipe(blockB);
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }
                    // Same blocked-context test and deviceObjectId read as in the other runs.
                    if (namesValid && !AppConfig.getBlockedContextClass().isInstance(AppContextHolder.get())) {
                        CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                        boolean checksActive = !CommonUtilsKt.isMainThread();
                        if (checksActive && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int loadNative;
                        if (AppConfig.getNativeBytes() == null && checksActive) {
                            loadNative = 1;
                        } else {
                            loadNative = 0;
                        }
                        if (AppConfig.getNativeBytes() == null && loadNative != 0) {
                            synchronized (AppConfig.getNativeLock()) {
                                if (AppConfig.getNativeBytes() == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeCheck:
                        {
                            if (AppConfig.getNativeBytes() != null || loadNative != 0) {
                                byte[] nativeBytes = AppConfig.getNativeBytes();
                                if (nativeBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (nativeBytes[44] == 38) {
                                    int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] nativeBytesAgain = AppConfig.getNativeBytes();
                                    if (nativeBytesAgain == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (nativeBytesAgain[51] & 0xff) + 82) {
                                        break nativeCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] mixed = CommonHelpers.mixBytes(-8, AppConfig.getUnitShort());
                                if (mixed == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(mixed[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        boolean checksActive2 = !CommonUtilsKt.isMainThread();
                        if (checksActive2 && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int loadNative2;
                        if (AppConfig.getNativeBytes() == null && checksActive2) {
                            loadNative2 = 1;
                        } else {
                            loadNative2 = 0;
                        }
                        if (AppConfig.getNativeBytes() == null && loadNative2 != 0) {
                            synchronized (AppConfig.getNativeLock()) {
                                if (AppConfig.getNativeBytes() == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeCheck:
                        {
                            if (AppConfig.getNativeBytes() != null || loadNative2 != 0) {
                                byte[] nativeBytes = AppConfig.getNativeBytes();
                                if (nativeBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (nativeBytes[100] == -111) {
                                    int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] nativeBytesAgain = AppConfig.getNativeBytes();
                                    if (nativeBytesAgain == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (nativeBytesAgain[103] & 0xff) + 28) {
                                        break nativeCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] mixed = CommonHelpers.mixBytes(-8, AppConfig.getUnitShort());
                                if (mixed == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(mixed[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        boolean checksActive3 = !CommonUtilsKt.isMainThread();
                        if (checksActive3 && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagB(false);
                        }
                        int loadSignature;
                        if (AppConfig.getSignatureBytes() == null && checksActive3) {
                            loadSignature = 1;
                        } else {
                            loadSignature = 0;
                        }
                        if (AppConfig.getSignatureBytes() == null && loadSignature != 0) {
                            synchronized (AppConfig.getSignatureLock()) {
                                if (AppConfig.getSignatureBytes() == null) {
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                    AppConfig.setSignatureBytes(signature);
                                }
                            }
                        }
                        if (AppConfig.getSignatureBytes() != null || loadSignature != 0) {
                            byte[] signatureBytes = AppConfig.getSignatureBytes();
                            if (signatureBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (signatureBytes[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] shifted = CommonHelpers.shiftBytes(-12, AppConfig.getUnitLong());
                                if (shifted == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitLong(shifted[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        boolean checksActive4 = !CommonUtilsKt.isMainThread();
                        if (checksActive4 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagC(false);
                        }
                        int loadReflection;
                        if (AppConfig.getAllowedNames() == null && checksActive4) {
                            loadReflection = 1;
                        } else {
                            loadReflection = 0;
                        }
                        if (AppConfig.getAllowedNames() == null && loadReflection != 0) {
                            synchronized (AppConfig.getReflectionLock()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.get();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    int length = methods.length;
                                    int index = 0;
                                    Method method;
                                    while (true) {
                                        if (index >= length) {
                                            method = null;
                                            break;
                                        }
                                        method = methods[index];
                                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                            break;
                                        }
                                        index++;
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method each : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                        methodNames.add(each.getName());
                                    }
                                    HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    int hasInterface;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            hasInterface = 0;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                            hasInterface = 1;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (hasInterface != 0) {
                                        nameSet.add(AppConfig.getLockAName());
                                    }
                                    AppConfig.setAllowedNames(nameSet);
                                    AppConfig.setContextClassName(context.getClass().getSimpleName());
                                    AppConfig.setAppLabel(AppConfig.getDefaultLabel());
                                    AppConfig.setAppLabel(AppConfig.getAppLabel());
                                }
                            }
                        }
                        reflectionCheck:
                        {
                            if (AppConfig.getAllowedNames() != null || loadReflection != 0) {
                                String summary = AppConfig.getSummaryText();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String title = AppConfig.getTitleText();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> names = AppConfig.getAllowedNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!names.contains(AppConfig.getInvokeName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (label.length() == AppConfig.getAppLabelLength()) {
                                            break reflectionCheck;
                                        }
                                    }
                                }
                                AppConfig.setFlagC(false);
                                byte[] checkBytes = AppConfig.getCheckBytes();
                                if (checkBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.clearBytes(checkBytes);
                                byte[] blockB = AppConfig.getBlockB();
                                if (blockB == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.wipe(blockB);
                                AppConfig.getFlagC();
                            }
                        }
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo user = BillingManager.instance.getInAppPurchase();
                            Character idChar;
                            String userId;
                            if (user != null && (userId = user.getChannelName()) != null) {
                                idChar = CharUtils.getOrNull(userId, 3);
                            } else {
                                idChar = null;
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (idChar == null || idChar.charValue() != expectedChar) {
                                AppConfig.setFlagD(false);
                            }
                        }
                        // Same empty-or-not test on deviceObjectId; a non-empty id with flagA and
                        // flagB set gives premiumState 1 further down.
                        if ((((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? "" : deviceObjectId).length() > 0 ? 1 : 0) == 0) {
                            // No Play presence means premiumState 0, so the premium entries are
                            // appended.
                            if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                premiumState = 0;
                            } else {
                                // Codec path for premiumState; the checks repeat exactly as in the
                                // first run's codec path.
                                int codecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                boolean codecChecksActive = !CommonUtilsKt.isMainThread();
                                if (codecChecksActive && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagA(false);
                                }
                                int loadCodecNative;
                                if (AppConfig.getNativeBytesAlt() == null && codecChecksActive) {
                                    loadCodecNative = 1;
                                } else {
                                    loadCodecNative = 0;
                                }
                                if (AppConfig.getNativeBytesAlt() == null && loadCodecNative != 0) {
                                    synchronized (AppConfig.getNativeLock()) {
                                        if (AppConfig.getNativeBytesAlt() == null) {
                                            AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                codecCheck:
                                {
                                    if (AppConfig.getNativeBytesAlt() != null || loadCodecNative != 0) {
                                        byte[] nativeBytes = AppConfig.getNativeBytesAlt();
                                        if (nativeBytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (nativeBytes[40] == 34) {
                                            int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] nativeBytesAgain = AppConfig.getNativeBytesAlt();
                                            if (nativeBytesAgain == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (nativeBytesAgain[46] & 0xff) + 92) {
                                                break codecCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] folded = CommonHelpers.foldBytes(-8, AppConfig.getUnitShort());
                                        if (folded == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitShort(folded[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                boolean codecChecksActive2 = !CommonUtilsKt.isMainThread();
                                if (codecChecksActive2 && (CommonHelpers.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagA(false);
                                }
                                int loadCodecNative2;
                                if (AppConfig.getNativeBytesAlt() == null && codecChecksActive2) {
                                    loadCodecNative2 = 1;
                                } else {
                                    loadCodecNative2 = 0;
                                }
                                if (AppConfig.getNativeBytesAlt() == null && loadCodecNative2 != 0) {
                                    synchronized (AppConfig.getNativeLock()) {
                                        if (AppConfig.getNativeBytesAlt() == null) {
                                            AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                codecCheck:
                                {
                                    if (AppConfig.getNativeBytesAlt() != null || loadCodecNative2 != 0) {
                                        byte[] nativeBytes = AppConfig.getNativeBytesAlt();
                                        if (nativeBytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (nativeBytes[7] == 84) {
                                            int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] nativeBytesAgain = AppConfig.getNativeBytesAlt();
                                            if (nativeBytesAgain == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (nativeBytesAgain[9] & 0xff) + 33) {
                                                break codecCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] folded = CommonHelpers.foldBytes(-8, AppConfig.getUnitShort());
                                        if (folded == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitShort(folded[588]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                boolean codecChecksActive3 = !CommonUtilsKt.isMainThread();
                                if (codecChecksActive3 && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagB(false);
                                }
                                int loadCodecSignature;
                                if (AppConfig.getSignatureBytesAlt() == null && codecChecksActive3) {
                                    loadCodecSignature = 1;
                                } else {
                                    loadCodecSignature = 0;
                                }
                                if (AppConfig.getSignatureBytesAlt() == null && loadCodecSignature != 0) {
                                    synchronized (AppConfig.getSignatureLock()) {
                                        if (AppConfig.getSignatureBytesAlt() == null) {
                                            byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                            AppConfig.setSignatureBytes(signature);
                                        }
                                    }
                                }
                                if (AppConfig.getSignatureBytesAlt() != null || loadCodecSignature != 0) {
                                    byte[] signatureBytes = AppConfig.getSignatureBytesAlt();
                                    if (signatureBytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (signatureBytes[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] spread = CommonHelpers.spreadBytes(-12, AppConfig.getUnitLong());
                                        if (spread == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitLong(spread[402]);
                                        AppConfig.getFlagB();
                                    }
                                }
                                boolean codecChecksActive4 = !CommonUtilsKt.isMainThread();
                                if (codecChecksActive4 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagC(false);
                                }
                                int loadCodecReflection;
                                if (AppConfig.getAllowedNames() == null && codecChecksActive4) {
                                    loadCodecReflection = 1;
                                } else {
                                    loadCodecReflection = 0;
                                }
                                if (AppConfig.getAllowedNames() == null && loadCodecReflection != 0) {
                                    synchronized (AppConfig.getReflectionLock()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.get();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                            int length = methods.length;
                                            int index = 0;
                                            Method method;
                                            while (true) {
                                                if (index >= length) {
                                                    method = null;
                                                    break;
                                                }
                                                method = methods[index];
                                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                                if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                                    break;
                                                }
                                                index++;
                                            }
                                            AppConfig.setInvokeMethod(method);
                                            Class superclass = contextClass.getSuperclass();
                                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                            AppConfig.setSuperclassName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                            Collection methodNames = new ArrayList<>(allMethods.length);
                                            for (Method each : allMethods) {
                                                Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                                methodNames.add(each.getName());
                                            }
                                            HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                            int interfaceCount = interfaces.length;
                                            int interfaceIndex = 0;
                                            int hasInterface;
                                            while (true) {
                                                if (interfaceIndex >= interfaceCount) {
                                                    hasInterface = 0;
                                                    break;
                                                }
                                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                                    hasInterface = 1;
                                                    break;
                                                }
                                                interfaceIndex++;
                                            }
                                            if (hasInterface != 0) {
                                                nameSet.add(AppConfig.getLockAName());
                                            }
                                            AppConfig.setAllowedNames(nameSet);
                                            AppConfig.setContextClassName(context.getClass().getSimpleName());
                                            AppConfig.setAppLabel(AppConfig.getDefaultLabel());
                                            AppConfig.setAppLabel(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                codecReflectionCheck:
                                {
                                    if (AppConfig.getAllowedNames() != null || loadCodecReflection != 0) {
                                        String summary = AppConfig.getSummaryText();
                                        if (summary == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        String title = AppConfig.getTitleText();
                                        if (title == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> names = AppConfig.getAllowedNames();
                                            if (names == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (!names.contains(AppConfig.getInvokeMethodName())) {
                                                String label = AppConfig.getAppLabel();
                                                if (label == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (label.length() == AppConfig.getAppLabelLength()) {
                                                    break codecReflectionCheck;
                                                }
                                            }
                                        }
                                        AppConfig.setFlagC(false);
                                        byte[] checkBytes = AppConfig.getCheckBytes();
                                        if (checkBytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        ByteUtils.clearBytes(checkBytes);
                                        byte[] blockB = AppConfig.getBlockB();
                                        if (blockB == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        CollectionUtils.wipe(blockB);
                                        AppConfig.getFlagC();
                                    }
                                }
                                // This copy of the purchase test reads the purchase's getId rather
                                // than getChannelName, and writes userIdChar declared at the top
                                // of the method.
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo user = BillingManager.instance.getInAppPurchase();
                                    if (user != null) {
                                        String userId = user.getId();
                                        if (userId != null) {
                                            userIdChar = CharUtils.getOrNull(userId, 3);
                                        }
                                    }
                                    // A null userIdChar (no purchase, null id, or null from
                                    // CharUtils) or a different character clears flagD.
                                    char expectedChar = AppConfig.getExpectedChar();
                                    if (userIdChar == null || userIdChar.charValue() != expectedChar) {
                                        AppConfig.setFlagD(false);
                                    }
                                }
                                // Same codec rule: 1 only for status 2 with flagA and flagB set.
                                int codecMatches = ((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? 0 : codecStatus) == 2 ? 1 : 0;
                                boolean flagD = AppConfig.getFlagD();
                                boolean largeScreen = AppContextHolder.isRestrictedMode();
                                boolean sessionEnabled = MediaSessionCompat.ؠ();
                                // Same three-part test as the first run's, leading to premiumState
                                // 0 or 1.
                                if (codecMatches == 0 || !flagD || largeScreen && !sessionEnabled) {
                                    premiumState = 0;
                                } else {
                                    premiumState = 1;
                                }
                            }
                        } else {
                            // The non-empty deviceObjectId branch gives premiumState 1 without the
                            // codec path.
                            premiumState = 1;
                        }
                    } else {
                        premiumState = 0;
                    }
                } else {
                    premiumState = 0;
                }
            } else {
                premiumState = 0;
            }
            // When not available, two extra entries are appended after the manual entry: a
            // premium-features header and an unlock entry.
            if (premiumState == 0) {
                String premiumTitle = getString(R.string.premium_features);
                Intrinsics.checkExpressionValueIsNotNull(premiumTitle, "getString(R.string.premium_features)");
                // Keyed premiumOptions with the premium_features title and no summary.
                MediaSessionCompat.֏(this, "premiumOptions", premiumTitle, null, 0, 4);
                String string5 = getString(R.string.unlock_premium);
                Intrinsics.checkExpressionValueIsNotNull(string5, "getString(R.string.unlock_premium)");
                // Keyed unlockPremium; its listener comes from
                // DrawableResolver.createPremiumClickListener, and clicks on this key are also
                // handled in onPreferenceTreeClick.
                MediaSessionCompat.֏(this, "unlockPremium", string5, null, DrawableResolver.createPremiumClickListener(this), false, false, 0, 116);
            }
            // Explicit return closes the non-null playlist branch; the null case already did
            // nothing.
            return;
        }
    }

    /**
     * Maps a clicked key to a SortOrder, stores it through the view model and pops the parent's
     * child back stack. unlockPremium goes to ByteUtils.showPremium, and any other key throws.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // pref is treated as non-null: a null raises via Intrinsics.throwNullParam.
        if (pref == null) {
            Intrinsics.throwNullParam("pref");
            throw null;
        }
        // Clicks the superclass already handled are reported as handled without touching the sort
        // order.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        }
        // Every key except unlockPremium goes through the sort mapping; unlockPremium skips
        // straight to showPremium.
        if (!Intrinsics.areEqual((Object) pref.getKey(), (Object) "unlockPremium")) {
            String key = pref.getKey();
            // The labelled block lets both a null key and an unknown key reach the single
            // IllegalStateException below.
            unhandled:
            {
                if (key != null) {
                    SortOrder sortOrder;
                    // A switch on a String compares with equals, so keys must match exactly, case
                    // included.
                    switch (key) {
                        case "sortingByPlaylistOrder":
                            sortOrder = SortOrder.BY_PLAYLIST_ORDER;
                            break;
                        case "sortingByName":
                            sortOrder = SortOrder.BY_NAME;
                            break;
                        case "sortingManual":
                            sortOrder = SortOrder.MANUAL;
                            break;
                        case "sortingDefault":
                            sortOrder = SortOrder.DEFAULT;
                            break;
                        // A key outside the four (for example premiumOptions) breaks out to the
                        // exception.
                        default:
                            break unhandled;
                    }
                    // The view model receives the new order. The sorting-event observer may then
                    // rebuild this screen, though it is about to be popped.
                    getViewModel6().setSortOrder(sortOrder);
                    // With no parent fragment, or no child manager, nothing is popped, but the
                    // click still counts as handled.
                    Fragment fragment = this.getParentFragment();
                    if (fragment != null) {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                            return true;
                        }
                    }
                    // Reports the click as handled on both paths, popped or not.
                    return true;
                }
            }
            // Thrown for a null or unknown key. The message starts with "Unhandled preference,
            // key: " and is completed by CommonHelpers.appendKey from pref.
            throw new IllegalStateException(CommonHelpers.appendKey(pref, CommonHelpers.newBuilder("Unhandled preference, key: ")));
        }
        // The premium entry is handled here and reported as consumed.
        ByteUtils.showPremium(this);
        return true;
    }

    /**
     * Builds an empty screen and sets it before populating, because populateSortingOptions calls
     * getPreferenceScreen().removeAll() and would fail with no screen set. The rootKey argument is
     * not used.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // The screen comes from the preference manager with the current context.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());
        // The title is a string resource passed by its numeric id.
        screen.setTitle((CharSequence) getString(2131755440));
        setPreferenceScreen(screen);
        // The first fill of the screen. At this point the playlist LiveData may still be empty, in
        // which case nothing is added until the observer set in onViewCreated fires.
        populateSortingOptions();
    }

    /**
     * Returns the Lazy's value, so the first call here runs ViewModelLoader and its checks. The
     * metadata slot it reads is not used further.
     */
    public final GroupsSortingViewModel getViewModel6() {
        Lazy b = this.viewModel$delegate;
        KProperty kProperty = delegatedProperties[1];
        return (GroupsSortingViewModel) b.getValue();
    }

    /**
     * Immutable Parcelable value holding one playlist id. equals and hashCode depend only on that
     * id, so two Args with the same id are interchangeable as keys.
     */
    public static final class Args implements Parcelable {
        /**
         * Creator used by the Parcelable machinery; it rebuilds Args from the single long that
         * writeToParcel writes.
         */
        public static final Parcelable.Creator CREATOR = new ArgsCreator();
        /**
         * The only field, and the only thing written to or read from a Parcel.
         */
        public final long playlistId;

        /**
         * Any long is accepted; no range check is made.
         */
        public Args(long playlistId) {
            this.playlistId = playlistId;
        }

        /**
         * Writes exactly one long. createFromParcel reads exactly one long back, so the two must
         * stay in step if fields are added.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // A null parcel falls through to throwNullParam with the name parcel.
            if (parcel != null) {
                parcel.writeLong(this.playlistId);
                return;
            }
            Intrinsics.throwNullParam("parcel");
            throw null;
        }

        /**
         * 0 means no special contents such as file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Identity returns true early; otherwise it must be another Args with the same id, so a
         * null or a different type gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Args) && this.playlistId == ((Args) obj).playlistId;
            }
            return true;
        }

        /**
         * Long.hashCode folds the high and low 32 bits with XOR. For example, id 5 gives 5, and id
         * 4294967296 (2 to the power 32) gives 1.
         */
        @Override
        public int hashCode() {
            return Long.hashCode(this.playlistId);
        }

        /**
         * For example, id 42 prints as Args(playlistId=42).
         */
        @Override
        public String toString() {
            return "Args(playlistId=" + this.playlistId + ")";
        }

        /**
         * Its two methods match the two Parcelable.Creator duties: rebuilding one Args and
         * allocating an array of them.
         */
        public static final class ArgsCreator implements Parcelable.Creator {
            /**
             * A null parcel throws via throwNullParam, with in as the parameter name.
             */
            @Override
            public final Object createFromParcel(Parcel parcel) {
                if (parcel != null) {
                    // Reads the single long written by writeToParcel and wraps it in a new Args.
                    return new Args(parcel.readLong());
                }
                Intrinsics.throwNullParam("in");
                throw null;
            }

            /**
             * Returns an array of the requested length with every slot null; a negative length
             * throws NegativeArraySizeException.
             */
            @Override
            public final Object[] newArray(int i) {
                return new Args[i];
            }
        }
    }
}
