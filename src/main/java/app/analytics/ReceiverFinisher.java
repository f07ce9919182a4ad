/*
 * Runnable that finishes a held broadcast pending result, ending the broadcast once the work
 * queued before it has run.
 */
package app.analytics;

import android.content.BroadcastReceiver;

public final class ReceiverFinisher implements Runnable {
	
	public final BroadcastReceiver.PendingResult pendingResult;

	public ReceiverFinisher(Receiver receiver, BroadcastReceiver.PendingResult pendingResult) {
		this.pendingResult = pendingResult;
	}

	@Override
	public final void run() {
		BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
		// A null pending result makes run do nothing.
		if (pendingResult != null) {
			pendingResult.finish();
		}
	}
}
