/*
 * Base class for read-only sets. It gives equality and hashing that follow the Set contract, and
 * it builds a list view lazily and caches it; subclasses can change the form of that view by
 * overriding createAsList.
 */
package app.schema2;

import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {

    public transient ImmutableList asList;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set set = (Set) object;
        // Sizes are compared first as a cheap way to reject; if containsAll throws on null or
        // foreign elements, the sets count as unequal instead of the error propagating.
        try {
            if (size() != set.size()) {
                return false;
            }
            return containsAll(set);
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeOf(this);
    }

    /**
     * The list is built only on the first call and reused afterwards; because asList is transient,
     * a deserialized set builds it again.
     */
    public final ImmutableList asImmutableList() {
        ImmutableList list = asList;
        if (list != null) {
            return list;
        }
        ImmutableList createAsList = createAsList();
        asList = createAsList;
        return createAsList;
    }

    public ImmutableList createAsList() {
        return ImmutableList.fromArray(toArray());
    }

}
