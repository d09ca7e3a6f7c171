/*
 * Reads and writes VodGenresResponse as a JSON object whose "js" key holds the genre array. The
 * list adapter is built by Moshi for List<VodGenre>, so each element goes through the VodGenre
 * adapter registered with Moshi. Reading fails with a JsonDataException if "js" is absent or null,
 * and any other keys are skipped.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class VodGenresResponseJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<List<VodGenre>> genresAdapter;

  public VodGenresResponseJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("js");
    // The parameterized List<VodGenre> type makes Moshi compose a collection adapter around the
    // element adapter for VodGenre.
    this.genresAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, VodGenre.class), EmptySet.INSTANCE, "genres");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(VodGenresResponse)";
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    if (value != null) {
      VodGenresResponse _original = (VodGenresResponse) value;
      writer.beginObject();
      writer.name("js");
      this.genresAdapter.toJson(writer, _original.genres);
      writer.endObject();
    } else {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    List<VodGenre> genres_Result = null;
    int flag = 0;
    reader.beginObject();
    Set missingProperties = EmptySet.INSTANCE;
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          Object genres = this.genresAdapter.fromJson(reader);
          if (genres == null)  {
            // The message names both the property "genres" and the JSON key "js", so the caller
            // can match it to either side.
            missingProperties = SetsKt.plus(missingProperties, Util.unexpectedNull("genres", "js", reader).getMessage());
            flag = 1;
          } else {
            genres_Result = (List<VodGenre>) genres;
          }
          break;
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        default:
      }
    }
    reader.endObject();
    // genres are reported as missing only when they were not already reported as null
    if (flag == 0 && genres_Result == null) {
      // For example, {"other":1} skips the unknown key and leaves genres_Result null with flag 0,
      // so it gets this missing-property message.
      missingProperties = SetsKt.plus(missingProperties, Util.missingProperty("genres", "js", reader).getMessage());
    }
    if (missingProperties.size() == 0) {
      return new VodGenresResponse(genres_Result);
    } else {
      // Any single problem ends up here. An empty array, "js":[], is not an error and yields an
      // empty list.
      throw new JsonDataException(CollectionsKt.joinToString(missingProperties, "\n", "", "", -1, "...", null));
    }
  }
}
