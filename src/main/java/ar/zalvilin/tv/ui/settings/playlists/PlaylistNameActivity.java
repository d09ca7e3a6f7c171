/*
 * Shows a PlaylistNameStepFragment as the content view and makes the launch arguments available
 * through getArgs. The arguments are an Args holding one non-null playlist name, read from the
 * intent by a provider that the constructor wraps in a lazy delegate, so the intent is not read in
 * the constructor, which runs before the activity has one. Args is parcelled as a single string,
 * and both equality and hashing depend only on that name.
 */
package ar.zalvilin.tv.ui.settings.playlists;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseActivity;
import unnamed.ByteUtils;
import kotlin.jvm.functions.Function0;
import unnamed.ActivityUtils;
import unnamed.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.PlaylistNameStepFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ResourceUtils;

/**
 * Hosts the playlist naming step. The name arrives as an Args parcelable under the intent extra
 * "ar.zalvilin.tv.Args".
 */
public final class PlaylistNameActivity extends BaseActivity {
    public final Lazy args$delegate;

    /**
     * A single property reference for the delegated args property, created once in the static
     * initializer.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistNameActivity.class), "args", "getArgs()Lar/zalvilin/tv/ui/settings/playlists/PlaylistNameActivity$Args;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * If the intent holds nothing under the extra key, getParcelableExtra returns null and the
     * lazy value, and therefore getArgs, is null.
     */
    public PlaylistNameActivity() {
        // Reads the launch arguments from the intent on first access
        final class ArgsProvider extends Lambda implements Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (Args) PlaylistNameActivity.this.getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
            }
        }
        args$delegate = ByteUtils.lazy(new ArgsProvider());
    }

    /**
     * Returns the lazily read Args, or null when the activity was started without the extra.
     */
    public final Args getArgs() {
        Lazy lazy = this.args$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (Args) lazy.getValue();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The naming step is added only on a fresh start; a recreated activity keeps the fragment
        // the manager restores.
        if (savedInstanceState == null) {
            ActivityUtils.replaceFragment(this, new PlaylistNameStepFragment(), android.R.id.content);
        }
    }

    /**
     * Only the name is parcelled, as one string, so writeToParcel and createFromParcel must keep
     * the same single-field layout.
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
                // A null string read from the parcel makes the Args constructor throw rather than
                // produce an Args with no name.
                return new Args(in.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new Args[size];
            }
        }

        @Override
        public int describeContents() {
            // Returns 0 since no file descriptors are part of the parcel.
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
            // Same object, or another Args whose name matches under Intrinsics.areEqual; this is
            // consistent with hashCode, which also hashes only the name.
            return this != obj ? obj instanceof Args ? Intrinsics.areEqual((Object) this.playlistName, (Object) ((Args) obj).playlistName) : false : true;
        }
    }
}
