/*
 * View over a window of a parent collection, without copying. Each index is shifted by offset
 * before it reaches the parent. For example, with offset 2 and length 3, get(1) returns
 * parent.get(3). If the parent's internal range starts at 0, the view's range is 2 to 5.
 */
package util.collect;

public final class ImmutableSubList extends ImmutableCollection {

    public final transient int length;
    public final transient int offset;
    public final ImmutableCollection parent;

    /**
     * The constructor does no bounds check of its own; callers must keep fromIndex plus length
     * within the parent.
     */
    public ImmutableSubList(ImmutableCollection parent, int fromIndex, int length) {
        this.parent = parent;
        offset = fromIndex;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, length, "index");
        return parent.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int internalArrayEnd() {
        return parent.internalArrayStart() + offset + length;
    }

    @Override
    public final int internalArrayStart() {
        return parent.internalArrayStart() + offset;
    }

    @Override
    public final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public final ImmutableCollection subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
        // The window is rebased onto the parent, so nested views never chain. With offset 2,
        // subList(1, 2) becomes parent.subList(3, 4).
        return parent.subList(fromIndex + offset, toIndex + offset);
    }
}
