/*
 * Immutable list backed by an array and a logical length, where only slots 0 to length-1 are
 * elements. It reports that range through internalArray, internalArrayStart and internalArrayEnd.
 * Other collection code, such as ImmutableSubList, can therefore read the array directly.
 */
package util.collect;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableCollection {

    /**
     * Shared zero-length instance, so empty lists need not allocate.
     */
    public static final ImmutableCollection EMPTY =
            new ImmutableArrayList(new Object[0], 0);

    public final transient Object[] array;
    public final transient int length;

    /**
     * The array reference is stored as given and not copied. length must not exceed array.length,
     * or copyIntoArray throws.
     */
    public ImmutableArrayList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The bound is length, not array.length, so trailing unused slots are never returned. A
        // null slot makes requireNonNull throw NullPointerException.
        IndexChecks.checkIndex(index, length, "index");
        Object result = array[index];
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // Example: with length 3 and offset 2, this fills dst[2..4] and returns 5, the next free
        // index.
        System.arraycopy(array, 0, dst, offset, length);
        return offset + length;
    }

    @Override
    public final int internalArrayEnd() {
        return length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return array;
    }
}
