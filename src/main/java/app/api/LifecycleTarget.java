/*
 * Holds one Activity, rejected with an exception if null at construction. Because the only
 * constructor takes an Activity, isActivity is always true and getActivity cannot fail.
 * getFragmentActivity casts unchecked, so check isFragmentActivity first to avoid a
 * ClassCastException.
 */
package app.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;

public class LifecycleTarget {

    public final Object target;

    public LifecycleTarget(Activity activity) {
        Preconditions.checkNotNull((Object)activity, "Activity must not be null");
        this.target = activity;
    }

    public final Activity getActivity() {
        return (Activity)this.target;
    }

    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity)this.target;
    }

    public final boolean isActivity() {
        return this.target instanceof Activity;
    }

    public final boolean isFragmentActivity() {
        return this.target instanceof FragmentActivity;
    }
}
