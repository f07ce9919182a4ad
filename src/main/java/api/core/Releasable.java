/*
 * Single-method contract; each implementer defines what release does.
 */
package api.core;

public interface Releasable {
    void release();

}
