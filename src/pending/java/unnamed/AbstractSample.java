/*
 * Base for samples that read a Number value and a float scale from a SampleSource. The constructor
 * starts an empty values list and an empty hooks list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSample {
    public final List<Object> values;
    public final List<OptionalHooks> hooks;

    public AbstractSample() {
        this.values = new ArrayList(2);
        new ArrayList(2);
        new ArrayList(2);
        this.hooks = new ArrayList(4);
    }

    public abstract Number readValue(SampleSource source);

    public abstract float readScale(SampleSource source);
}
