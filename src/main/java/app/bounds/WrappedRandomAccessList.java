/*
 * WrappedList that adds the RandomAccess marker, so algorithms that check for it may use indexed
 * access instead of iteration. All behavior comes from WrappedList.
 */
package app.bounds;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessList extends WrappedList implements RandomAccess {

    public WrappedRandomAccessList(
            MultimapContainer owner,
            Object key,
            List delegate,
            WrappedCollectionInfo ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
