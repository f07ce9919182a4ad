/*
 * Holds one eagerly created DefaultLoaderFactory, shared by every getInstance caller.
 */
package dynamite.factory;

public abstract class LoaderFactoryHolder {
    public static final DefaultLoaderFactory INSTANCE = new DefaultLoaderFactory();

    public static DefaultLoaderFactory getInstance() {
        return INSTANCE;
    }
}
