/*
 * Holds one shared static WeakHashMap; entries disappear once their keys are garbage-collected.
 */
package api.callback;

import java.util.WeakHashMap;

public abstract class WeakMapHolder {

	public static final WeakHashMap instances = new WeakHashMap<>();
}
