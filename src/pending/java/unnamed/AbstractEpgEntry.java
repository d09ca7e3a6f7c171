/*
 * Abstract base that adds no members to the k80 type it implements.
 */
package unnamed;

public abstract class AbstractEpgEntry implements k80 {
}
