/*
 * Abstracts reading the current time in milliseconds behind one method.
 */
package clock;

public interface TimeSource {

    long currentTimeMillis();
}
