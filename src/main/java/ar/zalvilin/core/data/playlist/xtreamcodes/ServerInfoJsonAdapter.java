/*
 * Moshi adapter that reads and writes ServerInfo as a JSON object with the one key timezone.
 * Reading walks every key of the object, keeps the timezone value and skips all others. It builds
 * the ServerInfo only after the closing brace, so a missing or null timezone becomes a
 * JsonDataException that carries the reader's path.
 */
package ar.zalvilin.core.data.playlist.xtreamcodes;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import kotlin.collections.EmptySet;
import unnamed.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.ResourceUtils;

public final class ServerInfoJsonAdapter extends JsonAdapter<ServerInfo> {
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;

    public ServerInfoJsonAdapter(Moshi moshi) {
      super();
      if (moshi == null) {
         Intrinsics.throwParameterIsNullNPE("moshi");
         throw null;
      }
      // Each name's position in this list is the index selectName returns, so timezone must stay
      // at index 0 to match the check in fromJson.
      JsonReader.Options of = JsonReader.Options.of("timezone");
      Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"timezone\")");
      this.options = of;
      JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "timezone");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026s.emptySet(), \"timezone\")");
      this.stringAdapter = adapter;
   }

   @Override
   public ServerInfo fromJson(JsonReader jsonReader) throws IOException {
      if (jsonReader == null) {
         Intrinsics.throwParameterIsNullNPE("reader");
         throw null;
      }
      jsonReader.beginObject();
      String str = null;
      while (jsonReader.hasNext()) {
         int selectName = jsonReader.selectName(this.options);
         // For an unknown name, selectName returns -1 without consuming it, so both the name and
         // its value have to be skipped. For {"timezone":"UTC","x":1} the x pair is dropped. A
         // repeated timezone key overwrites the earlier value.
         if (selectName != -1) {
            if (selectName == 0 && (str = this.stringAdapter.fromJson(jsonReader)) == null) {
               throw new JsonDataException(ResourceUtils.startBuilder("Non-null value 'timezone' was null at ").append(jsonReader.getPath()).toString());
            }
         } else {
            jsonReader.skipName();
            jsonReader.skipValue();
         }
      }
      jsonReader.endObject();
      if (str != null) {
         return new ServerInfo(str);
      }
      throw new JsonDataException(ResourceUtils.startBuilder("Required property 'timezone' missing at ").append(jsonReader.getPath()).toString());
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ServerInfo)";
   }

    @Override
    public void toJson(JsonWriter jsonWriter, ServerInfo value) throws IOException {
        // Null objects are refused here, so writing a null value needs this adapter wrapped by
        // nullSafe().
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("timezone");
        this.stringAdapter.toJson(jsonWriter, value.timezone);
        jsonWriter.endObject();
    }
}
