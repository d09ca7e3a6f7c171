/*
 * Runtime-retained Moshi qualifier that directs a value to the adapter declared for it.
 */
package ar.zalvilin.core.util.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.squareup.moshi.JsonQualifier;

@Retention(RetentionPolicy.RUNTIME)
@JsonQualifier
public @interface ForceToString {
}
