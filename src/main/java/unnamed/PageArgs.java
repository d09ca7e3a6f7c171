/*
 * Carries one value, the page address, through a Parcel to WebViewActivity. CREATOR reads back
 * exactly what writeToParcel writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The launch arguments of WebViewActivity (the intent's "ar.zalvilin.tv.Args" extra): the address
 * of the page it shows.
 */
public final class PageArgs implements Parcelable {
    public static final Parcelable.Creator<PageArgs> CREATOR = new Parcelable.Creator<PageArgs>() {
        @Override
        public PageArgs createFromParcel(Parcel parcel) {
            // A single string is read back in the order it was written. A null url stays null,
            // because Parcel's writeString and readString both accept null.
            return new PageArgs(parcel.readString());
        }

        @Override
        public PageArgs[] newArray(int size) {
            return new PageArgs[size];
        }
    };

    public final String url;

    public PageArgs(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
    }
}
