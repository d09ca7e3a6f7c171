/*
 * Hosts one settings fragment in the window's content area and keeps this channel's launch
 * arguments, a channel id plus optional group data, behind a lazy value. Args travels inside the
 * intent as a parcel: the channel id is written first and the group data second, and the creator
 * reads them back in that same order. The lazy value defers the getIntent call until getArgs is
 * first called, which is after construction.
 */
package ar.zalvilin.tv.ui.channeloptions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseActivity;
import unnamed.ChannelGroupData;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PlayerSettingsFragment2;

/**
 * Options screen for one channel. Its launch arguments arrive as a parcelable extra under the key
 * "ar.zalvilin.tv.Args".
 */
public final class ChannelOptionsActivity extends BaseActivity {
  /**
   * Kotlin lazy value that runs the initializer once, on the first getValue, and returns that
   * cached Args on every later call.
   */
  private final Lazy args;

  public ChannelOptionsActivity() {
    // Reads the launch arguments from the intent on first use
    final class ArgsInitializer extends Lambda implements Function0 {
      ArgsInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return (Args) ChannelOptionsActivity.this.getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
      }
    }
    args = LazyKt.lazy(new ArgsInitializer());
  }

  public final Args getArgs() {
    // Null when the intent carries no extra under the key, since getParcelableExtra returns null
    // for a missing key.
    return (Args) this.args.getValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a fresh start adds the fragment; after recreation the fragment manager restores the
    // earlier one, and adding again would stack a second copy over it.
    if (savedInstanceState == null) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.add(android.R.id.content, new PlayerSettingsFragment2(), null);
      transaction.commit();
    }
  }

  public static final class Args implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ArgsCreator();
    public final long channelId;
    public final ChannelGroupData channelGroupData;

    public Args(long channelId, ChannelGroupData channelGroupData) {
      this.channelId = channelId;
      this.channelGroupData = channelGroupData;
    }

    @Override
    public String toString() {
      return "Args(channelId=" + this.channelId + ", channelGroupData=" + this.channelGroupData + ")";
    }

    @Override
    public int hashCode() {
      // Same 31-multiplier scheme as Kotlin data classes, for example channelId 5 with null group
      // data gives 5 * 31 + 0 = 155.
      int idHash = Long.hashCode(this.channelId);
      ChannelGroupData groupData = this.channelGroupData;
      int groupHash;
      if (groupData != null) {
        groupHash = groupData.hashCode();
      } else {
        groupHash = 0;
      }

      return idHash * 31 + groupHash;
    }

    @Override
    public boolean equals(Object other) {
      // The same instance is equal at once; otherwise both fields must match, and two null group
      // values count as equal through areEqual.
      if (this != other) {
        if (other instanceof ChannelOptionsActivity.Args) {
          ChannelOptionsActivity.Args otherArgs = (ChannelOptionsActivity.Args) other;
          if (this.channelId != otherArgs.channelId || !Intrinsics.areEqual(this.channelGroupData, otherArgs.channelGroupData)) {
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
      // The write order here is the read order createFromParcel depends on; swapping either side
      // would misread the parcel.
      parcel.writeLong(this.channelId);
      parcel.writeParcelable((Parcelable) this.channelGroupData, flags);
    }

    public static final class ArgsCreator implements Parcelable.Creator {
      @Override
      public final ChannelOptionsActivity.Args createFromParcel(Parcel in) {
        // The Args class loader is passed so the parcel can find the concrete group data class
        // when it rebuilds it.
        return new ChannelOptionsActivity.Args(in.readLong(), (ChannelGroupData)in.readParcelable(ChannelOptionsActivity.Args.class.getClassLoader()));
      }

      @Override
      public final ChannelOptionsActivity.Args[] newArray(int size) {
        return new ChannelOptionsActivity.Args[size];
      }
    }
  }
}
