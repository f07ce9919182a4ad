/*
 * Empty abstract base with no members; ObjectUtils extends it.
 */
package util.collect;

public abstract class ImmutableBase {}
