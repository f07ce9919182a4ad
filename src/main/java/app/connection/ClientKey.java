/*
 * Immutable holder for a key, its value and an enabled flag, readable through the public final
 * fields or the matching getters.
 */
package app.connection;

public final class ClientKey {
    public final String key;
    public final String value;
    public final boolean enabled;

    public ClientKey(String key, String value, boolean encrypted, int barrierDepth, boolean enabled) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
