/*
 * Builds one Moshi instance on first use and hands the same one back afterwards. Its single
 * factory looks at the qualifier annotation on a requested type and returns a matching adapter, or
 * null so Moshi falls back to its built-in adapters. The three numeric qualifiers share
 * NumberAdapter, which reads both JSON strings and numbers as text and substitutes its fallback
 * when parsing fails. The list qualifiers wrap Moshi's own list and element adapters.
 */
package unnamed;

import ar.zalvilin.core.util.annotation.ForceToFloat;
import ar.zalvilin.core.util.annotation.ForceToFloatNotNull;
import ar.zalvilin.core.util.annotation.ForceToInt;
import ar.zalvilin.core.util.annotation.ForceToIntNotNull;
import ar.zalvilin.core.util.annotation.ForceToList;
import ar.zalvilin.core.util.annotation.ForceToLong;
import ar.zalvilin.core.util.annotation.ForceToLongNotNull;
import ar.zalvilin.core.util.annotation.ForceToString;
import ar.zalvilin.core.util.annotation.SingleToArray;
import ar.zalvilin.core.util.annotation.TrimmedString;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

/**
 * The app's Moshi instance, with the adapters of the qualifier annotations the JSON models use:
 * ForceToLong/Int/Float(NotNull) read a number given as a number or as text (blank or unreadable
 * text gives null, or 0 for the NotNull ones), ForceToString reads a string or number as text (anything else as null),
 * TrimmedString trims, ForceToList reads anything that is not an array as an empty list, and
 * SingleToArray reads a single value as a list of one.
 */
public final class JsonSupport {
    /**
     * Volatile so that a thread reading outside the lock sees a fully built Moshi; the
     * double-checked locking in getInstance depends on it.
     */
    private static volatile Moshi instance;

    private JsonSupport() {
    }

    public static Moshi getInstance() {
        Moshi moshi = instance;
        if (moshi == null) {
            synchronized (JsonSupport.class) {
                // Reads the field again inside the lock, because another thread may have built the
                // instance while this one waited, and building twice would leave callers holding
                // different instances.
                moshi = instance;
                if (moshi == null) {
                    moshi = new Moshi.Builder().add(JsonSupport::create).build();
                    instance = moshi;
                }
            }
        }
        return moshi;
    }

    private static JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Returning null tells Moshi this factory does not handle the request, so types with no
        // qualifier or with several of them go to other adapters.
        if (annotations.size() != 1) {
            return null;
        }
        Class<? extends Annotation> q = annotations.iterator().next().annotationType();
        if (q == ForceToLong.class || q == ForceToLongNotNull.class) {
            return new NumberAdapter(q == ForceToLongNotNull.class ? 0L : null) {
                Object parse(String text) {
                    // Tries a long first so whole numbers beyond double precision stay exact;
                    // "12.7" fails here and becomes 12 through the double path, since longValue
                    // truncates.
                    Long l = StringsKt.toLongOrNull(text);
                    if (l != null) {
                        return l;
                    }
                    Double d = StringsKt.toDoubleOrNull(text);
                    return d == null ? null : Long.valueOf(d.longValue());
                }
            };
        }
        if (q == ForceToInt.class || q == ForceToIntNotNull.class) {
            return new NumberAdapter(q == ForceToIntNotNull.class ? 0 : null) {
                Object parse(String text) {
                    Double d = StringsKt.toDoubleOrNull(text);
                    // Goes through a double, so "3.9" gives 3, and values past the int range clamp
                    // to Integer.MAX_VALUE or MIN_VALUE under Java's narrowing rules.
                    return d == null ? null : Integer.valueOf(d.intValue());
                }
            };
        }
        if (q == ForceToFloat.class || q == ForceToFloatNotNull.class) {
            return new NumberAdapter(q == ForceToFloatNotNull.class ? 0f : null) {
                Object parse(String text) {
                    Double d = StringsKt.toDoubleOrNull(text);
                    return d == null ? null : Float.valueOf(d.floatValue());
                }
            };
        }
        if (q == ForceToString.class) {
            return new JsonAdapter<String>() {
                public String fromJson(JsonReader reader) throws IOException {
                    switch (reader.peek()) {
                        case STRING:
                        case NUMBER:
                            // For a NUMBER token, nextString returns the number's literal text, so
                            // 5 comes back as "5".
                            return reader.nextString();
                        default:
                            // Skips the value so the reader stays positioned for the next field
                            // after an object, array, boolean or null.
                            reader.skipValue();
                            return null;
                    }
                }

                public void toJson(JsonWriter writer, String value) throws IOException {
                    writer.value(value);
                }
            };
        }
        if (q == TrimmedString.class) {
            return new JsonAdapter<String>() {
                public String fromJson(JsonReader reader) throws IOException {
                    // Lets a JSON null through as null; nextString would throw on it.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        return reader.nextNull();
                    }
                    return reader.nextString().trim();
                }

                public void toJson(JsonWriter writer, String value) throws IOException {
                    writer.value(value);
                }
            };
        }
        if (q == ForceToList.class || q == SingleToArray.class) {
            final boolean single = q == SingleToArray.class;
            // Asked without annotations, so this call reaches the factory with an empty set, gets
            // null at the size check and uses Moshi's default list adapter instead of recursing.
            final JsonAdapter<List<Object>> list = moshi.adapter(type);
            final JsonAdapter<Object> element = moshi.adapter(Types.collectionElementType(type, List.class));
            return new JsonAdapter<List<Object>>() {
                public List<Object> fromJson(JsonReader reader) throws IOException {
                    JsonReader.Token token = reader.peek();
                    if (token == JsonReader.Token.BEGIN_ARRAY) {
                        return list.fromJson(reader);
                    }
                    // Only SingleToArray keeps a JSON null as null; under ForceToList a null falls
                    // through to the skip below and becomes an empty list.
                    if (token == JsonReader.Token.NULL && single) {
                        return reader.nextNull();
                    }
                    if (single) {
                        // Reads one value with the element adapter and wraps it, so "a" for a
                        // List<String> gives ["a"].
                        return Collections.singletonList(element.fromJson(reader));
                    }
                    reader.skipValue();
                    return new ArrayList<>();
                }

                public void toJson(JsonWriter writer, List<Object> value) throws IOException {
                    list.toJson(writer, value);
                }
            };
        }
        return null;
    }

    private abstract static class NumberAdapter extends JsonAdapter<Object> {
        private final Object fallback;

        NumberAdapter(Object fallback) {
            this.fallback = fallback;
        }

        abstract Object parse(String text);

        public Object fromJson(JsonReader reader) throws IOException {
            Object value = null;
            switch (reader.peek()) {
                case STRING:
                case NUMBER:
                    // Trims before parsing, so " 42 " reads as 42; the same path serves numbers,
                    // since they arrive as text.
                    value = parse(reader.nextString().trim());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
            // The fallback is 0 of the matching type for the NotNull qualifiers and null for the
            // others, and it also covers skipped non-numeric tokens.
            return value != null ? value : fallback;
        }

        public void toJson(JsonWriter writer, Object value) throws IOException {
            writer.value((Number) value);
        }
    }
}
