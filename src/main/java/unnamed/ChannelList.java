/*
 * Holds an immutable titled list of channel entries that travels as an ExoPlayer metadata entry
 * and crosses process boundaries through Android Parcels. writeToParcel writes the title, the
 * description, the entry count and then each entry, and the Parcel constructor reads them back in
 * that same order, so the two must change together. Each ChannelEntry does the same for its own
 * five fields. Equality and hashing cover every field, and two null strings compare equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelList implements Metadata.Entry {

	/**
	 * Android calls this to rebuild a list from a Parcel; it delegates to the Parcel constructor.
	 */
	public static final Creator<ChannelList> CREATOR = new Creator<ChannelList>() {
		@Override
		public ChannelList createFromParcel(Parcel in) {
			return new ChannelList(in);
		}

		@Override
		public ChannelList[] newArray(int size) {
			return new ChannelList[size];
		}
	};

	public final String title;
	public final String description;
	public final List<ChannelEntry> channels;

	public ChannelList(String title, String description, List<ChannelEntry> items) {
		this.title = title;
		this.description = description;
		// Copies the caller's list before wrapping it, so later changes to that list do not reach
		// this object; a null list throws NullPointerException.
		this.channels = Collections.unmodifiableList(new ArrayList<>(items));
	}

	@SuppressWarnings("unchecked")
	public ChannelList(Parcel in) {
		title = in.readString();
		description = in.readString();
		// The count written by writeToParcel decides how many entries to read, and each entry is
		// rebuilt with ChannelEntry's class loader.
		int n = in.readInt();
		List<ChannelEntry> items = new ArrayList<>(n);
		for (int i = 0; i < n; i++) {
			items.add(in.readParcelable(ChannelEntry.class.getClassLoader()));
		}
		this.channels = Collections.unmodifiableList(items);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (null == obj || getClass() != obj.getClass()) return false;

		ChannelList channelList = (ChannelList) obj;

		// Channel lists match only when they hold equal entries in the same order.
		return TextUtils.equals(title, channelList.title)
				&& TextUtils.equals(description, channelList.description)
				&& channels.equals(channelList.channels);
	}

	@Override
	public int hashCode() {
		// Null strings hash to 0, which matches equals treating two nulls as equal.
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + channels.hashCode();
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(description);
		// The count goes before the entries so the reading side knows where the list ends.
		final int n = channels.size();
		dest.writeInt(n);
		for (int i = 0; i < n; i++) {
			dest.writeParcelable(channels.get(i), 0);
		}
	}

	/**
	 * One channel's id and text fields, parcelled in the fixed order id, name, url, logoUrl,
	 * groupTitle.
	 */
	public static final class ChannelEntry implements Parcelable {

		public static final Creator<ChannelEntry> CREATOR = new Creator<ChannelEntry>() {
			@Override
			public ChannelEntry createFromParcel(Parcel in) {
				return new ChannelEntry(in);
			}

			@Override
			public ChannelEntry[] newArray(int size) {
				return new ChannelEntry[size];
			}
		};

		public final long id;
		public final String name;
		public final String url;
		public final String logoUrl;
		public final String groupTitle;

		public ChannelEntry(long id, String name, String url, String logoUrl, String groupTitle) {
			this.id = id;
			this.name = name;
			this.url = url;
			this.logoUrl = logoUrl;
			this.groupTitle = groupTitle;
		}

		public ChannelEntry(Parcel in) {
			this.id = in.readLong();
			this.name = in.readString();
			this.url = in.readString();
			this.logoUrl = in.readString();
			this.groupTitle = in.readString();
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (null == obj || getClass() != obj.getClass()) return false;

			ChannelEntry that = (ChannelEntry) obj;

			return id == that.id
					&& TextUtils.equals(name, that.name)
					&& TextUtils.equals(url, that.url)
					&& TextUtils.equals(logoUrl, that.logoUrl)
					&& TextUtils.equals(groupTitle, that.groupTitle);
		}

		@Override
		public int hashCode() {
			// Folds the 64-bit id into 32 bits by XORing its halves; for example, id 0x100000001
			// gives 1 ^ 1 = 0.
			int result = (int) (id ^ (id >>> 32));
			result = 31 * result + (name != null ? name.hashCode() : 0);
			result = 31 * result + (url != null ? url.hashCode() : 0);
			result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
			result = 31 * result + (groupTitle != null ? groupTitle.hashCode() : 0);
			return result;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(id);
			dest.writeString(name);
			dest.writeString(url);
			dest.writeString(logoUrl);
			dest.writeString(groupTitle);
		}
	}

}
