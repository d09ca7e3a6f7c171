/*
 * Parcelable pairing a version number with a connection result. It writes both as fields 1 and 2
 * inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new RecordCreator();

    public final int version;

    public final ConnectionResult payload;

    public ParcelableRecord(int versionCode, ConnectionResult payload) {
        this.version = versionCode;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is needed later to close the header at the right offset.
        int headerPosition = SignatureHasher.beginObjectHeader(dest);
        SignatureHasher.writeInt(dest, 1, version);
        // The final false argument passes through to writeParcelable, alongside the caller's
        // flags.
        SignatureHasher.writeParcelable(dest, 2, payload, flags, false);
        // Must come last so that the header covers both fields.
        SignatureHasher.finishObjectHeader(dest, headerPosition);
    }
}
