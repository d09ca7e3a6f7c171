/*
 * Exposes one playlist as LiveData fetched from PlaylistRepository for the id given at
 * construction, and starts an IO-dispatcher coroutine to store a logo priority for a playlist id
 * passed separately.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PriorityViewModel extends ViewModel {
    public final LiveData<Playlist> liveData;

    public PriorityViewModel(long playlistId) {
        this.liveData = PlaylistRepository.INSTANCE.getItemLiveData(playlistId);
    }

    public final LiveData<Playlist> getLiveData() {
        return this.liveData;
    }

    public final void setLogosPriority(long playlistId, LogoPriority priority) {
        Intrinsics.checkParameterIsNotNull(priority, "priority");
        // GlobalScope is not tied to this ViewModel, so the write is not cancelled when the
        // ViewModel is cleared.
        CharUtils.launch$default(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SetLogosPriorityCoroutine(playlistId, priority, null), 2, null);
    }
}
