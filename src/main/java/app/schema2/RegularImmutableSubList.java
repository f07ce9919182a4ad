/*
 * List view that reads every second element of a shared array, starting at an offset.
 */
package app.schema2;

public final class RegularImmutableSubList extends ImmutableList {

    public final transient Object[] array;

    public final transient int offset;

    public final transient int size;

    public RegularImmutableSubList(Object[] array, int offset, int size) {
        this.array = array;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, size, "index");
        // Every second slot from the offset belongs to this list.
        Object element = array[index + index + offset];
        // Example: with offset 1, index 2 reads slot 5; a null slot throws NullPointerException.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return size;
    }

}
