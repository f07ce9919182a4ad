/*
 * Single-method callback that receives an Android Context each time accept is invoked.
 */
package app.listener;

import android.content.Context;

public interface ContextListener {
    void accept(Context context);
}
