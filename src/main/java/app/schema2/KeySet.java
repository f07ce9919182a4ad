/*
 * Read-only key set backed by a ModuleNameMap. Membership is decided by a map lookup, while
 * iteration order and array copies come from a separate key list.
 */
package app.schema2;

import java.util.Iterator;

public final class KeySet extends ImmutableSet {

    public final transient ModuleNameMap backingMap;

    public final transient ImmutableList keyList;

    public KeySet(ModuleNameMap backingMap, ImmutableList keyList) {
        this.backingMap = backingMap;
        this.keyList = keyList;
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only when the map returns a non-null value for it.
        return backingMap.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        return keyList.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] object, int offset) {
        return keyList.copyIntoArray(object, offset);
    }

    @Override
    public final int size() {
        return backingMap.size();
    }

}
