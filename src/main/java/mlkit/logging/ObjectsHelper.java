/*
 * Null-safe equality: the same reference or two nulls give true, a null first argument otherwise
 * gives false, and anything else uses a.equals(b).
 */
package mlkit.logging;

public abstract class ObjectsHelper extends ObjectsHelperBase {
	public static boolean areEqual(Object a, Object b) {
		if (a != b) {
			return a != null && a.equals(b);
		}
		return true;
	}
}
