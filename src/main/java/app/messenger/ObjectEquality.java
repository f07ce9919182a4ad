/*
 * Null-tolerant equality: the same reference or two nulls are equal, otherwise obj1.equals(obj2)
 * decides.
 */
package app.messenger;

public abstract class ObjectEquality {
    public static boolean equal(Object obj1, Object obj2) {
        if (obj1 != obj2) {
            return obj1 != null && obj1.equals(obj2);
        }
        return true;
    }
}
