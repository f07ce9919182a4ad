/*
 * Resolves a Class from its name through a single method.
 */
package stacktrace;

public interface ClassLookup {
    Class forName(String name);
}
