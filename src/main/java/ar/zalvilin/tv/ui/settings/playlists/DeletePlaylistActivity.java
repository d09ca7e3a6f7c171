/*
 * Shows a DeletePlaylistStepFragment as the content view and makes the launch arguments available
 * through getArgs. Those arguments are read from the intent by a provider that the constructor
 * wraps with ByteUtils.lazy, so the read waits until getArgs is called rather than running in the
 * constructor, which executes before the activity has its intent. Args carries one non-null
 * playlist name and is written to and read from a Parcel as a single string.
 */
package ar.zalvilin.tv.ui.settings.playlists;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseActivity;
import unnamed.ByteUtils;
import unnamed.DeletePlaylistStepFragment;
import kotlin.jvm.functions.Function0;
import unnamed.ActivityUtils;
import unnamed.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ResourceUtils;

/**
 * Hosts the playlist deletion step. The playlist name arrives as an Args parcelable stored under
 * the intent extra "ar.zalvilin.tv.Args".
 */
public final class DeletePlaylistActivity extends BaseActivity {
    public final Lazy args$delegate;

    /**
     * Holds a single property reference describing the delegated args property, filled in once by
     * the static initializer.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DeletePlaylistActivity.class), "args", "getArgs()Lar/zalvilin/tv/ui/settings/playlists/DeletePlaylistActivity$Args;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * The provider casts whatever Parcelable is stored under the extra key to Args; when the
     * intent has no such extra, getParcelableExtra yields null and so does the lazy value.
     */
    public DeletePlaylistActivity() {
        // Reads the launch arguments from the intent on first access
        final class ArgsProvider extends Lambda implements Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (Args) DeletePlaylistActivity.this.getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
            }
        }
        args$delegate = ByteUtils.lazy(new ArgsProvider());
    }

    /**
     * Returns the delegate's value cast to Args, which is null if the activity was started without
     * the Args extra.
     */
    public final Args getArgs() {
        Lazy lazy = this.args$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (Args) lazy.getValue();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The step fragment is placed only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            ActivityUtils.replaceFragment(this, new DeletePlaylistStepFragment(), android.R.id.content);
        }
    }

    /**
     * The parcel layout is just the name as one string, so writeToParcel and
     * Creator.createFromParcel must stay in step.
     */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator CREATOR = new Creator();
        public final String playlistName;

        public static final class Creator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel in) {
                if (in == null) {
                    Intrinsics.throwParameterIsNullException("in");
                    throw null;
                }
                // If the parcel yields a null string, the Args constructor throws instead of
                // building an Args without a name.
                return new Args(in.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new Args[size];
            }
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        public Args(String playlistName) {
            if (playlistName == null) {
                Intrinsics.throwParameterIsNullException("playlistName");
                throw null;
            }
            this.playlistName = playlistName;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.throwParameterIsNullException("parcel");
                throw null;
            }
            parcel.writeString(this.playlistName);
        }

        @Override
        public String toString() {
            return ResourceUtils.append(ResourceUtils.begin("Args(playlistName="), this.playlistName, ")");
        }

        @Override
        public int hashCode() {
            String str = this.playlistName;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            // Two Args are equal when they are the same object, or when both are Args whose names
            // match under Intrinsics.areEqual; hashCode also uses only the name, so equal Args
            // hash alike.
            return this != obj ? obj instanceof Args ? Intrinsics.areEqual((Object) this.playlistName, (Object) ((Args) obj).playlistName) : false : true;
        }
    }
}
