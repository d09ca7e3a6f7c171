/*
 * Rebuilds a ConditionalUserProperty from a Parcel written as tagged fields. Each field starts
 * with an int header. The low 16 bits give the field id, and the ByteUtils readers use the header
 * to read the value that follows.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the parcel position where this object's data ends; the loop reads headers until it
    // reaches it.
    int end = ByteUtils.readHeader(parcel);
    String firstText = null;
    String secondText = null;
    AttributeValue attribute = null;
    // Fields absent from the parcel keep these defaults: null for objects, 0 for times and false
    // for the flag.
    long firstTime = 0;
    boolean flag = false;
    String thirdText = null;
    EventParcel firstEvent = null;
    long secondTime = 0;
    EventParcel secondEvent = null;
    long thirdTime = 0;
    EventParcel thirdEvent = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch (65535 & header) {
        case 2:
          firstText = ByteUtils.readString(parcel, header);
          break;
        case 3:
          secondText = ByteUtils.readString(parcel, header);
          break;
        case 4:
          attribute = ByteUtils.readParcelable(parcel, header, AttributeValue.CREATOR);
          break;
        case 5:
          firstTime = ByteUtils.readLong(parcel, header);
          break;
        case 6:
          flag = ByteUtils.readBoolean(parcel, header);
          break;
        case 7:
          thirdText = ByteUtils.readString(parcel, header);
          break;
        case 8:
          firstEvent = ByteUtils.readParcelable(parcel, header, EventParcel.CREATOR);
          break;
        case 9:
          secondTime = ByteUtils.readLong(parcel, header);
          break;
        case 10:
          secondEvent = ByteUtils.readParcelable(parcel, header, EventParcel.CREATOR);
          break;
        case 11:
          thirdTime = ByteUtils.readLong(parcel, header);
          break;
        case 12:
          thirdEvent = ByteUtils.readParcelable(parcel, header, EventParcel.CREATOR);
          break;
        default:
          // Ids outside 2 to 12, including 1, are skipped by size so later fields still line up.
          ByteUtils.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading stopped exactly at the end position read from the header.
    ByteUtils.validateEnd(parcel, end);
    return new ConditionalUserProperty(firstText, secondText, attribute, firstTime, flag, thirdText, firstEvent, secondTime, secondEvent, thirdTime, thirdEvent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ConditionalUserProperty[i];
  }
}
