/*
 * Reads and writes FileInfo as a JSON object with one string property, "id". The string goes
 * through the adapter Moshi provides for String. Reading skips unknown keys and collects problems
 * as messages. It throws them together as one JsonDataException only after the object is closed.
 * The list adapter built for FileIdResponseJs can use this adapter for each element of "data".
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

public final class FileInfoJsonAdapter extends JsonAdapter {
   /**
    * "id" is option 0; any other name makes selectName return -1.
    */
   public final JsonReader.Options options = JsonReader.Options.of("id");
   public final JsonAdapter stringAdapter;

   public FileInfoJsonAdapter(Moshi kmoshi) {
      super();
      // Requests the plain String adapter with no qualifiers; "id" labels the property if the
      // lookup fails.
      this.stringAdapter = kmoshi.adapter(String.class, EmptySet.INSTANCE, "id");
   }

   public String toString() {
      return "GeneratedJsonAdapter(FileInfo)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      if (value_ == null) {
         // Null input is refused, and a nullable use must go through nullSafe().
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }

      FileInfo info = (FileInfo) value_;
      writer.beginObject();
      writer.name("id");
      this.stringAdapter.toJson(writer, info.id);
      writer.endObject();
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      Set missingFields = EmptySet.INSTANCE;
      boolean seenId = false;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Extra keys, such as "name" in {"id":"7","name":"x"}, are skipped with their values.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.stringAdapter.fromJson(reader);
            // {"id":null} records the unexpected-null message and marks the key as seen, so the
            // absence check after the loop adds nothing more.
            if (value == null) {
               missingFields = SetsKt.plus(missingFields, Util.unexpectedNull("id", "id", reader).getMessage());
               seenId = true;
            } else {
               // A repeated "id" key overwrites this with the later non-null string.
               id = (String) value;
            }
            break;
         }
      }

      reader.endObject();
      // An absent property is only reported when no null value was recorded for it
      if (!seenId && id == null) {
         missingFields = SetsKt.plus(missingFields, Util.missingProperty("id", "id", reader).getMessage());
      }

      if (missingFields.size() > 0) {
         // The messages are joined with newlines and no limit, so {} reports just the missing
         // "id".
         String message = CollectionsKt.joinToString(missingFields, "\n", "", "", -1, "...", null);
         throw new JsonDataException(message);
      } else {
         // Reached only with a non-null id, which may be an empty string.
         FileInfo info = new FileInfo(id);
         return info;
      }
   }
}
