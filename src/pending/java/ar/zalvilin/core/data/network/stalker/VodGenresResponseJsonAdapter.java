package ar.zalvilin.core.data.network.stalker;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import unnamed.BaseAdapter;
import unnamed.Options;
import com.squareup.moshi.JsonWriter;
import unnamed.SetFactory;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import unnamed.Util;
import unnamed.Check;

/**
 * Adapter for VodGenresResponse. Its only field is the required genre list stored under the key
 * "js".
 */
public final class VodGenresResponseJsonAdapter extends BaseAdapter {
  public final Options options;
  public final BaseAdapter<List<VodGenre>> genresAdapter;

  public VodGenresResponseJsonAdapter(Moshi moshi) {
    this.options = Options.of("js");
    // The list type is passed with VodGenre as its element type, so the elements are read as
    // VodGenre rather than as untyped values.
    this.genresAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, VodGenre.class), EmptySet.INSTANCE, "genres");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(VodGenresResponse)";
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) {
    if (value != null) {
      VodGenresResponse _original = (VodGenresResponse) value;
      writer.beginObject();
      writer.name("js");
      this.genresAdapter.toJson(writer, _original.genres);
      writer.endObject();
    } else {
      Check.throwNullValue();
    }
  }

  @Override
  public final Object fromJson(JsonReader reader) {
    List<VodGenre> genres_Result = null;
    int flag = 0;
    reader.beginObject();
    Set missingProperties = EmptySet.INSTANCE;
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          Object genres = this.genresAdapter.fromJson(reader);
          if (genres == null)  {
            // Both the property name and the JSON key are passed, because they differ here.
            missingProperties = Util.addMissing("genres", "js", reader, missingProperties);
            flag = 1;
          } else {
            genres_Result = (List<VodGenre>) genres;
          }
          break;
        // Any key other than "js" is skipped together with its value.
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
      missingProperties = Util.checkMissing("genres", "js", reader, missingProperties);
    }
    // An empty problem set means the list was read and is non-null. Otherwise the collected errors
    // are thrown as one message.
    if (missingProperties.size() == 0) {
      return new VodGenresResponse(genres_Result);
    } else {
      Check.throwError(SetFactory.join(missingProperties, "\n", null, null, null, 62));
    }
    return null;
  }
}
