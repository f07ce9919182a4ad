/*
 * Empty marker interface, implemented by DefaultWorkManagerUtil, which adds no members.
 */
package app.ads2;

public interface WorkManagerMarker {
}
