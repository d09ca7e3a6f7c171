/*
 * Turns udp and rtp stream URLs into HTTP paths on the configured UDP proxy and returns any other
 * URL as given. Before deciding, resolveUrl runs a series of checks on shared AppConfig state.
 * Each check lazily loads a cached value under its own lock, compares it with expected values, and
 * clears flagA, flagB, flagC or flagD when they differ. The proxy is used only while flagA and
 * flagB both stay set. The whole series runs once more before the proxied URL is built. All state
 * lives in AppConfig statics, so a cleared flag carries over to later calls and threads.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class StreamUrlResolver {
    /**
     * One-slot array describing the paramsRegex property and its getter signature, filled once in
     * the static block below.
     */
    public static final KProperty[] delegatedProperties;

    // Singleton
    public static final StreamUrlResolver INSTANCE;

    /**
     * Wraps ParamsRegexInitializer in a kotlin Lazy, so the Regex is built when the value is first
     * read, not when the class loads.
     */
    public static final Lazy paramsRegexDelegate;

    static {
        KProperty[] propertyRefs = new KProperty[1];
        PropertyReference1Impl paramsRegexRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StreamUrlResolver.class), "paramsRegex", "getParamsRegex()Lkotlin/text/Regex;");
        Reflection.property1(paramsRegexRef);
        propertyRefs[0] = paramsRegexRef;
        delegatedProperties = propertyRefs;

        INSTANCE = new StreamUrlResolver();

        paramsRegexDelegate = ByteUtils.lazy(ParamsRegexInitializer.INSTANCE);
    }

    // Routes udp:// and rtp:// URLs through the configured UDP proxy, other URLs are returned unchanged
    public final String resolveUrl(String url) {
        // Read once at the start. This value only decides whether the proxy path is taken; the
        // proxy written into the URL comes from the second read further down.
        CharSequence proxy = AppSettings.INSTANCE.getUdpProxy();

        // Off the main thread, a configuration whose navigation is not
        // Configuration.NAVIGATION_DPAD (2) clears flagA before any byte comparison. On the main
        // thread this step is skipped.
        boolean offMainThread = !CommonUtilsKt.isMainThread();
        if (offMainThread && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        // blockH is fetched only while it is still null and the call is off the main thread. The
        // repeated null test inside lockA stops two threads from both loading it.
        boolean loadBlockH = AppConfig.blockH == null && offMainThread;
        if (AppConfig.blockH == null && loadBlockH) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockH == null) {
                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        byte[] currentBlockH = AppConfig.blockH;
        checkBlockH:
        {
            // The comparison runs when blockH was already cached or was just loaded here. On the
            // main thread with nothing cached, it is skipped and flagA keeps its value.
            if (currentBlockH != null || loadBlockH) {
                byte[] localBlockH = AppConfig.blockH;
                if (localBlockH == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // To pass, the byte at 44 must equal a fixed value, and CommonUtilsF127Function's
                // result for 44 must equal the byte at 51 read unsigned plus 82. For example, a
                // byte of -1 reads as 255, so the result must be 337. The labeled break then skips
                // the failure path.
                if (localBlockH[44] == 38) {
                    int expected = ((Number) CommonUtilsF127Function.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                    byte[] localBlockHRef = AppConfig.blockH;
                    if (localBlockHRef == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (expected == (localBlockHRef[51] & 0xff) + 82) {
                        break checkBlockH;
                    }
                }
                // Failure path: clearing flagA alone disables proxying for this call and later
                // ones. The following lines also overwrite unitShort, which shifts the index that
                // the name check below expects.
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                AppConfig.unitShort = unit / (unit - 8);
                byte[] localBlockHRef = AppConfig.blockH;
                if (localBlockHRef == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitShort = localBlockHRef[1672];
            }
        }

        // Second pass over blockH with the same navigation test and lazy load. This time it
        // compares the byte at 100, and CommonUtilsF117Function's result for 100 against the byte
        // at 103 read unsigned plus 28.
        boolean offMainThreadRecheck = !CommonUtilsKt.isMainThread();
        if (offMainThreadRecheck && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean reloadBlockH = AppConfig.blockH == null && offMainThreadRecheck;
        if (AppConfig.blockH == null && reloadBlockH) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockH == null) {
                    AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        recheckBlockH:
        {
            if (AppConfig.blockH != null || reloadBlockH) {
                byte[] localBlockH = AppConfig.blockH;
                if (localBlockH == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (localBlockH[100] == -111) {
                    int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                    byte[] localBlockHRef = AppConfig.blockH;
                    if (localBlockHRef == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (expected == (localBlockHRef[103] & 0xff) + 28) {
                        break recheckBlockH;
                    }
                }
                AppConfig.flagA = false;
                int unit = AppConfig.unitShort;
                AppConfig.unitShort = unit / (unit - 8);
                byte[] localBlockHRef = AppConfig.blockH;
                if (localBlockHRef == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitShort = localBlockHRef[-11100];
            }
        }

        // Same pattern for blockQ, guarded by lockB and reporting through flagB. Here the
        // navigation test reads AppConfig.resources directly.
        boolean offMainThreadSignature = !CommonUtilsKt.isMainThread();
        if (offMainThreadSignature && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }
        boolean loadSignature = AppConfig.blockQ == null && offMainThreadSignature;
        if (AppConfig.blockQ == null && loadSignature) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockQ == null) {
                    // blockQ is built from Signature.toByteArray() of the package signature picked
                    // by AppConfig.getSignatureIndex().
                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }
        // Runs only when blockQ is cached or was just loaded, so a main-thread call with nothing
        // cached leaves flagB as it is.
        if (AppConfig.blockQ != null || loadSignature) {
            byte[] group = AppConfig.blockQ;
            if (group == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Only one byte of blockQ is compared. Any other value clears flagB, which on its own
            // keeps the proxy from being used.
            if (group[318] != -17) {
                AppConfig.flagB = false;
                int unit = AppConfig.unitLong;
                AppConfig.unitLong = unit / (unit - 12);
                byte[] groupRef = AppConfig.blockQ;
                if (groupRef == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitLong = groupRef[-5406];
            }
        }

        // Third check, guarded by lockC and reporting through flagC. It inspects the runtime class
        // of the application context by reflection and caches the findings in AppConfig.
        boolean offMainThreadNames = !CommonUtilsKt.isMainThread();
        if (offMainThreadNames && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }
        boolean loadNames = AppConfig.allowedNames == null && offMainThreadNames;
        if (AppConfig.allowedNames == null && loadNames) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context eu = AppContextHolder.getAppContext();
                    Class jq = eu.getClass();
                    Method[] methodArr = AppContextHolder.getAppContext().getClass().getMethods();
                    Intrinsics.checkExpressionValueIsNotNull(methodArr, "appContext.javaClass.methods");
                    Method m = null;
                    // invokeMethod becomes the first public method whose name equals
                    // getInvokeMethodName(), or null if none does. Which one counts as first
                    // follows getMethods(), whose order is unspecified.
                    for (Method element : methodArr) {
                        Intrinsics.checkExpressionValueIsNotNull(element, "it");
                        if (Intrinsics.areEqual((Object) element.getName(), (Object) AppConfig.getInvokeMethodName())) {
                            m = element;
                            break;
                        }
                    }
                    AppConfig.invokeMethod = m;
                    Class support = jq.getSuperclass();
                    Intrinsics.checkExpressionValueIsNotNull(support, "jc.superclass");
                    // appLabel is the simple name of the context class's direct superclass. For
                    // example, a class extending android.app.Application yields "Application".
                    AppConfig.appLabel = support.getSimpleName();
                    Method[] methodArr2 = AppContextHolder.getAppContext().getClass().getMethods();
                    Intrinsics.checkExpressionValueIsNotNull(methodArr2, "appContext.javaClass.methods");
                    // Collects the names of all public methods, inherited ones included, into a
                    // HashSet, so overloads collapse into one entry.
                    Collection methodNames = new ArrayList<>(methodArr2.length);
                    for (Method element2 : methodArr2) {
                        Intrinsics.checkExpressionValueIsNotNull(element2, "it");
                        methodNames.add(element2.getName());
                    }
                    HashSet mutableSet = CollectionUtils.toHashSet((Iterable) methodNames);
                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                    boolean result = false;
                    // The interface method name is added only when the context class itself
                    // declares getInterfaceClass(). getInterfaces() does not report interfaces
                    // that are declared only on superclasses.
                    for (Class it : interfaces) {
                        if (Intrinsics.areEqual(it, AppConfig.getInterfaceClass())) {
                            result = true;
                            break;
                        }
                    }
                    if (result) {
                        mutableSet.add(AppConfig.getInterfaceMethodName());
                    }
                    AppConfig.allowedNames = mutableSet;
                    // appTitle is the class's own simple name and appSummary copies appLabel, so
                    // the test below looks for the class name inside its superclass name.
                    AppConfig.appTitle = eu.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        checkNames:
        {
            if (AppConfig.allowedNames != null || loadNames) {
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
                // Passing needs three things. First, the class name's index in the superclass name
                // equals unitLong minus unitShort; indexOf gives -1 when it is absent, so unitLong
                // 5 and unitShort 6 would accept an absent name. Second, the public methods lack
                // getRequiredMethodName(). Third, the superclass name has getExpectedLength()
                // characters.
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> names = AppConfig.allowedNames;
                    if (names == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (!names.contains(AppConfig.getRequiredMethodName())) {
                        String name = AppConfig.appLabel;
                        if (name == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (name.length() == AppConfig.getExpectedLength()) {
                            break checkNames;
                        }
                    }
                }
                // Failure clears flagC and changes blockA and blockJ in place through
                // ByteUtils.wipe and CollectionUtils.scramble. Nothing in this method restores
                // them.
                AppConfig.flagC = false;
                byte[] bArr = AppConfig.blockA;
                if (bArr == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ByteUtils.wipe(bArr);
                byte[] blockJ = AppConfig.blockJ;
                if (blockJ == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                CollectionUtils.scramble(blockJ);
            }
        }

        // Under the MediaSessionCompat.ސ condition, flagD is cleared unless character index 3 of
        // the in-app purchase's channel name equals getExpectedChannelChar(). A null purchase or
        // name, or a null result from charAtOrNull, counts as a mismatch.
        if (MediaSessionCompat.ސ) {
            ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
            Character c;
            String channelName;
            if (inAppPurchase != null && (channelName = inAppPurchase.getChannelName()) != null) {
                c = CharUtils.charAtOrNull(channelName, 3);
            } else {
                c = null;
            }
            char ech = AppConfig.getExpectedChannelChar();
            if (c == null || c.charValue() != ech) {
                AppConfig.flagD = false;
            }
        }

        // The proxy path needs all of these: flagA and flagB still set, a non-empty first proxy
        // read, and a URL starting with udp or rtp in any letter case. Otherwise the URL is
        // returned unchanged.
        if (((AppConfig.flagA && AppConfig.flagB) ? proxy : "").length() != 0
                && (StringsKt.startsWith(url, "udp", true) || StringsKt.startsWith(url, "rtp", true))) {
            // Fresh proxy read for the URL. Every check above is repeated before building, so a
            // flag cleared during this second round still affects proxy2.
            String proxy2 = AppSettings.INSTANCE.getUdpProxy();

            boolean offMainThreadAgain = !CommonUtilsKt.isMainThread();
            if (offMainThreadAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean loadBlockHAgain = AppConfig.blockH == null && offMainThreadAgain;
            if (AppConfig.blockH == null && loadBlockHAgain) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockH == null) {
                        AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Same first blockH comparison as before, on indexes 44 and 51, again clearing flagA
            // on a mismatch.
            checkBlockHAgain:
            {
                if (AppConfig.blockH != null || loadBlockHAgain) {
                    byte[] localBlockH = AppConfig.blockH;
                    if (localBlockH == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (localBlockH[44] == 38) {
                        int expected = ((Number) CommonUtilsF127Function.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                        byte[] localBlockHRef = AppConfig.blockH;
                        if (localBlockHRef == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (localBlockHRef[51] & 0xff) + 82) {
                            break checkBlockHAgain;
                        }
                    }
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] localBlockHRef = AppConfig.blockH;
                    if (localBlockHRef == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = localBlockHRef[1672];
                }
            }

            boolean offMainThreadRecheckAgain = !CommonUtilsKt.isMainThread();
            if (offMainThreadRecheckAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean reloadBlockHAgain = AppConfig.blockH == null && offMainThreadRecheckAgain;
            if (AppConfig.blockH == null && reloadBlockHAgain) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockH == null) {
                        AppConfig.setBlockH(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Same second blockH comparison, on indexes 100 and 103.
            recheckBlockHAgain:
            {
                if (AppConfig.blockH != null || reloadBlockHAgain) {
                    byte[] localBlockH = AppConfig.blockH;
                    if (localBlockH == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (localBlockH[100] == -111) {
                        int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                        byte[] localBlockHRef = AppConfig.blockH;
                        if (localBlockHRef == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (localBlockHRef[103] & 0xff) + 28) {
                            break recheckBlockHAgain;
                        }
                    }
                    AppConfig.flagA = false;
                    int unit = AppConfig.unitShort;
                    AppConfig.unitShort = unit / (unit - 8);
                    byte[] localBlockHRef = AppConfig.blockH;
                    if (localBlockHRef == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = localBlockHRef[-11100];
                }
            }

            // Repeats the blockQ check. A failure here clears flagB and so empties proxy2 below.
            boolean offMainThreadSignatureAgain = !CommonUtilsKt.isMainThread();
            if (offMainThreadSignatureAgain && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            boolean loadSignatureAgain = AppConfig.blockQ == null && offMainThreadSignatureAgain;
            if (AppConfig.blockQ == null && loadSignatureAgain) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockQ == null) {
                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                        AppConfig.setBlockGroupB(signature);
                    }
                }
            }
            if (AppConfig.blockQ != null || loadSignatureAgain) {
                byte[] group = AppConfig.blockQ;
                if (group == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (group[318] != -17) {
                    AppConfig.flagB = false;
                    int unit = AppConfig.unitLong;
                    AppConfig.unitLong = unit / (unit - 12);
                    byte[] groupRef = AppConfig.blockQ;
                    if (groupRef == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = groupRef[-5406];
                }
            }

            // Repeats the reflection-based name check. Once the first round has cached
            // allowedNames, only the comparison runs here.
            boolean offMainThreadNamesAgain = !CommonUtilsKt.isMainThread();
            if (offMainThreadNamesAgain && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            boolean loadNamesAgain = AppConfig.allowedNames == null && offMainThreadNamesAgain;
            if (AppConfig.allowedNames == null && loadNamesAgain) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context eu = AppContextHolder.getAppContext();
                        Class jq = eu.getClass();
                        Method[] methodArr = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(methodArr, "appContext.javaClass.methods");
                        Method m = null;
                        for (Method element : methodArr) {
                            Intrinsics.checkExpressionValueIsNotNull(element, "it");
                            if (Intrinsics.areEqual((Object) element.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                m = element;
                                break;
                            }
                        }
                        AppConfig.invokeMethod = m;
                        Class support = jq.getSuperclass();
                        Intrinsics.checkExpressionValueIsNotNull(support, "jc.superclass");
                        AppConfig.appLabel = support.getSimpleName();
                        Method[] methodArr2 = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkExpressionValueIsNotNull(methodArr2, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(methodArr2.length);
                        for (Method element2 : methodArr2) {
                            Intrinsics.checkExpressionValueIsNotNull(element2, "it");
                            methodNames.add(element2.getName());
                        }
                        HashSet mutableSet = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                        boolean result = false;
                        for (Class it : interfaces) {
                            if (Intrinsics.areEqual(it, AppConfig.getInterfaceClass())) {
                                result = true;
                                break;
                            }
                        }
                        if (result) {
                            mutableSet.add(AppConfig.getInterfaceMethodName());
                        }
                        AppConfig.allowedNames = mutableSet;
                        AppConfig.appTitle = eu.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            checkNamesAgain:
            {
                if (AppConfig.allowedNames != null || loadNamesAgain) {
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
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> names = AppConfig.allowedNames;
                        if (names == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (!names.contains(AppConfig.getRequiredMethodName())) {
                            String name = AppConfig.appLabel;
                            if (name == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (name.length() == AppConfig.getExpectedLength()) {
                                break checkNamesAgain;
                            }
                        }
                    }
                    AppConfig.flagC = false;
                    byte[] bArr = AppConfig.blockA;
                    if (bArr == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.wipe(bArr);
                    byte[] blockJ = AppConfig.blockJ;
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.scramble(blockJ);
                }
            }

            // Repeats the channel character check. flagD does not feed into the URL built here.
            Character channelChar = null;
            if (MediaSessionCompat.ސ) {
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                if (inAppPurchase != null) {
                    String channelName = inAppPurchase.getChannelName();
                    if (channelName != null) {
                        channelChar = CharUtils.charAtOrNull(channelName, 3);
                    }
                }
                char ech = AppConfig.getExpectedChannelChar();
                if (channelChar == null || channelChar.charValue() != ech) {
                    AppConfig.flagD = false;
                }
            }

            // Losing either flag during the repeated checks does not abort; proxy2 just becomes an
            // empty string.
            if (!(AppConfig.flagA && AppConfig.flagB)) {
                proxy2 = "";
            }
            if (!StringsKt.startsWith(proxy2, "http", true)) {
                proxy2 = ResourceUtils.concat("http://", proxy2);
            }
            return ResourceUtils.newBuilder(!StringsKt.endsWith(proxy2, '/', false) ? ResourceUtils.concat(proxy2, "/") : proxy2)
                    .append(StringsKt.startsWith(url, "udp", true)
                            ? ResourceUtils.newBuilder("udp/").append(StringsKt.substringAfter(StringsKt.substringAfter(url, "://", url), "@", StringsKt.substringAfter(url, "://", url))).toString()
                            : ResourceUtils.newBuilder("rtp/").append(StringsKt.substringAfter(StringsKt.substringAfter(url, "://", url), "@", StringsKt.substringAfter(url, "://", url))).toString()).toString();
        }
        // Reached for URLs that are not udp or rtp, for an empty first proxy read, or when flagA
        // or flagB was cleared before the proxy decision.
        return url;
    }
}
