package unnamed;

import androidx.work.Data;
import java.util.List;

/**
 * Merges a list of {@link Data}s into a single {@link Data}.
 */
public abstract class InputMerger {

    public static final String TAG = Logger.createTag("InputMerger");

    /**
     * Creates a merger by reflection, so the class needs an accessible no-arg constructor. Any
     * failure is logged and yields null, so callers must check the result.
     */
    public static InputMerger fromClassName(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            Logger.getLogger().error(TAG, "Trouble instantiating + " + className, e);
        }

        return null;
    }

    /**
     * Merges the given inputs into one.
     *
     * @param input the values that need to be merged
     * @return a single value merged from the {@code input} list
     */
    public abstract Data merge(List<Data> input);
}
