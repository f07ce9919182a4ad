/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package app.blur;

public abstract class BlurHelper
{
}
