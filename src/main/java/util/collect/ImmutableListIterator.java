/*
 * Indexed list iterator over an ImmutableCollection. It fetches each element by index from the
 * collection.
 */
package util.collect;

/**
 * Presents an indexed iterator over an existing
 * {@link ImmutableCollection}.
 */
public final class ImmutableListIterator extends IndexedListIterator {

    public final ImmutableCollection collection;

    public ImmutableListIterator(ImmutableCollection collection, int position) {
        // The size is captured once here, and the bound is not updated afterwards.
        super(collection.size(), position);
        this.collection = collection;
    }

    @Override
    public final Object get(int index) {
        return collection.get(index);
    }
}
