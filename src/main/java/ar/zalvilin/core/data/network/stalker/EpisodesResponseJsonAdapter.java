/*
 * Converts EpisodesResponse to and from a JSON object whose only known property is "js", and hands
 * the nested value to the adapter Moshi supplies for EpisodesResponseJs. Writing emits exactly
 * that one property. Reading walks every name in the object and collects problems into a set of
 * messages. Only after the closing brace has been consumed does it throw one JsonDataException, or
 * else build the response.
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

public final class EpisodesResponseJsonAdapter extends JsonAdapter {
   /**
    * selectName returns 0 when the next name is "js" and -1 for any other name.
    */
   public final JsonReader.Options options = JsonReader.Options.of("js");
   public final JsonAdapter jsAdapter;

   public EpisodesResponseJsonAdapter(Moshi kmoshi) {
      super();
      // EmptySet means no qualifier annotations are requested; "js" names the property in Moshi's
      // error if no adapter can be found.
      this.jsAdapter = kmoshi.adapter(EpisodesResponseJs.class, EmptySet.INSTANCE, "js");
   }

   public String toString() {
      return "GeneratedJsonAdapter(EpisodesResponse)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }

      EpisodesResponse response = (EpisodesResponse) value_;
      writer.beginObject();
      writer.name("js");
      this.jsAdapter.toJson(writer, response.js);
      writer.endObject();
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      EpisodesResponseJs js = null;
      // SetsKt.plus returns a new set on each call, and identical messages collapse into one
      // entry.
      Set missingFields = EmptySet.INSTANCE;
      boolean seenJs = false;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // An unknown name such as "extra" in {"js":{},"extra":1} is skipped together with its
         // whole value, so the reader stays in step with the stream.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.jsAdapter.fromJson(reader);
            // A null result is recorded as an error, but the loop keeps reading; with a duplicate
            // key the last non-null value is kept, yet an earlier null still makes the call fail.
            if (value == null) {
               missingFields = SetsKt.plus(missingFields, Util.unexpectedNull("js", "js", reader).getMessage());
               seenJs = true;
            } else {
               js = (EpisodesResponseJs) value;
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
         // Messages are joined by newlines with no limit (-1), so {} yields only the
         // missing-property message and {"js":null} only the unexpected-null one.
         String message = CollectionsKt.joinToString(missingFields, "\n", "", "", -1, "...", null);
         throw new JsonDataException(message);
      } else {
         EpisodesResponse response = new EpisodesResponse(js);
         return response;
      }
   }
}
