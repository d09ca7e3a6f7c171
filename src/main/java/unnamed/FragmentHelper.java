package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.ui.player.AudioTracksActivity;
import ar.zalvilin.tv.ui.player.ClosedCaptionsActivity;
import ar.zalvilin.tv.ui.player.DisplayModeActivity;
import ar.zalvilin.tv.ui.view.CustomPlayerControlView;
import ar.zalvilin.core.util.CommonUtilsKt;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The player fragment that MainActivity puts in its container (tag "player"): plays the channel
 * that PlayerViewModel loads, live or from the catch-up archive, and shows the status and control
 * panels over the video.
 */
public final class FragmentHelper extends BaseFragment implements CoroutineScope {

    /**
     * The panels the player shows over the video.
     */
    public enum PanelType {
        INFO,
        PLAYER_CONTROL,
        TV_GUIDE_ACTION,
        RECENT_CHANNELS,
        ACTIONS
    }

    // Set by MainActivity before the fragment is added or reused.
    public boolean keepBackStack;
    public CatchupInfo catchup;

    // The audio renderers' sinks (SinkUpdateCoroutine) and the volume they get.
    public List<SinkWrapper> sinkWrappers = Collections.emptyList();
    public float volume = 1f;

    // Whether the overlay shows the control panel under the status panel.
    private boolean controlsInOverlay;

    // Hides the overlay (status and control panels); onKeyEvent posts it to run once no key has
    // come for the panels timeout.
    private final Runnable hideOverlay = () -> {
        findViewById(R.id.statusPanel).setVisibility(View.GONE);
        findViewById(R.id.controlPanel).setVisibility(View.GONE);
    };

    // When the playing channel started playing here (0 when it is not playing); the time since is
    // added to its watch time when it stops.
    private long playStartMs;

    private SimpleExoPlayer player;
    private ChannelDetails playingChannel;

    // The player's track selector: the track pickers apply their choice through it.
    private DefaultTrackSelector trackSelector;

    // The coroutines of the fragment's view; cancelled with it.
    private Job viewJob = JobKt.Job(null);

    // The channel number typed with the digit keys, and whether the channels that have it are
    // listed (isChannelsReady).
    public int channelNumber;
    private boolean channelsReady;
    private Job channelsByNumberJob;

    public FragmentHelper() {
        super(R.layout.fragment_player);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(viewJob);
    }

    public final PlayerViewModel getViewModel() {
        return new ViewModelProvider(this).get(PlayerViewModel.class);
    }

    public static PlayerViewModel getViewModel(FragmentHelper fragment) {
        return fragment.getViewModel();
    }

    public final View findViewById(int id) {
        View view = getView();
        return view != null ? view.findViewById(id) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().getPlayerLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                playGroup$default(this, data, 0, false, 6);
            }
        });
        // The pickers of the actions row (btnAudioTracks, btnClosedCaptions, btnDisplayMode,
        // btnAudioOffset) are for the playing channel.
        view.findViewById(R.id.btnAudioTracks).setOnClickListener(v -> openAudioTracks());
        view.findViewById(R.id.btnClosedCaptions).setOnClickListener(v -> openClosedCaptions());
        view.findViewById(R.id.btnDisplayMode).setOnClickListener(v -> openDisplayMode());
        view.findViewById(R.id.btnAudioOffset).setOnClickListener(v -> openAudioOffset());
        // The control row acts on the player: play/pause, and the seeks its time bar ends in (a
        // catch-up programme is opened again from there); restart goes to the start, live plays
        // the channel live.
        CustomPlayerControlView controls = view.findViewById(R.id.playerControlView);
        controls.setOnPlayPauseClickListener(shouldPlay -> {
            player.setPlayWhenReady(shouldPlay != null ? shouldPlay : !controls.isPlaying());
            return Unit.INSTANCE;
        });
        controls.setOnSeekListener(positionMs -> {
            seekTo(this, positionMs);
            return Unit.INSTANCE;
        });
        controls.setOnRestartClickListener(new FragmentHelper$103(2, this));
        controls.setOnLiveClickListener(() -> {
            playChannel(playingChannel.id);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStop() {
        stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        getView().removeCallbacks(hideOverlay);
        releasePlayer();
        CharUtils.cancel(viewJob, null, 1, null);
        viewJob = JobKt.Job(null);
        channelNumber = 0;
        channelsReady = false;
        super.onDestroyView();
    }

    /**
     * The digit keys type a channel number: the channel with that number in the group is shown
     * and played once typing pauses. The channel list panel, while open, takes the keys first.
     * Each key starts again the wait (the panels timeout, in seconds) after which the overlay hides.
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        BaseFragment panel = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.channelsPanel);
        if (panel != null) {
            return panel.onKeyEvent(event);
        }
        getView().removeCallbacks(hideOverlay);
        getView().postDelayed(hideOverlay, AppSettings.INSTANCE.getPlayerPanelsTimeout() * 1000L);
        int keyCode = event.getKeyCode();
        int digit;
        if (!isOverlayVisible(this) && onHiddenOverlayKey(event)) {
            return true;
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            digit = keyCode - KeyEvent.KEYCODE_0;
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            digit = keyCode - KeyEvent.KEYCODE_NUMPAD_0;
        } else {
            return onControlKey(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // A sixth digit starts a new number.
            channelNumber = channelNumber < 10000 ? channelNumber * 10 + digit : digit;
            channelsReady = false;
            ((TextView) findViewById(R.id.tvChannelNumber)).setText(String.valueOf(channelNumber));
            findViewById(R.id.channelNumberPanel).setVisibility(View.VISIBLE);
            if (channelsByNumberJob != null) {
                CharUtils.cancel(channelsByNumberJob, null, 1, null);
            }
            channelsByNumberJob = CharUtils.launch$default(this, null, null,
                    (scope, continuation) -> LoadChannelsByNumberContinuationKt.loadChannelsByNumber(
                            (CoroutineScope) scope, this, (Continuation<? super Unit>) continuation), 3, null);
        }
        return true;
    }

    /**
     * While the overlay is hidden, up/down and the channel keys play the next/previous channel of
     * the group, and the centre key opens the channel list panel; false for the other keys.
     */
    private boolean onHiddenOverlayKey(KeyEvent event) {
        boolean pressed = event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (pressed) {
                    switchChannel(this, event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_CHANNEL_UP);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (pressed) {
                    getChildFragmentManager().beginTransaction().add(R.id.channelsPanel, new PlayerHostFragment()).commitNow();
                }
                return true;
            default:
                return false;
        }
    }

    /** Back closes the channel list panel while it is open. */
    @Override
    public boolean onBackPressedHandled() {
        androidx.fragment.app.Fragment panel = getChildFragmentManager().findFragmentById(R.id.channelsPanel);
        if (panel == null) {
            return false;
        }
        getChildFragmentManager().beginTransaction().remove(panel).commitNow();
        return true;
    }

    /**
     * The keys of the control row (media keys; left/right seek while the row is hidden): a key it
     * takes shows the row, focused where the key goes (the time bar for the seeks).
     */
    private boolean onControlKey(KeyEvent event) {
        CustomPlayerControlView controls = (CustomPlayerControlView) findViewById(R.id.playerControlView);
        if (controls == null) {
            return false;
        }
        boolean shown = findViewById(R.id.controlPanel).getVisibility() == View.VISIBLE;
        boolean leftRight = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
        // Left/right in the shown row move the focus, or step the focused time bar.
        if ((shown && leftRight) || !controls.handleKeyEvent(event, shown)) {
            return false;
        }
        if (!shown && event.getAction() == KeyEvent.ACTION_DOWN) {
            showOverlay(true, false);
            controls.focusPlayPauseButton();
        }
        return true;
    }

    public final ChannelRepository getChannelRepository() {
        return ChannelRepository.INSTANCE;
    }

    /**
     * Lists the channels with the typed number and plays the first after a pause in typing.
     */
    public final void showChannelsByNumber(List<ChannelForIndex> channels) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvChannelsByNumber);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        recyclerView.setAdapter(new ChannelsByNumberAdapter(channels, channelNumber));
        channelsReady = true;
        channelsByNumberJob = CharUtils.launch$default(this, null, null,
                (scope, continuation) -> OnChannelsByNumberLoadedContinuationKt.onChannelsByNumberLoaded(
                        this, (Continuation<? super Unit>) continuation), 3, null);
    }

    public final boolean isChannelsReady() {
        return channelsReady;
    }

    public final boolean isPlayerVisible() {
        return isResumed() && getView() != null;
    }

    /**
     * The row of the first channel with the typed number; null when none has it.
     */
    public final RecyclerView.ViewHolder getSelectedChannelHolder() {
        View view = findViewById(R.id.rvChannelsByNumber);
        return view != null ? ((RecyclerView) view).findViewHolderForAdapterPosition(0) : null;
    }

    /**
     * Ends the number input: the typed number is dropped and its panel hidden.
     */
    public final void updateChannelsState() {
        channelNumber = 0;
        channelsReady = false;
        findViewById(R.id.channelNumberPanel).setVisibility(View.GONE);
    }

    /**
     * Plays the channel of the group with the given id, live.
     */
    public final void playChannel(long channelId) {
        playChannel(channelId, null);
    }

    /**
     * Plays the channel of the group with the given id: the programme of catchup from the
     * archive, live when it is null.
     */
    public final void playChannel(long channelId, CatchupInfo catchup) {
        updateChannelsState();
        stop();
        this.catchup = catchup;
        AppSettings.INSTANCE.setLastChannelId(channelId);
        getViewModel().reload();
    }

    /**
     * The rows of the channels typed by number: the number and the name; a click plays the channel.
     */
    private final class ChannelsByNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ChannelForIndex> channels;
        private final int number;

        ChannelsByNumberAdapter(List<ChannelForIndex> channels, int number) {
            this.channels = channels;
            this.number = number;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_channel, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChannelForIndex channel = channels.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvNumber)).setText(String.valueOf(number));
            ((TextView) holder.itemView.findViewById(R.id.tvChannel)).setText(channel.name);
            holder.itemView.setOnClickListener(v -> playChannel(channel.id));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }

    /**
     * Plays the channel at index of the group in data (the group's own position by default); a
     * catch-up programme resumes where it was left unless restart is set.
     */
    public final void playGroup(PlayerViewModel.PlayerData data, int index, boolean restart) {
        CatchupInfo info = catchup;
        boolean resumeSaved = info != null && !restart && info.positionMs == 0;
        if (index == data.position && !resumeSaved) {
            play(data.channelDetails);
            return;
        }
        PlayerViewModel.IO.execute(() -> {
            TvPlayerDatabase database = TvPlayerDatabase.companion.getInstance();
            ChannelDetails channel = index == data.position
                    ? data.channelDetails
                    : database.getChannelDao().getChannelWithPlaylist(data.channels.get(index).id);
            Long positionMs = resumeSaved ? database.getPlaybackPositionDao().getPositionMs(channel.id, info.startSeconds) : null;
            View view = getView();
            if (view != null) {
                view.post(() -> {
                    if (positionMs != null && catchup == info) {
                        catchup = info.copy(info.startSeconds, info.stopSeconds, positionMs);
                    }
                    play(channel);
                });
            }
        });
    }

    public static void playGroup$default(FragmentHelper fragment, PlayerViewModel.PlayerData data, int index, boolean restart, int mask) {
        if ((mask & 2) != 0) {
            index = data.position;
        }
        if ((mask & 4) != 0) {
            restart = false;
        }
        fragment.playGroup(data, index, restart);
    }

    private void play(ChannelDetails channel) {
        releasePlayer();
        playingChannel = channel;
        Context context = requireContext();
        AppSettings settings = AppSettings.INSTANCE;
        // A channel set to open in an external player (its own choice, else the app's option 1,
        // "yes") goes to it as a video/* intent; with no such player installed it plays here.
        boolean external = channel.useExternalPlayer != null ? channel.useExternalPlayer : settings.getExternalPlayerOption() == 1;
        if (external && CommonUtilsKt.openVideoIntent(context, streamUrl(channel))) {
            return;
        }
        CustomRenderersFactory renderersFactory = new CustomRenderersFactory(
                channel.videoDecoderPriority != null ? channel.videoDecoderPriority : settings.getVideoDecoderPriority(),
                false,
                rate -> Unit.INSTANCE,
                renderer -> Unit.INSTANCE,
                sinks -> {
                    new SinkUpdateCoroutine(this, sinks).invokeSuspend();
                    // The channel's stored audio offset (AudioOffsetFragment) holds for each sink.
                    if (channel.audioOffset != null) {
                        for (SinkWrapper sink : sinks) {
                            sink.setAudioOffset(channel.audioOffset);
                        }
                    }
                    return Unit.INSTANCE;
                });
        renderersFactory.setExtensionRendererMode(channel.audioDecoderPriority != null ? channel.audioDecoderPriority : settings.getAudioDecoderPriority());
        // Buffer size 0 (normal) keeps ExoPlayer's buffer, 1 (large) doubles it, 2 (very large)
        // makes it four times as long.
        int factor = 1 << settings.getPlayerBufferSize();
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS * factor, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS * factor,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .build();
        trackSelector = new DefaultTrackSelector(context);
        player = new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(player);
        attachControls(channel);
        // The display mode as CustomPlayerView.applyScaleMode maps it: normal fits, full fills,
        // zoom crops.
        DisplayMode mode = displayModeOf(channel);
        ((PlayerView) findViewById(R.id.playerView)).setResizeMode(mode == DisplayMode.FULL ? AspectRatioFrameLayout.RESIZE_MODE_FILL
                : mode == DisplayMode.ZOOM ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                findViewById(R.id.pbLoading).setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        applyStoredTracks(channel);
        player.setMediaSource(buildMediaSource(channel));
        player.setPlayWhenReady(true);
        player.prepare();
        playStartMs = System.currentTimeMillis();
    }

    /**
     * Hands the player to the control row with the kind of stream: a catch-up programme (still
     * running or ended, with its times), else live, with or without the channel's archive.
     */
    private void attachControls(ChannelDetails channel) {
        CustomPlayerControlView controls = (CustomPlayerControlView) findViewById(R.id.playerControlView);
        long now = System.currentTimeMillis() / 1000;
        CatchupInfo info = catchup;
        if (info != null) {
            controls.setStreamType(info.stopSeconds > now ? CustomPlayerControlView.StreamType.CATCHUP_CURRENT : CustomPlayerControlView.StreamType.CATCHUP);
            controls.setProgramTimes(info.startSeconds, info.stopSeconds, info.positionMs);
        } else {
            controls.setStreamType(channel.formatFor(now, now, 0) != null
                    ? CustomPlayerControlView.StreamType.LIVE_WITH_CATCHUP : CustomPlayerControlView.StreamType.LIVE_WITHOUT_CATCHUP);
        }
        controls.setControlsVisibility(false, true);
        controls.setPlayer(player);
    }

    /** The stream of the channel: its catch-up archive when a programme is set, else live. */
    private String streamUrl(ChannelDetails channel) {
        String url = catchup != null ? catchup.describe(channel) : null;
        // A channel without catch-up plays live.
        if (url == null) {
            url = channel.url;
        }
        return StreamUrlResolver.INSTANCE.resolveUrl(url);
    }

    private MediaSource buildMediaSource(ChannelDetails channel) {
        Uri uri = Uri.parse(streamUrl(channel));
        MediaItem mediaItem = MediaItem.fromUri(uri);
        String scheme = uri.getScheme();
        if ("udp".equalsIgnoreCase(scheme) || "rtp".equalsIgnoreCase(scheme)) {
            return new ProgressiveMediaSource.Factory(UdpDataSourceFactory.INSTANCE).createMediaSource(mediaItem);
        }
        String userAgent = AppSettings.INSTANCE.getUserAgent();
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent.length() > 0 ? userAgent : null)
                .setAllowCrossProtocolRedirects(true);
        if (Util.inferContentType(uri) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(httpFactory).createMediaSource(mediaItem);
        }
        return new ProgressiveMediaSource.Factory(httpFactory).createMediaSource(mediaItem);
    }

    /**
     * Plays the next (up) or previous channel of the group, wrapping at its ends.
     */
    public static void switchChannel(FragmentHelper fragment, boolean up) {
        PlayerViewModel viewModel = fragment.getViewModel();
        PlayerViewModel.PlayerData data = viewModel.getPlayerLiveData().getValue();
        if (data == null || data.channels.isEmpty()) {
            return;
        }
        int count = data.channels.size();
        int index = (data.position + (up ? 1 : count - 1)) % count;
        fragment.stop();
        fragment.catchup = null;
        AppSettings.INSTANCE.setLastChannelId(data.channels.get(index).id);
        viewModel.reload();
    }

    /**
     * Goes to positionMs: in a catch-up programme the archive is opened again from there.
     */
    public static void seekTo(FragmentHelper fragment, long positionMs) {
        CatchupInfo info = fragment.catchup;
        if (info != null) {
            fragment.catchup = info.copy(info.startSeconds, info.stopSeconds, positionMs);
            resetPlayback(fragment);
        } else if (fragment.player != null) {
            fragment.player.seekTo(positionMs);
        }
    }

    /**
     * Opens the playing channel's stream again.
     */
    public static void resetPlayback(FragmentHelper fragment) {
        if (fragment.playingChannel != null) {
            fragment.play(fragment.playingChannel);
        }
    }

    /**
     * Stops the player; a catch-up programme's position is stored for the next time it is played.
     */
    public final void stop() {
        if (player == null) {
            return;
        }
        CatchupInfo info = catchup;
        ChannelDetails channel = playingChannel;
        if (info != null && channel != null && playStartMs != 0) {
            long positionMs = info.positionMs + player.getCurrentPosition();
            catchup = info.copy(info.startSeconds, info.stopSeconds, positionMs);
            PlayerViewModel.IO.execute(() -> TvPlayerDatabase.companion.getInstance().getPlaybackPositionDao()
                    .insertPosition(new LastPlayedPosition(0, channel.id, info.startSeconds, positionMs, System.currentTimeMillis())));
        }
        recordWatchTime();
        player.stop();
    }

    /** Adds the time the playing channel has played since it started to its watch time. */
    private void recordWatchTime() {
        if (playingChannel != null && playStartMs != 0) {
            UpdateChannelWatchTimeCoroutineKt.launchUpdateChannelWatchTime(playingChannel.id, System.currentTimeMillis() - playStartMs);
        }
        playStartMs = 0;
    }

    public final void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * The channel's stored audio track and subtitles choices are applied once the stream's tracks
     * are known; a choice that this stream's tracks don't have is left out. A channel without a
     * subtitles choice shows its first subtitles track while subtitles are shown for all channels.
     */
    private void applyStoredTracks(ChannelDetails channel) {
        DefaultTrackSelector selector = trackSelector;
        boolean alwaysShow = AppSettings.INSTANCE.getAlwaysShowClosedCaptions();
        if (channel.audioTrackSelection == null && channel.closedCaptionsSelection == null && !alwaysShow) {
            return;
        }
        player.addListener(new Player.Listener() {
            @Override
            public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
                                        com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
                MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
                if (info == null || trackGroups.length == 0) {
                    return;
                }
                if (player != null) {
                    player.removeListener(this);
                }
                TrackSelectionKey captionsKey = channel.closedCaptionsSelection;
                for (int i = 0; captionsKey == null && alwaysShow && i < info.getRendererCount(); i++) {
                    if (info.getRendererType(i) == C.TRACK_TYPE_TEXT && info.getTrackGroups(i).length > 0) {
                        captionsKey = new TrackSelectionKey(i, 0, 0);
                    }
                }
                for (TrackSelectionKey key : new TrackSelectionKey[]{channel.audioTrackSelection, captionsKey}) {
                    if (key != null && key.rendererIndex < info.getRendererCount()
                            && key.groupIndex < info.getTrackGroups(key.rendererIndex).length
                            && key.trackIndex < info.getTrackGroups(key.rendererIndex).get(key.groupIndex).length) {
                        TrackSelectionHelper.applySelection(selector, key);
                    }
                }
            }
        });
    }

    /**
     * Opens the audio track picker on the playing stream's tracks; the track chosen there is stored
     * for the channel when the picker is left (setAudioTrackSelection).
     */
    public final void openAudioTracks() {
        ChannelDetails channel = playingChannel;
        if (player == null || channel == null) {
            return;
        }
        DrawableResolver.selectedId = channel.id;
        DrawableResolver.trackSelector = trackSelector;
        DrawableResolver.renderers = player.getCurrentTrackSelections();
        DrawableResolver.pendingClick = key -> {
            CharUtils.launch(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getIO(), null,
                    (scope, continuation) -> SetAudioTrackSelectionCoroutineKt.setAudioTrackSelection(channel.id, key, continuation), 2, null);
            return Unit.INSTANCE;
        };
        startActivity(new android.content.Intent(requireContext(), AudioTracksActivity.class));
    }

    /** Opens the subtitles picker on the playing stream's tracks; it stores its choice itself. */
    public final void openClosedCaptions() {
        ChannelDetails channel = playingChannel;
        if (player == null || channel == null) {
            return;
        }
        DrawableResolver.selectedId = channel.id;
        DrawableResolver.trackSelector = trackSelector;
        DrawableResolver.renderers = player.getCurrentTrackSelections();
        DrawableResolver.defaultSelection = channel.closedCaptionsSelection;
        startActivity(new android.content.Intent(requireContext(), ClosedCaptionsActivity.class));
    }

    /** Opens the display mode picker with the channel's mode (the app's default while it has none). */
    public final void openDisplayMode() {
        ChannelDetails channel = playingChannel;
        if (channel == null) {
            return;
        }
        DrawableResolver.selectedChannelId = channel.id;
        DrawableResolver.defaultMode = displayModeOf(channel);
        startActivity(new android.content.Intent(requireContext(), DisplayModeActivity.class));
    }

    /** The channel's display mode (the display mode picker), else the app's default. */
    private static DisplayMode displayModeOf(ChannelDetails channel) {
        return channel.displayMode != null && channel.displayMode != DisplayMode.UNSET
                ? channel.displayMode : DisplayMode.Companion.fromId(AppSettings.INSTANCE.getDefaultDisplayModeId());
    }

    /** Opens the audio offset picker for the sink of the audio renderer that plays. */
    public final void openAudioOffset() {
        ChannelDetails channel = playingChannel;
        if (player == null || channel == null) {
            return;
        }
        // The sinks stand in the order of the audio renderers.
        int sinkIndex = 0;
        int audioIndex = 0;
        for (int i = 0; i < player.getRendererCount(); i++) {
            if (player.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                if (player.getCurrentTrackSelections().get(i) != null) {
                    sinkIndex = audioIndex;
                }
                audioIndex++;
            }
        }
        AudioOffsetLauncher.startAudioOffsetActivity(this, channel.id, sinkWrappers, sinkIndex);
    }

    private void releasePlayer() {
        if (player != null) {
            ((CustomPlayerControlView) findViewById(R.id.playerControlView)).setPlayer(null);
            recordWatchTime();
            player.release();
            player = null;
        }
    }

    public static boolean isOverlayVisible(FragmentHelper fragment) {
        return fragment.findViewById(R.id.statusPanel).getVisibility() == View.VISIBLE;
    }

    public final void setOverlayVisible(boolean controlsInOverlay) {
        this.controlsInOverlay = controlsInOverlay;
    }

    /**
     * Shows the status panel, and the control panel under it when the overlay is to hold it.
     */
    public final void applyOverlayState() {
        findViewById(R.id.statusPanel).setVisibility(View.VISIBLE);
        findViewById(R.id.controlPanel).setVisibility(controlsInOverlay ? View.VISIBLE : View.GONE);
    }

    public final void showOverlay(boolean controlsInOverlay, boolean animate) {
        setOverlayVisible(controlsInOverlay);
        applyOverlayState();
        if (animate) {
            View statusPanel = findViewById(R.id.statusPanel);
            statusPanel.setAlpha(0f);
            statusPanel.animate().alpha(1f).setDuration(150);
        }
    }

    public static void showOverlay$default(FragmentHelper fragment, boolean controlsInOverlay, boolean animate, int mask) {
        if ((mask & 2) != 0) {
            animate = true;
        }
        fragment.showOverlay(controlsInOverlay, animate);
    }
}
