/*
 * Shows a preference screen with two output formats, MPEG-TS and HLS, and marks the one matching
 * the output in Args with a separate drawable, scrolling to it. Args is read lazily through
 * CommonUtilsKt.getArgs and carries the current output as a Parcelable holding one string.
 * Clicking a preference that the base class does not consume stores its key in
 * DrawableResolver.selectedKey and pops the parent fragment's child back stack. The click handler
 * pops only the parent's child back stack and never touches this fragment's own FragmentManager.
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
import androidx.fragment.app.FragmentManager;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class XtreamCodesOutputFragment extends BasePreferenceFragment {

    /**
     * Resolved on first getValue() in onCreatePreferences, so the fragment arguments must be
     * attached by the time the preferences are built.
     */
    public final Lazy args = ByteUtils.lazy(() -> (Args) CommonUtilsKt.getArgs(this));
    /**
     * Holds one Kotlin property reference for "args", so the array has length 1.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(XtreamCodesOutputFragment.class), "args", "getArgs()Lar/zalvilin/tv/ui/settings/playlists/XtreamCodesOutputFragment$Args;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    /**
     * Cleared in onDestroyView when non-null; the shown code never creates it.
     */
    public HashMap viewCache;

    /**
     * The arguments this screen is opened with: a single non-null output name that is compared
     * against each listed format.
     */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator CREATOR = new ArgsCreator();

        public final String output;

        public static final class ArgsCreator implements Creator<Args> {
            @Override
            public final Args createFromParcel(Parcel in) {
                if (in != null) {
                    // Reads the one string written by writeToParcel, so the write and read order
                    // of fields must match.
                    return new Args(in.readString());
                } else {
                    Intrinsics.throwParameterIsNullException("in");
                    throw null;
                }
            }

            @Override
            public final Args[] newArray(int size) {
                return new Args[size];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Two Args are equal when their output strings are equal, matching hashCode below.
                return other instanceof Args && Intrinsics.areEqual(this.output, ((Args) other).output);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String str = this.output;
            // The constructor rejects null, so the zero branch is not reached by instances built
            // through it.
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return ResourceUtils.concat(ResourceUtils.builder("Args(output="), this.output, ")");
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel != null) {
                parcel.writeString(this.output);
            } else {
                Intrinsics.throwParameterIsNullException("parcel");
                throw null;
            }
        }

        /**
         * A null output throws at once, so every Args has a real string to compare in
         * onCreatePreferences.
         */
        public Args(String output) {
            if (output != null) {
                this.output = output;
            } else {
                Intrinsics.throwParameterIsNullException("output");
                throw null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        if (pref != null) {
            boolean superConsumed = super.onPreferenceTreeClick(pref);
            // A click handled by the base class is returned as is, without recording a key or
            // leaving the screen.
            if (superConsumed) {
                return true;
            } else {
                // The chosen key is kept in a static field on DrawableResolver, so it stays set
                // after this fragment is popped.
                DrawableResolver.selectedKey = pref.getKey();
                Fragment parentFragment = this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager parent = parentFragment.getChildFragmentManager();
                    if (parent != null) {
                        // Leaves this screen by popping the parent's child back stack; with no
                        // parent fragment nothing is popped, but the click still counts as
                        // handled.
                        CommonUtilsKt.popBackStackImmediateSafe(parent);
                    }
                }

                return true;
            }
        } else {
            Intrinsics.throwParameterIsNullException("pref");
            throw null;
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // String resource id used for the screen title.
        final int s = 2131755470;
        // The screen is built in code rather than from XML, so every entry comes from the loop
        // below.
        PreferenceScreen screen = this.getPreferenceManager().createPreferenceScreen(this.getContext());
        screen.setTitle(this.getString(s));
        this.setPreferenceScreen(screen);
        String[] outputs = new String[]{"MPEG-TS", "HLS"};
        Drawable drawable = DrawableResolver.resolve(this, false, 1);
        Drawable selected = DrawableResolver.resolveAlt(this);

        // Example: with Args output "HLS", MPEG-TS gets the default drawable and HLS gets the
        // selected one and is scrolled to. An output matching neither format marks nothing.
        for (int i = 0; i < 2; i++) {
            String output = outputs[i];
            boolean isSelected = Intrinsics.areEqual((Object) output, (Object) ((XtreamCodesOutputFragment.Args) this.args.getValue()).output);
            // The format name is passed as both of the first two string arguments, and
            // scrollToPreference below looks it up by that same string.
            MediaSessionCompat.addPreference(this, output, output, null, isSelected ? selected : drawable, false, false, 0, 116);
            if (isSelected) this.scrollToPreference(output);
        }
    }
}
