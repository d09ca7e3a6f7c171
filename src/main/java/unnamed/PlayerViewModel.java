package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The player fragment's state: the channel that AppSettings names as the last one, with the
 * channels of its group for switching up and down. reload() reads them again off the main thread.
 */
public final class PlayerViewModel extends ViewModel {
    static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final MutableLiveData<PlayerData> playerLiveData = new MutableLiveData<>();

    public PlayerViewModel() {
        reload();
    }

    public final MutableLiveData<PlayerData> getPlayerLiveData() {
        return playerLiveData;
    }

    public final void reload() {
        IO.execute(() -> playerLiveData.postValue(load(AppSettings.INSTANCE.getLastChannelId())));
    }

    static PlayerData load(long channelId) {
        ChannelDao dao = TvPlayerDatabase.companion.getInstance().getChannelDao();
        ChannelDetails channel = dao.getChannelWithPlaylist(channelId);
        if (channel == null) {
            return null;
        }
        long playlistId = AppSettings.INSTANCE.getLastGroupPlaylistId();
        String group = AppSettings.INSTANCE.getLastGroupName();
        List<ChannelForIndex> channels = group != null && group.length() > 0
                ? dao.getChannelsByGroup(playlistId, group, true)
                : dao.getChannelsForIndex(playlistId, false);
        int position = 0;
        while (position < channels.size() && channels.get(position).id != channelId) {
            position++;
        }
        // A channel outside the remembered group plays alone.
        if (position == channels.size()) {
            return new PlayerData(channel, Collections.emptyList(), 0);
        }
        return new PlayerData(channel, channels, position);
    }

    /**
     * The channel being played and where it stands in its group's list.
     */
    public static final class PlayerData {
        public final ChannelDetails channelDetails;
        public final List<ChannelForIndex> channels;
        public final int position;

        public PlayerData(ChannelDetails channelDetails, List<ChannelForIndex> channels, int position) {
            this.channelDetails = channelDetails;
            this.channels = channels;
            this.position = position;
        }

        public final ChannelDetails getChannelDetails() {
            return channelDetails;
        }
    }
}
