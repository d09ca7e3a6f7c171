/*
 * Converts between a JSON object and VodCategoriesResponse with Moshi's streaming reader and
 * writer. The constructor builds the name options for the single "js" key and resolves the list
 * adapter once. Both directions hand the list itself to that adapter. Reading ignores unknown
 * keys, and writing emits exactly one "js" entry.
 */
package ar.zalvilin.core.data.network.stalker;

import java.io.IOException;

import ar.zalvilin.core.util.annotation.ForceToList;

import java.lang.annotation.Annotation;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class VodCategoriesResponseJsonAdapter extends JsonAdapter<VodCategoriesResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<VodCategory>> categoriesAdapter;

    public VodCategoriesResponseJsonAdapter(final Moshi moshi) {
        super();
        // Because "js" is the only option, index 0 in fromJson means that key.
        JsonReader.Options of = JsonReader.Options.of("js");
        this.options = of;
        // Asking with the ForceToList qualifier makes Moshi return the adapter registered for that
        // annotation. Construction fails if Moshi has none.
        this.categoriesAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, VodCategory.class),
                ForceToList.class);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter");
        sb.append("(VodCategoriesResponse)");
        return sb.toString();
    }

    @Override
    public void toJson(JsonWriter writer, VodCategoriesResponse value) throws IOException {
        if (value == null) {
            // Null values are not written.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("js");
            // A null list is handed to the list adapter as is.
            this.categoriesAdapter.toJson(writer, value.categories);
            writer.endObject();
        }
    }

    @Override
    public VodCategoriesResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Stays null if no "js" key appears.
        List<VodCategory> categories = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                case 0:
                    // A repeated "js" key overwrites the earlier list, so the last one wins.
                    categories = this.categoriesAdapter.fromJson(reader);
                    break;
                // For an unknown key, selectName leaves the name unconsumed, so both the name and
                // its value are skipped to keep the reader aligned.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        return new VodCategoriesResponse(categories);
    }
}
