/*
 * Abstract class with no members; serves as the clip parameter type.
 */
package animation.lottie;

public abstract class Composition {
}
