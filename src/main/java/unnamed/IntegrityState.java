package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.reflect.Method;
import java.util.HashSet;

import static unnamed.IntegrityUtils.appResources;
import static unnamed.IntegrityUtils.loadPackageInfo;

/**
 * Integrity state shared by the checks that name it: byte blocks stay null until a check loads
 * them, flags start true and are only cleared by a failed check, and the divisors start at the
 * values the failure paths divide by. The expected names, lengths and characters the checks
 * compare against are not known here and stay unset.
 */
public final class IntegrityState {
    public static int UNIT_LONG = 12;
    public static int UNIT_SHORT = 8;
    public static volatile HashSet<String> allowedNames;
    public static Configuration appConfiguration = appResources().getConfiguration();
    public static String appLabel;
    public static int appLabelLength;
    public static Resources appResources = appResources();
    public static String appSummary;
    public static String appTitle;
    public static String appendName;
    public static volatile byte[] blockA;
    public static volatile byte[] blockD;
    public static volatile byte[] blockF;
    public static volatile byte[] blockG;
    public static volatile byte[] blockGroupB;
    public static volatile byte[] blockJ;
    public static volatile byte[] blockO;
    public static volatile byte[] blockP;
    public static volatile byte[] buildMarker;
    public static boolean buildValid = true;
    public static volatile byte[] cachedNativeBytes;
    public static volatile byte[] cachedSignatureBytes;
    public static volatile byte[] certificateBytes;
    public static boolean charCheckPassed = true;
    public static String checkedClassName;
    public static Method checkedMethod;
    public static String checkedMethodName;
    public static String checkedName;
    public static volatile byte[] classCheckBytes;
    public static volatile byte[] classCheckKey;
    public static boolean classCheckOk = true;
    public static Object classLock = new Object();
    public static String className;
    public static int classNameLength;
    public static volatile byte[] classNameMarker;
    public static String classNameText;
    public static boolean classValid;
    public static boolean codeValid = true;
    public static Configuration configuration = appResources().getConfiguration();
    public static boolean contextCheckPassed = true;
    public static String contextClassName;
    public static String contextDescriptor;
    public static String contextLabel;
    public static int contextLabelLength;
    public static Object contextLock = new Object();
    public static String contextText;
    public static boolean contextValid = true;
    public static int counter;
    public static volatile byte[] dataBuffer;
    public static volatile byte[] dataBytes;
    public static Object dataLock = new Object();
    public static byte dataMarker;
    public static int dataSeed = 8;
    public static boolean dataValid = true;
    public static String declaredName;
    public static String descriptorToken;
    public static boolean environmentCheckPassed = true;
    public static Object environmentLock = new Object();
    public static boolean environmentValid = true;
    public static char expectedChar;
    public static int expectedClassNameLength;
    public static char expectedCodeChar;
    public static volatile byte[] expectedFingerprint;
    public static String expectedFragment;
    public static int expectedLabelLength;
    public static int expectedNameLength;
    public static char expectedPurchaseChar;
    public static char expectedPurchaseCharAlt;
    public static int expectedSignatureLength;
    public static int expectedSuperclassNameLength;
    public static String fallbackMethodName;
    public static String fallbackName;
    public static volatile byte[] fingerprint;
    public static int firstOffset = 8;
    public static volatile byte[] firstSignatureBytes;
    public static boolean flagA = true;
    public static boolean flagB = true;
    public static boolean flagC = true;
    public static boolean flagD = true;
    public static Class<?> forbiddenContextClass;
    public static Method foundMethod;
    public static char handleMarker;
    public static boolean handleValid = true;
    public static Class<?> interfaceClass;
    public static String interfaceMarker;
    public static String interfaceMarkerName;
    public static String interfaceName;
    public static Method invokeMethod;
    public static Method invokeMethodAlt;
    public static boolean jniCheckPassed = true;
    public static char licenseChar;
    public static boolean licenseCheckOk = true;
    public static Object lockA = new Object();
    public static Object lockB = new Object();
    public static Object lockC = new Object();
    public static boolean markVerified;
    public static Class<?> markerInterface;
    public static String markerMethodName;
    public static String markerName;
    public static Method method;
    public static boolean methodCheckPassed = true;
    public static volatile HashSet<String> methodNames;
    public static Object methodNamesLock = new Object();
    public static volatile byte[] nativeBlob;
    public static volatile byte[] nativeBlock;
    public static volatile byte[] nativeBuffer;
    public static byte nativeByte;
    public static volatile byte[] nativeBytes;
    public static volatile byte[] nativeBytesCopy;
    public static Object nativeBytesLock = new Object();
    public static boolean nativeCheckOk = true;
    public static boolean nativeCheckPassed = true;
    public static int nativeCheckValue = 8;
    public static volatile byte[] nativeData;
    public static Object nativeLock = new Object();
    public static byte nativeMarker;
    public static int nativeSeed = 8;
    public static volatile byte[] nativeSnapshot;
    public static boolean nativeValid = true;
    public static int nativeValue = 8;
    public static int packageInfoFlags = PackageManager.GET_SIGNATURES;
    public static String pattern;
    public static volatile byte[] primaryBlock;
    public static volatile byte[] primaryBytes;
    public static int primaryCounter = 8;
    public static int primaryKey = 8;
    public static byte primaryMarker;
    public static boolean primaryValid = true;
    public static boolean purchaseCheckPassed = true;
    public static String recordName;
    public static String referenceName;
    public static String referencePart;
    public static boolean reflectionCheckPassed = true;
    public static Method resolvedMethod;
    public static Resources resources = appResources();
    public static Resources resources2 = appResources();
    public static volatile byte[] savedNativeBytes;
    public static volatile byte[] savedSignatureBytes;
    public static String secondMarkerName;
    public static int secondOffset = 12;
    public static volatile byte[] secondaryBytes;
    public static int secondaryCounter = 12;
    public static String secondaryFallbackMethodName;
    public static String secondaryFallbackName;
    public static Method secondaryFoundMethod;
    public static Method secondaryMethod;
    public static volatile byte[] secondaryNativeBytes;
    public static volatile byte[] secondarySignatureBytes;
    public static boolean secondaryValid = true;
    public static String signature;
    public static volatile byte[] signatureBlock;
    public static volatile byte[] signatureBuffer;
    public static byte signatureByte;
    public static volatile byte[] signatureBytes;
    public static boolean signatureCheckOk = true;
    public static boolean signatureCheckPassed = true;
    public static int signatureCheckValue = 12;
    public static int signatureFlags = PackageManager.GET_SIGNATURES;
    public static int signatureIndex;
    public static int signatureKey = 12;
    public static Object signatureLock = new Object();
    public static byte signatureMarker;
    public static int signatureRatio;
    public static int signatureSeed = 12;
    public static volatile byte[] signatureSnapshot;
    public static boolean signatureValid = true;
    public static int signatureValue;
    public static volatile byte[] signerBytes;
    public static volatile byte[] signingData;
    public static volatile byte[] storedNativeBytes;
    public static volatile byte[] storedSignatureBytes;
    public static String superclassName;
    public static String superclassNameCopy;
    public static char symbolChar;
    public static char symbolCharAlt;
    public static Class<?> targetInterface;
    public static Method targetMethod;
    public static Method targetMethodCopy;
    public static String targetMethodName;
    public static boolean tertiaryValid = true;
    public static String text;
    public static int unitByte;
    public static int unitLong = 12;
    public static int unitShort = 8;

    private IntegrityState() {
    }

    public static String appendName() {
        return appendName;
    }

    public static byte[] buildMarker() {
        return buildMarker;
    }

    public static byte[] cachedNativeBytes() {
        return cachedNativeBytes;
    }

    public static byte[] cachedSignatureBytes() {
        return cachedSignatureBytes;
    }

    public static byte[] certificateBytes() {
        return certificateBytes;
    }

    public static boolean checkDataState() {
        return dataValid;
    }

    public static boolean checkEnvironmentState() {
        return environmentValid;
    }

    public static boolean checkSignatureState() {
        return signatureValid;
    }

    public static String checkedMethodName() {
        return checkedMethodName;
    }

    public static String checkedName() {
        return checkedName;
    }

    public static byte[] classCheckBytes() {
        return classCheckBytes;
    }

    public static byte[] classCheckKey() {
        return classCheckKey;
    }

    public static Object classLock() {
        return classLock;
    }

    public static String className() {
        return className;
    }

    public static int classNameLength() {
        return classNameLength;
    }

    public static Configuration configuration() {
        return configuration;
    }

    public static String contextClassName() {
        return contextClassName;
    }

    public static String declaredName() {
        return declaredName;
    }

    public static Object environmentLock() {
        return environmentLock;
    }

    public static char expectedChar() {
        return expectedChar;
    }

    public static String expectedFragment() {
        return expectedFragment;
    }

    public static int expectedLabelLength() {
        return expectedLabelLength;
    }

    public static int expectedNameLength() {
        return expectedNameLength;
    }

    public static char expectedPurchaseChar() {
        return expectedPurchaseChar;
    }

    public static char expectedPurchaseCharAlt() {
        return expectedPurchaseCharAlt;
    }

    public static int expectedSignatureLength() {
        return expectedSignatureLength;
    }

    public static int expectedSuperclassNameLength() {
        return expectedSuperclassNameLength;
    }

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static int firstOffset() {
        return firstOffset;
    }

    public static HashSet<String> getAllowedNames() {
        return allowedNames;
    }

    public static Configuration getAppConfiguration() {
        return appConfiguration;
    }

    public static String getAppLabel() {
        return appLabel;
    }

    public static int getAppLabelLength() {
        return appLabelLength;
    }

    public static Resources getAppResources() {
        return appResources;
    }

    public static String getAppSummary() {
        return appSummary;
    }

    public static String getAppTitle() {
        return appTitle;
    }

    public static byte[] getBlockA() {
        return blockA;
    }

    public static byte[] getBlockF() {
        return blockF;
    }

    public static byte[] getBlockG() {
        return blockG;
    }

    public static byte[] getBlockJ() {
        return blockJ;
    }

    public static byte[] getBlockO() {
        return blockO;
    }

    public static byte[] getBlockP() {
        return blockP;
    }

    public static String getClassName() {
        return className;
    }

    public static byte[] getClassNameMarker() {
        return classNameMarker;
    }

    public static String getClassNameText() {
        return classNameText;
    }

    public static Configuration getConfiguration() {
        return appResources().getConfiguration();
    }

    public static String getContextClassName() {
        return contextClassName;
    }

    public static String getContextDescriptor() {
        return contextDescriptor;
    }

    public static String getContextLabel() {
        return contextLabel;
    }

    public static int getContextLabelLength() {
        return contextLabelLength;
    }

    public static Object getContextLock() {
        return contextLock;
    }

    public static byte[] getDataBuffer() {
        return dataBuffer;
    }

    public static byte[] getDataBytes() {
        return dataBytes;
    }

    public static Object getDataLock() {
        return dataLock;
    }

    public static int getDataSeed() {
        return dataSeed;
    }

    public static String getDescriptorToken() {
        return descriptorToken;
    }

    public static Object getEnvironmentLock() {
        return environmentLock;
    }

    public static char getExpectedChar() {
        return expectedChar;
    }

    public static int getExpectedClassNameLength() {
        return expectedClassNameLength;
    }

    public static char getExpectedCodeChar() {
        return expectedCodeChar;
    }

    public static byte[] getExpectedFingerprint() {
        return expectedFingerprint;
    }

    public static int getExpectedNameLength() {
        return expectedNameLength;
    }

    public static String getFallbackMethodName() {
        return fallbackMethodName;
    }

    public static String getFallbackName() {
        return fallbackName;
    }

    public static byte[] getFingerprint() {
        return fingerprint;
    }

    public static boolean getFlagA() {
        return flagA;
    }

    public static boolean getFlagB() {
        return flagB;
    }

    public static boolean getFlagC() {
        return flagC;
    }

    public static Class<?> getForbiddenContextClass() {
        return forbiddenContextClass;
    }

    public static Method getFoundMethod() {
        return foundMethod;
    }

    public static char getHandleMarker() {
        return handleMarker;
    }

    public static Class<?> getInterfaceClass() {
        return interfaceClass;
    }

    public static String getInterfaceMarker() {
        return interfaceMarker;
    }

    public static String getInterfaceName() {
        return interfaceName;
    }

    public static Method getInvokeMethod() {
        return invokeMethod;
    }

    public static Method getInvokeMethodAlt() {
        return invokeMethodAlt;
    }

    public static Object getLockA() {
        return lockA;
    }

    public static Object getLockB() {
        return lockB;
    }

    public static Object getLockC() {
        return lockC;
    }

    public static Class<?> getMarkerInterface() {
        return markerInterface;
    }

    public static String getMarkerName() {
        return markerName;
    }

    public static HashSet<String> getMethodNames() {
        return methodNames;
    }

    public static byte[] getNativeBlock() {
        return nativeBlock;
    }

    public static byte[] getNativeBytes() {
        return nativeBytes;
    }

    public static Object getNativeLock() {
        return nativeLock;
    }

    public static int getNativeSeed() {
        return nativeSeed;
    }

    public static byte[] getNativeSnapshot() {
        return nativeSnapshot;
    }

    public static PackageInfo getPackageInfo() {
        return loadPackageInfo();
    }

    public static int getPackageInfoFlags() {
        return packageInfoFlags;
    }

    public static byte[] getPrimaryBlock() {
        return primaryBlock;
    }

    public static int getPrimaryKey() {
        return primaryKey;
    }

    public static Resources getResources() {
        return appResources();
    }

    public static Resources getResources2() {
        return resources2;
    }

    public static String getSecondMarkerName() {
        return secondMarkerName;
    }

    public static String getSecondaryFallbackMethodName() {
        return secondaryFallbackMethodName;
    }

    public static Method getSecondaryFoundMethod() {
        return secondaryFoundMethod;
    }

    public static byte[] getSecondaryNativeBytes() {
        return secondaryNativeBytes;
    }

    public static byte[] getSecondarySignatureBytes() {
        return secondarySignatureBytes;
    }

    public static byte[] getSignatureBlock() {
        return signatureBlock;
    }

    public static byte[] getSignatureBuffer() {
        return signatureBuffer;
    }

    public static byte[] getSignatureBytes() {
        return signatureBytes;
    }

    public static int getSignatureFlags() {
        return signatureFlags;
    }

    public static int getSignatureIndex() {
        return signatureIndex;
    }

    public static int getSignatureKey() {
        return signatureKey;
    }

    public static Object getSignatureLock() {
        return signatureLock;
    }

    public static int getSignatureSeed() {
        return signatureSeed;
    }

    public static byte[] getSignatureSnapshot() {
        return signatureSnapshot;
    }

    public static String getSuperclassName() {
        return superclassName;
    }

    public static char getSymbolChar() {
        return symbolChar;
    }

    public static char getSymbolCharAlt() {
        return symbolCharAlt;
    }

    public static Class<?> getTargetInterface() {
        return targetInterface;
    }

    public static String getTargetMethodName() {
        return targetMethodName;
    }

    public static int getUnitLong() {
        return unitLong;
    }

    public static int getUnitShort() {
        return unitShort;
    }

    public static String interfaceMarker() {
        return interfaceMarker;
    }

    public static String interfaceMarkerName() {
        return interfaceMarkerName;
    }

    public static boolean isClassValid() {
        return classValid;
    }

    public static boolean isContextValid() {
        return contextValid;
    }

    public static boolean isEnvironmentCheckPassed() {
        return environmentCheckPassed;
    }

    public static boolean isEnvironmentValid() {
        return environmentValid;
    }

    public static boolean isHandleValid() {
        return handleValid;
    }

    public static boolean isMethodCheckPassed() {
        return methodCheckPassed;
    }

    public static boolean isNativeCheckPassed() {
        return nativeCheckPassed;
    }

    public static boolean isNativeValid() {
        return nativeValid;
    }

    public static boolean isPrimaryValid() {
        return primaryValid;
    }

    public static boolean isSignatureCheckPassed() {
        return signatureCheckPassed;
    }

    public static boolean isSignatureValid() {
        return signatureValid;
    }

    public static char licenseChar() {
        return licenseChar;
    }

    public static boolean markVerified() {
        return markVerified;
    }

    public static String markerMethodName() {
        return markerMethodName;
    }

    public static HashSet<String> methodNames() {
        return methodNames;
    }

    public static Object methodNamesLock() {
        return methodNamesLock;
    }

    public static byte[] nativeBlob() {
        return nativeBlob;
    }

    public static byte[] nativeBuffer() {
        return nativeBuffer;
    }

    public static byte[] nativeBytes() {
        return nativeBytes;
    }

    public static Object nativeBytesLock() {
        return nativeBytesLock;
    }

    public static byte[] nativeData() {
        return nativeData;
    }

    public static Object nativeLock() {
        return nativeLock;
    }

    public static int nativeSeed() {
        return nativeSeed;
    }

    public static int nativeValue() {
        return nativeValue;
    }

    public static PackageInfo packageInfo() {
        return loadPackageInfo();
    }

    public static int packageInfoFlags() {
        return packageInfoFlags;
    }

    public static String recordName() {
        return recordName;
    }

    public static void recordName(String name) {
        recordName = name;
    }

    public static String referenceName() {
        return referenceName;
    }

    public static String referencePart() {
        return referencePart;
    }

    public static Resources resources() {
        return resources;
    }

    public static byte[] savedNativeBytes() {
        return savedNativeBytes;
    }

    public static byte[] savedSignatureBytes() {
        return savedSignatureBytes;
    }

    public static int secondOffset() {
        return secondOffset;
    }

    public static String secondaryFallbackName() {
        return secondaryFallbackName;
    }

    public static Method secondaryMethod() {
        return secondaryMethod;
    }

    public static byte[] secondaryNativeBytes() {
        return secondaryNativeBytes;
    }

    public static byte[] secondarySignatureBytes() {
        return secondarySignatureBytes;
    }

    public static void setAllowedNames(HashSet<String> value) {
        allowedNames = value;
    }

    public static void setAppSummary(String value) {
        appSummary = value;
    }

    public static void setAppTitle(String value) {
        appTitle = value;
    }

    public static void setBlockF(byte[] value) {
        blockF = value;
    }

    public static void setBlockGroupB(byte[] value) {
        blockGroupB = value;
    }

    public static void setBuildValid(boolean value) {
        buildValid = value;
    }

    public static void setCharCheckPassed(boolean value) {
        charCheckPassed = value;
    }

    public static void setCheckedClassName(String value) {
        checkedClassName = value;
    }

    public static void setCheckedMethod(Method value) {
        checkedMethod = value;
    }

    public static void setCheckedName(String value) {
        checkedName = value;
    }

    public static void setClassCheckOk(boolean value) {
        classCheckOk = value;
    }

    public static void setClassName(String value) {
        className = value;
    }

    public static void setCodeValid(boolean value) {
        codeValid = value;
    }

    public static void setContextClassName(String value) {
        contextClassName = value;
    }

    public static void setContextText(String value) {
        contextText = value;
    }

    public static void setContextValid(boolean value) {
        contextValid = value;
    }

    public static void setDataBytes(byte[] value) {
        dataBytes = value;
    }

    public static void setDataMarker(byte value) {
        dataMarker = value;
    }

    public static void setDataValid(boolean value) {
        dataValid = value;
    }

    public static void setEnvironmentCheckPassed(boolean value) {
        environmentCheckPassed = value;
    }

    public static void setEnvironmentValid(boolean value) {
        environmentValid = value;
    }

    public static void setFlagA(boolean value) {
        flagA = value;
    }

    public static void setFlagB(boolean value) {
        flagB = value;
    }

    public static void setFlagC(boolean value) {
        flagC = value;
    }

    public static void setFlagD(boolean value) {
        flagD = value;
    }

    public static void setFoundMethod(Method value) {
        foundMethod = value;
    }

    public static void setHandleValid(boolean value) {
        handleValid = value;
    }

    public static void setInvokeMethod(Method value) {
        invokeMethod = value;
    }

    public static void setLicenseCheckOk(boolean value) {
        licenseCheckOk = value;
    }

    public static void setMethodCheckPassed(boolean value) {
        methodCheckPassed = value;
    }

    public static void setMethodNames(HashSet<String> value) {
        methodNames = value;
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

    public static void setNativeCheckOk(boolean value) {
        nativeCheckOk = value;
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

    public static void setPrimaryMarker(byte value) {
        primaryMarker = value;
    }

    public static void setPrimaryValid(boolean value) {
        primaryValid = value;
    }

    public static void setResolvedMethod(Method value) {
        resolvedMethod = value;
    }

    public static void setSignatureByte(byte value) {
        signatureByte = value;
    }

    public static void setSignatureBytes(byte[] value) {
        signatureBytes = value;
    }

    public static void setSignatureCheckOk(boolean value) {
        signatureCheckOk = value;
    }

    public static void setSignatureCheckPassed(boolean value) {
        signatureCheckPassed = value;
    }

    public static void setSignatureMarker(byte value) {
        signatureMarker = value;
    }

    public static void setSignatureRatio(int value) {
        signatureRatio = value;
    }

    public static void setSignatureValid(boolean value) {
        signatureValid = value;
    }

    public static void setSignatureValue(int value) {
        signatureValue = value;
    }

    public static void setSuperclassName(String value) {
        superclassName = value;
    }

    public static void setTargetMethod(Method value) {
        targetMethod = value;
    }

    public static void setUnitByte(int value) {
        unitByte = value;
    }

    public static void setUnitLong(int value) {
        unitLong = value;
    }

    public static byte[] signatureBytes() {
        return signatureBytes;
    }

    public static int signatureFlags() {
        return signatureFlags;
    }

    public static int signatureIndex() {
        return signatureIndex;
    }

    public static Object signatureLock() {
        return signatureLock;
    }

    public static int signatureSeed() {
        return signatureSeed;
    }

    public static int signatureValue() {
        return signatureValue;
    }

    public static byte[] signerBytes() {
        return signerBytes;
    }

    public static byte[] signingData() {
        return signingData;
    }

    public static byte[] storedNativeBytes() {
        return storedNativeBytes;
    }

    public static byte[] storedSignatureBytes() {
        return storedSignatureBytes;
    }

    public static Class<?> targetInterface() {
        return targetInterface;
    }

    public static Method targetMethod() {
        return targetMethod;
    }

    public static String targetMethodName() {
        return targetMethodName;
    }

    public static void storeNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static void storeSignatureBytes(byte[] value) {
        signatureBytes = value;
    }
}
