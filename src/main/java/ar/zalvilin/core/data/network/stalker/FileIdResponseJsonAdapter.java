/*
 * Converts FileIdResponse to and from a JSON object with a single known key, "js", and passes the
 * inner object to the adapter Moshi gives for FileIdResponseJs. Writing always produces {"js":
 * ...}. Reading ignores unknown keys and gathers errors as messages. After the closing brace it
 * either throws them together as one JsonDataException or builds the response.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class FileIdResponseJsonAdapter extends JsonAdapter {
   /**
    * The single option "js" sits at index 0; every other name comes back from selectName as -1.
    */
   public final JsonReader.Options options = JsonReader.Options.of("js");
   public final JsonAdapter jsAdapter;

   public FileIdResponseJsonAdapter(Moshi kmoshi) {
      super();
      // No qualifier annotations are passed; "js" labels the property if Moshi cannot find an
      // adapter.
      this.jsAdapter = kmoshi.adapter(FileIdResponseJs.class, EmptySet.INSTANCE, "js");
   }

   public String toString() {
      return "GeneratedJsonAdapter(FileIdResponse)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      // Nulls are rejected here, so a caller that needs to write null must wrap this adapter with
      // nullSafe().
      if (value_ == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }

      FileIdResponse response = (FileIdResponse) value_;
      writer.beginObject();
      writer.name("js");
      this.jsAdapter.toJson(writer, response.js);
      writer.endObject();
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      FileIdResponseJs js = null;
      Set missingFields = EmptySet.INSTANCE;
      boolean seenJs = false;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // An unknown key is skipped together with its value, so later keys are still read
         // correctly.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.jsAdapter.fromJson(reader);
            // For {"js":null} the unexpected-null message is stored and reading continues, so all
            // errors from this object are reported at once.
            if (value == null) {
               missingFields = SetsKt.plus(missingFields, Util.unexpectedNull("js", "js", reader).getMessage());
               seenJs = true;
            } else {
               js = (FileIdResponseJs) value;
            }
            break;
         }
      }

      reader.endObject();
      // An absent property is only reported when no null value was recorded for it
      if (!seenJs && js == null) {
         missingFields = SetsKt.plus(missingFields, Util.missingProperty("js", "js", reader).getMessage());
      }

      if (missingFields.size() > 0) {
         // The set is turned into newline-separated text with no limit; {} produces only the
         // missing-property message for "js".
         String message = CollectionsKt.joinToString(missingFields, "\n", "", "", -1, "...", null);
         throw new JsonDataException(message);
      } else {
         // Reached only when a non-null js was read and no null was seen for it.
         FileIdResponse response = new FileIdResponse(js);
         return response;
      }
   }
}
