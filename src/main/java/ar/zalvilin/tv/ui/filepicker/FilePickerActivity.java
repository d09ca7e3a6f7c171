/*
 * Lets the user browse device storage through a picker fragment that fills the content area, with
 * launch arguments read lazily from the intent as in the other option screens. The Back key is
 * intercepted: while the fragment's current folder is not the external storage root, Back trims
 * the path to its parent and navigates there, and only at the root, or with no picker shown, does
 * the default Back handling run. Args carries a prompt, a folder-selection flag and a list of file
 * extensions, parcelled in that order.
 */
package ar.zalvilin.tv.ui.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.FilePickerFragment;
import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class FilePickerActivity extends BaseActivity {
  /**
   * Public lazy holder; the first getValue caches the Args from the intent, and later calls reuse
   * it.
   */
  public final Lazy args;

  public FilePickerActivity() {
    // Reads the launch arguments from the intent on first use
    final class ArgsInitializer extends Lambda implements Function0 {
      ArgsInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return (Args) FilePickerActivity.this.getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
      }
    }
    args = LazyKt.lazy(new ArgsInitializer());
  }

  @Override
  public void onBackPressed() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
    // A fragment of any other type, or none at all, leaves filePickerFragment null so Back falls
    // through to the default handling.
    FilePickerFragment filePickerFragment = fragment instanceof FilePickerFragment ? (FilePickerFragment) fragment : null;
    if (filePickerFragment != null) {
      String currentFolderPath = filePickerFragment.currentFolderPath;
      File externalStorageDirectory = Environment.getExternalStorageDirectory();
      // Compared by string value, so the root is recognized only when the stored path matches the
      // absolute storage path exactly.
      if (!Intrinsics.areEqual(currentFolderPath, externalStorageDirectory.getAbsolutePath())) {
        // Below the storage root, Back goes up one folder instead of closing the picker
        filePickerFragment.navigateTo(StringsKt.substringBeforeLast(filePickerFragment.currentFolderPath, '/', filePickerFragment.currentFolderPath), true);
        // For example "/storage/emulated/0/Movies" becomes "/storage/emulated/0"; a path with no
        // slash is returned unchanged.
        return;
      }
    }
    // Reached at the storage root or when no picker fragment is showing.
    getOnBackPressedDispatcher().onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated activity gets its fragment back from the fragment manager, so adding here only
    // on a fresh start avoids a duplicate.
    if (savedInstanceState == null) {
      ActivityUtils.addFragment(this, new FilePickerFragment(), android.R.id.content);
    }
  }

  public final Args getArgs() {
    return (Args) this.args.getValue();
  }

  public static final class Args implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ArgsCreator();
    public final String prompt;
    public final boolean isFolderSelection;
    public final List<String> fileExts;

    public Args(String prompt, boolean isFolderSelection, List<String> fileExts) {
      this.prompt = prompt;
      this.isFolderSelection = isFolderSelection;
      this.fileExts = fileExts;
    }

    @Override
    public String toString() {
      return "Args(prompt=" + this.prompt + ", isFolderSelection=" + this.isFolderSelection + ", fileExts=" + this.fileExts + ")";
    }

    /**
     * Each field is folded in with a 31 multiplier, null counting as 0, for example a null prompt,
     * folder selection true and null extensions give (0 + 1) * 31 + 0 = 31.
     */
    @Override
    public int hashCode() {
      String promptValue = this.prompt;
      int extsHash = 0;
      int promptHash;
      if (promptValue != null) {
        promptHash = promptValue.hashCode();
      } else {
        promptHash = 0;
      }

      int result = promptHash * 31;
      int selectionHash = this.isFolderSelection ? 1 : 0;

      List<String> exts = this.fileExts;
      if (exts != null) {
        extsHash = exts.hashCode();
      }

      return (result + selectionHash) * 31 + extsHash;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Args) {
          Args otherArgs = (Args) other;
          // Any one of the three fields differing makes the arguments unequal, and null prompts or
          // lists match only each other.
          if (!Intrinsics.areEqual(this.prompt, otherArgs.prompt) || this.isFolderSelection != otherArgs.isFolderSelection || !Intrinsics.areEqual(this.fileExts, otherArgs.fileExts)) {
            return false;
          }
        } else {
          return false;
        }
      }

      return true;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.prompt);
      // The flag goes into the parcel as 1 or 0, and createFromParcel reads any nonzero value as
      // true.
      parcel.writeInt(this.isFolderSelection ? 1 : 0);
      parcel.writeStringList(this.fileExts);
    }

    public static final class ArgsCreator implements Parcelable.Creator {
      @Override
      public final Args createFromParcel(Parcel in) {
        // Reads prompt, flag and extension list in the order they were written;
        // createStringArrayList returns an ArrayList, or null when a null list was written.
        return new Args(in.readString(), in.readInt() != 0, in.createStringArrayList());
      }

      @Override
      public final Args[] newArray(int size) {
        return new Args[size];
      }
    }
  }
}
