/*
 * Empty abstract base type that declares no members and adds no behaviour.
 */
package ads.client;

public abstract class AdLoaderBase {
}
