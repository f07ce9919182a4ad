/*
 * Linear membership tests over object and int arrays, each treating a null array as holding
 * nothing and returning on the first match.
 */
package app.util4;

import app.messenger.ObjectEquality;

public abstract class ArrayUtils {
  /**
   * A null array counts as empty. Matching uses ObjectEquality.equal, not ==.
   */
  public static boolean containsObject(Object[] array, Object value) {
    int length = array != null ? array.length : 0;
    int i = 0;
    while (i < length) {
      if (!ObjectEquality.equal(array[i], value)) {
        i++;
        continue;
      }
      if (i >= 0) {
        return true;
      }
      break;
    }
    return false;
  }

  /**
   * Compares by primitive ==, so a null or empty array gives false.
   */
  public static boolean containsInt(int[] array, int value) {
    if (array != null) {
      for (int element : array) {
        if (element == value) {
          return true;
        }
      }
    }
    return false;
  }
}
