/*
 * Holds one channel group together with data about the playlist it belongs to: the playlist's id,
 * name, position, expanded state and two sort orders, plus the group's name, custom name, first
 * channel, visibility, manual position and options id. Equality, hashing and the text form cover
 * all thirteen fields, so two instances built from the same values behave as the same key in
 * hashed collections. getDisplayName chooses between the custom name and the plain group name
 * after a chain of checks on shared state in AppConfig. Those checks may fill AppConfig blocks
 * lazily and clear its flags, so calling getDisplayName changes that shared state for later
 * callers.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.text.StringsKt;

/**
 * All fields are public and final, so callers may read them directly and an instance never changes
 * after construction; the getters return fields as stored, except getGroupsSortingInPlaylist,
 * which passes its value through resolve().
 */
public final class ChannelGroup {
    public final long playlistId;
    public final String playlistName;
    public final Integer playlistPosition;
    public final boolean isPlaylistExpanded;
    /**
     * Kept as given and read only by equals, hashCode and toString here; no getter exposes it.
     */
    public final SortOrder prevGroupsSortingInPlaylist;
    /**
     * Stored unresolved; the getter resolves it on each read, while equals and hashCode compare
     * this raw value.
     */
    public final SortOrder groupsSortingInPlaylist;
    public final String groupName;
    /**
     * When null, getDisplayName falls back to groupName even if all its checks pass.
     */
    public final String customGroupName;
    public final String firstChannelUrl;
    public final Integer firstChannelPosition;
    public final Boolean isVisible;
    public final Integer manualPosition;
    public final Long optionsId;

    /**
     * playlistName and both sort orders are required, and every other reference argument may be
     * null. For a null required argument, Intrinsics.throwParameterIsNullException is called with the field name, and the following
     * throw null raises a NullPointerException if that call returns.
     */
    public ChannelGroup(long newPlaylistId, String newPlaylistName, Integer newPlaylistPosition, boolean newIsPlaylistExpanded, SortOrder newPrevGroupsSorting, SortOrder newGroupsSorting, String newGroupName, String newCustomGroupName,
                        String newFirstChannelUrl, Integer newFirstChannelPosition, Boolean newIsVisible, Integer newManualPosition, Long newOptionsId) {
        // All three required checks run before any field is assigned, so a failing argument leaves
        // no partly built object.
        if (newPlaylistName == null) {
            Intrinsics.throwParameterIsNullException("playlistName");
            throw null;
        }
        if (newPrevGroupsSorting == null) {
            Intrinsics.throwParameterIsNullException("prevGroupsSortingInPlaylist");
            throw null;
        }
        if (newGroupsSorting == null) {
            Intrinsics.throwParameterIsNullException("groupsSortingInPlaylist");
            throw null;
        }
        // References are stored as passed, with no copying or defaulting; nullable boxed values
        // stay null.
        this.playlistId = newPlaylistId;
        this.playlistName = newPlaylistName;
        this.playlistPosition = newPlaylistPosition;
        this.isPlaylistExpanded = newIsPlaylistExpanded;
        this.prevGroupsSortingInPlaylist = newPrevGroupsSorting;
        this.groupsSortingInPlaylist = newGroupsSorting;
        this.groupName = newGroupName;
        this.customGroupName = newCustomGroupName;
        this.firstChannelUrl = newFirstChannelUrl;
        this.firstChannelPosition = newFirstChannelPosition;
        this.isVisible = newIsVisible;
        this.manualPosition = newManualPosition;
        this.optionsId = newOptionsId;
    }

    public final Integer getFirstChannelPosition() { return this.firstChannelPosition; }

    public final String getGroupName() { return this.groupName; }

    /**
     * Starts from useCustom false and sets it true on only two paths: a non-empty device object
     * id, or a codec status of 2 with flagD set. Any failed gate on the way leaves it false, and
     * the method then returns groupName, which may itself be null. Along the way it can load
     * AppConfig blocks and clear AppConfig flags as side effects, even when the result is
     * groupName.
     */
    public final String getDisplayName() {
        IntegrityChecker integrityCheck = IntegrityChecker.instance;
        // The custom name is only used when every integrity check below passes.
        boolean useCustom = false;
        boolean offMainThread;
        boolean loadBlock;
        AppConfig.getBlockA();
        boolean flagA;
        // A null blockA counts as a pass. Otherwise byte 34 must equal the constant and the value
        // from ByteCheck34 must equal byte 37 read unsigned plus 29; for example a byte of -1
        // becomes 255 through & 0xff, so the expected value would need to be 284.
        if (AppConfig.getBlockA() != null) {
            boolean valid = false;
            if (AppConfig.getBlockA()[34] == 70) {
                int expected = ((Number) ByteCheck34.INSTANCE.invoke(34)).intValue();
                valid = expected == (AppConfig.getBlockA()[37] & 0xff) + 29;
            }
            if (valid) {
                flagA = true;
            } else {
                // On failure the shared flagA is cleared first, then a segment is read and one
                // byte from it is stored; flagA then takes whatever AppConfig holds after those
                // calls.
                AppConfig.setFlagA(false);
                byte[] segment = ResourceUtils.readSegmentA(-8, AppConfig.getUnitShort());
                AppConfig.setByteValue(segment[2380]);
                flagA = AppConfig.getFlagA();
            }
        } else {
            flagA = true;
        }
        // Everything below runs only when flagA and the shared flagC are both true; otherwise
        // useCustom stays false and groupName is returned.
        if (flagA && AppConfig.getFlagC()) {
            AppConfig.getBlockJ();
            boolean flagB;
            // A null blockJ also counts as a pass; when present, byte 388 must equal the constant
            // or flagB is cleared and re-read after the segment read.
            if (AppConfig.getBlockJ() != null) {
                if (AppConfig.getBlockJ()[388] != 59) {
                    AppConfig.setFlagB(false);
                    byte[] segment = ResourceUtils.readSegmentD(-12, AppConfig.getUnitLong());
                    AppConfig.setUnitLong(segment[22892]);
                    flagB = AppConfig.getFlagB();
                } else {
                    flagB = true;
                }
            } else {
                flagB = true;
            }
            if (flagB) {
                AppConfig.getAllowedNames();
                boolean flagC;
                // Three conditions must all hold: the position of appTitle inside appSummary
                // (indexOf gives -1 when it is absent) must equal unitLong minus unitShort,
                // extraName must not be in the allowed set, and appLabel must have the stored
                // length. For example a summary "xAppy" and title "App" give index 1, so the
                // difference must be 1.
                if (AppConfig.getAllowedNames() != null) {
                    if (StringsKt.indexOf(AppConfig.getAppSummary(), AppConfig.getAppTitle(), 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()
                            && !AppConfig.getAllowedNames().contains(AppConfig.getExtraName())
                            && AppConfig.getAppLabel().length() == AppConfig.getAppLabelLength()) {
                        flagC = true;
                    } else {
                        // A failure clears flagC and wipes both blockA and blockJ, so later checks
                        // that read those blocks see the wiped contents.
                        AppConfig.setFlagC(false);
                        ByteUtils.zeroBytes(AppConfig.getBlockA());
                        CollectionUtils.clearBytes(AppConfig.getBlockJ());
                        flagC = AppConfig.getFlagC();
                    }
                } else {
                    flagC = true;
                }
                // Continues only when flagC survived and the app context is not an instance of the
                // target class.
                if (flagC && !AppConfig.getTargetClass().isInstance(AppContextHolder.getAppContext())) {
                    // Read here, before the checks below run; it is tested only later, at the
                    // first useCustom decision.
                    CharSequence charSequence = AppSettings.INSTANCE.getDeviceObjectId();
                    // Each round follows the same pattern: off the main thread, a navigation value
                    // other than 2 clears a flag; then the block is loaded at most once, under a
                    // lock, with a second null test inside so a thread that waited does not load
                    // it again.
                    offMainThread = !CommonUtilsKt.isMainThread();
                    if (offMainThread && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    // On the main thread loadBlock is false, so no block is loaded there and the
                    // check below runs only if the block already exists.
                    loadBlock = AppConfig.getBlockH() == null && offMainThread;
                    if (AppConfig.getBlockH() == null && loadBlock) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    if (AppConfig.getBlockH() != null || loadBlock) {
                        boolean valid = false;
                        // Same shape as the blockA check: byte 44 against a constant, then the
                        // value from ByteCheck44 against byte 51 read unsigned plus 82.
                        if (AppConfig.getBlockH()[44] == 38) {
                            int expected = ((Number) ByteCheck44.INSTANCE.invoke(44)).intValue();
                            valid = expected == (AppConfig.getBlockH()[51] & 0xff) + 82;
                        }
                        if (!valid) {
                            AppConfig.setFlagA(false);
                            byte[] segment = ResourceUtils.readSegmentB(-8, AppConfig.getUnitShort());
                            AppConfig.setByteValue(segment[1672]);
                            AppConfig.getFlagA();
                        }
                    }
                    // Second round on blockH, repeating the thread and navigation step before
                    // reading different offsets.
                    offMainThread = !CommonUtilsKt.isMainThread();
                    if (offMainThread && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    loadBlock = AppConfig.getBlockH() == null && offMainThread;
                    if (AppConfig.getBlockH() == null && loadBlock) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    if (AppConfig.getBlockH() != null || loadBlock) {
                        boolean valid = false;
                        // Compares byte 100 with a constant and the value from
                        // CommonUtilsF117Function with byte 103 read unsigned plus 28.
                        if (AppConfig.getBlockH()[100] == -111) {
                            int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(100)).intValue();
                            valid = expected == (AppConfig.getBlockH()[103] & 0xff) + 28;
                        }
                        if (!valid) {
                            AppConfig.setFlagA(false);
                            byte[] segment = ResourceUtils.readSegmentB(-8, AppConfig.getUnitShort());
                            AppConfig.setByteValue(segment[-11100]);
                            AppConfig.getFlagA();
                        }
                    }
                    // Third round uses the second resources object, clears flagB instead of flagA,
                    // and guards blockQ with lockB.
                    offMainThread = !CommonUtilsKt.isMainThread();
                    if (offMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                        AppConfig.setFlagB(false);
                    }
                    loadBlock = AppConfig.getBlockQ() == null && offMainThread;
                    if (AppConfig.getBlockQ() == null && loadBlock) {
                        synchronized (AppConfig.getLockB()) {
                            if (AppConfig.getBlockQ() == null) {
                                // The block is filled from the package signature at the configured
                                // index, converted to bytes.
                                AppConfig.setBlockGroupB(AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray());
                            }
                        }
                    }
                    if (AppConfig.getBlockQ() != null || loadBlock) {
                        // Only one byte, at 318, is compared; a mismatch clears flagB and re-reads
                        // it after the segment read.
                        if (AppConfig.getBlockQ()[318] != -17) {
                            AppConfig.setFlagB(false);
                            byte[] segment = ResourceUtils.readSegmentE(-12, AppConfig.getUnitLong());
                            AppConfig.setUnitLong(segment[-5406]);
                            AppConfig.getFlagB();
                        }
                    }
                    // Fourth round clears flagC and, under lockC, builds the allowed-name set from
                    // the app context's class by reflection.
                    offMainThread = !CommonUtilsKt.isMainThread();
                    if (offMainThread && AppConfig.getConfiguration().navigation != 2) {
                        AppConfig.setFlagC(false);
                    }
                    loadBlock = AppConfig.getAllowedNames() == null && offMainThread;
                    if (AppConfig.getAllowedNames() == null && loadBlock) {
                        synchronized (AppConfig.getLockC()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context appContext = AppContextHolder.getAppContext();
                                Class<?> jc = appContext.getClass();
                                Method[] allMethodsM = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNullExpressionValue(allMethodsM, "appContext.javaClass.methods");
                                Method foundMethod = null;
                                // getMethods lists public methods including inherited ones; the
                                // first whose name equals the target name is kept, or null when
                                // none matches.
                                for (Method method : allMethodsM) {
                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                        foundMethod = method;
                                        break;
                                    }
                                }
                                AppConfig.setFoundMethod(foundMethod);
                                Class<?> sfc = jc.getSuperclass();
                                Intrinsics.checkNotNullExpressionValue(sfc, "jc.superclass");
                                AppConfig.setSuperclassName(sfc.getSimpleName());
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                                // Collects the name of every public method; overloads give
                                // duplicate names, which the set built next holds once.
                                Collection<String> methodNames = new ArrayList<>(allMethods.length);
                                for (Method method : allMethods) {
                                    methodNames.add(method.getName());
                                }
                                HashSet<String> allowed = CollectionUtils.toHashSet(methodNames);
                                Class<?>[] classes = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkNotNullExpressionValue(classes, "appContext.javaClass.interfaces");
                                boolean implementsInterface = false;
                                // getInterfaces returns only interfaces the class declares
                                // directly, so extraName is added only when that class itself
                                // names the interface.
                                for (Class<?> iface : classes) {
                                    if (Intrinsics.areEqual(iface, AppConfig.getInterfaceClass())) {
                                        implementsInterface = true;
                                        break;
                                    }
                                }
                                if (implementsInterface) {
                                    allowed.add(AppConfig.getExtraName());
                                }
                                // Stored before appTitle and appSummary are set, so the later
                                // three-part test compares the class's simple name against the
                                // label copied into appSummary.
                                AppConfig.setAllowedNames(allowed);
                                AppConfig.setAppTitle(appContext.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    // Same three-part test as before, but the name that must be absent from the
                    // allowed set is aliasName.
                    if (AppConfig.getAllowedNames() != null || loadBlock) {
                        if (!(StringsKt.indexOf(AppConfig.getAppSummary(), AppConfig.getAppTitle(), 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()
                                && !AppConfig.getAllowedNames().contains(AppConfig.getAliasName())
                                && AppConfig.getAppLabel().length() == AppConfig.getAppLabelLength())) {
                            AppConfig.setFlagC(false);
                            ByteUtils.zeroBytes(AppConfig.getBlockA());
                            CollectionUtils.clearBytes(AppConfig.getBlockJ());
                            AppConfig.getFlagC();
                        }
                    }
                    // When this call returns true, the in-app purchase's channel name must have
                    // the expected char at index 3; a missing purchase, a null name or a null char
                    // from safeCharAt all clear flagD. For example a name "abcd" gives 'd'.
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
                        Character character;
                        String channelName;
                        if (channelInfo != null && (channelName = channelInfo.getChannelName()) != null) {
                            character = CharUtils.safeCharAt(channelName, 3);
                        } else {
                            character = null;
                        }
                        char expectedChar = AppConfig.getExpectedChar();
                        if (character == null || character.charValue() != expectedChar) {
                            AppConfig.setFlagD(false);
                        }
                    }
                    // First way to set useCustom: when flagA and flagB are both still true the
                    // device object id is tested, otherwise an empty string of length 0 is, so any
                    // cleared flag blocks this path.
                    if (((AppConfig.getFlagA() && AppConfig.getFlagB()) ? charSequence : "").length() > 0) {
                        useCustom = true;
                    } else if (CommonUtilsKt.isGooglePlayInstalled()) {
                        int codecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                        offMainThread = !CommonUtilsKt.isMainThread();
                        if (offMainThread && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        loadBlock = AppConfig.getBlockD() == null && offMainThread;
                        if (AppConfig.getBlockD() == null && loadBlock) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockD() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        if (AppConfig.getBlockD() != null || loadBlock) {
                            boolean valid = false;
                            // Compares byte 40 of blockD with a constant and the value from
                            // F123Reference4 with byte 46 read unsigned plus 92.
                            if (AppConfig.getBlockD()[40] == 34) {
                                int expected = ((Number) F123Reference4.INSTANCE.invoke(40)).intValue();
                                valid = expected == (AppConfig.getBlockD()[46] & 0xff) + 92;
                            }
                            if (!valid) {
                                AppConfig.setFlagA(false);
                                byte[] segment = ResourceUtils.readSegmentC(-8, AppConfig.getUnitShort());
                                AppConfig.setByteValue(segment[1360]);
                                AppConfig.getFlagA();
                            }
                        }
                        // A second round on blockD with the same loading pattern, reading offsets
                        // 7 and 9 instead.
                        offMainThread = !CommonUtilsKt.isMainThread();
                        if (offMainThread && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        loadBlock = AppConfig.getBlockD() == null && offMainThread;
                        if (AppConfig.getBlockD() == null && loadBlock) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockD() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        if (AppConfig.getBlockD() != null || loadBlock) {
                            boolean valid = false;
                            // Byte 7 must match, and the value from ByteOffsetTable must equal
                            // byte 9 read unsigned plus 33.
                            if (AppConfig.getBlockD()[7] == 84) {
                                int expected = ((Number) ByteOffsetTable.instance.invoke(7)).intValue();
                                valid = expected == (AppConfig.getBlockD()[9] & 0xff) + 33;
                            }
                            if (!valid) {
                                AppConfig.setFlagA(false);
                                byte[] segment = ResourceUtils.readSegmentC(-8, AppConfig.getUnitShort());
                                AppConfig.setByteValue(segment[588]);
                                AppConfig.getFlagA();
                            }
                        }
                        // blockM round, loaded from the package signature under lockB like blockQ;
                        // only byte 201 is compared.
                        offMainThread = !CommonUtilsKt.isMainThread();
                        if (offMainThread && AppConfig.getResources2().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }
                        loadBlock = AppConfig.getBlockM() == null && offMainThread;
                        if (AppConfig.getBlockM() == null && loadBlock) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockM() == null) {
                                    AppConfig.setBlockGroupB(AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray());
                                }
                            }
                        }
                        if (AppConfig.getBlockM() != null || loadBlock) {
                            if (AppConfig.getBlockM()[201] != 2) {
                                AppConfig.setFlagB(false);
                                byte[] segment = ResourceUtils.readSegmentF(-12, AppConfig.getUnitLong());
                                AppConfig.setUnitLong(segment[402]);
                                AppConfig.getFlagB();
                            }
                        }
                        // Builds the allowed-name set the same way as the first path, if it is
                        // still null.
                        offMainThread = !CommonUtilsKt.isMainThread();
                        if (offMainThread && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setFlagC(false);
                        }
                        loadBlock = AppConfig.getAllowedNames() == null && offMainThread;
                        if (AppConfig.getAllowedNames() == null && loadBlock) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context appContext = AppContextHolder.getAppContext();
                                    Class<?> jc = appContext.getClass();
                                    Method[] allMethodsM = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkNotNullExpressionValue(allMethodsM, "appContext.javaClass.methods");
                                    Method foundMethod = null;
                                    for (Method method : allMethodsM) {
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                            foundMethod = method;
                                            break;
                                        }
                                    }
                                    AppConfig.setFoundMethod(foundMethod);
                                    Class<?> sfc = jc.getSuperclass();
                                    Intrinsics.checkNotNullExpressionValue(sfc, "jc.superclass");
                                    AppConfig.setSuperclassName(sfc.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                                    Collection<String> methodNames = new ArrayList<>(allMethods.length);
                                    for (Method method : allMethods) {
                                        methodNames.add(method.getName());
                                    }
                                    HashSet<String> allowed = CollectionUtils.toHashSet(methodNames);
                                    Class<?>[] classes = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkNotNullExpressionValue(classes, "appContext.javaClass.interfaces");
                                    boolean implementsInterface = false;
                                    for (Class<?> iface : classes) {
                                        if (Intrinsics.areEqual(iface, AppConfig.getInterfaceClass())) {
                                            implementsInterface = true;
                                            break;
                                        }
                                    }
                                    if (implementsInterface) {
                                        allowed.add(AppConfig.getExtraName());
                                    }
                                    AppConfig.setAllowedNames(allowed);
                                    AppConfig.setAppTitle(appContext.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        if (AppConfig.getAllowedNames() != null || loadBlock) {
                            // This third variant of the test requires the target method name
                            // itself to be absent from the allowed set.
                            if (!(StringsKt.indexOf(AppConfig.getAppSummary(), AppConfig.getAppTitle(), 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()
                                    && !AppConfig.getAllowedNames().contains(AppConfig.getTargetMethodName())
                                    && AppConfig.getAppLabel().length() == AppConfig.getAppLabelLength())) {
                                AppConfig.setFlagC(false);
                                ByteUtils.zeroBytes(AppConfig.getBlockA());
                                CollectionUtils.clearBytes(AppConfig.getBlockJ());
                                AppConfig.getFlagC();
                            }
                        }
                        // Same purchase check as on the first path: a missing or different char at
                        // index 3 clears flagD.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
                            Character character = null;
                            if (channelInfo != null) {
                                String channelName = channelInfo.getChannelName();
                                if (channelName != null) {
                                    character = CharUtils.safeCharAt(channelName, 3);
                                }
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (character == null || character.charValue() != expectedChar) {
                                AppConfig.setFlagD(false);
                            }
                        }
                        // The status is compared with 2 only while flagA and flagB are both true;
                        // otherwise 0 is compared, which never equals 2. For example status 2 with
                        // both flags set gives true, and status 2 with flagB cleared gives false.
                        boolean codecMatches = ((AppConfig.getFlagA() && AppConfig.getFlagB()) ? codecStatus : 0) == 2;
                        boolean flagD = AppConfig.getFlagD();
                        boolean debugBuild = AppContextHolder.isRestrictedMode();
                        boolean sessionCheck = MediaSessionCompat.ؠ();
                        // Besides codecMatches and flagD, the restricted-mode result must be
                        // false, unless the second MediaSessionCompat call returns true.
                        if (codecMatches && flagD && (!debugBuild || sessionCheck)) {
                            useCustom = true;
                        }
                    }
                }
            }
        }
        // Even after every check passes, a null custom name falls back to groupName.
        if (useCustom && customGroupName != null) {
            return customGroupName;
        }
        return groupName;
    }

    /**
     * resolve() runs on every call, so callers see the resolved order while the field keeps the
     * value given to the constructor.
     */
    public final SortOrder getGroupsSortingInPlaylist() { return this.groupsSortingInPlaylist.resolve(); }

    public final Integer getManualPosition() { return this.manualPosition; }

    public final Long getOptionsId() { return this.optionsId; }

    public final long getPlaylistId() { return this.playlistId; }

    public final String getPlaylistName() { return this.playlistName; }

    public final Integer getPlaylistPosition() { return this.playlistPosition; }

    public final boolean isPlaylistExpanded() { return this.isPlaylistExpanded; }

    /**
     * Returns the boxed value, which may be null when visibility was never set.
     */
    public final Boolean getVisible() { return this.isVisible; }

    /**
     * Two groups are equal only when all thirteen fields match. The nullable fields are compared
     * through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a ChannelGroup
        // with every field matching.
        if (this != other) {
            if (other instanceof ChannelGroup) {
                ChannelGroup channelGroup = (ChannelGroup) other;
                // The primitive id and flag are compared by value, and each object field goes
                // through Intrinsics.areEqual, so two null values in the same field count as a
                // match.
                if ((this.playlistId == channelGroup.playlistId ? 1 : 0) != 0 && Intrinsics.areEqual((Object) this.playlistName, (Object) channelGroup.playlistName) && Intrinsics.areEqual(this.playlistPosition, channelGroup.playlistPosition) && (this.isPlaylistExpanded == channelGroup.isPlaylistExpanded ? 1 : 0) != 0 && Intrinsics.areEqual(this.prevGroupsSortingInPlaylist, channelGroup.prevGroupsSortingInPlaylist) && Intrinsics.areEqual(this.groupsSortingInPlaylist, channelGroup.groupsSortingInPlaylist) && Intrinsics.areEqual((Object) this.groupName, (Object) channelGroup.groupName) && Intrinsics.areEqual((Object) this.customGroupName, (Object) channelGroup.customGroupName) && Intrinsics.areEqual((Object) this.firstChannelUrl, (Object) channelGroup.firstChannelUrl) && Intrinsics.areEqual(this.firstChannelPosition, channelGroup.firstChannelPosition) && Intrinsics.areEqual(this.isVisible, channelGroup.isVisible) && Intrinsics.areEqual(this.manualPosition, channelGroup.manualPosition) && Intrinsics.areEqual(this.optionsId, channelGroup.optionsId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as hash times 31 plus the next field's hash, with
        // 0 for null and 1 or 0 for the boolean, over the same thirteen fields equals compares, so
        // equal groups get equal hashes. Int overflow wraps silently. For example two groups that
        // differ only in isPlaylistExpanded differ by 31 to the power 9, wrapped to int, because
        // nine more fields follow that flag.
        return (((((((((((((((((((((((Long.hashCode(this.playlistId) * 31) + (this.playlistName != null ? this.playlistName.hashCode() : 0)) * 31) + (this.playlistPosition != null ? this.playlistPosition.hashCode() : 0)) * 31) + (isPlaylistExpanded ? 1 : 0)) * 31) + (this.prevGroupsSortingInPlaylist != null ? this.prevGroupsSortingInPlaylist.hashCode() : 0)) * 31) + (this.groupsSortingInPlaylist != null ? this.groupsSortingInPlaylist.hashCode() : 0)) * 31) + (this.groupName != null ? this.groupName.hashCode() : 0)) * 31) + (this.customGroupName != null ? this.customGroupName.hashCode() : 0)) * 31) + (this.firstChannelUrl != null ? this.firstChannelUrl.hashCode() : 0)) * 31) + (this.firstChannelPosition != null ? this.firstChannelPosition.hashCode() : 0)) * 31) + (this.isVisible != null ? this.isVisible.hashCode() : 0)) * 31) + (this.manualPosition != null ? this.manualPosition.hashCode() : 0)) * 31) + (this.optionsId != null ? this.optionsId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each field is appended after its name, in declaration order, closing with a parenthesis;
        // null fields appear as the text null, and the sort orders print through their own
        // toString.
        StringBuilder sb = ResourceUtils.newStringBuilder("ChannelGroup(playlistId=");
        sb.append(this.playlistId);
        sb.append(", playlistName=");
        sb.append(this.playlistName);
        sb.append(", playlistPosition=");
        sb.append(this.playlistPosition);
        sb.append(", isPlaylistExpanded=");
        sb.append(this.isPlaylistExpanded);
        sb.append(", prevGroupsSortingInPlaylist=");
        sb.append(this.prevGroupsSortingInPlaylist);
        sb.append(", groupsSortingInPlaylist=");
        sb.append(this.groupsSortingInPlaylist);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", customGroupName=");
        sb.append(this.customGroupName);
        sb.append(", firstChannelUrl=");
        sb.append(this.firstChannelUrl);
        sb.append(", firstChannelPosition=");
        sb.append(this.firstChannelPosition);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", manualPosition=");
        sb.append(this.manualPosition);
        sb.append(", optionsId=");
        sb.append(this.optionsId);
        sb.append(")");
        return sb.toString();
    }
}
