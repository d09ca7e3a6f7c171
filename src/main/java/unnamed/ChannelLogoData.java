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
 * Holds a channel's name, its two candidate logo sources and a LogoPriority, and picks the logo
 * string to show. With forceRefresh, resolveLogo takes the playlist logo straight away. Otherwise
 * it first runs several checks on shared AppConfig state (native bytes, package signature,
 * application context class, in-app purchase) that can clear AppConfig flags and caches. It then
 * picks between the playlist logo, getPreferredLogo and the TV guide logo in the order the
 * priority gives. The folder option counts only when the logos folder setting is non-empty and
 * both the native-bytes and signature flags still hold. equals, hashCode and toString use all four
 * fields.
 */
public final class ChannelLogoData {
    public final String channelName;
    /**
     * Never null, but may be empty; throughout the class, an empty string means the playlist gave
     * no logo.
     */
    public final String logoFromPlaylist;
    /**
     * The only field that may be null; resolveLogo tests it for both null and empty before using
     * it.
     */
    public final String logoFromTvg;
    /**
     * Not used directly: resolveLogo works from the value priority.resolve() returns.
     */
    public final LogoPriority priority;

    /**
     * Rejects null for every parameter except logoFromTvg, so later code can call length() on the
     * other fields without a null check.
     */
    public ChannelLogoData(String channelName, String logoFromPlaylist,
                           String logoFromTvg, LogoPriority priority) {
        if (channelName == null) {
            Intrinsics.throwParameterIsNullNPE("channelName");
            throw null;
        }
        if (logoFromPlaylist == null) {
            Intrinsics.throwParameterIsNullNPE("logoFromPlaylist");
            throw null;
        }
        if (priority == null) {
            Intrinsics.throwParameterIsNullNPE("priority");
            throw null;
        }
        this.channelName = channelName;
        this.logoFromPlaylist = logoFromPlaylist;
        this.logoFromTvg = logoFromTvg;
        this.priority = priority;
    }

    /**
     * Returns a trimmed string, or "" when the chosen source is null. Example: priority resolves
     * to PLAYLIST, logoFromPlaylist is "", the folder setting is non-empty and both flags hold.
     * The result is then getPreferredLogo(), which gives channelName because the playlist logo is
     * empty.
     */
    public final String resolveLogo(boolean forceRefresh) {
        String logo;
        // This branch skips every check and the folder lookup: a non-empty playlist logo wins,
        // else the TV guide logo, which may be null and then ends as "".
        if (forceRefresh) {
            if (logoFromPlaylist.length() > 0) {
                logo = logoFromPlaylist;
            } else {
                logo = logoFromTvg;
            }
        } else {
            CharSequence foldersPath = AppSettings.INSTANCE.getLogosFolder();

            // Native bytes check (first part)
            boolean nativeCheckActive = !CommonUtilsKt.isMainThread();
            // Off the main thread, a navigation mode other than Configuration.NAVIGATION_DPAD (2)
            // clears the native-bytes flag before the comparison below even runs.
            if (nativeCheckActive && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.nativeBytesValid = false;
            }
            // Only a call off the main thread may load the bytes. On the main thread, the check
            // below still runs if an earlier call already loaded them.
            boolean loadNativeBytes = AppConfig.nativeBytes == null && nativeCheckActive;
            if (AppConfig.nativeBytes == null && loadNativeBytes) {
                // Double-checked locking: the second null test inside the lock lets only one
                // thread fetch the bytes from JNI when several threads race here.
                synchronized (AppConfig.nativeBytesLock) {
                    if (AppConfig.nativeBytes == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            byte[] loadedBytes = AppConfig.nativeBytes;
            Character purchaseChar = null;
            firstNativeCheck:
            {
                // The comparison is between one fixed byte and a value that ByteCheck44 computes
                // from another byte; any mismatch clears nativeBytesValid.
                if (loadedBytes != null || loadNativeBytes) {
                    byte[] blockH = AppConfig.nativeBytes;
                    if (blockH == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockH[44] == 38) {
                        int value1 = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                        byte[] blockH2 = AppConfig.nativeBytes;
                        if (blockH2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (value1 == (blockH2[51] & 0xFF) + 82) {
                            break firstNativeCheck;
                        }
                    }
                    AppConfig.nativeBytesValid = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] block = AppConfig.nativeBytes;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = block[1672];
                    boolean ok = AppConfig.nativeBytesValid;
                }
            }

            // Native bytes check (second part)
            boolean secondCheckActive = !CommonUtilsKt.isMainThread();
            if (secondCheckActive && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.nativeBytesValid = false;
            }
            boolean reloadNativeBytes = AppConfig.nativeBytes == null && secondCheckActive;
            if (AppConfig.nativeBytes == null && reloadNativeBytes) {
                synchronized (AppConfig.nativeBytesLock) {
                    if (AppConfig.nativeBytes == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            secondNativeCheck:
            {
                if (AppConfig.nativeBytes != null || reloadNativeBytes) {
                    byte[] blockH = AppConfig.nativeBytes;
                    if (blockH == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockH[100] == -111) {
                        int value1 = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                        byte[] blockH2 = AppConfig.nativeBytes;
                        if (blockH2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (value1 == (blockH2[103] & 0xFF) + 28) {
                            break secondNativeCheck;
                        }
                    }
                    AppConfig.nativeBytesValid = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] block = AppConfig.nativeBytes;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = block[-11100];
                    boolean ok = AppConfig.nativeBytesValid;
                }
            }

            // Signature check
            boolean signatureCheckActive = !CommonUtilsKt.isMainThread();
            // Same gating as the native checks, but the configuration here comes from
            // AppConfig.resources and a mismatch clears signatureValid.
            if (signatureCheckActive && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.signatureValid = false;
            }
            boolean loadSignature = AppConfig.signatureBytes == null && signatureCheckActive;
            if (AppConfig.signatureBytes == null && loadSignature) {
                synchronized (AppConfig.signatureLock) {
                    if (AppConfig.signatureBytes == null) {
                        // Caches the bytes of the signing certificate at
                        // AppConfig.getSignatureIndex() from the package info; the lock makes this
                        // load happen once.
                        byte[] sig = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkNotNullExpressionValue(sig, "j.toByteArray()");
                        AppConfig.setSignatureBytes(sig);
                    }
                }
            }
            if (AppConfig.signatureBytes != null || loadSignature) {
                byte[] blockQ = AppConfig.signatureBytes;
                if (blockQ == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A single fixed byte of the cached signature must match; otherwise signatureValid
                // is cleared.
                if (blockQ[318] != -17) {
                    AppConfig.signatureValid = false;
                    int unit = AppConfig.unitLong;
                    AppConfig.unitLong = unit / (unit - 12);
                    byte[] block = AppConfig.signatureBytes;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = block[-5406];
                    boolean logoOk = AppConfig.signatureValid;
                }
            }

            // Application context check
            boolean contextCheckActive = !CommonUtilsKt.isMainThread();
            // The gating matches the earlier checks, but the configuration read is
            // AppConfig.configuration and a mismatch clears contextValid.
            if (contextCheckActive && AppConfig.configuration.navigation != 2) {
                AppConfig.contextValid = false;
            }
            boolean loadContextInfo = AppConfig.allowedNames == null && contextCheckActive;
            if (AppConfig.allowedNames == null && loadContextInfo) {
                // Fills the context cache once, from the runtime class of the application context.
                // It stores the public method whose name equals getMethodName(), the superclass's
                // simple name (appLabel, later copied to appSummary) and the class's own simple
                // name (appTitle). It also stores the set of all public method names, with
                // getExtraName() added when the class implements getInterfaceClass().
                synchronized (AppConfig.contextLock) {
                    if (AppConfig.allowedNames == null) {
                        Context appContext = AppContextHolder.getContext();
                        Class context = appContext.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        Method invokeMethod = null;
                        for (int i = 0; i < methods.length; i++) {
                            Method m = methods[i];
                            Intrinsics.checkNotNullExpressionValue(m, "it");
                            String name = m.getName();
                            String method = AppConfig.getMethodName();
                            if (Intrinsics.areEqual(name, method)) {
                                invokeMethod = m;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = invokeMethod;
                        Class parent = context.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(parent, "jc.superclass");
                        AppConfig.appLabel = parent.getSimpleName();
                        Method[] ctxMethods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(ctxMethods, "appContext.javaClass.methods");
                        Collection<String> namesList = new ArrayList<>(ctxMethods.length);
                        for (int i = 0; i < ctxMethods.length; i++) {
                            Method m = ctxMethods[i];
                            Intrinsics.checkNotNullExpressionValue(m, "it");
                            String name = m.getName();
                            namesList.add(name);
                        }
                        // Turning the list into a set removes overloads and inherited duplicates,
                        // so later tests only ask whether a name is present.
                        HashSet names = CollectionUtils.toHashSet((Iterable) namesList);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        boolean found = false;
                        for (int i = 0; i < interfaces.length; i++) {
                            Class iface = interfaces[i];
                            Class target = AppConfig.getInterfaceClass();
                            if (Intrinsics.areEqual(iface, target)) {
                                found = true;
                                break;
                            }
                        }

                        if (found) {
                            String extra = AppConfig.getExtraName();
                            names.add(extra);
                        }
                        AppConfig.allowedNames = names;
                        AppConfig.appTitle = context.getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            contextCheck:
            {
                // Passes only when three things hold. The class's simple name must sit inside the
                // superclass's simple name at index unitLong − unitShort. The allowed names must
                // not contain getSetEntry(). The superclass name must be getExpectedLabelLength()
                // long. Any other outcome clears contextValid and wipes the payload and buffer
                // byte arrays held in AppConfig.
                if (AppConfig.allowedNames != null || loadContextInfo) {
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
                    int index = StringsKt.indexOf((CharSequence) summary, title, 0, false);
                    if (index == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> allowed = AppConfig.allowedNames;
                        if (allowed == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String setEntry = AppConfig.getSetEntry();
                        if (!allowed.contains(setEntry)) {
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
                    AppConfig.contextValid = false;
                    byte[] block = AppConfig.payloadBytes;
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.wipe(block);
                    byte[] block2 = AppConfig.bufferBytes;
                    if (block2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.wipe(block2);
                    boolean ok = AppConfig.contextValid;
                }
            }

            // When the MediaSessionCompat flag is set, the character at index 3 of the in-app
            // purchase's name must equal AppConfig.getChannelChar(). A missing purchase, a null
            // name or a name shorter than four characters leaves purchaseChar null and clears
            // purchaseValid.
            if (MediaSessionCompat.ސ) {
                ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
                if (channelInfo != null) {
                    String channelName1 = channelInfo.getName();
                    if (channelName1 != null) {
                        purchaseChar = CharUtils.getOrNull(channelName1, 3);
                    }
                }
                char sysChar = AppConfig.getChannelChar();
                if (purchaseChar == null || purchaseChar.charValue() != sysChar) {
                    AppConfig.purchaseValid = false;
                }
            }
            // Only these two flags gate the folder option here; contextValid and purchaseValid are
            // set above but not read in this method.
            if (!(AppConfig.nativeBytesValid && AppConfig.signatureValid)) {
                foldersPath = "";
            }

            // Each case tries its sources in a fixed order and falls through to the next when one
            // is empty.
            LogoPriority logoPriority = priority.resolve();
            switch (logoPriority) {
                // Order: playlist logo, then folder (getPreferredLogo), then TV guide logo.
                case PLAYLIST:
                    if (logoFromPlaylist.length() > 0) {
                        logo = logoFromPlaylist;
                        break;
                    }
                    if (foldersPath.length() > 0) {
                        logo = getPreferredLogo();
                        break;
                    }
                    logo = logoFromTvg;
                    break;
                // Order: folder, then playlist logo, then TV guide logo.
                case FOLDER:
                    if (foldersPath.length() > 0) {
                        logo = getPreferredLogo();
                        break;
                    }
                    if (logoFromPlaylist.length() > 0) {
                        logo = logoFromPlaylist;
                        break;
                    }
                    logo = logoFromTvg;
                    break;
                // Order: TV guide logo, then playlist logo, then getPreferredLogo. That last step
                // does not check foldersPath, so the checks above do not affect this case.
                case TV_GUIDE:
                    if (logoFromTvg != null && logoFromTvg.length() != 0) {
                        logo = logoFromTvg;
                        break;
                    }
                    if (logoFromPlaylist.length() > 0) {
                        logo = logoFromPlaylist;
                        break;
                    }
                    logo = getPreferredLogo();
                    break;
                // Any other resolved priority yields "", which the trim below keeps as "".
                default:
                    logo = "";
                    break;
            }
        }
        // Trimming strips surrounding whitespace from whichever source won, and a null logo from
        // the TV guide becomes "".
        if (logo != null) {
            String trimmed = StringsKt.trim(logo).toString();
            if (trimmed != null) {
                return trimmed;
            }
        }
        return "";
    }

    /**
     * A non-empty playlist logo is returned when it does not start with "http" (case ignored), so
     * a local name such as "news.png" is kept. A value that starts with "HTTPS" falls back to
     * channelName, as does an empty playlist logo.
     */
    public final String getPreferredLogo() {
        boolean hasPlaylist = logoFromPlaylist.length() > 0;
        if (hasPlaylist) {
            if (!StringsKt.startsWith(logoFromPlaylist, "http", true)) {
                return logoFromPlaylist;
            }
        }
        return channelName;
    }

    @Override
    public boolean equals(Object other) {
        // When both references point to the same object, the method returns true without comparing
        // fields; otherwise the other object must be a ChannelLogoData whose four fields all
        // compare equal.
        if (this != other) {
            if (other instanceof ChannelLogoData) {
                ChannelLogoData data = (ChannelLogoData) other;
                if (!Intrinsics.areEqual(channelName, data.channelName)
                        || !Intrinsics.areEqual(logoFromPlaylist, data.logoFromPlaylist)
                        || !Intrinsics.areEqual(logoFromTvg, data.logoFromTvg)
                        || !Intrinsics.areEqual(priority, data.priority)) {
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
        // Folds the four fields with multiplier 31, counting a null as 0, so objects that are
        // equal under equals get the same hash.
        int result = channelName != null ? channelName.hashCode() : 0;
        result = result * 31;
        result += logoFromPlaylist != null ? logoFromPlaylist.hashCode() : 0;
        result = result * 31;
        result += logoFromTvg != null ? logoFromTvg.hashCode() : 0;
        result = result * 31;
        result += priority != null ? priority.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return ResourceUtils.createBuilder("ChannelLogoData(channelName=").append(channelName)
                .append(", logoFromPlaylist=").append(logoFromPlaylist)
                .append(", logoFromTvg=").append(logoFromTvg)
                .append(", priority=").append(priority).append(")").toString();
    }
}
