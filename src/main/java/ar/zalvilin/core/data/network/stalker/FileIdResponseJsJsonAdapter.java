/*
 * Reads and writes FileIdResponseJs as a JSON object whose "data" array becomes the files list.
 * Each element goes through the adapter Moshi supplies for List<FileInfo>. The JSON name "data"
 * differs from the property name "files", so both names appear in error messages. Reading gathers
 * every problem into a set and throws one JsonDataException after the object is closed.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class FileIdResponseJsJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter filesAdapter;

   public FileIdResponseJsJsonAdapter(Moshi kmoshi) {
      super();
      // Only "data" is matched: selectName gives 0 for it and -1 for any other name.
      this.options = JsonReader.Options.of("data");
      // Builds the type List<FileInfo> at runtime, so Moshi returns a list adapter whose elements
      // go through the adapter it picks for FileInfo.
      this.filesAdapter = kmoshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, FileInfo.class), EmptySet.INSTANCE, "files");
   }

   public String toString() {
      return "GeneratedJsonAdapter(FileIdResponseJs)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }

      FileIdResponseJs js = (FileIdResponseJs) value_;
      writer.beginObject();
      writer.name("data");
      this.filesAdapter.toJson(writer, js.files);
      writer.endObject();
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List files = null;
      Set missingFields = EmptySet.INSTANCE;
      boolean seenFiles = false;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // An unrecognised name, for example "total", is dropped along with its entire value,
         // however deeply nested.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.filesAdapter.fromJson(reader);
            // For {"data":null} this adds a message naming both "files" and "data"; the seen flag
            // then keeps the later absence check from adding a second message about the same key.
            if (value == null) {
               missingFields = SetsKt.plus(missingFields, Util.unexpectedNull("files", "data", reader).getMessage());
               seenFiles = true;
            } else {
               // If "data" appears twice, a later non-null list replaces this one.
               files = (List) value;
            }
            break;
         }
      }

      reader.endObject();
      // An absent property is only reported when no null value was recorded for it
      if (!seenFiles && files == null) {
         missingFields = SetsKt.plus(missingFields, Util.missingProperty("files", "data", reader).getMessage());
      }

      if (missingFields.size() > 0) {
         // Messages are separated by newlines, and the -1 limit means none are cut off.
         String message = CollectionsKt.joinToString(missingFields, "\n", "", "", -1, "...", null);
         throw new JsonDataException(message);
      } else {
         // Reached only when files holds a non-null list, which may be empty, as for {"data":[]}.
         FileIdResponseJs response = new FileIdResponseJs(files);
         return response;
      }
   }
}
