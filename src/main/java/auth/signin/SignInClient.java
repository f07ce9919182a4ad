/*
 * Client for sign-in that picks one of three sign-in paths based on Play Services availability.
 * getSignInMode works out a mode once and caches it in the static signInMode, so every instance
 * shares it. getSignInIntent, signOut and revokeAccess all consult that mode. The intents and the
 * sign-out and revoke calls come from SignInIntents, and TaskUtils wraps the latter two into
 * Tasks.
 */
package auth.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

import api.core.GoogleApi;
import app.api.ApiMapper;
import app.connection.TaskUtils;
import app.signin.SignInIntents;
import authapi.SignInApi;
import availability.AvailabilityHelper;

/**
 * The client for account sign-in operations. See {@link SignInApi}.
 */
public class SignInClient extends GoogleApi {

    /**
     * Shared extractor built with a null key; ResultExtractor ignores the key and returns the
     * account from a SignInResult.
     */
    public static final ResultExtractor EXTRACTOR = new ResultExtractor(null);
    /**
     * The value 1 means the mode is not yet known; getSignInMode replaces it with 2, 3 or 4.
     */
    public static int signInMode = 1;

    public SignInClient(Activity activity, GoogleSignInOptions signInOptions) {
        super(activity, SignInApi.API, signInOptions,
                new ApiMapper());
    }

    public SignInClient(Context context, GoogleSignInOptions signInOptions) {
        super(context, SignInApi.API, signInOptions,
                new GoogleApiSettings.Builder()
                        .setMapper(new ApiMapper())
                        .build());
    }

    /**
     * Returns the sign-in {@code Intent} for this {@code Api}.
     *
     * @return sign-in {@code Intent} to be used in a call to
     * {@link Activity#startActivityForResult(Intent, int)}
     */
    public Intent getSignInIntent() {
        Context context = getContext();
        int i = getSignInMode();
        // The mode is shifted down by one before matching: mode 3 gives i2 = 2 and the fallback
        // intent, mode 4 gives i2 = 3 and the Play Services intent, and mode 2 falls through to
        // the default intent.
        int i2 = i - 1;
        if (i == 0) {
            throw null;
        } else if (i2 == 2) {
            return SignInIntents.getFallbackSignInIntent(context, (GoogleSignInOptions) getApiOptions());
        } else {
            return i2 != 3 ? SignInIntents.getDefaultSignInIntent(context, (GoogleSignInOptions) getApiOptions()) : SignInIntents.getPlayServicesSignInIntent(context, (GoogleSignInOptions) getApiOptions());
        }
    }

    /**
     * Signs the user out.
     */
    public com.google.android.gms.tasks.Task signOut() {
        // The flag is true only in mode 3, the mode that uses the fallback intent.
        return TaskUtils.toTask(SignInIntents.signOutIntent(getClientKey(),
                getContext(), getSignInMode() == 3));
    }

    /**
     * Revokes the access granted to this application.
     */
    public com.google.android.gms.tasks.Task revokeAccess() {
        // Passes the same mode-3 flag as signOut.
        return TaskUtils.toTask(SignInIntents.revokeIntent(getClientKey(), getContext(),
                getSignInMode() == 3));
    }

    /**
     * Returns the sign-in mode, determining it once from Play Services availability
     * (1 means not determined yet).
     */
    public final synchronized int getSignInMode() {
        // The check runs only while the mode is still 1, so availability is tested once and later
        // calls return the cached value.
        if (signInMode == 1) {
            Context context = getContext();
            AvailabilityHelper availability = AvailabilityHelper.getInstance();
            int gpsAvailable = availability.isAvailable(context, 12451000);
            if (gpsAvailable == 0) {
                signInMode = 4;
            } else if (availability.getErrorResolutionIntent(context, gpsAvailable, null) == null
                    && DynamiteModule.getRemoteVersion(
                    context, "com.google.android.gms.auth.api.fallback") != 0) {
                // Mode 3 needs both no error resolution intent for the failed check and a nonzero
                // remote version of the fallback module.
                signInMode = 3;
            } else {
                // Any other case, such as an availability error that has a resolution intent, ends
                // in mode 2.
                signInMode = 2;
            }
        }
        return signInMode;
    }

}
