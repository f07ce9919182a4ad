/*
 * Gives subclasses a toString that prints whatever object getDelegate returns.
 */
package mlkit.logging;

public abstract class DelegatingValue {
    public abstract Object getDelegate();

    @Override
    public final String toString() {
        return this.getDelegate().toString();
    }
}
