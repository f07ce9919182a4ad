/*
 * Declares a final class implementing l4.u6e5_2, adding no fields or methods.
 */
package app.auth;

public final class AuthApi implements l4.u6e5_2 {
}
