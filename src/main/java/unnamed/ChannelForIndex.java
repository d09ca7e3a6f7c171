/*
 * Holds one channel's row for an index listing: its id, plain and custom names, owning playlist
 * with its position, the channel's place in that playlist, an optional manual position and the
 * watch time. equals, hashCode and toString are value-style and cover all nine fields.
 * getDisplayName is the one method with real logic. It runs a long chain of checks against state
 * shared through AppConfig: byte blocks tested at fixed offsets, blocks loaded lazily under locks,
 * the app context's class, methods and interfaces read by reflection, the package signature, and
 * an in-app purchase name. Failed checks clear the shared flags A to D and can change shared
 * blocks, so one call's outcome carries into later calls anywhere in the app.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import kotlin.text.StringsKt;

/**
 * Fields are public final and set once in the constructor, and the getters return them unchanged,
 * so an instance cannot change after it is built.
 */
public final class ChannelForIndex {
    /**
     * Identifies the channel. It takes part in equals and hashCode like every other field, so two
     * rows with the same id but a different watch time are not equal.
     */
    public final long id;
    public final String name;
    /**
     * Nullable. getDisplayName only returns it when the checks choose the custom name and it is
     * non-null, and otherwise falls back to name.
     */
    public final String customName;
    public final long playlistId;
    public final String playlistName;
    /**
     * Nullable boxed position of the playlist itself, while positionInPlaylist below is a
     * primitive and is always present.
     */
    public final Integer playlistPosition;
    public final int positionInPlaylist;
    /**
     * Nullable; null and a set value are told apart in equals through Intrinsics.areEqual rather
     * than ==.
     */
    public final Integer manualPosition;
    public final long watchTime;

    /**
     * Requires non-null name and playlistName. Either being null throws before any field is
     * assigned, so no half-built instance can escape. customName, playlistPosition and
     * manualPosition may be null.
     */
    public ChannelForIndex(long id, String name, String customName, long playlistId, String playlistName, Integer playlistPosition, int positionInPlaylist, Integer manualPosition, long watchTime) {
        if (name == null) {
            Intrinsics.throwParameterIsNull("name");
            // The helper always throws. The explicit throw ends the branch for Java's flow
            // analysis, so the code after it never sees a null name.
            throw null;
        }
        if (playlistName == null) {
            Intrinsics.throwParameterIsNull("playlistName");
            throw null;
        }
        // Assignment happens only after both null checks have passed.
        this.id = id;
        this.name = name;
        this.customName = customName;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.positionInPlaylist = positionInPlaylist;
        this.manualPosition = manualPosition;
        this.watchTime = watchTime;
    }

    public final long getId() {
        return this.id;
    }

    public final Integer getManualPosition() {
        return this.manualPosition;
    }

    // Returns the custom name only when every integrity check passes, otherwise the original name.
    public final String getDisplayName() {
        // Reading the instance makes sure the checker class is initialized.
        IntegrityChecker checker = IntegrityChecker.instance;
        AppConfig.getBlockA();
        // Each later use of blockA re-reads it from AppConfig instead of reusing this local. That
        // is why every use has its own null check that throws if the shared block has been cleared
        // in between.
        byte[] blockA = AppConfig.getBlockA();
        // Stays false unless one of two paths sets it: a non-empty visibleId, or the final codec,
        // flag and mode test near the end. Every early exit from the chain leaves it false, so the
        // plain name is returned.
        boolean useCustomName = false;
        boolean blockAValid;
        // Labeled block. A passing test breaks out with blockAValid true. Any other path falls
        // through to the failure steps at its end.
        checkBlockA:
        {
            // An absent blockA counts as valid: with nothing loaded, nothing is tested.
            if (blockA != null) {
                byte[] blockA2 = AppConfig.getBlockA();
                if (blockA2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Two-step test. The byte at index 34 must equal a fixed value. Then ByteCheck34's
                // result for 34 must equal the unsigned byte at 37 plus 29. The & 255 reads the
                // signed byte as 0 to 255, so a stored -3 counts as 253 and the expected result
                // would be 282.
                if (blockA2[34] == ((byte) 70)) {
                    int expected = ((Number) ByteCheck34.INSTANCE.invoke(34)).intValue();
                    byte[] blockA3 = AppConfig.getBlockA();
                    if (blockA3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (expected == (blockA3[37] & 255) + 29) {
                        blockAValid = true;
                        break checkBlockA;
                    }
                }
                // Failure path. flagA is cleared first, then a byte from decodeBlockA feeds
                // offsetByte. blockAValid takes whatever flagA holds after these calls.
                AppConfig.setFlagA(false);
                byte[] decodeBlockA = ResourceUtils.decodeBlockA((byte) -8, AppConfig.getUnitShort());
                if (decodeBlockA == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.setOffsetByte(decodeBlockA[2380]);
                blockAValid = AppConfig.getFlagA();
            } else {
                blockAValid = true;
            }
        }
        // The rest of the chain runs only if blockA passed and flagC is still set. Otherwise
        // useCustomName stays false and the plain name is returned.
        if (blockAValid && AppConfig.getFlagC()) {
            AppConfig.getBlockJ();
            boolean blockJValid;
            // blockJ uses the same missing-means-valid rule. Its single-byte test is inverted
            // compared with blockA: a mismatch at index 388 starts the failure steps.
            if (AppConfig.getBlockJ() != null) {
                byte[] blockJ = AppConfig.getBlockJ();
                if (blockJ == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (blockJ[388] != ((byte) 59)) {
                    // This failure path uses flagB and unitLong instead of flagA and offsetByte.
                    // The decoded byte written into unitLong changes the unitLong minus unitShort
                    // target used by every later name check.
                    AppConfig.setFlagB(false);
                    byte[] decodeBlockB = ResourceUtils.decodeBlockB((byte) -12, AppConfig.getUnitLong());
                    if (decodeBlockB == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitLong(decodeBlockB[22892]);
                    blockJValid = AppConfig.getFlagB();
                } else {
                    blockJValid = true;
                }
            } else {
                blockJValid = true;
            }
            // The names check runs only when blockJ passed. A failed blockJ ends the chain with
            // the plain name.
            if (blockJValid) {
                AppConfig.getAllowedNames();
                boolean namesValid;
                checkNames:
                {
                    // The check applies only once allowedNames has been built. A null set passes
                    // without any test.
                    if (AppConfig.getAllowedNames() != null) {
                        String appSummary = AppConfig.getAppSummary();
                        if (appSummary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String appTitle = AppConfig.getAppTitle();
                        if (appTitle == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Case-sensitive search for appTitle inside appSummary, starting at index
                        // 0, whose position must equal unitLong minus unitShort. For example, a
                        // summary "MyTitle" and title "Title" give 2, so the difference must be 2.
                        // A title that is absent gives -1.
                        if (StringsKt.indexOf(appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                            if (allowedNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // All three conditions must hold to pass: the index match,
                            // fallbackMethodName missing from the set, and appLabel's length equal
                            // to expectedLength.
                            if (!allowedNames.contains(AppConfig.getFallbackMethodName())) {
                                String appLabel = AppConfig.getAppLabel();
                                if (appLabel == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (appLabel.length() == AppConfig.getExpectedLength()) {
                                    namesValid = true;
                                    break checkNames;
                                }
                            }
                        }
                        // Failure path. flagC is cleared and blockA and blockJ are passed to
                        // ByteUtils.wipe and CollectionUtils.reset. namesValid then reads flagC
                        // back, so it is false unless those calls set it again.
                        AppConfig.setFlagC(false);
                        byte[] blockA4 = AppConfig.getBlockA();
                        if (blockA4 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.wipe(blockA4);
                        byte[] blockJ2 = AppConfig.getBlockJ();
                        if (blockJ2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.reset(blockJ2);
                        namesValid = AppConfig.getFlagC();
                    } else {
                        namesValid = true;
                    }
                }
                // Continues only if the names check passed and the app context is not an instance
                // of targetClass. When it is an instance, useCustomName is never set and the plain
                // name is returned.
                if (namesValid && !AppConfig.getTargetClass().isInstance(AppContextHolder.getContext())) {
                    // Read before the probes below so that the later visibleId step can decide,
                    // from the flags they leave, whether to expose it.
                    CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                    // Each probe starts the same way. Off the main thread, a navigation value
                    // other than 2, which is Configuration.NAVIGATION_DPAD, clears the probe's
                    // flag. The ternary only turns "equals 2" into 1 or 0 for that comparison.
                    boolean offMainThreadH = !CommonUtilsKt.isMainThread();
                    if (offMainThreadH && (ResourceUtils.getConfigurationByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagA(false);
                    }
                    // A load is tried only when the block is missing and the call is off the main
                    // thread, so the native read never runs on the main thread. On the main thread
                    // with no block, the probe's byte test is skipped entirely.
                    boolean loadBlockH = AppConfig.getBlockH() == null && offMainThreadH;
                    if (AppConfig.getBlockH() == null && loadBlockH) {
                        // Double-checked load: the block is tested again inside lockA so that only
                        // one thread calls bytesFromJNI. Afterwards blockH is read back from
                        // AppConfig, not taken from the returned bytes.
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    checkBlockH:
                    {
                        // Runs when blockH exists or a load was tried. If a load was tried but
                        // blockH is still null, throwNpe throws out of getDisplayName.
                        if (AppConfig.getBlockH() != null || loadBlockH) {
                            byte[] blockH = AppConfig.getBlockH();
                            if (blockH == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Same two-step test as blockA, using byte 44, ByteCheck44, and byte
                            // 51 plus 82. A pass leaves every flag as it was.
                            if (blockH[44] == ((byte) 38)) {
                                int expected = ((Number) ByteCheck44.INSTANCE.invoke(44)).intValue();
                                byte[] blockH2 = AppConfig.getBlockH();
                                if (blockH2 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (expected == (blockH2[51] & 255) + 82) {
                                    break checkBlockH;
                                }
                            }
                            // The failure only clears flagA and rewrites offsetByte. The flagA
                            // read afterwards is discarded, so the result survives only in the
                            // shared flag checked at the visibleId step.
                            AppConfig.setFlagA(false);
                            byte[] decodeBlockC = ResourceUtils.decodeBlockC((byte) -8, AppConfig.getUnitShort());
                            if (decodeBlockC == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setOffsetByte(decodeBlockC[1672]);
                            AppConfig.getFlagA();
                        }
                    }
                    // Second probe of blockH with the same guard and lazy load. Only the tested
                    // offsets differ: 100 and 103 with an added 28.
                    boolean offMainThreadH2 = !CommonUtilsKt.isMainThread();
                    if (offMainThreadH2 && (ResourceUtils.getConfigurationByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagA(false);
                    }
                    boolean loadBlockH2 = AppConfig.getBlockH() == null && offMainThreadH2;
                    if (AppConfig.getBlockH() == null && loadBlockH2) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockH() == null) {
                                AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    checkBlockH2:
                    {
                        if (AppConfig.getBlockH() != null || loadBlockH2) {
                            byte[] blockH3 = AppConfig.getBlockH();
                            if (blockH3 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (blockH3[100] == ((byte) -111)) {
                                int expected = ((Number) ByteCheck100.INSTANCE.invoke(100)).intValue();
                                byte[] blockH4 = AppConfig.getBlockH();
                                if (blockH4 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (expected == (blockH4[103] & 255) + 28) {
                                    break checkBlockH2;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] decodeBlockC2 = ResourceUtils.decodeBlockC((byte) -8, AppConfig.getUnitShort());
                            if (decodeBlockC2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setOffsetByte(decodeBlockC2[-11100]);
                            AppConfig.getFlagA();
                        }
                    }
                    // The blockQ probe reads the configuration from resources2 rather than by
                    // name, locks on lockB, and clears flagB instead of flagA.
                    boolean offMainThreadQ = !CommonUtilsKt.isMainThread();
                    if (offMainThreadQ && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagB(false);
                    }
                    boolean loadBlockQ = AppConfig.getBlockQ() == null && offMainThreadQ;
                    if (AppConfig.getBlockQ() == null && loadBlockQ) {
                        synchronized (AppConfig.getLockB()) {
                            if (AppConfig.getBlockQ() == null) {
                                // The lazy load takes the package signature at signatureIndex as
                                // bytes and stores them through setBlockGroupB. blockQ is then
                                // read back from AppConfig.
                                byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                Intrinsics.checkNotNull(signature, "j.toByteArray()");
                                AppConfig.setBlockGroupB(signature);
                            }
                        }
                    }
                    if (AppConfig.getBlockQ() != null || loadBlockQ) {
                        byte[] blockQ = AppConfig.getBlockQ();
                        if (blockQ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Single-byte test at index 318. A mismatch clears flagB and writes a
                        // decoded byte into unitLong, as in the blockJ failure.
                        if (blockQ[318] != ((byte) -17)) {
                            AppConfig.setFlagB(false);
                            byte[] decodeBlockE = ResourceUtils.decodeBlockE((byte) -12, AppConfig.getUnitLong());
                            if (decodeBlockE == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitLong(decodeBlockE[-5406]);
                            AppConfig.getFlagB();
                        }
                    }
                    // The names probe clears flagC and guards its build with lockC. It follows the
                    // same thread and navigation rule as the byte probes.
                    boolean offMainThreadNames = !CommonUtilsKt.isMainThread();
                    if (offMainThreadNames && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagC(false);
                    }
                    boolean loadNames = AppConfig.getAllowedNames() == null && offMainThreadNames;
                    // Builds allowedNames by reflection on the app context's runtime class. This
                    // happens at most once while the set stays non-null, because it is checked
                    // again under the lock.
                    if (AppConfig.getAllowedNames() == null && loadNames) {
                        synchronized (AppConfig.getLockC()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context context = AppContextHolder.getContext();
                                Class<?> cls = context.getClass();
                                Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                // Linear scan over the public methods, inherited ones included,
                                // for the first whose name equals invokeMethodName. If none
                                // matches, null is stored through setInvokeMethod.
                                Method invokeMethod = null;
                                int length = methods.length;
                                int i = 0;
                                while (true) {
                                    if (i >= length) {
                                        break;
                                    }
                                    Method candidate = methods[i];
                                    Intrinsics.checkNotNull(candidate, "it");
                                    if (Intrinsics.areEqual(candidate.getName(), AppConfig.getInvokeMethodName())) {
                                        invokeMethod = candidate;
                                        break;
                                    }
                                    i++;
                                }
                                AppConfig.setInvokeMethod(invokeMethod);
                                // checkNotNull throws if the context's class has no superclass.
                                // Otherwise its simple name is stored.
                                Class<?> superclass = cls.getSuperclass();
                                Intrinsics.checkNotNull(superclass, "jc.superclass");
                                AppConfig.setSuperClassName(superclass.getSimpleName());
                                Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                                // Collects every public method name. Overloads share a name, and
                                // the HashSet keeps one copy of each.
                                ArrayList<String> methodNames = new ArrayList<>(allMethods.length);
                                for (Method each : allMethods) {
                                    Intrinsics.checkNotNull(each, "it");
                                    methodNames.add(each.getName());
                                }
                                HashSet<String> names = CollectionUtils.toHashSet((Iterable) methodNames);
                                Class<?>[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                // getInterfaces lists only interfaces the class declares directly,
                                // not inherited ones. A direct match with interfaceClass adds
                                // fallbackMethodName to the set, which makes the
                                // fallbackMethodName condition of the first names check fail on
                                // later calls.
                                boolean implementsInterface = false;
                                int j = 0;
                                while (true) {
                                    if (j >= interfaceCount) {
                                        break;
                                    } else if (Intrinsics.areEqual(interfaces[j], AppConfig.getInterfaceClass())) {
                                        implementsInterface = true;
                                        break;
                                    } else {
                                        j++;
                                    }
                                }
                                if (implementsInterface) {
                                    names.add(AppConfig.getFallbackMethodName());
                                }
                                AppConfig.setAllowedNames(names);
                                // appTitle becomes the context class's simple name. Of the two
                                // summary writes, the later one leaves appSummary equal to
                                // appLabel, so the index checks look for the class name inside
                                // appLabel.
                                AppConfig.setAppTitle(context.getClass().getSimpleName());
                                AppConfig.setAppSummary(AppConfig.getDefaultSummary());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    // Same three conditions and failure steps as the first names check, except
                    // that the set must not contain checkedMethodName.
                    checkNames2:
                    {
                        if (AppConfig.getAllowedNames() != null || loadNames) {
                            String appSummary2 = AppConfig.getAppSummary();
                            if (appSummary2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String appTitle2 = AppConfig.getAppTitle();
                            if (appTitle2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf(appSummary2, appTitle2, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowedNames2 = AppConfig.getAllowedNames();
                                if (allowedNames2 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!allowedNames2.contains(AppConfig.getCheckedMethodName())) {
                                    String appLabel2 = AppConfig.getAppLabel();
                                    if (appLabel2 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (appLabel2.length() == AppConfig.getExpectedLength()) {
                                        break checkNames2;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] blockA5 = AppConfig.getBlockA();
                            if (blockA5 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.wipe(blockA5);
                            byte[] blockJ3 = AppConfig.getBlockJ();
                            if (blockJ3 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.reset(blockJ3);
                            AppConfig.getFlagC();
                        }
                    }
                    // When MediaSessionCompat.ހ() returns true, the character at index 3 of the
                    // purchase name must equal expectedChar. A missing purchase, a missing name, a
                    // null from CharUtils.charAt or a mismatch clears flagD.
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                        Character purchaseChar;
                        String purchaseName;
                        if (inAppPurchase != null && (purchaseName = inAppPurchase.getName()) != null) {
                            purchaseChar = CharUtils.charAt(purchaseName, 3);
                        } else {
                            purchaseChar = null;
                        }
                        char expectedChar = AppConfig.getExpectedChar();
                        if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                            AppConfig.setFlagD(false);
                        }
                    }
                    // Exposes deviceObjectId only while flagA and flagB are both still set, and
                    // uses an empty string otherwise. A non-empty value selects the custom name at
                    // once and skips the second round.
                    CharSequence visibleId = (!AppConfig.getFlagA() || !AppConfig.getFlagB()) ? "" : deviceObjectId;
                    if (!(visibleId.length() > 0)) {
                        // The second round runs only when Google Play is installed. Without it,
                        // useCustomName stays false.
                        if (CommonUtilsKt.isGooglePlayInstalled()) {
                            // Captured before the second round of probes. Its value counts only if
                            // flagA and flagB survive them.
                            int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                            boolean offMainThreadD = !CommonUtilsKt.isMainThread();
                            if (offMainThreadD && (ResourceUtils.getConfigurationByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            // Repeats the blockH pattern on blockD: a lazy native load under
                            // lockA, then a two-step test on bytes 40 and 46 with an added 92.
                            boolean loadBlockD = AppConfig.getBlockD() == null && offMainThreadD;
                            if (AppConfig.getBlockD() == null && loadBlockD) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            checkBlockD:
                            {
                                if (AppConfig.getBlockD() != null || loadBlockD) {
                                    byte[] blockD = AppConfig.getBlockD();
                                    if (blockD == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (blockD[40] == ((byte) 34)) {
                                        int expected = ((Number) ByteCheck40.INSTANCE.invoke(40)).intValue();
                                        byte[] blockD2 = AppConfig.getBlockD();
                                        if (blockD2 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (blockD2[46] & 255) + 92) {
                                            break checkBlockD;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] decodeBlockD = ResourceUtils.decodeBlockD((byte) -8, AppConfig.getUnitShort());
                                    if (decodeBlockD == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setOffsetByte(decodeBlockD[1360]);
                                    AppConfig.getFlagA();
                                }
                            }
                            // Second blockD probe, testing bytes 7 and 9 with an added 33. A
                            // failure clears flagA as before.
                            boolean offMainThreadD2 = !CommonUtilsKt.isMainThread();
                            if (offMainThreadD2 && (ResourceUtils.getConfigurationByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            boolean loadBlockD2 = AppConfig.getBlockD() == null && offMainThreadD2;
                            if (AppConfig.getBlockD() == null && loadBlockD2) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            checkBlockD2:
                            {
                                if (AppConfig.getBlockD() != null || loadBlockD2) {
                                    byte[] blockD3 = AppConfig.getBlockD();
                                    if (blockD3 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (blockD3[7] == ((byte) 84)) {
                                        int expected = ((Number) ByteCheck7.INSTANCE.invoke(7)).intValue();
                                        byte[] blockD4 = AppConfig.getBlockD();
                                        if (blockD4 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (blockD4[9] & 255) + 33) {
                                            break checkBlockD2;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] decodeBlockD2 = ResourceUtils.decodeBlockD((byte) -8, AppConfig.getUnitShort());
                                    if (decodeBlockD2 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setOffsetByte(decodeBlockD2[588]);
                                    AppConfig.getFlagA();
                                }
                            }
                            // Repeats the blockQ pattern on blockM. It loads from the signature
                            // under lockB, and a byte at 201 that differs from its fixed value
                            // clears flagB.
                            boolean offMainThreadM = !CommonUtilsKt.isMainThread();
                            if (offMainThreadM && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagB(false);
                            }
                            boolean loadBlockM = AppConfig.getBlockM() == null && offMainThreadM;
                            if (AppConfig.getBlockM() == null && loadBlockM) {
                                synchronized (AppConfig.getLockB()) {
                                    if (AppConfig.getBlockM() == null) {
                                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkNotNull(signature, "j.toByteArray()");
                                        AppConfig.setBlockGroupB(signature);
                                    }
                                }
                            }
                            if (AppConfig.getBlockM() != null || loadBlockM) {
                                byte[] blockM = AppConfig.getBlockM();
                                if (blockM == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (blockM[201] != ((byte) 2)) {
                                    AppConfig.setFlagB(false);
                                    byte[] decodeBlockF = ResourceUtils.decodeBlockF((byte) -12, AppConfig.getUnitLong());
                                    if (decodeBlockF == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitLong(decodeBlockF[402]);
                                    AppConfig.getFlagB();
                                }
                            }
                            // Builds the names set again if it is still missing, exactly as in the
                            // first round.
                            boolean offMainThreadNames2 = !CommonUtilsKt.isMainThread();
                            if (offMainThreadNames2 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagC(false);
                            }
                            boolean loadNames2 = AppConfig.getAllowedNames() == null && offMainThreadNames2;
                            if (AppConfig.getAllowedNames() == null && loadNames2) {
                                synchronized (AppConfig.getLockC()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context context = AppContextHolder.getContext();
                                        Class<?> cls = context.getClass();
                                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                        Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                        Method invokeMethod = null;
                                        int length = methods.length;
                                        int i = 0;
                                        while (true) {
                                            if (i >= length) {
                                                break;
                                            }
                                            Method candidate = methods[i];
                                            Intrinsics.checkNotNull(candidate, "it");
                                            if (Intrinsics.areEqual(candidate.getName(), AppConfig.getInvokeMethodName())) {
                                                invokeMethod = candidate;
                                                break;
                                            }
                                            i++;
                                        }
                                        AppConfig.setInvokeMethod(invokeMethod);
                                        Class<?> superclass = cls.getSuperclass();
                                        Intrinsics.checkNotNull(superclass, "jc.superclass");
                                        AppConfig.setSuperClassName(superclass.getSimpleName());
                                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                        Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                                        ArrayList<String> methodNames = new ArrayList<>(allMethods.length);
                                        for (Method each : allMethods) {
                                            Intrinsics.checkNotNull(each, "it");
                                            methodNames.add(each.getName());
                                        }
                                        HashSet<String> names = CollectionUtils.toHashSet((Iterable) methodNames);
                                        Class<?>[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                        Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                        int interfaceCount = interfaces.length;
                                        boolean implementsInterface = false;
                                        int j = 0;
                                        while (true) {
                                            if (j >= interfaceCount) {
                                                break;
                                            } else if (Intrinsics.areEqual(interfaces[j], AppConfig.getInterfaceClass())) {
                                                implementsInterface = true;
                                                break;
                                            } else {
                                                j++;
                                            }
                                        }
                                        if (implementsInterface) {
                                            names.add(AppConfig.getFallbackMethodName());
                                        }
                                        AppConfig.setAllowedNames(names);
                                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                                        AppConfig.setAppSummary(AppConfig.getDefaultSummary());
                                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            // Third names check. This time the set must not contain
                            // invokeMethodName, the name the reflection scan searched for.
                            checkNames3:
                            {
                                if (AppConfig.getAllowedNames() != null || loadNames2) {
                                    String appSummary3 = AppConfig.getAppSummary();
                                    if (appSummary3 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    String appTitle3 = AppConfig.getAppTitle();
                                    if (appTitle3 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (StringsKt.indexOf(appSummary3, appTitle3, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        HashSet<String> allowedNames3 = AppConfig.getAllowedNames();
                                        if (allowedNames3 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (!allowedNames3.contains(AppConfig.getInvokeMethodName())) {
                                            String appLabel3 = AppConfig.getAppLabel();
                                            if (appLabel3 == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (appLabel3.length() == AppConfig.getExpectedLength()) {
                                                break checkNames3;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] blockA6 = AppConfig.getBlockA();
                                    if (blockA6 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.wipe(blockA6);
                                    byte[] blockJ4 = AppConfig.getBlockJ();
                                    if (blockJ4 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.reset(blockJ4);
                                    AppConfig.getFlagC();
                                }
                            }
                            // Repeats the purchase-name test. It can clear flagD just before the
                            // final decision reads it.
                            if (MediaSessionCompat.ހ()) {
                                Character purchaseChar2 = null;
                                ChannelInfo inAppPurchase2 = BillingManager.instance.getInAppPurchase();
                                if (inAppPurchase2 != null) {
                                    String purchaseName2 = inAppPurchase2.getName();
                                    if (purchaseName2 != null) {
                                        purchaseChar2 = CharUtils.charAt(purchaseName2, 3);
                                    }
                                }
                                char expectedChar2 = AppConfig.getExpectedChar();
                                if (purchaseChar2 == null || purchaseChar2.charValue() != expectedChar2) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // The codec status counts only if both flagA and flagB are set, and
                            // must then equal exactly 2.
                            int codecStatus = (!AppConfig.getFlagA() || !AppConfig.getFlagB()) ? 0 : audioCodecStatus;
                            boolean codecReady = codecStatus == 2;
                            boolean flagD = AppConfig.getFlagD();
                            boolean appReady = AppContextHolder.isRestrictedMode();
                            boolean mediaFlag = MediaSessionCompat.ؠ();
                            // Final decision: codec status 2, flagD set, and either not in
                            // restricted mode or MediaSessionCompat.ؠ() true. With all flags set,
                            // status 2, restricted mode on and ؠ() false, the result is false and
                            // the plain name is used.
                            if (codecReady && flagD && (!appReady || mediaFlag)) {
                                useCustomName = true;
                            }
                        }
                    } else {
                        useCustomName = true;
                    }
                }
            }
        }
        // Even when the checks choose the custom name, a null customName falls back to name.
        if (useCustomName && this.customName != null) {
            return this.customName;
        }
        return this.name;
    }

    public final long getPlaylistId() {
        return this.playlistId;
    }

    public final String getPlaylistName() {
        return this.playlistName;
    }

    public final Integer getPlaylistPosition() {
        return this.playlistPosition;
    }

    public final int getPositionInPlaylist() {
        return this.positionInPlaylist;
    }

    public final long getWatchTime() {
        return this.watchTime;
    }

    /**
     * Returns true for the same instance. Otherwise all nine fields must match: == for primitives
     * and Intrinsics.areEqual for the strings and boxed Integers, where two nulls count as equal.
     * A null or another type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChannelForIndex) {
                ChannelForIndex channelForIndex = (ChannelForIndex) obj;
                if (this.id == channelForIndex.id && Intrinsics.areEqual(this.name, channelForIndex.name)
                        && Intrinsics.areEqual(this.customName, channelForIndex.customName) && this.playlistId == channelForIndex.playlistId
                        && Intrinsics.areEqual(this.playlistName, channelForIndex.playlistName) && Intrinsics.areEqual(this.playlistPosition, channelForIndex.playlistPosition)
                        && this.positionInPlaylist == channelForIndex.positionInPlaylist
                        && Intrinsics.areEqual(this.manualPosition, channelForIndex.manualPosition) && this.watchTime == channelForIndex.watchTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with a multiplier of 31, and a null contributes 0. It
     * covers the same fields as equals, so equal objects hash alike. For example, id 1 gives
     * Long.hashCode 1, so the first step is 31 plus the hash of name.
     */
    @Override
    public int hashCode() {
        String str0 = this.name;
        int hashCode = (Long.hashCode(this.id) * 31) + (str0 != null ? str0.hashCode() : 0);
        String str = this.customName;
        int hashCode2 = (((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31) + Long.hashCode(this.playlistId);
        String str2 = this.playlistName;
        int hashCode3 = ((hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.playlistPosition;
        int hashCode4 = ((hashCode3 + (num != null ? num.hashCode() : 0)) * 31) + Integer.hashCode(this.positionInPlaylist);
        Integer num2 = this.manualPosition;
        return (((hashCode4 * 31) + (num2 != null ? num2.hashCode() : 0)) * 31) + Long.hashCode(this.watchTime);
    }

    /**
     * Lists the fields in constructor order. A null customName prints as "null" through the Object
     * cast in the concatenation.
     */
    @Override
    public String toString() {
        return "ChannelForIndex(id=" + this.id + ", name=" + this.name + ", customName=" + ((Object) this.customName) + ", playlistId=" + this.playlistId + ", playlistName=" + this.playlistName + ", playlistPosition=" + this.playlistPosition + ", positionInPlaylist=" + this.positionInPlaylist + ", manualPosition=" + this.manualPosition + ", watchTime=" + this.watchTime + ')';
    }
}
