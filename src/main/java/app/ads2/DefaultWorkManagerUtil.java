/*
 * Empty implementation of WorkManagerMarker, declaring no members of its own.
 */
package app.ads2;

public final class DefaultWorkManagerUtil implements WorkManagerMarker {
}
