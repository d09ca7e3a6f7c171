/*
 * Declares no members of its own; all behaviour comes from ConstraintHelper.
 */
package unnamed;

public final class BarrierHelperImpl extends ConstraintHelper {
}
