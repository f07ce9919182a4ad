package auth.signin;

import api.core.Result;
import app.connection.TaskUtils;

/** Extracts the signed-in account from a {@link SignInResult}. */
public final class ResultExtractor implements TaskUtils.Extractor {

    public ResultExtractor(ClientKey clientKey) {
    }

    @Override
    public final Object extract(Result result) {
        // Throws ClassCastException unless the result is a SignInResult.
        return ((SignInResult) result).getSignInAccount();
    }

}
