/*
 * Empty abstract class with no members, so only subclasses can be instantiated and carry data.
 */
package app.model;

public abstract class TaskError {}
