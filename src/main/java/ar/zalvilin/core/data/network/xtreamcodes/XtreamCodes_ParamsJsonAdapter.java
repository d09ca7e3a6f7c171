/*
 * Converts XtreamCodes$Params to and from a compact JSON object whose keys h, u, p and o hold the
 * host, username, password and output strings. Writing emits all four keys in that order through
 * one shared String adapter. Reading matches each name against a prebuilt options table and skips
 * unknown keys. It collects every null or absent field as a message instead of failing on the
 * first one. A Params is built only when no messages were collected; otherwise one
 * JsonDataException reports them all.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import java.io.IOException;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class XtreamCodes_ParamsJsonAdapter extends JsonAdapter {
   public final JsonAdapter stringAdapter;
   public final JsonReader.Options options;

   public XtreamCodes_ParamsJsonAdapter(Moshi registry) {
      // The order here fixes the indexes selectName returns (0 host, 1 username, 2 password, 3
      // output), so reordering it means reordering the switch cases too.
      this.options = JsonReader.Options.of("h", "u", "p", "o");
      JsonAdapter adapter = registry.adapter(String.class, EmptySet.INSTANCE, "host");
      this.stringAdapter = adapter;
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(XtreamCodes.Params)";
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // A null top-level value is rejected outright; callers that need to write null must wrap
      // this adapter with nullSafe.
      if (value == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }
      XtreamCodes$Params params = (XtreamCodes$Params) value;
      writer.beginObject();
      writer.name("h");
      this.stringAdapter.toJson(writer, params.host);
      writer.name("u");
      this.stringAdapter.toJson(writer, params.username);
      writer.name("p");
      this.stringAdapter.toJson(writer, params.password);
      writer.name("o");
      this.stringAdapter.toJson(writer, params.output);
      writer.endObject();
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String host = null;
      String username = null;
      String password = null;
      String output = null;
      // SetsKt.plus returns a new set rather than changing this one, which is why every addition
      // below reassigns the variable.
      Set missingProperties = (Set)EmptySet.INSTANCE;
      // These flags mark a key that was present but null, so the checks after the loop do not add
      // a second "missing" message for the same field.
      boolean hostSet = false;
      boolean usernameSet = false;
      boolean passwordSet = false;
      boolean outputSet = false;
      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         // Both the unknown name and its value must be skipped to keep the reader positioned at
         // the next name.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object hostValue = this.stringAdapter.fromJson(reader);
            if (hostValue == null) {
               // For example, {"h":null} records an unexpected-null message for host and reading
               // continues with the next key.
               missingProperties = SetsKt.plus((Set)missingProperties, Util.unexpectedNull("host", "h", reader).getMessage());
               hostSet = true;
            } else {
               host = (String)hostValue;
            }
            break;
         case 1:
            Object usernameValue = this.stringAdapter.fromJson(reader);
            if (usernameValue == null) {
               missingProperties = SetsKt.plus((Set)missingProperties, Util.unexpectedNull("username", "u", reader).getMessage());
               usernameSet = true;
            } else {
               username = (String)usernameValue;
            }
            break;
         case 2:
            Object passwordValue = this.stringAdapter.fromJson(reader);
            if (passwordValue == null) {
               missingProperties = SetsKt.plus((Set)missingProperties, Util.unexpectedNull("password", "p", reader).getMessage());
               passwordSet = true;
            } else {
               password = (String)passwordValue;
            }
            break;
         case 3:
            Object outputValue = this.stringAdapter.fromJson(reader);
            if (outputValue == null) {
               missingProperties = SetsKt.plus((Set)missingProperties, Util.unexpectedNull("output", "o", reader).getMessage());
               outputSet = true;
            } else {
               output = (String)outputValue;
            }
         }
      }
      reader.endObject();
      // A repeated key keeps the last non-null value, but any null occurrence has already added a
      // message and still fails the read.
      if (!hostSet && host == null) {
         missingProperties = SetsKt.plus((Set)missingProperties, Util.missingProperty("host", "h", reader).getMessage());
      }
      if (!usernameSet && username == null) {
         missingProperties = SetsKt.plus((Set)missingProperties, Util.missingProperty("username", "u", reader).getMessage());
      }
      if (!passwordSet && password == null) {
         missingProperties = SetsKt.plus((Set)missingProperties, Util.missingProperty("password", "p", reader).getMessage());
      }
      if (!outputSet && output == null) {
         missingProperties = SetsKt.plus((Set)missingProperties, Util.missingProperty("output", "o", reader).getMessage());
      }
      // For example, {"h":"x","u":"y"} reaches this check with two messages, for password and
      // output, so the exception below is thrown.
      if (missingProperties.size() == 0) {
         return new XtreamCodes$Params(0L, host, username, password, output);
      }
      // Messages are joined with newlines, with no prefix or suffix and no limit (-1), so every
      // problem appears in one exception.
      throw new JsonDataException(CollectionsKt.joinToString(missingProperties, "\n", "", "", -1, "...", null));
   }
}
