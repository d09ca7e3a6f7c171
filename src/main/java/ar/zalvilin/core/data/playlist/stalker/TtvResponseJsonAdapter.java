/*
 * Moshi adapter for TtvResponse that reads a "js" key whose value is decoded by the TtvJs adapter
 * Moshi supplies. That nested adapter in turn decodes the channel list. fromJson requires "js" to
 * be present and non-null and skips every other key. toJson writes the single "js" key.
 */
package ar.zalvilin.core.data.playlist.stalker;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import kotlin.collections.EmptySet;
import unnamed.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class TtvResponseJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    /**
     * Resolved once in the constructor; nested decoding follows whatever adapter Moshi has
     * registered for TtvJs.
     */
    public final JsonAdapter<TtvJs> ttvJsAdapter;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter");
        sb.append("(TtvResponse)");
        Intrinsics.checkExpressionValueIsNotNull(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        // "js" serves as both the property name and the JSON key in the error messages.
        String str = "js";
        if (jsonReader != null) {
            jsonReader.beginObject();
            TtvJs ttvJs = null;
            while (jsonReader.hasNext()) {
                // Only "js" is listed, so this returns 0 for it and -1 for any other name.
                int value = jsonReader.selectName(this.options);
                if (value != -1) {
                    if (value == 0) {
                        // The nested object is fully decoded here before the loop moves to the
                        // next key; a repeated "js" replaces the earlier value.
                        TtvJs jsonReader2 = ttvJsAdapter.fromJson(jsonReader);
                        if (jsonReader2 != null) {
                            ttvJs = jsonReader2;
                        } else {
                            JsonDataException exception = Util.unexpectedNull(str, str, jsonReader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"js\", \"js\", reader)");
                            throw exception;
                        }
                    } else {
                        continue;
                    }
                } else {
                    // Unknown property: skip its name and value
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Example: {"js":{"data":[]},"x":0} skips "x" and returns a TtvResponse around a TtvJs
            // with an empty list, while {"x":0} fails as a missing "js".
            if (ttvJs != null) {
                TtvResponse ttvResponse = new TtvResponse(ttvJs);
                return ttvResponse;
            }
            JsonDataException exception = Util.missingProperty(str, str, jsonReader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"js\", \"js\", reader)");
            throw exception;
        }
        // A null reader reaches this point, and the helper throws.
        Intrinsics.throwParameterIsNullException("reader");
        throw null;
    }

    /**
     * A null Moshi makes the helper throw. Otherwise this sets the single key option and resolves
     * the TtvJs adapter.
     */
    public TtvResponseJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("js");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"js\")");
            this.options = readerOptions;
            JsonAdapter<TtvJs> ttvJsJsonAdapter = moshi.adapter(TtvJs.class, EmptySet.INSTANCE, "js");
            Intrinsics.checkExpressionValueIsNotNull(ttvJsJsonAdapter, "moshi.adapter(TtvJs::class.java, emptySet(), \"js\")");
            this.ttvJsAdapter = ttvJsJsonAdapter;
            return;
        }
        Intrinsics.throwParameterIsNullException("moshi");
        throw null;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The output is a one-key object {"js":…}.
        jsonWriter.beginObject();
        jsonWriter.name("js");
        this.ttvJsAdapter.toJson(jsonWriter, ((TtvResponse) value).js);
        jsonWriter.endObject();
    }
}
