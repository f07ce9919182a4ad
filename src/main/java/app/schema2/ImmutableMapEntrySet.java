/*
 * Read-only list view of a map's entries, built on demand from the map's interleaved key/value
 * array.
 */
package app.schema2;

import java.util.AbstractMap;

public final class ImmutableMapEntrySet extends ImmutableList {

    public final RegularImmutableMap map;

    public ImmutableMapEntrySet(RegularImmutableMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, RegularImmutableMap.getSize(map), "index");
        // Keys and values are stored interleaved in one array.
        Object key = RegularImmutableMap.getEntries(map)[index + index];
        // A null slot throws NullPointerException, so a returned entry never holds a null key or
        // value; for example, index 1 reads slots 2 and 3.
        key.getClass();
        Object value = RegularImmutableMap.getEntries(map)[index + index + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return RegularImmutableMap.getSize(map);
    }

}
