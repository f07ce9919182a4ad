/*
 * Completes its task with a null result on any reply, whatever the result code or bundle.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import app.task2.TaskCompleter;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompleter taskCompleter;

    public ReviewResultReceiver(ReviewManagerImpl reviewManagerImpl, Handler handler, TaskCompleter taskCompleter) {
        // The handler chooses the thread that onReceiveResult runs on.
        super(handler);
        this.taskCompleter = taskCompleter;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        this.taskCompleter.setResult(null);
    }
}
