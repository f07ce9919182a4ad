/*
 * Marker interface without members for parameters passed to BlockingTask.run.
 */
package task.support;

public interface TaskParams {}
