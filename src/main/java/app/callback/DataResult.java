/*
 * Single-method interface whose get returns an untyped Object result.
 */
package app.callback;

public interface DataResult {
    Object get();
}
