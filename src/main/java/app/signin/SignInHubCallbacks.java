/*
 * Loader callbacks for SignInHubActivity. Creating a loader yields a SignInAccountLoader over the
 * current API clients. When loading finishes, two values read through the activity's static
 * accessors are set as its result, and the activity closes.
 */
package app.signin;

import android.os.Bundle;

import api.core.ApiClient;
import app.loader.DataLoader;
import app.loadermanager.LoaderHost;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubCallbacks implements LoaderHost.Callbacks {

    public final SignInHubActivity activity;

    public SignInHubCallbacks(SignInHubActivity activity, SignInHubBase base) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFinished(DataLoader loader, Object o) {
        Void data = (Void) o;
        activity.setResult(SignInHubActivity.ۥۨۧ(activity), SignInHubActivity.ۥۨۨ(activity));
        activity.finish();
    }

    @Override
    public final void onLoaderReset(DataLoader loader) {}

    @Override
    public final DataLoader onCreateLoader(int id, Bundle args) {
        return new SignInAccountLoader(activity, ApiClient.getClients());
    }

}
