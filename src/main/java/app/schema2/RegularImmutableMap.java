/*
 * Entry set for an immutable map whose keys and values sit interleaved in one array. Its list view
 * is an ImmutableMapEntrySet, built once on the first iteration or copy. Membership tests ask the
 * backing ModuleNameMap rather than scanning the array.
 */
package app.schema2;

import java.util.Iterator;
import java.util.Map;

public final class RegularImmutableMap extends ImmutableSet {

    public final transient Object[] entries;

    public final transient ModuleNameMap backingMap;

    public final transient int size;

    public RegularImmutableMap(ModuleNameMap backingMap, Object[] entries, int length, int size) {
        this.backingMap = backingMap;
        this.entries = entries;
        this.size = size;
    }

    /**
     * These static accessors let ImmutableMapEntrySet read the entry count and the raw interleaved
     * array.
     */
    public static int getSize(RegularImmutableMap map) {
        return map.size;
    }

    public static Object[] getEntries(RegularImmutableMap map) {
        return map.entries;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the value the backing map
            // holds for its key; objects that are not entries are never contained.
            if (value != null && value.equals(backingMap.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return asImmutableList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        return new ImmutableMapEntrySet(this);
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        // Copies through the cached list view, building that view first if needed.
        return asImmutableList().copyIntoArray(array, offset);
    }

    @Override
    public final int size() {
        return size;
    }

}
