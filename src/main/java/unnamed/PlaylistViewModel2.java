/*
 * Publishes the outcome of adding or updating a playlist to observers through one LiveData of
 * PlaylistEvent values. addPlaylist launches the add as a coroutine on the IO dispatcher, while
 * updatePlaylist hands the update to PlaylistRepository; in both cases a callback receives a
 * Boolean success flag and sets the matching event subclass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import androidx.lifecycle.ViewModel;

public final class PlaylistViewModel2 extends ViewModel {
    /**
     * Both callbacks set their events here, so observers see added and updated results on one
     * stream and tell them apart by subclass.
     */
    public final SingleEventLiveData<PlaylistEvent> events = new SingleEventLiveData<>();

    /**
     * Two final subclasses exist, each holding only a success flag; equality and hashing depend on
     * that flag alone.
     */
    public abstract static class PlaylistEvent {

        public static final class PlaylistAddedEvent extends PlaylistEvent {
            public final boolean success;

            public PlaylistAddedEvent(boolean success) {
                super(null);
                this.success = success;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return (other instanceof PlaylistAddedEvent) && this.success == ((PlaylistAddedEvent) other).success;
            }

            @Override
            public int hashCode() {
                // Gives 1 for true and 0 for false, so events equal under equals also hash alike.
                boolean value = this.success;
                if (value) {
                    return 1;
                }
                return value ? 1 : 0;
            }

            @Override
            public String toString() {
                return ResourceUtils.concat(ResourceUtils.append("PlaylistAddedEvent(success="), this.success, ")");
            }
        }

        public static final class PlaylistUpdatedEvent extends PlaylistEvent {
            public final boolean success;

            public PlaylistUpdatedEvent(boolean success) {
                super(null);
                this.success = success;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return (other instanceof PlaylistUpdatedEvent) && this.success == ((PlaylistUpdatedEvent) other).success;
            }

            @Override
            public int hashCode() {
                boolean value = this.success;
                if (value) {
                    return 1;
                }
                return value ? 1 : 0;
            }

            @Override
            public String toString() {
                return ResourceUtils.concat(ResourceUtils.append("PlaylistUpdatedEvent(success="), this.success, ")");
            }
        }

        public PlaylistEvent() {
        }

        /**
         * The marker argument is ignored; both subclasses pass null to it, and it acts like the
         * no-argument constructor.
         */
        public PlaylistEvent(DefaultConstructorMarker constructorMarker) {
        }
    }

    public final SingleEventLiveData<PlaylistEvent> getEvents() {
        return this.events;
    }

    /**
     * name, url, tvGuideUrl and m3uPlaylist must be non-null, while the primitive useAndroidId
     * needs no check; the method returns once the coroutine is launched, without waiting for the
     * add to finish.
     */
    public final void addPlaylist(String name, String url, String tvGuideUrl, boolean useAndroidId, M3uPlaylist m3uPlaylist) {
        if (name == null) {
            Intrinsics.throwParameterIsNull("name");
            // If throwParameterIsNull returns, throw null still ends the method with a
            // NullPointerException.
            throw null;
        }
        if (url == null) {
            Intrinsics.throwParameterIsNull("url");
            throw null;
        }
        if (tvGuideUrl == null) {
            Intrinsics.throwParameterIsNull("tvGuideUrl");
            throw null;
        }
        if (m3uPlaylist == null) {
            Intrinsics.throwParameterIsNull("m3uPlaylist");
            throw null;
        }
        // Publishes the result of adding the playlist as an event.
        final class AddedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                // Unboxing fails with a NullPointerException for a null result and with a
                // ClassCastException for a non-Boolean one.
                boolean success = (Boolean) result;
                PlaylistViewModel2.this.getEvents().setValue(new PlaylistEvent.PlaylistAddedEvent(success));
                return kotlin.Unit.INSTANCE;
            }

            public AddedCallback() {
                super(1);
            }
        }
        AddedCallback onAdded = new AddedCallback();
        // The same four checks run again before the launch, each still throwing on null.
        if (name == null) {
            Intrinsics.throwParameterIsNull("name");
            throw null;
        }
        if (url == null) {
            Intrinsics.throwParameterIsNull("url");
            throw null;
        }
        if (tvGuideUrl == null) {
            Intrinsics.throwParameterIsNull("tvGuideUrl");
            throw null;
        }
        if (m3uPlaylist == null) {
            Intrinsics.throwParameterIsNull("m3uPlaylist");
            throw null;
        }
        // GlobalScope binds the job to no lifecycle, so clearing this ViewModel does not cancel
        // it; onAdded and the coroutine's continuation go to AddPlaylistCoroutineKt.addPlaylist.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> AddPlaylistCoroutineKt.addPlaylist(name, url, tvGuideUrl, useAndroidId, m3uPlaylist, onAdded, continuation));
    }

    /**
     * Unlike addPlaylist, checks only url and m3uPlaylist, takes no tvGuideUrl, names the playlist
     * by numeric id and launches no coroutine itself.
     */
    public final void updatePlaylist(long id, String url, boolean useAndroidId, M3uPlaylist m3uPlaylist) {
        if (url == null) {
            Intrinsics.throwParameterIsNull("url");
            throw null;
        }
        if (m3uPlaylist == null) {
            Intrinsics.throwParameterIsNull("m3uPlaylist");
            throw null;
        }
        // Publishes the result of updating the playlist as an event.
        final class UpdatedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                boolean success = (Boolean) result;
                PlaylistViewModel2.this.getEvents().setValue(new PlaylistEvent.PlaylistUpdatedEvent(success));
                return kotlin.Unit.INSTANCE;
            }

            public UpdatedCallback() {
                super(1);
            }
        }
        // The repository gets a new UpdatedCallback, which sets a PlaylistUpdatedEvent carrying
        // whatever Boolean it is invoked with.
        PlaylistRepository.INSTANCE.updatePlaylist(id, url, useAndroidId, m3uPlaylist, new UpdatedCallback());
    }
}
