/*
 * ViewModel that asks PlaylistRepository to fetch a playlist and turns the outcome into a
 * PlaylistUpdatedEvent on a SingleEventLiveData, which observers reach through getEvents. publish
 * passes the id, URL, cache flag, GlobalScope and a callback; when that callback is invoked with a
 * success flag, it sets a new event holding the flag and the requested URL as the live data's
 * value.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.GlobalScope;

public final class PlaylistUpdatePublisher extends ViewModel {
   public final SingleEventLiveData<PlaylistUpdatePublisher.PlaylistUpdatedEvent> events = new SingleEventLiveData<>();

   public final void publish(long playlistId, String playlistUrl, boolean allowCached) {
      // A null URL is rejected under the parameter name url before any fetch is started.
      if (playlistUrl == null) {
         Intrinsics.throwParameterIsNullException("url");
         throw null;
      }
      // The fourth argument is the default scope
      PlaylistRepository.INSTANCE.fetchPlaylist(playlistId, playlistUrl, allowCached, GlobalScope.INSTANCE, (Function1)(new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean success) {
            // success is unboxed when the event is built, so a null Boolean passed to the callback
            // would throw NullPointerException; the URL is the one captured from publish, tying
            // the event to its request.
            PlaylistUpdatePublisher.this.getEvents().setValue(new PlaylistUpdatePublisher.PlaylistUpdatedEvent(success, playlistUrl));
            return Unit.INSTANCE;
         }
      }));
   }

   public final SingleEventLiveData<PlaylistUpdatePublisher.PlaylistUpdatedEvent> getEvents() {
      return this.events;
   }

   public static final class PlaylistUpdatedEvent {
      public final boolean success;
      public final String playlistUrl;

      public PlaylistUpdatedEvent(boolean success, String playlistUrl) {
         if (playlistUrl == null) {
            Intrinsics.throwParameterIsNullException("playlistUrl");
            throw null;
         }
         this.success = success;
         this.playlistUrl = playlistUrl;
      }

      @Override
      public String toString() {
         return ResourceUtils.wrap(ResourceUtils.startBuilder("PlaylistUpdatedEvent(success=").append(this.success).append(", playlistUrl="), this.playlistUrl, ")");
      }

      @Override
      public int hashCode() {
         int successBit = this.success ? 1 : 0;
         // successBit is already 0 or 1, so result is 31 for true and 0 for false; e.g. true with
         // a URL hash of 100 gives 131.
         int result = (successBit != 0 ? 1 : successBit) * 31;
         String url = this.playlistUrl;
         return result + (url != null ? url.hashCode() : 0);
      }

      @Override
      public boolean equals(Object other) {
         // True for the same instance, or for another PlaylistUpdatedEvent with equal success and
         // a playlistUrl that Intrinsics.areEqual accepts; null, other types and any mismatch fall
         // through to false.
         label31: {
            if (this != other) {
               if (other instanceof PlaylistUpdatePublisher.PlaylistUpdatedEvent) {
                  PlaylistUpdatePublisher.PlaylistUpdatedEvent event = (PlaylistUpdatePublisher.PlaylistUpdatedEvent)other;
                  if ((this.success == event.success) && Intrinsics.areEqual(this.playlistUrl, event.playlistUrl)) {
                     break label31;
                  }
               }

               return false;
            }

            return true;
         }

         return true;
      }
   }
}
