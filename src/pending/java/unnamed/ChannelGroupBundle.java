/*
 * A Parcelable bundle of a channel group's title, channels, channel ids, filters and count,
 * written to and rebuilt from a Parcel in one fixed field order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint({"BanParcelableUsage"})
public final class ChannelGroupBundle implements Parcelable {
    public String title;
    public ArrayList<Channel> channels;
    public ArrayList<String> channelIds;
    public Filter[] filters;
    public int count;
    // Rebuilds instances through the Parcel constructor.
    public static final Creator<ChannelGroupBundle> CREATOR = new Creator<ChannelGroupBundle>() {

        @Override
        public ChannelGroupBundle createFromParcel(Parcel in) {
            return new ChannelGroupBundle(in);
        }

        @Override
        public ChannelGroupBundle[] newArray(int size) {
            return new ChannelGroupBundle[size];
        }
    };

    public ChannelGroupBundle() {
        this.title = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (channels, ids, filters, count, title) must match the read order in the
        // Parcel constructor, or fields are read from the wrong positions.
        dest.writeTypedList(this.channels);
        dest.writeStringList(this.channelIds);
        dest.writeTypedArray(this.filters, flags);
        dest.writeInt(this.count);
        dest.writeString(this.title);
    }

    public ChannelGroupBundle(Parcel parcel) {
        this.title = null;
        // A null list or array written earlier comes back as null here.
        this.channels = parcel.createTypedArrayList(Channel.CREATOR);
        this.channelIds = parcel.createStringArrayList();
        this.filters = parcel.createTypedArray(Filter.CREATOR);
        this.count = parcel.readInt();
        this.title = parcel.readString();
    }

}
