/*
 * Maps each PinEntryFragment.PinMode ordinal to a one-based case number, ENTER_PIN to 1, NEW_PIN
 * to 2 and OLD_PIN to 3, in two identical tables. Any other mode keeps the array default 0.
 */
package unnamed;

public final class PinModeSwitchMap {
	public static final int[] WHEN_MAP = new int[PinEntryFragment.PinMode.values().length];
	public static final int[] SECOND_WHEN_MAP;

	static {
		WHEN_MAP[PinEntryFragment.PinMode.ENTER_PIN.ordinal()] = 1;
		WHEN_MAP[PinEntryFragment.PinMode.NEW_PIN.ordinal()] = 2;
		WHEN_MAP[PinEntryFragment.PinMode.OLD_PIN.ordinal()] = 3;
		// Sized from values().length, so a newly added mode gets slot 0 until it is mapped here.
		SECOND_WHEN_MAP = new int[PinEntryFragment.PinMode.values().length];
		SECOND_WHEN_MAP[PinEntryFragment.PinMode.ENTER_PIN.ordinal()] = 1;
		SECOND_WHEN_MAP[PinEntryFragment.PinMode.NEW_PIN.ordinal()] = 2;
		SECOND_WHEN_MAP[PinEntryFragment.PinMode.OLD_PIN.ordinal()] = 3;
	}
}
