/*
 * Converts VodCategory objects to and from JSON objects with the keys "id", "title" and "alias",
 * each handled by its own String adapter taken from the Moshi instance. Reading gathers every
 * problem with "id" into a set of messages and throws them together only after the object is
 * closed. An absent "title" or "alias" simply stays null. Writing always emits all three keys in
 * the same fixed order.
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

public final class VodCategoryJsonAdapter extends JsonAdapter {
  /**
   * The order of keys here fixes the indices that selectName returns: 0 for "id", 1 for "title"
   * and 2 for "alias".
   */
  public final JsonReader.Options options;
  public final JsonAdapter<String> idAdapter;
  public final JsonAdapter<String> titleAdapter;
  public final JsonAdapter<String> aliasAdapter;

  public VodCategoryJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("id", "title", "alias");
    this.idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    // Title goes through whatever String adapter Moshi has registered for the TrimmedString
    // qualifier, so its text may be handled differently from id and alias.
    this.titleAdapter = moshi.adapter(String.class, TrimmedString.class);
    this.aliasAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "alias");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(VodCategory)";
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    if (value != null) {
      VodCategory _original = (VodCategory) value;
      writer.beginObject();
      writer.name("id");
      this.idAdapter.toJson(writer, _original.id);
      writer.name("title");
      this.titleAdapter.toJson(writer, _original.title);
      writer.name("alias");
      this.aliasAdapter.toJson(writer, _original.alias);
      writer.endObject();
    } else {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    String id_Result = null;
    String title_Result = null;
    String alias_Result = null;
    int flag = 0;
    reader.beginObject();
    Set missingProperties = EmptySet.INSTANCE;
    while(reader.hasNext()) {
      // A key not listed in options yields -1 and is dropped with its value. A repeated key
      // overwrites the earlier value, so the last one wins.
      switch (reader.selectName(this.options)) {
        case 0:
          Object id = this.idAdapter.fromJson(reader);
          if (id == null)  {
            // A JSON null for "id" is recorded rather than thrown at once, and flag keeps the
            // later check from adding a second message for the same key. For example,
            // {"id":null,"id":"5"} still fails, because the null message stays in the set even
            // though id_Result ends up as "5".
            missingProperties = SetsKt.plus(missingProperties, Util.unexpectedNull("id", "id", reader).getMessage());
            flag = 1;
          } else {
            id_Result = (String) id;
          }
          break;
        case 1:
          title_Result = (String) this.titleAdapter.fromJson(reader);
          break;
        case 2:
          alias_Result = (String) this.aliasAdapter.fromJson(reader);
          break;
        case -1:
          // Both skips are needed to move the reader past the unknown key and its whole value,
          // nested ones included, so that hasNext and selectName see the next key.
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
      return new VodCategory(id_Result, title_Result, alias_Result);
    } else {
      // Messages are joined with newlines, so one exception reports every problem found in the
      // object.
      throw new JsonDataException(CollectionsKt.joinToString(missingProperties, "\n", "", "", -1, "...", null));
    }
  }
}
