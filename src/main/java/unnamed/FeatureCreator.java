/*
 * Rebuilds a Feature from a parcel in a tagged-field layout. The object header yields the end
 * position, and each field header int is read and dispatched on its low 16 bits as the field id.
 * Ids 1 to 3 fill the name, the int and the long, and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public final Feature createFromParcel(Parcel parcel) {
        int end = ByteUtils.readObjectHeader(parcel);
        String str = null;
        int i = 0;
        // Stays -1 when field 3 is absent from the parcel.
        long j = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    str = ByteUtils.readString(parcel, readInt);
                    break;
                case 2:
                    i = ByteUtils.readInt(parcel, readInt);
                    break;
                case 3:
                    j = ByteUtils.readLong(parcel, readInt);
                    break;
                default:
                    ByteUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position taken from the header.
        ByteUtils.checkEnd(parcel, end);
        return new Feature(str, i, j);
    }

    @Override
    public final Feature[] newArray(int size) {
        return new Feature[size];
    }
}
