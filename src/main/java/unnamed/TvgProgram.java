/*
 * Immutable record of one TV guide program, with times held as epoch seconds. isAiring and
 * getProgress place a time inside the half-open span from start to stop, and getTimeText formats
 * that span, adding a day label when the start date is not today. equals, hashCode and toString
 * cover all ten fields.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateFormat;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;
import java.util.Locale;

public final class TvgProgram {
   public final long id;
   public final long tvgChannelId;
   /**
    * Seconds since the epoch, as getTimeText reads them through Instant.ofEpochSecond.
    */
   public final long startSeconds;
   public final long stopSeconds;
   public final String title;
   public final String desc;
   public final String category;
   public final String country;
   public final Integer titleLength;
   public final Integer descLength;

   public final long getId() {
      return this.id;
   }

   public final long getTvgChannelId() {
      return this.tvgChannelId;
   }

   public final long getStartSeconds() {
      return this.startSeconds;
   }

   public final long getStopSeconds() {
      return this.stopSeconds;
   }

   public final boolean isAiring(long timeSeconds) {
      // Half-open span: a program from 100 to 200 airs at 100 and 199 but not at 200, so
      // back-to-back programs never both air at one instant.
      return this.startSeconds <= timeSeconds && this.stopSeconds > timeSeconds;
   }

   public final float getProgress() {
      // Reads the wall clock at each call, so the result grows as time passes.
      long nowSeconds = System.currentTimeMillis() / 1000;
      float progress;
      // The clamps also keep a zero-length program (start equal to stop) away from the division.
      // Example: start 1000, stop 1600, now 1150 gives 150 / 600 = 0.25.
      if(nowSeconds <= this.startSeconds) {
         progress = 0.0F;
      } else if(nowSeconds >= this.stopSeconds) {
         progress = 1.0F;
      } else {
         // Both differences are taken in long before conversion, so large epoch values do not lose
         // precision in the subtraction.
         progress = (float)(nowSeconds - this.startSeconds) / (float)(this.stopSeconds - this.startSeconds);
      }

      return progress;
   }

   public final String getTimeText(boolean withDay) {
      // Both ends go through the same formatting helper and are joined with a spaced em dash.
      String text = MediaSessionCompat.֏(this.startSeconds, false, 2) + " \u2014 " + MediaSessionCompat.֏(this.stopSeconds, false, 2);
      if(!withDay) {
         return text;
      } else {
         ZonedDateTime startDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(this.startSeconds), ZoneId.systemDefault());
         // Prefix the day when the program does not start today
         if(ChronoUnit.DAYS.between(LocalDate.now(), startDateTime.toLocalDate()) != 0L) {
            StringBuilder builder = new StringBuilder();
            // The day formatter is built once from the default locale's best pattern for month,
            // day and weekday, then cached in a shared static and reused by later calls.
            if(MediaSessionCompat.ޕ == null) {
               DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd EEE"));
               MediaSessionCompat.ޕ = formatter;
            }

            DateTimeFormatter dayOfMonthFormatter = MediaSessionCompat.ޕ;
            String day = dayOfMonthFormatter.format(startDateTime);
            // The result reads as the day label, a comma, then the time range.
            text = builder.append(day).append(", ").append(text).toString();
         }

         return text;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof TvgProgram) {
            TvgProgram program = (TvgProgram)other;
            // Text and length fields use a null-safe comparison, so two null values count as
            // equal.
            if(this.id == program.id && this.tvgChannelId == program.tvgChannelId && this.startSeconds == program.startSeconds && this.stopSeconds == program.stopSeconds && Intrinsics.areEqual(this.title, program.title) && Intrinsics.areEqual(this.desc, program.desc) && Intrinsics.areEqual(this.category, program.category) && Intrinsics.areEqual(this.country, program.country) && Intrinsics.areEqual(this.titleLength, program.titleLength) && Intrinsics.areEqual(this.descLength, program.descLength)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded in with the multiplier 31 in declaration order; null fields add 0,
      // matching the null handling in equals.
      int result = (((Long.hashCode(this.id) * 31 + Long.hashCode(this.tvgChannelId)) * 31 + Long.hashCode(this.startSeconds)) * 31 + Long.hashCode(this.stopSeconds)) * 31;
      result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
      result = (result + (this.desc != null ? this.desc.hashCode() : 0)) * 31;
      result = (result + (this.category != null ? this.category.hashCode() : 0)) * 31;
      result = (result + (this.country != null ? this.country.hashCode() : 0)) * 31;
      result = (result + (this.titleLength != null ? this.titleLength.hashCode() : 0)) * 31;
      return result + (this.descLength != null ? this.descLength.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "TvgProgram(id=" + this.id + ", tvgChannelId=" + this.tvgChannelId + ", startSeconds=" + this.startSeconds + ", stopSeconds=" + this.stopSeconds + ", title=" + this.title + ", desc=" + this.desc + ", category=" + this.category + ", country=" + this.country + ", titleLength=" + this.titleLength + ", descLength=" + this.descLength + ")";
   }

   /**
    * No validation is done; every value, including a stop before the start, is stored as given.
    */
   public TvgProgram(long id, long tvgChannelId, long startSeconds, long stopSeconds, String title, String desc, String category, String country, Integer titleLength, Integer descLength) {
      this.id = id;
      this.tvgChannelId = tvgChannelId;
      this.startSeconds = startSeconds;
      this.stopSeconds = stopSeconds;
      this.title = title;
      this.desc = desc;
      this.category = category;
      this.country = country;
      this.titleLength = titleLength;
      this.descLength = descLength;
   }
}
