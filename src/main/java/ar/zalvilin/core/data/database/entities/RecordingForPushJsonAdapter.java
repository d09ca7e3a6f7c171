/*
 * Converts RecordingForPush to and from a flat JSON object with Moshi. toJson writes every field
 * under its short key in one fixed order. fromJson gathers the values into locals, checks the
 * required ones and only then builds the object. The options table and the case numbers in
 * fromJson share one order, so the two must change together.
 */
package ar.zalvilin.core.data.database.entities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Reads and writes RecordingForPush with its short keys (s1, s2, fp, cu, ocn, ps1, ps2, pt, pd, crn,
 * rr). playlistId and channelXcId are not written and read back as null. s1, s2, fp and ocn must be
 * present.
 */
public final class RecordingForPushJsonAdapter extends JsonAdapter<RecordingForPush> {
    /**
     * selectName returns a position in this list, so case 0 is s1 and the default case is rr; a
     * new key needs a case at the same position.
     */
    private final JsonReader.Options options = JsonReader.Options.of("s1", "s2", "fp", "cu", "ocn", "ps1", "ps2", "pt", "pd", "crn", "rr");

    public RecordingForPushJsonAdapter(Moshi moshi) {
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RecordingForPush)";
    }

    @Override
    public void toJson(JsonWriter writer, RecordingForPush value) throws IOException {
        // A null recording is refused here rather than written as JSON null, so callers that may
        // pass null need the nullSafe wrapper.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Optional fields such as cu, pt or rr are written even when null; the writer's null
        // handling then decides whether their keys appear.
        writer.name("s1").value(value.startSeconds);
        writer.name("s2").value(value.stopSeconds);
        writer.name("fp").value(value.filePath);
        writer.name("cu").value(value.channelUrl);
        writer.name("ocn").value(value.originalChannelName);
        writer.name("ps1").value(value.programStartSeconds);
        writer.name("ps2").value(value.programStopSeconds);
        writer.name("pt").value(value.programTitle);
        writer.name("pd").value(value.programDesc);
        writer.name("crn").value(value.customRecordingName);
        writer.name("rr").value(value.repeatRulesJson);
        writer.endObject();
    }

    @Override
    public RecordingForPush fromJson(JsonReader reader) throws IOException {
        // Each value starts as null, so after the loop null means the key was absent or held JSON
        // null; the code treats the two cases the same.
        Long startSeconds = null;
        Long stopSeconds = null;
        String filePath = null;
        String channelUrl = null;
        String originalChannelName = null;
        Long programStartSeconds = null;
        Long programStopSeconds = null;
        String programTitle = null;
        String programDesc = null;
        String customRecordingName = null;
        String repeatRulesJson = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            // Unknown keys are skipped along with their values, so JSON with extra keys still
            // reads.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            // An explicit null is consumed and leaves the local null; for s1, s2, fp or ocn this
            // ends in the missing-value error below.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                continue;
            }
            switch (index) {
                // A value that cannot be read as a long makes nextLong throw, which ends the whole
                // read.
                case 0: startSeconds = reader.nextLong(); break;
                case 1: stopSeconds = reader.nextLong(); break;
                case 2: filePath = reader.nextString(); break;
                case 3: channelUrl = reader.nextString(); break;
                case 4: originalChannelName = reader.nextString(); break;
                case 5: programStartSeconds = reader.nextLong(); break;
                case 6: programStopSeconds = reader.nextLong(); break;
                case 7: programTitle = reader.nextString(); break;
                case 8: programDesc = reader.nextString(); break;
                case 9: customRecordingName = reader.nextString(); break;
                // Only index 10, rr, reaches here, because index -1 was skipped above and 0 to 9
                // have their own cases.
                default: repeatRulesJson = reader.nextString(); break;
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object has been consumed and getPath
        // reports where it ended.
        if (startSeconds == null || stopSeconds == null || filePath == null || originalChannelName == null) {
            throw new JsonDataException("Required value s1, s2, fp or ocn missing at " + reader.getPath());
        }
        // The arguments follow the constructor's order, not the key order: the two nulls come
        // between filePath and channelUrl.
        return new RecordingForPush(startSeconds, stopSeconds, filePath, null, null, channelUrl, originalChannelName,
                programStartSeconds, programStopSeconds, programTitle, programDesc, customRecordingName, repeatRulesJson);
    }
}
