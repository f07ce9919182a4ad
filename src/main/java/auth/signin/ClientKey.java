/*
 * Empty abstract class; ResultExtractor's constructor accepts one and ignores it.
 */
package auth.signin;

public abstract class ClientKey {

}
