/*
 * Hosts the source name screen, a SourceNameGuidedFragment filling the content view, and carries
 * one source name string from the launching intent as a Parcelable Args extra under the key
 * "ar.zalvilin.tv.Args". The args field wraps the intent lookup in a Lazy, and getArgs unwraps it
 * and casts it, so callers reach the name through getArgs rather than through the intent. Args
 * writes its single string to a Parcel, and ArgsCreator reads it back into a new Args.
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
import unnamed.SourceNameGuidedFragment;

/**
 * Activity for the TV guide source name.
 */
public final class TvGuideSourceNameActivity extends BaseActivity {
	/**
	 * Holds one reflective reference to the args property, filled by the static block below.
	 * getArgs reads slot 0, but its result does not depend on that slot.
	 */
	public static final KProperty[] delegatedProperties;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvGuideSourceNameActivity.class), "args",
				"getArgs()Lar/zalvilin/tv/ui/settings/tvguide/TvGuideSourceNameActivity$Args;");
		Reflection.property1(property);
		properties[0] = property;
		delegatedProperties = properties;
	}

	/**
	 * The value is read from the launching intent on first access. It is null if the intent has no
	 * "ar.zalvilin.tv.Args" extra.
	 */
	public final Lazy args = ByteUtils.lazy(new Function0<Args>() {
		@Override
		public Args invoke() {
			// Reading the intent here defers getIntent until the value is first requested, rather
			// than running it while the activity's fields are initialized.
			return (Args)getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
		}
	});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A recreated activity gets its fragment back from the fragment manager, so adding one
		// here again would create a duplicate.
		if (savedInstanceState == null) {
			SourceNameGuidedFragment fragment = new SourceNameGuidedFragment();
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
        public final String sourceName;

        public Args(String sourceName) {
            // Rejects a null name. If the check returns, throw null raises a NullPointerException,
            // so sourceName is never null once an Args is built.
            if (sourceName == null) {
                Intrinsics.checkNotNullParameter("sourceName");
                throw null;
            }
            this.sourceName = sourceName;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter("parcel");
                throw null;
            }
            parcel.writeString(sourceName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // True for the same instance, or for another Args whose names match by
            // Intrinsics.areEqual. False otherwise, including for null.
            if (this != o) {
                if (o instanceof Args) {
                    Args other = (Args) o;
                    if (Intrinsics.areEqual(sourceName, other.sourceName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String value = sourceName;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return ResourceUtils.appendAndBuild(ResourceUtils.newBuilder("Args(sourceName="), sourceName, ")");
        }

        public static final class ArgsCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                if (in == null) {
                    Intrinsics.checkNotNullParameter("in");
                    throw null;
                }

                // A null string read from the parcel makes the Args constructor throw.
                return new Args(in.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                return new Args[size];
            }
        }
    }
}
