/*
 * Holds what a client connection is configured with: account, requested scopes, per-API options,
 * view and gravity, package and class names, and sign-in options. The constructor replaces null
 * inputs with empty collections or SignInOptions.DEFAULT, and derives mergedScopes from the
 * scopes. Builder fills only the account, scopes, package and class names, leaving the rest null,
 * zero or default. sessionId is the one field that stays settable after construction.
 */
package app.connection;

import android.accounts.Account;
import android.view.View;

import api.core.Api2;
import collection.ScopeSet;
import signin.SignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {

    /**
     * Left null until setSessionId is called; no constructor argument sets it.
     */
    public Integer sessionId;

    public final Account account;

    public final Set scopes;

    public final Map optionsByApi;

    public final View view;

    public final int gravity;

    public final String packageName;

    public final String className;

    public final SignInOptions signInOptions;

    public final Set mergedScopes;

    public ClientSettings(Account account, Set set, Map map, int i, View view, String s, String s1, SignInOptions options, boolean flag) {
        this.account = account;
        // Wraps the caller's set without copying, so later changes to that set show through
        // scopes. A null set becomes the shared empty set.
        scopes = set != null ? Collections.unmodifiableSet(set) : Collections.EMPTY_SET;
        if (map == null) {
            map = Collections.EMPTY_MAP;
        }
        optionsByApi = map;
        this.view = view;
        gravity = i;
        packageName = s;
        className = s1;
        SignInOptions options1 = options;
        if (options == null) {
            options1 = SignInOptions.DEFAULT;
        }
        signInOptions = options1;
        // mergedScopes starts from a HashSet copy of scopes, so unlike scopes it is a snapshot
        // taken at this point.
        set = new HashSet(scopes);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.session.u6e5u6df_2.ۥ(iterator.next());
            throw null;
        }
        mergedScopes = Collections.unmodifiableSet(set);
    }

    public Account getAccount() {
        return account;
    }

    public String getAccountName() {
        android.accounts.Account account1 = account;
        if (account1 != null) {
            return account1.name;
        } else {
            return null;
        }
    }

    public Account getAccountOrDefault() {
        android.accounts.Account account1 = account;
        // A null account yields a fresh placeholder Account on each call rather than null.
        if (account1 != null)
            return account;
        else
            return new Account("<<default account>>", "com.google");
    }

    public Set getMergedScopes() {
        return mergedScopes;
    }

    public Set getScopesFor(Api2 api1) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(optionsByApi.get(api1));
        return scopes;
    }

    public String getPackageName() {
        return packageName;
    }

    public Set getScopes() {
        return scopes;
    }

    public final SignInOptions getSignInOptions() {
        return signInOptions;
    }

    public final Integer getSessionId() {
        return sessionId;
    }

    public final String getClassName() {
        return className;
    }

    public final void setSessionId(Integer i) {
        sessionId = i;
    }


    public static final class Builder {
        public Account account;

        public ScopeSet scopes;
        public String packageName;
        public String className;
        public final SignInOptions signInOptions = SignInOptions.DEFAULT;

        public Builder() {
        }

        /**
         * The options map and view are passed as null and gravity as 0, so those fields become an
         * empty map, null and 0. Without an addScopes call, scopes is null and becomes empty.
         */
        public ClientSettings build() {return new ClientSettings(account, scopes, null, 0, null, packageName, className, signInOptions, false);
        }

        public Builder setPackageName(String s) {
            packageName = s;
            return this;
        }

        public final Builder addScopes(Collection collection) {
            // The ScopeSet is created on first use, so repeated calls accumulate into one set.
            if(scopes == null) {
                scopes = new ScopeSet();
            }
            scopes.addAll(collection);
            return this;
        }

        public final Builder setAccount(android.accounts.Account account) {
            this.account = account;
            return this;
        }

        public final Builder setClassName(String s) {
            className = s;
            return this;
        }
    }

}
