/*
 * Settings screen for channel logos. It inflates settings_logos, then keeps the "logosFolder" and
 * "logosPriority" summaries and the visibility of "grantStoragePermission" in step with
 * AppSettings, and it handles taps on the folder, cache and permission rows. From onCreate to
 * onDestroy it listens to setting changes, and each of the three keys it handles refreshes its row
 * and clears the logos cache. updateLogosFolderSummary and updateGrantStoragePermissionPreference
 * first run the same sequence of integrity checks on shared state in AppConfig: lazily loaded
 * native bytes, the package signature, the application context class and, behind a static flag,
 * the in-app purchase name. A failing check clears a flag there. The folder counts as set only
 * while the native and signature flags are both still true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import ar.zalvilin.core.util.CommonUtilsKt;
import ar.zalvilin.tv.ui.settings.logos.LogosFolderActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.text.StringsKt;

public final class LogosFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * This method only clears the map and never sets the field to null. The clear is skipped when
     * the map was never created.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener stays registered until onDestroy, not onDestroyView, so changes are still
        // handled while the view is torn down. The update methods therefore look their rows up and
        // do nothing when a row is absent.
        AppSettings.INSTANCE.registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is copied to a local so the null test and the clear act on the same reference.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays must be non-null, and a null array throws after checkNotNullParameter
        // reports its name. The grant results themselves are not read: the row is re-evaluated
        // from the current permission state, so a denial simply leaves it visible.
        if (permissions == null) {
            Intrinsics.checkNotNullParameter("permissions");
            throw null;
        } else if (grantResults != null) {
            updateGrantStoragePermissionPreference();
        } else {
            Intrinsics.checkNotNullParameter("grantResults");
            throw null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The listener argument is not used for reading; the changed key decides what happens. A
        // null preferences object or a null key throws.
        if (sharedPreferences == null) {
            Intrinsics.checkNotNullParameter("prefs");
            throw null;
        } else if (key != null) {
            // The switch tests the hash first and then confirms with equals, so another key that
            // happens to share one of these hashes does nothing. Example: "logosFolder" hashes to
            // -1347601738, passes equals, refreshes the summary and clears the cache with false.
            int hashCode = key.hashCode();
            if (hashCode != -1347601738) {
                if (hashCode != -657700427) {
                    if (hashCode == 575284716 && key.equals("logosPriority")) {
                        updateLogosPriorityPreference();
                        // The summary is updated before the cache is cleared. Both the priority
                        // and folder changes pass false.
                        ClearLogosCacheJobKt.clearLogosCache(false);
                    }
                } else if (key.equals("isInexactLogosMatching")) {
                    // This key has no summary to refresh, so it only clears the cache, and it is
                    // the one case that passes true.
                    ClearLogosCacheJobKt.clearLogosCache(true);
                }
            } else if (key.equals("logosFolder")) {
                updateLogosFolderSummary();
                ClearLogosCacheJobKt.clearLogosCache(false);
            }
        } else {
            Intrinsics.checkNotNullParameter("key");
            throw null;
        }
    }

    @Override
    public void onStart() {
        // Running on each start means a permission granted while the fragment was stopped hides
        // the row once the fragment is shown again.
        super.onStart();
        updateGrantStoragePermissionPreference();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // The rows must be inflated before the three updates run, because each update looks its
        // row up by key and skips the work when the row is missing.
        setPreferencesFromResource(R.xml.settings_logos, rootKey);
        updateLogosPriorityPreference();
        updateLogosFolderSummary();
        updateGrantStoragePermissionPreference();
    }

    /**
     * Sets the "logosFolder" summary to the saved folder, or to "—" when the folder is empty or
     * the native or signature check has failed. Before that, it runs the same check sequence as
     * updateGrantStoragePermissionPreference, and the flags it clears stay cleared in AppConfig
     * for later callers.
     */
    public final void updateLogosFolderSummary() {
        CharSequence logosFolder = AppSettings.INSTANCE.getLogosFolder();
        boolean hasFolder = true;
        // Off the main thread, a navigation value other than 2 in the resource configuration
        // clears nativeCheckPassed and allows the bytes to be loaded. On the main thread nothing
        // is loaded, so the comparison below runs only if an earlier call already filled
        // AppConfig.nativeBytes.
        boolean nativeChecksEnabled = !CommonUtilsKt.isMainThread();
        if (nativeChecksEnabled && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
            AppConfig.nativeCheckPassed = false;
        }
        boolean loadNativeBytes = AppConfig.nativeBytes == null && nativeChecksEnabled;
        // This is a double-checked lazy load. The null test is repeated while holding
        // nativeBytesLock, so threads that race here fetch bytesFromJNI only once.
        if (AppConfig.nativeBytes == null && loadNativeBytes) {
            synchronized (AppConfig.nativeBytesLock) {
                if (AppConfig.nativeBytes == null) {
                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        byte[] nativeBytes = AppConfig.nativeBytes;
        // Verifies the bytes returned by the native library
        firstNativeCheck:
        {
            // The block runs when the bytes exist or a load was just attempted. If the load left
            // them null, the null check throws instead of treating that as a failed comparison.
            if (nativeBytes != null || loadNativeBytes) {
                byte[] bytes = AppConfig.nativeBytes;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The check passes only when this byte equals a fixed value and the f127 result
                // for the index also matches a value derived from another byte. Any other outcome
                // falls through to the failure steps.
                if (bytes[44] == 38) {
                    int expected = ((Number) CommonUtilsF127Function.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                    byte[] currentBytes = AppConfig.nativeBytes;
                    if (currentBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The mask reads the byte as 0..255 before the addition. For example, a stored
                    // -1 counts as 255, giving 255 + 82 = 337 to compare with f127's result.
                    if (expected == (currentBytes[51] & 0xff) + 82) {
                        break firstNativeCheck;
                    }
                }
                // This is the failure path. It clears nativeCheckPassed and then rewrites
                // nativeCheckValue, which the context check later subtracts from
                // signatureCheckValue.
                AppConfig.nativeCheckPassed = false;
                int value = AppConfig.nativeCheckValue;
                AppConfig.nativeCheckValue = value / (value - 8);
                byte[] failedBytes = AppConfig.nativeBytes;
                if (failedBytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.nativeCheckValue = failedBytes[1672];
            }
        }
        // The second pass repeats the thread and navigation gate and the lazy load. The load is
        // skipped when the first pass already filled the buffer.
        boolean repeatChecksEnabled = !CommonUtilsKt.isMainThread();
        if (repeatChecksEnabled && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
            AppConfig.nativeCheckPassed = false;
        }
        boolean reloadNativeBytes = AppConfig.nativeBytes == null && repeatChecksEnabled;
        if (AppConfig.nativeBytes == null && reloadNativeBytes) {
            synchronized (AppConfig.nativeBytesLock) {
                if (AppConfig.nativeBytes == null) {
                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        // Second verification of the native library bytes
        secondNativeCheck:
        {
            // This block has the same structure as the first check but reads other offsets and
            // calls f117 instead of f127. Its failure path clears the same nativeCheckPassed flag.
            if (AppConfig.nativeBytes != null || reloadNativeBytes) {
                byte[] bytes = AppConfig.nativeBytes;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (bytes[100] == -111) {
                    int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                    byte[] currentBytes = AppConfig.nativeBytes;
                    if (currentBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // As in the first check, the byte is masked to 0..255 before 28 is added.
                    if (expected == (currentBytes[103] & 0xff) + 28) {
                        break secondNativeCheck;
                    }
                }
                AppConfig.nativeCheckPassed = false;
                int value = AppConfig.nativeCheckValue;
                AppConfig.nativeCheckValue = value / (value - 8);
                byte[] failedBytes = AppConfig.nativeBytes;
                if (failedBytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.nativeCheckValue = failedBytes[-11100];
            }
        }
        boolean signatureChecksEnabled = !CommonUtilsKt.isMainThread();
        // This gate reads the configuration from AppConfig.resources rather than through
        // ResourceUtils, and a value other than 2 clears signatureCheckPassed.
        if (signatureChecksEnabled && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.signatureCheckPassed = false;
        }
        boolean loadSignature = AppConfig.signatureBytes == null && signatureChecksEnabled;
        // The signing certificate at getSignatureIndex in the package info is serialized to bytes
        // once, under signatureBytesLock, using the same double-checked pattern as the native
        // bytes.
        if (AppConfig.signatureBytes == null && loadSignature) {
            synchronized (AppConfig.signatureBytesLock) {
                if (AppConfig.signatureBytes == null) {
                    byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    Intrinsics.checkNotNullExpressionValue(byteArray, "j.toByteArray()");
                    AppConfig.setSignatureBytes(byteArray);
                }
            }
        }
        // Verifies the app signature
        if (AppConfig.signatureBytes != null || loadSignature) {
            byte[] bytes = AppConfig.signatureBytes;
            if (bytes == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Only one byte of the certificate is compared. A mismatch clears signatureCheckPassed
            // and rewrites signatureCheckValue, which feeds the context check.
            if (bytes[318] != -17) {
                AppConfig.signatureCheckPassed = false;
                int value = AppConfig.signatureCheckValue;
                AppConfig.signatureCheckValue = value / (value - 12);
                byte[] failedBytes = AppConfig.signatureBytes;
                if (failedBytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.signatureCheckValue = failedBytes[-5406];
            }
        }
        boolean contextChecksEnabled = !CommonUtilsKt.isMainThread();
        // This gate uses AppConfig.configuration, and a value other than 2 clears
        // contextCheckPassed.
        if (contextChecksEnabled && AppConfig.configuration.navigation != 2) {
            AppConfig.contextCheckPassed = false;
        }
        boolean loadContextInfo = AppConfig.contextMethodNames == null && contextChecksEnabled;
        if (AppConfig.contextMethodNames == null && loadContextInfo) {
            synchronized (AppConfig.contextMethodNamesLock) {
                // Collects facts about the application Context class once, under
                // contextMethodNamesLock: the first public method named getMethodName, the simple
                // name of the superclass, all public method names and the simple name of the class
                // itself.
                if (AppConfig.contextMethodNames == null) {
                    Context instance = AppContextHolder.getInstance();
                    Class<?> cls = instance.getClass();
                    Method[] methods = AppContextHolder.getInstance().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                    int length = methods.length;
                    int index = 0;
                    Method method = null;
                    // This is a linear search that stops at the first public method whose name
                    // matches. contextMethod stays null when no method matches, and only the first
                    // overload in array order is kept.
                    while (true) {
                        if (index >= length) {
                            break;
                        }
                        Method candidate = methods[index];
                        Intrinsics.checkNotNullExpressionValue(candidate, "it");
                        if (Intrinsics.areEqual(candidate.getName(), AppConfig.getMethodName())) {
                            method = candidate;
                            break;
                        }
                        index++;
                    }
                    AppConfig.contextMethod = method;
                    Class<?> superclass = cls.getSuperclass();
                    Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                    AppConfig.contextSuperclassName = superclass.getSimpleName();
                    Method[] methods2 = AppContextHolder.getInstance().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                    // The list is sized to the method count and then turned into a HashSet, so
                    // overloads and inherited duplicates collapse to a single name each.
                    ArrayList arrayList = new ArrayList(methods2.length);
                    for (Method method2 : methods2) {
                        Intrinsics.checkNotNullExpressionValue(method2, "it");
                        arrayList.add(method2.getName());
                    }
                    HashSet<String> methodNames = CollectionUtils.toCollection(arrayList);
                    Class<?>[] interfaces = AppContextHolder.getInstance().getClass().getInterfaces();
                    Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                    boolean implementsInterface = false;
                    // When the class directly implements getInterfaceType, getAdditionalMethodName
                    // is added to the name set even if no such method was found.
                    for (Class<?> type : interfaces) {
                        if (Intrinsics.areEqual(type, AppConfig.getInterfaceType())) {
                            implementsInterface = true;
                            break;
                        }
                    }
                    if (implementsInterface) {
                        methodNames.add(AppConfig.getAdditionalMethodName());
                    }
                    AppConfig.contextMethodNames = methodNames;
                    AppConfig.contextClassName = instance.getClass().getSimpleName();
                    // The cached copies are what the check below reads for the superclass name.
                    AppConfig.cachedContextMethod = AppConfig.contextMethod;
                    AppConfig.cachedSuperclassName = AppConfig.contextSuperclassName;
                }
            }
        }
        // Verifies the application context class
        contextCheck:
        {
            // The check passes only when three things hold. First, the position of the class name
            // inside the superclass name must equal signatureCheckValue minus nativeCheckValue;
            // indexOf gives -1 when the name does not occur, so that case needs the two values to
            // differ by exactly -1. Second, getExpectedMethodName must be absent from the set.
            // Third, the superclass name must have getExpectedLength characters.
            if (AppConfig.contextMethodNames != null || loadContextInfo) {
                String superclassName = AppConfig.cachedSuperclassName;
                if (superclassName == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String className = AppConfig.contextClassName;
                if (className == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (StringsKt.indexOf((CharSequence) superclassName, className, 0, false) == AppConfig.signatureCheckValue - AppConfig.nativeCheckValue) {
                    HashSet<String> methodNames = AppConfig.contextMethodNames;
                    if (methodNames == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (!methodNames.contains(AppConfig.getExpectedMethodName())) {
                        String name = AppConfig.contextSuperclassName;
                        if (name == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (name.length() == AppConfig.getExpectedLength()) {
                            break contextCheck;
                        }
                    }
                }
                // A failed context check clears contextCheckPassed and wipes both AppConfig
                // buffers in place, so anything later read from them sees the cleared contents.
                AppConfig.contextCheckPassed = false;
                byte[] primary = AppConfig.primaryBuffer;
                if (primary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ByteUtils.zeroize(primary);
                byte[] secondary = AppConfig.secondaryBuffer;
                if (secondary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                CollectionUtils.clearArray(secondary);
            }
        }
        // Verifies the purchase
        if (MediaSessionCompat.ސ) {
            ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
            Character orNull;
            String name;
            if (inAppPurchase != null && (name = inAppPurchase.getName()) != null) {
                orNull = StringsKt.getOrNull(name, 3);
            } else {
                orNull = null;
            }
            char expected = AppConfig.getExpectedPurchaseChar();
            if (orNull == null || orNull.charValue() != expected) {
                AppConfig.purchaseCheckPassed = false;
            }
        }
        // Only the native and signature flags blank the folder here. The context and purchase
        // results are recorded in AppConfig but do not change this summary.
        boolean checksPassed = AppConfig.nativeCheckPassed && AppConfig.signatureCheckPassed;
        if (!checksPassed) {
            logosFolder = "";
        }
        Preference findPreference = getPreferenceManager() == null ? null : getPreferenceManager().findPreference("logosFolder");
        if (findPreference != null) {
            // An empty folder, whether it was saved empty or blanked by failed checks, is shown as
            // "—" so the summary row is not left blank.
            if (logosFolder.length() <= 0) {
                hasFolder = false;
            }
            if (!hasFolder) {
                logosFolder = "—";
            }
            findPreference.setSummary(logosFolder);
        }
    }

    /**
     * The text comes from DrawableResolver for this fragment. It is refreshed when preferences are
     * created and on each "logosPriority" change, and nothing happens when the row is absent.
     */
    public final void updateLogosPriorityPreference() {
        Preference findPreference = getPreferenceManager() == null ? null : getPreferenceManager().findPreference("logosPriority");
        if (findPreference != null) {
            findPreference.setSummary(DrawableResolver.getLogosPriorityText(this));
        }
    }

    /**
     * Runs the same checks as updateLogosFolderSummary, then sets whether "grantStoragePermission"
     * is visible: it is only when a folder is set, the checks passed and storage permission is
     * missing.
     */
    public final void updateGrantStoragePermissionPreference() {
        Preference findPreference = getPreferenceManager() == null ? null : getPreferenceManager().findPreference("grantStoragePermission");
        if (findPreference != null) {
            // The folder is read before the checks and then replaced with an empty string at the
            // end if the native or signature flag is false.
            CharSequence logosFolder = AppSettings.INSTANCE.getLogosFolder();
            // From here through the purchase check, the steps match updateLogosFolderSummary and
            // update the same AppConfig flags, so either method can be the first to load the
            // shared bytes and context facts.
            boolean nativeChecksEnabled = !CommonUtilsKt.isMainThread();
            if (nativeChecksEnabled && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                AppConfig.nativeCheckPassed = false;
            }
            boolean loadNativeBytes = AppConfig.nativeBytes == null && nativeChecksEnabled;
            if (AppConfig.nativeBytes == null && loadNativeBytes) {
                synchronized (AppConfig.nativeBytesLock) {
                    if (AppConfig.nativeBytes == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Verifies the bytes returned by the native library
            firstNativeCheck:
            {
                if (AppConfig.nativeBytes != null || loadNativeBytes) {
                    byte[] bytes = AppConfig.nativeBytes;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (bytes[44] == 38) {
                        // This uses the second f127 wrapper instance, which calls the same
                        // CommonUtilsKt.f127 as the one in updateLogosFolderSummary.
                        int expected = ((Number) CommonUtilsF127Function2.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                        byte[] currentBytes = AppConfig.nativeBytes;
                        if (currentBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (currentBytes[51] & 0xff) + 82) {
                            break firstNativeCheck;
                        }
                    }
                    AppConfig.nativeCheckPassed = false;
                    int value = AppConfig.nativeCheckValue;
                    AppConfig.nativeCheckValue = value / (value - 8);
                    byte[] failedBytes = AppConfig.nativeBytes;
                    if (failedBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.nativeCheckValue = failedBytes[1672];
                }
            }
            boolean repeatChecksEnabled = !CommonUtilsKt.isMainThread();
            if (repeatChecksEnabled && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                AppConfig.nativeCheckPassed = false;
            }
            boolean reloadNativeBytes = AppConfig.nativeBytes == null && repeatChecksEnabled;
            if (AppConfig.nativeBytes == null && reloadNativeBytes) {
                synchronized (AppConfig.nativeBytesLock) {
                    if (AppConfig.nativeBytes == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Second verification of the native library bytes
            secondNativeCheck:
            {
                if (AppConfig.nativeBytes != null || reloadNativeBytes) {
                    byte[] bytes = AppConfig.nativeBytes;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (bytes[100] == -111) {
                        // The second f117 wrapper instance likewise calls the same
                        // CommonUtilsKt.f117.
                        int expected = ((Number) CommonUtilsF117Function2.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                        byte[] currentBytes = AppConfig.nativeBytes;
                        if (currentBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (currentBytes[103] & 0xff) + 28) {
                            break secondNativeCheck;
                        }
                    }
                    AppConfig.nativeCheckPassed = false;
                    int value = AppConfig.nativeCheckValue;
                    AppConfig.nativeCheckValue = value / (value - 8);
                    byte[] failedBytes = AppConfig.nativeBytes;
                    if (failedBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.nativeCheckValue = failedBytes[-11100];
                }
            }
            boolean signatureChecksEnabled = !CommonUtilsKt.isMainThread();
            if (signatureChecksEnabled && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.signatureCheckPassed = false;
            }
            boolean loadSignature = AppConfig.signatureBytes == null && signatureChecksEnabled;
            if (AppConfig.signatureBytes == null && loadSignature) {
                synchronized (AppConfig.signatureBytesLock) {
                    if (AppConfig.signatureBytes == null) {
                        byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkNotNullExpressionValue(byteArray, "j.toByteArray()");
                        AppConfig.setSignatureBytes(byteArray);
                    }
                }
            }
            // Verifies the app signature
            if (AppConfig.signatureBytes != null || loadSignature) {
                byte[] bytes = AppConfig.signatureBytes;
                if (bytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (bytes[318] != -17) {
                    AppConfig.signatureCheckPassed = false;
                    int value = AppConfig.signatureCheckValue;
                    AppConfig.signatureCheckValue = value / (value - 12);
                    byte[] failedBytes = AppConfig.signatureBytes;
                    if (failedBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.signatureCheckValue = failedBytes[-5406];
                }
            }
            boolean contextChecksEnabled = !CommonUtilsKt.isMainThread();
            if (contextChecksEnabled && AppConfig.configuration.navigation != 2) {
                AppConfig.contextCheckPassed = false;
            }
            boolean loadContextInfo = AppConfig.contextMethodNames == null && contextChecksEnabled;
            if (AppConfig.contextMethodNames == null && loadContextInfo) {
                synchronized (AppConfig.contextMethodNamesLock) {
                    if (AppConfig.contextMethodNames == null) {
                        Context instance = AppContextHolder.getInstance();
                        Class<?> cls = instance.getClass();
                        Method[] methods = AppContextHolder.getInstance().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        int length = methods.length;
                        int index = 0;
                        Method method = null;
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            Method candidate = methods[index];
                            Intrinsics.checkNotNullExpressionValue(candidate, "it");
                            if (Intrinsics.areEqual(candidate.getName(), AppConfig.getMethodName())) {
                                method = candidate;
                                break;
                            }
                            index++;
                        }
                        AppConfig.contextMethod = method;
                        Class<?> superclass = cls.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                        AppConfig.contextSuperclassName = superclass.getSimpleName();
                        Method[] methods2 = AppContextHolder.getInstance().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                        ArrayList arrayList = new ArrayList(methods2.length);
                        for (Method method3 : methods2) {
                            Intrinsics.checkNotNullExpressionValue(method3, "it");
                            arrayList.add(method3.getName());
                        }
                        HashSet<String> collection = CollectionUtils.toCollection(arrayList);
                        Class<?>[] interfaces = AppContextHolder.getInstance().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        boolean implementsInterface = false;
                        for (Class<?> type : interfaces) {
                            if (Intrinsics.areEqual(type, AppConfig.getInterfaceType())) {
                                implementsInterface = true;
                                break;
                            }
                        }
                        if (implementsInterface) {
                            collection.add(AppConfig.getAdditionalMethodName());
                        }
                        AppConfig.contextMethodNames = collection;
                        AppConfig.contextClassName = instance.getClass().getSimpleName();
                        AppConfig.cachedContextMethod = AppConfig.contextMethod;
                        AppConfig.cachedSuperclassName = AppConfig.contextSuperclassName;
                    }
                }
            }
            // Verifies the application context class
            contextCheck:
            {
                if (AppConfig.contextMethodNames != null || loadContextInfo) {
                    String superclassName = AppConfig.cachedSuperclassName;
                    if (superclassName == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String className = AppConfig.contextClassName;
                    if (className == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (StringsKt.indexOf((CharSequence) superclassName, className, 0, false) == AppConfig.signatureCheckValue - AppConfig.nativeCheckValue) {
                        HashSet<String> methodNames = AppConfig.contextMethodNames;
                        if (methodNames == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (!methodNames.contains(AppConfig.getExpectedMethodName())) {
                            String name = AppConfig.contextSuperclassName;
                            if (name == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (name.length() == AppConfig.getExpectedLength()) {
                                break contextCheck;
                            }
                        }
                    }
                    AppConfig.contextCheckPassed = false;
                    byte[] primary = AppConfig.primaryBuffer;
                    if (primary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.zeroize(primary);
                    byte[] secondary = AppConfig.secondaryBuffer;
                    if (secondary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.clearArray(secondary);
                }
            }
            // Verifies the purchase
            if (MediaSessionCompat.ސ) {
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                Character orNull = null;
                if (inAppPurchase != null) {
                    String name = inAppPurchase.getName();
                    if (name != null) {
                        orNull = StringsKt.getOrNull(name, 3);
                    }
                }
                char expected = AppConfig.getExpectedPurchaseChar();
                if (orNull == null || orNull.charValue() != expected) {
                    AppConfig.purchaseCheckPassed = false;
                }
            }
            // Example: with a saved folder and both flags true, the row is shown only while
            // hasStoragePermission returns false. A blanked or empty folder hides the row whatever
            // the permission state.
            CharSequence checkedFolder = AppConfig.nativeCheckPassed && AppConfig.signatureCheckPassed ? logosFolder : "";
            findPreference.setVisible(checkedFolder.length() > 0 && !CommonUtilsKt.hasStoragePermission());
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // A null preference throws. The base class handles the click first, and when it returns
        // true nothing here runs.
        if (preference == null) {
            Intrinsics.checkNotNullParameter("pref");
            throw null;
        } else if (super.onPreferenceTreeClick(preference)) {
            return true;
        } else {
            String key = preference.getKey();
            if (key != null) {
                // This uses the same hash-then-equals dispatch as onSharedPreferenceChanged. The
                // method returns true even for unknown keys or a null key, so every click reaching
                // this point is reported as handled.
                int hashCode = key.hashCode();
                if (hashCode != -1371177369) {
                    if (hashCode != -1347601738) {
                        if (hashCode == 1743888622 && key.equals("grantStoragePermission")) {
                            // Uses request code 0. The answer arrives in
                            // onRequestPermissionsResult, which re-evaluates this row whatever was
                            // granted.
                            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                        }
                    } else if (key.equals("logosFolder")) {
                        // The folder is chosen in LogosFolderActivity. The new summary then comes
                        // through the "logosFolder" change listener, not through a result handled
                        // here.
                        startActivity(new Intent(getContext(), LogosFolderActivity.class));
                    }
                } else if (key.equals("clearLogosCache")) {
                    // Clears the cache with false, like a folder or priority change, and confirms
                    // with a toast whose duration 0 is Toast.LENGTH_SHORT.
                    ClearLogosCacheJobKt.clearLogosCache(false);
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Toast instance = Toast.makeText(activity, R.string.logosCacheClearedToast, 0);
                    instance.show();
                    Intrinsics.checkNotNullExpressionValue(instance, "Toast\n        .makeText(…         show()\n        }");
                }
            }
            return true;
        }
    }
}
