/*
 * Moshi adapter that reads and writes VodCategory as a JSON object with the keys "category_id" and
 * "category_name". The constructor fetches one int adapter and one String adapter, each under its
 * qualifier annotation, and both toJson and fromJson pass each field to them. fromJson gathers
 * error messages in a set while it scans the keys, then either builds the category or throws one
 * JsonDataException that joins every message.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import java.io.IOException;

import ar.zalvilin.core.util.annotation.TrimmedString;
import ar.zalvilin.core.util.annotation.ForceToIntNotNull;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;

import java.lang.annotation.Annotation;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class VodCategoryJsonAdapter extends JsonAdapter {
   /**
    * The key order here sets the indexes that selectName returns: 0 for the id and 1 for the name.
    */
   public final JsonReader.Options options;
   public final JsonAdapter intAdapter;
   public final JsonAdapter stringAdapter;

   public VodCategoryJsonAdapter(Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of("category_id", "category_name");
      this.options = options;
      // Looked up with the ForceToIntNotNull qualifier, so the adapter Moshi has for that
      // qualifier reads and writes the id.
      this.intAdapter = moshi.adapter(int.class, ForceToIntNotNull.class);
      this.stringAdapter = moshi.adapter(String.class, TrimmedString.class);
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(VodCategory)";
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         // A null category is rejected instead of being written as JSON null.
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         VodCategory category = (VodCategory) value;
         writer.beginObject();
         writer.name("category_id");
         // Boxed because the untyped adapter takes an Object.
         Integer id = category.id;
         this.intAdapter.toJson(writer, id);
         writer.name("category_name");
         this.stringAdapter.toJson(writer, category.name);
         writer.endObject();
      }
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int zero = 0;
      // Starts empty and is replaced rather than changed by each SetsKt.plus call, which returns a
      // new set.
      Set errors = EmptySet.INSTANCE;
      Integer id = null;
      String name = null;
      // An int flag, 0 or 1, because the check after the loop combines it bitwise.
      int idWasNull = 0;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         // Unknown keys are skipped together with their values, so extra fields in the input are
         // ignored.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object read = this.intAdapter.fromJson(reader);
            // A null id is recorded as an error but reading goes on, so later problems end up in
            // the same exception.
            if (read == null) {
               errors = SetsKt.plus(errors, Util.unexpectedNull("id", "category_id", reader).getMessage());
               idWasNull = 1;
            } else {
               id = (Integer) read;
            }
            break;
         case 1:
            // A null name is stored as it is; no error is raised for it.
            name = (String)this.stringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // an absent id is reported here unless a null id was already reported
      Set missing = ((idWasNull ^ 1) & (id == null ? 1 : zero)) != 0 ? SetsKt.plus(errors, Util.missingProperty("id", "category_id", reader).getMessage()) : errors;

      // For example, an object with only "category_name" gets one missing-property message and
      // throws, while a null "category_id" gets only the unexpected-null message.
      if (missing.size() == 0) {
         // Reached only with a non-null id, because a null or absent id always leaves a message in
         // the set, so unboxing id here cannot hit null.
         return new VodCategory(id, name);
      } else {
         // Messages are joined with newlines, with no prefix or suffix and no limit on how many
         // are shown.
         throw new JsonDataException(CollectionsKt.joinToString(missing, "\n", "", "", -1, "...", null));
      }
   }
}
