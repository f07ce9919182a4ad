/*
 * Base for sign-in operations; it passes AuthApis.SIGN_IN_API and the caller's ApiClient to the
 * superclass.
 */
package app.signin;

import api.core.ApiClient;
import auth.AuthApis;

public abstract class BaseSignInImpl extends com.google.android.gms.common.api.internal.u6e5_2
{
    public BaseSignInImpl(final ApiClient apiClient) {
        super(AuthApis.SIGN_IN_API, apiClient);
    }
}
