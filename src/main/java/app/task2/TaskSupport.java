/*
 * Empty abstract base class; LatchListener's constructor takes an instance of it.
 */
package app.task2;

public abstract class TaskSupport {
}
