/*
 * Abstract class with no members; LoggerFactoryFunction's constructor takes one.
 */
package mlkit.logging;

public abstract class LoggerModule {
}
