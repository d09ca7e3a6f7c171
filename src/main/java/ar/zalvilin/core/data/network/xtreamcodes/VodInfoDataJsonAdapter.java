/*
 * Decodes and encodes VodInfoData for Moshi by mapping each JSON key to a constructor argument by
 * hand. The constructor builds the name table once and fetches three delegate adapters: a plain
 * String one, plus Integer and List<String> ones qualified by ForceToInt and SingleToArray.
 * fromJson and toJson then route each field through the matching delegate. Reading collects values
 * into locals and builds the object only after the closing brace, so the constructor's derived
 * fields are computed from the final values.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import java.io.IOException;

import ar.zalvilin.core.util.annotation.SingleToArray;
import ar.zalvilin.core.util.annotation.ForceToInt;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class VodInfoDataJsonAdapter extends JsonAdapter {
    /**
     * Qualified with ForceToInt and used only for duration_secs, in both directions.
     */
    public final JsonAdapter integerAdapter;
    public final JsonAdapter listOfStringAdapter;
    /**
     * Name table whose indexes 0 to 9 must line up with the switch cases in fromJson and with the
     * argument order of the VodInfoData constructor.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(VodInfoData)";
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String str = null;
        Integer num = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        List list = null;
        String str8 = null;
        // A key absent from the object leaves its local null. If a key repeats, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            JsonAdapter jsonAdapter = this.stringAdapter;
            switch (selectName) {
                // selectName returns -1 for a name not in the table, so both the name and its
                // whole value, including any object or array, are skipped instead of failing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    str = (String) jsonAdapter.fromJson(reader);
                    continue;
                case 1:
                    num = (Integer) this.integerAdapter.fromJson(reader);
                    continue;
                case 2:
                    str2 = (String) jsonAdapter.fromJson(reader);
                    continue;
                case 3:
                    str3 = (String) jsonAdapter.fromJson(reader);
                    continue;
                case 4:
                    str4 = (String) jsonAdapter.fromJson(reader);
                    continue;
                case 5:
                    str5 = (String) jsonAdapter.fromJson(reader);
                    continue;
                case 6:
                    str6 = (String) jsonAdapter.fromJson(reader);
                    continue;
                case 7:
                    str7 = (String) jsonAdapter.fromJson(reader);
                    continue;
                case 8:
                    // backdrop_path goes through the SingleToArray adapter. The transient
                    // releaseYear and normalizedDuration have no key here and are only computed by
                    // the constructor.
                    list = (List) this.listOfStringAdapter.fromJson(reader);
                    continue;
                case 9:
                    str8 = (String) jsonAdapter.fromJson(reader);
                    continue;
            }
        }
        reader.endObject();
        return new VodInfoData(str, num, str2, str3, str4, str5, str6, str7, list, str8);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        VodInfoData value = (VodInfoData) obj;
        if (value != null) {
            writer.beginObject();
            // Keys are written in the same order as the options table. The name of every field is
            // written, with each value passed to its delegate adapter even when null, and the
            // derived transient fields are not written.
            writer.name("releasedate");
            JsonAdapter jsonAdapter = this.stringAdapter;
            jsonAdapter.toJson(writer, value.releaseDate);
            writer.name("duration_secs");
            this.integerAdapter.toJson(writer, value.durationSec);
            writer.name("youtube_trailer");
            jsonAdapter.toJson(writer, value.youtubeTrailer);
            writer.name("director");
            jsonAdapter.toJson(writer, value.director);
            writer.name("cast");
            jsonAdapter.toJson(writer, value.cast);
            writer.name("plot");
            jsonAdapter.toJson(writer, value.plot);
            writer.name("description");
            jsonAdapter.toJson(writer, value.description);
            writer.name("genre");
            jsonAdapter.toJson(writer, value.genre);
            writer.name("backdrop_path");
            this.listOfStringAdapter.toJson(writer, value.backdropPaths);
            writer.name("backdrop");
            jsonAdapter.toJson(writer, value.backdrop);
            writer.endObject();
            return;
        }
        // A null top-level value is rejected here rather than written as JSON null.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    public VodInfoDataJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("releasedate", "duration_secs", "youtube_trailer", "director", "cast", "plot", "description", "genre", "backdrop_path", "backdrop");
        this.options = of;
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "releaseDate");
        this.integerAdapter = moshi.adapter(Integer.class, ForceToInt.class);
        this.listOfStringAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, String.class), SingleToArray.class);
    }
}
