/*
 * Asks the remote review service to launch the review flow for the composer's package, passing a
 * callback that carries the second completer. A RemoteException is logged with the package name
 * and reported to that same completer as a failure.
 */
package app.review;

import android.os.RemoteException;
import app.task2.TaskCompleter;
import inappreview.CallbackRunnable;
import inappreview.ReviewService;

public final class RequestFlowTask extends CallbackRunnable {
    public final Composer composer;
    public final TaskCompleter taskCompleter;

    /**
     * The first completer goes to the superclass. The second is kept here and is the one both the
     * callback and the error path report to.
     */
    public RequestFlowTask(Composer composer, TaskCompleter taskCompleter, TaskCompleter taskCompleter2) {
        super(taskCompleter);
        this.composer = composer;
        this.taskCompleter = taskCompleter2;
    }

    @Override
    public final void execute() {
        try {
            ((ReviewService) this.composer.serviceManager.getService()).launchReviewFlow(Composer.getPackageName(this.composer), BundleFactory.create(), new FlowInfoCallbackImpl(this.composer, this.taskCompleter, Composer.getPackageName(this.composer)));
        } catch (RemoteException e) {
            Composer.getLogger().logError(e, "error requesting in-app review for %s", Composer.getPackageName(this.composer));
            // Wrapping the exception in an unchecked RuntimeException lets the task end in failure
            // instead of staying pending.
            this.taskCompleter.setException(new RuntimeException(e));
        }
    }
}
