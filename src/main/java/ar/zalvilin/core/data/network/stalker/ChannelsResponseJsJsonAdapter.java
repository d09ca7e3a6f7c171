/*
 * Converts JSON objects of the form {"total_items": n, "data": [...]} to and from
 * ChannelsResponseJs. The constructor prepares a name table plus child adapters for the int and
 * the List<Channel>. fromJson walks the object keys, hands each value to the matching child
 * adapter, and collects every problem before deciding whether to build the object. toJson writes
 * the two keys back in a fixed order.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.JsonDataException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ChannelsResponseJsJsonAdapter extends JsonAdapter {
    public final JsonAdapter intAdapter;
    public final JsonAdapter channelListAdapter;
    public final JsonReader.Options options;

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ChannelsResponseJs)";
    }

    public ChannelsResponseJsJsonAdapter(Moshi moshi) {
        // selectName returns 0 for "total_items" and 1 for "data", and the switch cases rely on
        // those indexes, so reordering this array swaps the fields.
        this.options = JsonReader.Options.of(new String[]{"total_items", "data"});
        Set emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "itemCount");
        Type type = com.squareup.moshi.Types.newParameterizedType(List.class, Channel.class);
        this.channelListAdapter = moshi.adapter(type, emptySet, "channels");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer itemCount = null;
        List channels = null;
        boolean itemCountWasNull = false;
        Set missingFields = EmptySet.INSTANCE;
        boolean channelsWasNull = false;

        // The outer loop body runs once, because every path after the inner key loop either
        // returns or throws.
        while(true) {
            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    // Keys not in the table are skipped together with their values, so extra
                    // fields in the reply are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        Object itemCountValue = this.intAdapter.fromJson(reader);
                        // An explicit null is recorded as an unexpected-null message and flagged,
                        // so the later absence check does not also report the field as missing.
                        if (itemCountValue == null) {
                            missingFields = SetsKt.plus(missingFields, Util.unexpectedNull("itemCount", "total_items", reader).getMessage());
                            itemCountWasNull = true;
                        } else {
                            itemCount = (Integer)itemCountValue;
                        }
                        break;
                    case 1:
                        Object channelListValue = this.channelListAdapter.fromJson(reader);
                        if (channelListValue == null) {
                            missingFields = SetsKt.plus(missingFields, Util.unexpectedNull("channels", "data", reader).getMessage());
                            channelsWasNull = true;
                        } else {
                            channels = (List)channelListValue;
                        }
                }
            }

            reader.endObject();
            // A field that was never seen and never null is reported as missing; for example,
            // {"data": null} yields two messages: unexpected null for channels and missing
            // itemCount.
            if ((!itemCountWasNull & itemCount == null)) {
                missingFields = SetsKt.plus(missingFields, Util.missingProperty("itemCount", "total_items", reader).getMessage());
            }

            if ((!channelsWasNull & channels == null)) {
                missingFields = SetsKt.plus(missingFields, Util.missingProperty("channels", "data", reader).getMessage());
            }

            int missingCount = missingFields.size();
            if (missingCount == 0) {
                return new ChannelsResponseJs(itemCount, channels);
            }

            // The collected messages are joined one per line into a single exception text, so
            // callers see every bad field at once.
            String msg = CollectionsKt.joinToString(missingFields, "\n", "", "", -1, "...", null);
            throw new JsonDataException(msg);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // Writes "total_items" before "data"; a null value is refused with a hint to wrap the
        // adapter in nullSafe.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            ChannelsResponseJs channelsResponseJs = (ChannelsResponseJs)value;
            writer.beginObject();
            writer.name("total_items");
            this.intAdapter.toJson(writer, channelsResponseJs.itemCount);
            writer.name("data");
            this.channelListAdapter.toJson(writer, channelsResponseJs.channels);
            writer.endObject();
        }
    }
}
