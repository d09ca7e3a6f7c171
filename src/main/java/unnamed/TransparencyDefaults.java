package unnamed;

/**
 * The transparency levels, in percent, of the channels list and the player panels: the
 * transparency screen offers 0 to MAX in steps of STEP.
 */
public final class TransparencyDefaults {
    public static final TransparencyDefaults INSTANCE = new TransparencyDefaults();

    public static final int STEP = 10;
    public static final int MAX = 100;

    private TransparencyDefaults() {
    }
}
