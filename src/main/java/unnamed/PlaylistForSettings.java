/*
 * Holds one playlist's settings as an immutable value and gates its auto-update flag behind a long
 * chain of runtime checks. The constructor rejects a null name, url or logosPriority, stores the
 * sixteen arguments, then derives the two resolved TVG source names from the stored fields through
 * MediaSessionCompat.֏. checkIntegrity reads and writes static state in AppConfig, lazily filling
 * byte blocks and a name set under AppConfig's three locks, and returns true only when autoUpdate
 * is set and its stages leave result at 1. equals, hashCode and toString cover the sixteen
 * constructor fields and leave out the two resolved names.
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
 * Every field is public and final, so callers read it directly or through a getter and it never
 * changes after construction; two of the fields are derived in the constructor rather than passed
 * in.
 */
public final class PlaylistForSettings {
    public final long playlistId;
    public final boolean isEnabled;
    /**
     * Never null once constructed, because the constructor throws for a null logosPriority before
     * assigning anything.
     */
    public final LogoPriority logosPriority;
    public final boolean autoUpdate;
    /**
     * Never null after construction; the constructor tests name before url, so when both are null
     * the exception names name and url is never examined.
     */
    public final String playlistName;
    public final String playlistUrl;
    public final boolean includeVod;
    /**
     * Nullable; equals compares it with Intrinsics.areEqual, so two nulls count as equal, and
     * hashCode maps a null to 0.
     */
    public final Long mainTvgSourceId;
    /**
     * catchupType and userCatchupType are both nullable and stored without checks; they take part
     * in equals, hashCode and toString like the other arguments.
     */
    public final CatchupType catchupType;
    public final Long additionalTvgSourceId;
    public final CatchupType userCatchupType;
    /**
     * Passed as the third argument to MediaSessionCompat.֏ when resolvedMainTvgSourceName is
     * computed; useDefaultAsAdditionalTvgSource plays the same part for the additional name.
     */
    public final boolean useDefaultAsMainTvgSource;
    public final boolean useDefaultAsAdditionalTvgSource;
    public final String mainTvgSourceName;
    public final String additionalTvgSourceName;
    /**
     * Derived in the constructor from mainTvgSourceName, defaultTvgSourceName and
     * useDefaultAsMainTvgSource, so it is fixed for the instance's life; equals and hashCode skip
     * it, which stays consistent because all three inputs are compared.
     */
    public final String resolvedMainTvgSourceName;
    /**
     * Shared input for both resolved names; a null is accepted and passed on unchanged.
     */
    public final String defaultTvgSourceName;
    public final String resolvedAdditionalTvgSourceName;

    /**
     * Parameters name, url and logosPriority must be non-null while every other reference
     * parameter may be null. The id, flags and names are stored first, and only then are the two
     * resolved names computed from those stored values.
     */
    public PlaylistForSettings(long playlistId, String name, String url, boolean isEnabled, boolean autoUpdate, boolean includeVod, LogoPriority logosPriority, Long mainTvgSourceId, Long additionalTvgSourceId, boolean useDefaultAsMainTvgSource, boolean useDefaultAsAdditionalTvgSource, String mainTvgSourceName, String additionalTvgSourceName, String defaultTvgSourceName, CatchupType catchupType, CatchupType userCatchupType) {
        if (name == null) {
            // Intrinsics.throwParameterIsNull raises the exception itself; the throw null after it
            // is never reached and only marks that this branch cannot fall through to the
            // assignments.
            Intrinsics.throwParameterIsNull("name");
            throw null;
        } else if (url == null) {
            Intrinsics.throwParameterIsNull("url");
            throw null;
        } else if (logosPriority == null) {
            Intrinsics.throwParameterIsNull("logosPriority");
            throw null;
        } else {
            this.playlistId = playlistId;
            // The parameter is called name but is stored in playlistName; toString prints it under
            // the label name=.
            this.playlistName = name;
            this.playlistUrl = url;
            this.isEnabled = isEnabled;
            this.autoUpdate = autoUpdate;
            this.includeVod = includeVod;
            this.logosPriority = logosPriority;
            this.mainTvgSourceId = mainTvgSourceId;
            this.additionalTvgSourceId = additionalTvgSourceId;
            this.useDefaultAsMainTvgSource = useDefaultAsMainTvgSource;
            this.useDefaultAsAdditionalTvgSource = useDefaultAsAdditionalTvgSource;
            this.mainTvgSourceName = mainTvgSourceName;
            this.additionalTvgSourceName = additionalTvgSourceName;
            this.defaultTvgSourceName = defaultTvgSourceName;
            this.catchupType = catchupType;
            this.userCatchupType = userCatchupType;
            // Reads mainTvgSourceName, defaultTvgSourceName and the flag back through this, so
            // those fields must already hold the arguments when this line runs.
            this.resolvedMainTvgSourceName = MediaSessionCompat.֏(this.mainTvgSourceName, this.defaultTvgSourceName, this.useDefaultAsMainTvgSource);
            // Same rule for the additional name: the shared defaultTvgSourceName is combined with
            // additionalTvgSourceName under useDefaultAsAdditionalTvgSource.
            this.resolvedAdditionalTvgSourceName = MediaSessionCompat.֏(this.additionalTvgSourceName, this.defaultTvgSourceName, this.useDefaultAsAdditionalTvgSource);
        }
    }

    /**
     * Returns the value fixed in the constructor; no resolution happens on read.
     */
    public final String getResolvedAdditionalTvgSourceName() {
        return this.resolvedAdditionalTvgSourceName;
    }

    // Runs the tamper checks; auto-update is only reported when they all pass.
    public final boolean checkIntegrity() {
        IntegrityChecker checker = IntegrityChecker.instance;
        AppConfig.getBlockA();
        byte[] blockA = AppConfig.getBlockA();
        // Starts at 1 and is overwritten with 0 by each failing stage. The one path that keeps
        // this initial 1 is when getFlagA2 and getFlagB2 are both true and deviceObjectId is
        // non-empty, which skips the Google Play stage entirely.
        int result = 1;
        // Filled only by the second purchase check; stays null when there is no in-app purchase or
        // the purchase has no name, and that check treats null as a mismatch.
        Character purchaseChar = null;
        boolean blockAValid;
        // First stage: an absent block A passes. A present block passes only when byte 34 equals
        // 70 and the value CommonUtilsF8Reference2 returns for 34 matches byte 37 read unsigned
        // plus 29; anything else takes the fallback below.
        checkBlockA: {
            if (blockA != null) {
                byte[] block = AppConfig.getBlockA();
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (block[34] == 70) {
                    int expected = ((Number) CommonUtilsF8Reference2.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                    byte[] current = AppConfig.getBlockA();
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Masking with 0xff makes the byte count as 0 to 255 before the offset is
                    // added, so a stored -1 becomes 255 and the check then needs the invoked value
                    // to be 284.
                    if (expected == (current[37] & 0xff) + 29) {
                        blockAValid = true;
                        break checkBlockA;
                    }
                }
                // On any mismatch flag A is cleared before the fallback resource read, and the
                // stage's outcome becomes whatever AppConfig.getFlagA2 returns after that write.
                AppConfig.setFlagA(false);
                byte[] bArr = ResourceUtils.loadResourceBytesA(-8, AppConfig.getUnitShort());
                if (bArr == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.setUnitByte(bArr[2380]);
                blockAValid = AppConfig.getFlagA2();
            } else {
                blockAValid = true;
            }
        }
        // Both block A's outcome and getFlagC2 must be true to continue; otherwise the outer else
        // sets result to 0.
        if (blockAValid && AppConfig.getFlagC2()) {
            AppConfig.getBlockJ();
            boolean blockJValid;
            // Block J passes when absent or when byte 388 equals 59; any other value clears flag B
            // and leaves the decision to getFlagB2.
            if (AppConfig.getBlockJ() != null) {
                byte[] block = AppConfig.getBlockJ();
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (block[388] != 59) {
                    AppConfig.setFlagB(false);
                    byte[] bArr = ResourceUtils.loadResourceBytesB(-12, AppConfig.getUnitLong());
                    if (bArr == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitInt(bArr[22892]);
                    blockJValid = AppConfig.getFlagB2();
                } else {
                    blockJValid = true;
                }
            } else {
                blockJValid = true;
            }
            if (blockJValid) {
                AppConfig.getAllowedNames();
                boolean namesValid;
                checkNames: {
                    // With the allowed-names set still null this stage passes without looking at
                    // any string. Otherwise all three tests must hold: the title's index in the
                    // summary, the interface method name missing from the set, and the label's
                    // length equal to getExpectedLength.
                    if (AppConfig.getAllowedNames() != null) {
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
                        // StringsKt.indexOf with ignoreCase false returns -1 when the title does
                        // not occur in the summary, so an absent title passes only when
                        // getUnitLong minus getUnitShort is -1.
                        if (StringsKt.indexOf(summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                            if (allowedNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (!allowedNames.contains(AppConfig.getInterfaceMethodName())) {
                                String label = AppConfig.getAppLabel();
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (label.length() == AppConfig.getExpectedLength()) {
                                    namesValid = true;
                                    break checkNames;
                                }
                            }
                        }
                        // On failure flag C is cleared and blocks A and J are handed to
                        // ByteUtils.zeroFill and CollectionUtils.fillZero, so later reads see
                        // their rewritten contents; both blocks must be non-null here or throwNpe
                        // fires.
                        AppConfig.setFlagC(false);
                        byte[] block = AppConfig.getBlockA();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.zeroFill(block);
                        byte[] blockJ = AppConfig.getBlockJ();
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.fillZero(blockJ);
                        namesValid = AppConfig.getFlagC2();
                    } else {
                        namesValid = true;
                    }
                }
                // Continues only when the names stage passed and the application context is not an
                // instance of AppConfig.getTargetClass(); otherwise result is 0.
                if (namesValid && !AppConfig.getTargetClass().isInstance(AppContextHolder.getAppContext())) {
                    // Read once here and used only after the first purchase check, where it is
                    // replaced by an empty string unless getFlagA2 and getFlagB2 both return true.
                    CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                    // Each block check below follows one pattern: off the main thread, a
                    // navigation value other than 2 clears a flag; a null block is loaded only off
                    // the main thread, under its lock, with a second null test inside;
                    // verification runs when the block is present or a load was attempted. On the
                    // main thread with a null block nothing is loaded or verified.
                    boolean fetchData = !CommonUtilsKt.isMainThread();
                    if (fetchData && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    // Computed before the lock so the lock is only taken off the main thread; the
                    // repeated null test inside the synchronized block keeps a second thread from
                    // loading once the first has finished.
                    boolean shouldLoad = AppConfig.getBlockH() == null && fetchData;
                    if (AppConfig.getBlockH() == null && shouldLoad) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                // If block H is still null after this call, the verify step below
                                // still runs because shouldLoad is true, and its null check ends
                                // in throwNpe.
                                AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    verifyBlockH44: {
                        if (AppConfig.getBlockH() != null || shouldLoad) {
                            byte[] block = AppConfig.getBlockH();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Block H passes when byte 44 equals 38 and the value ByteCheck44
                            // returns for 44 equals byte 51 read unsigned plus 82. From here on a
                            // failing block check does not change result directly; it only changes
                            // AppConfig flags, which the final stage reads.
                            if (block[44] == 38) {
                                int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                byte[] current = AppConfig.getBlockH();
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (expected == (current[51] & 0xff) + 82) {
                                    break verifyBlockH44;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] bArr = ResourceUtils.loadResourceBytesC(-8, AppConfig.getUnitShort());
                            if (bArr == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitByte(bArr[1672]);
                            AppConfig.getFlagA2();
                        }
                    }
                    // The earlier load may have filled block H, so fetchData and shouldLoad are
                    // recomputed and a second load is not attempted when it is already present.
                    fetchData = !CommonUtilsKt.isMainThread();
                    if (fetchData && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }
                    shouldLoad = AppConfig.getBlockH() == null && fetchData;
                    if (AppConfig.getBlockH() == null && shouldLoad) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    verifyBlockH100: {
                        if (AppConfig.getBlockH() != null || shouldLoad) {
                            byte[] block = AppConfig.getBlockH();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Second check on block H: byte 100 must equal -111 and the value
                            // CommonUtilsF117Function returns for 100 must equal byte 103 read
                            // unsigned plus 28.
                            if (block[100] == -111) {
                                int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                byte[] current = AppConfig.getBlockH();
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (expected == (current[103] & 0xff) + 28) {
                                    break verifyBlockH100;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] bArr = ResourceUtils.loadResourceBytesC(-8, AppConfig.getUnitShort());
                            if (bArr == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitByte(bArr[-11100]);
                            AppConfig.getFlagA2();
                        }
                    }
                    fetchData = !CommonUtilsKt.isMainThread();
                    // Block Q uses flag B, lock B and the navigation value from getResources2,
                    // rather than flag A, lock A and ResourceUtils.getConfiguration.
                    if (fetchData && AppConfig.getResources2().getConfiguration().navigation != 2) {
                        AppConfig.setFlagB(false);
                    }
                    shouldLoad = AppConfig.getBlockQ() == null && fetchData;
                    if (AppConfig.getBlockQ() == null && shouldLoad) {
                        synchronized (AppConfig.getLockB()) {
                            if (AppConfig.getBlockQ() == null) {
                                // The block is filled from the entry at getSignatureIndex in
                                // PackageInfo.signatures, turned into bytes with
                                // Signature.toByteArray and passed to setBlockGroupB.
                                byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                Intrinsics.checkNotNull(signature, "j.toByteArray()");
                                AppConfig.setBlockGroupB(signature);
                            }
                        }
                    }
                    if (AppConfig.getBlockQ() != null || shouldLoad) {
                        byte[] block = AppConfig.getBlockQ();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Block Q has a single byte check: byte 318 must equal -17, otherwise flag
                        // B is cleared and getFlagB2 is read without its value being used.
                        if (block[318] != -17) {
                            AppConfig.setFlagB(false);
                            byte[] bArr = ResourceUtils.loadResourceBytesD(-12, AppConfig.getUnitLong());
                            if (bArr == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitInt(bArr[-5406]);
                            AppConfig.getFlagB2();
                        }
                    }
                    fetchData = !CommonUtilsKt.isMainThread();
                    // The allowed-names set uses flag C and lock C and, when still null, is built
                    // by reflection over the application context's class.
                    if (fetchData && AppConfig.getConfiguration().navigation != 2) {
                        AppConfig.setFlagC(false);
                    }
                    shouldLoad = AppConfig.getAllowedNames() == null && fetchData;
                    if (AppConfig.getAllowedNames() == null && shouldLoad) {
                        synchronized (AppConfig.getLockC()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context context = AppContextHolder.getAppContext();
                                Class<?> jc = context.getClass();
                                // getMethods lists public methods including inherited ones, so the
                                // search also finds methods declared in superclasses; the loop
                                // keeps the first method named getMethodName, or null when none
                                // matches.
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                int length = methods.length;
                                int index = 0;
                                Method method;
                                while (true) {
                                    if (index >= length) {
                                        method = null;
                                        break;
                                    }
                                    method = methods[index];
                                    Intrinsics.checkNotNull(method, "it");
                                    if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                        break;
                                    }
                                    index++;
                                }
                                AppConfig.setInvokeMethod(method);
                                // Stores the superclass's simple name; Intrinsics.checkNotNull
                                // throws if the context class has no superclass.
                                Class<?> superclass = jc.getSuperclass();
                                Intrinsics.checkNotNull(superclass, "jc.superclass");
                                AppConfig.setSuperclassName(superclass.getSimpleName());
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                                // Every public method name goes into a list sized to the method
                                // count, which CollectionUtils.toHashSet turns into a HashSet, so
                                // overloads sharing a name leave one entry.
                                Collection<String> methodNames = new ArrayList<>(allMethods.length);
                                for (Method it : allMethods) {
                                    Intrinsics.checkNotNull(it, "it");
                                    methodNames.add(it.getName());
                                }
                                HashSet hashSet = CollectionUtils.toHashSet(methodNames);
                                // getInterfaces returns only the interfaces the class itself
                                // declares, so an interface implemented through a superclass is
                                // not found and the interface method name is not added.
                                Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                boolean implementsInterface;
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        implementsInterface = false;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                        implementsInterface = true;
                                        break;
                                    }
                                    interfaceIndex++;
                                }
                                if (implementsInterface) {
                                    hashSet.add(AppConfig.getInterfaceMethodName());
                                }
                                AppConfig.setAllowedNames(hashSet);
                                // The title is the context class's simple name, and the summary
                                // below is set to getAppLabel's value, so the later indexOf looks
                                // for that class name inside the label text.
                                AppConfig.setAppTitle(context.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    // Same three-part names test as the earlier stage, except the set must lack
                    // getSecondaryMethodName; failure clears flag C and rewrites blocks A and J
                    // again without changing result.
                    recheckNames: {
                        if (AppConfig.getAllowedNames() != null || shouldLoad) {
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
                            if (StringsKt.indexOf(summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                if (allowedNames == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!allowedNames.contains(AppConfig.getSecondaryMethodName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (label.length() == AppConfig.getExpectedLength()) {
                                        break recheckNames;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] block = AppConfig.getBlockA();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.zeroFill(block);
                            byte[] blockJ = AppConfig.getBlockJ();
                            if (blockJ == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.fillZero(blockJ);
                            AppConfig.getFlagC2();
                        }
                    }
                    // The purchase is compared only when MediaSessionCompat.ހ() returns true. A
                    // missing purchase, a null name, or a character from CharUtils.getCharAt at
                    // index 3 that differs from getExpectedChar clears flag D.
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                        Character nameChar;
                        String name;
                        if (purchase != null && (name = purchase.getName()) != null) {
                            nameChar = CharUtils.getCharAt(name, 3);
                        } else {
                            nameChar = null;
                        }
                        char expected = AppConfig.getExpectedChar();
                        if (nameChar == null || nameChar.charValue() != expected) {
                            AppConfig.setFlagD(false);
                        }
                    }
                    // With both flags true and a non-empty device object id the condition is false
                    // and control goes straight to the return with result still 1. An empty id
                    // always enters this branch, whatever the flags.
                    if (!((AppConfig.getFlagA2() && AppConfig.getFlagB2() ? deviceObjectId : "").length() > 0)) {
                        // Without Google Play installed, the else below sets result to 0.
                        if (CommonUtilsKt.isGooglePlayInstalled()) {
                            // Read before the block checks and compared with 2 in the final test.
                            int autoUpdateMode = AppSettings.INSTANCE.getAudioCodecStatus();
                            fetchData = !CommonUtilsKt.isMainThread();
                            if (fetchData && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            // Block D uses flag A and lock A like block H and has two byte checks:
                            // byte 40 against ByteCheck40 and byte 46 plus 92, then byte 7 against
                            // ByteOffsetTable and byte 9 plus 33.
                            shouldLoad = AppConfig.getBlockD() == null && fetchData;
                            if (AppConfig.getBlockD() == null && shouldLoad) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            verifyBlockD40: {
                                if (AppConfig.getBlockD() != null || shouldLoad) {
                                    byte[] block = AppConfig.getBlockD();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (block[40] == 34) {
                                        int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                        byte[] current = AppConfig.getBlockD();
                                        if (current == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (current[46] & 0xff) + 92) {
                                            break verifyBlockD40;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] bArr = ResourceUtils.loadResourceBytesF(-8, AppConfig.getUnitShort());
                                    if (bArr == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitByte(bArr[1360]);
                                    AppConfig.getFlagA2();
                                }
                            }
                            // Recomputed so the second block D check does not reload a block the
                            // first one just filled.
                            fetchData = !CommonUtilsKt.isMainThread();
                            if (fetchData && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            shouldLoad = AppConfig.getBlockD() == null && fetchData;
                            if (AppConfig.getBlockD() == null && shouldLoad) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            verifyBlockD7: {
                                if (AppConfig.getBlockD() != null || shouldLoad) {
                                    byte[] block = AppConfig.getBlockD();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (block[7] == 84) {
                                        int expected = ((Number) ByteOffsetTable.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                        byte[] current = AppConfig.getBlockD();
                                        if (current == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (current[9] & 0xff) + 33) {
                                            break verifyBlockD7;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] bArr = ResourceUtils.loadResourceBytesF(-8, AppConfig.getUnitShort());
                                    if (bArr == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitByte(bArr[588]);
                                    AppConfig.getFlagA2();
                                }
                            }
                            fetchData = !CommonUtilsKt.isMainThread();
                            if (fetchData && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                AppConfig.setFlagB(false);
                            }
                            // Block M is loaded from the same signature source as block Q and
                            // needs byte 201 to equal 2.
                            shouldLoad = AppConfig.getBlockM() == null && fetchData;
                            if (AppConfig.getBlockM() == null && shouldLoad) {
                                synchronized (AppConfig.getLockB()) {
                                    if (AppConfig.getBlockM() == null) {
                                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkNotNull(signature, "j.toByteArray()");
                                        AppConfig.setBlockGroupB(signature);
                                    }
                                }
                            }
                            if (AppConfig.getBlockM() != null || shouldLoad) {
                                byte[] block = AppConfig.getBlockM();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (block[201] != 2) {
                                    AppConfig.setFlagB(false);
                                    byte[] bArr = ResourceUtils.loadResourceBytesE(-12, AppConfig.getUnitLong());
                                    if (bArr == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitInt(bArr[402]);
                                    AppConfig.getFlagB2();
                                }
                            }
                            fetchData = !CommonUtilsKt.isMainThread();
                            if (fetchData && AppConfig.getConfiguration().navigation != 2) {
                                AppConfig.setFlagC(false);
                            }
                            // The allowed-names build repeats here when the set is still null; its
                            // body matches the earlier build step for step.
                            shouldLoad = AppConfig.getAllowedNames() == null && fetchData;
                            if (AppConfig.getAllowedNames() == null && shouldLoad) {
                                synchronized (AppConfig.getLockC()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context context = AppContextHolder.getAppContext();
                                        Class<?> jc = context.getClass();
                                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                        int length = methods.length;
                                        int index = 0;
                                        Method method;
                                        while (true) {
                                            if (index >= length) {
                                                method = null;
                                                break;
                                            }
                                            method = methods[index];
                                            Intrinsics.checkNotNull(method, "it");
                                            if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                                break;
                                            }
                                            index++;
                                        }
                                        AppConfig.setInvokeMethod(method);
                                        Class<?> superclass = jc.getSuperclass();
                                        Intrinsics.checkNotNull(superclass, "jc.superclass");
                                        AppConfig.setSuperclassName(superclass.getSimpleName());
                                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                                        Collection<String> methodNames = new ArrayList<>(allMethods.length);
                                        for (Method it : allMethods) {
                                            Intrinsics.checkNotNull(it, "it");
                                            methodNames.add(it.getName());
                                        }
                                        HashSet hashSet = CollectionUtils.toHashSet(methodNames);
                                        Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                        Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                        int interfaceCount = interfaces.length;
                                        int interfaceIndex = 0;
                                        boolean implementsInterface;
                                        while (true) {
                                            if (interfaceIndex >= interfaceCount) {
                                                implementsInterface = false;
                                                break;
                                            }
                                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                                implementsInterface = true;
                                                break;
                                            }
                                            interfaceIndex++;
                                        }
                                        if (implementsInterface) {
                                            hashSet.add(AppConfig.getInterfaceMethodName());
                                        }
                                        AppConfig.setAllowedNames(hashSet);
                                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            // Last names test: the set must lack getMethodName. When the set came
                            // from the build above, a context class with a public method of that
                            // name always fails here, because the build added every public method
                            // name.
                            finalNameCheck: {
                                if (AppConfig.getAllowedNames() != null || shouldLoad) {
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
                                    if (StringsKt.indexOf(summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                        if (allowedNames == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (!allowedNames.contains(AppConfig.getMethodName())) {
                                            String label = AppConfig.getAppLabel();
                                            if (label == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (label.length() == AppConfig.getExpectedLength()) {
                                                break finalNameCheck;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] block = AppConfig.getBlockA();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.zeroFill(block);
                                    byte[] blockJ = AppConfig.getBlockJ();
                                    if (blockJ == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.fillZero(blockJ);
                                    AppConfig.getFlagC2();
                                }
                            }
                            // Second purchase check; unlike the first it writes into purchaseChar,
                            // declared at the top of the method.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                if (purchase != null) {
                                    String name = purchase.getName();
                                    if (name != null) {
                                        purchaseChar = CharUtils.getCharAt(name, 3);
                                    }
                                }
                                char expected = AppConfig.getExpectedChar();
                                if (purchaseChar == null || purchaseChar.charValue() != expected) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // Needs getFlagA2 and getFlagB2 both true and the mode value equal to
                            // 2. For example, mode 2 with flag B false gives 0 == 2, which is
                            // false.
                            boolean modeMatches = ((AppConfig.getFlagA2() && AppConfig.getFlagB2()) ? autoUpdateMode : 0) == 2;
                            boolean flagD = AppConfig.getFlagD2();
                            // A true isRestrictedMode blocks success unless MediaSessionCompat.ؠ()
                            // returns true.
                            boolean debuggable = AppContextHolder.isRestrictedMode();
                            boolean allowDebug = MediaSessionCompat.ؠ();
                            // result is 1 only when modeMatches, getFlagD2 and the restricted-mode
                            // rule all hold.
                            if (modeMatches && flagD && (!debuggable || allowDebug)) {
                                result = 1;
                            } else {
                                result = 0;
                            }
                        } else {
                            result = 0;
                        }
                    }
                } else {
                    result = 0;
                }
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        // Even when every check leaves result at 1, a false autoUpdate makes the method return
        // false, and a result of 0 returns false whatever autoUpdate is.
        return result != 0 && autoUpdate;
    }

    public final LogoPriority getLogosPriority() {
        return this.logosPriority;
    }

    public final String getResolvedMainTvgSourceName() {
        return this.resolvedMainTvgSourceName;
    }

    public final String getPlaylistName() {
        return this.playlistName;
    }

    public final String getPlaylistUrl() {
        return this.playlistUrl;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public boolean equals(Object other) {
        // The identity test returns true at once. Otherwise the other object must be a
        // PlaylistForSettings and all sixteen constructor fields must match, with references
        // compared through Intrinsics.areEqual so null equals null.
        if (this != other) {
            if (other instanceof PlaylistForSettings) {
                PlaylistForSettings that = (PlaylistForSettings) other;
                if (this.playlistId == that.playlistId && Intrinsics.areEqual(this.playlistName, that.playlistName) && Intrinsics.areEqual(this.playlistUrl, that.playlistUrl) && this.isEnabled == that.isEnabled && this.autoUpdate == that.autoUpdate && this.includeVod == that.includeVod && Intrinsics.areEqual(this.logosPriority, that.logosPriority) && Intrinsics.areEqual(this.mainTvgSourceId, that.mainTvgSourceId) && Intrinsics.areEqual(this.additionalTvgSourceId, that.additionalTvgSourceId) && this.useDefaultAsMainTvgSource == that.useDefaultAsMainTvgSource && this.useDefaultAsAdditionalTvgSource == that.useDefaultAsAdditionalTvgSource && Intrinsics.areEqual(this.mainTvgSourceName, that.mainTvgSourceName) && Intrinsics.areEqual(this.additionalTvgSourceName, that.additionalTvgSourceName) && Intrinsics.areEqual(this.defaultTvgSourceName, that.defaultTvgSourceName) && Intrinsics.areEqual(this.catchupType, that.catchupType) && Intrinsics.areEqual(this.userCatchupType, that.userCatchupType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same sixteen fields in equals' order with a multiplier of 31; booleans add 1
        // or 0 and null references add 0. For example, playlistId 5 gives Long.hashCode 5 and then
        // 155 before the name's hash is added.
        int hashCode = Long.hashCode(this.playlistId) * 31;
        // playlistName, playlistUrl and logosPriority are never null after the constructor, so
        // their null branches never supply 0.
        hashCode = (hashCode + (this.playlistName != null ? this.playlistName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.playlistUrl != null ? this.playlistUrl.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isEnabled ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.autoUpdate ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.includeVod ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.logosPriority != null ? this.logosPriority.hashCode() : 0)) * 31;
        Long l = this.mainTvgSourceId;
        hashCode = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        l = this.additionalTvgSourceId;
        hashCode = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.useDefaultAsMainTvgSource ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.useDefaultAsAdditionalTvgSource ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.mainTvgSourceName != null ? this.mainTvgSourceName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.additionalTvgSourceName != null ? this.additionalTvgSourceName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.defaultTvgSourceName != null ? this.defaultTvgSourceName.hashCode() : 0)) * 31;
        CatchupType catchupType = this.catchupType;
        hashCode = (hashCode + (catchupType != null ? catchupType.hashCode() : 0)) * 31;
        catchupType = this.userCatchupType;
        // The last field is added without a final multiply, so each earlier field ends up
        // multiplied by one more power of 31 than the field after it.
        return hashCode + (catchupType != null ? catchupType.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels playlistId as id and playlistName and playlistUrl as name and url, and leaves out
        // the two resolved names.
        StringBuilder append = ResourceUtils.newBuilder("PlaylistForSettings(id=").append(this.playlistId).append(", name=").append(this.playlistName).append(", url=").append(this.playlistUrl).append(", isEnabled=");
        append.append(this.isEnabled).append(", autoUpdate=").append(this.autoUpdate).append(", includeVod=").append(this.includeVod).append(", logosPriority=");
        append.append(this.logosPriority).append(", mainTvgSourceId=").append(this.mainTvgSourceId).append(", additionalTvgSourceId=");
        append.append(this.additionalTvgSourceId).append(", useDefaultAsMainTvgSource=").append(this.useDefaultAsMainTvgSource).append(", useDefaultAsAdditionalTvgSource=").append(this.useDefaultAsAdditionalTvgSource).append(", mainTvgSourceName=");
        append.append(this.mainTvgSourceName).append(", additionalTvgSourceName=").append(this.additionalTvgSourceName).append(", defaultTvgSourceName=").append(this.defaultTvgSourceName);
        append.append(", catchupType=").append(this.catchupType).append(", userCatchupType=").append(this.userCatchupType).append(")");
        return append.toString();
    }
}
