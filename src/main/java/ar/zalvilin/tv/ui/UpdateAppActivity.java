/*
 * Runs an in-app update screen. On creation it shows a dialog naming the new version, taken from
 * the Args parcelable in the launching intent, and subscribes to the view model's one-shot
 * APK-download event. On a successful download it checks whether the system lets this app install
 * packages, then either starts the installer on the downloaded file or shows a dialog whose
 * content leads on from there. A failed download shows a toast and closes the screen. Returning to
 * this activity lands in onActivityResult, which repeats the permission check and installs or
 * finishes; Args and the view model are both resolved lazily, on first access through getArgs and
 * getViewModel.
 */
package ar.zalvilin.tv.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Method;

import ar.zalvilin.tv.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ByteUtils;
import unnamed.CollectionUtils;
import unnamed.DialogBuilder;
import unnamed.DialogUtils;
import unnamed.EventObserver;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.OffsetProvider;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.SecuritySettingsDialogContent;
import unnamed.SingleEventLiveData;
import kotlin.text.StringsKt;
import unnamed.UpdateAppDialogContent;
import unnamed.UpdateAppViewModel;
import unnamed.UpdateDialogContent;
import unnamed.ValueProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;

public final class UpdateAppActivity extends BaseActivity {
  /**
   * Kotlin property metadata for the two delegated properties, args at index 0 and viewModel at
   * index 1, filled once in the static initializer.
   */
  public static final KProperty[] delegatedProperties;
  /**
   * Dialog currently shown, if any; the download handler dismisses it and clears this field before
   * it acts on the result.
   */
  public Dialog dialog;
  /**
   * Built in the constructor, but the intent is only read on the first getValue, so nothing is
   * parsed until getArgs is called.
   */
  public final Lazy argsLazy$delegate;
  public final Lazy viewModelLazy$delegate;

  static {
    KProperty[] properties = new KProperty[2];
    PropertyReference1Impl argsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UpdateAppActivity.class), "args",
        "getArgs()Lar/zalvilin/tv/ui/UpdateAppActivity$Args;");
    Reflection.property1(argsProperty);
    properties[0] = argsProperty;
    PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UpdateAppActivity.class), "viewModel",
        "getViewModel()Lar/zalvilin/tv/ui/UpdateAppViewModel;");
    Reflection.property1(viewModelProperty);
    properties[1] = viewModelProperty;
    delegatedProperties = properties;
  }

  public UpdateAppActivity() {
    final class ArgsInitializer extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        // Yields null when the intent has no extra under this key; onCreate then throws a
        // NullPointerException when it reads newVersionName.
        return (Args) UpdateAppActivity.this.getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
      }

      public ArgsInitializer() {
        super(0);
      }
    }
    this.argsLazy$delegate = ByteUtils.lazy(new ArgsInitializer());

    final class ViewModelInitializer extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        // The activity is the ViewModelStoreOwner, so the view model returned at the end belongs
        // to this activity's store, and NewInstanceFactory creates one only when none is stored
        // yet.
        ViewModelStoreOwner owner = UpdateAppActivity.this;

        // Consistency checks on the shared state; a failed check resets its flags and counters
        checkBytes:
        {
          if (AppConfig.bytes != null) {
            if (AppConfig.bytes[348] == 81) {
              int expected = ((Number) ValueProvider.lookup.invoke(Integer.valueOf(348))).intValue();
              if (expected == (AppConfig.bytes[351] & 0xff) + 73) {
                break checkBytes;
              }
            }
            AppConfig.bytesValid = false;
            int counter = AppConfig.bytesCounter;
            AppConfig.bytesCounter = counter / (counter - 8);
            AppConfig.bytesCounter = AppConfig.bytes[28188];
          }
        }
        checkBytesAgain:
        {
          if (AppConfig.bytes != null) {
            if (AppConfig.bytes[412] == 118) {
              int expected = ((Number) OffsetProvider.lookup.invoke(Integer.valueOf(412))).intValue();
              if (expected == (AppConfig.bytes[413] & 0xff) + 21) {
                break checkBytesAgain;
              }
            }
            AppConfig.bytesValid = false;
            int counter = AppConfig.bytesCounter;
            AppConfig.bytesCounter = counter / (counter - 8);
            AppConfig.bytesCounter = AppConfig.bytes[48616];
          }
        }
        if (AppConfig.backupBytes != null) {
          if (AppConfig.backupBytes[342] != 42) {
            AppConfig.backupValid = false;
            int counter = AppConfig.backupCounter;
            AppConfig.backupCounter = counter / (counter - 12);
            AppConfig.backupCounter = AppConfig.backupBytes[14364];
          }
        }
        checkNames:
        {
          if (AppConfig.names != null) {
            if (StringsKt.indexOf((CharSequence) AppConfig.sourceText, AppConfig.searchText, 0, false)
                == AppConfig.backupCounter - AppConfig.bytesCounter) {
              Method method = AppConfig.checkedMethod;
              String name;
              if (method == null || (name = method.getName()) == null) {
                name = AppConfig.defaultMethodName();
              }
              if (!AppConfig.names.contains(name)) {
                if (AppConfig.expectedText.length() == AppConfig.expectedLength()) {
                  break checkNames;
                }
              }
            }
            AppConfig.namesValid = false;
            ByteUtils.clear(AppConfig.bytes);
            CollectionUtils.clear(AppConfig.backupBytes);
          }
        }

        // ViewModelProvider.get with the default key
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(UpdateAppViewModel.class);
      }

      public ViewModelInitializer() {
        super(0);
      }
    }
    this.viewModelLazy$delegate = ByteUtils.lazy(new ViewModelInitializer());
  }

  @Override
  @SuppressLint("NewApi")
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      super.onActivityResult(requestCode, resultCode, data);
      // Any request code other than 0 closes the screen; for 0 the install permission is read
      // again, because the user may or may not have granted it in the meantime.
      if (requestCode != 0) {
        this.finish();
      } else {
        boolean canInstall;
        // From API 26 the per-app install permission is queried through PackageManager; older
        // releases use the global secure setting, where 1 means installs from unknown sources are
        // allowed.
        if (Build.VERSION.SDK_INT >= 26) {
          canInstall = this.getPackageManager().canRequestPackageInstalls();
        } else {
          canInstall = Settings.Secure.getInt(this.getContentResolver(), "install_non_market_apps") == 1;
        }

        if (canInstall) {
          this.installApk();
        } else {
          this.finish();
        }
      }
    } catch (Throwable throwable) {
      // sneakyThrow rethrows the original throwable unchanged, checked or not, so callers never
      // see a wrapper exception.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is the first call to getArgs, so the Args extra is read from the intent here, and its
    // version name fills the format string resource.
    String message = this.getString(2131755629, this.getArgs().newVersionName);
    ((DialogBuilder) DialogUtils.create(this, message, null, new UpdateDialogContent(this), 2)).show();
    // First access to the lazy view model, which runs its initializer and binds it to this
    // activity.
    SingleEventLiveData apkDownloaded = this.getViewModel().getApkDownloaded();

    // Function reference bound to this activity as its receiver, so invoke acts on the instance
    // passed to the constructor, read back through the receiver field.
    final class OnApkDownloadedReference extends FunctionReference implements Function1 {
      @Override
      public Object invoke(Object value) {
        try {
          UpdateAppViewModel.ApkDownloadedEvent event = (UpdateAppViewModel.ApkDownloadedEvent) value;
          UpdateAppActivity activity = (UpdateAppActivity) receiver;
          Dialog dialog = activity.dialog;
          if (dialog != null) {
            dialog.dismiss();
          }

          // Cleared after dismissing, so the field never points at a dialog that is already gone.
          activity.dialog = null;
          // Mirrors the check in onActivityResult: install at once if allowed. Otherwise show a
          // dialog with UpdateAppDialogContent on API 26 and later, or with
          // SecuritySettingsDialogContent before that, each with its own message.
          if (event.success) {
            if (Build.VERSION.SDK_INT >= 26) {
              if (activity.getPackageManager().canRequestPackageInstalls()) {
                activity.installApk();
              } else {
                String message = activity.getString(R.string.update_install_permission_message);
                ((DialogBuilder) DialogUtils.create(activity, message, null, new UpdateAppDialogContent(activity), 2)).show();
              }
            } else if (Settings.Secure.getInt(activity.getContentResolver(), "install_non_market_apps") == 1) {
              activity.installApk();
            } else {
              String message = activity.getString(R.string.update_unknown_sources_message);
              ((DialogBuilder) DialogUtils.create(activity, message, null, new SecuritySettingsDialogContent(activity), 2)).show();
            }
          } else {
            String message = activity.getString(R.string.update_failed_to_download_apk);
            Toast toast = Toast.makeText(activity, message, 1);
            toast.show();
            // This check runs after show, so the toast is already displayed before a null result
            // could be reported.
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
            activity.finish();
          }
          return Unit.INSTANCE;
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      }

      public OnApkDownloadedReference(UpdateAppActivity activity) {
        super(1, activity);
      }

      /**
       * getName, getOwner and getSignature describe the referenced Kotlin member, onApkDownloaded
       * with its JVM signature, for reflection over this reference.
       */
      @Override
      public final String getName() {
        return "onApkDownloaded";
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UpdateAppActivity.class);
      }

      @Override
      public final String getSignature() {
        return "onApkDownloaded(Lar/zalvilin/tv/ui/UpdateAppViewModel$ApkDownloadedEvent;)V";
      }
    }
    OnApkDownloadedReference onApkDownloaded = new OnApkDownloadedReference(this);
    // Observing with this activity as lifecycle owner means events are delivered only while it is
    // started, and the observer is removed when it is destroyed.
    apkDownloaded.observe(this, new EventObserver(onApkDownloaded));
  }

  @SuppressLint("SetWorldReadable")
  public final void installApk() {
    Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
    // apkFile only builds the path; nothing here checks that the download actually exists.
    File file = this.apkFile();
    File parent = file.getParentFile();
    // From API 24 a file URI passed to another app raises FileUriExposedException, so the file
    // goes through the FileProvider authority with a URI grant flag. Before that, the file and its
    // folder are opened to all users so the installer can read them through a plain file URI.
    if (Build.VERSION.SDK_INT >= 24) {
      Uri uri = FileProvider.getUriForFile(this, "ar.zalvilin.tv.fileprovider", file);
      intent.setData(uri);
      intent.setFlags(1);
    } else {
      parent.setExecutable(true, false);
      file.setReadable(true, false);
      intent.setData(Uri.fromFile(file));
    }

    intent.addFlags(268468224);
    // From tv/base/ui's copy: when no installer takes the APK, the screen says so and closes.
    try {
      this.startActivity(intent);
    } catch (Exception e) {
      Toast.makeText(this, R.string.update_failed_to_install, 1).show();
    }
    // The screen finishes in every case, whether the installer started or the toast was shown.
    this.finish();
  }

  // Where UpdateAppViewModel saves the new version's APK.
  public final File apkFile() {
    // Points to a fixed name in an apk folder under the app's private files directory. This path
    // must match where the download is written, and it must be covered by the FileProvider's
    // paths, or getUriForFile throws IllegalArgumentException.
    return new File(new File(this.getFilesDir(), "apk"), "tivimate.apk");
  }

  public final Args getArgs() {
    return (Args) this.argsLazy$delegate.getValue();
  }

  public final UpdateAppViewModel getViewModel() {
    return (UpdateAppViewModel) this.viewModelLazy$delegate.getValue();
  }

  // Rethrows any throwable without declaring it, as the Kotlin original did
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable is thrown as it is. The declared
    // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
    // never returns.
    throw (T) thrown;
  }

  /**
   * Parcelable launch arguments: the APK download URL and the version name shown in the dialog,
   * travelling in that field order.
   */
  public static final class Args implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ArgsCreator();
    public final String newApkUrl;
    public final String newVersionName;

    public Args(String newApkUrl, String newVersionName) {
      this.newApkUrl = newApkUrl;
      this.newVersionName = newVersionName;
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Written in the same order ArgsCreator reads them; changing one order without the other swaps
     * the two strings.
     */
    public void writeToParcel(Parcel parcel, int i) {
      if (parcel == null) {
        Intrinsics.throwParameterIsNullException("parcel");
        throw null;
      }

      parcel.writeString(this.newApkUrl);
      parcel.writeString(this.newVersionName);
    }

    public String toString() {
      return "Args(newApkUrl=" + this.newApkUrl + ", newVersionName=" + this.newVersionName + ")";
    }

    @Override
    public int hashCode() {
      // Null fields count as 0, so with both fields null the hash is 0 * 31 + 0 = 0; the URL's
      // hash is weighted by 31.
      return (this.newApkUrl != null ? this.newApkUrl.hashCode() : 0) * 31
          + (this.newVersionName != null ? this.newVersionName.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
      // The same instance is equal at once; otherwise the other object must be an Args, and both
      // fields are compared with null-aware equality.
      if (this != other) {
        if (!(other instanceof Args)) {
          return false;
        }

        Args args = (Args) other;
        if (!Intrinsics.areEqual((Object) this.newApkUrl, (Object) args.newApkUrl)) {
          return false;
        }

        if (!Intrinsics.areEqual((Object) this.newVersionName, (Object) args.newVersionName)) {
          return false;
        }
      }

      return true;
    }

    public static final class ArgsCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
        if (parcel == null) {
          Intrinsics.throwParameterIsNullException("in");
          throw null;
        }

        // The first readString becomes newApkUrl and the second becomes newVersionName, matching
        // writeToParcel.
        return new Args(parcel.readString(), parcel.readString());
      }

      @Override
      public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, as the Parcelable contract expects.
        return new Args[size];
      }
    }
  }
}
