/*
 * Supplies byte arrays to a TypedArrayFactory user: each element takes one byte, arrays are
 * allocated as new byte[i], and their length is read from the array itself.
 */
package unnamed;

public final class ByteArrayPool implements TypedArrayFactory<byte[]> {
    @Override
    public int getElementSizeInBytes() {
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public byte[] newArray(int i) {
        return new byte[i];
    }

    @Override
    public int getArrayLength(byte[] obj) {
        return ((byte[]) obj).length;
    }
}
