/*
 * Empty marker interface, whose instance ServiceRegistry holds.
 */
package ads.identifier;

public interface Delegate
{
}
