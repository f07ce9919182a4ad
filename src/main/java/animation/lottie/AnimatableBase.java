/*
 * Empty abstract base class that declares no fields or methods.
 */
package animation.lottie;

public abstract class AnimatableBase {
}
