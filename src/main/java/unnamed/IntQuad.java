/*
 * Holds four immutable ints, stored in constructor order as first through fourth.
 */
package unnamed;

public final class IntQuad {
    public final int fourth;
    public final int first;
    public final int second;
    public final int third;

    public IntQuad(int a, int b, int c, int d) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }
}
