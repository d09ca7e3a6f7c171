package ar.zalvilin.core.data.network.xtreamcodes;

import java.util.Set;

import unnamed.AdapterRegistry;
import kotlin.collections.EmptySet;
import unnamed.Errors;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.NameOptions;
import unnamed.PropertyErrors;
import unnamed.SetFactory;
import unnamed.ValueAdapter;

/**
 * Reads and writes Params as a JSON object with the short keys h, u, p and o. All four must be
 * present and non-null when reading.
 */
public final class XtreamCodes_ParamsJsonAdapter extends ValueAdapter {
   public final ValueAdapter stringAdapter;
   public final NameOptions options;

   public XtreamCodes_ParamsJsonAdapter(AdapterRegistry registry) {
      // Name order must match the switch cases in fromJson, since selectName returns the index
      // into this list (h=0, u=1, p=2, o=3).
      this.options = NameOptions.of("h", "u", "p", "o");
      ValueAdapter adapter = registry.adapter(String.class, EmptySet.INSTANCE, "host");
      this.stringAdapter = adapter;
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(XtreamCodes.Params)";
   }

   @Override
   public final void toJson(JsonOutput writer, Object value) {
      // A null Params is never written as JSON null; it is reported through Errors instead.
      if (value == null) {
         Errors.throwNullValue();
         return;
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
   public final Object fromJson(JsonInput reader) {
      reader.beginObject();
      String host = null;
      String username = null;
      String password = null;
      String output = null;
      // Problems are collected rather than thrown at once, so a single error can name every bad
      // field.
      Set missingProperties = (Set)EmptySet.INSTANCE;
      boolean hostSet = false;
      boolean usernameSet = false;
      boolean passwordSet = false;
      boolean outputSet = false;
      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         // Unknown keys are skipped along with their values, so extra fields in the input are
         // ignored.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object hostValue = this.stringAdapter.fromJson(reader);
            if (hostValue == null) {
               missingProperties = PropertyErrors.unexpectedNull("host", "h", reader, (Set)missingProperties);
               // The flag marks a field already reported as null, so the check after the loop does
               // not also report it as missing.
               hostSet = true;
            } else {
               host = (String)hostValue;
            }
            break;
         case 1:
            Object usernameValue = this.stringAdapter.fromJson(reader);
            if (usernameValue == null) {
               missingProperties = PropertyErrors.unexpectedNull("username", "u", reader, (Set)missingProperties);
               usernameSet = true;
            } else {
               username = (String)usernameValue;
            }
            break;
         case 2:
            Object passwordValue = this.stringAdapter.fromJson(reader);
            if (passwordValue == null) {
               missingProperties = PropertyErrors.unexpectedNull("password", "p", reader, (Set)missingProperties);
               passwordSet = true;
            } else {
               password = (String)passwordValue;
            }
            break;
         case 3:
            Object outputValue = this.stringAdapter.fromJson(reader);
            if (outputValue == null) {
               missingProperties = PropertyErrors.unexpectedNull("output", "o", reader, (Set)missingProperties);
               outputSet = true;
            } else {
               output = (String)outputValue;
            }
         }
      }
      reader.endObject();
      // A key that never appeared with a non-null value is reported as missing, unless it was
      // already reported as null.
      if (!hostSet && host == null) {
         missingProperties = PropertyErrors.missingProperty("host", "h", reader, (Set)missingProperties);
      }
      if (!usernameSet && username == null) {
         missingProperties = PropertyErrors.missingProperty("username", "u", reader, (Set)missingProperties);
      }
      if (!passwordSet && password == null) {
         missingProperties = PropertyErrors.missingProperty("password", "p", reader, (Set)missingProperties);
      }
      if (!outputSet && output == null) {
         missingProperties = PropertyErrors.missingProperty("output", "o", reader, (Set)missingProperties);
      }
      if (missingProperties.size() == 0) {
         return new XtreamCodes$Params(0L, host, username, password, output);
      }
      // Each collected problem goes on its own line of one combined message.
      Errors.throwMessage(SetFactory.joinToString(missingProperties, "\n", null, null, null, 62));
      return null;
   }
}
