package lazy;

import app.callback.DataResult;

/**
 * Asks the wrapped provider once, on the first get(), and returns that value from then on.
 */
public final class LazyProvider implements DataResult {
    private static final Object UNSET = new Object();

    private volatile Object value = UNSET;
    private volatile DataResult provider;

    public LazyProvider(DataResult provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = this.value;
        if (result == UNSET) {
            synchronized (this) {
                result = this.value;
                if (result == UNSET) {
                    result = this.provider.get();
                    this.value = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
