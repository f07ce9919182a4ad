/*
 * Declares an empty abstract base with only a public no-argument constructor.
 */
package appset;

public abstract class AppSetHelper {
	public AppSetHelper() {
	}
}
