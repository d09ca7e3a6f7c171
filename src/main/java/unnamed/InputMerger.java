package unnamed;

import java.util.List;

/**
 * Merges a list of {@link WorkSpec}s into a single {@link WorkSpec}.
 */
public abstract class InputMerger {

    public static final String TAG = Logger.tag("InputMerger");

    /**
     * Creates a merger by reflection, so the class needs an accessible no-arg constructor. Any
     * failure is logged and yields null, so callers must check the result.
     */
    public static InputMerger fromClassName(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            Logger.get().error(TAG, "Trouble instantiating + " + className, e);
        }

        return null;
    }

    /**
     * Merges the given inputs into one.
     *
     * @param input the values that need to be merged
     * @return a single value merged from the {@code input} list
     */
    public abstract WorkSpec merge(List<WorkSpec> input);
}
