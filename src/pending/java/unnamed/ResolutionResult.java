/*
 * Parcelable result carrying a version code, a status code and an optional resolution intent.
 * writeToParcel writes them as fields 1 to 3 inside an object header, and getStatus maps the
 * status code to one of two predefined Status constants.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResolutionResult extends BaseParcelable implements Result {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ResolutionResultCreator();
    public final int versionCode;
    public int statusCode;
    public Intent resolutionIntent;

    public ResolutionResult(int versionCode, int statusCode, Intent resolutionIntent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolutionIntent = resolutionIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position must be passed to finishObjectHeader once all fields are
        // written.
        int start = ByteUtils.beginObjectHeader(parcel);
        ByteUtils.writeInt(parcel, 1, this.versionCode);
        ByteUtils.writeInt(parcel, 2, this.statusCode);
        ByteUtils.writeParcelable(parcel, 3, this.resolutionIntent, i, false);
        ByteUtils.finishObjectHeader(parcel, start);
    }

    @Override
    public final Status getStatus() {
        // Only code 0 yields the first constant, and every other code, including negative ones,
        // yields the second.
        return statusCode == 0 ? Status.އ : Status.މ;
    }

    /**
     * Defaults to version 2, status 0 and no intent.
     */
    public ResolutionResult() {
        this(2, 0, null);
    }
}
