/*
 * Converts SyncRecordingsWorker.RecordingsIndex to and from JSON with Moshi, passing the recording
 * list to a list adapter that the constructor builds once from the given Moshi instance. Writing
 * emits the version first and the list second. Reading accepts the two keys in any order and skips
 * any other key.
 */
package ar.zalvilin.core.domain2;

import ar.zalvilin.core.data.database.entities.RecordingForPush;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

/**
 * Reads and writes the shared recordings index as {"v": version, "r": [RecordingForPush...]}.
 * Both keys must be present.
 */
public final class SyncRecordingsWorker_RecordingsIndexJsonAdapter extends JsonAdapter<SyncRecordingsWorker.RecordingsIndex> {
    /**
     * selectName returns 0 for "v", 1 for "r" and -1 for any other name, and the switch in
     * fromJson branches on that index.
     */
    private final JsonReader.Options options = JsonReader.Options.of("v", "r");
    private final JsonAdapter<List<RecordingForPush>> listAdapter;

    public SyncRecordingsWorker_RecordingsIndexJsonAdapter(Moshi moshi) {
        // Built once, so every read and write reuses the same adapter for the RecordingForPush
        // elements.
        listAdapter = moshi.adapter(Types.newParameterizedType(List.class, RecordingForPush.class));
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SyncRecordingsWorker.RecordingsIndex)";
    }

    @Override
    public void toJson(JsonWriter writer, SyncRecordingsWorker.RecordingsIndex value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("v").value(value.getVersion());
        writer.name("r");
        listAdapter.toJson(writer, value.getRecordings());
        writer.endObject();
    }

    @Override
    public SyncRecordingsWorker.RecordingsIndex fromJson(JsonReader reader) throws IOException {
        // Both stay null until their key is read, which marks a missing key. If a key appears
        // twice, its last value wins.
        Integer version = null;
        List<RecordingForPush> recordings = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    version = reader.nextInt();
                    break;
                case 1:
                    recordings = listAdapter.fromJson(reader);
                    break;
                // Any other key has its name and value skipped together, so extra keys do not fail
                // the read.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, because the keys may arrive in any
        // order.
        if (version == null || recordings == null) {
            throw new JsonDataException("Required value v or r missing at " + reader.getPath());
        }
        return new SyncRecordingsWorker.RecordingsIndex(version, recordings);
    }
}
