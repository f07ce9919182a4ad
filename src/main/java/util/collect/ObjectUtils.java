package util.collect;

public abstract class ObjectUtils extends ImmutableBase {

    /**
     * Determines if two objects are equal to each other, treating two nulls as equal.
     */
    public static boolean equal(Object a, Object b) {
        // a == b covers two nulls; a null a otherwise returns false without calling equals.
        return a == b || (a != null && a.equals(b));
    }
}
