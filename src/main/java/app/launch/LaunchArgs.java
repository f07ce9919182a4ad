/*
 * Groups a Context, a raw List, a Bundle and a Settings2 into one holder whose four public final
 * fields are set once, so they travel as a single argument.
 */
package app.launch;

import android.content.Context;
import android.os.Bundle;

import app.config.Settings2;

import java.util.List;

public class LaunchArgs {
    public final Context context;
    public final List list;
    public final Bundle bundle;
    public final Settings2 settings;

    /**
     * Stores each reference exactly as passed, with no null checks or copies, so later changes the
     * caller makes to the list or Bundle show through these fields.
     */
    public LaunchArgs(Context context, List list, Bundle bundle, Settings2 settings) {
        super();
        this.context = context;
        this.list = list;
        this.bundle = bundle;
        this.settings = settings;
    }
}
