/*
 * A ViewModel for one channel id. It exposes the repository's LiveData for that channel, and it
 * forwards position changes as a VideoDecoderPriorityUpdate to d30.ؠ.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class PositionViewModel extends ViewModel
{

	public final LiveData<Channel> liveData;

	public final void updatePosition(long id, Integer position)
	{
		// The id and position, which may be null, are wrapped in a new VideoDecoderPriorityUpdate
		// and passed to d30.ؠ together with fixed arguments.
		d30.ؠ(h90.ރ, y80.ؠ, null,
		new VideoDecoderPriorityUpdate(id, position, null), 2, null);
	}

	public final LiveData<Channel> getLiveData()
	{
		return this.liveData;
	}

	public PositionViewModel(long id)
	{
		ChannelRepository repository = ChannelRepository.INSTANCE;
		// The LiveData is fetched once here, so the id cannot change for the life of this model.
		this.liveData = repository.getChannelLiveData(id);
	}
}
