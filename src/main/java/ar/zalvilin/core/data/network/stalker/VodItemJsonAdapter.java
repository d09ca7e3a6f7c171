/*
 * Converts one VOD item JSON object to and from VodItem with Moshi. The constructor resolves one
 * delegate adapter per kind of value, several of them under qualifier annotations. fromJson
 * matches each key through the options table, decodes its value with the matching delegate, and
 * collects any id errors before building VodItem in a single constructor call. toJson writes the
 * same twenty-one keys back in table order through the same delegates, so each property goes
 * through the same adapter when it is read and when it is written.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import ar.zalvilin.core.util.annotation.ForceToList;
import ar.zalvilin.core.util.annotation.ForceToFloat;
import ar.zalvilin.core.util.annotation.ForceToString;
import ar.zalvilin.core.util.annotation.TrimmedString;
import ar.zalvilin.core.util.annotation.ForceToLong;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

/**
 * Each fromJson call keeps its values in local variables, and the fields are only set in the
 * constructor, so one instance can be reused across reads and writes.
 */
public final class VodItemJsonAdapter extends JsonAdapter {
   public final JsonAdapter categoryIdAdapter;
   public final JsonAdapter episodesAdapter;
   public final JsonAdapter genreId1Adapter;
   public final JsonAdapter genreId2Adapter;
   public final JsonAdapter genreId3Adapter;
   public final JsonAdapter genreId4Adapter;
   public final JsonAdapter hasFilesAdapter;
   public final JsonAdapter idAdapter;
   public final JsonAdapter nameAdapter;
   /**
    * Key table for selectName: the position of each key is its case number in the fromJson switch,
    * so inserting or reordering a key moves every later case onto the wrong property.
    */
   public final JsonReader.Options options;
   public final JsonAdapter ratingImdbAdapter;
   public final JsonAdapter ratingKinopoiskAdapter;
   public final JsonAdapter screenshotUriAdapter;
   /**
    * A shared, unqualified String delegate used for is_series and for the eight plain text keys
    * from added to cmd; only name and screenshot_uri get their own qualified String delegates.
    */
   public final JsonAdapter stringAdapter;

   public VodItemJsonAdapter(Moshi moshi) {
      // The twenty-one keys take indices 0 to 20. "series" feeds episodes, "year" feeds
      // releaseDate and "genres_str" feeds genre, so several JSON names differ from the VodItem
      // field names.
      this.options = JsonReader.Options.of("id", "category_id", "cat_genre_id_1", "cat_genre_id_2", "cat_genre_id_3", "cat_genre_id_4", "name", "series", "is_series", "screenshot_uri", "rating_imdb", "rating_kinopoisk", "added", "year", "time", "genres_str", "actors", "director", "description", "cmd", "has_files");
      Class type = String.class;
      Set noQualifiers = EmptySet.INSTANCE;
      // The third argument is the property name passed along with the lookup. id takes a plain
      // String adapter with no qualifier, so no coercion is applied to it.
      JsonAdapter adapter = moshi.adapter(type, noQualifiers, "id");
      this.idAdapter = adapter;
      type = Long.class;
      // Each Long property is requested with the ForceToLong qualifier, so the adapter registered
      // for that annotation decides how its input is read. The same request is repeated once for
      // each of the five Long fields.
      adapter = moshi.adapter(type, ForceToLong.class);
      this.categoryIdAdapter = adapter;
      type = Long.class;
      adapter = moshi.adapter(type, ForceToLong.class);
      this.genreId1Adapter = adapter;
      type = Long.class;
      adapter = moshi.adapter(type, ForceToLong.class);
      this.genreId2Adapter = adapter;
      type = Long.class;
      adapter = moshi.adapter(type, ForceToLong.class);
      this.genreId3Adapter = adapter;
      type = Long.class;
      adapter = moshi.adapter(type, ForceToLong.class);
      this.genreId4Adapter = adapter;
      type = String.class;
      adapter = moshi.adapter(type, TrimmedString.class);
      this.nameAdapter = adapter;
      // Episodes are read as List<Integer> through the ForceToList-qualified adapter.
      adapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Integer.class), ForceToList.class);
      this.episodesAdapter = adapter;
      adapter = moshi.adapter(String.class, noQualifiers, "isSeriesStr");
      this.stringAdapter = adapter;
      type = String.class;
      adapter = moshi.adapter(type, ForceToString.class);
      this.screenshotUriAdapter = adapter;
      type = Float.class;
      adapter = moshi.adapter(type, ForceToFloat.class);
      this.ratingImdbAdapter = adapter;
      type = Float.class;
      adapter = moshi.adapter(type, ForceToFloat.class);
      this.ratingKinopoiskAdapter = adapter;
      // hasFiles uses a plain Integer adapter with no qualifier.
      adapter = moshi.adapter(Integer.class, noQualifiers, "hasFiles");
      this.hasFilesAdapter = adapter;
   }

   /**
    * Only "id" is required. Every other key may be absent or JSON null and reaches VodItem as
    * null, but a JSON null "series" reaches it as an empty list. If a key repeats, the last
    * occurrence wins.
    */
   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      // Every property starts as null and is overwritten each time its key is read, so the value
      // that reaches VodItem is the one from the key's last occurrence.
      reader.beginObject();
      Set errors = EmptySet.INSTANCE;
      String id = null;
      Long categoryId = null;
      Long genreId1 = null;
      Long genreId2 = null;
      Long genreId3 = null;
      Long genreId4 = null;
      String name = null;
      List episodes = null;
      String isSeriesStr = null;
      String screenshotUri = null;
      Float ratingImdb = null;
      Float ratingKinopoisk = null;
      String added = null;
      String releaseDate = null;
      String time = null;
      String genre = null;
      String actors = null;
      String director = null;
      String description = null;
      String cmd = null;
      Integer hasFiles = null;
      // Bit 1 records that an id error has already been added, so the missing-id check after the
      // loop does not add a second message for the same key.
      int reportedMask = 0;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // A result of -1 means the key is not in options. Both the name and its whole value,
         // nested content included, are skipped so the loop stays aligned on the next key.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.idAdapter.fromJson(reader);
            // A JSON null id is recorded as an error instead of being thrown at once, and reading
            // continues so later errors can be collected too. A later non-null id still sets id,
            // but the error stays in the set and the read fails.
            if (value == null) {
               errors = SetsKt.plus(errors, Util.unexpectedNull("id", "id", reader).getMessage());
               reportedMask |= 1;
            } else {
               id = (String)value;
            }
            break;
         case 1:
            categoryId = (Long)this.categoryIdAdapter.fromJson(reader);
            break;
         case 2:
            genreId1 = (Long)this.genreId1Adapter.fromJson(reader);
            break;
         case 3:
            genreId2 = (Long)this.genreId2Adapter.fromJson(reader);
            break;
         case 4:
            genreId3 = (Long)this.genreId3Adapter.fromJson(reader);
            break;
         case 5:
            genreId4 = (Long)this.genreId4Adapter.fromJson(reader);
            break;
         case 6:
            name = (String)this.nameAdapter.fromJson(reader);
            break;
         case 7:
            episodes = (List)this.episodesAdapter.fromJson(reader);
            break;
         case 8:
            // is_series is kept as raw text in isSeriesStr; no boolean conversion happens here.
            isSeriesStr = (String)this.stringAdapter.fromJson(reader);
            break;
         case 9:
            screenshotUri = (String)this.screenshotUriAdapter.fromJson(reader);
            break;
         case 10:
            ratingImdb = (Float)this.ratingImdbAdapter.fromJson(reader);
            break;
         case 11:
            ratingKinopoisk = (Float)this.ratingKinopoiskAdapter.fromJson(reader);
            break;
         case 12:
            added = (String)this.stringAdapter.fromJson(reader);
            break;
         case 13:
            releaseDate = (String)this.stringAdapter.fromJson(reader);
            break;
         case 14:
            time = (String)this.stringAdapter.fromJson(reader);
            break;
         case 15:
            genre = (String)this.stringAdapter.fromJson(reader);
            break;
         case 16:
            actors = (String)this.stringAdapter.fromJson(reader);
            break;
         case 17:
            director = (String)this.stringAdapter.fromJson(reader);
            break;
         case 18:
            description = (String)this.stringAdapter.fromJson(reader);
            break;
         case 19:
            cmd = (String)this.stringAdapter.fromJson(reader);
            break;
         case 20:
            hasFiles = (Integer)this.hasFilesAdapter.fromJson(reader);
            break;
         default:
         }
      }

      reader.endObject();
      // All problems are collected first and reported together.
      Set allErrors = errors;
      // Example: {} leaves id null with the mask at 0, so a missing-property message is added.
      // {"id":null} sets mask bit 1, so only the unexpected-null message remains.
      if ((reportedMask & 1) == 0 && id == null) {
         allErrors = SetsKt.plus(errors, Util.missingProperty("id", "id", reader).getMessage());
      }

      if (allErrors.size() == 0) {
         return new VodItem(id, categoryId, genreId1, genreId2, genreId3, genreId4, name, episodes, isSeriesStr, screenshotUri, ratingImdb, ratingKinopoisk, added, releaseDate, time, genre, actors, director, description, cmd, hasFiles);
      }

      // Messages are joined with newlines and no limit on their count, so one exception carries
      // every collected message.
      throw new JsonDataException(CollectionsKt.joinToString(allErrors, "\n", "", "", -1, "...", null));
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every key is written even when its field is null. Each value goes to the same delegate
         // that reads that key, and null fields are handed to the delegate rather than dropped
         // here.
         VodItem item = (VodItem)value;
         writer.beginObject();
         writer.name("id");
         this.idAdapter.toJson(writer, item.id);
         writer.name("category_id");
         this.categoryIdAdapter.toJson(writer, item.categoryId);
         writer.name("cat_genre_id_1");
         this.genreId1Adapter.toJson(writer, item.genreId1);
         writer.name("cat_genre_id_2");
         this.genreId2Adapter.toJson(writer, item.genreId2);
         writer.name("cat_genre_id_3");
         this.genreId3Adapter.toJson(writer, item.genreId3);
         writer.name("cat_genre_id_4");
         this.genreId4Adapter.toJson(writer, item.genreId4);
         writer.name("name");
         this.nameAdapter.toJson(writer, item.name);
         writer.name("series");
         this.episodesAdapter.toJson(writer, item.episodes);
         writer.name("is_series");
         this.stringAdapter.toJson(writer, item.isSeriesStr);
         writer.name("screenshot_uri");
         this.screenshotUriAdapter.toJson(writer, item.screenshotUri);
         writer.name("rating_imdb");
         this.ratingImdbAdapter.toJson(writer, item.ratingImdb);
         writer.name("rating_kinopoisk");
         this.ratingKinopoiskAdapter.toJson(writer, item.ratingKinopoisk);
         writer.name("added");
         this.stringAdapter.toJson(writer, item.added);
         // releaseDate goes out under "year", mirroring the read side, so a round trip keeps the
         // server's key names.
         writer.name("year");
         this.stringAdapter.toJson(writer, item.releaseDate);
         writer.name("time");
         this.stringAdapter.toJson(writer, item.time);
         writer.name("genres_str");
         this.stringAdapter.toJson(writer, item.genre);
         writer.name("actors");
         this.stringAdapter.toJson(writer, item.actors);
         writer.name("director");
         this.stringAdapter.toJson(writer, item.director);
         writer.name("description");
         this.stringAdapter.toJson(writer, item.description);
         writer.name("cmd");
         this.stringAdapter.toJson(writer, item.cmd);
         writer.name("has_files");
         this.hasFilesAdapter.toJson(writer, item.hasFiles);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // The label names the target class rather than the instance, so every instance prints the
      // same text.
      return "GeneratedJsonAdapter(VodItem)";
   }
}
