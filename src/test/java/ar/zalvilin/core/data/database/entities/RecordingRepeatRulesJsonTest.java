package ar.zalvilin.core.data.database.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.time.DayOfWeek;
import java.util.Arrays;

import org.junit.Test;

/**
 * A recording's repeat rules through Moshi, which finds RecordingRepeatRulesJsonAdapter by the
 * class's @JsonClass: the "days" string read into days and written back, and a null or missing
 * "days" rejected.
 */
public class RecordingRepeatRulesJsonTest {
    private final JsonAdapter<RecordingRepeatRules> adapter = new Moshi.Builder().build().adapter(RecordingRepeatRules.class);

    @Test
    public void daysAreReadAndWrittenBack() throws Exception {
        RecordingRepeatRules rules = adapter.fromJson("{\"x\":1,\"days\":\"mo, we,xx\"}");
        assertEquals(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), rules.days);
        assertEquals("{\"days\":\"mo, we,xx\"}", adapter.toJson(rules));
    }

    @Test
    public void nullOrMissingDaysAreRejected() throws Exception {
        for (String json : new String[]{"{\"days\":null}", "{}"}) {
            try {
                adapter.fromJson(json);
                fail(json);
            } catch (JsonDataException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("daysStr"));
            }
        }
    }
}
