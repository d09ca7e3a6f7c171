/*
 * Final subclass that adds nothing, so it behaves exactly as u493.
 */
package unnamed;

public final class EmptyPreferenceFragment extends u493 {
}
