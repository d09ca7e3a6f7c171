/*
 * Interface that adds no members to TrackProvider and nests an empty marker interface.
 */
package unnamed;

public interface TrackSource extends TrackProvider {
   public interface TrackSourceMarker {
   }
}
