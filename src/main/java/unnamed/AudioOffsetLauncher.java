/*
 * Stores the selected id, the audio sink list and the sink index in static fields, then starts
 * AudioOffsetActivity with an Intent that carries no extras and a scene-transition animation. It
 * also formats an integer offset followed by a localized resource string. Each launch overwrites
 * the three statics.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.zalvilin.tv.ui.player.AudioOffsetActivity;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.EmptyList;

public final class AudioOffsetLauncher {
    /**
     * Null until the first launch, like sinkIndex. After that it holds the values from the most
     * recent call.
     */
    public static Long selectedId;
    public static Integer sinkIndex;
    /**
     * Starts as Kotlin's empty list, so a read before any launch gets no sinks instead of null.
     */
    public static List<SinkWrapper> audioSinks = EmptyList.INSTANCE;

    /**
     * A null fragment or sink list throws before any static is written, so a rejected call leaves
     * the previous values in place.
     */
    public static final void startAudioOffsetActivity(Fragment fragment, long selectedId, List<SinkWrapper> audioSinks2, int sinkIndex) {
        if (fragment == null) {
            Intrinsics.throwParameterIsNullException("$this$startAudioOffsetActivity");
            throw null;
        }
        if (audioSinks2 == null) {
            Intrinsics.throwParameterIsNullException("_audioSinks");
            throw null;
        }
        AudioOffsetLauncher.selectedId = Long.valueOf(selectedId);
        audioSinks = audioSinks2;
        AudioOffsetLauncher.sinkIndex = Integer.valueOf(sinkIndex);
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached to
        // an activity. The scene transition is built from the fragment's host activity.
        fragment.startActivity(new Intent(fragment.getContext(), AudioOffsetActivity.class), ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity()).toBundle());
    }

    public static final String formatAudioOffset(Fragment fragment, int i) {
        if (fragment == null) {
            Intrinsics.throwParameterIsNullException("$this$formatAudioOffset");
            throw null;
        }
        // Only positive values get an explicit plus sign: 5 becomes "+5", 0 stays "0", and -3
        // keeps its own minus as "-3".
        String format = i > 0 ? "%+d" : "%d";
        Object[] objArr = {Integer.valueOf(i)};
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
        StringBuilder sb = new StringBuilder();
        sb.append(format2);
        sb.append(" ");
        // The result is the number, one space, then the resource text, as in "+5 " followed by
        // that string.
        sb.append(fragment.getString(2131755278));
        return sb.toString();
    }
}
