/*
 * Immutable pairing of a text label with a long id, both fixed at construction.
 */
package core.registry;

public final class Key {
    public final String text;
    public final long id;

    public Key(String text, long id) {
        this.text = text;
        this.id = id;
    }
}
