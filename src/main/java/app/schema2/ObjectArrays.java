/*
 * Helper for validating object arrays.
 */
package app.schema2;

public abstract class ObjectArrays {

    /**
     * Checks only the first length slots and returns the same array; for example, a null in slot 2
     * throws NullPointerException with the message "at index 2".
     */
    public static Object[] checkNotNullElements(Object[] array, int length) {
        for (int index = 0; index < length; index += 1) {
            if (array[index] == null) {
                StringBuilder message = new StringBuilder(20);
                message.append("at index ");
                message.append(index);
                throw new NullPointerException(message.toString());
            }
        }
        return array;
    }

}
