/*
 * Abstract operation with cancel and two execute forms; the one-argument form forwards a null
 * activity.
 */
package app.task;

import app.activity.BaseActivity;

public abstract class BaseTask {
    public abstract void execute(Object task, BaseActivity baseActivity);
    public void execute(Object task) {
        execute(task, null);
    }
    public abstract void cancel();
}
