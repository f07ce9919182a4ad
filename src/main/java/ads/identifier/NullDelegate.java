/*
 * Empty Delegate implementation, used as the starting value of ServiceRegistry.instance.
 */
package ads.identifier;

public final class NullDelegate implements Delegate
{
}
