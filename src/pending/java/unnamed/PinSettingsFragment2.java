/*
 * Empty final subclass of BaseComponent that adds no members of its own.
 */
package unnamed;

public final class PinSettingsFragment2 extends BaseComponent {

}
