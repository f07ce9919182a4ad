/*
 * Process-wide holder of the signed-in account and options. It loads them from SignInPreferences
 * when first created, and clear and saveDefaultAccount keep it in step with that storage.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInManager {

    public static SignInManager instance;

    public final SignInPreferences storage;

    public GoogleSignInAccount account;

    public GoogleSignInOptions options;

    public SignInManager(Context context) {
        storage = SignInPreferences.getInstance(context);
        account = storage.getSavedAccount();
        options = storage.getSavedOptions();
    }

    public static synchronized SignInManager getInstance(Context context) {
        // Uses the application context, so the singleton does not hold on to a short-lived context
        // such as an activity.
        return getOrCreateInstance(context.getApplicationContext());
    }

    public static synchronized SignInManager getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new SignInManager(context);
        }
        return instance;
    }

    public final synchronized void clear() {
        storage.clear();
        account = null;
        options = null;
    }

    public final synchronized void saveDefaultAccount(GoogleSignInOptions options, GoogleSignInAccount account) {
        // Storage is written before the fields, so memory never holds an account that was not
        // first handed to storage.
        storage.saveAccount(account, options);
        this.account = account;
        this.options = options;
    }

}
