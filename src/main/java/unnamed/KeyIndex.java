/*
 * Holds a string key and an int index as a value pair. Two instances are equal when both the index
 * and the key match, and the hash is key hash times 31 plus index. key must be non-null.
 */
package unnamed;

public class KeyIndex {

    public final String key;

    public final int index;

    public KeyIndex(String key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && KeyIndex.class == o.getClass()) {
            KeyIndex other = (KeyIndex) o;
            if (this.index != other.index) {
                return false;
            } else {
                return this.key.equals(other.key);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() * 31 + this.index;
    }
}
