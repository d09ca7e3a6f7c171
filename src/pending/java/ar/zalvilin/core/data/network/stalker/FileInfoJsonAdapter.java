package ar.zalvilin.core.data.network.stalker;

import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.SetFactory;
import com.squareup.moshi.Moshi;
import unnamed.JsonUtil;
import unnamed.Errors;

/**
 * Maps FileInfo to and from an object with the single key "id", read as a String.
 */
public final class FileInfoJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options = JsonReader.Options.of("id");
   public final JsonAdapter stringAdapter;

   public FileInfoJsonAdapter(Moshi kmoshi) {
      super();
      this.stringAdapter = kmoshi.adapter(String.class, EmptySet.INSTANCE, "id");
   }

   public String toString() {
      return "GeneratedJsonAdapter(FileInfo)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) {
      // A null value goes to Errors.throwNull and nothing is written.
      if (value_ == null) {
         Errors.throwNull();
         return;
      }

      FileInfo info = (FileInfo) value_;
      writer.beginObject();
      writer.name("id");
      this.stringAdapter.toJson(writer, info.id);
      writer.endObject();
   }

   @Override
   public Object fromJson(JsonReader reader) {
      reader.beginObject();
      String id = null;
      Set missingFields = EmptySet.INSTANCE;
      boolean seenId = false;

      while(reader.hasNext()) {
         // Index 0 is "id", the only name in options. -1 is any other key.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown keys are skipped by name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.stringAdapter.fromJson(reader);
            // An explicit null "id" is recorded at once and stays recorded even if a later "id"
            // has a value.
            if (value == null) {
               missingFields = JsonUtil.addMissing("id", "id", reader, missingFields);
               seenId = true;
            } else {
               id = (String) value;
            }
            break;
         }
      }

      reader.endObject();
      // An absent property is only reported when no null value was recorded for it
      if (!seenId && id == null) {
         missingFields = JsonUtil.checkMissing("id", "id", reader, missingFields);
      }

      // Recorded fields become one newline-joined message for Errors.throwMessage. No FileInfo is
      // built.
      if (missingFields.size() > 0) {
         String message = SetFactory.joinToString(missingFields, "\n", null, null, null, 62);
         Errors.throwMessage(message);
         return null;
      } else {
         FileInfo info = new FileInfo(id);
         return info;
      }
   }
}
