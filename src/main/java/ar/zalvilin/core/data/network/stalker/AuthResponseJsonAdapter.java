/*
 * Converts AuthResponse to and from a JSON object holding one boolean, "js". Writing boxes the
 * flag and passes it to a boolean adapter taken from the Moshi instance. Reading walks every name,
 * feeds "js" to that adapter, skips other names, and gathers problems in a set so a null and a
 * missing value each produce a message without aborting the scan. A result is built only when no
 * messages were collected; otherwise they are joined into one JsonDataException.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import java.util.Set;


public final class AuthResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter booleanAdapter;
    public final JsonReader.Options options;
    
    public AuthResponseJsonAdapter(final Moshi factory) {
        super();
        // selectName returns 0 for "js" and -1 for any other name.
        this.options = JsonReader.Options.of("js");
        this.booleanAdapter = factory.adapter(Boolean.TYPE, EmptySet.INSTANCE, "js");
    }
    
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(AuthResponse)";
    }
    
    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        if (value != null) {
            final AuthResponse authResponse = (AuthResponse) value;
            writer.beginObject();
            writer.name("js");
            this.booleanAdapter.toJson(writer, (Object)authResponse.js);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        int nullSeen = 0;
        // Kept boxed so that null can mean the name never appeared in the object.
        Boolean js = null;
        Set errors = EmptySet.INSTANCE;
        while (reader.hasNext()) {
            final int index = reader.selectName(this.options);
            final Set currentErrors = errors;
            if (index != -1) {
                Set nextErrors = null;
                switch (index) {
                    default: {
                        nextErrors = currentErrors;
                        break;
                    }
                    case 0: {
                        final Boolean value = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (value == null) {
                            // Recording nullSeen stops the check after the loop from adding a
                            // missing-property message on top of this one, so {"js": null} yields
                            // one message.
                            final Set updatedErrors = SetsKt.plus(currentErrors, Util.unexpectedNull("js", "js", reader).getMessage());
                            nullSeen = 1;
                            nextErrors = updatedErrors;
                            break;
                        }
                        // With "js" repeated, the last non-null value wins, though a null in any
                        // occurrence still fails the parse.
                        js = value;
                        nextErrors = currentErrors;
                        break;
                    }
                }
                errors = nextErrors;
            }
            else {
                // Unknown names are consumed with their values, so {"js":true,"token":"x"} reads
                // as js true.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing value is only reported when it was not already reported as null
        Set allErrors;
        if ((nullSeen & nullSeen ^ 0x1) != 0x0) {
            allErrors = errors;
            if (js == null) {
                allErrors = SetsKt.plus(errors, Util.missingProperty("js", "js", reader).getMessage());
            }
        }
        else {
            allErrors = errors;
        }
        if (allErrors.size() == 0) {
            // Reaching this line implies js was set: a null adds an unexpected-null message and an
            // absent value adds a missing-property message, so the unboxing never meets null.
            return new AuthResponse((boolean)js);
        }
        // A limit of -1 keeps every message; they are separated by newlines.
        throw new JsonDataException(CollectionsKt.joinToString(allErrors, "\n", "", "", -1, "...", null));
    }
}
