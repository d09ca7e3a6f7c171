/*
 * Converts JSON objects of the form {"js": {...}} to and from ChannelsResponse, handing the inner
 * object to the ChannelsResponseJs adapter obtained from Moshi. fromJson scans the keys once,
 * keeps the "js" value, ignores the others, and fails with a JsonDataException that lists every
 * problem. toJson writes the single "js" key.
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

public final class ChannelsResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter responseJsAdapter;
    public final JsonReader.Options options;

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ChannelsResponse)";
    }

    public ChannelsResponseJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of(new String[]{"js"});
        Set emptySet = EmptySet.INSTANCE;
        this.responseJsAdapter = moshi.adapter(ChannelsResponseJs.class, emptySet, "js");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        ChannelsResponseJs response = null;
        Set missingFields = EmptySet.INSTANCE;
        boolean responseWasNull = false;

        while(true) {
            while(reader.hasNext()) {
                // Only "js" is in the option table, so any result other than -1 means that key;
                // unknown keys and their values are skipped.
                if (reader.selectName(this.options) == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else {
                    // If "js" appears more than once, the last non-null value is kept, but any
                    // null occurrence still leaves a message that makes the read fail.
                    Object responseValue = this.responseJsAdapter.fromJson(reader);
                    if (responseValue == null) {
                        missingFields = SetsKt.plus(missingFields, Util.unexpectedNull("js", "js", reader).getMessage());
                        responseWasNull = true;
                    } else {
                        response = (ChannelsResponseJs)responseValue;
                    }
                }
            }

            reader.endObject();
            // Missing is reported only when "js" was never seen, since an explicit null was
            // already reported; for example, {} gives one missing-property message and {"js":
            // null} gives one unexpected-null message.
            if ((!responseWasNull & response == null)) {
                missingFields = SetsKt.plus(missingFields, Util.missingProperty("js", "js", reader).getMessage());
            }

            int missingCount = missingFields.size();
            if (missingCount == 0) {
                return new ChannelsResponse(response);
            }

            String msg = CollectionsKt.joinToString(missingFields, "\n", "", "", -1, "...", null);
            throw new JsonDataException(msg);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // A null ChannelsResponse is refused with an exception naming nullSafe as the way to write
        // nullable values.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            ChannelsResponse channelsResponse = (ChannelsResponse)value;
            writer.beginObject();
            writer.name("js");
            this.responseJsAdapter.toJson(writer, channelsResponse.js);
            writer.endObject();
        }
    }
}
