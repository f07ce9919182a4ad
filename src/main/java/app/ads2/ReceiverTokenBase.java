package app.ads2;

/**
 * Declares no members; ScreenStateReceiver takes one in its constructor and ignores it.
 */
public abstract class ReceiverTokenBase { }
