/*
 * Inflates the player settings screen from R.xml.pref_general and keeps several preference
 * summaries in step with AppSettings. The fragment stays registered as a change listener for its
 * whole lifetime, and each changed key reruns the matching update method. Most summaries come
 * straight from DrawableResolver. The buffer-size and auto-frame-rate summaries first run repeated
 * check blocks over process-wide AppConfig state: native byte tables filled from bytesFromJNI,
 * package signature bytes, a cached set of reflected method names of the application context, and
 * the name of an in-app purchase entry. Each failed check clears one of four validity flags, and
 * those flags then decide which summary text is shown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.preference.Preference;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.text.StringsKt;

/**
 * Every preference lookup goes through findPreference, and every update method does nothing when
 * that returns null, so a key missing from the XML is tolerated rather than fatal.
 */
public final class SettingsFragment2 extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * This class never assigns the field, so it stays null unless other code sets it.
     * onDestroyView only empties it.
     */
    public HashMap prefCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, not the view lifetime. Change callbacks can
        // therefore also arrive between onDestroyView and a later onCreateView.
        AppSettings.INSTANCE.registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registerListener call made in onCreate; the two calls must stay paired.
        AppSettings.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is copied to a local and null-checked because it is public and may never have
        // been set.
        HashMap hashMap = this.prefCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Kotlin-style parameter check: a null prefs throws through Intrinsics before the key is
        // examined. The throw null that follows only closes the branch for the compiler.
        if (prefs == null) {
            Intrinsics.throwParameterIsNullException("prefs");
            throw null;
        } else if (key != null) {
            // Each known AppSettings key reruns one summary, and any other key is ignored. Some
            // keys differ from the preference they refresh: externalPlayerOption updates
            // useExternalPlayer, isAutoFrameRateEnabled updates autoFrameRate and
            // isAmlogicFixEnabled updates amlogicFix. Renaming a key therefore means changing both
            // the case label and the findPreference call.
            switch (key) {
                case "externalPlayerOption":
                    updateExternalPlayerSummary();
                    return;
                case "isAutoFrameRateEnabled":
                    updateAutoFrameRateSummary();
                    return;
                case "isAmlogicFixEnabled":
                    updateAmlogicFixSummary();
                    return;
                case "playerBufferSize":
                    updatePlayerBufferSizeSummary();
                    return;
                case "audioDecoderPriority":
                    updateAudioDecoderSummary();
                    return;
                case "videoDecoderPriority":
                    updateVideoDecoderSummary();
                    return;
                default:
                    return;
            }
        } else {
            // A null key is rejected the same way as a null prefs, but only after the prefs check
            // has passed.
            Intrinsics.throwParameterIsNullException("key");
            throw null;
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Every summary is filled once after inflation, since the update methods only act on
        // preferences that findPreference can already return. Buffer size goes first, so any flag
        // cleared by its check blocks is already cleared when the auto-frame-rate summary reads
        // the flags. Reordering these calls can change which text appears on first display.
        setPreferencesFromResource(R.xml.pref_general, rootKey);
        updatePlayerBufferSizeSummary();
        updateAutoFrameRateSummary();
        updateAudioDecoderSummary();
        updateVideoDecoderSummary();
        updateAmlogicFixSummary();
        updateExternalPlayerSummary();
    }

    /**
     * Maps the stored buffer size to a summary: 0 gives pref_player_buffer_default, 1 gives medium
     * and 2 gives high. Before that it runs four check blocks, and if the primary or secondary
     * flag is cleared by then, the size is treated as 0. For example, a stored 2 shows the high
     * text while both flags hold, but the default text once either flag is cleared. Any other
     * stored value reruns the checks and throws IllegalStateException instead of setting a
     * summary.
     */
    public final void updatePlayerBufferSizeSummary() {
        Preference preference = findPreference("playerBufferSize");
        if (preference != null) {
            // The size is read before the checks run, so a failed check can only force it down to
            // 0 and never changes it to another size.
            int bufferSize = AppSettings.INSTANCE.getPlayerBufferSize();
            // Every check block below loads data only off the main thread. On the main thread
            // checksOn is false: a still-null table skips its comparison, while an already loaded
            // one is still compared. validFlag is used only when building the exception message.
            boolean checksDisabled = CommonUtilsKt.isMainThread();
            int validFlag = 1;
            boolean checksOn1 = !checksDisabled;
            // Any navigation value other than 2 in the resource configuration clears the primary
            // flag, independently of the byte comparison that follows.
            if (checksOn1 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setPrimaryValid(false);
            }
            // loadTable1 is true only when the table is null and checks are on. The lock is taken
            // only then, and getNativeTable is read again inside it, so bytesFromJNI is skipped if
            // the table became non-null while this thread waited.
            boolean loadTable1 = AppConfig.getNativeTable() == null && checksOn1;
            if (AppConfig.getNativeTable() == null && loadTable1) {
                synchronized (AppConfig.getNativeLock()) {
                    if (AppConfig.getNativeTable() == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // This snapshot is taken after the possible load and is used only in the entry test of
            // the next block. The comparisons themselves read getNativeTable again.
            byte[] nativeTable = AppConfig.getNativeTable();
            Character character = null;
            // Passes only when table byte 40 equals 34 and SettingsFragment2$8 applied to 40
            // equals unsigned byte 46 plus 92. For example, a byte 46 of -1 reads as 255 after &
            // 0xff, so the function would have to return 347. Any other outcome clears the primary
            // flag and stores a marker. The block is skipped when the table is null and loadTable1
            // is false.
            tableCheck1: {
                if (nativeTable != null || loadTable1) {
                    if (AppConfig.getNativeTable()[40] == 34) {
                        int expected = ((Number) SettingsFragment2$8.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                        if (expected == (AppConfig.getNativeTable()[46] & 0xff) + 92) {
                            break tableCheck1;
                        }
                    }
                    AppConfig.setPrimaryValid(false);
                    // The marker is one element of the array that fallbackForNativeTable builds
                    // from -8 and the current primary offset. Each check block takes its own
                    // index.
                    AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeTable(-8, AppConfig.getPrimaryOffset())[1360]);
                    AppConfig.isPrimaryValid();
                }
            }
            // Second primary check, with the same shape as the first. It reloads only if the table
            // is still null, so it normally reuses whatever table the first block left.
            boolean checksOn2 = !CommonUtilsKt.isMainThread();
            if (checksOn2 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.setPrimaryValid(false);
            }
            boolean loadTable2 = AppConfig.getNativeTable() == null && checksOn2;
            if (AppConfig.getNativeTable() == null && loadTable2) {
                synchronized (AppConfig.getNativeLock()) {
                    if (AppConfig.getNativeTable() == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Table byte 7 must equal 84, and SettingsFragment2$9 applied to 7 must equal unsigned
            // byte 9 plus 33. For example, a byte 9 of 10 requires a result of 43.
            tableCheck2: {
                if (AppConfig.getNativeTable() != null || loadTable2) {
                    if (AppConfig.getNativeTable()[7] == 84) {
                        int expected = ((Number) SettingsFragment2$9.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                        if (expected == (AppConfig.getNativeTable()[9] & 0xff) + 33) {
                            break tableCheck2;
                        }
                    }
                    AppConfig.setPrimaryValid(false);
                    AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeTable(-8, AppConfig.getPrimaryOffset())[588]);
                    AppConfig.isPrimaryValid();
                }
            }
            // The third block guards the secondary flag. Its navigation test reads
            // AppConfig.getResources() instead of ResourceUtils, and its compared byte comes from
            // package signature data instead of the native table.
            boolean checksOn3 = !CommonUtilsKt.isMainThread();
            if (checksOn3 && AppConfig.getResources().getConfiguration().navigation != 2) {
                AppConfig.setSecondaryValid(false);
            }
            // Uses the same double-checked pattern as the table loads, under the separate
            // signature lock, so signature loading never waits on the native lock.
            boolean loadSignature3 = AppConfig.getSignatureCopy() == null && checksOn3;
            if (AppConfig.getSignatureCopy() == null && loadSignature3) {
                synchronized (AppConfig.getSignatureLock()) {
                    if (AppConfig.getSignatureCopy() == null) {
                        // Takes the signature at AppConfig.getSignatureIndex() from the cached
                        // package info and stores its byte form with setSignatureBytes. The
                        // comparison below reads getSignatureCopy.
                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        AppConfig.setSignatureBytes(signature);
                    }
                }
            }
            if (AppConfig.getSignatureCopy() != null || loadSignature3) {
                // A single byte test: signature byte 201 must equal 2. Otherwise the secondary
                // flag is cleared and the marker comes from fallbackForSignatureCopy at index 402.
                if (AppConfig.getSignatureCopy()[201] != 2) {
                    AppConfig.setSecondaryValid(false);
                    AppConfig.setSecondaryMarker(ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getSecondaryOffset())[402]);
                    AppConfig.isSecondaryValid();
                }
            }
            // The fourth block guards the context flag. Its lazy load inspects the runtime class
            // of the application context by reflection and caches the outcome under the reflection
            // lock.
            boolean checksOn4 = !CommonUtilsKt.isMainThread();
            if (checksOn4 && AppConfig.getConfiguration().navigation != 2) {
                AppConfig.setContextValid(false);
            }
            boolean loadNames4 = AppConfig.getMethodNames() == null && checksOn4;
            if (AppConfig.getMethodNames() == null && loadNames4) {
                synchronized (AppConfig.getReflectionLock()) {
                    if (AppConfig.getMethodNames() == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class contextClass = context.getClass();
                        // getMethods returns public methods, including inherited ones, in no fixed
                        // order. The loop keeps the first one whose name equals the target name,
                        // or null when none matches.
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Method foundMethod = null;
                        for (Method candidate : methods) {
                            if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getTargetMethodName())) {
                                foundMethod = candidate;
                                break;
                            }
                        }
                        // The found method is stored even when it is null, so a later reader
                        // cannot tell a failed search from one that never ran.
                        AppConfig.setFoundMethod(foundMethod);
                        Class superclass = contextClass.getSuperclass();
                        AppConfig.setSuperclassName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                        // Every public method name goes into the list. Turning it into a HashSet
                        // keeps each name once, however many overloads share it.
                        Collection names = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                            names.add(method.getName());
                        }
                        HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                        // getInterfaces lists only the interfaces that the class itself declares,
                        // not those of its superclasses. An interface implemented only by a parent
                        // class therefore does not add the marker.
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        boolean hasInterface = false;
                        for (Class type : interfaces) {
                            if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                hasInterface = true;
                                break;
                            }
                        }
                        if (hasInterface) {
                            nameSet.add(AppConfig.getInterfaceMarker());
                        }
                        // The set is published only after the marker has been added, and the name
                        // bookkeeping that follows still runs under the lock.
                        AppConfig.setMethodNames(nameSet);
                        AppConfig.setContextClassName(context.getClass().getSimpleName());
                        AppConfig.storeName(AppConfig.getStoredName());
                        AppConfig.storeName(AppConfig.getCheckedName());
                    }
                }
            }
            // Passes only when the search token sits in the search text at index secondaryOffset
            // minus primaryOffset, the name set lacks the target method name, and the checked name
            // has the expected length. For example, offsets of 12 and 8 need the token at index 4,
            // and an absent token gives -1, which fails unless the offsets differ by -1. A failure
            // clears the context flag and runs processBytes on both digests.
            namesCheck4: {
                if (AppConfig.getMethodNames() != null || loadNames4) {
                    if (StringsKt.indexOf(AppConfig.getSearchText(), AppConfig.getSearchToken(), 0, false) == AppConfig.getSecondaryOffset() - AppConfig.getPrimaryOffset()) {
                        HashSet<String> methodNames = AppConfig.getMethodNames();
                        if (!methodNames.contains(AppConfig.getTargetMethodName())) {
                            if (AppConfig.getCheckedName().length() == AppConfig.getExpectedNameLength()) {
                                break namesCheck4;
                            }
                        }
                    }
                    AppConfig.setContextValid(false);
                    CollectionUtils.processBytes(AppConfig.getPrimaryDigest());
                    CollectionUtils.processBytes(AppConfig.getSecondaryDigest());
                    AppConfig.isContextValid();
                }
            }
            // Only when MediaSessionCompat.ހ() returns true is the character at index 3 of the
            // in-app purchase entry's name compared with AppConfig.getExpectedChar(). A null entry
            // or null name leaves the character null, which clears the entry flag just as a
            // mismatch does.
            if (MediaSessionCompat.ހ()) {
                ChannelInfo entry = BillingManager.instance.getInAppPurchase();
                Character entryChar;
                String text;
                if (entry != null && (text = entry.getName()) != null) {
                    entryChar = CharUtils.getCharOrNull(text, 3);
                } else {
                    entryChar = null;
                }
                char expectedChar = AppConfig.getExpectedChar();
                if (entryChar == null || entryChar.charValue() != expectedChar) {
                    AppConfig.setEntryValid(false);
                }
            }
            // A failed check falls back to the first buffer size
            if (!(AppConfig.isPrimaryValid() && AppConfig.isSecondaryValid())) {
                // Only the primary and secondary flags feed this override. The context and entry
                // flags cleared above are read by updateAutoFrameRateSummary, not here.
                bufferSize = 0;
            }
            String summary;
            // A stored 0, or any size that was overridden, gives the default text. The nested
            // tests then pick medium for 1 and high for 2.
            if (bufferSize != 0) {
                if (bufferSize != 1) {
                    if (bufferSize != 2) {
                        // A value outside 0 to 2 ends in an exception, but only after the same
                        // four check blocks run again and the stored size is read a second time.
                        // These repeats use SettingsFragment2$10 and $11, which wrap the same
                        // functions as $8 and $9.
                        StringBuilder builder = ResourceUtils.newStringBuilder("Unhandled playerBufferSize: ");
                        int currentSize = AppSettings.INSTANCE.getPlayerBufferSize();
                        boolean checksOn5 = !CommonUtilsKt.isMainThread();
                        if (checksOn5 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setPrimaryValid(false);
                        }
                        // Same lazy table load as in the first block. It calls bytesFromJNI only
                        // if nothing earlier has filled the table.
                        boolean loadTable5 = AppConfig.getNativeTable() == null && checksOn5;
                        if (AppConfig.getNativeTable() == null && loadTable5) {
                            synchronized (AppConfig.getNativeLock()) {
                                if (AppConfig.getNativeTable() == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // Repeats the first table check: byte 40 must be 34, and the result for 40
                        // must equal unsigned byte 46 plus 92.
                        tableCheck5: {
                            if (AppConfig.getNativeTable() != null || loadTable5) {
                                if (AppConfig.getNativeTable()[40] == 34) {
                                    int expected = ((Number) SettingsFragment2$10.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                    if (expected == (AppConfig.getNativeTable()[46] & 0xff) + 92) {
                                        break tableCheck5;
                                    }
                                }
                                AppConfig.setPrimaryValid(false);
                                AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeTable(-8, AppConfig.getPrimaryOffset())[1360]);
                                AppConfig.isPrimaryValid();
                            }
                        }
                        boolean checksOn6 = !CommonUtilsKt.isMainThread();
                        if (checksOn6 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.setPrimaryValid(false);
                        }
                        boolean loadTable6 = AppConfig.getNativeTable() == null && checksOn6;
                        if (AppConfig.getNativeTable() == null && loadTable6) {
                            synchronized (AppConfig.getNativeLock()) {
                                if (AppConfig.getNativeTable() == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // Repeats the second table check: byte 7 must be 84, and the result for 7
                        // must equal unsigned byte 9 plus 33.
                        tableCheck6: {
                            if (AppConfig.getNativeTable() != null || loadTable6) {
                                if (AppConfig.getNativeTable()[7] == 84) {
                                    int expected = ((Number) SettingsFragment2$11.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                    if (expected == (AppConfig.getNativeTable()[9] & 0xff) + 33) {
                                        break tableCheck6;
                                    }
                                }
                                AppConfig.setPrimaryValid(false);
                                AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeTable(-8, AppConfig.getPrimaryOffset())[588]);
                                AppConfig.isPrimaryValid();
                            }
                        }
                        boolean checksOn7 = !CommonUtilsKt.isMainThread();
                        if (checksOn7 && AppConfig.getResources().getConfiguration().navigation != 2) {
                            AppConfig.setSecondaryValid(false);
                        }
                        boolean loadSignature7 = AppConfig.getSignatureCopy() == null && checksOn7;
                        if (AppConfig.getSignatureCopy() == null && loadSignature7) {
                            synchronized (AppConfig.getSignatureLock()) {
                                if (AppConfig.getSignatureCopy() == null) {
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    AppConfig.setSignatureBytes(signature);
                                }
                            }
                        }
                        // Repeats the signature test on byte 201. A value other than 2 clears the
                        // secondary flag again.
                        if (AppConfig.getSignatureCopy() != null || loadSignature7) {
                            if (AppConfig.getSignatureCopy()[201] != 2) {
                                AppConfig.setSecondaryValid(false);
                                AppConfig.setSecondaryMarker(ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getSecondaryOffset())[402]);
                                AppConfig.isSecondaryValid();
                            }
                        }
                        boolean checksOn8 = !CommonUtilsKt.isMainThread();
                        if (checksOn8 && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setContextValid(false);
                        }
                        boolean loadNames8 = AppConfig.getMethodNames() == null && checksOn8;
                        // Repeats the reflective name load. It runs only if no earlier block has
                        // filled the name set.
                        if (AppConfig.getMethodNames() == null && loadNames8) {
                            synchronized (AppConfig.getReflectionLock()) {
                                if (AppConfig.getMethodNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Method foundMethod = null;
                                    for (Method candidate : methods) {
                                        if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getTargetMethodName())) {
                                            foundMethod = candidate;
                                            break;
                                        }
                                    }
                                    AppConfig.setFoundMethod(foundMethod);
                                    Class superclass = contextClass.getSuperclass();
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Collection names = new ArrayList<>(allMethods.length);
                                    for (Method method : allMethods) {
                                        names.add(method.getName());
                                    }
                                    HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    boolean hasInterface = false;
                                    for (Class type : interfaces) {
                                        if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                            hasInterface = true;
                                            break;
                                        }
                                    }
                                    if (hasInterface) {
                                        nameSet.add(AppConfig.getInterfaceMarker());
                                    }
                                    AppConfig.setMethodNames(nameSet);
                                    AppConfig.setContextClassName(context.getClass().getSimpleName());
                                    AppConfig.storeName(AppConfig.getStoredName());
                                    AppConfig.storeName(AppConfig.getCheckedName());
                                }
                            }
                        }
                        // Same three-part name test as before. A failure clears the context flag
                        // and reprocesses both digests.
                        namesCheck8: {
                            if (AppConfig.getMethodNames() != null || loadNames8) {
                                if (StringsKt.indexOf(AppConfig.getSearchText(), AppConfig.getSearchToken(), 0, false) == AppConfig.getSecondaryOffset() - AppConfig.getPrimaryOffset()) {
                                    HashSet<String> methodNames = AppConfig.getMethodNames();
                                    if (!methodNames.contains(AppConfig.getTargetMethodName())) {
                                        if (AppConfig.getCheckedName().length() == AppConfig.getExpectedNameLength()) {
                                            break namesCheck8;
                                        }
                                    }
                                }
                                AppConfig.setContextValid(false);
                                CollectionUtils.processBytes(AppConfig.getPrimaryDigest());
                                CollectionUtils.processBytes(AppConfig.getSecondaryDigest());
                                AppConfig.isContextValid();
                            }
                        }
                        // Reuses the character variable declared before the first table check,
                        // which is still null here because the earlier purchase test used its own
                        // local.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo entry = BillingManager.instance.getInAppPurchase();
                            if (entry != null) {
                                String text = entry.getName();
                                if (text != null) {
                                    character = CharUtils.getCharOrNull(text, 3);
                                }
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (character == null || character.charValue() != expectedChar) {
                                AppConfig.setEntryValid(false);
                            }
                        }
                        // The appended value is the re-read size while both flags hold, and 0
                        // otherwise. For example, a stored 5 gives the message Unhandled
                        // playerBufferSize: 5, but Unhandled playerBufferSize: 0 if a repeated
                        // block cleared either flag. Reaching this branch already required both
                        // flags at the override above, so a 0 here means a repeated block cleared
                        // a flag or the re-read size was 0.
                        String message = builder.append((!AppConfig.isPrimaryValid() || !AppConfig.isSecondaryValid() ? 0 : validFlag) == 0 ? 0 : currentSize).toString();
                        throw new IllegalStateException(message);
                    }
                    summary = getString(R.string.pref_player_buffer_high);
                } else {
                    summary = getString(R.string.pref_player_buffer_medium);
                }
            } else {
                summary = getString(R.string.pref_player_buffer_default);
            }
            // Not reached for unhandled sizes, so the previous summary stays in place when the
            // exception is thrown.
            preference.setSummary(summary);
        }
    }

    /**
     * Decides whether auto frame rate is reported as supported. A chain of gates computes enabled:
     * the primary digest test and the context flag, then the secondary digest byte, then the
     * name-set test, then the application context not being an instance of the blocked class. Past
     * those gates, a non-empty device object id with both flags valid enables the feature at once.
     * Otherwise Google Play must be installed, the audio codec status must be 2 with both flags
     * valid, the entry flag must hold, and restricted mode needs MediaSessionCompat.ؠ() to return
     * true. When enabled, more check blocks run, and the setting itself must be on.
     */
    public final void updateAutoFrameRateSummary() {
        // Everything runs inside one try, so the checked exception that
        // PackageManager.getPackageInfo can throw escapes unchanged through sneakyThrow instead of
        // being declared.
        try {
            // Looks up autoFrameRate, while the change callback arrives under the key
            // isAutoFrameRateEnabled.
            Preference preference = findPreference("autoFrameRate");
            if (preference != null) {
                AppSettings settings = AppSettings.INSTANCE;
                IntegrityChecker integrityChecker = IntegrityChecker.instance;
                AppConfig.getPrimaryDigest();
                byte[] primaryDigest = AppConfig.getPrimaryDigest();
                // supported stays false unless the final test on the enabled path sets it, so
                // every failed gate leads to the not-supported text.
                boolean supported = false;
                boolean primaryOk;
                primaryCheck: {
                    // Unlike the buffer-size blocks, nothing is loaded here: a null primary digest
                    // simply counts as passing. A present digest must have byte 34 equal to 70,
                    // and SettingsFragment2$1 applied to 34 must equal unsigned byte 37 plus 29.
                    // Otherwise the primary flag is cleared, and primaryOk takes whatever
                    // isPrimaryValid then returns.
                    if (primaryDigest != null) {
                        if (AppConfig.getPrimaryDigest()[34] == 70) {
                            int expected = ((Number) SettingsFragment2$1.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                            if (expected == (AppConfig.getPrimaryDigest()[37] & 0xff) + 29) {
                                primaryOk = true;
                                break primaryCheck;
                            }
                        }
                        AppConfig.setPrimaryValid(false);
                        AppConfig.setPrimaryMarker(ResourceUtils.fallbackForPrimaryDigest(-8, AppConfig.getPrimaryOffset())[2380]);
                        primaryOk = AppConfig.isPrimaryValid();
                    } else {
                        primaryOk = true;
                    }
                }
                boolean enabled;
                // The context flag read here may already have been cleared by another method, such
                // as the buffer-size checks that onCreatePreferences runs just before this one.
                if (primaryOk && AppConfig.isContextValid()) {
                    AppConfig.getSecondaryDigest();
                    boolean secondaryOk;
                    // A null secondary digest also passes. A present one must have byte 388 equal
                    // to 59, or the secondary flag is cleared and secondaryOk follows that flag.
                    if (AppConfig.getSecondaryDigest() != null) {
                        if (AppConfig.getSecondaryDigest()[388] != 59) {
                            AppConfig.setSecondaryValid(false);
                            AppConfig.setSecondaryMarker(ResourceUtils.fallbackForSecondaryDigest(-12, AppConfig.getSecondaryOffset())[22892]);
                            secondaryOk = AppConfig.isSecondaryValid();
                        } else {
                            secondaryOk = true;
                        }
                    } else {
                        secondaryOk = true;
                    }
                    if (secondaryOk) {
                        AppConfig.getMethodNames();
                        boolean contextOk;
                        contextCheck: {
                            // Same shape as the reflective name test in the buffer-size method,
                            // but the set must lack the interface marker rather than the target
                            // method name. A null set passes without being loaded.
                            if (AppConfig.getMethodNames() != null) {
                                if (StringsKt.indexOf(AppConfig.getSearchText(), AppConfig.getSearchToken(), 0, false) == AppConfig.getSecondaryOffset() - AppConfig.getPrimaryOffset()) {
                                    HashSet<String> methodNames = AppConfig.getMethodNames();
                                    if (!methodNames.contains(AppConfig.getInterfaceMarker())) {
                                        if (AppConfig.getCheckedName().length() == AppConfig.getExpectedNameLength()) {
                                            contextOk = true;
                                            break contextCheck;
                                        }
                                    }
                                }
                                AppConfig.setContextValid(false);
                                CollectionUtils.processBytes(AppConfig.getPrimaryDigest());
                                CollectionUtils.processBytes(AppConfig.getSecondaryDigest());
                                contextOk = AppConfig.isContextValid();
                            } else {
                                contextOk = true;
                            }
                        }
                        // The last gate before the main decision: the application context must not
                        // be an instance of AppConfig.getBlockedContextClass(). Failing this gate,
                        // or any earlier one, sets enabled to false.
                        if (contextOk && !AppConfig.getBlockedContextClass().isInstance(AppContextHolder.getAppContext())) {
                            // Read before the check blocks run. Its length decides below whether
                            // the Google Play path is needed.
                            CharSequence statusText = AppSettings.INSTANCE.getDeviceObjectId();
                            boolean checksOn1 = !CommonUtilsKt.isMainThread();
                            if (checksOn1 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                AppConfig.setPrimaryValid(false);
                            }
                            // These blocks test getNativeBytes rather than getNativeTable, but
                            // they load through the same setNativeBytes and bytesFromJNI under the
                            // same native lock.
                            boolean loadNative1 = AppConfig.getNativeBytes() == null && checksOn1;
                            if (AppConfig.getNativeBytes() == null && loadNative1) {
                                synchronized (AppConfig.getNativeLock()) {
                                    if (AppConfig.getNativeBytes() == null) {
                                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            // Byte 44 must equal 38, and SettingsFragment2$2 applied to 44 must
                            // equal unsigned byte 51 plus 82. For example, a byte 51 holding 18
                            // requires a result of 100.
                            nativeCheck1: {
                                if (AppConfig.getNativeBytes() != null || loadNative1) {
                                    if (AppConfig.getNativeBytes()[44] == 38) {
                                        int expected = ((Number) SettingsFragment2$2.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                        if (expected == (AppConfig.getNativeBytes()[51] & 0xff) + 82) {
                                            break nativeCheck1;
                                        }
                                    }
                                    AppConfig.setPrimaryValid(false);
                                    AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeBytes(-8, AppConfig.getPrimaryOffset())[1672]);
                                    AppConfig.isPrimaryValid();
                                }
                            }
                            // The second native-bytes check. It runs its own navigation test and
                            // reload condition, so a load skipped on the main thread above is
                            // skipped here as well.
                            boolean checksOn2 = !CommonUtilsKt.isMainThread();
                            if (checksOn2 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                AppConfig.setPrimaryValid(false);
                            }
                            boolean loadNative2 = AppConfig.getNativeBytes() == null && checksOn2;
                            if (AppConfig.getNativeBytes() == null && loadNative2) {
                                synchronized (AppConfig.getNativeLock()) {
                                    if (AppConfig.getNativeBytes() == null) {
                                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            nativeCheck2: {
                                if (AppConfig.getNativeBytes() != null || loadNative2) {
                                    // -111 is compared as a signed byte, while byte 103 is read
                                    // unsigned through & 0xff before 28 is added. For example, a
                                    // stored -128 there reads as 128, which requires a result of
                                    // 156 from SettingsFragment2$3.
                                    if (AppConfig.getNativeBytes()[100] == -111) {
                                        int expected = ((Number) SettingsFragment2$3.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                        if (expected == (AppConfig.getNativeBytes()[103] & 0xff) + 28) {
                                            break nativeCheck2;
                                        }
                                    }
                                    AppConfig.setPrimaryValid(false);
                                    AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeBytes(-8, AppConfig.getPrimaryOffset())[-11100]);
                                    AppConfig.isPrimaryValid();
                                }
                            }
                            boolean checksOn3 = !CommonUtilsKt.isMainThread();
                            if (checksOn3 && AppConfig.getResources().getConfiguration().navigation != 2) {
                                AppConfig.setSecondaryValid(false);
                            }
                            // A null here triggers the same lazy load as in the buffer-size
                            // method, filling the bytes from the cached package info at the
                            // configured signature index.
                            boolean loadSignature3 = AppConfig.getSignatureBytes() == null && checksOn3;
                            if (AppConfig.getSignatureBytes() == null && loadSignature3) {
                                synchronized (AppConfig.getSignatureLock()) {
                                    if (AppConfig.getSignatureBytes() == null) {
                                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        AppConfig.setSignatureBytes(signature);
                                    }
                                }
                            }
                            if (AppConfig.getSignatureBytes() != null || loadSignature3) {
                                // Byte 318 of the stored signature must equal -17. Otherwise the
                                // secondary flag is cleared.
                                if (AppConfig.getSignatureBytes()[318] != -17) {
                                    AppConfig.setSecondaryValid(false);
                                    AppConfig.setSecondaryMarker(ResourceUtils.fallbackForSignatureBytes(-12, AppConfig.getSecondaryOffset())[-5406]);
                                    AppConfig.isSecondaryValid();
                                }
                            }
                            boolean checksOn4 = !CommonUtilsKt.isMainThread();
                            if (checksOn4 && AppConfig.getConfiguration().navigation != 2) {
                                AppConfig.setContextValid(false);
                            }
                            // The reflective name load is shared through AppConfig, so it runs
                            // here only if no earlier block in any method has filled the set.
                            boolean loadNames4 = AppConfig.getMethodNames() == null && checksOn4;
                            if (AppConfig.getMethodNames() == null && loadNames4) {
                                synchronized (AppConfig.getReflectionLock()) {
                                    if (AppConfig.getMethodNames() == null) {
                                        Context context = AppContextHolder.getAppContext();
                                        Class contextClass = context.getClass();
                                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Method foundMethod = null;
                                        for (Method candidate : methods) {
                                            if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getTargetMethodName())) {
                                                foundMethod = candidate;
                                                break;
                                            }
                                        }
                                        AppConfig.setFoundMethod(foundMethod);
                                        Class superclass = contextClass.getSuperclass();
                                        AppConfig.setSuperclassName(superclass.getSimpleName());
                                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Collection names = new ArrayList<>(allMethods.length);
                                        for (Method method : allMethods) {
                                            names.add(method.getName());
                                        }
                                        HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                        boolean hasInterface = false;
                                        for (Class type : interfaces) {
                                            if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                                hasInterface = true;
                                                break;
                                            }
                                        }
                                        if (hasInterface) {
                                            nameSet.add(AppConfig.getInterfaceMarker());
                                        }
                                        AppConfig.setMethodNames(nameSet);
                                        AppConfig.setContextClassName(context.getClass().getSimpleName());
                                        AppConfig.storeName(AppConfig.getStoredName());
                                        AppConfig.storeName(AppConfig.getCheckedName());
                                    }
                                }
                            }
                            namesCheck4: {
                                // For this block to pass, the name set must lack
                                // AppConfig.getAltMethodName(), while the offset and name-length
                                // conditions stay as before.
                                if (AppConfig.getMethodNames() != null || loadNames4) {
                                    if (StringsKt.indexOf(AppConfig.getSearchText(), AppConfig.getSearchToken(), 0, false) == AppConfig.getSecondaryOffset() - AppConfig.getPrimaryOffset()) {
                                        HashSet<String> methodNames = AppConfig.getMethodNames();
                                        if (!methodNames.contains(AppConfig.getAltMethodName())) {
                                            if (AppConfig.getCheckedName().length() == AppConfig.getExpectedNameLength()) {
                                                break namesCheck4;
                                            }
                                        }
                                    }
                                    AppConfig.setContextValid(false);
                                    CollectionUtils.processBytes(AppConfig.getPrimaryDigest());
                                    CollectionUtils.processBytes(AppConfig.getSecondaryDigest());
                                    AppConfig.isContextValid();
                                }
                            }
                            // Same purchase-entry test as elsewhere. The entry flag it may clear
                            // is read further down, and only on the Google Play path.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo entry = BillingManager.instance.getInAppPurchase();
                                Character character;
                                String text;
                                if (entry != null && (text = entry.getName()) != null) {
                                    character = CharUtils.getCharOrNull(text, 3);
                                } else {
                                    character = null;
                                }
                                char expectedChar = AppConfig.getExpectedChar();
                                if (character == null || character.charValue() != expectedChar) {
                                    AppConfig.setEntryValid(false);
                                }
                            }
                            // With both flags valid, the length of the device object id decides.
                            // With either flag cleared, an empty string is used instead, forcing
                            // the Google Play path. For example, an id of abc with valid flags has
                            // length 3 and sets enabled to true without further checks.
                            if ((AppConfig.isPrimaryValid() && AppConfig.isSecondaryValid() ? statusText : "").length() <= 0) {
                                // Without Google Play installed, this path never enables the
                                // feature.
                                if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                    enabled = false;
                                } else {
                                    // Read before the repeated check blocks, so the later
                                    // comparison uses the status as it was on entry.
                                    int statusCode = AppSettings.INSTANCE.getAudioCodecStatus();
                                    // The next four blocks repeat the buffer-size checks.
                                    // SettingsFragment2$4 and $5 wrap the same functions as $8 and
                                    // $9.
                                    boolean checksOn5 = !CommonUtilsKt.isMainThread();
                                    if (checksOn5 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                        AppConfig.setPrimaryValid(false);
                                    }
                                    boolean loadTable5 = AppConfig.getNativeTable() == null && checksOn5;
                                    if (AppConfig.getNativeTable() == null && loadTable5) {
                                        synchronized (AppConfig.getNativeLock()) {
                                            if (AppConfig.getNativeTable() == null) {
                                                AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                            }
                                        }
                                    }
                                    tableCheck5: {
                                        // Byte 40 must be 34, and the result for 40 must equal
                                        // unsigned byte 46 plus 92.
                                        if (AppConfig.getNativeTable() != null || loadTable5) {
                                            if (AppConfig.getNativeTable()[40] == 34) {
                                                int expected = ((Number) SettingsFragment2$4.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                                if (expected == (AppConfig.getNativeTable()[46] & 0xff) + 92) {
                                                    break tableCheck5;
                                                }
                                            }
                                            AppConfig.setPrimaryValid(false);
                                            AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeTable(-8, AppConfig.getPrimaryOffset())[1360]);
                                            AppConfig.isPrimaryValid();
                                        }
                                    }
                                    boolean checksOn6 = !CommonUtilsKt.isMainThread();
                                    if (checksOn6 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                                        AppConfig.setPrimaryValid(false);
                                    }
                                    boolean loadTable6 = AppConfig.getNativeTable() == null && checksOn6;
                                    if (AppConfig.getNativeTable() == null && loadTable6) {
                                        synchronized (AppConfig.getNativeLock()) {
                                            if (AppConfig.getNativeTable() == null) {
                                                AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                            }
                                        }
                                    }
                                    tableCheck6: {
                                        // Byte 7 must be 84, and the result for 7 must equal
                                        // unsigned byte 9 plus 33.
                                        if (AppConfig.getNativeTable() != null || loadTable6) {
                                            if (AppConfig.getNativeTable()[7] == 84) {
                                                int expected = ((Number) SettingsFragment2$5.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                                if (expected == (AppConfig.getNativeTable()[9] & 0xff) + 33) {
                                                    break tableCheck6;
                                                }
                                            }
                                            AppConfig.setPrimaryValid(false);
                                            AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeTable(-8, AppConfig.getPrimaryOffset())[588]);
                                            AppConfig.isPrimaryValid();
                                        }
                                    }
                                    boolean checksOn7 = !CommonUtilsKt.isMainThread();
                                    if (checksOn7 && AppConfig.getResources().getConfiguration().navigation != 2) {
                                        AppConfig.setSecondaryValid(false);
                                    }
                                    boolean loadSignature7 = AppConfig.getSignatureCopy() == null && checksOn7;
                                    if (AppConfig.getSignatureCopy() == null && loadSignature7) {
                                        synchronized (AppConfig.getSignatureLock()) {
                                            if (AppConfig.getSignatureCopy() == null) {
                                                byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                                AppConfig.setSignatureBytes(signature);
                                            }
                                        }
                                    }
                                    // Signature byte 201 must equal 2, as in the buffer-size
                                    // method.
                                    if (AppConfig.getSignatureCopy() != null || loadSignature7) {
                                        if (AppConfig.getSignatureCopy()[201] != 2) {
                                            AppConfig.setSecondaryValid(false);
                                            AppConfig.setSecondaryMarker(ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getSecondaryOffset())[402]);
                                            AppConfig.isSecondaryValid();
                                        }
                                    }
                                    boolean checksOn8 = !CommonUtilsKt.isMainThread();
                                    if (checksOn8 && AppConfig.getConfiguration().navigation != 2) {
                                        AppConfig.setContextValid(false);
                                    }
                                    boolean loadNames8 = AppConfig.getMethodNames() == null && checksOn8;
                                    if (AppConfig.getMethodNames() == null && loadNames8) {
                                        synchronized (AppConfig.getReflectionLock()) {
                                            if (AppConfig.getMethodNames() == null) {
                                                Context context = AppContextHolder.getAppContext();
                                                Class contextClass = context.getClass();
                                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                                Method foundMethod = null;
                                                for (Method candidate : methods) {
                                                    if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getTargetMethodName())) {
                                                        foundMethod = candidate;
                                                        break;
                                                    }
                                                }
                                                AppConfig.setFoundMethod(foundMethod);
                                                Class superclass = contextClass.getSuperclass();
                                                AppConfig.setSuperclassName(superclass.getSimpleName());
                                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                                Collection names = new ArrayList<>(allMethods.length);
                                                for (Method method : allMethods) {
                                                    names.add(method.getName());
                                                }
                                                HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                                                Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                                boolean hasInterface = false;
                                                for (Class type : interfaces) {
                                                    if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                                        hasInterface = true;
                                                        break;
                                                    }
                                                }
                                                if (hasInterface) {
                                                    nameSet.add(AppConfig.getInterfaceMarker());
                                                }
                                                AppConfig.setMethodNames(nameSet);
                                                AppConfig.setContextClassName(context.getClass().getSimpleName());
                                                AppConfig.storeName(AppConfig.getStoredName());
                                                AppConfig.storeName(AppConfig.getCheckedName());
                                            }
                                        }
                                    }
                                    namesCheck8: {
                                        // The name set must lack the target method name here,
                                        // unlike the earlier gates of this method, which look for
                                        // the interface marker.
                                        if (AppConfig.getMethodNames() != null || loadNames8) {
                                            if (StringsKt.indexOf(AppConfig.getSearchText(), AppConfig.getSearchToken(), 0, false) == AppConfig.getSecondaryOffset() - AppConfig.getPrimaryOffset()) {
                                                HashSet<String> methodNames = AppConfig.getMethodNames();
                                                if (!methodNames.contains(AppConfig.getTargetMethodName())) {
                                                    if (AppConfig.getCheckedName().length() == AppConfig.getExpectedNameLength()) {
                                                        break namesCheck8;
                                                    }
                                                }
                                            }
                                            AppConfig.setContextValid(false);
                                            CollectionUtils.processBytes(AppConfig.getPrimaryDigest());
                                            CollectionUtils.processBytes(AppConfig.getSecondaryDigest());
                                            AppConfig.isContextValid();
                                        }
                                    }
                                    if (MediaSessionCompat.ހ()) {
                                        ChannelInfo entry = BillingManager.instance.getInAppPurchase();
                                        Character character;
                                        String text;
                                        if (entry != null && (text = entry.getName()) != null) {
                                            character = CharUtils.getCharOrNull(text, 3);
                                        } else {
                                            character = null;
                                        }
                                        char expectedChar = AppConfig.getExpectedChar();
                                        if (character == null || character.charValue() != expectedChar) {
                                            AppConfig.setEntryValid(false);
                                        }
                                    }
                                    // The status counts only while both flags hold. For example, a
                                    // status of 2 with the secondary flag cleared becomes 0 and
                                    // fails the match.
                                    boolean modeMatches = (AppConfig.isPrimaryValid() && AppConfig.isSecondaryValid() ? statusCode : 0) == 2;
                                    // This read happens after the purchase test just above, so a
                                    // mismatch found there already counts.
                                    boolean entryValid = AppConfig.isEntryValid();
                                    boolean flagSet = AppContextHolder.isRestrictedMode();
                                    boolean flagEnabled = MediaSessionCompat.ؠ();
                                    // Enabled only if the status matches, the entry flag holds,
                                    // and restricted mode is either off or accompanied by
                                    // MediaSessionCompat.ؠ() returning true.
                                    if (!modeMatches || !entryValid || flagSet && !flagEnabled) {
                                        enabled = false;
                                    } else {
                                        enabled = true;
                                    }
                                }
                            } else {
                                // A non-empty device object id with valid flags enables the
                                // feature without the Google Play checks.
                                enabled = true;
                            }
                        } else {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                // Past the gates, the stored setting is read first, then four more check blocks
                // run. Their flags and the setting together decide supported.
                if (enabled) {
                    boolean autoFrameRateEnabled = settings.isAutoFrameRateEnabled();
                    boolean checksOn9 = !CommonUtilsKt.isMainThread();
                    if (checksOn9 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                        AppConfig.setPrimaryValid(false);
                    }
                    // These blocks read getNativeBlock but fill it through setNativeBytes, using
                    // the same native lock as every other native load.
                    boolean loadBlock9 = AppConfig.getNativeBlock() == null && checksOn9;
                    if (AppConfig.getNativeBlock() == null && loadBlock9) {
                        synchronized (AppConfig.getNativeLock()) {
                            if (AppConfig.getNativeBlock() == null) {
                                AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    // Block byte 358 must equal 35, and SettingsFragment2$6 applied to 358 must
                    // equal unsigned byte 361 plus 12.
                    blockCheck9: {
                        if (AppConfig.getNativeBlock() != null || loadBlock9) {
                            if (AppConfig.getNativeBlock()[358] == 35) {
                                int expected = ((Number) SettingsFragment2$6.INSTANCE.invoke(Integer.valueOf(358))).intValue();
                                if (expected == (AppConfig.getNativeBlock()[361] & 0xff) + 12) {
                                    break blockCheck9;
                                }
                            }
                            AppConfig.setPrimaryValid(false);
                            AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeBlock(-8, AppConfig.getPrimaryOffset())[12530]);
                            AppConfig.isPrimaryValid();
                        }
                    }
                    boolean checksOn10 = !CommonUtilsKt.isMainThread();
                    if (checksOn10 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                        AppConfig.setPrimaryValid(false);
                    }
                    boolean loadBlock10 = AppConfig.getNativeBlock() == null && checksOn10;
                    if (AppConfig.getNativeBlock() == null && loadBlock10) {
                        synchronized (AppConfig.getNativeLock()) {
                            if (AppConfig.getNativeBlock() == null) {
                                AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    // Block byte 360 must equal 123, and SettingsFragment2$7 applied to 360 must
                    // equal unsigned byte 365 plus 21. For example, a byte 365 of 100 requires a
                    // result of 121.
                    blockCheck10: {
                        if (AppConfig.getNativeBlock() != null || loadBlock10) {
                            if (AppConfig.getNativeBlock()[360] == 123) {
                                int expected = ((Number) SettingsFragment2$7.INSTANCE.invoke(Integer.valueOf(360))).intValue();
                                if (expected == (AppConfig.getNativeBlock()[365] & 0xff) + 21) {
                                    break blockCheck10;
                                }
                            }
                            AppConfig.setPrimaryValid(false);
                            AppConfig.setPrimaryMarker(ResourceUtils.fallbackForNativeBlock(-8, AppConfig.getPrimaryOffset())[44280]);
                            AppConfig.isPrimaryValid();
                        }
                    }
                    boolean checksOn11 = !CommonUtilsKt.isMainThread();
                    if (checksOn11 && AppConfig.getResources().getConfiguration().navigation != 2) {
                        AppConfig.setSecondaryValid(false);
                    }
                    // This load asks the live package manager rather than the cached package info,
                    // using the flags from AppConfig.getPackageInfoFlags().
                    boolean loadSignature11 = AppConfig.getInstalledSignature() == null && checksOn11;
                    if (AppConfig.getInstalledSignature() == null && loadSignature11) {
                        synchronized (AppConfig.getSignatureLock()) {
                            if (AppConfig.getInstalledSignature() == null) {
                                Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                        .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), AppConfig.getPackageInfoFlags()).signatures;
                                // ArraysKt.first throws NoSuchElementException on an empty
                                // signature array, and a missing package makes getPackageInfo
                                // throw. Both propagate through the outer catch unchanged.
                                byte[] signature = kotlin.collections.ArraysKt.first(signatures).toByteArray();
                                AppConfig.setSignatureBytes(signature);
                            }
                        }
                    }
                    if (AppConfig.getInstalledSignature() != null || loadSignature11) {
                        // Byte 152 of the installed signature must equal 49. Otherwise the
                        // secondary flag is cleared.
                        if (AppConfig.getInstalledSignature()[152] != 49) {
                            AppConfig.setSecondaryValid(false);
                            AppConfig.setSecondaryMarker(ResourceUtils.fallbackForInstalledSignature(-12, AppConfig.getSecondaryOffset())[7448]);
                            AppConfig.isSecondaryValid();
                        }
                    }
                    boolean checksOn12 = !CommonUtilsKt.isMainThread();
                    if (checksOn12 && AppConfig.getConfiguration().navigation != 2) {
                        AppConfig.setContextValid(false);
                    }
                    // The reflective name load is shared, so by this point it normally finds the
                    // set already filled by an earlier block.
                    boolean loadNames12 = AppConfig.getMethodNames() == null && checksOn12;
                    if (AppConfig.getMethodNames() == null && loadNames12) {
                        synchronized (AppConfig.getReflectionLock()) {
                            if (AppConfig.getMethodNames() == null) {
                                Context context = AppContextHolder.getAppContext();
                                Class contextClass = context.getClass();
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Method foundMethod = null;
                                for (Method candidate : methods) {
                                    if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getTargetMethodName())) {
                                        foundMethod = candidate;
                                        break;
                                    }
                                }
                                AppConfig.setFoundMethod(foundMethod);
                                Class superclass = contextClass.getSuperclass();
                                AppConfig.setSuperclassName(superclass.getSimpleName());
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Collection names = new ArrayList<>(allMethods.length);
                                for (Method method : allMethods) {
                                    names.add(method.getName());
                                }
                                HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                                Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                boolean hasInterface = false;
                                for (Class type : interfaces) {
                                    if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                        hasInterface = true;
                                        break;
                                    }
                                }
                                if (hasInterface) {
                                    nameSet.add(AppConfig.getInterfaceMarker());
                                }
                                AppConfig.setMethodNames(nameSet);
                                AppConfig.setContextClassName(context.getClass().getSimpleName());
                                AppConfig.storeName(AppConfig.getStoredName());
                                AppConfig.storeName(AppConfig.getCheckedName());
                            }
                        }
                    }
                    namesCheck12: {
                        if (AppConfig.getMethodNames() != null || loadNames12) {
                            if (StringsKt.indexOf(AppConfig.getSearchText(), AppConfig.getSearchToken(), 0, false) == AppConfig.getSecondaryOffset() - AppConfig.getPrimaryOffset()) {
                                HashSet<String> methodNames = AppConfig.getMethodNames();
                                // As in the first name gate of this method, the set must lack the
                                // interface marker.
                                if (!methodNames.contains(AppConfig.getInterfaceMarker())) {
                                    if (AppConfig.getCheckedName().length() == AppConfig.getExpectedNameLength()) {
                                        break namesCheck12;
                                    }
                                }
                            }
                            AppConfig.setContextValid(false);
                            CollectionUtils.processBytes(AppConfig.getPrimaryDigest());
                            CollectionUtils.processBytes(AppConfig.getSecondaryDigest());
                            AppConfig.isContextValid();
                        }
                    }
                    // An entry flag cleared here only matters to later calls, since this call has
                    // already decided enabled.
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo entry = BillingManager.instance.getInAppPurchase();
                        Character character;
                        String text;
                        if (entry != null && (text = entry.getName()) != null) {
                            character = CharUtils.getCharOrNull(text, 3);
                        } else {
                            character = null;
                        }
                        char expectedChar = AppConfig.getExpectedChar();
                        if (character == null || character.charValue() != expectedChar) {
                            AppConfig.setEntryValid(false);
                        }
                    }
                    // Reported as supported only while both checks hold and the setting is on
                    if (AppConfig.isPrimaryValid() && AppConfig.isSecondaryValid() && autoFrameRateEnabled) {
                        // Both flags are read after the four blocks above, so a failure in any of
                        // them overrides the stored setting.
                        supported = true;
                    }
                }
                // Reached on every path once the preference exists, so it always receives one of
                // the two texts.
                preference.setSummary(getString(supported
                                ? R.string.pref_auto_frame_rate_device_supported
                                : R.string.pref_auto_frame_rate_not_supported
                        )
                );
            }
        } catch (Throwable error) {
            // sneakyThrow never returns. Writing throw lets the compiler treat this line as the
            // end of the method.
            throw sneakyThrow(error);
        }
    }

    public final void updateAudioDecoderSummary() {
        Preference findPreference = findPreference("audioDecoderPriority");
        if (findPreference != null) {
            // The summary text comes entirely from DrawableResolver, which receives this fragment.
            findPreference.setSummary(DrawableResolver.getAudioDecoderSummary(this));
        }
    }

    public final void updateVideoDecoderSummary() {
        Preference findPreference = findPreference("videoDecoderPriority");
        if (findPreference != null) {
            // Same pattern as the audio summary, using the video variant of DrawableResolver.
            findPreference.setSummary(DrawableResolver.getVideoDecoderSummary(this));
        }
    }

    public final void updateExternalPlayerSummary() {
        // Looks up useExternalPlayer, while the change callback arrives under
        // externalPlayerOption.
        Preference findPreference = findPreference("useExternalPlayer");
        if (findPreference != null) {
            findPreference.setSummary(DrawableResolver.getExternalPlayerSummary(this));
        }
    }

    public final void updateAmlogicFixSummary() {
        Preference findPreference = findPreference("amlogicFix");
        if (findPreference != null) {
            // Visibility follows CommonUtilsKt.isAmlogicDevice() on every refresh. The summary is
            // set whether or not the preference is visible.
            findPreference.setVisible(CommonUtilsKt.isAmlogicDevice());
            findPreference.setSummary(DrawableResolver.getAmlogicSummary(this));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no runtime check, and any Throwable, checked or not,
        // propagates as it is. The method never returns normally; its RuntimeException return type
        // only lets callers write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
