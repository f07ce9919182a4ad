/*
 * An empty ApiOptions implementation for an API that takes no configuration.
 */
package app.signin;

import auth.signin.ApiOptions;

public final class NoOptions implements ApiOptions {
}
