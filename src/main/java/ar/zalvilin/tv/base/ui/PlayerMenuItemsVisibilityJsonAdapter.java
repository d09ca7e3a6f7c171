/*
 * Converts PlayerMenuItemsVisibility to and from a JSON object with a single "map" property whose
 * value goes through a delegate adapter for Map of Integer to Boolean. fromJson reads every name,
 * gathers each problem message into a set, and after the object ends either constructs the result
 * or throws one JsonDataException listing all messages separated by newlines. toJson writes the
 * one property inside an object.
 */
package ar.zalvilin.tv.base.ui;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class PlayerMenuItemsVisibilityJsonAdapter extends JsonAdapter {
    public final JsonAdapter mapAdapter;
    /**
     * selectName yields 0 for "map" and -1 for any other name.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"map"});

    public PlayerMenuItemsVisibilityJsonAdapter(Moshi moshi) {
        Type typeNewParameterizedType = com.squareup.moshi.Types.newParameterizedType(Map.class, Integer.class, Boolean.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        // Delegate for the map value; "map" is the property name it uses in error messages.
        this.mapAdapter = moshi.adapter(typeNewParameterizedType, emptySet, "map");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(PlayerMenuItemsVisibility)";
    }

    @Override
    public final PlayerMenuItemsVisibility fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        Set set = EmptySet.INSTANCE;
        Map map = null;
        boolean z = false;
        while (jsonReader.hasNext()) {
            int iSelectName = jsonReader.selectName(this.options);
            if (iSelectName != -1) {
                JsonAdapter jsonAdapter = this.mapAdapter;
                if (iSelectName == 0) {
                    // A repeated "map" overwrites the earlier value; a null seen at any point
                    // keeps its error in the set.
                    Object objFromJson = jsonAdapter.fromJson(jsonReader);
                    if (objFromJson == null) {
                        set = SetsKt.plus(set, Util.unexpectedNull("map", "map", jsonReader).getMessage());
                        z = true;
                    } else {
                        map = (Map) objFromJson;
                    }
                }
            } else {
                // Unrecognised properties are skipped with their values, so extra fields do not
                // fail parsing.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // A property already reported as null is not reported again as missing
        boolean z2 = !z & (map == null);
        if (z2) {
            set = SetsKt.plus(set, Util.missingProperty("map", "map", jsonReader).getMessage());
        }
        // Example: {} yields only the missing-property message and throws; {"map":null} yields
        // only the unexpected-null message; {"map":{"3":true}} leaves the set empty and returns
        // the object.
        if (set.size() == 0) {
            return new PlayerMenuItemsVisibility(map);
        }
        throw new JsonDataException(CollectionsKt.joinToString(set, "\n", "", "", -1, "...", null));
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        PlayerMenuItemsVisibility playerMenuItemsVisibility = (PlayerMenuItemsVisibility) obj;
        if (playerMenuItemsVisibility == null) {
            // Null input is refused; the message tells callers to use nullSafe for nullable
            // values.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("map");
        this.mapAdapter.toJson(jsonWriter, playerMenuItemsVisibility.map);
        jsonWriter.endObject();
    }
}
