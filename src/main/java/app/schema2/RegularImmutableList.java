/*
 * Immutable list over a backing array whose first size slots hold the elements. It exposes the
 * array and its bounds so callers can read or copy elements without going through get.
 */
package app.schema2;

public final class RegularImmutableList extends ImmutableList {

    /**
     * Shared empty instance, backed by a zero-length array.
     */
    public static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public final transient Object[] array;

    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, size, "index");
        Object element = array[index];
        // A null slot throws NullPointerException instead of being returned as null.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        System.arraycopy(this.array, 0, array, offset, size);
        // Returns the index just past the copied block, so copies can be chained; for example,
        // offset 4 and size 3 return 7.
        return offset + size;
    }

    @Override
    public final Object[] internalArray() {
        return array;
    }

    @Override
    public final int internalArrayEnd() {
        return size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

}
