/*
 * Finds the Package of a given name for a class loader.
 */
package stacktrace;

public interface PackageLookup {
    Package getPackage(ClassLoader classLoader, String name);
}
