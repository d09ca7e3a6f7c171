package unnamed;

/**
 * Factory for arrays of type {@code T}.
 */
public interface TypedArrayFactory<T> {
    /**
     * T is an array type; newArray returns T.
     */
    int getArrayLength(T arrayType);
    T newArray(int size);
    String getTag();
    int getElementSizeInBytes();
}
