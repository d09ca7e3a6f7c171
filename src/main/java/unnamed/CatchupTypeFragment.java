/*
 * Shows a preference screen for choosing a playlist's catch-up type from four options, and saves
 * the choice. The playlist id and the current CatchupType come lazily from the fragment's
 * arguments through argsLazy and getArgs. onCreatePreferences adds one entry per type under a
 * fixed key, marks the current type's entry with the alternate drawable and scrolls to it.
 * onPreferenceTreeClick maps a clicked key back to a CatchupType and starts a background
 * SetCatchupTypeAction when the type changed. It then hands the parent's child FragmentManager to
 * popBackStackImmediateSafe. The four key strings must match in both methods, or clicks fall
 * through to the IllegalStateException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentManager;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class CatchupTypeFragment extends BasePreferenceFragment {
    /**
     * Reflection reference for the "args" property; getArgs indexes element 0, and the static
     * block fills exactly one entry.
     */
    public static final KProperty[] delegates;
    /**
     * onDestroyView empties this map when it is non-null, so cached views do not outlive the view
     * hierarchy.
     */
    public HashMap viewCache;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(CatchupTypeFragment.class),
                "args",
                "getArgs()Lar/zalvilin/tv/ui/settings/playlists/CatchupTypeFragment$Args;");
        Reflection.property1(propertyReference);
        kPropertyArr[0] = propertyReference;
        delegates = kPropertyArr;
    }

    /**
     * The Args are resolved from this fragment by CommonUtilsKt.getArgs on the first getArgs call
     * and reused on every later call.
     */
    public final Lazy argsLazy = ByteUtils.lazy(new Function0() {
        @Override
        public Object invoke() {
            return (Args) CommonUtilsKt.getArgs(CatchupTypeFragment.this);
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewsMap;
        if ((viewsMap = this.viewCache) != null) {
            viewsMap.clear();
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // A null preference never reaches the key lookup; the method leaves by an exception.
        if (preference == null) {
            Intrinsics.throwParameterIsNullNPE("pref");
            throw null;
        }
        // The base class sees the click first; if it handles it, no type is saved and the back
        // stack is left alone.
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        String key = preference.getKey();
        if (key != null) {
            CatchupType catchupType;
            // These keys mirror the ones set in onCreatePreferences; any other key leaves
            // catchupType null and ends in the exception below.
            switch (key) {
                case "typeNone":
                    catchupType = CatchupType.NONE;
                    break;
                case "typeAuto":
                    catchupType = CatchupType.AUTO;
                    break;
                case "typeXtreamCodes":
                    catchupType = CatchupType.XTREAM_CODES;
                    break;
                case "typeFlussonic":
                    catchupType = CatchupType.FLUSSONIC;
                    break;
                default:
                    catchupType = null;
                    break;
            }
            if (catchupType != null) {
                // Persist the new type only when it differs from the current one
                if (!(catchupType == getArgs().catchupType)) {
                    // GlobalScope is not cancelled with this fragment, so the write on the IO
                    // dispatcher keeps running after the back stack pop below.
                    CharUtils.launch$default(GlobalScope.INSTANCE,
                            Dispatchers.getIO(),
                            null,
                            new SetCatchupTypeAction(getArgs().playlistId, catchupType, null),
                            2,
                            null);
                }
                // Runs even when the type did not change, so picking the current option still
                // leaves through popBackStackImmediateSafe; without a parent fragment nothing is
                // popped.
                Fragment mParentFragment = this.getParentFragment();
                if (mParentFragment != null) {
                    FragmentManager childFragmentManager = mParentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                    }
                }
                // Returning true tells the preference framework that the click was consumed.
                return true;
            }
        }
        // Reached for a null key or a key outside the four types; the message starts with
        // "Unhandled preference, key: " followed by text from ResourceUtils.describe.
        throw new IllegalStateException(ResourceUtils.describe(preference,
                ResourceUtils.newBuilder("Unhandled preference, key: ")));
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        Drawable drawable;
        String str;
        // Builds and installs an empty screen titled with settings_catchup_type before the four
        // entries are created.
        PreferenceScreen createScreen = getPreferenceManager().createPreferenceScreen(getContext());
        createScreen.setTitle((CharSequence) getString(R.string.settings_catchup_type));
        setPreferenceScreen(createScreen);
        Drawable resolve = DrawableResolver.resolve(this, false, 1);
        Drawable resolveAlt = DrawableResolver.resolveAlt(this);
        // Turns the current type into its entry key; AUTO, for example, gives "typeAuto", which
        // picks resolveAlt for that entry and is scrolled to at the end. A value outside the four
        // cases throws NoWhenBranchMatchedException.
        switch (getArgs().getCatchupType()) {
            case NONE:
                str = "typeNone";
                break;
            case AUTO:
                str = "typeAuto";
                break;
            case XTREAM_CODES:
                str = "typeXtreamCodes";
                break;
            case FLUSSONIC:
                str = "typeFlussonic";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The currently selected option gets the alternate drawable
        String string = getString(R.string.none);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.none)");
        String str2 = "typeNone";
        if (Intrinsics.areEqual((Object) str, (Object) str2)) {
            drawable = resolveAlt;
        } else {
            drawable = resolve;
        }
        // The same pattern repeats for each of the four types: check the title string for null,
        // compare the entry key with str to choose the drawable, then pass the same trailing
        // arguments.
        MediaSessionCompat.֏(this, str2, string, null, drawable, false, false, 0, 116);

        String string2 = getString(R.string.auto);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.auto)");
        str2 = "typeAuto";
        if (Intrinsics.areEqual((Object) str, (Object) str2)) {
            drawable = resolveAlt;
        } else {
            drawable = resolve;
        }
        MediaSessionCompat.֏(this, str2, string2, null, drawable, false, false, 0, 116);

        String string3 = getString(R.string.settings_xtream_codes);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.settings_xtream_codes)");
        str2 = "typeXtreamCodes";
        if (Intrinsics.areEqual((Object) str, (Object) str2)) {
            drawable = resolveAlt;
        } else {
            drawable = resolve;
        }
        MediaSessionCompat.֏(this, str2, string3, null, drawable, false, false, 0, 116);

        String string4 = getString(R.string.settings_flussonic);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.settings_flussonic)");
        str2 = "typeFlussonic";
        if (Intrinsics.areEqual((Object) str, (Object) str2)) {
            drawable = resolveAlt;
        } else {
            drawable = resolve;
        }
        MediaSessionCompat.֏(this, str2, string4, null, drawable, false, false, 0, 116);
        // Brings the current type's entry into view.
        scrollToPreference(str);
    }

    /**
     * Returns the Args held by argsLazy, resolving them on the first call.
     */
    public final CatchupTypeFragment.Args getArgs() {
        Lazy lazy = this.argsLazy;
        KProperty kProperty = delegates[0];
        return (CatchupTypeFragment.Args) lazy.getValue();
    }


    /**
     * Playlist id and current catch-up type handed to this fragment. It is Parcelable so it can
     * travel in a Bundle, and equality covers both fields.
     */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator CREATOR = new ArgsCreator();
        public final long playlistId;
        public final CatchupType catchupType;

        public Args(long playlistId, CatchupType catchupType) {
            // Rejecting null here keeps catchupType non-null in every Args, which writeToParcel
            // relies on when it calls name().
            if (catchupType == null) {
                Intrinsics.throwParameterIsNullNPE("catchupType");
                throw null;
            }
            this.playlistId = playlistId;
            this.catchupType = catchupType;
        }

        public final CatchupType getCatchupType() {
            return this.catchupType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when it is the same instance, or another Args with the same playlistId and an
            // equal catchupType.
            if (this != obj) {
                if (obj instanceof Args) {
                    Args args = (Args) obj;
                    if ((this.playlistId == args.playlistId) && Intrinsics.areEqual((Object) this.catchupType, (Object) args.catchupType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: playlistId 5 gives Long.hashCode 5, times 31 is 155, plus the type's hash
            // code. The null branch cannot occur because the constructor rejects null.
            int result = Long.hashCode(this.playlistId) * 31;
            CatchupType catchupType = this.catchupType;
            return result + (catchupType != null ? catchupType.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = ResourceUtils.newBuilder("Args(playlistId=");
            sb.append(this.playlistId);
            sb.append(", catchupType=");
            sb.append(this.catchupType);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (parcel == null) {
                Intrinsics.throwParameterIsNullNPE("parcel");
                throw null;
            }
            // The long is written first and the enum name second; ArgsCreator reads in the same
            // order. Renaming a CatchupType constant makes Enum.valueOf throw
            // IllegalArgumentException for Args written under the old name.
            parcel.writeLong(this.playlistId);
            parcel.writeString(this.catchupType.name());
        }

        /**
         * Rebuilds Args from a Parcel and makes typed arrays for the Parcelable framework.
         */
        public static final class ArgsCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                // A null parcel ends in an exception instead of an Args.
                if (parcel != null) {
                    return new Args(
                            parcel.readLong(),
                            (CatchupType) Enum.valueOf(
                                    CatchupType.class,
                                    parcel.readString()));
                }
                Intrinsics.throwParameterIsNullNPE("in");
                throw null;
            }

            @Override
            public final Object[] newArray(int i) {
                // Returns an Args array of length i with every slot null.
                return new Args[i];
            }
        }
    }
}
