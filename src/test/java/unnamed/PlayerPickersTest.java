/*
 * Tests each picker activity on a DefaultTrackSelector built without a player. setUp has the
 * selector choose tracks for two English and Spanish AAC audio groups and one English WebVTT
 * group, against two hand-made renderers. It then activates the result and puts the selector, its
 * selections and channel id 7 into DrawableResolver's static fields before a picker opens. Each
 * test starts one picker, finds its preference list, clicks preferences by key and reads the
 * selector's parameters or the audio sink to see the effect. Track keys are three numbers joined
 * by "|", the first naming the renderer and the second the group; "off" turns subtitles off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ar.zalvilin.tv.ui.player.AudioOffsetActivity;
import ar.zalvilin.tv.ui.player.AudioTracksActivity;
import ar.zalvilin.tv.ui.player.ClosedCaptionsActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.ForwardingAudioSink;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The player's pickers (AudioTracksActivity, ClosedCaptionsActivity, AudioOffsetActivity) on the
 * arguments the player hands them: the choice made on each is applied to the player's track
 * selector or audio sink. (The writers that store the choices stop at their native-table check
 * with the stand-in; their DAO statements are tested in PlaybackWritersTest and
 * AudioOffsetWritersTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class PlayerPickersTest {
    /**
     * A channel id handed to the pickers; this class opens no database, so no row has it.
     */
    private static final long CHANNEL_ID = 7;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can take the started picker through pause, stop and destroy.
     */
    private ActivityController<? extends FragmentActivity> controller;
    private DefaultTrackSelector selector;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // A stream with two audio tracks (renderer 0) and one subtitles track (renderer 1), mapped
        // as the player maps them.
        selector = new DefaultTrackSelector(context);
        // A TrackSelector must be initialised before selectTracks; the empty listener ignores the
        // invalidations the pickers' changes cause.
        selector.init(() -> {
        }, new DefaultBandwidthMeter.Builder(context).build());
        // Renderer 0 maps both audio groups, as its groups 0 (English) and 1 (Spanish); renderer 1
        // maps the text group as its group 0, hence key "1|0|0".
        TrackGroupArray groups = new TrackGroupArray(
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage("en").setChannelCount(2).setSampleRate(48000).build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage("es").setChannelCount(2).setSampleRate(48000).build()),
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("en").build()));
        // Timeline.EMPTY and a period id on a fresh object are enough, since selection here
        // depends only on formats and renderer capabilities.
        TrackSelectorResult result = selector.selectTracks(new RendererCapabilities[]{renderer(C.TRACK_TYPE_AUDIO), renderer(C.TRACK_TYPE_TEXT)},
                groups, new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY);
        // Activating the result stores the mapped track info that getCurrentMappedTrackInfo
        // returns in override.
        selector.onSelectionActivated(result.info);
        DrawableResolver.selectedId = CHANNEL_ID;
        DrawableResolver.trackSelector = selector;
        DrawableResolver.renderers = new TrackSelectionArray(result.selections);
    }

    @After
    public void tearDown() {
        // Activities already destroyed are skipped, so tearDown does not drive a dead controller.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Handles only formats whose MIME track type equals its own, so audio groups go to the audio
     * renderer and the VTT group to the text one.
     */
    private static RendererCapabilities renderer(int trackType) {
        return new RendererCapabilities() {
            @Override
            public String getName() {
                return "renderer" + trackType;
            }

            @Override
            public int getTrackType() {
                return trackType;
            }

            @Override
            public int supportsFormat(Format format) {
                return MimeTypes.getTrackType(format.sampleMimeType) == trackType
                        ? RendererCapabilities.create(C.FORMAT_HANDLED) : RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE);
            }

            @Override
            public int supportsMixedMimeTypeAdaptation() {
                // Without adaptation each renderer selects a single group.
                return ADAPTIVE_NOT_SUPPORTED;
            }
        };
    }

    /** Starts the picker and returns its list (the host's screen, or the content itself). */
    private <T extends Fragment> T open(Class<? extends FragmentActivity> activity, Class<T> list) {
        // setup takes the activity to resumed; idling then runs posted fragment transactions
        // before the list is looked up.
        controller = Robolectric.buildActivity(activity).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment content = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Some pickers put the list straight into the content frame; the others host it as a child
        // under BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG.
        if (list.isInstance(content)) {
            return list.cast(content);
        }
        return list.cast(content.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG));
    }

    /**
     * The override set for the renderer's whole group array, or null when the picker set none.
     */
    private DefaultTrackSelector.SelectionOverride override(int renderer) {
        return selector.getParameters().getSelectionOverride(renderer, selector.getCurrentMappedTrackInfo().getTrackGroups(renderer));
    }

    @Test
    public void subtitlesChosenOnThePickerAreShownAndTurnedOffAgain() {
        CaptionsSettingsFragment picker = open(ClosedCaptionsActivity.class, CaptionsSettingsFragment.class);
        // The stream's subtitles track is listed under its key; none plays yet.
        assertNotNull(picker.findPreference("1|0|0"));
        assertNull(picker.selectedKey);

        // Choosing the track enables renderer 1 and overrides it to group 0, the subtitles group.
        picker.findPreference("1|0|0").performClick();
        assertFalse(selector.getParameters().getRendererDisabled(1));
        assertEquals(0, override(1).groupIndex);

        // "off" disables the renderer and removes the override.
        picker.findPreference("off").performClick();
        assertTrue(selector.getParameters().getRendererDisabled(1));
        assertNull(override(1));
    }

    @Test
    public void audioTrackChosenOnThePickerPlaysAndIsReportedToThePlayerOnBack() {
        List<TrackSelectionKey> reported = new ArrayList<>();
        // Records each key the picker reports; Unit is returned because the callback is a Kotlin
        // function type.
        DrawableResolver.pendingClick = key -> {
            reported.add(key);
            return kotlin.Unit.INSTANCE;
        };
        AudioTracksSettingsFragment picker = open(AudioTracksActivity.class, AudioTracksSettingsFragment.class);
        // The track the player plays is checked; the other one is chosen.
        String other = "0|0|0".equals(picker.selectedKey) ? "0|1|0" : "0|0|0";
        assertNotNull(picker.selectedKey);

        picker.findPreference(other).performClick();
        assertEquals(TrackSelectionKey.Companion.parse(other).groupIndex, override(0).groupIndex);
        assertFalse(selector.getParameters().getRendererDisabled(0));

        // Back reports the chosen key, and the list shows it is reported exactly once.
        controller.get().onBackPressed();
        assertEquals(Collections.singletonList(TrackSelectionKey.Companion.parse(other)), reported);
    }

    @Test
    public void audioOffsetChosenOnThePickerMovesThePlayingSinksPosition() {
        // Its position is fixed at 2 000 000 µs (2 s), so any offset shows up as a difference from
        // that.
        ForwardingAudioSink platformSink = new ForwardingAudioSink(new DefaultAudioSink(null, new AudioProcessor[0])) {
            @Override
            public long getCurrentPositionUs(boolean sourceEnded) {
                return 2_000_000L;
            }
        };
        SinkWrapper sink = new SinkWrapper(platformSink);
        AudioOffsetLauncher.selectedId = CHANNEL_ID;
        AudioOffsetLauncher.audioSinks = Collections.singletonList(sink);
        // Index 0 in the one-element list is the sink the picker changes.
        AudioOffsetLauncher.sinkIndex = 0;
        AudioOffsetFragment picker = open(AudioOffsetActivity.class, AudioOffsetFragment.class);
        // The picker starts on "0", no offset.
        assertEquals("0", picker.selectedKey);

        picker.findPreference("150").performClick();
        // Key "150" sets offset 150, and the position moves by 150 000 µs: 2 000 000 + 150 000.
        assertEquals(150, sink.getAudioOffset());
        // The video is synced to the audio position moved by the offset.
        assertEquals(2_150_000L, sink.getCurrentPositionUs(false));
    }
}
