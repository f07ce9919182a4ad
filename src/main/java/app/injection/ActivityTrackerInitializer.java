/*
 * Creates an ActivityTracker, starts the builder it exposes, registers the tracker for the
 * application's activity lifecycle callbacks, and returns that started builder to the caller.
 */
package app.injection;

import android.app.Application;

import uf.ElementBuilder;
import app.core.ActivityTracker;

public class ActivityTrackerInitializer {
    public ElementBuilder initialize(Application application) {
        ActivityTracker activityTracker = new ActivityTracker();
        ElementBuilder builder = activityTracker.getBuilder();
        builder.start();
        application.registerActivityLifecycleCallbacks(activityTracker);
        return builder;
    }
}
