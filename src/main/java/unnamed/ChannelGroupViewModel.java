/*
 * Holds the screen state for one channel group. It exposes the group's playlist from
 * PlaylistRepository and a MediatorLiveData of per-group options fed by GroupDataRepository. Each
 * user action reads the current options. If they carry no id, it inserts a fresh options row built
 * from the group and defaults; otherwise it launches an IO coroutine that updates the existing row
 * by id. The constructor registers with IntegrityChecker and onCleared unregisters; each onChanged
 * callback pushes a RefreshSignal through requestEvent. loadChannel also runs a chain of checks
 * against shared IntegrityState that can clear its flags, and stores an update counter in
 * AppSettings that is zeroed unless flags A and B stay set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Lives as long as its ViewModel owner. While registered as an IntegrityChecker listener, it turns
 * checker changes into one-shot refresh events.
 */
public final class ChannelGroupViewModel extends ViewModel implements IntegrityChecker.Listener {

    /**
     * The source currently attached to optionsLiveData. It is null until observeActiveOptions
     * first runs, and it is kept so a later call can detach it before attaching a new one.
     */
    public LiveData<ChannelGroupOptions> activeOptionsLiveData;

    /**
     * Fetched once in the constructor for group.playlistId; group is final, so this never needs
     * re-fetching.
     */
    public final LiveData<Playlist> itemsLiveData;
    /**
     * Mirrors every emission of activeOptionsLiveData. Its value is null until the first emission,
     * and the action methods treat that the same as an options row without an id.
     */
    public final MediatorLiveData<ChannelGroupOptions> optionsLiveData;
    public final ChannelGroupData group;
    /**
     * One-shot channel set to RefreshSignal.INSTANCE on every IntegrityChecker change, so
     * observers get a bare "refresh now" with no payload.
     */
    public final SingleEventLiveData<RefreshSignal> requestEvent;

    /**
     * Stateless marker whose identity carries no data; only INSTANCE is ever emitted.
     */
    public static final class RefreshSignal {
        public static final RefreshSignal INSTANCE = new RefreshSignal();
    }

    /**
     * Order matters here: optionsLiveData must exist before observeActiveOptions runs, because
     * that call adds a source to it.
     */
    public ChannelGroupViewModel(ChannelGroupData channelGroupData) {
        if (channelGroupData == null) {
            Intrinsics.throwParameterIsNullException("channelGroupData");
            throw null;
        }

        this.group = channelGroupData;

        // Requested before the options are wired, so the playlist stream is independent of whether
        // an options row exists.
        this.itemsLiveData = PlaylistRepository.INSTANCE.getItemLiveData(this.group.playlistId);

        this.optionsLiveData = new MediatorLiveData<>();
        this.requestEvent = new SingleEventLiveData<>();

        // Attaches the first options source. The options value stays null until the repository
        // emits.
        observeActiveOptions();

        // This registration must be paired with onCleared. Otherwise IntegrityChecker keeps
        // this view model reachable after it is no longer used.
        IntegrityChecker.instance.addListener(this);
    }

    /**
     * Runs GroupUpdateTask on Dispatchers.IO in GlobalScope, so the work is not cancelled when
     * this view model is cleared. showError is passed through unchanged.
     */
    public final void refreshGroup(boolean showError) {
        ChannelGroupData groupData = this.group;
        if (groupData == null) {
            Intrinsics.throwParameterIsNullException("group");
            throw null;
        }
        CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new GroupUpdateTask(groupData, showError, null), 2, null);
    }

    /**
     * Stores checking for this group. With no options id it inserts a new row carrying checking in
     * the ninth constructor slot; otherwise it launches SetFavoritesOnlyCoroutine with the
     * existing id.
     */
    public final void reload(boolean checking) {
        Long groupId;
        // Set before the options are read, on every call, whichever branch follows.
        UserActionFlags.active = true;
        ChannelGroupOptions currentOptions = this.optionsLiveData.getValue();
        if (currentOptions != null) {
            groupId = currentOptions.id;
        } else {
            groupId = null;
        }
        // Null both when optionsLiveData has not emitted yet and when it emitted options whose id
        // is null; both cases insert.
        if (groupId == null) {
            ChannelGroupData groupData = this.group;
            ChannelSortOrder sortOrder;
            ChannelSortOrder defaultSortOrder = sortOrder = ChannelSortOrder.DEFAULT;
            // New row: id 0L, the group's type, playlistId and groupName, DEFAULT for both
            // sort-order slots, true in the eighth slot, checking in the ninth, false in the
            // eleventh. For example, reload(true) yields (0, type, playlistId, name, null,
            // DEFAULT, DEFAULT, true, true, null, false, null).
            ChannelGroupOptions newOptions = new ChannelGroupOptions(0L, groupData.type, groupData.playlistId, groupData.groupName, null, sortOrder, defaultSortOrder, true, checking, null, false, null);
            if (newOptions != null) {
                CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ChannelGroupOptionsInserter(newOptions, null), 2, null);
            } else {
                Intrinsics.throwParameterIsNullException("options");
                throw null;
            }
        } else {
            // Unboxing cannot throw here because the null case took the other branch.
            long groupIdValue = groupId;
            CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SetFavoritesOnlyCoroutine(groupIdValue, checking, null), 2, null);
        }
    }

    /**
     * Same shape as reload, but checking goes into the eleventh constructor slot and the ninth is
     * false. reloadInverted(true) with no id inserts (..., true, false, null, true, null); with an
     * id it launches SetShowChannelsFromHiddenGroupsCoroutine.
     */
    public final void reloadInverted(boolean checking) {
        ChannelGroupOptions currentOptions;
        Long groupId;
        UserActionFlags.active = true;
        currentOptions = optionsLiveData.getValue();
        if (currentOptions != null) {
            groupId = currentOptions.id;
        } else {
            groupId = null;
        }
        if (groupId == null) {
            ChannelGroupData groupData = this.group;
            ChannelSortOrder sortOrder;
            ChannelSortOrder defaultSortOrder = sortOrder = ChannelSortOrder.DEFAULT;
            ChannelGroupOptions newOptions = new ChannelGroupOptions(0L, groupData.type, groupData.playlistId, groupData.groupName, null, sortOrder, defaultSortOrder, true, false, null, checking, null);
            if (newOptions != null) {
                CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ChannelGroupOptionsInserter(newOptions, null), 2, null);
            } else {
                Intrinsics.throwParameterIsNullException("options");
                throw null;
            }
        } else {
            long groupIdValue = groupId;
            CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SetShowChannelsFromHiddenGroupsCoroutine(groupIdValue, checking, null), 2, null);
        }
    }

    /**
     * Pairs with the addListener in the constructor. Once this runs, onChanged no longer reaches
     * this instance.
     */
    @Override
    public void onCleared() {
        IntegrityChecker.instance.removeListener(this);
    }

    /**
     * Launches ClearFavoritesContinuation for the whole group on IO. Unlike reset and reload, it
     * does not set UserActionFlags.active.
     */
    public final void removeGroup() {
        ChannelGroupData groupData = this.group;
        if (groupData == null) {
            Intrinsics.throwParameterIsNullException("group");
            throw null;
        }
        CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ClearFavoritesContinuation(groupData, null), 2, null);
    }

    /**
     * Launches ClearHiddenChannelsTask for the group on IO, fire-and-forget in GlobalScope.
     */
    public final void syncGroup() {
        ChannelGroupData groupData = this.group;
        if (groupData == null) {
            Intrinsics.throwParameterIsNullException("group");
            throw null;
        }
        CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ClearHiddenChannelsTask(groupData, null), 2, null);
    }

    public final SingleEventLiveData<RefreshSignal> getRequestEvent() {
        return this.requestEvent;
    }

    public final MediatorLiveData<ChannelGroupOptions> getOptionsLiveData() {
        return this.optionsLiveData;
    }

    public final LiveData<Playlist> getItemsLiveData() {
        return this.itemsLiveData;
    }

    /**
     * Unlike reload, it leaves UserActionFlags untouched. A new row gets false in the eighth slot
     * where the other inserts use true; an existing row goes to DefaultPlaybackTask with false.
     */
    public final void playDefault() {
        Long groupId;
        ChannelGroupOptions currentOptions = this.optionsLiveData.getValue();
        if (currentOptions != null) {
            groupId = currentOptions.id;
        } else {
            groupId = null;
        }
        if (groupId == null) {
            ChannelGroupData groupData = this.group;
            ChannelSortOrder sortOrder;
            ChannelSortOrder defaultSortOrder = sortOrder = ChannelSortOrder.DEFAULT;
            ChannelGroupOptions newOptions = new ChannelGroupOptions(0L, groupData.type, groupData.playlistId, groupData.groupName, null, sortOrder, defaultSortOrder, false, false, null, false, null);
            CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ChannelGroupOptionsInserter(newOptions, null), 2, null);
        } else {
            long groupIdValue = groupId;
            CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new DefaultPlaybackTask(groupIdValue, false, null), 2, null);
        }
    }

    /**
     * Can be called repeatedly. It detaches the previous source first, so optionsLiveData never
     * follows two repository streams at once.
     */
    public final void observeActiveOptions() {
        LiveData<ChannelGroupOptions> currentOptionsLiveData = this.activeOptionsLiveData;
        if (currentOptionsLiveData != null) {
            MediatorLiveData<ChannelGroupOptions> optionsLiveData = this.optionsLiveData;
            if (currentOptionsLiveData != null) {
                optionsLiveData.removeSource(currentOptionsLiveData);
            } else {
                Intrinsics.throwParameterIsNullException("activeOptionsLiveData");
                throw null;
            }
        }

        // The repository is asked for a fresh stream on each call; the returned LiveData replaces
        // the stored field before it is attached.
        this.activeOptionsLiveData = GroupDataRepository.INSTANCE.observeGroupData(this.group);

        MediatorLiveData<ChannelGroupOptions> optionsLiveData = this.optionsLiveData;
        LiveData<ChannelGroupOptions> newOptionsLiveData = this.activeOptionsLiveData;
        if (newOptionsLiveData != null) {
            optionsLiveData.addSource(newOptionsLiveData, new Observer<ChannelGroupOptions>() {
                @Override
                public void onChanged(ChannelGroupOptions channelGroup) {
                    // Forwards each emission unchanged, nulls included, so optionsLiveData always
                    // equals the latest repository value.
                    getOptionsLiveData().setValue(channelGroup);
                }
            });
        } else {
            Intrinsics.throwParameterIsNullException("activeOptionsLiveData");
            throw null;
        }
    }

    /**
     * Sets UserActionFlags.active, then launches DeleteChannelManualPositionsSuspend for the group
     * on IO.
     */
    public final void resetGroup() {
        UserActionFlags.active = true;
        ChannelGroupData groupData = this.group;
        if (groupData == null) {
            Intrinsics.throwParameterIsNullException("group");
            throw null;
        }
        CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new DeleteChannelManualPositionsSuspend(groupData, null), 2, null);
    }

    /**
     * First stores str for the group: as the fifth slot of a new options row, or through
     * SetCustomGroupName when an id exists. It then runs the IntegrityState checks below. Any
     * Throwable, including checked ones from PackageManager, is rethrown unwrapped.
     */
    public final void loadChannel(String str) {
        try {
            Long groupId;
            ChannelGroupOptions currentOptions = this.optionsLiveData.getValue();
            if (currentOptions != null) {
                groupId = currentOptions.id;
            } else {
                groupId = null;
            }
            if (groupId == null) {
                ChannelGroupData groupData = this.group;
                ChannelSortOrder sortOrder;
                ChannelSortOrder defaultSortOrder = sortOrder = ChannelSortOrder.DEFAULT;
                ChannelGroupOptions newOptions = new ChannelGroupOptions(0L, groupData.type, groupData.playlistId, groupData.groupName, str, sortOrder, defaultSortOrder, true, false, null, false, null);
                if (newOptions != null) {
                    CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ChannelGroupOptionsInserter(newOptions, null), 2, null);
                } else {
                    Intrinsics.throwParameterIsNullException("options");
                    throw null;
                }
            } else {
                long groupIdValue = groupId;
                CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SetCustomGroupName(groupIdValue, str, null), 2, null);
            }

            // Read before any check, so the final write depends only on flag state and not on
            // checks that ran in between.
            long updateCount = AppSettings.INSTANCE.getUpdateChannelsCounter();

            // The lazy loads below run only off the main thread. On the main thread shouldLoad
            // stays false, and a block is checked only if an earlier call has already loaded it.
            boolean offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                // Configuration.navigation is compared with 2 (Configuration.NAVIGATION_DPAD); any
                // other value clears flag A.
                int navigation = ResourceHelper.getConfiguration("appContext.resources").navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagA(false);
                }
            }
            // Double-checked lazy load: shouldLoad is true only off the main thread while block F
            // is still null, and the null test is repeated under lock A so only one thread fills
            // it.
            boolean shouldLoad = IntegrityState.getBlockF() == null && offMainThread;
            if (IntegrityState.getBlockF() == null && shouldLoad) {
                synchronized (IntegrityState.getLockA()) {
                    if (IntegrityState.getBlockF() == null) {
                        IntegrityState.setBlockF(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            boolean passed;
            // Runs when block F is present, or when this call just tried to load it.
            if (IntegrityState.getBlockF() != null || shouldLoad) {
                byte[] bytes = IntegrityState.getBlockF();
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                passed = false;
                // Passes only when byte 57 equals the constant and native f125(57) equals byte 62,
                // read unsigned, plus 51. For example, byte 62 = -10 masks to 246, so f125 must
                // return 297.
                if (bytes[57] == (byte) -33) {
                    NativeFunction125 func = NativeFunction125.INSTANCE;
                    int n57 = ((Number) func.invoke(57)).intValue();
                    bytes = IntegrityState.getBlockF();
                    if (bytes != null) {
                        int n62 = bytes[62];
                        n62 &= 255;
                        if (n57 == n62 + 51) {
                            passed = true;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                // A failed check clears flag A and rewrites the unit byte from bytes that
                // ResourceHelper derives.
                if (!passed) {
                    IntegrityState.setFlagA(false);
                    bytes = ResourceHelper.deriveBytes(8, IntegrityState.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setUnitByte(bytes[-1881]);
                    IntegrityState.getFlagA();
                }
            }

            // Second flag-A check. The same lazy load of block F is repeated, then a different
            // index pair is compared.
            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                int navigation = ResourceHelper.getConfiguration("appContext.resources").navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagA(false);
                }
            }

            shouldLoad = IntegrityState.getBlockF() == null && offMainThread;
            if (IntegrityState.getBlockF() == null && shouldLoad) {
                synchronized (IntegrityState.getLockA()) {
                    if (IntegrityState.getBlockF() == null) {
                        IntegrityState.setBlockF(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if (IntegrityState.getBlockF() != null || shouldLoad) {
                byte[] bytes = IntegrityState.getBlockF();
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                passed = false;
                // Passes only when byte 12 equals the constant and f115(12) equals unsigned byte
                // 20 plus 72. For example, byte 20 = 30 requires f115(12) = 102.
                if (bytes[12] == (byte) 2) {
                    NativeFunction115 func = NativeFunction115.INSTANCE;
                    int n = ((Number) func.invoke(12)).intValue();
                    bytes = IntegrityState.getBlockF();
                    if (bytes != null) {
                        int n20 = bytes[20] & 0xFF;
                        if (n == n20 + 72) {
                            passed = true;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                if (!passed) {
                    IntegrityState.setFlagA(false);
                    bytes = ResourceHelper.deriveBytes(8, IntegrityState.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setUnitByte(bytes[24]);
                    IntegrityState.getFlagA();
                }
            }

            // Flag-B group: this one uses lock B and block O, which is filled from the package
            // signatures.
            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                int navigation = IntegrityState.getResources2().getConfiguration().navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagB(false);
                }
            }

            shouldLoad = IntegrityState.getBlockO() == null && offMainThread;
            if (IntegrityState.getBlockO() == null && shouldLoad) {
                synchronized (IntegrityState.getLockB()) {
                    if (IntegrityState.getBlockO() == null) {
                        // Package info is read with flags from IntegrityState. The signature array
                        // is reduced by SignatureHasher.hash, and the resulting bytes are stored
                        // through setBlockGroupB.
                        PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
                        String packageName = AppContextHolder.getContext().getPackageName();
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, IntegrityState.getPackageInfoFlags());
                        Signature[] b = packageInfo.signatures;
                        Signature c = SignatureHasher.hash(b);
                        byte[] cb = c.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(cb, "c.toByteArray()");
                        IntegrityState.setBlockGroupB(cb);
                    }
                }
            }

            if (IntegrityState.getBlockO() != null || shouldLoad) {
                byte[] bytes = IntegrityState.getBlockO();
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                passed = false;
                // A single fixed-byte comparison; any other value clears flag B.
                if (bytes[227] == (byte) 25) {
                    passed = true;
                }

                if (!passed) {
                    IntegrityState.setFlagB(false);
                    bytes = ResourceHelper.deriveBytesShort(12, IntegrityState.getUnitLong());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setUnitLong(bytes[5675]);
                    IntegrityState.getFlagB();
                }
            }

            // Flag-C group: under lock C it builds reflection data about the application context's
            // runtime class.
            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                int navigation = IntegrityState.getConfiguration().navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagC(false);
                }
            }
            shouldLoad = IntegrityState.getAllowedNames() == null && offMainThread;
            if (IntegrityState.getAllowedNames() == null && shouldLoad) {
                synchronized (IntegrityState.getLockC()) {
                    if (IntegrityState.getAllowedNames() == null) {
                        Context appContext = AppContextHolder.getContext();
                        Class jc = appContext.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        int methodCount = methods.length;
                        int index = 0;
                        Method foundMethod = null;
                        // Linear search for the first public method whose name equals
                        // IntegrityState.getResources(); foundMethod stays null if there is none.
                        while (index < methodCount) {
                            Method m = methods[index];
                            Intrinsics.checkNotNullExpressionValue(m, "it");
                            if (Intrinsics.areEqual((Object) m.getName(), (Object) IntegrityState.getResources())) {
                                foundMethod = m;
                                break;
                            }
                            index++;
                        }
                        IntegrityState.setInvokeMethod(foundMethod);

                        Class superClass = jc.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superClass, "jc.superclass");
                        String superclassName = superClass.getSimpleName();
                        IntegrityState.setSuperclassName(superclassName);

                        Method[] methods2 = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                        // Collects the name of every public method. Overloads share a name, so the
                        // HashSet keeps one entry per name.
                        Collection methods2a = new ArrayList(methods2.length);
                        for (Method method : methods2) {
                            Intrinsics.checkNotNullExpressionValue(method, "it");
                            methods2a.add(method.getName());
                        }
                        HashSet allowedNames = CollectionUtils.toHashSet((Iterable) methods2a);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        boolean hasInterface = false;
                        // Stops at the first interface equal to
                        // IntegrityState.getInterfaceClass(); when one matches, its configured
                        // name joins allowedNames.
                        for (int i = 0; i < interfaceCount; i++) {
                            if (Intrinsics.areEqual(interfaces[i], IntegrityState.getInterfaceClass())) {
                                hasInterface = true;
                                break;
                            }
                        }

                        if (hasInterface) {
                            allowedNames.add(IntegrityState.getInterfaceName());
                        }

                        IntegrityState.setAllowedNames(allowedNames);

                        String appTitle = appContext.getClass().getSimpleName();
                        IntegrityState.setAppTitle(appTitle);

                        String summary = String.valueOf(IntegrityState.getInvokeMethod());
                        IntegrityState.setAppSummary(summary);

                        summary = IntegrityState.getAppLabel();
                        IntegrityState.setAppSummary(summary);
                    }
                }
            }

            if (IntegrityState.getAllowedNames() != null || shouldLoad) {
                String appSummary = IntegrityState.getAppSummary();
                if (appSummary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String appTitle = IntegrityState.getAppTitle();
                if (appTitle == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                passed = false;
                // Passes only if three things hold: appTitle's index in appSummary (-1 when
                // absent) equals unitLong minus unitShort, the looked-up method name (or the
                // fallback) is not in allowedNames, and the app label's length matches the stored
                // length.
                if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == IntegrityState.getUnitLong() - IntegrityState.getUnitShort()) {
                    HashSet<String> allowedNames = IntegrityState.getAllowedNames();
                    if (allowedNames != null) {
                        Method method = IntegrityState.getInvokeMethodAlt();
                        String appLabel = method != null ? method.getName() : null;
                        if (appLabel == null) {
                            appLabel = IntegrityState.getFallbackName();
                        }
                        if (!allowedNames.contains(appLabel)) {
                            appLabel = IntegrityState.getAppLabel();
                            if (appLabel == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            int appLabelLength = appLabel.length();
                            if (appLabelLength == IntegrityState.getAppLabelLength()) {
                                passed = true;
                            }
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                // A failure clears flag C and passes blocks A and J to the zeroize helpers.
                if (!passed) {
                    IntegrityState.setFlagC(false);
                    byte[] bytes = IntegrityState.getBlockA();
                    if (bytes != null) {
                        SignatureHasher.zeroize(bytes);
                        bytes = IntegrityState.getBlockJ();
                        if (bytes != null) {
                            CollectionUtils.zeroize(bytes);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.getFlagC();
                }
            }

            // Only when MediaSessionCompat.ހ() returns true. It reads the character at index 3 of
            // the in-app purchase's channel name; a missing purchase, a null name or a name
            // shorter than four characters gives null and clears flag D.
            if (MediaSessionCompat.ހ()) {
                AppSettings settings = AppSettings.INSTANCE;
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                String channelName;
                Character charAtOrNull = null;
                if (inAppPurchase != null) {
                    channelName = inAppPurchase.getChannelName();
                    if (channelName != null) {
                        charAtOrNull = CharUtils.charAtOrNull(channelName, 3);
                    }
                }
                char symbol = IntegrityState.getSymbolCharAlt();
                if (charAtOrNull == null || charAtOrNull != symbol) {
                    IntegrityState.setFlagD(false);
                }
            }

            // The counter survives only if flags A and B are both still set; otherwise it restarts
            // from 0. It is then incremented, so 4 becomes 5, or a reset 0 becomes 1.
            updateCount = (IntegrityState.getFlagA() && IntegrityState.getFlagB() ? 1 : 0) == 0 ? 0L : updateCount;
            updateCount++;

            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                int navigation = ResourceHelper.getConfiguration("appContext.resources").navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagA(false);
                }
            }

            // Block-G check under lock A: the null tests and comparisons read block G, while the
            // load call inside stores through setBlockF.
            shouldLoad = IntegrityState.getBlockG() == null && offMainThread;
            if (IntegrityState.getBlockG() == null && shouldLoad) {
                synchronized (IntegrityState.getLockA()) {
                    if (IntegrityState.getBlockG() == null) {
                        IntegrityState.setBlockF(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if (IntegrityState.getBlockG() != null || shouldLoad) {
                byte[] bytes = IntegrityState.getBlockG();
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                passed = false;
                // Passes only when byte 47 equals the constant and f126(47) equals unsigned byte
                // 51 plus 74. For example, byte 51 = 6 requires f126(47) = 80.
                if (bytes[47] == (byte) 36) {
                    NativeFunction126 func = NativeFunction126.INSTANCE;
                    int n47 = ((Number) func.invoke(47)).intValue();
                    bytes = IntegrityState.getBlockG();
                    if (bytes != null) {
                        int n51 = bytes[51];
                        n51 &= 255;
                        if (n47 == n51 + 74) {
                            passed = true;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                if (!passed) {
                    IntegrityState.setFlagA(false);
                    bytes = ResourceHelper.deriveBytesAlt(8, IntegrityState.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setUnitByte(bytes[1692]);
                    IntegrityState.getFlagA();
                }
            }

            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                int navigation = ResourceHelper.getConfiguration("appContext.resources").navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagA(false);
                }
            }

            shouldLoad = IntegrityState.getBlockG() == null && offMainThread;
            if (IntegrityState.getBlockG() == null && shouldLoad) {
                synchronized (IntegrityState.getLockA()) {
                    if (IntegrityState.getBlockG() == null) {
                        IntegrityState.setBlockF(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if (IntegrityState.getBlockG() != null || shouldLoad) {
                byte[] bytes = IntegrityState.getBlockG();
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                passed = false;
                // Passes only when byte 13 equals the constant and f116(13) equals unsigned byte
                // 22 plus 68. For example, byte 22 = 12 requires f116(13) = 80.
                if (bytes[13] == (byte) 6) {
                    NativeFunction116 func = NativeFunction116.INSTANCE;
                    int n = ((Number) func.invoke(13)).intValue();
                    bytes = IntegrityState.getBlockG();
                    if (bytes != null) {
                        int n22 = bytes[22] & 0xFF;
                        if (n == n22 + 68) {
                            passed = true;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                if (!passed) {
                    IntegrityState.setFlagA(false);
                    bytes = ResourceHelper.deriveBytesAlt(8, IntegrityState.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setUnitByte(bytes[78]);
                    IntegrityState.getFlagA();
                }
            }

            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                int navigation = IntegrityState.getResources2().getConfiguration().navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagB(false);
                }
            }

            // Block P is filled from the first package signature alone. An empty signatures array
            // makes signatures[0] throw, and that propagates out of loadChannel.
            shouldLoad = IntegrityState.getBlockP() == null && offMainThread;
            if (IntegrityState.getBlockP() == null && shouldLoad) {
                synchronized (IntegrityState.getLockB()) {
                    if (IntegrityState.getBlockP() == null) {
                        Context context = AppContextHolder.getContext();
                        PackageManager packageManager = context.getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), IntegrityState.getPackageInfoFlags());
                        Signature[] signatures = packageInfo.signatures;
                        Signature signature = signatures[0];
                        byte[] array = signature.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(array, "g.toByteArray()");
                        IntegrityState.setBlockGroupB(array);
                    }
                }
            }

            if (IntegrityState.getBlockP() != null || shouldLoad) {
                byte[] bytes = IntegrityState.getBlockP();
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                passed = false;
                // A single fixed-byte comparison on block P; a mismatch clears flag B.
                if (bytes[234] == (byte) -110) {
                    passed = true;
                }

                if (!passed) {
                    IntegrityState.setFlagB(false);
                    IntegrityState.setUnitLong(IntegrityState.getUnitLong() / (IntegrityState.getUnitLong() - 12));
                    bytes = IntegrityState.getBlockP();
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setUnitLong(bytes[-25740]);
                    IntegrityState.getFlagB();
                }
            }

            offMainThread = !CommonUtilsKt.isMainThread();
            if (offMainThread) {
                int navigation = IntegrityState.getConfiguration().navigation;
                if (!(navigation == 2)) {
                    IntegrityState.setFlagC(false);
                }
            }
            // Repeats the flag-C reflection load. It is skipped when allowedNames was already
            // built, by this call or an earlier one.
            shouldLoad = IntegrityState.getAllowedNames() == null && offMainThread;
            if (IntegrityState.getAllowedNames() == null && shouldLoad) {
                synchronized (IntegrityState.getLockC()) {
                    if (IntegrityState.getAllowedNames() == null) {
                        Context appContext = AppContextHolder.getContext();
                        Class jc = appContext.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        int methodCount = methods.length;
                        int index = 0;
                        Method foundMethod = null;
                        while (index < methodCount) {
                            Method m = methods[index];
                            Intrinsics.checkNotNullExpressionValue(m, "it");
                            if (Intrinsics.areEqual((Object) m.getName(), (Object) IntegrityState.getResources())) {
                                foundMethod = m;
                                break;
                            }
                            index++;
                        }
                        IntegrityState.setInvokeMethod(foundMethod);

                        Class superClass = jc.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superClass, "jc.superclass");
                        String superclassName = superClass.getSimpleName();
                        IntegrityState.setSuperclassName(superclassName);

                        Method[] methods2 = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                        Collection methods2a = new ArrayList(methods2.length);
                        for (Method method : methods2) {
                            Intrinsics.checkNotNullExpressionValue(method, "it");
                            methods2a.add(method.getName());
                        }
                        HashSet allowedNames = CollectionUtils.toHashSet((Iterable) methods2a);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        int interfaceCount = interfaces.length;
                        boolean hasInterface = false;
                        for (int i = 0; i < interfaceCount; i++) {
                            if (Intrinsics.areEqual(interfaces[i], IntegrityState.getInterfaceClass())) {
                                hasInterface = true;
                                break;
                            }
                        }

                        if (hasInterface) {
                            allowedNames.add(IntegrityState.getInterfaceName());
                        }

                        IntegrityState.setAllowedNames(allowedNames);

                        String appTitle = appContext.getClass().getSimpleName();
                        IntegrityState.setAppTitle(appTitle);

                        String summary = String.valueOf(IntegrityState.getInvokeMethod());
                        IntegrityState.setAppSummary(summary);

                        summary = IntegrityState.getAppLabel();
                        IntegrityState.setAppSummary(summary);
                    }
                }
            }

            if (IntegrityState.getAllowedNames() != null || shouldLoad) {
                String appSummary = IntegrityState.getAppSummary();
                if (appSummary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String appTitle = IntegrityState.getAppTitle();
                if (appTitle == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                passed = false;
                // Same as the first flag-C check, except that the name tested against allowedNames
                // is always IntegrityState.getInterfaceName().
                if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == IntegrityState.getUnitLong() - IntegrityState.getUnitShort()) {
                    HashSet<String> allowedNames = IntegrityState.getAllowedNames();
                    if (allowedNames != null) {
                        if (!allowedNames.contains(IntegrityState.getInterfaceName())) {
                            String appLabel = IntegrityState.getAppLabel();
                            if (appLabel == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            int appLabelLength = appLabel.length();
                            if (appLabelLength == IntegrityState.getAppLabelLength()) {
                                passed = true;
                            }
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                if (!passed) {
                    IntegrityState.setFlagC(false);
                    byte[] bytes = IntegrityState.getBlockA();
                    if (bytes != null) {
                        SignatureHasher.zeroize(bytes);
                        bytes = IntegrityState.getBlockJ();
                        if (bytes != null) {
                            CollectionUtils.zeroize(bytes);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.getFlagC();
                }
            }

            // Same purchase test as before, but at index 8 against getSymbolChar. A name shorter
            // than nine characters clears flag D.
            if (MediaSessionCompat.ހ()) {
                AppSettings settings = AppSettings.INSTANCE;
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                String channelName;
                Character charAtOrNull = null;
                if (inAppPurchase != null) {
                    channelName = inAppPurchase.getChannelName();
                    if (channelName != null) {
                        charAtOrNull = CharUtils.charAtOrNull(channelName, 8);
                    }
                }
                char symbol = IntegrityState.getSymbolChar();
                if (charAtOrNull == null || charAtOrNull != symbol) {
                    IntegrityState.setFlagD(false);
                }
            }

            // Writes the incremented counter only if flags A and B survived every check; otherwise
            // it stores 0. Flags are only ever cleared here, never set.
            AppSettings.INSTANCE.setUpdateChannelsCounter(IntegrityState.getFlagA() && IntegrityState.getFlagB() ? updateCount : 0L);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * IntegrityChecker callback. LiveData.setValue must run on the main thread, so the checker has
     * to deliver this there.
     */
    @Override
    public void onChanged() {
        this.requestEvent.setValue(RefreshSignal.INSTANCE);
    }

    /**
     * Sneaky rethrow: the cast to T is unchecked under erasure, so the original Throwable is
     * thrown as-is. The RuntimeException return type only lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown; }
}
