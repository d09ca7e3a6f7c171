/*
 * Places a preference settings fragment in the content area and hands it the group's arguments,
 * which are read from the intent the first time getArgs runs. Key handling looks into that
 * fragment's own children: when Back is released and the newest child is the group positions page,
 * that page may consume the key by clearing its selection, and only otherwise does the key reach
 * the normal dispatch. Args wraps just the group data and parcels it as a single nested
 * parcelable.
 */
package ar.zalvilin.tv.ui.groupoptions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ChannelGroupData;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import unnamed.GroupPositionsFragment;
import kotlin.collections.CollectionsKt;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PreferenceSettingsFragment;

/**
 * Options screen for one channel group, passed in Args under "ar.zalvilin.tv.Args".
 */
public final class GroupOptionsActivity extends BaseActivity {
  /**
   * Lazy holder that caches the Args read from the intent on the first getArgs call.
   */
  private final Lazy args;

  public GroupOptionsActivity() {
    // Reads the launch arguments from the intent on first use
    final class ArgsInitializer extends Lambda implements Function0 {
      ArgsInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return (GroupOptionsActivity.Args) GroupOptionsActivity.this.getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
      }
    }
    args = LazyKt.lazy(new ArgsInitializer());
  }

  public final GroupOptionsActivity.Args getArgs() {
    return (GroupOptionsActivity.Args) this.args.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Adding only on a fresh start keeps recreation from putting a second settings fragment on top
    // of the restored one.
    if (savedInstanceState == null) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.add(android.R.id.content, new PreferenceSettingsFragment(), null);
      transaction.commit();
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event == null) {
      // A null event is reported as unhandled without being passed to the default dispatch.
      return false;
    }
    boolean handled = false;
    // On Back release, the current positions page may consume the key to clear its selection
    if (event.getAction() == 1 && event.getKeyCode() == 4) {
      Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
      if (fragment instanceof PreferenceSettingsFragment) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        // The last child in the list is taken as the page currently shown; an empty list gives
        // null and skips the check.
        Fragment childFragment = CollectionsKt.lastOrNull(fragments);
        if (childFragment instanceof GroupPositionsFragment) {
          handled = ((GroupPositionsFragment) childFragment).clearSelection();
        }
      }
    }

    // Short-circuits, so a key consumed by clearSelection never reaches the default Back handling;
    // when it returns false, normal dispatch runs.
    return handled || super.dispatchKeyEvent(event);
  }

  public static final class Args implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ArgsCreator();
    public final ChannelGroupData channelGroupData;

    public final ChannelGroupData getChannelGroupData() {
      return this.channelGroupData;
    }

    public Args(ChannelGroupData channelGroupData) {
      this.channelGroupData = channelGroupData;
    }

    @Override
    public String toString() {
      return "Args(channelGroupData=" + this.channelGroupData + ")";
    }

    @Override
    public int hashCode() {
      ChannelGroupData groupData = this.channelGroupData;
      // Hashes to 0 when the group data is null, matching equals, which treats two null values as
      // equal.
      return groupData != null ? groupData.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof GroupOptionsActivity.Args) {
          GroupOptionsActivity.Args otherArgs = (GroupOptionsActivity.Args) other;
          if (!Intrinsics.areEqual(this.channelGroupData, otherArgs.channelGroupData)) {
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
      // The only field, so createFromParcel reads back just this one parcelable.
      parcel.writeParcelable((Parcelable) this.channelGroupData, flags);
    }

    public static final class ArgsCreator implements Parcelable.Creator {
      @Override
      public final GroupOptionsActivity.Args createFromParcel(Parcel in) {
        // The Args class loader lets the parcel resolve the concrete group data class when it
        // rebuilds it.
        return new GroupOptionsActivity.Args((ChannelGroupData)in.readParcelable(GroupOptionsActivity.Args.class.getClassLoader()));
      }

      @Override
      public final GroupOptionsActivity.Args[] newArray(int size) {
        return new GroupOptionsActivity.Args[size];
      }
    }
  }
}
