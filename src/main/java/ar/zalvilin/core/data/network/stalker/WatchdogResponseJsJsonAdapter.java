/*
 * Reads and writes WatchdogResponseJs as a JSON object with one "data" key, and delegates the
 * nested object to the WatchdogData adapter obtained from Moshi. The data key is optional: the
 * reader keeps whatever the nested adapter returns, null included, and applies no required-field
 * check. As a result, {} gives WatchdogResponseJs(null).
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class WatchdogResponseJsJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter dataAdapter;

    public WatchdogResponseJsJsonAdapter(Moshi moshi) {
        // selectName returns 0 for "data" and -1 for every other key.
        this.options = JsonReader.Options.of("data");
        this.dataAdapter = moshi.adapter(WatchdogData.class, EmptySet.INSTANCE, "data");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(WatchdogResponseJs)";
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        if (o == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        WatchdogResponseJs js = (WatchdogResponseJs) o;

        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, js.data);
        writer.endObject();
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        WatchdogData watchdogData = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                // Both the name and the value of an unknown key are skipped, so extra fields do
                // not make parsing fail.
                reader.skipValue();
            } else if (selectName == 0) {
                // A later data key replaces an earlier one.
                watchdogData = (WatchdogData) this.dataAdapter.fromJson(reader);
            }
        }
        reader.endObject();

        return new WatchdogResponseJs(watchdogData);
    }
}
