package app.clock;

// Factory for the elapsed-realtime provider; the provided value is checked to be non-null.
public final class ElapsedClockFactory implements x2.u6e5u6df_2 {

    /**
     * Singleton holder for the factory instance.
     */
    public abstract static class ElapsedClockFactoryHolder {
        /**
         * Created once, when the holder class is first initialized, so create() always returns
         * this same instance.
         */
        public static final ElapsedClockFactory INSTANCE = new ElapsedClockFactory();

        public static ElapsedClockFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ElapsedClockFactory create() {
        return ElapsedClockFactoryHolder.getInstance();
    }

    public static Clock provideElapsedClock() {
        return (Clock) x2.u6e5u6dfu6e0_2.ۥ۟۟(
            ClockModule.newElapsedRealtimeClock(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Clock get() {
        // Calls ClockModule on every get(), so each call yields a new ElapsedRealtimeClock.
        return provideElapsedClock();
    }
}
