/*
 * Converts VodItemsResponse objects to and from a JSON object with a single "js" key, and hands
 * the nested value to an adapter that Moshi supplies for VodItemsResponseJs. Reading skips any
 * other key and gathers each problem with js into a set of messages. Once the object is closed,
 * those messages are thrown together as one JsonDataException. Writing emits the js key whether or
 * not its value is null.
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

public final class VodItemsResponseJsonAdapter extends JsonAdapter {
    /**
     * Names are matched against the single entry "js", so selectName returns 0 for that key and -1
     * for any other.
     */
    public final JsonReader.Options options;
    public final JsonAdapter jsAdapter;

    public VodItemsResponseJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("js");
        this.jsAdapter = moshi.adapter(VodItemsResponseJs.class, EmptySet.INSTANCE, "js");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(VodItemsResponse)";
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        if (o == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        VodItemsResponse response = (VodItemsResponse) o;

        writer.beginObject();
        writer.name("js");
        this.jsAdapter.toJson(writer, response.js);
        writer.endObject();
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Error messages build up here. The set stays empty on valid input, and that is the only
        // case that produces a result.
        Set errors = EmptySet.INSTANCE;
        VodItemsResponseJs js = null;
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
                    Object value = this.jsAdapter.fromJson(reader);
                    if (value == null) {
                        // Collect the error and keep reading instead of failing right away
                        errors = SetsKt.plus(errors, Util.unexpectedNull("js", "js", reader).getMessage());
                        // Marks js as seen so that the later missing-property check adds no second
                        // message; for example, {"js": null} yields only the unexpected-null
                        // message.
                        jsSet = true;
                        break;
                    }
                    js = (VodItemsResponseJs) value;
                    break;
                default:
                    break;
            }
        }
        reader.endObject();

        // An object such as {} never reaches case 0, which leaves js null and jsSet false, so the
        // missing-property message is added.
        if (!jsSet && js == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("js", "js", reader).getMessage());
        }

        if (errors.size() == 0) {
            return new VodItemsResponse(js);
        }
        throw new JsonDataException(CollectionsKt.joinToString(errors, "\n", "", "", -1, "...", null));
    }
}
