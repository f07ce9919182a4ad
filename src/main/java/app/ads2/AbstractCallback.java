/*
 * Empty abstract base type; ResponseCallback's constructor accepts one but ignores it.
 */
package app.ads2;

public abstract class AbstractCallback {
}
