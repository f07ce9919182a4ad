/*
 * Tracks a one-time initialization of a component and reports it to the delegate, so callers can
 * require that setup happened before use.
 */
package app.measurement;

public abstract class InitializableComponent extends BaseComponent2 {
    public InitializableComponent(AnalyticsService2 service) {
        super(service);
        this.delegate.onComponentCreated();
    }

    public boolean initialized;

    /**
     * Throws if already initialized; when canInitialize returns false it notifies the delegate and
     * marks the component initialized without calling onInitialize.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!canInitialize()) {
            this.delegate.notifyInitialized();
            this.initialized = true;
        }
    }

    public void onInitialize() {
    }

    /**
     * Runs the onInitialize hook before notifying and sets the flag last, so a hook that throws
     * leaves the component uninitialized.
     */
    public final void forceInitialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.delegate.notifyInitialized();
        this.initialized = true;
    }

    public final boolean isInitialized() {
        if (this.initialized)
            return true;
        return false;
    }

    public abstract boolean canInitialize();

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
