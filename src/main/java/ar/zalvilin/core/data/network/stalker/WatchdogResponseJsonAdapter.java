/*
 * Converts WatchdogResponse to and from a JSON object whose only recognised key is "js", passing
 * the nested value to the WatchdogResponseJs adapter obtained from Moshi. The js value is required
 * and must be non-null. Reading collects one message per problem. After endObject, it either
 * builds the response or throws one JsonDataException that joins the messages with newlines.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;

import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class WatchdogResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter jsAdapter;

    public WatchdogResponseJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("js");
        this.jsAdapter = moshi.adapter(WatchdogResponseJs.class, EmptySet.INSTANCE, "js");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(WatchdogResponse)";
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        // Null objects are rejected here; a caller that needs to write null must wrap the adapter
        // with nullSafe(), as the message says.
        if (o == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        WatchdogResponse response = (WatchdogResponse) o;

        writer.beginObject();
        writer.name("js");
        this.jsAdapter.toJson(writer, response.js);
        writer.endObject();
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Set errors = EmptySet.INSTANCE;
        WatchdogResponseJs js = null;
        boolean jsSet = false;

        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            switch (selectName) {
                case 0:
                    // Each occurrence of js is parsed in order. With {"js":{...},"js":null}, the
                    // second occurrence adds an error, so the whole read fails even though js was
                    // set first.
                    Object value = this.jsAdapter.fromJson(reader);
                    if (value == null) {
                        // Collect the error and keep reading instead of failing right away
                        errors = SetsKt.plus(errors, Util.unexpectedNull("js", "js", reader).getMessage());
                        jsSet = true;
                        break;
                    }
                    js = (WatchdogResponseJs) value;
                    break;
                default:
                    break;
            }
        }
        reader.endObject();

        // jsSet becomes true only after a null js, so this check adds the missing-property message
        // only when no js key appeared at all.
        if (!jsSet && js == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("js", "js", reader).getMessage());
        }

        if (errors.size() == 0) {
            return new WatchdogResponse(js);
        }
        // joinToString with a limit of -1 puts no cap on the number of messages; for example, two
        // messages become "first\nsecond".
        throw new JsonDataException(CollectionsKt.joinToString(errors, "\n", "", "", -1, "...", null));
    }
}
