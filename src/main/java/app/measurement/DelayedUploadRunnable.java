/*
 * Runs as a delayed task that prepares an UploadController, logs that the upload is starting, and
 * then starts its uploader.
 */
package app.measurement;

public final class DelayedUploadRunnable extends BaseDialogWindow {
    public final UploadController controller;

    public DelayedUploadRunnable(UploadController controller, ComponentHost host) {
        super(host);
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Preparation comes first, so the uploader only starts on a controller that has been
        // prepared.
        this.controller.prepare();
        this.controller.getLogger().info().log("Starting upload from DelayedRunnable");
        this.controller.uploader.start();
    }
}
