/*
 * A preference screen that lists TV guide sources from a view model, with each entry keyed by its
 * numeric id, plus fixed "addSource" and "sourcesHint" entries. Observers on the sources and
 * playlists LiveData both call refreshSources. Once both values exist, it rebuilds the source
 * entries and gives each one a check or alert icon. Clicking a source stores its id and opens its
 * settings page through the parent fragment. Clicking "addSource" opens a URL editor, and a
 * successful result sets a marker that selects the highest-id source on the next refresh. The
 * pending selection survives recreation and is carried out by a coroutine tied to the view's job.
 */
package unnamed;

import androidx.core.os.BundleKt;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;

/**
 * Implementing CoroutineScope lets refreshSources launch on this fragment, using the context built
 * in getCoroutineContext.
 */
public final class TvGuideSourcesFragment extends BasePreferenceFragment implements CoroutineScope {

    public static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvGuideSourcesFragment.class), "viewModel", "getViewModel()Lar/zalvilin/tv/ui/settings/tvguide/TvGuideSourcesViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvGuideSourcesFragment.class), "checkIcon", "getCheckIcon()Landroid/graphics/drawable/Drawable;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvGuideSourcesFragment.class), "alertIcon", "getAlertIcon()Landroid/graphics/drawable/Drawable;"))};
    /**
     * NONE mode adds no locking. These icons are read in refreshSources, which the LiveData
     * observers run on the main thread.
     */
    public final Lazy checkIcon = ByteUtils.lazyWithMode(LazyThreadSafetyMode.NONE, (Function0) new IconProvider(1, this));
    public final Lazy alertIcon = ByteUtils.lazyWithMode(LazyThreadSafetyMode.NONE, (Function0) new IconProvider(0, this));
    /**
     * Assigned in the constructor; the view model is built on the first getViewModel call.
     */
    public final Lazy viewModel;
    /**
     * 0 means nothing is pending, Long.MAX_VALUE means select the highest source id on the next
     * refresh, and any other value is the id of the source to open.
     */
    public long sourceIdToSelect;
    /**
     * Created in onViewCreated and cancelled in onDestroyView; getCoroutineContext throws if it
     * has not been set.
     */
    public Job job;
    public HashMap cache;

    public final TvGuideSourcesViewModel getViewModel() {
        return (TvGuideSourcesViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The screen starts empty; refreshSources adds the fixed entries when it finds the screen
        // with no entries.
        PreferenceScreen screen = this.getPreferenceManager().createPreferenceScreen(this.getContext());
        screen.setTitle((CharSequence) this.getString(2131755585));
        this.setPreferenceScreen(screen);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        boolean handled = true;
        // The base class gets the click first; if it handles it, nothing else happens.
        if (super.onPreferenceTreeClick(pref)) {
            return handled;
        } else {
            String key = pref.getKey();
            boolean openSource = false;
            if (key != null) {
                // Only the key "addSource" opens the URL editor; every other key is treated as a
                // numeric source id.
                switch (key.hashCode()) {
                    case -3665892:
                        if (key.equals("addSource")) {
                            openSource = false;
                        } else {
                            openSource = true;
                        }
                        break;
                    default:
                        openSource = true;
                }
            } else {
                openSource = true;
            }

            if (openSource) {
                String sourceKey = pref.getKey();
                // For example, an entry with key "42" stores 42, since refreshSources keys each
                // entry with String.valueOf of its id.
                this.sourceIdToSelect = Long.parseLong(sourceKey);
                Fragment parent = this.getParentFragment();
                BasePreferenceFragment2 settings = null;
                // The source page opens only when the parent is a settings host. Otherwise the
                // click is still consumed and the id is still stored.
                if (parent instanceof BasePreferenceFragment2) {
                    settings = (BasePreferenceFragment2) parent;
                }
                if (settings != null) {
                    long sourceIdToSelect = this.sourceIdToSelect;
                    Fragment fragment = (Fragment) (new TvGuideSourceSettingsFragment());
                    Pair[] pairs = new Pair[1];
                    // The settings fragment receives the id wrapped in Args under the bundle key
                    // "args".
                    pairs[0] = new Pair<>("args", new TvGuideSourceSettingsFragment.Args(sourceIdToSelect));

                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    settings.startPreferenceFragment(fragment);
                }
            } else {
                DrawableResolver.openUrlEditor(this, "", 0);
            }

            return handled;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new job is made for each view, because the previous job was cancelled when the old
        // view was destroyed.
        this.job = CharUtils.newJob((Job) null, 1);
        // Both observers run the same refresh, since the list needs both values; whichever value
        // arrives last finds the other already present.
        this.getViewModel().getSourcesLiveData().observe(this.getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List data) {
                refreshSources(TvGuideSourcesFragment.this);
            }
        });
        this.getViewModel().getPlaylistsLiveData().observe(this.getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List data) {
                refreshSources(TvGuideSourcesFragment.this);
            }
        });
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched on this scope run on the main thread and are cancelled together with
        // the view's job.
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        Job job = this.job;
        if (job != null) {
            return (CoroutineContext) dispatcher.plus((CoroutineContext) job);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Job job = this.job;
        if (job != null) {
            // Cancelling the job also cancels any pending delayed source update, so it cannot act
            // after the view is gone.
            CharUtils.cancelJob(job, (CancellationException) null, 1, null);
            HashMap cache = this.cache;
            if (cache != null) {
                cache.clear();
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores a pending selection, such as the Long.MAX_VALUE marker, when the fragment
            // is recreated before a refresh has used it.
            this.sourceIdToSelect = savedInstanceState.getLong("source_id_to_select");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("source_id_to_select", this.sourceIdToSelect);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; only request code 0 is handled, and other results are ignored.
        if (resultCode == -1 && requestCode == 0) {
            TvGuideSourcesViewModel viewModel = this.getViewModel();
            if (data != null) {
                String url = data.getStringExtra("ar.zalvilin.tv.TvGuideUrl");
                if (url != null) {
                    // Setting the URL should change the sources LiveData; the marker below then
                    // makes the next refresh open the source with the highest id.
                    viewModel.setUrl(url);
                    this.sourceIdToSelect = Long.MAX_VALUE;
                    return;
                } else {
                    // A successful result with no URL extra, or with no data at all, throws a
                    // NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public TvGuideSourcesFragment() {
        // The view model is built by NamedVisitors when getViewModel is first called.
        this.viewModel = ByteUtils.lazy((Function0) (new NamedVisitors()));
    }

    /** Opens the source whose entry has this key, as a click on it does. */
    public final void refreshSource(String key) {
        // Does nothing when no entry has this key.
        Preference preference = this.findPreference(key);
        if (preference != null) {
            this.onPreferenceTreeClick(preference);
        }
    }

    public static final void refreshSources(TvGuideSourcesFragment tvGuideSourcesFragment) {
        // Returns early until both LiveData values have been emitted at least once.
        List sources = (List) tvGuideSourcesFragment.getViewModel().getSourcesLiveData().getValue();
        if (sources == null) {
            return;
        } else {
            List playlists = (List) tvGuideSourcesFragment.getViewModel().getPlaylistsLiveData().getValue();
            if (playlists == null) {
                return;
            } else {
                PreferenceGroup screen = tvGuideSourcesFragment.getPreferenceManager().getPreferenceScreen();
                // The fixed entries are added only when the screen has no entries, and the removal
                // below always keeps them, so they are added once per screen.
                if (screen.getPreferenceCount() == 0) {
                    MediaSessionCompat.֏((Fragment) tvGuideSourcesFragment, "addSource", tvGuideSourcesFragment.getString(2131755375), (String) null, (Drawable) null, false, false, 2147483645, 60);
                    MediaSessionCompat.֏((Fragment) tvGuideSourcesFragment, "sourcesHint", tvGuideSourcesFragment.getString(2131755586), null, 2147483646, 4);
                }

                // Entries are collected first and removed afterwards, so the loop's index range
                // stays valid while the group changes.
                ArrayList toRemove = new ArrayList();
                PreferenceGroup group = tvGuideSourcesFragment.getPreferenceManager().getPreferenceScreen();
                int count = group.getPreferenceCount();

                for (int i = 0; i < count; ++i) {
                    Preference it = tvGuideSourcesFragment.getPreferenceManager().getPreferenceScreen().getPreference(i);
                    // Every entry except the two fixed ones is removed; the source entries are
                    // then rebuilt from scratch.
                    if (!Intrinsics.areEqual((Object) it.getKey(), (Object) "addSource") && !Intrinsics.areEqual((Object) it.getKey(), (Object) "sourcesHint")) {
                        toRemove.add(it);
                    }
                }

                Iterator removeIterator = toRemove.iterator();

                while (removeIterator.hasNext()) {
                    Preference it = (Preference) removeIterator.next();
                    tvGuideSourcesFragment.getPreferenceManager().getPreferenceScreen().removePreference(it);
                }

                // Sources are sorted with CaseInsensitiveNameComparator, and each source's
                // position in that order is passed as its index.
                Iterator sourceIterator = CollectionUtils.sortedWith(sources, CaseInsensitiveNameComparator.INSTANCE).iterator();
                long maxId = 0L;
                int index = 0;

                while (sourceIterator.hasNext()) {
                    Object item = sourceIterator.next();
                    int nextIndex = index + 1;
                    // This guards against the int position wrapping negative when there are more
                    // items than int can count.
                    if (index < 0) {
                        CharUtils.throwIndexOverflow();
                        throw null;
                    }
                    TvgSource source = (TvgSource) item;
                    Drawable icon;
                    // A source found in the playlists gets the check icon; any other source gets
                    // the alert icon.
                    if (DrawableResolver.isInPlaylists(source, playlists)) {
                        icon = (Drawable) tvGuideSourcesFragment.checkIcon.getValue();
                    } else {
                        icon = (Drawable) tvGuideSourcesFragment.alertIcon.getValue();
                    }
                    // The entry key is the id as a string, which onPreferenceTreeClick parses back
                    // into a long.
                    MediaSessionCompat.֏((Fragment) tvGuideSourcesFragment, String.valueOf(source.id), DrawableResolver.getSourceTitle(source), source.url, icon, false, false, index, 48);
                    long id = source.id;
                    // This tracks the highest id; for example, ids 3, 7 and 5 give 7.
                    if (id > maxId) {
                        maxId = id;
                    }
                    index = nextIndex;
                }

                if (tvGuideSourcesFragment.sourceIdToSelect == Long.MAX_VALUE) {
                    // With no sources, maxId stays 0, so the marker becomes 0 and nothing is
                    // opened.
                    tvGuideSourcesFragment.sourceIdToSelect = maxId != 0L ? maxId : 0L;
                }

                long idToSelect = tvGuideSourcesFragment.sourceIdToSelect;
                if (idToSelect != 0L) {
                    // The pending id is cleared before launching, so a later refresh does not open
                    // the same source again.
                    tvGuideSourcesFragment.sourceIdToSelect = 0L;
                    // The coroutine passes the id to updateSourceAfterDelay; it is cancelled with
                    // the job if the view is destroyed first.
                    BuildersKt.launch(tvGuideSourcesFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SourcesUpdateCoroutineKt.updateSourceAfterDelay(tvGuideSourcesFragment, idToSelect, continuation));
                }

            }
        }
    }

    /**
     * Factory for the viewModel lazy: it runs consistency checks on the IntegrityState tables,
     * then chooses how to create TvGuideSourcesViewModel.
     */
    final class NamedVisitors extends Lambda implements Function0 {

        NamedVisitors() {
            super(0);
        }

        @Override
        public Object invoke() {
            Fragment fragment = TvGuideSourcesFragment.this;

            // Consistency checks on the bundled byte tables before the view model is created
            byte[] primary = IntegrityState.primaryBytes;
            if (primary != null) {
                // If the byte at this fixed position does not match, or the value from
                // IntegrityValueA disagrees with the derived byte, the primary table is marked
                // invalid.
                if (primary[184] != 50
                        || ((Number) IntegrityValueA.INSTANCE.invoke(Integer.valueOf(184))).intValue() != (primary[187] & 0xff) + 32) {
                    IntegrityState.primaryValid = false;
                    int counter = IntegrityState.primaryCounter;
                    IntegrityState.primaryCounter = counter / (counter - 8);
                    IntegrityState.primaryCounter = primary[9200];
                }
            }

            byte[] secondary = IntegrityState.secondaryBytes;
            if (secondary != null) {
                if (secondary[364] != 123) {
                    IntegrityState.secondaryValid = false;
                    int counter = IntegrityState.secondaryCounter;
                    IntegrityState.secondaryCounter = counter / (counter - 12);
                    IntegrityState.secondaryCounter = secondary[44772];
                }
            }

            // This check runs only when the method name set is loaded, and it needs text, pattern
            // and signature to be non-null.
            if (IntegrityState.methodNames != null) {
                String text = IntegrityState.text;
                if (text == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String pattern = IntegrityState.pattern;
                if (pattern == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                boolean passed = false;
                // It passes only when the pattern's first position in text equals secondaryCounter
                // minus primaryCounter, the current method name is absent from methodNames, and
                // the signature has the expected length.
                if (StringsKt.indexOf((CharSequence) text, pattern, 0, false) == IntegrityState.secondaryCounter - IntegrityState.primaryCounter) {
                    HashSet<String> methodNames = IntegrityState.methodNames;
                    if (methodNames == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Method method = IntegrityState.method;
                    String name;
                    if (method == null || (name = method.getName()) == null) {
                        // Used when no Method is recorded or the Method has no name.
                        name = IntegrityState.fallbackMethodName();
                    }
                    if (!methodNames.contains(name)) {
                        String signature = IntegrityState.signature;
                        if (signature == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        passed = signature.length() == IntegrityState.expectedSignatureLength();
                    }
                }
                // On failure, tertiaryValid is cleared and both byte tables are handed to their
                // invalidate helpers.
                if (!passed) {
                    IntegrityState.tertiaryValid = false;
                    byte[] primaryBytes = IntegrityState.primaryBytes;
                    if (primaryBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.invalidate(primaryBytes);
                    byte[] secondaryBytes = IntegrityState.secondaryBytes;
                    if (secondaryBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.invalidate(secondaryBytes);
                }
            }

            ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
            boolean intact;
            byte[] checked = IntegrityState.primaryBytes;
            // A missing primary table counts as intact.
            if (checked != null) {
                if (checked[56] == 48
                        && ((Number) IntegrityValueB.INSTANCE.invoke(Integer.valueOf(56))).intValue() == (checked[62] & 0xff) + 50) {
                    intact = true;
                } else {
                    IntegrityState.primaryValid = false;
                    int counter = IntegrityState.primaryCounter;
                    IntegrityState.primaryCounter = counter / (counter - 8);
                    IntegrityState.primaryCounter = checked[2688];
                    // Takes primaryValid, which the line above just set to false.
                    intact = IntegrityState.primaryValid;
                }
            } else {
                intact = true;
            }

            TvGuideSourcesViewModel model;
            if (intact) {
                // NewInstanceFactory creates the view model through its no-argument constructor,
                // scoped to this fragment.
                model = new ViewModelProvider(fragment, factory).get(TvGuideSourcesViewModel.class);
            } else {
                model = new ViewModelProvider(fragment, (ViewModelProvider.Factory) fragment).get(TvGuideSourcesViewModel.class);
            }
            return model;
        }
    }
}
