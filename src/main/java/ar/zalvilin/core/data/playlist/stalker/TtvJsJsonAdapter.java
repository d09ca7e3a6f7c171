/*
 * Moshi adapter for TtvJs objects whose only known key is "data", a JSON array of TtvChannel
 * objects. The constructor asks Moshi for a List<TtvChannel> adapter, which decodes each element
 * with the TtvChannel adapter that Moshi supplies. fromJson reads the object, keeps the last
 * "data" value, skips other keys and builds a TtvJs from the list. toJson writes the list back
 * under "data".
 */
package ar.zalvilin.core.data.playlist.stalker;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptySet;
import unnamed.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class TtvJsJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    /**
     * Requested with a parameterized List<TtvChannel> type, so Moshi knows the element type when
     * it chooses the element adapter.
     */
    public final JsonAdapter<List<TtvChannel>> listOfTtvChannelAdapter;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter");
        sb.append("(TtvJs)");
        Intrinsics.checkExpressionValueIsNotNull(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        // The property name and the JSON key are both "data", so this one string serves both error
        // lookups.
        String str = "data";
        if (jsonReader != null) {
            jsonReader.beginObject();
            List list = null;
            while (jsonReader.hasNext()) {
                int value = jsonReader.selectName(this.options);
                if (value != -1) {
                    if (value == 0) {
                        // An empty array gives an empty list, which is accepted; only a JSON null
                        // for "data" is treated as an error.
                        List jsonReader2 = listOfTtvChannelAdapter.fromJson(jsonReader);
                        if (jsonReader2 != null) {
                            list = jsonReader2;
                        } else {
                            JsonDataException exception = Util.unexpectedNull(str, str, jsonReader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"dat\u2026          \"data\", reader)");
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
            // Example: {"data":[{"name":"A","tv_archive_duration":7}]} gives a TtvJs over a
            // one-element list, while {} fails here as a missing "data" property.
            if (list != null) {
                TtvJs ttvJs = new TtvJs(list);
                return ttvJs;
            }
            JsonDataException exception = Util.missingProperty(str, str, jsonReader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"data\", \"data\", reader)");
            throw exception;
        } else {
            Intrinsics.throwParameterIsNullException("reader");
            throw null;
        }
    }

    /**
     * A null Moshi makes the helper throw. Otherwise this fixes the single key option and resolves
     * the list adapter once.
     */
    public TtvJsJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("data");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"data\")");
            this.options = readerOptions;
            JsonAdapter<List<TtvChannel>> listJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{TtvChannel.class}), EmptySet.INSTANCE, "data");
            Intrinsics.checkExpressionValueIsNotNull(listJsonAdapter, "moshi.adapter(Types.newP\u2026      emptySet(), \"data\")");
            this.listOfTtvChannelAdapter = listJsonAdapter;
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
        // Writes only "data" and hands the list held in TtvJs.data to the list adapter.
        jsonWriter.beginObject();
        jsonWriter.name("data");
        this.listOfTtvChannelAdapter.toJson(jsonWriter, ((TtvJs) value).data);
        jsonWriter.endObject();
    }
}
