/*
 * One Converters instance serves each test, and no Android runtime is needed. Every constant of
 * each enum column type must survive a trip through its stored form, and null or unknown stored
 * values must read back as null rather than throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The stored forms of the database's column types: each must read back as the value written.
 */
public class ConvertersTest {
    private final Converters converters = new Converters();

    @Test
    public void columnTypesReadBackAsWritten() {
        // The loops cover every constant, so a constant added without a stored code fails here.
        for (CatchupType type : CatchupType.values()) {
            assertEquals(type, converters.toCatchupType(converters.toStoredInt(type)));
        }
        for (DisplayMode mode : DisplayMode.values()) {
            assertEquals(mode, converters.toDisplayMode(converters.toStoredInt(mode)));
        }
        for (SortOrder order : SortOrder.values()) {
            assertEquals(order, converters.toSortOrder(converters.fromSortOrder(order)));
        }
        for (LogoPriority priority : LogoPriority.values()) {
            assertEquals(priority, converters.toLogoPriority(converters.fromLogoPriority(priority)));
        }
        // A key with three different parts, so that parts which swap places in its string form
        // would not read back equal.
        TrackSelectionKey key = new TrackSelectionKey(1, 0, 2);
        assertEquals(key, converters.toTrackSelectionKey(converters.toStoredString(key)));
    }

    @Test
    public void nullAndUnknownCodesReadBackAsNull() {
        assertNull(converters.toStoredInt((CatchupType) null));
        assertNull(converters.toCatchupType(null));
        // 99 matches no CatchupType, and it reads back as null.
        assertNull(converters.toCatchupType(99));
        assertNull(converters.toStoredString(null));
        assertNull(converters.toTrackSelectionKey(null));
        assertNull(converters.toChannelType(null));
    }
}
