package app.clock;

// Factory for the wall-clock provider; the provided value is checked to be non-null.
public final class WallClockFactory implements x2.u6e5u6df_2 {

    /**
     * Singleton holder for the factory instance.
     */
    public abstract static class WallClockFactoryHolder {
        /**
         * Created once, when the holder class is first initialized, so create() always returns
         * this same instance.
         */
        public static final WallClockFactory INSTANCE = new WallClockFactory();

        public static WallClockFactory getInstance() {
            return INSTANCE;
        }
    }

    public static WallClockFactory create() {
        return WallClockFactoryHolder.getInstance();
    }

    public static Clock provideWallClock() {
        return (Clock) x2.u6e5u6dfu6e0_2.ۥ۟۟(
            ClockModule.newWallClock(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Clock get() {
        // Calls ClockModule on every get(), so each call yields a new WallClock.
        return provideWallClock();
    }
}
