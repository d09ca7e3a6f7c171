/*
 * Holds protobuf fields as tag and value pairs in two parallel arrays that grow on demand. Tags
 * follow the wire format, with the field number in the upper bits and the wire type in the low
 * three, and both serialization and size computation switch on that wire type. A nested group is
 * itself an UnknownFieldStore. Only the first count entries take part in equality, hashing and
 * writing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzen;
import com.google.android.gms.internal.measurement.zzfo;

import java.util.Arrays;

public final class UnknownFieldStore {
    /**
     * Shared empty instance with zero-length arrays and isMutable false, so storeField on it
     * throws UnsupportedOperationException.
     */
    public static final UnknownFieldStore EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);
    public int count;
    public boolean isMutable;
    /**
     * A value of -1 marks the size as not yet computed.
     */
    public int memoizedSerializedSize = -1;
    public Object[] values;
    public int[] tags;

    public UnknownFieldStore() {
        // Starts with room for eight fields and accepts stores.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static UnknownFieldStore newInstance() {
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean valuesEqual = false;
        boolean tagsEqual;
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldStore)) {
            UnknownFieldStore other = (UnknownFieldStore) obj;
            // Stores with different counts are never equal; entries past count are ignored, so
            // spare array capacity does not matter.
            int size = this.count;
            if (size == other.count) {
                int[] tags = this.tags;
                int[] otherTags = other.tags;
                int index = 0;
                while (true) {
                    if (index >= size) {
                        tagsEqual = true;
                        break;
                    } else if (tags[index] != otherTags[index]) {
                        tagsEqual = false;
                        break;
                    } else {
                        index++;
                    }
                }
                if (tagsEqual) {
                    Object[] values = this.values;
                    Object[] otherValues = other.values;
                    int valueCount = this.count;
                    int valueIndex = 0;
                    while (true) {
                        if (valueIndex >= valueCount) {
                            valuesEqual = true;
                            break;
                        } else if (!values[valueIndex].equals(otherValues[valueIndex])) {
                            valuesEqual = false;
                            break;
                        } else {
                            valueIndex++;
                        }
                    }
                }
            }
        }
        return valuesEqual;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // 527 is 17 times 31, so this matches the usual (17*31+count)*31 start; an empty store
        // hashes to (16337+17)*31+17 = 506991.
        int result = (size + 527) * 31;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + tags[i];
        }
        int combined = (result + tagsHash) * 31;
        Object[] values = this.values;
        int valueCount = this.count;
        int valuesHash = 17;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = (valuesHash * 31) + values[i].hashCode();
        }
        return combined + valuesHash;
    }

    // Writes every field as a message-set item.
    public final void writeTo(ProtoWriter writer) {
        CodedProtoWriter codedWriter = (CodedProtoWriter) writer;
        codedWriter.fieldOrder();
        for (int i = 0; i < this.count; i++) {
            // The field number passed is tag >>> 3, and the wire type bits are dropped.
            codedWriter.writeMessageSetItem(this.tags[i] >>> 3, this.values[i]);
        }
    }

    public final void writeToIfNonEmpty(ProtoWriter writer) {
        // An empty store writes nothing and skips the fieldOrder call.
        if (this.count == 0) {
            return;
        }
        CodedProtoWriter codedWriter = (CodedProtoWriter) writer;
        codedWriter.fieldOrder();
        for (int i = 0; i < this.count; i++) {
            writeField(this.tags[i], this.values[i], codedWriter);
        }
    }

    public static void writeField(int tag, Object value, ProtoWriter writer) {
        // Example: tag 42 gives field 5 and wire type 2, a ByteString. The value must have the
        // boxed type its wire type expects, or the cast throws.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            ((CodedProtoWriter) writer).writeUInt64(fieldNumber, ((Long) value).longValue());
        } else if (wireType == 1) {
            ((CodedProtoWriter) writer).writeFixed64(fieldNumber, ((Long) value).longValue());
        } else if (wireType == 2) {
            ((CodedProtoWriter) writer).writeBytes(fieldNumber, (ByteString) value);
        } else if (wireType == 3) {
            CodedProtoWriter codedWriter = (CodedProtoWriter) writer;
            codedWriter.fieldOrder();
            zzen.u58f output = (zzen.u58f) codedWriter.output;
            // For field 5 the start tag is 43 and the end tag written below is 44, with the nested
            // fields written between them.
            int startTag = (fieldNumber << 3) | 3;
            output.ؠ_2(startTag);
            ((UnknownFieldStore) value).writeToIfNonEmpty(codedWriter);
            // end-group tag for the same field number
            ((zzen.u58f) codedWriter.output).ؠ_2((startTag & (-8)) | 4);
        } else if (wireType != 5) {
            // Wire types 4, 6 and 7 have no branch and end here.
            throw new RuntimeException(zzfo.ށ());
        } else {
            ((CodedProtoWriter) writer).writeFixed32(fieldNumber, ((Integer) value).intValue());
        }
    }

    public final int getSerializedSize() {
        int fieldSize;
        int cached = this.memoizedSerializedSize;
        // The size is cached after the first full computation and returned as is afterwards.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[i]).longValue();
                    fieldSize = zzen.ކ(fieldNumber);
                } else if (wireType == 2) {
                    fieldSize = zzen.֏(fieldNumber, (ByteString) this.values[i]);
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        ((Integer) this.values[i]).intValue();
                        fieldSize = zzen.މ(fieldNumber);
                    } else {
                        throw new IllegalStateException(zzfo.ށ());
                    }
                } else {
                    // a group is framed by a start tag and an end tag
                    fieldSize = (zzen.ރ(fieldNumber) << 1) + ((UnknownFieldStore) this.values[i]).getSerializedSize();
                }
            } else {
                // Wire type 0 passes both the field number and the value to its size helper.
                fieldSize = zzen.ހ(fieldNumber, ((Long) this.values[i]).longValue());
            }
            size += fieldSize;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public final void storeField(int tag, Object value) {
        if (this.isMutable) {
            int size = this.count;
            // When the arrays are full, they grow by 8 below four entries and otherwise by half
            // the count. From 8 slots this gives 12 and then 18, and a zero-capacity mutable store
            // gets 8.
            if (size == this.tags.length) {
                int increment;
                if (size < 4) {
                    increment = 8;
                } else {
                    increment = size >> 1;
                }
                int newLength = this.count + increment;
                this.tags = Arrays.copyOf(this.tags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int[] tags = this.tags;
            int index = this.count;
            // Tags and values are written at the same index so the two arrays stay aligned.
            tags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }
}
