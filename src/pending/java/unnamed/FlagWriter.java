/*
 * Forwards each call to the matching setter on the given SettingsTarget and always reports success
 * with true. A null target throws NullPointerException.
 */
package unnamed;

public class FlagWriter implements FlagOperations {
    public boolean applyFlag(SettingsTarget settingsTarget, boolean z) {
        settingsTarget.setFlag(z);
        return true;
    }

    public boolean applyBooleanFlag(SettingsTarget settingsTarget, boolean z) {
        settingsTarget.setBooleanFlag(z);
        return true;
    }

    /**
     * Both the int and the long are passed to setValue unchanged.
     */
    public boolean applyValue(SettingsTarget settingsTarget, int i, long j) {
        settingsTarget.setValue(i, j);
        return true;
    }

    public boolean applyIntValue(SettingsTarget settingsTarget, int i) {
        settingsTarget.setIntValue(i);
        return true;
    }
}
