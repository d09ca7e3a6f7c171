/*
 * Converts VodGenre objects to and from JSON objects with the keys "id" and "title". Reading walks
 * the object's keys, fills local results and collects error messages for a null or absent "id". It
 * builds the VodGenre only after endObject, and only if no message was collected. A missing or
 * null "title" is allowed and leaves the title null.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import ar.zalvilin.core.util.annotation.TrimmedString;
import com.squareup.moshi.JsonAdapter;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;

import java.lang.annotation.Annotation;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class VodGenreJsonAdapter extends JsonAdapter {
  /**
   * selectName maps "id" to 0 and "title" to 1, following this order, and returns -1 for any other
   * key.
   */
  public final JsonReader.Options options;
  public final JsonAdapter<String> idAdapter;
  public final JsonAdapter<String> titleAdapter;

  public VodGenreJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("id", "title");
    this.idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    // Title is read and written through the String adapter that Moshi provides for the
    // TrimmedString qualifier.
    this.titleAdapter = moshi.adapter(String.class, TrimmedString.class);
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(VodGenre)";
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    if (value != null) {
      VodGenre _original = (VodGenre) value;
      writer.beginObject();
      writer.name("id");
      this.idAdapter.toJson(writer, _original.id);
      writer.name("title");
      this.titleAdapter.toJson(writer, _original.title);
      writer.endObject();
    } else {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    String title_Result = null;
    String id_Result = null;
    int flag = 0;
    reader.beginObject();
    Set missingProperties = EmptySet.INSTANCE;
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          Object id = this.idAdapter.fromJson(reader);
          if (id == null)  {
            // The message is stored instead of thrown, so reading continues to the end of the
            // object, and flag stops the missing-property check below from reporting "id" a second
            // time.
            missingProperties = SetsKt.plus(missingProperties, Util.unexpectedNull("id", "id", reader).getMessage());
            flag = 1;
          } else {
            id_Result = (String) id;
          }
          break;
        case 1:
          title_Result = (String) this.titleAdapter.fromJson(reader);
          break;
        case -1:
          // Skipping both the name and the value keeps the reader lined up on the next key, even
          // when the unknown value is a nested object or array.
          reader.skipName();
          reader.skipValue();
          break;
        default:
      }
    }
    reader.endObject();
    // id is reported as missing only when it was not already reported as null
    if (flag == 0 && id_Result == null) {
      missingProperties = SetsKt.plus(missingProperties, Util.missingProperty("id", "id", reader).getMessage());
    }
    if (missingProperties.size() == 0) {
      return new VodGenre(id_Result, title_Result);
    } else {
      // For example, {"title":"Drama"} throws with only the missing-"id" message, and {"id":null}
      // throws with only the unexpected-null message.
      throw new JsonDataException(CollectionsKt.joinToString(missingProperties, "\n", "", "", -1, "...", null));
    }
  }
}
