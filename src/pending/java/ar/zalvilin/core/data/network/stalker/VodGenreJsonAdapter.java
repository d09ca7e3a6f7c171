package ar.zalvilin.core.data.network.stalker;

import java.lang.annotation.Annotation;
import java.util.Set;

import kotlin.collections.EmptySet;
import unnamed.BaseAdapter;
import unnamed.SignatureDecoder;
import unnamed.Options;
import com.squareup.moshi.JsonWriter;
import unnamed.SetFactory;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import unnamed.Util;
import unnamed.QualifierImpl;
import unnamed.Check;

/**
 * Reads and writes VodGenre as a JSON object with the keys "id" and "title". Only "id" is required
 * and non-null.
 */
public final class VodGenreJsonAdapter extends BaseAdapter {
  public final Options options;
  public final BaseAdapter<String> idAdapter;
  public final BaseAdapter<String> titleAdapter;

  public VodGenreJsonAdapter(Moshi moshi) {
    // The order of these names sets the selectName indexes used below: 0 for "id" and 1 for
    // "title".
    this.options = Options.of("id", "title");
    this.idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    // title is looked up with qualifier annotations, so its conversion can differ from the one
    // used for id.
    this.titleAdapter = moshi.adapter(String.class, SignatureDecoder.toSet(new Annotation[]{new QualifierImpl(9), new QualifierImpl(9)}), "title");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(VodGenre)";
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) {
    if (value != null) {
      VodGenre _original = (VodGenre) value;
      writer.beginObject();
      writer.name("id");
      this.idAdapter.toJson(writer, _original.id);
      writer.name("title");
      this.titleAdapter.toJson(writer, _original.title);
      writer.endObject();
    } else {
      Check.throwNullValue();
    }
  }

  @Override
  public final Object fromJson(JsonReader reader) {
    String title_Result = null;
    String id_Result = null;
    int flag = 0;
    reader.beginObject();
    Set missingProperties = EmptySet.INSTANCE;
    while(reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          Object id = this.idAdapter.fromJson(reader);
          // An explicit null id is recorded as an error. Setting the flag keeps the check after
          // the loop from adding the same error again.
          if (id == null)  {
            missingProperties = Util.addMissing("id", "id", reader, missingProperties);
            flag = 1;
          } else {
            id_Result = (String) id;
          }
          break;
        case 1:
          title_Result = (String) this.titleAdapter.fromJson(reader);
          break;
        // Unknown keys are skipped with their values, so extra server fields do not break parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        default:
      }
    }
    reader.endObject();
    // id is reported as missing only when it was not already reported as null
    if (flag == 0 && id_Result == null) {
      missingProperties = Util.checkMissing("id", "id", reader, missingProperties);
    }
    // No VodGenre is built unless every problem set is empty. Otherwise all errors are thrown
    // together, one per line.
    if (missingProperties.size() == 0) {
      return new VodGenre(id_Result, title_Result);
    } else {
      Check.throwError(SetFactory.join(missingProperties, "\n", null, null, null, 62));
    }
    return null;
  }
}
