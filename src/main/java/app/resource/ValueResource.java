/*
 * Wraps one non-null object as a Glide Resource that reports a size of 1 and does nothing on
 * recycle.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public abstract class ValueResource implements Resource {
    public final Object value;

    public ValueResource(Object object) {
        // checkNotNull throws on null, so value is never null and getResourceClass cannot fail on
        // it. For example, a String value gives String.class.
        this.value = Preconditions.checkNotNull(object);
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<?> getResourceClass() {
        return value.getClass();
    }
}
