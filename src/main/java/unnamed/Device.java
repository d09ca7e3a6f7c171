/*
 * An immutable objectId and name pair that can travel in an Android Parcel. writeToParcel writes
 * objectId then name, and DeviceCreator reads two strings back in that same order to rebuild the
 * object. equals, hashCode and toString all use both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A device with an object id and a name.
 */
public final class Device implements Parcelable {
  /**
   * The Parcelable creator, which the platform looks up by this field name to rebuild Device
   * objects from a Parcel.
   */
  public static final Parcelable.Creator CREATOR = new DeviceCreator();

  /**
   * Device objectId.
   *
   */
  @NonNull public final String objectId;

  /**
   * Device name.
   *
   */
  @NonNull public final String name;

  public Device(@NonNull String objectId, @NonNull String name) {
    if (objectId == null) {
      Intrinsics.throwParameterIsNullException("objectId");
      throw null;
    }
    if (name == null) {
      Intrinsics.throwParameterIsNullException("name");
      throw null;
    }
    this.objectId = objectId;
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int flags) {
    if (parcel == null) {
      Intrinsics.throwParameterIsNullException("parcel");
      throw null;
    }

    // The write order must match the read order in createFromParcel (objectId first, name second);
    // changing one side alone silently swaps the fields.
    parcel.writeString(this.objectId);
    parcel.writeString(this.name);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof Device) {
        Device device = (Device) other;
        if (Intrinsics.areEqual((Object) this.objectId, (Object) device.objectId)
            && Intrinsics.areEqual((Object) this.name, (Object) device.name)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String id = this.objectId;
    // Computed as 31 * hash(objectId) + hash(name). For example, objectId "a" (hash 97) and name
    // "b" (hash 98) give 97 * 31 + 98 = 3105.
    int hash = (id != null ? id.hashCode() : 0) * 31;
    String deviceName = this.name;
    return hash + (deviceName != null ? deviceName.hashCode() : 0);
  }

  @NonNull @Override
  public String toString() {
    return "Device(objectId=" + this.objectId + ", name=" + this.name + ")";
  }

  public static final class DeviceCreator implements Creator {
    @Override
    public final Object createFromParcel(@NonNull Parcel in) {
      if (in == null) {
        Intrinsics.throwParameterIsNullException("in");
        throw null;
      }

      // Java evaluates arguments left to right, so the first string read becomes objectId. A null
      // string read from the parcel makes the constructor throw.
      return new Device(in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      // A typed array whose slots all start as null, for the Parcel to fill with Device elements.
      return new Device[size];
    }
  }
}
