package mlkit.logging;

public abstract class EntryPreconditions {
    public static void checkKeyAndValue(final Object o, final Object o2) {
        // A null key is checked first, so when both are null the message reports the key.
        if (o != null) {
            if (o2 == null) {
                throw new NullPointerException("null value in entry: " + o.toString() + "=null");
            }
        } else {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(o2)));
        }
    }
}
