/*
 * Runs an app update. onCreate opens the download screen with the APK URL and version name, then
 * listens for the downloaded-APK event. installApk hands the cached APK file to the system
 * installer and finishes the activity. onInstallPermissionResult and installIfAllowed first check
 * whether unknown-source installs are allowed: from API 26 through the per-app permission, and
 * below it through the global secure setting. Several paths run the same signature comparison,
 * which either rewrites IntegrityState's shared counter or marks it verified, before they go on.
 */
package ar.zalvilin.tv.base.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import unnamed.IntegrityState;
import ar.zalvilin.core.domain.IntegrityTable;

import java.io.File;

import unnamed.ActivityValueFactory;
import unnamed.ApkDownloadedReference;
import unnamed.BaseActivity;
import unnamed.BindingFactory;
import unnamed.BindingOptions;
import unnamed.DownloadActivity;
import unnamed.DownloadViewModel;
import unnamed.ErrorHandler;
import unnamed.EventLiveData;
import unnamed.EventObserver;
import unnamed.InstallerActivity;
import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.MessageUtils;
import unnamed.NavUtils;
import unnamed.Navigator;
import unnamed.NavigatorHelper;
import unnamed.PermissionResult;
import unnamed.PrimarySignatureHolder;
import unnamed.SignatureDecoder;
import unnamed.SignatureSource;
import unnamed.UnknownSourcesActivity;
import unnamed.UpdateAppBinding;
import unnamed.UpdateExtras;
import unnamed.UpdateInfo;

public final class UpdateAppActivity extends BaseActivity {
    public static final int REQUEST_CODE;
    public final Lazy updateInfo;
    public final Lazy downloadViewModel;
    public final UpdateAppBinding binding;

    static {
        REQUEST_CODE = 0;
    }

    /**
     * updateInfo and downloadViewModel are only computed on their first getValue, while the
     * binding is created now.
     */
    public UpdateAppActivity() {
        ActivityValueFactory updateInfoFactory = new ActivityValueFactory(this, 0);
        boolean initialized = NavUtils.initialized;
        this.updateInfo = LazyFactory.lazy(3, updateInfoFactory);
        this.downloadViewModel = LazyFactory.lazy(3, new ActivityValueFactory(this, 1));
        BindingOptions options = new BindingOptions(2, false);
        this.binding = (UpdateAppBinding) createBinding(new BindingFactory(22, this), options);
    }

    /**
     * Handles the install-permission outcome. A denial shows a message and finishes. A grant
     * installs at once if the system already allows it; otherwise it opens UnknownSourcesActivity
     * on API 26 and above, or InstallerActivity below it.
     */
    public static final void onInstallPermissionResult(UpdateAppActivity activity, PermissionResult result) {
        try {
            NavigatorHelper.prepare(activity.navigator());
            if (result.granted) {
                IntegrityTable table = IntegrityTable.instance;
                // From API 26 the allowance is per app and read through canRequestPackageInstalls.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (activity.getPackageManager().canRequestPackageInstalls()) {
                        activity.installApk();
                        return;
                    }
                    Navigator navigator = activity.navigator();
                    // Integrity check of the app signature
                    byte[] signature = PrimarySignatureHolder.signature;
                    // The counter branch runs only when a signature exists and either comparison
                    // fails. A null signature, or both comparisons matching, marks the state
                    // verified instead, and navigation follows either way.
                    if (signature != null && ((byte) (signature[412] - SignatureSource.bytes()[412]) != 118
                            || table.entryAt(412) != signature[419] + 73)) {
                        int i;
                        for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {}
                        Byte b = SignatureDecoder.decode(48616 * i, signature);
                        int byteValue;
                        // With no decoded byte, the counter ends unchanged, because the increment
                        // below is overwritten by the next assignment.
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = IntegrityState.counter;
                            IntegrityState.counter = byteValue + 1;
                        }
                        IntegrityState.counter = byteValue;
                        boolean ready = MessageUtils.initialized;
                    } else {
                        IntegrityState.markVerified();
                    }
                    NavUtils.navigate(navigator, UnknownSourcesActivity.class, null);
                    return;
                }
                // Below API 26 the global secure setting is read. getInt throws
                // SettingNotFoundException when the setting is absent, and the catch passes that
                // on unchanged.
                if (Settings.Secure.getInt(activity.getContentResolver(), "install_non_market_apps") == 1) {
                    activity.installApk();
                    return;
                }
                Navigator navigator = activity.navigator();
                // Integrity check of the app signature
                byte[] signature = PrimarySignatureHolder.signature;
                if (signature != null && ((byte) (signature[412] - SignatureSource.bytes()[412]) != 118
                        || table.entryAt(412) != signature[419] + 73)) {
                    int i;
                    for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {}
                    Byte b = SignatureDecoder.decode(48616 * i, signature);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = IntegrityState.counter;
                        IntegrityState.counter = byteValue + 1;
                    }
                    IntegrityState.counter = byteValue;
                    boolean ready = MessageUtils.initialized;
                } else {
                    IntegrityState.markVerified();
                }
                NavUtils.navigate(navigator, InstallerActivity.class, null);
                return;
            }
            // Reached only when the permission was not granted.
            MessageUtils.showMessage(activity, 2131952745);
            activity.finish();
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked exceptions such as SettingNotFoundException leave without a
            // throws clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Uses the same API-level split as onInstallPermissionResult but skips navigation. When
     * installs are not allowed it just finishes, with no message.
     */
    public static void installIfAllowed(UpdateAppActivity activity) throws Settings.SettingNotFoundException {
        if (Build.VERSION.SDK_INT >= 26 ? activity.getPackageManager().canRequestPackageInstalls()
                : Settings.Secure.getInt(activity.getContentResolver(), "install_non_market_apps") == 1) {
            activity.installApk();
            return;
        }
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Navigator navigator = navigator();
        // The first getValue here resolves updateInfo.
        String apkUrl = ((UpdateInfo) this.updateInfo.getValue()).apkUrl;
        String versionName = ((UpdateInfo) this.updateInfo.getValue()).versionName;
        UpdateExtras extras = new UpdateExtras(apkUrl, versionName);
        // Integrity check of the app signature
        byte[] signature = PrimarySignatureHolder.signature;
        // Same comparison as in onInstallPermissionResult. Its outcome only touches IntegrityState
        // and never decides whether the download starts.
        if (signature != null && ((byte) (signature[412] - SignatureSource.bytes()[412]) != 118
                || IntegrityTable.instance.entryAt(412) != signature[419] + 73)) {
            int i;
            for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {}
            Byte b = SignatureDecoder.decode(48616 * i, signature);
            int byteValue;
            if (b != null) {
                byteValue = b.byteValue();
            } else {
                byteValue = IntegrityState.counter;
                IntegrityState.counter = byteValue + 1;
            }
            IntegrityState.counter = byteValue;
            boolean ready = MessageUtils.initialized;
        } else {
            IntegrityState.markVerified();
        }
        // A null bundle means a fresh start, not a recreation, so a rotation does not open the
        // download screen a second time.
        if (bundle == null) {
            NavUtils.navigate(navigator, DownloadActivity.class, extras);
        }
        // Reading the value here creates downloadViewModel on first use.
        EventLiveData apkDownloadedEvents = ((DownloadViewModel) this.downloadViewModel.getValue()).apkDownloadedEvents;
        ApkDownloadedReference onApkDownloaded = new ApkDownloadedReference(1, this, UpdateAppActivity.class,
                "onApkDownloaded", "onApkDownloaded(Lar/zalvilin/tv/base/ui/UpdateAppViewModel$ApkDownloadedEvent;)V",
                0, 0, 18);
        // Routes download events to onApkDownloaded, with this activity passed as the observing
        // owner.
        apkDownloadedEvents.observe(this, new EventObserver(14, onApkDownloaded));
    }

    /**
     * Starts the system installer for the APK file in the cache's apk directory. The finally block
     * finishes the activity on success and on failure, including after the catch's return. A
     * failure to start only shows a message.
     */
    public final void installApk() {
        try {
            Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
            File dir = new File(getCacheDir(), "apk");
            File outputFile = new File(dir, "tivimate.apk");

            // From API 24 a file URI handed to another app throws FileUriExposedException. A
            // FileProvider content URI is used instead, and flag 1 grants the installer read
            // access to it.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(
                        this, NavUtils.packageName().concat(".fileprovider"), outputFile
                );
                intent.setData(uri);
                intent.setFlags(1);
            } else {
                // Before API 24 the raw file path is shared, so the directory is made traversable
                // and the file readable by every user. This lets the installer process open it.
                dir.setExecutable(true, false);
                outputFile.setReadable(true, false);
                Uri uri = Uri.fromFile(outputFile);
                intent.setData(uri);
            }

            // NEW_TASK together with CLEAR_TASK starts the installer in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } catch (Exception e) {
            ErrorHandler.instance.getClass();
            MessageUtils.showMessage(this, 2131952746);
            return;
        } finally {
            finish();
        }
    }

    /**
     * The cast to the type parameter is unchecked, so the compiler lets any Throwable escape as if
     * it were unchecked. The RuntimeException return type lets callers write throw rethrow$(...)
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
