/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.view;

public abstract class AnimationBase {
}
