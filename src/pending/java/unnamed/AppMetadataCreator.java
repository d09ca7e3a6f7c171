/*
 * Rebuilds an AppMetadata from a parcel laid out as tagged fields. After readHeader gives the end
 * position, the loop reads one int per field, uses its low 16 bits to pick the field and hands the
 * whole int to the matching ByteUtils reader. Fields that never appear keep the defaults set
 * before the loop, so a parcel omitting some fields still yields a complete object. Ids with no
 * case are passed to skipUnknown instead of ending the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final AppMetadata createFromParcel(Parcel parcel) {
        // v is the absolute position where this object's fields end; the loop runs until the
        // parcel position reaches it.
        int v = ByteUtils.readHeader(parcel);
        String appPackage = null;
        String gmpAppId = null;
        String appInstanceId = null;
        String packageVersionName = null;
        long packageVersionCode = 0L;
        long packageVersionSigningFlags = 0L;
        String groupName = null;
        // internalUser and the two storage flags default to true, so a parcel without them yields
        // true rather than false.
        boolean internalUser = true;
        boolean tracking = false;
        // An absent trialEnd becomes the minimum int value widened to long.
        long trialEnd = -2147483648L;
        String tag = null;
        long delayedInitDelay = 0L;
        long sessionTimeout = 0L;
        int appOpened = 0;
        boolean ad_storage = true;
        boolean analytics_storage = true;
        boolean setAdidExplicitlyCalled = false;
        String appName = null;
        // Boxed so that a missing field, or one written with size zero, stays null, distinct from
        // an explicit false.
        Boolean measurementEnabled = null;
        long logEventDelay = 0L;
        ArrayList<String> logEventSubparams = null;
        String devicePhysicalCountry = null;
        while (parcel.dataPosition() < v) {
            int h = parcel.readInt();
            // Example: an int of 0x00040003 gives 0x00040003 & 0xffff = 3, so it fills gmpAppId.
            switch (0xffff & h) {
                case 2:
                    appPackage = ByteUtils.readString(parcel, h);
                    break;
                case 3:
                    gmpAppId = ByteUtils.readString(parcel, h);
                    break;
                case 4:
                    appInstanceId = ByteUtils.readString(parcel, h);
                    break;
                case 5:
                    packageVersionName = ByteUtils.readString(parcel, h);
                    break;
                case 6:
                    packageVersionCode = ByteUtils.readLong(parcel, h);
                    break;
                case 7:
                    packageVersionSigningFlags = ByteUtils.readLong(parcel, h);
                    break;
                case 8:
                    groupName = ByteUtils.readString(parcel, h);
                    break;
                case 9:
                    internalUser = ByteUtils.readBoolean(parcel, h);
                    break;
                case 10:
                    tracking = ByteUtils.readBoolean(parcel, h);
                    break;
                case 11:
                    trialEnd = ByteUtils.readLong(parcel, h);
                    break;
                case 12:
                    tag = ByteUtils.readString(parcel, h);
                    break;
                case 13:
                    delayedInitDelay = ByteUtils.readLong(parcel, h);
                    break;
                case 14:
                    sessionTimeout = ByteUtils.readLong(parcel, h);
                    break;
                case 15:
                    appOpened = ByteUtils.readInt(parcel, h);
                    break;
                case 16:
                    ad_storage = ByteUtils.readBoolean(parcel, h);
                    break;
                case 17:
                    analytics_storage = ByteUtils.readBoolean(parcel, h);
                    break;
                case 18:
                    setAdidExplicitlyCalled = ByteUtils.readBoolean(parcel, h);
                    break;
                case 19:
                    appName = ByteUtils.readString(parcel, h);
                    break;
                case 21:
                    // A size of zero means null; otherwise the size is checked against 4 and the
                    // following int is read, any non-zero value becoming TRUE.
                    int j = ByteUtils.readSize(parcel, h);
                    if (j == 0) {
                        measurementEnabled = null;
                    } else {
                        ByteUtils.checkSize(parcel, j, 4);
                        measurementEnabled = Boolean.valueOf(parcel.readInt() != 0);
                    }
                    break;
                case 22:
                    logEventDelay = ByteUtils.readLong(parcel, h);
                    break;
                case 23:
                    // j is the variable declared in case 21, since all cases share one switch
                    // scope.
                    j = ByteUtils.readSize(parcel, h);
                    // The start is saved so the position can be set to start plus size afterwards,
                    // independent of how much createStringArrayList consumed.
                    int n = parcel.dataPosition();
                    if (j == 0) {
                        logEventSubparams = null;
                    } else {
                        logEventSubparams = parcel.createStringArrayList();
                        parcel.setDataPosition(n + j);
                    }
                    break;
                case 24:
                    devicePhysicalCountry = ByteUtils.readString(parcel, h);
                    break;
                // Ids 0, 1, 20 and any above 24 land here.
                default:
                    ByteUtils.skipUnknown(parcel, h);
            }
        }
        ByteUtils.finishHeader(parcel, v);
        // Arguments must follow the constructor's parameter order; several neighbours share a
        // type, so a swap would still compile.
        AppMetadata ret = new AppMetadata(
                appPackage,
                gmpAppId,
                appInstanceId,
                packageVersionName,
                packageVersionCode,
                packageVersionSigningFlags,
                groupName,
                internalUser,
                tracking,
                trialEnd,
                tag,
                delayedInitDelay,
                sessionTimeout,
                appOpened,
                ad_storage,
                analytics_storage,
                setAdidExplicitlyCalled,
                appName,
                measurementEnabled,
                logEventDelay,
                logEventSubparams,
                devicePhysicalCountry);
        return ret;
    }

    @Override
    public final Object[] newArray(int i) {
        AppMetadata[] ret = new AppMetadata[i];
        return ret;
    }
}
