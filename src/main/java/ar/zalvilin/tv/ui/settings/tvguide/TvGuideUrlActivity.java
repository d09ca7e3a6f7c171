/*
 * Hosts the TV guide URL entry screen by placing a TvGuideUrlFragment in the content view. It
 * passes that screen one URL string through a Parcelable Args stored in the launching intent under
 * "ar.zalvilin.tv.Args". The args field defers the intent lookup into a Lazy, which getArgs
 * unwraps and casts. Args writes exactly one string to a Parcel and ArgsCreator rebuilds an Args
 * from that string, so writer and reader must keep the same single-field layout.
 */
package ar.zalvilin.tv.ui.settings.tvguide;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ActivityUtils;
import unnamed.ByteUtils;
import unnamed.BaseActivity;
import unnamed.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import unnamed.ResourceUtils;
import ar.zalvilin.tv.settings.ui.tvguide.TvGuideUrlFragment;

/**
 * Activity for entering the url to a TV guide source.
 */
public final class TvGuideUrlActivity extends BaseActivity {
    /**
     * One reflective reference to the args property, set up in the static initializer. getArgs
     * fetches entry 0, yet its return value comes from the Lazy alone.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvGuideUrlActivity.class), "args",
                "getArgs()Lar/zalvilin/tv/ui/settings/tvguide/TvGuideUrlActivity$Args;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    /**
     * The value comes from the launching intent the first time it is used. It is null when the
     * "ar.zalvilin.tv.Args" extra is absent.
     */
    public final Lazy args = ByteUtils.lazy(new Function0<Args>() {
		@Override
		public Args invoke() {
			// Deferred this way, getIntent runs only when the value is asked for, not while the
			// activity's fields are being initialized.
			return (Args)getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
		}
	});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A saved state means the fragment manager already restored the fragment, and adding
		// another would layer a second copy over it.
		if (savedInstanceState == null) {
			TvGuideUrlFragment fragment = new TvGuideUrlFragment();
			ActivityUtils.addFragment(this, fragment, android.R.id.content);
		}
	}

    public final Args getArgs() {
        Lazy lazyArgs = args;
        KProperty property = delegatedProperties[0];
        return (Args)lazyArgs.getValue();
    }

    public static final class Args implements Parcelable {
        public static final Parcelable.Creator CREATOR = new ArgsCreator();
        public final String tvGuideUrl;

        public Args(String tvGuideUrl) {
            // A null URL is rejected. After the check, throw null raises a NullPointerException,
            // so tvGuideUrl is non-null in every Args that gets built.
            if (tvGuideUrl == null) {
                Intrinsics.checkNotNullParameter("tvGuideUrl");
                throw null;
            }
            this.tvGuideUrl = tvGuideUrl;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter("parcel");
                throw null;
            }
            parcel.writeString(tvGuideUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when identical, or when o is an Args whose URL matches under
            // Intrinsics.areEqual. Null and other types give false.
            if (this != o) {
                if (o instanceof Args) {
                    Args other = (Args) o;
                    if (Intrinsics.areEqual(tvGuideUrl, other.tvGuideUrl)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String value = tvGuideUrl;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return ResourceUtils.appendAndBuild(ResourceUtils.newBuilder("Args(tvGuideUrl="), tvGuideUrl, ")");
        }

        public static final class ArgsCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                if (in == null) {
                    Intrinsics.checkNotNullParameter("in");
                    throw null;
                }

                // If the parcel yields a null string, the constructor's null check throws instead
                // of building an Args.
                return new Args(in.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                return new Args[size];
            }
        }
    }
}
