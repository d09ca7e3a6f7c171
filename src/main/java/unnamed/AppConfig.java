/*
 * Keeps the state of the app's integrity and licence checks in public static fields, behind
 * getters, setters and flag readers that add no logic of their own. Loading the class makes seven
 * calls to IntegrityUtils.appResources() to fill the Resources and Configuration fields, so the
 * first touch of any member depends on those calls; if one throws, class initialization fails and
 * every later use of AppConfig fails with it. The configuration, resources and package-info
 * getters call IntegrityUtils again on each use instead of reading those fields, while every other
 * getter returns a field as it stands. Setters store what they are given, arrays and sets
 * included, without copying.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import ar.zalvilin.core.BaseTvPlayerApplication;

import java.lang.reflect.Method;
import java.util.HashSet;

import static unnamed.IntegrityUtils.appResources;
import static unnamed.IntegrityUtils.loadPackageInfo;

/**
 * The app's shared integrity and licence state. The byte blocks hold what the checks load (the
 * native table, the signing certificate digest) and stay null until a check loads them; the flags
 * start true and are only ever cleared by a failed check; unitShort and unitLong (and the other
 * divisors) start at the values the failure paths divide by, so a failed check ends its job with
 * ArithmeticException as the callers are written. The expected names, lengths and characters the
 * checks compare against are not known here and stay unset.
 * The excluded application classes, whose isInstance the checks call without a null test, are
 * the app's own base Application class: the app's context is one, so those checks fail closed
 * and skip what they gate.
 */
public final class AppConfig {
    /**
     * The four CHECK_FLAG fields start true, and no method of this class reads or writes them, so
     * they change only through direct field access from other code.
     */
    public static boolean CHECK_FLAG_A = true;
    public static boolean CHECK_FLAG_B = true;
    public static boolean CHECK_FLAG_C = true;
    public static boolean CHECK_FLAG_D = true;
    public static String additionalMethodName;
    public static String aliasName;
    /**
     * Volatile covers the reference only: a set stored by setAllowedNames becomes visible to other
     * threads at once, but adding to or removing from a set already stored gains no such
     * visibility, and HashSet is not synchronized.
     */
    public static volatile HashSet<String> allowedNames;
    public static int allowedNamesAppLabelLength;
    public static Class<?> allowedNamesClass;
    public static String allowedNamesDefaultName;
    /**
     * GET_SIGNATURES asks PackageManager to fill PackageInfo.signatures, which is left null
     * without it. Six fields hold this same constant: this one, flagsValue, packageFlags,
     * packageInfoFlags, pkgFlag and signatureFlags; appSignatureFlags and getFlags have no
     * initializer and start at 0.
     */
    public static int allowedNamesFlags = PackageManager.GET_SIGNATURES;
    /**
     * Holds no state of its own; getAllowedNamesLock hands it out. It works as a synchronized
     * monitor only while every caller locks this same object, so reassigning the field, which is
     * not final, would leave callers locking different objects.
     */
    public static Object allowedNamesLock = new Object();
    public static String allowedNamesMethodName;
    public static volatile HashSet<String> allowlist;
    public static char altExpectedChar;
    public static String altMethodName;
    public static String alternateMarkerName;
    public static char alternateProfileChar;
    public static Class<?> appClass;
    public static String appClassName;
    /**
     * Like the other byte-array fields here, volatile makes a newly stored array reference visible
     * to other threads at once, but not writes into the elements of an array already stored.
     * appConfig and appConfigLock have no accessor in this class.
     */
    public static volatile byte[] appConfig;
    public static Object appConfigLock = new Object();
    /**
     * Evaluated once, during class initialization, from whatever appResources() returns at that
     * moment. getAppConfiguration and getConfiguration never read this field; they call
     * appResources() again on each use, so the field keeps the object taken at load time while the
     * getters return what the call gives now.
     */
    public static Configuration appConfiguration = appResources().getConfiguration();
    public static Object appKeyLock = new Object();
    public static String appLabel;
    public static volatile byte[] appLabelAlt;
    public static volatile byte[] appLabelCopy;
    public static int appLabelLength;
    /**
     * Fields and methods have separate namespaces in Java, so this field and the statically
     * imported appResources() method share a name without clashing; the right-hand side is a
     * method call, and getAppResources also calls the method rather than returning this field.
     */
    public static Resources appResources = appResources();
    public static int appSignatureFlags;
    public static String appSummary;
    public static int appSummaryLength;
    public static String appTitle;
    public static String appTitleSnapshot;
    /**
     * Class.isInstance also returns true for instances of subclasses, so a test against this
     * field, or against the other five set to BaseTvPlayerApplication.class (blockedContextClass,
     * contextClass, excludedClass, expectedClass and targetClass), matches any Application that
     * extends that class, not only the exact class.
     */
    public static Class<?> applicationClass = BaseTvPlayerApplication.class;
    public static volatile byte[] backupBytes;
    /**
     * Starts at 12 and has no accessor here. The int fields given 8 or 12 in this class all start
     * nonzero, while int fields without an initializer, such as blockValue or ratio, start at 0
     * until a setter or a direct write changes them.
     */
    public static int backupCounter = 12;
    /**
     * Starts true, as bytesValid does; neither has a getter or setter here, unlike contextValid or
     * nativeValid, which have both.
     */
    public static boolean backupValid = true;
    public static int baseValue = 8;
    /**
     * blockA has three writers with the same body, setBlockA, initBlockA and setBlockGroupA, and
     * one reader, getBlockA; the last writer to run wins, and each stores the caller's array
     * itself.
     */
    public static volatile byte[] blockA;
    public static volatile byte[] blockAAlt;
    public static Object blockALock = new Object();
    public static volatile byte[] blockAMirror;
    public static volatile byte[] blockB;
    /**
     * blockByte, byteA, byteB and the other single byte fields start at 0 and have setters but no
     * getters here, so what the setters store is seen only through direct field reads.
     */
    public static byte blockByte;
    public static volatile byte[] blockBytes;
    public static volatile byte[] blockC;
    public static char blockCChar;
    public static char blockCharacter;
    public static volatile byte[] blockD;
    public static char blockDChar;
    public static Object blockDLock = new Object();
    public static volatile byte[] blockE;
    public static volatile byte[] blockF;
    public static volatile byte[] blockG;
    public static volatile byte[] blockH;
    /**
     * blockJ has three writers too, setBlockJ, initBlockJ and setBlockGroupB, with getBlockJ as
     * its reader; blockJLock has no accessor in this class.
     */
    public static volatile byte[] blockJ;
    public static Object blockJLock = new Object();
    public static volatile byte[] blockK;
    public static volatile byte[] blockL;
    /**
     * blockM and blockD each pair with a lock object handed out by getBlockMLock and
     * getBlockDLock; blockD is written both by setBlockD and by loadBytes.
     */
    public static volatile byte[] blockM;
    public static Object blockMLock = new Object();
    public static volatile byte[] blockN;
    public static String blockName;
    public static volatile byte[] blockO;
    public static volatile byte[] blockP;
    public static volatile byte[] blockQ;
    public static int blockValue;
    public static volatile byte[] blockX;
    public static Class<?> blockedContextClass = BaseTvPlayerApplication.class;
    public static volatile byte[] bufferBytes;
    public static String buildType;
    public static byte byteA;
    public static byte byteB;
    public static byte byteToken;
    public static int byteValue;
    public static volatile byte[] bytes;
    public static int bytesCounter = 8;
    /**
     * Written by setBytesFromJni; no getter in this class returns it.
     */
    public static volatile byte[] bytesFromJni;
    public static boolean bytesValid = true;
    /**
     * cachedConfiguration, appConfiguration and configuration each come from their own
     * appResources() call, made during class initialization in declaration order; no setter here
     * reassigns any of them.
     */
    public static Configuration cachedConfiguration = appResources().getConfiguration();
    /**
     * Method fields start null, and calling invoke through one before it is assigned throws
     * NullPointerException. cachedMethod and the other cached Method fields have no accessor in
     * this class.
     */
    public static Method cachedContextMethod;
    public static Method cachedInvokeMethod;
    public static Method cachedMethod;
    public static volatile byte[] cachedNativeBytes;
    public static Resources cachedResources = appResources();
    public static Method cachedResourcesMethod;
    public static volatile byte[] cachedSignatureBytes;
    public static String cachedSuperclassName;
    public static Method cachedTargetMethod;
    public static Class<?> callbackInterface;
    public static String callbackName;
    public static char channelChar;
    public static char channelCharA;
    public static char channelCharB;
    public static char charA;
    public static char charB;
    public static char charC;
    /**
     * Starts true; setCharCheck can change it, but no method here reads it back.
     */
    public static boolean charCheck = true;
    public static char charCheckA;
    public static char charCheckB;
    public static char charIndex;
    public static char charIndexAlt;
    public static byte checkByte;
    public static byte checkByteA;
    public static boolean checkByteAlt;
    public static byte checkByteB;
    public static volatile byte[] checkBytes;
    public static char checkChar;
    public static char checkCharAlt;
    public static String checkFragment;
    public static String checkText;
    public static String checkedClassName;
    public static Class<?> checkedInterface;
    public static Method checkedMethod;
    public static String checkedMethodName;
    public static String checkedName;
    /**
     * classCheckPassed, configCheckPass, environmentCheckPassed, profileCheckPassed,
     * runtimeCheckPassed and sessionCheckPassed start true and have no accessor in this class,
     * unlike contextCheckPassed, nativeCheckPassed, purchaseCheckPassed and signatureCheckPassed,
     * which have setters.
     */
    public static boolean classCheckPassed = true;
    public static String className;
    public static int classSigExtended;
    public static Class<?> classType;
    public static boolean configCheckPass = true;
    public static int configCheckValue = 8;
    public static Configuration configuration = appResources().getConfiguration();
    public static boolean contextCheckPassed = true;
    public static Class<?> contextClass = BaseTvPlayerApplication.class;
    public static String contextClassName;
    public static Object contextLock = new Object();
    public static Method contextMethod;
    /**
     * Replaced as a whole by setContextMethodNames; a reader that calls getContextMethodNames
     * twice can get two different sets if a setter runs in between, so a check should read it once
     * and keep working on that reference.
     */
    public static volatile HashSet<String> contextMethodNames;
    public static Object contextMethodNamesLock = new Object();
    public static String contextSuperclassName;
    public static String contextSuperclassNameCopy;
    /**
     * Starts true; setContextValid writes it and isContextValid reads it, with nothing else
     * between the two.
     */
    public static boolean contextValid = true;
    public static char dashSymbol;
    public static volatile byte[] decoyBytes;
    public static volatile byte[] decoyBytesExtra;
    public static String defaultInvokeName;
    public static String defaultLabel;
    public static String defaultMethodName;
    public static String defaultName;
    public static String defaultSummary;
    public static byte digestByte;
    public static char dotSymbol;
    public static boolean entryValid = true;
    public static boolean environmentCheckPassed = true;
    public static Object environmentLock = new Object();
    public static int equalsHashCode;
    public static Class<?> excludedClass = BaseTvPlayerApplication.class;
    public static Class<?> expectedAppClass;
    public static char expectedChannelChar;
    public static char expectedChar;
    public static char expectedCharAlt;
    public static Class<?> expectedClass = BaseTvPlayerApplication.class;
    public static int expectedClassNameLength;
    public static char expectedFourthChar;
    public static char expectedInstallerChar;
    public static Class<?> expectedInterface;
    public static char expectedKeyChar;
    public static int expectedLabelLength;
    public static int expectedLength;
    public static String expectedMethodName;
    public static String expectedName;
    public static int expectedNameLength;
    public static char expectedNinthChar;
    public static char expectedProfileChar;
    public static char expectedPurchaseChar;
    public static char expectedSessionChar;
    public static String expectedSuperclassName;
    public static int expectedSuperclassNameLength;
    public static String expectedSuperclassPart;
    public static String expectedText;
    public static String extraMethodName;
    public static String extraName;
    public static byte failureByteA;
    public static byte failureByteJ;
    public static String fallbackMethodName;
    public static String fallbackName;
    public static String fallbackNameAlt;
    public static char firstExpectedChar;
    /**
     * Read by seven methods that only return it: getFlagA, isFlagA, afterCheckFailedA,
     * checkNativeState, clearBlockCache, onNativeTampered and resetLockB. setFlagA is its only
     * setter here, and none of those readers clears or resets anything.
     */
    public static boolean flagA = true;
    /**
     * flagA2, flagB2, flagC2, flagD2 and flagE start false and have getters but no setters here,
     * so they stay false unless other code writes the fields directly.
     */
    public static boolean flagA2;
    /**
     * Returned unchanged by eight readers: getFlagB, isFlagB, afterCheckFailedB, clearBlockCacheB,
     * handleNativeMismatch, onSignatureTampered, resetFlagB and resetSignatureState.
     */
    public static boolean flagB = true;
    public static boolean flagB2;
    /**
     * Has the most readers, eleven, each a plain return: getFlagC, isFlagC, afterCheckFailedC,
     * clearAppInfo, clearCache, clearSummary, handleClassMismatch, handleSignatureMismatch,
     * onContextMismatch, onEnvironmentTampered and resetFlagC.
     */
    public static boolean flagC = true;
    public static boolean flagC2;
    public static int flagCLength;
    /**
     * In this class, read only by getFlagD and isFlagD and written only by setFlagD.
     */
    public static boolean flagD = true;
    public static boolean flagD2;
    public static boolean flagE;
    public static int flagsValue = PackageManager.GET_SIGNATURES;
    public static String flavor;
    public static String forbiddenMethodName;
    public static Method foundMethod;
    public static String getDefaultMethodName;
    public static int getFlags;
    public static String getInvokeName;
    public static volatile byte[] guardedBytes;
    public static volatile byte[] guardedBytesCopy;
    public static String hiddenName;
    public static Class<?> hookInterface;
    public static Method hookMethod;
    public static Method hookMethodCopy;
    public static String hookMethodName;
    /**
     * inCount starts at 8 and outCount at 12; neither has an accessor here.
     */
    public static int inCount = 8;
    public static volatile byte[] installedSignature;
    public static boolean installerValid = true;
    public static volatile byte[] interfaceAlt;
    public static Class<?> interfaceCheck;
    public static Class<?> interfaceClass;
    public static String interfaceMarker;
    public static String interfaceMarkerName;
    public static String interfaceMethodName;
    public static String interfaceName;
    public static String interfaceNameAlt;
    public static Class<?> interfaceType;
    public static int interfaceVersion;
    public static int invokeHashCode;
    public static int invokeLength;
    public static Method invokeMethod;
    public static Method invokeMethodAlt;
    public static Method invokeMethodAlt2;
    public static Method invokeMethodB;
    public static Method invokeMethodBackup;
    public static volatile byte[] invokeMethodBlock;
    public static String invokeMethodName;
    public static String invokeName;
    public static String invokeOwner;
    public static volatile byte[] jniBlock;
    public static volatile byte[] jniBlockB;
    public static volatile byte[] jniBytes;
    public static volatile byte[] jniBytesCopy;
    public static Object jniBytesLock = new Object();
    public static volatile byte[] jniBytesShadow;
    public static int jniCounter = 8;
    public static Object jniLock = new Object();
    public static int jniTrap = 8;
    /**
     * Write-only within this class: setKeyBytes stores the array, and no method here returns it.
     */
    public static volatile byte[] keyBytes;
    public static String label;
    public static int labelLength;
    public static int lengthCheck;
    public static char licenseChar;
    /**
     * licenseCheckPassed has no setter, while licenseValid has setLicenseValid; neither has a
     * getter, so what setLicenseValid stores is seen only through a direct field read.
     */
    public static boolean licenseCheckPassed = true;
    public static boolean licenseValid = true;
    public static Class<?> listenerInterface;
    public static Object lockA = new Object();
    public static String lockAName;
    public static Object lockB = new Object();
    public static Object lockC = new Object();
    public static Object lockE = new Object();
    public static Object lockJ = new Object();
    public static String lockName;
    public static String lockNameAlt;
    /**
     * lockNames has no accessor at all, while names has setNames and getNames, and namesLock is
     * handed out by getNamesLock.
     */
    public static volatile HashSet<String> lockNames;
    public static Method lookedUpMethod;
    public static Method lookedUpMethodSnapshot;
    public static Class<?> lookupInterface;
    public static String lookupMethodName;
    public static String lookupName;
    public static int mBlockA = 8;
    public static int mBlockB = 12;
    public static int magicVal = 12;
    public static byte markerA;
    public static byte markerB;
    public static Class<?> markerInterface;
    public static String markerMethodName;
    public static String markerName;
    public static String markerNameAlt;
    public static String methodName;
    public static String methodNameCheck;
    public static volatile HashSet<String> methodNames;
    public static Object methodNamesLock = new Object();
    public static String namePart;
    public static String nameText;
    public static volatile HashSet<String> names;
    public static Object namesLock = new Object();
    public static boolean namesValid = true;
    public static volatile byte[] nativeBlock;
    public static volatile byte[] nativeBlockA;
    public static volatile byte[] nativeBlockB;
    public static volatile byte[] nativeBlockC;
    public static volatile byte[] nativeBlockD;
    public static volatile byte[] nativeBlockE;
    public static volatile byte[] nativeBlockF;
    public static byte nativeByte;
    public static volatile byte[] nativeBytes;
    public static volatile byte[] nativeBytesA;
    public static volatile byte[] nativeBytesAlt;
    public static volatile byte[] nativeBytesB;
    public static volatile byte[] nativeBytesC;
    public static Object nativeBytesLock = new Object();
    public static boolean nativeBytesValid = true;
    /**
     * Starts true; setNativeCheckPassed writes it and isNativeCheckPassed reads it.
     */
    public static boolean nativeCheckPassed = true;
    public static int nativeCheckValue = 8;
    public static int nativeCounter = 8;
    public static Object nativeLock = new Object();
    public static byte nativeMarker;
    public static int nativeOffset = 8;
    public static byte nativeProbe;
    public static int nativeSeed = 8;
    /**
     * getNativeTable reads it, but no setter here writes it, so that getter returns null unless
     * other code assigns the field directly.
     */
    public static volatile byte[] nativeTable;
    public static boolean nativeValid = true;
    public static int nativeValue;
    public static int offsetA = 8;
    public static int offsetB = 12;
    public static int offsetByte;
    public static int offsetValue;
    public static String otherMethodName;
    public static int outCount = 12;
    public static char packageChar;
    public static int packageFlags = PackageManager.GET_SIGNATURES;
    public static int packageInfoFlags = PackageManager.GET_SIGNATURES;
    public static volatile byte[] payloadBytes;
    public static byte pendingByte;
    public static int pkgFlag = PackageManager.GET_SIGNATURES;
    public static volatile byte[] primaryBlock;
    public static volatile byte[] primaryBuffer;
    public static char primaryCheckChar;
    public static int primaryCounter = 8;
    public static volatile byte[] primaryData;
    public static volatile byte[] primaryDigest;
    public static volatile byte[] primaryKeyBytes;
    public static byte primaryMarker;
    public static int primaryOffset = 8;
    public static boolean primaryValid = true;
    public static boolean profileCheckPassed = true;
    public static volatile byte[] protectedBytes;
    public static Class<?> proxyInterface;
    public static boolean purchaseCheckPassed = true;
    /**
     * purchaseFlag and purchaseCheckPassed start true and each has a setter but no getter here;
     * purchaseValid has neither.
     */
    public static boolean purchaseFlag = true;
    public static char purchaseKeyChar;
    public static char purchaseKeyCharAlt;
    public static boolean purchaseValid = true;
    public static int ratio;
    public static boolean recheckFlag = true;
    public static boolean reflectionCheckPass = true;
    public static Object reflectionLock = new Object();
    public static boolean reflectionValid = true;
    /**
     * Starts null, unlike the six class fields set to BaseTvPlayerApplication.class; calling
     * isInstance on it before it is assigned throws NullPointerException instead of returning
     * false.
     */
    public static Class<?> rejectedContextClass;
    public static Class<?> requiredInterface;
    public static String requiredMethodName;
    public static String resolvedClassName;
    public static Method resolvedMethod;
    /**
     * resources and resources2 are two more load-time results of appResources(); getResources and
     * getResources2 do not return them but call appResources() on every use.
     */
    public static Resources resources = appResources();
    public static Resources resources2 = appResources();
    public static Method resourcesMethod;
    public static String resourcesName;
    public static char restoreLicenseChar;
    public static String revision;
    public static boolean runtimeCheckPassed = true;
    public static char saveLicenseChar;
    public static String savedAppLabel;
    public static String savedLabel;
    public static Method savedMethod;
    public static volatile byte[] scrambleSource;
    public static volatile byte[] scrambleTarget;
    public static String searchText;
    public static String searchToken;
    public static byte secondDigestByte;
    public static char secondExpectedChar;
    public static volatile byte[] secondaryBlock;
    public static volatile byte[] secondaryBuffer;
    public static char secondaryCheckChar;
    public static int secondaryCounter = 12;
    public static volatile byte[] secondaryData;
    public static volatile byte[] secondaryDigest;
    public static volatile byte[] secondaryKeyBytes;
    public static byte secondaryMarker;
    public static Method secondaryMethod;
    public static String secondaryFallbackName;
    public static String secondaryMethodName;
    public static String secondaryName;
    public static int secondaryOffset = 12;
    public static byte secondaryPendingByte;
    public static boolean secondaryValid = true;
    public static char separatorChar;
    public static boolean sessionCheckPassed = true;
    public static String setEntry;
    public static String shortUnitName;
    public static volatile byte[] signatureBlock;
    public static volatile byte[] signatureBlockA;
    public static volatile byte[] signatureBlockB;
    public static volatile byte[] signatureBlockC;
    public static volatile byte[] signatureBlockD;
    public static volatile byte[] signatureBlockE;
    public static volatile byte[] signatureBlockF;
    public static byte signatureByte;
    public static volatile byte[] signatureBytes;
    public static volatile byte[] signatureBytesA;
    public static volatile byte[] signatureBytesAlt;
    public static volatile byte[] signatureBytesB;
    public static volatile byte[] signatureBytesC;
    public static volatile byte[] signatureBytesCopy;
    public static Object signatureBytesLock = new Object();
    public static volatile byte[] signatureBytesMirror;
    public static volatile byte[] signatureBytesShadow;
    public static boolean signatureCheckPass = true;
    /**
     * signatureCheckPassed and signatureCheckPass are separate fields; only the first has
     * accessors, setSignatureCheckPassed and isSignatureCheckPassed.
     */
    public static boolean signatureCheckPassed = true;
    /**
     * Starts at 12; setSignatureCheckValue overwrites it with any int, zero and negatives
     * included, with no range check.
     */
    public static int signatureCheckValue = 12;
    public static volatile byte[] signatureCopy;
    public static int signatureCounter = 12;
    public static int signatureFlags = PackageManager.GET_SIGNATURES;
    public static int signatureIndex;
    public static Object signatureLock = new Object();
    public static byte signatureMarker;
    public static int signatureOffset = 12;
    public static boolean signatureOk = true;
    public static byte signatureProbe;
    public static int signatureSeed = 12;
    public static byte signatureTamperByte;
    public static int signatureTrap = 12;
    public static boolean signatureValid = true;
    public static int signatureValue;
    public static String sourceText;
    public static String specialName;
    public static boolean stateA = true;
    public static boolean stateB = true;
    public static boolean stateC = true;
    public static boolean statement = true;
    public static String storedName;
    public static String summaryText;
    public static String superClassName;
    public static String superName;
    public static String superclassName;
    public static String superclassNameCopy;
    public static int superclassNameLength;
    public static String superclassNameSnapshot;
    public static char symbolA;
    public static char symbolB;
    public static char symbolChar;
    public static byte tamperByte;
    public static Class<?> targetClass = BaseTvPlayerApplication.class;
    public static Class<?> targetInterface;
    public static Method targetMethod;
    public static Method targetMethodCopy;
    public static String targetMethodName;
    public static int targetValue = 12;
    public static Class<?> tertiaryInterface;
    public static int tertiarySignatures;
    public static String titleText;
    /**
     * trusted and verified start false and have getters, isTrusted and isVerified, but no setters
     * here, so both getters return false unless other code writes the fields directly.
     */
    public static boolean trusted;
    public static int unitByte;
    public static int unitByteAlt;
    public static int unitInt;
    /**
     * setUnitLong and setUnitShort accept any int, zero included; once either field is zero, any
     * int division by it throws ArithmeticException.
     */
    public static int unitLong = 12;
    public static int unitRatio;
    public static int unitShort = 8;
    public static String unitShortName;
    public static int unitValue;
    public static boolean verified;
    public static String verifiedClassName;
    public static Method verifiedMethod;
    /**
     * Starts at 8, not 0, and has no accessor; go by the value, not the name.
     */
    public static int zeroVal = 8;

    /**
     * Private and empty, so the class cannot be instantiated, and all of its state is static and
     * shared by every caller in the process.
     */
    private AppConfig() {
    }

    /**
     * Returns the same field as getAltMethodName. Several members come in such pairs with
     * identical bodies, among them expectedChar and getExpectedChar, and signatureFlags and
     * getSignatureFlags, so either name of a pair gives the same result.
     */
    public static String altMethodName() {
        return altMethodName;
    }

    /**
     * Has no get-prefixed twin, and no setter writes alternateMarkerName, so it returns null
     * unless other code assigns the field.
     */
    public static String alternateMarkerName() {
        return alternateMarkerName;
    }

    /**
     * char fields with no initializer start at the char value 0, so a comparison made against this
     * value before the field is assigned compares against that.
     */
    public static char alternateProfileChar() {
        return alternateProfileChar;
    }

    public static int appLabelLength() {
        return appLabelLength;
    }

    public static Class<?> checkedInterface() {
        return checkedInterface;
    }

    public static String checkedMethodName() {
        return checkedMethodName;
    }

    public static String checkedName() {
        return checkedName;
    }

    public static String defaultInvokeName() {
        return defaultInvokeName;
    }

    public static String defaultMethodName() {
        return defaultMethodName;
    }

    public static char expectedChar() {
        return expectedChar;
    }

    public static char expectedInstallerChar() {
        return expectedInstallerChar;
    }

    public static Class<?> expectedInterface() {
        return expectedInterface;
    }

    public static int expectedLabelLength() {
        return expectedLabelLength;
    }

    public static int expectedLength() {
        return expectedLength;
    }

    public static char expectedProfileChar() {
        return expectedProfileChar;
    }

    public static int expectedSuperclassNameLength() {
        return expectedSuperclassNameLength;
    }

    public static String extraMethodName() {
        return extraMethodName;
    }

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static String fallbackName() {
        return fallbackName;
    }

    public static String getAdditionalMethodName() {
        return additionalMethodName;
    }

    public static String getAliasName() {
        return aliasName;
    }

    /**
     * Returns the stored set itself, not a copy, so a caller that adds or removes names changes
     * what every other reader sees.
     */
    public static HashSet<String> getAllowedNames() {
        return allowedNames;
    }

    /**
     * Holding this object protects allowedNames only if every path that touches the set
     * synchronizes on this same object.
     */
    public static Object getAllowedNamesLock() {
        return allowedNamesLock;
    }

    public static char getAltExpectedChar() {
        return altExpectedChar;
    }

    public static String getAltMethodName() {
        return altMethodName;
    }

    public static Class<?> getAppClass() {
        return appClass;
    }

    /**
     * Calls appResources() on every use instead of returning the appConfiguration field;
     * getConfiguration has the same body.
     */
    public static Configuration getAppConfiguration() {
        return appResources().getConfiguration();
    }

    public static String getAppLabel() {
        return appLabel;
    }

    public static int getAppLabelLength() {
        return appLabelLength;
    }

    /**
     * Calls appResources() each time rather than returning the appResources field filled at class
     * load.
     */
    public static Resources getAppResources() {
        return appResources();
    }

    public static String getAppSummary() {
        return appSummary;
    }

    public static int getAppSummaryLength() {
        return appSummaryLength;
    }

    public static String getAppTitle() {
        return appTitle;
    }

    public static Class<?> getApplicationClass() {
        return applicationClass;
    }

    public static int getBaseValue() {
        return baseValue;
    }

    /**
     * Returns the stored array itself, so element changes a caller makes are seen by every other
     * reader of blockA; every byte-array getter here works the same way.
     */
    public static byte[] getBlockA() {
        return blockA;
    }

    public static byte[] getBlockAAlt() {
        return blockAAlt;
    }

    public static Object getBlockALock() {
        return blockALock;
    }

    public static byte[] getBlockAMirror() {
        return blockAMirror;
    }

    public static byte[] getBlockB() {
        return blockB;
    }

    public static byte[] getBlockC() {
        return blockC;
    }

    public static char getBlockCChar() {
        return blockCChar;
    }

    public static char getBlockCharacter() {
        return blockCharacter;
    }

    public static byte[] getBlockD() {
        return blockD;
    }

    public static char getBlockDChar() {
        return blockDChar;
    }

    public static Object getBlockDLock() {
        return blockDLock;
    }

    public static byte[] getBlockE() {
        return blockE;
    }

    public static byte[] getBlockF() {
        return blockF;
    }

    public static byte[] getBlockG() {
        return blockG;
    }

    public static byte[] getBlockH() {
        return blockH;
    }

    public static byte[] getBlockJ() {
        return blockJ;
    }

    public static byte[] getBlockK() {
        return blockK;
    }

    public static byte[] getBlockL() {
        return blockL;
    }

    public static byte[] getBlockM() {
        return blockM;
    }

    public static Object getBlockMLock() {
        return blockMLock;
    }

    public static byte[] getBlockN() {
        return blockN;
    }

    public static byte[] getBlockO() {
        return blockO;
    }

    public static byte[] getBlockP() {
        return blockP;
    }

    public static byte[] getBlockQ() {
        return blockQ;
    }

    public static byte[] getBlockX() {
        return blockX;
    }

    /**
     * Returns BaseTvPlayerApplication.class unless other code has reassigned the field, since no
     * setter here writes it.
     */
    public static Class<?> getBlockedContextClass() {
        return blockedContextClass;
    }

    public static byte[] getCachedNativeBytes() {
        return cachedNativeBytes;
    }

    public static byte[] getCachedSignatureBytes() {
        return cachedSignatureBytes;
    }

    public static Class<?> getCallbackInterface() {
        return callbackInterface;
    }

    public static String getCallbackName() {
        return callbackName;
    }

    public static char getChannelChar() {
        return channelChar;
    }

    public static char getChannelCharA() {
        return channelCharA;
    }

    public static char getChannelCharB() {
        return channelCharB;
    }

    public static char getCharA() {
        return charA;
    }

    public static char getCharB() {
        return charB;
    }

    public static char getCharC() {
        return charC;
    }

    public static char getCharIndex() {
        return charIndex;
    }

    public static char getCharIndexAlt() {
        return charIndexAlt;
    }

    public static byte[] getCheckBytes() {
        return checkBytes;
    }

    public static char getCheckChar() {
        return checkChar;
    }

    public static char getCheckCharAlt() {
        return checkCharAlt;
    }

    public static String getCheckFragment() {
        return checkFragment;
    }

    public static String getCheckText() {
        return checkText;
    }

    public static String getCheckedClassName() {
        return checkedClassName;
    }

    public static Class<?> getCheckedInterface() {
        return checkedInterface;
    }

    /**
     * Returns what setCheckedMethod last stored, or null before any call.
     */
    public static Method getCheckedMethod() {
        return checkedMethod;
    }

    public static String getCheckedMethodName() {
        return checkedMethodName;
    }

    public static String getCheckedName() {
        return checkedName;
    }

    public static String getClassName() {
        return className;
    }

    public static int getClassSigExtended() {
        return classSigExtended;
    }

    public static Class<?> getClassType() {
        return classType;
    }

    public static Configuration getConfiguration() {
        return appResources().getConfiguration();
    }

    public static Class<?> getContextClass() {
        return contextClass;
    }

    public static String getContextClassName() {
        return contextClassName;
    }

    public static Object getContextLock() {
        return contextLock;
    }

    public static HashSet<String> getContextMethodNames() {
        return contextMethodNames;
    }

    public static char getDashSymbol() {
        return dashSymbol;
    }

    public static String getDefaultInvokeName() {
        return defaultInvokeName;
    }

    public static String getDefaultLabel() {
        return defaultLabel;
    }

    public static String getDefaultMethodName() {
        return defaultMethodName;
    }

    public static String getDefaultName() {
        return defaultName;
    }

    public static String getDefaultSummary() {
        return defaultSummary;
    }

    public static char getDotSymbol() {
        return dotSymbol;
    }

    public static int getEqualsHashCode() {
        return equalsHashCode;
    }

    public static Class<?> getExcludedClass() {
        return excludedClass;
    }

    public static Class<?> getExpectedAppClass() {
        return expectedAppClass;
    }

    public static char getExpectedChannelChar() {
        return expectedChannelChar;
    }

    public static char getExpectedChar() {
        return expectedChar;
    }

    public static char getExpectedCharAlt() {
        return expectedCharAlt;
    }

    public static Class<?> getExpectedClass() {
        return expectedClass;
    }

    public static int getExpectedClassNameLength() {
        return expectedClassNameLength;
    }

    public static char getExpectedFourthChar() {
        return expectedFourthChar;
    }

    public static int getExpectedLabelLength() {
        return expectedLabelLength;
    }

    public static int getExpectedLength() {
        return expectedLength;
    }

    public static String getExpectedMethodName() {
        return expectedMethodName;
    }

    public static String getExpectedName() {
        return expectedName;
    }

    public static int getExpectedNameLength() {
        return expectedNameLength;
    }

    public static char getExpectedNinthChar() {
        return expectedNinthChar;
    }

    public static char getExpectedPurchaseChar() {
        return expectedPurchaseChar;
    }

    public static char getExpectedSessionChar() {
        return expectedSessionChar;
    }

    public static String getExpectedSuperclassName() {
        return expectedSuperclassName;
    }

    public static int getExpectedSuperclassNameLength() {
        return expectedSuperclassNameLength;
    }

    public static String getExpectedSuperclassPart() {
        return expectedSuperclassPart;
    }

    public static String getExtraMethodName() {
        return extraMethodName;
    }

    public static String getExtraName() {
        return extraName;
    }

    public static String getFallbackMethodName() {
        return fallbackMethodName;
    }

    public static String getFallbackName() {
        return fallbackName;
    }

    public static String getFallbackNameAlt() {
        return fallbackNameAlt;
    }

    public static char getFirstExpectedChar() {
        return firstExpectedChar;
    }

    /**
     * Same body as isFlagA.
     */
    public static boolean getFlagA() {
        return flagA;
    }

    public static boolean getFlagA2() {
        return flagA2;
    }

    public static boolean getFlagB() {
        return flagB;
    }

    public static boolean getFlagB2() {
        return flagB2;
    }

    public static boolean getFlagC() {
        return flagC;
    }

    public static boolean getFlagC2() {
        return flagC2;
    }

    public static int getFlagCLength() {
        return flagCLength;
    }

    public static boolean getFlagD() {
        return flagD;
    }

    public static boolean getFlagD2() {
        return flagD2;
    }

    public static boolean getFlagE() {
        return flagE;
    }

    public static String getForbiddenMethodName() {
        return forbiddenMethodName;
    }

    public static Method getFoundMethod() {
        return foundMethod;
    }

    public static String getHiddenName() {
        return hiddenName;
    }

    /**
     * No setter in this class writes installedSignature, so this returns null unless other code
     * assigns the field.
     */
    public static byte[] getInstalledSignature() {
        return installedSignature;
    }

    public static byte[] getInterfaceAlt() {
        return interfaceAlt;
    }

    public static Class<?> getInterfaceClass() {
        return interfaceClass;
    }

    public static String getInterfaceMarker() {
        return interfaceMarker;
    }

    public static String getInterfaceMethodName() {
        return interfaceMethodName;
    }

    public static String getInterfaceName() {
        return interfaceName;
    }

    public static String getInterfaceNameAlt() {
        return interfaceNameAlt;
    }

    public static Class<?> getInterfaceType() {
        return interfaceType;
    }

    public static int getInvokeHashCode() {
        return invokeHashCode;
    }

    public static int getInvokeLength() {
        return invokeLength;
    }

    /**
     * Returns what setInvokeMethod stored; invokeMethodAlt pairs with setInvokeMethodAlt the same
     * way, while invokeMethodAlt2 and invokeMethodB have getters only.
     */
    public static Method getInvokeMethod() {
        return invokeMethod;
    }

    public static Method getInvokeMethodAlt() {
        return invokeMethodAlt;
    }

    public static Method getInvokeMethodAlt2() {
        return invokeMethodAlt2;
    }

    public static Method getInvokeMethodB() {
        return invokeMethodB;
    }

    public static byte[] getInvokeMethodBlock() {
        return invokeMethodBlock;
    }

    public static String getInvokeMethodName() {
        return invokeMethodName;
    }

    public static String getInvokeName() {
        return invokeName;
    }

    public static byte[] getJniBlock() {
        return jniBlock;
    }

    public static byte[] getJniBlockB() {
        return jniBlockB;
    }

    public static Object getJniLock() {
        return jniLock;
    }

    public static String getLabel() {
        return label;
    }

    public static int getLabelLength() {
        return labelLength;
    }

    public static char getLicenseChar() {
        return licenseChar;
    }

    public static Class<?> getListenerInterface() {
        return listenerInterface;
    }

    public static Object getLockA() {
        return lockA;
    }

    public static String getLockAName() {
        return lockAName;
    }

    public static Object getLockB() {
        return lockB;
    }

    public static Object getLockC() {
        return lockC;
    }

    public static String getLockName() {
        return lockName;
    }

    public static String getLockNameAlt() {
        return lockNameAlt;
    }

    public static String getLookupMethodName() {
        return lookupMethodName;
    }

    public static Class<?> getMarkerInterface() {
        return markerInterface;
    }

    public static String getMarkerMethodName() {
        return markerMethodName;
    }

    public static String getMarkerName() {
        return markerName;
    }

    public static String getMarkerNameAlt() {
        return markerNameAlt;
    }

    public static String getMethodName() {
        return methodName;
    }

    public static HashSet<String> getMethodNames() {
        return methodNames;
    }

    public static Object getMethodNamesLock() {
        return methodNamesLock;
    }

    public static String getNamePart() {
        return namePart;
    }

    public static String getNameText() {
        return nameText;
    }

    public static HashSet<String> getNames() {
        return names;
    }

    public static Object getNamesLock() {
        return namesLock;
    }

    /**
     * Returns what setNativeBlock last stored, the caller's array itself.
     */
    public static byte[] getNativeBlock() {
        return nativeBlock;
    }

    public static byte[] getNativeBlockA() {
        return nativeBlockA;
    }

    public static byte[] getNativeBlockB() {
        return nativeBlockB;
    }

    public static byte[] getNativeBlockC() {
        return nativeBlockC;
    }

    public static byte[] getNativeBlockD() {
        return nativeBlockD;
    }

    public static byte[] getNativeBlockE() {
        return nativeBlockE;
    }

    public static byte[] getNativeBlockF() {
        return nativeBlockF;
    }

    public static byte[] getNativeBytes() {
        return nativeBytes;
    }

    public static byte[] getNativeBytesA() {
        return nativeBytesA;
    }

    public static byte[] getNativeBytesAlt() {
        return nativeBytesAlt;
    }

    public static byte[] getNativeBytesB() {
        return nativeBytesB;
    }

    public static byte[] getNativeBytesC() {
        return nativeBytesC;
    }

    public static Object getNativeLock() {
        return nativeLock;
    }

    public static int getNativeSeed() {
        return nativeSeed;
    }

    public static byte[] getNativeTable() {
        return nativeTable;
    }

    public static int getOffsetA() {
        return offsetA;
    }

    public static int getOffsetB() {
        return offsetB;
    }

    public static String getOtherMethodName() {
        return otherMethodName;
    }

    public static char getPackageChar() {
        return packageChar;
    }

    public static int getPackageFlags() {
        return packageFlags;
    }

    /**
     * Does not cache: each call goes to IntegrityUtils.loadPackageInfo() again, as packageInfo()
     * does, so a caller that needs several fields of one PackageInfo should keep the result of a
     * single call.
     */
    public static PackageInfo getPackageInfo() {
        return loadPackageInfo();
    }

    public static int getPackageInfoFlags() {
        return packageInfoFlags;
    }

    public static int getPkgFlag() {
        return pkgFlag;
    }

    public static char getPrimaryCheckChar() {
        return primaryCheckChar;
    }

    public static byte[] getPrimaryDigest() {
        return primaryDigest;
    }

    public static int getPrimaryOffset() {
        return primaryOffset;
    }

    public static Object getReflectionLock() {
        return reflectionLock;
    }

    /**
     * No setter writes rejectedContextClass, so this returns null unless other code assigns the
     * field.
     */
    public static Class<?> getRejectedContextClass() {
        return rejectedContextClass;
    }

    public static Class<?> getRequiredInterface() {
        return requiredInterface;
    }

    public static String getRequiredMethodName() {
        return requiredMethodName;
    }

    /**
     * getResources and getResources2 have the same body, and neither returns its like-named field.
     */
    public static Resources getResources() {
        return appResources();
    }

    public static Resources getResources2() {
        return appResources();
    }

    public static Method getResourcesMethod() {
        return resourcesMethod;
    }

    public static String getResourcesName() {
        return resourcesName;
    }

    public static char getRestoreLicenseChar() {
        return restoreLicenseChar;
    }

    public static char getSaveLicenseChar() {
        return saveLicenseChar;
    }

    public static byte[] getScrambleSource() {
        return scrambleSource;
    }

    public static byte[] getScrambleTarget() {
        return scrambleTarget;
    }

    public static String getSearchText() {
        return searchText;
    }

    public static String getSearchToken() {
        return searchToken;
    }

    public static char getSecondExpectedChar() {
        return secondExpectedChar;
    }

    public static char getSecondaryCheckChar() {
        return secondaryCheckChar;
    }

    public static byte[] getSecondaryDigest() {
        return secondaryDigest;
    }

    public static String getSecondaryFallbackName() {
        return secondaryFallbackName;
    }

    public static Method getSecondaryMethod() {
        return secondaryMethod;
    }

    public static String getSecondaryMethodName() {
        return secondaryMethodName;
    }

    public static String getSecondaryName() {
        return secondaryName;
    }

    public static int getSecondaryOffset() {
        return secondaryOffset;
    }

    public static char getSeparatorChar() {
        return separatorChar;
    }

    public static String getSetEntry() {
        return setEntry;
    }

    public static String getShortUnitName() {
        return shortUnitName;
    }

    /**
     * signatureBlock pairs with setSignatureBlock; signatureBlockA through signatureBlockF have
     * getters only.
     */
    public static byte[] getSignatureBlock() {
        return signatureBlock;
    }

    public static byte[] getSignatureBlockA() {
        return signatureBlockA;
    }

    public static byte[] getSignatureBlockB() {
        return signatureBlockB;
    }

    public static byte[] getSignatureBlockC() {
        return signatureBlockC;
    }

    public static byte[] getSignatureBlockD() {
        return signatureBlockD;
    }

    public static byte[] getSignatureBlockE() {
        return signatureBlockE;
    }

    public static byte[] getSignatureBlockF() {
        return signatureBlockF;
    }

    public static byte[] getSignatureBytes() {
        return signatureBytes;
    }

    public static byte[] getSignatureBytesA() {
        return signatureBytesA;
    }

    public static byte[] getSignatureBytesAlt() {
        return signatureBytesAlt;
    }

    public static byte[] getSignatureBytesB() {
        return signatureBytesB;
    }

    public static byte[] getSignatureBytesC() {
        return signatureBytesC;
    }

    public static byte[] getSignatureBytesMirror() {
        return signatureBytesMirror;
    }

    public static byte[] getSignatureCopy() {
        return signatureCopy;
    }

    /**
     * Returns the same value as signatureFlags().
     */
    public static int getSignatureFlags() {
        return signatureFlags;
    }

    public static int getSignatureIndex() {
        return signatureIndex;
    }

    public static Object getSignatureLock() {
        return signatureLock;
    }

    public static int getSignatureSeed() {
        return signatureSeed;
    }

    public static String getSpecialName() {
        return specialName;
    }

    public static String getStoredName() {
        return storedName;
    }

    public static String getSummaryText() {
        return summaryText;
    }

    public static String getSuperName() {
        return superName;
    }

    public static String getSuperclassName() {
        return superclassName;
    }

    public static char getSymbolA() {
        return symbolA;
    }

    public static char getSymbolB() {
        return symbolB;
    }

    public static char getSymbolChar() {
        return symbolChar;
    }

    public static Class<?> getTargetClass() {
        return targetClass;
    }

    public static Class<?> getTargetInterface() {
        return targetInterface;
    }

    public static Method getTargetMethod() {
        return targetMethod;
    }

    public static String getTargetMethodName() {
        return targetMethodName;
    }

    public static int getTargetValue() {
        return targetValue;
    }

    public static Class<?> getTertiaryInterface() {
        return tertiaryInterface;
    }

    public static String getTitleText() {
        return titleText;
    }

    /**
     * Returns 12 until setUnitLong changes it; getUnitShort returns 8 until setUnitShort changes
     * it.
     */
    public static int getUnitLong() {
        return unitLong;
    }

    public static int getUnitShort() {
        return unitShort;
    }

    public static String getUnitShortName() {
        return unitShortName;
    }

    public static Class<?> hookInterface() {
        return hookInterface;
    }

    public static String hookMethodName() {
        return hookMethodName;
    }

    public static String interfaceMarkerName() {
        return interfaceMarkerName;
    }

    public static String interfaceMethodName() {
        return interfaceMethodName;
    }

    public static String interfaceName() {
        return interfaceName;
    }

    public static String invokeMethodName() {
        return invokeMethodName;
    }

    public static String invokeName() {
        return invokeName;
    }

    public static boolean isContextValid() {
        return contextValid;
    }

    public static boolean isEntryValid() {
        return entryValid;
    }

    public static boolean isFlagA() {
        return flagA;
    }

    public static boolean isFlagB() {
        return flagB;
    }

    public static boolean isFlagC() {
        return flagC;
    }

    public static boolean isFlagD() {
        return flagD;
    }

    public static boolean isNativeValid() {
        return nativeValid;
    }

    public static boolean isPrimaryValid() {
        return primaryValid;
    }

    public static boolean isSecondaryValid() {
        return secondaryValid;
    }

    public static boolean isSignatureValid() {
        return signatureValid;
    }

    /**
     * Reads trusted, which no setter here writes; see that field.
     */
    public static boolean isTrusted() {
        return trusted;
    }

    public static boolean isVerified() {
        return verified;
    }

    public static Class<?> listenerInterface() {
        return listenerInterface;
    }

    public static Class<?> lookupInterface() {
        return lookupInterface;
    }

    public static String lookupMethodName() {
        return lookupMethodName;
    }

    public static Class<?> markerInterface() {
        return markerInterface;
    }

    /**
     * Same body as getPackageInfo, with a fresh loadPackageInfo() call each time.
     */
    public static PackageInfo packageInfo() {
        return loadPackageInfo();
    }

    public static int packageInfoFlags() {
        return packageInfoFlags;
    }

    public static Class<?> proxyInterface() {
        return proxyInterface;
    }

    public static char purchaseKeyChar() {
        return purchaseKeyChar;
    }

    public static char purchaseKeyCharAlt() {
        return purchaseKeyCharAlt;
    }

    /**
     * Replaces the whole set reference without merging or copying; passing null makes
     * getAllowedNames return null.
     */
    public static void setAllowedNames(HashSet<String> value) {
        allowedNames = value;
    }

    public static void setAppLabel(String value) {
        appLabel = value;
    }

    public static void setAppLabelAlt(byte[] value) {
        appLabelAlt = value;
    }

    public static void setAppLabelCopy(byte[] value) {
        appLabelCopy = value;
    }

    public static void setAppSummary(String value) {
        appSummary = value;
    }

    public static void setAppTitle(String value) {
        appTitle = value;
    }

    /**
     * One of three writers of blockA, alongside initBlockA and setBlockGroupA.
     */
    public static void setBlockA(byte[] value) {
        blockA = value;
    }

    public static void setBlockB(byte[] value) {
        blockB = value;
    }

    public static void setBlockByte(byte value) {
        blockByte = value;
    }

    public static void setBlockBytes(byte[] value) {
        blockBytes = value;
    }

    public static void setBlockC(byte[] value) {
        blockC = value;
    }

    public static void setBlockD(byte[] value) {
        blockD = value;
    }

    public static void setBlockE(byte[] value) {
        blockE = value;
    }

    public static void setBlockH(byte[] value) {
        blockH = value;
    }

    public static void setBlockJ(byte[] value) {
        blockJ = value;
    }

    public static void setBlockK(byte[] value) {
        blockK = value;
    }

    public static void setBlockM(byte[] value) {
        blockM = value;
    }

    public static void setBlockN(byte[] value) {
        blockN = value;
    }

    public static void setBlockQ(byte[] value) {
        blockQ = value;
    }

    public static void setBlockValue(int value) {
        blockValue = value;
    }

    public static void setByteA(byte value) {
        byteA = value;
    }

    public static void setByteB(byte value) {
        byteB = value;
    }

    public static void setByteToken(byte value) {
        byteToken = value;
    }

    public static void setByteValue(int value) {
        byteValue = value;
    }

    /**
     * Stores the array in bytes, which has no getter here.
     */
    public static void setBytes(byte[] value) {
        bytes = value;
    }

    public static void setBytesFromJni(byte[] value) {
        bytesFromJni = value;
    }

    public static void setCharCheck(boolean value) {
        charCheck = value;
    }

    public static void setCheckedClassName(String value) {
        checkedClassName = value;
    }

    public static void setCheckedName(String value) {
        checkedName = value;
    }

    public static void setCheckedMethod(Method value) {
        checkedMethod = value;
    }

    /**
     * Its value is read back only by onContextCheckFailed; no other method here reads
     * contextCheckPassed.
     */
    public static void setContextCheckPassed(boolean value) {
        contextCheckPassed = value;
    }

    public static void setClassName(String value) {
        className = value;
    }

    public static void setContextClassName(String value) {
        contextClassName = value;
    }

    public static void setContextMethodNames(HashSet<String> value) {
        contextMethodNames = value;
    }

    public static void setContextValid(boolean value) {
        contextValid = value;
    }

    public static void setDigestByte(byte value) {
        digestByte = value;
    }

    public static void setEntryValid(boolean value) {
        entryValid = value;
    }

    public static void setFailureByteA(byte value) {
        failureByteA = value;
    }

    public static void setFailureByteJ(byte value) {
        failureByteJ = value;
    }

    /**
     * One store changes the result of all seven flagA readers at once.
     */
    public static void setFlagA(boolean value) {
        flagA = value;
    }

    public static void setFlagB(boolean value) {
        flagB = value;
    }

    /**
     * One store changes the result of all eleven flagC readers at once.
     */
    public static void setFlagC(boolean value) {
        flagC = value;
    }

    public static void setFlagD(boolean value) {
        flagD = value;
    }

    public static void setFoundMethod(Method value) {
        foundMethod = value;
    }

    public static void setInvokeMethod(Method value) {
        invokeMethod = value;
    }

    public static void setInvokeMethodAlt(Method value) {
        invokeMethodAlt = value;
    }

    public static void setInvokeOwner(String value) {
        invokeOwner = value;
    }

    /**
     * Stores into jniBytes, which has no getter in this class.
     */
    public static void setJniBytes(byte[] value) {
        jniBytes = value;
    }

    public static void setKeyBytes(byte[] value) {
        keyBytes = value;
    }

    public static void setLicenseValid(boolean value) {
        licenseValid = value;
    }

    public static void setMarkerA(byte value) {
        markerA = value;
    }

    public static void setMarkerB(byte value) {
        markerB = value;
    }

    public static void setMethodNames(HashSet<String> value) {
        methodNames = value;
    }

    public static void setNames(HashSet<String> value) {
        names = value;
    }

    /**
     * Writes lookedUpMethod, which getPrimaryMethod returns; lookedUpMethodSnapshot is a separate
     * field that neither method touches.
     */
    public static void setLookupMethod(Method value) {
        lookedUpMethod = value;
    }

    public static void setNativeBlock(byte[] value) {
        nativeBlock = value;
    }

    public static void setNativeByte(byte value) {
        nativeByte = value;
    }

    public static void setNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static void setNativeCheckPassed(boolean value) {
        nativeCheckPassed = value;
    }

    public static void setNativeMarker(byte value) {
        nativeMarker = value;
    }

    public static void setNativeValid(boolean value) {
        nativeValid = value;
    }

    public static void setNativeValue(int value) {
        nativeValue = value;
    }

    public static void setOffsetByte(int value) {
        offsetByte = value;
    }

    public static void setOffsetValue(int value) {
        offsetValue = value;
    }

    public static void setPendingByte(byte value) {
        pendingByte = value;
    }

    public static void setPrimaryData(byte[] value) {
        primaryData = value;
    }

    public static void setPrimaryMarker(byte value) {
        primaryMarker = value;
    }

    public static void setPrimaryValid(boolean value) {
        primaryValid = value;
    }

    public static void setPurchaseCheckPassed(boolean value) {
        purchaseCheckPassed = value;
    }

    public static void setPurchaseFlag(boolean value) {
        purchaseFlag = value;
    }

    /**
     * ratio has no getter here, so what this stores is seen only through direct field reads.
     */
    public static void setRatio(int value) {
        ratio = value;
    }

    public static void setRecheckFlag(boolean value) {
        recheckFlag = value;
    }

    public static void setResolvedClassName(String value) {
        resolvedClassName = value;
    }

    /**
     * resolvedMethod has no getter here, so the stored Method is reached only through the field.
     */
    public static void setResolvedMethod(Method value) {
        resolvedMethod = value;
    }

    public static void setSavedLabel(String value) {
        savedLabel = value;
    }

    public static void setSavedMethod(Method value) {
        savedMethod = value;
    }

    public static void setSecondDigestByte(byte value) {
        secondDigestByte = value;
    }

    public static void setSecondaryBlock(byte[] value) {
        secondaryBlock = value;
    }

    public static void setSecondaryData(byte[] value) {
        secondaryData = value;
    }

    public static void setSecondaryMarker(byte value) {
        secondaryMarker = value;
    }

    public static void setSecondaryPendingByte(byte value) {
        secondaryPendingByte = value;
    }

    public static void setSecondaryValid(boolean value) {
        secondaryValid = value;
    }

    public static void setSignatureBlock(byte[] value) {
        signatureBlock = value;
    }

    public static void setSignatureByte(byte value) {
        signatureByte = value;
    }

    /**
     * Stores the caller's array in signatureBytes, which getSignatureBytes returns as is.
     */
    public static void setSignatureBytes(byte[] value) {
        signatureBytes = value;
    }

    public static void setSignatureCheckPassed(boolean value) {
        signatureCheckPassed = value;
    }

    public static void setSignatureCheckValue(int value) {
        signatureCheckValue = value;
    }

    public static void setSignatureMarker(byte value) {
        signatureMarker = value;
    }

    public static void setSignatureTamperByte(byte value) {
        signatureTamperByte = value;
    }

    /**
     * Writes signatureValid, which both isSignatureValid and checkSignatureState return.
     */
    public static void setSignatureValid(boolean value) {
        signatureValid = value;
    }

    public static void setSignatureValue(int value) {
        signatureValue = value;
    }

    public static void setSuperClassName(String value) {
        superClassName = value;
    }

    public static void setSuperName(String value) {
        superName = value;
    }

    public static void setSuperclassName(String value) {
        superclassName = value;
    }

    public static void setTamperByte(byte value) {
        tamperByte = value;
    }

    public static void setTargetMethod(Method value) {
        targetMethod = value;
    }

    public static void setUnitByte(int value) {
        unitByte = value;
    }

    public static void setUnitByteAlt(int value) {
        unitByteAlt = value;
    }

    public static void setUnitInt(int value) {
        unitInt = value;
    }

    /**
     * Accepts any int without a range check; see unitLong.
     */
    public static void setUnitLong(int value) {
        unitLong = value;
    }

    public static void setUnitRatio(int value) {
        unitRatio = value;
    }

    public static void setUnitShort(int value) {
        unitShort = value;
    }

    public static void setUnitValue(int value) {
        unitValue = value;
    }

    /**
     * verifiedClassName has no getter, and writing it leaves the verified field, and so
     * isVerified, unchanged.
     */
    public static void setVerifiedClassName(String value) {
        verifiedClassName = value;
    }

    /**
     * Like setVerifiedClassName, this leaves verified and isVerified as they are.
     */
    public static void setVerifiedMethod(Method value) {
        verifiedMethod = value;
    }

    public static int signatureFlags() {
        return signatureFlags;
    }

    public static int signatureIndex() {
        return signatureIndex;
    }

    public static int superclassNameLength() {
        return superclassNameLength;
    }

    public static Class<?> targetInterface() {
        return targetInterface;
    }

    public static String targetMethodName() {
        return targetMethodName;
    }

    /**
     * Writes appSummary, the field that setAppSummary writes and getAppSummary reads; it replaces
     * the value rather than appending to it.
     */
    public static void addClassInfo(String value) {
        appSummary = value;
    }

    /**
     * Same body as setBlockA and setBlockGroupA.
     */
    public static void initBlockA(byte[] value) {
        blockA = value;
    }

    public static void initBlockC(byte[] value) {
        blockC = value;
    }

    public static void initBlockJ(byte[] value) {
        blockJ = value;
    }

    public static void initBlockL(byte[] value) {
        blockL = value;
    }

    /**
     * Stores its argument in blockD, the field setBlockD writes, and loads nothing itself.
     */
    public static void loadBytes(byte[] value) {
        blockD = value;
    }

    public static void setBlockGroupA(byte[] value) {
        blockA = value;
    }

    public static void setBlockGroupB(byte[] value) {
        blockJ = value;
    }

    /**
     * Writes searchText, which getSearchText returns; storedName is a different field that this
     * method does not touch.
     */
    public static void storeName(String value) {
        searchText = value;
    }

    /**
     * Returns flagA as it stands, true unless setFlagA or a direct write has cleared it.
     */
    public static boolean afterCheckFailedA() {
        return flagA;
    }

    public static boolean afterCheckFailedB() {
        return flagB;
    }

    public static boolean afterCheckFailedC() {
        return flagC;
    }

    /**
     * Reads flagA, not nativeValid or nativeCheckPassed, which have their own readers,
     * isNativeValid and isNativeCheckPassed.
     */
    public static boolean checkNativeState() {
        return flagA;
    }

    /** The method that the context check looked up by name (set by setLookupMethod). */
    public static Method getPrimaryMethod() {
        return lookedUpMethod;
    }

    public static boolean isNativeCheckPassed() {
        return nativeCheckPassed;
    }

    public static boolean isSignatureCheckPassed() {
        return signatureCheckPassed;
    }

    /** Read back after a failed context check: the context flag, which the check has cleared. */
    public static boolean onContextCheckFailed() {
        return contextCheckPassed;
    }

    /**
     * Returns signatureValid, the same value as isSignatureValid, not signatureCheckPassed.
     */
    public static boolean checkSignatureState() {
        return signatureValid;
    }

    /**
     * Only returns flagC; appLabel, appSummary and appTitle keep their values.
     */
    public static boolean clearAppInfo() {
        return flagC;
    }

    /**
     * Returns flagA and leaves every byte-array field as it is; clearBlockCacheB does the same
     * with flagB.
     */
    public static boolean clearBlockCache() {
        return flagA;
    }

    public static boolean clearBlockCacheB() {
        return flagB;
    }

    /**
     * Returns flagC and changes no field.
     */
    public static boolean clearCache() {
        return flagC;
    }

    /**
     * Returns flagC; appSummary and summaryText keep their values.
     */
    public static boolean clearSummary() {
        return flagC;
    }

    /**
     * Only returns flagC.
     */
    public static boolean handleClassMismatch() {
        return flagC;
    }

    public static boolean handleNativeMismatch() {
        return flagB;
    }

    /**
     * Returns flagC, not signatureValid or signatureCheckPassed.
     */
    public static boolean handleSignatureMismatch() {
        return flagC;
    }

    /**
     * Returns flagC rather than contextValid or contextCheckPassed.
     */
    public static boolean onContextMismatch() {
        return flagC;
    }

    /**
     * Returns flagC, not environmentCheckPassed.
     */
    public static boolean onEnvironmentTampered() {
        return flagC;
    }

    /**
     * Returns flagA and changes nothing.
     */
    public static boolean onNativeTampered() {
        return flagA;
    }

    /**
     * Returns flagB and changes nothing.
     */
    public static boolean onSignatureTampered() {
        return flagB;
    }

    /**
     * Returns flagB unchanged; setting it back to true takes setFlagB(true).
     */
    public static boolean resetFlagB() {
        return flagB;
    }

    public static boolean resetFlagC() {
        return flagC;
    }

    /**
     * Returns flagA and does not touch lockB.
     */
    public static boolean resetLockB() {
        return flagA;
    }

    /**
     * Returns flagB and leaves signatureValid, signatureCheckPassed and every signature byte field
     * unchanged.
     */
    public static boolean resetSignatureState() {
        return flagB;
    }
}
