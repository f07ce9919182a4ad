package app.analytics;

import com.google.android.gms.internal.gtm.zzbv;
import com.google.android.gms.internal.gtm.zzft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AnalyticsTracker extends BaseConfig {

		public boolean initialized;
		
		public Set pendingKeys = new HashSet();
		public boolean dryRunEnabled;
		
		/**
		 * Static, so it is shared by every tracker until the first flush.
		 */
		public static List pendingCallbacks = new ArrayList();
		
		
		public AnalyticsTracker(zzbv context) {
			super(context);
		}

		
		/**
		 * Sets whether this tracker is used for dry run.
		 *
		 * @param dryRunEnabled whether this tracker is used for dry run
		 */
		public void setDryRunEnabled (boolean dryRunEnabled) {
			this.dryRunEnabled = dryRunEnabled;
		}

	
		/**
		 * Applies the dry run setting from the context's settings, if one is present,
		 * and marks this tracker as initialized.
		 */
		public final void initialize () {
			zzft settings = getContext().zzq();

						
			settings.zzf();

			// Without a stored dry run value the current flag is kept.
			if (settings.zze()) {
				setDryRunEnabled(settings.zzc());
			}

			settings.zzf();

			initialized = true;
		}
		

		/** Runs any pending callbacks once and then discards the list. */
		public static void flushPending() {
			// The class lock serializes flushes, and each callback runs while holding it.
			synchronized (AnalyticsTracker.class) {
				if (AnalyticsTracker.pendingCallbacks != null) {
					Iterator iterator = AnalyticsTracker.pendingCallbacks.iterator();

					while (iterator.hasNext()) {
						((Runnable) iterator.next()).run();
					}

					// After the first flush the list is null, so later calls do nothing.
					AnalyticsTracker.pendingCallbacks = null;
				}
			}
		}	
		


}
