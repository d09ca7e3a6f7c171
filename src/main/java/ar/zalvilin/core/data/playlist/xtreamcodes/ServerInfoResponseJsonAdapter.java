/*
 * Moshi adapter for ServerInfoResponse that reads the server_info key and hands its object to a
 * nested ServerInfo adapter. Other keys are skipped. The response is built only after the whole
 * object is read, so a missing or null server_info fails with a JsonDataException. Writing emits
 * the one key and passes the nested object to the same nested adapter.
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

public final class ServerInfoResponseJsonAdapter extends JsonAdapter<ServerInfoResponse> {
   public final JsonReader.Options options;
   public final JsonAdapter<ServerInfo> serverInfoAdapter;

   public ServerInfoResponseJsonAdapter(Moshi moshi) {
      super();
      if (moshi == null) {
         Intrinsics.throwParameterIsNullNPE("moshi");
         throw null;
      }

       JsonReader.Options of = JsonReader.Options.of("server_info");
      Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"server_info\")");
      this.options = of;
      // ServerInfo is marked for a generated adapter, so Moshi resolves this lookup to
      // ServerInfoJsonAdapter. A nested object without timezone therefore fails inside that
      // adapter before this one checks for null.
      JsonAdapter<ServerInfo> adapter = moshi.adapter(ServerInfo.class, EmptySet.INSTANCE, "serverInfo");
       Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<ServerInfo\u2026emptySet(), \"serverInfo\")");
       this.serverInfoAdapter = adapter;
   }

   @Override
   public ServerInfoResponse fromJson(JsonReader jsonReader) throws IOException {
       if (jsonReader == null) {
         Intrinsics.throwParameterIsNullNPE("reader");
         throw null;
      }

      jsonReader.beginObject();
       ServerInfo serverInfo = null;
      while (jsonReader.hasNext()) {
           int selectName = jsonReader.selectName(this.options);
           if (selectName != -1) {
             // The error messages use the property name serverInfo rather than the JSON key
             // server_info, so the path in each message is what locates the bad value. A repeated
             // server_info key replaces the earlier value.
             if (selectName == 0) {
                 serverInfo = this.serverInfoAdapter.fromJson(jsonReader);
                 if (serverInfo == null) {
                   throw new JsonDataException(ResourceUtils.startBuilder("Non-null value 'serverInfo' was null at ").append(jsonReader.getPath()).toString());
                 }
             }
         } else {
            // An unmatched name is still pending after selectName, so it and its value are both
            // skipped. For {"server_info":{...},"extra":1}, only server_info is kept.
            jsonReader.skipName();
            jsonReader.skipValue();
         }
      }
      jsonReader.endObject();
       if (serverInfo != null) {
           return new ServerInfoResponse(serverInfo);
      } else {
           throw new JsonDataException(ResourceUtils.startBuilder("Required property 'serverInfo' missing at ").append(jsonReader.getPath()).toString());
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ServerInfoResponse)";
   }

    @Override
    public void toJson(JsonWriter jsonWriter, ServerInfoResponse value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("server_info");
        this.serverInfoAdapter.toJson(jsonWriter, value.serverInfo);
        jsonWriter.endObject();
    }
}
