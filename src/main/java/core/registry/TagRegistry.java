/*
 * Lookups always return the shared EMPTY_KEY and EMPTY_TOKEN, and retain, store, clear, reset and
 * remove have empty bodies. The constructor compares by reference, so only the EMPTY_KEY instance
 * itself passes. An equal new Key still throws AssertionError.
 */
package core.registry;

public class TagRegistry {
    public static final Key EMPTY_KEY = new Key("", Long.MIN_VALUE);
    public static final Token EMPTY_TOKEN = new Token(Long.MIN_VALUE);

    public TagRegistry(Key ignored) {
        if (ignored != EMPTY_KEY) {
            throw new AssertionError("nope");
        }
    }

    public void retain(Key key) {
    }

    public Key findKey(String tag, long id) {
        return EMPTY_KEY;
    }

    public void store(String tag, Key key) {
    }

    public Token getToken() {
        return EMPTY_TOKEN;
    }

    public void clear(String tag) {
    }

    public void reset() {
    }

    public void remove(Token token) {
    }
}
