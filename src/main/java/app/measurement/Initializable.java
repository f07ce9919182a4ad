package app.measurement;

/** Common initialization logic. */
public abstract class Initializable extends BaseComponent {

  public boolean initialized;

  public Initializable(AnalyticsService2 service) {
    super(service);
    // Runs the service's main-thread check when the component is constructed.
    this.delegate.checkMainThread();
  }

  /** Checks if this component was initialized; throws an exception if not. */
  public final void checkInitialized() {
    if (!isInitialized()) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /** Whether initialization should be skipped. */
  public abstract boolean isInitializationSkipped();

  /** Initializes if initialization is not skipped. */
  public final void initializeIfNeeded() {
    // Both initialize paths reject a second call. A skipped initialization leaves initialized
    // false, so it may be attempted again.
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    if (isInitializationSkipped()) {
      return;
    }
    this.delegate.notifyInitialized();
    this.initialized = true;
  }

  /** Called on initialization. */
  public void onInitialize() {}

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // onInitialize runs before the flag is set, so if it throws, the component stays
    // uninitialized.
    onInitialize();
    this.delegate.notifyInitialized();
    this.initialized = true;
  }

  /** Whether this component has been initialized. */
  public final boolean isInitialized() {
    if (initialized) {
      return true;
    }
    return false;
  }

}
