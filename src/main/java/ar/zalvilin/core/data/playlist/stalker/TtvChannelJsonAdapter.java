/*
 * Moshi adapter that turns a JSON object into a TtvChannel and back. The constructor prepares the
 * two key names as reader options and asks Moshi for a String adapter and an int adapter. fromJson
 * walks the object's keys, hands each known value to the matching adapter, skips unknown keys and
 * builds the channel only once the object has closed. toJson writes both keys in a fixed order.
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

public final class TtvChannelJsonAdapter extends JsonAdapter {

    /**
     * Index 0 is "name" and index 1 is "tv_archive_duration"; the branches in fromJson rely on
     * this order.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Looked up for the primitive int type; fromJson checks its boxed result for null before using
     * it.
     */
    public final JsonAdapter<Integer> intAdapter;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter");
        sb.append("(TtvChannel)");
        Intrinsics.checkExpressionValueIsNotNull(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    /**
     * Both fields start as null and are filled as their keys appear, so a repeated key overwrites
     * the earlier value. After endObject, a missing name is reported before a missing duration.
     * Example: {"name":"A","x":1,"tv_archive_duration":7} selects 0, skips "x" at -1, selects 1
     * and returns TtvChannel("A", 7).
     */
    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        if (jsonReader != null) {
            String str = null;
            jsonReader.beginObject();
            Integer num = null;
            while (true) {
                // These strings are only messages for the non-null checks on the exceptions thrown
                // below.
                String str2 = "Util.unexpectedNull(\"tvA\u2026rchive_duration\", reader)";
                String str3 = "tvArchiveDuration";
                if (jsonReader.hasNext()) {
                    // Returns the key's index in options, or -1 for a name that is not listed.
                    int value = jsonReader.selectName(this.options);
                    if (value != -1) {
                        if (value == 0) {
                            String jsonReader2 = stringAdapter.fromJson(jsonReader);
                            if (jsonReader2 != null) {
                                str = jsonReader2;
                            } else {
                                // A "name" key that is present but null fails at once, with an
                                // exception naming both the property and its JSON key.
                                JsonDataException exception = Util.unexpectedNull("name", "name", jsonReader);
                                Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"nam\u2026ame\",\n            reader)");
                                throw exception;
                            }
                        } else if (value == 1) {
                            Integer num2 = intAdapter.fromJson(jsonReader);
                            if (num2 != null) {
                                num = num2;
                            } else {
                                JsonDataException exception = Util.unexpectedNull(str3, "tv_archive_duration", jsonReader);
                                Intrinsics.checkExpressionValueIsNotNull(exception, str2);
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
                } else {
                    // Reached when the object has no more keys; endObject consumes the closing
                    // brace before the required fields are checked.
                    jsonReader.endObject();
                    if (str != null) {
                        if (num != null) {
                            int intValue = num.intValue();
                            TtvChannel ttvChannel = new TtvChannel(str, intValue);
                            return ttvChannel;
                        }
                        // The name was present but the duration was absent, so the exception
                        // reports the missing property and its JSON key.
                        JsonDataException exception = Util.missingProperty("tvArchiveDuration", "tv_archive_duration", jsonReader);
                        Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"tv\u2026rchive_duration\", reader)");
                        throw exception;
                    }
                    JsonDataException exception = Util.missingProperty("name", "name", jsonReader);
                    Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"name\", \"name\", reader)");
                    throw exception;
                }
            }
        } else {
            // A null reader makes the helper throw.
            Intrinsics.throwParameterIsNullException("reader");
            throw null;
        }
    }

    /**
     * A null Moshi makes the helper throw. Otherwise both value adapters are resolved once here,
     * so every fromJson and toJson call reuses them.
     */
    public TtvChannelJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("name", "tv_archive_duration");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"n\u2026\", \"tv_archive_duration\")");
            this.options = readerOptions;
            JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
            Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"name\")");
            this.stringAdapter = stringJsonAdapter;
            JsonAdapter<Integer> intJsonAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "tvArchiveDuration");
            Intrinsics.checkExpressionValueIsNotNull(intJsonAdapter, "moshi.adapter(Int::class\u2026     \"tvArchiveDuration\")");
            this.intAdapter = intJsonAdapter;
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
        // Writes {"name":…,"tv_archive_duration":…} in that order and boxes the duration for the
        // int adapter.
        jsonWriter.beginObject();
        jsonWriter.name("name");
        this.stringAdapter.toJson(jsonWriter, ((TtvChannel) value).name);
        jsonWriter.name("tv_archive_duration");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(((TtvChannel) value).tvArchiveDuration));
        jsonWriter.endObject();
    }
}
