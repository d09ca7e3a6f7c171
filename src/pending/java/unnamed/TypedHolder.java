/*
 * Mutable holder for one typed value keyed by options marker.
 */
package unnamed;

public final class TypedHolder {
  public TypedValue2<ApiClient.ApiOptionsMarker, ?> value;
}
