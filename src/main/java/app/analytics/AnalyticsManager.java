package app.analytics;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Entry to the shared FirebaseAnalytics instance (Firebase.analytics); the scope is not read.
 */
public final class AnalyticsManager {
    private AnalyticsManager() {
    }

    public static FirebaseAnalytics getInstance(Object scope) {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
