package unnamed;

/**
 * Marker interface with no members; D is only a type parameter.
 */
public interface TypedMarker<D> {
}
