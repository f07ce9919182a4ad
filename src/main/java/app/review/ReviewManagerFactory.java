/*
 * Builds a ReviewManagerImpl around a new Composer.
 */
package app.review;

import android.content.Context;

public abstract class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        // Uses the application context when there is one, and falls back to the given context when
        // getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return new ReviewManagerImpl(new Composer(context));
    }
}
