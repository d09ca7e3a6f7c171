/*
 * View model that exposes the repository's playlist LiveData and a stream of one-shot events for
 * the playlists screen. It registers with IntegrityChecker.instance when constructed and
 * unregisters in onCleared. Each onChanged call from that checker emits the reload event
 * singleton. refreshPlaylists asks PlaylistRepository to load, passing false as the first
 * argument, and reports the callback's boolean as an AllPlaylistsUpdatedEvent.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaylistsViewModel extends ViewModel implements IntegrityChecker.Listener {
    /**
     * Fetched from PlaylistRepository.INSTANCE once, at construction. getPlaylists returns this
     * same LiveData instance.
     */
    public final LiveData<List<Playlist>> playlists = PlaylistRepository.INSTANCE.getPlaylists();
    public final SingleEventLiveData<PlaylistsEvent> events = new SingleEventLiveData<>();

    @Override
    public void onCleared() {
        // Balances the addListener call in the constructor, so the singleton checker stops
        // referencing this view model.
        IntegrityChecker.instance.removeListener(this);
    }

    @Override
    public void onChanged() {
        this.events.setValue(PlaylistsViewModel.PlaylistsEvent.PlaylistsReloadedEvent.INSTANCE);
    }

    public final LiveData<List<Playlist>> getPlaylists() {
        return this.playlists;
    }

    public final SingleEventLiveData<PlaylistsEvent> getEvents() {
        return this.events;
    }

    public final void refreshPlaylists() {
        // The anonymous Function1 unboxes its Boolean argument and posts an
        // AllPlaylistsUpdatedEvent carrying it. It returns Unit to satisfy the Kotlin function
        // type.
        PlaylistRepository.INSTANCE.loadPlaylists(false, (Function1) (new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean result) {
                PlaylistsViewModel.this.getEvents().setValue(new PlaylistsViewModel.PlaylistsEvent.AllPlaylistsUpdatedEvent(result));
            }
        }));
    }

    public PlaylistsViewModel() {
        IntegrityChecker.instance.addListener(this);
    }

    public abstract static class PlaylistsEvent {
        public PlaylistsEvent() {
        }

        public PlaylistsEvent(DefaultConstructorMarker marker) {
            this();
        }

        public static final class PlaylistsReloadedEvent extends PlaylistsEvent {
            public static final PlaylistsViewModel.PlaylistsEvent.PlaylistsReloadedEvent INSTANCE = new PlaylistsViewModel.PlaylistsEvent.PlaylistsReloadedEvent();

            public PlaylistsReloadedEvent() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class AllPlaylistsUpdatedEvent extends PlaylistsEvent {
            public final boolean success;

            @Override
            public String toString() {
                return Outlines.append(Outlines.builder("AllPlaylistsUpdatedEvent(success="), this.success, ")");
            }

            @Override
            public int hashCode() {
                boolean value = this.success;
                // Returns 1 for true and 0 for false, consistent with equals, which compares only
                // success.
                return value ? 1 : (value ? 1 : 0);
            }

            @Override
            public boolean equals(Object other) {
                // Equal when other is the same instance, or another AllPlaylistsUpdatedEvent with
                // the same success value.
                if (this != other) {
                    if (other instanceof PlaylistsViewModel.PlaylistsEvent.AllPlaylistsUpdatedEvent) {
                        PlaylistsViewModel.PlaylistsEvent.AllPlaylistsUpdatedEvent event = (PlaylistsViewModel.PlaylistsEvent.AllPlaylistsUpdatedEvent) other;
                        if ((this.success == event.success)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public AllPlaylistsUpdatedEvent(boolean success) {
                super((DefaultConstructorMarker) null);
                this.success = success;
            }
        }
    }
}
