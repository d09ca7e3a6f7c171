/*
 * Reads and writes WatchdogData as a JSON object with one "msgs" key, passing the value through an
 * Integer adapter obtained from Moshi. Unlike the response adapters, it keeps no error set. A
 * missing key or a null value still yields a WatchdogData whose msgs is null.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class WatchdogDataJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter msgsAdapter;

    public WatchdogDataJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("msgs");
        this.msgsAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "msgs");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(WatchdogData)";
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        if (o == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        WatchdogData watchdogData = (WatchdogData) o;

        writer.beginObject();
        writer.name("msgs");
        // The value is handed to msgsAdapter even when it is null; how a null is written is left
        // to that adapter and the writer.
        this.msgsAdapter.toJson(writer, watchdogData.msgs);
        writer.endObject();
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Integer num = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // A repeated msgs key overwrites the earlier value, so {"msgs":1,"msgs":2} gives
                // msgs = 2.
                num = (Integer) this.msgsAdapter.fromJson(reader);
            }
        }
        reader.endObject();

        // With no msgs key in the object, num is still null here and the result is
        // WatchdogData(null).
        return new WatchdogData(num);
    }
}
