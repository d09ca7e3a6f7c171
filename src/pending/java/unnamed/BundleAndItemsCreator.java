/*
 * Reads a BundleAndItems from a parcel in the same tagged-field layout. It loops to the header's
 * end position, taking field 1 as a Bundle and field 2 as an array of Feature built with
 * Feature.CREATOR, and skipping other ids.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for BundleAndItems.
 */
public final class BundleAndItemsCreator implements Parcelable.Creator<BundleAndItems> {
    @Override
    public final BundleAndItems createFromParcel(Parcel parcel) {
        // Either value stays null when its field is not in the parcel, and is passed on as null.
        Bundle bundle = null;
        int end = ByteUtils.readObjectHeader(parcel);
        Feature[] featureArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // For example, a header int whose low 16 bits are 2 selects the Feature array.
            switch (65535 & readInt) {
                case 1:
                    bundle = ByteUtils.readBundle(parcel, readInt);
                    break;
                case 2:
                    featureArr = ByteUtils.readTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                default:
                    ByteUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ByteUtils.checkEnd(parcel, end);
        return new BundleAndItems(bundle, featureArr);
    }

    @Override
    public final BundleAndItems[] newArray(int size) {
        return new BundleAndItems[size];
    }
}
