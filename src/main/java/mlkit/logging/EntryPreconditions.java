/*
 * Rejects a map entry whose key or value is null, throwing a NullPointerException whose message
 * shows the entry; the key is checked first.
 */
package mlkit.logging;

public abstract class EntryPreconditions {
    public static void checkKeyAndValue(final Object key, final Object value) {
        if (key != null) {
            if (value == null) {
                throw new NullPointerException("null value in entry: " + key.toString() + "=null");
            }
        } else {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
    }
}
