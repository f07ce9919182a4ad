/*
 * Empty abstract type with no members.
 */
package app.signin;

public abstract class SignInHubBase {}
