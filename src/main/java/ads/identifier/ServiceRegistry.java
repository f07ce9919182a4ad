/*
 * Keeps one process-wide Delegate in a volatile field, starting as a NullDelegate.
 */
package ads.identifier;

public abstract class ServiceRegistry
{
    public static volatile Delegate instance = new NullDelegate();
    
    public static void initialize()
    {
    }
    
    public static void reset(int index)
    {
    }
}
