package app.ads2;

/**
 * Declares no members; LaunchReceiver takes one in its constructor and ignores it.
 */
public abstract class ReceiverBase { }
