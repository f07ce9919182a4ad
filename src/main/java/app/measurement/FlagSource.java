/*
 * Empty abstract type taken as the last argument of one CachedFlag constructor.
 */
package app.measurement;

public abstract class FlagSource
{
}
