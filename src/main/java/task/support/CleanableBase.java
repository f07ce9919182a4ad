/*
 * Empty abstract type with no members, used as a constructor parameter type of PhantomCleanable.
 */
package task.support;

public abstract class CleanableBase {

}
