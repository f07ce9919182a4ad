/*
 * Empty abstract class that declares no fields or methods.
 */
package app.ads2;

public abstract class ActivityStateBase { }
