/*
 * Converts RecordingRepeatRules to and from a JSON object with one string property, "days".
 * Writing emits just that property through a String adapter obtained from the Moshi instance.
 * Reading scans every name, hands "days" to the same adapter and skips everything else, collecting
 * problems in a set instead of stopping at the first one. An instance is built only when that set
 * is empty; otherwise all messages are joined with newlines into one JsonDataException.
 */
package ar.zalvilin.core.data.database.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;

public final class RecordingRepeatRulesJsonAdapter extends JsonAdapter {
    public final JsonAdapter stringAdapter;
    public final JsonReader.Options options;
    
    public RecordingRepeatRulesJsonAdapter(final Moshi factory) {
        super();
        // selectName returns 0 for "days" and -1 for any other name, which chooses between the
        // switch and the skip branch below.
        this.options = JsonReader.Options.of("days");
        this.stringAdapter = factory.adapter(String.class, EmptySet.INSTANCE, "daysStr");
    }
    
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RecordingRepeatRules)";
    }
    
    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        // A null value is not written; it throws instead.
        if (value != null) {
            final RecordingRepeatRules recordingRepeatRules = (RecordingRepeatRules) value;
            writer.beginObject();
            writer.name("days");
            this.stringAdapter.toJson(writer, recordingRepeatRules.daysStr);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        int nullSeen = 0;
        String daysStr = null;
        // Starts empty and grows through SetsKt.plus, which returns a new set each time, so an
        // identical message is kept only once.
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
                        final String value = (String) this.stringAdapter.fromJson(reader);
                        if (value == null) {
                            // A null does not stop reading; the error is recorded and nullSeen set
                            // so the missing check after the loop adds no second message. For
                            // {"days": null} the result is exactly one unexpected-null message.
                            final Set updatedErrors = SetsKt.plus(currentErrors, Util.unexpectedNull("daysStr", "days", reader).getMessage());
                            nullSeen = 1;
                            nextErrors = updatedErrors;
                            break;
                        }
                        // If "days" appears twice, the last non-null value wins, but a null in
                        // either occurrence still fails the parse.
                        daysStr = value;
                        nextErrors = currentErrors;
                        break;
                    }
                }
                errors = nextErrors;
            }
            else {
                // Unknown names and their values are consumed, so {"days":"mo","x":1} reads as
                // days "mo".
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing value is only reported when it was not already reported as null
        Set allErrors;
        // For {} nullSeen stays 0 and daysStr stays null, so a single missing-property message is
        // added.
        if ((nullSeen & nullSeen ^ 0x1) != 0x0) {
            allErrors = errors;
            if (daysStr == null) {
                allErrors = SetsKt.plus(errors, Util.missingProperty("daysStr", "days", reader).getMessage());
            }
        }
        else {
            allErrors = errors;
        }
        if (allErrors.size() == 0) {
            return new RecordingRepeatRules(daysStr);
        }
        // A limit of -1 joins every message with no truncation.
        throw new JsonDataException(CollectionsKt.joinToString(allErrors, "\n", "", "", -1, "...", null));
    }
}
