/*
 * Empty marker interface; implementers take on no methods from it.
 */
package auth.signin;

public interface ApiOptions {

}
