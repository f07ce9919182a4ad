/*
 * Declares a closeable language identifier whose close is annotated to run on the lifecycle
 * ON_DESTROY event.
 */
package languageid;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.u6e5u6e0u6e3_2;

import java.io.Closeable;


public interface LanguageIdentifier extends Closeable, u6e5u6e0u6e3_2 {
    com.google.android.gms.tasks.Task identifyLanguage(String text);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
