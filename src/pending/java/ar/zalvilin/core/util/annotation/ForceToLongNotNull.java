package ar.zalvilin.core.util.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.room.TypeConverter;

/**
 * Runtime retention keeps this marker readable by reflection; it has no members.
 */
@Retention(RetentionPolicy.RUNTIME)
@TypeConverter
public @interface ForceToLongNotNull {
}
