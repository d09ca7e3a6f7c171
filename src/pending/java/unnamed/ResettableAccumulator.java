/*
 * ResolutionDimension with a running float total. reset() zeroes the count and the total and
 * empties the dimensions list.
 */
package unnamed;

public class ResettableAccumulator extends ResolutionDimension {
    public float mTotal;

    public ResettableAccumulator() {
        super();
        this.mTotal = 0;
    }

    public void reset() {
        this.mCount = 0;
        this.mDimensions.clear();
        this.mTotal = 0;
    }
}
