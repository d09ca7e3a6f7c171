/*
 * Builds a preference screen for editing one TV guide source, picked by Args.sourceId, with
 * entries for name, guide URL, time offset, default-source switch, delete and a source alert. A
 * lazily created view model exposes source and playlist LiveData, whose observers call
 * updateSummaries to rewrite summaries and the alert's visibility, while a null source pops the
 * screen off its parent's back stack. Name, URL and delete clicks start editors with request codes
 * 0, 1 and 2, and their OK results return through onActivityResult into the view model. The
 * default-source switch writes AppSettings, and the listener registered in onCreate refreshes
 * summaries when that key changes. Several paths also run checks over shared AppConfig state whose
 * flags decide which source id is stored or shown as the default.
 */
package unnamed;

import androidx.core.os.BundleKt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Provides the settings screen for certain EPG source.
 */
public final class TvGuideSourceSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Holds the property references for args at index 0 and viewModel at index 1; getArgs,
     * getViewModel and onCreatePreferences read these fixed slots.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Only cleared in onDestroyView, and only when non-null.
     */
    public HashMap viewCache;
    /**
     * Resolves the fragment arguments on first access through CommonUtilsKt.getArgs, so the
     * fragment's arguments must be set before the first read.
     */
    public final Lazy args$delegate;
    /**
     * Builds the view model on first access, running the AppConfig checks in the initializer
     * before choosing how to create it.
     */
    public final Lazy viewModel$delegate;

    static {
        // The order matters: args goes in slot 0 and viewModel in slot 1, matching the indices
        // read by the getters.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl argsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvGuideSourceSettingsFragment.class), "args",
                "getArgs()Lar/zalvilin/tv/ui/settings/tvguide/TvGuideSourceSettingsFragment$Args;");
        // Reflection.property1 receives each reference before it is stored; its return value is
        // not kept.
        Reflection.property1(argsProperty);
        properties[0] = argsProperty;
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvGuideSourceSettingsFragment.class), "viewModel",
                "getViewModel()Lar/zalvilin/tv/ui/settings/tvguide/TvGuideSourceSettingsViewModel;");
        Reflection.property1(viewModelProperty);
        properties[1] = viewModelProperty;
        delegatedProperties = properties;
    }

    /**
     * Neither delegate runs here. The argument lookup and the view model construction both wait
     * for first access, which must come once the fragment is attached and has its arguments, since
     * ViewModelProvider needs the fragment's view model store.
     */
    public TvGuideSourceSettingsFragment() {
        this.args$delegate = ByteUtils.lazy(new Function0() {
            @Override
            public Object invoke() {
                // The cast fails with ClassCastException if the stored arguments are not an Args
                // instance.
                return (Args) CommonUtilsKt.getArgs(TvGuideSourceSettingsFragment.this);
            }
        });
        this.viewModel$delegate = ByteUtils.lazy(new Function0() {
            @Override
            public Object invoke() {
                // The fragment is held as a Fragment so it can serve as the ViewModelStoreOwner
                // for either provider below.
                Fragment fragment = TvGuideSourceSettingsFragment.this;
                // Verifies the native data block
                verifyNative: {
                    // The whole check is skipped when blockA has not been loaded; the later checks
                    // then run against whatever state is already in AppConfig.
                    if (AppConfig.blockA != null) {
                        byte[] block = AppConfig.blockA;
                        // The field is read again after the outer null test, so each read is
                        // guarded separately in case another thread changes it between reads.
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Passing needs byte 184 to equal 50 and IntegrityValueA's result for
                        // index 184 to equal byte 187 read unsigned plus 32. The mask matters: a
                        // stored byte of -1 reads as 255, so the target becomes 287 rather than
                        // 31.
                        if (block[184] == 50) {
                            int expected = ((Number) IntegrityValueA.INSTANCE.invoke(Integer.valueOf(184))).intValue();
                            byte[] check = AppConfig.blockA;
                            if (check == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (check[187] & 0xff) + 32) {
                                // Leaving the labelled block on success skips the failure steps
                                // below.
                                break verifyNative;
                            }
                        }
                        // On failure flagA is cleared and unitShort is rewritten, which changes
                        // the unitLong - unitShort value that the context check below compares
                        // against.
                        AppConfig.flagA = false;
                        int unitShort = AppConfig.unitShort;
                        AppConfig.unitShort = unitShort / (unitShort - 8);
                        byte[] tampered = AppConfig.blockA;
                        if (tampered == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitShort = tampered[9200];
                    }
                }
                // blockJ is checked only at byte 364, which must equal 123; a mismatch clears
                // flagB and rewrites unitLong instead of unitShort.
                if (AppConfig.blockJ != null) {
                    byte[] block = AppConfig.blockJ;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (block[364] != 123) {
                        AppConfig.flagB = false;
                        int unitLong = AppConfig.unitLong;
                        AppConfig.unitLong = unitLong / (unitLong - 12);
                        byte[] tampered = AppConfig.blockJ;
                        if (tampered == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitLong = tampered[44772];
                    }
                }
                // Verifies the application context class
                verifyContext: {
                    // Runs only once allowedNames has been built by one of the click or creation
                    // paths; until then the context check is skipped.
                    if (AppConfig.allowedNames != null) {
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
                        // appSummary holds the context superclass's simple name and appTitle the
                        // context class's own simple name, so this looks for one name inside the
                        // other. If the two are equal, indexOf returns 0 and passing needs
                        // unitLong to equal unitShort; if absent it returns -1.
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> allowedNames = AppConfig.allowedNames;
                            if (allowedNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Method method = AppConfig.invokeMethodAlt;
                            String name;
                            // When invokeMethodAlt is null or reports no name,
                            // getDefaultMethodName supplies the name tested against allowedNames.
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.getDefaultMethodName();
                            }
                            // Passing needs the name to be absent from allowedNames and appLabel's
                            // length to equal getExpectedLabelLength; every other combination
                            // reaches the failure steps.
                            if (!allowedNames.contains(name)) {
                                String label = AppConfig.appLabel;
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (label.length() == AppConfig.getExpectedLabelLength()) {
                                    break verifyContext;
                                }
                            }
                        }
                        // On failure flagC is cleared and both blockA and blockJ are wiped through
                        // helpers; if either block is null at this point the Kotlin null check
                        // throws.
                        AppConfig.flagC = false;
                        byte[] blockA = AppConfig.blockA;
                        if (blockA == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.clear(blockA);
                        byte[] blockJ = AppConfig.blockJ;
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.clear(blockJ);
                    }
                }
                // The factory receives this fragment and is used only when the check below passes.
                TvGuideSourceViewModelFactory factory = new TvGuideSourceViewModelFactory(TvGuideSourceSettingsFragment.this);
                boolean valid;
                verifyFactory: {
                    // When blockA is absent, valid starts as true and the view model is built with
                    // the factory.
                    if (AppConfig.blockA != null) {
                        byte[] block = AppConfig.blockA;
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Same shape as the first check, with bytes 56 and 62, IntegrityValueB and
                        // an offset of 50: a byte of 0 at 62 requires a result of exactly 50.
                        if (block[56] == 48) {
                            int expected = ((Number) IntegrityValueB.INSTANCE.invoke(Integer.valueOf(56))).intValue();
                            byte[] check = AppConfig.blockA;
                            if (check == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (check[62] & 0xff) + 50) {
                                valid = true;
                                break verifyFactory;
                            }
                        }
                        // The failure path clears flagA, rewrites unitShort and then copies flagA
                        // into valid, so valid ends false unless another thread sets the flag
                        // again in between.
                        AppConfig.flagA = false;
                        int unitShort = AppConfig.unitShort;
                        AppConfig.unitShort = unitShort / (unitShort - 8);
                        byte[] tampered = AppConfig.blockA;
                        if (tampered == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.unitShort = tampered[2688];
                        valid = AppConfig.flagA;
                    } else {
                        valid = true;
                    }
                }
                ViewModel viewModel;
                if (valid) {
                    // ViewModelProvider keys by class within this fragment's store, so later calls
                    // in the same store return the same instance instead of building a new one.
                    viewModel = new ViewModelProvider(fragment, factory).get(TvGuideSourceSettingsViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                } else {
                    // Without a passing check the fragment itself is passed as the provider's
                    // factory.
                    viewModel = new ViewModelProvider(fragment, (ViewModelProvider.Factory) fragment).get(TvGuideSourceSettingsViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                }
                // The lazy delegate caches this result, so the checks above run once per fragment
                // instance.
                return (TvGuideSourceSettingsViewModel) viewModel;
            }
        });
    }

    /**
     * Static accessor reading the lazy args delegate; the first call resolves the fragment
     * arguments.
     */
    public static final Args getArgs(TvGuideSourceSettingsFragment fragment) {
        Lazy lazy = fragment.args$delegate;
        KProperty property = delegatedProperties[0];
        return (Args) lazy.getValue();
    }

    /**
     * Static bridge used by the LiveData observers to reach updateSummaries.
     */
    public static final void refreshSummaries(TvGuideSourceSettingsFragment fragment) {
        fragment.updateSummaries();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK, which is -1, is handled; a cancelled or failed editor leaves the view
        // model untouched.
        if (resultCode != -1) {
            return;
        }

        // Request codes match the ones issued in onPreferenceTreeClick: 0 for the name editor, 1
        // for the URL editor and 2 for the delete confirmation.
        if (requestCode != 0) {
            if (requestCode != 1) {
                if (requestCode == 2) {
                    // The delete confirmation returns no data, so the view model is just asked to
                    // refresh.
                    getViewModel().refresh();
                }
            } else {
                TvGuideSourceSettingsViewModel viewModel = getViewModel();
                // For codes 0 and 1 a null Intent throws, as does a missing extra.
                if (data == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // The URL editor must return its value under this exact extra key.
                String tvGuideUrl = data.getStringExtra("ar.zalvilin.tv.TvGuideUrl");
                if (tvGuideUrl == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                viewModel.setTvGuideUrl(tvGuideUrl);
            }
        } else {
            TvGuideSourceSettingsViewModel viewModel = getViewModel();
            if (data == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The name editor must return its value under this exact extra key.
            String sourceName = data.getStringExtra("ar.zalvilin.tv.SourceName");
            if (sourceName == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            viewModel.setSourceName(sourceName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so preference changes are heard for the
        // whole fragment lifetime, not just while a view exists.
        AppSettings.INSTANCE.registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registration in onCreate.
        AppSettings.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache may never have been created, hence the null test.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Both arguments are required; a null prefs or key throws with the parameter name.
        if (prefs == null) {
            Intrinsics.throwParameterIsNullException("prefs");
            throw null;
        }
        if (key == null) {
            Intrinsics.throwParameterIsNullException("key");
            throw null;
        }
        // Only the defaultTvgSourceId key triggers a refresh; other keys are ignored.
        if (Intrinsics.areEqual((Object) key, (Object) "defaultTvgSourceId")) {
            this.updateSummaries();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        // Both observers are bound to the view lifecycle, so they stop at onDestroyView and are
        // added again with each new view.
        this.getViewModel()
            .getSourceLiveData()
            .observe(
                this.getViewLifecycleOwner(),
                new androidx.lifecycle.Observer() {
                    @Override
                    public void onChanged(Object o) {
                        // A non-null source refreshes the summaries; a null source closes this
                        // screen by popping the parent's child back stack, and nothing happens
                        // when there is no parent.
                        if ((TvgSource) o != null) {
                            TvGuideSourceSettingsFragment.refreshSummaries(TvGuideSourceSettingsFragment.this);
                        } else {
                            Fragment parentFragment = TvGuideSourceSettingsFragment.this.getParentFragment();
                            if (parentFragment != null) {
                                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                                if (childFragmentManager != null) {
                                    CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                                }
                            }
                        }
                    }
                }
            );
        this.getViewModel()
            .getPlaylistsLiveData()
            .observe(
                this.getViewLifecycleOwner(),
                new androidx.lifecycle.Observer() {
                    @Override
                    public void onChanged(Object o) {
                        // Playlist changes refresh too, because the alert's visibility depends on
                        // the playlists.
                        TvGuideSourceSettingsFragment.refreshSummaries(TvGuideSourceSettingsFragment.this);
                    }
                }
            );
    }

    public final void updateSummaries() {
        // Needs both the source and the playlists; if either LiveData has no value yet the method
        // returns quietly, so the first to arrive changes nothing until the other has a value.
        TvgSource source = (TvgSource) this.getViewModel().getSourceLiveData().getValue();
        if (source != null) {
            Intrinsics.checkExpressionValueIsNotNull(source, "viewModel.sourceLiveData.value ?: return");
            List<Playlist> playlists = (List) this.getViewModel().getPlaylistsLiveData().getValue();
            if (playlists != null) {
                Intrinsics.checkExpressionValueIsNotNull(playlists, "viewModel.playlistsLiveData.value ?: return");
                // The screen title comes from DrawableResolver.getSourceTitle for the current
                // source.
                getPreferenceScreen().setTitle(DrawableResolver.getSourceTitle(source));
                MediaSessionCompat.֏(this, true);

                androidx.preference.PreferenceManager manager = this.getPreferenceManager();
                // Each preference is looked up by the key it was created under in
                // onCreatePreferences; a missing manager or preference just skips that update.
                Preference sourceNamePref = manager == null ? null : manager.findPreference("sourceName");
                if (sourceNamePref != null) {
                    sourceNamePref.setSummary((CharSequence) source.name);
                }

                manager = this.getPreferenceManager();
                Preference tvGuideUrlPref = manager == null ? null : manager.findPreference("tvGuideUrl");
                if (tvGuideUrlPref != null) {
                    tvGuideUrlPref.setSummary((CharSequence) source.url);
                }

                manager = this.getPreferenceManager();
                Preference timeOffsetPref = manager == null ? null : manager.findPreference("timeOffset");
                if (timeOffsetPref != null) {
                    // The time offset is boxed and formatted before becoming the summary text.
                    timeOffsetPref.setSummary((CharSequence) MediaSessionCompat.֏(Integer.valueOf(source.timeOffset)));
                }

                manager = this.getPreferenceManager();
                Preference sourceAlertPref = manager == null ? null : manager.findPreference("sourceAlert");
                if (sourceAlertPref != null) {
                    // The alert is shown only when DrawableResolver.isInPlaylists reports the
                    // source missing from the current playlists.
                    sourceAlertPref.setVisible(!DrawableResolver.isInPlaylists(source, playlists));
                }
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        try {
            // A null preference throws here before any other handling.
            Intrinsics.checkParameterIsNotNull(pref, "pref");
            // The superclass gets the click first; when it handles it, nothing below runs.
            if (super.onPreferenceTreeClick(pref)) {
                return true;
            }
            String key = pref.getKey();
            if (key != null) {
                // Shared by both default-source branches, where it holds the purchase-name
                // character being checked; it stays null when there is no purchase or name.
                Character character = null;
                switch (key) {
                    case "sourceName":
                        // The current summary seeds the editor, so a preference without a summary
                        // throws here. Request code 0 routes the result to setSourceName.
                        DrawableResolver.openEditor(this, pref.getSummary().toString(), 0);
                        break;
                    case "tvGuideUrl":
                        // Request code 1 routes the edited URL to setTvGuideUrl in
                        // onActivityResult.
                        DrawableResolver.openUrlEditor(this, pref.getSummary().toString(), 1);
                        break;
                    case "deleteSource":
                        // Request code 2 leads to a refresh of the view model once the user
                        // confirms.
                        DrawableResolver.confirmDelete((Fragment) this, 2);
                        break;
                    case "timeOffset": {
                        // Without a current source the click does nothing.
                        TvgSource source = (TvgSource) this.getViewModel().getSourceLiveData().getValue();
                        if (source != null) {
                            Fragment parentFragment = this.getParentFragment();
                            // Only a settings host parent can show the picker. With any other
                            // parent the click is silently ignored.
                            BasePreferenceFragment2 host = parentFragment instanceof BasePreferenceFragment2 ? (BasePreferenceFragment2) parentFragment : null;
                            if (host != null) {
                                Fragment picker = new TvGuideTimeOffsetFragment();
                                // The picker gets its arguments under the key "args", carrying the
                                // source id and its present offset.
                                picker.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("args", new TvGuideTimeOffsetFragment.Args(source.getId(), source.getTimeOffset()))));
                                host.startPreferenceFragment(picker);
                            }
                        }
                        break;
                    }
                    case "defaultSource": {
                        // The switch's checked state here is the new state after the user's
                        // toggle; checked makes this source the default, unchecked clears the
                        // default.
                        if (((SwitchPreference) pref).isChecked()) {
                            TvgSource source = (TvgSource) this.getViewModel().getSourceLiveData().getValue();
                            if (source != null) {
                                // The id is captured before the checks, which may change the flags
                                // that decide whether it is stored.
                                long sourceId = source.getId();

                                // Verifies the native data block
                                boolean jniAllowed = !CommonUtilsKt.isMainThread();
                                // Off the main thread, a resources navigation value other than 2
                                // clears flagA.
                                if (jniAllowed && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                // Double-checked loading: blockE is tested, then tested again
                                // under lockA, so only one thread calls bytesFromJNI and the
                                // others reuse its result.
                                boolean jniPending = AppConfig.getBlockE() == null && jniAllowed;
                                if (AppConfig.getBlockE() == null && jniPending) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockE() == null) {
                                            AppConfig.setBlockE(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                firstJniCheck: {
                                    // Runs when the block is present or a load was just tried; if
                                    // the load left it null, the next read throws.
                                    if (AppConfig.getBlockE() != null || jniPending) {
                                        byte[] block = AppConfig.getBlockE();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // Passing needs byte 47 to equal 36 and $1's result for 47
                                        // to equal byte 51 read unsigned plus 74; for a stored
                                        // byte of 10 that target is 84.
                                        if (block[47] == 36) {
                                            int expected = ((Number) TvGuideSourceSettingsFragment$1.INSTANCE.invoke(Integer.valueOf(47))).intValue();
                                            byte[] check = AppConfig.getBlockE();
                                            if (check == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (check[51] & 0xff) + 74) {
                                                break firstJniCheck;
                                            }
                                        }
                                        // On failure flagA is cleared and unitShort is rewritten
                                        // from ResourceUtils.copyRange(8, unitShort); the isFlagA
                                        // call after it discards its result.
                                        AppConfig.setFlagA(false);
                                        byte[] tampered = ResourceUtils.copyRange(8, AppConfig.getUnitShort());
                                        if (tampered == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitShort(tampered[1692]);
                                        AppConfig.isFlagA();
                                    }
                                }

                                // The second pass repeats the load and then tests bytes 13 and 22
                                // with $2 and an offset of 68.
                                boolean jniAllowedAgain = !CommonUtilsKt.isMainThread();
                                if (jniAllowedAgain && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                boolean jniPendingAgain = AppConfig.getBlockE() == null && jniAllowedAgain;
                                if (AppConfig.getBlockE() == null && jniPendingAgain) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockE() == null) {
                                            AppConfig.setBlockE(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                secondJniCheck: {
                                    if (AppConfig.getBlockE() != null || jniPendingAgain) {
                                        byte[] block = AppConfig.getBlockE();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (block[13] == 6) {
                                            int expected = ((Number) TvGuideSourceSettingsFragment$2.INSTANCE.invoke(Integer.valueOf(13))).intValue();
                                            byte[] check = AppConfig.getBlockE();
                                            if (check == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (check[22] & 0xff) + 68) {
                                                break secondJniCheck;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] tampered = ResourceUtils.copyRange(8, AppConfig.getUnitShort());
                                        if (tampered == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitShort(tampered[78]);
                                        AppConfig.isFlagA();
                                    }
                                }

                                // Verifies the package signature
                                boolean signatureAllowed = !CommonUtilsKt.isMainThread();
                                // Off the main thread, a navigation value other than 2 clears
                                // flagB before the signature step.
                                if (signatureAllowed && AppConfig.getResources().getConfiguration().navigation != 2) {
                                    AppConfig.setFlagB(false);
                                }
                                // blockK is loaded once under lockB from the first signature in
                                // the package info, using raw bytes; onCreatePreferences fills the
                                // same field from a hash of all signatures, so whichever path runs
                                // first fixes blockK's contents for every later check.
                                boolean signaturePending = AppConfig.getBlockK() == null && signatureAllowed;
                                if (AppConfig.getBlockK() == null && signaturePending) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockK() == null) {
                                            Context context = AppContextHolder.getAppContext();
                                            byte[] signature = context.getPackageManager()
                                                    .getPackageInfo(context.getPackageName(), AppConfig.getSignatureFlags()).signatures[0]
                                                    .toByteArray();
                                            Intrinsics.checkExpressionValueIsNotNull(signature, "g.toByteArray()");
                                            AppConfig.setBlockK(signature);
                                        }
                                    }
                                }
                                if (AppConfig.getBlockK() != null || signaturePending) {
                                    byte[] block = AppConfig.getBlockK();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Only byte 234 is compared, against -110; a mismatch clears
                                    // flagB and rewrites unitLong.
                                    if (block[234] != -110) {
                                        AppConfig.setFlagB(false);
                                        AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
                                        byte[] tampered = AppConfig.getBlockK();
                                        if (tampered == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitLong(tampered[-25740]);
                                        AppConfig.isFlagB();
                                    }
                                }

                                // Verifies the application context class
                                boolean contextAllowed = !CommonUtilsKt.isMainThread();
                                // Off the main thread, a configuration navigation value other than
                                // 2 clears flagC.
                                if (contextAllowed && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setFlagC(false);
                                }
                                // allowedNames and its related fields are built once under lockC
                                // and then reused by every check in this fragment.
                                boolean contextPending = AppConfig.getAllowedNames() == null && contextAllowed;
                                if (AppConfig.getAllowedNames() == null && contextPending) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.getAppContext();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                            Method found = null;
                                            // Finds the first public method whose name equals
                                            // getTargetMethodName; found stays null when there is
                                            // none.
                                            for (Method method : methods) {
                                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                                if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                                    found = method;
                                                    break;
                                                }
                                            }
                                            AppConfig.setInvokeMethod(found);
                                            Class superclass = contextClass.getSuperclass();
                                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                            // appLabel becomes the context superclass's simple
                                            // name, later also stored as appSummary.
                                            AppConfig.setAppLabel(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                            // Collects every public method name of the context
                                            // class; duplicates from overloads collapse in the
                                            // HashSet.
                                            Collection methodNames = new ArrayList<>(allMethods.length);
                                            for (Method method : allMethods) {
                                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                                methodNames.add(method.getName());
                                            }
                                            HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                            boolean implementsTarget = false;
                                            for (Class contextInterface : interfaces) {
                                                if (Intrinsics.areEqual(contextInterface, AppConfig.getTargetInterface())) {
                                                    implementsTarget = true;
                                                    break;
                                                }
                                            }
                                            // The marker name is added only when the context class
                                            // directly implements the target interface, since
                                            // getInterfaces does not include inherited ones.
                                            if (implementsTarget) {
                                                nameSet.add(AppConfig.getMarkerName());
                                            }
                                            // allowedNames is published before the title, method
                                            // and summary fields that follow are set.
                                            AppConfig.setAllowedNames(nameSet);
                                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                contextCheck: {
                                    if (AppConfig.getAllowedNames() != null || contextPending) {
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
                                        // Same rules as the view-model check, except this variant
                                        // tests the marker name itself against allowedNames, so it
                                        // passes only when the target interface was not found.
                                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                            if (allowedNames == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (!allowedNames.contains(AppConfig.getMarkerName())) {
                                                String label = AppConfig.getAppLabel();
                                                if (label == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (label.length() == AppConfig.getExpectedLabelLength()) {
                                                    break contextCheck;
                                                }
                                            }
                                        }
                                        // On failure flagC is cleared and blockA and blockJ are
                                        // wiped; a null block at this point throws.
                                        AppConfig.setFlagC(false);
                                        byte[] blockA = AppConfig.getBlockA();
                                        if (blockA == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        ByteUtils.clear(blockA);
                                        byte[] blockJ = AppConfig.getBlockJ();
                                        if (blockJ == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        CollectionUtils.clear(blockJ);
                                        AppConfig.isFlagC();
                                    }
                                }

                                // Verifies the purchase record
                                if (MediaSessionCompat.ހ()) {
                                    // The purchase check requires character 8 of the in-app
                                    // purchase name to equal getDotSymbol; a missing purchase or
                                    // name leaves the character null, and flagD is cleared.
                                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                    if (purchase != null) {
                                        String purchaseName = purchase.getName();
                                        if (purchaseName != null) {
                                            character = CharUtils.charAt(purchaseName, 8);
                                        }
                                    }
                                    char expected = AppConfig.getDotSymbol();
                                    if (character == null || character.charValue() != expected) {
                                        AppConfig.setFlagD(false);
                                    }
                                }

                                // The id is stored only while both flagA and flagB are set: source
                                // 42 with both set stores 42, and with either cleared stores 0.
                                long defaultSourceId = AppConfig.isFlagA() && AppConfig.isFlagB() ? sourceId : 0L;
                                AppSettings.INSTANCE.setDefaultTvgSourceId(defaultSourceId);
                                // After the default changes, guide update work is queued through
                                // the repository.
                                TvGuideRepository.INSTANCE.enqueueUpdateWork();
                            }
                            // Leaves the switch here so the unchecked path below runs only when
                            // the switch was turned off.
                            break;
                        }

                        // Verifies the native data block
                        boolean jniAllowed = !CommonUtilsKt.isMainThread();
                        if (jniAllowed && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        boolean jniPending = AppConfig.getBlockE() == null && jniAllowed;
                        if (AppConfig.getBlockE() == null && jniPending) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockE() == null) {
                                    AppConfig.setBlockE(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        firstJniCheck: {
                            if (AppConfig.getBlockE() != null || jniPending) {
                                byte[] block = AppConfig.getBlockE();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (block[47] == 36) {
                                    int expected = ((Number) TvGuideSourceSettingsFragment$6.INSTANCE.invoke(Integer.valueOf(47))).intValue();
                                    byte[] check = AppConfig.getBlockE();
                                    if (check == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (check[51] & 0xff) + 74) {
                                        break firstJniCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] tampered = ResourceUtils.copyRange(8, AppConfig.getUnitShort());
                                if (tampered == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(tampered[1692]);
                                AppConfig.isFlagA();
                            }
                        }

                        boolean jniAllowedAgain = !CommonUtilsKt.isMainThread();
                        if (jniAllowedAgain && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        boolean jniPendingAgain = AppConfig.getBlockE() == null && jniAllowedAgain;
                        if (AppConfig.getBlockE() == null && jniPendingAgain) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockE() == null) {
                                    AppConfig.setBlockE(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        secondJniCheck: {
                            if (AppConfig.getBlockE() != null || jniPendingAgain) {
                                byte[] block = AppConfig.getBlockE();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (block[13] == 6) {
                                    int expected = ((Number) TvGuideSourceSettingsFragment$7.INSTANCE.invoke(Integer.valueOf(13))).intValue();
                                    byte[] check = AppConfig.getBlockE();
                                    if (check == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (check[22] & 0xff) + 68) {
                                        break secondJniCheck;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] tampered = ResourceUtils.copyRange(8, AppConfig.getUnitShort());
                                if (tampered == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitShort(tampered[78]);
                                AppConfig.isFlagA();
                            }
                        }

                        // Verifies the package signature
                        boolean signatureAllowed = !CommonUtilsKt.isMainThread();
                        if (signatureAllowed && AppConfig.getResources().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }
                        boolean signaturePending = AppConfig.getBlockK() == null && signatureAllowed;
                        if (AppConfig.getBlockK() == null && signaturePending) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockK() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    byte[] signature = context.getPackageManager()
                                            .getPackageInfo(context.getPackageName(), AppConfig.getSignatureFlags()).signatures[0]
                                            .toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "g.toByteArray()");
                                    AppConfig.setBlockK(signature);
                                }
                            }
                        }
                        if (AppConfig.getBlockK() != null || signaturePending) {
                            byte[] block = AppConfig.getBlockK();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (block[234] != -110) {
                                AppConfig.setFlagB(false);
                                AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
                                byte[] tampered = AppConfig.getBlockK();
                                if (tampered == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitLong(tampered[-25740]);
                                AppConfig.isFlagB();
                            }
                        }

                        // Verifies the application context class
                        boolean contextAllowed = !CommonUtilsKt.isMainThread();
                        if (contextAllowed && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setFlagC(false);
                        }
                        boolean contextPending = AppConfig.getAllowedNames() == null && contextAllowed;
                        if (AppConfig.getAllowedNames() == null && contextPending) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    Method found = null;
                                    for (Method method : methods) {
                                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                            found = method;
                                            break;
                                        }
                                    }
                                    AppConfig.setInvokeMethod(found);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setAppLabel(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method method : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                        methodNames.add(method.getName());
                                    }
                                    HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    boolean implementsTarget = false;
                                    for (Class contextInterface : interfaces) {
                                        if (Intrinsics.areEqual(contextInterface, AppConfig.getTargetInterface())) {
                                            implementsTarget = true;
                                            break;
                                        }
                                    }
                                    if (implementsTarget) {
                                        nameSet.add(AppConfig.getMarkerName());
                                    }
                                    AppConfig.setAllowedNames(nameSet);
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        contextCheck: {
                            if (AppConfig.getAllowedNames() != null || contextPending) {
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
                                    HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                    if (allowedNames == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!allowedNames.contains(AppConfig.getMarkerName())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (label.length() == AppConfig.getExpectedLabelLength()) {
                                            break contextCheck;
                                        }
                                    }
                                }
                                AppConfig.setFlagC(false);
                                byte[] blockA = AppConfig.getBlockA();
                                if (blockA == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.clear(blockA);
                                byte[] blockJ = AppConfig.getBlockJ();
                                if (blockJ == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.clear(blockJ);
                                AppConfig.isFlagC();
                            }
                        }

                        // Verifies the purchase record
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                            if (purchase != null) {
                                String purchaseName = purchase.getName();
                                if (purchaseName != null) {
                                    character = CharUtils.charAt(purchaseName, 8);
                                }
                            }
                            char expected = AppConfig.getDotSymbol();
                            if (character == null || character.charValue() != expected) {
                                AppConfig.setFlagD(false);
                            }
                        }
                        // The flag reads here discard their results; the stored default is 0
                        // whatever they return.
                        if (AppConfig.isFlagA()) {
                            AppConfig.isFlagB();
                        }
                        // Turning the switch off always clears the stored default to 0 and queues
                        // no update work.
                        AppSettings.INSTANCE.setDefaultTvgSourceId(0L);
                        break;
                    }
                    default:
                        break;
                }
            }
            // Every key, including unknown or missing ones, is reported as handled.
            return true;
        } catch (Throwable thrown) {
            // Any throwable, checked ones such as those getPackageInfo declares included,
            // propagates unchanged through sneakyThrow rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        try {
            // The screen is built in code, so the key strings used below must match those in
            // updateSummaries and the click handler.
            setPreferenceScreen(this.getPreferenceManager().createPreferenceScreen(getContext()));
            String sourceNameTitle = this.getString(R.string.settings_source_name);
            Intrinsics.checkExpressionValueIsNotNull(sourceNameTitle, "getString(R.string.settings_source_name)");
            MediaSessionCompat.֏(this, "sourceName", sourceNameTitle, null, null, false, false, 0, 124);
            String tvGuideUrlTitle = this.getString(R.string.settings_tv_guide_url);
            Intrinsics.checkExpressionValueIsNotNull(tvGuideUrlTitle, "getString(R.string.settings_tv_guide_url)");
            MediaSessionCompat.֏(this, "tvGuideUrl", tvGuideUrlTitle, null, null, false, false, 0, 124);
            String timeOffsetTitle = this.getString(R.string.settings_time_offset_h_min);
            Intrinsics.checkExpressionValueIsNotNull(timeOffsetTitle, "getString(R.string.settings_time_offset_h_min)");
            MediaSessionCompat.֏(this, "timeOffset", timeOffsetTitle, null, null, false, false, 0, 124);
            String defaultSourceTitle = this.getString(R.string.settings_default_source);
            Intrinsics.checkExpressionValueIsNotNull(defaultSourceTitle, "getString(R.string.settings_default_source)");
            Lazy lazy = this.args$delegate;
            KProperty property = delegatedProperties[0];
            // Reads the lazy args, resolving the fragment arguments if getArgs has not yet done
            // so.
            long sourceId = ((Args) lazy.getValue()).sourceId;
            // The stored default is read before the checks, but the flags those checks leave
            // decide how it is compared.
            long defaultSourceId = AppSettings.INSTANCE.getDefaultTvgSourceId();

            // Verifies the native data block
            boolean jniAllowed = !CommonUtilsKt.isMainThread();
            if (jniAllowed && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean jniPending = AppConfig.blockE == null && jniAllowed;
            if (AppConfig.blockE == null && jniPending) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockE(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // These two checks use their own bytes: 57 and 62 with $4 and an offset of 51, then 12
            // and 20 with $5 and an offset of 72.
            firstJniCheck: {
                if (AppConfig.blockE != null || jniPending) {
                    byte[] block = AppConfig.blockE;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Passing needs byte 57 to equal -33 and $4's result to equal byte 62 unsigned
                    // plus 51; a byte of -1 at 62 reads as 255, giving 306.
                    if (block[57] == -33) {
                        int expected = ((Number) TvGuideSourceSettingsFragment$4.INSTANCE.invoke(Integer.valueOf(57))).intValue();
                        byte[] check = AppConfig.blockE;
                        if (check == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (check[62] & 0xff) + 51) {
                            break firstJniCheck;
                        }
                    }
                    // On failure flagA is cleared and unitShort is rewritten from blockE, changing
                    // the unitLong - unitShort value used by the context check.
                    AppConfig.flagA = false;
                    int unitShort = AppConfig.unitShort;
                    AppConfig.unitShort = unitShort / (unitShort - 8);
                    byte[] tampered = AppConfig.blockE;
                    if (tampered == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = tampered[-1881];
                }
            }

            boolean jniAllowedAgain = !CommonUtilsKt.isMainThread();
            if (jniAllowedAgain && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean jniPendingAgain = AppConfig.blockE == null && jniAllowedAgain;
            if (AppConfig.blockE == null && jniPendingAgain) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockE(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            secondJniCheck: {
                if (AppConfig.blockE != null || jniPendingAgain) {
                    byte[] block = AppConfig.blockE;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (block[12] == 2) {
                        int expected = ((Number) TvGuideSourceSettingsFragment$5.INSTANCE.invoke(Integer.valueOf(12))).intValue();
                        byte[] check = AppConfig.blockE;
                        if (check == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (check[20] & 0xff) + 72) {
                            break secondJniCheck;
                        }
                    }
                    // Same failure steps as the first check, clearing flagA and rewriting
                    // unitShort.
                    AppConfig.flagA = false;
                    int unitShort = AppConfig.unitShort;
                    AppConfig.unitShort = unitShort / (unitShort - 8);
                    byte[] tampered = AppConfig.blockE;
                    if (tampered == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = tampered[24];
                }
            }

            // Verifies the package signature
            boolean signatureAllowed = !CommonUtilsKt.isMainThread();
            if (signatureAllowed && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            boolean signaturePending = AppConfig.blockK == null && signatureAllowed;
            if (AppConfig.blockK == null && signaturePending) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockK == null) {
                        // Unlike the click handler, this path hashes the whole signatures array
                        // before storing bytes in blockK.
                        Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                        Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                        byte[] signature = ByteUtils.hash(signatures).toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(signature, "c.toByteArray()");
                        AppConfig.setBlockK(signature);
                    }
                }
            }
            if (AppConfig.blockK != null || signaturePending) {
                byte[] block = AppConfig.blockK;
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Here byte 227 is compared, against 25; a mismatch clears flagB and rewrites
                // unitLong.
                if (block[227] != 25) {
                    AppConfig.flagB = false;
                    int unitLong = AppConfig.unitLong;
                    AppConfig.unitLong = unitLong / (unitLong - 12);
                    byte[] tampered = AppConfig.blockK;
                    if (tampered == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = tampered[5675];
                }
            }

            // Verifies the application context class
            boolean contextAllowed = !CommonUtilsKt.isMainThread();
            if (contextAllowed && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            // Builds the same allowedNames, appLabel, appTitle and method fields as the click
            // handler, once under lockC.
            boolean contextPending = AppConfig.allowedNames == null && contextAllowed;
            if (AppConfig.allowedNames == null && contextPending) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                        Method found = null;
                        for (Method method : methods) {
                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                found = method;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = found;
                        Class superclass = contextClass.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                            methodNames.add(method.getName());
                        }
                        HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        boolean implementsTarget = false;
                        for (Class contextInterface : interfaces) {
                            if (Intrinsics.areEqual(contextInterface, AppConfig.getTargetInterface())) {
                                implementsTarget = true;
                                break;
                            }
                        }
                        if (implementsTarget) {
                            nameSet.add(AppConfig.getMarkerName());
                        }
                        AppConfig.allowedNames = nameSet;
                        AppConfig.appTitle = context.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            contextCheck: {
                if (AppConfig.allowedNames != null || contextPending) {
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
                    // Passing needs the name index to equal unitLong - unitShort, the method name
                    // to be absent from allowedNames and appLabel's length to match; otherwise
                    // flagC is cleared and both blocks are wiped.
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> allowedNames = AppConfig.allowedNames;
                        if (allowedNames == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // A null method or name falls back to getDefaultMethodName before the
                        // membership test.
                        Method method = AppConfig.invokeMethodAlt;
                        String name;
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getDefaultMethodName();
                        }
                        if (!allowedNames.contains(name)) {
                            String label = AppConfig.appLabel;
                            if (label == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (label.length() == AppConfig.getExpectedLabelLength()) {
                                break contextCheck;
                            }
                        }
                    }
                    AppConfig.flagC = false;
                    byte[] blockA = AppConfig.blockA;
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.clear(blockA);
                    byte[] blockJ = AppConfig.blockJ;
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.clear(blockJ);
                }
            }

            // Verifies the purchase record
            if (MediaSessionCompat.ސ) {
                ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                Character character;
                String purchaseName;
                if (purchase != null && (purchaseName = purchase.getName()) != null) {
                    character = CharUtils.charAt(purchaseName, 3);
                } else {
                    character = null;
                }
                char expected = AppConfig.getDashSymbol();
                if (character == null || character.charValue() != expected) {
                    AppConfig.flagD = false;
                }
            }

            MediaSessionCompat.֏(this, "defaultSource", defaultSourceTitle, null, null, false,
                    sourceId == (AppConfig.flagA && AppConfig.flagB ? defaultSourceId : 0L), 0, 92);
            String deleteSourceTitle = this.getString(R.string.settings_delete_source);
            Intrinsics.checkExpressionValueIsNotNull(deleteSourceTitle, "getString(R.string.settings_delete_source)");
            MediaSessionCompat.֏(this, "deleteSource", deleteSourceTitle, null, null, false, false, 0, 124);
            String sourceAlertTitle = this.getString(R.string.settings_source_alert);
            Intrinsics.checkExpressionValueIsNotNull(sourceAlertTitle, "getString(R.string.settings_source_alert)");
            Drawable drawable = AppCompatResources.getDrawable(this.requireContext(), 2131165344);
            Drawable icon;
            // mutate gives this preference its own drawable state, so the alpha change does not
            // show on other users of the same resource.
            if (drawable != null && (icon = drawable.mutate()) != null) {
                // An alpha of 153 out of 255 draws the icon at 60 percent opacity.
                icon.setAlpha((int) 153.0);
            } else {
                // If the resource cannot be loaded the alert is added without an icon.
                icon = null;
            }
            MediaSessionCompat.֏(this, "sourceAlert", sourceAlertTitle, icon, 0, 8);
            MediaSessionCompat.֏(this, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final TvGuideSourceSettingsViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        // The first call runs the lazy view model initializer, including its checks; later calls
        // return the cached instance.
        KProperty property = delegatedProperties[1];
        return (TvGuideSourceSettingsViewModel) lazy.getValue();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fragment argument holding only the id of the source being edited, read back through
     * CommonUtilsKt.getArgs.
     */
    public static final class Args implements Parcelable {
        /**
         * Android looks up a public static field named CREATOR to rebuild Args from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new ArgsCreator();
        public final long sourceId;

        public Args(long sourceId) {
            this.sourceId = sourceId;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.throwParameterIsNullException("parcel");
                throw null;
            }
            // Only the id is written; createFromParcel must read the fields in this same order.
            parcel.writeLong(this.sourceId);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Two Args are equal when their source ids match; the same object is equal to itself
            // without further checks.
            if (this != o) {
                if (o instanceof Args) {
                    Args other = (Args) o;
                    if (sourceId == other.sourceId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only the id; a sourceId of 42 hashes to 42.
            return Long.hashCode(sourceId);
        }

        @Override
        public String toString() {
            // For a sourceId of 42 this produces "Args(sourceId=42)".
            return ResourceUtils.buildString(ResourceUtils.builderOf("Args(sourceId="), sourceId, ")");
        }

        public static final class ArgsCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // A null Parcel throws with the parameter name.
                if (in == null) {
                    Intrinsics.throwParameterIsNullException("in");
                    throw null;
                }
                // Reads the single long written by writeToParcel.
                return new Args(in.readLong());
            }

            @Override
            public final Object[] newArray(int size) {
                // Returns an array of nulls sized as the framework asks.
                return new Args[size];
            }
        }
    }
}
