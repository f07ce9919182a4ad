/*
 * Immutable wrapper around a single long value, fixed at construction.
 */
package core.registry;

public final class Token {
    public final long value;

    public Token(long value) {
        this.value = value;
    }
}
