/*
 * Holds one channel row for list display as an immutable value built from channel, playlist,
 * programme-guide and user settings, with three values derived once in the constructor: the logo
 * data, a combined guide time offset and an integer form of the external-player choice.
 * getEffectiveCatchupDays combines the channel's own catchup days with the playlist and
 * user-playlist values. getDisplayName picks between the custom name and the original name after a
 * long chain of runtime checks that read and update shared state held in AppConfig. equals,
 * hashCode and toString cover the 26 constructor arguments but not the derived fields.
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

public final class ChannelForList {
    /**
     * Channel key; it is compared first in equals and mixed first into hashCode.
     */
    public final long id;
    public final long playlistId;
    public final String playlistName;
    public final Integer playlistPosition;
    /**
     * Playlist-wide shift, passed together with the channel's own tvgShift and the two nullable
     * offsets into the helper that produces tvgOffsetTotal.
     */
    public final int playlistTvgShift;
    /**
     * Catchup type and day count set on the playlist; the user-prefixed pair below is passed next
     * to them, in the same order, to the helpers used by getEffectiveCatchupDays.
     */
    public final CatchupType playlistCatchupType;
    public final Integer playlistCatchupDays;
    public final CatchupType playlistUserCatchupType;
    public final Integer playlistUserCatchupDays;
    /**
     * Original channel name; getDisplayName falls back to it whenever the custom name is not
     * chosen or is null.
     */
    public final String name;
    /**
     * Nullable; only returned by getDisplayName when every check there passes.
     */
    public final String customName;
    /**
     * Both logo sources go into logoData together with name and logosPriority, so the choice
     * between them is made in ChannelLogoData rather than here.
     */
    public final String logo;
    public final String logoFromTvg;
    public final int tvgShift;
    public final Long tvgChannelId;
    public final Integer tvgSourceTimeOffset;
    public final Integer userTvgTimeOffset;
    /**
     * Per-channel catchup days. When non-null they take precedence over the playlist values in
     * getEffectiveCatchupDays, unless the catchup type resolves to CatchupType.NONE.
     */
    public final Integer catchupDays;
    public final int positionInPlaylist;
    /**
     * Nullable, unlike positionInPlaylist; unboxing it without a null check throws.
     */
    public final Integer manualPosition;
    public final boolean isVisible;
    public final boolean isBlocked;
    public final boolean isFavorite;
    public final long watchTime;
    public final LogoPriority logosPriority;
    /**
     * Three-state value: null, true or false. It is mirrored into externalPlayerFlag as null, 1 or
     * 0.
     */
    public final Boolean useExternalPlayer;
    /**
     * Computed once in the constructor and left out of equals and hashCode, which compare its four
     * inputs instead.
     */
    public final long tvgOffsetTotal;
    public final Integer externalPlayerFlag;
    /**
     * Built from name, logo, logoFromTvg and logosPriority; it is not compared in equals, but all
     * four of its inputs are.
     */
    public final ChannelLogoData logoData;

    /**
     * Takes every stored value except the three derived fields, which the last three statements
     * compute from fields that are already assigned. Those three statements must therefore stay
     * after all the plain assignments.
     */
    public ChannelForList(long id, long playlistId, String playlistName, Integer playlistPosition, int playlistTvgShift, CatchupType playlistCatchupType, Integer playlistCatchupDays, CatchupType playlistUserCatchupType, Integer playlistUserCatchupDays, String name, String customName, String logo, String logoFromTvg, int tvgShift, Long tvgChannelId, Integer tvgSourceTimeOffset, Integer userTvgTimeOffset, Integer catchupDays, int positionInPlaylist, Integer manualPosition, boolean isVisible, boolean isBlocked, boolean isFavorite, long watchTime, LogoPriority logosPriority, Boolean useExternalPlayer) {
        this.playlistName = playlistName;
        this.name = name;
        this.logo = logo;
        this.logosPriority = logosPriority;
        this.id = id;
        this.playlistId = playlistId;
        this.playlistPosition = playlistPosition;
        this.playlistTvgShift = playlistTvgShift;
        this.playlistCatchupType = playlistCatchupType;
        this.playlistCatchupDays = playlistCatchupDays;
        this.playlistUserCatchupType = playlistUserCatchupType;
        this.playlistUserCatchupDays = playlistUserCatchupDays;
        this.customName = customName;
        this.logoFromTvg = logoFromTvg;
        this.tvgShift = tvgShift;
        this.tvgChannelId = tvgChannelId;
        this.tvgSourceTimeOffset = tvgSourceTimeOffset;
        this.userTvgTimeOffset = userTvgTimeOffset;
        this.catchupDays = catchupDays;
        this.positionInPlaylist = positionInPlaylist;
        this.manualPosition = manualPosition;
        this.isVisible = isVisible;
        this.isBlocked = isBlocked;
        this.isFavorite = isFavorite;
        this.watchTime = watchTime;
        this.useExternalPlayer = useExternalPlayer;
        // Reads this.name, this.logo, this.logoFromTvg and this.logosPriority, all of which are
        // set above; moving this line earlier would pass nulls.
        this.logoData = new ChannelLogoData(this.name, this.logo, this.logoFromTvg, this.logosPriority);
        // The same ordering rule applies: tvgShift, playlistTvgShift, tvgSourceTimeOffset and
        // userTvgTimeOffset are assigned above. The result is stored as a long and is fixed for
        // the life of the object.
        this.tvgOffsetTotal = MediaSessionCompat.֏(this.tvgShift, this.playlistTvgShift, this.tvgSourceTimeOffset, this.userTvgTimeOffset);
        // The nested conditional keeps null apart from false. For example, Boolean.TRUE gives 1,
        // Boolean.FALSE gives 0, and null gives null rather than 0.
        this.externalPlayerFlag = this.useExternalPlayer != null ? this.useExternalPlayer ? 1 : 0 : null;
    }

    /**
     * The result is chosen in three steps. If the helper applied to the playlist type and the user
     * playlist type returns CatchupType.NONE, the answer is 0 and no day count is looked at.
     * Otherwise a non-null catchupDays wins. Otherwise the result comes from the playlist and
     * user-playlist day counts. Example: the type is not NONE, catchupDays is 3 and the playlist
     * says 7, so the result is 3.
     */
    public final int getEffectiveCatchupDays() {
        return MediaSessionCompat.֏(this.playlistCatchupType, this.playlistUserCatchupType) == CatchupType.NONE ? 0 : this.catchupDays != null ? this.catchupDays : MediaSessionCompat.֏(this.playlistCatchupDays, this.playlistUserCatchupDays);
    }

    /**
     * Nullable; callers that need an int must check for null first.
     */
    public final Integer getManualPosition() {
        return manualPosition;
    }

    // The custom name is only shown when the integrity and licence checks below allow it.
    public final String getDisplayName() {
        IntegrityChecker checks = IntegrityChecker.instance;
        AppConfig.getBlockA();
        // useCustomName starts false, and only two inner branches set it to true. Every other path
        // through the checks ends by returning name.
        Character purchaseInitial = null;
        boolean useCustomName = false;
        boolean blockAValid;
        // First gate. An absent block A passes. A present block A must hold the expected values at
        // fixed positions. On a mismatch, flag A is cleared, a fallback read updates the digest
        // byte, and the gate takes whatever flag A holds afterwards.
        checkBlockA: {
            if (AppConfig.getBlockA() != null) {
                if (AppConfig.getBlockA()[34] == 70) {
                    int expected = ((Number) ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                    if (expected == (AppConfig.getBlockA()[37] & 0xff) + 29) {
                        blockAValid = true;
                        break checkBlockA;
                    }
                }
                AppConfig.setFlagA(false);
                byte[] fallback = ResourceUtils.readBlockA(-8, AppConfig.getUnitShort());
                AppConfig.setDigestByte(fallback[2380]);
                blockAValid = AppConfig.getFlagA();
            } else {
                blockAValid = true;
            }
        }
        // The second stage runs only when the first gate passed and flag C holds. If either fails,
        // control drops straight to the final return of name.
        if (blockAValid && AppConfig.getFlagC()) {
            AppConfig.getBlockJ();
            boolean blockJValid;
            // Block J is tested at a single position. An absent block passes. A mismatch clears
            // flag B, and the result comes from flag B after the fallback read.
            if (AppConfig.getBlockJ() != null) {
                if (AppConfig.getBlockJ()[388] != 59) {
                    AppConfig.setFlagB(false);
                    byte[] fallback = ResourceUtils.readBlockB(-12, AppConfig.getUnitLong());
                    AppConfig.setSecondDigestByte(fallback[22892]);
                    blockJValid = AppConfig.getFlagB();
                } else {
                    blockJValid = true;
                }
            } else {
                blockJValid = true;
            }
            if (blockJValid) {
                AppConfig.getAllowedNames();
                boolean namesValid;
                // This name check passes when allowed names are not loaded yet. It also passes
                // when three things all hold: the index of the title within the summary equals
                // getUnitLong() minus getUnitShort(), the lock name is absent from the allowed
                // set, and the label has the expected length. Any failed condition clears flag C,
                // alters blocks A and J, and the result is read back from flag C.
                checkNames: {
                    if (AppConfig.getAllowedNames() != null) {
                        if (StringsKt.indexOf((CharSequence) AppConfig.getAppSummary(), AppConfig.getAppTitle(), 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            if (!AppConfig.getAllowedNames().contains(AppConfig.getLockName())) {
                                if (AppConfig.getAppLabel().length() == AppConfig.getExpectedLength()) {
                                    namesValid = true;
                                    break checkNames;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        ByteUtils.scramble(AppConfig.getBlockA());
                        CollectionUtils.shuffle(AppConfig.getBlockJ());
                        namesValid = AppConfig.getFlagC();
                    } else {
                        namesValid = true;
                    }
                }
                // The long verification runs only when the app context is not an instance of the
                // expected class. When it is such an instance, useCustomName stays false and name
                // is returned.
                if (namesValid && !AppConfig.getExpectedClass().isInstance(AppContextHolder.getAppContext())) {
                    // Read now, but only consulted at the length test further down, after the
                    // checks in between may have cleared flags A or B.
                    CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                    // Off the main thread, the configuration navigation value must be 2 or flag A
                    // is cleared. On the main thread, both this step and the lazy load below are
                    // skipped.
                    boolean verifyBlockH = !CommonUtilsKt.isMainThread();
                    if (verifyBlockH && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    // Lazy load with double-checked locking on lock A. The null test is repeated
                    // inside the synchronized block, so a caller that waited on the lock does not
                    // load the block group a second time.
                    boolean loadBlockH = AppConfig.getBlockH() == null && verifyBlockH;
                    if (AppConfig.getBlockH() == null && loadBlockH) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    // The same pattern as the first gate, applied to block H. Its outcome is not
                    // kept in a local variable; only the side effects on flag A and the digest
                    // byte remain.
                    checkBlockH: {
                        if (AppConfig.getBlockH() != null || loadBlockH) {
                            if (AppConfig.getBlockH()[44] == 38) {
                                int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                if (expected == (AppConfig.getBlockH()[51] & 0xff) + 82) {
                                    break checkBlockH;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                            AppConfig.setDigestByte(fallback[1672]);
                            AppConfig.getFlagA();
                        }
                    }
                    // Second check of block H at other positions, with the same guarded load. That
                    // load does nothing when the earlier one has already filled the block.
                    boolean verifyBlockHOffset = !CommonUtilsKt.isMainThread();
                    if (verifyBlockHOffset && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    boolean loadBlockHOffset = AppConfig.getBlockH() == null && verifyBlockHOffset;
                    if (AppConfig.getBlockH() == null && loadBlockHOffset) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    checkBlockHOffset: {
                        if (AppConfig.getBlockH() != null || loadBlockHOffset) {
                            if (AppConfig.getBlockH()[100] == -111) {
                                int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                if (expected == (AppConfig.getBlockH()[103] & 0xff) + 28) {
                                    break checkBlockHOffset;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                            AppConfig.setDigestByte(fallback[-11100]);
                            AppConfig.getFlagA();
                        }
                    }
                    // Block Q is loaded under lock B from the package signature chosen by
                    // getSignatureIndex, and then one position is compared. A mismatch clears flag
                    // B and updates the second digest byte.
                    boolean verifySignature = !CommonUtilsKt.isMainThread();
                    if (verifySignature && AppConfig.getResources2().getConfiguration().navigation != 2) {
                        AppConfig.setFlagB(false);
                    }
                    boolean loadSignature = AppConfig.getBlockQ() == null && verifySignature;
                    if (AppConfig.getBlockQ() == null && loadSignature) {
                        synchronized (AppConfig.getLockB()) {
                            if (AppConfig.getBlockQ() == null) {
                                byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                Intrinsics.checkNotNullExpressionValue(byteArray, "j.toByteArray()");
                                AppConfig.setBlockGroupB(byteArray);
                            }
                        }
                    }
                    if (AppConfig.getBlockQ() != null || loadSignature) {
                        if (AppConfig.getBlockQ()[318] != -17) {
                            AppConfig.setFlagB(false);
                            byte[] fallback = ResourceUtils.readBlockE(-12, AppConfig.getUnitLong());
                            AppConfig.setSecondDigestByte(fallback[-5406]);
                            AppConfig.getFlagB();
                        }
                    }
                    // The allowed names are built lazily under lock C from the runtime class of
                    // the app context, and flag C is cleared off the main thread when the
                    // navigation value is not 2.
                    boolean verifyNames = !CommonUtilsKt.isMainThread();
                    if (verifyNames && AppConfig.getConfiguration().navigation != 2) {
                        AppConfig.setFlagC(false);
                    }
                    boolean loadNames = AppConfig.getAllowedNames() == null && verifyNames;
                    if (AppConfig.getAllowedNames() == null && loadNames) {
                        synchronized (AppConfig.getLockC()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context context = AppContextHolder.getAppContext();
                                Class contextClass = context.getClass();
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                                int methodCount = methods.length;
                                int i = 0;
                                Method method = null;
                                // Linear search for the first public method whose name equals
                                // getMethodName(). If nothing matches, method stays null and null
                                // is stored.
                                while (true) {
                                    if (i >= methodCount) {
                                        break;
                                    }
                                    Method candidate = methods[i];
                                    Intrinsics.checkNotNullExpressionValue(candidate, "it");
                                    if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                        method = candidate;
                                        break;
                                    }
                                    i++;
                                }
                                AppConfig.setInvokeMethod(method);
                                AppConfig.setSuperclassName(contextClass.getSuperclass().getSimpleName());
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                                // Collects every public method name of the context class into a
                                // set. Overloads that share a name appear only once.
                                Collection names = new ArrayList(allMethods.length);
                                for (Method publicMethod : allMethods) {
                                    Intrinsics.checkNotNullExpressionValue(publicMethod, "it");
                                    names.add(publicMethod.getName());
                                }
                                HashSet methodNames = CollectionUtils.toHashSet((Iterable) names);
                                Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                boolean implementsInterface = false;
                                // getInterfaces returns only the interfaces declared directly by
                                // the runtime class, so an interface inherited through a
                                // superclass is not found by this loop.
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        break;
                                    } else if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                        implementsInterface = true;
                                        break;
                                    } else {
                                        interfaceIndex++;
                                    }
                                }
                                // When the interface is present, the lock name is added to the
                                // set. A later contains test on that same name then fails.
                                if (implementsInterface) {
                                    methodNames.add(AppConfig.getLockName());
                                }
                                // The name check that follows reads these values. Because the
                                // summary is copied from the label, the title-index test compares
                                // the class's simple name against the label text.
                                AppConfig.setAllowedNames(methodNames);
                                AppConfig.setAppTitle(context.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    // Repeats the name check against the alternate lock name. Its result is not
                    // kept; only the effect on flag C and blocks A and J remains.
                    checkNamesAfterLoad: {
                        if (AppConfig.getAllowedNames() != null || loadNames) {
                            if (StringsKt.indexOf((CharSequence) AppConfig.getAppSummary(), AppConfig.getAppTitle(), 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                if (!AppConfig.getAllowedNames().contains(AppConfig.getLockNameAlt())) {
                                    if (AppConfig.getAppLabel().length() == AppConfig.getExpectedLength()) {
                                        break checkNamesAfterLoad;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            ByteUtils.scramble(AppConfig.getBlockA());
                            CollectionUtils.shuffle(AppConfig.getBlockJ());
                            AppConfig.getFlagC();
                        }
                    }
                    // When the ހ test passes, the character that CharUtils.getCharAt returns for
                    // position 3 of the purchase's channel name must equal getExpectedChar(). A
                    // missing purchase, a missing channel name or a different character clears
                    // flag D.
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                        Character initial;
                        String channelName;
                        if (inAppPurchase != null && (channelName = inAppPurchase.getChannelName()) != null) {
                            initial = CharUtils.getCharAt(channelName, 3);
                        } else {
                            initial = null;
                        }
                        char expectedChar = AppConfig.getExpectedChar();
                        if (initial == null || initial.charValue() != expectedChar) {
                            AppConfig.setFlagD(false);
                        }
                    }
                    // If flags A and B both still hold and the device object id is non-empty, the
                    // else branch picks the custom name at once. If either flag is cleared, the
                    // empty string is measured instead, so the deeper check below decides.
                    // Example: both flags are true and the id is "x", giving length 1, so the
                    // custom name is used.
                    if (((AppConfig.getFlagA() && AppConfig.getFlagB()) ? deviceObjectId : "").length() == 0) {
                        // When this install test fails, useCustomName stays false.
                        if (CommonUtilsKt.isGooglePlayInstalled()) {
                            // Captured before the repeated checks, but only counted at the end if
                            // flags A and B still both hold.
                            int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                            // The checks on block D, block M and the allowed names below follow
                            // the same pattern as the ones above, with other positions and names.
                            // The final decision reads the flags A, B and C they leave behind.
                            boolean verifyBlockD = !CommonUtilsKt.isMainThread();
                            if (verifyBlockD && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            boolean loadBlockD = AppConfig.getBlockD() == null && verifyBlockD;
                            if (AppConfig.getBlockD() == null && loadBlockD) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            // Block D is checked at one pair of positions. A mismatch clears flag
                            // A and updates the digest byte from a fallback read.
                            checkBlockD: {
                                if (AppConfig.getBlockD() != null || loadBlockD) {
                                    if (AppConfig.getBlockD()[40] == 34) {
                                        int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                        if (expected == (AppConfig.getBlockD()[46] & 0xff) + 92) {
                                            break checkBlockD;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] fallback = ResourceUtils.readBlockD(-8, AppConfig.getUnitShort());
                                    AppConfig.setDigestByte(fallback[1360]);
                                    AppConfig.getFlagA();
                                }
                            }
                            boolean verifyBlockDOffset = !CommonUtilsKt.isMainThread();
                            if (verifyBlockDOffset && ResourceUtils.getResourceConfig("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            boolean loadBlockDOffset = AppConfig.getBlockD() == null && verifyBlockDOffset;
                            if (AppConfig.getBlockD() == null && loadBlockDOffset) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            // Second pair of positions in block D. This pair uses
                            // ByteOffsetTable.apply for the expected value, where the other pairs
                            // use invoke.
                            checkBlockDOffset: {
                                if (AppConfig.getBlockD() != null || loadBlockDOffset) {
                                    if (AppConfig.getBlockD()[7] == 84) {
                                        int expected = ((Number) ByteOffsetTable.INSTANCE.apply(Integer.valueOf(7))).intValue();
                                        if (expected == (AppConfig.getBlockD()[9] & 0xff) + 33) {
                                            break checkBlockDOffset;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] fallback = ResourceUtils.readBlockD(-8, AppConfig.getUnitShort());
                                    AppConfig.setDigestByte(fallback[588]);
                                    AppConfig.getFlagA();
                                }
                            }
                            boolean verifySignatureCopy = !CommonUtilsKt.isMainThread();
                            if (verifySignatureCopy && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                AppConfig.setFlagB(false);
                            }
                            // Block M is filled from the same signature source as block Q, under
                            // lock B and with the same double-checked null test.
                            boolean loadSignatureCopy = AppConfig.getBlockM() == null && verifySignatureCopy;
                            if (AppConfig.getBlockM() == null && loadSignatureCopy) {
                                synchronized (AppConfig.getLockB()) {
                                    if (AppConfig.getBlockM() == null) {
                                        byte[] byteArray2 = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkNotNullExpressionValue(byteArray2, "j.toByteArray()");
                                        AppConfig.setBlockGroupB(byteArray2);
                                    }
                                }
                            }
                            if (AppConfig.getBlockM() != null || loadSignatureCopy) {
                                if (AppConfig.getBlockM()[201] != 2) {
                                    AppConfig.setFlagB(false);
                                    byte[] fallback = ResourceUtils.readBlockF(-12, AppConfig.getUnitLong());
                                    AppConfig.setSecondDigestByte(fallback[402]);
                                    AppConfig.getFlagB();
                                }
                            }
                            boolean verifyNamesAgain = !CommonUtilsKt.isMainThread();
                            if (verifyNamesAgain && AppConfig.getConfiguration().navigation != 2) {
                                AppConfig.setFlagC(false);
                            }
                            // Allowed names are rebuilt only if they are still null, which happens
                            // only when the earlier load was skipped or produced nothing.
                            boolean loadNamesAgain = AppConfig.getAllowedNames() == null && verifyNamesAgain;
                            if (AppConfig.getAllowedNames() == null && loadNamesAgain) {
                                synchronized (AppConfig.getLockC()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context context2 = AppContextHolder.getAppContext();
                                        Class contextClass2 = context2.getClass();
                                        Method[] methods3 = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNullExpressionValue(methods3, "appContext.javaClass.methods");
                                        int methodCount = methods3.length;
                                        int index = 0;
                                        Method method4 = null;
                                        while (true) {
                                            if (index >= methodCount) {
                                                break;
                                            }
                                            Method candidate = methods3[index];
                                            Intrinsics.checkNotNullExpressionValue(candidate, "it");
                                            if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                                method4 = candidate;
                                                break;
                                            }
                                            index++;
                                        }
                                        AppConfig.setInvokeMethod(method4);
                                        AppConfig.setSuperclassName(contextClass2.getSuperclass().getSimpleName());
                                        Method[] methods4 = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNullExpressionValue(methods4, "appContext.javaClass.methods");
                                        Collection names2 = new ArrayList(methods4.length);
                                        for (Method publicMethod : methods4) {
                                            Intrinsics.checkNotNullExpressionValue(publicMethod, "it");
                                            names2.add(publicMethod.getName());
                                        }
                                        HashSet methodNames2 = CollectionUtils.toHashSet((Iterable) names2);
                                        Class<?>[] interfaces2 = AppContextHolder.getAppContext().getClass().getInterfaces();
                                        Intrinsics.checkNotNullExpressionValue(interfaces2, "appContext.javaClass.interfaces");
                                        int interfaceCount = interfaces2.length;
                                        int interfaceIndex = 0;
                                        boolean implementsInterface = false;
                                        while (true) {
                                            if (interfaceIndex >= interfaceCount) {
                                                break;
                                            } else if (Intrinsics.areEqual(interfaces2[interfaceIndex], AppConfig.getInterfaceClass())) {
                                                implementsInterface = true;
                                                break;
                                            } else {
                                                interfaceIndex++;
                                            }
                                        }
                                        if (implementsInterface) {
                                            methodNames2.add(AppConfig.getLockName());
                                        }
                                        AppConfig.setAllowedNames(methodNames2);
                                        AppConfig.setAppTitle(context2.getClass().getSimpleName());
                                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            // Third name check. This time getMethodName() itself must be absent
                            // from the allowed set.
                            checkNamesFinal: {
                                if (AppConfig.getAllowedNames() != null || loadNamesAgain) {
                                    if (StringsKt.indexOf((CharSequence) AppConfig.getAppSummary(), AppConfig.getAppTitle(), 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        if (!AppConfig.getAllowedNames().contains(AppConfig.getMethodName())) {
                                            if (AppConfig.getAppLabel().length() == AppConfig.getExpectedLength()) {
                                                break checkNamesFinal;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    ByteUtils.scramble(AppConfig.getBlockA());
                                    CollectionUtils.shuffle(AppConfig.getBlockJ());
                                    AppConfig.getFlagC();
                                }
                            }
                            // purchaseInitial keeps its starting null when there is no purchase or
                            // no channel name, so the comparison below clears flag D in those
                            // cases too.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo inAppPurchase2 = BillingManager.instance.getInAppPurchase();
                                if (inAppPurchase2 != null) {
                                    String channelName = inAppPurchase2.getChannelName();
                                    if (channelName != null) {
                                        purchaseInitial = CharUtils.getCharAt(channelName, 3);
                                    }
                                }
                                char expectedChar2 = AppConfig.getExpectedChar();
                                if (purchaseInitial == null || purchaseInitial.charValue() != expectedChar2) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // The codec status counts only when flags A and B both hold; otherwise
                            // 0 is compared, which is never 2. Example: a status of 2 with flag B
                            // cleared gives 0, so codecMatches is false.
                            boolean codecMatches = ((AppConfig.getFlagA() && AppConfig.getFlagB()) ? audioCodecStatus : 0) == 2;
                            boolean flagD = AppConfig.getFlagD();
                            // Restricted mode blocks the custom name only when the ؠ test is
                            // false.
                            boolean isTestMode = AppContextHolder.isRestrictedMode();
                            boolean compatEnabled = MediaSessionCompat.ؠ();
                            // All three must hold: codec status 2 with flags A and B intact, flag
                            // D still set, and either no restricted mode or a true ؠ test.
                            if (codecMatches && flagD && (!isTestMode || compatEnabled)) {
                                useCustomName = true;
                            }
                        }
                    } else {
                        useCustomName = true;
                    }
                }
            }
        }
        // Even after every check passes, a null customName falls back to name. The method can
        // return null only when name itself is null.
        if (useCustomName && customName != null) {
            return customName;
        }
        return name;
    }

    /**
     * Plain accessor for the playlist key; it is also compared in equals and hashed in hashCode.
     */
    public final long getPlaylistId() {
        return playlistId;
    }

    /**
     * Nullable, unlike positionInPlaylist, which is a primitive int.
     */
    public final Integer getPlaylistPosition() {
        return playlistPosition;
    }

    public final int getPositionInPlaylist() {
        return positionInPlaylist;
    }

    public final long getWatchTime() {
        return watchTime;
    }

    /**
     * Value equality over the 26 constructor arguments in declaration order. logoData,
     * tvgOffsetTotal and externalPlayerFlag are left out; they are built only from fields that are
     * compared here.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // test.
        if (!(obj instanceof ChannelForList)) {
            return false;
        }
        ChannelForList channelForList = (ChannelForList) obj;
        // Intrinsics.areEqual counts two nulls as equal, so nullable fields that are both null
        // match. Primitive fields are compared with ==. The first difference stops the chain.
        if (!(id == channelForList.id && playlistId == channelForList.playlistId && Intrinsics.areEqual((Object) playlistName, (Object) channelForList.playlistName) && Intrinsics.areEqual(playlistPosition, channelForList.playlistPosition) && playlistTvgShift == channelForList.playlistTvgShift && Intrinsics.areEqual(playlistCatchupType, channelForList.playlistCatchupType) && Intrinsics.areEqual(playlistCatchupDays, channelForList.playlistCatchupDays) && Intrinsics.areEqual(playlistUserCatchupType, channelForList.playlistUserCatchupType) && Intrinsics.areEqual(playlistUserCatchupDays, channelForList.playlistUserCatchupDays) && Intrinsics.areEqual((Object) name, (Object) channelForList.name) && Intrinsics.areEqual((Object) customName, (Object) channelForList.customName) && Intrinsics.areEqual((Object) logo, (Object) channelForList.logo) && Intrinsics.areEqual((Object) logoFromTvg, (Object) channelForList.logoFromTvg) && tvgShift == channelForList.tvgShift && Intrinsics.areEqual(tvgChannelId, channelForList.tvgChannelId) && Intrinsics.areEqual(tvgSourceTimeOffset, channelForList.tvgSourceTimeOffset) && Intrinsics.areEqual(userTvgTimeOffset, channelForList.userTvgTimeOffset) && Intrinsics.areEqual(catchupDays, channelForList.catchupDays) && positionInPlaylist == channelForList.positionInPlaylist && Intrinsics.areEqual(manualPosition, channelForList.manualPosition) && isVisible == channelForList.isVisible && isBlocked == channelForList.isBlocked && isFavorite == channelForList.isFavorite && watchTime == channelForList.watchTime && Intrinsics.areEqual(logosPriority, channelForList.logosPriority) && Intrinsics.areEqual(useExternalPlayer, channelForList.useExternalPlayer))) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier fold over the same 26 fields that equals uses, in the same order, so equal
     * objects get equal hashes. A null contributes 0, a boolean contributes 1 or 0, and int
     * overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // Some lines fold two fields at once, as ((h + a) * 31 + b) * 31, which is the same as two
        // single steps. Example: id 1 and playlistId 2 give (1 * 31 + 2) * 31 = 1023 before
        // playlistName is added.
        int hashCode = (Long.hashCode(id) * 31 + Long.hashCode(playlistId)) * 31;
        hashCode = (hashCode + (playlistName != null ? playlistName.hashCode() : 0)) * 31;
        hashCode = ((hashCode + (playlistPosition != null ? playlistPosition.hashCode() : 0)) * 31 + Integer.hashCode(playlistTvgShift)) * 31;
        hashCode = (hashCode + (playlistCatchupType != null ? playlistCatchupType.hashCode() : 0)) * 31;
        hashCode = (hashCode + (playlistCatchupDays != null ? playlistCatchupDays.hashCode() : 0)) * 31;
        hashCode = (hashCode + (playlistUserCatchupType != null ? playlistUserCatchupType.hashCode() : 0)) * 31;
        hashCode = (hashCode + (playlistUserCatchupDays != null ? playlistUserCatchupDays.hashCode() : 0)) * 31;
        hashCode = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        hashCode = (hashCode + (customName != null ? customName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (logo != null ? logo.hashCode() : 0)) * 31;
        hashCode = ((hashCode + (logoFromTvg != null ? logoFromTvg.hashCode() : 0)) * 31 + Integer.hashCode(tvgShift)) * 31;
        hashCode = (hashCode + (tvgChannelId != null ? tvgChannelId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (tvgSourceTimeOffset != null ? tvgSourceTimeOffset.hashCode() : 0)) * 31;
        hashCode = (hashCode + (userTvgTimeOffset != null ? userTvgTimeOffset.hashCode() : 0)) * 31;
        hashCode = ((hashCode + (catchupDays != null ? catchupDays.hashCode() : 0)) * 31 + Integer.hashCode(positionInPlaylist)) * 31;
        hashCode = (hashCode + (manualPosition != null ? manualPosition.hashCode() : 0)) * 31;
        hashCode = (hashCode + (isVisible ? 1 : 0)) * 31;
        hashCode = (hashCode + (isBlocked ? 1 : 0)) * 31;
        hashCode = ((hashCode + (isFavorite ? 1 : 0)) * 31 + Long.hashCode(watchTime)) * 31;
        hashCode = (hashCode + (logosPriority != null ? logosPriority.hashCode() : 0)) * 31;
        // The last field is added without a trailing multiply, which ends the chain.
        return hashCode + (useExternalPlayer != null ? useExternalPlayer.hashCode() : 0);
    }

    /**
     * Lists the same 26 fields as equals, in the same order, and leaves out the derived ones. Null
     * values print as the text null.
     */
    @Override
    public String toString() {
        return "ChannelForList(id=" + id + ", playlistId=" + playlistId + ", playlistName=" + playlistName + ", playlistPosition=" + playlistPosition + ", playlistTvgShift=" + playlistTvgShift + ", playlistCatchupType=" + playlistCatchupType + ", playlistCatchupDays=" + playlistCatchupDays + ", playlistUserCatchupType=" + playlistUserCatchupType + ", playlistUserCatchupDays=" + playlistUserCatchupDays + ", name=" + name + ", customName=" + customName + ", logo=" + logo + ", logoFromTvg=" + logoFromTvg + ", tvgShift=" + tvgShift + ", tvgChannelId=" + tvgChannelId + ", tvgSourceTimeOffset=" + tvgSourceTimeOffset + ", userTvgTimeOffset=" + userTvgTimeOffset + ", catchupDays=" + catchupDays + ", positionInPlaylist=" + positionInPlaylist + ", manualPosition=" + manualPosition + ", isVisible=" + isVisible + ", isBlocked=" + isBlocked + ", isFavorite=" + isFavorite + ", watchTime=" + watchTime + ", logosPriority=" + logosPriority + ", useExternalPlayer=" + useExternalPlayer + ")";
    }
}
