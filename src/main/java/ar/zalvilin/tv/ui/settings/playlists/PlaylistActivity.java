/*
 * Hosts the playlist settings screens, starting with PlaylistSettingsGuidedStep on a fresh start,
 * and blocks the back key while a playlist operation is running. Back is swallowed when the
 * content fragment is a PlaylistStatusFragment that is loading, adding or updating, or a
 * PlaylistLoadingFragment that is loading or adding. Any other fragment or state gets normal back
 * handling. The launch arguments (playlist id, URL and whether VOD is included) come from an Args
 * parcelable that getArgs reads lazily.
 */
package ar.zalvilin.tv.ui.settings.playlists;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;
import unnamed.ByteUtils;
import kotlin.jvm.functions.Function0;
import unnamed.ActivityUtils;
import unnamed.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.PlaylistLoadingFragment;
import unnamed.PlaylistSettingsGuidedStep;
import unnamed.PlaylistStatusFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Hosts the playlist settings steps. Args come from the intent extra "ar.zalvilin.tv.Args" and may
 * be null if that extra is absent.
 */
public final class PlaylistActivity extends BaseActivity {
    public final Lazy args$delegate;

    /**
     * Holds the one property reference for the delegated args property, set up in the static
     * initializer.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistActivity.class), "args", "getArgs()Lar/zalvilin/tv/ui/settings/playlists/PlaylistActivity$Args;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * The provider reads the extra only when the lazy value is requested, because the constructor
     * runs before the activity has been given its intent.
     */
    public PlaylistActivity() {
        // Reads the launch arguments from the intent on first access
        final class ArgsProvider extends Lambda implements Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (Args) PlaylistActivity.this.getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
            }
        }
        args$delegate = ByteUtils.lazy(new ArgsProvider());
    }

    /**
     * Only the fragment currently occupying the content view is checked; a fragment of any other
     * type never blocks back.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        boolean handled = false;
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (findFragmentById instanceof PlaylistStatusFragment) {
            PlaylistStatusFragment.PlaylistLoadState playlistLoadState = ((PlaylistStatusFragment) findFragmentById).loadingState;
            // The status fragment also blocks back while updating, whereas the loading fragment is
            // checked only for loading and adding.
            if (playlistLoadState == PlaylistStatusFragment.PlaylistLoadState.PLAYLIST_LOADING || playlistLoadState == PlaylistStatusFragment.PlaylistLoadState.PLAYLIST_ADDING || playlistLoadState == PlaylistStatusFragment.PlaylistLoadState.PLAYLIST_UPDATING) {
                handled = true;
            }
        } else if (findFragmentById instanceof PlaylistLoadingFragment) {
            PlaylistLoadingFragment.LoadState loadState = ((PlaylistLoadingFragment) findFragmentById).loadingState;
            if (loadState == PlaylistLoadingFragment.LoadState.PLAYLIST_LOADING || loadState == PlaylistLoadingFragment.LoadState.PLAYLIST_ADDING) {
                handled = true;
            }
        }
        // When the press is handled, super is skipped, so back does nothing at all rather than
        // leaving the screen during the operation.
        if (!handled) {
            super.onBackPressed();
        }
    }

    /**
     * Returns the delegate's value cast to Args; null when the Args extra was not supplied.
     */
    public final Args getArgs() {
        Lazy lazy = this.args$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (Args) lazy.getValue();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on a fresh start, so recreation keeps the restored step instead of replacing
        // it.
        if (savedInstanceState == null) {
            ActivityUtils.replaceFragment(this, new PlaylistSettingsGuidedStep(), android.R.id.content);
        }
    }

    /**
     * The parcel layout is the id as a long, the URL as a string, then includeVod as an int 1 or
     * 0; Creator reads them in the same order, so changing one side without the other would
     * misread the fields.
     */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator CREATOR = new Creator();
        public final long playlistId;
        public final String playlistUrl;
        public final boolean includeVod;

        public static final class Creator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel in) {
                if (in == null) {
                    Intrinsics.throwParameterIsNullException("in");
                    throw null;
                }
                // Any nonzero int reads back as true; a null URL in the parcel makes the
                // constructor throw.
                return new Args(in.readLong(), in.readString(), in.readInt() != 0);
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new Args[size];
            }
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Only playlistUrl needs a null check; the id and the flag are primitives.
         */
        public Args(long playlistId, String playlistUrl, boolean includeVod) {
            if (playlistUrl == null) {
                Intrinsics.throwParameterIsNullException("playlistUrl");
                throw null;
            }
            this.playlistId = playlistId;
            this.playlistUrl = playlistUrl;
            this.includeVod = includeVod;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.throwParameterIsNullException("parcel");
                throw null;
            }
            parcel.writeLong(this.playlistId);
            parcel.writeString(this.playlistUrl);
            parcel.writeInt(this.includeVod ? 1 : 0);
        }

        public final long getPlaylistId() {
            return this.playlistId;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Args(playlistId=");
            sb.append(this.playlistId);
            sb.append(", playlistUrl=");
            sb.append(this.playlistUrl);
            sb.append(", includeVod=");
            sb.append(this.includeVod);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public int hashCode() {
            long j = this.playlistId;
            // Folds the 64-bit id into 32 bits by xoring its high and low halves (4294967296 folds
            // to 1), then combines the fields with 31 as the multiplier. For id 5, URL "a" and
            // includeVod true: 5 * 31 = 155, (155 + 97) * 31 = 7812, plus 1 gives 7813.
            int i = ((int) (j ^ (j >>> 32))) * 31;
            String str = this.playlistUrl;
            int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
            return hashCode + (this.includeVod ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Args) {
                    Args args = (Args) obj;
                    // All three fields must match, with the URL compared through
                    // Intrinsics.areEqual; this uses the same fields as hashCode.
                    return this.playlistId == args.playlistId && Intrinsics.areEqual((Object) this.playlistUrl, (Object) args.playlistUrl) && this.includeVod == args.includeVod;
                }
                return false;
            }
            return true;
        }
    }
}
