/*
 * Declares transform, which takes the nested Supplier and returns an Object.
 */
package errors;

public interface Transformer {
	Object transform(Supplier supplier);

	interface Supplier {
		Object get();
	}
}
