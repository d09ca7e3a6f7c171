/*
 * Immutable playlist settings together with its channel list, shaped like a Kotlin data class. The
 * thirteen-argument constructor stores values, and the mask constructor substitutes defaults for
 * selected arguments. copy$default builds a new playlist that takes chosen fields from an existing
 * one and the rest from its arguments. equals, hashCode and toString all cover the thirteen fields
 * in declaration order.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class M3uPlaylist {
   public final String name;
   public final String tvgUrl;
   public final int tvgShift;
   public final String audioTrack;
   public final String aspectRatio;
   public final int cache;
   public final boolean m3uAutoLoad;
   public final int deinterlace;
   public final String serverTimezone;
   public final CatchupType catchupType;
   /**
    * Boxed Integer so that an absent day count can be held as null, which is also the mask
    * constructor's default.
    */
   public final Integer catchupDays;
   public final String catchupSource;
   public final List<M3uChannel> channels;

   /**
    * Returns the stored reference itself; no copy is made.
    */
   public final List<M3uChannel> getChannels() {
      return this.channels;
   }

   /**
    * Stores every argument as given with no checks, so nulls pass through even for name and
    * channels.
    */
   public M3uPlaylist(String name, String tvgUrl, int tvgShift, String audioTrack, String aspectRatio, int cache, boolean m3uAutoLoad, int deinterlace, String serverTimezone, CatchupType catchupType, Integer catchupDays, String catchupSource, List<M3uChannel> channels) {
      super();
      this.name = name;
      this.tvgUrl = tvgUrl;
      this.tvgShift = tvgShift;
      this.audioTrack = audioTrack;
      this.aspectRatio = aspectRatio;
      this.cache = cache;
      this.m3uAutoLoad = m3uAutoLoad;
      this.deinterlace = deinterlace;
      this.serverTimezone = serverTimezone;
      this.catchupType = catchupType;
      this.catchupDays = catchupDays;
      this.catchupSource = catchupSource;
      this.channels = channels;
   }

   // Each set bit of the mask replaces the matching argument with its default value.
   public M3uPlaylist(String name, String tvgUrl, int tvgShift, String audioTrack, String aspectRatio, int cache, boolean m3uAutoLoad, int deinterlace, String serverTimezone, CatchupType catchupType, Integer catchupDays, String catchupSource, List channels, int mask) {
      // Bit values run 1, 2, 4 up to 4096, one per parameter in order; for example, mask 6
      // replaces tvgUrl with "" and tvgShift with 0 and keeps the rest. The default for channels
      // is Kotlin's shared EmptyList singleton rather than a new list.
      this((mask & 1) != 0 ? "" : name,
            (mask & 2) != 0 ? "" : tvgUrl,
            (mask & 4) != 0 ? 0 : tvgShift,
            (mask & 8) != 0 ? "" : audioTrack,
            (mask & 16) != 0 ? "" : aspectRatio,
            (mask & 32) != 0 ? 0 : cache,
            (mask & 64) != 0 ? false : m3uAutoLoad,
            (mask & 128) != 0 ? 0 : deinterlace,
            (mask & 256) != 0 ? null : serverTimezone,
            (mask & 512) != 0 ? null : catchupType,
            (mask & 1024) != 0 ? null : catchupDays,
            (mask & 2048) != 0 ? null : catchupSource,
            (mask & 4096) != 0 ? EmptyList.INSTANCE : channels);
   }

   public M3uPlaylist() {
      // 8191 is 2^13 - 1, with all thirteen bits set, so every argument is replaced. That gives
      // empty strings for name, tvgUrl, audioTrack and aspectRatio, 0 for the three ints, false
      // for m3uAutoLoad, null for the four nullable fields and an empty list for channels.
      this((String)null, (String)null, 0, (String)null, (String)null, 0, false, 0, (String)null, (CatchupType)null, (Integer)null, (String)null, (List)null, 8191);
   }

   public final M3uPlaylist copy(String name, String tvgUrl, int tvgShift, String audioTrack, String aspectRatio, int cache, boolean m3uAutoLoad, int deinterlace, String serverTimezone, CatchupType catchupType, Integer catchupDays, String catchupSource, List<M3uChannel> channels) {
      // Always constructs a new instance from exactly the given values; this instance is
      // unchanged.
      return new M3uPlaylist(name, tvgUrl, tvgShift, audioTrack, aspectRatio, cache, m3uAutoLoad, deinterlace, serverTimezone, catchupType, catchupDays, catchupSource, channels);
   }

   // Each set bit of the mask keeps the matching value of the given playlist.
   public static M3uPlaylist copy$default(M3uPlaylist playlist, String name, String tvgUrl, int tvgShift, String audioTrack, String aspectRatio, int cache, boolean m3uAutoLoad, int deinterlace, String serverTimezone, CatchupType catchupType, Integer catchupDays, String catchupSource, List channels, int mask) {
      // Example: mask 4095 sets bits 1 to 2048, so every field except channels is taken from
      // playlist and only the channels argument is used. Mask 0 uses every argument as passed.
      if ((mask & 1) != 0) {
         name = playlist.name;
      }

      if ((mask & 2) != 0) {
         tvgUrl = playlist.tvgUrl;
      }

      if ((mask & 4) != 0) {
         tvgShift = playlist.tvgShift;
      }

      if ((mask & 8) != 0) {
         audioTrack = playlist.audioTrack;
      }

      if ((mask & 16) != 0) {
         aspectRatio = playlist.aspectRatio;
      }

      if ((mask & 32) != 0) {
         cache = playlist.cache;
      }

      if ((mask & 64) != 0) {
         m3uAutoLoad = playlist.m3uAutoLoad;
      }

      if ((mask & 128) != 0) {
         deinterlace = playlist.deinterlace;
      }

      if ((mask & 256) != 0) {
         serverTimezone = playlist.serverTimezone;
      }

      if ((mask & 512) != 0) {
         catchupType = playlist.catchupType;
      }

      if ((mask & 1024) != 0) {
         catchupDays = playlist.catchupDays;
      }

      if ((mask & 2048) != 0) {
         catchupSource = playlist.catchupSource;
      }

      if ((mask & 4096) != 0) {
         channels = playlist.channels;
      }

      // Goes through copy, so the result is a new object even when every field is kept.
      return playlist.copy(name, tvgUrl, tvgShift, audioTrack, aspectRatio, cache, m3uAutoLoad, deinterlace, serverTimezone, catchupType, catchupDays, catchupSource, channels);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Fields appear in declaration order, and null fields print as "null" through
      // StringBuilder.append.
      builder.append("M3uPlaylist(name=").append(this.name).append(", tvgUrl=").append(this.tvgUrl).append(", tvgShift=").append(this.tvgShift).append(", audioTrack=").append(this.audioTrack).append(", aspectRatio=").append(this.aspectRatio).append(", cache=").append(this.cache).append(", m3uAutoLoad=").append(this.m3uAutoLoad).append(", deinterlace=").append(this.deinterlace).append(", serverTimezone=").append(this.serverTimezone).append(", catchupType=").append(this.catchupType).append(", catchupDays=").append(this.catchupDays).append(", catchupSource=").append(this.catchupSource).append(", channels=").append(this.channels).append(")");
      return builder.toString();
   }

   public int hashCode() {
      String text = this.name;
      // Standard 31-multiplier accumulation in field order, with 0 for null references; changing
      // the field order changes every hash.
      int result = (text != null ? text.hashCode() : 0) * 31;
      text = this.tvgUrl;
      result = ((result + (text != null ? text.hashCode() : 0)) * 31 + Integer.hashCode(this.tvgShift)) * 31;
      text = this.audioTrack;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.aspectRatio;
      result = ((result + (text != null ? text.hashCode() : 0)) * 31 + Integer.hashCode(this.cache)) * 31;
      // The boolean contributes 1 for true and 0 for false.
      int autoLoad = this.m3uAutoLoad ? 1 : 0;

      result = ((result + autoLoad) * 31 + Integer.hashCode(this.deinterlace)) * 31;
      String timezone = this.serverTimezone;
      result = (result + (timezone != null ? timezone.hashCode() : 0)) * 31;
      CatchupType type = this.catchupType;
      result = (result + (type != null ? type.hashCode() : 0)) * 31;
      Integer days = this.catchupDays;
      result = (result + (days != null ? days.hashCode() : 0)) * 31;
      String source = this.catchupSource;
      result = (result + (source != null ? source.hashCode() : 0)) * 31;
      List<M3uChannel> channelList = this.channels;
      return result + (channelList != null ? channelList.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof M3uPlaylist) {
            M3uPlaylist playlist = (M3uPlaylist)other;
            // Object fields are compared with Intrinsics.areEqual, and the ints and the boolean
            // with ==. Any difference, or an argument that is not an M3uPlaylist (null included),
            // returns false.
            if (Intrinsics.areEqual(this.name, playlist.name) && Intrinsics.areEqual(this.tvgUrl, playlist.tvgUrl) && this.tvgShift == playlist.tvgShift && Intrinsics.areEqual(this.audioTrack, playlist.audioTrack) && Intrinsics.areEqual(this.aspectRatio, playlist.aspectRatio) && this.cache == playlist.cache && this.m3uAutoLoad == playlist.m3uAutoLoad && this.deinterlace == playlist.deinterlace && Intrinsics.areEqual(this.serverTimezone, playlist.serverTimezone) && Intrinsics.areEqual(this.catchupType, playlist.catchupType) && Intrinsics.areEqual(this.catchupDays, playlist.catchupDays) && Intrinsics.areEqual(this.catchupSource, playlist.catchupSource) && Intrinsics.areEqual(this.channels, playlist.channels)) {
               return true;
            }
         }

         return false;
      } else {
         // The same reference short-circuits to true before any field is compared.
         return true;
      }
   }
}
