/*
 * Shows a settings screen that assigns a TV guide source to one playlist, either as its main
 * source or as another source. The screen first gets its title in onCreatePreferences. Each list
 * of TvgSource values from the view model's sources LiveData then rebuilds the rows in
 * updateSources: "none", "default", one row per source sorted by name, and "manageSources".
 * onPreferenceTreeClick turns a clicked key into a source id and a flag, hands them to the view
 * model, and pops the parent fragment's child back stack. The lazy view model initializer and each
 * loop pass in updateSources also run integrity checks on static AppConfig state. Their results
 * pick the view model factory and decide whether the stored default source id can match a source.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import androidx.fragment.app.FragmentManager;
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
 * Reads its launch data lazily through getArgs and its view model lazily through getViewModel.
 * Both are resolved on first access, not at construction.
 */
public final class AssignTvgSourceFragment extends BasePreferenceFragment {
    /**
     * Holds the property references for the args and viewModel delegates, in that order, as filled
     * by the static block.
     */
    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    public final Lazy args$delegate;
    /**
     * Stays empty until updateSources sets it to a source id string, "default" or "none".
     * onPreferenceTreeClick compares clicked keys with it to skip assigning the already selected
     * choice.
     */
    public String selectedSourceKey = "";
    public final Lazy viewModel$delegate;

    /**
     * Carries the playlist id, the optional current source id and two flags between fragments as a
     * Parcelable. The constructor takes them in the order playlistId, currentSourceId,
     * useDefaultSource, isMainSource, which differs from the field declaration order.
     */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator CREATOR = new ArgsCreator();
        public final boolean isMainSource;
        public final long playlistId;
        public final Long currentSourceId;
        public final boolean useDefaultSource;

        public static final class ArgsCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullException("in");
                    throw null;
                }
                // The read order must mirror writeToParcel: a long, a presence int followed by a
                // long only when it is non-zero, then two ints read as booleans. For example, a
                // null currentSourceId is written as 0 with no long after it, so reading a long
                // here regardless would shift the two flags.
                return new Args(parcel.readLong(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            public final Object[] newArray(int i) {
                return new Args[i];
            }
        }

        public Args(long j, Long l, boolean z, boolean z2) {
            this.playlistId = j;
            this.currentSourceId = l;
            this.useDefaultSource = z;
            this.isMainSource = z2;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (parcel == null) {
                Intrinsics.throwParameterIsNullException("parcel");
                throw null;
            }
            parcel.writeLong(this.playlistId);
            // A presence int comes before the optional id so that null can be told apart from any
            // real long value.
            Long l = this.currentSourceId;
            if (l != null) {
                parcel.writeInt(1);
                parcel.writeLong(l.longValue());
            } else {
                parcel.writeInt(0);
            }
            parcel.writeInt(this.useDefaultSource ? 1 : 0);
            parcel.writeInt(this.isMainSource ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            // Returns true for the same instance. Otherwise it needs another Args whose four
            // fields all match, with the nullable ids compared through areEqual.
            if (this != obj) {
                if (obj instanceof Args) {
                    Args args = (Args) obj;
                    if (this.playlistId != args.playlistId || !Intrinsics.areEqual(this.currentSourceId, args.currentSourceId) || this.useDefaultSource != args.useDefaultSource || this.isMainSource != args.isMainSource) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four fields with a multiplier of 31, counting null as 0 and booleans as 1
            // or 0. Example: playlistId 5, null id, useDefaultSource true, isMainSource false
            // gives 5*31=155, then 155*31=4805, then (4805+1)*31=148986, and finally 148986+0.
            int m = Long.hashCode(this.playlistId) * 31;
            Long l = this.currentSourceId;
            int hashCode = (m + (l != null ? l.hashCode() : 0)) * 31;
            int i3 = (hashCode + (this.useDefaultSource ? 1 : 0)) * 31;
            return i3 + (this.isMainSource ? 1 : 0);
        }

        @Override
        public String toString() {
            return ResourceUtils.buildString(ResourceUtils.startBuilder("Args(playlistId=").append(this.playlistId)
                    .append(", currentSourceId=").append(this.currentSourceId)
                    .append(", useDefaultSource=").append(this.useDefaultSource)
                    .append(", isMainSource="), this.isMainSource, ")");
        }
    }

    static {
        // Builds reflection handles for the "args" and "viewModel" properties with their getter
        // signatures, for use with the two lazy delegates.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssignTvgSourceFragment.class), "args", "getArgs()Lar/zalvilin/tv/ui/settings/playlists/AssignTvgSourceFragment$Args;");
        Reflection.property1(propertyReference1Impl);
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssignTvgSourceFragment.class), "viewModel", "getViewModel()Lar/zalvilin/tv/ui/settings/playlists/AssignTvgSourceViewModel;");
        Reflection.property1(propertyReference1Impl2);
        $$delegatedProperties = new KProperty[]{propertyReference1Impl, propertyReference1Impl2};
    }

    /**
     * Only wraps the two initializers in lazies. Reading arguments or creating the view model here
     * would happen before the fragment is attached.
     */
    public AssignTvgSourceFragment() {
        final class ArgsInitializer extends Lambda implements Function0 {
            public ArgsInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Reads the fragment's arguments through CommonUtilsKt.getArgs and casts them to
                // Args. This runs once, on the first getArgs call.
                return (Args) CommonUtilsKt.getArgs(AssignTvgSourceFragment.this);
            }
        }
        this.args$delegate = ByteUtils.createLazy(new ArgsInitializer());

        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                Fragment fragment = AssignTvgSourceFragment.this;
                // Integrity checks; a failed check leaves the factory path broken.
                byte[] primary = AppConfig.primaryBlock;
                primaryCheck: {
                    if (AppConfig.primaryBlock != null) {
                        byte[] block = AppConfig.primaryBlock;
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (block[184] == 50) {
                            int intValue = ((Number) IntegrityValueA.INSTANCE.invoke(Integer.valueOf(184))).intValue();
                            byte[] block1 = AppConfig.primaryBlock;
                            if (block1 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (intValue == (block1[187] & 0xff) + 32) {
                                break primaryCheck;
                            }
                        }
                        AppConfig.primaryValid = false;
                        int counter = AppConfig.primaryCounter;
                        AppConfig.primaryCounter = counter / (counter - 8);
                        byte[] block1 = AppConfig.primaryBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.primaryCounter = block1[9200];
                        boolean valid = AppConfig.primaryValid;
                    }
                }
                // Fails when byte 364 of the loaded secondaryBlock is not 123. A failure clears
                // secondaryValid and rewrites secondaryCounter.
                byte[] secondary = AppConfig.secondaryBlock;
                if (AppConfig.secondaryBlock != null) {
                    byte[] block = AppConfig.secondaryBlock;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (block[364] != 123) {
                        AppConfig.secondaryValid = false;
                        int counter = AppConfig.secondaryCounter;
                        AppConfig.secondaryCounter = counter / (counter - 12);
                        byte[] block1 = AppConfig.secondaryBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.secondaryCounter = block1[44772];
                        boolean valid = AppConfig.secondaryValid;
                    }
                }
                HashSet<String> methodNames = AppConfig.contextMethodNames;
                // Passes only when three conditions all hold. First, the index of contextClassName
                // inside superclassNameSnapshot must equal secondaryCounter minus primaryCounter.
                // Second, the looked-up method's name, or defaultMethodName when there is none,
                // must be absent from contextMethodNames. Third, superclassName must have the
                // expected length. Any other outcome clears reflectionValid and passes
                // primaryBlock to mutateArray and secondaryBlock to clearArray.
                reflectionCheck: {
                    if (AppConfig.contextMethodNames != null) {
                        String superclassName = AppConfig.superclassNameSnapshot;
                        if (superclassName == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String className = AppConfig.contextClassName;
                        if (className == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) superclassName, className, 0, false) == AppConfig.secondaryCounter - AppConfig.primaryCounter) {
                            HashSet<String> names = AppConfig.contextMethodNames;
                            if (names == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Method method = AppConfig.lookedUpMethodSnapshot;
                            String name;
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.defaultMethodName();
                            }
                            if (!names.contains(name)) {
                                String expected = AppConfig.superclassName;
                                if (expected == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (expected.length() == AppConfig.expectedSuperclassNameLength()) {
                                    break reflectionCheck;
                                }
                            }
                        }
                        AppConfig.reflectionValid = false;
                        byte[] block = AppConfig.primaryBlock;
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.mutateArray(block);
                        byte[] block1 = AppConfig.secondaryBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.clearArray(block1);
                        boolean valid = AppConfig.reflectionValid;
                    }
                }
                // The default factory builds the view model through its no-argument constructor.
                // It is used when factoryValid is true.
                ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
                byte[] primaryAgain = AppConfig.primaryBlock;
                boolean factoryValid;
                // factoryValid is true when primaryBlock is not loaded, or when byte 56 equals 50
                // and IntegrityValueB(56) equals the unsigned byte at 62 plus 50. A mismatch
                // clears primaryValid, and factoryValid then takes its value.
                factoryCheck: {
                    if (AppConfig.primaryBlock != null) {
                        byte[] block = AppConfig.primaryBlock;
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (block[56] == 48) {
                            int intValue = ((Number) IntegrityValueB.INSTANCE.invoke(Integer.valueOf(56))).intValue();
                            byte[] block1 = AppConfig.primaryBlock;
                            if (block1 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (intValue == (block1[62] & 0xff) + 50) {
                                factoryValid = true;
                                break factoryCheck;
                            }
                        }
                        AppConfig.primaryValid = false;
                        int counter = AppConfig.primaryCounter;
                        AppConfig.primaryCounter = counter / (counter - 8);
                        byte[] block1 = AppConfig.primaryBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.primaryCounter = block1[2688];
                        factoryValid = AppConfig.primaryValid;
                    } else {
                        factoryValid = true;
                    }
                }
                ViewModel viewModel;
                if (factoryValid) {
                    // The provider is scoped to this fragment, so later calls within the
                    // fragment's lifetime return the same AssignTvgSourceViewModel.
                    viewModel = new ViewModelProvider(fragment, factory).get(AssignTvgSourceViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                } else {
                    // When the factory check fails, the fragment itself is passed as the factory
                    // instead of the default one.
                    viewModel = new ViewModelProvider(fragment, (ViewModelProvider.Factory) fragment).get(AssignTvgSourceViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
                }
                return (AssignTvgSourceViewModel) viewModel;
            }
        }
        this.viewModel$delegate = ByteUtils.createLazy(new ViewModelInitializer());
    }

    /**
     * Static bridge that lets UpdateSourcesReference reach updateSources from outside the
     * instance.
     */
    public static final void access$updateSources(AssignTvgSourceFragment fragment, List list) {
        fragment.updateSources(list);
    }

    public final Args getArgs() {
        return (Args) this.args$delegate.getValue();
    }

    public final AssignTvgSourceViewModel getViewModel() {
        return (AssignTvgSourceViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // Creates an empty screen titled by one of two string resources, chosen by isMainSource.
        // Rows are added only later, when updateSources runs on the first sources emission.
        PreferenceScreen createPreferenceScreen = this.getPreferenceManager().createPreferenceScreen(getContext());
        createPreferenceScreen.setTitle(getArgs().isMainSource
                ? (CharSequence) getString(2131755465)
                : (CharSequence) getString(2131755376));
        setPreferenceScreen(createPreferenceScreen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached view lookups so they do not outlive the destroyed view.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Observes with the view lifecycle owner, so emissions stop after onDestroyView and resume
        // with a new view. Each emission rebuilds all rows.
        LiveData sourceObserver = getViewModel().getSources();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class UpdateSourcesReference extends FunctionReference implements Function1 {
            public UpdateSourcesReference(AssignTvgSourceFragment fragment) {
                super(1, fragment);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                // A null list from LiveData throws here instead of reaching updateSources.
                if (list == null) {
                    Intrinsics.throwParameterIsNullException("p1");
                    throw null;
                }
                AssignTvgSourceFragment.access$updateSources((AssignTvgSourceFragment) receiver, list);
                return Unit.INSTANCE;
            }

            @Override
            public final String getName() {
                return "updateSources";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AssignTvgSourceFragment.class);
            }

            @Override
            public final String getSignature() {
                return "updateSources(Ljava/util/List;)V";
            }
        }
        UpdateSourcesReference function1 = new UpdateSourcesReference(this);
        sourceObserver.observe(lifecycleOwner, function1::invoke);
    }

    /**
     * Rebuilds every row from the given sources, recomputes the summary of the "default" row, and
     * scrolls to the selected row. Any throwable, including checked ones from the package manager,
     * is rethrown unchanged.
     */
    public final void updateSources(List<TvgSource> list) {
        try {
            // Precedence is an explicit source id first, then the default flag, then "none".
            // Example: currentSourceId 7 gives "7", and a null id with useDefaultSource false
            // gives "none".
            this.selectedSourceKey = getArgs().currentSourceId != null ? String.valueOf(getArgs().currentSourceId) : getArgs().useDefaultSource ? "default" : "none";
            // resolveAlt goes with the row matching the current selection and resolve with every
            // other row, as the ternaries below show.
            Drawable resolve = DrawableResolver.resolve(this, false, 1);
            Drawable resolveAlt = DrawableResolver.resolveAlt(this);
            // Clears the old rows first, since each emission would otherwise append a second copy
            // of every row.
            this.getPreferenceManager().getPreferenceScreen().removeAll();
            String string = getString(2131755283);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.none)");
            MediaSessionCompat.֏(this, "none", string, "", Intrinsics.areEqual(this.selectedSourceKey, "none") ? resolveAlt : resolve, false, false, 0, 112);
            String string2 = getString(2131755183);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.default_)");
            // The localized "default" label is capitalized before being used as the row title.
            MediaSessionCompat.֏(this, "default", StringsKt.capitalize(string2), "", Intrinsics.areEqual(this.selectedSourceKey, "default") ? resolveAlt : resolve, false, false, 0, 112);
            // Ends up holding the name of the source whose id equals the default source id. If
            // several sources match, the last one in sorted order wins.
            String str2 = "";
            // Sorting by TitleComparator puts the source rows in case-insensitive name order.
            for (Object item : CollectionUtils.sortedWith(list, TitleComparator.INSTANCE)) {
                TvgSource tvgSource = (TvgSource) item;
                String valueOf = String.valueOf(tvgSource.id);
                String str3 = tvgSource.name;
                String str4 = tvgSource.url;
                long j = tvgSource.id;
                Long l2 = getArgs().currentSourceId;
                // Only the row whose id equals currentSourceId gets resolveAlt. With a null
                // currentSourceId, no source row does.
                MediaSessionCompat.֏(this, valueOf, str3, str4, (l2 == null || j != l2.longValue()) ? resolve : resolveAlt, false, false, 0, 112);
                long j2 = tvgSource.id;
                long defaultSourceId = AppSettings.INSTANCE.getDefaultTvgSourceId();

                // Integrity checks; a failed check stops the default source from being matched.
                boolean checkFirst = !CommonUtilsKt.isMainThread();
                if (checkFirst && ResourceUtils.getResourceValue("appContext.resources").navigation != 2) {
                    AppConfig.primaryValid = false;
                }
                boolean loadFirst = AppConfig.nativeBlock == null && checkFirst;
                // Double-checked locking on nativeLock ensures the JNI bytes are fetched at most
                // once, even when several threads pass the outer null test together.
                if (AppConfig.nativeBlock == null && loadFirst) {
                    synchronized (AppConfig.nativeLock) {
                        if (AppConfig.nativeBlock == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                firstNativeCheck: {
                    // Passes when byte 57 of the native block is -33 and f125(57) equals the
                    // unsigned byte at 62 plus 51. Otherwise it clears primaryValid and rewrites
                    // primaryCounter.
                    if (AppConfig.nativeBlock != null || loadFirst) {
                        byte[] block = AppConfig.nativeBlock;
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (block[57] == -33) {
                            int intValue = ((Number) ReflectF125Function.INSTANCE.invoke(Integer.valueOf(57))).intValue();
                            byte[] block1 = AppConfig.nativeBlock;
                            if (block1 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (intValue == (block1[62] & 0xff) + 51) {
                                break firstNativeCheck;
                            }
                        }
                        AppConfig.primaryValid = false;
                        int counter = AppConfig.primaryCounter;
                        AppConfig.primaryCounter = counter / (counter - 8);
                        byte[] block1 = AppConfig.nativeBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.primaryCounter = block1[-1881];
                        boolean valid = AppConfig.primaryValid;
                    }
                }
                // Repeats the thread test and the lazy native load, so the second check can run
                // even if the first loaded nothing.
                boolean checkSecond = !CommonUtilsKt.isMainThread();
                if (checkSecond && ResourceUtils.getResourceValue("appContext.resources").navigation != 2) {
                    AppConfig.primaryValid = false;
                }
                boolean loadSecond = AppConfig.nativeBlock == null && checkSecond;
                if (AppConfig.nativeBlock == null && loadSecond) {
                    synchronized (AppConfig.nativeLock) {
                        if (AppConfig.nativeBlock == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                secondNativeCheck: {
                    // Passes when byte 12 of the native block is 2 and f115(12) equals the
                    // unsigned byte at 20 plus 72. Otherwise it clears primaryValid.
                    if (AppConfig.nativeBlock != null || loadSecond) {
                        byte[] block = AppConfig.nativeBlock;
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (block[12] == 2) {
                            int intValue = ((Number) ReflectF115Function.INSTANCE.invoke(Integer.valueOf(12))).intValue();
                            byte[] block1 = AppConfig.nativeBlock;
                            if (block1 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (intValue == (block1[20] & 0xff) + 72) {
                                break secondNativeCheck;
                            }
                        }
                        AppConfig.primaryValid = false;
                        int counter = AppConfig.primaryCounter;
                        AppConfig.primaryCounter = counter / (counter - 8);
                        byte[] block1 = AppConfig.nativeBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.primaryCounter = block1[24];
                        boolean valid = AppConfig.primaryValid;
                    }
                }
                boolean checkSignature = !CommonUtilsKt.isMainThread();
                if (checkSignature && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.secondaryValid = false;
                }
                boolean loadSignature = AppConfig.signatureBlock == null && checkSignature;
                // Loads once, under signatureLock, the bytes of the first signature in this
                // package's info, using the flags from signatureFlags.
                if (AppConfig.signatureBlock == null && loadSignature) {
                    synchronized (AppConfig.signatureLock) {
                        if (AppConfig.signatureBlock == null) {
                            Signature[] signatures = AppContextHolder.get().getPackageManager()
                                    .getPackageInfo(AppContextHolder.get().getPackageName(), AppConfig.signatureFlags()).signatures;
                            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                            byte[] bytes = ByteUtils.first(signatures).toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(bytes, "c.toByteArray()");
                            AppConfig.setSignatureBlock(bytes);
                        }
                    }
                }
                if (AppConfig.signatureBlock != null || loadSignature) {
                    byte[] block = AppConfig.signatureBlock;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // A signature block whose byte 227 is not 25 clears secondaryValid and
                    // rewrites secondaryCounter.
                    if (block[227] != 25) {
                        AppConfig.secondaryValid = false;
                        int counter = AppConfig.secondaryCounter;
                        AppConfig.secondaryCounter = counter / (counter - 12);
                        byte[] block1 = AppConfig.signatureBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.secondaryCounter = block1[5675];
                        boolean valid = AppConfig.secondaryValid;
                    }
                }
                boolean checkReflection = !CommonUtilsKt.isMainThread();
                if (checkReflection && AppConfig.configuration.navigation != 2) {
                    AppConfig.reflectionValid = false;
                }
                boolean loadReflection = AppConfig.contextMethodNames == null && checkReflection;
                // Under reflectionLock, reflection data about the application context's class is
                // collected once. It records the first public method named lookupMethodName, the
                // superclass's simple name and all public method names. It adds
                // interfaceMethodName when the class directly implements expectedInterface, since
                // getInterfaces lists only direct interfaces. Finally it copies the values into
                // the snapshot fields that reflectionCheck reads.
                if (AppConfig.contextMethodNames == null && loadReflection) {
                    synchronized (AppConfig.reflectionLock) {
                        if (AppConfig.contextMethodNames == null) {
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
                                if (Intrinsics.areEqual(method.getName(), AppConfig.lookupMethodName())) {
                                    break;
                                }
                                index++;
                            }
                            AppConfig.lookedUpMethod = method;
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            AppConfig.superclassName = superclass.getSimpleName();
                            Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            Collection collection = new ArrayList<>(allMethods.length);
                            for (Method candidate : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
                                collection.add(candidate.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) collection);
                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            boolean hasInterface;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    hasInterface = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.expectedInterface())) {
                                    hasInterface = true;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (hasInterface) {
                                names.add(AppConfig.interfaceMethodName());
                            }
                            AppConfig.contextMethodNames = names;
                            AppConfig.contextClassName = context.getClass().getSimpleName();
                            AppConfig.lookedUpMethodSnapshot = AppConfig.lookedUpMethod;
                            AppConfig.superclassNameSnapshot = AppConfig.superclassName;
                        }
                    }
                }
                // Same reflection check as in the view model initializer, now run against data
                // that may have just been loaded above.
                reflectionCheck: {
                    if (AppConfig.contextMethodNames != null || loadReflection) {
                        String superclassName = AppConfig.superclassNameSnapshot;
                        if (superclassName == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String className = AppConfig.contextClassName;
                        if (className == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) superclassName, className, 0, false) == AppConfig.secondaryCounter - AppConfig.primaryCounter) {
                            HashSet<String> names = AppConfig.contextMethodNames;
                            if (names == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Method method = AppConfig.lookedUpMethodSnapshot;
                            String name;
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.defaultMethodName();
                            }
                            if (!names.contains(name)) {
                                String expected = AppConfig.superclassName;
                                if (expected == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (expected.length() == AppConfig.expectedSuperclassNameLength()) {
                                    break reflectionCheck;
                                }
                            }
                        }
                        AppConfig.reflectionValid = false;
                        byte[] block = AppConfig.primaryBlock;
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.mutateArray(block);
                        byte[] block1 = AppConfig.secondaryBlock;
                        if (block1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.clearArray(block1);
                        boolean valid = AppConfig.reflectionValid;
                    }
                }
                // Reads the fourth character of the purchase record's name. A missing record, a
                // null name or a name shorter than four characters clears installerValid.
                if (MediaSessionCompat.ސ) {
                    ChannelInfo record = BillingManager.instance.getInAppPurchase();
                    Character character;
                    String code;
                    if (record != null && (code = record.getName()) != null) {
                        character = StringsKt.getOrNull(code, 3);
                    } else {
                        character = null;
                    }
                    char expectedChar = AppConfig.expectedInstallerChar();
                    if (character == null || character.charValue() != expectedChar) {
                        AppConfig.installerValid = false;
                    }
                }
                // If either flag is false, the default id becomes 0, so only a source with id 0
                // can match it. Example: with a default id of 3, source 3 normally names the
                // "default" row, but after a failed check it does not.
                if (!(AppConfig.primaryValid && AppConfig.secondaryValid)) {
                    defaultSourceId = 0L;
                }
                if (j2 == defaultSourceId) {
                    str2 = tvgSource.name;
                }
            }
            String string3 = getString(2131755467);
            Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.settings_manage_sources)");
            // The "manageSources" row gets no summary and no icon. onPreferenceTreeClick handles
            // its key separately.
            MediaSessionCompat.֏(this, "manageSources", string3, null, null, false, false, 0, 124);
            androidx.preference.PreferenceManager manager = this.getPreferenceManager();
            // When no source matched the default id, the "default" row shows "-" as its summary.
            Preference preference = manager == null ? null : manager.findPreference("default");
            if (preference != null) {
                preference.setSummary(str2.length() > 0 ? str2 : "-");
            }
            // Scrolls to the row whose key equals the selection, such as "7", "default" or "none".
            scrollToPreference(this.selectedSourceKey);
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw only satisfies the compiler's flow analysis.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        Long l = null;
        if (preference == null) {
            Intrinsics.throwParameterIsNullException("pref");
            throw null;
        }
        // Returns true for every click, whether or not this method handled it.
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        if (Intrinsics.areEqual("manageSources", preference.getKey())) {
            Fragment fragment = this.getParentFragment();
            // The sources screen opens only when the parent is a settings host. With any other
            // parent the click does nothing further.
            BasePreferenceFragment2 uf = (BasePreferenceFragment2) (!(fragment instanceof BasePreferenceFragment2) ? null : fragment);
            if (uf != null) {
                uf.startPreferenceFragment(new TvGuideSourcesFragment());
            }
        } else {
            // Clicking the already selected row skips the assignment but still pops the back stack
            // below.
            if (!Intrinsics.areEqual(preference.getKey(), this.selectedSourceKey)) {
                String key = preference.getKey();
                // Keys other than "none" and "default" are source ids parsed as longs. l stays
                // null for those two keys, and a non-numeric key would throw
                // NumberFormatException.
                if (key == null || !(key.equals("none") || key.equals("default"))) {
                    String sourceKey = preference.getKey();
                    Intrinsics.checkExpressionValueIsNotNull(sourceKey, "pref.key");
                    l = Long.parseLong(sourceKey);
                }
                // The flag is true for "default" and false for "none". For a source id it copies
                // isMainSource. Example: id "7" on a main-source screen gives (7, true).
                String key2 = preference.getKey();
                boolean z;
                if ("default".equals(key2)) {
                    z = true;
                } else if ("none".equals(key2)) {
                    z = false;
                } else {
                    z = getArgs().isMainSource;
                }
                // isMainSource chooses the view model method, and both receive the same playlist
                // id, source id and flag.
                if (getArgs().isMainSource) {
                    getViewModel().assignMainSource(getArgs().playlistId, l, z);
                } else {
                    getViewModel().assignSource(getArgs().playlistId, l, z);
                }
            }
            // Returns to the previous screen by popping the parent's child back stack. Without a
            // parent or child manager, the click is simply consumed.
            Fragment fragment2 = this.getParentFragment();
            if (fragment2 == null) {
                return true;
            }
            FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
            if (childFragmentManager == null) {
                return true;
            }
            CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
        }
        return true;
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable, checked or not, is rethrown
     * without being declared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
