/*
 * Base for components that must be initialized once. Construction registers with the shared
 * context, initialize runs the subclass hook and notifies the context, and checkInitialized guards
 * later use.
 */
package app.measurement;

public abstract class InitializableBase extends ContextHolder {
    public boolean initialized;

    public InitializableBase(ServiceContext context) {
        super(context);
        this.context.registerInitializable();
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean performInitialize();

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize() {
        if (isInitialized()) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag is set only after both calls return, so an exception here leaves the object
        // uninitialized.
        performInitialize();
        this.context.onInitialized();
        this.initialized = true;
    }
}
