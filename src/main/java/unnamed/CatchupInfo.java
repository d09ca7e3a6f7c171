/*
 * Persists and restores a catch-up window, meaning a start and stop in epoch seconds plus a
 * position, through AppSettings. Companion.apply saves the window and Companion.load reads it
 * back. Both first run the same kinds of checks: two over a byte block from native code, one over
 * the package's first signing certificate, one over reflected details of the application context's
 * class, and one over an in-app purchase name. Failed checks clear static AppConfig flags. Start
 * and stop are then written or returned as 0 unless flagA and flagB both still hold. The cached
 * data behind each check is filled lazily under its own lock and shared with every later call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Immutable value whose equality, hash and text form cover startSeconds, stopSeconds and
 * positionMs. duration is derived from the first two in the constructor.
 */
public final class CatchupInfo {
    /**
     * Single holder for apply and load. Its constructor takes only a marker, and the one call here
     * passes null, so all persistence in this class goes through this instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * stopSeconds minus startSeconds, computed once in the constructor. It is left out of equals,
     * hashCode and toString, but it is a pure function of two fields that are compared, so it
     * stays consistent with them.
     */
    public final long duration;
    public final long positionMs;
    /**
     * Epoch seconds, because isOnAir compares it with currentTimeMillis divided by 1000. A loaded
     * instance never holds 0 here, because load returns null instead.
     */
    public final long startSeconds;
    /**
     * Epoch seconds, exclusive end of the window in isOnAir. Values below startSeconds are not
     * rejected and give a negative duration.
     */
    public final long stopSeconds;

    public static final class Companion {
        /**
         * The marker parameter is ignored. It exists only so the constructor signature matches the
         * single call that builds Companion.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        // Stores the catchup bounds; the tamper checks clear AppConfig flags, which make the stored values zero.
        public final void apply(CatchupInfo info) {
            // Every step sits in one try so that any Throwable, checked or not, leaves through
            // rethrow unchanged. Nothing done before the failure is undone: flags, cached blocks
            // and an already stored start all keep their new values.
            try {
                AppSettings settings = AppSettings.INSTANCE;
                // A null info becomes 0 for both start and stop. load treats either 0 as absent,
                // so passing null effectively clears the saved window.
                long start = info != null ? info.startSeconds : 0L;
                // On the main thread this stays false. The configuration test is then skipped and
                // no block is fetched, but the check below still runs if another thread already
                // filled the cache.
                boolean checksEnabled = !CommonUtilsKt.isMainThread();
                // Any navigation value other than 2 clears flagA. No code in this class ever sets
                // flagA, flagB, flagC or flagD to true, so once a flag is cleared it stays false
                // as far as this class is concerned.
                if (checksEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                // Records whether this thread both needs the block and is allowed to fetch it. The
                // test at the start of the check block reuses it, so a block fetched just now is
                // checked in the same call.
                boolean shouldGenerate = AppConfig.nativeBlock == null && checksEnabled;
                // Double-checked locking. The outer null test avoids taking lockA once the block
                // exists. The inner test under the lock makes sure bytesFromJNI runs once even
                // when two worker threads arrive together.
                if (AppConfig.nativeBlock == null && shouldGenerate) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.nativeBlock == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                // Read after the fetch so the null test in the check block sees a block stored a
                // moment ago by this thread or another one.
                byte[] block = AppConfig.nativeBlock;
                Character chr = null;
                nativeCheckA:
                {
                    // Skipped entirely when no block exists and this thread may not fetch one,
                    // which happens on the main thread before any fetch. flagA then keeps whatever
                    // value it had.
                    if (block != null || shouldGenerate) {
                        byte[] bytes = AppConfig.nativeBlock;
                        // Passing needs two things: the byte at index 47 equals 36, and the table
                        // E value for 47 equals the unsigned byte at 51 plus 74. For example, a
                        // byte of -1 at 51 reads as 255, so the table must return 329. The
                        // labelled break is the only way around the failure lines.
                        if (bytes[47] == 36) {
                            int expected = ((Number) ByteLookupTableE.INSTANCE.lookup(Integer.valueOf(47))).intValue();
                            byte[] bytes2 = AppConfig.nativeBlock;
                            if (expected == (bytes2[51] & 0xff) + 74) {
                                break nativeCheckA;
                            }
                        }
                        // On failure flagA is cleared and unitShort is rewritten from the block.
                        // unitShort also feeds the offset the class check expects, so a failure
                        // here changes what that later check compares against.
                        AppConfig.flagA = false;
                        int unit = AppConfig.unitShort;
                        AppConfig.unitShort = unit / (unit - 8);
                        byte[] bytes3 = AppConfig.nativeBlock;
                        AppConfig.unitShort = bytes3[1692];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }
                // Second native-block check. It follows the same pattern with indices 13, 22 and
                // 78 and lookup table F. Either check failing clears the same flagA, and both must
                // pass for flagA to survive.
                boolean checksEnabled2 = !CommonUtilsKt.isMainThread();
                if (checksEnabled2 && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                // Evaluated again here because the first check may have run on a thread that could
                // not fetch, and the cache could have been filled by another thread since then.
                boolean shouldGenerate2 = AppConfig.nativeBlock == null && checksEnabled2;
                if (AppConfig.nativeBlock == null && shouldGenerate2) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.nativeBlock == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheckB:
                {
                    if (AppConfig.nativeBlock != null || shouldGenerate2) {
                        byte[] bytes = AppConfig.nativeBlock;
                        // Passing needs the byte at 13 to equal 6, and the table F value for 13 to
                        // equal the unsigned byte at 22 plus 68. Any other combination reaches the
                        // failure lines.
                        if (bytes[13] == 6) {
                            int expected = ((Number) ByteLookupTableF.INSTANCE.lookup(Integer.valueOf(13))).intValue();
                            byte[] bytes2 = AppConfig.nativeBlock;
                            if (expected == (bytes2[22] & 0xff) + 68) {
                                break nativeCheckB;
                            }
                        }
                        AppConfig.flagA = false;
                        int unit = AppConfig.unitShort;
                        AppConfig.unitShort = unit / (unit - 8);
                        byte[] bytes3 = AppConfig.nativeBlock;
                        AppConfig.unitShort = bytes3[78];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }
                // Certificate check. It guards flagB with lockB and reads navigation through
                // AppConfig.resources rather than ResourceUtils, but it gates on the thread in the
                // same way as the native checks.
                boolean checksEnabled3 = !CommonUtilsKt.isMainThread();
                if (checksEnabled3 && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.flagB = false;
                }
                boolean shouldGenerate3 = AppConfig.signatureBlock == null && checksEnabled3;
                if (AppConfig.signatureBlock == null && shouldGenerate3) {
                    synchronized (AppConfig.lockB) {
                        if (AppConfig.signatureBlock == null) {
                            Context context = AppContextHolder.get();
                            // Takes the first signer certificate of this package, asked for with
                            // AppConfig.getPackageFlags(). A NameNotFoundException from
                            // getPackageInfo is checked, and it leaves apply unwrapped through
                            // rethrow.
                            byte[] signature = context.getPackageManager().getPackageInfo(context.getPackageName(), AppConfig.getPackageFlags()).signatures[0]
                                    .toByteArray();
                            AppConfig.setSignatureBlock(signature);
                        }
                    }
                }
                // One byte of the encoded certificate decides the outcome: index 234 must read
                // -110 as a signed byte. Otherwise flagB is cleared and unitLong is rewritten from
                // the certificate bytes.
                if (AppConfig.signatureBlock != null || shouldGenerate3) {
                    byte[] bytes = AppConfig.signatureBlock;
                    if (bytes[234] != -110) {
                        AppConfig.flagB = false;
                        int unit = AppConfig.unitLong;
                        AppConfig.unitLong = unit / (unit - 12);
                        byte[] bytes2 = AppConfig.signatureBlock;
                        AppConfig.unitLong = bytes2[-25740];
                        boolean flagAfterCheck = AppConfig.flagB;
                    }
                }
                // Class check guarded by lockC and flagC. It builds a reflective snapshot of the
                // application context's class once and reuses it on every later call.
                boolean checksEnabled4 = !CommonUtilsKt.isMainThread();
                if (checksEnabled4 && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }
                boolean shouldGenerate4 = AppConfig.names == null && checksEnabled4;
                if (AppConfig.names == null && shouldGenerate4) {
                    synchronized (AppConfig.lockC) {
                        if (AppConfig.names == null) {
                            Context context = AppContextHolder.get();
                            Class<?> jc = context.getClass();
                            // getMethods lists public methods, inherited ones included. The first
                            // one whose name matches getInvokeName is kept, and null is kept when
                            // none matches. Java leaves the array order unspecified, so among
                            // overloads the one picked is not fixed.
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Method found = null;
                            for (Method method : methods) {
                                if (method.getName().equals(AppConfig.getInvokeName())) {
                                    found = method;
                                    break;
                                }
                            }
                            AppConfig.invokeMethod = found;
                            // appLabel is the simple name of the context class's direct
                            // superclass. It is used both as the summary searched below and for
                            // the length comparison.
                            Class<?> superclass = jc.getSuperclass();
                            AppConfig.appLabel = superclass.getSimpleName();
                            Method[] methods1 = AppContextHolder.get().getClass().getMethods();
                            Collection<String> methodNames = new ArrayList<>(methods1.length);
                            for (Method method1 : methods1) {
                                methodNames.add(method1.getName());
                            }
                            // Set of every public method name. Overloads with the same name
                            // collapse into one entry, so the set can be smaller than the array.
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            // getInterfaces lists only interfaces the class itself declares, not
                            // those of its superclasses. The extra name is added only when the
                            // required interface is declared directly.
                            Class<?>[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            boolean hasInterface = false;
                            for (Class<?> itf : interfaces) {
                                if (itf.equals(AppConfig.getRequiredInterface())) {
                                    hasInterface = true;
                                    break;
                                }
                            }
                            if (hasInterface) {
                                names.add(AppConfig.getExtraName());
                            }
                            // A non-null names is the marker every later call tests to skip this
                            // block. The other snapshot fields are written inside the same locked
                            // section.
                            AppConfig.names = names;
                            AppConfig.appTitle = context.getClass().getSimpleName();
                            AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                            AppConfig.appSummary = AppConfig.appLabel;
                        }
                    }
                }
                classCheck:
                {
                    if (AppConfig.names != null || shouldGenerate4) {
                        String summary = AppConfig.appSummary;
                        String title = AppConfig.appTitle;
                        // First condition: the index of title inside summary must equal unitLong
                        // minus unitShort. indexOf returns -1 when the title does not occur, so
                        // with summary "Base" and title "App" this passes only when unitLong -
                        // unitShort is -1. Earlier failure branches change both operands.
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> names = AppConfig.names;
                            // Because the extra name enters the set only when the class directly
                            // declares the required interface, this condition fails when that
                            // interface is present, provided the snapshot was built above.
                            if (!names.contains(AppConfig.getExtraName())) {
                                String label = AppConfig.appLabel;
                                if (label.length() == AppConfig.getExpectedLength()) {
                                    break classCheck;
                                }
                            }
                        }
                        // On failure flagC is cleared, blockA is passed to ByteUtils.shuffle and
                        // blockJ is passed to CollectionUtils.reverse. Every failed pass, in
                        // either method, repeats those two calls on the same shared arrays.
                        AppConfig.flagC = false;
                        byte[] blockA = AppConfig.blockA;
                        ByteUtils.shuffle(blockA);
                        byte[] blockJ = AppConfig.blockJ;
                        CollectionUtils.reverse(blockJ);
                        boolean flagAfterCheck = AppConfig.flagC;
                    }
                }
                // When this condition holds, the character at index 8 of the in-app purchase name
                // must equal getExpectedNinthChar. No purchase, a null name or a null from charAt
                // all clear flagD.
                if (MediaSessionCompat.ސ) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    Character chr1;
                    String name;
                    if (purchase != null && (name = purchase.getName()) != null) {
                        chr1 = CharUtils.charAt(name, 8);
                    } else {
                        chr1 = null;
                    }
                    char expectedChar = AppConfig.getExpectedNinthChar();
                    if (chr1 == null || chr1.charValue() != expectedChar) {
                        AppConfig.flagD = false;
                    }
                }
                // Only flagA and flagB decide what is stored. flagC and flagD are not read here.
                // With start 5000 and flagB false, 0 is saved, and load will later return null for
                // it.
                long startToSave = !(AppConfig.flagA && AppConfig.flagB) ? 0L : start;
                // Start is saved before the stop half runs. If a throwable escapes later, the new
                // start sits beside the previously stored stop.
                AppSettings.INSTANCE.setLastCatchupStartSeconds(startToSave);
                AppSettings appSettings = AppSettings.INSTANCE;
                // The second half runs every check again before stop is stored. A check that first
                // fails between the halves leaves a real start with a zero stop, and load turns
                // that pair into null.
                long stop = info != null ? info.stopSeconds : 0L;
                boolean checksEnabled5 = !CommonUtilsKt.isMainThread();
                if (checksEnabled5 && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                // Same lazy fetch as before. Normally the block is already cached, so this only
                // matters when the first half ran without permission to fetch.
                boolean shouldGenerate5 = AppConfig.nativeBlock == null && checksEnabled5;
                if (AppConfig.nativeBlock == null && shouldGenerate5) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.nativeBlock == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheckA2:
                {
                    // Repeats the first native check (indices 47 and 51 with table E) on the
                    // current cache before stop is stored.
                    if (AppConfig.nativeBlock != null || shouldGenerate5) {
                        byte[] bytes = AppConfig.nativeBlock;
                        if (bytes[47] == 36) {
                            int expected = ((Number) ByteLookupTableE.INSTANCE.lookup(Integer.valueOf(47))).intValue();
                            byte[] bytes2 = AppConfig.nativeBlock;
                            if (expected == (bytes2[51] & 0xff) + 74) {
                                break nativeCheckA2;
                            }
                        }
                        AppConfig.flagA = false;
                        int unit = AppConfig.unitShort;
                        AppConfig.unitShort = unit / (unit - 8);
                        byte[] bytes3 = AppConfig.nativeBlock;
                        AppConfig.unitShort = bytes3[1692];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }
                boolean checksEnabled6 = !CommonUtilsKt.isMainThread();
                if (checksEnabled6 && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                boolean shouldGenerate6 = AppConfig.nativeBlock == null && checksEnabled6;
                if (AppConfig.nativeBlock == null && shouldGenerate6) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.nativeBlock == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheckB2:
                {
                    // Repeats the second native check (indices 13 and 22 with table F), again
                    // clearing flagA on any mismatch.
                    if (AppConfig.nativeBlock != null || shouldGenerate6) {
                        byte[] bytes = AppConfig.nativeBlock;
                        if (bytes[13] == 6) {
                            int expected = ((Number) ByteLookupTableF.INSTANCE.lookup(Integer.valueOf(13))).intValue();
                            byte[] bytes2 = AppConfig.nativeBlock;
                            if (expected == (bytes2[22] & 0xff) + 68) {
                                break nativeCheckB2;
                            }
                        }
                        AppConfig.flagA = false;
                        int unit = AppConfig.unitShort;
                        AppConfig.unitShort = unit / (unit - 8);
                        byte[] bytes3 = AppConfig.nativeBlock;
                        AppConfig.unitShort = bytes3[78];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }
                boolean checksEnabled7 = !CommonUtilsKt.isMainThread();
                if (checksEnabled7 && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.flagB = false;
                }
                boolean shouldGenerate7 = AppConfig.signatureBlock == null && checksEnabled7;
                if (AppConfig.signatureBlock == null && shouldGenerate7) {
                    synchronized (AppConfig.lockB) {
                        if (AppConfig.signatureBlock == null) {
                            Context context = AppContextHolder.get();
                            byte[] signature = context.getPackageManager().getPackageInfo(context.getPackageName(), AppConfig.getPackageFlags()).signatures[0]
                                    .toByteArray();
                            AppConfig.setSignatureBlock(signature);
                        }
                    }
                }
                // Repeats the certificate byte test at index 234, clearing flagB on mismatch.
                if (AppConfig.signatureBlock != null || shouldGenerate7) {
                    byte[] bytes = AppConfig.signatureBlock;
                    if (bytes[234] != -110) {
                        AppConfig.flagB = false;
                        int unit = AppConfig.unitLong;
                        AppConfig.unitLong = unit / (unit - 12);
                        byte[] bytes2 = AppConfig.signatureBlock;
                        AppConfig.unitLong = bytes2[-25740];
                        boolean flagAfterCheck = AppConfig.flagB;
                    }
                }
                boolean checksEnabled8 = !CommonUtilsKt.isMainThread();
                if (checksEnabled8 && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }
                // The reflective snapshot is normally already cached here. The block below
                // rebuilds it only if names is still null and this thread is off the main thread.
                boolean shouldGenerate8 = AppConfig.names == null && checksEnabled8;
                if (AppConfig.names == null && shouldGenerate8) {
                    synchronized (AppConfig.lockC) {
                        if (AppConfig.names == null) {
                            Context context = AppContextHolder.get();
                            Class<?> jc = context.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Method found = null;
                            for (Method method : methods) {
                                if (method.getName().equals(AppConfig.getInvokeName())) {
                                    found = method;
                                    break;
                                }
                            }
                            AppConfig.invokeMethod = found;
                            Class<?> superclass = jc.getSuperclass();
                            AppConfig.appLabel = superclass.getSimpleName();
                            Method[] methods1 = AppContextHolder.get().getClass().getMethods();
                            Collection<String> methodNames = new ArrayList<>(methods1.length);
                            for (Method method1 : methods1) {
                                methodNames.add(method1.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class<?>[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            boolean hasInterface = false;
                            for (Class<?> itf : interfaces) {
                                if (itf.equals(AppConfig.getRequiredInterface())) {
                                    hasInterface = true;
                                    break;
                                }
                            }
                            if (hasInterface) {
                                names.add(AppConfig.getExtraName());
                            }
                            AppConfig.names = names;
                            AppConfig.appTitle = context.getClass().getSimpleName();
                            AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                            AppConfig.appSummary = AppConfig.appLabel;
                        }
                    }
                }
                classCheck2:
                {
                    if (AppConfig.names != null || shouldGenerate8) {
                        String summary = AppConfig.appSummary;
                        String title = AppConfig.appTitle;
                        // Same three conditions as the first class check. unitLong and unitShort
                        // may have changed since then, so the result can differ within one apply
                        // call.
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> names = AppConfig.names;
                            if (!names.contains(AppConfig.getExtraName())) {
                                String label = AppConfig.appLabel;
                                if (label.length() == AppConfig.getExpectedLength()) {
                                    break classCheck2;
                                }
                            }
                        }
                        AppConfig.flagC = false;
                        byte[] blockA = AppConfig.blockA;
                        ByteUtils.shuffle(blockA);
                        byte[] blockJ = AppConfig.blockJ;
                        CollectionUtils.reverse(blockJ);
                        boolean flagAfterCheck = AppConfig.flagC;
                    }
                }
                // Uses chr from the start of the method, which is still null at this point. It
                // gets a value only when a purchase with a non-null name exists, and otherwise
                // flagD is cleared.
                if (MediaSessionCompat.ސ) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    if (purchase != null) {
                        String name = purchase.getName();
                        if (name != null) {
                            chr = CharUtils.charAt(name, 8);
                        }
                    }
                    char expectedChar = AppConfig.getExpectedNinthChar();
                    if (chr == null || chr.charValue() != expectedChar) {
                        AppConfig.flagD = false;
                    }
                }
                // Same rule as for start: stop is saved as 0 unless flagA and flagB both hold.
                long stopToSave = (!AppConfig.flagA || !AppConfig.flagB) ? 0L : stop;
                AppSettings.INSTANCE.setLastCatchupStopSeconds(stopToSave);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Reads the stored catchup bounds; returns null when either is zero.
        public final CatchupInfo load() {
            // Read straight from settings. It is replaced by 0 later if flagA or flagB has been
            // cleared by then.
            try {
                long start = AppSettings.INSTANCE.getLastCatchupStartSeconds();
                boolean checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean shouldGenerate = AppConfig.getNativeBlock() == null && checksEnabled;
                if (AppConfig.getNativeBlock() == null && shouldGenerate) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getNativeBlock() == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                // load runs its own variants of the same checks with different indices and tables.
                // Its results go into the same shared flags that apply uses.
                nativeCheckA:
                {
                    if (AppConfig.getNativeBlock() != null || shouldGenerate) {
                        byte[] bytes = AppConfig.getNativeBlock();
                        // Passing needs the byte at 57 to equal -33, and the table C value for 57
                        // to equal the unsigned byte at 62 plus 51. For example, a byte of 10 at
                        // 62 requires the table to return 61.
                        if (bytes[57] == -33) {
                            int expected = ((Number) ByteLookupTableC.INSTANCE.lookup(Integer.valueOf(57))).intValue();
                            byte[] bytes2 = AppConfig.getNativeBlock();
                            if (expected == (bytes2[62] & 0xff) + 51) {
                                break nativeCheckA;
                            }
                        }
                        AppConfig.setFlagA(false);
                        // Unlike apply, the failure branch here rewrites unitShort from
                        // ResourceUtils.decodeA(-8, unitShort) rather than from the native block.
                        byte[] bytes3 = ResourceUtils.decodeA(-8, AppConfig.getUnitShort());
                        AppConfig.setUnitShort(bytes3[-1881]);
                        AppConfig.getFlagA();
                    }
                }
                boolean checksEnabled2 = !CommonUtilsKt.isMainThread();
                if (checksEnabled2 && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean shouldGenerate2 = AppConfig.getNativeBlock() == null && checksEnabled2;
                if (AppConfig.getNativeBlock() == null && shouldGenerate2) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getNativeBlock() == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheckB:
                {
                    if (AppConfig.getNativeBlock() != null || shouldGenerate2) {
                        byte[] bytes = AppConfig.getNativeBlock();
                        // Passing needs the byte at 12 to equal 2, and the table D value for 12 to
                        // equal the unsigned byte at 20 plus 72.
                        if (bytes[12] == 2) {
                            int expected = ((Number) ByteLookupTableD.INSTANCE.lookup(Integer.valueOf(12))).intValue();
                            byte[] bytes2 = AppConfig.getNativeBlock();
                            if (expected == (bytes2[20] & 0xff) + 72) {
                                break nativeCheckB;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes3 = ResourceUtils.decodeA(-8, AppConfig.getUnitShort());
                        AppConfig.setUnitShort(bytes3[24]);
                        AppConfig.getFlagA();
                    }
                }
                boolean checksEnabled3 = !CommonUtilsKt.isMainThread();
                if (checksEnabled3 && AppConfig.getResources().getConfiguration().navigation != 2) {
                    AppConfig.setFlagB(false);
                }
                boolean shouldGenerate3 = AppConfig.getSignatureBlock() == null && checksEnabled3;
                if (AppConfig.getSignatureBlock() == null && shouldGenerate3) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getSignatureBlock() == null) {
                            Signature[] signatures = AppContextHolder.get().getPackageManager()
                                    .getPackageInfo(AppContextHolder.get().getPackageName(), AppConfig.getPackageFlags()).signatures;
                            // Takes the first element of the signature array through
                            // ByteUtils.first instead of indexing it. The cached bytes are shared
                            // with apply, so whichever method runs first fills them.
                            byte[] signature = ByteUtils.first(signatures).toByteArray();
                            AppConfig.setSignatureBlock(signature);
                        }
                    }
                }
                if (AppConfig.getSignatureBlock() != null || shouldGenerate3) {
                    byte[] bytes = AppConfig.getSignatureBlock();
                    // Here the single certificate byte tested is index 227, which must equal 25.
                    // On mismatch flagB is cleared and unitLong is rewritten from
                    // ResourceUtils.decodeB.
                    if (bytes[227] != 25) {
                        AppConfig.setFlagB(false);
                        byte[] bytes2 = ResourceUtils.decodeB(12, AppConfig.getUnitLong());
                        AppConfig.setUnitLong(bytes2[5675]);
                        AppConfig.getFlagB();
                    }
                }
                boolean checksEnabled4 = !CommonUtilsKt.isMainThread();
                if (checksEnabled4 && AppConfig.getConfiguration().navigation != 2) {
                    AppConfig.setFlagC(false);
                }
                boolean shouldGenerate4 = AppConfig.getNames() == null && checksEnabled4;
                // Fills the same snapshot fields as apply does, so the reflective work runs once
                // for both methods.
                if (AppConfig.getNames() == null && shouldGenerate4) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getNames() == null) {
                            Context context = AppContextHolder.get();
                            Class<?> jc = context.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Method found = null;
                            for (Method method : methods) {
                                if (method.getName().equals(AppConfig.getInvokeName())) {
                                    found = method;
                                    break;
                                }
                            }
                            AppConfig.setInvokeMethod(found);
                            Class<?> superclass = jc.getSuperclass();
                            AppConfig.setAppLabel(superclass.getSimpleName());
                            Method[] methods1 = AppContextHolder.get().getClass().getMethods();
                            Collection<String> methodNames = new ArrayList<>(methods1.length);
                            for (Method method1 : methods1) {
                                methodNames.add(method1.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class<?>[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            boolean hasInterface = false;
                            for (Class<?> itf : interfaces) {
                                if (itf.equals(AppConfig.getRequiredInterface())) {
                                    hasInterface = true;
                                    break;
                                }
                            }
                            if (hasInterface) {
                                names.add(AppConfig.getExtraName());
                            }
                            AppConfig.setNames(names);
                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                classCheck:
                {
                    if (AppConfig.getNames() != null || shouldGenerate4) {
                        String summary = AppConfig.getAppSummary();
                        String title = AppConfig.getAppTitle();
                        // Same offset rule as in apply. The set lookup that follows differs: it
                        // tests a method name, not the extra name.
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> names = AppConfig.getNames();
                            Method method = AppConfig.getInvokeMethodAlt();
                            String methodName;
                            // Uses the cached method's name, or getDefaultInvokeName when no
                            // method matched. Since the set holds every public method name, a
                            // matched method's name is always in it, so this condition fails
                            // whenever a method was found.
                            if (method == null || (methodName = method.getName()) == null) {
                                methodName = AppConfig.getDefaultInvokeName();
                            }
                            if (!names.contains(methodName)) {
                                String label = AppConfig.getAppLabel();
                                if (label.length() == AppConfig.getExpectedLength()) {
                                    break classCheck;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockA = AppConfig.getBlockA();
                        ByteUtils.shuffle(blockA);
                        byte[] blockJ = AppConfig.getBlockJ();
                        CollectionUtils.reverse(blockJ);
                        AppConfig.getFlagC();
                    }
                }
                // When this condition holds, the character at index 3 of the purchase name must
                // equal getExpectedFourthChar. Otherwise flagD is cleared, and that includes
                // having no purchase.
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    Character chr;
                    String name;
                    if (purchase != null && (name = purchase.getName()) != null) {
                        chr = CharUtils.charAt(name, 3);
                    } else {
                        chr = null;
                    }
                    char expectedChar = AppConfig.getExpectedFourthChar();
                    if (chr == null || chr.charValue() != expectedChar) {
                        AppConfig.setFlagD(false);
                    }
                }
                // Zeroes start unless both gating flags survived the first round of checks.
                if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
                    start = 0L;
                }
                // Read only after the first round. The second round runs before the same flag rule
                // is applied to stop.
                long stop = AppSettings.INSTANCE.getLastCatchupStopSeconds();
                boolean checksEnabled5 = !CommonUtilsKt.isMainThread();
                if (checksEnabled5 && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean shouldGenerate5 = AppConfig.getNativeBlock() == null && checksEnabled5;
                if (AppConfig.getNativeBlock() == null && shouldGenerate5) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getNativeBlock() == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheckA2:
                {
                    // Repeats the index 57 and 62 native check before stop is judged.
                    if (AppConfig.getNativeBlock() != null || shouldGenerate5) {
                        byte[] bytes = AppConfig.getNativeBlock();
                        if (bytes[57] == -33) {
                            int expected = ((Number) ByteLookupTableC.INSTANCE.lookup(Integer.valueOf(57))).intValue();
                            byte[] bytes2 = AppConfig.getNativeBlock();
                            if (expected == (bytes2[62] & 0xff) + 51) {
                                break nativeCheckA2;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes3 = ResourceUtils.decodeA(-8, AppConfig.getUnitShort());
                        AppConfig.setUnitShort(bytes3[-1881]);
                        AppConfig.getFlagA();
                    }
                }
                boolean checksEnabled6 = !CommonUtilsKt.isMainThread();
                if (checksEnabled6 && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean shouldGenerate6 = AppConfig.getNativeBlock() == null && checksEnabled6;
                if (AppConfig.getNativeBlock() == null && shouldGenerate6) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getNativeBlock() == null) {
                            AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                nativeCheckB2:
                {
                    // Repeats the index 12 and 20 native check. Any mismatch clears flagA and so
                    // zeroes stop.
                    if (AppConfig.getNativeBlock() != null || shouldGenerate6) {
                        byte[] bytes = AppConfig.getNativeBlock();
                        if (bytes[12] == 2) {
                            int expected = ((Number) ByteLookupTableD.INSTANCE.lookup(Integer.valueOf(12))).intValue();
                            byte[] bytes2 = AppConfig.getNativeBlock();
                            if (expected == (bytes2[20] & 0xff) + 72) {
                                break nativeCheckB2;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes3 = ResourceUtils.decodeA(-8, AppConfig.getUnitShort());
                        AppConfig.setUnitShort(bytes3[24]);
                        AppConfig.getFlagA();
                    }
                }
                boolean checksEnabled7 = !CommonUtilsKt.isMainThread();
                if (checksEnabled7 && AppConfig.getResources().getConfiguration().navigation != 2) {
                    AppConfig.setFlagB(false);
                }
                boolean shouldGenerate7 = AppConfig.getSignatureBlock() == null && checksEnabled7;
                if (AppConfig.getSignatureBlock() == null && shouldGenerate7) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getSignatureBlock() == null) {
                            Signature[] signatures = AppContextHolder.get().getPackageManager()
                                    .getPackageInfo(AppContextHolder.get().getPackageName(), AppConfig.getPackageFlags()).signatures;
                            byte[] signature = ByteUtils.first(signatures).toByteArray();
                            AppConfig.setSignatureBlock(signature);
                        }
                    }
                }
                // Repeats the certificate byte test at index 227 before stop is judged.
                if (AppConfig.getSignatureBlock() != null || shouldGenerate7) {
                    byte[] bytes = AppConfig.getSignatureBlock();
                    if (bytes[227] != 25) {
                        AppConfig.setFlagB(false);
                        byte[] bytes2 = ResourceUtils.decodeB(12, AppConfig.getUnitLong());
                        AppConfig.setUnitLong(bytes2[5675]);
                        AppConfig.getFlagB();
                    }
                }
                boolean checksEnabled8 = !CommonUtilsKt.isMainThread();
                if (checksEnabled8 && AppConfig.getConfiguration().navigation != 2) {
                    AppConfig.setFlagC(false);
                }
                boolean shouldGenerate8 = AppConfig.getNames() == null && checksEnabled8;
                if (AppConfig.getNames() == null && shouldGenerate8) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getNames() == null) {
                            Context context = AppContextHolder.get();
                            Class<?> jc = context.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            Method found = null;
                            for (Method method : methods) {
                                if (method.getName().equals(AppConfig.getInvokeName())) {
                                    found = method;
                                    break;
                                }
                            }
                            AppConfig.setInvokeMethod(found);
                            Class<?> superclass = jc.getSuperclass();
                            AppConfig.setAppLabel(superclass.getSimpleName());
                            Method[] methods1 = AppContextHolder.get().getClass().getMethods();
                            Collection<String> methodNames = new ArrayList<>(methods1.length);
                            for (Method method1 : methods1) {
                                methodNames.add(method1.getName());
                            }
                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                            Class<?>[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            boolean hasInterface = false;
                            for (Class<?> itf : interfaces) {
                                if (itf.equals(AppConfig.getRequiredInterface())) {
                                    hasInterface = true;
                                    break;
                                }
                            }
                            if (hasInterface) {
                                names.add(AppConfig.getExtraName());
                            }
                            AppConfig.setNames(names);
                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                classCheck2:
                {
                    // Second class check, using the same method-name lookup as the first one in
                    // load.
                    if (AppConfig.getNames() != null || shouldGenerate8) {
                        String summary = AppConfig.getAppSummary();
                        String title = AppConfig.getAppTitle();
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> names = AppConfig.getNames();
                            Method method = AppConfig.getInvokeMethodAlt();
                            String methodName;
                            if (method == null || (methodName = method.getName()) == null) {
                                methodName = AppConfig.getDefaultInvokeName();
                            }
                            if (!names.contains(methodName)) {
                                String label = AppConfig.getAppLabel();
                                if (label.length() == AppConfig.getExpectedLength()) {
                                    break classCheck2;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockA = AppConfig.getBlockA();
                        ByteUtils.shuffle(blockA);
                        byte[] blockJ = AppConfig.getBlockJ();
                        CollectionUtils.reverse(blockJ);
                        AppConfig.getFlagC();
                    }
                }
                // Repeats the index 3 purchase-name test. As in the first round, its result goes
                // only into flagD.
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    Character chr;
                    String name;
                    if (purchase != null && (name = purchase.getName()) != null) {
                        chr = CharUtils.charAt(name, 3);
                    } else {
                        chr = null;
                    }
                    char expectedChar = AppConfig.getExpectedFourthChar();
                    if (chr == null || chr.charValue() != expectedChar) {
                        AppConfig.setFlagD(false);
                    }
                }
                // A flag cleared in the second round zeroes stop even when start survived. That
                // pair then yields null.
                if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
                    stop = 0L;
                }
                // Both values must be non-zero. Mask 4 forces positionMs to 0. With start 5000 and
                // stop 8600 the result has duration 3600. With either value 0 it is null, so a
                // caller cannot tell a missing window from a failed check.
                return start != 0L && stop != 0L ? new CatchupInfo(start, stop, 0L, 4) : null;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions (e.g. from getPackageInfo) without wrapping them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime and never fails, so the original throwable is
            // thrown as it is. Callers write throw rethrow(x) so the compiler sees that path end.
            throw (T) thrown;
        }
    }

    /** The catch-up window saved by the last start (Companion.load); MainActivity opens the player with it. */
    public static CatchupInfo initial() {
        // May return null. Every call runs all of load's checks again and reuses the cached block,
        // certificate and class snapshot once they are filled.
        return Companion.load();
    }

    public CatchupInfo(long startSeconds, long stopSeconds, long positionMs) {
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.positionMs = positionMs;
        // Computed after both bounds are assigned. For example, start 1000 and stop 4600 give
        // duration 3600, and swapped bounds give -3600.
        this.duration = this.stopSeconds - this.startSeconds;
    }

    // Bit 4 of mask leaves positionMs at its default of 0.
    public CatchupInfo(long startSeconds, long stopSeconds, long positionMs, int mask) {
        // Only bit 4 of the mask is read. With it set, the positionMs argument is ignored and 0 is
        // used. Other bits have no effect here.
        this(startSeconds, stopSeconds, (mask & 4) != 0 ? 0L : positionMs);
    }

    public final long getDuration() {
        return this.duration;
    }

    /**
     * The window counts start as included and stop as excluded. With start 100 and stop 200, a
     * current time of 150 gives true, 200 gives false and 99 gives false.
     */
    public final boolean isOnAir() {
        long start = this.startSeconds;
        long stop = this.stopSeconds;
        // Integer division truncates milliseconds, so 199999 ms becomes 199 seconds and still
        // falls inside a window that ends at 200.
        long time = System.currentTimeMillis() / ((long) 1000);
        if (start > time || stop <= time) {
            return false;
        }
        return true;
    }

    public final String describe(ChannelDetails channel) {
        // Formatting is left entirely to the channel. A null channel throws NullPointerException
        // here.
        return channel.formatFor(this.startSeconds, this.stopSeconds, this.positionMs);
    }

    // Bits 1, 2 and 4 of mask keep this instance's start, stop and position respectively.
    public static CatchupInfo copy$default(CatchupInfo info, long startSeconds, long stopSeconds, long positionMs, int mask) {
        // Each set mask bit keeps the current value instead of the argument. With mask 3 and
        // position 500, the copy keeps this start and stop and takes 500 as its position.
        return info.copy((mask & 1) != 0 ? info.startSeconds : startSeconds, (mask & 2) != 0 ? info.stopSeconds : stopSeconds,
                (mask & 4) != 0 ? info.positionMs : positionMs);
    }

    public final CatchupInfo copy(long startSeconds, long stopSeconds, long positionMs) {
        // Goes through the three-argument constructor, so duration is recomputed from the new
        // bounds.
        return new CatchupInfo(startSeconds, stopSeconds, positionMs);
    }

    @Override
    public String toString() {
        // Produces text such as CatchupInfo(startSeconds=100, stopSeconds=200, positionMs=0).
        // duration is not included.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CatchupInfo(startSeconds=");
        stringBuilder.append(this.startSeconds);
        stringBuilder.append(", stopSeconds=");
        stringBuilder.append(this.stopSeconds);
        stringBuilder.append(", positionMs=");
        stringBuilder.append(this.positionMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR. The three parts are combined with
        // 31 as the multiplier over the same fields that equals compares, so equal instances hash
        // equally.
        return (((Long.hashCode(this.startSeconds) * 31) + Long.hashCode(this.stopSeconds)) * 31) + Long.hashCode(this.positionMs);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a CatchupInfo with the
        // same three values. null and other types give false, and duration is not compared because
        // it is derived.
        if (this != obj) {
            if (obj instanceof CatchupInfo) {
                CatchupInfo catchupInfo = (CatchupInfo) obj;
                if (this.startSeconds == catchupInfo.startSeconds && this.stopSeconds == catchupInfo.stopSeconds
                        && this.positionMs == catchupInfo.positionMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
