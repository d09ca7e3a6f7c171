package ar.zalvilin.core.data.network.xtreamcodes;

import java.io.IOException;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

/**
 * Moshi adapter for ServerInfo, which has a single "timezone" property.
 */
public final class ServerInfoJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;

   public ServerInfoJsonAdapter(Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of("timezone");
      this.options = options;
      JsonAdapter jsonAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "timezone");
      this.stringAdapter = jsonAdapter;
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(ServerInfo)";
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // A null ServerInfo throws instead of being written as JSON null.
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         ServerInfo info = (ServerInfo) value;
         writer.beginObject();
         writer.name("timezone");
         this.stringAdapter.toJson(writer, info.timezone);
         writer.endObject();
      }
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String timezone = null;

      while(reader.hasNext()) {
         // Unknown names map to -1 and are skipped along with their value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // A repeated "timezone" key overwrites the earlier value. A missing key leaves it
            // null.
            timezone = (String)this.stringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new ServerInfo(timezone);
   }
}
