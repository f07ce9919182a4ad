/*
 * Implements TimeSource with the system wall clock, through one lazily created shared instance.
 */
package clock;

public class SystemTimeSource implements TimeSource {

    public static SystemTimeSource mInstance;

    public static SystemTimeSource getInstance() {
        // Created on the first call and reused after that.
        if (mInstance == null) {
            mInstance = new SystemTimeSource();
        }
        return mInstance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
